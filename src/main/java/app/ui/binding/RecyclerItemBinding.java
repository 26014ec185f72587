package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import app.viewmodels.ComfortChargingScheduleViewModel;

/**
 * Holds the views of a comfort charging schedule card, its icon and its title; a subclass binds
 * listModel.
 */
public abstract class RecyclerItemBinding extends ViewDataBinding {
    public final ImageView iconView;
    public final TextView titleView;
    protected ComfortChargingScheduleViewModel listModel;

    protected RecyclerItemBinding(Object bindingComponent, View root, int localFieldCount,
            ImageView iconView, TextView titleView) {
        super(bindingComponent, root, localFieldCount);
        this.iconView = iconView;
        this.titleView = titleView;
    }
}
