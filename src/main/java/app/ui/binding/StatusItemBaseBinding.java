package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import app.monitor.chart.ChartEntryViewModel;

/**
 * Base class of the monitor chart legend item's binding (layout layout_monitor_chart_legend_item,
 * sw600dp-land): its icon, title and value views and the legend entry's view model.
 */
public abstract class StatusItemBaseBinding extends ViewDataBinding {
    public final ImageView legendIcon;
    public final TextView legendTitleText;
    public final TextView valueTextView;
    protected ChartEntryViewModel viewModel;

    protected StatusItemBaseBinding(Object component, View root, int localFieldCount,
            ImageView legendIcon, TextView legendTitleText, TextView valueTextView) {
        super(component, root, localFieldCount);
        this.legendIcon = legendIcon;
        this.legendTitleText = legendTitleText;
        this.valueTextView = valueTextView;
    }
}
