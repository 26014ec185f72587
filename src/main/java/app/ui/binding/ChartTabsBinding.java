/*
 * Holds the views of a chart tab row, two item containers, a center text and a TabLayout, as
 * public final references, along with a CloudChartItemViewModel field that a subclass fills.
 */
package app.ui.binding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.tabs.TabLayout;
import com.bradefen.ui.cloud.items.chart.CloudChartItemViewModel;
import com.bradefen.ui.commonViews.BaseItemViewContainer;

abstract public class ChartTabsBinding extends ViewDataBinding {
    @NonNull
    public final BaseItemViewContainer leftContainer;
    @NonNull
    public final TextView centerText;
    @NonNull
    public final BaseItemViewContainer rightContainer;
    @NonNull
    public final TabLayout tabLayout;

    /**
     * Nothing here assigns it, so it stays null until a subclass stores a model.
     */
    protected CloudChartItemViewModel viewModel;

    protected ChartTabsBinding(Object object, View view, int localFieldCount, BaseItemViewContainer leftContainer, TextView centerText, BaseItemViewContainer rightContainer, TabLayout tabLayout) {
        // The localFieldCount argument is the number of observable field slots the subclass will register.
        super(object, view, localFieldCount);
        this.leftContainer = leftContainer;
        this.centerText = centerText;
        this.rightContainer = rightContainer;
        this.tabLayout = tabLayout;
    }
}
