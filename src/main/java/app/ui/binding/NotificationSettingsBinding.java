/*
 * Binds a solar and comfort charging settings view model to three switches, their texts, a slider
 * with tooltip, a menu button and a footer, in both directions. Each observable the view model
 * exposes is registered under a local field id from 0 to 14, and the view model itself under 15. A
 * change sets bit 1<<id in mDirtyFlags, and 0x10000 marks a full rebind. executeBindings takes and
 * clears those bits, recomputes only the values whose masks are hit, then writes them to views.
 * Switch toggles flow back through inverse listeners, and clicks reach onClick through
 * ClickHandler ids 1 to 6.
 */
package app.ui.binding;

import android.content.res.ColorStateList;
import android.view.View;

import androidx.databinding.InverseBindingListener;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;
import androidx.databinding.ObservableInt;
import androidx.databinding.adapters.CompoundButtonBindingAdapter;
import androidx.databinding.adapters.ViewBindingAdapter;

import com.bradefen.BR;
import com.bradefen.ui.commonViews.SliderWithTooltipView;

import app.binding.adapters.ViewBindingsKt;
import callback.ClickHandler;
import app.viewmodels.SolarAndComfortChargingSettings;

public class NotificationSettingsBinding extends DeviceSettingsBinding implements ClickHandler.Listener {

    /**
     * Null means mapBindings is handed no included layouts to bind.
     */
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final android.util.SparseIntArray sViewIdsToIndex = new android.util.SparseIntArray();
    static {
        // These three ids land in slots 16, 17 and 18 of the 19-slot array that mapBindings
        // returns, and the private constructor reads each of those slots once when it calls the
        // superclass.
        sViewIdsToIndex.put(com.bradefen.R.id.zone_header, 16);
        sViewIdsToIndex.put(com.bradefen.R.id.second_switch, 17);
        sViewIdsToIndex.put(com.bradefen.R.id.power_text_view, 18);
    }
    // views
    private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;
    // dirty flags, one bit per observed field plus one for the view model and one for a full rebind
    private long mDirtyFlags = 0xffffffffffffffffL;

