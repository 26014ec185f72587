/*
 * Abstract data binding base for a chart layout: it keeps final references to the root
 * ConstraintLayout and the swipeable combined chart view, plus a view model field left for a
 * subclass to set and bind.
 */
package app.ui.binding;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.bradefen.ui.monitor.chart.combinedChart.MonitorSwipeableCombinedChartView;

import androidx.databinding.ViewDataBinding;

import app.monitor.swipeable.MonitorSwipeableChartBaseViewModel;

public abstract class ChartBinding extends ViewDataBinding {
    public final MonitorSwipeableCombinedChartView chartView;
    protected MonitorSwipeableChartBaseViewModel viewModel;
    public final ConstraintLayout rootLayout;

    /**
     * The local field count is passed straight to ViewDataBinding, and both views are stored as
     * given.
     */
    protected ChartBinding(Object bindingComponent, View root, int localFieldCount, ConstraintLayout rootLayout, MonitorSwipeableCombinedChartView chartView) {
        super(bindingComponent, root, localFieldCount);
        this.rootLayout = rootLayout;
        this.chartView = chartView;
    }

}
