/*
 * Binds a SystemSelectorDialogViewModel to a dialog that lists systems. The RecyclerView gets the
 * view model's adapter and item decoration, and a click on the image view calls emitDismiss on the
 * view model. setViewModel sets dirty bit 1 and invalidateAll sets bit 2. executeBindings
 * snapshots and clears them under the lock, reads the view model when either is set, and wires the
 * click listener only on a full rebind. Nothing is observed, so a new adapter or decoration
 * appears only after setViewModel or invalidateAll.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;

import app.adapters.DividerItemDecoration;
import app.adapters.ObservableListAdapter;
import app.binding.adapters.ViewBindingsKt;
import callback.ClickHandler;

import com.bradefen.BR;
import com.bradefen.R;
import com.bradefen.ui.system.details.items.systemSelector.SystemSelectorDialogViewModel;
import com.bradefen.ui.system.details.items.systemSelector.SystemSelectorItemViewModel;
import com.bradefen.utils.recyclerutils.AutoReleaseRecyclerView;

public class SystemSelectorDialogBinding2 extends SystemSelectorDialogBinding implements ClickHandler.Listener {
    private static final IncludedLayouts sIncludes = null;

    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        // These two views have no binding tag and are found by id at indexes 3 and 4. The
        // constructor passes them, with the image view at index 1, to the base class.
        sViewsWithIds.put(R.id.headerLayout, 3);
        sViewsWithIds.put(R.id.exitBtn, 4);
    }

    private final View.OnClickListener clickListener;

    private final LinearLayout container;

    private final AutoReleaseRecyclerView systemList;

    private long mDirtyFlags = -1;


    public SystemSelectorDialogBinding2(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }

    private SystemSelectorDialogBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero observable slots, so onFieldChange has nothing to handle and always returns false.
        super(bindingComponent, root, 0, (ImageView) bindings[1], (View) bindings[4], (TextView) bindings[3]);
        this.imageView.setTag(null);
        this.container = ((LinearLayout) bindings[0]);
        this.container.setTag(null);
        this.systemList = ((AutoReleaseRecyclerView) bindings[2]);
        this.systemList.setTag(null);
        setRootTag(root);
        // The id 1 is passed back to onClick, which ignores it because this is the only callback.
        this.clickListener = new ClickHandler(this, 1);
        invalidateAll();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        SystemSelectorDialogViewModel viewModel = this.viewModel;
        ObservableListAdapter<SystemSelectorItemViewModel> viewModelAdapter = null;
        DividerItemDecoration viewModelItemDecoration = null;
        if ((dirtyFlags & 3L) != 0L && viewModel != null) {
            // With a null view model both stay null, so the list is given no adapter and a null
            // decoration.
            viewModelItemDecoration = viewModel.getLoadingInfo();
            viewModelAdapter = viewModel.getSystemsList();
        }
        // The click listener does not depend on the view model, so it is set only on a full
        // rebind.
        if ((dirtyFlags & 0x2L) != 0L) this.imageView.setOnClickListener(this.clickListener);
        if ((dirtyFlags & 0x3L) != 0L) {
            // Adapter and decoration are replaced together whenever the view model changes or on a
            // full rebind.
            this.systemList.setAdapter(viewModelAdapter);
            ViewBindingsKt.setItemDecoration(this.systemList, viewModelItemDecoration);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0L) return true;

        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 2L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public final void onClick(int _internalCallbackNum,  View callbackArg_0) {
        SystemSelectorDialogViewModel viewModel = this.viewModel;
        // A click while no view model is set does nothing.
        if (viewModel != null) viewModel.emitDismiss();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        if (BR.viewModel == variableId) {
            setViewModel((SystemSelectorDialogViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setViewModel(SystemSelectorDialogViewModel viewModel) {
        this.viewModel = viewModel;
        synchronized (this) {
            this.mDirtyFlags |= 1L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

}
