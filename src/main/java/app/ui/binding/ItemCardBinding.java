/*
 * Binds a battery-module card to a BatteryModuleViewModel. Eleven observables from the view model
 * drive an icon drawable, a status label, the action button image, four sub-item containers and
 * the visibility of several views. Clicks on either the card's container or its action button call
 * dispose on the view model. Each observable and the view model itself own one registration slot
 * and one bit in mDirtyFlags, and bit 0x1000 means a full refresh. onFieldChange and setViewModel
 * only set bits and request a rebind. executeBindings then re-reads only the observables whose
 * bits, or 0x400 or 0x1000, are set, and pushes their values to the matching views.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import callback.ClickHandler;
import com.bradefen.BR;
import com.bradefen.R;

public class ItemCardBinding extends CardItemsBindingBase implements ClickHandler.Listener {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Views listed here are found by resource id rather than a binding tag; the second-row layout
     * lands at index 10 of the bindings array, so it is not among the views whose tags are cleared
     * below.
     */
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.system_battery_module_item_second_row, 10);
    }
    // listeners
    private final android.view.View.OnClickListener mContainerClickCallback;
    private final android.view.View.OnClickListener mActionButtonClickCallback;

    public ItemCardBinding(final DataBindingComponent bindingComponent, final View root) {
        // Eleven slots, indices 0 to 10, one for each view handed to the base constructor.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    private ItemCardBinding(final DataBindingComponent bindingComponent, final View root, final Object[] bindings) {
        // 12 is the number of observable slots, ids 0 to 11, matching the cases in onFieldChange
        // and the registrations in executeBindings.
        super(bindingComponent, root, 12
            , (com.google.android.material.card.MaterialCardView) bindings[0]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
            , (android.widget.ImageView) bindings[2]
            , (com.bradefen.ui.commonViews.BaseItemViewContainer) bindings[6]
            , (com.bradefen.ui.commonViews.BaseItemViewContainer) bindings[9]
            , (android.widget.TextView) bindings[3]
            , (com.bradefen.ui.commonViews.BaseItemViewContainer) bindings[8]
            , (android.widget.LinearLayout) bindings[5]
            , (android.widget.LinearLayout) bindings[10]
            , (android.widget.ImageButton) bindings[4]
            , (com.bradefen.ui.commonViews.BaseItemViewContainer) bindings[7]
            );
        // Clears the binding tags that mapBindings used to locate these ten views.
        this.card.setTag(null);
        this.container.setTag(null);
        this.icon.setTag(null);
        this.secondItem.setTag(null);
        this.thirdItem.setTag(null);
        this.label.setTag(null);
        this.fourthItem.setTag(null);
        this.firstRow.setTag(null);
        this.actionButton.setTag(null);
        this.firstItem.setTag(null);
        setRootTag(root);
        // listeners
        mContainerClickCallback = new ClickHandler(this, 1);
        mActionButtonClickCallback = new ClickHandler(this, 2);
        invalidateAll();
    }
    /**
     * Bit layout: 0x1 getIconDrawable (icon image), 0x2 getBinding (action button image), 0x4
     * getTitle (first item), 0x8 getWarningVisible (icon visibility), 0x10 getLabel (second item),
     * 0x20 getStatusText (label text), 0x40 getDetailsVisible (first row visibility), 0x80
     * getBatteryGauge (third item), 0x100 getTimestamp (fourth item), 0x200 getVisibilityState
     * (third item visibility), 0x400 view model, 0x800 getVisibleWhenNotP4E4 (second and fourth
     * item visibility), 0x1000 full refresh.
     */
    private long mDirtyFlags = -1L;

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Sets only 0x1000, yet every mask in executeBindings includes it, so all observables
            // are re-read and all views, including the click listeners, are set.
            mDirtyFlags = 0x1000L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(final int localFieldId, final Object object, final int fieldId) {
        // localFieldId is the slot passed to updateRegistration; each case casts the object to the
        // type registered in that slot and sets that slot's dirty bit.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelIcon((androidx.databinding.ObservableField<android.graphics.drawable.Drawable>) object, fieldId);
            case 1 :
                return onChangeViewModelIndex((androidx.databinding.ObservableInt) object, fieldId);
            case 2 :
                return onChangeViewModelState((com.bradefen.ui.commonViews.ValueRowViewModel) object, fieldId);
            case 3 :
                return onChangeViewModelEnabled((androidx.databinding.ObservableBoolean) object, fieldId);
            case 4 :
                return onChangeViewModelItem((com.bradefen.ui.commonViews.ValueRowViewModel) object, fieldId);
            case 5 :
                return onChangeViewModelTitle((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 6 :
                return onChangeViewModelChecked((androidx.databinding.ObservableBoolean) object, fieldId);
            case 7 :
                return onChangeViewModelDetail((com.bradefen.ui.commonViews.TitleMessageViewModel) object, fieldId);
            case 8 :
                return onChangeViewModelTarget((com.bradefen.ui.commonViews.ValueRowViewModel) object, fieldId);
            case 9 :
                return onChangeViewModelSelected((androidx.databinding.ObservableBoolean) object, fieldId);
            case 10 :
                return onChangeViewModel((app.technical.BatteryModuleViewModel) object, fieldId);
            case 11 :
                return onChangeViewModelVisible((androidx.databinding.ObservableBoolean) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelIcon(final androidx.databinding.ObservableField<android.graphics.drawable.Drawable> ViewModelIcon, final int fieldId) {
        // As in every handler below, only a whole-value notification with BR._all marks the bit; a
        // property-specific id, as on the ValueRowViewModel or TitleMessageViewModel slots,
        // returns false and triggers no rebind.
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelIndex(final androidx.databinding.ObservableInt ViewModelIndex, final int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelState(final com.bradefen.ui.commonViews.ValueRowViewModel ViewModelState, final int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelEnabled(final androidx.databinding.ObservableBoolean ViewModelEnabled, final int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelItem(final com.bradefen.ui.commonViews.ValueRowViewModel ViewModelItem, final int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelTitle(final androidx.databinding.ObservableField<java.lang.String> ViewModelTitle, final int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelChecked(final androidx.databinding.ObservableBoolean ViewModelChecked, final int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelDetail(final com.bradefen.ui.commonViews.TitleMessageViewModel ViewModelDetail, final int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelTarget(final com.bradefen.ui.commonViews.ValueRowViewModel ViewModelTarget, final int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x100L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelSelected(final androidx.databinding.ObservableBoolean ViewModelSelected, final int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x200L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModel(final app.technical.BatteryModuleViewModel ViewModel, final int fieldId) {
        // Slot 10 is the view model itself; its bit 0x400 re-reads every observable, because every
        // group mask in executeBindings includes 0x400.
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x400L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelVisible(final androidx.databinding.ObservableBoolean ViewModelVisible, final int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x800L;
            }
            return true;
        }
        return false;
    }
    @Override
    public boolean setVariable(final int variableId, final Object variable) {
        boolean variableSet = true;
        // Only BR.viewModel is accepted; any other variable id returns false and leaves the
        // binding unchanged.
        if (BR.viewModel == variableId) {
            setViewModel((app.technical.BatteryModuleViewModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setViewModel(final app.technical.BatteryModuleViewModel ViewModel) {
        // Registering the view model in slot 10 lets a whole-object change notification from it
        // refresh every view, not just a replacement.
        updateRegistration(10, ViewModel);
        this.viewModel = ViewModel;
        synchronized (this) {
            mDirtyFlags |= 0x400L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            // Bits set by a change that arrives mid-pass stay in mDirtyFlags for the next pass,
            // because the copy and the clear happen together under the lock.
            mDirtyFlags = 0;
        }
        app.technical.BatteryModuleViewModel viewModel = this.viewModel;
        android.graphics.drawable.Drawable viewModelIconDrawableGet = null;
        int viewModelIndexGet = 0;
        com.bradefen.ui.commonViews.ValueRowViewModel viewModelState = null;
        boolean viewModelIsWarningGet = false;
        com.bradefen.ui.commonViews.ValueRowViewModel viewModelItem = null;
        java.lang.String viewModelTitleGet = null;
        boolean viewModelDetailsVisibleGet = false;
        com.bradefen.ui.commonViews.TitleMessageViewModel viewModelDetail = null;
        com.bradefen.ui.commonViews.ValueRowViewModel viewModelTarget = null;
        boolean viewModelSelectedGet = false;
        boolean viewModelIsVisibleGet = false;

        // 0x1fff is the union of all thirteen bits, so any pending change enters the read phase.
        if ((dirtyFlags & 0x1fffL) != 0) {
            // Each group mask is its own bit plus 0x400 and 0x1000. Example: only the
            // details-visible observable changed, so dirtyFlags is 0x40; it matches 0x1440 and no
            // other group, so only getDetailsVisible is read and only firstRow's visibility is
            // reapplied.
            if ((dirtyFlags & 0x1401L) != 0) {
                androidx.databinding.ObservableField<android.graphics.drawable.Drawable> viewModelIconDrawable = null;
                if (viewModel != null) {
                    viewModelIconDrawable = viewModel.getIconDrawable();
                }
                // Moves slot 0's listener to the current observable; with a null view model this
                // passes null, which drops the old listener, and the drawable stays null.
                updateRegistration(0, viewModelIconDrawable);
                if (viewModelIconDrawable != null) {
                    viewModelIconDrawableGet = viewModelIconDrawable.get();
                }
            }
            if ((dirtyFlags & 0x1402L) != 0) {
                androidx.databinding.ObservableInt viewModelIndex = null;
                if (viewModel != null) {
                    // getBinding supplies the int that later picks the action button's image
                    // resource; with no view model it stays 0.
                    viewModelIndex = viewModel.getBinding();
                }
                updateRegistration(1, viewModelIndex);
                if (viewModelIndex != null) {
                    viewModelIndexGet = viewModelIndex.get();
                }
            }
            if ((dirtyFlags & 0x1404L) != 0) {
                if (viewModel != null) {
                    // getTitle feeds the first item container, not the label; the label text comes
                    // from getStatusText.
                    viewModelState = viewModel.getTitle();
                }
                updateRegistration(2, viewModelState);
            }
            if ((dirtyFlags & 0x1408L) != 0) {
                androidx.databinding.ObservableBoolean viewModelEnabled = null;
                if (viewModel != null) {
                    // getWarningVisible controls the visibility of icon, the same view that shows
                    // the iconDrawable.
                    viewModelEnabled = viewModel.getWarningVisible();
                }
                updateRegistration(3, viewModelEnabled);
                if (viewModelEnabled != null) {
                    viewModelIsWarningGet = viewModelEnabled.get();
                }
            }
            if ((dirtyFlags & 0x1410L) != 0) {
                if (viewModel != null) {
                    viewModelItem = viewModel.getLabel();
                }
                updateRegistration(4, viewModelItem);
            }
            if ((dirtyFlags & 0x1420L) != 0) {
                androidx.databinding.ObservableField<java.lang.String> viewModelTitle = null;
                if (viewModel != null) {
                    viewModelTitle = viewModel.getStatusText();
                }
                updateRegistration(5, viewModelTitle);
                if (viewModelTitle != null) {
                    viewModelTitleGet = viewModelTitle.get();
                }
            }
            if ((dirtyFlags & 0x1440L) != 0) {
                androidx.databinding.ObservableBoolean viewModelChecked = null;
                if (viewModel != null) {
                    viewModelChecked = viewModel.getDetailsVisible();
                }
                updateRegistration(6, viewModelChecked);
                if (viewModelChecked != null) {
                    viewModelDetailsVisibleGet = viewModelChecked.get();
                }
            }
            if ((dirtyFlags & 0x1480L) != 0) {
                if (viewModel != null) {
                    viewModelDetail = viewModel.getBatteryGauge();
                }
                updateRegistration(7, viewModelDetail);
            }
            if ((dirtyFlags & 0x1500L) != 0) {
                if (viewModel != null) {
                    viewModelTarget = viewModel.getTimestamp();
                }
                updateRegistration(8, viewModelTarget);
            }
            // getVisibilityState sets the third item's visibility, separately from the
            // getBatteryGauge value that item shows.
            if ((dirtyFlags & 0x1600L) != 0) {
                androidx.databinding.ObservableBoolean viewModelSelected = null;
                if (viewModel != null) {
                    viewModelSelected = viewModel.getVisibilityState();
                }
                updateRegistration(9, viewModelSelected);
                if (viewModelSelected != null) {
                    viewModelSelectedGet = viewModelSelected.get();
                }
            }
            if ((dirtyFlags & 0x1c00L) != 0) {
                androidx.databinding.ObservableBoolean viewModelVisible = null;
                if (viewModel != null) {
                    // One observable drives the visibility of both the second and fourth item
                    // containers.
                    viewModelVisible = viewModel.getVisibleWhenNotP4E4();
                }
                updateRegistration(11, viewModelVisible);
                if (viewModelVisible != null) {
                    viewModelIsVisibleGet = viewModelVisible.get();
                }
            }
        }
        // Listeners are attached only on a full refresh, not when the view model changes.
        if ((dirtyFlags & 0x1000L) != 0) {

            this.container.setOnClickListener(mContainerClickCallback);
            this.actionButton.setOnClickListener(mActionButtonClickCallback);
        }
        // Each apply block uses exactly the mask of the read block that filled its local. A local
        // still holding its default (null, false or 0) is therefore written only when that group
        // was re-read, for example with a null view model.
        if ((dirtyFlags & 0x1401L) != 0) {

            androidx.databinding.adapters.ImageViewBindingAdapter.setImageDrawable(this.icon, viewModelIconDrawableGet);
        }
        if ((dirtyFlags & 0x1408L) != 0) {

            // setVisibleOrGone receives false when the view model or its observable is null.
            app.binding.adapters.ViewBindingsKt.setVisibleOrGone(this.icon, viewModelIsWarningGet);
        }
        if ((dirtyFlags & 0x1c00L) != 0) {

            app.binding.adapters.ViewBindingsKt.setVisibleOrGone(this.secondItem, viewModelIsVisibleGet);
            app.binding.adapters.ViewBindingsKt.setVisibleOrGone(this.fourthItem, viewModelIsVisibleGet);
        }
        if ((dirtyFlags & 0x1410L) != 0) {

            this.secondItem.setViewModel(viewModelItem);
        }
        if ((dirtyFlags & 0x1600L) != 0) {

            app.binding.adapters.ViewBindingsKt.setVisibleOrGone(this.thirdItem, viewModelSelectedGet);
        }
        if ((dirtyFlags & 0x1480L) != 0) {

            this.thirdItem.setViewModel(viewModelDetail);
        }
        if ((dirtyFlags & 0x1420L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.label, viewModelTitleGet);
        }
        if ((dirtyFlags & 0x1500L) != 0) {

            this.fourthItem.setViewModel(viewModelTarget);
        }
        if ((dirtyFlags & 0x1440L) != 0) {

            app.binding.adapters.ViewBindingsKt.setVisibleOrGone(this.firstRow, viewModelDetailsVisibleGet);
        }
        if ((dirtyFlags & 0x1402L) != 0) {

            // Receives 0 when the view model or its index observable is null.
            app.binding.adapters.ViewBindingsKt.setImageResourceOrTransparent(this.actionButton, viewModelIndexGet);
        }
        if ((dirtyFlags & 0x1404L) != 0) {

            this.firstItem.setViewModel(viewModelState);
        }
    }
    @Override
    public final void onClick(final int sourceId , final android.view.View callbackArg_0) {
        // localize variables for thread safety
        app.technical.BatteryModuleViewModel viewModel = this.viewModel;
        boolean viewModelJavaLangObjectNull = false;
        // The view model is read when the click fires; with none set, neither source does
        // anything.
        switch (sourceId) {
            // Source 2 is the action button and source 1 the container; both call dispose on the
            // view model.
            case 2: {
                viewModel = this.viewModel;
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {


                    viewModel.dispose();
                }
                break;
            }
            case 1: {
                viewModel = this.viewModel;
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {


                    viewModel.dispose();
                }
                break;
            }
        }
    }
}
