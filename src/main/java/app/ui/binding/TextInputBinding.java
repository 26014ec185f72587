/*
 * Binds a TextInputEditText two ways to the pin ObservableField of a PinEntryLayout. In the
 * forward direction, executeBindings reads pin and sets it as the field's text. In the reverse
 * direction, textWatcher, attached on full invalidation, copies the edited text back into pin.
 * Bits 0x1 (the pin field, slot 0), 0x2 (the PinEntryLayout, slot 1) and 0x4 (full invalidation)
 * all feed one 0x7 check, so any of them refreshes the text.
 */
package app.ui.binding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.bradefen.BR;
import com.bradefen.R;

public class TextInputBinding extends TextInputBindingBase  {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.text_input, 2);
        sViewsWithIds.put(R.id.text_input_layout, 3);
    }
    // views
    private final android.widget.LinearLayout rootLayout;

    public TextInputBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private TextInputBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Two observable slots: 0 for the pin field and 1 for the PinEntryLayout itself.
        super(bindingComponent, root, 2
            , (com.google.android.material.textfield.TextInputEditText) bindings[1]
            , (android.widget.TextView) bindings[2]
            , (com.google.android.material.textfield.TextInputLayout) bindings[3]
            );
        this.textInput.setTag(null);
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Flags are read and cleared under the lock; a change during this pass sets new bits and
        // schedules another pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String textViewModelPinGet = null;
        app.pin.PinEntryLayout textViewModel = viewModel;
        androidx.databinding.ObservableField<java.lang.String> textViewModelPin = null;

        if ((dirtyFlags & 0x7L) != 0) {



                if (textViewModel != null) {
                    // read textViewModel.pin
                    textViewModelPin = textViewModel.getPin();
                }
                // Re-registering slot 0 with the current pin field makes set calls on it come back
                // as localFieldId 0; with no view model or no pin, the text is set to null.
                updateRegistration(0, textViewModelPin);


                if (textViewModelPin != null) {
                    // read textViewModel.pin.get()
                    textViewModelPinGet = textViewModelPin.get();
                }
        }
        if ((dirtyFlags & 0x7L) != 0) {
            // TextViewBindingAdapter.setText leaves the view untouched when the text already
            // matches, so the update that follows textWatcher writing pin does not reset the field
            // while the user types.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.textInput, textViewModelPinGet);
        }
        if ((dirtyFlags & 0x4L) != 0) {
            // textWatcher is passed as the last argument, the listener fired on each text change;
            // the three nulls mean there are no before, on or after callbacks.
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.textInput, null, null, null, textWatcher);
        }
    }
    /**
     * Reads the edited text and writes it into pin when both the view model and pin exist;
     * otherwise the edit stays only in the view.
     */
    private androidx.databinding.InverseBindingListener textWatcher = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of textViewModel.pin.get()
            //         is textViewModel.pin.set((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(textInput);
            // localize variables for thread safety
            // textViewModel
            app.pin.PinEntryLayout textViewModel = viewModel;
            // textViewModel.pin != null
            boolean textViewModelPinJavaLangObjectNull = false;
            // textViewModel.pin
            androidx.databinding.ObservableField<java.lang.String> textViewModelPin = null;
            // textViewModel != null
            boolean textViewModelJavaLangObjectNull = false;



            textViewModelJavaLangObjectNull = (textViewModel) != (null);
            if (textViewModelJavaLangObjectNull) {



                textViewModelPin = textViewModel.getPin();

                textViewModelPinJavaLangObjectNull = (textViewModelPin) != (null);
                if (textViewModelPinJavaLangObjectNull) {




                    // The set notifies pin's observers, including slot 0 here, which sets 0x1 and
                    // schedules a rebind that writes the same text back.
                    textViewModelPin.set(((java.lang.String) callbackArg_0));
                }
            }
        }
    };
    // dirty flag
    private  long mDirtyFlags = -1L;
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
    public void invalidateAll() {
        synchronized(this) {
                // Assigns 0x4, so the next pass sets the text and attaches textWatcher; the
                // watcher is never attached when only bit 0x1 or 0x2 is set.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // Only variable id 9 is accepted; any other id returns false.
        if (9 == variableId) {
            setTextViewModel((app.pin.PinEntryLayout) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setTextViewModel(app.pin.PinEntryLayout TextViewModel) {
        // The view model is registered before it is stored, so its BR._all notifications set
        // 0x2 and re-read the pin.
        updateRegistration(1, TextViewModel);
        this.viewModel = TextViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(9);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeTextValue((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeTextViewModel((app.pin.PinEntryLayout) object, fieldId);
        }
        return false;
    }
    private boolean onChangeTextValue(androidx.databinding.ObservableField<java.lang.String> TextValue, int fieldId) {
        // Only BR._all sets 0x1; other ids return false and trigger no rebind.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeTextViewModel(app.pin.PinEntryLayout TextViewModel, int fieldId) {
        // A BR._all from the PinEntryLayout sets 0x2, so getPin is called again and slot 0 follows
        // whatever field it now returns.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
}
