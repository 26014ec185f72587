/*
 * Binds the login screen to its view model: an environment label, login and register buttons, a
 * progress indicator, the bottom padding of the content layout and an animated card. Unlike the
 * other screen, the view model itself is registered as observable slot 3, so a BR._all change from
 * it re-reads every value. Slots 0, 1, 2 and 4 watch individual observable fields. Changes set
 * bits in mDirtyFlags, executeBindings consumes them under the lock and updates only the matching
 * views, and four click handlers route back through onClick by source id.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.bradefen.BR;
import com.bradefen.R;

import callback.ClickHandler;

public class LoginBinding extends LoginViewBinding implements ClickHandler.ClickListener {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * The three id-only views fill slots 9 to 11 of the 12-entry array from mapBindings; slots 0
     * to 8 are tagged views cast in the constructor.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.placeholder, 9);
        sViewsWithIds.put(R.id.buildVersionLabel, 10);
        sViewsWithIds.put(R.id.buildVersionText, 11);
    }
    private final android.widget.ProgressBar mboundView6;
    /**
     * Each handler carries the source id that onClick switches on; all four are created once and
     * attached on a full invalidation.
     */
    private final android.view.View.OnClickListener mCallback4;
    private final android.view.View.OnClickListener mCallback2;
    private final android.view.View.OnClickListener mCallback3;
    private final android.view.View.OnClickListener mCallback1;

    @Override
    public final void onClick(int sourceId, android.view.View view) {
        // Source ids match the constructor's handlers: 1 sits on messageText, 2 on loginButton, 3
        // on registerButton and 4 on bannerImage. Each case reads loginViewModel at click time, so
        // a handler never holds an old view model, and an unknown id or a null view model does
        // nothing.
        switch(sourceId) {
            case 1: {
                com.bradefen.ui.login.LoginViewModel viewModel = loginViewModel;
                if (viewModel != null) {
                    viewModel.onForgotPasswordClicked();
                }
                break;
            }
            case 2: {
                com.bradefen.ui.login.LoginViewModel viewModel = loginViewModel;
                if (viewModel != null) {
                    viewModel.onRegisterClicked();
                }
                break;
            }
            case 3: {
                com.bradefen.ui.login.LoginViewModel viewModel = loginViewModel;
                if (viewModel != null) {
                    viewModel.onDemoLoginClicked();
                }
                break;
            }
            case 4: {
                com.bradefen.ui.login.LoginViewModel viewModel = loginViewModel;
                if (viewModel != null) {
                    viewModel.dismissNewLoginInformation();
                }
                break;
            }
        }
    }
    /**
     * Bits 0x1, 0x2, 0x4 and 0x10 match observable slots 0, 1, 2 and 4, 0x8 marks the view model
     * being set or changed, and 0x20 a full invalidation. Starting at -1 keeps bindings pending
     * until the constructor's invalidateAll.
     */
    private long mDirtyFlags = -1L;
    public LoginBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }
    private LoginBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings
    ) {
        // 5 is the number of observable slots, 0 to 4, each handled in onFieldChange.
        super(bindingComponent, root, 5
            , (android.widget.ImageView) bindings[1]
            , (android.widget.TextView) bindings[3]
            , (com.google.android.material.button.MaterialButton) bindings[4]
            , (com.google.android.material.button.MaterialButton) bindings[5]
            , (android.widget.ImageView) bindings[2]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (com.google.android.material.card.MaterialCardView) bindings[7]
            , (android.widget.ImageView) bindings[8]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[9]
            );
        this.logoImage.setTag(null);
        this.messageText.setTag(null);
        this.loginButton.setTag(null);
        this.registerButton.setTag(null);
        this.iconImage.setTag(null);
        this.contentLayout.setTag(null);
        this.mboundView6 = (android.widget.ProgressBar) bindings[6]
            ;
        this.mboundView6.setTag(null);
        this.cardView.setTag(null);
        this.bannerImage.setTag(null);
        setRootTag(root);
        mCallback4 = new ClickHandler(this, 4);
        mCallback2 = new ClickHandler(this, 2);
        mCallback3 = new ClickHandler(this, 3);
        mCallback1 = new ClickHandler(this, 1);
        // The first full bind is what attaches the four click listeners.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x20 on its own passes every mask in executeBindings.
                mDirtyFlags = 0x20L;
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
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        if (BR.viewModel == variableId) {
            setViewModel((com.bradefen.ui.login.LoginViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(com.bradefen.ui.login.LoginViewModel ViewModel) {
        // Registering the view model in slot 3 sends its BR._all notifications to
        // onChangeViewModel. A later call replaces that registration, and null drops it.
        updateRegistration(3, ViewModel);
        this.loginViewModel = ViewModel;
        synchronized(this) {
            // 0x8 re-reads every value, because every mask apart from the plain 0x20 includes it.
            // The click listeners are not re-attached; they read loginViewModel at click time.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot ids follow the updateRegistration calls, so each case casts to the type registered
        // in that slot.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelLoadingProgress((androidx.databinding.ObservableInt) object, fieldId);
            case 1 :
                return onChangeViewModelContentVisible((androidx.databinding.ObservableBoolean) object, fieldId);
            case 2 :
                return onChangeViewModelSpinnerVisible((androidx.databinding.ObservableBoolean) object, fieldId);
            case 3 :
                return onChangeViewModel((com.bradefen.ui.login.LoginViewModel) object, fieldId);
            case 4 :
                return onChangeViewModelLoadingCounter((androidx.databinding.ObservableInt) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelLoadingProgress(androidx.databinding.ObservableInt ViewModelLoadingProgress, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelContentVisible(androidx.databinding.ObservableBoolean ViewModelContentVisible, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelSpinnerVisible(androidx.databinding.ObservableBoolean ViewModelSpinnerVisible, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModel(com.bradefen.ui.login.LoginViewModel ViewModel, int fieldId) {
        // A BR._all change from the view model is treated like a new view model: bit 0x8 re-reads
        // all of its getters, including the non-observable environment values.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelLoadingCounter(androidx.databinding.ObservableInt ViewModelLoadingCounter, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copying and clearing in one locked step keeps a change reported during binding for the
        // next pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // These defaults stand while the view model or a field is null: the counter and padding
        // are 0, the flags false and the name null.
        int viewModelLoadingProgress = 0;
        boolean viewModelIsDemoEnvironment = false;
        androidx.databinding.ObservableInt viewModelLoadingProgress1 = null;
        java.lang.String viewModelEnvironmentName = null;
        boolean viewModelContentVisibleGet = false;
        androidx.databinding.ObservableBoolean viewModelContentVisible = null;
        androidx.databinding.ObservableInt viewModelLoadingCounter = null;
        com.bradefen.ui.login.LoginViewModel viewModel = loginViewModel;
        int viewModelLoadingCounterGet = 0;
        androidx.databinding.ObservableBoolean viewModelSpinnerVisible1 = null;
        boolean viewModelSpinnerVisibleGet = false;

        if ((dirtyFlags & 0x3fL) != 0) {
            // 0x29 combines the loadingProgress bit, the view-model bit and a full invalidation.
            if((dirtyFlags & 0x29L) != 0) {

                if (viewModel != null) {
                    // read viewModel.loadingProgress
                    viewModelLoadingProgress1 = viewModel.getLoadingProgress();
                }
                updateRegistration(0, viewModelLoadingProgress1);


                if (viewModelLoadingProgress1 != null) {
                    // read viewModel.loadingProgress.get()
                    viewModelLoadingProgress = viewModelLoadingProgress1.get();
                }
            }
        }
            if((dirtyFlags & 0x2aL) != 0) {

                    if (viewModel != null) {
                        // read viewModel.contentVisible
                        viewModelContentVisible = viewModel.getContentVisible();
                    }
                    updateRegistration(1, viewModelContentVisible);


                    if (viewModelContentVisible != null) {
                        // read viewModel.contentVisible.get()
                        viewModelContentVisibleGet = viewModelContentVisible.get();
                    }
            }
            if((dirtyFlags & 0x38L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.loadingCounter
                        viewModelLoadingCounter = viewModel.getLoadingCounter();
                    }
                    updateRegistration(4, viewModelLoadingCounter);


                    if (viewModelLoadingCounter != null) {
                        // read viewModel.loadingCounter.get()
                        viewModelLoadingCounterGet = viewModelLoadingCounter.get();
                    }
            }
            if((dirtyFlags & 0x2cL) != 0) {

                    if (viewModel != null) {
                        // read viewModel.spinnerVisible
                        viewModelSpinnerVisible1 = viewModel.getSpinnerVisible();
                    }
                    updateRegistration(2, viewModelSpinnerVisible1);


                    if (viewModelSpinnerVisible1 != null) {
                        // read viewModel.spinnerVisible.get()
                        viewModelSpinnerVisibleGet = viewModelSpinnerVisible1.get();
                    }
            }
            // isDemoEnvironment and environmentName are plain getters, refreshed only through bit
            // 0x8 or 0x20.
            if((dirtyFlags & 0x28L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.isDemoEnvironment
                        viewModelIsDemoEnvironment = viewModel.isDemoEnvironment();
                        // read viewModel.environmentName
                        viewModelEnvironmentName = viewModel.getEnvironmentName();
                    }
            }
        if ((dirtyFlags & 0x20L) != 0) {

            // setContentDescription exists only from platform level 4, so the description is
            // cleared only there.
            if (getBuildSdkInt() >= 4) {
                this.logoImage.setContentDescription(null);
            }
            if (getBuildSdkInt() >= 4) {
                this.iconImage.setContentDescription(null);
            }
            // The listeners are attached once, on a full invalidation.
            this.messageText.setOnClickListener(mCallback1);
            this.loginButton.setOnClickListener(mCallback2);
            this.registerButton.setOnClickListener(mCallback3);
            this.bannerImage.setOnClickListener(mCallback4);
        }
        if ((dirtyFlags & 0x28L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.messageText, viewModelEnvironmentName);
            // The message text shows the environment name, and its visibility follows
            // isDemoEnvironment.
            app.binding.adapters.ViewBindingsKt.setVisibleOrGone(this.messageText, viewModelIsDemoEnvironment);
        }
        if ((dirtyFlags & 0x38L) != 0) {

            // The login button and the progress indicator mboundView6 both take the raw
            // loadingCounter value, so they change together whenever the counter changes.
            app.binding.adapters.ViewBindingsKt.setViewEnabled(this.loginButton, viewModelLoadingCounterGet);
            app.binding.adapters.ViewBindingsKt.setVisibleIfPositive(this.mboundView6, viewModelLoadingCounterGet);
        }
        if ((dirtyFlags & 0x2aL) != 0) {

            // The register button's enabled state follows contentVisible and is false when the
            // view model or field is null.
            this.registerButton.setEnabled(viewModelContentVisibleGet);
        }
        if ((dirtyFlags & 0x29L) != 0) {

            // loadingProgress becomes the bottom padding of contentLayout, which is 0 while there
            // is no view model.
            androidx.databinding.adapters.ViewBindingAdapter.setPaddingBottom(this.contentLayout, viewModelLoadingProgress);
        }
        if ((dirtyFlags & 0x2cL) != 0) {

            // The card's visibility change is animated from spinnerVisible.
            app.binding.adapters.ViewBindingsKt.animateVisibility(this.cardView, viewModelSpinnerVisibleGet);
        }
    }
}