    /**
     * mapBindings walks the root and returns 19 view slots, enough for the highest index 18 read
     * below, and the private constructor unpacks them.
     */
    public NotificationSettingsBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 19, sIncludes, sViewIdsToIndex));
    }
    private NotificationSettingsBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 16 is the number of local observable fields, matching ids 0 to 15 used by
        // updateRegistration and onFieldChange. Slot 0 is not passed up; it becomes rootLayout
        // here.
        super(bindingComponent, root, 16
            , (com.google.android.material.switchmaterial.SwitchMaterial) bindings[9]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[7]
            , (com.google.android.material.switchmaterial.SwitchMaterial) bindings[6]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[5]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
            , (android.view.View) bindings[16]
            , (android.widget.ImageButton) bindings[2]
            , (com.google.android.material.switchmaterial.SwitchMaterial) bindings[12]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[10]
            , (com.google.android.material.button.MaterialButton) bindings[14]
            , (android.widget.TextView) bindings[18]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[3]
            , (com.bradefen.ui.commonViews.SliderWithTooltipView) bindings[15]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[17]
            );
        // Tags are cleared on the views mapBindings located, and setRootTag below then ties the
        // root view to this binding.
        this.solarSwitch.setTag(null);
        this.solarTitleText.setTag(null);
        this.solarInfoText.setTag(null);
        this.toggleSwitch.setTag(null);
        this.labelText.setTag(null);
        this.valueText.setTag(null);
        this.rowLayout.setTag(null);
        // The only view this class keeps itself; every other view lives in a superclass field.
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.menuButton.setTag(null);
        this.secondSwitch.setTag(null);
        this.titleText.setTag(null);
        this.subtitleText.setTag(null);
        this.actionButton.setTag(null);
        this.footerLayout.setTag(null);
        this.brightnessSlider.setTag(null);
        this.minText.setTag(null);
        setRootTag(root);
        // listeners
        mClickListener6 = new callback.ClickHandler(this, 6);
        mClickListener2 = new callback.ClickHandler(this, 2);
        mClickListener3 = new callback.ClickHandler(this, 3);
        mClickListener4 = new callback.ClickHandler(this, 4);
        mClickListener5 = new callback.ClickHandler(this, 5);
        mClickListener1 = new callback.ClickHandler(this, 1);
        // Runs last so every field and listener is assigned before the first pass, and the
        // full-rebind bit it sets makes that pass write every view.
        invalidateAll();
    }
    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces rather than ORs the flags. Every mask tested in executeBindings
                // contains 0x10000, so this one bit alone runs every compute and apply block,
                // including the 0x10000-only block that installs the switch and click listeners.
                mDirtyFlags = 0x10000L;
        }
        // Only schedules executeBindings; the views change later, not inside this call.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit counts, including the full-rebind bit left by invalidateAll before the
            // first pass.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // BR.viewModel is the only variable id this layout takes. Any other id returns false, so the caller
        // can tell the variable was not set.
        if (BR.viewModel == variableId) {
            // The cast throws ClassCastException for an object of another type, while null passes
            // it and leaves the binding with no view model, so the next pass writes defaults.
            setViewModel((SolarAndComfortChargingSettings) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(SolarAndComfortChargingSettings ViewModel) {
        // Registers the new view model as local field 15 before storing it, so a BR._all
        // notification from it comes back through onFieldChange case 15 and sets bit 0x8000.
        updateRegistration(15, ViewModel);
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x8000 is in every compute mask, so the next pass re-reads every getter of the
            // new view model and moves each observable registration onto it. The full-rebind bit
            // stays clear, so the listeners installed once at start are left alone.
            mDirtyFlags |= 0x8000L;
        }
        // Tells observers of this binding's viewModel property about the change; requestRebind
        // then schedules the pass that reads the new values.
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the id given to updateRegistration: 0 to 14 for the observables chosen
        // in executeBindings, and 15 for the view model. The cast in each case must match the type
        // registered under that id, and any id outside 0 to 15 returns false.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelSliderActiveColor((ObservableField<ColorStateList>) object, fieldId);
            case 1 :
                return onChangeViewModelMinChargingCurrent((ObservableBoolean) object, fieldId);
            case 2 :
                return onChangeViewModelSolarChargingAllowed((ObservableBoolean) object, fieldId);
            case 3 :
                return onChangeViewModelMinChargingCurrentDisabled((ObservableBoolean) object, fieldId);
            case 4 :
                return onChangeViewModelSliderMaxValue((ObservableInt) object, fieldId);
            case 5 :
                return onChangeViewModelFooterVisible((ObservableBoolean) object, fieldId);
            case 6 :
                return onChangeViewModelComfortChargingAllowed((ObservableBoolean) object, fieldId);
            case 7 :
                return onChangeViewModelSliderInactiveColor((ObservableField<ColorStateList>) object, fieldId);
            case 8 :
                return onChangeViewModelSliderValue((ObservableInt) object, fieldId);
            case 9 :
                return onChangeViewModelSolarChargingDisabled((ObservableBoolean) object, fieldId);
            case 10 :
                return onChangeViewModelTooltipBackgroundColor((ObservableField<ColorStateList>) object, fieldId);
            case 11 :
                return onChangeViewModelComfortChargingDisabled((ObservableBoolean) object, fieldId);
            case 12 :
                return onChangeViewModelLoadingState((ObservableInt) object, fieldId);
            case 13 :
                return onChangeViewModelComfortChargingVisible((ObservableBoolean) object, fieldId);
            case 14 :
                return onChangeViewModelSliderMinValue((ObservableInt) object, fieldId);
            case 15 :
                return onChangeViewModel((SolarAndComfortChargingSettings) object, fieldId);
        }
        return false;
    }
    /**
     * Every handler below has this shape. A change with BR._all, which is the id ObservableInt,
     * ObservableBoolean and ObservableField send, sets the field's bit and returns true. Any other
     * field id returns false and schedules nothing.
     */
    private boolean onChangeViewModelLoadingState(ObservableInt ViewModelLoadingState, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    // Bit 0x1000 appears only in the 0x19000 masks, so a loading-state change
                    // refreshes just the menu button image.
                    mDirtyFlags |= 0x1000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x100 appears only in the 0x18100 masks, so a slider value change calls
     * brightnessSlider.setValue and nothing else.
     */
    private boolean onChangeViewModelSliderValue(ObservableInt ViewModelSliderValue, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x100L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x2 hits the 0x1800a compute mask and the 0x18002 and 0x1800a apply masks, so
     * secondSwitch's checked state and alpha are rewritten. Its clickability and text state wait
     * for 0x8.
     */
    private boolean onChangeViewModelMinChargingCurrent(ObservableBoolean ViewModelMinChargingCurrent, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x2000 is matched by 0x1a000 alone, which sets the visibility of toggleSwitch, labelText
     * and valueText.
     */
    private boolean onChangeViewModelComfortChargingVisible(ObservableBoolean ViewModelComfortChargingVisible, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Because 0x8000 is in every compute mask, a BR._all from the view model re-reads all its
     * getters, including plain ones such as isComfortCharging and getTitleResId that have no
     * registration of their own.
     */
    private boolean onChangeViewModel(SolarAndComfortChargingSettings ViewModel, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x8000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x80 feeds only the 0x18080 masks, which set the slider's inactive track tint.
     */
    private boolean onChangeViewModelSliderInactiveColor(ObservableField<ColorStateList> ViewModelSliderInactiveColor, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x400 feeds only the 0x18400 masks, which set the slider's tooltip background tint.
     */
    private boolean onChangeViewModelTooltipBackgroundColor(ObservableField<ColorStateList> ViewModelTooltipBackgroundColor, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x400L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x1 feeds only the 0x18001 masks, which recolour the slider thumb and active track.
     */
    private boolean onChangeViewModelSliderActiveColor(ObservableField<ColorStateList> ViewModelSliderActiveColor, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x40 rechecks toggleSwitch and reapplies its alpha, while toggleSwitch's clickability
     * and text state follow 0x800 instead.
     */
    private boolean onChangeViewModelComfortChargingAllowed(ObservableBoolean ViewModelComfortChargingAllowed, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x20 feeds only the 0x18020 masks, which set footerLayout's visibility.
     */
    private boolean onChangeViewModelFooterVisible(ObservableBoolean ViewModelFooterVisible, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x8 is in both the 0x1800a and 0x18008 masks, so a change here rewrites secondSwitch's
     * alpha and clickability, the selected state of three texts, and the slider's enabled call.
     */
    private boolean onChangeViewModelMinChargingCurrentDisabled(ObservableBoolean ViewModelMinChargingCurrentDisabled, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x800 is in the 0x18840 and 0x18800 masks, so toggleSwitch's alpha, clickability and the
     * two comfort texts are refreshed, but not its checked state.
     */
    private boolean onChangeViewModelComfortChargingDisabled(ObservableBoolean ViewModelComfortChargingDisabled, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x800L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x200 is in the 0x18204 and 0x18200 masks, so solarSwitch's alpha, clickability and the
     * two solar texts are refreshed, but not its checked state.
     */
    private boolean onChangeViewModelSolarChargingDisabled(ObservableBoolean ViewModelSolarChargingDisabled, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x200L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x10 feeds only the 0x18010 masks, which call brightnessSlider.setValueTo.
     */
    private boolean onChangeViewModelSliderMaxValue(ObservableInt ViewModelSliderMaxValue, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x4000 feeds only the 0x1c000 masks, which call brightnessSlider.setValueFrom.
     */
    private boolean onChangeViewModelSliderMinValue(ObservableInt ViewModelSliderMinValue, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x4 rechecks solarSwitch and reapplies its alpha, while clickability and text state wait
     * for 0x200.
     */
    private boolean onChangeViewModelSolarChargingAllowed(ObservableBoolean ViewModelSolarChargingAllowed, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    /**
     * Works in two phases. First, each block whose mask meets the taken flags reads its view model
     * source, re-registers that observable under its local id and stores the value. Then each
     * apply block whose mask meets the flags writes to the views. Every apply mask is a subset of
     * the compute mask for the values it uses, so a default from a skipped compute branch never
     * reaches a view. For example, with only 0x100 set, just the 0x18100 pair runs and only
     * brightnessSlider.setValue is called.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags;
        // Flags are taken and cleared under the same lock the handlers use, so a change that
        // arrives mid-pass sets a fresh bit that is kept for a later pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Read once so the whole pass works against one view model even if setViewModel runs
        // meanwhile.
        SolarAndComfortChargingSettings viewModel = mViewModel;
        boolean comfortChargingDisabled;
        boolean comfortChargingVisible;
        int loadingState;
        int sliderMinValue;
        boolean solarChargingEnabled;
        SliderWithTooltipView.OnValueChangeListener sliderListener;
        int sliderValue;
        boolean comfortChargingAllowed;
        ColorStateList tooltipBackgroundColor;
        String tooltipSuffix;
        boolean solarChargingAllowed;
        boolean solarChargingDisabled;
        boolean comfortChargingEnabled;
        boolean solarChargingVisible;
        int sliderMaxValue;
        int subtitleTextRes;
        boolean footerVisible;
        ColorStateList sliderInactiveColor;
        boolean minChargingCurrent;
        boolean minChargingCurrentEnabled;
        boolean minChargingCurrentDisabled;
        ColorStateList sliderActiveColor;

        // 0x1ffff covers all 17 bits in use: ids 0 to 15 plus the full-rebind bit.
        if ((dirtyFlags & 0x1ffffL) != 0) {
            if ((dirtyFlags & 0x18001L) != 0) {
                ObservableField<ColorStateList> viewModelSliderActiveColor;
                // isComfortCharging() picks between the comfort and solar tint fields. It has no
                // registration of its own, so a change to it alone schedules nothing and is seen
                // only when this block runs again.
                if (viewModel != null) {
                    viewModelSliderActiveColor = (viewModel.isComfortCharging() ? viewModel.getComfortTint() : viewModel.getSolarTint());
                } else {
                    viewModelSliderActiveColor = null;
                }
                // Moves local field 0 onto the chosen observable; with null it drops whatever
                // field 0 was registered to.
                updateRegistration(0, viewModelSliderActiveColor);
                if (viewModelSliderActiveColor != null) {
                    sliderActiveColor = viewModelSliderActiveColor.get();
                } else {
                    sliderActiveColor = null;
                }
            } else {
                sliderActiveColor = null;
            }
            // Both observables are refreshed whenever 0x2 or 0x8 is set, registered as ids 1 and
            // 3; the second comes from getDynamicChargeEnabled.
            if ((dirtyFlags & 0x1800aL) != 0) {
                ObservableBoolean viewModelMinChargingCurrent;
                ObservableBoolean viewModelMinChargingCurrentDisabled;
                if (viewModel != null) {
                    viewModelMinChargingCurrent = viewModel.getMinChargingCurrent();
                    viewModelMinChargingCurrentDisabled = viewModel.getDynamicChargeEnabled();
                } else {
                    viewModelMinChargingCurrent = null;
                    viewModelMinChargingCurrentDisabled = null;
                }
                updateRegistration(1, viewModelMinChargingCurrent);
                updateRegistration(3, viewModelMinChargingCurrentDisabled);
                if (viewModelMinChargingCurrent != null) {
                    minChargingCurrent = viewModelMinChargingCurrent.get();
                } else {
                    minChargingCurrent = false;
                }
                if (viewModelMinChargingCurrentDisabled != null) {
                    minChargingCurrentDisabled = viewModelMinChargingCurrentDisabled.get();
                } else {
                    minChargingCurrentDisabled = false;
                }
                // With no view model both reads fall to false, so minChargingCurrentEnabled
                // becomes true and secondSwitch is unchecked.
                minChargingCurrentEnabled = !minChargingCurrentDisabled;
            } else {
                // Used only when 0x2, 0x8, 0x8000 and 0x10000 are all clear, and then no apply
                // block that reads these values can run.
                minChargingCurrent = false;
                minChargingCurrentDisabled = false;
                minChargingCurrentEnabled = false;
            }
            // Bits 0x4 and 0x200 share this block. solarChargingAllowed comes from
            // getSolarChargingAllowed (id 2), and solarChargingDisabled comes from
            // getDynamicChargeAllowed (id 9), with solarChargingEnabled as its negation.
            if ((dirtyFlags & 0x18204L) != 0) {
                ObservableBoolean viewModelSolarChargingAllowed;
                ObservableBoolean viewModelSolarChargingDisabled;
                if (viewModel != null) {
                    viewModelSolarChargingAllowed = viewModel.getSolarChargingAllowed();
                    viewModelSolarChargingDisabled = viewModel.getDynamicChargeAllowed();
                } else {
                    viewModelSolarChargingAllowed = null;
                    viewModelSolarChargingDisabled = null;
                }
                updateRegistration(2, viewModelSolarChargingAllowed);
                updateRegistration(9, viewModelSolarChargingDisabled);
                if (viewModelSolarChargingAllowed != null) {
                    solarChargingAllowed = viewModelSolarChargingAllowed.get();
                } else {
                    solarChargingAllowed = false;
                }
                if (viewModelSolarChargingDisabled != null) {
                    solarChargingDisabled = viewModelSolarChargingDisabled.get();
                } else {
                    solarChargingDisabled = false;
                }
                solarChargingEnabled = !solarChargingDisabled;
            } else {
                solarChargingAllowed = false;
                solarChargingDisabled = false;
                solarChargingEnabled = false;
            }
            // These come from plain getters with no registration, so they refresh only on the view
            // model bit or a full rebind. With a null view model they fall back to false, 0, null
            // and null.
            if ((dirtyFlags & 0x18000L) != 0 && viewModel != null) {
                // The solar views are shown only when isComfortCharging() is false.
                solarChargingVisible = !viewModel.isComfortCharging();
                subtitleTextRes = viewModel.getTitleResId();
                tooltipSuffix = viewModel.getTooltipSuffix();
                sliderListener = viewModel.getOnSliderValueChanged();
            } else {
                solarChargingVisible = false;
                subtitleTextRes = 0;
                tooltipSuffix = null;
                sliderListener = null;
            }
            // The slider's upper bound comes from getUpperLimit, registered as id 4, and reads 0
            // when absent.
            if ((dirtyFlags & 0x18010L) != 0) {
                ObservableInt viewModelSliderMaxValue;
                if (viewModel != null) {
                    viewModelSliderMaxValue = viewModel.getUpperLimit();
                } else {
                    viewModelSliderMaxValue = null;
                }
                updateRegistration(4, viewModelSliderMaxValue);
                if (viewModelSliderMaxValue != null) {
                    sliderMaxValue = viewModelSliderMaxValue.get();
                } else {
                    sliderMaxValue = 0;
                }
            } else {
                sliderMaxValue = 0;
            }
            // Footer visibility comes from getDynamicChargeAvailable, registered as id 5, and
            // reads false when absent.
            if ((dirtyFlags & 0x18020L) != 0) {
                ObservableBoolean viewModelFooterVisible;
                if (viewModel != null) {
                    viewModelFooterVisible = viewModel.getDynamicChargeAvailable();
                } else {
                    viewModelFooterVisible = null;
                }
                updateRegistration(5, viewModelFooterVisible);
                if (viewModelFooterVisible != null) {
                    footerVisible = viewModelFooterVisible.get();
                } else {
                    footerVisible = false;
                }
            } else {
                footerVisible = false;
            }
            // Ids 6 and 11 are refreshed together. comfortChargingDisabled comes from
            // getDynamicTariffAllowed, and its negation becomes comfortChargingEnabled.
            if ((dirtyFlags & 0x18840L) != 0) {
                ObservableBoolean viewModelComfortChargingAllowed;
                ObservableBoolean viewModelComfortChargingDisabled;
                if (viewModel != null) {
                    viewModelComfortChargingAllowed = viewModel.getComfortChargingAllowed();
                    viewModelComfortChargingDisabled = viewModel.getDynamicTariffAllowed();
                } else {
                    viewModelComfortChargingAllowed = null;
                    viewModelComfortChargingDisabled = null;
                }
                updateRegistration(6, viewModelComfortChargingAllowed);
                updateRegistration(11, viewModelComfortChargingDisabled);
                if (viewModelComfortChargingAllowed != null) {
                    comfortChargingAllowed = viewModelComfortChargingAllowed.get();
                } else {
                    comfortChargingAllowed = false;
                }
                if (viewModelComfortChargingDisabled != null) {
                    comfortChargingDisabled = viewModelComfortChargingDisabled.get();
                } else {
                    comfortChargingDisabled = false;
                }
                comfortChargingEnabled = !comfortChargingDisabled;
            } else {
                comfortChargingAllowed = false;
                comfortChargingDisabled = false;
                comfortChargingEnabled = false;
            }
            // The inactive track tint comes from getDefaultTint, registered as id 7.
            if ((dirtyFlags & 0x18080L) != 0) {
                ObservableField<ColorStateList> viewModelSliderInactiveColor;
                if (viewModel != null) {
                    viewModelSliderInactiveColor = viewModel.getDefaultTint();
                } else {
                    viewModelSliderInactiveColor = null;
                }
                updateRegistration(7, viewModelSliderInactiveColor);
                if (viewModelSliderInactiveColor != null) {
                    sliderInactiveColor = viewModelSliderInactiveColor.get();
                } else {
                    sliderInactiveColor = null;
                }
            } else {
                sliderInactiveColor = null;
            }
            // The slider value comes from getChargingCurrent, registered as id 8, and reads 0 when
            // absent.
            if ((dirtyFlags & 0x18100L) != 0) {
                ObservableInt viewModelSliderValue;
                if (viewModel != null) {
                    viewModelSliderValue = viewModel.getChargingCurrent();
                } else {
                    viewModelSliderValue = null;
                }
                updateRegistration(8, viewModelSliderValue);
                if (viewModelSliderValue != null) {
                    sliderValue = viewModelSliderValue.get();
                } else {
                    sliderValue = 0;
                }
            } else {
                sliderValue = 0;
            }
            // Makes the same tint choice as the active-colour block but registers it as id 10.
            // When both blocks resolve to the same field, one change sets both 0x1 and 0x400, so
            // the thumb, active track and tooltip background are all redrawn.
            if ((dirtyFlags & 0x18400L) != 0) {
                ObservableField<ColorStateList> viewModelTooltipBackgroundColor;
                if (viewModel != null) {
                    viewModelTooltipBackgroundColor = (viewModel.isComfortCharging() ? viewModel.getComfortTint() : viewModel.getSolarTint());
                } else {
                    viewModelTooltipBackgroundColor = null;
                }
                updateRegistration(10, viewModelTooltipBackgroundColor);
                if (viewModelTooltipBackgroundColor != null) {
                    tooltipBackgroundColor = viewModelTooltipBackgroundColor.get();
                } else {
                    tooltipBackgroundColor = null;
                }
            } else {
                tooltipBackgroundColor = null;
            }
            // Registered as id 12; the int is passed to setImageResourceOrTransparent for
            // menuButton, and is 0 when absent.
            if ((dirtyFlags & 0x19000L) != 0) {
                ObservableInt viewModelLoadingState;
                if (viewModel != null) {
                    viewModelLoadingState = viewModel.getLoadingState();
                } else {
                    viewModelLoadingState = null;
                }
                updateRegistration(12, viewModelLoadingState);
                if (viewModelLoadingState != null) {
                    loadingState = viewModelLoadingState.get();
                } else {
                    loadingState = 0;
                }
            } else {
                loadingState = 0;
            }
            // Comfort visibility comes from getEnabledState, registered as id 13.
            if ((dirtyFlags & 0x1a000L) != 0) {
                ObservableBoolean viewModelComfortChargingVisible;
                if (viewModel != null) {
                    viewModelComfortChargingVisible = viewModel.getEnabledState();
                } else {
                    viewModelComfortChargingVisible = null;
                }
                updateRegistration(13, viewModelComfortChargingVisible);
                if (viewModelComfortChargingVisible != null) {
                    comfortChargingVisible = viewModelComfortChargingVisible.get();
                } else {
                    comfortChargingVisible = false;
                }
            } else {
                comfortChargingVisible = false;
            }
            // The slider's lower bound comes from getLowerLimit, registered as id 14.
            if ((dirtyFlags & 0x1c000L) != 0) {
                ObservableInt viewModelSliderMinValue;
                if (viewModel != null) {
                    viewModelSliderMinValue = viewModel.getLowerLimit();
                } else {
                    viewModelSliderMinValue = null;
                }
                updateRegistration(14, viewModelSliderMinValue);
                if (viewModelSliderMinValue != null) {
                    sliderMinValue = viewModelSliderMinValue.get();
                } else {
                    sliderMinValue = 0;
                }
            } else {
                sliderMinValue = 0;
            }
        } else {
            // No flag is set, so every value takes its default, and every apply mask below fails,
            // so none of them is written.
            solarChargingEnabled = false;
            loadingState = 0;
            comfortChargingDisabled = false;
            comfortChargingVisible = false;
            comfortChargingAllowed = false;
            solarChargingDisabled = false;
            comfortChargingEnabled = false;
            minChargingCurrent = false;
            tooltipSuffix = null;
            sliderListener = null;
            solarChargingAllowed = false;
            subtitleTextRes = 0;
            solarChargingVisible = false;
            sliderMaxValue = 0;
            sliderMinValue = 0;
            sliderValue = 0;
            sliderInactiveColor = null;
            tooltipBackgroundColor = null;
            sliderActiveColor = null;
            footerVisible = false;
            minChargingCurrentDisabled = false;
            minChargingCurrentEnabled = false;
        }
        // setChecked on the solar switch runs for 0x4, the view model or a full rebind, but not
        // for 0x200, so a change to the disabled state leaves the current check alone.
        if ((dirtyFlags & 0x18004L) != 0) {
            CompoundButtonBindingAdapter.setChecked(this.solarSwitch, solarChargingAllowed);
        }
        // Values from plain getters, applied only on the view model bit or a full rebind.
        if ((dirtyFlags & 0x18000L) != 0) {
            ViewBindingsKt.setVisibleOrGone(this.solarSwitch, solarChargingVisible);
            ViewBindingsKt.setVisibleOrGone(this.solarTitleText, solarChargingVisible);
            ViewBindingsKt.setVisibleOrGone(this.solarInfoText, solarChargingVisible);
            this.subtitleText.setText(subtitleTextRes);
            this.brightnessSlider.setOnSliderWithTooltipValueChangeListener(sliderListener);
            this.brightnessSlider.setTooltipSuffix(tooltipSuffix);
        }
        if ((dirtyFlags & 0x18204L) != 0) {
            // Alpha follows solarChargingEnabled, the negation of the value read from
            // getDynamicChargeAllowed.
            ViewBindingsKt.setViewAlphaByEnabled(this.solarSwitch, solarChargingEnabled);
        }
        if ((dirtyFlags & 0x18200L) != 0) {
            // ViewBindingAdapter.setOnClick installs mClickListener4 and makes the switch
            // clickable only while solarChargingDisabled is true, so a click then reaches onClick
            // case 4.
            ViewBindingAdapter.setOnClick(this.solarSwitch, mClickListener4, solarChargingDisabled);
            ViewBindingsKt.setTextSelected(this.solarTitleText, !solarChargingEnabled, true);
            ViewBindingsKt.setTextSelected(this.solarInfoText, !solarChargingEnabled, false);
        }
        // Runs only on the full-rebind bit, which in this class only invalidateAll sets, so these
        // listeners are installed once and kept across setViewModel. setListeners pairs each
        // switch with its inverse listener, which copies the checked state back into the view
        // model.
        if ((dirtyFlags & 0x10000L) != 0) {
            CompoundButtonBindingAdapter.setListeners(this.solarSwitch, null, this.solarSwitchCheckedListener);
            CompoundButtonBindingAdapter.setListeners(this.toggleSwitch, null, toggleSwitchCheckedListener);
            this.rowLayout.setOnClickListener(mClickListener1);
            this.menuButton.setOnClickListener(mClickListener2);
            CompoundButtonBindingAdapter.setListeners(this.secondSwitch, null, secondSwitchCheckedListener);
            this.actionButton.setOnClickListener(mClickListener6);
        }
        if ((dirtyFlags & 0x18040L) != 0) {
            // setChecked writes only when the state differs, so the round trip from
            // toggleSwitchCheckedListener through the observable and back to here ends without
            // another toggle.
            CompoundButtonBindingAdapter.setChecked(this.toggleSwitch, comfortChargingAllowed);
        }
        // Runs on 0x2000, the view model bit or a full rebind.
        if ((dirtyFlags & 0x1a000L) != 0) {
            ViewBindingsKt.setVisibleOrGone(this.toggleSwitch, comfortChargingVisible);
            ViewBindingsKt.setVisibleOrGone(this.labelText, comfortChargingVisible);
            ViewBindingsKt.setVisibleOrGone(this.valueText, comfortChargingVisible);
        }
        if ((dirtyFlags & 0x18840L) != 0) {
            ViewBindingsKt.setViewAlphaByEnabled(this.toggleSwitch, comfortChargingEnabled);
        }
        // toggleSwitch clicks go to case 3, and the switch is clickable only while
        // comfortChargingDisabled, read from getDynamicTariffAllowed, is true.
        if ((dirtyFlags & 0x18800L) != 0) {
            ViewBindingAdapter.setOnClick(this.toggleSwitch, mClickListener3, comfortChargingDisabled);
            ViewBindingsKt.setTextSelected(this.labelText, !comfortChargingEnabled, false);
            ViewBindingsKt.setTextSelected(this.valueText, !comfortChargingEnabled, true);
        }
        // With no view model, loadingState is 0 when it reaches the menu button.
        if ((dirtyFlags & 0x19000L) != 0) {
            ViewBindingsKt.setImageResourceOrTransparent(this.menuButton, loadingState);
        }
        // Driven by 0x2 and the view model or full-rebind bits, not by 0x8.
        if ((dirtyFlags & 0x18002L) != 0) {
            CompoundButtonBindingAdapter.setChecked(this.secondSwitch, minChargingCurrent);
        }
        if ((dirtyFlags & 0x1800aL) != 0) {
            ViewBindingsKt.setViewAlphaByEnabled(this.secondSwitch, minChargingCurrentEnabled);
        }
        // 0x8 drives secondSwitch's click id 5 and its clickability, the selected state of
        // titleText, subtitleText and minText, and the slider's enabled call, each taking
        // minChargingCurrentDisabled or its negation.
        if ((dirtyFlags & 0x18008L) != 0) {
            ViewBindingAdapter.setOnClick(this.secondSwitch, mClickListener5, minChargingCurrentDisabled);
            ViewBindingsKt.setTextSelected(this.titleText, !minChargingCurrentEnabled, true);
            ViewBindingsKt.setTextSelected(this.subtitleText, !minChargingCurrentEnabled, false);
            this.brightnessSlider.setSliderEnabled(minChargingCurrentDisabled);
            ViewBindingsKt.setTextSelected(this.minText, !minChargingCurrentEnabled, true);
        }
        if ((dirtyFlags & 0x18020L) != 0) {
            ViewBindingsKt.setVisibleOrGone(this.footerLayout, footerVisible);
        }
        // Thumb and active track share sliderActiveColor, and a null colour is passed as it is
        // when the tint field or the view model is missing.
        if ((dirtyFlags & 0x18001L) != 0) {
            this.brightnessSlider.setThumbColor(sliderActiveColor);
            this.brightnessSlider.setTrackActiveTintList(sliderActiveColor);
        }
        if ((dirtyFlags & 0x18400L) != 0) {
            this.brightnessSlider.setTooltipBackgroundTint(tooltipBackgroundColor);
        }
        if ((dirtyFlags & 0x18080L) != 0) {
            this.brightnessSlider.setTrackInactiveTintList(sliderInactiveColor);
        }
        // On a full rebind or view model change the slider is written in this order: value, then
        // lower bound, then upper bound.
        if ((dirtyFlags & 0x18100L) != 0) {
            this.brightnessSlider.setValue(sliderValue);
        }
        if ((dirtyFlags & 0x1c000L) != 0) {
            this.brightnessSlider.setValueFrom(sliderMinValue);
        }
        if ((dirtyFlags & 0x18010L) != 0) {
            this.brightnessSlider.setValueTo(sliderMaxValue);
        }
    }
    // Listener Stub Implementations
    private InverseBindingListener solarSwitchCheckedListener = new InverseBindingListener(){
        // Called when solarSwitch's checked state changes, and reads mViewModel at that moment, so
        // it follows whichever view model is current. It writes into getSolarChargingAllowed's
        // observable, whose notification sets 0x4 and schedules a pass that rechecks the switch
        // with the same value. Nothing is written when the view model or the field is null.
        @Override
        public void onChange() {
            // Inverse of viewModel.solarChargingAllowed
            boolean callbackArg_0 = solarSwitch.isChecked();
            // localize variables for thread safety
            SolarAndComfortChargingSettings viewModel = mViewModel;
            if (viewModel != null) {
                ObservableBoolean solarChargingAllowed = viewModel.getSolarChargingAllowed();
                if (solarChargingAllowed != null) {
                    solarChargingAllowed.set(callbackArg_0);
                }
            }
        }
    };
    private InverseBindingListener toggleSwitchCheckedListener = new InverseBindingListener(){
        // Same round trip for toggleSwitch: the value goes into getComfortChargingAllowed, whose
        // notification sets 0x40 and leads back to a setChecked that changes nothing.
        @Override
        public void onChange() {
            // Inverse of viewModel.comfortChargingAllowed
            boolean callbackArg_0 = toggleSwitch.isChecked();
            // localize variables for thread safety
            SolarAndComfortChargingSettings viewModel = mViewModel;
            if (viewModel != null) {
                ObservableBoolean comfortChargingAllowed = viewModel.getComfortChargingAllowed();
                if (comfortChargingAllowed != null) {
                    comfortChargingAllowed.set(callbackArg_0);
                }
            }
        }
    };
    private InverseBindingListener secondSwitchCheckedListener = new InverseBindingListener(){
        // Same round trip for secondSwitch: the value goes into getMinChargingCurrent, whose
        // notification sets 0x2 and also reapplies secondSwitch's alpha.
        @Override
        public void onChange() {
            // Inverse of viewModel.minChargingCurrent
            boolean callbackArg_0 = secondSwitch.isChecked();
            // localize variables for thread safety
            SolarAndComfortChargingSettings viewModel = mViewModel;
            if (viewModel != null) {
                ObservableBoolean minChargingCurrent = viewModel.getMinChargingCurrent();
                if (minChargingCurrent != null) {
                    minChargingCurrent.set(callbackArg_0);
                }
            }
        }
    };
    /**
     * Dispatches by the id each ClickHandler was built with: 1 (rowLayout) and 2 (menuButton) call
     * refresh, 3 (toggleSwitch) calls onDynamicChargingEnabledToggle, 4 (solarSwitch) calls
     * onComfortChargingEnabledToggle, 5 (secondSwitch) calls onClick, and 6 (actionButton) calls
     * onMinCurrentInfoClicked. Each case reads mViewModel once and does nothing when it is null.
     * An unknown id does nothing, and the clicked view is never used.
     */
    @Override
    public final void onClick(int callbackArg_0, android.view.View callbackArg_1) {
        switch(callbackArg_0) {
            case 1: {
                // viewModel.refresh()
                app.viewmodels.SolarAndComfortChargingSettings viewModel = mViewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;



                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {


                    // Shared with case 2, so the row and the menu button trigger the same refresh.
                    viewModel.refresh();
                }
                break;
            }
            case 2: {
                // viewModel.refresh()
                app.viewmodels.SolarAndComfortChargingSettings viewModel = mViewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;



                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {


                    viewModel.refresh();
                }
                break;
            }
            case 3: {
                // viewModel.onDynamicChargeToggled()
                app.viewmodels.SolarAndComfortChargingSettings viewModel = mViewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;



                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {


                    // Reached only through toggleSwitch, which executeBindings makes clickable
                    // while comfortChargingDisabled is true.
                    viewModel.onDynamicChargingEnabledToggle();
                }
                break;
            }
            case 4: {
                // viewModel.onComfortChargingToggled()
                app.viewmodels.SolarAndComfortChargingSettings viewModel = mViewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;



                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {


                    // Reached only through solarSwitch, which is clickable while
                    // solarChargingDisabled is true.
                    viewModel.onComfortChargingEnabledToggle();
                }
                break;
            }
            case 5: {
                // viewModel.requestChargingUpdate()
                app.viewmodels.SolarAndComfortChargingSettings viewModel = mViewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;



                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {


                    // secondSwitch's clicks land here; the view model's onClick takes no view
                    // argument.
                    viewModel.onClick();
                }
                break;
            }
            case 6: {
                // viewModel.onMinCurrentInfoClicked()
                app.viewmodels.SolarAndComfortChargingSettings viewModel = mViewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;



                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {


                    // actionButton's listener is attached on the full rebind alone, so this path
                    // does not depend on any view model flag.
                    viewModel.onMinCurrentInfoClicked();
                }
                break;
            }
        }
    }
    // Listeners
    private final View.OnClickListener mClickListener6;
    /**
     * Final and set once in the constructor; executeBindings attaches these instances to views, so
     * the same objects are reused on every pass.
     */
    private final View.OnClickListener mClickListener2;
    private final View.OnClickListener mClickListener3;
    private final View.OnClickListener mClickListener4;
    private final View.OnClickListener mClickListener5;
    private final View.OnClickListener mClickListener1;
}
