/*
 * Binds a MonitorScrollableChartBaseViewModel to a scrollable monitor screen: it takes the
 * inflated views out of a bindings array, watches fourteen values from the model, and pushes them
 * into the views through ViewBindingsKt helpers, text, click and refresh listeners and nested
 * container models. Updates happen in two steps: setViewModel or a watched change sets bits in
 * mDirtyFlags and asks for a rebind, then executeBindings clears the flags under the lock,
 * re-reads only the flagged inputs and writes only the views that depend on them. Clicks on
 * tvPrevious and tvNext and the swipe-to-refresh gesture come back through onClick and onRefresh,
 * which call whatever model is current.
 */
package app.ui.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;
import androidx.databinding.ObservableInt;

import app.binding.adapters.ViewBindingsKt;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.databinding.adapters.ViewBindingAdapter;
import monitor.cards.MonitorCardsViewModel;
import app.monitor.chart2.MonitorChartViewModel;
import com.bradefen.BR;
import ui.monitor.scrollablechart.MonitorScrollableChartBaseViewModel;

/**
 * Implements both handler Listener interfaces so the click and refresh handlers built in the
 * constructor, which receive this binding, can reach onClick and onRefresh.
 */
public class DashboardBindingImpl extends MonitorThreeHoursBinding implements callback.ClickHandler.Listener, callback.RefreshHandler.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps six view ids to slots 12 to 17 of the bindings array; those views are handed to the
     * parent constructor, but executeBindings never binds a value to them.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // There are no included layouts, so mapBindings gets null for that lookup.
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.bradefen.R.id.chart, 12);
        sViewsWithIds.put(com.bradefen.R.id.paging_bar, 13);
        sViewsWithIds.put(com.bradefen.R.id.center, 14);
        sViewsWithIds.put(com.bradefen.R.id.chart_container, 15);
        sViewsWithIds.put(com.bradefen.R.id.actionButton, 16);
        sViewsWithIds.put(com.bradefen.R.id.header, 17);
    }
    // views
    @NonNull
    private final com.bradefen.ui.commonViews.BaseViewContainer mboundView11;
    /**
     * Container from slot 6 that receives the whole model; its visibility combines the loading
     * indicator with the counter watched in slot 1.
     */
    @NonNull
    private final com.bradefen.ui.commonViews.BaseViewContainer mboundView6;
    /**
     * Row from slot 7 driven by getSyncInProgress, the same value whose negation drives tvTitle.
     */
    @NonNull
    private final android.widget.LinearLayout mboundView7;
    // listeners
    private final android.view.View.OnClickListener mCallback23;
    /**
     * Refresh listener with source id 1; it is attached to swipeRefresh only during a full
     * invalidation.
     */
    private final androidx.swiperefreshlayout.widget.SwipeRefreshLayout.OnRefreshListener mCallback24;
    /**
     * Id 3 listener for tvNext; together with mCallback23 (id 2, tvPrevious) these are the only
     * two ids onClick acts on.
     */
    private final android.view.View.OnClickListener mCallback25;

    /**
     * mapBindings fills an 18-slot array from root: slots 12 to 17 through sViewsWithIds, the rest
     * from the binding tags on the layout's views.
     */
    public DashboardBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 18, sIncludes, sViewsWithIds));
    }
    private DashboardBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Passes 14 as the observed-field count, matching slots 0 to 13 used by updateRegistration
        // and onFieldChange; the remaining arguments are views cast out of the bindings array by
        // slot.
        super(bindingComponent, root, 14
            , (android.view.View) bindings[1]
            , (com.google.android.material.card.MaterialCardView) bindings[16]
            , (androidx.constraintlayout.widget.Guideline) bindings[14]
            , (com.bradefen.ui.commonViews.BaseItemViewContainer) bindings[5]
            , (com.bradefen.ui.commonViews.BaseViewContainer) bindings[4]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[15]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[12]
            , (com.bradefen.ui.commonViews.BaseItemViewContainer) bindings[3]
            , (androidx.core.widget.NestedScrollView) bindings[2]
            , (androidx.swiperefreshlayout.widget.SwipeRefreshLayout) bindings[0]
            , (android.widget.ImageView) bindings[8]
            , (android.widget.ImageView) bindings[9]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[17]
            , (android.widget.TextView) bindings[10]
            , (android.view.View) bindings[13]
            );
        // Clears the tags that mapBindings used to locate each bound view, then setRootTag links
        // root to this binding.
        this.loadingView.setTag(null);
        this.mboundView11 = (com.bradefen.ui.commonViews.BaseViewContainer) bindings[11];
        this.mboundView11.setTag(null);
        this.mboundView6 = (com.bradefen.ui.commonViews.BaseViewContainer) bindings[6];
        this.mboundView6.setTag(null);
        this.mboundView7 = (android.widget.LinearLayout) bindings[7];
        this.mboundView7.setTag(null);
        this.monitorCardsContainer.setTag(null);
        this.scrollableChartContainer.setTag(null);
        this.monitorChartContainer.setTag(null);
        this.scrollView.setTag(null);
        this.swipeRefresh.setTag(null);
        this.tvPrevious.setTag(null);
        this.tvNext.setTag(null);
        this.tvTitle.setTag(null);
        setRootTag(root);
        // listeners
        mCallback23 = new callback.ClickHandler(this, 2);
        mCallback24 = new callback.RefreshHandler(this, 1);
        mCallback25 = new callback.ClickHandler(this, 3);
        // Schedules the first full bind; nothing is pushed to the views until executeBindings
        // runs.
        invalidateAll();
    }

    /**
     * Assigns 0x8000 rather than ORing it, which replaces whatever was pending, including the
     * all-ones starting value of mDirtyFlags; every mask in executeBindings contains 0x8000, so
     * the next pass re-reads and reapplies every value and also attaches the refresh listener.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x8000L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Reads the flags under the same lock the writers use, so bits set from another thread are
        // seen; any set bit means a rebind is still due.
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
        // Only BR.viewModel is accepted. Any other id returns false so the caller knows nothing
        // was set. A value of the wrong type throws ClassCastException at the cast.
        if (BR.viewModel == variableId) {
            setViewModel((MonitorScrollableChartBaseViewModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    /**
     * Stores the model, then sets bit 0x4000, which appears in every input mask, so the next pass
     * re-reads all slots from the new model; with a null model every read falls back to null or
     * false.
     */
    public void setViewModel(@Nullable MonitorScrollableChartBaseViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x4000L;
        }
        // Tells observers of this binding's BR.viewModel property about the swap before the rebind
        // is requested.
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    /**
     * Called with the slot an observable was registered in; each case casts to the type registered
     * in that slot and sets bit 1L << slot, for example slot 6 to 0x40. Unknown slots return
     * false.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelPreviousEnabled((androidx.databinding.ObservableBoolean) object, fieldId);
            case 1 :
                return onChangeViewModelDateIndicatorState((androidx.databinding.ObservableInt) object, fieldId);
            case 2 :
                return onChangeViewModelTitle((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 3 :
                return onChangeViewModelNextVisible((androidx.databinding.ObservableBoolean) object, fieldId);
            case 4 :
                return onChangeViewModelShowNoData((androidx.databinding.ObservableBoolean) object, fieldId);
            case 5 :
                return onChangeViewModelChartVisible((androidx.databinding.ObservableBoolean) object, fieldId);
            case 6 :
                return onChangeViewModelShowLoadingIndicator((androidx.databinding.ObservableBoolean) object, fieldId);
            case 7 :
                return onChangeViewModelEmptyState((androidx.databinding.ObservableBoolean) object, fieldId);
            case 8 :
                return onChangeViewModelLoading((androidx.databinding.ObservableBoolean) object, fieldId);
            case 9 :
                return onChangeViewModelCardsViewModel((MonitorCardsViewModel) object, fieldId);
            case 10 :
                return onChangeViewModelPreviousVisible((androidx.databinding.ObservableBoolean) object, fieldId);
            case 11 :
                return onChangeViewModelChartViewModel((MonitorChartViewModel) object, fieldId);
            case 12 :
                return onChangeViewModelNextEnabled((androidx.databinding.ObservableBoolean) object, fieldId);
            case 13 :
                return onChangeViewModelRefreshing((androidx.databinding.ObservableBoolean) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelPreviousEnabled(androidx.databinding.ObservableBoolean ViewModelPreviousEnabled, int fieldId) {
        // Only BR._all marks the slot dirty. A change reported under any other property id
        // returns false and causes no rebind; the handlers below follow the same rule.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 1 holds getLoadingCounter; its bit 0x2 is inside the loading-indicator mask 0xc042, so
     * a counter change re-evaluates mboundView6.
     */
    private boolean onChangeViewModelDateIndicatorState(androidx.databinding.ObservableInt ViewModelDateIndicatorState, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 2 holds getPeriodText; bit 0x4 rewrites tvTitle's text.
     */
    private boolean onChangeViewModelTitle(androidx.databinding.ObservableField<java.lang.String> ViewModelTitle, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 3 holds getPickerVisible for tvNext's visibility; slot 10 registers the same getter
     * again for tvPrevious.
     */
    private boolean onChangeViewModelNextVisible(androidx.databinding.ObservableBoolean ViewModelNextVisible, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelShowNoData(androidx.databinding.ObservableBoolean ViewModelShowNoData, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 5 holds getChartVisible; bit 0x20 re-evaluates both chart containers.
     */
    private boolean onChangeViewModelChartVisible(androidx.databinding.ObservableBoolean ViewModelChartVisible, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 6 holds getShowLoadingIndicator; bit 0x40 lies in both the 0xc042 and 0xc060 masks, so
     * it affects mboundView6 and the chart containers.
     */
    private boolean onChangeViewModelShowLoadingIndicator(androidx.databinding.ObservableBoolean ViewModelShowLoadingIndicator, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 7 holds getSyncInProgress, which drives mboundView7 and tvTitle visibility.
     */
    private boolean onChangeViewModelEmptyState(androidx.databinding.ObservableBoolean ViewModelEmptyState, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelLoading(androidx.databinding.ObservableBoolean ViewModelLoading, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x100L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 9 watches the model returned by getTimelineViewModel; a BR._all change pushes it again
     * into monitorCardsContainer.
     */
    private boolean onChangeViewModelCardsViewModel(MonitorCardsViewModel ViewModelCardsViewModel, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x200L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelPreviousVisible(androidx.databinding.ObservableBoolean ViewModelPreviousVisible, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x400L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 11 watches getChartInteractionViewModel, which is pushed again into
     * monitorChartContainer on a BR._all change.
     */
    private boolean onChangeViewModelChartViewModel(MonitorChartViewModel ViewModelChartViewModel, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x800L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 12 holds getZoomVisible, the same getter as slot 0; mask 0xd000 ties it to tvNext's
     * alpha and clickability.
     */
    private boolean onChangeViewModelNextEnabled(androidx.databinding.ObservableBoolean ViewModelNextEnabled, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 13 holds getShowRefreshIndicator; bit 0x2000 feeds swipeRefresh.setRefreshing.
     */
    private boolean onChangeViewModelRefreshing(androidx.databinding.ObservableBoolean ViewModelRefreshing, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2000L;
            }
            return true;
        }
        return false;
    }

    /**
     * Applies pending changes in one pass: it snapshots the flags, re-reads each input whose own
     * bit, 0x4000 (new model) or 0x8000 (full invalidate) is set, records two derived branches in
     * bits above 0xffff, then writes only to views whose inputs were re-read.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags;
        // Takes and clears the flags under the lock; a change that lands while the views are being
        // updated sets fresh bits and triggers another pass instead of being wiped.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // The local copy keeps one model for the whole pass even if setViewModel runs meanwhile.
        MonitorScrollableChartBaseViewModel viewModel = mViewModel;
        boolean viewModelLoadingGet;
        boolean viewModelNextVisibleGet;
        ObservableBoolean viewModelShowLoadingIndicator;
        boolean viewModelShowNoDataGet;
        boolean viewModelShowNoDataGetNot;
        boolean viewModelEmptyStateGet;
        MonitorCardsViewModel viewModelCardsViewModelGet;
        boolean viewModelChartVisibleGet;
        boolean viewModelEmptyStateGetNot;
        NestedScrollView.OnScrollChangeListener viewModelScrollListenerGet;
        MonitorChartViewModel viewModelChartViewModelGet;
        boolean viewModelShowLoadingIndicatorGet;
        String viewModelTitleGet;
        boolean viewModelPreviousVisibleGet;
        boolean viewModelRefreshingGet;
        boolean viewModelPreviousEnabledGet;
        boolean viewModelNextEnabledGet;

        // 0xffff covers all sixteen input bits; when none is set, the else branch only supplies
        // defaults, because every write below is guarded by a mask that would then be zero.
        if ((dirtyFlags & 0xffffL) != 0) {
            // The mask pattern used throughout: 0xc001 is 0x8000 | 0x4000 | 0x1, so slot 0 is
            // re-read on its own change, a new model or a full invalidate. updateRegistration
            // moves slot 0's listener onto the current observable, or drops it when the model is
            // null.
            if ((dirtyFlags & 0xc001L) != 0) {
                ObservableBoolean viewModelPreviousEnabled = viewModel != null ? viewModel.getZoomVisible() : null;
                updateRegistration(0, viewModelPreviousEnabled);
                viewModelPreviousEnabledGet = viewModelPreviousEnabled != null ? viewModelPreviousEnabled.get() : false;
            } else {
                viewModelPreviousEnabledGet = false;
            }
            if ((dirtyFlags & 0xc004L) != 0) {
                ObservableField<String> viewModelTitle = viewModel != null ? viewModel.getPeriodText() : null;
                updateRegistration(2, viewModelTitle);
                viewModelTitleGet = viewModelTitle != null ? viewModelTitle.get() : null;
            } else {
                viewModelTitleGet = null;
            }
            // The scroll listener is a plain value, not watched in any slot, so it is re-read only
            // for a new model or a full invalidate.
            if ((dirtyFlags & 0xc000L) != 0 && viewModel != null) {
                viewModelScrollListenerGet = viewModel.getScrollListener();
            } else {
                viewModelScrollListenerGet = null;
            }
            if ((dirtyFlags & 0xc008L) != 0) {
                ObservableBoolean viewModelNextVisible = viewModel != null ? viewModel.getPickerVisible() : null;
                updateRegistration(3, viewModelNextVisible);
                viewModelNextVisibleGet = viewModelNextVisible != null ? viewModelNextVisible.get() : false;
            } else {
                viewModelNextVisibleGet = false;
            }
            if ((dirtyFlags & 0xc010L) != 0) {
                ObservableBoolean viewModelShowNoData = viewModel != null ? viewModel.getShowNoData() : null;
                updateRegistration(4, viewModelShowNoData);
                viewModelShowNoDataGet = viewModelShowNoData != null ? viewModelShowNoData.get() : false;
                viewModelShowNoDataGetNot = !viewModelShowNoDataGet;
            } else {
                viewModelShowNoDataGet = false;
                viewModelShowNoDataGetNot = false;
            }
            // 0xc060 includes slot 6's bit 0x40, so a loading-indicator change also re-reads chart
            // visibility. The result is recorded as 0x80000 (visible) or 0x40000 (hidden) in the
            // local copy only, because mDirtyFlags was already cleared.
            long chartVisibleFlags = dirtyFlags & 0xc060L;
            if (chartVisibleFlags != 0) {
                ObservableBoolean viewModelChartVisible = viewModel != null ? viewModel.getChartVisible() : null;
                updateRegistration(5, viewModelChartVisible);
                viewModelChartVisibleGet = viewModelChartVisible != null ? viewModelChartVisible.get() : false;
                if (chartVisibleFlags != 0) {
                    if (viewModelChartVisibleGet) {
                        dirtyFlags |= 0x80000L;
                    } else {
                        dirtyFlags |= 0x40000L;
                    }
                }
            } else {
                viewModelChartVisibleGet = false;
            }
            // 0xc042 includes slot 1's bit 0x2, so a counter change re-reads the indicator;
            // 0x20000 marks it on and 0x10000 off, and the off mark later gates the counter read.
            long showLoadingIndicatorFlags = dirtyFlags & 0xc042L;
            if (showLoadingIndicatorFlags != 0) {
                viewModelShowLoadingIndicator = viewModel != null ? viewModel.getShowLoadingIndicator() : null;
                updateRegistration(6, viewModelShowLoadingIndicator);
                viewModelShowLoadingIndicatorGet = viewModelShowLoadingIndicator != null ? viewModelShowLoadingIndicator.get() : false;
                if (showLoadingIndicatorFlags != 0) {
                    if (viewModelShowLoadingIndicatorGet) {
                        dirtyFlags |= 0x20000L;
                    } else {
                        dirtyFlags |= 0x10000L;
                    }
                }
            } else {
                viewModelShowLoadingIndicator = null;
                viewModelShowLoadingIndicatorGet = false;
            }
            if ((dirtyFlags & 0xc080L) != 0) {
                ObservableBoolean viewModelEmptyState = viewModel != null ? viewModel.getSyncInProgress() : null;
                updateRegistration(7, viewModelEmptyState);
                viewModelEmptyStateGet = viewModelEmptyState != null ? viewModelEmptyState.get() : false;
                viewModelEmptyStateGetNot = !viewModelEmptyStateGet;
            } else {
                viewModelEmptyStateGet = false;
                viewModelEmptyStateGetNot = false;
            }
            if ((dirtyFlags & 0xc100L) != 0) {
                ObservableBoolean viewModelLoading = viewModel != null ? viewModel.getLoading() : null;
                updateRegistration(8, viewModelLoading);
                viewModelLoadingGet = viewModelLoading != null ? viewModelLoading.get() : false;
            } else {
                viewModelLoadingGet = false;
            }
            // The nested cards model is registered in slot 9 itself and is not read further here;
            // it is only forwarded to its container.
            if ((dirtyFlags & 0xc200L) != 0) {
                viewModelCardsViewModelGet = viewModel != null ? viewModel.getTimelineViewModel() : null;
                updateRegistration(9, viewModelCardsViewModelGet);
            } else {
                viewModelCardsViewModelGet = null;
            }
            if ((dirtyFlags & 0xc400L) != 0) {
                // Same getter as slot 3, registered separately so tvPrevious's visibility has its
                // own bit 0x400.
                ObservableBoolean viewModelPreviousVisible = viewModel != null ? viewModel.getPickerVisible() : null;
                updateRegistration(10, viewModelPreviousVisible);
                viewModelPreviousVisibleGet = viewModelPreviousVisible != null ? viewModelPreviousVisible.get() : false;
            } else {
                viewModelPreviousVisibleGet = false;
            }
            if ((dirtyFlags & 0xc800L) != 0) {
                viewModelChartViewModelGet = viewModel != null ? viewModel.getChartInteractionViewModel() : null;
                updateRegistration(11, viewModelChartViewModelGet);
            } else {
                viewModelChartViewModelGet = null;
            }
            // 0xd000 is 0x8000 | 0x4000 | 0x1000; this reads getZoomVisible again, the same value
            // slot 0 reads for tvPrevious.
            if ((dirtyFlags & 0xd000L) != 0) {
                ObservableBoolean viewModelNextEnabled = viewModel != null ? viewModel.getZoomVisible() : null;
                updateRegistration(12, viewModelNextEnabled);
                viewModelNextEnabledGet = viewModelNextEnabled != null ? viewModelNextEnabled.get() : false;
            } else {
                viewModelNextEnabledGet = false;
            }
            if ((dirtyFlags & 0xe000L) != 0) {
                ObservableBoolean viewModelRefreshing = viewModel != null ? viewModel.getShowRefreshIndicator() : null;
                updateRegistration(13, viewModelRefreshing);
                viewModelRefreshingGet = viewModelRefreshing != null ? viewModelRefreshing.get() : false;
            } else {
                viewModelRefreshingGet = false;
            }
        } else {
            viewModelRefreshingGet = false;
            viewModelLoadingGet = false;
            viewModelPreviousVisibleGet = false;
            viewModelNextEnabledGet = false;
            viewModelCardsViewModelGet = null;
            viewModelChartViewModelGet = null;
            viewModelPreviousEnabledGet = false;
            viewModelShowNoDataGetNot = false;
            viewModelEmptyStateGet = false;
            viewModelScrollListenerGet = null;
            viewModelEmptyStateGetNot = false;
            viewModelShowNoDataGet = false;
            viewModelTitleGet = null;
            viewModelNextVisibleGet = false;
            viewModelChartVisibleGet = false;
            viewModelShowLoadingIndicator = null;
            viewModelShowLoadingIndicatorGet = false;
        }
        // cards and chart show while the chart is visible and no loading indicator is shown
        boolean cardsAndChartVisible;
        // Runs only when chart visibility was re-read as true. It reads the indicator again and
        // sets its branch bit only when 0xc042 matched. Example: chart true, indicator true sets
        // 0x80000 and gives cardsAndChartVisible = !true = false.
        if ((dirtyFlags & 0x80000L) != 0) {
            ObservableBoolean showLoadingIndicator = viewModel != null ? viewModel.getShowLoadingIndicator() : viewModelShowLoadingIndicator;
            updateRegistration(6, showLoadingIndicator);
            if (showLoadingIndicator != null) {
                viewModelShowLoadingIndicatorGet = showLoadingIndicator.get();
            }
            if ((dirtyFlags & 0xc042L) != 0) {
                if (viewModelShowLoadingIndicatorGet) {
                    dirtyFlags |= 0x20000L;
                } else {
                    dirtyFlags |= 0x10000L;
                }
            }
            cardsAndChartVisible = !viewModelShowLoadingIndicatorGet;
        } else {
            cardsAndChartVisible = false;
        }
        // Forces false unless chart visibility was re-read in this pass and is true; the result is
        // applied only when 0xc060 matched.
        long chartVisibleChanged = dirtyFlags & 0xc060L;
        if (chartVisibleChanged == 0 || !viewModelChartVisibleGet) {
            cardsAndChartVisible = false;
        }
        // mboundView6 shows while the loading indicator is on or the date indicator state is not 0
        boolean mboundView6Visible;
        // The counter in slot 1 is read only when the indicator is off (0x10000); when the
        // indicator is on, the counter does not affect the result.
        if ((dirtyFlags & 0x10000L) != 0) {
            ObservableInt viewModelDateIndicatorState = viewModel != null ? viewModel.getLoadingCounter() : null;
            updateRegistration(1, viewModelDateIndicatorState);
            mboundView6Visible = viewModelDateIndicatorState != null && viewModelDateIndicatorState.get() != 0;
        } else {
            mboundView6Visible = false;
        }
        // Combines the two: indicator on gives true whatever the counter; indicator off with
        // counter 2 gives true, and with counter 0 gives false. The else value is never applied,
        // since mboundView6 is written only when 0xc042 matched.
        long showLoadingIndicatorChanged = dirtyFlags & 0xc042L;
        if (showLoadingIndicatorChanged != 0) {
            if (viewModelShowLoadingIndicatorGet) {
                mboundView6Visible = true;
            }
        } else {
            mboundView6Visible = false;
        }
        // loadingView tracks getLoading through slot 8.
        if ((dirtyFlags & 0xc100L) != 0) {
            ViewBindingsKt.setVisibleOrGone(this.loadingView, viewModelLoadingGet);
        }
        // The three containers take the whole model, and the scroll listener is reattached only
        // for a new model or a full invalidate; a null model passes null, which removes the
        // NestedScrollView listener.
        if ((dirtyFlags & 0xc000L) != 0) {
            this.mboundView11.setViewModel(viewModel);
            this.mboundView6.setViewModel(viewModel);
            this.scrollableChartContainer.setViewModel(viewModel);
            this.scrollView.setOnScrollChangeListener(viewModelScrollListenerGet);
        }
        // mboundView11 receives getShowNoData and scrollView gets its negation.
        if ((dirtyFlags & 0xc010L) != 0) {
            ViewBindingsKt.setVisibilityToggle(this.mboundView11, viewModelShowNoDataGet);
            ViewBindingsKt.setVisibleOrInvisible(this.scrollView, viewModelShowNoDataGetNot);
        }
        if (showLoadingIndicatorChanged != 0) {
            ViewBindingsKt.setVisibleOrGone(this.mboundView6, mboundView6Visible);
        }
        if ((dirtyFlags & 0xc080L) != 0) {
            ViewBindingsKt.setVisibleOrGone(this.mboundView7, viewModelEmptyStateGet);
            ViewBindingsKt.setVisibleOrInvisible(this.tvTitle, viewModelEmptyStateGetNot);
        }
        // Both chart containers share one flag, but the cards container goes through
        // setVisibleOrGone and the chart container through setVisibleOrInvisible.
        if (chartVisibleChanged != 0) {
            ViewBindingsKt.setVisibleOrGone(this.monitorCardsContainer, cardsAndChartVisible);
            ViewBindingsKt.setVisibleOrInvisible(this.monitorChartContainer, cardsAndChartVisible);
        }
        // Nested models are forwarded even when null, for example when no outer model is set.
        if ((dirtyFlags & 0xc200L) != 0) {
            this.monitorCardsContainer.setViewModel(viewModelCardsViewModelGet);
        }
        if ((dirtyFlags & 0xc800L) != 0) {
            this.monitorChartContainer.setViewModel(viewModelChartViewModelGet);
        }
        if ((dirtyFlags & 0x8000L) != 0) {
            // Attached only on full invalidation. onRefresh reads mViewModel when it runs, so
            // a new model needs no new listener.
            this.swipeRefresh.setOnRefreshListener(this.mCallback24);
        }
        // SwipeRefreshLayout shows or hides its spinner from getShowRefreshIndicator; 0xe000 is
        // 0x8000 | 0x4000 | 0x2000.
        if ((dirtyFlags & 0xe000L) != 0) {
            this.swipeRefresh.setRefreshing(viewModelRefreshingGet);
        }
        // tvPrevious takes its alpha and clickability from getZoomVisible via slot 0;
        // ViewBindingAdapter.setOnClick sets mCallback23 and sets the view's clickable flag from
        // that value.
        if ((dirtyFlags & 0xc001L) != 0) {
            ViewBindingsKt.setViewAlphaByEnabled(this.tvPrevious, viewModelPreviousEnabledGet);
            ViewBindingAdapter.setOnClick(this.tvPrevious, mCallback23, viewModelPreviousEnabledGet);
        }
        // Visibility is handled separately from enablement, through getPickerVisible in slot 10.
        if ((dirtyFlags & 0xc400L) != 0) {
            ViewBindingsKt.setVisibleOrInvisible(this.tvPrevious, viewModelPreviousVisibleGet);
        }
        // tvNext mirrors tvPrevious, using slot 12 for enablement, slot 3 for visibility and
        // mCallback25 as its listener.
        if ((dirtyFlags & 0xd000L) != 0) {
            ViewBindingsKt.setViewAlphaByEnabled(this.tvNext, viewModelNextEnabledGet);
            ViewBindingAdapter.setOnClick(this.tvNext, mCallback25, viewModelNextEnabledGet);
        }
        if ((dirtyFlags & 0xc008L) != 0) {
            ViewBindingsKt.setVisibleOrInvisible(this.tvNext, viewModelNextVisibleGet);
        }
        // tvTitle gets null text when there is no model or getPeriodText holds null.
        if ((dirtyFlags & 0xc004L) != 0) {
            TextViewBindingAdapter.setText(this.tvTitle, viewModelTitleGet);
        }
    }
    // callback impls
    @Override
    public final void onClick(int sourceId , android.view.View callbackArg_0) {
        // Reads mViewModel at click time, so a listener attached once serves any later model; with
        // no model the click is dropped. Ids other than 2 and 3 are ignored.
        MonitorScrollableChartBaseViewModel viewModel = mViewModel;
        boolean viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {
                switch (sourceId) {
                    case 2: {
                        viewModel.previousPeriod();
                        break;
                    }
                    case 3: {
                        viewModel.updateNextDateToLoad();
                        break;
                    }
                }
        }
    }
    /**
     * The source id is not checked: any refresh calls reloadChart(true) on the current model, and
     * nothing happens while the model is null.
     */
    @Override
    public final void onRefresh(int sourceId) {
        MonitorScrollableChartBaseViewModel viewModel = mViewModel;
        boolean viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {
            viewModel.reloadChart(true);
        }
    }
    // dirty flag
    private long mDirtyFlags = -1L;
}
