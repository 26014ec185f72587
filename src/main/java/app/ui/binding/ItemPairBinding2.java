/*
 * Abstract holder for two image views, fixed at construction, and a protected mItemState field
 * that the constructor leaves null.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;

import androidx.databinding.ViewDataBinding;

import app.help2.SocialMediaLinkItem;

public abstract class ItemPairBinding2 extends ViewDataBinding {
    public final ImageView firstImage;
    protected SocialMediaLinkItem mItemState;
    public final ImageView secondImage;

    protected ItemPairBinding2(Object _bindingComponent, View _root, int _localFieldCount
            , ImageView firstImage, ImageView secondImage) {
        // _localFieldCount goes straight to ViewDataBinding and bounds how many fields a subclass
        // may observe.
        super(_bindingComponent, _root, _localFieldCount);
        this.firstImage = firstImage;
        this.secondImage = secondImage;
    }
}
