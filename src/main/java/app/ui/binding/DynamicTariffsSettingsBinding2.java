/*
 * Binds a DynamicTariffsSettingsViewModel to a settings screen: five observable fields of the view
 * model drive a radio group, a price icon, a price settings row and two texts, and six clickable
 * views call view model actions through onClick. setViewModel, invalidateAll and the onChange
 * handlers only record bits in dirtyFlags and request a rebind; executeBindings then clears the
 * flags and applies every flagged value in one pass. The radio group also writes back, copying a
 * user's check into the selected mode id. Click and radio listeners are attached only in a pass
 * that carries bit 0x40, which the constructor provides by calling invalidateAll.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;
import androidx.databinding.ObservableInt;

import app.binding.adapters.ViewBindingsKt;
import callback.ClickHandler;

import com.bradefen.BR;
import com.bradefen.R;
import com.bradefen.ui.dynamictariff.settings.DynamicTariffsSettingsViewModel;

public class DynamicTariffsSettingsBinding2 extends DynamicTariffsSettingsBinding implements ClickHandler.Listener {

    private static final IncludedLayouts sIncludes;
    /**
     * Views looked up by id rather than by binding tag; their indexes 12 and 13 follow the twelve
     * tagged views 0 to 11, which is why mapBindings is asked for 14 slots.
     */
    private static final SparseIntArray sViewsWithIds;
    private final NestedScrollView scrollView;
    private final RadioGroup radioGroup;
    private final Button firstButton;
    private final Button secondButton;
    private final TextView grossOption;
    private final LinearLayout refreshRow;
    private final ImageView priceIcon;
    private final LinearLayout priceSettingsRow;
    private final TextView priceModeText;
    private final TextView priceText;
    private final TextView settingsLink;
    private final TextView netOption;
    private final View.OnClickListener refreshListener;
    private final View.OnClickListener navigateBackListener;
    private final View.OnClickListener selectNetListener;
    private final View.OnClickListener openSettingsListener;
    private final View.OnClickListener selectGrossListener;
    private final View.OnClickListener confirmListener;
    /**
     * Runs when the user changes the checked button and copies the checked id into the selected
     * mode id, doing nothing when the view model or that field is null. The set fires slot 2,
     * which marks 0x4 and leads to a pass that sets the same id back on the group.
     */
    private InverseBindingListener radioGroupandroidCheckedButtonAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of viewModel.getSelectedModeId().get()
            //         is viewModel.getSelectedModeId().set((int) callbackArg_0)
            int callbackArg_0 = radioGroup.getCheckedRadioButtonId();
            boolean viewModelJavaLangObjectNull = false;
            boolean viewModelGetSelectedModeIdJavaLangObjectNull = false;
            DynamicTariffsSettingsViewModel viewModel = mViewModel;
            ObservableInt viewModelGetSelectedModeId = null;

            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {
                viewModelGetSelectedModeId = viewModel.getSelectedModeId();
                viewModelGetSelectedModeIdJavaLangObjectNull = (viewModelGetSelectedModeId) != (null);
                if (viewModelGetSelectedModeIdJavaLangObjectNull) {
                    viewModelGetSelectedModeId.set(callbackArg_0);
                }
            }
        }
    };
    /**
     * Starts with every bit set, but the constructor replaces that with 0x40 through
     * invalidateAll. Bits 0x1 to 0x10 are observable slots 0 to 4, 0x20 a new view model and 0x40
     * a full rebind.
     */
    private long dirtyFlags = -1L;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.priceSettingsGross, 12);
        sViewsWithIds.put(R.id.priceSettingsNet, 13);
    }

    
    public DynamicTariffsSettingsBinding2(
        final DataBindingComponent bindingComponent,
        final View root
    ) {
        // mapBindings walks root and fills a 14-entry array with the views it finds by tag or
        // through sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
    }
    private DynamicTariffsSettingsBinding2(
        final DataBindingComponent bindingComponent,
        final View root,
        final Object[] bindings
    ) {
        // Five observable slots, 0 to 4, are reserved for updateRegistration; the two radio
        // buttons found by id are handed to the parent class.
        super(bindingComponent, root, 5
            , (RadioButton) bindings[12]
            , (RadioButton) bindings[13]
            );
        this.scrollView = (NestedScrollView) bindings[0];
        // The tag that marked each view for mapBindings is cleared once the view is held in a
        // field.
        this.scrollView.setTag(null);
        this.radioGroup = (RadioGroup) bindings[1];
        this.radioGroup.setTag(null);
        this.firstButton = (Button) bindings[10];
        this.firstButton.setTag(null);
        this.secondButton = (Button) bindings[11];
        this.secondButton.setTag(null);
        this.grossOption = (TextView) bindings[2];
        this.grossOption.setTag(null);
        this.refreshRow = (LinearLayout) bindings[3];
        this.refreshRow.setTag(null);
        this.priceIcon = (ImageView) bindings[4];
        this.priceIcon.setTag(null);
        this.priceSettingsRow = (LinearLayout) bindings[5];
        this.priceSettingsRow.setTag(null);
        this.priceModeText = (TextView) bindings[6];
        this.priceModeText.setTag(null);
        this.priceText = (TextView) bindings[7];
        this.priceText.setTag(null);
        this.settingsLink = (TextView) bindings[8];
        this.settingsLink.setTag(null);
        this.netOption = (TextView) bindings[9];
        this.netOption.setTag(null);
        // Links the binding to root, so DataBindingUtil.getBinding(root) returns this instance.
        setRootTag(root);
        // listeners
        refreshListener = new ClickHandler(this, 2);
        navigateBackListener = new ClickHandler(this, 6);
        selectNetListener = new ClickHandler(this, 4);
        openSettingsListener = new ClickHandler(this, 3);
        selectGrossListener = new ClickHandler(this, 1);
        confirmListener = new ClickHandler(this, 5);
        invalidateAll();
    }
    

    @Override
    public void invalidateAll() {
        // Assigns rather than ORs, so pending bits are replaced by 0x40. Every mask tested in
        // executeBindings contains 0x40, so the next pass rereads all five observables and
        // reattaches all listeners.
        synchronized(this) {
                dirtyFlags = 0x40L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit counts as pending, including one set by an onChange handler that has not
            // been applied yet.
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(final int variableId, final Object variable)  {
        boolean variableSet = true;
        if (BR.viewModel == variableId) {
            // A variable of another type makes this cast throw ClassCastException; null passes
            // through and clears the view model.
            setViewModel((com.bradefen.ui.dynamictariff.settings.DynamicTariffsSettingsViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(final com.bradefen.ui.dynamictariff.settings.DynamicTariffsSettingsViewModel ViewModel) {
        // The view model itself is not registered for notifications, only its five fields inside
        // executeBindings. Bit 0x20 is in every observable mask, so a new view model rereads all
        // five fields. Listeners are not reattached, but onClick and the inverse listener read
        // mViewModel when they run, so they reach the new one.
        this.mViewModel = ViewModel;
        synchronized(this) {
            dirtyFlags |= 0x20L;
        }
        // Tells observers of the binding's own viewModel property about the change before the
        // rebind is scheduled.
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(final int localFieldId, final Object object, final int fieldId) {
        // localFieldId is the slot number given to updateRegistration in executeBindings: 0 price
        // text, 1 price settings visible, 2 selected mode id, 3 price settings enabled, 4 show net
        // price. A true result makes the base class request a rebind.
        switch (localFieldId) {
            case 0 :
                return onChangeTitle((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeRadioSelection((androidx.databinding.ObservableInt) object, fieldId);
            case 2 :
                return onChangeIndex((androidx.databinding.ObservableInt) object, fieldId);
            case 3 :
                return onChangeVisible((androidx.databinding.ObservableBoolean) object, fieldId);
            case 4 :
                return onChangeHeaderEnabled((androidx.databinding.ObservableBoolean) object, fieldId);
        }
        return false;
    }
    private boolean onChangeTitle(androidx.databinding.ObservableField<java.lang.String> ViewModelPriceText, int fieldId) {
        // Only BR._all marks the slot's bit. ObservableField and the Observable primitives notify
        // with that id when set, so each set counts as a change.
        if (fieldId == BR._all) {
            synchronized(this) {
                    dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeRadioSelection(androidx.databinding.ObservableInt ViewModelSelectedModeId, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    dirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeIndex(androidx.databinding.ObservableInt ViewModelPriceSettingsVisible, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    dirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVisible(androidx.databinding.ObservableBoolean ViewModelPriceSettingsEnabled, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    dirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeHeaderEnabled(androidx.databinding.ObservableBoolean ViewModelShowNetPrice, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    dirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The flags are copied and cleared under the lock, so a change that arrives while views
        // are updated sets fresh bits for another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        ObservableInt viewModelPriceSettingsVisible = null;
        int viewModelPriceSettingsVisibleGet = 0;
        int viewModelSelectedModeIdGet = 0;
        boolean viewModelPriceSettingsEnabledGet = false;
        boolean viewModelShowNetPriceGet = false;
        String viewModelShowNetPriceText = null;
        String viewModelPriceTextGet = null;
        DynamicTariffsSettingsViewModel viewModel = mViewModel;
        ObservableInt viewModelSelectedModeId = null;
        ObservableBoolean viewModelPriceSettingsEnabled = null;
        ObservableBoolean viewModelShowNetPrice = null;
        ObservableField<String> viewModelPriceText = null;

        // 0x61 is bit 0x1 plus 0x20 and 0x40, so price text is reread when it changes, when a new
        // view model is set or on invalidateAll. The later blocks follow the same pattern with
        // 0x2, 0x4, 0x8 and 0x10.
        if ((dirtyFlags & 0x61L) != 0) {
                if (viewModel != null) {
                    // read viewModel.getPriceText()
                    viewModelPriceText = viewModel.getPriceText();
                }
                // With a null view model this passes null, which drops whatever slot 0 watched
                // before, so an old view model's field no longer triggers rebinds.
                updateRegistration(0, viewModelPriceText);
                if (viewModelPriceText != null) {
                    // read viewModel.getPriceText().get()
                    viewModelPriceTextGet = viewModelPriceText.get();
                }
        }
        if ((dirtyFlags & 0x62L) != 0) {
                if (viewModel != null) {
                    // read viewModel.getPriceSettingsVisible()
                    viewModelPriceSettingsVisible = viewModel.getPriceSettingsVisible();
                }
                // Slot 1 is registered with priceSettingsVisible, so a change to it arrives
                // through the handler for case 1.
                updateRegistration(1, viewModelPriceSettingsVisible);
                if (viewModelPriceSettingsVisible != null) {
                    // read viewModel.getPriceSettingsVisible().get()
                    viewModelPriceSettingsVisibleGet = viewModelPriceSettingsVisible.get();
                }
        }
        if ((dirtyFlags & 0x64L) != 0) {
                if (viewModel != null) {
                    // read viewModel.getSelectedModeId()
                    viewModelSelectedModeId = viewModel.getSelectedModeId();
                }
                // Slot 2 is registered with the selected mode id, which the radio group's inverse
                // listener also writes.
                updateRegistration(2, viewModelSelectedModeId);
                if (viewModelSelectedModeId != null) {
                    // read viewModel.getSelectedModeId().get()
                    viewModelSelectedModeIdGet = viewModelSelectedModeId.get();
                }
        }
        if ((dirtyFlags & 0x68L) != 0) {
                if (viewModel != null) {
                    // read viewModel.getPriceSettingsEnabled()
                    viewModelPriceSettingsEnabled = viewModel.getPriceSettingsEnabled();
                }
                updateRegistration(3, viewModelPriceSettingsEnabled);
                if (viewModelPriceSettingsEnabled != null) {
                    // read viewModel.getPriceSettingsEnabled().get()
                    viewModelPriceSettingsEnabledGet = viewModelPriceSettingsEnabled.get();
                }
        }
        if ((dirtyFlags & 0x70L) != 0) {
                if (viewModel != null) {
                    // read viewModel.getShowNetPrice()
                    viewModelShowNetPrice = viewModel.getShowNetPrice();
                }
                updateRegistration(4, viewModelShowNetPrice);
                // If the view model or this field is null, the flag stays false and the gross
                // label is chosen below.
                if (viewModelShowNetPrice != null) {
                    // read viewModel.getShowNetPrice().get()
                    viewModelShowNetPriceGet = viewModelShowNetPrice.get();
                }
            if((dirtyFlags & 0x70L) != 0) {
                if(viewModelShowNetPriceGet) {
                        dirtyFlags |= 0x100L;
                }
                else {
                        dirtyFlags |= 0x80L;
                }
            }
                // label string for the current showNetPrice state
                viewModelShowNetPriceText = ((viewModelShowNetPriceGet) ? (priceModeText.getResources().getString(R.string.price_mode_net_label)) : (priceModeText.getResources().getString(R.string.price_mode_gross_label)));
        }
        if ((dirtyFlags & 0x64L) != 0) {
            // Runs for mask 0x64. For example, flags of 0x4 alone, from a changed mode id, update
            // only this call among the view updates. setCheckedButton skips the check when the id
            // already matches, which ends the round trip started by a user's check.
            androidx.databinding.adapters.RadioGroupBindingAdapter.setCheckedButton(this.radioGroup, viewModelSelectedModeIdGet);
        }
        // Only invalidateAll sets 0x40, so listeners are attached in the first pass after
        // construction and not in passes started by setViewModel or field changes.
        if ((dirtyFlags & 0x40L) != 0) {
            ViewBindingsKt.setLayoutAnimated(this.radioGroup, java.lang.Boolean.TRUE);
            // The null first argument installs no extra checked-change listener; only the inverse
            // listener hears the group's changes.
            androidx.databinding.adapters.RadioGroupBindingAdapter.setListeners(this.radioGroup, null, radioGroupandroidCheckedButtonAttrChanged);
            this.firstButton.setOnClickListener(confirmListener);
            this.secondButton.setOnClickListener(navigateBackListener);
            this.grossOption.setOnClickListener(selectGrossListener);
            this.refreshRow.setOnClickListener(refreshListener);
            this.settingsLink.setOnClickListener(openSettingsListener);
            this.netOption.setOnClickListener(selectNetListener);
        }
        if ((dirtyFlags & 0x62L) != 0) {
            // The int held in priceSettingsVisible is used as a drawable resource id; with no view
            // model or field, 0 is passed.
            this.priceIcon.setImageResource(viewModelPriceSettingsVisibleGet);
        }
        if ((dirtyFlags & 0x68L) != 0) {
            // The row is hidden when the enabled flag is false, which includes a missing view
            // model.
            ViewBindingsKt.setVisibleOrGone(this.priceSettingsRow, viewModelPriceSettingsEnabledGet);
        }
        if ((dirtyFlags & 0x70L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.priceModeText, viewModelShowNetPriceText);
        }
        if ((dirtyFlags & 0x61L) != 0) {
            // Receives null when the view model or its price text field is missing.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.priceText, viewModelPriceTextGet);
        }
    }

    @Override
    public final void onClick(final int sourceId , final View callbackArg_0) {
        boolean viewModelJavaLangObjectNull = false;
        DynamicTariffsSettingsViewModel viewModel = mViewModel;
        switch(sourceId) {
            case 1: {
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {
                    viewModel.selectGross();
                }
                break;
            }
            case 2: {
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {
                    viewModel.refresh();
                }
                break;
            }
            case 3: {
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {
                    viewModel.openSettingsPage();
                }
                break;
            }
            case 4: {
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {
                    viewModel.selectNet();
                }
                break;
            }
            case 5: {
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {
                    viewModel.confirmPresentation();
                }
                break;
            }
            case 6: {
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {
                    viewModel.navigateBack();
                }
                break;
            }
        }
    }
}
