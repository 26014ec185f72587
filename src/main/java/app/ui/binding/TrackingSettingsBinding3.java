/*
 * Binds a consent settings screen to one CookieWallItem: three switches, three item containers, a
 * save button and an icon. Setting the view model registers it in slot 6 and marks bit 6.
 * executeBindings then reads its three toggles and three detail rows, registers each one again in
 * slots 0 to 5, and writes only the views whose dirty bits are set. User input comes back two
 * ways: each switch's inverse listener writes its checked state into the matching
 * ObservableBoolean, and five ClickHandler listeners send row, save and icon clicks to onClick,
 * which calls the view model.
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
import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.switchmaterial.SwitchMaterial;
import com.bradefen.BR;
import com.bradefen.R;
import com.bradefen.ui.commonViews.BaseItemViewContainer;
import com.bradefen.ui.commonViews.ValueRowViewModel;
import com.bradefen.ui.tracking.CookieWallItem;

import callback.ClickHandler;
import app.binding.adapters.ViewBindingsKt;

/**
 * Implements ClickHandler.Listener so each of the five ClickHandler objects built in the
 * constructor calls back into onClick with its own id.
 */
public class TrackingSettingsBinding3 extends TrackingOptionsBinding implements ClickHandler.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;

    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    // Views without binding expressions, mapped to their slot in the bindings array
    static {
        sViewsWithIds.put(R.id.tracking_settings_first_text, 9);
        sViewsWithIds.put(R.id.tracking_settings_second_text, 10);
        sViewsWithIds.put(R.id.tracking_settings_third_text, 11);
    }

    @NonNull
    private final ConstraintLayout rootLayout;
    @NonNull
    private final ImageView iconImage;

    /**
     * Attached to firstSwitch on a full rebind. It copies the switch state into
     * getFunctionalToggle(), the same field executeBindings reads to check firstSwitch.
     * ObservableBoolean.set notifies only when the value differs, so the write caused by
     * setChecked does not loop back.
     */
    private InverseBindingListener trackingSwitchListener = new InverseBindingListener() {
        @Override
        public void onChange() {

            boolean trackingSwitchState = TrackingSettingsBinding3.this.firstSwitch.isChecked();
            // The model is read when the switch fires, not when the listener was attached, so the
            // state always goes to the current model.
            CookieWallItem trackingViewModel = TrackingSettingsBinding3.this.mOptionsViewModel;
            if (trackingViewModel != null) {
                ObservableBoolean functionalConsent = trackingViewModel.getFunctionalToggle();
                if (functionalConsent != null) {
                    functionalConsent.set(trackingSwitchState);
                }
            }
        }
    };

    /**
     * Same pattern for secondSwitch, which executeBindings fills from getMarketingToggle(), so a
     * user flip writes to the marketing flag.
     */
    private InverseBindingListener secondSwitchListener = new InverseBindingListener() {
        @Override
        public void onChange() {

            boolean secondSwitchState = TrackingSettingsBinding3.this.secondSwitch.isChecked();
            CookieWallItem secondViewModel = TrackingSettingsBinding3.this.mOptionsViewModel;
            if (secondViewModel != null) {
                ObservableBoolean marketingConsent = secondViewModel.getMarketingToggle();
                if (marketingConsent != null) {
                    marketingConsent.set(secondSwitchState);
                }
            }
        }
    };

    /**
     * Same pattern for thirdSwitch and getAnalyticsToggle().
     */
    private InverseBindingListener thirdSwitchListener = new InverseBindingListener() {
        @Override
        public void onChange() {

            boolean thirdSwitchState = TrackingSettingsBinding3.this.thirdSwitch.isChecked();
            CookieWallItem thirdViewModel = TrackingSettingsBinding3.this.mOptionsViewModel;
            if (thirdViewModel != null) {
                ObservableBoolean analyticsConsent = thirdViewModel.getAnalyticsToggle();
                if (analyticsConsent != null) {
                    analyticsConsent.set(thirdSwitchState);
                }
            }
        }
    };


    /**
     * Each listener is built once with a fixed source id, and the id, not the field name, decides
     * which onClick branch runs. For example, firstClickListener carries 4, which calls
     * toggleFunctional().
     */
    @NonNull
    private final View.OnClickListener firstClickListener;


    @NonNull
    private final View.OnClickListener secondClickListener;


    @NonNull
    private final View.OnClickListener thirdClickListener;


    @NonNull
    private final View.OnClickListener fourthClickListener;


    @NonNull
    private final View.OnClickListener fifthClickListener;


    // Bits 0-5: observed fields, bit 6: view model, bit 7: full rebind
    private long dirtyFlags = -1L;


    public TrackingSettingsBinding3(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills a 12-slot array. Index 0 becomes rootLayout, index 1 becomes
        // iconImage, and the rest go to the superclass constructor.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }


    private TrackingSettingsBinding3(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 7 is the number of observable slots, one for each case 0 to 6 in onFieldChange.
        super(bindingComponent, root, 7, (SwitchMaterial) bindings[7], (BaseItemViewContainer) bindings[6], (SwitchMaterial) bindings[3], (BaseItemViewContainer) bindings[2], (MaterialButton) bindings[8], (TextView) bindings[9], (SwitchMaterial) bindings[5], (BaseItemViewContainer) bindings[4], (TextView) bindings[10], (TextView) bindings[11]);
        // Tags on the mapped views are cleared once mapping is done, so these views carry no tag
        // value afterwards.
        this.firstSwitch.setTag(null);
        this.firstItemContainer.setTag(null);
        this.secondSwitch.setTag(null);
        this.secondItemContainer.setTag(null);

        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);

        this.iconImage = (ImageView) bindings[1];
        this.iconImage.setTag(null);
        this.saveButton.setTag(null);
        this.thirdSwitch.setTag(null);
        this.thirdItemContainer.setTag(null);
        // Links the root view back to this binding so the binding can be found from that view.
        setRootTag(root);

        // The ids are fixed per listener and wired in executeBindings: 4 goes to
        // firstItemContainer, 2 to secondItemContainer, 5 to saveButton, 3 to thirdItemContainer
        // and 1 to iconImage.
        this.firstClickListener = new ClickHandler(this, 4);
        this.secondClickListener = new ClickHandler(this, 2);
        this.thirdClickListener = new ClickHandler(this, 5);
        this.fourthClickListener = new ClickHandler(this, 3);
        this.fifthClickListener = new ClickHandler(this, 1);

        // Starts with only bit 7 set. Every mask in executeBindings includes 0x80, so the first
        // pass reads every view model value and attaches every listener.
        invalidateAll();
    }


    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // True while any bit is set, including after a setViewModel call or a field change
            // that has not yet been applied.
            if (dirtyFlags != 0L) {
                return true;
            }

        }
        return false;
    }


    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Replaces the bits rather than adding to them, which drops earlier flags without
            // loss, because bit 7 alone passes every mask in executeBindings.
            dirtyFlags = 0x80L;

        }
        requestRebind();
    }


    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given to updateRegistration in executeBindings: 0, 2 and 5 are
        // the detail rows, 1, 3 and 4 are the toggles, and 6 is the view model itself. Returning
        // true makes the framework schedule a rebind.
        switch (localFieldId) {
            case 0:
                return onChangeItemViewModel((ValueRowViewModel) object, fieldId);
            case 1:
                return onChangeFlagViewModel((ObservableBoolean) object, fieldId);
            case 2:
                return onChangeSecondItemViewModel((ValueRowViewModel) object, fieldId);
            case 3:
                return onChangeSecondaryFlagViewModel((ObservableBoolean) object, fieldId);
            case 4:
                return onChangeFourthFlagViewModel((ObservableBoolean) object, fieldId);
            case 5:
                return onChangeFifthItemViewModel((ValueRowViewModel) object, fieldId);
            case 6:
                return onChangeTrackingViewModel((CookieWallItem) object, fieldId);
        }
        return false;
    }


    /**
     * Only BR._all marks the slot dirty; any other property id returns false. The other
     * onChange methods follow the same rule, each with its own bit.
     */
    private boolean onChangeItemViewModel(ValueRowViewModel itemViewModel, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }


    private boolean onChangeFlagViewModel(ObservableBoolean flagViewModel, int fieldId) {
        // Slot 1 holds getMarketingToggle(). A flip of that flag sets 0x2, which passes only the
        // 0xc2 masks, so the next pass updates only secondSwitch's checked state.
        if (fieldId == BR._all) {
            synchronized (this) {
                dirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }


    private boolean onChangeSecondItemViewModel(ValueRowViewModel secondItemViewModel, int fieldId) {
        // Slot 2 holds getMarketingDetail(), and 0x4 pushes it into secondItemContainer again.
        if (fieldId == BR._all) {
            synchronized (this) {
                dirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }


    private boolean onChangeSecondaryFlagViewModel(ObservableBoolean secondaryFlagViewModel, int fieldId) {
        // Slot 3 holds getFunctionalToggle(), and 0x8 drives firstSwitch through the 0xc8 mask.
        if (fieldId == BR._all) {
            synchronized (this) {
                dirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }


    private boolean onChangeFourthFlagViewModel(ObservableBoolean fourthFlagViewModel, int fieldId) {
        // Slot 4 holds getAnalyticsToggle(), and 0x10 drives thirdSwitch through the 0xd0 mask.
        if (fieldId == BR._all) {
            synchronized (this) {
                dirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }


    private boolean onChangeFifthItemViewModel(ValueRowViewModel fifthItemViewModel, int fieldId) {
        // Slot 5 holds getAnalyticsDetail(), and 0x20 pushes it into thirdItemContainer again.
        if (fieldId == BR._all) {
            synchronized (this) {
                dirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }


    private boolean onChangeTrackingViewModel(CookieWallItem trackingViewModel, int fieldId) {
        // Slot 6 is the CookieWallItem itself. Bit 0x40 is in every field mask, so any change
        // reported by the model re-reads all six fields and isCancellable().
        if (fieldId == BR._all) {
            synchronized (this) {
                dirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }


    /**
     * Registers the view model in slot 6 before storing it, so both a new instance and a change on
     * the current one set bit 6. BR.viewModel is the same id setVariable accepts.
     */
    public void setViewModel(@Nullable CookieWallItem viewModel) {
        updateRegistration(6, viewModel);
        this.mOptionsViewModel = viewModel;
        synchronized (this) {
            dirtyFlags |= 0x40L;
        }
        // Informs any callbacks registered on this binding. requestRebind then schedules
        // executeBindings instead of running it now.
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }


    @Override
    protected void executeBindings() {
        // The flags are copied and cleared under the lock, so a change that arrives during the
        // pass sets fresh bits and triggers another pass instead of being lost.
        long dirtyFlags = 0;
        boolean trackingFlagViewModelGetValue = false;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        boolean secondaryFlagViewModelGetValue = false;
        boolean viewModelIsStartingVisible = false;
        boolean viewModelIsEndingVisible = false;
        boolean secondFlagViewModelGetValue = false;
        // The model is read once, and every getter below uses this snapshot. A null model leaves
        // every local at null or false.
        CookieWallItem trackingViewModel = this.mOptionsViewModel;
        ValueRowViewModel viewModel = null;
        ObservableBoolean secondaryFlagViewModel = null;
        ValueRowViewModel fifthItemViewModel = null;
        ObservableBoolean flagViewModel = null;
        ValueRowViewModel secondItemViewModel = null;
        ObservableBoolean trackingFlagViewModel = null;

        // 0xff covers bits 0 to 7, so this check skips the reads only when nothing is dirty.
        if ((dirtyFlags & 0xffL) != 0) {


            // 0xc1 is bit 0 plus bits 6 and 7. The functional detail row is read again when it
            // reports a change, when the model changes, or on a full rebind.
            if ((dirtyFlags & 0xc1L) != 0) {


                if (trackingViewModel != null) {
                    viewModel = trackingViewModel.getFunctionalDetail();
                }
                // updateRegistration moves slot 0 to the new object and drops the listener on the
                // previous one; given null, it just clears the slot.
                updateRegistration(0, viewModel);
            }
            if ((dirtyFlags & 0xc2L) != 0) {


                if (trackingViewModel != null) {

                    // The marketing toggle is registered in slot 1, and its value later checks
                    // secondSwitch. If the model or the toggle is null, the switch gets false.
                    flagViewModel = trackingViewModel.getMarketingToggle();
                }
                updateRegistration(1, flagViewModel);


                if (flagViewModel != null) {
                    secondaryFlagViewModelGetValue = flagViewModel.get();
                }
            }
            // Both values come from isCancellable(), so the icon and the save button always
            // receive the same flag.
            if ((dirtyFlags & 0xc0L) != 0) {

                // With a null model both values stay false, which hides the icon and the save
                // button.
                if (trackingViewModel != null) {
                    viewModelIsStartingVisible = trackingViewModel.isCancellable();
                }

                if (trackingViewModel != null) {
                    viewModelIsEndingVisible = trackingViewModel.isCancellable();
                }
            }
            if ((dirtyFlags & 0xc4L) != 0) {


                {
                    if (trackingViewModel != null) {
                        secondItemViewModel = trackingViewModel.getMarketingDetail();
                    }

                }
                updateRegistration(2, secondItemViewModel);
            }
            if ((dirtyFlags & 0xc8L) != 0) {


                if (trackingViewModel != null) {

                    // The functional toggle goes in slot 3, and its value checks firstSwitch.
                    secondaryFlagViewModel = trackingViewModel.getFunctionalToggle();
                }
                updateRegistration(3, secondaryFlagViewModel);


                if (secondaryFlagViewModel != null) {
                    secondFlagViewModelGetValue = secondaryFlagViewModel.get();
                }
            }
            if ((dirtyFlags & 0xd0L) != 0) {


                if (trackingViewModel != null) {

                    // The analytics toggle goes in slot 4, and its value checks thirdSwitch.
                    trackingFlagViewModel = trackingViewModel.getAnalyticsToggle();
                }
                updateRegistration(4, trackingFlagViewModel);


                if (trackingFlagViewModel != null) {
                    trackingFlagViewModelGetValue = trackingFlagViewModel.get();
                }
            }
            if ((dirtyFlags & 0xe0L) != 0) {


                if (trackingViewModel != null) {
                    // The analytics detail row goes in slot 5 and is shown in thirdItemContainer.
                    fifthItemViewModel = trackingViewModel.getAnalyticsDetail();
                }
                updateRegistration(5, fifthItemViewModel);
            }
        }
        // Example: flipping the functional flag sets only 0x8. That passes this mask and the 0xc8
        // read above but none of the others, so firstSwitch is the only view touched.
        if ((dirtyFlags & 0xc8L) != 0) {

            androidx.databinding.adapters.CompoundButtonBindingAdapter.setChecked(firstSwitch, secondFlagViewModelGetValue);
        }
        // Listeners are attached only on a full rebind. Replacing the view model keeps them,
        // because they read this.mOptionsViewModel when fired.
        if ((dirtyFlags & 0x80L) != 0) {

            // Passing null as the first argument attaches only the inverse listener, with no extra
            // checked-change callback.
            androidx.databinding.adapters.CompoundButtonBindingAdapter.setListeners(firstSwitch, null, trackingSwitchListener);
            this.firstItemContainer.setOnClickListener(firstClickListener);
            androidx.databinding.adapters.CompoundButtonBindingAdapter.setListeners(secondSwitch, null, secondSwitchListener);
            this.secondItemContainer.setOnClickListener(secondClickListener);
            this.saveButton.setOnClickListener(thirdClickListener);
            androidx.databinding.adapters.CompoundButtonBindingAdapter.setListeners(thirdSwitch, null, thirdSwitchListener);
            this.thirdItemContainer.setOnClickListener(fourthClickListener);
        }
        if ((dirtyFlags & 0xc1L) != 0) {

            // A null detail, as from a missing model, is still passed to the container.
            this.firstItemContainer.setViewModel(viewModel);
        }
        if ((dirtyFlags & 0xc2L) != 0) {

            androidx.databinding.adapters.CompoundButtonBindingAdapter.setChecked(secondSwitch, secondaryFlagViewModelGetValue);
        }
        if ((dirtyFlags & 0xc4L) != 0) {

            this.secondItemContainer.setViewModel(secondItemViewModel);
        }

        // isCancellable() sets the icon's focusability and visibility and the save button's
        // visibility. fifthClickListener is passed along with the same flag.
        if ((dirtyFlags & 0xc0L) != 0) {

            // iconImage becomes focusable and visible exactly when isCancellable() is true.
            this.iconImage.setFocusable(viewModelIsEndingVisible);

            ViewBindingsKt.setVisibleOrGone(this.iconImage, viewModelIsEndingVisible);
            // setOnClick sets both the listener and the clickable state from the flag, so a model
            // that is not cancellable leaves the icon unclickable as well as hidden.
            androidx.databinding.adapters.ViewBindingAdapter.setOnClick(this.iconImage, fifthClickListener, viewModelIsStartingVisible);


            ViewBindingsKt.setVisibleOrGone(this.saveButton, viewModelIsStartingVisible);
        }
        if ((dirtyFlags & 0xd0L) != 0) {

            androidx.databinding.adapters.CompoundButtonBindingAdapter.setChecked(thirdSwitch, trackingFlagViewModelGetValue);
        }
        if ((dirtyFlags & 0xe0L) != 0) {

            this.thirdItemContainer.setViewModel(fifthItemViewModel);
        }
    }


    /**
     * Only BR.viewModel is accepted; any other id returns false and changes nothing.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        if (BR.viewModel == variableId) {
            setViewModel((CookieWallItem) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }


    /**
     * Every case reads this.mOptionsViewModel at click time and does nothing when it is null. Ids not
     * listed are ignored.
     */
    @Override
    public final void onClick(int sourceId, android.view.View view) {
        // Example: a tap on the save button arrives with id 5 from thirdClickListener and calls
        // onCloseClicked(), while a tap on the icon arrives with id 1 and calls dismissDialog().
        switch (sourceId) {
            case 4: {

                CookieWallItem viewModel = this.mOptionsViewModel;
                if (viewModel != null) {

                    // Id 4 comes from firstClickListener on firstItemContainer, the row whose
                    // switch shows getFunctionalToggle().
                    viewModel.toggleFunctional();
                }
                break;
            }
            case 2: {

                CookieWallItem viewModel = this.mOptionsViewModel;
                if (viewModel != null) {

                    // Id 2 comes from the listener on secondItemContainer, the row whose switch
                    // shows the marketing flag.
                    viewModel.toggleMarketing();
                }
                break;
            }
            case 5: {

                CookieWallItem viewModel = this.mOptionsViewModel;
                if (viewModel != null) {

                    viewModel.onCloseClicked();
                }
                break;
            }
            case 3: {

                CookieWallItem viewModel = this.mOptionsViewModel;
                if (viewModel != null) {

                    // Id 3 comes from fourthClickListener on thirdItemContainer, the row whose
                    // switch shows the analytics flag.
                    viewModel.toggleAnalytics();
                }
                break;
            }
            case 1: {


                CookieWallItem viewModel = this.mOptionsViewModel;
                if (viewModel != null) {

                    viewModel.dismissDialog();
                }
                break;
            }
        }
    }
}
