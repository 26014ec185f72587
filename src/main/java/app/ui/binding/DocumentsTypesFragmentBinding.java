/*
 * Binds a DocumentsTypesViewModel to a scroll container and the recycler inside it. Setting the
 * view model or invalidating sets a dirty bit and requests a rebind. executeBindings then takes
 * and clears the bits under the lock and hands the model's documentsItems adapter and itemSpacing
 * decoration to the recycler. The view model's own properties are not observed, so new values
 * reach the views only when the view model is set again or the binding is invalidated.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import com.bradefen.BR;

public class DocumentsTypesFragmentBinding extends DocumentsTypesBindingBase {

    @Nullable
    private static final IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;
    // views
    @NonNull
    private final androidx.core.widget.NestedScrollView scrollContainer;
    @NonNull
    private final com.bradefen.utils.recyclerutils.AutoReleaseRecyclerView recyclerView;

    public DocumentsTypesFragmentBinding(@NonNull androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings finds the two tagged views, with no includes and no id-only views; index 0
        // is the scroll container and index 1 the recycler.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    private DocumentsTypesFragmentBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 0 means no observable is ever registered, which is why
        // onFieldChange handles no slot.
        super(bindingComponent, root, 0
            );
        this.scrollContainer = (androidx.core.widget.NestedScrollView) bindings[0];
        this.scrollContainer.setTag(null);
        this.recyclerView = (com.bradefen.utils.recyclerutils.AutoReleaseRecyclerView) bindings[1];
        this.recyclerView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x2 is the full-invalidate bit. It replaces any earlier bits, and both masks
                // in executeBindings include it, so the next pass rewrites every view.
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
            setViewModel((com.bradefen.ui.documents.DocumentsTypesViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable com.bradefen.ui.documents.DocumentsTypesViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Reading and clearing under one lock means a change that lands mid-pass sets fresh
            // bits and leads to another pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        app.adapters.ObservableListAdapter<app.base.BaseBindingViewModel> viewModelDocumentsItems = null;
        com.bradefen.ui.documents.DocumentsTypesViewModel viewModel = mViewModel;
        app.adapters.DividerItemDecoration viewModelItemSpacing = null;

        if ((dirtyFlags & 0x3L) != 0) {

                // With a null view model both values stay null, so the recycler gets a null
                // adapter and a null decoration.
                if (viewModel != null) {
                    // read viewModel.documentsItems
                    viewModelDocumentsItems = viewModel.getDocumentsItems();
                    // read viewModel.itemSpacing
                    viewModelItemSpacing = viewModel.getItemSpacing();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            this.recyclerView.setAdapter(viewModelDocumentsItems);
            app.binding.adapters.ViewBindingsKt.setItemDecoration(this.recyclerView, viewModelItemSpacing);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel
        flag 1 (0x2L): invalidateAll
    flag mapping end*/
}
