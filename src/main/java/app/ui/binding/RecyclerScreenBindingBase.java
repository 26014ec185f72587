/*
 * Holds the AutoReleaseRecyclerView of a chart layout and a MonitorChartViewModel slot. The
 * constructor only stores the view and forwards the root and local field count to ViewDataBinding.
 */
package app.ui.binding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import app.monitor.chart2.MonitorChartViewModel;
import com.bradefen.utils.recyclerutils.AutoReleaseRecyclerView;

public abstract class RecyclerScreenBindingBase extends ViewDataBinding {

    public final AutoReleaseRecyclerView recyclerView;
    protected MonitorChartViewModel model;

    protected RecyclerScreenBindingBase(Object _bindingComponent, View _root, int _localFieldCount
	, AutoReleaseRecyclerView recyclerView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.recyclerView = recyclerView;

    }

}
