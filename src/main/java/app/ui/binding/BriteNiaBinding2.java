/*
 * Keeps the settings views in step with a BriteNiaViewModel and sends user actions back to it.
 * setViewModel, invalidateAll and the per-field change handlers only set bits in mDirtyFlags under
 * the object lock and request a rebind. executeBindings later takes and clears those bits,
 * re-reads each observable whose own bit or a model-wide bit is set, and re-registers it so its
 * next change sets the bit again. It then pushes the values into the views. Taps on the switch and
 * action button and the swipe refresh come back through onClick and onRefresh by source id, and an
 * inverse listener writes switch changes into briteNiaEnabled.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;
import androidx.databinding.ObservableInt;
import androidx.databinding.ViewDataBinding;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import app.adapters.ObservableListAdapter;
import app.adapters.SpacingItemDecoration;
import app.binding.adapters.ViewBindingsKt;
import callback.ClickHandler;
import callback.RefreshHandler;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.switchmaterial.SwitchMaterial;
import com.bradefen.BR;
import com.bradefen.R;
import com.bradefen.ui.commonViews.BaseViewContainer;
import com.bradefen.ui.commonViews.TimeInputViewModel;
import com.bradefen.ui.briteNia.BriteNiaViewModel;
import com.bradefen.utils.recyclerutils.AutoReleaseRecyclerView;

/**
 * Binds an BriteNiaViewModel to the SG Ready settings screen and receives click and refresh events
 * by source id. The dirty bits are listed at the end of the class. Each observable field has its
 * own bit, bits 13 and 14 mean "view model replaced" and "rebind everything", and bits 15 and 16
 * exist only inside executeBindings.
 */
public class BriteNiaBinding2 extends BriteNiaBinding implements ClickHandler.Listener, RefreshHandler.RefreshListener {

