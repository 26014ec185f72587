/*
 * Drives a care details card from a CareDetailsItem. Three item containers get row view models,
 * two boolean observables set visibility, an int observable sets the action button image, and
 * clicks on both the title and the action button call clearBindings. bindViewModel, onFieldChange
 * and invalidateAll only set bits in mDirtyFlags under the lock and request a rebind.
 * executeBindings then takes and clears the bits, re-reads and re-registers each observable whose
 * mask matches, and applies only those views. Bit 128 marks a full refresh and also covers the
 * one-time click listener setup.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableInt;
import androidx.databinding.ViewDataBinding;

import app.binding.adapters.ViewBindingsKt;
import callback.ClickHandler;
import com.bradefen.ui.commonViews.BaseItemViewContainer;
import com.bradefen.ui.commonViews.ValueRowViewModel;
import com.bradefen.ui.seneccare.CareDetailsItem;
import warranty.WarrantyViewModel;

/**
 * Binds a CareDetailsItem to the card's header views. Each observable the item exposes has
 * its own local field id (0–6) and dirty bit, so a change rebinds only the views that observable
 * feeds.
 */
public class SeneccareCardBinding extends BaseHeaderBinding implements ClickHandler.Listener {
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    private long mDirtyFlags;
    private final ConstraintLayout rootLayout5;
    private final ConstraintLayout detailsContainer;
    private final View.OnClickListener firstClickListener;
    private final View.OnClickListener secondClickListener;

    static {
        ViewDataBinding.IncludedLayouts includedLayouts = null;
        SparseIntArray sparseIntArray = null;
        sIncludes = includedLayouts;
        sViewsWithIds = sparseIntArray;
    }

    public SeneccareCardBinding(DataBindingComponent component, View view) {
        // No view here is looked up by id alone, so all seven slots are filled from binding tags.
        this(component, view, ViewDataBinding.mapBindings(component, view, 7, sIncludes, sViewsWithIds));
    }
    private SeneccareCardBinding(DataBindingComponent component, View view, Object[] bindings) {
        // Seven local fields cover the six observables read from the item plus the item itself in
        // slot 4.
        super(component, view, 7, (TextView) bindings[1], (BaseItemViewContainer) bindings[6], (ImageButton) bindings[2], (BaseItemViewContainer) bindings[5], (BaseItemViewContainer) bindings[4]);
        this.mDirtyFlags = -1L;
        this.titleView.setTag(null);
        ConstraintLayout constraintLayout = (ConstraintLayout) bindings[0];
        this.rootLayout5 = constraintLayout;
        constraintLayout.setTag(null);
        ConstraintLayout constraintLayout2 = (ConstraintLayout) bindings[3];
        this.detailsContainer = constraintLayout2;
        constraintLayout2.setTag(null);
        this.primaryContainer.setTag(null);
        this.actionButton.setTag(null);
        this.secondaryContainer.setTag(null);
        this.tertiaryContainer.setTag(null);
        setRootTag(view);
        this.firstClickListener = new ClickHandler(this, 1);
        this.secondClickListener = new ClickHandler(this, 2);
        // This replaces the -1 above with 128 alone; the first pass still reaches every branch
        // because every mask includes 128.
        invalidateAll();
    }

    public void bindViewModel(CareDetailsItem vm) {
        // Unlike the nested observables, the item is watched directly in slot 4, so its own field
        // id 0 notifications set bit 16 and refresh everything derived from it.
        updateRegistration(4, vm);
        this.viewModel = vm;
        synchronized (this) {
            this.mDirtyFlags |= 16;
        }
        notifyPropertyChanged(9);
        super.requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.mDirtyFlags != 0;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 128;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        if (9 != variableId) {
            return false;
        }
        bindViewModel((CareDetailsItem) variable);
        return true;
    }

