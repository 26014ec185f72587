/*
 * Binds a dynamic-tariffs model to a swipe-refresh layout and three containers, re-reading only
 * the observables whose dirty bits are set. Setting the model, or a change in one of its
 * observables, sets bits in mDirtyFlags and requests a rebind. executeBindings later copies and
 * clears those bits, re-registers listeners on the observables it reads and pushes the values to
 * the views. A pull-to-refresh gesture comes back through onRefresh, which asks the model to
 * reload its settings. Bits 0x1–0x10 are local slots 0–4, 0x20 is a new model and 0x40 a full
 * invalidation; 0x80 and 0x100 record whether loading was false or true during a pass.
 */
package app.ui.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import com.bradefen.BR;

public class DynamicTariffsFragmentBinding extends DynamicTariffsBinding implements callback.RefreshHandler.RefreshListener {

    /**
     * Both statics stay null, so mapBindings finds views only by their binding tags, with no
     * included layouts and no views looked up by id alone.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final androidx.swiperefreshlayout.widget.SwipeRefreshLayout swipeRefreshLayout;
    @NonNull
    private final com.bradefen.ui.commonViews.BaseViewContainer chartContainer;
    @NonNull
    private final com.bradefen.ui.commonViews.BaseItemViewContainer tariffsContainer;
    @NonNull
    private final com.bradefen.ui.commonViews.BaseViewContainer summaryContainer;
    // listeners
    private final androidx.swiperefreshlayout.widget.SwipeRefreshLayout.OnRefreshListener refreshCallback;

    public DynamicTariffsFragmentBinding(@NonNull androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Collects the four tagged views into an array at indices 0–3, which the private
        // constructor then casts in that order.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private DynamicTariffsFragmentBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Reserves 5 observable slots, matching cases 0–4 of onFieldChange and the slot ids passed
        // to updateRegistration.
        super(bindingComponent, root, 5
            );
        this.swipeRefreshLayout = (androidx.swiperefreshlayout.widget.SwipeRefreshLayout) bindings[0];
        this.swipeRefreshLayout.setTag(null);
        this.tariffsContainer = (com.bradefen.ui.commonViews.BaseItemViewContainer) bindings[1];
        this.tariffsContainer.setTag(null);
        this.chartContainer = (com.bradefen.ui.commonViews.BaseViewContainer) bindings[2];
        this.chartContainer.setTag(null);
        this.summaryContainer = (com.bradefen.ui.commonViews.BaseViewContainer) bindings[3];
        this.summaryContainer.setTag(null);
        // Each captured view's tag is cleared first; setRootTag then ties this binding to the root
        // view.
        setRootTag(root);
        // listeners
        refreshCallback = new callback.RefreshHandler(this, 1);
        // Runs only after the views and callback are assigned, because the pass it queues touches
        // all of them; it also replaces the all-ones initial value of mDirtyFlags with 0x40.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x40 alone is enough for a full pass, because every mask checked in
                // executeBindings (0x61, 0x62, 0x6c, 0x70, 0x60) contains it.
                mDirtyFlags = 0x40L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Only bits 0x1–0x40 ever reach mDirtyFlags; 0x80 and 0x100 are set only on the local
            // copy in executeBindings.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Variable id 9 is the only one accepted; any other id leaves the binding unchanged and
        // returns false. A value of the wrong type makes the cast throw ClassCastException.
        if (9 == variableId) {
            setDynamicTariffsModel((com.bradefen.ui.dynamictariff.DynamicTariffsViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setDynamicTariffsModel(@Nullable com.bradefen.ui.dynamictariff.DynamicTariffsViewModel DynamicTariffsModel) {
        // The model object itself gets no observable registration, so only its observable fields,
        // read in executeBindings, trigger later rebinds.
        this.tariffsViewModel = DynamicTariffsModel;
        synchronized(this) {
            // Bit 0x20 is in every mask of executeBindings, so a new model refreshes every view.
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(9);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Each case matches the slot id used with updateRegistration in executeBindings; returning
        // true tells the caller that a rebind is needed.
        switch (localFieldId) {
            case 0 :
                return onChangeItemsList((app.tariffs.DynamicTariffsChartItemViewModel) object, fieldId);
            case 1 :
                return onChangeEmptyState((androidx.databinding.ObservableBoolean) object, fieldId);
            case 2 :
                return onChangeCountState((androidx.databinding.ObservableInt) object, fieldId);
            case 3 :
                return onChangeLoadingState((androidx.databinding.ObservableBoolean) object, fieldId);
            case 4 :
                return onChangeErrorState((androidx.databinding.ObservableBoolean) object, fieldId);
        }
        return false;
    }
    private boolean onChangeItemsList(app.tariffs.DynamicTariffsChartItemViewModel itemsList, int fieldId) {
        // Every onChange method follows this pattern: only a BR._all notification sets the slot's
        // bit (here 0x1), and any other field id returns false with no rebind.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeEmptyState(androidx.databinding.ObservableBoolean emptyState, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeCountState(androidx.databinding.ObservableInt countState, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeLoadingState(androidx.databinding.ObservableBoolean loadingState, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeErrorState(androidx.databinding.ObservableBoolean errorState, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The flags are copied and cleared under the lock, so a change that arrives during
            // this pass sets fresh bits for the next pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        androidx.databinding.ObservableInt countStateModel = null;
        app.tariffs.DynamicTariffsChartItemViewModel itemsListModel = null;
        com.bradefen.ui.dynamictariff.DynamicTariffsViewModel dynamicTariffsModel = this.tariffsViewModel;
        androidx.databinding.ObservableBoolean dynamicTariffsModelErrorState = null;
        boolean dynamicTariffsModelErrorStateGet = false;
        androidx.databinding.ObservableBoolean emptyStateModel = null;
        boolean emptyStateModelGet = false;
        boolean dynamicTariffsModelCountStateGetInt0 = false;
        androidx.databinding.ObservableBoolean dynamicTariffsModelLoadingState = null;
        boolean dynamicTariffsModelLoadingStateGet = false;

        // 0x7f covers bits 0x1–0x40; if none is set, no observable is re-read.
        if ((dirtyFlags & 0x7fL) != 0) {

                // 0x61 means full invalidation, a new model or a slot-0 change. The item list is
                // then re-read and the slot-0 listener moved to it; with a null model the slot is
                // given null.
                if ((dirtyFlags & 0x61L) != 0) {

                        if (dynamicTariffsModel != null) {
                            itemsListModel = dynamicTariffsModel.getPriceFormatter();
                        }
                        updateRegistration(0, itemsListModel);
                }
                if ((dirtyFlags & 0x62L) != 0) {

                        if (dynamicTariffsModel != null) {
                            emptyStateModel = dynamicTariffsModel.getHasSettings();
                        }
                        updateRegistration(1, emptyStateModel);


                        if (emptyStateModel != null) {
                            emptyStateModelGet = emptyStateModel.get();
                        }
                }
                // 0x6c joins the loading bit 0x8 with the count bit 0x4 because the count is used
                // only when not loading, so a count change alone still re-reads the loading state
                // first.
                if ((dirtyFlags & 0x6cL) != 0) {

                        if (dynamicTariffsModel != null) {
                            dynamicTariffsModelLoadingState = dynamicTariffsModel.getLoadingState();
                        }
                        updateRegistration(3, dynamicTariffsModelLoadingState);


                        if (dynamicTariffsModelLoadingState != null) {
                            dynamicTariffsModelLoadingStateGet = dynamicTariffsModelLoadingState.get();
                        }
                    // the count state is only read while not loading
                    if ((dirtyFlags & 0x6cL) != 0) {
                        // These bits exist only on the local copy: 0x80 makes the count state be
                        // read below, while 0x100 skips that read.
                        if(dynamicTariffsModelLoadingStateGet) {
                                dirtyFlags |= 0x100L;
                        }
                        else {
                                dirtyFlags |= 0x80L;
                        }
                    }
                }
                if ((dirtyFlags & 0x70L) != 0) {

                        if (dynamicTariffsModel != null) {
                            dynamicTariffsModelErrorState = dynamicTariffsModel.getRefreshing();
                        }
                        updateRegistration(4, dynamicTariffsModelErrorState);


                        if (dynamicTariffsModelErrorState != null) {
                            dynamicTariffsModelErrorStateGet = dynamicTariffsModelErrorState.get();
                        }
                }
        }
        // Example: loading false and count 3 set 0x80 and give a nonzero count, so the chart is
        // visible; count 0 hides it. A null model or observable leaves the value false.
        if ((dirtyFlags & 0x80L) != 0) {

                if (dynamicTariffsModel != null) {
                    countStateModel = dynamicTariffsModel.getErrorLayoutVisibility();
                }
                updateRegistration(2, countStateModel);


                dynamicTariffsModelCountStateGetInt0 = countStateModel != null && countStateModel.get() != 0;
        }
        // While loading, the chart container is visible whatever the count. When 0x6c is clear the
        // value is unused, because the setter below checks the same mask.
        boolean chartContainerVisible = (dirtyFlags & 0x6cL) != 0 ? (dynamicTariffsModelLoadingStateGet ? true : dynamicTariffsModelCountStateGetInt0) : false;
        // batch finished
        if ((dirtyFlags & 0x40L) != 0) {

            // The refresh listener is attached only on a full invalidation (0x40), not when the
            // model is replaced.
            this.swipeRefreshLayout.setOnRefreshListener(refreshCallback);
        }
        if ((dirtyFlags & 0x70L) != 0) {

            // The refreshing indicator follows the observable from getRefreshing; it gets false
            // when the model or that observable is null.
            this.swipeRefreshLayout.setRefreshing(dynamicTariffsModelErrorStateGet);
        }
        if ((dirtyFlags & 0x61L) != 0) {

            this.tariffsContainer.setViewModel(itemsListModel);
        }
        if ((dirtyFlags & 0x6cL) != 0) {

            app.binding.adapters.ViewBindingsKt.setVisibleOrGone(this.chartContainer, (chartContainerVisible));
        }
        if ((dirtyFlags & 0x60L) != 0) {

            // Both containers receive the whole model, so they update only when the model is
            // replaced or on a full invalidation.
            this.chartContainer.setViewModel(dynamicTariffsModel);
            this.summaryContainer.setViewModel(dynamicTariffsModel);
        }
        if ((dirtyFlags & 0x62L) != 0) {

            app.binding.adapters.ViewBindingsKt.setVisibleOrGone(this.summaryContainer, (emptyStateModelGet));
        }
    }
    @Override
    public final void onRefresh(int sourceId ) {
        // The model is read at gesture time; when none is set, the refresh gesture does nothing.
        com.bradefen.ui.dynamictariff.DynamicTariffsViewModel dynamicTariffsModel = tariffsViewModel;
        boolean dynamicTariffsModelJavaLangObjectNull = false;
        dynamicTariffsModelJavaLangObjectNull = (dynamicTariffsModel) != (null);
        if (dynamicTariffsModelJavaLangObjectNull) {


            dynamicTariffsModel.reloadSettings();
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
