/*
 * Abstract data binding base for a card with a title, a subtitle, a value text, an icon and a
 * nested RecyclerView, tied to an optional MeasurementViewModel. A concrete subclass locates the
 * views and hands them to the constructor, which stores each one in a public final field;
 * viewModel stays null until the subclass assigns it.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.card.MaterialCardView;
import measurement.MeasurementViewModel;

public abstract class CardListBinding2 extends ViewDataBinding {

    /**
     * _localFieldCount goes straight to ViewDataBinding and sets how many observable slots a
     * subclass may register. The three TextView parameters share a type, so a swapped call still
     * compiles.
     */
    protected CardListBinding2(Object _dataBindingComponent, View _root, int _localFieldCount
            , MaterialCardView cardView
            , TextView titleText
            , ImageView iconImage
            , TextView subtitleText
            , TextView valueText
            , RecyclerView itemsRecycler) {
        super(_dataBindingComponent, _root, _localFieldCount);
        this.cardView = cardView;
        this.titleText = titleText;
        this.iconImage = iconImage;
        this.subtitleText = subtitleText;
        this.valueText = valueText;
        this.itemsRecycler = itemsRecycler;
    }
    // variables
    @Nullable
    protected MeasurementViewModel viewModel;
    @NonNull
    public final com.google.android.material.card.MaterialCardView cardView;
    @NonNull
    public final android.widget.TextView titleText;
    @NonNull
    public final android.widget.ImageView iconImage;
    @NonNull
    public final android.widget.TextView subtitleText;
    @NonNull
    public final android.widget.TextView valueText;
    @NonNull
    public final androidx.recyclerview.widget.RecyclerView itemsRecycler;
}
