/*
 * Binds a settings card to a SettingsViewModel by handing two nested item view models to two
 * container views. The day-resolution item is reached in two steps: from viewModel to its
 * MonitorSettingsViewModel, then to that object's SettingItemViewModel. The unit item is reached
 * in one step. Each link below viewModel is registered as an observable, so a BR._all from it sets
 * that link's bit. executeBindings then re-reads only the chains whose masks those bits touch and
 * passes each result to setViewModel on the matching container.
 */
package app.ui.binding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.bradefen.BR;
import com.bradefen.R;

public class SettingsItemBinding extends SettingsDividerBindingBase  {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.card_view, 3);
    }
    // views
    private final com.google.android.material.card.MaterialCardView cardView;
    private final com.bradefen.ui.commonViews.BaseItemViewContainer containerView;

    public SettingsItemBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private SettingsItemBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Three observable slots: 0 the monitor settings, 1 the unit view model, 2 the
        // day-resolution item.
        super(bindingComponent, root, 3
            , (com.google.android.material.divider.MaterialDivider) bindings[3]
            , (com.bradefen.ui.commonViews.BaseItemViewContainer) bindings[2]
            );
        // The container views have their tags cleared, so only the root stays tagged, through
        // setRootTag.
        this.container.setTag(null);
        this.cardView = (com.google.android.material.card.MaterialCardView) bindings[0];
        this.cardView.setTag(null);
        this.containerView = (com.bradefen.ui.commonViews.BaseItemViewContainer) bindings[1];
        this.containerView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.bradefen.ui.settings.SettingsViewModel viewModel = this.viewModel;
        app.content.SettingItemViewModel dayResolutionActions = null;
        app.units.UnitViewModel unitEnergyActions = null;

        // The day-resolution chain uses mask 0x1d (0x1, 0x4, 0x8, 0x10) and the unit chain 0x1a
        // (0x2, 0x8, 0x10). For example, a BR._all from the unit view model sets 0x2: 0x2 & 0x1a
        // is nonzero but 0x2 & 0x1d is zero, so only containerView is given its view model again.
        if ((dirtyFlags & 0x1fL) != 0) {
            if ((dirtyFlags & 0x1dL) != 0) {
                app.content.MonitorSettingsViewModel monitorSettings = null;
                if (viewModel != null) {
                    monitorSettings = viewModel.getDayResolutionActions();
                }
                // Registering both links means a change to the monitor settings (0x1) or to its
                // item (0x4) walks the chain again; if either link is null, the item passed on is
                // null.
                updateRegistration(0, monitorSettings);

                if (monitorSettings != null) {
                    dayResolutionActions = monitorSettings.getDayResolutionItem();
                }
                updateRegistration(2, dayResolutionActions);
            }
            if ((dirtyFlags & 0x1aL) != 0) {
                if (viewModel != null) {
                    unitEnergyActions = viewModel.getUnitEnergyActions();
                }
                updateRegistration(1, unitEnergyActions);
            }
        }
        if ((dirtyFlags & 0x1dL) != 0) {
            // container is the base class's field, filled from bindings[2]; containerView is
            // bindings[1].
            this.container.setViewModel(dayResolutionActions);
        }
        if ((dirtyFlags & 0x1aL) != 0) {
            this.containerView.setViewModel(unitEnergyActions);
        }
    }
    // dirty flag
    private  long mDirtyFlags = -1L;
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
    public void invalidateAll() {
        synchronized(this) {
                // Assigns 0x10, which is in both masks, so both chains are re-read and both
                // containers are given their view models again.
                mDirtyFlags = 0x10L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // Only BR.viewModel is accepted. Any other id returns false and changes nothing.
        if (BR.viewModel == variableId) {
            setViewModel((com.bradefen.ui.settings.SettingsViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(com.bradefen.ui.settings.SettingsViewModel ViewModel) {
        this.viewModel = ViewModel;
        synchronized(this) {
            // 0x8 is in both masks, so a new SettingsViewModel walks both chains again and
            // re-registers all three slots.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Each case matches the slot number given to updateRegistration in executeBindings.
        switch (localFieldId) {
            case 0 :
                return onChangeItemViewModel((app.content.MonitorSettingsViewModel) object, fieldId);
            case 1 :
                return onChangeSettingsLabel((app.units.UnitViewModel) object, fieldId);
            case 2 :
                return onChangeItemState((app.content.SettingItemViewModel) object, fieldId);
        }
        return false;
    }
    private boolean onChangeItemViewModel(app.content.MonitorSettingsViewModel ItemViewModel, int fieldId) {
        // Only BR._all marks the slot dirty. Other property ids return false and cause no
        // rebind.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x2 reaches only the unit chain.
     */
    private boolean onChangeSettingsLabel(app.units.UnitViewModel SettingsLabel, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x4 runs the whole 0x1d block, so the chain is walked again starting from viewModel.
     */
    private boolean onChangeItemState(app.content.SettingItemViewModel ItemState, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
}
