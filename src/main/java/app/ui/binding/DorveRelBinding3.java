/*
 * Binds a refreshable screen's views to a DorveRelViewModel and keeps them in step with its
 * observable values. Each observable the view model exposes is registered under a local index from
 * 0 to 13. A change reported for the whole object sets bit 1<<index in mDirtyFlags, a new view
 * model sets 0x4000, and invalidateAll sets 0x8000. executeBindings takes and clears those bits
 * under the lock, re-reads only the values whose mask matches, re-registers each observable it
 * reads, and pushes the results into visibility, container view models, the apply button and the
 * summary text. The pull-to-refresh gesture and the apply button call into the current view model.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;
import androidx.databinding.ObservableInt;
import androidx.databinding.ViewDataBinding;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import app.binding.adapters.ViewBindingsKt;
import callback.ClickHandler;
import callback.RefreshHandler;
import com.google.android.material.card.MaterialCardView;
import com.bradefen.BR;
import com.bradefen.R;
import com.bradefen.ui.commonViews.BaseItemViewContainer;
import com.bradefen.ui.commonViews.BaseViewContainer;
import com.bradefen.ui.dorveRel.DorveRelForm;
import com.bradefen.ui.dorveRel.DorveRelModeItem;
import com.bradefen.ui.dorveRel.DorveRelViewModel;
import androidx.databinding.adapters.TextViewBindingAdapter;

 /**
  * Acts as its own refresh and click listener, so both callbacks can read the view model at the
  * moment they fire.
  */
 public class DorveRelBinding3 extends DorveRelBinding2 implements RefreshHandler.RefreshListener, ClickHandler.ClickListener {

    /**
     * Null means the layout has no included layouts for mapBindings to resolve.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps view ids to binding slots 11 to 14, so mapBindings stores those views at the indices
     * the private constructor reads.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.labelEnabled_text_v, 11);
        sViewsWithIds.put(R.id.divider_v, 12);
        sViewsWithIds.put(R.id.mode_desc, 13);
        sViewsWithIds.put(R.id.mode_types, 14);
    }
    // views
    private final SwipeRefreshLayout refreshLayout;
    /**
     * The card whose visibility follows the data-loaded flag.
     */
    private final MaterialCardView cardView;
    /**
     * Shown only while the load-error flag is true.
     */
    private final BaseViewContainer firstContainer3;
    /**
     * Shown while the save-changed flag is set, or else while progress is non-zero.
     */
    private final BaseViewContainer secondContainer3;
    // listeners
    private final SwipeRefreshLayout.OnRefreshListener refreshCallback;
    private final View.OnClickListener clickCallback;

    public DorveRelBinding3(@NonNull DataBindingComponent bindingComponent, @NonNull View view) {
        // mapBindings fills a 15-element array, slots 0 to 14, which the private constructor then
        // casts slot by slot.
        this(bindingComponent, view, mapBindings(bindingComponent, view, 15, sIncludes, sViewsWithIds));
    }
    private DorveRelBinding3(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 14 is the number of observed local fields, matching cases 0 to 13 in onFieldChange.
        super(bindingComponent, root, 14
                , (android.view.View) bindings[12]
                , (BaseItemViewContainer) bindings[5]
                , (android.widget.TextView) bindings[11]
                , (android.widget.TextView) bindings[13]
                , (BaseItemViewContainer) bindings[2]
                , (BaseItemViewContainer) bindings[3]
                , (BaseItemViewContainer) bindings[4]
                , (com.google.android.material.button.MaterialButton) bindings[8]
                , (android.widget.RadioGroup) bindings[14]
                , (android.widget.TextView) bindings[6]
                , (android.widget.TextView) bindings[7]
        );
        // Slot 0 holds the root view, the SwipeRefreshLayout.
        refreshLayout = (androidx.swiperefreshlayout.widget.SwipeRefreshLayout) bindings[0];
        // The tag is cleared once the view is held in a field.
        this.refreshLayout.setTag(null);
        cardView = (com.google.android.material.card.MaterialCardView) bindings[1];
        this.cardView.setTag(null);
        firstContainer3 = (BaseViewContainer) bindings[10];
        firstContainer3.setTag(null);
        secondContainer3 = (BaseViewContainer) bindings[9];
        secondContainer3.setTag(null);
        // These views are held in superclass fields that the super call filled from slots 2 to 8.
        this.firstContainer.setTag(null);
        this.secondContainer.setTag(null);
        this.thirdContainer.setTag(null);
        this.fourthContainer.setTag(null);
        this.applyButton.setTag(null);
        this.statusText.setTag(null);
        this.summaryText.setTag(null);
        setRootTag(root);
        // listeners
        refreshCallback = new RefreshHandler(this, 1);
        clickCallback = new ClickHandler(this, 2);
        // Runs last, after every field is set, so the first bind sees a fully built object.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, because 0x8000 is part of every mask in
                // executeBindings: for example 0x8000 & 0xc001 is non-zero. This single bit
                // therefore selects every step, including attaching the listeners.
                mDirtyFlags = 0x8000L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any pending bit, including a lone 0x4000 from setViewModel, counts as pending.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only BR.viewModel is accepted; any other id returns false. A value of the wrong type
        // throws ClassCastException on the cast.
        if (BR.viewModel == variableId) {
            // The cast succeeds for null too, so a null view model is accepted and returns true.
            setViewModel((DorveRelViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable DorveRelViewModel ViewModel) {
        // 0x4000 is in every mask except the listener-only 0x8000 check. A new view model
        // therefore re-reads every value without re-attaching the listeners.
        this.viewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x4000L;
        }
        // Tells observers of this binding that its viewModel property changed, before the rebind
        // is requested.
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    /**
     * Reads the field once into a local, so a concurrent setViewModel cannot change it between the
     * null check and the call. With no view model the gesture does nothing.
     */
    @Override
    public final void onRefresh(int sourceId ) {
        // viewModel
        DorveRelViewModel viewModel = this.viewModel;
        if (viewModel != null) {
            viewModel.retryLoad();
        }
    }

    /**
     * Same single read as onRefresh. A click with no view model does nothing.
     */
    @Override
    public final void onClick(int sourceId, View callbackView) {
        // viewModel
        DorveRelViewModel viewModel = this.viewModel;
        if (viewModel != null) {
            viewModel.updateDorveRelMode();
        }
    }


    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the index that executeBindings passed to updateRegistration. Case n sets
        // bit 1<<n; for example, case 9 sets 1<<9 = 0x200.
        switch (localFieldId) {
            case 0 :
                return onChangeDetailItem((DorveRelModeItem) object, fieldId);
            case 1 :
                return onChangeLoading((androidx.databinding.ObservableInt) object, fieldId);
            case 2 :
                return onChangeEnabledFlag((androidx.databinding.ObservableBoolean) object, fieldId);
            case 3 :
                return onChangeSummary((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 4 :
                return onChangeStatusItem((DorveRelModeItem) object, fieldId);
            case 5 :
                return onChangeButtonEnabled((androidx.databinding.ObservableBoolean) object, fieldId);
            case 6 :
                return onChangeSettings((DorveRelForm) object, fieldId);
            case 7 :
                return onChangeLabel((androidx.databinding.ObservableBoolean) object, fieldId);
            case 8 :
                return onChangeTitle((androidx.databinding.ObservableBoolean) object, fieldId);
            case 9 :
                return onChangeProgress((androidx.databinding.ObservableBoolean) object, fieldId);
            case 10 :
                return onChangeRecordState((androidx.databinding.ObservableBoolean) object, fieldId);
            case 11 :
                return onChangeMessage((DorveRelModeItem) object, fieldId);
            case 12 :
                return onChangeStartState((androidx.databinding.ObservableBoolean) object, fieldId);
            case 13 :
                return onChangeStopState((androidx.databinding.ObservableBoolean) object, fieldId);
        }
        // Ids outside 0 to 13 are not observed here, so no rebind is requested.
        return false;
    }
    /**
     * Index 4, registered to the view model's auto-mode toggle.
     */
    private boolean onChangeStatusItem(DorveRelModeItem ViewModel, int fieldId) {
        // BR._all means the whole object changed. Changes to a single property are ignored and
        // return false, so no rebind is scheduled.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    /**
     * Index 10, registered to isSaving, which drives the apply button's loading indicator.
     */
    private boolean onChangeRecordState(androidx.databinding.ObservableBoolean ViewModel, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x400L;
            }
            return true;
        }
        return false;
    }
    /**
     * Index 5, which executeBindings registers to getLastUpdatedVisible, not to a button flag.
     */
    private boolean onChangeButtonEnabled(androidx.databinding.ObservableBoolean ViewModel, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    /**
     * Index 12, registered to the save-changed flag that decides secondContainer3 before progress
     * is consulted.
     */
    private boolean onChangeStartState(androidx.databinding.ObservableBoolean ViewModel, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Index 13, registered to isUpdating, which drives the refresh spinner.
     */
    private boolean onChangeStopState(androidx.databinding.ObservableBoolean ViewModel, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Index 9, which executeBindings registers to getLoadError.
     */
    private boolean onChangeProgress(androidx.databinding.ObservableBoolean ViewModel, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x200L;
            }
            return true;
        }
        return false;
    }
    /**
     * Index 7, which executeBindings registers to getSaveButtonEnabled.
     */
    private boolean onChangeLabel(androidx.databinding.ObservableBoolean ViewModel, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }
    /**
     * Index 1, registered to the progress ObservableInt. It is read only while the save-changed
     * flag is false.
     */
    private boolean onChangeLoading(androidx.databinding.ObservableInt ViewModel, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    /**
     * Index 11, registered to the manual-mode toggle item itself.
     */
    private boolean onChangeMessage(DorveRelModeItem ViewModel, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x800L;
            }
            return true;
        }
        return false;
    }
    /**
     * Index 8, registered to the manual toggle's checked state, which shows or hides
     * fourthContainer.
     */
    private boolean onChangeTitle(androidx.databinding.ObservableBoolean ViewModel, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x100L;
            }
            return true;
        }
        return false;
    }
    /**
     * Index 6, registered to the config manager passed to fourthContainer.
     */
    private boolean onChangeSettings(DorveRelForm ViewModel, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }
    /**
     * Index 2, registered to isDataLoaded, which controls the card's visibility.
     */
    private boolean onChangeEnabledFlag(androidx.databinding.ObservableBoolean ViewModel, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    /**
     * Index 3, registered to the last-updated text.
     */
    private boolean onChangeSummary(androidx.databinding.ObservableField<java.lang.String> ViewModel, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    /**
     * Index 0, registered to the deactivated-mode toggle bound to firstContainer.
     */
    private boolean onChangeDetailItem(DorveRelModeItem ViewModel, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copies and clears the flags in one locked step, so a change that arrives during this
        // pass sets fresh bits and causes another pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.bradefen.ui.dorveRel.DorveRelViewModel viewModel = this.viewModel;
        // These defaults stay when a section is skipped. Each view step uses the same mask as its
        // read, so a default is never pushed in place of a value that was not read.
        boolean startState = false;
        boolean refreshing = false;
        java.lang.String summary = null;
        boolean overrideActive = false;
        boolean enabledFlag = false;
        DorveRelModeItem selfConsumptionItem = null;
        com.bradefen.ui.dorveRel.DorveRelModeItem StatusItem = null;
        com.bradefen.ui.dorveRel.DorveRelModeItem overrideItem = null;
        boolean errorFlag = false;
        boolean applyEnabled = false;
        com.bradefen.ui.dorveRel.DorveRelForm settings = null;
        boolean applyState = false;
        boolean summaryShown = false;

        // 0xffff covers bits 0 to 15, the only bits mFlags can hold. Bits 0x10000 and 0x20000 are
        // added only inside this block.
        if ((dirtyFlags & 0xffffL) != 0) {
            if ((dirtyFlags & 0xc001L) != 0) {
                    // read viewModel.selfConsumptionItem
                    selfConsumptionItem = viewModel != null ? viewModel.getDeactivatedModeToggle() : null;
                    // Passing the new object under index 0 moves the listener to it. A null value
                    // leaves nothing observed at that index.
                    updateRegistration(0, selfConsumptionItem);
            }
            if ((dirtyFlags & 0xc004L) != 0) {
                    ObservableBoolean enabled = viewModel != null ? viewModel.isDataLoaded() : null;
                    updateRegistration(2, enabled);
                    // A null observable leaves the flag at its false default.
                    if (enabled != null) {
                        enabledFlag = enabled.get();
                    }
            }
            if ((dirtyFlags & 0xc008L) != 0) {
                    ObservableField<java.lang.String> summaryField = viewModel != null ? viewModel.getLastUpdatedText() : null;
                    updateRegistration(3, summaryField);
                    if (summaryField != null) {
                        summary = summaryField.get();
                    }
            }
            if ((dirtyFlags & 0xc010L) != 0) {
                    // read viewModel.StatusItem
                    StatusItem = viewModel != null ? viewModel.getAutoModeToggle() : null;
                    // The read value is used only at the secondContainer step below, under the
                    // same mask.
                    updateRegistration(4, StatusItem);
            }
            if ((dirtyFlags & 0xc020L) != 0) {
                    ObservableBoolean showSummary = viewModel != null ? viewModel.getLastUpdatedVisible() : null;
                    updateRegistration(5, showSummary);
                    if (showSummary != null) {
                        summaryShown = showSummary.get();
                    }
            }
            if ((dirtyFlags & 0xc040L) != 0) {
                    // read viewModel.Settings
                    settings = viewModel != null ? viewModel.getConfigManager() : null;
                    updateRegistration(6, settings);
            }
            if ((dirtyFlags & 0xc080L) != 0) {
                    ObservableBoolean applyEnabledField = viewModel != null ? viewModel.getSaveButtonEnabled() : null;
                    updateRegistration(7, applyEnabledField);
                    if (applyEnabledField != null) {
                        applyEnabled = applyEnabledField.get();
                    }
            }
            // Mask 0xc200 is the load-error bit plus the view-model and full-rebind bits.
            if ((dirtyFlags & 0xc200L) != 0) {
                    ObservableBoolean error = viewModel != null ? viewModel.getLoadError() : null;
                    updateRegistration(9, error);
                    if (error != null) {
                        errorFlag = error.get();
                    }
            }
            if ((dirtyFlags & 0xc400L) != 0) {
                    ObservableBoolean applyStateField = viewModel != null ? viewModel.isSaving() : null;
                    updateRegistration(10, applyStateField);
                    if (applyStateField != null) {
                        applyState = applyStateField.get();
                    }
            }
            // Mask 0xc900 reacts to a new toggle item (0x800) or to its checked state (0x100).
            // Both are re-read together, so the listener for index 8 always follows the current
            // item.
            if ((dirtyFlags & 0xc900L) != 0) {
                    // read viewModel.overrideItem
                    overrideItem = viewModel != null ? viewModel.getManualModeToggle() : null;
                    updateRegistration(11, overrideItem);
                    // read viewModel.overrideItem.isActive()
                    ObservableBoolean isActive = overrideItem != null ? overrideItem.getCheckedState() : null;
                    // With a null item, index 8 is registered with null and overrideActive stays
                    // false.
                    updateRegistration(8, isActive);
                    if (isActive != null) {
                        overrideActive = isActive.get();
                    }
            }
            // Mask 0xd002 includes progress (0x2) as well as the save-changed flag (0x1000),
            // because both feed secondContainer3.
            if ((dirtyFlags & 0xd002L) != 0) {
                    ObservableBoolean startStateField = viewModel != null ? viewModel.getSaveChangedFlag() : null;
                    updateRegistration(12, startStateField);
                    if (startStateField != null) {
                        startState = startStateField.get();
                    }
                    // the loading value is only read when the start state is not set
                    if (startState) {
                        // Marks that progress need not be read. 0x20000 is not tested anywhere
                        // later.
                        dirtyFlags |= 0x20000L;
                    }
                    else {
                        // Requests the progress read below, which sits outside the 0xffff block
                        // because it depends on this branch.
                        dirtyFlags |= 0x10000L;
                    }
            }
            if ((dirtyFlags & 0xe000L) != 0) {
                    // Mask 0xe000: isUpdating (0x2000) plus the view-model and full-rebind bits.
                    ObservableBoolean refreshingField = viewModel != null ? viewModel.isUpdating() : null;
                    updateRegistration(13, refreshingField);
                    if (refreshingField != null) {
                        refreshing = refreshingField.get();
                    }
            }
        }
        boolean secondContainerShown = false;
        if ((dirtyFlags & 0x10000L) != 0) {
                // Reached only when the save-changed flag is false, so progress stays registered
                // from its last read while the flag is true.
                ObservableInt loading = viewModel != null ? viewModel.getProgress() : null;
                updateRegistration(1, loading);
                // For example, progress 3 gives true and secondContainer3 shows, while progress 0
                // or a null observable gives false and it hides.
                secondContainerShown = loading != null && loading.get() != 0;
        }
        // shown when the start state is set, otherwise when the loading value is non-zero
        if ((dirtyFlags & 0xd002L) != 0) {
            // A set save-changed flag overrides the progress result, so the container shows
            // whatever the progress is.
            if (startState) {
                secondContainerShown = true;
            }
        }
        else {
            secondContainerShown = false;
        }

        // Listeners are attached only on a full rebind. A new view model does not re-attach them,
        // because the callbacks read viewModel when they fire.
        if ((dirtyFlags & 0x8000L) != 0) {
            // Attaches the same callback objects built in the constructor. They read the view
            // model on each event, so no re-attach is needed.
            this.refreshLayout.setOnRefreshListener(this.refreshCallback);
            this.applyButton.setOnClickListener(this.clickCallback);
        }
        if ((dirtyFlags & 0xe000L) != 0) {
            // Drives the spinner from isUpdating, so it stops only when the view model clears that
            // flag.
            this.refreshLayout.setRefreshing(refreshing);
        }
        if ((dirtyFlags & 0xc004L) != 0) {
            // The card's visibility follows isDataLoaded: for example, false hides the card.
            ViewBindingsKt.setVisibleOrGone(this.cardView, enabledFlag);
        }
        if ((dirtyFlags & 0xc000L) != 0) {
            // Both containers receive the whole view model, only on a new view model or a full
            // rebind.
            this.firstContainer3.setViewModel(viewModel);
            this.secondContainer3.setViewModel(viewModel);
        }
        if ((dirtyFlags & 0xc200L) != 0) {
            // firstContainer3 shows only while the load-error flag is true.
            ViewBindingsKt.setVisibleOrGone(this.firstContainer3, errorFlag);
        }
        if ((dirtyFlags & 0xd002L) != 0) {
            // Uses the value settled in the branch above, under the same 0xd002 mask.
            ViewBindingsKt.setVisibleOrGone(this.secondContainer3, secondContainerShown);
        }
        if ((dirtyFlags & 0xc001L) != 0) {
            // May pass null when the view model or its toggle is absent.
            this.firstContainer.setViewModel(selfConsumptionItem);
        }
        if ((dirtyFlags & 0xc010L) != 0) {
            this.secondContainer.setViewModel(StatusItem);
        }
        if ((dirtyFlags & 0xc800L) != 0) {
            // Only a new item (0x800) rebinds the content. A change of its checked state alone
            // only toggles fourthContainer's visibility below.
            this.thirdContainer.setViewModel(overrideItem);
        }
        if ((dirtyFlags & 0xc900L) != 0) {
            // fourthContainer shows only while the manual toggle is checked.
            ViewBindingsKt.setVisibleOrGone(this.fourthContainer, overrideActive);
        }
        if ((dirtyFlags & 0xc040L) != 0) {
            // Sets fourthContainer's content independently of its visibility, so the config stays
            // bound while the container is hidden.
            this.fourthContainer.setViewModel(settings);
        }
        if ((dirtyFlags & 0xc080L) != 0) {
            // The enabled state comes from getSaveButtonEnabled, separate from the saving
            // indicator below.
            this.applyButton.setEnabled(applyEnabled);
        }
        if ((dirtyFlags & 0xc400L) != 0) {
            // Receives isSaving, which can change without touching the enabled state above.
            ViewBindingsKt.setLoadingIndicator(this.applyButton, applyState);
        }
        if ((dirtyFlags & 0xc020L) != 0) {
            // Both text views share the one visibility flag, so they always show or hide together.
            ViewBindingsKt.setVisibleOrGone(this.statusText, summaryShown);
            ViewBindingsKt.setVisibleOrGone(this.summaryText, summaryShown);
        }
        if ((dirtyFlags & 0xc008L) != 0) {
            // A null summary, from an absent view model or field, is passed through to the
            // adapter.
            TextViewBindingAdapter.setText(this.summaryText, summary);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;

}
