/*
 * Holds the icon, title and subtitle views of a chart legend row and its ChartEntryViewModel;
 * ColoredIconItemBinding fills them and does all the binding.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import app.monitor.chart.ChartEntryViewModel;

public abstract class IconTextItemBinding extends ViewDataBinding {

    public final ImageView iconView;
    public final TextView titleView;
    public final TextView subtitleView;

    /**
     * Protected so that the subclass's setViewModel can assign it.
     */
    protected ChartEntryViewModel mViewModel;

    protected IconTextItemBinding(Object _bindingComponent, View _root, int _localFieldCount
        , ImageView iconView, TextView titleView, TextView subtitleView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.iconView = iconView;
        this.titleView = titleView;
        this.subtitleView = subtitleView;
    }
}
