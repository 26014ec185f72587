package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import app.monitor.MonitorViewModel2;
import com.google.android.material.card.MaterialCardView;

/**
 * Base class of the monitor wallbox card's bindings (layout layout_monitor_card_privorio, default
 * and sw600dp): the card, its icon and texts, and the variables of both layouts.
 */
public abstract class BaseCardBinding extends ViewDataBinding {
    public final MaterialCardView cardView;
    public final ImageView iconView;
    public final TextView valueView;
    public final TextView unitView;
    public final TextView subtitleView;
    public final TextView titleView;
    protected MonitorViewModel2 cardModel;
    protected MonitorViewModel2 viewModel;

    protected BaseCardBinding(Object component, View root, int localFieldCount,
            MaterialCardView cardView, ImageView iconView, TextView valueView, TextView unitView,
            TextView subtitleView, TextView titleView) {
        super(component, root, localFieldCount);
        this.cardView = cardView;
        this.iconView = iconView;
        this.valueView = valueView;
        this.unitView = unitView;
        this.subtitleView = subtitleView;
        this.titleView = titleView;
    }
}
