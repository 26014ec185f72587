/*
 * Holds typed references to a card item layout's title text, icon, arrow image and
 * MaterialCardView, plus a bindable CardItemViewModel slot. The constructor only forwards root and
 * localFieldCount to ViewDataBinding and stores the views.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.card.MaterialCardView;

import carditem.CardItemViewModel;

public abstract class CardItemBinding extends  ViewDataBinding {

    @NonNull
    public final TextView titleText;
    @NonNull
    public final ImageView iconImage;
    @NonNull
    public final ImageView arrowImage;
    @NonNull
    public final MaterialCardView cardView;
    @Bindable
    protected CardItemViewModel viewModel;

    protected CardItemBinding(Object bindingComponent, View root, int localFieldCount
        , TextView titleText
        , ImageView iconImage
        , ImageView arrowImage
        , MaterialCardView cardView
    ) {
        super(bindingComponent, root, localFieldCount);
        this.titleText = titleText;
        this.iconImage = iconImage;
        this.arrowImage = arrowImage;
        this.cardView = cardView;
    }


}
