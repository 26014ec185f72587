/*
 * Binds a frame holding two web views and a progress bar to a WebViewModel. The model's error,
 * overlay and loading ObservableBoolean fields decide visibility. The primary view shows with no
 * error and no overlay, the secondary with overlay and no error, and the progress bar while
 * loading. Setting the model or invalidating loads the model's URL into both views and installs
 * their clients. Change callbacks set bits in dirtyFlags, and executeBindings clears them, derives
 * helper bits for the error and overlay outcomes, and applies only the updates whose mask matches.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.webkit.WebViewClient;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ViewDataBinding;

import app.binding.adapters.ViewBindingsKt;
import app.fragment.WebViewModel;

public class WebViewPairBinding extends WebViewsBinding {
    private static final ViewDataBinding.IncludedLayouts includedLayouts;
    private static final SparseIntArray sViewsWithIds;
    private final ProgressBar progressBar;
    private final FrameLayout rootLayout;
    /**
     * Bits: 1 error state (slot 0), 2 overlay state (slot 1), 4 secondary error state (slot 2), 8
     * loading state (slot 3), 16 model replaced, 32 full invalidation. Bits 0x40, 0x80, 0x100 and
     * 0x200 exist only in the local copy during executeBindings.
     */
    private long dirtyFlags = -1L;

    static {
        includedLayouts = null;
        // Both maps are null, so no view is located by id; mapBindings fills root at 0, the web
        // views at 1 and 2, and the progress bar at 3.
        sViewsWithIds = null;
    }

    private WebViewPairBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Local field count 4 gives the four listener slots used by updateRegistration and
        // onFieldChange.
        super(bindingComponent, root, 4, (android.webkit.WebView) bindings[1], (android.webkit.WebView) bindings[2]);
        this.rootLayout = (android.widget.FrameLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.progressBar = (android.widget.ProgressBar) bindings[3];
        this.progressBar.setTag(null);
        this.primaryWebView.setTag(null);
        this.secondaryWebView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    public WebViewPairBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, includedLayouts, sViewsWithIds));
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags2;
        boolean noError;
        ObservableBoolean overlayState;
        boolean overlay;
        String secondaryUrl;
        boolean loading;
        String url;
        WebViewClient secondaryWebClient;
        WebViewClient urlWebClient;
        synchronized (this) {
            dirtyFlags2 = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        WebViewModel webViewModel = this.viewModel;
        if ((0x3fL & dirtyFlags2) != 0L) {
            // Mask 0x33 (bits 1, 2, 16, 32) covers what primary visibility depends on; no error is
            // recorded as 0x200, error as 0x100, for the later branch.
            long errorDirty = dirtyFlags2 & 0x33L;
            if (errorDirty != 0L) {
                ObservableBoolean errorState;
                if (webViewModel != null) {
                    errorState = webViewModel.getErrorState();
                } else {
                    errorState = null;
                }
                updateRegistration(0, errorState);
                noError = !(errorState != null ? errorState.get() : false);
                if (errorDirty != 0L) {
                    if (noError) {
                        dirtyFlags2 |= 0x200L;
                    } else {
                        dirtyFlags2 |= 0x100L;
                    }
                }
            } else {
                noError = false;
            }
            // Mask 0x36 (bits 2, 4, 16, 32) covers secondary visibility; overlay on is recorded as
            // 0x80, off as 0x40.
            long overlayDirty = dirtyFlags2 & 0x36L;
            if (overlayDirty != 0L) {
                if (webViewModel != null) {
                    overlayState = webViewModel.getOverlayState();
                } else {
                    overlayState = null;
                }
                updateRegistration(1, overlayState);
                if (overlayState != null) {
                    overlay = overlayState.get();
                } else {
                    overlay = false;
                }
                if (overlayDirty != 0L) {
                    if (overlay) {
                        dirtyFlags2 |= 0x80L;
                    } else {
                        dirtyFlags2 |= 0x40L;
                    }
                }
            } else {
                overlayState = null;
                overlay = false;
            }
            // URLs and clients are fetched only for a new model or full invalidation (0x30); both
            // views take getUrl(), and with a null model everything stays null.
            if ((dirtyFlags2 & 0x30L) != 0L && webViewModel != null) {
                secondaryUrl = webViewModel.getUrl();
                url = webViewModel.getUrl();
                secondaryWebClient = webViewModel.getJsWebClient();
                urlWebClient = webViewModel.getUrlWebClient();
            } else {
                secondaryUrl = null;
                url = null;
                secondaryWebClient = null;
                urlWebClient = null;
            }
            // Mask 0x38 (bits 8, 16, 32) drives the progress bar.
            if ((dirtyFlags2 & 0x38L) != 0L) {
                ObservableBoolean loadingState;
                if (webViewModel != null) {
                    loadingState = webViewModel.getLoadingState();
                } else {
                    loadingState = null;
                }
                updateRegistration(3, loadingState);
                if (loadingState != null) {
                    loading = loadingState.get();
                } else {
                    loading = false;
                }
            } else {
                loading = false;
            }
        } else {
            noError = false;
            secondaryUrl = null;
            overlayState = null;
            loading = false;
            url = null;
            overlay = false;
            secondaryWebClient = null;
            urlWebClient = null;
        }
        // The primary web view is shown only without error and without overlay
        boolean primaryVisible;
        // When only the error flag changed, the overlay step above was skipped and overlay is
        // still false, so with no error the overlay field is fetched and registered here. Example:
        // flags = 1, error turns false, overlay false: 0x200 is set, overlayDirty = 0, this block
        // reads overlay = false and primaryVisible becomes true, while the secondary view is not
        // touched.
        if ((0x200L & dirtyFlags2) != 0L) {
            if (webViewModel != null) {
                overlayState = webViewModel.getOverlayState();
            }
            updateRegistration(1, overlayState);
            if (overlayState != null) {
                overlay = overlayState.get();
            }
            if ((dirtyFlags2 & 0x36L) != 0L) {
                if (overlay) {
                    dirtyFlags2 |= 0x80L;
                } else {
                    dirtyFlags2 |= 0x40L;
                }
            }
            primaryVisible = !overlay;
        } else {
            primaryVisible = false;
        }
        // Forces false on error, and also when nothing it depends on changed, in which case it is
        // not applied.
        long errorDirty = dirtyFlags2 & 0x33L;
        if (errorDirty == 0L || !noError) {
            primaryVisible = false;
        }
        // The secondary web view is shown only with overlay and without its own error
        boolean secondaryVisible;
        // Reached only with overlay on (0x80); reads getErrorState() into slot 2 and shows the
        // secondary view when that is false.
        if ((dirtyFlags2 & 0x80L) != 0L) {
            ObservableBoolean secondaryErrorState;
            if (webViewModel != null) {
                secondaryErrorState = webViewModel.getErrorState();
            } else {
                secondaryErrorState = null;
            }
            updateRegistration(2, secondaryErrorState);
            secondaryVisible = !(secondaryErrorState != null ? secondaryErrorState.get() : false);
        } else {
            secondaryVisible = false;
        }
        long overlayDirty = dirtyFlags2 & 0x36L;
        if (overlayDirty == 0L || !overlay) {
            secondaryVisible = false;
        }
        if ((0x38L & dirtyFlags2) != 0L) {
            ViewBindingsKt.setVisibleOrGone(this.progressBar, loading);
        }
        if (errorDirty != 0L) {
            ViewBindingsKt.setVisibleOrGone(this.primaryWebView, primaryVisible);
        }
        // Bits 16 and 32 alone reload pages, so loading, error or overlay changes never reload
        // them.
        if ((dirtyFlags2 & 0x30L) != 0L) {
            this.primaryWebView.loadUrl(url);
            this.primaryWebView.setWebViewClient(urlWebClient);
            this.secondaryWebView.loadUrl(secondaryUrl);
            ViewBindingsKt.setupWebView(this.secondaryWebView, secondaryWebClient);
        }
        if (overlayDirty != 0L) {
            ViewBindingsKt.setVisibleOrGone(this.secondaryWebView, secondaryVisible);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.dirtyFlags != 0;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 32 is in every mask, so the next pass reads all fields, reloads both URLs and
            // reapplies all visibility.
            this.dirtyFlags = 32;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int index, Object object, int fieldId) {
        if (index == 0) {
            return onChangeErrorState((ObservableBoolean) object, fieldId);
        }
        if (index == 1) {
            return onChangeOverlayState((ObservableBoolean) object, fieldId);
        }
        if (index == 2) {
            return onChangeSecondaryErrorState((ObservableBoolean) object, fieldId);
        }
        if (index == 3) {
            return onChangeLoadingState((ObservableBoolean) object, fieldId);
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object value) {
        // Id 9 is the one setWebViewModel notifies; any other id is refused with false.
        if (9 == variableId) {
            setWebViewModel((WebViewModel) value);
        } else {
            return false;
        }
        return true;
    }

    public void setWebViewModel(WebViewModel webViewModel) {
        // The model itself is not registered for callbacks, so only this setter sets bit 16; its
        // fields are registered during executeBindings.
        this.viewModel = webViewModel;
        synchronized (this) {
            this.dirtyFlags |= 16;
        }
        notifyPropertyChanged(9);
        super.requestRebind();
    }

    private boolean onChangeErrorState(ObservableBoolean observableBoolean, int dataChangeType) {
        // Nonzero field ids are ignored; id 0 sets bit 1 and returns true to request a rebind.
        if (dataChangeType != 0) {
            return false;
        }
        synchronized (this) {
            this.dirtyFlags |= 1;
        }
        return true;
    }

    private boolean onChangeOverlayState(ObservableBoolean observableBoolean, int dataChangeType) {
        if (dataChangeType != 0) {
            return false;
        }
        synchronized (this) {
            this.dirtyFlags |= 2;
        }
        return true;
    }

    private boolean onChangeSecondaryErrorState(ObservableBoolean observableBoolean, int dataChangeType) {
        if (dataChangeType != 0) {
            return false;
        }
        synchronized (this) {
            this.dirtyFlags |= 4;
        }
        return true;
    }

    private boolean onChangeLoadingState(ObservableBoolean observableBoolean, int dataChangeType) {
        if (dataChangeType != 0) {
            return false;
        }
        synchronized (this) {
            this.dirtyFlags |= 8;
        }
        return true;
    }
}
