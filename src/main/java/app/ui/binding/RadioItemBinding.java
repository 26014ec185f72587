/*
 * Binds one RadioButtonViewModel to a single RadioButton: its checked state, label, click listener
 * and content description. setModel sets dirty bit 1 and invalidateAll sets bit 2. executeBindings
 * takes and clears both under the lock and writes all four properties when either bit is set. No
 * observables are registered, so later changes inside the model show only after another setModel
 * or invalidateAll.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RadioButton;

import androidx.databinding.DataBindingComponent;

import androidx.databinding.adapters.CompoundButtonBindingAdapter;
import androidx.databinding.adapters.TextViewBindingAdapter;
import com.bradefen.BR;

import viewmodels.RadioButtonViewModel;

public class RadioItemBinding extends DetailItemBinding {
    private static final IncludedLayouts sIncludes = null;

    private static final SparseIntArray sViewsWithIds = null;

    private final RadioButton radioButton;

    private long mDirtyFlags = -1;


    public RadioItemBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds));
    }

    private RadioItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero observable slots, which is why onFieldChange always returns false.
        super(bindingComponent, root, 0);
        // bindings[0] is the layout's only bound view.
        this.radioButton = ((RadioButton) bindings[0]);
        this.radioButton.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        RadioButtonViewModel model = this.model;
        boolean modelIsChecked = false;
        View.OnClickListener modelClickListener = null;
        String contentDescription = null;
        String modelLabel = null;
        // With a null model every value keeps its default: unchecked, no click listener, null text
        // and null content description.
        if ((dirtyFlags & 3L) != 0L && model != null) {
            modelIsChecked = model.getChecked();
            modelLabel = model.getText();
            modelClickListener = model.getClickListener();
            contentDescription = model.getContentDescription();
        }
        if ((dirtyFlags & 3L) != 0L) {
            CompoundButtonBindingAdapter.setChecked(this.radioButton, modelIsChecked);
            // A null listener here removes any listener set by an earlier model.
            this.radioButton.setOnClickListener(modelClickListener);
            TextViewBindingAdapter.setText(this.radioButton, modelLabel);
            if (getBuildSdkInt() >= 4) this.radioButton.setContentDescription(contentDescription);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Reports pending work until executeBindings clears the flags.
            if (this.mDirtyFlags != 0L) return true;

        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Value 2 alone passes the 3L mask, so a full rebind rewrites all four properties.
            this.mDirtyFlags = 2L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // BR.model is the only variable id handled here. Any other id is reported as not set.
        if (BR.model == variableId) {
            setModel((RadioButtonViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setModel(RadioButtonViewModel model) {
        this.model = model;
        synchronized (this) {
            this.mDirtyFlags |= 1L;
        }
        // Notifies this binding's own property listeners under BR.model before the rebind is
        // scheduled.
        notifyPropertyChanged(BR.model);
        super.requestRebind();
    }

}
