package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.card.MaterialCardView;

import app.monitor.MonitorViewModel2;

/**
 * Base of the monitor's privorio card binding (layout_monitor_card_privorio and its sw600dp copy):
 * the card, its icon, the card's title and value texts, the bound subtitle and title, and the
 * card's view model.
 */
public abstract class BaseCardBinding extends ViewDataBinding {
    @NonNull
    public final MaterialCardView cardView;
    @NonNull
    public final ImageView iconView;
    @NonNull
    public final TextView valueText;
    @NonNull
    public final TextView cardTitleText;
    @NonNull
    public final TextView subtitleView;
    @NonNull
    public final TextView titleView;

    protected MonitorViewModel2 viewModel;

    protected BaseCardBinding(Object _bindingComponent, View _root, int _localFieldCount, MaterialCardView cardView,
                              ImageView iconView, TextView valueText, TextView cardTitleText, TextView subtitleView,
                              TextView titleView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.cardView = cardView;
        this.iconView = iconView;
        this.valueText = valueText;
        this.cardTitleText = cardTitleText;
        this.subtitleView = subtitleView;
        this.titleView = titleView;
    }
}
