/*
 * Binds a two-button confirmation layout to an OpenApiConfirmationViewModel held in the inherited
 * confirmation field. The constructor maps the layout's views, then invalidateAll() schedules a
 * pass in which executeBindings() attaches two ClickHandler listeners. onClick() routes id 1 to
 * deleteItem() and id 2 to cancel() on whichever view model is current at click time. dirtyFlags,
 * guarded by the instance lock, records pending work between setViewModel() or invalidateAll() and
 * the next pass.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;
import com.bradefen.BR;
import com.bradefen.ui.openapi.confirmation.OpenApiConfirmationViewModel;

import callback.ClickHandler;

public class ConfirmationButtonsBinding extends ConfirmationBinding implements ClickHandler.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts includes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        includes = null;
        sViewsWithIds = null;
    }

    @NonNull
    private final View.OnClickListener firstClickListener;
    @NonNull
    private final View.OnClickListener secondClickListener;
    /**
     * Bit 0 (1) marks a new view model and bit 1 (2) a full rebind; invalidateAll() in the constructor resets
     * it to 2.
     */
    private long dirtyFlags = -1L;
    @NonNull
    private final FrameLayout rootLayout;

    public ConfirmationButtonsBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // includes and sViewsWithIds are null, so mapBindings finds the three views only by their
        // binding tags.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, includes, sViewsWithIds));
    }

    private ConfirmationButtonsBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Passes zero local observable slots, so nothing is ever registered and onFieldChange()
        // has nothing to dispatch.
        super(bindingComponent, root, 0, (MaterialButton) bindings[2], (MaterialButton) bindings[1]);
        cancelButton.setTag(null);
        revokeButton.setTag(null);
        rootLayout = (FrameLayout) bindings[0];
        rootLayout.setTag(null);
        setRootTag(root);
        // The ids 1 and 2 come back as sourceId in onClick(), so they must match its switch cases.
        this.firstClickListener = new ClickHandler(this, 1);
        this.secondClickListener = new ClickHandler(this, 2);
        // Must come last: it sets the full-rebind value 2, the only bit executeBindings() tests,
        // so the first pass attaches the listeners.
        invalidateAll();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        // Copying and clearing under the lock means a change arriving during the pass sets fresh
        // bits and causes another pass instead of being lost.
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        // The revoke button gets id 1 (delete) and the cancel button id 2 (cancel).
        if ((dirtyFlags & 2) != 0) {
            this.cancelButton.setOnClickListener(this.secondClickListener);
            this.revokeButton.setOnClickListener(this.firstClickListener);
        }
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
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 2;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        if (BR.viewModel == variableId) {
            setViewModel((OpenApiConfirmationViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    /**
     * Sets value 1, which executeBindings() never tests, so the requested pass changes no views;
     * the new model still takes effect because onClick() reads the field at click time.
     */
    public void setViewModel(@Nullable OpenApiConfirmationViewModel ViewModel) {
        this.confirmation = ViewModel;
        synchronized (this) {
            dirtyFlags |= 1;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    public final void onClick(int sourceId, View callbackArg_0) {
        // Read once so the null check and the call see the same model; with no model set, clicks
        // do nothing.
        final OpenApiConfirmationViewModel viewModel = this.confirmation;
        switch (sourceId) {
            case 1: {
                if (viewModel != null) {
                    viewModel.deleteItem();
                }
                break;
            }
            case 2: {
                if (viewModel != null) {
                    viewModel.cancel();
                }
                break;
            }
        }
    }
}
