/*
 * Binds the login activity layout to a LoginActivityViewModel. The model's bottom inset becomes
 * the snackbar's bottom padding, and its loading flag swaps the content layout for a progress bar.
 * Each observable change or model replacement sets a bit in dirtyFlags and requests a rebind.
 * executeBindings clears the flags and applies only the parts whose masks match. The constructor
 * finds the views, clears their binding tags and calls invalidateAll to run a first full pass.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableInt;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.FragmentContainerView;

import app.binding.adapters.ViewBindingsKt;

import com.bradefen.R;
import com.bradefen.ui.login.LoginActivityViewModel;
import com.bradefen.ui.popupcontent.CustomSnackbar;


public class LoginActivityBinding extends LoginBinding2 {

    private final RelativeLayout contentLayout;
    private final ProgressBar progressBar0;
    private final FrameLayout rootFrame;
    /**
     * Dirty bits: 0x1 bottom inset, 0x2 loading, 0x4 view model replaced, 0x8 full rebind.
     */
    private long dirtyFlags = -1L;

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        // The navigation host container carries an id instead of a binding tag, so mapBindings
        // finds it by id at index 4. It is handed to the superclass, but its tag is not cleared
        // and nothing binds to it here.
        sViewsWithIds.put(R.id.nav_host_fragment, 4);
    }

    public LoginActivityBinding(DataBindingComponent component, View view) {
        this(component, view, ViewDataBinding.mapBindings(component, view, 5, sIncludes, sViewsWithIds));
    }

    private LoginActivityBinding(DataBindingComponent component, View view, Object[] bindings) {
        // Two observable slots are used: 0 for the bottom inset and 1 for loading.
        super(component, view, 2
                , (CustomSnackbar) bindings[3]
                , (FragmentContainerView) bindings[4]
        );
        this.rootFrame = (FrameLayout) bindings[0];
        this.rootFrame.setTag(null);
        this.contentLayout = (RelativeLayout) bindings[1];
        this.contentLayout.setTag(null);
        this.progressBar0 = (ProgressBar) bindings[2];
        this.progressBar0.setTag(null);
        this.snackbar.setTag(null);
        setRootTag(view);
        invalidateAll();
    }

    private boolean onLoadingChanged(ObservableBoolean observable, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            dirtyFlags |= 2L;
        }
        return true;
    }

    /**
     * Handles slot 0, which executeBindings registers with the bottom-inset field, and marks bit
     * 0x1.
     */
    private boolean onBadgeCountChanged(ObservableInt observable, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            dirtyFlags |= 1L;
        }
        return true;
    }

    /**
     * Bit 0x4 is in both masks, so the new model has its inset and loading re-read and
     * re-registered.
     */
    public void setLoginViewModel(LoginActivityViewModel login_view_model) {
        this.viewModel = login_view_model;
        synchronized (this) {
            dirtyFlags |= 4L;
        }
        this.notifyPropertyChanged(9);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long flags;
        boolean loading = false;
        int bottomInset = 0;
        synchronized (this) {
            flags = dirtyFlags;
            this.dirtyFlags = 0L;
        }
        LoginActivityViewModel view_model = this.viewModel;
        if ((0xFL & flags) != 0L) {
            // 0xD is 0x1, 0x4 and 0x8 together. Example: the inset changes to 48 and flags is 0x1.
            // 0xD matches but 0xE does not, so only the snackbar padding becomes 48 and visibility
            // is left alone.
            if ((flags & 0xDL) != 0L) {
                ObservableInt bottomInsetField = view_model != null ? view_model.getBottomInset() : null;
                this.updateRegistration(0, bottomInsetField);
                // A missing model or a missing field gives zero padding.
                bottomInset = bottomInsetField != null ? bottomInsetField.get() : 0;
            }
            if ((flags & 0xEL) != 0L) {
                ObservableBoolean loadingField = view_model != null ? view_model.getLoading() : null;
                this.updateRegistration(1, loadingField);
                loading = loadingField != null ? loadingField.get() : false;
            }
        }
        if ((flags & 0xDL) != 0L) {
            androidx.databinding.adapters.ViewBindingAdapter.setPaddingBottom(this.snackbar, bottomInset);
        }
        if ((flags & 0xEL) != 0L) {
            // The content layout and the progress bar get opposite flags. With no model, loading
            // defaults to false and the content is shown.
            ViewBindingsKt.setVisibleOrGone(this.contentLayout, !loading);
            ViewBindingsKt.setVisibleOrGone(this.progressBar0, loading);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        boolean pending;
        synchronized (this) {
            pending = dirtyFlags == 0L ? false:true;
        }
        return pending;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x8 alone matches both masks, which forces a complete pass.
            dirtyFlags = 8L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch(localFieldId) {
            case 0:
                return onBadgeCountChanged((ObservableInt) object, fieldId);
            case 1:
                return onLoadingChanged((ObservableBoolean) object, fieldId);
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object view_model) {
        boolean valid = true;
        // Only variable id 9 is accepted; any other id returns false.
        if (9 == variableId) {
            setLoginViewModel((LoginActivityViewModel) view_model);
        }
        else {
            valid = false;
        }
        return valid;
    }
}
