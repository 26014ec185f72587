/*
 * Drives a switch card from an InstallerUpdateViewModel. The switch shows the
 * online-monitoring-allowed flag, and an item container shows the model's installer info item. A
 * frame layout is passed the update-locked flag, and a click on the content layout calls
 * toggleUpdate. Each observable is registered in one of four slots, and the onChange methods turn
 * a notification into a dirty bit. executeBindings later takes and clears the bits under the lock
 * and rewrites only the views whose mask matches. With no model, every read falls back to false or
 * null.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ViewDataBinding;

import app.binding.adapters.ViewBindingsKt;
import callback.ClickHandler;

import app.ui.details.InstallerUpdateViewModel;

import com.google.android.material.card.MaterialCardView;
import com.google.android.material.switchmaterial.SwitchMaterial;
import com.bradefen.BR;
import com.bradefen.R;
import com.bradefen.ui.commonViews.BaseItemViewContainer;
import com.bradefen.ui.commonViews.InstallerInfoViewModel;

/**
 * Binds an installer update view model to a switch card. Dirty bits: 1 online monitoring allowed, 2
 * model, 4 installer info item, 8 update locked, 16 full invalidate.
 */
public class DorveRelCardBinding extends SwitchItemBinding implements ClickHandler.Listener {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Views found by id land in slots 5 to 7 of the eight-slot array from mapBindings. Slots 0 to
     * 4 hold the tagged views whose tags the constructor clears.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    /**
     * Built once in the constructor and attached only on a full invalidate, so the same listener
     * stays on the content layout across model changes.
     */
    private final View.OnClickListener clickListener;
    private final FrameLayout containerLayout;
    /**
     * Starts at -1, but the constructor's invalidateAll replaces it with 16, so the first pass
     * writes every view.
     */
    private long dirtyFlags = -1;

    static {
        sViewsWithIds.put(R.id.card_subtitle_text, 5);
        sViewsWithIds.put(R.id.status_bar_view, 6);
        sViewsWithIds.put(R.id.system_maintance_card_item_title_text, 7);
    }

