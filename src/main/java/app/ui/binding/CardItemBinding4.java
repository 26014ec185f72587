/*
 * Holds the views of a card item (the card, a title and a subtitle text, and two images) for a
 * concrete binding subclass that passes them in. It also holds a protected view model field that
 * subclasses can read and that starts null.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.card.MaterialCardView;

import app.cards.MonitorsViewModel;

public abstract class CardItemBinding4 extends ViewDataBinding {
    protected MonitorsViewModel viewModel;
    @NonNull
    public final MaterialCardView card;
    @NonNull
    public final TextView subtitleText;
    @NonNull
    public final ImageView statusIcon;
    @NonNull
    public final TextView titleText;
    @NonNull
    public final ImageView iconImage;

    protected CardItemBinding4(Object _bindingComponent, View _root, int _localFieldCount
        , @NonNull MaterialCardView card
        , @NonNull TextView subtitleText
        , @NonNull ImageView statusIcon
        , @NonNull TextView titleText
        , @NonNull ImageView iconImage
    ) {
        // The local field count tells the superclass how many observables a subclass can register
        // by id. The view fields can only be stored after this call.
        super(_bindingComponent, _root, _localFieldCount);
        this.card = card;
        this.subtitleText = subtitleText;
        this.statusIcon = statusIcon;
        this.titleText = titleText;
        this.iconImage = iconImage;
    }
}
