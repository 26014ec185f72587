/*
 * Binds a swipeable combined chart and an overlay BaseViewContainer to a
 * MonitorSwipeableChartBaseViewModel. setViewModel and the five observable callbacks only set bits
 * in dirtyFlags and request a rebind. executeBindings snapshots those bits, rereads and
 * re-registers the observables whose masks match, and pushes listeners, minimum height, touch
 * events, chart data and visibility into the views. A no-data flag decides between showing the
 * chart and showing the container, and the loading flag is consulted only when that flag is true.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.MotionEvent;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;
import androidx.databinding.ObservableInt;
import androidx.databinding.ViewDataBinding;

import app.binding.adapters.ChartExtensionsKt;
import app.binding.adapters.ViewBindingsKt;
import com.github.mikephil.charting.listener.OnChartValueSelectedListener;
import app.monitor.swipeable.MonitorSwipeableChartBaseViewModel;

import com.bradefen.BR;
import com.bradefen.ui.commonViews.BaseViewContainer;
import com.bradefen.ui.monitor.chart.combinedChart.MonitorChartData;
import com.bradefen.ui.monitor.chart.combinedChart.MonitorSwipeableCombinedChartView;
import com.bradefen.utils.Timeperiod;

public class MonitorChartBinding2 extends ChartBinding {

    /**
     * Both are null: there are no included layouts, and every bound view is located through its
     * binding tag, filling three slots.
     */
    private static final ViewDataBinding.IncludedLayouts includedLayouts;
    private static final SparseIntArray viewIdMap;
    static {
        includedLayouts = null;
        viewIdMap = null;
    }
    /**
     * Bits 0x1 to 0x10 belong to local fields 0 to 4, 0x20 to the view model and 0x40 to
     * invalidateAll; 0x80 and 0x100 are only ever added to the local copy inside executeBindings.
     */
    private long dirtyFlags;
    private final BaseViewContainer chartContainer;

    public MonitorChartBinding2(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root,
                ViewDataBinding.mapBindings(bindingComponent, root, 3, includedLayouts, viewIdMap));
    }

    private MonitorChartBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Local field count 5 matches the observables 0 to 4 registered in executeBindings. Slot 0
        // is the root layout and slot 1 the chart view, both passed up; slot 2 is the container
        // kept here.
        super(bindingComponent, root, 5
                , (ConstraintLayout) bindings[0]
                , (MonitorSwipeableCombinedChartView) bindings[1]);
        // Marks every bit dirty only until invalidateAll at the end sets the single bit 0x40.
        dirtyFlags = -1L;

        chartContainer = (BaseViewContainer) bindings[2];
        chartContainer.setTag(null);
        rootLayout.setTag(null);
        chartView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }
    /**
     * BR._all means the whole observable changed. Any other id is ignored and returns false, so
     * no rebind is scheduled.
     */
    private boolean onChangeChartSelection(ObservableInt chartView_SelectedSlice, int fieldId) {
        // Serves local field 1, registered to getMinimumChartHeight; bit 0x2 reaches only the 0x62
        // block, which reapplies the minimum height.
        switch (fieldId) {
            case 0: {
                synchronized (this) {
                    dirtyFlags |= 0x2L;
                }
                return true;
            }
        }
        return false;
    }
    /**
     * Serves local field 0, the getShowLoadingIndicator observable; 0x1 falls in the 0x65 mask, so
     * the no-data flag is reread and the container visibility is redone.
     */
    private boolean onChangeViewModelLoading(ObservableBoolean monitorSwipeableChartBaseViewModel_Loading, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized (this) {
                    dirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }
    /**
     * Serves local field 3, the getMotionEvents observable; 0x8 matches only 0x68, which passes
     * the latest event to handleChartTouch.
     */
    private boolean onChangeChartTouchListener(ObservableField<MotionEvent> monitorSwipeableChartBaseViewModel_TouchListener, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized (this) {
                    dirtyFlags |= 0x8L;
                }
                return true;
            }
        }
        return false;
    }
    /**
     * Serves local field 2, the getNoDataVisible observable; 0x4 matches both 0x65 and 0x64, so
     * the container and the chart visibility are both recomputed.
     */
    private boolean onChangeChartHighlightEnabled(ObservableBoolean monitorSwipeableChartBaseViewModel_HighlightEnabled, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized (this) {
                    dirtyFlags |= 0x4L;
                }
                return true;
            }
        }
        return false;
    }
    /**
     * Serves local field 4, the chart data observable; 0x10 matches 0x70, which resends the data
     * together with the time period.
     */
    private boolean onChangeChartData(ObservableField<MonitorChartData> monitorSwipeableChartBaseViewModel_ChartData, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized (this) {
                    dirtyFlags |= 0x10L;
                }
                return true;
            }
        }
        return false;
    }

    /**
     * Unlike the observables, the view model itself is not registered, so only calls to this
     * setter mark 0x20; its plain getters, such as the listeners, are reread only then or after
     * invalidateAll.
     */
    public void setViewModel(MonitorSwipeableChartBaseViewModel ViewModel) {
        this.viewModel = ViewModel;
        synchronized(this) {
            dirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    /**
     * push variables from viewModel to the views
     */
    @Override
    protected void executeBindings() {
        long localDirtyFlags;
        synchronized(this) {
            // Snapshot and clear under the lock, so that bits set during this pass trigger another
            // pass instead of being lost.
            localDirtyFlags = dirtyFlags;
            dirtyFlags = 0L;
        }
        MonitorSwipeableChartBaseViewModel viewModel = this.viewModel;
        OnChartValueSelectedListener viewModelOnChartValueSelectedListener;
        View.OnTouchListener viewModelChartTouchListener;
        int viewModelChartSelection;
        MonitorChartData viewModelChartData;
        boolean viewModelHighlightEnabled1;
        boolean chartViewOnTempUnknown;
        MotionEvent viewModelChartTouchEvent;
        Timeperiod viewModelTimePeriod;

        if ((localDirtyFlags & 0x7fL) != 0L) {
            // The listeners and the container's view model change only with the view model, so
            // they use 0x60; without a view model both listeners are null.
            if ((localDirtyFlags & 0x60L) != 0L && viewModel != null) {
                viewModelOnChartValueSelectedListener = viewModel.getHighlightListener();
                viewModelChartTouchListener = viewModel.getTouchListener();
            } else {
                viewModelOnChartValueSelectedListener = null;
                viewModelChartTouchListener = null;
            }
            if ((localDirtyFlags & 0x62L) != 0L) {
                ObservableInt viewModelChartSelection2;
                if (viewModel != null) {
                    viewModelChartSelection2 = viewModel.getMinimumChartHeight();
                } else {
                    viewModelChartSelection2 = null;
                }
                updateRegistration(1, viewModelChartSelection2);
                if (viewModelChartSelection2 != null) {
                    viewModelChartSelection = viewModelChartSelection2.get();
                } else {
                    viewModelChartSelection = 0;
                }
            } else {
                viewModelChartSelection = 0;
            }
            if ((localDirtyFlags & 0x70L) != 0L) {
                ObservableField<MonitorChartData> viewModelChartData2;
                if (viewModel != null) {
                    // The time period is a plain value fetched alongside the data observable, so
                    // it is resent whenever the data is, under the same 0x70 mask.
                    viewModelTimePeriod = viewModel.getTimeperiod();
                    viewModelChartData2 = viewModel.getChartDataObservable();
                } else {
                    viewModelChartData2 = null;
                    viewModelTimePeriod = null;
                }
                updateRegistration(4, viewModelChartData2);
                viewModelChartData = viewModelChartData2 != null ? viewModelChartData2.get() : null;
            } else {
                viewModelChartData = null;
                viewModelTimePeriod = null;
            }
            // 0x65 covers the no-data flag, the loading flag, the view model and invalidation,
            // since the container visibility depends on the first two.
            long highlightDirtyFlags = localDirtyFlags & 0x65L;
            if (highlightDirtyFlags != 0L) {
                ObservableBoolean viewModelHighlightEnabled;
                if (viewModel != null) {
                    viewModelHighlightEnabled = viewModel.getNoDataVisible();
                } else {
                    viewModelHighlightEnabled = null;
                }
                updateRegistration(2, viewModelHighlightEnabled);
                if (viewModelHighlightEnabled != null) {
                    viewModelHighlightEnabled1 = viewModelHighlightEnabled.get();
                } else {
                    viewModelHighlightEnabled1 = false;
                }
                if (highlightDirtyFlags != 0L) {
                    if (viewModelHighlightEnabled1) {
                        // Records which branch applies in private bits above 0x40; only 0x100,
                        // meaning no-data is true, is tested later, to decide whether the loading
                        // flag is read.
                        localDirtyFlags |= 0x100L;
                    } else {
                        localDirtyFlags |= 0x80L;
                    }
                }
                if ((localDirtyFlags & 0x64L) != 0L) {
                    // The chart is shown exactly when the no-data flag is false.
                    chartViewOnTempUnknown = !viewModelHighlightEnabled1;
                } else {
                    chartViewOnTempUnknown = false;
                }
            } else {
                viewModelHighlightEnabled1 = false;
                chartViewOnTempUnknown = false;
            }
            if ((localDirtyFlags & 0x68L) != 0L) {
                ObservableField<MotionEvent> viewModelChartTouchEvent2;
                if (viewModel != null) {
                    viewModelChartTouchEvent2 = viewModel.getMotionEvents();
                } else {
                    viewModelChartTouchEvent2 = null;
                }
                updateRegistration(3, viewModelChartTouchEvent2);
                if (viewModelChartTouchEvent2 != null) {
                    viewModelChartTouchEvent = viewModelChartTouchEvent2.get();
                } else {
                    viewModelChartTouchEvent = null;
                }
            } else {
                viewModelChartTouchEvent = null;
            }
        } else {
            viewModelOnChartValueSelectedListener = null;
            viewModelChartTouchListener = null;
            viewModelChartData = null;
            viewModelChartTouchEvent = null;
            viewModelTimePeriod = null;
            viewModelChartSelection = 0;
            viewModelHighlightEnabled1 = false;
            chartViewOnTempUnknown = false;
        }

        // the loading state is only read while highlighting is enabled
        boolean viewContainerVisible;
        if ((localDirtyFlags & 0x100L) != 0L) {
            ObservableBoolean viewModelLoading = viewModel != null ? viewModel.getShowLoadingIndicator() : null;
            updateRegistration(0, viewModelLoading);
            // Example: no-data true and loading false gives visible true, so the container shows
            // while the chart is hidden; with loading true, both are hidden.
            viewContainerVisible = !(viewModelLoading != null ? viewModelLoading.get() : false);
        } else {
            viewContainerVisible = false;
        }
        long highlightDirtyFlags = localDirtyFlags & 0x65L;
        // Forces the container gone when no-data is false, because the loading value was not read
        // in that case.
        if (highlightDirtyFlags == 0L || !viewModelHighlightEnabled1) {
            viewContainerVisible = false;
        }
        if (highlightDirtyFlags != 0L) {
            ViewBindingsKt.setVisibleOrGone(this.chartContainer, viewContainerVisible);
        }
        if ((localDirtyFlags & 0x60L) != 0L) {
            this.chartContainer.setViewModel(viewModel);
            this.chartView.setOnChartValueSelectedListener(viewModelOnChartValueSelectedListener);
            this.chartView.setOnTouchListener(viewModelChartTouchListener);
        }
        if ((localDirtyFlags & 0x64L) != 0L) {
            ViewBindingsKt.setVisibleOrInvisible(this.chartView, chartViewOnTempUnknown);
        }
        if ((localDirtyFlags & 0x62L) != 0L) {
            // A missing height observable or view model yields 0 here.
            ChartExtensionsKt.applyMinimumHeight(this.chartView, viewModelChartSelection);
        }
        if ((localDirtyFlags & 0x68L) != 0L) {
            ChartExtensionsKt.handleChartTouch(this.chartView, viewModelChartTouchEvent);
        }
        if ((localDirtyFlags & 0x70L) != 0L) {
            // With no view model, or when the data observable holds nothing, null data and a null
            // period are passed.
            ChartExtensionsKt.setSwipeableChartData(this.chartView, viewModelChartData, viewModelTimePeriod);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags == 0L) {
                return false;
            }
        }
        return true;
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // 0x40 is in every mask used by executeBindings, so it reapplies every view and
            // listener.
            dirtyFlags = 0x40L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Each local field maps to bit 1 << localFieldId; an unknown id returns false and no
        // rebind follows.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelLoading((ObservableBoolean) object, fieldId);
            case 1 :
                return onChangeChartSelection((ObservableInt) object, fieldId);
            case 2 :
                return onChangeChartHighlightEnabled((ObservableBoolean) object, fieldId);
            case 3 :
                return onChangeChartTouchListener((ObservableField) object, fieldId);
            case 4 :
                return onChangeChartData((ObservableField) object, fieldId);
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Accepts only BR.viewModel; any other id returns false and changes nothing.
        boolean variableSet = true;
        if (BR.viewModel == variableId) {
            setViewModel((MonitorSwipeableChartBaseViewModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

}
