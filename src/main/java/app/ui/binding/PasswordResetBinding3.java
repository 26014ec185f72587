/*
 * Binds the password reset view model to its views in both directions. The email and loading
 * fields and the view model itself are observed, and text typed into passwordField is written back
 * through an inverse listener. setViewModel() and the onChange methods set dirty bits, and
 * executeBindings() reads only the values whose masks match. Clicks on submitButton and
 * cancelButton reach onClick() through ClickHandler ids 1 and 2.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.bradefen.BR;
import com.bradefen.R;

import app.binding.adapters.ViewBindingsKt;
import callback.ClickHandler;
import androidx.databinding.adapters.TextViewBindingAdapter;

/**
 * Registration ids are 0 for the email field, 1 for the loading count and 2 for the view model,
 * matching the switch in onFieldChange().
 */
public class PasswordResetBinding3 extends PasswordResetBinding  implements ClickHandler.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts includedLayouts;
    @Nullable
    private static final SparseIntArray viewIdsMap;
    static {
        includedLayouts = null;
        viewIdsMap = new SparseIntArray();
        // Views found by id rather than by binding tag land in slots 6 to 9, and all four are
        // handed only to the superclass.
        viewIdsMap.put(R.id.img_brand, 6);
        viewIdsMap.put(R.id.other_bt_view_container, 7);
        viewIdsMap.put(R.id.other_bt_views, 8);
        viewIdsMap.put(R.id.manufacturer_text_input, 9);
    }
    // views
    @NonNull
    private final android.widget.FrameLayout rootLayout4;
    @NonNull
    private final android.widget.ProgressBar loadingBar;
    @NonNull
    private final android.widget.ImageView logoImage;
    @NonNull
    private final com.google.android.material.textfield.TextInputEditText passwordField;
    // Inverse Binding Event Handlers
    private androidx.databinding.InverseBindingListener passwordTextWatcher = new androidx.databinding.InverseBindingListener() {
        // Runs after the user edits passwordField. Setting the email field notifies
        // onChangePassword(), and the next pass writes the same text back, which
        // TextViewBindingAdapter.setText() skips when the content is unchanged.
        @Override
        public void onChange() {
            // Writes the edited text back into viewModel.email
            java.lang.String callbackArg = TextViewBindingAdapter.getTextString(passwordField);
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            // viewModel
            com.bradefen.ui.login.passwordReset.PasswordResetViewModel viewModel = PasswordResetBinding3.this.viewModel;


            viewModelJavaLangObjectNull = (viewModel) != (null);
            // With no view model, or a null email field, the edited text stays only in the view.
            if (viewModelJavaLangObjectNull) {
                // viewModel.getEmail()
                androidx.databinding.ObservableField<java.lang.String> viewModelEmail = viewModel.getEmail();
                if (viewModelEmail != null) {
                    viewModelEmail.set(callbackArg);
                }
            }
        }
    };
    // callbacks
    private final android.view.View.OnClickListener backClickCallback;
    private final android.view.View.OnClickListener resetClickCallback;
    // dirty flags: 0x1 email, 0x2 loading, 0x4 view model, 0x8 isValid, 0x10 initial bind
    private  long mDirtyFlags = -1L;

    public PasswordResetBinding3(@NonNull androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Ten slots, 0 to 9, are mapped, and slot 0 is cast to the root FrameLayout.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 10, includedLayouts, viewIdsMap));
    }
    private PasswordResetBinding3(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The fifth argument is null, so that superclass view field is null in this binding.
        super(bindingComponent, root, 3, (com.google.android.material.button.MaterialButton) bindings[3]
            , (com.google.android.material.textfield.TextInputLayout) bindings[9]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[8]
            , null
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[6]
            , (com.google.android.material.button.MaterialButton) bindings[4]
            );
        this.submitButton.setTag(null);
        this.rootLayout4 = (android.widget.FrameLayout) bindings[0];
        this.rootLayout4.setTag(null);
        this.loadingBar = (android.widget.ProgressBar) bindings[5];
        this.loadingBar.setTag(null);
        this.logoImage = (android.widget.ImageView) bindings[1];
        this.logoImage.setTag(null);
        this.passwordField = (com.google.android.material.textfield.TextInputEditText) bindings[2];
        this.passwordField.setTag(null);
        this.cancelButton.setTag(null);
        setRootTag(root);
        // callbacks
        this.backClickCallback = new ClickHandler(this, 1);
        this.resetClickCallback = new ClickHandler(this, 2);
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        // Returns true while any bit is set; the initial 0x10 stays set until the first
        // executeBindings() pass clears it.
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Only the initial-bind bit 0x10 (16) is set, which is part of every mask in executeBindings().
            mDirtyFlags = 16L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            // Only BR.viewModel is accepted. Other ids return false, and a wrong type fails the
            // cast.
            if (BR.viewModel == variableId) {
                setViewModel((com.bradefen.ui.login.passwordReset.PasswordResetViewModel) variable);
            }
            else {
                variableSet = false;
            }
        return variableSet;
    }

    public void setViewModel(@Nullable com.bradefen.ui.login.passwordReset.PasswordResetViewModel ViewModel) {
        // The view model itself is registered, as id 2, so its own change notifications reach
        // onChangeViewModel(). Passing null drops that registration.
        updateRegistration(2, ViewModel);
        this.viewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangePassword((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeLoading((androidx.databinding.ObservableInt) object, fieldId);
            case 2 :
                return onChangeViewModel((com.bradefen.ui.login.passwordReset.PasswordResetViewModel) object, fieldId);
        }
        return false;
    }
    private boolean onChangePassword(androidx.databinding.ObservableField<java.lang.String> PasswordResetViewModelEmail, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    // 0x9 adds 0x8, so every email change also recomputes cancelButton's enabled
                    // state from isValid(), which is not observed itself.
                    mDirtyFlags |= 0x9L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeLoading(androidx.databinding.ObservableInt PasswordResetViewModelLoading, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    // 0xa pairs the loading count with 0x8. Example: a new count sets 0x2 and 0x8,
                    // matching masks 0x16 and 0x1c, so the loading bar and cancelButton update but
                    // the text is not rewritten.
                    mDirtyFlags |= 0xaL;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModel(com.bradefen.ui.login.passwordReset.PasswordResetViewModel PasswordResetViewModel, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    // 0x4 is in all three field masks, 0x15, 0x16 and 0x1c, so email, loading and
                    // isValid() are all re-read.
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        else if (fieldId == 6) {
            // A notification with field id 6 sets only 0x8, so the pass re-reads isValid() alone.
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Taking and clearing the bits under one lock means a change during the pass sets
            // fresh bits for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String ViewModelEmailGet = null;
        int ViewModelLoadingGet = 0;
        com.bradefen.ui.login.passwordReset.PasswordResetViewModel viewModel = this.viewModel;
        androidx.databinding.ObservableInt ViewModelLoading = null;
        androidx.databinding.ObservableField<java.lang.String> ViewModelEmail = null;
        boolean viewModelIsValid = false;

            // 0x1f covers every bit. Each inner mask joins one value's bit with 0x4 and 0x10, so a
            // new view model or the first pass re-reads that value.
            if ((dirtyFlags & 0x1fL) != 0) {

                if ((dirtyFlags & 0x15L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.email
                        ViewModelEmail = viewModel.getEmail();
                    }
                    // Re-registering on each read follows the email field of the current view
                    // model; a null view model passes null and drops the old listener.
                    updateRegistration(0, ViewModelEmail);


                    if (ViewModelEmail != null) {
                        // read viewModel.email.get()
                        ViewModelEmailGet = ViewModelEmail.get();
                    }
                }
                if ((dirtyFlags & 0x16L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.loading
                        ViewModelLoading = viewModel.getLoading();
                    }
                    updateRegistration(1, ViewModelLoading);


                    if (ViewModelLoading != null) {
                        // read viewModel.loading.get()
                        ViewModelLoadingGet = ViewModelLoading.get();
                    }
                }
                // isValid() is a plain call with no registration. It is refreshed only through
                // 0x8, which email, loading and field-6 changes set.
                if ((dirtyFlags & 0x1cL) != 0) {

                    if(viewModel != null) {
                        // read viewModel.isValid
                        viewModelIsValid = viewModel.isValid();
                    }
                }
            }
            // The initial pass wires both click listeners and a text watcher whose only non-null
            // argument is the inverse listener. Later passes never reset them.
            if ((dirtyFlags & 0x10L) != 0) {

                this.submitButton.setOnClickListener(this.backClickCallback);
                TextViewBindingAdapter.setTextWatcher(this.passwordField, null, null, null, passwordTextWatcher);
                this.cancelButton.setOnClickListener(this.resetClickCallback);
                // setContentDescription() exists from API level 4, so this check skips it on older
                // platforms.
                if(ViewDataBinding.getBuildSdkInt() >= 4) {
                    this.logoImage.setContentDescription(null);
                }
            }
            // A null view model or a null email field leaves ViewModelEmailGet null, and null is
            // passed as is to setText().
            if ((dirtyFlags & 0x15L) != 0) {

                    // read viewModel.email.get()
                    TextViewBindingAdapter.setText(this.passwordField, ViewModelEmailGet);
            }
            if ((dirtyFlags & 0x16L) != 0) {

                // ViewModelLoadingGet is 0 when the view model or its loading field is null.
                ViewBindingsKt.setVisibleIfPositive(this.loadingBar, ViewModelLoadingGet);
            }
            if ((dirtyFlags & 0x1cL) != 0) {

                // isValid() gates cancelButton, the button whose click id 2 leads to submit().
                this.cancelButton.setEnabled(viewModelIsValid);
            }
    }

    @Override
    public final void onClick(int sourceId , View callbackArg) {
        // Dispatches by ClickHandler id, reads the view model field at click time and ignores the
        // click when that field is null.
        switch(sourceId) {
            case 1 : {
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;
                // viewModel
                com.bradefen.ui.login.passwordReset.PasswordResetViewModel viewModel = this.viewModel;
                // viewModel.hideLoading()



                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {
                    viewModel.hideLoading();
                }
                break;
            }

            case 2: {
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;
                // viewModel
                com.bradefen.ui.login.passwordReset.PasswordResetViewModel viewModel = this.viewModel;
                // viewModel.submit()



                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {
                    viewModel.submit();
                }
                break;
            }

        }
    }
}
