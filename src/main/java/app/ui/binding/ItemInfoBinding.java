/*
 * Binds a LabelViewModel to a pair of text views inside a constraint layout: firstText gets the
 * label resource id through setTextOrEmpty and secondText gets the label string. The view model
 * itself is registered as observable slot 0, so a notification for all of its properties marks it
 * dirty and schedules a rebind. executeBindings snapshots and clears the dirty bits under the lock
 * and reads both label values once. It writes both text views whenever either the view-model bit
 * or the full-invalidate bit is set.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import com.bradefen.BR;

public class ItemInfoBinding extends ViewModelTextPairBinding {

    @Nullable
    private static final IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout constraintLayout;

    public ItemInfoBinding(@NonNull androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Three tagged views are mapped: index 0 is the root constraint layout, and indexes 1 and
        // 2 are the two text views passed up to the base class.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private ItemInfoBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One local field: slot 0 holds the LabelViewModel registered in setViewModel.
        super(bindingComponent, root, 1
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[2]
            );
        this.firstText.setTag(null);
        this.secondText.setTag(null);
        this.constraintLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.constraintLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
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
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (BR.viewModel == variableId) {
            setViewModel((com.bradefen.ui.commonViews.LabelViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable com.bradefen.ui.commonViews.LabelViewModel ViewModel) {
        // This moves slot 0 from any previous model to this one, or clears it for null, so an old
        // model can no longer mark this binding dirty.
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
                return onChangeViewModelItem((com.bradefen.ui.commonViews.LabelViewModel) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelItem(com.bradefen.ui.commonViews.LabelViewModel ViewModelItem, int fieldId) {
        // Only BR._all is acted on; a notice for one named property returns false and leaves the
        // views as they are.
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
        int viewModelItemGetLabelRes = 0;
        com.bradefen.ui.commonViews.LabelViewModel viewModel = this.viewModel;
        java.lang.String viewModelItemGetLabel = null;
        boolean javaLangObjectNullViewModelItem = false;

        if ((dirtyFlags & 0x3L) != 0) {
            // read (viewModel != null)
            javaLangObjectNullViewModelItem = (viewModel) != (null);

            // A null view model leaves labelRes at 0 and label at null, and those values are still
            // written to both views below.
            if (javaLangObjectNullViewModelItem) {
                // read viewModel.labelRes
                viewModelItemGetLabelRes = viewModel.getLabelRes();
                // read viewModel.label
                viewModelItemGetLabel = viewModel.getLabel();
            }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            // The label is a resource id, not a string; 0 leaves the text empty.
            app.binding.adapters.ViewBindingsKt.setTextOrEmpty(this.firstText, viewModelItemGetLabelRes);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.secondText, viewModelItemGetLabel);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel
        flag 1 (0x2L): invalidateAll
    flag mapping end*/
}
