/*
 * Binds the backup settings screen to its view model. It keeps a pull-to-refresh layout, a limit
 * slider, an action button and several shown-or-hidden containers in step with the view model's
 * observable fields. Each observable is registered in a numbered slot. When one reports a change,
 * onFieldChange sets that slot's bit in mDirtyFlags and a rebind follows. executeBindings later
 * takes and clears those bits under the lock, re-reads only the values whose masks match, and
 * pushes them into the views, while refresh and click events come back through onRefresh and
 * onClick to whatever view model is current.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.Group;
import androidx.databinding.ViewDataBinding;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.bradefen.BR;
import com.bradefen.R;
import com.bradefen.ui.commonViews.BaseViewContainer;
import com.bradefen.ui.commonViews.SliderWithTooltipView;

import app.binding.adapters.ViewBindingsKt;
import callback.ClickHandler;
import callback.RefreshHandler;

/**
 * Implements both handler listener interfaces so that the RefreshHandler and ClickHandler built in
 * the constructor, each given this binding as its listener, have somewhere to report events.
 */
public class BackupBinding extends BackupViewBinding implements RefreshHandler.RefreshListener, ClickHandler.ClickListener {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Views that carry no binding expression but still need a field fill slots 8 to 11 of the
     * 12-entry array from mapBindings; slots 0 to 7 are the tagged views cast in the constructor.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.scrollContent, 8);
        sViewsWithIds.put(R.id.topDivider, 9);
        sViewsWithIds.put(R.id.backupInfoMessage, 10);
        sViewsWithIds.put(R.id.detailTitleText, 11);
    }
    private final com.google.android.material.card.MaterialCardView mboundView1;
    private final SwipeRefreshLayout mboundView0;
    private final Group mboundView5;
    private final BaseViewContainer mboundView6;
    /**
     * The handler objects are created once and held in final fields, so they are attached only on
     * a full invalidation; because the callbacks read backupViewModel when the event fires,
     * swapping the view model needs no re-attach.
     */
    private final SwipeRefreshLayout.OnRefreshListener mboundView0RandroidxSwipeRefreshLayoutOnRefreshListener;
    private final android.view.View.OnClickListener mboundView7AndroidViewViewOnClickListener;
    private final BaseViewContainer mboundView7;

    @Override
    public final void onRefresh(int sourceId) {
        com.bradefen.ui.backup.BackupViewModel viewModel = backupViewModel;
        if (viewModel != null) {
            viewModel.reloadSettings();
        }
    }
    @Override
    public final void onClick(int sourceId, android.view.View view) {
        com.bradefen.ui.backup.BackupViewModel viewModel = backupViewModel;
        if (viewModel != null) {
            viewModel.updateBackupSettings();
        }
    }
    /**
     * Bits 0x1 to 0x100 match observable slots 0 to 8, 0x200 marks a new view model and 0x400 a
     * full invalidation; 0x800 and 0x1000 are only ever set on the local copy inside
     * executeBindings. Starting at -1 makes hasPendingBindings report work before the
     * constructor's invalidateAll narrows the value to 0x400.
     */
    private long mDirtyFlags = -1L;
    public BackupBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // 12 is the number of view slots: tagged views 0 to 7 plus the id-only views 8 to 11.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }
    private BackupBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings
    ) {
        // 9 is the count of observable slots, 0 to 8, which has to match the cases in
        // onFieldChange and the ids passed to updateRegistration.
        super(bindingComponent, root, 9
            , (android.widget.TextView) bindings[10]
            , (com.google.android.material.button.MaterialButton) bindings[4]
            , (SliderWithTooltipView) bindings[2]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[8]
            , (android.view.View) bindings[9]
            );
        // The tags only served to locate these views during mapBindings and are cleared once the
        // views are held in fields.
        this.actionButton.setTag(null);
        this.slider.setTag(null);
        this.detailText.setTag(null);
        this.mboundView0 = (SwipeRefreshLayout) bindings[0]
            ;
        this.mboundView0.setTag(null);
        this.mboundView1 = (com.google.android.material.card.MaterialCardView) bindings[1]
            ;
        this.mboundView1.setTag(null);
        this.mboundView5 = (Group) bindings[5]
            ;
        this.mboundView5.setTag(null);
        this.mboundView6 = (BaseViewContainer) bindings[6]
            ;
        this.mboundView6.setTag(null);
        this.mboundView7 = (BaseViewContainer) bindings[7]
            ;
        this.mboundView7.setTag(null);
        // setRootTag links the root view back to this binding so that a later lookup from the view
        // finds it.
        setRootTag(root);
        mboundView0RandroidxSwipeRefreshLayoutOnRefreshListener = new RefreshHandler(this, 1);
        mboundView7AndroidViewViewOnClickListener = new ClickHandler(this, 2);
        // Schedules the first full bind; without it no view would get values or listeners until
        // some observable changed.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, because 0x400 on its own passes every mask in
                // executeBindings. The one exception is 0x800, which that method derives from the
                // loading branch.
                mDirtyFlags = 0x400L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit, including the initial -1, means executeBindings still has work to do.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // BR.viewModel is the generated id of the viewModel variable. Any other id returns false so the
        // caller can tell the variable does not belong to this layout.
        if (BR.viewModel == variableId) {
            setViewModel((com.bradefen.ui.backup.BackupViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * The view model itself is not registered, so only its observable fields are watched. Bit
     * 0x200 makes the next pass re-read every value, since every view-model mask includes it. The
     * listeners are not re-attached, because 0x400 stays clear.
     */
    public void setViewModel(com.bradefen.ui.backup.BackupViewModel ViewModel) {
        this.backupViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x200L;
        }
        // Observers of this binding hear about the new variable before the rebind is requested.
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given to updateRegistration, so each case casts to the type
        // registered there. Returning false tells the caller that nothing relevant changed and no
        // rebind is needed.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelLimitLabel((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeViewModelCount((androidx.databinding.ObservableInt) object, fieldId);
            case 2 :
                return onChangeViewModelContentVisible((androidx.databinding.ObservableBoolean) object, fieldId);
            case 3 :
                return onChangeViewModelHasChanges((androidx.databinding.ObservableBoolean) object, fieldId);
            case 4 :
                return onChangeViewModelCurrentLimit((androidx.databinding.ObservableInt) object, fieldId);
            case 5 :
                return onChangeViewModelErrorVisible((androidx.databinding.ObservableBoolean) object, fieldId);
            case 6 :
                return onChangeViewModelSavingVisible((androidx.databinding.ObservableBoolean) object, fieldId);
            case 7 :
                return onChangeViewModelLoading((androidx.databinding.ObservableBoolean) object, fieldId);
            case 8 :
                return onChangeViewModelLoadingVisible((androidx.databinding.ObservableBoolean) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelLimitLabel(androidx.databinding.ObservableField<java.lang.String> ViewModelLimitLabel, int fieldId) {
        // Only a BR._all notification marks the slot; that is the id the observable field and
        // primitive types send when set, and any other field id is ignored. The handlers below
        // follow the same rule, each setting its own single bit.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelCount(androidx.databinding.ObservableInt ViewModelCount, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelContentVisible(androidx.databinding.ObservableBoolean ViewModelContentVisible, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelHasChanges(androidx.databinding.ObservableBoolean ViewModelHasChanges, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelCurrentLimit(androidx.databinding.ObservableInt ViewModelCurrentLimit, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelErrorVisible(androidx.databinding.ObservableBoolean ViewModelErrorVisible, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelSavingVisible(androidx.databinding.ObservableBoolean ViewModelSavingVisible, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelLoading(androidx.databinding.ObservableBoolean ViewModelLoading, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelLoadingVisible(androidx.databinding.ObservableBoolean ViewModelLoadingVisible, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x100L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copying and clearing happen in one locked step, so a change reported while the views are
        // being updated sets fresh bits for the next pass and is not lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // These defaults stand when the view model or an observable is null. With no view model,
        // for example, the action button is disabled, the slider range is 0 to 0 and the detail
        // text is empty.
        java.lang.String viewModelLimitLabelGet = null;
        int viewModelSliderValue = 0;
        androidx.databinding.ObservableInt viewModelCount = null;
        boolean viewModelLoadingViewModelCount0 = false;
        androidx.databinding.ObservableField<java.lang.String> viewModelLimitLabel = null;
        boolean viewModelLoadingGet = false;
        boolean notViewModelLoadingGet = false;
        boolean viewModelCount0 = false;
        androidx.databinding.ObservableBoolean viewModelContentVisible = null;
        boolean viewModelLoadingVisibleGet = false;
        androidx.databinding.ObservableBoolean viewModelHasChanges = null;
        int viewModelMaxLimit = 0;
        java.lang.String viewModelTitle = null;
        boolean viewModelHasChangesGet = false;
        androidx.databinding.ObservableInt viewModelCurrentLimit = null;
        int viewModelCurrentLimitGet = 0;
        androidx.databinding.ObservableBoolean viewModelLoadingVisible = null;
        androidx.databinding.ObservableBoolean viewModelErrorVisible = null;
        SliderWithTooltipView.OnValueChangeListener viewModelSliderListener = null;
        boolean viewModelErrorVisibleGet = false;
        androidx.databinding.ObservableBoolean viewModelLoading = null;
        boolean viewModelContentVisibleGet = false;
        androidx.databinding.ObservableBoolean viewModelSavingVisible = null;
        boolean viewModelSavingVisibleGet = false;

        com.bradefen.ui.backup.BackupViewModel viewModel = backupViewModel;

        // 0x7ff covers every bit that can be set from outside this method.
        if ((dirtyFlags & 0x7ffL) != 0) {
            // Besides the slot's own bit, every block also fires on a new view model (0x200) or a
            // full invalidation (0x400); the blocks below use the same pattern.
            if((dirtyFlags & 0x700L) != 0) {
                if (viewModel != null) {
                    // read viewModel.loadingVisible
                    viewModelLoadingVisible = viewModel.getLoadingVisible();
                }
                // Moves slot 8's listener to whatever observable the view model now returns and
                // drops any earlier registration, so later changes arrive in onFieldChange as case
                // 8; a null observable simply leaves the slot unregistered.
                updateRegistration(8, viewModelLoadingVisible);


                if (viewModelLoadingVisible != null) {
                    // read viewModel.loadingVisible.get()
                    viewModelLoadingVisibleGet = viewModelLoadingVisible.get();
                }
            }
            // These values come from plain getters, not observables, so they refresh only when the
            // view model is replaced or everything is invalidated.
            if((dirtyFlags & 0x600L) != 0) {

                if (viewModel != null) {
                    // read viewModel.sliderValue
                    viewModelSliderValue = viewModel.getMinLimit();
                    // read viewModel.maxLimit
                    viewModelMaxLimit = viewModel.getMaxLimit();
                    // read viewModel.title
                    viewModelTitle = viewModel.getTitle();
                    // read viewModel.sliderListener
                    viewModelSliderListener = viewModel.getSliderListener();
                }
            }
            if((dirtyFlags & 0x604L) != 0) {
                if (viewModel != null) {
                    // read viewModel.contentVisible
                    viewModelContentVisible = viewModel.getContentVisible();
                }
                updateRegistration(2, viewModelContentVisible);


                if (viewModelContentVisible != null) {
                    // read viewModel.contentVisible.get()
                    viewModelContentVisibleGet = viewModelContentVisible.get();
                }
            }
            if((dirtyFlags & 0x608L) != 0) {
                if (viewModel != null) {
                    // read viewModel.hasChanges
                    viewModelHasChanges = viewModel.getHasChanges();
                }
                updateRegistration(3, viewModelHasChanges);


                if (viewModelHasChanges != null) {
                    // read viewModel.hasChanges.get()
                    viewModelHasChangesGet = viewModelHasChanges.get();
                }
            }
            if((dirtyFlags & 0x610L) != 0) {
                if (viewModel != null) {
                    // read viewModel.currentLimit
                    viewModelCurrentLimit = viewModel.getCurrentLimit();
                }
                updateRegistration(4, viewModelCurrentLimit);


                if (viewModelCurrentLimit != null) {
                    // read viewModel.currentLimit.get()
                    viewModelCurrentLimitGet = viewModelCurrentLimit.get();
                }
            }
            if((dirtyFlags & 0x620L) != 0) {
                if (viewModel != null) {
                    // read viewModel.errorVisible
                    viewModelErrorVisible = viewModel.getErrorVisible();
                }
                updateRegistration(5, viewModelErrorVisible);


                if (viewModelErrorVisible != null) {
                    // read viewModel.errorVisible.get()
                    viewModelErrorVisibleGet = viewModelErrorVisible.get();
                }
            }
            if((dirtyFlags & 0x640L) != 0) {
                if (viewModel != null) {
                    // read viewModel.savingVisible
                    viewModelSavingVisible = viewModel.getSavingVisible();
                }
                updateRegistration(6, viewModelSavingVisible);


                if (viewModelSavingVisible != null) {
                    // read viewModel.savingVisible.get()
                    viewModelSavingVisibleGet = viewModelSavingVisible.get();
                }
            }
            // The mask includes the count bit 0x2 because loading must be known before deciding
            // whether the count is needed. For example, a count change alone while loading is true
            // re-reads loading, takes the 0x1000 branch and never reads the count.
            if((dirtyFlags & 0x682L) != 0) {
                if (viewModel != null) {
                    // read viewModel.loading
                    viewModelLoading = viewModel.getLoading();
                }
                updateRegistration(7, viewModelLoading);


                if (viewModelLoading != null) {
                    // read viewModel.loading.get()
                    viewModelLoadingGet = viewModelLoading.get();
                }
                if((dirtyFlags & 0x682L) != 0) {
                    // the count is only read while not loading
                    if(viewModelLoadingGet) {
                        // Marks the loading branch: the result below is true regardless of the
                        // count, so the count is neither read nor re-registered.
                        dirtyFlags |= 0x1000L;
                    }
                    else {
                        // 0x800 gates the count read below, so the count observable is only read
                        // and registered while not loading.
                        dirtyFlags |= 0x800L;
                    }
                }
                // The count bit is left out of this mask: a count change alone does not alter
                // loading, so the group's visibility needs no update.
                if((dirtyFlags & 0x680L) != 0) {

                        // read !viewModel.loading.get()
                        notViewModelLoadingGet = !viewModelLoadingGet;
                }
            }
            if((dirtyFlags & 0x601L) != 0) {
                if (viewModel != null) {
                    // read viewModel.limitLabel
                    viewModelLimitLabel = viewModel.getLimitLabel();
                }
                updateRegistration(0, viewModelLimitLabel);


                if (viewModelLimitLabel != null) {
                    // read viewModel.limitLabel.get()
                    viewModelLimitLabelGet = viewModelLimitLabel.get();
                }
            }
        }
        // Sits outside the 0x7ff block because 0x800 exists only on the local copy. With loading
        // false, a count of 3 gives true and a count of 0 gives false.
        if ((dirtyFlags & 0x800L) != 0) {
                if (viewModel != null) {
                    // read viewModel.count
                    viewModelCount = viewModel.getLoadingProgress();
                }
                updateRegistration(1, viewModelCount);


                if (viewModelCount != null) {
                    // read viewModel.count.get() != 0
                    viewModelCount0 = viewModelCount.get() != 0;
                }
        }
        if ((dirtyFlags & 0x682L) != 0) {

                // read viewModel.loading.get() ? true : viewModel.count.get() != 0
                viewModelLoadingViewModelCount0 = (viewModelLoadingGet) ? (true) : (viewModelCount0);
        }
        if ((dirtyFlags & 0x608L) != 0) {

            // Enabled only while hasChanges is true; it stays false when the view model or the
            // field is null.
            this.actionButton.setEnabled(viewModelHasChangesGet);
        }
        if ((dirtyFlags & 0x400L) != 0) {

            // Runs only on a full invalidation. The click handler goes on actionButton and the
            // refresh handler on the root layout.
            this.actionButton.setOnClickListener(mboundView7AndroidViewViewOnClickListener);
            this.mboundView0.setOnRefreshListener(mboundView0RandroidxSwipeRefreshLayoutOnRefreshListener);
        }
        if ((dirtyFlags & 0x640L) != 0) {

            // The button's saving indicator follows savingVisible.
            ViewBindingsKt.setLoadingIndicator(this.actionButton, viewModelSavingVisibleGet);
        }
        if ((dirtyFlags & 0x600L) != 0) {

            // Listener, tooltip suffix and bounds all come from plain getters: the range runs from
            // getMinLimit to getMaxLimit, and both containers receive the same view model.
            this.slider.setOnSliderWithTooltipValueChangeListener(viewModelSliderListener);
            this.slider.setTooltipSuffix(viewModelTitle);
            this.slider.setValueFrom(viewModelSliderValue);
            this.slider.setValueTo(viewModelMaxLimit);
            this.mboundView6.setViewModel(viewModel);
            this.mboundView7.setViewModel(viewModel);
        }
        if ((dirtyFlags & 0x610L) != 0) {

            // Placed after the range block, so on a pass where both are dirty the new bounds are
            // set before the value.
            this.slider.setValue(viewModelCurrentLimitGet);
        }
        if ((dirtyFlags & 0x601L) != 0) {

            // TextViewBindingAdapter.setText skips the call when the text is unchanged, and a null
            // label leaves the view empty.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.detailText, viewModelLimitLabelGet);
        }
        if ((dirtyFlags & 0x700L) != 0) {

            // The refresh indicator is driven by loadingVisible, so it is the view model clearing
            // that flag that stops it after a pull.
            this.mboundView0.setRefreshing(viewModelLoadingVisibleGet);
        }
        if ((dirtyFlags & 0x604L) != 0) {

            ViewBindingsKt.setVisibilityToggle(this.mboundView1, viewModelContentVisibleGet);
        }
        if ((dirtyFlags & 0x680L) != 0) {

            // The group is shown while not loading, using the inverse computed in the 0x682 block.
            ViewBindingsKt.setVisibleOrInvisible(this.mboundView5, notViewModelLoadingGet);
        }
        if ((dirtyFlags & 0x682L) != 0) {

            // Container 6 shows while loading or while the count is non-zero.
            ViewBindingsKt.setVisibleOrGone(this.mboundView6, viewModelLoadingViewModelCount0);
        }
        if ((dirtyFlags & 0x620L) != 0) {

            // Container 7 follows errorVisible, and on a full bind it receives the view model in
            // the 0x600 block above.
            ViewBindingsKt.setVisibilityToggle(this.mboundView7, viewModelErrorVisibleGet);
        }
    }
}