    // Includes/ViewsWithIds: Namen/IDs für Includes und Ansichten mit IDs.
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps the ids of views that carry no binding tag to slots 10 to 13 of the bindings array, so
     * mapBindings can hand them to the base constructor with the tagged views.
     */
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.settings_sg_ready_emptyMessage, 10);
        sViewsWithIds.put(R.id.settings_sg_ready_emptyLogo, 11);
        sViewsWithIds.put(R.id.settingsLoadingView, 12);
        sViewsWithIds.put(R.id.settings_sg_ready_settingsLoadingLogo, 13);
    }

    /**
     * Slot 0, the layout root; it gets the pull-to-refresh listener, and its spinner follows the
     * editable field.
     */
    private final androidx.swiperefreshlayout.widget.SwipeRefreshLayout refreshLayout;

    /**
     * Slot 1; its visibility follows settingsLoaded through setVisibilityToggle.
     */
    private final com.google.android.material.card.MaterialCardView cardView;

    /**
     * Slot 3; it is shown when showAdvanced is true, while toggleSwitch is shown only when
     * showAdvanced is false.
     */
    private final android.widget.ProgressBar progressBar;

    /**
     * Slot 8; it gets the model on replacement and is visible while loading is true or
     * loadingProgress is non-zero.
     */
    private final com.bradefen.ui.commonViews.BaseViewContainer firstContainer;

    /**
     * Slot 9; it gets the model on replacement, and its visibility follows loadingFailed.
     */
    private final com.bradefen.ui.commonViews.BaseViewContainer secondContainer;

    /**
     * Click handler with source id 2, attached to toggleSwitch; onClick maps it to
     * refreshSettings.
     */
    private final View.OnClickListener mCallback7;

    /**
     * Refresh handler with source id 1, attached to refreshLayout; it reaches onRefresh, which
     * turns edit mode off.
     */
    private final SwipeRefreshLayout.OnRefreshListener mCallback8;

    /**
     * Click handler with source id 3, attached to actionButton; onClick maps it to
     * saveSettings(true, false).
     */
    private final View.OnClickListener mCallback9;

    /**
     * Every bit is set until the constructor's invalidateAll replaces the value with 0x4000; any
     * non-zero value makes hasPendingBindings true.
     */
    private long mDirtyFlags = -1L;

    public BriteNiaBinding2(DataBindingComponent bindingComponent, View root) {
        // mapBindings walks the view tree and fills a 14-element array, slots 0 to 13, from the
        // layout's binding tags and from sViewsWithIds; sIncludes is null because no other bound
        // layouts are included.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
    }

    private BriteNiaBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 13 is the number of observable slots, ids 0 to 12, used by updateRegistration and
        // onFieldChange; the casts decide which array slot becomes which base-class view.
        super(bindingComponent, root, 13
                , (com.google.android.material.button.MaterialButton) bindings[7]
                , (android.view.View) bindings[11]
                , (TextView) bindings[10]
                , (TextView) bindings[4]
                , (TextView) bindings[5]
                , (TextView) bindings[13]
                , (com.google.android.material.switchmaterial.SwitchMaterial) bindings[2]
                , (TextView) bindings[12]
                , (com.bradefen.utils.recyclerutils.AutoReleaseRecyclerView) bindings[6]
        );
        // Clears the binding tag that mapBindings used to locate the view; every bound view below
        // gets the same treatment.
        this.actionButton.setTag(null);
        this.refreshLayout = (androidx.swiperefreshlayout.widget.SwipeRefreshLayout) bindings[0];
        this.refreshLayout.setTag(null);
        this.cardView = (com.google.android.material.card.MaterialCardView) bindings[1];
        this.cardView.setTag(null);
        this.progressBar = (android.widget.ProgressBar) bindings[3];
        this.progressBar.setTag(null);
        this.firstContainer = (com.bradefen.ui.commonViews.BaseViewContainer) bindings[8];
        this.firstContainer.setTag(null);
        this.secondContainer = (com.bradefen.ui.commonViews.BaseViewContainer) bindings[9];
        this.secondContainer.setTag(null);
        this.subtitleView.setTag(null);
        this.statusView.setTag(null);
        this.toggleSwitch.setTag(null);
        this.recyclerView.setTag(null);
        // Stores this binding on the root view so the binding can later be looked up from the
        // view.
        setRootTag(root);
        // The numbers given to the handlers are the source ids that onClick and onRefresh switch
        // on; changing one here requires changing the matching case there.
        mCallback7 = new ClickHandler(this, 2);
        mCallback8 = new RefreshHandler(this, 1);
        mCallback9 = new ClickHandler(this, 3);
        // Schedules the first full bind; the views show nothing from the model until
        // executeBindings runs.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // The value is assigned rather than ORed in, because 0x4000 alone matches every
                // mask in executeBindings, so any bits pending before are covered by the full
                // pass.
                mDirtyFlags = 0x4000L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit counts as pending, including the all-ones start value.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // BR.viewModel is the view-model variable id, also sent with notifyPropertyChanged. Any other id
        // returns false so the caller knows it was not used.
        if (BR.viewModel == variableId) {
            setViewModel((com.bradefen.ui.briteNia.BriteNiaViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(com.bradefen.ui.briteNia.BriteNiaViewModel ViewModel) {
        // Only the model's fields are observed; the model object itself gets no slot, so a change
        // notified on the model marks nothing dirty here.
        this.briteNiaViewModel = ViewModel;
        synchronized(this) {
            // 0x2000 matches every field mask but not the 0x4000 listener mask, so a new model
            // re-reads and re-registers all fields without re-attaching listeners.
            mDirtyFlags |= 0x2000L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot number given to updateRegistration in executeBindings, and each
        // case sets bit 1 << slot. For example, saveEnabled is registered in slot 9, so its set()
        // reaches case 9 and sets 0x200; the next pass then enters the 0x6200 blocks to re-read it
        // and call actionButton.setEnabled. Ids outside 0 to 12 return false.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelLoaded((androidx.databinding.ObservableBoolean) object, fieldId);
            case 1 :
                return onChangeViewModelText((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 2 :
                return onChangeViewModelCount((androidx.databinding.ObservableInt) object, fieldId);
            case 3 :
                return onChangeViewModelIndex((androidx.databinding.ObservableInt) object, fieldId);
            case 4 :
                return onChangeViewModelTitle((androidx.databinding.ObservableBoolean) object, fieldId);
            case 5 :
                return onChangeViewModelEmptyState((androidx.databinding.ObservableBoolean) object, fieldId);
            case 6 :
                return onChangeViewModelSelected((androidx.databinding.ObservableBoolean) object, fieldId);
            case 7 :
                return onChangeViewModelRetry((androidx.databinding.ObservableBoolean) object, fieldId);
            case 8 :
                return onChangeViewModelVisible((androidx.databinding.ObservableBoolean) object, fieldId);
            case 9 :
                return onChangeViewModelRefreshing((androidx.databinding.ObservableBoolean) object, fieldId);
            case 10 :
                return onChangeViewModelItemsLoading((androidx.databinding.ObservableBoolean) object, fieldId);
            case 11 :
                return onChangeViewModelSubtitle((androidx.databinding.ObservableBoolean) object, fieldId);
            case 12 :
                return onChangeViewModelEnabled((androidx.databinding.ObservableBoolean) object, fieldId);
        }
        return false;
    }
    /**
     * Slot 0 is briteNiaEnabled, so bit 0x1 drives the checked state of toggleSwitch.
     */
    private boolean onChangeViewModelLoaded(androidx.databinding.ObservableBoolean ViewModelLoading, int fieldId) {
        // BR._all is the notification these observables send on set(). Any other id returns
        // false and schedules no rebind.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 1 is infoText, so bit 0x2 drives the subtitleView text.
     */
    private boolean onChangeViewModelText(androidx.databinding.ObservableField<java.lang.String> ViewModelItem, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 2 holds loadingProgress, which is registered only inside the 0x8000 branch. Its bit 0x4
     * is part of mask 0x6024, so a progress change first re-reads loading, and only then is it
     * decided whether progress is read again.
     */
    private boolean onChangeViewModelCount(androidx.databinding.ObservableInt ViewModelCount, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 3 is infoTextRes, so bit 0x8 drives the statusView text.
     */
    private boolean onChangeViewModelIndex(androidx.databinding.ObservableInt ViewModelIndex, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 4 is loadingFailed, so bit 0x10 drives the visibility of secondContainer.
     */
    private boolean onChangeViewModelTitle(androidx.databinding.ObservableBoolean ViewModelSelected, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 5 is loading, whose bit 0x20 shares mask 0x6024 with loadingProgress.
     */
    private boolean onChangeViewModelEmptyState(androidx.databinding.ObservableBoolean ViewModelEmptyState, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 6 is refreshTrigger, and bit 0x40 re-runs focusNextEditableItem on recyclerView.
     */
    private boolean onChangeViewModelSelected(androidx.databinding.ObservableBoolean ViewModelEnabled, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 7 is settingsLoaded, which drives cardView.
     */
    private boolean onChangeViewModelRetry(androidx.databinding.ObservableBoolean ViewModelRefreshing, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 8 is showAdvanced, which drives both progressBar and toggleSwitch.
     */
    private boolean onChangeViewModelVisible(androidx.databinding.ObservableBoolean ViewModelVisible, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x100L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 9 is saveEnabled, which drives actionButton's enabled state.
     */
    private boolean onChangeViewModelRefreshing(androidx.databinding.ObservableBoolean ViewModelRetry, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x200L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 10 is saveInProgress, which drives the loading indicator on actionButton.
     */
    private boolean onChangeViewModelItemsLoading(androidx.databinding.ObservableBoolean ViewModelLoaded, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x400L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 11 is selectionEnabled, which drives the visibility of actionButton and recyclerView.
     */
    private boolean onChangeViewModelSubtitle(androidx.databinding.ObservableBoolean ViewModelSubtitle, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x800L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 12 is editable, which drives the refreshLayout spinner.
     */
    private boolean onChangeViewModelEnabled(androidx.databinding.ObservableBoolean ViewModelSelectionEnabled, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1000L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Taking and clearing the bits in one locked step means a change that arrives while
            // the views are being updated sets a fresh bit and leads to another pass instead of
            // being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // The model is read once so every getter in this pass uses the same instance. The defaults
        // below are what the views get when the model or a field is null; for example, a null
        // model leaves actionButton disabled and the switch unchecked.
        com.bradefen.ui.briteNia.BriteNiaViewModel viewModel = this.briteNiaViewModel;
        boolean viewModelSaveInProgress = false;
        boolean viewModelEnabled = false;
        boolean viewModelRefreshTrigger = false;
        SpacingItemDecoration viewModelInfoIcon3 = null;
        boolean viewModelToggled = false;
        boolean viewModelSelectionEnabled = false;
        boolean viewModelEditable = false;
        ObservableListAdapter<TimeInputViewModel> viewModelOptions = null;
        boolean viewModelShowAdvanced = false;
        boolean viewModelShowAdvancedInverse = false;
        boolean viewModelSettingsLoaded = false;
        boolean viewModelContainerVisible = false;
        java.lang.String viewModelInfoText = null;
        int viewModelInfoTextRes = 0;
        boolean viewModelLoadingFailed = false;
        boolean viewModelInfoVisible = false;

        // 0x7fff covers bits 0 to 14; the two derived bits are only added inside this block.
        if ((dirtyFlags & 0x7fffL) != 0) {
            // Each mask is the field bit OR 0x2000 OR 0x4000. For example, 0x6001 re-reads
            // briteNiaEnabled when it changes, when the model is replaced, or on a full invalidate.
            if ((dirtyFlags & 0x6001L) != 0) {
                ObservableBoolean viewModelBriteNiaEnabled = null;
                if (viewModel != null) {
                    viewModelBriteNiaEnabled = viewModel.getBriteNiaEnabled();
                }
                // Moves the watch in slot 0 to the current field; with null the slot stops
                // watching, so a field from an earlier model can no longer mark this binding
                // dirty.
                updateRegistration(0, viewModelBriteNiaEnabled);
                if (viewModelBriteNiaEnabled != null) {
                    viewModelToggled = viewModelBriteNiaEnabled.get();
                }
            }
            if ((dirtyFlags & 0x6002L) != 0) {
                ObservableField<String> viewModelInfoTextField = null;
                if (viewModel != null) {
                    viewModelInfoTextField = viewModel.getInfoText();
                }
                updateRegistration(1, viewModelInfoTextField);
                if (viewModelInfoTextField != null) {
                    viewModelInfoText = viewModelInfoTextField.get();
                }
            }
            if ((dirtyFlags & 0x6008L) != 0) {
                ObservableInt viewModelInfoTextResField = null;
                if (viewModel != null) {
                    viewModelInfoTextResField = viewModel.getInfoTextRes();
                }
                updateRegistration(3, viewModelInfoTextResField);
                if (viewModelInfoTextResField != null) {
                    viewModelInfoTextRes = viewModelInfoTextResField.get();
                }
            }
            if ((dirtyFlags & 0x6010L) != 0) {
                ObservableBoolean viewModelLoadingFailedField = null;
                if (viewModel != null) {
                    viewModelLoadingFailedField = viewModel.getLoadingFailed();
                }
                updateRegistration(4, viewModelLoadingFailedField);
                if (viewModelLoadingFailedField != null) {
                    viewModelLoadingFailed = viewModelLoadingFailedField.get();
                }
            }
            // The mask includes 0x4 as well as 0x20, so both a loading change and a
            // loadingProgress change re-evaluate the container here.
            if ((dirtyFlags & 0x6024L) != 0) {
                ObservableBoolean viewModelContainerVisibleField = null;
                if (viewModel != null) {
                    viewModelContainerVisibleField = viewModel.getLoading();
                }
                updateRegistration(5, viewModelContainerVisibleField);
                if (viewModelContainerVisibleField != null) {
                    viewModelContainerVisible = viewModelContainerVisibleField.get();
                }
                // Ist der Container nicht sichtbar, wird zusätzlich infoVisibility gelesen (0x8000).
                if (viewModelContainerVisible) {
                    // While loading is true the container is visible whatever the progress, so
                    // slot 2 is neither read nor re-registered in this pass.
                    dirtyFlags |= 0x10000L;
                } else {
                    dirtyFlags |= 0x8000L;
                }
            }
            if ((dirtyFlags & 0x6040L) != 0) {
                ObservableBoolean viewModelRefreshTriggerField = null;
                if (viewModel != null) {
                    viewModelRefreshTriggerField = viewModel.getRefreshTrigger();
                }
                updateRegistration(6, viewModelRefreshTriggerField);
                if (viewModelRefreshTriggerField != null) {
                    viewModelRefreshTrigger = viewModelRefreshTriggerField.get();
                }
            }
            if ((dirtyFlags & 0x6080L) != 0) {
                ObservableBoolean viewModelSettingsLoadedField = null;
                if (viewModel != null) {
                    viewModelSettingsLoadedField = viewModel.getSettingsLoaded();
                }
                updateRegistration(7, viewModelSettingsLoadedField);
                if (viewModelSettingsLoadedField != null) {
                    viewModelSettingsLoaded = viewModelSettingsLoadedField.get();
                }
            }
            if ((dirtyFlags & 0x6100L) != 0) {
                ObservableBoolean viewModelShowAdvancedField = null;
                if (viewModel != null) {
                    viewModelShowAdvancedField = viewModel.getShowAdvanced();
                }
                updateRegistration(8, viewModelShowAdvancedField);
                if (viewModelShowAdvancedField != null) {
                    viewModelShowAdvanced = viewModelShowAdvancedField.get();
                }
                // The inverse feeds toggleSwitch. With showAdvanced true, progressBar is shown and
                // the switch hidden, and the other way round.
                viewModelShowAdvancedInverse = !viewModelShowAdvanced;
            }
            if ((dirtyFlags & 0x6200L) != 0) {
                ObservableBoolean viewModelSaveEnabled = null;
                if (viewModel != null) {
                    viewModelSaveEnabled = viewModel.getSaveEnabled();
                }
                updateRegistration(9, viewModelSaveEnabled);
                if (viewModelSaveEnabled != null) {
                    viewModelEnabled = viewModelSaveEnabled.get();
                }
            }
            // icon3 and options are plain getters with no slot. They are re-read only on a model
            // replacement or a full invalidate, and with a null model they stay null.
            if ((dirtyFlags & 0x6000L) != 0 && viewModel != null) {
                viewModelInfoIcon3 = viewModel.getIcon3();
                viewModelOptions = viewModel.getOptions();
            }
            if ((dirtyFlags & 0x6400L) != 0) {
                ObservableBoolean viewModelSaveInProgressField = null;
                if (viewModel != null) {
                    viewModelSaveInProgressField = viewModel.getSaveInProgress();
                }
                updateRegistration(10, viewModelSaveInProgressField);
                if (viewModelSaveInProgressField != null) {
                    viewModelSaveInProgress = viewModelSaveInProgressField.get();
                }
            }
            if ((dirtyFlags & 0x6800L) != 0) {
                ObservableBoolean viewModelSelectionEnabledField = null;
                if (viewModel != null) {
                    viewModelSelectionEnabledField = viewModel.getSelectionEnabled();
                }
                updateRegistration(11, viewModelSelectionEnabledField);
                if (viewModelSelectionEnabledField != null) {
                    viewModelSelectionEnabled = viewModelSelectionEnabledField.get();
                }
            }
            if ((dirtyFlags & 0x7000L) != 0) {
                ObservableBoolean viewModelEditableField = null;
                if (viewModel != null) {
                    viewModelEditableField = viewModel.getEditable();
                }
                updateRegistration(12, viewModelEditableField);
                if (viewModelEditableField != null) {
                    viewModelEditable = viewModelEditableField.get();
                }
            }
        }
        // This bit is set only by the else branch above in this same pass and is never stored in
        // mDirtyFlags.
        if ((dirtyFlags & 0x8000L) != 0) {
            ObservableInt viewModelInfoVisibility = null;
            if (viewModel != null) {
                viewModelInfoVisibility = viewModel.getLoadingProgress();
            }
            updateRegistration(2, viewModelInfoVisibility);
            // A null field counts as 0, so without a model the progress term is false.
            viewModelInfoVisible = viewModelInfoVisibility != null && viewModelInfoVisibility.get() != 0;
        }
        // containerFlags is non-zero when loading or loadingProgress changed, or when the model
        // was replaced or fully invalidated. Example: loading false with progress 40 gives
        // visible; loading false with progress 0 gives hidden; loading true gives visible without
        // reading progress.
        long containerFlags = dirtyFlags & 0x6024L;
        // (ViewModel.ContainerVisible || ViewModel.InfoVisibility != 0)
        boolean firstContainerVisible = containerFlags != 0 && (viewModelContainerVisible || viewModelInfoVisible);

        // saveEnabled controls whether actionButton accepts taps.
        if ((dirtyFlags & 0x6200L) != 0) {
            // API-Update: ViewModel.SaveEnabled
            this.actionButton.setEnabled(viewModelEnabled);
        }
        // Listeners are attached only on a full invalidate. The callbacks read briteNiaViewModel
        // when the event fires, so replacing the model needs no re-attach.
        if ((dirtyFlags & 0x4000L) != 0) {
            // API-Update: aktualisiert bei: actionButton, refreshLayout, toggleSwitch
            this.actionButton.setOnClickListener(mCallback9);
            // The refresh handler with id 1 and the click handler with id 2 route back into
            // onRefresh and onClick.
            this.refreshLayout.setOnRefreshListener(mCallback8);
            this.toggleSwitch.setOnClickListener(mCallback7);
                // Writes switch changes back to briteNiaEnabled. That sets bit 0x1, so the next
                // pass pushes the value into toggleSwitch again.
                androidx.databinding.adapters.CompoundButtonBindingAdapter.setListeners(this.toggleSwitch, null, toggleSwitchandroidCheckedAttrChanged);
        }
        if ((dirtyFlags & 0x6400L) != 0) {
            // API-Update: ViewModel.SaveInProgress
            ViewBindingsKt.setLoadingIndicator(this.actionButton, viewModelSaveInProgress);
        }
        // actionButton and recyclerView appear and disappear together, both following
        // selectionEnabled.
        if ((dirtyFlags & 0x6800L) != 0) {
            // API-Update: aktualisiert bei: actionButton, ViewModel.SelectionEnabled, recyclerView
            ViewBindingsKt.setVisibleOrGone(this.actionButton, viewModelSelectionEnabled);
            ViewBindingsKt.setVisibleOrGone(this.recyclerView, viewModelSelectionEnabled);
        }
        // The pull-to-refresh spinner follows the editable field.
        if ((dirtyFlags & 0x7000L) != 0) {
            // API-Update: ViewModel.Editable
            this.refreshLayout.setRefreshing(viewModelEditable);
        }
        if ((dirtyFlags & 0x6080L) != 0) {
            // API-Update: ViewModel.SettingsLoaded
            ViewBindingsKt.setVisibilityToggle(this.cardView, viewModelSettingsLoaded);
        }
        if ((dirtyFlags & 0x6100L) != 0) {
            // API-Update: aktualisiert bei: ViewModel.ShowAdvanced, progressBar, toggleSwitch
            ViewBindingsKt.setVisibleOrGone(this.progressBar, viewModelShowAdvanced);
            ViewBindingsKt.setVisibleOrGone(this.toggleSwitch, viewModelShowAdvancedInverse);
        }
        // Uses containerFlags rather than a fixed mask, so visibility is recomputed exactly when
        // the 0x6024 block ran.
        if (containerFlags != 0) {
            // API-Update: aktualisiert bei: ViewModel.ContainerVisible, ViewModel.InfoVisibility, firstContainer
            ViewBindingsKt.setVisibleOrGone(this.firstContainer, firstContainerVisible);
        }
        // Runs only on model replacement or a full invalidate. Both containers get the new model,
        // and recyclerView gets the options adapter and the spacing decoration; a null model
        // passes null to each.
        if ((dirtyFlags & 0x6000L) != 0) {
            // API-Update: ViewModel
            this.firstContainer.setViewModel(viewModel);
            this.secondContainer.setViewModel(viewModel);
            // API-Update: ViewModel.Options
            this.recyclerView.setAdapter(viewModelOptions);
            // API-Update: aktualisiert bei: ViewModel.InfoIcon3, recyclerView
            ViewBindingsKt.setItemDecoration(this.recyclerView, viewModelInfoIcon3);
        }
        if ((dirtyFlags & 0x6010L) != 0) {
            // API-Update: aktualisiert bei: ViewModel.LoadingFailed, secondContainer
            ViewBindingsKt.setVisibilityToggle(this.secondContainer, viewModelLoadingFailed);
        }
        // infoText may be null, which leaves subtitleView empty.
        if ((dirtyFlags & 0x6002L) != 0) {
            // API-Update: subtitleView
            this.subtitleView.setText(viewModelInfoText);
        }
        if ((dirtyFlags & 0x6008L) != 0) {
            // API-Update: statusView
            ViewBindingsKt.setTextOrEmpty(this.statusView, viewModelInfoTextRes);
        }
        // CompoundButtonBindingAdapter.setChecked only changes the switch when its state differs,
        // which ends the write-back from the inverse listener after one round.
        if ((dirtyFlags & 0x6001L) != 0) {
            // API-Update: toggleSwitch
                androidx.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.toggleSwitch, viewModelToggled);
        }
        // refreshTrigger is passed on every change, whether true or false.
        if ((dirtyFlags & 0x6040L) != 0) {
            // API-Update: recyclerView
            ViewBindingsKt.focusNextEditableItem(this.recyclerView, viewModelRefreshTrigger);
        }
    }
    // Listener
    @Override
    public final void onRefresh(int sourceId) {
        // The model is read when the swipe happens, so the listener attached once keeps working
        // after setViewModel. sourceId is not checked because mCallback8 is the only refresh
        // handler.
        com.bradefen.ui.briteNia.BriteNiaViewModel viewModel = this.briteNiaViewModel;
        if (viewModel != null) {
            viewModel.setEditMode(false);
        }
    }
    // Listener
    @Override
    public final void onClick(int sourceId , android.view.View callbackArg_0) {
        // Id 3 comes from actionButton and id 2 from toggleSwitch; other ids do nothing, and a tap
        // with no model is ignored.
        switch(sourceId) {
            case 3: {
                com.bradefen.ui.briteNia.BriteNiaViewModel viewModel = this.briteNiaViewModel;
                if (viewModel != null) {
                    viewModel.saveSettings(true, false);
                }
                break;
            }
            case 2: {
                com.bradefen.ui.briteNia.BriteNiaViewModel viewModel = this.briteNiaViewModel;
                if (viewModel != null) {
                    viewModel.refreshSettings();
                }
                break;
            }
        }
    }
    // Inverse Bindung  Ereignis Handler .
    private InverseBindingListener toggleSwitchandroidCheckedAttrChanged = new InverseBindingListener() {
        // Runs when the switch's checked state changes, through the listener set on the
        // full-invalidate pass; it reads the switch and the model at that moment.
        @Override
        public void onChange() {
            // Inverse der Eigenschaft: toggleSwitch.isChecked()
            boolean callbackArg_0 = toggleSwitch.isChecked();
            // briteNiaViewModel.briteNiaEnabled
            androidx.databinding.ObservableBoolean briteNiaViewModelBriteNiaEnabled = null;
            // briteNiaViewModel
            com.bradefen.ui.briteNia.BriteNiaViewModel briteNiaViewModel = BriteNiaBinding2.this.briteNiaViewModel;

            // With no model or no briteNiaEnabled field, the switch state is not stored anywhere
            // until the next bind overwrites it.
            if (briteNiaViewModel != null) {
                briteNiaViewModelBriteNiaEnabled = briteNiaViewModel.getBriteNiaEnabled();

                if (briteNiaViewModelBriteNiaEnabled != null) {
                    // briteNiaViewModel.briteNiaEnabled.set(callbackArg_0)
                    briteNiaViewModelBriteNiaEnabled.set(callbackArg_0);
                }
            }
        }
    };
    // dirty flag
    /* flag mapping
        flag 0 (0x1L): viewModel.briteNiaEnabled
        flag 1 (0x2L): viewModel.infoText
        flag 2 (0x4L): viewModel.infoVisibility
        flag 3 (0x8L): viewModel.infoTextRes
        flag 4 (0x10L): viewModel.loadingFailed
        flag 5 (0x20L): viewModel.containerVisible
        flag 6 (0x40L): viewModel.refreshTrigger
        flag 7 (0x80L): viewModel.settingsLoaded
        flag 8 (0x100L): viewModel.showAdvanced
        flag 9 (0x200L): viewModel.saveEnabled
        flag 10 (0x400L): viewModel.saveInProgress
        flag 11 (0x800L): viewModel.selectionEnabled
        flag 12 (0x1000L): viewModel.editable
        flag 13 (0x2000L): viewModel
        flag 14 (0x4000L): invalidateAll
        flag 15 (0x8000L): viewModel.containerVisible == false
        flag 16 (0x10000L): viewModel.containerVisible == true
    flag mapping end*/
}
