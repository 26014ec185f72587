/*
 * Drives the charging-mode screen from PrivorioChargingModesViewModel through fourteen dirty bits.
 * Registration slots 0 to 9 hold four controllers, five ObservableBooleans and, in slot 8, the
 * view model itself; each change handler ORs the bits of what it affects. executeBindings copies
 * and clears the bits under the lock, re-reads each value whose mask is hit and re-registers its
 * observable, then writes to the views under the same masks. Taps on the six radios and info
 * buttons return through ClickHandler source ids 1 to 6 and call the matching select or info
 * method on the current view model.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ViewDataBinding;

import app.viewmodels.ComfortChargingScheduleViewModel;
import app.viewmodels.InterchargeItem;
import app.viewmodels.SolarAndComfortChargingSettings;
import app.viewmodels.PrivorioChargingModesViewModel;

import callback.ClickHandler;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.radiobutton.MaterialRadioButton;
import com.bradefen.BR;
import com.bradefen.R;
import com.bradefen.ui.commonViews.BaseItemViewContainer;

import app.binding.adapters.ViewBindingsKt;

import androidx.databinding.adapters.CompoundButtonBindingAdapter;

/**
 * Binds the three charging-mode rows of PrivorioChargingModesViewModel. In each row a radio selects
 * the mode, a button opens its info, and a container is shown only while that mode is selected.
 * Containers do not follow row order: comfort uses firstContainer, fast uses thirdContainer, solar
 * uses fourthContainer.
 */
