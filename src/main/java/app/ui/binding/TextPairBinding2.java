/*
 * Binds a summary layout made of a title container and two text views, which are found by id and
 * passed up to SummaryBinding. A PinHeaderLayout can be stored through setTextViewModel or
 * setVariable, and a change reported on observed slot 0 sets a dirty bit. executeBindings writes
 * no model values into the views; it only clears the pending bits, so hasPendingBindings turns
 * false after each pass.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.pin.PinHeaderLayout;
import com.bradefen.BR;
import com.bradefen.R;

public class TextPairBinding2 extends SummaryBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;

    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    // Views without binding expressions, mapped to their slot in the bindings array
    static {
        sViewsWithIds.put(R.id.connection_step_title, 1);
        sViewsWithIds.put(R.id.google_connection_step_1_subtitle_text, 2);
    }

    @NonNull
    private final ConstraintLayout titleLayout;


    // Bit 0: observed view model, bit 1: full rebind
    private long dirtyFlags = -1L;


    public TextPairBinding2(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the inflated tree into a 3-slot array: slot 0 holds the layout kept as
        // titleLayout, and slots 1 and 2 are the two ids listed in sViewsWithIds.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }


    private TextPairBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the number of observable slots, matching the single case in onFieldChange.
        super(bindingComponent, root, 1, (TextView) bindings[1], (TextView) bindings[2]);

        this.titleLayout = (ConstraintLayout) bindings[0];
        this.titleLayout.setTag(null);
        setRootTag(root);

        // Sets only the full-rebind bit and schedules a pass right after construction.
        invalidateAll();
    }


    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0L) {
                return true;
            }

        }
        return false;
    }


    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 0x2L;

        }
        requestRebind();
    }


    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onChangeTextViewModel((PinHeaderLayout) object, fieldId);
        }
        return false;
    }


    private boolean onChangeTextViewModel(PinHeaderLayout textViewModel, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }


    public void setTextViewModel(@Nullable PinHeaderLayout textViewModel) {

        this.mSummaryViewModel = textViewModel;

    }


    @Override
    protected void executeBindings() {
        synchronized (this) {
            dirtyFlags = 0;
        }
    }


    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Only variable id 9 is accepted; any other id returns false and leaves the stored model
        // unchanged.
        if (9 == variableId) {
            setTextViewModel((PinHeaderLayout) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }
}
