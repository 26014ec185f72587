/*
 * Binds a DorveRelModeItem to a row holding a radio button, a title text and a value text. The
 * radio button follows the item's checked state, which also sets bold text, and its enabled state;
 * both are observed in slots 0 and 1. The title and description resource ids are read as plain
 * ints. A click on either the radio button or the container calls select. Changes set dirty bits 1
 * (checked), 2 (enabled), 4 (item) or 8 (full invalidate), and executeBindings takes and clears
 * them under the lock before rewriting the matching views.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ViewDataBinding;

import app.binding.adapters.ViewBindingsKt;
import callback.ClickHandler;

import com.bradefen.BR;
import com.bradefen.ui.dorveRel.DorveRelModeItem;

public class DorveRelSwitchBinding extends DorveRelItemBinding implements ClickHandler.Listener {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Null because no view is looked up by id, so all five slots from mapBindings are tagged views
     * whose tags the constructor clears.
     */
    private static final SparseIntArray sViewsWithIds = null;
    /**
     * The constructor's invalidateAll replaces this with 8.
     */
    private long dirtyFlags = -1L;
    private final ConstraintLayout rootLayout;
    private final TextView valueText;
    /**
     * Created with source id 2 and set on the container. secondClickListener uses id 1 and goes on
     * the radio button.
     */
    private final View.OnClickListener firstClickListener;
    private final View.OnClickListener secondClickListener;

    private DorveRelSwitchBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Three observable slots: 0 checked state, 1 enabled state, 2 the item.
        super(bindingComponent, root, 3, (TextView) bindings[3], (RadioButton) bindings[1], (LinearLayout) bindings[2]);
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.valueText = (TextView) bindings[4];
        this.valueText.setTag(null);
        this.titleText.setTag(null);
        this.radioButton.setTag(null);
        this.container.setTag(null);
        setRootTag(root);
        this.firstClickListener = new ClickHandler(this, 2);
        this.secondClickListener = new ClickHandler(this, 1);
        invalidateAll();
    }

    /**
     * Slot 1, the enabled state. Bit 2 falls only in mask 14, so only setEnabled runs.
     */
    private boolean onChangeEnabledState(ObservableBoolean observableBoolean, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                this.dirtyFlags |= 2;
            }
            return true;
        }
        return false;
    }

    /**
     * Slot 0, which executeBindings fills with the item's checked state. Bit 1 falls only in mask
     * 13, so only the check mark and bold text are rewritten.
     */
    private boolean onChangeVisibleState(ObservableBoolean observableBoolean, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                this.dirtyFlags |= 1;
            }
            return true;
        }
        return false;
    }

    /**
     * Slot 2, the item. Bit 4 is in masks 12, 13 and 14, so a whole-item change rereads everything
     * except the click listeners.
     */
    private boolean onChangeModel(DorveRelModeItem dorveRelModeItem, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                this.dirtyFlags |= 4;
            }
            return true;
        }
        return false;
    }

    public void setViewModel(DorveRelModeItem viewModel) {
        // Moves the slot 2 listener to the new item before storing it, so notifications from the
        // old item stop marking bits.
        updateRegistration(2, viewModel);
        this.mViewModel = viewModel;
        synchronized (this) {
            this.dirtyFlags |= 4;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override // androidx.databinding.ViewDataBinding
    protected void executeBindings() {
        long dirtyFlags;
        boolean viewModelCheckedState;
        int viewModelTitleRes;
        int viewModelDescriptionRes;
        boolean viewModelEnabledState;
        // Clearing under the lock lets a change made during the pass set new bits for a later
        // pass.
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        DorveRelModeItem viewModel = this.mViewModel;
        int viewModelTitleRes2 = 0;
        int viewModelDescriptionRes2 = 0;
        boolean viewModelEnabledState2 = false;
        boolean viewModelCheckedState2 = false;
        // Masks: 15 all bits, 13 = 8|4|1 for checked, 12 = 8|4 for the text resources, 14 = 8|4|2
        // for enabled.
        if ((15 & dirtyFlags) != 0) {
            if ((dirtyFlags & 13) != 0) {
                ObservableBoolean checkedState = viewModel != null ? viewModel.getCheckedState() : null;
                updateRegistration(0, checkedState);
                if (checkedState != null) {
                    viewModelCheckedState2 = checkedState.get();
                }
            }
            // The resource ids are plain ints with no registration. A change to them shows only
            // after setViewModel, an item-wide notification or invalidateAll.
            if ((dirtyFlags & 12) != 0 && viewModel != null) {
                viewModelTitleRes2 = viewModel.getTitleRes();
                viewModelDescriptionRes2 = viewModel.getDescriptionRes();
            }
            if ((dirtyFlags & 14) != 0) {
                ObservableBoolean enabledState = viewModel != null ? viewModel.getEnabledState() : null;
                updateRegistration(1, enabledState);
                if (enabledState != null) {
                    viewModelEnabledState2 = enabledState.get();
                }
                viewModelTitleRes = viewModelTitleRes2;
                viewModelEnabledState = viewModelEnabledState2;
                viewModelCheckedState = viewModelCheckedState2;
                viewModelDescriptionRes = viewModelDescriptionRes2;
            } else {
                viewModelTitleRes = viewModelTitleRes2;
                viewModelDescriptionRes = viewModelDescriptionRes2;
                viewModelEnabledState = false;
                viewModelCheckedState = viewModelCheckedState2;
            }
        } else {
            viewModelEnabledState = false;
            viewModelCheckedState = false;
            viewModelTitleRes = 0;
            viewModelDescriptionRes = 0;
        }
        // Example: the checked state flips, so flags is 1. 13 & 1 is 1, so the radio button is
        // updated. 12 & 1 and 14 & 1 are 0, so the texts and enabled state stay as they were.
        if ((12 & dirtyFlags) != 0) {
            this.valueText.setText(viewModelDescriptionRes);
            this.titleText.setText(viewModelTitleRes);
        }
        if ((13 & dirtyFlags) != 0) {
            androidx.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.radioButton, viewModelCheckedState);
            // The check mark and bold text always take the same value.
            ViewBindingsKt.setBoldText(this.radioButton, viewModelCheckedState);
        }
        if ((14 & dirtyFlags) != 0) {
            this.radioButton.setEnabled(viewModelEnabledState);
        }
        // The listeners never change, so they are attached only on a full pass.
        if ((8 & dirtyFlags) != 0) {
            this.radioButton.setOnClickListener(this.secondClickListener);
            this.container.setOnClickListener(this.firstClickListener);
        }
    }

    @Override // androidx.databinding.ViewDataBinding
    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.dirtyFlags != 0;
        }
    }

    @Override // androidx.databinding.ViewDataBinding
    public void invalidateAll() {
        synchronized (this) {
            // 8 lies in masks 12, 13 and 14, so one full pass writes every view and both
            // listeners.
            this.dirtyFlags = 8;
        }
        requestRebind();
    }

    @Override // androidx.databinding.ViewDataBinding
    protected boolean onFieldChange(int localFieldId, Object observable, int fieldId) {
        // Cases match the registration indexes used in setViewModel and executeBindings.
        switch (localFieldId) {
            case 0:
                return onChangeVisibleState((ObservableBoolean) observable, fieldId);
            case 1:
                return onChangeEnabledState((ObservableBoolean) observable, fieldId);
            case 2:
                return onChangeModel((DorveRelModeItem) observable, fieldId);
            default:
                return false;
        }
    }

    @Override // androidx.databinding.ViewDataBinding
    public boolean setVariable(int variableId, Object variable) {
        // Only variable id 9 is handled, through setViewModel. Any other id returns false.
        if (9 != variableId) {
            return false;
        }
        setViewModel((DorveRelModeItem) variable);
        return true;
    }

    @Override // callback.ClickHandler.Listener
    public final void onClick(int sourceId, View view) {
        // Id 1 comes from the radio button's listener and id 2 from the container's. Both call
        // select on the current item. A null item does nothing, and any other id is ignored.
        if (sourceId != 1) {
            if (sourceId == 2) {
                DorveRelModeItem dorveRelModeItem = this.mViewModel;
                if (dorveRelModeItem != null) {
                    dorveRelModeItem.select();
                }
            }
        } else {
            DorveRelModeItem dorveRelModeItem2 = this.mViewModel;
            if (dorveRelModeItem2 != null) {
                dorveRelModeItem2.select();
            }
        }
    }

    public DorveRelSwitchBinding(DataBindingComponent bindingComponent, View root) {
        // Five slots. With no id table, mapBindings fills them all from binding tags.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
}
