/*
 * Binds a UnitViewModel to a two-option energy unit picker with an included divider layout.
 * setViewModel and changes to the model's watt-hour and kilowatt-hour checked fields set bits in
 * mDirtyFlags. executeBindings takes and clears those bits, reads the flagged fields and updates
 * the checked state and bold text of optionOne and optionTwo. Clicks return through ClickHandler
 * ids 1 and 2 to onClick, which calls onUnitSelected with KILO_WATT_HOUR or WATT_HOUR. The
 * included binding, providerInfo, is invalidated, executed and given the lifecycle owner along
 * with this one.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import com.bradefen.BR;
import com.bradefen.R;

import androidx.databinding.adapters.CompoundButtonBindingAdapter;
import app.binding.adapters.ViewBindingsKt;
import energy.unit.EnergyUnit;
import callback.ClickHandler;
import app.units.UnitViewModel;

public class UnitSelectionBinding extends TariffRadioBinding implements ClickHandler.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        // The include table has 6 slots: the root, slot 0, includes settings_item_divider into
        // slot 3, which the constructor casts to SettingsDividerBinding. The views with ids
        // optionOne and optionTwo fill slots 4 and 5.
        sIncludes = new ViewDataBinding.IncludedLayouts(6);
        sIncludes.setIncludes(0
                , new String[]{"settings_item_divider"}
                , new int[]{3}
                , new int[]{R.layout.settings_item_divider}
        );

        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.optionOne, 4);
        sViewsWithIds.put(R.id.optionTwo, 5);
    }

    @NonNull
    private final ConstraintLayout rootLayout;

    @Nullable
    private final View.OnClickListener kiloWattClickListener;

    @Nullable
    private final View.OnClickListener wattHourClickListener;

    /**
     * Bit 1 is kilowatt-hour checked, 2 watt-hour checked, 4 the model, 8 the divider, and 16 a
     * full rebind set by invalidateAll.
     */
    private long mDirtyFlags = -1L;

    private UnitSelectionBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root, @NonNull Object[] bindings) {
        // The 4 is the number of local observable ids, 0 to 3, handled by onFieldChange.
        super(bindingComponent, root, 4
                , (RadioButton) bindings[1]
                , (RadioButton) bindings[2]
                , (TextView) bindings[4]
                , (RadioGroup) bindings[5]
                , (SettingsDividerBinding) bindings[3]
        );

        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.optionOne.setTag(null);
        this.optionTwo.setTag(null);

        // Links the included divider binding to this one as its container, so its rebind requests
        // go through this binding.
        setContainedBinding(this.providerInfo);
        setRootTag(root);

        // In onClick, id 1 selects kilowatt-hour and id 2 selects watt-hour; the listener names
        // match those ids, not the views they end up on.
        kiloWattClickListener = new ClickHandler(this, 1);
        wattHourClickListener = new ClickHandler(this, 2);

        invalidateAll();
    }

    /**
     * All four handlers accept only BR._all and return true after setting their bit. Bit 4 is in
     * masks 21, 22 and 23, so a change on the model re-reads both checked fields.
     */
    private boolean onChangeViewModel(UnitViewModel viewModel, int fieldId) {
        if (fieldId != BR._all) {
            return false;
        }

        synchronized (this) {
            mDirtyFlags |= 4L;
        }

        return true;
    }

    private boolean onChangeWattHourChecked(ObservableBoolean observableBoolean, int fieldId) {
        if (fieldId != BR._all) {
            return false;
        }

        synchronized (this) {
            mDirtyFlags |= 2L;
        }

        return true;
    }

    private boolean onChangeKiloWattHourChecked(ObservableBoolean observableBoolean, int fieldId) {
        if (fieldId != BR._all) {
            return false;
        }

        synchronized (this) {
            mDirtyFlags |= 1L;
        }

        return true;
    }

    private boolean onChangeDivider(SettingsDividerBinding divider, int fieldId) {
        if (fieldId != BR._all) {
            return false;
        }

        synchronized (this) {
            mDirtyFlags |= 8L;
        }

        return true;
    }

    /**
     * Registers the model as local id 2, replacing any earlier model's listener, then marks bit 4
     * and schedules a rebind. With null, both checked values fall back to false.
     */
    public void setViewModel(@Nullable UnitViewModel viewModel) {
        updateRegistration(2, viewModel);
        this.viewModel = viewModel;
        synchronized (this) {
            mDirtyFlags |= 4L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        boolean viewModelWattHourCheckedGet = false;
        UnitViewModel viewModel = this.viewModel;
        boolean viewModelWattHourCheckedNot = false;
        boolean viewModelKiloWattHourCheckedGet = false;
        ObservableBoolean viewModelWattHourChecked = null;
        ObservableBoolean viewModelKiloWattHourChecked = null;

        // 23 is 1 + 2 + 4 + 16. Mask 21 leaves out the watt-hour bit and 22 the kilowatt-hour bit,
        // so each field is re-read only for its own change, a model change or a full rebind.
        if ((dirtyFlags & 23L) != 0L) {

            if ((dirtyFlags & 21L) != 0L) {
                viewModelKiloWattHourChecked = viewModel != null ? viewModel.getKiloWattChecked() : null;
                updateRegistration(0, viewModelKiloWattHourChecked);

                if (viewModelKiloWattHourChecked != null) {
                    viewModelKiloWattHourCheckedGet = viewModelKiloWattHourChecked.get();
                }
            }

            if ((dirtyFlags & 22L) != 0L) {
                viewModelWattHourChecked = viewModel != null ? viewModel.getWattHourChecked() : null;
                updateRegistration(1, viewModelWattHourChecked);

                if (viewModelWattHourChecked != null) {
                    viewModelWattHourCheckedGet = viewModelWattHourChecked.get();
                }

                // This negation is what sets optionTwo's bold state, so optionTwo is bold exactly
                // when watt-hour is not checked, whatever the kilowatt-hour field holds.
                viewModelWattHourCheckedNot = !viewModelWattHourCheckedGet;
            }
        }

        // Example: tapping optionOne fires id 2, and onClick calls onUnitSelected(WATT_HOUR). If
        // the model then changes wattHourChecked, onFieldChange id 1 sets bit 2 and dirtyFlags is
        // 2. 22 & 2 updates optionOne's check and both bold states, while 21 & 2 is 0, so
        // optionTwo's check waits for the kilowatt-hour field to report.
        if ((dirtyFlags & 22L) != 0L) {
            CompoundButtonBindingAdapter.setChecked(this.optionOne, viewModelWattHourCheckedGet);

            ViewBindingsKt.setBoldText(this.optionOne, viewModelWattHourCheckedGet);
            ViewBindingsKt.setBoldText(this.optionTwo, viewModelWattHourCheckedNot);
        }
        if ((dirtyFlags & 16L) != 0L) {
            // optionOne shows the watt-hour state and optionTwo the kilowatt-hour state, so each
            // takes the click of its own unit.
            this.optionOne.setOnClickListener(wattHourClickListener);
            this.optionTwo.setOnClickListener(kiloWattClickListener);

            // The section title is read from resources and handed to the included binding only on
            // a full rebind.
            this.providerInfo.setTitle(getRoot().getResources().getString(R.string.unit_kw_kwh_selection_section_title));
        }
        if ((dirtyFlags & 21L) != 0L) {
            CompoundButtonBindingAdapter.setChecked(this.optionTwo, viewModelKiloWattHourCheckedGet);
        }

        // Runs the included binding's pending work on every pass, even when none of this binding's
        // own bits were set.
        ViewDataBinding.executeBindingsOn(providerInfo);
    }

    /**
     * Pending if this binding has any dirty bit or the included divider binding has pending work
     * of its own.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0L) {
                return true;
            }
        }

        if (providerInfo.hasPendingBindings()) {
            return true;
        }

        return false;
    }

    /**
     * Resets to the full-rebind bit alone and invalidates the included binding too, so both
     * refresh in the next pass.
     */
    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x10L;
        }

        providerInfo.invalidateAll();

        super.requestRebind();
    }

    /**
     * Ids 0 and 1 are registered in executeBindings as kilowatt-hour and watt-hour, and id 2 in
     * setViewModel; id 3 is the divider. Unknown ids return false.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onChangeKiloWattHourChecked((ObservableBoolean) object, fieldId);
            case 1:
                return onChangeWattHourChecked((ObservableBoolean) object, fieldId);
            case 2:
                return onChangeViewModel((UnitViewModel) object, fieldId);
            case 3:
                return onChangeDivider((SettingsDividerBinding) object, fieldId);
        }

        return false;
    }

    /**
     * Without a model the click does nothing, and ids other than 1 and 2 are ignored.
     */
    @Override
    public final void onClick(int poistion, View view) {
        UnitViewModel viewModel;

        switch (poistion) {
            case 1:
                viewModel = this.viewModel;
                if (viewModel != null) {
                    viewModel.onUnitSelected(EnergyUnit.KILO_WATT_HOUR);
                }
                break;
            case 2:
                viewModel = this.viewModel;
                if (viewModel != null) {
                    viewModel.onUnitSelected(EnergyUnit.WATT_HOUR);
                }
                break;
        }
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        // Passing the owner down lets the included binding observe with the same lifecycle as this
        // one.
        super.setLifecycleOwner(lifecycleOwner);

        this.providerInfo.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Only BR.viewModel is accepted; any other id returns false.
        if (BR.viewModel == variableId) {
            setViewModel((UnitViewModel) variable);
        } else {
            variableSet = false;
        }

        return variableSet;
    }

    /**
     * mapBindings fills a 6-slot array using both the include table and the id map before the
     * private constructor casts it.
     */
    public UnitSelectionBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
}
