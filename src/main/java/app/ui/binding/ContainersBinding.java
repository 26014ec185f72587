/*
 * Binds a TechnicalDataViewModel to two BaseItemViewContainer rows: the battery count row goes to
 * firstContainer and the title row goes to secondContainer. Three observable slots feed
 * dirtyFlags: slot 0 is the battery count row (bit 1), slot 1 is the view model (bit 2) and slot 2
 * is the title row (bit 4). invalidateAll sets bit 8. executeBindings masks these bits so that
 * each container is reloaded only when its own row, the view model or everything changed.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.technical.TechnicalDataViewModel;

import com.bradefen.BR;
import com.bradefen.ui.commonViews.BaseItemViewContainer;
import com.bradefen.ui.commonViews.ValueRowViewModel;

public class ContainersBinding extends TwoContainerBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;
    @NonNull
    private final ConstraintLayout rootLayout;
    private long dirtyFlags;


    public ContainersBinding(@NonNull DataBindingComponent component, @NonNull View root) {
        this(component, root, ViewDataBinding.mapBindings(component, root, 3, sIncludes, sViewsWithIds));
    }

    private ContainersBinding(DataBindingComponent component, @NonNull View root, @NonNull Object[] bindings) {
        // The count 3 reserves slots 0 to 2, which onFieldChange and executeBindings use.
        super(component, root, 3, (BaseItemViewContainer) bindings[2], (BaseItemViewContainer) bindings[1]);
        // -1 marks everything dirty until invalidateAll narrows the flags to bit 8.
        this.dirtyFlags = -1;
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.firstContainer.setTag(null);
        this.secondContainer.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 8;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variableVariable) {
        boolean variableSet = true;
        // Variable id 9 is the only id accepted, and setItemsViewModel reports changes under the
        // same id.
        if (9 == variableId) {
            setItemsViewModel((TechnicalDataViewModel) variableVariable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setItemsViewModel(@Nullable TechnicalDataViewModel ItemsViewModel) {
        // Slot 1 observes the view model itself. A notification with BR._all sets bit 2, which
        // reloads both rows.
        updateRegistration(1, ItemsViewModel);
        this.viewModel = ItemsViewModel;
        synchronized (this) {
            this.dirtyFlags |= 2;
        }
        notifyPropertyChanged(9);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, @Nullable Object object, int fieldId) {
        // Each slot is sent to the handler that sets its bit, and unknown slots report no change.
        if (localFieldId == 0) {
            return onChangeItemViewModel((ValueRowViewModel) object, fieldId);
        }
        if (localFieldId == 1) {
            return onChangeItemsViewModel((TechnicalDataViewModel) object, fieldId);
        }
        if (localFieldId != 2) {
            return false;
        }
        return onChangeSecondItemViewModel((ValueRowViewModel) object, fieldId);
    }

    private boolean onChangeItemViewModel(ValueRowViewModel ItemViewModel, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                this.dirtyFlags |= 1;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeItemsViewModel(TechnicalDataViewModel ItemsViewModel, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                this.dirtyFlags |= 2;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeSecondItemViewModel(ValueRowViewModel SecondItemViewModel, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                this.dirtyFlags |= 4;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        ValueRowViewModel itemsViewModelBatteryCount;
        long dirtyFlags;
        ValueRowViewModel valueRowViewModel = null;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        TechnicalDataViewModel value = this.viewModel;
        // 15 covers all four bits. 11 is bits 8, 2 and 1, for the battery row, and 14 is bits 8, 4
        // and 2, for the title row. For example, a title-row notification sets 4: 4 & 11 is 0, so
        // the battery row is not read, while 4 & 14 is non-zero, so the title is re-read and only
        // secondContainer is updated.
        if ((dirtyFlags & 15) != 0) {
            if ((dirtyFlags & 11) != 0) {
                if (value != null) {
                    itemsViewModelBatteryCount = value.getBatteryCount();
                } else {
                    itemsViewModelBatteryCount = null;
                }
                // Re-registering slot 0 moves observation to the row object just returned, so its
                // later changes reach onChangeItemViewModel; a null row clears the slot.
                updateRegistration(0, itemsViewModelBatteryCount);
            } else {
                itemsViewModelBatteryCount = null;
            }
            if ((dirtyFlags & 14) != 0) {
                if (value != null) {
                    // valueRowViewModel stays null when there is no view model, and that null is
                    // still registered and handed to secondContainer.
                    valueRowViewModel = value.getTitle();
                }
                updateRegistration(2, valueRowViewModel);
            }
        } else {
            itemsViewModelBatteryCount = null;
        }
        if ((dirtyFlags & 11) != 0) {
            // Each container receives the row fetched in this pass, or null when the view model is
            // null.
            this.firstContainer.setViewModel(itemsViewModelBatteryCount);
        }
        if ((dirtyFlags & 14) != 0) {
            this.secondContainer.setViewModel(valueRowViewModel);
        }
    }
}
