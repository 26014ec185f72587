/*
 * Binds a layout with no variables and no observed fields. It only locates its views and hands a
 * frame layout and a text view to the base class, so each rebind just clears the dirty flag.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.bradefen.R;

public class FrameLayoutBinding extends FrameTextBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Two view ids map to array slots 1 and 2, so mapBindings finds those untagged views by id;
     * slot 0 holds the root.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.precentage_title, 1);
        sViewsWithIds.put(R.id.precentage_center, 2);
    }
    // views
    @NonNull
    private final ConstraintLayout rootLayout;

    /**
     * Only bit 1 is ever used; invalidateAll sets it and executeBindings clears it.
     */
    private long mDirtyFlags = -1L;

    public FrameLayoutBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }

    private FrameLayoutBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero observed local fields are declared here, which is why onFieldChange returns false
        // for every input.
        super(bindingComponent,
                root,
                0,
                (FrameLayout) bindings[2],
                (TextView) bindings[1]);
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);

        setRootTag(root);

        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 1L;
        }
        requestRebind();
    }

    public boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0L;
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        // There is nothing to update, and clearing the flag is what makes hasPendingBindings
        // return false.
        synchronized (this) {
            mDirtyFlags = 0L;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Every variable id is reported as set, without anything being stored.
        boolean variableSet = true;
        return variableSet;
    }
}
