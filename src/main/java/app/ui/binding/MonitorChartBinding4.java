/*
 * Binds a MonitorCalendarViewModel to a swipeable combined chart and an overlay container. Five
 * observable fields and the view model itself are watched in slots 0 to 5. Their onChange
 * handlers, setViewModel and invalidateAll record bits in dirtyFlags, and executeBindings reads
 * the flagged values and pushes them to chartView and chartContainer. The loading indicator flag
 * gates both views: the chart is shown only while it is false, and the container only while it and
 * the progress field are both true. Chart listeners and the timeperiod are plain getters,
 * refreshed only on a new or notifying view model or a full rebind.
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

import app.binding.adapters.ChartExtensionsKt;
import app.binding.adapters.ViewBindingsKt;
import com.github.mikephil.charting.listener.OnChartValueSelectedListener;

import com.bradefen.BR;
import com.bradefen.ui.commonViews.BaseViewContainer;
import com.bradefen.ui.monitor.calendar.MonitorCalendarViewModel;
import com.bradefen.ui.monitor.chart.combinedChart.MonitorChartData;
import com.bradefen.ui.monitor.chart.combinedChart.MonitorSwipeableCombinedChartView;
import com.bradefen.utils.Timeperiod;

public class MonitorChartBinding4 extends MonitorChartBinding3 {

    private static final IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = null;
    private final BaseViewContainer chartContainer;
    private long dirtyFlags = -1L;

    
    public MonitorChartBinding4(
        final DataBindingComponent bindingComponent,
        final View root
    ) {
        // mapBindings finds three tagged views and uses no id map. Indexes 0 and 1 go to the
        // parent class as layout and chartView, and index 2 becomes the overlay container.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private MonitorChartBinding4(
        final DataBindingComponent bindingComponent,
        final View root,
        final Object[] bindings
    ) {
        // Six observable slots are reserved, numbered as in onFieldChange.
        super(bindingComponent, root, 6
            , (ConstraintLayout) bindings[0]
            , (MonitorSwipeableCombinedChartView) bindings[1]
        );
        this.chartContainer = (BaseViewContainer) bindings[2];
        this.chartContainer.setTag(null);
        // layout and chartView are inherited fields; their binding tags are cleared like the
        // container's.
        this.layout.setTag(null);
        this.chartView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }
    

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces pending bits with 0x40. Every mask in executeBindings contains 0x40, so
                // the next pass rereads every value and resets both chart listeners.
                dirtyFlags = 0x40L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(final int variableId, final Object variable)  {
        boolean variableSet = true;
        // Only BR.viewModel is accepted. Any other id leaves the binding untouched and returns
        // false.
        if (BR.viewModel == variableId) {
            setViewModel((com.bradefen.ui.monitor.calendar.MonitorCalendarViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(final com.bradefen.ui.monitor.calendar.MonitorCalendarViewModel ViewModel) {
        // Unlike its fields, the view model itself is observed in slot 3, so a BR._all
        // notification from it sets 0x8. Passing null drops the previous registration.
        updateRegistration(3, ViewModel);
        this.mViewModel = ViewModel;
        synchronized(this) {
            dirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(final int localFieldId, final Object object, final int fieldId) {
        // Slots 1 to 5 hold the minimum chart height, the loading indicator flag, the view model,
        // motion events and chart data. A true result makes the base class schedule a rebind.
        switch (localFieldId) {
            case 0 :
                return onChangeLoading((androidx.databinding.ObservableBoolean) object, fieldId);
            case 1 :
                return onChangeSelectedIndex((androidx.databinding.ObservableInt) object, fieldId);
            case 2 :
                return onChangeEnabled((androidx.databinding.ObservableBoolean) object, fieldId);
            case 3 :
                return onChangeViewModel((com.bradefen.ui.monitor.calendar.MonitorCalendarViewModel) object, fieldId);
            case 4 :
                return onChangeTouchEvent((androidx.databinding.ObservableField<android.view.MotionEvent>) object, fieldId);
            case 5 :
                return onChangeChartData((androidx.databinding.ObservableField<com.bradefen.ui.monitor.chart.combinedChart.MonitorChartData>) object, fieldId);
        }
        return false;
    }
    /**
     * Slot 0 is registered with viewModel.getProgressVisible(). Only BR._all marks 0x1; other
     * field ids are ignored.
     */
    private boolean onChangeLoading(androidx.databinding.ObservableBoolean ViewModelGetOverlayVisible, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 1 holds the minimum chart height; its bit 0x2 reaches only the 0x4a block.
     */
    private boolean onChangeSelectedIndex(androidx.databinding.ObservableInt ViewModelHighlightActive, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    dirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 2 holds the loading indicator flag; its bit 0x4 is in masks 0x4d and 0x4c, so it
     * updates both the container and the chart's visibility.
     */
    private boolean onChangeEnabled(androidx.databinding.ObservableBoolean ViewModelGetEnabledObservable, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    dirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x8 is in every mask except the derived 0x100, so a BR._all from the view model rereads
     * everything. Notifications for single properties are ignored.
     */
    private boolean onChangeViewModel(com.bradefen.ui.monitor.calendar.MonitorCalendarViewModel ViewModel, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    dirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 4 holds motion events; its bit 0x10 reaches only the 0x58 block, which forwards the
     * event to the chart.
     */
    private boolean onChangeTouchEvent(androidx.databinding.ObservableField<android.view.MotionEvent> ViewModelMotionEvents, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    dirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 5 holds chart data; its bit 0x20 reaches the 0x68 block, which also rereads the
     * timeperiod.
     */
    private boolean onChangeChartData(androidx.databinding.ObservableField<com.bradefen.ui.monitor.chart.combinedChart.MonitorChartData> ViewModelHighlightObservable, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    dirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copying and clearing under the lock lets changes that arrive during this pass set bits
        // for the next one.
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        // bits 0x1..0x20 mark a changed observable or view model, 0x40 a full rebind;
        // 0x80/0x100 are set below from the enabled state
        boolean visibleOnLoadedLoadingGone = false;
        boolean viewmodelGetEnabledObservable = false;
        View.OnTouchListener viewmodelTouchListener = null;
        MonitorChartData viewmodelHighlightObservableGet = null;
        Timeperiod viewmodelTimeperiod = null;
        MotionEvent viewmodelMotionEventsGet = null;
        int viewmodelHighlightActiveGet = 0;
        OnChartValueSelectedListener viewmodelChartListener = null;
        boolean viewmodelGetOverlayVisible = false;
        MonitorCalendarViewModel viewModel = this.mViewModel;
        ObservableInt viewModelHighlightActive = null;
        ObservableBoolean viewModelGetEnabledObservable = null;
        ObservableBoolean viewModelGetOverlayVisible = null;
        ObservableField<MonitorChartData> viewModelHighlightObservable = null;
        ObservableField<MotionEvent> viewModelMotionEvents = null;

        // Both listeners are plain getters, not observables, so replacing them in the view model
        // is seen only through bit 0x8 or 0x40.
        if ((dirtyFlags & 0x48L) != 0) {
                if (viewModel != null) {
                    // read viewModel.chartListener
                    viewmodelChartListener = viewModel.getChartListener();
                    // read viewModel.touchListener
                    viewmodelTouchListener = viewModel.getTouchListener();
                }
        }
        if ((dirtyFlags & 0x4aL) != 0) {
                if (viewModel != null) {
                    // read viewModel.getMinimumChartHeight()
                    viewModelHighlightActive = viewModel.getMinimumChartHeight();
                }
                updateRegistration(1, viewModelHighlightActive);
                if (viewModelHighlightActive != null) {
                    // read viewModel.getMinimumChartHeight().get()
                    viewmodelHighlightActiveGet = viewModelHighlightActive.get();
                }
        }
        // The timeperiod is a plain getter too, so a new timeperiod is applied only together with
        // chart data, on 0x20, 0x8 or 0x40.
        if ((dirtyFlags & 0x68L) != 0) {
                if (viewModel != null) {
                    // read viewModel.timeperiod
                    viewmodelTimeperiod = viewModel.getTimeperiod();
                    // read viewModel.getChartDataObservable()
                    viewModelHighlightObservable = viewModel.getChartDataObservable();
                }
                updateRegistration(5, viewModelHighlightObservable);
                if (viewModelHighlightObservable != null) {
                    // read viewModel.getChartDataObservable().get()
                    viewmodelHighlightObservableGet = viewModelHighlightObservable.get();
                }
        }
        // Example: only the progress field changed, giving flags 0x1. 0x4d matches and the loading
        // flag is reread. If it is true, 0x100 is added and the progress field is read below, say
        // true, so the container is shown. If it is false, 0x80 is added, the progress field is
        // skipped and the container is hidden. Chart visibility is untouched because 0x4c lacks
        // 0x1.
        if ((dirtyFlags & 0x4dL) != 0) {
                if (viewModel != null) {
                    // read viewModel.getShowLoadingIndicator()
                    viewModelGetEnabledObservable = viewModel.getShowLoadingIndicator();
                }
                updateRegistration(2, viewModelGetEnabledObservable);
                if (viewModelGetEnabledObservable != null) {
                    // read viewModel.getShowLoadingIndicator().get()
                    viewmodelGetEnabledObservable = viewModelGetEnabledObservable.get();
                }
            if((dirtyFlags & 0x4dL) != 0) {
                if(viewmodelGetEnabledObservable) {
                        dirtyFlags |= 0x100L;
                }
                else {
                        dirtyFlags |= 0x80L;
                }
            }
                // read !viewmodelGetEnabledObservable
                visibleOnLoadedLoadingGone = ((dirtyFlags & 0x4cL) != 0) ? !viewmodelGetEnabledObservable : false;
        }
        if ((dirtyFlags & 0x58L) != 0) {
                if (viewModel != null) {
                    // read viewModel.getMotionEvents()
                    viewModelMotionEvents = viewModel.getMotionEvents();
                }
                updateRegistration(4, viewModelMotionEvents);
                if (viewModelMotionEvents != null) {
                    // read viewModel.getMotionEvents().get()
                    viewmodelMotionEventsGet = viewModelMotionEvents.get();
                }
        }
        // Reached only when the loading flag was true in this pass, so the progress field is
        // registered and read only then.
        if ((dirtyFlags & 0x100L) != 0) {
                if (viewModel != null) {
                    // read viewModel.getProgressVisible()
                    viewModelGetOverlayVisible = viewModel.getProgressVisible();
                }
                updateRegistration(0, viewModelGetOverlayVisible);
                if (viewModelGetOverlayVisible != null) {
                    // read viewModel.getProgressVisible().get()
                    viewmodelGetOverlayVisible = viewModelGetOverlayVisible.get();
                }
        }
        // the overlay only shows while the chart is enabled
        if ((dirtyFlags & 0x4dL) == 0 || !viewmodelGetEnabledObservable) {
                viewmodelGetOverlayVisible = false;
        }
        if ((dirtyFlags & 0x4dL) != 0) {
            // With no view model the loading flag stays false, so the container is hidden.
            ViewBindingsKt.setVisibleOrGone(this.chartContainer, viewmodelGetOverlayVisible);
        }
        if ((dirtyFlags & 0x4cL) != 0) {
            // The chart is shown only when the loading flag is false.
            ViewBindingsKt.setVisibleOrInvisible(this.chartView, visibleOnLoadedLoadingGone);
        }
        if ((dirtyFlags & 0x4aL) != 0) {
            // Receives 0 when the view model or its height field is missing.
            ChartExtensionsKt.applyMinimumHeight(this.chartView, viewmodelHighlightActiveGet);
        }
        if ((dirtyFlags & 0x58L) != 0) {
            // Forwards the latest held motion event, or null when none is held.
            ChartExtensionsKt.handleChartTouch(this.chartView, viewmodelMotionEventsGet);
        }
        if ((dirtyFlags & 0x48L) != 0) {
            // With a null view model both setters receive null.
            this.chartView.setOnChartValueSelectedListener(viewmodelChartListener);
            this.chartView.setOnTouchListener(viewmodelTouchListener);
        }
        if ((dirtyFlags & 0x68L) != 0) {
            // Chart data and timeperiod are applied together in one call.
            ChartExtensionsKt.setSwipeableChartData(this.chartView, viewmodelHighlightObservableGet, viewmodelTimeperiod);
        }
    }
}
