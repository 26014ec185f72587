/*
 * Binds a cloud screen's view model to a swipe-to-refresh layout and five child containers. One
 * long of dirty bits is raised by setViewModel and the observable callbacks and consumed by
 * executeBindings. Bits 0x1 to 0x40 stand for the seven observables tracked as local fields 0 to
 * 6, 0x80 for the view model variable and 0x100 for a full invalidation. 0x200 and 0x400 record
 * which branch of the loading-or-count expression was taken in the current pass. executeBindings
 * snapshots and clears the bits under the lock, reads only the sources whose mask is hit,
 * re-registers the observables it read, and then pushes the values to the views. A pull on the
 * swipe layout comes back through onRefresh, which asks the view model to reload.
 */
package app.ui.binding;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import com.bradefen.BR;

/**
 * Implements the refresh callback so the RefreshHandler built in the constructor can forward swipe
 * pulls to onRefresh with its source id.
 */
public class CloudBinding extends CloudFragmentBinding implements callback.RefreshHandler.RefreshListener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = null;
    // views
    @NonNull
    private final androidx.swiperefreshlayout.widget.SwipeRefreshLayout swipeRefresh;
    @NonNull
    private final com.bradefen.ui.commonViews.BaseViewContainer firstContainer2;
    @NonNull
    private final com.bradefen.ui.commonViews.BaseViewContainer secondContainer2;
    @NonNull
    private final androidx.swiperefreshlayout.widget.SwipeRefreshLayout.OnRefreshListener refreshListener;
    /**
     * Starts as -1, every bit set, but the constructor's call to invalidateAll replaces it with
     * 0x100 before any binding pass runs; later reads and writes happen inside synchronized(this).
     */
    private long dirtyFlags = -1;

    public CloudBinding(@NonNull androidx.databinding.DataBindingComponent bindingComponent, @NonNull android.view.View root) {
        // mapBindings finds the 6 tagged views under root and returns them in an array; the
        // private constructor unpacks it by slot.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }

    private CloudBinding(androidx.databinding.DataBindingComponent bindingComponent, android.view.View root, Object[] bindings) {
        // 7 is the number of local observable fields tracked here, matching ids 0 to 6 in
        // onFieldChange. Slots 1 to 3 go to the superclass, slot 0 is the swipe layout, and slots
        // 4 and 5 are the two BaseViewContainers held by this class.
        super(bindingComponent, root, 7
                , (com.bradefen.ui.commonViews.BaseItemViewContainer) bindings[2]
                , (com.bradefen.ui.commonViews.BaseItemViewContainer) bindings[3]
                , (com.bradefen.ui.commonViews.BaseItemViewContainer) bindings[1]
        );
        // The tags served only to locate these views, so each is cleared once the reference is
        // held.
        this.legendContainer.setTag(null);
        this.chartContainer.setTag(null);
        this.measurementContainer.setTag(null);
        this.swipeRefresh = (androidx.swiperefreshlayout.widget.SwipeRefreshLayout) bindings[0];
        this.swipeRefresh.setTag(null);
        this.firstContainer2 = (com.bradefen.ui.commonViews.BaseViewContainer) bindings[4];
        this.firstContainer2.setTag(null);
        this.secondContainer2 = (com.bradefen.ui.commonViews.BaseViewContainer) bindings[5];
        this.secondContainer2.setTag(null);
        setRootTag(root);
        // listeners
        refreshListener = new callback.RefreshHandler(this, 1);
        // Marks everything dirty so the first executeBindings pass fills every view and attaches
        // the refresh listener.
        invalidateAll();
    }
    @Override
    public void invalidateAll() {
        // Assignment, not OR: pending bits are replaced by 0x100, and every mask tested before the
        // derived 0x200/0x400 bits contains 0x100, so all sources are read again.
        synchronized (this) {
                    dirtyFlags = 0x100L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only the viewModel id is accepted; any other id returns false and leaves the binding
        // untouched.
        if (BR.viewModel == variableId) {
            setViewModel((com.bradefen.ui.cloud.CloudViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Sets 0x80, which is part of every per-source mask, so the next pass re-reads each observable
     * from the new model and rebinds both plain containers. The model itself is never passed to
     * updateRegistration; only the observables read from it report changes.
     */
    public void setViewModel(@Nullable com.bradefen.ui.cloud.CloudViewModel viewModel) {
        this.viewModel = viewModel;
        synchronized(this) {
            dirtyFlags |= 0x80L;
        }
        // Lets anything observing this binding's viewModel property see the new value before the
        // rebind is scheduled.
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field ids match the slots passed to updateRegistration in executeBindings: 0 the
        // observable from getErrorFlag, 1 getMeasurementState, 2 getChartState, 3
        // getLoadingProgress, 4 getLoading, 5 getLoadingFlag, 6 getLegendState. Returning true
        // asks the base class for a rebind.
        switch (localFieldId) {
            case 0 :
                return onChangeRefreshing((androidx.databinding.ObservableBoolean) object, fieldId);
            case 1 :
                return onChangeChartDataSource((measurement.CloudMeasurementsItem) object, fieldId);
            case 2 :
                return onChangeChartViewModel((com.bradefen.ui.cloud.items.chart.CloudChartItemViewModel) object, fieldId);
            case 3 :
                return onChangeCount((androidx.databinding.ObservableInt) object, fieldId);
            case 4 :
                return onChangeFirstBusy((androidx.databinding.ObservableBoolean) object, fieldId);
            case 5 :
                return onChangeSecondBusy((androidx.databinding.ObservableBoolean) object, fieldId);
            case 6 :
                return onChangeStateModel((measurement.MeasurementViewModel) object, fieldId);
        }
        return false;
    }
    /**
     * Each onChange handler sets only its own bit, and only for BR._all; a notification naming a
     * single property returns false and schedules nothing.
     */
    private boolean onChangeRefreshing(androidx.databinding.ObservableBoolean Refreshing, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeChartDataSource(measurement.CloudMeasurementsItem chartDataSource, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    dirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeChartViewModel(com.bradefen.ui.cloud.items.chart.CloudChartItemViewModel chartViewModel, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    dirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeCount(androidx.databinding.ObservableInt Count, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    dirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeFirstBusy(androidx.databinding.ObservableBoolean FirstBusy, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    dirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeSecondBusy(androidx.databinding.ObservableBoolean SecondBusy, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    dirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeStateModel(measurement.MeasurementViewModel stateModel, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    dirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // Copying and then zeroing under the lock means any change arriving during this pass sets
        // fresh bits for the next pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        measurement.CloudMeasurementsItem viewModelStateModel = null;
        boolean viewModelRefreshingGet = false;
        boolean viewModelLoadingGet = false;
        boolean viewModelLoadingGetViewModelCountGetInt0 = false;
        boolean viewModelCountGetInt0 = false;
        com.bradefen.ui.cloud.CloudViewModel viewModel = this.viewModel;
        androidx.databinding.ObservableBoolean viewModelRefreshing = null;
        com.bradefen.ui.cloud.items.chart.CloudChartItemViewModel viewModelChartViewModel = null;
        androidx.databinding.ObservableInt viewModelCount = null;
        androidx.databinding.ObservableBoolean viewModelLoading = null;
        androidx.databinding.ObservableBoolean viewModelLoadingFlag = null;
        boolean viewModelLoadingFlagGet = false;
        measurement.MeasurementViewModel viewModelLayoutResInt2 = null;

        if ((dirtyFlags & 0x1ffL) != 0) {


                // 0x181 is the refreshing bit plus the model and full-invalidation bits. Slot 0 is
                // re-registered even with null, which moves the subscription away from a replaced
                // model's observable.
                if ((dirtyFlags & 0x181L) != 0) {

                        if (viewModel != null) {
                            // read viewModel.refreshing
                            viewModelRefreshing = viewModel.getErrorFlag();
                        }
                        updateRegistration(0, viewModelRefreshing);


                        if (viewModelRefreshing != null) {
                            // read viewModel.refreshing.get()
                            viewModelRefreshingGet = viewModelRefreshing.get();
                        }
                }
                // The measurement state is registered but not unwrapped; the object itself goes
                // straight to measurementContainer.
                if ((dirtyFlags & 0x182L) != 0) {

                        if (viewModel != null) {
                            // read viewModel.measurementState
                            viewModelStateModel = viewModel.getMeasurementState();
                        }
                        updateRegistration(1, viewModelStateModel);
                }
                if ((dirtyFlags & 0x184L) != 0) {

                        if (viewModel != null) {
                            // read viewModel.chartState
                            viewModelChartViewModel = viewModel.getChartState();
                        }
                        updateRegistration(2, viewModelChartViewModel);
                }
                // 0x198 also contains the count bit 0x8, so a count change re-reads loading and
                // recomputes the container's visibility.
                if ((dirtyFlags & 0x198L) != 0) {

                        if (viewModel != null) {
                            // read viewModel.loading
                            viewModelLoading = viewModel.getLoading();
                        }
                        updateRegistration(4, viewModelLoading);


                        if (viewModelLoading != null) {
                            // read viewModel.loading.get()
                            viewModelLoadingGet = viewModelLoading.get();
                        }
                // viewModel.count is only read while viewModel.loading is false
                if((dirtyFlags & 0x198L) != 0) {
                    // Records in the local copy which branch the conditional needs. When loading
                    // is true, 0x400 is set and count is never read. Otherwise 0x200 is set, which
                    // makes the next block read count. Example: loading false and count 3 gives
                    // 0x200, count read, result true.
                    if(viewModelLoadingGet) {
                            dirtyFlags |= 0x400L;
                    }
                    else {
                            dirtyFlags |= 0x200L;
                    }
                }
                }
                // 0x1a0 covers the loadingFlag observable; with a null model or observable the
                // spinner value stays false.
                if ((dirtyFlags & 0x1a0L) != 0) {

                        if (viewModel != null) {
                            // read viewModel.loadingFlag
                            viewModelLoadingFlag = viewModel.getLoadingFlag();
                        }
                        updateRegistration(5, viewModelLoadingFlag);


                        if (viewModelLoadingFlag != null) {
                            // read viewModel.loadingFlag.get()
                            viewModelLoadingFlagGet = viewModelLoadingFlag.get();
                        }
                }
                // 0x1c0 covers the legend state, which is registered on slot 6 and handed
                // unchanged to legendContainer.
                if ((dirtyFlags & 0x1c0L) != 0) {

                        if (viewModel != null) {
                            // read viewModel.legendState
                            viewModelLayoutResInt2 = viewModel.getLegendState();
                        }
                        updateRegistration(6, viewModelLayoutResInt2);
                }
        }
        // Slot 3 is registered only on this path. A null ObservableInt is treated as zero, so the
        // result is false.
        if ((dirtyFlags & 0x200L) != 0) {

                        if (viewModel != null) {
                            // read viewModel.count
                            viewModelCount = viewModel.getLoadingProgress();
                        }
                    updateRegistration(3, viewModelCount);


                        // read viewModel.count.get() != 0
                        viewModelCountGetInt0 = viewModelCount != null && viewModelCount.get() != 0;
        }
        // Example: loading true gives true without consulting count; loading false with count 0
        // gives false, and firstContainer2 is then hidden.
        if ((dirtyFlags & 0x198L) != 0) {

                    // read viewModel.loading.get() ? true : viewModel.count.get() != 0
                    viewModelLoadingGetViewModelCountGetInt0 = ((viewModelLoadingGet) ? (true) : (viewModelCountGetInt0));
        }
        if ((dirtyFlags & 0x1c0L) != 0) {

                    legendContainer.setViewModel(viewModelLayoutResInt2);
        }
        if ((dirtyFlags & 0x184L) != 0) {

                    chartContainer.setViewModel(viewModelChartViewModel);
        }
        if ((dirtyFlags & 0x182L) != 0) {

                    measurementContainer.setViewModel(viewModelStateModel);
        }
        // The refresh listener never changes, so it is attached only on full invalidation.
        if ((dirtyFlags & 0x100L) != 0) {

                    swipeRefresh.setOnRefreshListener(refreshListener);
        }
        if ((dirtyFlags & 0x1a0L) != 0) {

                    swipeRefresh.setRefreshing(viewModelLoadingFlagGet);
        }
        // Both plain containers receive the whole view model, and only when the model was replaced
        // or everything was invalidated.
        if ((dirtyFlags & 0x180L) != 0) {

                    this.firstContainer2.setViewModel(viewModel);
                    this.secondContainer2.setViewModel(viewModel);
        }
        if ((dirtyFlags & 0x198L) != 0) {

                    app.binding.adapters.ViewBindingsKt.setVisibleOrGone(this.firstContainer2, viewModelLoadingGetViewModelCountGetInt0);
        }
        if ((dirtyFlags & 0x181L) != 0) {

                    // secondContainer2 follows the boolean read from getErrorFlag; it is false
                    // when the model or the observable is null.
                    app.binding.adapters.ViewBindingsKt.setVisibilityToggle(this.secondContainer2, viewModelRefreshingGet);
        }
    }
    // callback impls
    @Override
    public final void onRefresh(int sourceId ) {
        // localize variables for thread safety
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;
        // viewModel
        com.bradefen.ui.cloud.CloudViewModel viewModel = this.viewModel;


        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {


            // With no model set, a pull does nothing.
            viewModel.reload();
        }
    }
}
