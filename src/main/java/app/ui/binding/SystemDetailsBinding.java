/*
 * Binds a SystemDetailsViewModel to a pull-to-refresh layout holding summary and detail containers
 * and a recycler list. setModel sets bit 0x10. The model's four observable state fields are
 * registered in slots 0 to 3 during executeBindings, and their change notices set bits 0x1, 0x2,
 * 0x4 and 0x8 through onFieldChange. executeBindings snapshots and clears the bits, reads only the
 * model values those bits need, then pushes them to the views. A pull to refresh reaches onRefresh
 * through refreshListener, and onRefresh asks the current model to reload.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.ObservableInt;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import app.adapters.ObservableListAdapter;
import app.adapters.SpacingItemDecoration;
import app.base.BaseBindingViewModel;
import app.binding.adapters.ViewBindingsKt;
import callback.RefreshHandler;

import com.bradefen.BR;
import com.bradefen.R;
import com.bradefen.ui.commonViews.BaseViewContainer;
import com.bradefen.ui.system.details.SystemDetailsViewModel;
import com.bradefen.utils.recyclerutils.AutoReleaseRecyclerView;

public class SystemDetailsBinding extends SystemDetailsBindingBase implements RefreshHandler.RefreshListener {
    private final BaseViewContainer summaryContainer;


    /**
     * A RefreshHandler built around this binding with id 1; it is attached to refreshLayout only
     * in a full pass (bit 0x20).
     */
    private final SwipeRefreshLayout.OnRefreshListener refreshListener;
    private final BaseViewContainer detailContainer;
    
    

    private final SwipeRefreshLayout refreshLayout;
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;
    /**
     * Bits: 0x1 error state, 0x2 display state, 0x4 loading flag and 0x8 loading state, matching
     * slots 0 to 3; 0x10 new model and 0x20 full refresh. executeBindings adds 0x40 (not loading)
     * or 0x80 (loading) to its local copy. The value -1 keeps a pass pending until invalidateAll
     * resets it.
     */
    private long mDirtyFlags = -1L;

    static {
        sViewsWithIds = new SparseIntArray();
        // The scroll view has no bound values, so it is found by id at index 4.
        sViewsWithIds.put(R.id.system_details_scroll_view, 4);
    }

    

    public SystemDetailsBinding(DataBindingComponent bindingComponent, View root) {
        // Five views are collected: refresh layout at 0, list at 1, summary container at 2, detail
        // container at 3 and scroll view at 4.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private SystemDetailsBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Four observable slots, one for each state field registered in executeBindings.
        super(bindingComponent, root, 4, (NestedScrollView) bindings[4], (AutoReleaseRecyclerView) bindings[1]);
        this.refreshLayout = (SwipeRefreshLayout) bindings[0];
        this.refreshLayout.setTag(null);
        this.summaryContainer = (BaseViewContainer) bindings[2];
        this.summaryContainer.setTag(null);
        this.detailContainer = (BaseViewContainer) bindings[3];
        this.detailContainer.setTag(null);
        this.recyclerView.setTag(null);
        setRootTag(root);
        // listeners
        this.refreshListener = new RefreshHandler(this, 1);
        this.invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Sets only 0x20, which every mask in executeBindings contains, so each value is
            // reread and the refresh listener is attached.
            mDirtyFlags = 32L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(
            int localFieldId, Object object, int fieldId
    ) {
        // The case numbers follow the slots passed to updateRegistration, not the handler names:
        // slot 0 holds the error state, 1 the display state, 2 the loading flag and 3 the loading
        // state.
        switch (localFieldId) {
            case 0 :
                return onChangeHeaderState((ObservableBoolean) object, fieldId);
            case 1 :
                return onChangeListState((ObservableInt) object, fieldId);
            case 2 :
                return onChangeSummaryState((ObservableBoolean) object, fieldId);
            case 3 :
                return onChangeRefreshState((ObservableBoolean) object, fieldId);
        }
        return false;
    }
    private boolean onChangeHeaderState(ObservableBoolean headerState, int fieldId) {
        // Only a whole-object change of the observed field marks its bit; any other id returns
        // false and schedules nothing.
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeListState(ObservableInt listState, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeSummaryState(ObservableBoolean summaryState, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeRefreshState(ObservableBoolean refreshState, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean _superVal = true;
        if (BR.model == variableId) {
            setModel((SystemDetailsViewModel) variable);
        } else {
            _superVal = false;
        }
        return _superVal;
    }

   
    public void setModel(SystemDetailsViewModel model) {
        // The model itself is not observed; its state fields are registered on the next pass.
        this.model = model;
        synchronized (this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(BR.model);
        super.requestRebind();
    }
    
    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }

        SystemDetailsViewModel model = this.model;
        ObservableListAdapter<BaseBindingViewModel> modelContentListJava1ContentList = null;
        boolean modelErrorStateJava1ModelErrorStateGetBundleInt0Y = false;
        ObservableBoolean modelLoadingState = null;
        boolean modelLoadingStateGetBundleInt0Y = false;
        SpacingItemDecoration modelPlaceholder = null;
        ObservableBoolean modelErrorState = null;
        ObservableInt modelDisplayState = null;
        boolean modelDisplayStateGetBundleInt0YModelLoading = false;
        ObservableBoolean modelLoading = null;
        boolean modelLoadingGetBundleInt0Y = false;

        // 0x3f covers every bit set from outside this method, so a pass with none of them set
        // skips all model reads.
        if ((dirtyFlags & 0x3fL) != 0) {
            // The list adapter and placeholder decoration depend only on the model reference, so
            // they are reread on 0x10 or 0x20 alone.
            if ((dirtyFlags & 0x30L) != 0) {
                if (model != null) {
                    modelContentListJava1ContentList = model.getContentList();
                    modelPlaceholder = model.getPlaceholder();
                }
            }
            if ((dirtyFlags & 0x31L) != 0) {

                if (model != null) {
                    // read model.getErrorState()
                    modelErrorState = model.getErrorState();
                }
                // Called even when the state is null, so slot 0 always follows the current model,
                // including no model at all.
                updateRegistration(0, modelErrorState);


                if (modelErrorState != null) {
                    modelErrorStateJava1ModelErrorStateGetBundleInt0Y = modelErrorState.get();
                }
            }
            if ((dirtyFlags & 0x36L) != 0) {

                if (model != null) {
                    // read model.getLoading()
                    modelLoading = model.getLoading();
                }
                // Slot 2 now tracks the loading flag, and a later change to it sets 0x4 and brings
                // this block back.
                updateRegistration(2, modelLoading);


                if (modelLoading != null) {
                    modelLoadingGetBundleInt0Y = modelLoading.get();
                }
            // Chooses the branch for the summary visibility: 0x80 when loading and 0x40 when not.
            // Only 0x40 leads to reading the display state.
            if((dirtyFlags & 0x36L) != 0) {
                if(modelLoadingGetBundleInt0Y) {
                        dirtyFlags |= 0x80L;
                    }
                else {
                        dirtyFlags |= 0x40L;
                    }
                }
            }
            if ((dirtyFlags & 0x38L) != 0) {

                if (model != null) {
                    // read model.getLoadingState()
                    modelLoadingState = model.getLoadingState();
                }
                // Slot 3 tracks the loading state that drives the refresh spinner, separate from
                // the loading flag in slot 2.
                updateRegistration(3, modelLoadingState);


                if (modelLoadingState != null) {
                    modelLoadingStateGetBundleInt0Y = modelLoadingState.get();
                }
            }
        }
        // the display state is only read while not loading
        if ((dirtyFlags & 0x40L) != 0) {

            // With a null model the display state stays null, so slot 1 is given null and the flag
            // stays false.
            if (model != null) {
                // read model.getDisplayState()
                modelDisplayState = model.getDisplayState();
            }
            updateRegistration(1, modelDisplayState);


            if (modelDisplayState != null) {
                // Any nonzero result of get() counts as true.
                modelDisplayStateGetBundleInt0YModelLoading = modelDisplayState.get() != 0;
            }
        }
        // Example: loading false with display state 3 gives true, loading false with display state
        // 0 gives false, and loading true gives true without reading the display state.
        boolean innerModelLoadingGetBundleInt0Y = false;
        if((dirtyFlags & 0x36L) != 0) {
            if(modelLoadingGetBundleInt0Y) {
                    innerModelLoadingGetBundleInt0Y = modelLoadingGetBundleInt0Y;
                }
            else {
                    innerModelLoadingGetBundleInt0Y = modelDisplayStateGetBundleInt0YModelLoading;
                }
        }
	// Only a full pass attaches the listener. A new model reuses it, since onRefresh reads the
	// current model when called.
	if ((0x20L & dirtyFlags) != 0) {
	this.refreshLayout.setOnRefreshListener(this.refreshListener);
	}
	if ((0x38L & dirtyFlags) != 0) {
	// The spinner follows the loading state and gets false when that state or the model is null.
	this.refreshLayout.setRefreshing(modelLoadingStateGetBundleInt0Y);
	}
	if ((0x36L & dirtyFlags) != 0) {
	// The summary visibility is recomputed whenever the loading flag, the display state, the model
	// or a full refresh is dirty.
	ViewBindingsKt.setVisibleOrGone(this.summaryContainer, innerModelLoadingGetBundleInt0Y);
	}
	if ((0x30L & dirtyFlags) != 0) {
	// Both containers get the whole model only on 0x10 or 0x20; state changes alone do not repeat
	// this.
	this.summaryContainer.setViewModel(model);
	this.detailContainer.setViewModel(model);
	this.recyclerView.setAdapter(modelContentListJava1ContentList);
	ViewBindingsKt.setItemDecoration(this.recyclerView, modelPlaceholder);
	}
	if ((0x31L & dirtyFlags) != 0) {
	// The detail container follows the error state and gets false when that state or the model is
	// null.
	ViewBindingsKt.setVisibilityToggle(this.detailContainer, modelErrorStateJava1ModelErrorStateGetBundleInt0Y);
	}
    }


    @Override
    public final void onRefresh(int callbackArg_0) {
        SystemDetailsViewModel model = this.model;
        boolean modelJavaLangObjectNull = (model) != (null);
        if (modelJavaLangObjectNull) {
            model.refreshData();
        }
    }
    
    
}