    private DorveRelCardBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 4 is the number of observable registration slots, matching cases 0 to 3 in
        // onFieldChange.
        super(bindingComponent, root, 4, (View) bindings[6], (BaseItemViewContainer) bindings[1], (SwitchMaterial) bindings[3], (TextView) bindings[7], (TextView) bindings[5], (MaterialCardView) bindings[0], (ConstraintLayout) bindings[2]);
        this.itemContainer.setTag(null);
        this.switchView.setTag(null);
        this.cardView.setTag(null);
        this.containerLayout = (FrameLayout) bindings[4];
        this.containerLayout.setTag(null);
        this.contentLayout.setTag(null);
        setRootTag(root);
        // Created with source id 1. onClick ignores the id because this is the card's only click
        // listener.
        this.clickListener = new ClickHandler(this, 1);
        invalidateAll();
    }

    /**
     * Slot 2, the installer info item taken from the model. Only whole-object notifications
     * (BR._all) mark bit 4 and return true. Any other field id returns false, so no rebind is
     * requested.
     */
    private boolean onChangeItemViewModel(InstallerInfoViewModel viewModel, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                this.dirtyFlags |= 4;
            }
            return true;
        }
        return false;
    }

    /**
     * Registration 0, the online-monitoring-allowed state. Marks bit 1.
     */
    private boolean onChangeToggleState(ObservableBoolean observableBoolean, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                this.dirtyFlags |= 1;
            }
            return true;
        }
        return false;
    }

    /**
     * Slot 3, the update-locked state. Bit 8 falls only in mask 26, so only the frame layout is
     * rewritten.
     */
    private boolean onChangeVisibleState(ObservableBoolean observableBoolean, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                this.dirtyFlags |= 8;
            }
            return true;
        }
        return false;
    }

    /**
     * Slot 1, the model itself. Bit 2 sits in all three sub-masks, so a whole-model change rereads
     * every value.
     */
    private boolean onChangeModel(InstallerUpdateViewModel installerUpdateViewModel, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                this.dirtyFlags |= 2;
            }
            return true;
        }
        return false;
    }

    public void setModel(InstallerUpdateViewModel model) {
        // updateRegistration moves the slot 1 listener from the previous model to this one.
        // Passing null drops it, and the next pass writes false and null to the views.
        updateRegistration(1, model);
        this.mViewModel = model;
        synchronized (this) {
            this.dirtyFlags |= 2;
        }
        notifyPropertyChanged(BR.model);
        super.requestRebind();
    }

    @Override // androidx.databinding.ViewDataBinding
    protected void executeBindings() {
        long dirtyFlags;
        boolean modelOnlineMonitoringAllowed;
        boolean modelUpdateLocked;
        InstallerInfoViewModel installerInfoViewModel;
        // Taking and clearing the bits under the lock means a change that arrives while views are
        // being written sets fresh bits and gets its own pass.
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        InstallerUpdateViewModel model = this.mViewModel;
        boolean modelUpdateLocked2 = false;
        boolean modelOnlineMonitoringAllowed2 = false;
        InstallerInfoViewModel installerInfoViewModel2 = null;
        // Mask 31 covers all bits. The sub-masks are 19 = 16|2|1 for allowed, 22 = 16|4|2 for
        // the item, and 26 = 16|8|2 for locked. Values left false or null by a skipped branch are
        // never written, since each view write uses the same mask.
        if ((31 & dirtyFlags) != 0) {
            if ((19 & dirtyFlags) != 0) {
                ObservableBoolean onlineMonitoringAllowed = model != null ? model.getOnlineMonitoringAllowed() : null;
                // Re-registering on every read moves the listener when the model hands back a
                // different ObservableBoolean.
                updateRegistration(0, onlineMonitoringAllowed);
                if (onlineMonitoringAllowed != null) {
                    modelOnlineMonitoringAllowed2 = onlineMonitoringAllowed.get();
                }
            }
            if ((22 & dirtyFlags) != 0) {
                if (model != null) {
                    installerInfoViewModel2 = model.getInstallerUpdateView();
                }
                // Registering even a null item clears any listener left on the previous model's
                // item.
                updateRegistration(2, installerInfoViewModel2);
                installerInfoViewModel = installerInfoViewModel2;
            } else {
                installerInfoViewModel = null;
            }
            // Example: only updateLocked changes, so flags is 8. 19 & 8 and 22 & 8 are 0, so the
            // switch and item container are skipped. 26 & 8 is 8, so updateLocked is read, slot 3
            // is refreshed and only the frame layout is updated.
            if ((26 & dirtyFlags) != 0) {
                ObservableBoolean updateLocked = model != null ? model.getUpdateLocked() : null;
                updateRegistration(3, updateLocked);
                if (updateLocked != null) {
                    modelUpdateLocked2 = updateLocked.get();
                }
                modelUpdateLocked = modelUpdateLocked2;
                modelOnlineMonitoringAllowed = modelOnlineMonitoringAllowed2;
            } else {
                modelUpdateLocked = false;
                modelOnlineMonitoringAllowed = modelOnlineMonitoringAllowed2;
            }
        } else {
            modelUpdateLocked = false;
            modelOnlineMonitoringAllowed = false;
            installerInfoViewModel = null;
        }
        if ((dirtyFlags & 22) != 0) {
            this.itemContainer.setViewModel(installerInfoViewModel);
        }
        if ((dirtyFlags & 19) != 0) {
            androidx.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.switchView, modelOnlineMonitoringAllowed);
        }
        if ((26 & dirtyFlags) != 0) {
            ViewBindingsKt.setVisibleOrGone(this.containerLayout, modelUpdateLocked);
        }
        // Bit 16 comes only from invalidateAll, so the listener is attached on the first pass and
        // after later full invalidations.
        if ((dirtyFlags & 16) != 0) {
            this.contentLayout.setOnClickListener(this.clickListener);
        }
    }

    @Override // androidx.databinding.ViewDataBinding
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Stays true from the constructor's 16 until the first executeBindings clears it.
            return this.dirtyFlags != 0;
        }
    }

    @Override // androidx.databinding.ViewDataBinding
    public void invalidateAll() {
        synchronized (this) {
            // Assigning rather than OR-ing is enough because 16 lies in every mask, so one full
            // pass covers any per-field bits it overwrites.
            this.dirtyFlags = 16;
        }
        requestRebind();
    }

    @Override // androidx.databinding.ViewDataBinding
    protected boolean onFieldChange(int localFieldId, Object observable, int fieldId) {
        // Cases match the registration indexes: 0 allowed, 1 model, 2 item, 3 locked.
        switch (localFieldId) {
            case 0:
                return onChangeToggleState((ObservableBoolean) observable, fieldId);
            case 1:
                return onChangeModel((InstallerUpdateViewModel) observable, fieldId);
            case 2:
                return onChangeItemViewModel((InstallerInfoViewModel) observable, fieldId);
            case 3:
                return onChangeVisibleState((ObservableBoolean) observable, fieldId);
            default:
                return false;
        }
    }

    @Override // androidx.databinding.ViewDataBinding
    public boolean setVariable(int variableId, Object variable) {
        // Only variable id 9 is handled, through setModel so the registration and dirty bit stay
        // in step. Any other id returns false.
        if (9 != variableId) {
            return false;
        }
        setModel((InstallerUpdateViewModel) variable);
        return true;
    }

    @Override // callback.ClickHandler.Listener
    public final void onClick(int sourceId, View view) {
        // Reads the model at click time, so a click before any model is set does nothing.
        InstallerUpdateViewModel installerUpdateViewModel = this.mViewModel;
        if (installerUpdateViewModel != null) {
            installerUpdateViewModel.toggleUpdate();
        }
    }

    public DorveRelCardBinding(DataBindingComponent bindingComponent, View root) {
        // mapBindings walks the root into eight slots using the id table above, and the private
        // constructor casts them to their view types.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
}
