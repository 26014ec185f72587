/*
 * Drives a swipe-to-refresh monitor screen from a single MonitorSwipeableChartBaseViewModel.
 * setViewModel stores the model and sets bit 0x2000, and invalidateAll sets 0x4000. Each of the
 * thirteen observable slots that executeBindings registers from the model's getters sets its own
 * bit, from 0x1 to 0x1000, when it reports a change. executeBindings takes and clears these bits,
 * re-reads only the sources whose masks match, and derives extra bits above 0x7FFF for the chart
 * and loading decisions before touching only the views tied to those bits. The refresh gesture and
 * the two header image clicks come back through onRefresh and onClick, which call the current
 * model.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;
import androidx.databinding.ObservableInt;
import androidx.databinding.ViewDataBinding;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.databinding.adapters.ViewBindingAdapter;
import app.binding.adapters.ViewBindingsKt;
import callback.ClickHandler;
import callback.RefreshHandler;
import monitor.cards.MonitorCardsViewModel;
import app.monitor.chart2.MonitorChartViewModel;
import com.google.android.material.card.MaterialCardView;
import com.bradefen.BR;
import com.bradefen.R;
import com.bradefen.ui.commonViews.BaseItemViewContainer;
import com.bradefen.ui.commonViews.BaseViewContainer;
import com.bradefen.ui.monitor.MonitorBaseViewModel;
import app.monitor.swipeable.MonitorSwipeableChartBaseViewModel;

public class MonitorFragmentBinding2 extends AbstractSwipeRefreshBinding implements RefreshHandler.Listener, ClickHandler.Listener {

    private static final ViewDataBinding.IncludedLayouts includes = null;
    private static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        // Indices 11 to 14 are looked up by id; the lower indices come from tagged views, whose
        // tags the constructor clears.
        sViewsWithIds.put(R.id.monitor_swipeable_combined_chart_layout_base, 11);
        sViewsWithIds.put(R.id.monitor_swipeable_combined_chart_divider_view, 12);
        sViewsWithIds.put(R.id.monitor_swipeable_combined_chart_card_view, 13);
        sViewsWithIds.put(R.id.monitor_swipeable_combined_chart_action_layout, 14);
    }

    /**
     * Starting at -1 keeps hasPendingBindings true until the constructor's invalidateAll replaces
     * the flags with 0x4000.
     */
    private long dirtyFlags = -1L;
    private final BaseViewContainer mboundView1;
    private final NestedScrollView mboundView10;
    private final BaseViewContainer mboundView2;
    private final SwipeRefreshLayout.OnRefreshListener mcallback1;
    private final View.OnClickListener mcallback2;
    private final View.OnClickListener mcallback3;

    public MonitorFragmentBinding2(DataBindingComponent bindingComponent, View view) {
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 15, includes, sViewsWithIds));
    }

    private MonitorFragmentBinding2(DataBindingComponent bindingComponent, View view, Object[] bindings) {
        // 13 matches the observable slots 0 to 12 that onFieldChange dispatches on.
        super(bindingComponent, view, 13, (View) bindings[1], (MaterialCardView) bindings[13], (BaseItemViewContainer) bindings[5], (BaseViewContainer) bindings[4], (ConstraintLayout) bindings[11], (BaseItemViewContainer) bindings[3], (SwipeRefreshLayout) bindings[0], (ImageView) bindings[7], (ImageView) bindings[9], (ConstraintLayout) bindings[14], (TextView) bindings[8], (View) bindings[12]);
        this.itemView.setTag(null);
        this.mboundView1 = (BaseViewContainer) bindings[10];
        this.mboundView1.setTag(null);
        this.mboundView10 = (NestedScrollView) bindings[2];
        this.mboundView10.setTag(null);
        this.mboundView2 = (BaseViewContainer) bindings[6];
        this.mboundView2.setTag(null);
        this.itemContainer.setTag(null);
        this.viewContainer.setTag(null);
        this.headerContainer.setTag(null);
        this.refreshLayout.setTag(null);
        this.leadingImage.setTag(null);
        this.trailingImage.setTag(null);
        this.titleText.setTag(null);
        setRootTag(view);
        // These ids come back as sourceId: 1 is the refresh callback, 2 the leading image click
        // and 3 the trailing image click, as wired in executeBindings.
        this.mcallback1 = new RefreshHandler(this, 1);
        this.mcallback2 = new ClickHandler(this, 2);
        this.mcallback3 = new ClickHandler(this, 3);
        // Forces a first full pass so every view receives its initial state.
        invalidateAll();
    }

    /**
     * Slot 5, the monitor status, dirties bit 0x20. As in every onChange method here, only BR._all
     * counts; any other id returns false and requests no rebind.
     */
    private boolean onChangeMonitorStatus(ObservableBoolean observable, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                dirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }

    /**
     * Slot 7, filled from getLoading, dirties 0x80, which drives whether itemView is visible or
     * gone.
     */
    private boolean onChangeAlarmState(ObservableBoolean observable, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                dirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }

    /**
     * Slot 6, the loading-indicator flag from getShowLoadingIndicator, dirties 0x40. That bit is
     * in both the 0x6042 and 0x6060 masks, so a change re-decides the status container and the
     * charts.
     */
    private boolean onChangeLoadingState(ObservableBoolean observable, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                dirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }

    /**
     * Slot 11, filled from getChartExtended, dirties 0x800, which enables and dims the trailing
     * image.
     */
    private boolean onChangeErrorState(ObservableBoolean observable, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                dirtyFlags |= 0x800L;
            }
            return true;
        }
        return false;
    }

    /**
     * Slot 3 is one of the two slots filled from getPickerVisible. It dirties 0x8, which decides
     * whether the trailing image is visible.
     */
    private boolean onChangeVisibility(ObservableBoolean observable, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                dirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    /**
     * Slot 0, filled from getZoomVisible, dirties 0x1, which enables and dims the leading image.
     */
    private boolean onChangeTitle(ObservableBoolean observable, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    /**
     * Slot 9 is the other getPickerVisible slot. It dirties 0x200 for the leading image's
     * visibility.
     */
    private boolean onChangeSubtitle(ObservableBoolean observable, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                dirtyFlags |= 0x200L;
            }
            return true;
        }
        return false;
    }

    /**
     * Slot 12, filled from getShowRefreshIndicator, dirties 0x1000 for the refresh spinner.
     */
    private boolean onChangeBadge(ObservableBoolean observable, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                dirtyFlags |= 0x1000L;
            }
            return true;
        }
        return false;
    }

    /**
     * Slot 4, filled from getShowNoData, dirties 0x10 for the empty-state container and the scroll
     * view.
     */
    private boolean onChangeEnabled(ObservableBoolean observable, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                dirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }

    /**
     * Slot 1, the loading counter, dirties 0x2. That bit is in the 0x6042 mask, so a counter
     * change re-decides the status container.
     */
    private boolean onChangeCount(ObservableInt observableInt, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                dirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    /**
     * Slot 8 holds the timeline model itself as an observable object. It dirties 0x100 so the
     * model is handed to the item container again.
     */
    private boolean onChangeItemModel(MonitorCardsViewModel observable, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                dirtyFlags |= 0x100L;
            }
            return true;
        }
        return false;
    }

    /**
     * Slot 10 holds the chart interaction model and dirties 0x400 so the header container receives
     * it again.
     */
    private boolean onChangeListModel(MonitorChartViewModel observable, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                dirtyFlags |= 0x400L;
            }
            return true;
        }
        return false;
    }

    /**
     * Slot 2, the period text, dirties 0x4 for the title text view.
     */
    private boolean onChangeTextField(ObservableField<String> observable, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                dirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            // Taking and clearing the flags under the lock means a change that arrives during this
            // pass sets fresh bits and schedules another pass rather than being lost.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        MonitorSwipeableChartBaseViewModel viewModel = this.viewModel;
        ObservableBoolean loadingIndicatorState;
        MonitorCardsViewModel cardsViewModel;
        boolean showNoData;
        NestedScrollView.OnScrollChangeListener onScrollChangeListener;
        MonitorChartViewModel chartModel;
        boolean showLoadingIndicator;
        boolean monitorStatus;
        boolean isScrollViewVisible;
        boolean itemViewVisible;
        boolean leadingEnabled;
        boolean refreshing;
        String title;
        boolean hasTrailingImage;
        boolean hasLeadingImage;
        boolean trailingEnabled;
        // 0x7FFF covers every input bit. When none is set, every derived value falls to its
        // default in the else branch.
        if ((0x7FFFL & dirtyFlags) != 0L) {
            // Every input mask includes 0x6000, so a new view model or a full invalidate re-reads
            // every source; 0x6001 adds slot 0's own bit.
            if ((dirtyFlags & 0x6001L) != 0L) {
                ObservableBoolean state = (viewModel != null) ? viewModel.getZoomVisible() : null;
                // updateRegistration moves slot 0's listener onto the current observable, or drops
                // it when the model or getter gives null, so later changes reach onFieldChange.
                updateRegistration(0, state);
                if (state != null) {
                    leadingEnabled = state.get();
                } else {
                    leadingEnabled = false;
                }
            } else {
                leadingEnabled = false;
            }
            if ((dirtyFlags & 0x6004L) != 0L) {
                ObservableField<String> textField = (viewModel != null) ? viewModel.getPeriodText() : null;
                updateRegistration(2, textField);
                title = (textField != null) ? textField.get() : null;
            } else {
                title = null;
            }
            // The scroll listener is a plain value, not an observable, so it is refreshed only
            // with a new view model or a full invalidate.
            if ((dirtyFlags & 0x6000L) != 0L && viewModel != null) {
                onScrollChangeListener = viewModel.getScrollListener();
            } else {
                onScrollChangeListener = null;
            }
            if ((dirtyFlags & 0x6008L) != 0L) {
                ObservableBoolean state = (viewModel != null) ? viewModel.getPickerVisible() : null;
                updateRegistration(3, state);
                if (state != null) {
                    hasTrailingImage = state.get();
                } else {
                    hasTrailingImage = false;
                }
            } else {
                hasTrailingImage = false;
            }
            if ((dirtyFlags & 0x6010L) != 0L) {
                ObservableBoolean state = (viewModel != null) ? viewModel.getShowNoData() : null;
                updateRegistration(4, state);
                if (state != null) {
                    showNoData = state.get();
                } else {
                    showNoData = false;
                }
                // The scroll view shows exactly when the no-data flag is off, e.g. showNoData
                // false gives isScrollViewVisible true.
                isScrollViewVisible = !showNoData;
            } else {
                showNoData = false;
                isScrollViewVisible = false;
            }
            // 0x6060 joins the chart flag (0x20) and the loading-indicator flag (0x40), because
            // the chart decision depends on both.
            long monitorStatusFlags = dirtyFlags & 0x6060L;
            if (monitorStatusFlags != 0L) {
                ObservableBoolean state = (viewModel != null) ? viewModel.getChartVisible() : null;
                updateRegistration(5, state);
                if (state != null) {
                    monitorStatus = state.get();
                } else {
                    monitorStatus = false;
                }
                if (monitorStatusFlags != 0L) {
                    // Derived bits: 0x40000 means the chart flag is on and the loading indicator
                    // must be consulted; 0x20000 means the flag is off. Both exist only in the
                    // local copy.
                    if (monitorStatus) {
                        dirtyFlags |= 0x40000L;
                    } else {
                        dirtyFlags |= 0x20000L;
                    }
                }
            } else {
                monitorStatus = false;
            }
            // 0x6042 joins the loading indicator (0x40) and the loading counter (0x2), the two
            // inputs of the status container.
            long loadingFlags = dirtyFlags & 0x6042L;
            if (loadingFlags != 0L) {
                loadingIndicatorState = (viewModel != null) ? viewModel.getShowLoadingIndicator() : null;
                updateRegistration(6, loadingIndicatorState);
                if (loadingIndicatorState != null) {
                    showLoadingIndicator = loadingIndicatorState.get();
                } else {
                    showLoadingIndicator = false;
                }
                if (loadingFlags != 0L) {
                    // 0x10000 marks the indicator as on; 0x8000 marks it as off, which sends the
                    // code below to read the counter.
                    if (showLoadingIndicator) {
                        dirtyFlags |= 0x10000L;
                    } else {
                        dirtyFlags |= 0x8000L;
                    }
                }
            } else {
                loadingIndicatorState = null;
                showLoadingIndicator = false;
            }
            if ((dirtyFlags & 0x6080L) != 0L) {
                ObservableBoolean state = (viewModel != null) ? viewModel.getLoading() : null;
                updateRegistration(7, state);
                if (state != null) {
                    itemViewVisible = state.get();
                } else {
                    itemViewVisible = false;
                }
            } else {
                itemViewVisible = false;
            }
            if ((dirtyFlags & 0x6100L) != 0L) {
                // The timeline model is registered as an observable in its own right, so a notify
                // on it rebinds the item container.
                cardsViewModel = (viewModel != null) ? viewModel.getTimelineViewModel() : null;
                updateRegistration(8, cardsViewModel);
            } else {
                cardsViewModel = null;
            }
            if ((dirtyFlags & 0x6200L) != 0L) {
                ObservableBoolean state = (viewModel != null) ? viewModel.getPickerVisible() : null;
                updateRegistration(9, state);
                if (state != null) {
                    hasLeadingImage = state.get();
                } else {
                    hasLeadingImage = false;
                }
            } else {
                hasLeadingImage = false;
            }
            if ((dirtyFlags & 0x6400L) != 0L) {
                chartModel = (viewModel != null) ? viewModel.getChartInteractionViewModel() : null;
                updateRegistration(10, chartModel);
            } else {
                chartModel = null;
            }
            if ((dirtyFlags & 0x6800L) != 0L) {
                ObservableBoolean state = (viewModel != null) ? viewModel.getChartExtended() : null;
                updateRegistration(11, state);
                if (state != null) {
                    trailingEnabled = state.get();
                } else {
                    trailingEnabled = false;
                }
            } else {
                trailingEnabled = false;
            }
            if ((dirtyFlags & 0x7000L) != 0L) {
                // 0x7000 takes the refresh indicator's own bit plus the two full-refresh bits.
                ObservableBoolean state = (viewModel != null) ? viewModel.getShowRefreshIndicator() : null;
                updateRegistration(12, state);
                if (state != null) {
                    refreshing = state.get();
                } else {
                    refreshing = false;
                }
            } else {
                refreshing = false;
            }
        } else {
            refreshing = false;
            hasLeadingImage = false;
            trailingEnabled = false;
            chartModel = null;
            leadingEnabled = false;
            title = null;
            itemViewVisible = false;
            onScrollChangeListener = null;
            hasTrailingImage = false;
            showNoData = false;
            isScrollViewVisible = false;
            cardsViewModel = null;
            monitorStatus = false;
            loadingIndicatorState = null;
            showLoadingIndicator = false;
        }
        // Charts are shown only while the monitor status is set and no loading indicator is active
        boolean showCharts;
        // With the chart flag on, the loading indicator is read again and slot 6 re-registered;
        // with a null view model this falls back to the value found above. Example: chart flag
        // true and indicator true give showCharts false, while indicator false gives true.
        if ((dirtyFlags & 0x40000L) != 0L) {
            ObservableBoolean state = (viewModel != null) ? viewModel.getShowLoadingIndicator() : loadingIndicatorState;
            updateRegistration(6, state);
            if (state != null) {
                showLoadingIndicator = state.get();
            }
            if ((dirtyFlags & 0x6042L) != 0L) {
                if (showLoadingIndicator) {
                    dirtyFlags |= 0x10000L;
                } else {
                    dirtyFlags |= 0x8000L;
                }
            }
            showCharts = !showLoadingIndicator;
        } else {
            showCharts = false;
        }
        long monitorStatusFlags = dirtyFlags & 0x6060L;
        // This clears showCharts when the chart inputs were not dirty or the chart flag is off, so
        // the result is the chart flag AND NOT the loading indicator.
        if (monitorStatusFlags == 0L || !monitorStatus) {
            showCharts = false;
        }
        // The status container is shown while loading or when the count is non-zero
        boolean showStatusContainer;
        // 0x8000 is set only when the loading indicator is off, and the counter is read, with slot
        // 1 re-registered, only on that path. Example: indicator off and counter 3 give true;
        // counter 0 gives false.
        if ((dirtyFlags & 0x8000L) != 0L) {
            ObservableInt count = (viewModel != null) ? viewModel.getLoadingCounter() : null;
            updateRegistration(1, count);
            if (count != null && count.get() != 0) {
                showStatusContainer = true;
            } else {
                showStatusContainer = false;
            }
        } else {
            showStatusContainer = false;
        }
        long loadingFlags = dirtyFlags & 0x6042L;
        // An active indicator overrides the counter. When neither loading input is dirty, the
        // value goes unused because the container is not touched.
        if (loadingFlags != 0L) {
            if (showLoadingIndicator) {
                showStatusContainer = true;
            }
        } else {
            showStatusContainer = false;
        }
        if ((dirtyFlags & 0x6080L) != 0L) {
            ViewBindingsKt.setVisibleOrGone(this.itemView, itemViewVisible);
        }
        if ((dirtyFlags & 0x6000L) != 0L) {
            // The containers and the scroll listener follow the view model itself, so they update
            // only on a new model or a full invalidate.
            this.mboundView1.setViewModel(viewModel);
            this.mboundView10.setOnScrollChangeListener(onScrollChangeListener);
            this.mboundView2.setViewModel(viewModel);
            this.viewContainer.setViewModel(viewModel);
        }
        if ((dirtyFlags & 0x6010L) != 0L) {
            // The empty-state container and the scroll view switch together; the scroll view goes
            // invisible rather than gone, so it keeps its layout space.
            ViewBindingsKt.setVisibilityToggle(this.mboundView1, showNoData);
            ViewBindingsKt.setVisibleOrInvisible(this.mboundView10, isScrollViewVisible);
        }
        if (loadingFlags != 0L) {
            ViewBindingsKt.setVisibleOrGone(this.mboundView2, showStatusContainer);
        }
        if (monitorStatusFlags != 0L) {
            // The item container is removed from layout, while the header container only hides and
            // keeps its space reserved.
            ViewBindingsKt.setVisibleOrGone(this.itemContainer, showCharts);
            ViewBindingsKt.setVisibleOrInvisible(this.headerContainer, showCharts);
        }
        if ((dirtyFlags & 0x6100L) != 0L) {
            this.itemContainer.setViewModel(cardsViewModel);
        }
        if ((dirtyFlags & 0x6400L) != 0L) {
            this.headerContainer.setViewModel(chartModel);
        }
        if ((dirtyFlags & 0x4000L) != 0L) {
            // This is set only on a full invalidate (0x4000) because the callback object is final;
            // setViewModel alone does not reattach it.
            this.refreshLayout.setOnRefreshListener(mcallback1);
        }
        if ((dirtyFlags & 0x7000L) != 0L) {
            // The spinner follows the model's refresh flag, so the model decides when a
            // pull-to-refresh visually ends.
            this.refreshLayout.setRefreshing(refreshing);
        }
        if ((dirtyFlags & 0x6001L) != 0L) {
            ViewBindingsKt.setViewAlphaByEnabled(this.leadingImage, leadingEnabled);
            // The same zoom flag both dims the leading image and is passed as its clickable flag
            // alongside mcallback2.
            ViewBindingAdapter.setOnClick(this.leadingImage, mcallback2, leadingEnabled);
        }
        if ((dirtyFlags & 0x6200L) != 0L) {
            // The leading image's visibility comes from slot 9 and is set apart from its enabled
            // state.
            ViewBindingsKt.setVisibleOrInvisible(this.leadingImage, hasLeadingImage);
        }
        if ((dirtyFlags & 0x6800L) != 0L) {
            ViewBindingsKt.setViewAlphaByEnabled(this.trailingImage, trailingEnabled);
            // The chart-extended flag dims the trailing image and sets whether it is clickable
            // with mcallback3.
            ViewBindingAdapter.setOnClick(this.trailingImage, mcallback3, trailingEnabled);
        }
        if ((dirtyFlags & 0x6008L) != 0L) {
            ViewBindingsKt.setVisibleOrInvisible(this.trailingImage, hasTrailingImage);
        }
        if ((dirtyFlags & 0x6004L) != 0L) {
            TextViewBindingAdapter.setText(this.titleText, title);
        }
    }

    public void setViewModel(MonitorSwipeableChartBaseViewModel viewModel) {
        // The model is stored before flagging 0x2000. That bit is in every input mask, so the next
        // pass re-reads and re-registers all sources from the new model.
        this.viewModel = viewModel;
        synchronized (this) {
            dirtyFlags |= 0x2000L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    public final void onRefresh(int sourceId) {
        // The field is read once into a local so the null check and the call use the same model;
        // sourceId is ignored because mcallback1 is the only refresh handler.
        MonitorSwipeableChartBaseViewModel viewModel = this.viewModel;
        if (viewModel != null) {
            viewModel.reloadChart(true);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0L) {
                return true;
            }
            return false;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 16384 is 0x4000, the full-invalidate bit; on its own it matches every input mask and
            // the refresh-listener check.
            this.dirtyFlags = 16384L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot numbers must match the updateRegistration calls in executeBindings; returning true
        // lets the library schedule a rebind.
        switch (localFieldId) {
            case 0:
                return onChangeTitle((ObservableBoolean) object, fieldId);
            case 1:
                return onChangeCount((ObservableInt) object, fieldId);
            case 2:
                return onChangeTextField((ObservableField) object, fieldId);
            case 3:
                return onChangeVisibility((ObservableBoolean) object, fieldId);
            case 4:
                return onChangeEnabled((ObservableBoolean) object, fieldId);
            case 5:
                return onChangeMonitorStatus((ObservableBoolean) object, fieldId);
            case 6:
                return onChangeLoadingState((ObservableBoolean) object, fieldId);
            case 7:
                return onChangeAlarmState((ObservableBoolean) object, fieldId);
            case 8:
                return onChangeItemModel((MonitorCardsViewModel) object, fieldId);
            case 9:
                return onChangeSubtitle((ObservableBoolean) object, fieldId);
            case 10:
                return onChangeListModel((MonitorChartViewModel) object, fieldId);
            case 11:
                return onChangeErrorState((ObservableBoolean) object, fieldId);
            case 12:
                return onChangeBadge((ObservableBoolean) object, fieldId);
            default:
                return false;
        }
    }

    @Override
    public final void onClick(int sourceId, View view) {
        MonitorBaseViewModel viewModel;
        // Source 2 is the leading image and calls previousPeriod; source 3 is the trailing image
        // and calls updateNextDateToLoad. With a null model or any other id, nothing happens.
        if (sourceId != 2) {
            if (sourceId == 3 && (viewModel = this.viewModel) != null) {
                viewModel.updateNextDateToLoad();
            }
        } else {
            viewModel = this.viewModel;
            if (viewModel != null) {
                viewModel.previousPeriod();
            }
        }
    }

    @Override
    public boolean setVariable(int variableId, Object value) {
        // The view model is the only variable this layout takes; false tells the caller the id was
        // not consumed.
        if (BR.viewModel == variableId) {
            setViewModel((MonitorSwipeableChartBaseViewModel) value);
            return true;
        }
        return false;
    }
}
