/*
 * Binds a MonitorChartViewModel to a screen whose LinearLayout holds a recycler view. Setting the
 * model marks it dirty and requests a rebind; executeBindings then installs the model's
 * series-group adapter and chart-style item decoration. Two bits of mDirtyFlags, guarded by
 * synchronizing on this, carry pending work between the setter, the field-change callback and the
 * bind pass.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import app.binding.adapters.ViewBindingsKt;
import app.monitor.chart2.MonitorChartViewModel;
import com.bradefen.BR;
import com.bradefen.utils.recyclerutils.AutoReleaseRecyclerView;

public class CommentListBinding extends RecyclerScreenBindingBase {

    @Nullable
    private static final IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;
    // views
    @NonNull
    private final LinearLayout container;

    // dirty flag
    private long mDirtyFlags = -1L;

    public CommentListBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings is asked for two views: index 0 is the LinearLayout container and index 1
        // the AutoReleaseRecyclerView.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }

    private CommentListBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One local field is declared, slot 0, which setViewModel uses to observe the model.
        super(bindingComponent, root, 1
                , (AutoReleaseRecyclerView) bindings[1]
        );
        this.recyclerView.setTag(null);
        this.container = (LinearLayout) bindings[0];
        this.container.setTag(null);
        this.setRootTag(root);
        // invalidateAll replaces the -1 start value with 0x2, so the first bind still passes the
        // 0x3 test below and sets the adapter even when no model has been set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        if (BR.viewModel == variableId) {
            setViewModel((MonitorChartViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setViewModel(@Nullable MonitorChartViewModel ViewModel) {
        // Registering the model in slot 0 routes its change notifications to onFieldChange case 0.
        updateRegistration(0, ViewModel);
        this.model = ViewModel;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // The flags are copied and zeroed under the lock, so bits set by a notification during
            // the bind are kept for the next pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        app.adapters.ObservableListAdapter<app.monitor.chart.ChartEntryViewModel> modelSeriesGroup = null;
        app.adapters.GridSpacingItemDecoration modelChartStyle = null;
        // model
        MonitorChartViewModel model = this.model;

        // Both bits share mask 0x3: a new model (0x1) or a full invalidation (0x2) reads the model
        // again, and with a null model both values stay null and are applied as null.
        if ((dirtyFlags & 0x3L) != 0) {


            if (model != null) {
                // read model.seriesGroup
                modelSeriesGroup = model.getSeriesGroup();
                // read model.chartStyle
                modelChartStyle = model.getChartStyle();
            }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            this.recyclerView.setAdapter(modelSeriesGroup);
            ViewBindingsKt.setItemDecoration(this.recyclerView, modelChartStyle);
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onChangeViewModel((MonitorChartViewModel) object, fieldId);
        }
        return false;
    }

    private boolean onChangeViewModel(MonitorChartViewModel ViewModel, int fieldId) {
        // Only BR._all is acted on. Changes to a specific property do not rebind.
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    /* flag mapping
        flag 0 (0x1L): viewModel
        flag 1 (0x2L): null
    flag mapping end*/
}
