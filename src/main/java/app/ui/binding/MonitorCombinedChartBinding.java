/*
 * Binds a monitor combined-chart layout to a MonitorScrollableChartBaseViewModel, whose observable
 * ints and booleans drive a progress indicator, a BaseViewContainer, the chart itself and a
 * divider line. Each observable owns one bit of mDirtyFlags (0x1 to 0x100 for local fields 0 to
 * 8), setting the view model owns 0x200, and invalidateAll owns 0x400. A change callback only sets
 * its bit and lets the rebind be scheduled. executeBindings later snapshots the bits, rereads just
 * the affected observables, re-registers listeners on them and pushes the values through the
 * adapters in ViewBindingsKt and ChartExtensionsKt.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;
import androidx.databinding.ObservableInt;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.progressindicator.LinearProgressIndicator;
import com.bradefen.BR;
import com.bradefen.R;
import com.bradefen.ui.commonViews.BaseViewContainer;
import com.bradefen.ui.monitor.chart.combinedChart.MonitorChartData;
import com.bradefen.ui.monitor.chart.combinedChart.MonitorScrollableCombinedChartView;
import com.bradefen.utils.Timeperiod;

import app.binding.adapters.ChartExtensionsKt;
import app.binding.adapters.ViewBindingsKt;
import monitor.cards.MonitorCalculator;
import ui.monitor.scrollablechart.MonitorScrollableChartBaseViewModel;

public class MonitorCombinedChartBinding extends MonitorChartBinding {

    @Nullable
    private static final IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    /**
     * Slot 3 of the bindings array; its visibility follows the view model's loading-progress int.
     */
    @NonNull
    private final LinearProgressIndicator mboundView3;
    /**
     * Slot 4 of the bindings array; it is shown when the charts are hidden, and it is handed the
     * view model itself.
     */
    @NonNull
    private final BaseViewContainer mboundView4;
    /**
     * Pending-update bits, read and written only under synchronized(this).
     */
    private long mDirtyFlags;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // The end guideline is the only view found by id rather than by binding tag, and it lands
        // in slot 5.
        sViewsWithIds.put(R.id.monitor_combined_chart_end_guideline, 5);
    }

    public MonitorCombinedChartBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // Six slots: indices 0 to 4 come from the layout's binding tags and index 5 from
        // sViewsWithIds. The private constructor then casts each slot to its view type.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }

    private MonitorCombinedChartBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root, @NonNull Object[] bindings) {
        // Local field count 9 matches the observable ids 0 to 8 handled in onFieldChange. The
        // superclass receives the guideline, layout, chart and divider views from slots 5, 0, 2
        // and 1.
        super(bindingComponent, root, 9, (Guideline) bindings[5], (ConstraintLayout) bindings[0], (MonitorScrollableCombinedChartView) bindings[2], (View) bindings[1]);
        // -1 sets every bit, but invalidateAll below overwrites it with 0x400 before the first
        // bind.
        this.mDirtyFlags = -1;
        // The tags only served mapBindings in locating the views, so each mapped view's tag is
        // cleared.
        this.layout.setTag(null);
        this.mboundView3 = (LinearProgressIndicator) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (BaseViewContainer) bindings[4];
        this.mboundView4.setTag(null);
        this.chart.setTag(null);
        this.chartDivider.setTag(null);
        // Links root back to this binding so the binding can be looked up from the view.
        setRootTag(root);
        // Queues the first full bind; without it the views keep their layout defaults until some
        // observable changes.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Every mask in executeBindings (0x7ff, 0x709, 0x680, 0x602, 0x604, 0x610, 0x620,
            // 0x640, 0x600) contains 0x400, so one full invalidation rereads every observable and
            // reapplies every adapter.
            this.mDirtyFlags = 0x400L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {

        boolean variableSet = true;
        // Only BR.viewModel is recognised; any other id returns false and changes nothing.
        if (BR.viewModel == variableId) {
            setViewModel((MonitorScrollableChartBaseViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setViewModel(@Nullable MonitorScrollableChartBaseViewModel viewModel) {
        this.bindingComponent = viewModel;
        synchronized (this) {
            // 0x200 is also in every mask, so all observables of the new view model are read and
            // registered, replacing the listeners on the old ones.
            this.mDirtyFlags |= 0x200L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot passed to updateRegistration in executeBindings, so these cases
        // must stay in step with those calls: for example, 7 is the data source's isLoading flag
        // and 8 is the chart data field. Unknown ids return false.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelValue0((ObservableInt) object, fieldId);
            case 1 :
                return onChangeViewModelValue1((ObservableInt) object, fieldId);
            case 2 :
                return onChangeViewModelValue2((ObservableInt) object, fieldId);
            case 3 :
                return onChangeViewModelFlag3((ObservableBoolean) object, fieldId);
            case 4 :
                return onChangeViewModelFlag4((ObservableBoolean) object, fieldId);
            case 5 :
                return onChangeViewModelValue5((ObservableInt) object, fieldId);
            case 6 :
                return onChangeViewModelFlag6((ObservableBoolean) object, fieldId);
            case 7 :
                return onChangeViewModelFlag7((ObservableBoolean) object, fieldId);
            case 8 :
                return onChangeViewModelCharts((ObservableField<MonitorChartData>) object, fieldId);
        }
        return false;
    }

    private boolean onChangeViewModelValue0(ObservableInt ViewModelLowestVisibleDotPosition, int fieldId) {
        // Only whole-value changes (BR._all) mark the field dirty. The other handlers below
        // follow the same rule, each with its own bit.
        if (fieldId == BR._all) {
            synchronized (this) {
                    this.mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelValue1(ObservableInt ViewModelProgressBarProgressState, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                    this.mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelValue2(ObservableInt ViewModelHighlightScrollTo, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                    this.mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelFlag3(ObservableBoolean ViewModelExtended, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                    this.mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelFlag4(ObservableBoolean ViewModelDataLoadingFlag, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                    this.mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelValue5(ObservableInt ViewModelMinimumChartHeight, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                    this.mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelFlag6(ObservableBoolean ViewModelIsChartsHidden, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                    this.mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelFlag7(ObservableBoolean ViewModelDataLoading, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                    this.mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelCharts(ObservableField<MonitorChartData> ViewModelCharts, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                    this.mDirtyFlags |= 0x100L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The bits are copied and cleared in one locked step, so a change that arrives while the
        // views are being updated sets a fresh bit and gets its own rebind.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Each value starts at 0, false or null; when the view model or an observable is null,
        // these defaults are what the adapters receive.
        int viewModelMinimumChartHeightGet = 0;
        Timeperiod viewModelTimeperiod = null;
        ObservableInt viewModelLowestVisibleDotPosition = null;
        int viewModelProgressBarProgressStateInt0Viewmodeldataloadingget8 = 0;
        int viewModelHighlightScrollToGet = 0;
        boolean viewModelDataLoadingFlagGet = false;
        ObservableBoolean viewModelDataLoadingFlag = null;
        ObservableInt viewModelProgressBarProgressState = null;
        MonitorChartData viewModelChartsGet = null;
        boolean viewModelIsChartsHiddenGet = false;
        boolean dataBindingUtilSafeUnboxViewModelIsChartsHidden = false;
        boolean viewModelExtendedGet = false;
        ObservableBoolean viewModelExtended = null;
        MonitorCalculator viewModelMCalculator = null;
        boolean viewModelMCalculatorGetIsLoading = false;
        ObservableBoolean viewModelIsChartsHidden = null;
        ObservableInt viewModelHighlightScrollTo = null;
        int viewModelLowestVisibleDotPositionInt0 = 0;
        ObservableBoolean viewModelMCalculatorIsLoading = null;
        ObservableField<MonitorChartData> viewModelCharts = null;
        ObservableInt viewModelMinimumChartHeight = null;
        MonitorScrollableChartBaseViewModel viewModel = this.bindingComponent;

        // 0x7ff is every bit in use, so this guard skips the reads only when nothing is dirty.
        if ((dirtyFlags & 0x7ffL) != 0) {


            // Runs for bit 0x80 (local field 7), a new view model or a full rebind: reads the view
            // model's data source and then its loading flag, which drives the divider.
            if ((dirtyFlags & 0x680L) != 0) {

                if (viewModel != null) {
                    // read viewModel.calculator
                    viewModelMCalculator = viewModel.getDataSource();
                }

                if (viewModelMCalculator != null) {
                    // read viewModel.calculator.isLoading
                    viewModelMCalculatorIsLoading = viewModelMCalculator.getIsLoading();
                }
                // Only the isLoading observable is registered, not the object getDataSource
                // returns.
                updateRegistration(7, viewModelMCalculatorIsLoading);

                if (viewModelMCalculatorIsLoading != null) {
                    // read viewModel.calculator.isLoading.get()
                    viewModelMCalculatorGetIsLoading = viewModelMCalculatorIsLoading.get();
                }
            }
            // 0x709 is bits 0, 3 and 8 plus 0x200 and 0x400, so a change to the lowest visible
            // position, the extended flag or the chart data rereads all inputs of
            // setScrollableChartData. The timeperiod is read as a plain value, so a change to it
            // alone does not schedule this block.
            if ((dirtyFlags & 0x709L) != 0) {
                if (viewModel != null) {
                    // read viewModel.lowestVisibleDotPosition
                    viewModelLowestVisibleDotPosition = viewModel.getLowestVisiblePosition();
                    // read viewModel.timeperiod
                    viewModelTimeperiod = viewModel.getTimeperiod();
                    // read viewModel.extended
                    viewModelExtended = viewModel.getHasPreloadedData();
                    // read viewModel.charts
                    viewModelCharts = viewModel.getChartDataObservable();
                }
                // Slots 0, 3 and 8 follow the objects just read; a null here, when there is no
                // view model, drops the earlier listener.
                updateRegistration(0, viewModelLowestVisibleDotPosition);
                updateRegistration(3, viewModelExtended);
                updateRegistration(8, viewModelCharts);


                if (viewModelLowestVisibleDotPosition != null) {
                    // read viewModel.lowestVisibleDotPosition.get()
                    viewModelLowestVisibleDotPositionInt0 = viewModelLowestVisibleDotPosition.get();
                }
                if (viewModelExtended != null) {
                    // read viewModel.extended.get()
                    viewModelExtendedGet = viewModelExtended.get();
                }
                if (viewModelCharts != null) {
                    // read viewModel.charts.get()
                    viewModelChartsGet = viewModelCharts.get();
                }
            }
            // For example, a set() on the loading-progress ObservableInt calls onFieldChange(1,
            // ..., BR._all) and sets 0x2, so only this block and the matching 0x602 adapter block
            // run.
            if ((dirtyFlags & 0x602L) != 0) {

                if (viewModel != null) {
                    // read viewModel.progressBarProgressState
                    viewModelProgressBarProgressState = viewModel.getLoadingProgress();
                }
                updateRegistration(1, viewModelProgressBarProgressState);


                if (viewModelProgressBarProgressState != null) {
                    // read viewModel.progressBarProgressState.get()
                    viewModelProgressBarProgressStateInt0Viewmodeldataloadingget8 = viewModelProgressBarProgressState.get();
                }
            }
            // Bit 0x4 holds the scroll target passed to highlightScrollTo.
            if ((dirtyFlags & 0x604L) != 0) {

                if (viewModel != null) {
                    // read viewModel.highlightScrollTo
                    viewModelHighlightScrollTo = viewModel.getChartResetValue();
                }
                updateRegistration(2, viewModelHighlightScrollTo);


                if (viewModelHighlightScrollTo != null) {
                    // read viewModel.highlightScrollTo.get()
                    viewModelHighlightScrollToGet = viewModelHighlightScrollTo.get();
                }
            }
            // Bit 0x10 holds the data-loading flag that decides setTouchEnabledIf on the chart.
            if ((dirtyFlags & 0x610L) != 0) {

                if (viewModel != null) {
                    // read viewModel.dataLoadingFlag
                    viewModelDataLoadingFlag = viewModel.getDataLoadingFlag();
                }
                updateRegistration(4, viewModelDataLoadingFlag);


                if (viewModelDataLoadingFlag != null) {
                    // read viewModel.dataLoadingFlag.get()
                    viewModelDataLoadingFlagGet = viewModelDataLoadingFlag.get();
                }
            }
            // Bit 0x20 holds the minimum height applied to the chart.
            if ((dirtyFlags & 0x620L) != 0) {

                if (viewModel != null) {
                    // read viewModel.minimumChartHeight
                    viewModelMinimumChartHeight = viewModel.getMinimumChartHeight();
                }
                updateRegistration(5, viewModelMinimumChartHeight);


                if (viewModelMinimumChartHeight != null) {
                    // read viewModel.minimumChartHeight.get()
                    viewModelMinimumChartHeightGet = viewModelMinimumChartHeight.get();
                }
            }
            if ((dirtyFlags & 0x640L) != 0) {

                if (viewModel != null) {
                    // read viewModel.isChartsHidden
                    viewModelIsChartsHidden = viewModel.getNoDataVisible();
                }
                updateRegistration(6, viewModelIsChartsHidden);


                if (viewModelIsChartsHidden != null) {
                    // read viewModel.isChartsHidden.get()
                    viewModelIsChartsHiddenGet = viewModelIsChartsHidden.get();
                }


                // The chart gets the inverse flag. With isChartsHidden true, the container gets
                // true and the chart false; with no view model, the defaults give the container
                // false and the chart true.
                dataBindingUtilSafeUnboxViewModelIsChartsHidden = !(viewModelIsChartsHiddenGet);
            }
        }
        // Adapter calls run after all reads, and each repeats the mask of the block that produced
        // its value, so a view is touched only when one of its inputs may have changed.
        if ((dirtyFlags & 0x602L) != 0) {

            ViewBindingsKt.animateVisibilityFromInt(this.mboundView3, viewModelProgressBarProgressStateInt0Viewmodeldataloadingget8);
        }
        if ((dirtyFlags & 0x640L) != 0) {

            ViewBindingsKt.setVisibleOrGone(this.mboundView4, viewModelIsChartsHiddenGet);
            ViewBindingsKt.setVisibleOrInvisible(this.chart, dataBindingUtilSafeUnboxViewModelIsChartsHidden);
        }
        // 0x600 contains no observable bit, so the container gets the view model only when the
        // view model is replaced or on a full rebind.
        if ((dirtyFlags & 0x600L) != 0) {

            this.mboundView4.setViewModel(viewModel);
        }
        if ((dirtyFlags & 0x610L) != 0) {

            ChartExtensionsKt.setTouchEnabledIf(this.chart, viewModelDataLoadingFlagGet);
        }
        if ((dirtyFlags & 0x620L) != 0) {

            ChartExtensionsKt.applyMinimumHeight(this.chart, viewModelMinimumChartHeightGet);
        }
        if ((dirtyFlags & 0x604L) != 0) {

            ChartExtensionsKt.highlightScrollTo(this.chart, viewModelHighlightScrollToGet);
        }
        if ((dirtyFlags & 0x709L) != 0) {

            // With a null view model this call receives null data, a null timeperiod, false and 0,
            // along with the null view model itself.
            ChartExtensionsKt.setScrollableChartData(this.chart, viewModelChartsGet, viewModelTimeperiod, viewModelExtendedGet, viewModel, viewModelLowestVisibleDotPositionInt0);
        }
        if ((dirtyFlags & 0x680L) != 0) {

            // Follows the data source's loading flag read in the 0x680 block.
            ViewBindingsKt.setVisibleOrGone(this.chartDivider, viewModelMCalculatorGetIsLoading);
        }
    }
}