public class SettingsItemBinding2 extends TariffItemsBinding2 implements ClickHandler.ClickListener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    @NonNull
    private final ConstraintLayout mRootLayout;
    /**
     * Six click handlers, one per source id; a full rebind attaches them as 1 second radio, 2
     * second button, 3 third radio, 4 third button, 5 first radio, 6 first button.
     */
    @Nullable
    private final View.OnClickListener mCallback3;
    @Nullable
    private final View.OnClickListener mCallback6;
    @Nullable
    private final View.OnClickListener mCallback4;
    @Nullable
    private final View.OnClickListener mCallback5;
    @Nullable
    private final View.OnClickListener mCallback1;
    @Nullable
    private final View.OnClickListener mCallback2;
    /**
     * Bit n has value 2^n; for n up to 9 it belongs to registration slot n, bits 10, 11 and 12
     * drive the fast, solar and comfort icons, and 8192 is the full rebind. Read and written only
     * under synchronized(this).
     */
    private long mDirtyFlags;

    static {
        // These ids fill slots 15 to 29 of the bindings array; slots 0 to 14 hold the root and the
        // bound views.
        sViewsWithIds.put(R.id.charging_modes_third_title, 15);
        sViewsWithIds.put(R.id.charging_modes_second_card, 16);
        sViewsWithIds.put(R.id.charging_modes_row_two, 17);
        sViewsWithIds.put(R.id.charging_modes_second_subtitle, 18);
        sViewsWithIds.put(R.id.charging_modes_divider2, 19);
        sViewsWithIds.put(R.id.charging_modes_second_title, 20);
        sViewsWithIds.put(R.id.charging_modes_third_card, 21);
        sViewsWithIds.put(R.id.charging_modes_row_three, 22);
        sViewsWithIds.put(R.id.charging_modes_third_subtitle, 23);
        sViewsWithIds.put(R.id.charging_modes_divider3, 24);
        sViewsWithIds.put(R.id.charging_modes_fourth_title, 25);
        sViewsWithIds.put(R.id.charging_modes_row_one, 26);
        sViewsWithIds.put(R.id.charging_modes_first_subtitle, 27);
        sViewsWithIds.put(R.id.charging_modes_divider1, 28);
        sViewsWithIds.put(R.id.charging_modes_first_title, 29);
    }

    private SettingsItemBinding2(@NonNull DataBindingComponent bindingComponent, @NonNull View root, @NonNull Object[] bindings) {
        // Ten local fields match registration slots 0 to 9. Arguments follow the superclass
        // constructor's parameter order, so each cast index must match the slot mapBindings gave
        // that view.
        super(bindingComponent, root, 10, (MaterialButton) bindings[12], (TextView) bindings[29], (BaseItemViewContainer) bindings[14], (ImageView) bindings[10], (MaterialRadioButton) bindings[11], (MaterialCardView) bindings[9], (TextView) bindings[27], (BaseItemViewContainer) bindings[13], (MaterialButton) bindings[3], (TextView) bindings[20], (BaseItemViewContainer) bindings[4], (ImageView) bindings[1], (MaterialRadioButton) bindings[2], (MaterialCardView) bindings[16], (TextView) bindings[18], (LinearLayout) bindings[26], (LinearLayout) bindings[17], (LinearLayout) bindings[22], (TextView) bindings[15], (MaterialButton) bindings[7], (TextView) bindings[25], (BaseItemViewContainer) bindings[8], (ImageView) bindings[5], (MaterialRadioButton) bindings[6], (MaterialCardView) bindings[21], (TextView) bindings[23], (View) bindings[28], (View) bindings[19], (View) bindings[24]);
        // Every bit is set at first, then invalidateAll replaces it with 8192; since 8192 is in
        // every mask of executeBindings, the first pass reads and writes everything and attaches
        // the listeners.
        this.mDirtyFlags = -1;
        this.firstButton.setTag(null);
        this.firstContainer.setTag(null);
        this.firstIcon.setTag(null);
        this.firstRadio.setTag(null);
        this.firstCard.setTag(null);
        this.secondContainer.setTag(null);
        this.secondButton.setTag(null);
        this.thirdContainer.setTag(null);
        this.secondIcon.setTag(null);
        this.secondRadio.setTag(null);
        this.mRootLayout = (ConstraintLayout) bindings[0];
        this.mRootLayout.setTag(null);
        this.thirdButton.setTag(null);
        this.fourthContainer.setTag(null);
        this.thirdIcon.setTag(null);
        this.thirdRadio.setTag(null);
        setRootTag(root);
        this.mCallback3 = new ClickHandler((ClickHandler.ClickListener) this, 3);
        this.mCallback6 = new ClickHandler((ClickHandler.ClickListener) this, 6);
        this.mCallback4 = new ClickHandler((ClickHandler.ClickListener) this, 4);
        this.mCallback5 = new ClickHandler((ClickHandler.ClickListener) this, 5);
        this.mCallback1 = new ClickHandler((ClickHandler.ClickListener) this, 1);
        this.mCallback2 = new ClickHandler((ClickHandler.ClickListener) this, 2);
        invalidateAll();
    }

    // Dirty bits: 0-9 observed fields, 10-12 view-model properties, 13 full invalidation.
    @Override
    protected void executeBindings() {
        long dirtyFlags;
        // Copying and clearing under the lock means a change arriving during the pass sets fresh
        // bits for the next pass rather than being wiped.
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        PrivorioChargingModesViewModel settingsViewModel = this.viewModel;
        // Each value below keeps its default (null, false or 0) unless its mask is hit; the write
        // blocks further down use the same masks, so a default reaches a view only when the view
        // model or its observable is null.
        InterchargeItem interchargeItem = null;
        SolarAndComfortChargingSettings solarAndComfortChargingSettings2 = null;
        ComfortChargingScheduleViewModel comfortChargingScheduleViewModel = null;
        SolarAndComfortChargingSettings solarAndComfortChargingSettings = null;
        int solarImage = 0;
        boolean firstChecked = false;
        boolean isSolarVisible = false;
        boolean secondEnabled = false;
        int firstImage = 0;
        int secondImage = 0;
        boolean firstEnabled = false;
        boolean firstItemVisible = false;
        // 16383 is bits 0 to 13 together, so any pending bit enters the read phase.
        if ((dirtyFlags & 16383) != 0) {
            // 8449 = 8192 + 256 + 1: full rebind, a view-model change or a change inside the fast
            // controller.
            if ((dirtyFlags & 8449) != 0) {
                if (settingsViewModel != null) {
                    interchargeItem = settingsViewModel.getFastChargingController();
                }
                // Called with null too when there is no view model, which replaces whatever slot 0
                // held before.
                updateRegistration(0, interchargeItem);
            }
            if ((dirtyFlags & 8450) != 0) {
                // Registering the ObservableBoolean in slot 1 routes its later flips to
                // onTitleChanged; its value becomes firstEnabled.
                ObservableBoolean privorioAvailability = settingsViewModel != null ? settingsViewModel.isPrivorioAvailable() : null;
                updateRegistration(1, privorioAvailability);
                if (privorioAvailability != null) {
                    firstEnabled = privorioAvailability.get();
                }
            }
            if ((dirtyFlags & 8452) != 0) {
                // Comfort availability goes to slot 2 and decides whether firstCard is shown.
                ObservableBoolean comfortAvailability = settingsViewModel != null ? settingsViewModel.isComfortAvailable() : null;
                updateRegistration(2, comfortAvailability);
                if (comfortAvailability != null) {
                    firstItemVisible = comfortAvailability.get();
                }
            }
            if ((dirtyFlags & 8456) != 0) {
                if (settingsViewModel != null) {
                    solarAndComfortChargingSettings2 = settingsViewModel.getComfortController();
                }
                updateRegistration(3, solarAndComfortChargingSettings2);
            }
            // 10496 = 8192 + 2048 + 256. Bit 11 is set by view-model property id 7, by solar
            // selection and by privorio availability.
            if ((dirtyFlags & 10496) != 0) {
                if (settingsViewModel != null) {
                    solarImage = settingsViewModel.getSolarIconRes();
                }
            }
            // 12544 = 8192 + 4096 + 256. Bit 12 comes from property id 2, from comfort selection
            // and from privorio availability.
            if ((dirtyFlags & 12544) != 0) {
                if (settingsViewModel != null) {
                    secondImage = settingsViewModel.getComfortIconRes();
                }
            }
            if ((dirtyFlags & 8464) != 0) {
                // Fast selection, slot 4: its value drives secondRadio and thirdContainer.
                ObservableBoolean isSelected = settingsViewModel != null ? settingsViewModel.isFastSelected() : null;
                updateRegistration(4, isSelected);
                if (isSelected != null) {
                    secondEnabled = isSelected.get();
                }
            }
            // 9472 = 8192 + 1024 + 256. Bit 10 comes from property id 4, from fast selection and
            // from privorio availability.
            if ((dirtyFlags & 9472) != 0) {
                if (settingsViewModel != null) {
                    firstImage = settingsViewModel.getFastIconRes();
                }
            }
            if ((dirtyFlags & 8480) != 0) {
                // Comfort selection, slot 5: its value drives firstButton, firstRadio and
                // firstContainer.
                ObservableBoolean isComfortSelected = settingsViewModel != null ? settingsViewModel.isComfortSelected() : null;
                updateRegistration(5, isComfortSelected);
                if (isComfortSelected != null) {
                    firstChecked = isComfortSelected.get();
                }
            }
            if ((dirtyFlags & 8512) != 0) {
                if (settingsViewModel != null) {
                    // The min-current controller is handed to secondContainer; no selection flag
                    // shows or hides that container here.
                    comfortChargingScheduleViewModel = settingsViewModel.getMinCurrentController();
                }
                updateRegistration(6, comfortChargingScheduleViewModel);
            }
            if ((dirtyFlags & 8576) != 0) {
                if (settingsViewModel != null) {
                    solarAndComfortChargingSettings = settingsViewModel.getSolarChargingController();
                }
                updateRegistration(7, solarAndComfortChargingSettings);
            }
            if ((dirtyFlags & 8960) != 0) {
                // Solar selection, slot 9: its value drives thirdButton, thirdRadio and
                // fourthContainer.
                ObservableBoolean isSolarSelected = settingsViewModel != null ? settingsViewModel.isSolarSelected() : null;
                updateRegistration(9, isSolarSelected);
                if (isSolarSelected != null) {
                    isSolarVisible = isSolarSelected.get();
                }
            }
        }
        // Example: comfort becomes selected, so onObservableChanged ORs 4128, which hits 8480 and
        // 12544; this block checks firstButton and firstRadio and shows firstContainer, the icon
        // block reloads firstIcon, and the fast and solar rows keep their state.
        if ((dirtyFlags & 8480) != 0) {
            this.firstButton.setChecked(firstChecked);
            ViewBindingsKt.setVisibleOrGone(this.firstContainer, firstChecked);
            CompoundButtonBindingAdapter.setChecked(this.firstRadio, firstChecked);
        }
        // Privorio availability enables all three radios and info buttons together. A null view
        // model or observable disables them.
        if ((dirtyFlags & 8450) != 0) {
            this.firstButton.setEnabled(firstEnabled);
            this.firstRadio.setEnabled(firstEnabled);
            this.secondButton.setEnabled(firstEnabled);
            this.secondRadio.setEnabled(firstEnabled);
            this.thirdButton.setEnabled(firstEnabled);
            this.thirdRadio.setEnabled(firstEnabled);
        }
        // 8192 alone: listeners are attached once per full rebind, not on a view-model swap, since
        // onClick reads this.viewModel when tapped.
        if ((dirtyFlags & 8192) != 0) {
            this.firstButton.setOnClickListener(this.mCallback6);
            this.firstRadio.setOnClickListener(this.mCallback5);
            this.secondButton.setOnClickListener(this.mCallback2);
            this.secondRadio.setOnClickListener(this.mCallback1);
            this.thirdButton.setOnClickListener(this.mCallback4);
            this.thirdRadio.setOnClickListener(this.mCallback3);
        }
        if ((dirtyFlags & 8456) != 0) {
            this.firstContainer.setViewModel(solarAndComfortChargingSettings2);
        }
        if ((dirtyFlags & 12544) != 0) {
            // The comfort icon goes to firstIcon, the fast icon (firstImage) to secondIcon and the
            // solar icon to thirdIcon; with no view model the value passed is 0.
            ViewBindingsKt.setImageResourceOrTransparent(this.firstIcon, secondImage);
        }
        if ((dirtyFlags & 8452) != 0) {
            // firstCard follows comfort availability, not comfort selection.
            ViewBindingsKt.setVisibleOrGone(this.firstCard, firstItemVisible);
        }
        if ((dirtyFlags & 8512) != 0) {
            this.secondContainer.setViewModel(comfortChargingScheduleViewModel);
        }
        if ((dirtyFlags & 8464) != 0) {
            // secondEnabled holds fast selection, so one flag both shows thirdContainer and checks
            // secondRadio.
            ViewBindingsKt.setVisibleOrGone(this.thirdContainer, secondEnabled);
            CompoundButtonBindingAdapter.setChecked(this.secondRadio, secondEnabled);
        }
        if ((dirtyFlags & 8449) != 0) {
            this.thirdContainer.setViewModel(interchargeItem);
        }
        if ((dirtyFlags & 9472) != 0) {
            ViewBindingsKt.setImageResourceOrTransparent(this.secondIcon, firstImage);
        }
        if ((dirtyFlags & 8960) != 0) {
            this.thirdButton.setChecked(isSolarVisible);
            ViewBindingsKt.setVisibleOrGone(this.fourthContainer, isSolarVisible);
            CompoundButtonBindingAdapter.setChecked(this.thirdRadio, isSolarVisible);
        }
        if ((dirtyFlags & 8576) != 0) {
            this.fourthContainer.setViewModel(solarAndComfortChargingSettings);
        }
        if ((dirtyFlags & 10496) != 0) {
            ViewBindingsKt.setImageResourceOrTransparent(this.thirdIcon, solarImage);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Replaces all pending bits with 8192 alone; since 8192 is in every mask, nothing
            // pending goes unbound.
            this.mDirtyFlags = 8192;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slots follow the updateRegistration calls: 0 fast controller, 1 privorio availability, 2
        // comfort availability, 3 comfort controller, 4 fast selection, 5 comfort selection, 6
        // min-current controller, 7 solar controller, 8 view model, 9 solar selection. Each case
        // casts to the type registered in that slot.
        switch (localFieldId) {
            case 0:
                return onItemStateChanged((InterchargeItem) object, fieldId);
            case 1:
                return onTitleChanged((ObservableBoolean) object, fieldId);
            case 2:
                return onCheckedChanged((ObservableBoolean) object, fieldId);
            case 3:
                return onItemViewModelChanged((SolarAndComfortChargingSettings) object, fieldId);
            case 4:
                return onLabelChanged((ObservableBoolean) object, fieldId);
            case 5:
                return onObservableChanged((ObservableBoolean) object, fieldId);
            case 6:
                return onChildViewModelChanged((ComfortChargingScheduleViewModel) object, fieldId);
            case 7:
                return onStateChanged((SolarAndComfortChargingSettings) object, fieldId);
            case 8:
                return onSettingsChanged((PrivorioChargingModesViewModel) object, fieldId);
            case 9:
                return onSubtitleChanged((ObservableBoolean) object, fieldId);
            default:
                return false;
        }
    }

    private boolean onItemStateChanged(InterchargeItem interchargeItem, int fieldId) {
        // Reacts to field id 0 alone and sets bit 0, so the fast controller is handed to
        // thirdContainer again on the next pass.
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 1;
        }
        return true;
    }

    /**
     * Slot 1, privorio availability. 7170 = 4096 + 2048 + 1024 + 2, which is its own bit plus the
     * three icon bits.
     */
    private boolean onTitleChanged(ObservableBoolean observable, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 7170;
        }
        return true;
    }

    private boolean onCheckedChanged(ObservableBoolean observable, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            // Bit 2 (value 4) alone: comfort availability affects only firstCard visibility.
            this.mDirtyFlags |= 4;
        }
        return true;
    }

    private boolean onItemViewModelChanged(SolarAndComfortChargingSettings solarAndComfortChargingSettings, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 8;
        }
        return true;
    }

    private boolean onLabelChanged(ObservableBoolean observable, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            // 1040 = 1024 + 16: fast selection bit 4 plus fast icon bit 10, so the icon is re-read
            // together with the selection.
            this.mDirtyFlags |= 1040;
        }
        return true;
    }

    private boolean onObservableChanged(ObservableBoolean observable, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            // 4128 = 4096 + 32: comfort selection bit 5 plus comfort icon bit 12.
            this.mDirtyFlags |= 4128;
        }
        return true;
    }

    private boolean onChildViewModelChanged(ComfortChargingScheduleViewModel comfortChargingScheduleViewModel, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 64;
        }
        return true;
    }

    private boolean onStateChanged(SolarAndComfortChargingSettings solarAndComfortChargingSettings, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 128;
        }
        return true;
    }

    /**
     * Slot 8, the view model. BR._all sets bit 8, which is in every compute mask. Ids 4, 7 and
     * 2 re-read only the fast, solar and comfort icons (bits 10, 11 and 12). Any other id is
     * ignored.
     */
    private boolean onSettingsChanged(PrivorioChargingModesViewModel privorioChargingModesViewModel, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                this.mDirtyFlags |= 256;
            }
            return true;
        } else if (fieldId == 4) {
            synchronized (this) {
                this.mDirtyFlags |= 1024;
            }
            return true;
        } else if (fieldId == 7) {
            synchronized (this) {
                this.mDirtyFlags |= 2048;
            }
            return true;
        } else if (fieldId != 2) {
            return false;
        } else {
            synchronized (this) {
                this.mDirtyFlags |= 4096;
            }
            return true;
        }
    }

    private boolean onSubtitleChanged(ObservableBoolean observable, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            // 2560 = 2048 + 512: solar selection bit 9 plus solar icon bit 11.
            this.mDirtyFlags |= 2560;
        }
        return true;
    }

    public void setViewModel(@Nullable PrivorioChargingModesViewModel viewModel) {
        // Registers the new model in slot 8 so its property notifications reach onSettingsChanged;
        // bit 8 then re-reads every value and re-registers each child observable from the new
        // model.
        updateRegistration(8, viewModel);
        this.viewModel = viewModel;
        synchronized (this) {
            this.mDirtyFlags |= 256;
        }
        // notifyPropertyChanged tells observers of this binding that viewModel changed, and
        // requestRebind schedules executeBindings.
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Variable id 9 is the only one accepted; others return false.
        if (9 != variableId) {
            return false;
        }
        setViewModel((PrivorioChargingModesViewModel) variable);
        return true;
    }

    @Override
    public final void onClick(int sourceId, @Nullable View callbackArg_0) {
        // Source ids match the handlers built in the constructor: 1 and 2 select fast or open its
        // info, 3 and 4 do the same for solar, 5 and 6 for comfort. With no view model a tap does
        // nothing, and unknown ids are ignored.
        switch (sourceId) {
            case 1:
                PrivorioChargingModesViewModel privorioChargingModesViewModel = this.viewModel;
                if (privorioChargingModesViewModel != null) {
                    privorioChargingModesViewModel.selectFastCharging();
                    return;
                }
                return;
            case 2:
                PrivorioChargingModesViewModel privorioChargingModesViewModel2 = this.viewModel;
                if (privorioChargingModesViewModel2 != null) {
                    privorioChargingModesViewModel2.onFastInfoClicked();
                    return;
                }
                return;
            case 3:
                PrivorioChargingModesViewModel privorioChargingModesViewModel3 = this.viewModel;
                if (privorioChargingModesViewModel3 != null) {
                    privorioChargingModesViewModel3.selectSolarCharging();
                    return;
                }
                return;
            case 4:
                PrivorioChargingModesViewModel privorioChargingModesViewModel4 = this.viewModel;
                if (privorioChargingModesViewModel4 != null) {
                    privorioChargingModesViewModel4.onSolarInfoClicked();
                    return;
                }
                return;
            case 5:
                PrivorioChargingModesViewModel privorioChargingModesViewModel5 = this.viewModel;
                if (privorioChargingModesViewModel5 != null) {
                    privorioChargingModesViewModel5.selectComfortCharging();
                    return;
                }
                return;
            case 6:
                PrivorioChargingModesViewModel privorioChargingModesViewModel6 = this.viewModel;
                if (privorioChargingModesViewModel6 != null) {
                    privorioChargingModesViewModel6.onComfortInfoClicked();
                    return;
                }
                return;
            default:
                return;
        }
    }

    public SettingsItemBinding2(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings gathers 30 views into slots 0 to 29, which the private constructor casts.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 30, sIncludes, sViewsWithIds));
    }
}
