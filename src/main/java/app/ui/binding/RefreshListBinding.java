/*
 * Binds a swipe-to-refresh document list to a StandardDocumentsViewModel. The RecyclerView gets
 * the model's adapter and divider decoration, three BaseViewContainer overlays show loading, empty
 * and error states, and pulling down calls reloadDocuments. Each of the five ObservableBoolean
 * slots owns one dirty bit from 0x1 to 0x10, setViewModel sets 0x20 and invalidateAll sets 0x40.
 * executeBindings tests groups of these bits, so each view property is recomputed only when one of
 * its flags, the model or a full rebind is pending. Bits 0x80 and 0x100 live only within one pass.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableInt;
import androidx.databinding.ViewDataBinding;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import app.adapters.SwipeableListAdapter;
import app.base.BaseBindingViewModel;
import app.binding.adapters.ViewBindingsKt;
import app.ui.decoration.DividerItemDecoration;

import callback.RefreshHandler;

import com.bradefen.BR;
import com.bradefen.ui.commonViews.BaseViewContainer;
import com.bradefen.utils.recyclerutils.AutoReleaseRecyclerView;

import documents.details.standard.StandardDocumentsViewModel;

public class RefreshListBinding extends RecyclerListBinding implements RefreshHandler.Listener {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = null;
    private final SwipeRefreshLayout refreshLayout;
    private final BaseViewContainer loadingContainer;
    private final BaseViewContainer errorContainer;
    private final BaseViewContainer emptyContainer;
    private final SwipeRefreshLayout.OnRefreshListener mCallback7;
    /**
     * Bits 0x1 to 0x40 persist between passes, and 0x7f is their union.
     */
    private long mDirtyFlags = -1L;

    public RefreshListBinding(DataBindingComponent bindingComponent, View view) {
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 5, sIncludes,
                sViewsWithIds));
    }

    private RefreshListBinding(DataBindingComponent bindingComponent, View root,
                               Object[] bindings) {
        // Five views: the refresh layout at 0, the list at 1, and the loading, empty and error
        // containers at 2, 3 and 4. The superclass also gets 5 observable slots.
        super(bindingComponent, root, 5, (AutoReleaseRecyclerView) bindings[1]);
        this.recyclerView.setTag(null);
        this.refreshLayout = (SwipeRefreshLayout) bindings[0];
        this.refreshLayout.setTag(null);
        this.loadingContainer = (BaseViewContainer) bindings[2];
        this.loadingContainer.setTag(null);
        this.emptyContainer = (BaseViewContainer) bindings[3];
        this.emptyContainer.setTag(null);
        this.errorContainer = (BaseViewContainer) bindings[4];
        this.errorContainer.setTag(null);
        setRootTag(root);
        this.mCallback7 = new RefreshHandler(this, 1);
        invalidateAll();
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
            // Every mask tested in executeBindings includes 0x40, so this single bit refreshes
            // each view.
            mDirtyFlags = 0x40L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onDataChanged((ObservableBoolean) object, fieldId);
            case 1 :
                return onRefreshedChanged((ObservableBoolean) object, fieldId);
            case 2 :
                // Slot 2 is the loading flag that executeBindings registers for the loading
                // container, and its changes set 0x4.
                return onAdapterChanged((ObservableBoolean) object, fieldId);
            case 3 :
                return onLoadingChanged((ObservableBoolean) object, fieldId);
            case 4 :
                return onEmptyChanged((ObservableBoolean) object, fieldId);
        }
        return false;
    }

    private boolean onDataChanged(ObservableBoolean DataChanged, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onRefreshedChanged(ObservableBoolean RefreshedChanged, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onAdapterChanged(ObservableBoolean AdapterChanged, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onLoadingChanged(ObservableBoolean LoadingChanged, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onEmptyChanged(ObservableBoolean EmptyChanged, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }

    public void setViewModel(final StandardDocumentsViewModel Model) {
        // The model is not registered as a slot, so only its individual ObservableBoolean fields
        // and this setter start passes.
        listViewModel = Model;
        synchronized (this) {
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }
    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        if (BR.viewModel == variableId) {
            setViewModel((StandardDocumentsViewModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        boolean ModelDataChanged = false;
        boolean ModelRefreshed = false;
        boolean ModelLoadingVisibility = false;
        boolean ModelLoading = false;
        SwipeableListAdapter<BaseBindingViewModel> ModelEvents2 = null;
        DividerItemDecoration ModelEmptyState2 = null;

        StandardDocumentsViewModel Model = listViewModel;

        if ((dirtyFlags & 0x7fL) != 0) {
            // 0x61 means the refreshing flag, a new model or a full rebind. The value read here
            // becomes the error container's visibility.
            if ((dirtyFlags & 0x61L) != 0) {
                ObservableBoolean ModelRefreshing = Model != null ? Model.getRefreshing() : null;
                updateRegistration(0, ModelRefreshing);
                if (ModelRefreshing != null) {
                    ModelDataChanged = ModelRefreshing.get();
                }
            }

            // 0x62 re-reads the download-in-progress flag, which drives the empty container
            // through setVisibilityToggle.
            if ((dirtyFlags & 0x62L) != 0) {
                ObservableBoolean ModelDownloadInProgress = Model != null ? Model.getDownloadInProgress() : null;
                updateRegistration(1, ModelDownloadInProgress);
                if (ModelDownloadInProgress != null) {
                    ModelRefreshed = ModelDownloadInProgress.get();
                }
            }

            if ((dirtyFlags & 0x60L) != 0 && Model != null) {
                ModelEmptyState2 = Model.getEmptyState2();
                ModelEvents2 = Model.getEvents2();
            }

            // 0x6c joins the progress flag (0x8), the slot 2 loading flag (0x4), the model and a
            // full rebind, which are all the inputs of the loading container's visibility.
            if ((dirtyFlags & 0x6cL) != 0) {
                ObservableBoolean ModelLoadingVisibilityField = Model != null ? Model.getProgressVisible() : null;
                updateRegistration(3, ModelLoadingVisibilityField);
                if (ModelLoadingVisibilityField != null) {
                    ModelLoadingVisibility = ModelLoadingVisibilityField.get();
                }
                // the empty visibility is only read when the loading visibility is off
                if (ModelLoadingVisibility) {
                    dirtyFlags |= 0x100L;
                }
                else {
                    // Example: dirty 0x8 with progress not visible becomes 0x88, so slot 2 is read
                    // below. When progress is visible the container shows anyway and slot 2 is not
                    // re-read.
                    dirtyFlags |= 0x80L;
                }
            }

            // 0x70 re-reads the loading flag in slot 4, which sets the swipe indicator's
            // refreshing state.
            if ((dirtyFlags & 0x70L) != 0) {
                ObservableBoolean ModelLoadingField = Model != null ? Model.getLoading() : null;
                updateRegistration(4, ModelLoadingField);
                if (ModelLoadingField != null) {
                    ModelLoading = ModelLoadingField.get();
                }
            }
        }

        boolean ModelEmptyVisible = false;
        if ((dirtyFlags & 0x80L) != 0) {
            // Slot 2 observes the same getLoading field as slot 4, so while both are registered
            // one change to it sets both 0x4 and 0x10.
            ObservableBoolean ModelEmptyVisibility = Model != null ? Model.getLoading() : null;
            updateRegistration(2, ModelEmptyVisibility);
            // A null field or a null model leaves it false.
            if (ModelEmptyVisibility != null && ModelEmptyVisibility.get()) {
                ModelEmptyVisible = true;
            }
        }
        // The loading container is shown if progress is visible or, failing that, if the slot 2
        // loading flag is true. Outside 0x6c the value is false but is not applied.
        boolean showLoadingContainer = (dirtyFlags & 0x6cL) != 0 ? (ModelLoadingVisibility ? true : ModelEmptyVisible) : false;
        // 0x60, meaning a new model or a full rebind, swaps the adapter and decoration and hands
        // the model to each container.
        if ((dirtyFlags & 0x60L) != 0) {
            this.recyclerView.setAdapter(ModelEvents2);
            ViewBindingsKt.setItemDecoration(this.recyclerView, ModelEmptyState2);
            this.loadingContainer.setViewModel(Model);
            this.emptyContainer.setViewModel(Model);
            this.errorContainer.setViewModel(Model);
        }
        if ((dirtyFlags & 0x40L) != 0) {
            this.refreshLayout.setOnRefreshListener(mCallback7);
        }
        if ((dirtyFlags & 0x70L) != 0) {
            this.refreshLayout.setRefreshing(ModelLoading);
        }
        if ((dirtyFlags & 0x6cL) != 0) {
            ViewBindingsKt.setVisibleOrGone(this.loadingContainer, showLoadingContainer);
        }
        if ((dirtyFlags & 0x62L) != 0) {
            ViewBindingsKt.setVisibilityToggle(this.emptyContainer, ModelRefreshed);
        }
        if ((dirtyFlags & 0x61L) != 0) {
            ViewBindingsKt.setVisibleOrGone(this.errorContainer, ModelDataChanged);
        }
    }

    @Override
    public final void onRefresh(int callbackId) {
        // The model is read when the swipe happens, so with none bound the gesture calls nothing.
        StandardDocumentsViewModel Model = listViewModel;

        boolean ModelNotNull = false;
        if (Model != null) {
            ModelNotNull = true;
        }
        if (ModelNotNull) {
            Model.reloadDocuments();
        }
    }
}
