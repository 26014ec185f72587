/*
 * Binds a form screen with a single recycler view, which gets its adapter and spacing decoration
 * from the form. The form's refresh-state flag is passed to a helper that focuses the next
 * editable item. setViewModel observes the form as local field 1, and executeBindings observes the
 * refresh-state observable as local field 0. A change on either sets a bit in mDirtyFlags, and
 * executeBindings takes and clears the bits under the lock before touching only the views those
 * bits cover.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ViewDataBinding;

import app.adapters.ObservableListAdapter;
import app.adapters.SpacingItemDecoration;
import app.binding.adapters.ViewBindingsKt;

import com.bradefen.BR;
import com.bradefen.ui.commonViews.TimeInputViewModel;
import com.bradefen.ui.dorveRel.DorveRelForm;
import com.bradefen.utils.recyclerutils.AutoReleaseRecyclerView;

public class DorveRelBinding extends DorveRelBaseBinding {

    /**
     * There are no includes and no id table, so the two tagged views fill the two mapped slots.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = null;
    // views
    @NonNull
    private final ConstraintLayout constraintLayout;
    @NonNull
    private final AutoReleaseRecyclerView recyclerView;
    /**
     * Bit 1 marks the refresh-state observable, bit 2 the form and bit 4 a full rebind. Every bit
     * is set until invalidateAll replaces them with 4.
     */
    private long mDirtyFlags = -1L;

    public DorveRelBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(
                bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }

    private DorveRelBinding(
            DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 2 is the number of observed local fields, matching the two slots that onFieldChange
        // dispatches.
        super(bindingComponent, root, 2);
        this.constraintLayout = (ConstraintLayout) bindings[0];
        this.constraintLayout.setTag(null);

        this.recyclerView = (AutoReleaseRecyclerView) bindings[1];
        this.recyclerView.setTag(null);

        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 4 lies in both masks executeBindings tests, so it alone reapplies the adapter,
            // the decoration and the focus call.
            mDirtyFlags = 4L;
        }
        requestRebind();
    }

    public boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0L;
        }
    }

    /**
     * Only BR._all marks a change. Any other field id returns false and schedules no rebind.
     */
    private boolean onChangeLoadingState(ObservableBoolean value, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized (this) {
                    mDirtyFlags |= 1L;
                }
                return true;
            }
        }
        return false;
    }

    /**
     * Bit 2 reruns both the adapter and decoration step and the focus call on the next pass.
     */
    private boolean onChangeViewModel(DorveRelForm value, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized (this) {
                    mDirtyFlags |= 2L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onChangeLoadingState((ObservableBoolean) object, fieldId);
            case 1:
                return onChangeViewModel((DorveRelForm) object, fieldId);
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;

        // Taking and clearing the bits under the lock means a change arriving during binding sets
        // new bits and triggers another pass.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0L;
        }
        boolean loadingStateValue = false;
        SpacingItemDecoration viewModelDivider = null;
        DorveRelForm viewModel = this.dorveRelView;
        ObservableListAdapter<TimeInputViewModel> viewModelItems = null;
        ObservableBoolean loadingState = null;

        if ((dirtyFlags & 7L) != 0L) {

            if (viewModel != null) {
                // read viewModel.getRefreshState()
                loadingState = viewModel.getRefreshState();
            }

            // The slot 0 listener moves to whatever the current form returns. A null form or null
            // observable unregisters it, and the focus helper then receives false.
            updateRegistration(0, loadingState);

            if (loadingState != null) {
                // read viewModel.getRefreshState().get()
                loadingStateValue = loadingState.get();
            }
            // For example, a refresh-state change alone leaves 0x1, so the adapter and decoration
            // are neither re-read nor reset.
            if ((dirtyFlags & 6L) != 0L) {

                if (viewModel != null) {
                    // read viewModel.getDivider()
                    viewModelDivider = viewModel.getDivider();
                    // read viewModel.getInputGroup()
                    viewModelItems = viewModel.getInputGroup();
                }
            }
        }
        // A null form passes a null adapter and a null decoration here.
        if ((dirtyFlags & 6L) != 0L) {
            this.recyclerView.setAdapter(viewModelItems);
            ViewBindingsKt.setItemDecoration(this.recyclerView, viewModelDivider);
        }
        if ((dirtyFlags & 7L) != 0L) {
            ViewBindingsKt.focusNextEditableItem(this.recyclerView, loadingStateValue);
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Only BR.viewModel is accepted. Any other id is reported as not set.
        if (BR.viewModel == variableId) {
            setViewModel((DorveRelForm) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setViewModel(@Nullable DorveRelForm ViewModel) {
        // Registering slot 1 lets whole-object changes on the new form reach onChangeViewModel;
        // passing null stops observing the previous form.
        updateRegistration(1, ViewModel);
        this.dorveRelView = ViewModel;
        synchronized (this) {
            mDirtyFlags |= 2L;
        }
        // Observers are notified under BR.viewModel, and the scheduled pass then rebinds through
        // bit 2.
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }
}
