/*
 * Holds the icon, value and unit views of a chart legend item layout along with a
 * ChartLegendItemViewModel field. A subclass supplies the three views and the ViewDataBinding base
 * state through the constructor, and the model field starts null.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.bradefen.ui.cloud.items.chart.ChartLegendItemViewModel;

public abstract class AbstractChartBinding extends ViewDataBinding {

    protected AbstractChartBinding(final Object bindingComponent, final View root, final int localFieldCount, final ImageView iconView, final TextView valueText, final TextView unitText) {
        super(bindingComponent, root, localFieldCount);
        this.iconView = iconView;
        this.valueText = valueText;
        this.unitText = unitText;
    }

    protected ChartLegendItemViewModel chartViewModel;
    public final ImageView iconView;
    public final TextView valueText;
    public final TextView unitText;

}
