/*
 * Binds a ResetPasswordViewModel to a reset-password dialog: a recycler of password fields with
 * spacing decoration, one button enabled by the model's observable submit flag, and three click
 * targets. Bit 0x1 marks a submit flag change, 0x2 a new view model and 0x4 a full rebind.
 * executeBindings reads the flag on any bit, reads the field adapter and decoration again only on
 * 0x2 or 0x4, and sets the listeners only on 0x4. Clicks come back through ClickHandler objects to
 * onClick, which picks the action by handler id: id 2 submits, and ids 1 and 3 dismiss the dialog.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ViewDataBinding;

import app.adapters.ObservableListAdapter;
import app.adapters.SpacingItemDecoration;
import app.binding.adapters.ViewBindingsKt;
import callback.ClickHandler;

import com.bradefen.BR;
import com.bradefen.R;
import com.bradefen.ui.account.resetPassword.PasswordField;
import com.bradefen.ui.account.resetPassword.ResetPasswordViewModel;

public class ResetPasswordBinding3 extends AbstractResetPasswordBinding implements ClickHandler.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        // Slots 5 and 6 hold views found only by id; the constructor passes them to the
        // superclass.
        sViewsWithIds.put(R.id.message_text, 5);
        sViewsWithIds.put(R.id.reset_password_snackbar, 6);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout container;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener mCallback3;
    @Nullable
    private final android.view.View.OnClickListener mCallback1;
    @Nullable
    private final android.view.View.OnClickListener mCallback2;

    /**
     * Starts with every bit set; invalidateAll in the constructor replaces this with 0x4.
     */
    private long mDirtyFlags = -1L;

    public ResetPasswordBinding3(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Seven slots: 0 is the root container, 1 to 4 are views with binding expressions and 5
        // and 6 are the id-mapped views.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private ResetPasswordBinding3(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the count of observed local fields; only the submit flag uses it, as field 0.
        super(bindingComponent, root, 1
                , (com.google.android.material.button.MaterialButton) bindings[4]
                , (android.widget.ImageView) bindings[1]
                , (com.bradefen.ui.popupcontent.CustomSnackbar) bindings[6]
                , (com.bradefen.utils.recyclerutils.AutoReleaseRecyclerView) bindings[2]
                , (com.google.android.material.button.MaterialButton) bindings[3]
                , (android.widget.TextView) bindings[5]
                );
        this.primaryButton.setTag(null);
        this.iconView.setTag(null);
        this.container = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.container.setTag(null);
        this.itemList.setTag(null);
        this.secondaryButton.setTag(null);
        setRootTag(root);
        // listeners
        mCallback2 = new ClickHandler(this, 2);
        mCallback3 = new ClickHandler(this, 3);
        mCallback1 = new ClickHandler(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 falls inside all three masks, so the first pass sets listeners, the enabled
                // state and the list.
                mDirtyFlags = 0x4L;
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

    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (BR.viewModel == variableId) {
            setViewModel((ResetPasswordViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable ResetPasswordViewModel ViewModel) {
        // The view model is not observed; only its submit flag is, as field 0, registered during
        // executeBindings.
        this.viewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeFlag((androidx.databinding.ObservableBoolean) object, fieldId);
        }
        return false;
    }
    /**
     * Field 0 is the submit flag; for BR._all it sets 0x1 and returns true, and other ids return
     * false.
     */
    private boolean onChangeFlag(ObservableBoolean ViewModelSubmitEnabled, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Copies and clears the flags under the lock, so changes made during the update
            // trigger another pass.
            mDirtyFlags = 0;
        }
        androidx.databinding.ObservableBoolean modelSubmitEnabled = null;
        SpacingItemDecoration modelIcon2 = null;
        ObservableListAdapter<PasswordField> androidxDatabindingRecyclerviewAdaptersObservableListAdapterModelFields = null;
        boolean androidxDatabindingViewDataBindingUnboxViewModelSubmitEnabledGet = false;
        com.bradefen.ui.account.resetPassword.ResetPasswordViewModel model = viewModel;

        // For example, a flip of the submit flag sets 0x1: 0x1 & 0x7 reads the flag again, while
        // 0x1 & 0x6 = 0 leaves the list untouched.
        if ((dirtyFlags & 0x7L) != 0) {



                if (model != null) {
                    // read model.submitEnabled
                    modelSubmitEnabled = model.getSubmitEnabled();
                }
            // Registered even when null, which drops the observer on the old flag object.
            updateRegistration(0, modelSubmitEnabled);
                // A null model or flag leaves false, so the button it drives is disabled.
                if(modelSubmitEnabled != null) {
                    // read viewModel.submitEnabled.get()
                    androidxDatabindingViewDataBindingUnboxViewModelSubmitEnabledGet = modelSubmitEnabled.get();
                }
            // 0x6 leaves out 0x1, so a submit flag change does not read the adapter or decoration
            // again.
            if ((dirtyFlags & 0x6L) != 0) {
                if (model != null) {
                    // read model.icon2
                    modelIcon2 = model.getIcon2();
                    // read model.fields
                    androidxDatabindingRecyclerviewAdaptersObservableListAdapterModelFields = model.getFields();
                }
            }
        }
        // primaryButton gets handler 3 and iconView handler 1, both of which dismiss;
        // secondaryButton gets handler 2, which submits.
        if ((dirtyFlags & 0x4L) != 0) {

            this.primaryButton.setOnClickListener(mCallback3);
            this.iconView.setOnClickListener(mCallback1);
            this.secondaryButton.setOnClickListener(mCallback2);
        }
        if ((dirtyFlags & 0x7L) != 0) {

            // The submit handler is on this button, so a false flag stops submit taps, since a
            // disabled view does not deliver clicks.
            this.secondaryButton.setEnabled(androidxDatabindingViewDataBindingUnboxViewModelSubmitEnabledGet);
        }
        if ((dirtyFlags & 0x6L) != 0) {

            // With a null model, both the adapter and the decoration are set to null.
            this.itemList.setAdapter(androidxDatabindingRecyclerviewAdaptersObservableListAdapterModelFields);
            ViewBindingsKt.setItemDecoration(this.itemList, modelIcon2);
        }
    }
    // Listener Stub Implementations
    @Override
    public final void onClick(int sourceId , android.view.View callbackArg_0) {
        // Any id other than 1, 2 or 3 matches no case and does nothing.
        switch(sourceId) {
            case 2: {
                // localize variables for thread safety
                ResetPasswordViewModel viewModel = this.viewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;

                // In every case a tap with no view model set does nothing.
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {
                    // viewModel.submit()
                    viewModel.submit();
                }
                break;
            }
            // Cases 3 and 1 do the same thing, so the primary button and the icon both close the
            // dialog.
            case 3: {
                // localize variables for thread safety
                ResetPasswordViewModel viewModel = this.viewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;

                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {
                    // viewModel.dismissDialog()
                    viewModel.dismissDialog();
                }
                break;
            }
            case 1: {
                // localize variables for thread safety
                ResetPasswordViewModel viewModel = this.viewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;

                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {
                    // viewModel.dismissDialog()
                    viewModel.dismissDialog();
                }
                break;
            }
        }
    }

}
