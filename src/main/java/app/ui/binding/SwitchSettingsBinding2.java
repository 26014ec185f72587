/*
 * Binds a settings row with a two-way switch to an InterchargeItem. The item and four of its
 * observables are registered as local fields: id 0 enabled (bit 0x1), id 1 the dataBinding int
 * (0x2), id 2 changeListener (0x4), id 3 checked (0x8) and id 4 the item (0x10); invalidateAll
 * owns 0x20. executeBindings re-reads only the groups whose masks hit set bits and pushes checked
 * state, tint, clickability, text selection, icon and visibility into the views. Switch toggles
 * flow back through switchListener into checked, whose change rebinds the switch, while taps reach
 * onClick by source id.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableInt;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.switchmaterial.SwitchMaterial;

import app.binding.adapters.ViewBindingsKt;
import app.viewmodels.InterchargeItem;

import callback.ClickHandler;
import androidx.databinding.adapters.CompoundButtonBindingAdapter;
import androidx.databinding.adapters.ViewBindingAdapter;
import com.bradefen.BR;
import com.bradefen.R;

public class SwitchSettingsBinding2 extends SwitchRowBinding implements ClickHandler.Listener {

    private static final ViewDataBinding.IncludedLayouts includedLayouts = null;
    private static final SparseIntArray viewIdsToIndex;

    // view ids without a binding expression, mapped to their index in the bindings array
    static {
        viewIdsToIndex = new SparseIntArray();
        viewIdsToIndex.put(R.id.fast_charging_divider, 7);
        viewIdsToIndex.put(R.id.fast_charging_label, 8);
    }

    private SwitchSettingsBinding2(final DataBindingComponent bindingComponent, final View root, final Object[] bindings) {
        // The array has nine entries: 0 is the root LinearLayout kept here, 7 the divider and 8
        // the label are found by id, and the rest by tag; localFieldCount 5 covers ids 0 to 4.
        super(bindingComponent, root, 5, (LinearLayout) bindings[1], (View) bindings[7], (SwitchMaterial) bindings[6], (TextView) bindings[5], (TextView) bindings[4], (ImageButton) bindings[2], (TextView) bindings[8], (ConstraintLayout) bindings[3]);
        this.contentLayout.setTag(null);
        this.switchToggle.setTag(null);
        this.titleText.setTag(null);
        this.valueText.setTag(null);
        this.rootLayout6 = (LinearLayout) bindings[0];
        this.rootLayout6.setTag(null);
        this.infoButton.setTag(null);
        this.rootLayout.setTag(null);
        this.setRootTag(root);
        // Source ids: 1 for contentLayout and 2 for infoButton, both calling updateIcon. Id 3
        // is handed to the switch as its click listener and calls onToggle.
        this.changeClickListener = new ClickHandler(this, 2);
        this.infoClickListener = new ClickHandler(this, 3);
        this.buttonClickListener = new ClickHandler(this, 1);
        // Replaces the -1 start value with 0x20, so the first executeBindings takes every group.
        this.invalidateAll();
    }

    public SwitchSettingsBinding2(final DataBindingComponent bindingComponent, final View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, includedLayouts, viewIdsToIndex));
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        int ViewModelDataBindingGet;
        boolean ViewModelEnabledGet;
        boolean ViewModelChecked;
        boolean ViewModelChangeListenerGet;
        boolean androidxDatabindingViewDataBindingSafeUnboxViewModelEnabledGet;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        final InterchargeItem ViewModel = this.mViewModel;

        // 0x3f is the union of all six bits; with none set every local takes its false or zero
        // default and each view update below is skipped.
        if ((dirtyFlags & 0x3fL) != 0) {
            // Mask 0x39: enabled and checked are read together, so a change to either re-reads and
            // re-registers both; a missing model or field reads as false, which makes the negated
            // enabled flag true.
            if ((dirtyFlags & 0x39L) != 0) {
                ObservableBoolean ViewModelEnabled;
                ObservableBoolean ViewModelCheckedField;
                if (ViewModel != null) {
                    // read viewModel.enabled and viewModel.checked
                    ViewModelEnabled = ViewModel.getEnabled();
                    ViewModelCheckedField = ViewModel.getChecked();
                } else {
                    ViewModelEnabled = null;
                    ViewModelCheckedField = null;
                }
                this.updateRegistration(0, ViewModelEnabled);
                this.updateRegistration(3, ViewModelCheckedField);
                if (ViewModelEnabled != null) {
                    ViewModelEnabledGet = ViewModelEnabled.get();
                } else {
                    ViewModelEnabledGet = false;
                }
                if (ViewModelCheckedField != null) {
                    ViewModelChecked = ViewModelCheckedField.get();
                } else {
                    ViewModelChecked = false;
                }

                // read !viewModel.enabled
                androidxDatabindingViewDataBindingSafeUnboxViewModelEnabledGet = !ViewModelEnabledGet;
            } else {
                ViewModelEnabledGet = false;
                ViewModelChecked = false;
                androidxDatabindingViewDataBindingSafeUnboxViewModelEnabledGet = false;
            }
            // Mask 0x32: the int defaults to 0 when the model or field is missing, and that 0 is
            // what setImageResourceOrTransparent receives.
            if ((dirtyFlags & 0x32L) != 0) {
                ObservableInt ViewModelDataBinding;
                if (ViewModel != null) {
                    // read viewModel.dataBinding
                    ViewModelDataBinding = ViewModel.getDataBinding();
                } else {
                    ViewModelDataBinding = null;
                }
                this.updateRegistration(1, ViewModelDataBinding);
                if (ViewModelDataBinding != null) {
                    ViewModelDataBindingGet = ViewModelDataBinding.get();
                } else {
                    ViewModelDataBindingGet = 0;
                }
            } else {
                ViewModelDataBindingGet = 0;
            }
            // Mask 0x34: changeListener drives rootLayout visibility and defaults to false.
            if ((dirtyFlags & 0x34L) != 0) {
                ObservableBoolean ViewModelChangeListener;
                if (ViewModel != null) {
                    // read viewModel.changeListener
                    ViewModelChangeListener = ViewModel.getChangeListener();
                } else {
                    ViewModelChangeListener = null;
                }
                this.updateRegistration(2, ViewModelChangeListener);
                if (ViewModelChangeListener != null) {
                    ViewModelChangeListenerGet = ViewModelChangeListener.get();
                } else {
                    ViewModelChangeListenerGet = false;
                }
            } else {
                ViewModelChangeListenerGet = false;
            }
        } else {
            ViewModelDataBindingGet = 0;
            ViewModelEnabledGet = false;
            ViewModelChecked = false;
            androidxDatabindingViewDataBindingSafeUnboxViewModelEnabledGet = false;
            ViewModelChangeListenerGet = false;
        }
        // Wired once per invalidation; setListeners installs a checked-change listener that runs
        // switchListener.onChange on each toggle, with no extra user listener.
        if ((dirtyFlags & 0x20L) != 0) {
            this.contentLayout.setOnClickListener(this.buttonClickListener);
            CompoundButtonBindingAdapter.setListeners(this.switchToggle, (CompoundButton.OnCheckedChangeListener) null, this.switchListener);
            this.infoButton.setOnClickListener(this.changeClickListener);
        }
        // Mask 0x38 leaves out the enabled bit, so an enabled change alone never re-pushes
        // checked; the adapter calls setChecked only when the switch differs, which keeps the
        // write-back from switchListener from looping.
        if ((dirtyFlags & 0x38L) != 0) {
            CompoundButtonBindingAdapter.setChecked(this.switchToggle, ViewModelChecked);
        }
        // Tint takes the checked value and the negated enabled flag; with no model that is false
        // and true.
        if ((dirtyFlags & 0x39L) != 0) {
            ViewBindingsKt.setSwitchTint(this.switchToggle, ViewModelChecked, androidxDatabindingViewDataBindingSafeUnboxViewModelEnabledGet);
        }
        // setOnClick also sets clickability from enabled, so the switch is clickable only while
        // enabled is true; the title and value texts both get the negated enabled flag and differ
        // only in the last argument.
        if ((dirtyFlags & 0x31L) != 0) {
            ViewBindingAdapter.setOnClick(this.switchToggle, this.infoClickListener, ViewModelEnabledGet);
            ViewBindingsKt.setTextSelected(this.titleText, androidxDatabindingViewDataBindingSafeUnboxViewModelEnabledGet, false);
            ViewBindingsKt.setTextSelected(this.valueText, androidxDatabindingViewDataBindingSafeUnboxViewModelEnabledGet, true);
        }
        if ((dirtyFlags & 0x32L) != 0) {
            ViewBindingsKt.setImageResourceOrTransparent(this.infoButton, ViewModelDataBindingGet);
        }
        if ((dirtyFlags & 0x34L) != 0) {
            ViewBindingsKt.setVisibleOrGone(this.rootLayout, ViewModelChangeListenerGet);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return (this.dirtyFlags) != 0;
        }
    }

    @Override
    public boolean setVariable(final int variableId, Object variable) {
        boolean _isvariable;
        _isvariable = true;
        if (BR.viewModel == variableId) {
            this.setViewModel((InterchargeItem) variable);
        } else {
            _isvariable = false;
        }
        return _isvariable;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 0x20L;
        }
        this.requestRebind();
    }

    /**
     * Each handler reacts only to BR._all; a true return makes the library schedule a rebind,
     * while other field ids or unknown local ids return false.
     */
    @Override
    protected boolean onFieldChange(final int localFieldId, final Object object, final int fieldId) {
        switch (localFieldId) {
            case 0: {
                return this.onChangeSwitchState((ObservableBoolean) object, fieldId);
            }
            case 1: {
                return this.onChangeValueText((ObservableInt) object, fieldId);
            }
            case 2: {
                return this.onChangeEnabledState((ObservableBoolean) object, fieldId);
            }
            case 3: {
                return this.onChangeAutoState((ObservableBoolean) object, fieldId);
            }
            case 4: {
                return this.onChangeViewModel((InterchargeItem) object, fieldId);
            }
        }
        return false;
    }

    /**
     * Id 4 is the item itself, so a notifyChange on it sets 0x10, which is in every value mask and
     * refreshes all groups except the listener wiring.
     */
    private boolean onChangeViewModel(final InterchargeItem ViewModel, final int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                this.dirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }

    /**
     * Fed by the enabled observable at id 0; bit 0x1 recomputes tint, switch clickability and text
     * selection.
     */
    private boolean onChangeSwitchState(final ObservableBoolean ViewModelChecked, final int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                this.dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    /**
     * Fed by dataBinding at id 1; bit 0x2 refreshes the info button image.
     */
    private boolean onChangeValueText(final ObservableInt ViewModelDataBinding, final int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                this.dirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    /**
     * Fed by changeListener at id 2; bit 0x4 refreshes rootLayout visibility.
     */
    private boolean onChangeEnabledState(final ObservableBoolean ViewModelChangeListener, final int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                this.dirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    /**
     * Fed by checked at id 3; bit 0x8 re-pushes checked state and tint but not clickability.
     */
    private boolean onChangeAutoState(final ObservableBoolean ViewModelChecked, final int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                this.dirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    /**
     * Registering at id 4 swaps any previous item's listener for this one; bit 0x10 then refreshes
     * every value group but not the listener wiring.
     */
    public void setViewModel(final InterchargeItem ViewModel) {
        super.updateRegistration(4, ViewModel);
        this.mViewModel = ViewModel;
        synchronized (this) {
            this.dirtyFlags |= 0x10L;
        }
        this.notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    // Writes the switch state back to viewModel.checked
    private InverseBindingListener switchListener = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Reads the switch first, then writes only when both the item and its checked field
            // exist; otherwise the toggle stays only in the view.
            boolean isCheckedSwitchToggle = switchToggle.isChecked();
            InterchargeItem viewModel = mViewModel;
            // viewModel.checked != null
            boolean viewModelCheckedJavaLangObjectNull = false;
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            // viewModel.checked
            ObservableBoolean viewModelChecked = null;

            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {
                viewModelChecked = viewModel.getChecked();

                viewModelCheckedJavaLangObjectNull = (viewModelChecked) != (null);
                if (viewModelCheckedJavaLangObjectNull) {
                    // When the value changes, the id 3 registration sets bit 0x8 and the switch is
                    // rebound to the value it already shows.
                    viewModelChecked.set(((boolean) (isCheckedSwitchToggle)));
                }
            }
        }
    };
    @Override
    public final void onClick(final int sourceId, final android.view.View callbackArg_0) {
        // The item is read at tap time, so it follows the latest setViewModel; a tap with no item
        // set does nothing.
        switch (sourceId) {
            case 2: {
                final InterchargeItem ViewModel = this.mViewModel;
                final InterchargeItem viewModelCast = ViewModel;
                if (viewModelCast != null) {
                    viewModelCast.updateIcon();
                }
                break;
            }
            case 3: {
                final InterchargeItem ViewModel = this.mViewModel;
                final InterchargeItem viewModelCast = ViewModel;
                if (viewModelCast != null) {
                    viewModelCast.onToggle();
                }
                break;
            }
            case 1: {
                final InterchargeItem ViewModel = this.mViewModel;
                final InterchargeItem viewModelCast = ViewModel;
                if (viewModelCast != null) {
                    viewModelCast.updateIcon();
                }
                break;
            }
        }
    }
    private long dirtyFlags = -1L;
    private final LinearLayout rootLayout6;
    private final View.OnClickListener changeClickListener;
    private final View.OnClickListener infoClickListener;
    private final View.OnClickListener buttonClickListener;

}
