package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import draverio.SavingsItemViewModel;

/**
 * Base class of the monitor savings card item's binding (layout layout_monitor_card_savings_item):
 * its icon, title and value views and the item's view model.
 */
public abstract class BaseStatusItemBinding extends ViewDataBinding {
    public final TextView valueText;
    public final ImageView icon;
    public final TextView titleText;
    protected SavingsItemViewModel model;

    protected BaseStatusItemBinding(Object component, View root, int localFieldCount,
            TextView valueText, ImageView icon, TextView titleText) {
        super(component, root, localFieldCount);
        this.valueText = valueText;
        this.icon = icon;
        this.titleText = titleText;
    }
}
