/*
 * Abstract binding base that stores the card view and icon image view given by a subclass and
 * passes the observable slot count to ViewDataBinding.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;

import androidx.databinding.ViewDataBinding;

import com.google.android.material.card.MaterialCardView;

public abstract class CardImageBinding extends ViewDataBinding {

    public final MaterialCardView cardView;
    public final ImageView iconImage;
    protected CardImageBinding(Object bindingComponent, View root, int localFieldCount, MaterialCardView cardView, ImageView iconImage) {
        super(bindingComponent, root, localFieldCount);
        this.cardView = cardView;
        this.iconImage = iconImage;
    }

}
