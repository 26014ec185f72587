/*
 * Two-way binds a password form to a PasswordField view model: the hint fills the title view,
 * passwordText is shown in and written back from the edit text, errorState drives a check-mark end
 * icon on the input layout, and errorMessage sets its error text. The three observables are
 * registered as local fields 0, 1 and 2 and the view model as field 3, and their changes set dirty
 * bits 0x1, 0x2, 0x4 and 0x8. executeBindings updates only views whose masks share a set bit;
 * since 0x8 sits in every mask but the text-watcher one, swapping the model re-reads and
 * re-registers all three observables.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import androidx.databinding.InverseBindingListener;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;

import androidx.databinding.adapters.TextViewBindingAdapter;
import app.binding.adapters.ViewBindingsKt;
import com.bradefen.BR;
import com.bradefen.ui.account.resetPassword.PasswordField;

public class ResetPasswordBinding2 extends ResetPasswordBinding {

    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    private final ConstraintLayout rootLayout;
    private final TextInputEditText passwordEditText;
    /**
     * Reverse direction: each edit reads the edit text's string and stores it in passwordText,
     * skipped when the model or the field is null. That store sets bit 0x1, which rebinds the same
     * text into the view.
     */
    private InverseBindingListener passwordListener = new InverseBindingListener() {
        @Override
        public void onChange() {
            String textString = TextViewBindingAdapter.getTextString(passwordEditText);
            PasswordField vm = viewModel;
            if (vm != null) {
                ObservableField<String> mtxtS = vm.getPasswordText();
                if (mtxtS != null) mtxtS.set(textString);
            }
        }
    };
    /**
     * Starts with every bit set; the constructor's invalidateAll then replaces it with 0x10.
     */
    private long mDirtyFlags = -1L;

    public ResetPasswordBinding2(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // 4 slots: 0 root layout, 1 title view, 2 input layout, 3 password edit text.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }

    private ResetPasswordBinding2(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] objects) {
        // Local field count 4 matches the observed ids 0 to 3 dispatched in onFieldChange.
        super(bindingComponent, root, 4
                , (TextView) objects[1]
                , (TextInputLayout) objects[2]
        );
        this.titleView.setTag(null);
        this.rootLayout = (ConstraintLayout) objects[0];
        this.rootLayout.setTag(null);
        this.passwordEditText = (TextInputEditText) objects[3];
        this.passwordEditText.setTag(null);
        this.inputLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }

        java.lang.String inputhintV = null;
        java.lang.String passwordTextPass = null;
        boolean errorStateErr = false;
        ObservableField<String> owners = null;
        ObservableBoolean owners1 = null;
        PasswordField viewModelse = this.viewModel;
        java.lang.String errorMessageErrorM = null;
        ObservableField<String> owners2 = null;

        // 0x1f means any of the five bits is pending; each inner block then checks its own
        // narrower mask.
        if ((dirtyFlags & 0x1fL) != 0) {

            // hint comes from a plain getter, not an observable, so it refreshes only on a model
            // swap (0x8) or a full invalidation (0x10).
            if ((dirtyFlags & 0x18L) != 0) {


                if (viewModelse != null) {
                    // read viewModel.hint
                    inputhintV = viewModelse.getHint();
                }
            }
            if ((dirtyFlags & 0x19L) != 0) {

                    if (viewModelse != null) {
                        // read viewModel.passwordText
                        owners2 = viewModelse.getPasswordText();
                    }
                    // Registering even a null field replaces whatever was observed in slot 0, so a
                    // previous model's passwordText stops triggering rebinds.
                    updateRegistration(0, owners2);


                if (owners2 != null) {
                    // read viewModel.passwordText.get()
                    passwordTextPass = owners2.get();
                }
            }
            if ((dirtyFlags & 0x1aL) != 0) {

                    if (viewModelse != null) {
                        // read viewModel.errorState
                        owners1 = viewModelse.getErrorState();
                    }
                    updateRegistration(1, owners1);


                // A null errorState leaves the flag false, so the check-mark call receives false.
                if (owners1 != null) {
                    // read viewModel.errorState.get()
                    errorStateErr = owners1.get();
                }
            }
            if ((dirtyFlags & 0x1cL) != 0) {

                    if (viewModelse != null) {
                        // read viewModel.errorMessage
                        owners = viewModelse.getErrorMessage();
                    }
                    updateRegistration(2, owners);


                if (owners != null) {
                    // read viewModel.errorMessage.get()
                    errorMessageErrorM = owners.get();
                }
            }
        }
        if ((dirtyFlags & 0x18L) != 0) {

            TextViewBindingAdapter.setText(this.titleView, inputhintV);
        }
        if ((dirtyFlags & 0x19L) != 0) {

            TextViewBindingAdapter.setText(this.passwordEditText, passwordTextPass);
        }
        // Bit 0x10 comes only from invalidateAll or the initial all-ones value, so the watcher is
        // installed once per full rebind, not on every text change.
        if ((dirtyFlags & 0x10L) != 0) {

            TextViewBindingAdapter.setTextWatcher(this.passwordEditText, null, null, null, passwordListener);
        }
        if ((dirtyFlags & 0x1aL) != 0) {

            ViewBindingsKt.setCheckMarkEndIcon(this.inputLayout, errorStateErr);
        }
        if ((dirtyFlags & 0x1cL) != 0) {

            ViewBindingsKt.setErrorText(this.inputLayout, errorMessageErrorM);
        }
    }
    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigning rather than OR-ing is enough because 0x10 is part of every mask
                // checked in executeBindings.
                mDirtyFlags = 0x10L;
        }
        requestRebind();
    }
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
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Dispatches by the local field id given to updateRegistration: 0 passwordText, 1
        // errorState, 2 errorMessage, 3 the model.
        switch (localFieldId) {
            case 0 :
                return onChangePasswordText((ObservableField<String>) object, fieldId);
            case 1 :
                return onChangeErrorState((ObservableBoolean) object, fieldId);
            case 2 :
                return onChangeErrorMessage((ObservableField<String>) object, fieldId);
            case 3 :
                return onChangeViewModel((PasswordField) object, fieldId);
        }
        return false;
    }
    private boolean onChangePasswordText(ObservableField<String> PasswordTe, int fieldId) {
        // Only a whole-object change (BR._all) marks the field dirty; other property ids return
        // false, and the three handlers below follow the same rule with their own bit.
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeErrorState(ObservableBoolean ErrorStateEr, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeErrorMessage(ObservableField<String> ErrorMessag, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModel(PasswordField ViewModel, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    @Override
    public boolean setVariable(int variableId, Object variable) {
        switch(variableId) {
            case 9 : {
                setViewModel((PasswordField) variable);
                return true;
            }
        }
        return false;
    }

    public void setViewModel(@Nullable PasswordField ViewModel) {
        // Registers the new model as field 3 before storing it, then sets 0x8 so every
        // model-dependent block runs on the next pass.
        updateRegistration(3, ViewModel);
        this.viewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }
    /* flag mapping
        flag 0 (0x1L): viewModel.passwordText
        flag 1 (0x2L): viewModel.errorState
        flag 2 (0x4L): viewModel.errorMessage
        flag 3 (0x8L): viewModel
        flag 4 (0x10L): null
    flag mapping end*/
}
