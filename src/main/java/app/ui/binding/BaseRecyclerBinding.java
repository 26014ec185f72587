/*
 * Abstract base binding for a recycler layout: it exposes the AutoReleaseRecyclerView given to its
 * constructor as a final field and holds a bindable CloudChartItems view model for subclasses,
 * passing the remaining arguments to ViewDataBinding.
 */
package app.ui.binding;

import android.view.View;

import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.bradefen.ui.cloud.items.chart.CloudChartItems;
import com.bradefen.utils.recyclerutils.AutoReleaseRecyclerView;

public abstract class BaseRecyclerBinding extends ViewDataBinding {

    @Bindable
    protected CloudChartItems viewModel;

    public final AutoReleaseRecyclerView recyclerView;

    protected BaseRecyclerBinding(Object _bindingComponent, View _root, int _localFieldCount,
                                  AutoReleaseRecyclerView recyclerView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.recyclerView = recyclerView;
    }
}
