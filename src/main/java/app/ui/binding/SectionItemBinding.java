/*
 * Binds a row layout to an InstallerInfoViewModel. The model supplies title and info text, two
 * ValueRowViewModels for the item containers, a loading state and an info-visible flag that
 * decides which text views show. The model itself and six of its fields are observed through seven
 * slots. Each change sets a bit in dirtyFlags and requests a rebind, and executeBindings clears
 * the flags and updates only the views whose masks match. setViewModel and invalidateAll set bits
 * that every mask includes, so they re-read and re-register everything.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;

import app.binding.adapters.ViewBindingsKt;

import com.bradefen.BR;
import com.bradefen.R;
import com.bradefen.ui.commonViews.BaseItemViewContainer;
import com.bradefen.ui.commonViews.InstallerInfoViewModel;
import com.bradefen.ui.commonViews.ValueRowViewModel;

public class SectionItemBinding extends ItemPairBinding {

    private final ConstraintLayout rootLayout2;
    private final Group group0;
    private final ProgressBar progressBar0;
    /**
     * Dirty bits: 0x1 title, 0x2 phone row, 0x4 mail row, 0x8 info text, 0x10 loading, 0x20 view
     * model, 0x40 info visible, 0x80 full rebind. The constructor's invalidateAll replaces the
     * initial -1.
     */
    private long dirtyFlags = -1L;

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        // The view with R.id.progress_bar has an id rather than a binding tag, so mapBindings
        // places it at index 9 by id. It goes to the superclass, and its tag is not cleared.
        sViewsWithIds.put(R.id.progress_bar, 9);
    }

    public SectionItemBinding(DataBindingComponent component, View view) {
        this(component, view, ViewDataBinding.mapBindings(component, view, 10, sIncludes, sViewsWithIds));
    }

    private SectionItemBinding(DataBindingComponent component, View view, Object[] bindings) {
        // 7 is the number of observable slots, 0 to 6, and it matches the cases in onFieldChange.
        super(component, view, 7
                , (TextView) bindings[2]
                , (TextView) bindings[3]
                , (TextView) bindings[4]
                , (TextView) bindings[5]
                , (ConstraintLayout) bindings[9]
                , (BaseItemViewContainer) bindings[6]
                , (BaseItemViewContainer) bindings[7]
        );
        this.firstItemContainer.setTag(null);
        this.secondItemContainer.setTag(null);
        this.detailView.setTag(null);
        this.subtitleView.setTag(null);
        this.titleView.setTag(null);
        this.valueView.setTag(null);
        this.rootLayout2 = (ConstraintLayout) bindings[0];
        this.rootLayout2.setTag(null);
        this.group0 = (Group) bindings[1];
        this.group0.setTag(null);
        this.progressBar0 = (ProgressBar) bindings[8];
        this.progressBar0.setTag(null);
        setRootTag(view);
        invalidateAll();
    }

    /**
     * Each handler reacts only to BR._all, the observable's whole-value change, and returns
     * false for anything else so no rebind is requested.
     */
    private boolean onSecondaryTextChanged(ObservableField<String> observable, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            dirtyFlags |= 8L;
        }
        return true;
    }

    /**
     * Handles slot 0, the title field, and marks 0x1.
     */
    private boolean onPrimaryTextChanged(ObservableField<String> observable, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            dirtyFlags |= 1L;
        }
        return true;
    }

    /**
     * Handles slot 6, the info-visible field, and marks 0x40.
     */
    private boolean onEnabledFlagChanged(ObservableBoolean observable, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            dirtyFlags |= 0x40L;
        }
        return true;
    }

    /**
     * Handles slot 4, the loading field, and marks 0x10.
     */
    private boolean onLoadingFlagChanged(ObservableBoolean observable, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            dirtyFlags |= 0x10L;
        }
        return true;
    }

    /**
     * Handles slot 2, which executeBindings registers with the mail row model, and marks 0x4.
     */
    private boolean onContainerViewModelChanged(ValueRowViewModel observable, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            dirtyFlags |= 4L;
        }
        return true;
    }

    /**
     * Handles slot 1, which executeBindings registers with the phone row model, and marks 0x2.
     */
    private boolean onItemViewModelChanged(ValueRowViewModel observable, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            dirtyFlags |= 2L;
        }
        return true;
    }

    /**
     * Slot 5 holds the view model itself, registered in setViewModel. A whole-object change marks
     * 0x20, which every mask contains, so each getter is called again and its result
     * re-registered.
     */
    private boolean onSelectedModelChanged(InstallerInfoViewModel observable, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            dirtyFlags |= 0x20L;
        }
        return true;
    }

    public void setViewModel(InstallerInfoViewModel view_model) {
        // Registering moves the slot-5 listener from the previous model to this one. Marking 0x20
        // here uses the same bit as a whole-model change, so both cases lead to the same full
        // re-read.
        this.updateRegistration(5, view_model);
        this.itemViewModel = view_model;
        synchronized (this) {
            dirtyFlags |= 0x20L;
        }
        // BR.viewModel is the only variable id that setVariable accepts.
        this.notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long flags;
        boolean enabled = false;
        boolean notEnabled = false;
        boolean notLoading = false;
        String primaryText = null;
        synchronized (this) {
            flags = dirtyFlags;
            this.dirtyFlags = 0L;
        }
        InstallerInfoViewModel view_model = this.itemViewModel;
        String secondaryText = null;
        boolean loading = false;
        ValueRowViewModel firstItem = null;
        ValueRowViewModel secondItem = null;
        // Each mask is the field's bit plus 0x20 and 0x80, and 0xE0 covers 0x40. Example: only the
        // info text changes, so flags is 0x8. 0xA8 matches and no other mask does, so only
        // subtitleView's text is set.
        if ((0xFFL & flags) != 0L) {
            if ((0xA1L & flags) != 0L) {
                ObservableField<String> primaryTextField = view_model != null ? view_model.getTitle() : null;
                this.updateRegistration(0, primaryTextField);
                primaryText = primaryTextField != null ? primaryTextField.get() : null;
            }
            if ((0xA2L & flags) != 0L) {
                // The row models are observable too, so a whole-row change reaches the container
                // again through setViewModel below.
                secondItem = view_model != null ? view_model.getPhoneField() : null;
                this.updateRegistration(1, secondItem);
            }
            if ((0xA4L & flags) != 0L) {
                firstItem = view_model != null ? view_model.getMailField() : null;
                this.updateRegistration(2, firstItem);
            }
            if ((0xA8L & flags) != 0L) {
                ObservableField<String> secondaryTextField = view_model != null ? view_model.getInfoText() : null;
                this.updateRegistration(3, secondaryTextField);
                if(secondaryTextField != null) {
                    secondaryText = secondaryTextField.get();
                }
                else {
                    secondaryText = null;
                }
            }
            if ((0xB0L & flags) != 0L) {
                ObservableBoolean loadingField = view_model != null ? view_model.getLoadingIndicator() : null;
                this.updateRegistration(4, loadingField);
                loading = loadingField != null ? loadingField.get() : false;
                notLoading = !loading;
            }
            if ((0xE0L & flags) != 0L) {
                ObservableBoolean enabledField = view_model != null ? view_model.getInfoVisible() : null;
                this.updateRegistration(6, enabledField);
                enabled = enabledField != null ? enabledField.get() : false;
                // notEnabled is derived here so the visibility block below can give the two pairs
                // of views opposite flags.
                notEnabled = !enabled;
            }
        }
        if ((0xE0L & flags) != 0L) {
            // When info is visible, detailView and subtitleView show and valueView and titleView
            // are hidden; when it is false, the pairs swap. With no model, enabled is false, so
            // the value and title views show.
            ViewBindingsKt.setVisibleOrGone(this.detailView, enabled);
            ViewBindingsKt.setVisibleOrGone(this.subtitleView, enabled);
            ViewBindingsKt.setVisibleOrGone(this.valueView, notEnabled);
            ViewBindingsKt.setVisibleOrGone(this.titleView, notEnabled);
        }
        if ((0xA8L & flags) != 0L) {
            ViewBindingsKt.setTextOrDefault(this.subtitleView, secondaryText);
        }
        if ((0xA1L & flags) != 0L) {
            ViewBindingsKt.setTextOrDefault(this.titleView, primaryText);
        }
        if ((0xA4L & flags) != 0L) {
            // The mail row goes to the first container and the phone row to the second. A null
            // model passes null to both.
            this.firstItemContainer.setViewModel(firstItem);
        }
        if ((0xA2L & flags) != 0L) {
            this.secondItemContainer.setViewModel(secondItem);
        }
        if ((flags & 0xB0L) != 0L) {
            // The group and the progress bar get opposite flags derived from the same loading
            // value.
            ViewBindingsKt.setVisibleOrInvisible(this.group0, notLoading);
            ViewBindingsKt.setVisibleOrGone(this.progressBar0, loading);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        boolean pending;
        synchronized (this) {
            pending = dirtyFlags == 0L ? false:true;
        }
        return pending;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x80 alone matches every mask, which gives a complete first pass.
            dirtyFlags = 128L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // These slot ids must match the ones used in executeBindings and setViewModel; a mismatch
        // would send a change to the wrong dirty bit.
        switch(localFieldId) {
            case 0:
                return onPrimaryTextChanged((ObservableField) object, fieldId);
            case 1:
                return onItemViewModelChanged((ValueRowViewModel) object, fieldId);
            case 2:
                return onContainerViewModelChanged((ValueRowViewModel) object, fieldId);
            case 3:
                return onSecondaryTextChanged((ObservableField) object, fieldId);
            case 4:
                return onLoadingFlagChanged((ObservableBoolean) object, fieldId);
            case 5:
                return onSelectedModelChanged((InstallerInfoViewModel) object, fieldId);
            case 6:
                return onEnabledFlagChanged((ObservableBoolean) object, fieldId);
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object view_model) {
        boolean valid = true;
        if (BR.viewModel == variableId) {
            setViewModel((InstallerInfoViewModel) view_model);
        }
        else {
            valid = false;
        }
        return valid;
    }
}
