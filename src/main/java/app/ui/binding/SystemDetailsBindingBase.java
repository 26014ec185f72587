/*
 * Holds the recycler list and scroll view of the system details layout, plus the model slot.
 * SystemDetailsBinding sets model in setModel and reads it in executeBindings and onRefresh.
 */
package app.ui.binding;

import android.view.View;

import androidx.core.widget.NestedScrollView;
import androidx.databinding.ViewDataBinding;

import com.bradefen.ui.system.details.SystemDetailsViewModel;
import com.bradefen.utils.recyclerutils.AutoReleaseRecyclerView;

public abstract class SystemDetailsBindingBase extends ViewDataBinding {

    public final AutoReleaseRecyclerView recyclerView;
    public final NestedScrollView scrollView;
    /**
     * Null until setModel runs; onRefresh checks for null before use.
     */
    protected SystemDetailsViewModel model;

    protected SystemDetailsBindingBase(Object _bindingComponent, View _root, int _localFieldCount
	, NestedScrollView scrollView, AutoReleaseRecyclerView recyclerView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.scrollView = scrollView;
        this.recyclerView = recyclerView;

    }

}