    /**
     * Slots map to bits as 0→1 (content visibility), 1→2 (installer section), 2→4 (details
     * visibility), 3→8 (warranty row), 4→16 (item), 5→32 (image resource) and 6→64 (date row).
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onChangeEnabledFlag((ObservableBoolean) object, fieldId);
            case 1:
                return onChangeHeaderViewModel((WarrantyViewModel) object, fieldId);
            case 2:
                return onChangeVisibleFlag((ObservableBoolean) object, fieldId);
            case 3:
                return onChangeItemViewModel((ValueRowViewModel) object, fieldId);
            case 4:
                return onChangeCardViewModel((CareDetailsItem) object, fieldId);
            case 5:
                return onChangeSummaryValue((ObservableInt) object, fieldId);
            case 6:
                return onChangeCommonViewModel((ValueRowViewModel) object, fieldId);
            default:
                return false;
        }
    }

    private boolean onChangeSummaryValue(ObservableInt binding, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 32;
        }
        return true;
    }

    private boolean onChangeCommonViewModel(ValueRowViewModel vm, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 64;
        }
        return true;
    }

    private boolean onChangeEnabledFlag(ObservableBoolean observable, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 1;
        }
        return true;
    }

    private boolean onChangeVisibleFlag(ObservableBoolean observable, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 4;
        }
        return true;
    }

    private boolean onChangeHeaderViewModel(WarrantyViewModel vm, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 2;
        }
        return true;
    }

    private boolean onChangeItemViewModel(ValueRowViewModel vm, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 8;
        }
        return true;
    }

    private boolean onChangeCardViewModel(CareDetailsItem vm, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 16;
        }
        return true;
    }

    @Override
    protected void executeBindings() {
        boolean isVisible;
        WarrantyViewModel warrantyItem;
        ValueRowViewModel summaryItem;
        long dirtyFlags;
        ValueRowViewModel subItem;
        int imageResource2;
        boolean contentVisible2;
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        CareDetailsItem vm = this.viewModel;
        // 255 covers every bit; when none is set, all derived values fall back to null, false or
        // 0. Each sub-mask is 128 + 16 + the observable's own bit, e.g. 145 = 128 + 16 + 1 for
        // content visibility, so a full refresh, a new item or that observable's own change each
        // re-read it.
        if ((dirtyFlags & 255) != 0) {
            if ((dirtyFlags & 145) != 0) {
                ObservableBoolean contentVisible3 = vm != null ? vm.getContentVisible() : null;
                // Re-registering on every read moves the listener to whichever observable the
                // current item returns; null clears the slot, and the value then defaults to
                // false.
                updateRegistration(0, contentVisible3);
                contentVisible2 = contentVisible3 != null ? contentVisible3.get() : false;
            } else {
                contentVisible2 = false;
            }
            if ((dirtyFlags & 146) != 0) {
                warrantyItem = vm != null ? vm.getInstallerSection() : null;
                updateRegistration(1, warrantyItem);
            } else {
                warrantyItem = null;
            }
            if ((dirtyFlags & 148) != 0) {
                ObservableBoolean observableState = vm != null ? vm.getObservableState() : null;
                updateRegistration(2, observableState);
                isVisible = observableState != null ? observableState.get() : false;
            } else {
                isVisible = false;
            }
            if ((dirtyFlags & 152) != 0) {
                summaryItem = vm != null ? vm.getWarrantyRow() : null;
                updateRegistration(3, summaryItem);
            } else {
                summaryItem = null;
            }
            if ((dirtyFlags & 176) != 0) {
                ObservableInt binding = vm != null ? vm.getBinding() : null;
                updateRegistration(5, binding);
                imageResource2 = binding != null ? binding.get() : 0;
            } else {
                imageResource2 = 0;
            }
            if ((dirtyFlags & 208) != 0) {
                subItem = vm != null ? vm.getDateRow() : null;
                updateRegistration(6, subItem);
            } else {
                subItem = null;
            }
        } else {
            warrantyItem = null;
            summaryItem = null;
            contentVisible2 = false;
            subItem = null;
            isVisible = false;
            imageResource2 = 0;
        }
        // The listeners are final and the content description is cleared only once, so all three
        // are set only on a full refresh.
        if ((dirtyFlags & 128) != 0) {
            this.titleView.setOnClickListener(this.firstClickListener);
            this.actionButton.setOnClickListener(this.secondClickListener);
            if (ViewDataBinding.getBuildSdkInt() >= 4) {
                this.actionButton.setContentDescription(null);
            }
        }
        // detailsContainer follows the state observable (slot 2), while primaryContainer below
        // follows content visibility (slot 0) and also receives the installer section model.
        if ((dirtyFlags & 148) != 0) {
            ViewBindingsKt.setVisibleOrGone(this.detailsContainer, isVisible);
        }
        if ((dirtyFlags & 145) != 0) {
            ViewBindingsKt.setVisibleOrGone(this.primaryContainer, contentVisible2);
        }
        if ((dirtyFlags & 146) != 0) {
            this.primaryContainer.setViewModel(warrantyItem);
        }
        // Example: the int observable fires and sets bit 32; 32 & 176 is non-zero, but 32 is
        // outside 145, 146, 148, 152 and 208, so only the action button image is reapplied, with 0
        // if the item or observable is missing.
        if ((dirtyFlags & 176) != 0) {
            ViewBindingsKt.setImageResourceOrTransparent(this.actionButton, imageResource2);
        }
        if ((dirtyFlags & 152) != 0) {
            this.secondaryContainer.setViewModel(summaryItem);
        }
        // Each container's setViewModel also runs with null when the item or its row is absent.
        if ((dirtyFlags & 208) != 0) {
            this.tertiaryContainer.setViewModel(subItem);
        }
    }

    @Override
    public final void onClick(int sourceId, View view) {
        // Id 1 (title view) and id 2 (action button) both call clearBindings on the current item;
        // any other id, or a null item, does nothing.
        if (sourceId == 1) {
            CareDetailsItem vm = this.viewModel;
            if (vm != null) {
                vm.clearBindings();
            }
        } else if (sourceId == 2) {
            CareDetailsItem vm2 = this.viewModel;
            if (vm2 != null) {
                vm2.clearBindings();
            }
        }
    }
}
