/*
 * Binds a NewPasswordViewModel to a password form: a recycler showing the view model's field
 * group, submit and cancel buttons, a progress bar and an image in a frame. Two observables are
 * registered, loading in slot 0 and isValid in slot 1, and each maps to its own dirty bit. The
 * view model has bit 0x4 and a full invalidate has bit 0x8. executeBindings reads only the values
 * whose bits are set and writes the matching views. It attaches the two click handlers only on a
 * full invalidate, and onClick routes the handlers' ids to view model calls.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bradefen.BR;
import com.bradefen.R;

public class NewPasswordBinding3 extends NewPasswordBinding implements callback.ClickHandler.ClickListener {

    @Nullable
    private static final IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        // These two id-only views land at indexes 6 and 7 of the eight-slot array that mapBindings
        // fills.
        sViewsWithIds.put(R.id.titleText, 6);
        sViewsWithIds.put(R.id.descriptionText, 7);
    }
    // views
    @NonNull
    private final android.widget.FrameLayout frameContainer;
    @NonNull
    private final android.widget.ImageView imageView;
    @NonNull
    private final android.widget.ProgressBar progressBar;
    // listeners
    private final android.view.View.OnClickListener mCallback1;
    private final android.view.View.OnClickListener mCallback2;

    public NewPasswordBinding3(@NonNull androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private NewPasswordBinding3(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Two local fields are declared, for the loading and isValid observables registered in
        // executeBindings.
        super(bindingComponent, root, 2
            , (com.google.android.material.button.MaterialButton) bindings[3]
            , null
            , (com.bradefen.utils.recyclerutils.AutoReleaseRecyclerView) bindings[2]
            , (android.widget.TextView) bindings[7]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[6]
            , (com.google.android.material.button.MaterialButton) bindings[4]
            );
        this.submitButton.setTag(null);
        this.frameContainer = (android.widget.FrameLayout) bindings[0];
        this.frameContainer.setTag(null);
        this.imageView = (android.widget.ImageView) bindings[1];
        this.imageView.setTag(null);
        this.progressBar = (android.widget.ProgressBar) bindings[5];
        this.progressBar.setTag(null);
        this.recyclerView.setTag(null);
        this.cancelButton.setTag(null);
        setRootTag(root);
        // listeners
        mCallback1 = new callback.ClickHandler(this, 1);
        mCallback2 = new callback.ClickHandler(this, 2);
        // Both handlers exist before this call. Each is built with this binding and its own id, 1
        // or 2, which onClick switches on, and they are attached in the pass this requests.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x8L;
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
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // BR.viewModel is the only variable id this layout accepts. Any other id returns false and the value
        // is dropped.
        if (BR.viewModel == variableId) {
            setViewModel((com.bradefen.ui.login.passwordReset.NewPasswordViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable com.bradefen.ui.login.passwordReset.NewPasswordViewModel ViewModel) {
        this.viewModel = ViewModel;
        synchronized(this) {
            // Bit 0x4 is in every mask that reads from the view model (0xc, 0xd, 0xe), so a new
            // view model refreshes the adapter, the progress bar and the button state.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelProgress((androidx.databinding.ObservableInt) object, fieldId);
            case 1 :
                return onChangeViewModelEnabled((androidx.databinding.ObservableBoolean) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelProgress(androidx.databinding.ObservableInt ViewModelProgress, int fieldId) {
        // Only BR._all marks loading dirty. Any other id returns false and schedules no rebind.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelEnabled(androidx.databinding.ObservableBoolean ViewModelEnabled, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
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
            // Bits are copied and cleared under the lock, so a notification that arrives while the
            // views are being written sets new bits for a later pass.
            mDirtyFlags = 0;
        }
        int viewModelProgressGetValue = 0;
        com.bradefen.ui.login.passwordReset.NewPasswordViewModel viewModel = this.viewModel;
        boolean viewModelEnabledGetValue = false;
        androidx.databinding.ObservableInt viewModelProgress = null;
        androidx.databinding.ObservableBoolean viewModelEnabled = null;
        app.adapters.ObservableListAdapter viewModelFieldGroup = null;

        if ((dirtyFlags & 0xfL) != 0) {

            // Mask 0xc means the view model changed or a full invalidate happened; the field group
            // adapter itself is not observed.
            if ((dirtyFlags & 0xcL) != 0) {
                if (viewModel != null) {
                    // read viewModel.adapter
                    viewModelFieldGroup = viewModel.getFieldGroup();
                }
            }
            if ((dirtyFlags & 0xdL) != 0) {
                if (viewModel != null) {
                    // read viewModel.loading
                    viewModelProgress = viewModel.getLoading();
                }
                // Each pass that reads loading moves slot 0 to the current observable, or clears
                // it when the view model or its loading field is null.
                updateRegistration(0, viewModelProgress);

                if (viewModelProgress != null) {
                    // read viewModel.loading.get()
                    viewModelProgressGetValue = viewModelProgress.get();
                }
            }
            if ((dirtyFlags & 0xeL) != 0) {
                if (viewModel != null) {
                    // read viewModel.isValid
                    viewModelEnabled = viewModel.isValid();
                }
                // Slot 1 follows the same pattern for isValid; a null view model leaves the value
                // false.
                updateRegistration(1, viewModelEnabled);

                if (viewModelEnabled != null) {
                    // read viewModel.isValid.get()
                    viewModelEnabledGetValue = viewModelEnabled.get();
                }
            }
        }
        if ((dirtyFlags & 0x8L) != 0) {

            this.submitButton.setOnClickListener(mCallback1);
            this.cancelButton.setOnClickListener(mCallback2);
            // The content description is cleared only on a build SDK level of 4 or above, and only
            // under the full-invalidate bit.
            if(getBuildSdkInt() >= 4) {
                this.imageView.setContentDescription(null);
            }
        }
        if ((dirtyFlags & 0xdL) != 0) {

            // Worked case: loading set to 2 notifies slot 0, bit 0x1 is set, and the 0xd block
            // reads 2 and passes it here. With no view model the value passed is 0.
            app.binding.adapters.ViewBindingsKt.setVisibleIfPositive(this.progressBar, viewModelProgressGetValue);
        }
        if ((dirtyFlags & 0xcL) != 0) {

            this.recyclerView.setAdapter(viewModelFieldGroup);
        }
        if ((dirtyFlags & 0xeL) != 0) {

            // cancelButton is enabled from isValid; the value is false until a view model whose
            // isValid holds true is bound.
            this.cancelButton.setEnabled(viewModelEnabledGetValue);
        }
    }
    // callback impls
    @Override
    public final void onClick(int sourceId , android.view.View callbackArg_0) {
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;
        // viewModel
        com.bradefen.ui.login.passwordReset.NewPasswordViewModel viewModel = this.viewModel;

        // Id 1 calls hideLoading and id 2 calls submit; a null view model or any other id does
        // nothing.
        switch(sourceId) {
            case 1: {
                // viewModel.hideLoading()
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {

                    viewModel.hideLoading();
                }
                break;
            }
            case 2: {
                // viewModel.submit()
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {

                    viewModel.submit();
                }
                break;
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.loading
        flag 1 (0x2L): viewModel.isValid
        flag 2 (0x4L): viewModel
        flag 3 (0x8L): invalidateAll
    flag mapping end*/
}
