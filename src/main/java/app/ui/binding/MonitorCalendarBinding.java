/*
 * Binds a MonitorCalendarViewModel to a calendar screen made of a title, date containers, an event
 * list, a scroll view, an empty state and a swipe-to-refresh layout. The view model's observables
 * are registered under local ids 0 to 10. A change on any of them, or a new model from
 * setViewModel, sets that id's bit in dirtyFlags and requests a rebind. executeBindings snapshots
 * the bits, rereads only the affected observables, derives visibility booleans from them and
 * pushes these to the views. Swipe refresh and the close button lead back into the view model
 * through onRefresh and onClick.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;
import androidx.databinding.ObservableInt;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.google.android.material.card.MaterialCardView;
import com.bradefen.BR;
import com.bradefen.R;
import com.bradefen.ui.commonViews.BaseItemViewContainer;
import com.bradefen.ui.commonViews.BaseViewContainer;
import com.bradefen.ui.monitor.calendar.MonitorCalendarViewModel;

import androidx.databinding.adapters.TextViewBindingAdapter;
import app.binding.adapters.ViewBindingsKt;
import callback.ClickHandler;
import callback.RefreshHandler;
import monitor.cards.MonitorCardsViewModel;
import app.monitor.chart2.MonitorChartViewModel;

public class MonitorCalendarBinding
        extends MonitorCalendarBindingBase
        implements
            RefreshHandler.RefreshListener,
            ClickHandler.ClickListener {

    //region FIELDS
    @Nullable
    private static final IncludedLayouts includes = null;

    /**
     * Maps five view ids to slots 12 to 16 of the bindings array, where mapBindings places those
     * views; the private constructor casts them and hands them to the base class.
     */
    @Nullable
    private static final SparseIntArray viewIdMap = new SparseIntArray();

    /**
     * Bit 1<<id marks local id 0 to 10 dirty (0x200 is the view model itself, 0x400 the refresh
     * indicator), and 0x800 marks a full invalidate. Bits 0x1000 to 0x8000 are set only on the
     * local copy inside executeBindings. The initial -1 sets every bit until the constructor's
     * invalidateAll replaces it.
     */
    private long dirtyFlags = -1L;

    @NonNull
    private final BaseViewContainer startDateView;

    @NonNull
    private final BaseViewContainer endDateView;

    @NonNull
    private final ImageView closeButton;

    @NonNull
    private final NestedScrollView scrollView;

    @NonNull
    private final ConstraintLayout emptyStateLayout;

    @NonNull
    private final BaseViewContainer eventListView;

    /**
     * Created once in the constructor and attached only on a full invalidate, since neither
     * listener is ever replaced.
     */
    @NonNull
    private final SwipeRefreshLayout.OnRefreshListener refreshListener;
    
    @NonNull
    private final View.OnClickListener clickListener;
    //endregion

    //region STATIC CONSTANTS
    static {
        viewIdMap.put(R.id.endDateBarrier, 12);
        viewIdMap.put(R.id.calendarHeader, 13);
        viewIdMap.put(R.id.iconRightLayout, 14);
        viewIdMap.put(R.id.iconRightImageView, 15);
        viewIdMap.put(R.id.emptySpace, 16);
    }
    //endregion

    //region CONSTRUCTOR
    public MonitorCalendarBinding(
            @NonNull final DataBindingComponent bindingComponent,
            @NonNull final View view) {

        // mapBindings fills 17 slots, 0 to 16. The private constructor casts slots by index, and
        // slots 12 to 16 are the ones placed through viewIdMap.
        this(
                bindingComponent,
                view,
                mapBindings(
                        bindingComponent,
                        view,
                        17,
                        includes,
                        viewIdMap));
    }
    //endregion

    private MonitorCalendarBinding(
            final DataBindingComponent bindingComponent,
            final View view,
            final Object[] bindings) {

        // 11 is the count of local observable ids, 0 to 10, that onFieldChange dispatches on; the
        // other arguments are the views the base class keeps.
        super(
                bindingComponent,
                view,
                11,
                (View) bindings[3],
                (MaterialCardView) bindings[13],
                (BaseItemViewContainer) bindings[9],
                (BaseViewContainer) bindings[7],
                (ConstraintLayout) bindings[12],
                (BaseItemViewContainer) bindings[6],
                (SwipeRefreshLayout) bindings[0],
                (ImageView) bindings[15],
                (ConstraintLayout) bindings[14],
                (TextView) bindings[1],
                (View) bindings[16]);

        // Each mapped view has its tag cleared once this binding holds it in a field.
        this.emptyView.setTag(null);
        this.startDateView = (BaseViewContainer) bindings[10];
        this.startDateView.setTag(null);
        this.endDateView = (BaseViewContainer) bindings[11];
        this.endDateView.setTag(null);
        this.closeButton = (ImageView) bindings[2];
        this.closeButton.setTag(null);
        this.scrollView = (NestedScrollView) bindings[4];
        this.scrollView.setTag(null);
        this.emptyStateLayout = (ConstraintLayout) bindings[5];
        this.emptyStateLayout.setTag(null);
        this.eventListView = (BaseViewContainer) bindings[8];
        this.eventListView.setTag(null);
        this.container.setTag(null);
        this.headerContainer.setTag(null);
        this.itemContainer.setTag(null);
        this.refreshLayout.setTag(null);
        this.titleView.setTag(null);
        setRootTag(view);

        /*
         * Instantiate listeners
         */
        this.refreshListener = new RefreshHandler(this, 1);
        // onRefresh and onClick below ignore the ids 1 and 2 handed to these handlers, so each
        // handler leads to exactly one view-model action.
        this.clickListener = new ClickHandler(this, 2);
        // Setting 0x800 makes the first executeBindings run every block, including the one that
        // attaches the two listeners.
        invalidateAll();
    }

    //region Message handlers
    @Override
    public final void onRefresh(final int sourceId) {
        // setViewModel accepts null, so a refresh that arrives with no model does nothing.
        if(this.model != null)
            this.model.reloadChart(true);
    }

    @Override
    public final void onClick(
            final int viewId,
            final View view) {

        // clickListener is set only on closeButton, so viewId and view go unused and every click
        // emits the close event.
        if(this.model != null)
            this.model.emitCloseEvent();
    }
    //endregion

    //region Field handlers
    private boolean onSelectedDateChanged(
            final ObservableBoolean observableBoolean,
            final int fieldId) {

        // Only BR._all, the whole-object change, marks the field dirty. Other property ids
        // return false and cause no rebind; the same holds for every handler below.
        if(fieldId == BR._all) {
            synchronized (this) {
                this.dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    private boolean onItemsChanged(
            final MonitorCardsViewModel viewModel,
            final int fieldId) {

        if(fieldId == BR._all) {
            synchronized (this) {
                this.dirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    private boolean onCountChanged(
            final ObservableInt observableInt,
            final int fieldId) {

        if(fieldId == BR._all) {
            synchronized (this) {
                this.dirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    private boolean onStateChanged(
            final MonitorChartViewModel viewModel,
            final int fieldId) {

        if(fieldId == BR._all) {
            synchronized (this) {
                this.dirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    private boolean onLabelChanged(
            final ObservableField<String> observableField,
            final int fieldId) {

        if(fieldId == BR._all) {
            synchronized (this) {
                this.dirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }

    private boolean onVisibilityChanged(
            final ObservableBoolean observableBoolean,
            final int fieldId) {

        if(fieldId == BR._all) {
            synchronized (this) {
                this.dirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }

    private boolean onLoadingChanged(
            final ObservableBoolean observableBoolean,
            final int fieldId) {

        if(fieldId == BR._all) {
            synchronized (this) {
                this.dirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }

    /**
     * This observable is registered as local id 10 (getShowRefreshIndicator), which is why it sets
     * 0x400 rather than the bit after 0x100.
     */
    private boolean onFilterChanged(
            final ObservableBoolean observableBoolean,
            final int fieldId) {

        if(fieldId == BR._all) {
            synchronized (this) {
                this.dirtyFlags |= 0x400L;
            }
            return true;
        }
        return false;
    }

    private boolean onEnabledChanged(
            final ObservableBoolean observableBoolean,
            final int fieldId) {

        if(fieldId == BR._all) {
            synchronized (this) {
                this.dirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }

    private boolean onHasEventsChanged(
            final ObservableBoolean observableBoolean,
            final int fieldId) {

        if(fieldId == BR._all) {
            synchronized (this) {
                this.dirtyFlags |= 0x100L;
            }
            return true;
        }
        return false;
    }

    /**
     * Fires when the calendar view model itself, registered as id 9, reports a whole-object
     * change; 0x200 then reruns every block whose mask holds 0xa00.
     */
    private boolean onViewModelChanged(
            final MonitorCalendarViewModel calendarViewModel,
            final int fieldId) {

        if(fieldId == BR._all) {
            synchronized (this) {
                this.dirtyFlags |= 0x200L;
            }
            return true;
        }
        return false;
    }
    //endregion

    //region Implemented callbacks
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            return this.dirtyFlags != 0;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            this.dirtyFlags = 0x800L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(
            final int localFieldId,
            final Object object,
            final int fieldId) {

        // localFieldId is the slot passed to updateRegistration in executeBindings or
        // setViewModel; an id above 10 returns false and triggers no rebind.
        switch (localFieldId) {
            default:
                return false;
            case 0: {
                return onSelectedDateChanged((ObservableBoolean) object, fieldId);
            }
            case 1: {
                return onItemsChanged((MonitorCardsViewModel) object, fieldId);
            }
            case 2: {
                return onCountChanged((ObservableInt) object, fieldId);
            }
            case 3: {
                return onStateChanged((MonitorChartViewModel) object, fieldId);
            }
            case 4: {
                return onLabelChanged((ObservableField<String>) object, fieldId);
            }
            case 5: {
                return onVisibilityChanged((ObservableBoolean) object, fieldId);
            }
            case 6: {
                return onLoadingChanged((ObservableBoolean) object, fieldId);
            }
            case 7: {
                return onEnabledChanged((ObservableBoolean) object, fieldId);
            }
            case 8: {
                return onHasEventsChanged((ObservableBoolean) object, fieldId);
            }
            case 9: {
                return onViewModelChanged((MonitorCalendarViewModel) object, fieldId);
            }
            case 10: {
                return onFilterChanged((ObservableBoolean) object, fieldId);
            }
        }
    }

    @Override
    public boolean setVariable(
            final int variableId,
            @Nullable final Object variable) {

        boolean variableSet;
        // BR.viewModel is the view model's variable id. Any other id returns false, so the caller knows it
        // was not taken.
        if (BR.viewModel == variableId) {
            setViewModel((MonitorCalendarViewModel) variable);
            variableSet = true;
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    protected void executeBindings() {
        long workingDirtyFlags;
        // Taking the flags and zeroing them together keeps changes that land mid-bind for the next
        // pass. workingDirtyFlags is not final because derived bits are added to it below.
        synchronized(this) {
            workingDirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }

        //region Bind Fields
        MonitorCalendarViewModel viewModel = this.model;
        MonitorCardsViewModel timeLineViewModel = null;
        MonitorChartViewModel chartViewModel = null;
        NestedScrollView.OnScrollChangeListener scrollListener = null;
        ObservableBoolean loadingObservable = null;
        String periodLabel = null;
        boolean showRefreshButton = false;
        boolean hasValidAdapter = false;
        boolean showEmptyState = false;
        boolean isEmpty = false;
        boolean endDateVisible = false;
        boolean showScrollView = false;
        boolean filtered = false;
        boolean hasCount = false;
        boolean enabled = false;
        boolean loading = false;
        boolean hasEvents = false;

        // 0xfff covers every local id plus the full invalidate. Each inner test adds 0xa00 (new
        // view model or full invalidate) to the bit of the observable it rereads; for example
        // 0xa01 covers id 0.
        if ((workingDirtyFlags & 0xfff) != 0) {
            if ((workingDirtyFlags & 0xa01) != 0) {
                final ObservableBoolean observableBoolean =
                        viewModel != null ? viewModel.getNoDataVisible() : null;

                // Points slot 0 at the current observable, or clears it when the view model is
                // null, so the next change on it reaches onSelectedDateChanged.
                updateRegistration(0, observableBoolean);
                if(observableBoolean != null)
                    isEmpty = observableBoolean.get();
            }

            if ((workingDirtyFlags & 0xa02) != 0) {
                timeLineViewModel = viewModel != null ? viewModel.getTimelineViewModel() : null;
                updateRegistration(1, timeLineViewModel);
            }

            if ((workingDirtyFlags & 0xa08) != 0) {
                chartViewModel = viewModel != null ? viewModel.getChartInteractionViewModel() : null;
                updateRegistration(3, chartViewModel);
            }

            if ((workingDirtyFlags & 0xa10) != 0) {
                final ObservableField<String> labelObservable =
                        viewModel != null ? viewModel.getPeriodText() : null;

                updateRegistration(4, labelObservable);
                if(labelObservable != null)
                    periodLabel = labelObservable.get();
            }

            // The scroll listener comes from a plain getter with no observable, so only a new view
            // model or a full invalidate rereads it.
            if ((workingDirtyFlags & 0xa00) != 0) {
                if(viewModel != null)
                    scrollListener = viewModel.getScrollListener();
            }

            if ((workingDirtyFlags & 0xa20) != 0) {
                final ObservableBoolean observableBoolean =
                        viewModel != null ? viewModel.getShowNoData() : null;

                updateRegistration(5, observableBoolean);
                if(observableBoolean != null)
                    endDateVisible = observableBoolean.get();

                // With getShowNoData true, endDateView receives true and scrollView receives
                // false; the two always get opposite values.
                showScrollView = !endDateVisible;
            }

            if ((workingDirtyFlags & 0xa40) != 0) {
                loadingObservable = viewModel != null ? viewModel.getChartVisible() : null;
                updateRegistration(6, loadingObservable);

                if(loadingObservable != null)
                    loading = loadingObservable.get();
            }

            // 0xac0 holds 0x40 because eventListView also depends on chartVisible. An enabled
            // value of true adds 0x2000, which rereads chartVisible below, and false adds 0x1000.
            if ((workingDirtyFlags & 0xac0) != 0) {
                final ObservableBoolean observableBoolean =
                        viewModel != null ? viewModel.getPickerVisible() : null;

                updateRegistration(7, observableBoolean);
                if(observableBoolean != null)
                    enabled = observableBoolean.get();

                if ((workingDirtyFlags & 0xac0) != 0) {
                    if (enabled)
                        workingDirtyFlags |= 0x2000L;
                    else
                        workingDirtyFlags |= 0x1000L;
                }
            }

            // 0xb04 holds 0x4 because startDateView also depends on the loading progress. filtered
            // adds 0x8000 when true or 0x4000 when false, and only 0x4000 leads to reading the
            // progress below.
            if ((workingDirtyFlags & 0xb04) != 0) {
                ObservableBoolean observableBoolean = viewModel != null
                        ? viewModel.getShowLoadingIndicator() : null;

                updateRegistration(8, observableBoolean);
                if(observableBoolean != null)
                    filtered = observableBoolean.get();

                if ((workingDirtyFlags & 0xb04) != 0) {
                    if (filtered)
                        workingDirtyFlags |= 0x8000L;
                    else
                        workingDirtyFlags |= 0x4000L;
                }

                // 0xb00 leaves out 0x4, so a change to the progress alone rereads filtered but
                // leaves showEmptyState false and emptyStateLayout untouched.
                if((workingDirtyFlags & 0xb00) != 0)
                    showEmptyState = !filtered;
            }

            // 0xe00 is 0x800|0x400|0x200: a full invalidate, a change to the refresh indicator, or
            // a new view model.
            if ((workingDirtyFlags & 0xe00) != 0) {
                ObservableBoolean observableBoolean = viewModel != null
                        ? viewModel.getShowRefreshIndicator() : null;

                updateRegistration(10, observableBoolean);
                if(observableBoolean != null)
                    showRefreshButton = observableBoolean.get();
            }
        }

        // Reached only when filtered is false. hasCount is then whether the progress is non-zero;
        // for example 0 gives false and 35 gives true.
        if((workingDirtyFlags & 0x4000) != 0) {
            ObservableInt observableInt = viewModel != null
                    ? viewModel.getLoadingProgress() : null;

            updateRegistration(2, observableInt);
            if(observableInt != null)
                hasCount = observableInt.get() != 0;
        }

        // Reached only when enabled is true. hasEvents becomes the inverse of chartVisible, and
        // the value is read again here in case the 0xa40 block did not run.
        if ((workingDirtyFlags & 0x2000) != 0) {
            if(viewModel != null)
                loadingObservable = viewModel.getChartVisible();
            updateRegistration(6, loadingObservable);
            if(loadingObservable != null)
                loading = loadingObservable.get();

            hasEvents = !loading;
        }

        // hasEvents stays true only when the 0xac0 block ran and enabled is true, so eventListView
        // gets true only when the picker is visible and the chart is not.
        if ((workingDirtyFlags & 0xac0L) == 0 || !enabled)
            hasEvents = false;

        // hasValidAdapter is filtered OR non-zero progress. For example, filtered false with
        // progress 0 gives false, and filtered true gives true without the progress being read.
        if ((workingDirtyFlags & 0xb04L) != 0)
            hasValidAdapter = filtered || hasCount;
        //endregion

        //region Bind Filter
        if ((workingDirtyFlags & 0xa01L) != 0) {
            // isEmpty, read from getNoDataVisible, goes to setVisibleOrGone for emptyView; it
            // stays false when the view model or the observable is null.
            ViewBindingsKt.setVisibleOrGone(
                    this.emptyView,
                    isEmpty);
        }

        if ((workingDirtyFlags & 0xb04L) != 0) {
            ViewBindingsKt.setVisibleOrGone(
                    this.startDateView,
                    hasValidAdapter);
        }
        //endregion

        //region Bind views
        if((workingDirtyFlags & 0xa00L) != 0) {
            // The date containers, the event list and the header all get the same calendar view
            // model, but only when the model changes or on a full invalidate.
            this.startDateView.setViewModel(viewModel);
            this.endDateView.setViewModel(viewModel);
            this.scrollView.setOnScrollChangeListener(scrollListener);
            this.eventListView.setViewModel(viewModel);
            this.headerContainer.setViewModel(viewModel);
        }

        if ((workingDirtyFlags & 0xa20L) != 0) {
            ViewBindingsKt.setVisibilityToggle(
                    this.endDateView,
                    endDateVisible);

            ViewBindingsKt.setVisibleOrInvisible(
                    this.scrollView,
                    showScrollView);
        }

        // Only a full invalidate attaches the listeners; they are final, so later passes have
        // nothing new to set.
        if ((workingDirtyFlags & 0x800L) != 0) {
            this.closeButton.setOnClickListener(this.clickListener);
            this.refreshLayout.setOnRefreshListener(this.refreshListener);
        }

        if ((workingDirtyFlags & 0xb00L) != 0) {
            ViewBindingsKt.setVisibleOrInvisible(
                    this.emptyStateLayout,
                    showEmptyState);
        }

        // eventListView takes hasEvents, which the guard above has already forced to false unless
        // the picker is visible.
        if ((workingDirtyFlags & 0xac0L) != 0) {
            ViewBindingsKt.setVisibleOrGone(
                    this.eventListView,
                    hasEvents);
        }

        // Both containers follow chartVisible, one through setVisibleOrGone and the other through
        // setVisibleOrInvisible.
        if ((workingDirtyFlags & 0xa40L) != 0) {
            ViewBindingsKt.setVisibleOrGone(
                    this.container,
                    loading);

            ViewBindingsKt.setVisibleOrInvisible(
                    this.itemContainer,
                    loading);
        }
        //endregion

        //region Bind data
        if ((workingDirtyFlags & 0xa02L) != 0)
            this.container.setViewModel(timeLineViewModel);

        if ((workingDirtyFlags & 0xa08L) != 0)
            this.itemContainer.setViewModel(chartViewModel);

        // setRefreshing follows getShowRefreshIndicator and is false when the view model or the
        // observable is null.
        if ((workingDirtyFlags & 0xe00L) != 0)
            this.refreshLayout.setRefreshing(showRefreshButton);

        // A null view model or a null label sets the title text to null.
        if ((workingDirtyFlags & 0xa10L) != 0)
            TextViewBindingAdapter.setText(this.titleView, periodLabel);

        //endregion
    }
    //endregion

    //region Getters / Setters
    public void setViewModel(
            @Nullable final MonitorCalendarViewModel calendarViewModel) {

        //Rebind the view on update
        updateRegistration(9, calendarViewModel);

        this.model = calendarViewModel;
        // Every inner mask holds 0x200, so a new view model rereads all of its observables on the
        // next pass.
        synchronized(this) {
            this.dirtyFlags |= 0x200L;
        }
        notifyPropertyChanged(BR.viewModel);
        requestRebind();
    }
    //endregion
}
