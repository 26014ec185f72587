/*
 * Binds an initialization-error layout whose only live behaviour is the retry button. The
 * constructor maps three views, clears their lookup tags, creates a ClickHandler with source id 1
 * and marks the binding dirty. executeBindings attaches that handler to the button when the
 * invalidate bit is set. setViewModel only stores the InitErrorViewModel, sets bit 0x1 and
 * requests a rebind.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;
import com.bradefen.BR;
import com.bradefen.R;
import com.bradefen.ui.nosystem.InitErrorViewModel;

import callback.ClickHandler;

public class InitErrorViewBinding extends InitErrorBinding implements ClickHandler.Listener {

    private static final ViewDataBinding.IncludedLayouts includedLayouts = null;
    /**
     * Index 2 is the error image, passed on to the superclass constructor; indices 0 and 1, the
     * root layout and retry button, are found through their binding tags.
     */
    private static final SparseIntArray viewIdsToIndex;

    // view ids without a binding expression, mapped to their index in the bindings array
    static {
        viewIdsToIndex = new SparseIntArray();
        viewIdsToIndex.put(R.id.init_error_image_view, 2);
    }

    private InitErrorViewBinding(final DataBindingComponent bindingComponent, final View root, final Object[] bindings) {
        // localFieldCount is 0 because nothing is ever registered for observation, which is why
        // onFieldChange always returns false.
        super(bindingComponent, root, 0, (ImageView) bindings[2]);
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.retryButton = (MaterialButton) bindings[1];
        this.retryButton.setTag(null);
        this.setRootTag(root);
        this.clickListener = new ClickHandler(this, 1);
        this.invalidateAll();
    }

    public InitErrorViewBinding(final DataBindingComponent bindingComponent, final View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, includedLayouts, viewIdsToIndex));
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        // Bit 0x2 is set only by invalidateAll, so the listener is attached on the first bind and
        // after later invalidations; bit 0x1 from setViewModel alone changes nothing here.
        if ((dirtyFlags & 0x2L) != 0L) {
            this.retryButton.setOnClickListener(this.clickListener);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return (this.dirtyFlags) != 0;
        }
    }

    @Override
    public boolean setVariable(final int variableId, Object variable) {
        boolean _isvariable;
        _isvariable = true;
        if (BR.viewModel == variableId) {
            this.setViewModel((InitErrorViewModel) variable);
        } else {
            _isvariable = false;
        }
        return _isvariable;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 2L;
        }
        this.requestRebind();
    }

    @Override
    protected boolean onFieldChange(final int localFieldId, final Object object, final int fieldId) {
        return false;
    }

    public void setViewModel(final InitErrorViewModel ViewModel) {
        this.viewModel = ViewModel;
        synchronized (this) {
            this.dirtyFlags |= 0x1L;
        }
        this.notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    public final void onClick(final int sourceId, final android.view.View callbackArg_0) {
        final InitErrorViewModel ViewModel = this.viewModel;
        // The model is read at tap time, so a later setViewModel takes effect without rewiring;
        // with no model set a tap does nothing.
        if (ViewModel != null) {
            ViewModel.onContinue();
        }
    }
    private long dirtyFlags = -1L;
    private final ConstraintLayout rootLayout;
    private final MaterialButton retryButton;
    private final android.view.View.OnClickListener clickListener;

}
