/*
 * Two-way binds a contact form to a ContactServiceViewModel. Four text views mirror four
 * ObservableField strings, a click on the email text opens a subject picker and the action button
 * sends the message. A progress container and the button's enabled state follow three observable
 * values. setViewModel, invalidateAll and field change notices set bits in mDirtyFlags and request
 * a rebind. executeBindings snapshots those bits, reads only the values whose bits are set,
 * registers each observable in its slot so later changes come back through onFieldChange, and
 * writes only the views that depend on them. Text typed into three of the views flows back into
 * the view model through the InverseBindingListener fields.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;
import androidx.databinding.ObservableInt;

import androidx.databinding.adapters.TextViewBindingAdapter;
import app.binding.adapters.ViewBindingsKt;
import callback.ClickHandler;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;
import com.bradefen.BR;
import com.bradefen.R;
import com.bradefen.ui.commonViews.BaseViewContainer;
import com.bradefen.ui.help.contactservice.ContactServiceViewModel;

public class ContactServiceBinding2 extends ContactServiceBinding implements ClickHandler.Listener {
    private static final IncludedLayouts sIncludes = null;

    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        // scrollInner carries no binding tag, so it is looked up by id and placed at index 7 of
        // the bindings array, which the constructor passes to the base class.
        sViewsWithIds.put(R.id.scrollInner, 7);
    }

    private final View.OnClickListener sendClickListener;

    private final View.OnClickListener emailClickListener;

    private final NestedScrollView scrollView;

    private final TextView nameText;

    private final TextView phoneText;

    private final TextView emailText;

    private final TextInputEditText messageEdit;

    private final BaseViewContainer viewContainer;

    /**
     * Copies text edited in nameText back into getNameState(). Nothing is written while no view
     * model is set or the field is null.
     */
    private InverseBindingListener titleWatcher = new InverseBindingListener() {
        @Override
        public void onChange() {
            String newValue = TextViewBindingAdapter.getTextString(ContactServiceBinding2.this.nameText);
            ContactServiceViewModel viewModel = ContactServiceBinding2.this.viewModel;
            if (viewModel != null) {
                ObservableField<String> ViewModelNameState$androidx$databinding$ObservableField = viewModel.getNameState();
                if (ViewModelNameState$androidx$databinding$ObservableField != null) ViewModelNameState$androidx$databinding$ObservableField.set(newValue);
            }
        }
    };

    /**
     * Copies phoneText into getTitleState(), the same field executeBindings reads to fill
     * phoneText, so the phone text round-trips through it.
     */
    private InverseBindingListener phoneWatcher = new InverseBindingListener() {
        @Override
        public void onChange() {
            String newValue = TextViewBindingAdapter.getTextString(ContactServiceBinding2.this.phoneText);
            ContactServiceViewModel viewModel = ContactServiceBinding2.this.viewModel;
            if (viewModel != null) {
                ObservableField<String> ViewModelPhoneState = viewModel.getTitleState();
                if (ViewModelPhoneState != null) ViewModelPhoneState.set(newValue);
            }
        }
    };

    /**
     * Copies messageEdit into getMessageState(), skipping when the view model or the field is
     * null.
     */
    private InverseBindingListener messageWatcher = new InverseBindingListener() {
        @Override
        public void onChange() {
            String newValue = TextViewBindingAdapter.getTextString(ContactServiceBinding2.this.messageEdit);
            ContactServiceViewModel viewModel = ContactServiceBinding2.this.viewModel;
            if (viewModel != null) {
                ObservableField<String> ViewModelMessageState = viewModel.getMessageState();
                if (ViewModelMessageState != null) ViewModelMessageState.set(newValue);
            }
        }
    };

    // Bits 0-6: observed fields, bit 7: view model, bit 8: full rebind
    private long mDirtyFlags = -1;


    public ContactServiceBinding2(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }

    private ContactServiceBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Seven observable slots are reserved, one per field that executeBindings registers.
        // bindings[7] and bindings[5] become the base class's TextView and actionButton.
        super(bindingComponent, root, 7, (TextView) bindings[7], (MaterialButton) bindings[5]);
        this.scrollView = ((NestedScrollView) bindings[0]);
        this.scrollView.setTag(null);
        this.nameText = ((TextView) bindings[1]);
        this.nameText.setTag(null);
        this.phoneText = ((TextView) bindings[2]);
        this.phoneText.setTag(null);
        this.emailText = ((TextView) bindings[3]);
        this.emailText.setTag(null);
        this.messageEdit = ((TextInputEditText) bindings[4]);
        this.messageEdit.setTag(null);
        this.viewContainer = ((BaseViewContainer) bindings[6]);
        this.viewContainer.setTag(null);
        this.actionButton.setTag(null);
        setRootTag(root);
        // The numbers 1 and 2 are the callback ids that onClick switches on.
        this.sendClickListener = new ClickHandler(this, 1);
        this.emailClickListener = new ClickHandler(this, 2);
        // Sets bit 256 so the first pass reads every value and installs the watchers and click
        // listeners.
        invalidateAll();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        ContactServiceViewModel viewModel = this.viewModel;
        String viewModelPhoneStateGet;
        String viewModelMessageStateGet;
        String viewModelEmailStateGet;
        String viewModelNameStateGet;
        boolean viewModelLoadingFlagGet;
        ObservableBoolean viewModelProgressFlag;
        boolean viewModelProgressFlagGet;
        // 511 covers all nine source bits (0 to 8). Bits from 512 up are set only on this local
        // copy, to pass derived results between the blocks below, and never reach mDirtyFlags.
        if ((dirtyFlags & 511L) != 0L) {
            // Each mask is one field's bit plus 128 and 256. So this field is re-read when it
            // changed, when the view model was replaced, or on a full rebind; for example 385 = 1
            // + 128 + 256 for the phone field.
            if ((dirtyFlags & 385L) != 0L) {
                ObservableField<String> viewModelPhoneState = null;
                if (viewModel != null) viewModelPhoneState = viewModel.getTitleState();
                updateRegistration(0, viewModelPhoneState);
                viewModelPhoneStateGet = null;
                // A null view model or null field leaves the string null, which setText shows as
                // empty text.
                if (viewModelPhoneState != null) viewModelPhoneStateGet = viewModelPhoneState.get();
            } else {
                viewModelPhoneStateGet = null;
            }
            if ((dirtyFlags & 386L) != 0L) {
                ObservableField<String> viewModelMessageState = null;
                if (viewModel != null) viewModelMessageState = viewModel.getMessageState();
                updateRegistration(1, viewModelMessageState);
                viewModelMessageStateGet = null;
                if (viewModelMessageState != null) viewModelMessageStateGet = viewModelMessageState.get();
            } else {
                viewModelMessageStateGet = null;
            }
            if ((dirtyFlags & 392L) != 0L) {
                ObservableField<String> viewModelEmailState = null;
                if (viewModel != null) viewModelEmailState = viewModel.getEmailState();
                updateRegistration(3, viewModelEmailState);
                viewModelEmailStateGet = null;
                if (viewModelEmailState != null) viewModelEmailStateGet = viewModelEmailState.get();
            } else {
                viewModelEmailStateGet = null;
            }
            if ((dirtyFlags & 400L) != 0L) {
                ObservableField<String> viewModelNameState = null;
                if (viewModel != null) viewModelNameState = viewModel.getNameState();
                updateRegistration(4, viewModelNameState);
                viewModelNameStateGet = null;
                if (viewModelNameState != null) viewModelNameStateGet = viewModelNameState.get();
            } else {
                viewModelNameStateGet = null;
            }
            // 484 = 4 + 32 + 64 + 128 + 256: the button's enabled state depends on
            // getSendEnabled(), getProgressVisible() and getLoadingProgress(), so a change to any
            // of them recomputes it. The getSendEnabled() result is recorded as 16384 when true
            // and 8192 when false.
            if ((dirtyFlags & 484L) != 0L) {
                ObservableBoolean viewModelLoadingFlag = null;
                if (viewModel != null) viewModelLoadingFlag = viewModel.getSendEnabled();
                updateRegistration(5, viewModelLoadingFlag);
                viewModelLoadingFlagGet = false;
                // A null flag reads as false, which keeps the button disabled.
                if (viewModelLoadingFlag != null) viewModelLoadingFlagGet = viewModelLoadingFlag.get();
                if ((dirtyFlags & 484L) != 0L) {
                    if (viewModelLoadingFlagGet) dirtyFlags |= 16384L;
                    else dirtyFlags |= 8192L;
                }
            } else {
                viewModelLoadingFlagGet = false;
            }
            // 452 = 4 + 64 + 128 + 256 covers what the container's visibility depends on. A true
            // progress value records 4096 and a false one records 2048.
            if ((dirtyFlags & 452L) != 0L) {
                viewModelProgressFlag = null;
                if (viewModel != null) viewModelProgressFlag = viewModel.getProgressVisible();
                updateRegistration(6, viewModelProgressFlag);
                viewModelProgressFlagGet = false;
                if (viewModelProgressFlag != null) viewModelProgressFlagGet = viewModelProgressFlag.get();
                if ((dirtyFlags & 452L) != 0L) {
                    if (viewModelProgressFlagGet) dirtyFlags |= 4096L;
                    else dirtyFlags |= 2048L;
                }
            } else {
                viewModelProgressFlag = null;
                viewModelProgressFlagGet = false;
            }
        } else {
            viewModelPhoneStateGet = null;
            viewModelMessageStateGet = null;
            viewModelEmailStateGet = null;
            viewModelNameStateGet = null;
            viewModelLoadingFlagGet = false;
            viewModelProgressFlag = null;
            viewModelProgressFlagGet = false;
        }
        boolean viewModelSendEnabledFlagGet;
        // Sending is possible only when getSendEnabled() was true. If only bit 32 changed, the 452
        // block above was skipped, so this is where getProgressVisible() is read and registered in
        // slot 6. The button then also needs the progress value to be false.
        if ((dirtyFlags & 16384L) != 0L) {
            if (viewModel != null) viewModelProgressFlag = viewModel.getProgressVisible();
            updateRegistration(6, viewModelProgressFlag);
            if (viewModelProgressFlag != null) viewModelProgressFlagGet = viewModelProgressFlag.get();
            if ((dirtyFlags & 452L) != 0L) {
                if (viewModelProgressFlagGet) dirtyFlags |= 4096L;
                else dirtyFlags |= 2048L;
            }
            viewModelSendEnabledFlagGet = !viewModelProgressFlagGet;
        } else {
            viewModelSendEnabledFlagGet = false;
        }
        // Forces false when getSendEnabled() is false and records the outcome as 1024 (may send)
        // or 512 (may not).
        if ((dirtyFlags & 484L) != 0L) {
            if (!viewModelLoadingFlagGet) viewModelSendEnabledFlagGet = false;
            if ((dirtyFlags & 484L) != 0L) {
                if (viewModelSendEnabledFlagGet) dirtyFlags |= 1024L;
                else dirtyFlags |= 512L;
            }
        } else {
            viewModelSendEnabledFlagGet = false;
        }
        boolean actionButtonEnabled;
        boolean viewContainerVisible;
        // The loading integer is read only when 1024 or 2048 was recorded, that is, when the
        // button might be enabled or the progress value is false. Otherwise slot 2 is not
        // re-registered in this pass.
        if ((dirtyFlags & 3072L) != 0L) {
            ObservableInt viewModelLoadingState = null;
            if (viewModel != null) viewModelLoadingState = viewModel.getLoadingProgress();
            updateRegistration(2, viewModelLoadingState);
            int viewModelLoadingStateGet = 0;
            // A missing loading value counts as 0.
            if (viewModelLoadingState != null) viewModelLoadingStateGet = viewModelLoadingState.get();
            // Example: getSendEnabled() true, getProgressVisible() false and getLoadingProgress()
            // 0 give 16384, then 1024 and 2048, so the button is enabled and the container hidden.
            // A loading value of 3 instead disables the button and shows the container.
            actionButtonEnabled = (dirtyFlags & 1024L) != 0L && viewModelLoadingStateGet == 0;
            viewContainerVisible = (dirtyFlags & 2048L) != 0L && viewModelLoadingStateGet != 0;
        } else {
            viewContainerVisible = false;
            actionButtonEnabled = false;
        }
        // Net rule: the button is enabled only when getSendEnabled() is true, getProgressVisible()
        // is false and the loading value is 0.
        if ((dirtyFlags & 484L) == 0L || !viewModelSendEnabledFlagGet) actionButtonEnabled = false;
        // The container is shown when the progress value is true, or when it is false and the
        // loading value is non-zero.
        if ((dirtyFlags & 452L) != 0L) {
            if (viewModelProgressFlagGet) viewContainerVisible = true;
        } else {
            viewContainerVisible = false;
        }
        if ((dirtyFlags & 400L) != 0L) TextViewBindingAdapter.setText(this.nameText, viewModelNameStateGet);
        // Listeners and text watchers are installed only on a full rebind, since bit 256 is set
        // only by invalidateAll.
        if ((dirtyFlags & 256L) != 0L) {
            TextViewBindingAdapter.setTextWatcher(this.nameText, null, null, null, this.titleWatcher);
            TextViewBindingAdapter.setTextWatcher(this.phoneText, null, null, null, this.phoneWatcher);
            // emailText's click goes to callback 1, which opens the subject picker. actionButton's
            // click goes to callback 2, which sends the message.
            this.emailText.setOnClickListener(this.sendClickListener);
            TextViewBindingAdapter.setTextWatcher(this.messageEdit, null, null, null, this.messageWatcher);
            this.actionButton.setOnClickListener(this.emailClickListener);
        }
        if ((dirtyFlags & 385L) != 0L) TextViewBindingAdapter.setText(this.phoneText, viewModelPhoneStateGet);
        if ((dirtyFlags & 392L) != 0L) TextViewBindingAdapter.setText(this.emailText, viewModelEmailStateGet);
        if ((dirtyFlags & 386L) != 0L) TextViewBindingAdapter.setText(this.messageEdit, viewModelMessageStateGet);
        // Written only when its inputs changed, so an unrelated text change leaves visibility
        // untouched.
        if ((dirtyFlags & 452L) != 0L) ViewBindingsKt.setVisibleOrGone(this.viewContainer, viewContainerVisible);
        // 384 = 128 + 256: the container receives the view model itself only when it is replaced
        // or on a full rebind.
        if ((dirtyFlags & 384L) != 0L) this.viewContainer.setViewModel(viewModel);
        if ((dirtyFlags & 484L) != 0L) this.actionButton.setEnabled(actionButtonEnabled);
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
            // Overwrites rather than ORs, which is enough because 256 is part of every mask in
            // executeBindings.
            this.mDirtyFlags = 256L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Each case is a registration slot. The handlers react only to BR._all, which
        // Observable fields send on a value change, and set bits 1, 2, 4, 8, 16, 32 and 64 for
        // slots 0 to 6.
        switch (localFieldId) {
            case 0:
                return onChangePhoneState((ObservableField) object, fieldId);
            case 1:
                return onChangeMessageState((ObservableField) object, fieldId);
            case 2:
                return onChangeLoadingState((ObservableInt) object, fieldId);
            case 3:
                return onChangeEmailState((ObservableField) object, fieldId);
            case 4:
                return onChangeNameState((ObservableField) object, fieldId);
            case 5:
                return onChangeLoadingFlag((ObservableBoolean) object, fieldId);
            case 6:
                return onChangeProgressFlag((ObservableBoolean) object, fieldId);
        }
        return false;
    }

    private boolean onChangePhoneState(ObservableField<String> PhoneState$androidx$databinding$ObservableField, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                this.mDirtyFlags |= 1L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeMessageState(ObservableField<String> MessageState$androidx$databinding$ObservableField, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                this.mDirtyFlags |= 2L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeLoadingState(ObservableInt LoadingState$androidx$databinding$ObservableInt, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                this.mDirtyFlags |= 4L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeEmailState(ObservableField<String> EmailState$androidx$databinding$ObservableField, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                this.mDirtyFlags |= 8L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeNameState(ObservableField<String> NameState$androidx$databinding$ObservableField, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                this.mDirtyFlags |= 16L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeLoadingFlag(ObservableBoolean LoadingFlag$androidx$databinding$ObservableBoolean, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                this.mDirtyFlags |= 32L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeProgressFlag(ObservableBoolean ProgressFlag$androidx$databinding$ObservableBoolean, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                this.mDirtyFlags |= 64L;
            }
            return true;
        }
        return false;
    }

    @Override
    public final void onClick(int _internalCallbackNum,  View callbackArg_0) {
        switch (_internalCallbackNum) {
            case 1:
                _viewModelOpenSubjectPicker();
                break;
            case 2:
                _viewModelSendMessage();
                break;
        }
    }

    /**
     * Both click targets do nothing while no view model is set.
     */
    private void _viewModelOpenSubjectPicker() {
        ContactServiceViewModel viewModel = this.viewModel;
        if (viewModel != null) viewModel.openSubjectPicker();
    }

    private void _viewModelSendMessage() {
        ContactServiceViewModel viewModel = this.viewModel;
        if (viewModel != null) viewModel.sendSupportMessage();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Only BR.viewModel is accepted. Any other id returns false and leaves the binding
        // unchanged.
        if (BR.viewModel == variableId) {
            setViewModel((ContactServiceViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    /**
     * The view model itself is not observed. Bit 128 is in every field mask, so the next pass
     * re-reads and re-registers all seven observables from the new model.
     */
    public void setViewModel(ContactServiceViewModel viewModel) {
        this.viewModel = viewModel;
        synchronized (this) {
            this.mDirtyFlags |= 128L;
        }
        // Notifies listeners of this binding that the viewModel property changed, then schedules a
        // rebind.
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

}
