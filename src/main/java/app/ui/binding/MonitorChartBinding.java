/*
 * Abstract binding base that holds the views of a chart layout for a subclass to fill in: a
 * Guideline, the ConstraintLayout, a scrollable combined chart and a divider. The constructor
 * passes its first three arguments to ViewDataBinding and stores each view in a public final
 * field.
 */
package app.ui.binding;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.ViewDataBinding;

import com.bradefen.ui.monitor.chart.combinedChart.MonitorScrollableCombinedChartView;

import ui.monitor.scrollablechart.MonitorScrollableChartBaseViewModel;

public abstract class MonitorChartBinding extends ViewDataBinding {
    public final Guideline guideline;

    public final MonitorScrollableCombinedChartView chart;

    public final View chartDivider;

    protected MonitorScrollableChartBaseViewModel bindingComponent;

    protected MonitorChartBinding(Object _bindingComponent, View _root, int _localFieldCount, Guideline guideline, ConstraintLayout layout, MonitorScrollableCombinedChartView chart, View chartDivider) {
        super(_bindingComponent, _root, _localFieldCount);
        this.guideline = guideline;
        this.layout = layout;
        this.chart = chart;
        this.chartDivider = chartDivider;
    }

    /**
     * Declared after the constructor, but as a final field it is still assigned exactly once
     * there.
     */
    public final ConstraintLayout layout;

}
