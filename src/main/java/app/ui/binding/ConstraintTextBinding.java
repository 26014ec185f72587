/*
 * Binds a ContentViewModel's text into the title TextView of a layout made of a ConstraintLayout
 * and that TextView. setItem and whole-object change notices from the item set a dirty bit and
 * request a rebind. executeBindings later takes and clears the bits under the object lock and
 * copies getText() into the title. Bit value 1 means the item changed and 2 means a full rebind,
 * so each 3L mask matches either one.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;

import androidx.databinding.adapters.TextViewBindingAdapter;
import app.content.ContentViewModel;
import com.bradefen.BR;

public class ConstraintTextBinding extends ContentBinding3 {
    private static final IncludedLayouts sIncludes = null;

    private static final SparseIntArray sViewsWithIds = null;

    /**
     * Starts with every bit set, but the constructor's invalidateAll overwrites it with 2 before
     * any binding pass.
     */
    private long mDirtyFlags = -1;


    public ConstraintTextBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }

    private ConstraintTextBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 gives the binding one observable slot, which setItem fills as slot 0.
        super(bindingComponent, root, 1, (TextView) bindings[1], (ConstraintLayout) bindings[0]);
        this.titleView.setTag(null);
        this.contentLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        // Taking and clearing the flags in one locked step means a change that arrives during the
        // pass sets bits for the next pass instead of being wiped.
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        ContentViewModel item = this.viewModel;
        java.lang.String viewModelGetText = null;
        // With a null item the text stays null, so setText empties the title.
        if ((dirtyFlags & 3L) != 0L && item != null) viewModelGetText = item.getText();
        if ((dirtyFlags & 3L) != 0L) TextViewBindingAdapter.setText(this.titleView, viewModelGetText);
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
        switch (localFieldId) {
            case 0:
                return onChangeItem((ContentViewModel) object, fieldId);
        }
        return false;
    }

    private boolean onChangeItem(ContentViewModel Item, int fieldId) {
        // Only whole-object notifications (BR._all) mark the item dirty. A change reported
        // under a specific property id does not refresh the title.
        if (fieldId == BR._all) {
            synchronized (this) {
                this.mDirtyFlags |= 1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        if (9 == variableId) {
            setItem((ContentViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setItem(ContentViewModel Item) {
        // Registers the new item in slot 0, replacing any earlier one, so its change notices reach
        // onFieldChange.
        updateRegistration(0, Item);
        this.viewModel = Item;
        synchronized (this) {
            this.mDirtyFlags |= 1L;
        }
        notifyPropertyChanged(9);
        super.requestRebind();
    }

}
