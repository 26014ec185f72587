/*
 * Binds a chart card made of a tab strip, a combined chart, two item containers and a summary
 * container to a chart item view model. The view model and five observables it exposes each own
 * one registration slot and one dirty bit. Change callbacks only set that bit under the lock, and
 * requestRebind later runs executeBindings. executeBindings takes and clears the bits, re-reads
 * and re-registers each observable whose mask matches, then pushes values into the views. Bit 0x40
 * marks a full invalidation and is part of every mask, so it alone refreshes everything.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;

import app.binding.adapters.ChartExtensionsKt;
import app.binding.adapters.ViewBindingsKt;
import com.github.mikephil.charting.listener.OnChartValueSelectedListener;

import com.google.android.material.tabs.TabLayout;
import com.bradefen.BR;
import com.bradefen.R;
import com.bradefen.ui.cloud.items.chart.CloudChartData;
import com.bradefen.ui.cloud.items.chart.CloudChartItemViewModel;
import com.bradefen.ui.cloud.items.chart.CloudChartItems;
import com.bradefen.ui.cloud.items.chart.CloudChartNavigationItemViewModel;
import com.bradefen.ui.cloud.items.chart.CloudCombinedChartView;
import com.bradefen.ui.commonViews.BaseItemViewContainer;
import com.bradefen.utils.Timeperiod;

public class CloudChartBinding extends ChartTabsBinding {

    private static final ViewDataBinding.IncludedLayouts includes = null;

    /**
     * Maps the chart container id to binding index 6 so mapBindings finds that view by id; index 6
     * is what the parent receives as its TextView.
     */
    private static final SparseIntArray viewIdsMap = new SparseIntArray();

    private final ConstraintLayout rootLayout;

    private final CloudCombinedChartView chartView;

    private final BaseItemViewContainer summaryContainer;

    /**
     * Starts with every bit set; the constructor's invalidateAll call replaces it with 0x40 before
     * any binding pass.
     */
    private long dirtyFlags = -1L;

    static {
        viewIdsMap.put(R.id.chartContainer, 6);
    }

    public CloudChartBinding(DataBindingComponent bindingComponent, View root) {
        // mapBindings collects the 7 views into an array indexed as the private constructor
        // expects: 0 root, 1 tabs, 2 and 3 containers, 4 chart, 5 summary, 6 chart container.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 7,
                includes, viewIdsMap));
    }

    private CloudChartBinding(DataBindingComponent bindingComponent, View root,
                              Object[] bindings) {
        // The 6 is the number of observable slots, matching cases 0 to 5 in onFieldChange.
        super(bindingComponent, root, 6, (BaseItemViewContainer) bindings[3],
                (TextView) bindings[6], (BaseItemViewContainer) bindings[2],
                (TabLayout) bindings[1]);

        // Clearing the tags removes the binding markers that mapBindings used to locate these
        // views.
        this.leftContainer.setTag(null);
        this.rightContainer.setTag(null);
        this.tabLayout.setTag(null);

        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);

        this.chartView = (CloudCombinedChartView) bindings[4];
        this.chartView.setTag(null);
        // summary container
        this.summaryContainer = (BaseItemViewContainer) bindings[5];
        this.summaryContainer.setTag(null);

        setRootTag(root);
        // Marks everything dirty and schedules the first pass, so the views are bound even if no
        // view model is ever set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x40 alone is enough, since every mask tested in executeBindings includes it.
            dirtyFlags = 64L;
        }

        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0L) {
                return true;
            }
        }

        return false;
    }

    /**
     * Slot 1 holds the range controller; a whole-object change sets 0x2, which rebinds the right
     * container and re-sets the chart data with its time period. Only BR._all is handled; other
     * field ids return false and mark nothing.
     */
    private boolean onTimeperiodViewModelChanged(CloudChartNavigationItemViewModel viewModel, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                this.dirtyFlags |= 0x2L;
            }

            return true;
        }

        return false;
    }

    private boolean onChartDataChanged(ObservableField<CloudChartData> object, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                this.dirtyFlags |= 0x1L;
            }

            return true;
        }

        return false;
    }

    private boolean onSeriesViewModelChanged(CloudChartItems viewModel, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                this.dirtyFlags |= 0x4L;
            }

            return true;
        }

        return false;
    }

    private boolean onTouchEventChanged(ObservableField<MotionEvent> object, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                this.dirtyFlags |= 0x20L;
            }

            return true;
        }

        return false;
    }

    private boolean onEmptyChanged(ObservableBoolean object, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                this.dirtyFlags |= 0x8L;
            }

            return true;
        }

        return false;
    }

    private boolean onChartViewModelChanged(CloudChartItemViewModel viewModel, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                this.dirtyFlags |= 0x10L;
            }

            return true;
        }

        return false;
    }

    /**
     * Routes a change from a slot index to the handler that sets its bit: 0 chart data, 1 range
     * controller, 2 highlight controller, 3 empty flag, 4 view model, 5 touch events; an unknown
     * index returns false.
     */
    @Override
    protected boolean onFieldChange(int index, Object object, int fieldId) {
        switch (index) {
            case 0: {
                return onChartDataChanged((ObservableField<CloudChartData>) object, fieldId);
            }

            case 1: {
                return onTimeperiodViewModelChanged((CloudChartNavigationItemViewModel) object, fieldId);
            }

            case 2: {
                return onSeriesViewModelChanged((CloudChartItems) object, fieldId);
            }

            case 3: {
                return onEmptyChanged((ObservableBoolean) object, fieldId);
            }

            case 4: {
                return onChartViewModelChanged((CloudChartItemViewModel) object, fieldId);
            }

            case 5: {
                return onTouchEventChanged((ObservableField<MotionEvent>) object, fieldId);
            }
        }

        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;

        // Only variable id 9 is accepted; any other id returns false so the caller knows it was
        // not set here.
        if (9 == variableId) {
            setChartViewModel((CloudChartItemViewModel) variable);
        } else {
            variableSet = false;
        }

        return variableSet;
    }

    public void setChartViewModel(CloudChartItemViewModel chartViewModel) {
        // Registering the view model in slot 4 makes its own whole-object notifications set 0x10,
        // the same bit this setter sets.
        updateRegistration(4, chartViewModel);
        this.viewModel = chartViewModel;

        synchronized (this) {
            this.dirtyFlags |= 0x10L;
        }

        // Notifies observers of this binding that variable 9 changed before the rebind is
        // scheduled.
        notifyPropertyChanged(9);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        // Snapshot and clear under the lock, so a change arriving during this pass sets a fresh
        // bit and triggers another pass instead of being lost.
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }

        CloudChartItemViewModel chartViewModel = this.viewModel;

        OnChartValueSelectedListener viewModelSelectionListener = null;
        CloudChartData viewModelChartItemsGet = null;
        CloudChartItems viewModelHighlightController = null;
        CloudChartNavigationItemViewModel viewModelRangeController = null;
        TabLayout.OnTabSelectedListener viewModelTabSelectedListener = null;
        boolean viewModelStateBindingGet = false;
        Timeperiod viewModelRangeControllerTimeperiodGet = null;
        android.view.View.OnTouchListener viewModelTouchListener = null;
        MotionEvent touchEvent = null;

        // 0x7f covers all seven bits; inside, each block re-reads only what its mask names.
        // Example: the empty flag flips, onEmptyChanged sets 0x8, and of the inner masks only 0x58
        // matches, so only the state binding is re-read and only chart and summary visibility
        // change.
        if ((dirtyFlags & 0x7fL) != 0L) {

            if ((dirtyFlags & 0x53L) != 0L) {
                ObservableField<CloudChartData> viewModelChartItems = null;

                if (chartViewModel != null) {
                    viewModelChartItems = chartViewModel.getChartItems();
                    viewModelRangeController = chartViewModel.getRangeController();
                }

                // Re-registering on each pass follows the view model if it now returns different
                // observables; a null argument drops the slot's previous registration.
                updateRegistration(0, viewModelChartItems);
                updateRegistration(1, viewModelRangeController);
                if ((dirtyFlags & 0x53L) != 0L) {
                    if (viewModelRangeController != null) {
                        viewModelRangeControllerTimeperiodGet = viewModelRangeController.getTimeperiod();
                    }
                }
                if ((dirtyFlags & 0x53L) != 0L) {
                    if (viewModelChartItems != null) {
                        viewModelChartItemsGet = viewModelChartItems.get();
                    }
                }
            }

            // The highlight controller feeds the left container and is re-read when it changes
            // (0x4), the view model is replaced, or everything is invalidated.
            if ((dirtyFlags & 0x54L) != 0L) {

                if (chartViewModel != null) {
                    viewModelHighlightController = chartViewModel.getHighlightController();
                }

                updateRegistration(2, viewModelHighlightController);
            }

            // The three listeners have no slot of their own, so they are taken only when the view
            // model is replaced or everything is invalidated.
            if ((dirtyFlags & 0x50L) != 0L) {

                if (chartViewModel != null) {
                    viewModelSelectionListener = chartViewModel.getChartSelectionListener();
                    viewModelTabSelectedListener = chartViewModel.getTabSelectedListener();
                    viewModelTouchListener = chartViewModel.getTouchListener();
                }
            }

            if ((dirtyFlags & 0x58L) != 0L) {
                ObservableBoolean viewModelStateBinding = null;

                if (chartViewModel != null) {
                    viewModelStateBinding = chartViewModel.getStateBinding();
                }

                updateRegistration(3, viewModelStateBinding);

                if (viewModelStateBinding != null) {
                    viewModelStateBindingGet = viewModelStateBinding.get();
                }
            }

            // Touch events are re-read on a new event (0x20), a new view model or a full
            // invalidation.
            if ((dirtyFlags & 0x70L) != 0L) {

                ObservableField<MotionEvent> viewModelTouchEvents = null;
                if (chartViewModel != null) {
                    viewModelTouchEvents = chartViewModel.getTouchEvents();
                }

                updateRegistration(5, viewModelTouchEvents);
                if (viewModelTouchEvents != null) {
                    touchEvent = viewModelTouchEvents.get();
                }
            }
        }

        if ((dirtyFlags & 0x54L) != 0L) {
            this.leftContainer.setViewModel(viewModelHighlightController);
        }

        // The right container uses 0x52, which leaves out the chart data bit 0x1, so a data change
        // alone does not rebind it.
        if ((dirtyFlags & 0x52L) != 0L) {
            this.rightContainer.setViewModel(viewModelRangeController);
        }

        // The first tab is made bold only on a full invalidation.
        if ((dirtyFlags & 0x40L) != 0L) {

            ViewBindingsKt.setBoldFirstTab(tabLayout, true);
        }

        if ((dirtyFlags & 0x50L) != 0L) {


            tabLayout.setOnTabSelectedListener(viewModelTabSelectedListener);
            chartView.setOnChartValueSelectedListener(viewModelSelectionListener);
            chartView.setOnTouchListener(viewModelTouchListener);

            summaryContainer.setViewModel(chartViewModel);

        }

        if ((dirtyFlags & 0x58L) != 0L) {

            // The chart receives the negated empty flag and the summary the flag itself, so they
            // switch together; with no view model the flag stays false.
            ViewBindingsKt.setVisibleOrInvisible(chartView, !viewModelStateBindingGet);
            ViewBindingsKt.setVisibleOrGone(summaryContainer, viewModelStateBindingGet);
        }

        if ((dirtyFlags & 0x70L) != 0L) {

            // Forwards the latest touch event, which is null when the view model or its touch
            // observable is absent.
            ChartExtensionsKt.handleChartTouch(chartView, touchEvent);
        }

        if ((dirtyFlags & 0x53L) != 0L) {

            // Data and time period are set together, so a change to either the data field or the
            // range controller re-sets the chart with both current values.
            ChartExtensionsKt.setChartData(chartView,
                    viewModelChartItemsGet,
                    viewModelRangeControllerTimeperiodGet);
        }
    }
}
