/*
 * Keeps a form in sync with an EditPhoneNumberOrEmailViewModel: an icon, a helper text, an input
 * layout with a text field, and two buttons. mapBindings locates the views, and the model's four
 * observable fields are registered in slots 0 to 3. A change on any slot sets a bit in dirtyFlags,
 * and executeBindings later reads only the values those bits cover and writes them to the views.
 * Text typed by the user flows back through the inverse listener, and clicks on three views reach
 * onClick through ClickHandler ids 1 to 3.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.bradefen.BR;
import com.bradefen.R;
import com.bradefen.ui.account.editPhoneNumberOrEmail.EditPhoneNumberOrEmailViewModel;

import app.binding.adapters.ViewBindingsKt;
import callback.ClickHandler;
import kotlin.jvm.functions.Function3;
import androidx.databinding.adapters.TextViewBindingAdapter;

public class EditPhoneNumberOrEmailBinding2 extends EditPhoneNumberOrEmailBinding implements ClickHandler.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts includes = null;
    /**
     * Maps the id of a view that has no binding expression to its slot in the bindings array;
     * message_text lands in slot 7, which the constructor hands to the superclass as a TextView.
     */
    @Nullable
    private static final SparseIntArray idToIndex = new SparseIntArray();
    static {
        idToIndex.put(R.id.message_text, 7);
    }
    // views
    @NonNull
    private final ConstraintLayout rootLayout;
    /**
     * The text field is the target of both the two-way text binding and the editor-action
     * listener.
     */
    @NonNull
    private final TextInputEditText inputField;
    /**
     * Each listener is a ClickHandler holding this binding and a fixed id, so every click funnels
     * into onClick(int, View).
     */
    @Nullable
    private final View.OnClickListener backClickListener;
    @Nullable
    private final View.OnClickListener resendClickListener;
    @Nullable
    private final View.OnClickListener submitClickListener;
    // writes the typed text back into viewModel.getInput()
    private InverseBindingListener inputTextWatcher = new InverseBindingListener() {
        // Runs after each edit once the watcher is installed and copies the field's text into the
        // current model's input. With no model or a null input field, the text is dropped. The set
        // raises a whole-value change on slot 3 (bit 0x8). The following
        // TextViewBindingAdapter.setText returns early when the contents are unchanged, so no loop
        // forms.
        @Override
        public void onChange() {
            String input = TextViewBindingAdapter.getTextString(inputField);
            EditPhoneNumberOrEmailViewModel viewModel = EditPhoneNumberOrEmailBinding2.this.viewModel;
            if (viewModel != null) {
                ObservableField<String> viewModelInput = viewModel.getInput();
                if (viewModelInput != null) {
                    viewModelInput.set(input);
                }
            }
        }
    };
    // 0x1 first text, 0x2 text, 0x4 input enabled, 0x8 input, 0x10 view model, 0x20 everything
    private long dirtyFlags = -1L;
    /**
     * mapBindings fills an 8-slot array with the layout's views, including message_text from
     * idToIndex, and the private constructor casts them.
     */
    public EditPhoneNumberOrEmailBinding2(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, includes, idToIndex));
    }
    private EditPhoneNumberOrEmailBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 4 is the number of observable slots, matching ids 0 to 3 in onFieldChange. The array
        // indices must match the layout mapping, or a cast throws ClassCastException or binds the
        // wrong view.
        super(bindingComponent, root, 4
            , (MaterialButton) bindings[6]
            , (ImageView) bindings[1]
            , (TextView) bindings[2]
            , (TextInputLayout) bindings[3]
            , (MaterialButton) bindings[5]
            , (TextView) bindings[7]
            );
        // Clearing the tags removes the binding markers left by mapBindings.
        this.primaryButton.setTag(null);
        this.iconView.setTag(null);
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.inputField = (TextInputEditText) bindings[4];
        this.inputField.setTag(null);
        this.helperText.setTag(null);
        this.inputLayout.setTag(null);
        this.submitButton.setTag(null);
        // Stores this binding on the root view so it can be looked up from that view later.
        setRootTag(root);
        // listeners
        this.backClickListener = new ClickHandler(this, 3);
        // The id, not the view, selects the action in onClick: 3 for primaryButton, 1 for
        // iconView, 2 for submitButton.
        this.resendClickListener = new ClickHandler(this, 1);
        this.submitClickListener = new ClickHandler(this, 2);
        // Schedules the first pass with everything dirty, which installs the listeners and reads
        // all model values.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This is an assignment rather than an OR. 0x20 is part of every mask in
                // executeBindings, so the next pass refreshes every view.
                dirtyFlags = 0x20L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any nonzero bit means executeBindings still has work; the lock keeps this read
            // consistent with writers on other threads.
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only BR.viewModel is accepted; any other id returns false and changes nothing.
        if (BR.viewModel == variableId) {
            setViewModel((EditPhoneNumberOrEmailViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Sets bit 0x10, which every per-field mask includes, so a new model has all four fields
     * re-read and the slots 0 to 3 registrations moved to its fields. With null, every slot
     * unregisters, the texts and error become null, and the submit button is disabled.
     */
    public void setViewModel(@Nullable EditPhoneNumberOrEmailViewModel viewModel) {
        this.viewModel = viewModel;
        synchronized(this) {
            dirtyFlags |= 0x10L;
        }
        // requestRebind only schedules executeBindings; it does not run it now.
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given to updateRegistration, and a true return makes the base
        // class request a rebind.
        switch (localFieldId) {
            case 0 :
                return onChangeFirstText((ObservableField<String>) object, fieldId);
            case 1 :
                return onChangeSecondText((ObservableField<String>) object, fieldId);
            case 2 :
                return onChangeEnabled((ObservableBoolean) object, fieldId);
            case 3 :
                return onChangeInputText((ObservableField<String>) object, fieldId);
        }
        // An unknown slot marks nothing dirty.
        return false;
    }
    /**
     * Slot 0 holds getErrorMessage(), so bit 0x1 drives the input layout's error text.
     */
    private boolean onChangeFirstText(ObservableField<String> ObservableField, int fieldId) {
        // Only BR._all, a whole-value change, marks the field dirty. Other ids return false and
        // cause no rebind.
        if (fieldId == BR._all) {
            synchronized(this) {
                    dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 1 holds getText(); bit 0x2 refreshes helperText.
     */
    private boolean onChangeSecondText(ObservableField<String> ObservableField, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    dirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 2 holds getInputEnabled(); bit 0x4 refreshes the submit button's enabled state.
     */
    private boolean onChangeEnabled(ObservableBoolean ObservableBoolean, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    dirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 3 holds getInput(); bit 0x8 pushes its value into the text field, and writes from the
     * inverse listener come back through here.
     */
    private boolean onChangeInputText(ObservableField<String> ObservableField, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    dirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        // The flags are snapshotted and cleared under the lock, so a change arriving during the
        // view updates sets fresh bits and schedules another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        // Reading the model once into a local gives every step of this pass the same model, even
        // if setViewModel runs meanwhile.
        EditPhoneNumberOrEmailViewModel viewModel = this.viewModel;
        String viewModelFirstTextGet;
        String viewModelTextGet;
        boolean viewModelInputEnabledGet;
        String viewModelInputGet;
        Function3<TextView, Integer, android.view.KeyEvent, Boolean> viewModelOnEditorAction;
        // 0x3f covers every bit. When none is set, all values keep their defaults and every view
        // write below is skipped by its own mask.
        if ((dirtyFlags & 0x3fL) != 0) {
            // Each block tests its own bit plus 0x30. For example, if only the error message
            // changed (flags 0x1), 0x1 & 0x31 is nonzero, but 0x32, 0x34 and 0x38 give zero, so
            // only setErrorText runs below.
            if ((dirtyFlags & 0x31L) != 0) {
                ObservableField<String> viewModelFirstText;
                if (viewModel != null) {
                    viewModelFirstText = viewModel.getErrorMessage();
                } else {
                    viewModelFirstText = null;
                }
                // Moves slot 0's listener to the current field and drops the old one; with null it
                // only unregisters.
                updateRegistration(0, viewModelFirstText);
                if (viewModelFirstText != null) {
                    viewModelFirstTextGet = viewModelFirstText.get();
                } else {
                    viewModelFirstTextGet = null;
                }
            } else {
                viewModelFirstTextGet = null;
            }
            if ((dirtyFlags & 0x32L) != 0) {
                ObservableField<String> viewModelText;
                if (viewModel != null) {
                    viewModelText = viewModel.getText();
                } else {
                    viewModelText = null;
                }
                updateRegistration(1, viewModelText);
                if (viewModelText != null) {
                    viewModelTextGet = viewModelText.get();
                } else {
                    viewModelTextGet = null;
                }
            } else {
                viewModelTextGet = null;
            }
            if ((dirtyFlags & 0x34L) != 0) {
                ObservableBoolean viewModelInputEnabled;
                if (viewModel != null) {
                    viewModelInputEnabled = viewModel.getInputEnabled();
                } else {
                    viewModelInputEnabled = null;
                }
                updateRegistration(2, viewModelInputEnabled);
                if (viewModelInputEnabled != null) {
                    viewModelInputEnabledGet = viewModelInputEnabled.get();
                } else {
                    // A missing flag leaves the submit button disabled.
                    viewModelInputEnabledGet = false;
                }
            } else {
                viewModelInputEnabledGet = false;
            }
            if ((dirtyFlags & 0x38L) != 0) {
                ObservableField<String> viewModelInput;
                if (viewModel != null) {
                    viewModelInput = viewModel.getInput();
                } else {
                    viewModelInput = null;
                }
                updateRegistration(3, viewModelInput);
                if (viewModelInput != null) {
                    viewModelInputGet = viewModelInput.get();
                } else {
                    viewModelInputGet = null;
                }
            } else {
                viewModelInputGet = null;
            }
            // The editor action is not observable; it is re-read only when the model is replaced
            // or everything is invalidated.
            viewModelOnEditorAction = (dirtyFlags & 0x30L) != 0 && viewModel != null ? viewModel.getOnEditorAction() : null;
        } else {
            viewModelOnEditorAction = null;
            viewModelFirstTextGet = null;
            viewModelTextGet = null;
            viewModelInputGet = null;
            viewModelInputEnabledGet = false;
        }
        // Listeners are installed once, on full invalidation. They read this.viewModel at event
        // time, so they keep working across model swaps.
        if ((dirtyFlags & 0x20L) != 0) {
                this.primaryButton.setOnClickListener(backClickListener);
                this.iconView.setOnClickListener(resendClickListener);
                // Only the after-change callback is given, so the inverse listener fires after
                // each edit.
                TextViewBindingAdapter.setTextWatcher(inputField, null, null, null, inputTextWatcher);
                this.submitButton.setOnClickListener(submitClickListener);
        }
        // Because of mask 0x38, this also runs after the user's own typing is written back,
        // relying on setText's unchanged-text check.
        if ((dirtyFlags & 0x38L) != 0) {
            TextViewBindingAdapter.setText(this.inputField, viewModelInputGet);
        }
        if ((dirtyFlags & 0x30L) != 0) {
            ViewBindingsKt.setEditorActionListener(this.inputField, viewModelOnEditorAction);
        }
        if ((dirtyFlags & 0x32L) != 0) {
            TextViewBindingAdapter.setText(this.helperText, viewModelTextGet);
        }
        if ((dirtyFlags & 0x31L) != 0) {
            ViewBindingsKt.setErrorText(this.inputLayout, viewModelFirstTextGet);
        }
        if ((dirtyFlags & 0x34L) != 0) {
            // This is false when either the model or its flag is null.
            this.submitButton.setEnabled(viewModelInputEnabledGet);
        }
    }

    @Override
    public final void onClick(int id, View view) {
        // A null model makes every click a no-op. Ids 3 and 1 both call close(), and id 2 calls
        // submit().
        switch(id) {
            case 3: {
                EditPhoneNumberOrEmailViewModel viewModel = this.viewModel;
                if (viewModel != null) {
                    viewModel.close();
                }
                break;
            }
            case 1: {
                EditPhoneNumberOrEmailViewModel viewModel = this.viewModel;
                if (viewModel != null) {
                    viewModel.close();
                }
                break;
            }
            case 2: {
                EditPhoneNumberOrEmailViewModel viewModel = this.viewModel;
                if (viewModel != null) {
                    viewModel.submit();
                }
                break;
            }
        }
    }
}
