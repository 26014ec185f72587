/*
 * Abstract binding base for a card item: it stores final references to a card view, title and
 * subtitle text views and an icon image, all handed in by a subclass, and keeps a protected
 * view-model slot.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.google.android.material.card.MaterialCardView;

import draverio.DraveRioItemViewModel;

abstract public class CardItemBinding5 extends androidx.databinding.ViewDataBinding {

    /**
     * Stays null in this class until a subclass assigns it.
     */
    protected DraveRioItemViewModel mViewModel;
    public final MaterialCardView cardView;
    public final TextView titleText;
    public final ImageView iconImage;
    public final TextView subtitleText;

    protected CardItemBinding5(Object _bindingComponent, View _root, int _localFieldCount
                               , MaterialCardView cardView, TextView titleText, ImageView iconImage, TextView subtitleText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.cardView = cardView;
        this.titleText = titleText;
        this.iconImage = iconImage;
        this.subtitleText = subtitleText;
    }
}
