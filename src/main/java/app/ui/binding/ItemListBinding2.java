/*
 * Keeps seven row containers of a constraint layout in step with the row view models exposed by a
 * TechnicalDataViewModel. setListViewModel stores the list model and marks it dirty;
 * executeBindings then fetches each row model, registers it in its own observable slot and hands
 * it to its container. Each of the eight slots (0–4 and 6–7 for rows, 5 for the list model) owns
 * one bit of mDirtyFlags, and bit 256 stands for a full rebind. onFieldChange only sets bits and
 * leaves the view work to the next executeBindings. Every read and write of mDirtyFlags happens
 * under the binding's own lock.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.technical.TechnicalDataViewModel;

import com.bradefen.R;
import com.bradefen.ui.commonViews.BaseItemViewContainer;
import com.bradefen.ui.commonViews.ValueRowViewModel;

public class ItemListBinding2 extends ItemGroupBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps the guideline and the three barrier ids to entries 8–11 of the twelve-entry bindings
     * array; the constructor reads entries 0–7 as well.
     */
    private static final SparseIntArray sViewsWithIds;
    /**
     * Bits 1 to 128 match observable slots 0–7 (32 is the list model), 256 requests a full rebind,
     * and 0 means nothing is pending.
     */
    private long mDirtyFlags;
    private final ConstraintLayout rootLayout;

    static {
        sIncludes = null;
        SparseIntArray sparseIntArray = new SparseIntArray();
        sViewsWithIds = sparseIntArray;
        sparseIntArray.put(R.id.guideline_middle, 8);
        sViewsWithIds.put(R.id.battery_info_barrier_top, 9);
        sViewsWithIds.put(R.id.battery_info_barrier_middle, 10);
        sViewsWithIds.put(R.id.battery_info_barrier_bottom, 11);
    }

    public ItemListBinding2(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }

    private ItemListBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Eight local observable slots are declared, matching the eight onFieldChange cases;
        // bindings[0] is the root layout, entries 1–7 are the containers, 8 is the guideline and
        // 9–11 are the barriers.
        super(bindingComponent, root, 8, (Barrier) bindings[9], (Barrier) bindings[10], (Barrier) bindings[11], (BaseItemViewContainer) bindings[2], (BaseItemViewContainer) bindings[5], (BaseItemViewContainer) bindings[6], (Guideline) bindings[8], (BaseItemViewContainer) bindings[1], (BaseItemViewContainer) bindings[7], (BaseItemViewContainer) bindings[4], (BaseItemViewContainer) bindings[3]);
        // The -1 written here is replaced by 256 in invalidateAll below, so the first
        // executeBindings runs every branch.
        this.mDirtyFlags = -1;
        this.firstContainer.setTag(null);
        this.secondContainer.setTag(null);
        this.thirdContainer.setTag(null);
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.fourthContainer.setTag(null);
        this.fifthContainer.setTag(null);
        this.sixthContainer.setTag(null);
        this.seventhContainer.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet;
        // Only variable id 9 is accepted, as the list model; any other id returns false and leaves
        // the binding unchanged.
        if (9 == variableId) {
            setListViewModel((TechnicalDataViewModel) variable);
            variableSet = true;
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setListViewModel(TechnicalDataViewModel listViewModel) {
        // Registering in slot 5 means later notifications from the list model reach
        // onChangeListViewModel and set bit 32 again.
        updateRegistration(5, listViewModel);
        this.mViewModel = listViewModel;
        synchronized (this) {
            // Bit 32 alone is enough to refetch all seven rows, because every row mask in
            // executeBindings includes 32.
            this.mDirtyFlags |= 32;
        }
        notifyPropertyChanged(9);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given to updateRegistration; each cast relies on slot 5 holding
        // the list model and every other slot holding a ValueRowViewModel.
        switch (localFieldId) {
            case 0:
                return onChangeItemViewModel0((ValueRowViewModel) object, fieldId);
            case 1:
                return onChangeItemViewModel1((ValueRowViewModel) object, fieldId);
            case 2:
                return onChangeItemViewModel2((ValueRowViewModel) object, fieldId);
            case 3:
                return onChangeItemViewModel3((ValueRowViewModel) object, fieldId);
            case 4:
                return onChangeItemViewModel4((ValueRowViewModel) object, fieldId);
            case 5:
                return onChangeListViewModel((TechnicalDataViewModel) object, fieldId);
            case 6:
                return onChangeItemViewModel6((ValueRowViewModel) object, fieldId);
            case 7:
                return onChangeItemViewModel7((ValueRowViewModel) object, fieldId);
            default:
                return false;
        }
    }

    private boolean onChangeItemViewModel0(ValueRowViewModel itemViewModel0, int fieldId) {
        // Only fieldId 0, a change of the whole object, marks the slot dirty; notifications for a
        // single property return false and cause no rebind.
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 1;
        }
        return true;
    }

    private boolean onChangeItemViewModel1(ValueRowViewModel itemViewModel1, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 2;
        }
        return true;
    }

    private boolean onChangeItemViewModel2(ValueRowViewModel itemViewModel2, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 4;
        }
        return true;
    }

    private boolean onChangeItemViewModel3(ValueRowViewModel itemViewModel3, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 8;
        }
        return true;
    }

    private boolean onChangeItemViewModel4(ValueRowViewModel itemViewModel4, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 16;
        }
        return true;
    }

    private boolean onChangeListViewModel(TechnicalDataViewModel listViewModel, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 32;
        }
        return true;
    }

    private boolean onChangeItemViewModel6(ValueRowViewModel itemViewModel6, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 64;
        }
        return true;
    }

    private boolean onChangeItemViewModel7(ValueRowViewModel itemViewModel7, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 128;
        }
        return true;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        ValueRowViewModel itemViewModel0;
        ValueRowViewModel itemViewModel2;
        ValueRowViewModel itemViewModel1;
        ValueRowViewModel itemViewModel7;
        ValueRowViewModel itemViewModel4;
        ValueRowViewModel itemViewModel6;
        ValueRowViewModel itemViewModel3;
        ValueRowViewModel itemViewModel02 = null;
        synchronized (this) {
            // Copying and clearing the flags under the lock lets changes reported during the view
            // updates set fresh bits for the next pass instead of being lost.
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        TechnicalDataViewModel listViewModel = this.mViewModel;
        // 511 covers all nine bits; each row mask is its own slot bit plus 32 and 256, e.g. 289 =
        // 256 + 32 + 1 for the battery-count row in slot 0.
        if ((511 & dirtyFlags) != 0) {
            // Example: a notification from the temperature row sets only bit 2, so only the 290
            // branch fetches and re-registers, and only seventhContainer is updated below.
            if ((dirtyFlags & 289) != 0) {
                if (listViewModel != null) {
                    itemViewModel0 = listViewModel.getBatteryCount();
                } else {
                    // With no list model every fetched row is null, and the matching container is
                    // given null.
                    itemViewModel0 = null;
                }
                // updateRegistration moves slot 0's observer to the row model just fetched, so
                // changes from that model come back as bit 1.
                updateRegistration(0, itemViewModel0);
            } else {
                itemViewModel0 = null;
            }
            if ((dirtyFlags & 290) != 0) {
                if (listViewModel != null) {
                    itemViewModel2 = listViewModel.getTemperature();
                } else {
                    itemViewModel2 = null;
                }
                updateRegistration(1, itemViewModel2);
            } else {
                itemViewModel2 = null;
            }
            if ((dirtyFlags & 292) != 0) {
                if (listViewModel != null) {
                    itemViewModel1 = listViewModel.getTitle();
                } else {
                    itemViewModel1 = null;
                }
                updateRegistration(2, itemViewModel1);
            } else {
                itemViewModel1 = null;
            }
            if ((dirtyFlags & 296) != 0) {
                if (listViewModel != null) {
                    itemViewModel7 = listViewModel.getDurationText();
                } else {
                    itemViewModel7 = null;
                }
                updateRegistration(3, itemViewModel7);
            } else {
                itemViewModel7 = null;
            }
            if ((dirtyFlags & 304) != 0) {
                if (listViewModel != null) {
                    itemViewModel4 = listViewModel.getChargePercent();
                } else {
                    itemViewModel4 = null;
                }
                updateRegistration(4, itemViewModel4);
            } else {
                itemViewModel4 = null;
            }
            if ((dirtyFlags & 352) != 0) {
                if (listViewModel != null) {
                    itemViewModel6 = listViewModel.getCapacityText();
                } else {
                    itemViewModel6 = null;
                }
                updateRegistration(6, itemViewModel6);
            } else {
                itemViewModel6 = null;
            }
            if ((dirtyFlags & 416) != 0) {
                if (listViewModel != null) {
                    itemViewModel3 = listViewModel.getEnergyText();
                } else {
                    itemViewModel3 = null;
                }
                updateRegistration(7, itemViewModel3);
                // Only the energy row is copied into itemViewModel02, the value fourthContainer
                // receives below.
                itemViewModel02 = itemViewModel3;
            }
        } else {
            itemViewModel02 = null;
            itemViewModel4 = null;
            itemViewModel0 = null;
            itemViewModel1 = null;
            itemViewModel7 = null;
            itemViewModel2 = null;
            itemViewModel6 = null;
        }
        // Each container is updated only when its mask is hit: battery count goes to
        // fifthContainer, temperature to seventh, title to sixth, duration to third, charge
        // percent to first, capacity to second and energy to fourth.
        if ((304 & dirtyFlags) != 0) {
            this.firstContainer.setViewModel(itemViewModel4);
        }
        if ((352 & dirtyFlags) != 0) {
            this.secondContainer.setViewModel(itemViewModel6);
        }
        if ((296 & dirtyFlags) != 0) {
            this.thirdContainer.setViewModel(itemViewModel7);
        }
        if ((416 & dirtyFlags) != 0) {
            this.fourthContainer.setViewModel(itemViewModel02);
        }
        if ((289 & dirtyFlags) != 0) {
            this.fifthContainer.setViewModel(itemViewModel0);
        }
        if ((292 & dirtyFlags) != 0) {
            this.sixthContainer.setViewModel(itemViewModel1);
        }
        if ((290 & dirtyFlags) != 0) {
            this.seventhContainer.setViewModel(itemViewModel2);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Any remaining dirty bit, including the full-rebind bit 256, counts as a pending
            // binding.
            if (this.mDirtyFlags == 0) {
                return false;
            }
        }
        return true;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigning rather than OR-ing 256 replaces earlier bits, which is enough because 256
            // is part of every mask checked in executeBindings.
            this.mDirtyFlags = 256L;
        }
        requestRebind();
    }
}
