/*
 * Binds a PdfReaderViewModel to a PDF page list, a close icon and two containers that both receive
 * the same model. setViewModel stores the model and marks it dirty; executeBindings reads the
 * model's error state, loading flag, download progress and page renderer, registering each in
 * slots 0–3 so their whole-value changes come back through onFieldChange as dirty bits. The first
 * container's visibility is derived from loading and download progress, the second follows the
 * error state, and the page adapter goes to the recycler view. onClick asks the model to request a
 * download.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;
import androidx.databinding.ObservableInt;
import androidx.databinding.ViewDataBinding;

import app.binding.adapters.ViewBindingsKt;
import callback.ClickHandler;
import app.pdf.PdfPagesAdapter;

import com.bradefen.BR;
import com.bradefen.ui.commonViews.BaseViewContainer;
import com.bradefen.ui.commons.pdfReader.PdfReaderViewModel;
import com.bradefen.ui.commons.pdfReader.items.PdfReaderRecyclerView;

public class PdfReaderBinding2 extends PdfReaderBinding implements ClickHandler.Listener {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    private final View.OnClickListener mCallback;
    /**
     * Bits 1, 2, 4 and 8 match slots 0–3 (error state, download progress, loading, page renderer),
     * 16 is the view model and 32 a full rebind; 64 and 128 only appear in the local copy inside
     * executeBindings.
     */
    private long mDirtyFlags;
    private final ConstraintLayout rootLayout;
    private final BaseViewContainer firstContainer;
    private final BaseViewContainer secondContainer;

    static {
        sIncludes = null;
        // With no id table, the five bindings entries read by the constructor come from
        // mapBindings alone.
        sViewsWithIds = null;
    }

    public PdfReaderBinding2(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }

    private PdfReaderBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Four observable slots are declared here, one per onFieldChange case.
        super(bindingComponent, root, 4, (ImageView) bindings[1], (PdfReaderRecyclerView) bindings[2]);
        this.mDirtyFlags = -1L;
        this.closeIcon.setTag(null);
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.firstContainer = (BaseViewContainer) bindings[3];
        this.firstContainer.setTag(null);
        this.secondContainer = (BaseViewContainer) bindings[4];
        this.secondContainer.setTag(null);
        this.pdfRecyclerView.setTag(null);
        setRootTag(root);
        // mCallback is a ClickHandler built around this binding with id 1; it is attached to the
        // close icon only when bit 32 is set.
        this.mCallback = new ClickHandler(this, 1);
        invalidateAll();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet;
        // Only BR.viewModel is accepted; any other id returns false so the caller knows it was
        // not applied.
        if (BR.viewModel == variableId) {
            setViewModel((PdfReaderViewModel) variable);
            variableSet = true;
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setViewModel(PdfReaderViewModel viewModel2) {
        // The view model itself is not registered as an observable; only its four fields are,
        // during executeBindings, so bit 16 is set only here.
        this.mViewModel = viewModel2;
        synchronized (this) {
            this.mDirtyFlags |= 16;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot numbers do not follow the handler names: slot 0 holds the error state, slot 1 the
        // download progress, slot 2 the loading flag and slot 3 the page renderer.
        switch (localFieldId) {
            case 0:
                return onChangeViewModelIsVisible((ObservableBoolean) object, fieldId);
            case 1:
                return onChangeViewModelPage((ObservableInt) object, fieldId);
            case 2:
                return onChangeViewModelIsBusy((ObservableBoolean) object, fieldId);
            case 3:
                return onChangeViewModelItems((ObservableField) object, fieldId);
            default:
                return false;
        }
    }

    private boolean onChangeViewModelIsVisible(ObservableBoolean viewModelIsVisible, int fieldId) {
        // Only a whole-value change (BR._all) marks the slot dirty; other property ids are
        // ignored.
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 1;
        }
        return true;
    }

    private boolean onChangeViewModelPage(ObservableInt viewModelPage, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 2;
        }
        return true;
    }

    private boolean onChangeViewModelIsBusy(ObservableBoolean viewModelIsBusy, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 4;
        }
        return true;
    }

    private boolean onChangeViewModelItems(ObservableField<PdfPagesAdapter> viewModelItems, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 8;
        }
        return true;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        ObservableBoolean viewModelIsVisibleGet;
        ObservableField<PdfPagesAdapter> viewModelItemsGet;
        boolean showOpen;
        synchronized (this) {
            // Flags are taken and cleared under the lock so that changes reported while views
            // update are kept for the next pass.
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        boolean progressShow = false;
        int progressProgress = 0;
        PdfPagesAdapter itemsPdfPagesAdapter = null;
        boolean viewModelIsVisibleGet2 = false;
        PdfReaderViewModel viewModel2 = this.mViewModel;
        // 63 covers bits 1 to 32; 49 = 32 + 16 + 1 selects the error state, 54 = 32 + 16 + 4 + 2
        // the loading flag, and 56 = 32 + 16 + 8 the page renderer.
        if ((63 & dirtyFlags) != 0) {
            if ((dirtyFlags & 49) != 0) {
                if (viewModel2 != null) {
                    viewModelIsVisibleGet = viewModel2.getErrorState();
                } else {
                    viewModelIsVisibleGet = null;
                }
                updateRegistration(0, viewModelIsVisibleGet);
                if (viewModelIsVisibleGet != null) {
                    viewModelIsVisibleGet2 = viewModelIsVisibleGet.get();
                }
            }
            // The loading mask includes bit 2, so a download-progress change also re-reads
            // loading, which decides whether the progress is read at all.
            if ((54 & dirtyFlags) != 0) {
                if (viewModel2 != null) {
                    viewModelIsVisibleGet = viewModel2.getLoading();
                } else {
                    viewModelIsVisibleGet = null;
                }
                updateRegistration(2, viewModelIsVisibleGet);
                if (viewModelIsVisibleGet != null) {
                    progressShow = viewModelIsVisibleGet.get();
                }
                long loadingDirty = 54 & dirtyFlags;
                if (loadingDirty != 0) {
                    // Bit 64 (not loading) gates the download-progress read below, and bit 128
                    // marks the loading case.
                    if (progressShow) {
                        dirtyFlags |= 128;
                    } else {
                        dirtyFlags |= 64;
                    }
                }
            }
            if ((56 & dirtyFlags) != 0) {
                if (viewModel2 != null) {
                    viewModelItemsGet = viewModel2.getPageRenderer();
                } else {
                    viewModelItemsGet = null;
                }
                updateRegistration(3, viewModelItemsGet);
                if (viewModelItemsGet != null) {
                    itemsPdfPagesAdapter = viewModelItemsGet.get();
                }
            }
        }
        long dirtyFlags2 = dirtyFlags;
        boolean downloadStarted = false;
        long notLoadingFlag = 64 & dirtyFlags2;
        // the download progress is only consulted while not loading
        if (notLoadingFlag != 0) {
            ObservableInt downloadProgress = viewModel2 != null ? viewModel2.getDownloadProgress() : null;
            updateRegistration(1, downloadProgress);
            if (downloadProgress != null) {
                progressProgress = downloadProgress.get();
            }
            downloadStarted = progressProgress != 0;
        }
        if ((54 & dirtyFlags2) != 0) {
            // Example: loading true gives showOpen true without reading progress; loading false
            // with progress 40 gives downloadStarted and showOpen true; loading false with
            // progress 0 gives false.
            showOpen = progressShow ? true : downloadStarted;
        } else {
            showOpen = false;
        }
        if ((32 & dirtyFlags2) != 0) {
            // Runs only on a full rebind (bit 32), so the listener is attached after construction
            // and again after each invalidateAll.
            this.closeIcon.setOnClickListener(this.mCallback);
        }
        // Both containers get the model on bit 16 or 32 (mask 48), that is only when the model is
        // replaced or everything is rebound.
        if ((48 & dirtyFlags2) != 0) {
            this.firstContainer.setViewModel(viewModel2);
            this.secondContainer.setViewModel(viewModel2);
        }
        if ((54 & dirtyFlags2) != 0) {
            ViewBindingsKt.setVisibleOrGone(this.firstContainer, showOpen);
        }
        if ((49 & dirtyFlags2) != 0) {
            ViewBindingsKt.setVisibilityToggle(this.secondContainer, viewModelIsVisibleGet2);
        }
        if ((dirtyFlags2 & 56) != 0) {
            // The adapter is null when there is no model or the renderer field holds none, and
            // that null is still passed on.
            ViewBindingsKt.setAdapterIfPresent(this.pdfRecyclerView, itemsPdfPagesAdapter);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags == 0) {
                return false;
            }
        }
        return true;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 32 on its own reaches every branch in executeBindings, since each mask there
            // includes it.
            this.mDirtyFlags = 32L;
        }
        requestRebind();
    }

    @Override
    public final void onClick(int sourceId, View callbackArg_0) {
        // sourceId and the view are not used; with no model set, the click does nothing.
        PdfReaderViewModel viewModel2 = this.mViewModel;
        if (viewModel2 != null) {
            viewModel2.requestDownload();
        }
    }
}
