/*
 * Binds a layout holding a recycler view to a chart view model and installs the model's item
 * adapter on that list. setChartViewModel, or setVariable with id 9, registers the model as
 * observed field 0, sets dirty bit 0x1 and requests a rebind. executeBindings later takes and
 * clears the pending bits under the lock, reads getItems when the model is non-null, and passes
 * the result, possibly null, to setAdapter. invalidateAll marks bit 0x2, which also passes the 0x3
 * test, so a full rebind reattaches the adapter.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.Nullable;

import com.bradefen.BR;
import com.bradefen.utils.recyclerutils.AutoReleaseRecyclerView;

import app.adapters.ObservableListAdapter;

public class ChartListBinding extends BaseRecyclerBinding {

    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    private final LinearLayout rootLayout;
    /**
     * Starts with every bit set so the binding reports pending work; the constructor's
     * invalidateAll then replaces it with 0x2.
     */
    private long mDirtyFlags = -1L;

    public ChartListBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // mapBindings collects 2 views: slot 0 is the root layout and slot 1 the recycler view.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }

    private ChartListBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] objects) {
        super(bindingComponent, root, 1
                , (AutoReleaseRecyclerView) objects[1]
        );
        this.recyclerView.setTag(null);
        this.rootLayout = (LinearLayout) objects[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Taking and clearing the bits in one locked step means a change arriving during binding
        // sets fresh bits and schedules another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }

        ObservableListAdapter chartViewAdapter = null;
        com.bradefen.ui.cloud.items.chart.CloudChartItems cloudse = null;

        cloudse = viewModel;
        // Mask 0x3 covers a model change (0x1) and a full invalidation (0x2); with a null model
        // the adapter stays null and is still passed to setAdapter.
        if ((dirtyFlags & 0x3L) != 0) {



                if (cloudse != null) {
                    // read chartViewModel.items
                    chartViewAdapter = cloudse.getItems();

                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            this.recyclerView.setAdapter(chartViewAdapter);
        }
    }
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeChartViewModel((com.bradefen.ui.cloud.items.chart.CloudChartItems) object, fieldId);
        }
        return false;
    }
    private boolean onChangeChartViewModel(com.bradefen.ui.cloud.items.chart.CloudChartItems ChartViewModel, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    @Override
    public boolean setVariable(int variableId, Object variable) {
        switch(variableId) {
            case 9 : {
                setChartViewModel((com.bradefen.ui.cloud.items.chart.CloudChartItems) variable);
                return true;
            }
        }
        return false;
    }

    public void setChartViewModel(@Nullable com.bradefen.ui.cloud.items.chart.CloudChartItems ChartViewModel) {
        updateRegistration(0, ChartViewModel);
        this.viewModel = ChartViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(9);
        super.requestRebind();
    }
    /* flag mapping
        flag 0 (0x1L): chartViewModel
        flag 1 (0x2L): null
    flag mapping end*/
}
