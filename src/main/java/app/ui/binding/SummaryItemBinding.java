/*
 * Binds a dashboard item layout that has no variables and observes nothing: the constructor passes
 * seven views to the superclass, and each rebind only clears the dirty flag. This class writes no
 * values to those views, and setVariable accepts any variable without keeping it.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import com.bradefen.R;

public class SummaryItemBinding extends ContentItemBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;

    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    @NonNull
    private final ConstraintLayout mRootLayout;
    /**
     * After construction, invalidateAll is the only place that sets a bit (value 1);
     * executeBindings clears it.
     */
    private long mDirtyFlags;

    static {
        sViewsWithIds.put(R.id.dashboard_flower_circle_action_container, 1);
        sViewsWithIds.put(R.id.dashboard_flower_circle_title, 2);
        sViewsWithIds.put(R.id.dashboard_flower_circle_secondary_text, 3);
        sViewsWithIds.put(R.id.dashboard_flower_circle_subtitle, 4);
        sViewsWithIds.put(R.id.dashboard_flower_circle_primary_text, 5);
        sViewsWithIds.put(R.id.dashboard_flower_circle_tertiary_text, 6);
        sViewsWithIds.put(R.id.dashboard_flower_circle_icon, 7);
    }

    public SummaryItemBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // Eight slots: the root plus the seven listed views.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }

    private SummaryItemBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root, @NonNull Object[] bindings) {
        // Local field count 0 matches onFieldChange, which reports no change for any slot.
        super(bindingComponent, root, 0, (TextView) bindings[2], (ImageView) bindings[7], (TextView) bindings[4], (TextView) bindings[5], (TextView) bindings[3], (TextView) bindings[6], (LinearLayout) bindings[1]);
        // All bits are set first; invalidateAll then leaves value 1 and requests the first rebind.
        this.mDirtyFlags = -1;
        this.mRootLayout = (ConstraintLayout) bindings[0];
        this.mRootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            // Nothing to write to views; clearing the flag is what makes hasPendingBindings return
            // false after the pass.
            this.mDirtyFlags = 0;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 1;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Returns true for every variable id and drops the value, so no caller sees a variable
        // rejected.
        return true;
    }
}
