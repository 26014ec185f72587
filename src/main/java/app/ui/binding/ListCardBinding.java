/*
 * Binds a monitor card to a MonitorViewModel2 whose item adapter is set on the card's
 * RecyclerView. The view model is the only registered observable, in slot 0 with bit 0x1. A new
 * view model or a whole-object change marks the binding dirty, and executeBindings re-reads the
 * adapter. Bit 0x2 is the full refresh set by invalidateAll.
 */
package app.ui.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import com.bradefen.BR;
import com.bradefen.R;

public class ListCardBinding extends CardRecyclerBindingBase {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Id-only views go to indexes 2 to 4; the root is 0 and the RecyclerView 1.
        sViewsWithIds.put(R.id.monitor_card_view, 2);
        sViewsWithIds.put(R.id.monitor_card_subtitle, 3);
        sViewsWithIds.put(R.id.monitor_card_title, 4);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;
    @NonNull
    private final androidx.recyclerview.widget.RecyclerView recyclerView2;
    private long mDirtyFlags = -1L;

    public ListCardBinding(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private ListCardBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One observable slot for the view model; the parent's last view argument is passed as
        // null.
        super(bindingComponent, root, 1
            , (com.google.android.material.card.MaterialCardView) bindings[2]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[3]
            , null
            );
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.recyclerView2 = (androidx.recyclerview.widget.RecyclerView) bindings[1];
        this.recyclerView2.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 is the full-refresh bit and is matched by the 0x3 masks in executeBindings.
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
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (BR.viewModel == variableId) {
            setViewModel((monitor.MonitorViewModel2) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable monitor.MonitorViewModel2 ViewModel) {
        // Watching the view model in slot 0 lets a BR._all change on it reach onChangeViewModel
        // and set bit 0x1.
        updateRegistration(0, ViewModel);
        this.viewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModel((monitor.MonitorViewModel2) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModel(monitor.MonitorViewModel2 ViewModel, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // field names
        monitor.MonitorViewModel2 viewModel = this.viewModel;
        app.adapters.ObservableListAdapter itemAdapter = null;

        // 0x3 is the view model bit plus the full-refresh bit; with a null view model the
        // RecyclerView's adapter is set to null.
        if ((dirtyFlags & 0x3L) != 0) {


            if (viewModel != null) {
                // read viewModel.itemAdapter
                itemAdapter = viewModel.getItems();
            }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            this.recyclerView2.setAdapter(itemAdapter);
        }
    }
}
