/*
 * Two-way binds a PinScreen's pin string to a text input field. Outward, executeBindings reads the
 * pin ObservableField and writes it into the field. Inward, a watcher attached on the full pass
 * copies each edit back into the pin with set. Slot 0 observes the pin field and slot 1 the
 * PinScreen, giving dirty bits 1 and 2, with bit 4 for a full invalidate. The pin registration is
 * refreshed on every pass, so a PinScreen that returns a new field is followed.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;

import app.ui.textfield.PinScreen;
import com.bradefen.BR;
import com.bradefen.R;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

public class TextInputBinding2 extends BaseTextInputBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    /**
     * Runs on text changes reported through setTextWatcher. It reads the field text into the pin,
     * and drops the edit when there is no view model or no pin field.
     */
    private InverseBindingListener inputTextWatcher = new InverseBindingListener() {

        @Override // androidx.databinding.InverseBindingListener
        public void onChange() {
            PinScreen inputTextViewModelPin = TextInputBinding2.this.viewModel;

            String viewModelPinGet = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(TextInputBinding2.this.inputField);

            if (inputTextViewModelPin != null) {
                ObservableField<String> pin = inputTextViewModelPin.getPin();

                if (pin != null) {
                    // pin.set notifies slot 0, which sets bit 1 and schedules a pass that writes
                    // the same text back. TextViewBindingAdapter.setText leaves the field alone
                    // when the text is equal, which ends the round trip.
                    pin.set(viewModelPinGet);
                }
            }
        }
    };
    private long dirtyFlags = -1;
    private final LinearLayout rootLayout;

    static {
        // Title and input layout are found by id into slots 2 and 3. Slot 0, the root, and slot 1,
        // the input field, come from binding tags.
        sViewsWithIds.put(R.id.connection_step_title, 2);
        sViewsWithIds.put(R.id.alexa_connection_step_3_input_layout, 3);
    }

    private TextInputBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 2, (TextInputEditText) bindings[1], (TextView) bindings[2], (TextInputLayout) bindings[3]);
        this.inputField.setTag(null);
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    /**
     * Slot 0, the pin field. A whole-field notification marks bit 1, and other field ids return
     * false.
     */
    private boolean onChangeTextObservable(ObservableField<String> observableField, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                this.dirtyFlags |= 1;
            }
            return true;
        }
        return false;
    }

    /**
     * Slot 1, the PinScreen. A whole-object notification marks bit 2 so the pin is reread.
     */
    private boolean onChangeViewModel(PinScreen pinScreen, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                this.dirtyFlags |= 2;
            }
            return true;
        }
        return false;
    }

    public void setViewModel(PinScreen viewModel) {
        // Moves the slot 1 listener to the new PinScreen before the field is replaced.
        updateRegistration(1, viewModel);
        this.viewModel = viewModel;
        synchronized (this) {
            this.dirtyFlags |= 2;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override // androidx.databinding.ViewDataBinding
    protected void executeBindings() {
        long dirtyFlags2;
        String pinGet = null;
        synchronized (this) {
            dirtyFlags2 = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        PinScreen viewModel = this.viewModel;
        // Example: the user types 12, the pin is set and flags becomes 1. 7 & 1 is nonzero, so the
        // pin is read and its registration refreshed. 4 & 1 is 0, so the watcher is not attached
        // again.
        if ((7 & dirtyFlags2) != 0) {
            ObservableField<String> pin = viewModel != null ? viewModel.getPin() : null;
            updateRegistration(0, pin);
            if (pin != null) {
                pinGet = pin.get();
            }
        }
        if ((7 & dirtyFlags2) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.inputField, pinGet);
        }
        if ((4 & dirtyFlags2) != 0) {
            // The watcher object never changes, so it is set only when bit 4 is present.
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.inputField, null, null, null, this.inputTextWatcher);
        }
    }

    @Override // androidx.databinding.ViewDataBinding
    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.dirtyFlags != 0;
        }
    }

    @Override // androidx.databinding.ViewDataBinding
    public void invalidateAll() {
        synchronized (this) {
            // 4 lies inside mask 7, so a full pass both writes the pin and attaches the watcher.
            this.dirtyFlags = 4;
        }
        requestRebind();
    }

    @Override // androidx.databinding.ViewDataBinding
    protected boolean onFieldChange(int localFieldId, Object observable, int fieldId) {
        // Routes slot 0, the pin, and slot 1, the view model. Any other slot returns false.
        if (localFieldId == 0) {
            return onChangeTextObservable((ObservableField) observable, fieldId);
        }
        if (localFieldId != 1) {
            return false;
        }
        return onChangeViewModel((PinScreen) observable, fieldId);
    }

    @Override // androidx.databinding.ViewDataBinding
    public boolean setVariable(int variableId, Object variable) {
        // Only variable id 9 is handled, through setViewModel. Any other id returns false.
        if (9 != variableId) {
            return false;
        }
        setViewModel((PinScreen) variable);
        return true;
    }

    public TextInputBinding2(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
}
