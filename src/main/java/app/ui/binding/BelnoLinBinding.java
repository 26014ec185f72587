/*
 * Abstract holder for a data-bound layout with two icons and one label. Each view is kept in a
 * final public field so callers can reach it directly, and a subclass supplies the binding logic
 * for a DigitPairViewModel.
 */
package app.ui.binding;

import android.view.View;

import com.bradefen.ui.belnolin.DigitPairViewModel;

public abstract class BelnoLinBinding extends androidx.databinding.ViewDataBinding {
    public final android.widget.ImageView leftIconView;
    public final android.widget.ImageView rightIconView;
    public final android.widget.TextView labelView;
    protected DigitPairViewModel mViewModel;

    protected BelnoLinBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.ImageView leftIconView
        , android.widget.ImageView rightIconView
        , android.widget.TextView labelView
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.leftIconView = leftIconView;
        this.rightIconView = rightIconView;
        this.labelView = labelView;
    }
}
