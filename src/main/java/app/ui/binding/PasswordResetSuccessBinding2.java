/*
 * Binds the password-reset success screen to a PasswordResetSuccessViewModel: the title and
 * message texts come from the view model's title and description ObservableFields, and the action
 * button calls goBack(). The setter, invalidation and observable callbacks only mark bits in
 * mDirtyFlags and request a rebind. executeBindings then reads and re-registers just the
 * observables those bits cover and pushes their strings into the two text views.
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
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;

import callback.ClickHandler;
import com.google.android.material.button.MaterialButton;
import com.bradefen.BR;
import com.bradefen.ui.login.passwordReset.PasswordResetSuccessViewModel;

public class PasswordResetSuccessBinding2 extends PasswordResetSuccessBinding implements ClickHandler.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        // actionDivider is found by id as index 5 and handed to the superclass; mapBindings
        // collects 6 views, indices 0–5.
        sViewsWithIds.put(com.bradefen.R.id.actionDivider, 5);
    }
    // views
    @NonNull
    private final ConstraintLayout mboundView0;
    // listeners
    @Nullable
    private final View.OnClickListener mCallback6;
    /**
     * Bits: 0x1 is the title observable (slot 0), 0x2 the description observable (slot 1), 0x4 a
     * new view model and 0x8 a full invalidation. The constructor's invalidateAll leaves 0x8.
     */
    private long mDirtyFlags = -1L;

    public PasswordResetSuccessBinding2(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private PasswordResetSuccessBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 2 is the number of observer slots, matching slots 0 and 1 in onFieldChange.
        super(bindingComponent, root, 2
            , (ImageView) bindings[1]
            , (ConstraintLayout) bindings[5]
            , (MaterialButton) bindings[4]
            , (TextView) bindings[2]
            , (TextView) bindings[3]
            );
        this.icon.setTag(null);
        this.mboundView0 = (ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.actionButton.setTag(null);
        this.titleText.setTag(null);
        this.messageText.setTag(null);
        setRootTag(root);
        // listeners
        mCallback6 = new ClickHandler(this, 1);
        invalidateAll();
    }

    /**
     * Only the view model's observables are watched, not the view model itself; bit 0x4 makes both
     * text branches re-read them.
     */
    public void setViewModel(@Nullable PasswordResetSuccessViewModel ViewModel) {
        this.viewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet;
        // Only BR.viewModel is accepted. Other ids return false.
        if (BR.viewModel == variableId) {
            setViewModel((PasswordResetSuccessViewModel) variable);
            variableSet = true;
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    /**
     * @return is any variable set. <code>true</code> otherwise
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            return mDirtyFlags != 0;
        }
    }
    /**
     * Mark all the variables dirty to calculate binding again
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot 0 holds getTitle() and slot 1 holds getDescription(). Only BR._all notifications
        // mark them dirty, and ObservableField.set sends those.
        switch (localFieldId) {
            case 0: {
                return onChangeTitleObservable((ObservableField<String>) object, fieldId);
            }
            case 1: {
                return onChangeMessageObservable((ObservableField<String>) object, fieldId);
            }
        }
        return false;
    }
    private boolean onChangeTitleObservable(ObservableField<String> TitleObservable, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeMessageObservable(ObservableField<String> MessageObservable, int fieldId) {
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
            // Swapping the flags out under the lock lets changes made during this pass start
            // another pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        PasswordResetSuccessViewModel viewModel = this.viewModel;
        ObservableField<String> titleObservable = null;
        String titleObservableGet = null;
        ObservableField<String> messageObservable = null;
        String messageObservableGet = null;

        if ((dirtyFlags & 0xfL) != 0) {


            // 0xd = 0x8 | 0x4 | 0x1. For example, a new title value sets only 0x1, so this branch
            // runs and the description branch (0xe = 0x8 | 0x4 | 0x2) is skipped, leaving
            // messageText untouched.
            if ((dirtyFlags & 0xdL) != 0) {

                    if (viewModel != null) {
                        // read viewModel.getTitle()
                        titleObservable = viewModel.getTitle();
                    }
                    updateRegistration(0, titleObservable);


                    // A null view model or a null observable leaves the text null, and that null
                    // is still set on titleText.
                    if (titleObservable != null) {
                        // read viewModel.getTitle().get()
                        titleObservableGet = titleObservable.get();
                    }
            }
            if ((dirtyFlags & 0xeL) != 0) {

                    if (viewModel != null) {
                        // read viewModel.getDescription()
                        messageObservable = viewModel.getDescription();
                    }
                    updateRegistration(1, messageObservable);


                    if (messageObservable != null) {
                        // read viewModel.getDescription().get()
                        messageObservableGet = messageObservable.get();
                    }
            }
        }
        // This runs only on full invalidation: the click listener is attached once and the icon's
        // content description is cleared.
        if ((dirtyFlags & 0x8L) != 0) {
            if (getBuildSdkInt() >= 4) {
                this.icon.setContentDescription(null);
            }
            this.actionButton.setOnClickListener(mCallback6);
        }
        if ((dirtyFlags & 0xdL) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.titleText, titleObservableGet);
        }
        if ((dirtyFlags & 0xeL) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.messageText, messageObservableGet);
        }
    }
    // Listener Stub Implementations
    @Override
    public final void onClick(int sourceId, android.view.View callbackArg_0) {
        // localize variables for thread safety
        // viewModel
        PasswordResetSuccessViewModel viewModel = this.viewModel;
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;



        viewModelJavaLangObjectNull = (viewModel) != (null);
        // A click with no view model set is ignored.
        if (viewModelJavaLangObjectNull) {



            viewModel.goBack();
        }
    }
}
