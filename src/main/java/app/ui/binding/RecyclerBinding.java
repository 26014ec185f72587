/*
 * Binds a MonitorChartViewModel to an AutoReleaseRecyclerView, setting the recycler's adapter and
 * item decoration from the model's series group and chart padding. setListViewModel, or a
 * whole-object change on the registered model, sets a dirty bit and requests a rebind.
 * executeBindings then applies both values together. The recycler is the inherited base field; the
 * root layout is held by this class.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.bradefen.BR;
import com.bradefen.utils.recyclerutils.AutoReleaseRecyclerView;

import app.binding.adapters.ViewBindingsKt;
import app.monitor.chart2.MonitorChartViewModel;
import app.monitor.chart.ChartEntryViewModel;
import app.adapters.ObservableListAdapter;
import app.adapters.SpacingItemDecoration;

public class RecyclerBinding
        extends RecyclerScreenBindingBase {

    //region FIELDS
    @Nullable
    private static final ViewDataBinding.IncludedLayouts includes = null;

    @Nullable
    private static final SparseIntArray viewIdMap = null;

    /**
     * 0x1 marks the model as set or changed and 0x2 a full invalidate. The value -1 keeps every
     * bit set until the constructor's invalidateAll replaces it with 0x2.
     */
    private long dirtyFlags = -1L;

    @NonNull
    private final ConstraintLayout rootLayout;
    //endregion

    //region CONSTRUCTOR
    public RecyclerBinding(
            @NonNull final DataBindingComponent bindingComponent,
            @NonNull final View view) {

        // Two slots: 0 is the root ConstraintLayout and 1 is the recycler handed to the base
        // class.
        this(
                bindingComponent,
                view,
                mapBindings(
                        bindingComponent,
                        view,
                        2,
                        includes,
                        viewIdMap));
    }
    //endregion

    private RecyclerBinding(
            final DataBindingComponent bindingComponent,
            final View view,
            final Object[] bindings) {

        // 1 is the count of local observable ids; only id 0, the model, is used.
        super(
                bindingComponent,
                view,
                1,
                (AutoReleaseRecyclerView) bindings[1]);

        this.recyclerView.setTag(null);
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);

        setRootTag(view);
        invalidateAll();
    }

    //region Field handlers
    private boolean onListChanged(
            final MonitorChartViewModel listViewModel,
            final int fieldId) {

        if (fieldId == BR._all) {
            synchronized(this) {
                this.dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    //endregion

    //region Inherited callbacks
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            return this.dirtyFlags != 0;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            this.dirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(final int localFieldId, final Object object, final int fieldId) {
        switch (localFieldId) {
            default:
                return false;

            case 0: {
                return onListChanged((MonitorChartViewModel) object, fieldId);
            }
        }
    }

    @Override
    public boolean setVariable(final int variableId, @Nullable final Object variable) {
        boolean variableSet;
        // Only variable id 9 is taken, the same id that setListViewModel passes to
        // notifyPropertyChanged; any other id returns false.
        if (9 == variableId) {
            setListViewModel((MonitorChartViewModel) variable);
            variableSet = true;
        } else {
            variableSet = false;
        }
        return variableSet;
    }
    //endregion

    //region Bindings
    @Override
    protected void executeBindings() {
        final long workingDirtyFlags;
        // Copying and zeroing the flags in one locked step keeps a change made during binding for
        // the next pass.
        synchronized(this) {
            workingDirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }

        MonitorChartViewModel listViewModel = this.model;
        ObservableListAdapter<ChartEntryViewModel> monitorEntryViewModelObservableListAdapter = null;
        SpacingItemDecoration chartPadding = null;

        // With no model both values stay null, so the recycler's adapter and decoration are set to
        // null rather than left as they were.
        if (((workingDirtyFlags & 0x3L) != 0)
                && (listViewModel != null)) {

            monitorEntryViewModelObservableListAdapter = listViewModel.getSeriesGroup();
            chartPadding = listViewModel.getChartPadding();
        }

        // Either bit is enough. For example, 0x2 alone on the first pass with no model still makes
        // both calls, with null values.
        if((workingDirtyFlags & 0x3L) != 0) {
            this.recyclerView.setAdapter(monitorEntryViewModelObservableListAdapter);
            ViewBindingsKt.setItemDecoration(this.recyclerView, chartPadding);
        }
    }
    //endregion

    //region Setters
    public void setListViewModel(
            @Nullable final MonitorChartViewModel listViewModel) {

        // Slot 0 now watches the new model, so its later whole-object changes reach onListChanged
        // and set 0x1 again.
        updateRegistration(0, listViewModel);
        this.model = listViewModel;
        synchronized(this) {
            this.dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(9);
        requestRebind();
    }
    //endregion
}
