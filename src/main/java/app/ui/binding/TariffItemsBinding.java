/*
 * Binds five value-row view models, all taken from one technical data model, to five item
 * containers in a constraint layout. setTariffModel registers the model itself as an observable,
 * so replacing it or a BR._all change on it sets bit 0x10 and refreshes all five rows. Each row
 * observable has its own slot and bit, so a change to one row rebinds only its container.
 * executeBindings copies and clears the bits, re-reads the affected rows, moves their listeners
 * and pushes them to the containers.
 */
package app.ui.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import com.bradefen.BR;
import com.bradefen.R;

public class TariffItemsBinding extends ItemContainersBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // The guideline and the two barriers have ids but no binding expressions, so they are
        // found by id and placed at indices 6–8, after the six tagged views at 0–5.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.guideline_middle, 6);
        sViewsWithIds.put(R.id.battery_info_barrier_top, 7);
        sViewsWithIds.put(R.id.battery_info_barrier_middle, 8);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;

    public TariffItemsBinding(@NonNull androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Nine entries: the root at 0, the five containers at 1–5 and the three layout helpers at
        // 6–8.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private TariffItemsBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Six observable slots: the five rows (0–3 and 5) plus the model itself at 4, matching the
        // cases of onFieldChange.
        super(bindingComponent, root, 6
            , (androidx.constraintlayout.widget.Barrier) bindings[7]
            , (androidx.constraintlayout.widget.Barrier) bindings[8]
            , (com.bradefen.ui.commonViews.BaseItemViewContainer) bindings[2]
            , (androidx.constraintlayout.widget.Guideline) bindings[6]
            , (com.bradefen.ui.commonViews.BaseItemViewContainer) bindings[1]
            , (com.bradefen.ui.commonViews.BaseItemViewContainer) bindings[5]
            , (com.bradefen.ui.commonViews.BaseItemViewContainer) bindings[4]
            , (com.bradefen.ui.commonViews.BaseItemViewContainer) bindings[3]
            );
        this.firstContainer.setTag(null);
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.secondContainer.setTag(null);
        this.thirdContainer.setTag(null);
        this.fourthContainer.setTag(null);
        this.fifthContainer.setTag(null);
        setRootTag(root);
        // Replaces the all-ones initial value of mDirtyFlags with 0x40 and queues the first pass.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x40 is in every mask used by executeBindings, so it forces all five rows to be
                // read.
                mDirtyFlags = 0x40L;
        }
        requestRebind();
    }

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
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (9 == variableId) {
            setTariffModel((app.technical.TechnicalDataViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setTariffModel(@Nullable app.technical.TechnicalDataViewModel TariffModel) {
        // Registering the model in slot 4 routes its own property notifications to
        // onChangeTariffModel; a null model leaves the slot empty.
        updateRegistration(4, TariffModel);
        this.itemViewModel = TariffModel;
        synchronized(this) {
            // Example: a new model sets 0x10, and each row mask (0x51, 0x52, 0x54, 0x58, 0x70)
            // contains 0x10, so every container is rebound.
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(9);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot to bit: 0 gives 0x1, 1 gives 0x2, 2 gives 0x4, 3 gives 0x8, 4 gives 0x10 and 5
        // gives 0x20; 0x40 is kept for invalidateAll.
        switch (localFieldId) {
            case 0 :
                return onChangeItemViewModel((com.bradefen.ui.commonViews.ValueRowViewModel) object, fieldId);
            case 1 :
                return onChangeFooterViewModel((com.bradefen.ui.commonViews.ValueRowViewModel) object, fieldId);
            case 2 :
                return onChangeSummaryViewModel((com.bradefen.ui.commonViews.ValueRowViewModel) object, fieldId);
            case 3 :
                return onChangeHeaderViewModel((com.bradefen.ui.commonViews.ValueRowViewModel) object, fieldId);
            case 4 :
                return onChangeTariffModel((app.technical.TechnicalDataViewModel) object, fieldId);
            case 5 :
                return onChangeDetailsViewModel((com.bradefen.ui.commonViews.ValueRowViewModel) object, fieldId);
        }
        return false;
    }
    private boolean onChangeItemViewModel(com.bradefen.ui.commonViews.ValueRowViewModel itemViewModel, int fieldId) {
        // Only BR._all marks the row dirty. Any other field id returns false and causes no
        // rebind.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeFooterViewModel(com.bradefen.ui.commonViews.ValueRowViewModel footerViewModel, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeSummaryViewModel(com.bradefen.ui.commonViews.ValueRowViewModel summaryViewModel, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeHeaderViewModel(com.bradefen.ui.commonViews.ValueRowViewModel headerViewModel, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeTariffModel(app.technical.TechnicalDataViewModel TariffModel, int fieldId) {
        // A BR._all change on the model is handled like replacing it: the same 0x10 bit re-reads
        // every row getter.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeDetailsViewModel(com.bradefen.ui.commonViews.ValueRowViewModel detailsViewModel, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The bits are copied and cleared under the lock; any bit set during this pass waits
            // for the next one.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.bradefen.ui.commonViews.ValueRowViewModel itemViewModelItemViewModel = null;
        com.bradefen.ui.commonViews.ValueRowViewModel headerViewModel = null;
        com.bradefen.ui.commonViews.ValueRowViewModel footerViewModel = null;
        app.technical.TechnicalDataViewModel TariffModel = this.itemViewModel;
        com.bradefen.ui.commonViews.ValueRowViewModel summaryViewModel = null;
        com.bradefen.ui.commonViews.ValueRowViewModel detailsViewModel = null;

        // 0x7f covers all seven bits; each row branch below tests full invalidation, the model bit
        // and that row's own bit.
        if ((dirtyFlags & 0x7fL) != 0) {


            // 0x51: the battery count row in slot 0, shown in thirdContainer.
            if ((dirtyFlags & 0x51L) != 0) {
                    if (TariffModel != null) {
                        itemViewModelItemViewModel = TariffModel.getBatteryCount();
                    }
                updateRegistration(0, itemViewModelItemViewModel);
            }
            // 0x52: the temperature row in slot 1, shown in fifthContainer. Example: a BR._all on
            // this row alone sets 0x2, so only this read and the fifthContainer update run.
            if ((dirtyFlags & 0x52L) != 0) {
                    if (TariffModel != null) {
                        footerViewModel = TariffModel.getTemperature();
                    }
                updateRegistration(1, footerViewModel);
            }
            // 0x54: the title row in slot 2, shown in fourthContainer.
            if ((dirtyFlags & 0x54L) != 0) {
                    if (TariffModel != null) {
                        summaryViewModel = TariffModel.getTitle();
                    }
                updateRegistration(2, summaryViewModel);
            }
            // 0x58: the charge percent row in slot 3, shown in firstContainer.
            if ((dirtyFlags & 0x58L) != 0) {
                    if (TariffModel != null) {
                        headerViewModel = TariffModel.getChargePercent();
                    }
                updateRegistration(3, headerViewModel);
            }
            // 0x70: the energy text row in slot 5, shown in secondContainer. With a null model
            // every row stays null and its slot is given null.
            if ((dirtyFlags & 0x70L) != 0) {
                    if (TariffModel != null) {
                        detailsViewModel = TariffModel.getEnergyText();
                    }
                updateRegistration(5, detailsViewModel);
            }
        }
        // batch finished
        if ((dirtyFlags & 0x58L) != 0) {

            // The containers are updated in a different order from the reads, but each uses the
            // same mask as the read that produced its value, so a container never receives a row
            // that was not re-read in this pass.
            this.firstContainer.setViewModel(headerViewModel);
        }
        if ((dirtyFlags & 0x70L) != 0) {

            this.secondContainer.setViewModel(detailsViewModel);
        }
        if ((dirtyFlags & 0x51L) != 0) {

            this.thirdContainer.setViewModel(itemViewModelItemViewModel);
        }
        if ((dirtyFlags & 0x54L) != 0) {

            this.fourthContainer.setViewModel(summaryViewModel);
        }
        if ((dirtyFlags & 0x52L) != 0) {

            this.fifthContainer.setViewModel(footerViewModel);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
