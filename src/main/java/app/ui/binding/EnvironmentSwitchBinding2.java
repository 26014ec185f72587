/*
 * Fills a RadioGroup with the environment options of an EnvironmentSwitchViewModel. Only the
 * options ObservableField is observed, in slot 0 (bit 1). Setting the model sets bit 2 without
 * registering the model itself, and invalidateAll sets bit 4. Any of these bits makes
 * executeBindings re-read the field and pass its list to setRadioItems.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.RadioGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;

import app.binding.adapters.ViewBindingsKt;

import com.bradefen.BR;
import com.bradefen.ui.debug.environment.EnvironmentSwitchViewModel;

import java.util.List;

import viewmodels.RadioButtonViewModel;

public class EnvironmentSwitchBinding2 extends EnvironmentSwitchBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;
    @NonNull
    private final FrameLayout container;
    @NonNull
    private final RadioGroup radioGroup;
    private long dirtyFlags;


    public EnvironmentSwitchBinding2(@NonNull DataBindingComponent component, @NonNull View root) {
        this(component, root, ViewDataBinding.mapBindings(component, root, 2, sIncludes, sViewsWithIds));
    }

    private EnvironmentSwitchBinding2(DataBindingComponent component, @NonNull View root, @NonNull Object[] bindings) {
        // One observable slot is used, for the options field; the model is held as a plain
        // reference.
        super(component, root, 1);
        // -1 marks everything dirty until invalidateAll sets bit 4.
        this.dirtyFlags = -1;
        this.container = (FrameLayout) bindings[0];
        this.container.setTag(null);
        this.radioGroup = (RadioGroup) bindings[1];
        this.radioGroup.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 4;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variableVariable) {
        boolean variableSet = true;
        if (BR.model == variableId) {
            setModel((EnvironmentSwitchViewModel) variableVariable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    /**
     * The model is not registered here, so its own property changes are not observed; a rebind
     * comes from a new model, from invalidateAll or from a change to its options field.
     */
    public void setModel(@Nullable EnvironmentSwitchViewModel Model) {
        this.environmentSwitchViewModel = Model;
        synchronized (this) {
            this.dirtyFlags |= 2;
        }
        notifyPropertyChanged(BR.model);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, @Nullable Object object, int fieldId) {
        if (localFieldId != 0) {
            return false;
        }
        // Slot 0 holds the options field, so other slots report no change.
        return onChangeOptions((ObservableField) object, fieldId);
    }

    private boolean onChangeOptions(ObservableField<List<RadioButtonViewModel>> Options, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                this.dirtyFlags |= 1;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        ObservableField<List<RadioButtonViewModel>> environmentSwitchViewModelEnvironmentItems;
        List<RadioButtonViewModel> list = null;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        EnvironmentSwitchViewModel value = this.environmentSwitchViewModel;
        // 7 is bits 1, 2 and 4, so any pending change reloads the options.
        if ((dirtyFlags & 7) != 0) {
            if (value != null) {
                environmentSwitchViewModelEnvironmentItems = value.getEnvironmentItems();
            } else {
                environmentSwitchViewModelEnvironmentItems = null;
            }
            // Re-registering slot 0 follows the field of the current model, so the field of a
            // replaced model no longer reaches onChangeOptions; a null field clears the slot.
            updateRegistration(0, environmentSwitchViewModelEnvironmentItems);
            if (environmentSwitchViewModelEnvironmentItems != null) {
                list = environmentSwitchViewModelEnvironmentItems.get();
            }
        }
        if ((dirtyFlags & 7) != 0) {
            // list is null when the model or its field is null, or when the field holds no value,
            // and it is passed on as it is.
            ViewBindingsKt.setRadioItems(this.radioGroup, list);
        }
    }
}
