/*
 * Abstract holder for a row layout with an icon and two text views, typed for ValueRowViewModel.
 * SelectableItemBinding extends it, passing the icon, title and subtitle views, and reads
 * mViewModel in its bindings and click handlers.
 */
package app.ui.binding;

import android.view.View;

import com.bradefen.ui.commonViews.ValueRowViewModel;

public abstract class CommonItemBinding extends androidx.databinding.ViewDataBinding {
    public final android.widget.ImageView iconView;
    public final android.widget.TextView titleView;
    public final android.widget.TextView subtitleView;
    protected ValueRowViewModel mViewModel;

    protected CommonItemBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.ImageView iconView
        , android.widget.TextView titleView
        , android.widget.TextView subtitleView
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.iconView = iconView;
        this.titleView = titleView;
        this.subtitleView = subtitleView;
    }
}
