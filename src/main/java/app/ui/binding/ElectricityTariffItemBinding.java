/*
 * Binds an electricity tariff card to an ElectricityTariffSettingsItem. It watches the item and
 * seven observable children and records each change as a bit in mDirtyFlags; on the next rebind,
 * executeBindings reads only the parts whose bits are set. Those values fill five item containers
 * and set the visibility of the icon, the group and the containers. Bits 0x1 to 0x80 match local
 * slots 0 to 7 (0x20 is the view model itself), and 0x100 means rebind everything. Visibility
 * depends on hasPriceSettings and isFixedPrice, and a tap on the icon calls onSetPriceClicked on
 * the current item.
 */
package app.ui.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import com.bradefen.BR;
import com.bradefen.R;

public class ElectricityTariffItemBinding extends BaseElectricityTariffBinding implements callback.ClickHandler.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Only button_label is found by id; it lands at index 8 of the mapped array, which is the
        // TextView handed to the base class.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.button_label, 8);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.Group group;
    @NonNull
    private final com.bradefen.ui.commonViews.BaseItemViewContainer itemContainer;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener clickListener;

    public ElectricityTariffItemBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // Maps nine views, indices 0 to 8, from the inflated layout into the array that the
        // private constructor unpacks.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private ElectricityTariffItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 8 is the number of observable slots, matching cases 0 to 7 in onFieldChange and the
        // updateRegistration calls in executeBindings.
        super(bindingComponent, root, 8
            , (com.google.android.material.card.MaterialCardView) bindings[0]
            , (android.widget.ImageView) bindings[1]
            , (com.bradefen.ui.commonViews.BaseItemViewContainer) bindings[3]
            , (com.bradefen.ui.commonViews.BaseItemViewContainer) bindings[2]
            , (com.bradefen.ui.commonViews.BaseItemViewContainer) bindings[4]
            , (android.widget.TextView) bindings[8]
            , (com.bradefen.ui.commonViews.BaseItemViewContainer) bindings[5]
            );
        this.cardView.setTag(null);
        this.iconView.setTag(null);
        this.firstContainer.setTag(null);
        this.secondContainer.setTag(null);
        this.thirdContainer.setTag(null);
        this.group = (androidx.constraintlayout.widget.Group) bindings[6];
        this.group.setTag(null);
        this.itemContainer = (com.bradefen.ui.commonViews.BaseItemViewContainer) bindings[7];
        this.itemContainer.setTag(null);
        this.fourthContainer.setTag(null);
        // Links this binding to its root view so it can be looked up from that view later.
        setRootTag(root);
        // listeners
        clickListener = new callback.ClickHandler(this, 1);
        // Sets the full-rebind bit so the first executeBindings reads every value and attaches the
        // click listener.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Plain assignment is enough, because every field mask tested in executeBindings
                // contains 0x100; 0x200 and 0x400 are only derived inside that method.
                mDirtyFlags = 0x100L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit means some view may still show a stale value.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // BR.viewModel is the only variable id this binding accepts. Any other id leaves the binding
        // untouched and returns false.
        if (BR.viewModel == variableId) {
            // The cast means a variable of any other type throws ClassCastException; null is
            // accepted and clears the item.
            setViewModel((com.bradefen.ui.electricityTariffSettings.ElectricityTariffSettingsItem) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable com.bradefen.ui.electricityTariffSettings.ElectricityTariffSettingsItem ViewModel) {
        // Slot 5 watches the item itself, so a whole-object notification from it sets 0x20 through
        // onChangeViewModel.
        updateRegistration(5, ViewModel);
        this.mViewModel = ViewModel;
        synchronized(this) {
            // 0x20 is in every field mask, so a new item refreshes all containers and
            // visibilities, but not the click listener, which needs 0x100.
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot n maps to dirty bit 1 << n; for example, slot 6 (priceSourceItem) sets 0x40.
        // Unknown slots report no change.
        switch (localFieldId) {
            case 0 :
                return onChangeSettings((com.bradefen.ui.electricityTariffSettings.SetElectricityTariffButtonItem) object, fieldId);
            case 1 :
                return onChangeDescriptionItem((com.bradefen.ui.commonViews.ValueRowViewModel) object, fieldId);
            case 2 :
                return onChangeProviderItem((com.bradefen.ui.commonViews.ValueRowViewModel) object, fieldId);
            case 3 :
                return onChangePriceItem((com.bradefen.ui.commonViews.ValueRowViewModel) object, fieldId);
            case 4 :
                return onChangeActiveFlag((androidx.databinding.ObservableBoolean) object, fieldId);
            case 5 :
                return onChangeViewModel((com.bradefen.ui.electricityTariffSettings.ElectricityTariffSettingsItem) object, fieldId);
            case 6 :
                return onChangePriceSourceItem((com.bradefen.ui.commonViews.ValueRowViewModel) object, fieldId);
            case 7 :
                return onChangeFlagState((androidx.databinding.ObservableBoolean) object, fieldId);
        }
        return false;
    }
    private boolean onChangeSettings(com.bradefen.ui.electricityTariffSettings.SetElectricityTariffButtonItem Settings, int fieldId) {
        // Only whole-object notifications (BR._all) mark a slot dirty; a notification for a single
        // property id is reported as unhandled, and the same holds in every handler below.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeDescriptionItem(com.bradefen.ui.commonViews.ValueRowViewModel DescriptionItem, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeProviderItem(com.bradefen.ui.commonViews.ValueRowViewModel ProviderItem, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangePriceItem(com.bradefen.ui.commonViews.ValueRowViewModel PriceItem, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 4 is the isFixedPrice observable. ObservableBoolean.set notifies with BR._all, so a new
     * value sets 0x10.
     */
    private boolean onChangeActiveFlag(androidx.databinding.ObservableBoolean ActiveFlag, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModel(com.bradefen.ui.electricityTariffSettings.ElectricityTariffSettingsItem ViewModel, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangePriceSourceItem(com.bradefen.ui.commonViews.ValueRowViewModel PriceSourceItem, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 7 is the hasPriceSettings observable; its bit 0x80 feeds both the visibility block and
     * the third-container rule.
     */
    private boolean onChangeFlagState(androidx.databinding.ObservableBoolean FlagState, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // Copying and clearing under the lock means a change that arrives while views are being
        // updated sets fresh bits for the next pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.bradefen.ui.electricityTariffSettings.ElectricityTariffSettingsItem viewModel = mViewModel;
        boolean viewModelHasPriceSettings = false;
        boolean viewModelIsFixedPrice = false;
        boolean viewModelIsFixedPriceInv = false;
        com.bradefen.ui.commonViews.ValueRowViewModel viewModelDescriptionItem = null;
        boolean flagStateInvViewModelHasPriceSettingsAndFlagState = false;
        boolean viewModelThirdContainerVisible = false;
        androidx.databinding.ObservableBoolean viewModelIsFixedPrice1 = null;
        androidx.databinding.ObservableBoolean viewModelHasPriceSettings1 = null;
        androidx.databinding.ObservableBoolean flagHasPriceSettings = null;
        com.bradefen.ui.commonViews.ValueRowViewModel viewModelProviderItem = null;
        com.bradefen.ui.commonViews.ValueRowViewModel viewModelSecondContainerViewModel = null;
        com.bradefen.ui.electricityTariffSettings.SetElectricityTariffButtonItem viewModelButtonItem = null;
        com.bradefen.ui.commonViews.ValueRowViewModel viewModelPriceItem = null;

        // 0x1ff covers all field bits plus the full-rebind bit; if none is set, no model value is
        // read.
        if ((dirtyFlags & 0x1ff) != 0) {


            // Each read re-registers its slot, so the slot follows whichever child object the item
            // now returns; a null item yields null children and null registrations.
            if ((dirtyFlags & 0x121) != 0) {
                    // read viewModel.buttonItem
                    viewModelButtonItem = (viewModel != null) ? viewModel.getButtonItem() : null;
                    updateRegistration(0, viewModelButtonItem);
            }
            if ((dirtyFlags & 0x122) != 0) {
                    // read viewModel.descriptionItem
                    viewModelDescriptionItem = (viewModel != null) ? viewModel.getDescriptionItem() : null;
                    updateRegistration(1, viewModelDescriptionItem);
            }
            if ((dirtyFlags & 0x124) != 0) {
                    // read viewModel.providerItem
                    viewModelProviderItem = (viewModel != null) ? viewModel.getProviderItem() : null;
                    updateRegistration(2, viewModelProviderItem);
            }
            if ((dirtyFlags & 0x128) != 0) {
                    // read viewModel.priceItem
                    viewModelPriceItem = (viewModel != null) ? viewModel.getPriceItem() : null;
                    updateRegistration(3, viewModelPriceItem);
            }
            // 0x1b0 means full rebind, view model, isFixedPrice (0x10) or hasPriceSettings (0x80).
            // A null observable counts as false, which makes the inverse true.
            if ((dirtyFlags & 0x1b0) != 0) {

                    // read viewModel.isFixedPrice
                    viewModelIsFixedPrice1 = (viewModel != null) ? viewModel.isFixedPrice() : null;
                    updateRegistration(4, viewModelIsFixedPrice1);
                    // read viewModel.isFixedPrice.get()
                    viewModelIsFixedPrice = (viewModelIsFixedPrice1 != null) ? viewModelIsFixedPrice1.get() : false;
                    // read !viewModel.isFixedPrice.get()
                    viewModelIsFixedPriceInv = !viewModelIsFixedPrice;
                // Records which branch the ternary below needs: 0x400 when the price is not fixed,
                // so hasPriceSettings must be read, and 0x200 otherwise. Only 0x400 is tested
                // later.
                if((dirtyFlags & 0x1b0) != 0) {
                    if(viewModelIsFixedPriceInv) {
                            dirtyFlags |= 0x400L;
                    }
                    else {
                            dirtyFlags |= 0x200L;
                    }
                }
            }
            if ((dirtyFlags & 0x160) != 0) {
                    // read viewModel.priceSourceItem
                    viewModelSecondContainerViewModel = (viewModel != null) ? viewModel.getPriceSourceItem() : null;
                    updateRegistration(6, viewModelSecondContainerViewModel);
            }
            // 0x1a0 omits 0x10, so a change to isFixedPrice alone skips this read; in that case
            // the 0x400 block below supplies hasPriceSettings.
            if ((dirtyFlags & 0x1a0) != 0) {

                    // read viewModel.hasPriceSettings
                    viewModelHasPriceSettings1 = (viewModel != null) ? viewModel.getHasPriceSettings() : null;
                    updateRegistration(7, viewModelHasPriceSettings1);
                    // read viewModel.hasPriceSettings.get()
                    viewModelHasPriceSettings = (viewModelHasPriceSettings1 != null) ? viewModelHasPriceSettings1.get() : false;
                    // read !viewModel.hasPriceSettings.get()
                    flagStateInvViewModelHasPriceSettingsAndFlagState = !viewModelHasPriceSettings;
            }
        }
        // hasPriceSettings is only needed for the third container when the price is not fixed
        if ((dirtyFlags & 0x400) != 0) {

                // read viewModel.hasPriceSettings
                flagHasPriceSettings = (viewModel != null) ? viewModel.getHasPriceSettings() : viewModelHasPriceSettings1;
                // With a null view model this registers null and leaves viewModelHasPriceSettings
                // at false.
                updateRegistration(7, flagHasPriceSettings);


                // read viewModel.hasPriceSettings.get()
                if (flagHasPriceSettings != null) {
                    viewModelHasPriceSettings = flagHasPriceSettings.get();
                }
        }
        // For example, isFixedPrice false and hasPriceSettings true give an inverse of true, so
        // the third container is visible; isFixedPrice true hides it whatever hasPriceSettings is.
        if ((dirtyFlags & 0x1b0) != 0) {

                // read !viewModel.isFixedPrice.get() ? viewModel.hasPriceSettings.get() : false
                viewModelThirdContainerVisible = ((viewModelIsFixedPriceInv) ? (viewModelHasPriceSettings) : (false));
        }
        if ((dirtyFlags & 0x100) != 0) {

            // The listener is attached only on a full rebind, which the constructor triggers, and
            // then stays in place across later item changes.
            this.iconView.setOnClickListener(clickListener);
        }
        if ((dirtyFlags & 0x1a0) != 0) {

            // The icon and group show when hasPriceSettings is true, and the button container
            // shows in the opposite case, so each pass shows one side and hides the other.
            app.binding.adapters.ViewBindingsKt.setVisibleOrGone(this.iconView, viewModelHasPriceSettings);
            app.binding.adapters.ViewBindingsKt.setVisibleOrGone(this.group, viewModelHasPriceSettings);
            app.binding.adapters.ViewBindingsKt.setVisibleOrGone(this.itemContainer, flagStateInvViewModelHasPriceSettingsAndFlagState);
        }
        if ((dirtyFlags & 0x124) != 0) {

            this.firstContainer.setViewModel(viewModelProviderItem);
        }
        if ((dirtyFlags & 0x160) != 0) {

            this.secondContainer.setViewModel(viewModelSecondContainerViewModel);
        }
        if ((dirtyFlags & 0x1b0) != 0) {

            app.binding.adapters.ViewBindingsKt.setVisibleOrGone(this.thirdContainer, viewModelThirdContainerVisible);
        }
        if ((dirtyFlags & 0x122) != 0) {

            // thirdContainer takes descriptionItem here, while its visibility comes from the rule
            // above under a different mask.
            this.thirdContainer.setViewModel(viewModelDescriptionItem);
        }
        if ((dirtyFlags & 0x121) != 0) {

            this.itemContainer.setViewModel(viewModelButtonItem);
        }
        if ((dirtyFlags & 0x128) != 0) {

            this.fourthContainer.setViewModel(viewModelPriceItem);
        }
    }
    @Override
    public final void onClick(int sourceId , android.view.View callbackArg_0) {
        // mViewModel is read at click time, so a tap before any item is set, or after it is
        // cleared to null, does nothing.
        com.bradefen.ui.electricityTariffSettings.ElectricityTariffSettingsItem viewModel = mViewModel;
        boolean viewModelJavaLangObjectNull = false;

        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {


            viewModel.onSetPriceClicked();
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
