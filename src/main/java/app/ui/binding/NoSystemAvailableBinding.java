/*
 * Binds the no-system screen. Its only live binding is the action button, whose click calls
 * onRetry on whatever view model is current at click time. Nothing is observed, so onFieldChange
 * always returns false and the view model is stored without a registration. Bit 1 marks a new view
 * model and bit 2 a full invalidate. Only bit 2 writes anything: it attaches the click listener.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import callback.ClickHandler;

import com.google.android.material.button.MaterialButton;
import com.bradefen.BR;
import com.bradefen.R;
import com.bradefen.ui.nosystem.NoSystemAvailableViewModel;

public class NoSystemAvailableBinding extends NoSystemAvailableBindingBase implements ClickHandler.Listener {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Icon, message and description are found by id into slots 2 to 4. Slots 0 and 1, the root and
     * the button, come from binding tags.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    private final View.OnClickListener clickListener;
    private long dirtyFlags = -1;
    private final NestedScrollView rootLayout;

    static {
        sViewsWithIds.put(R.id.no_system_icon_image, 2);
        sViewsWithIds.put(R.id.no_system_message_text, 3);
        sViewsWithIds.put(R.id.no_system_description_text, 4);
    }

    private NoSystemAvailableBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero observable slots, since nothing here is registered.
        super(bindingComponent, root, 0, (MaterialButton) bindings[1], (TextView) bindings[4], (TextView) bindings[3], (ImageView) bindings[2]);
        this.rootLayout = (NestedScrollView) bindings[0];
        this.rootLayout.setTag(null);
        this.actionButton.setTag(null);
        setRootTag(root);
        this.clickListener = new ClickHandler(this, 1);
        invalidateAll();
    }

    @Override // androidx.databinding.ViewDataBinding
    protected void executeBindings() {
        long dirtyFlags2;
        synchronized (this) {
            dirtyFlags2 = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        // Example: setViewModel alone leaves flags at 1, so 2 & 1 is 0 and the pass only clears
        // the bits. The new model still takes effect because onClick reads the field on every
        // click.
        if ((2 & dirtyFlags2) != 0) {
            this.actionButton.setOnClickListener(this.clickListener);
        }
    }

    @Override // androidx.databinding.ViewDataBinding
    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.dirtyFlags != 0;
        }
    }

    @Override // androidx.databinding.ViewDataBinding
    public void invalidateAll() {
        synchronized (this) {
            // The listener object never changes, so setting it on this full pass is enough.
            this.dirtyFlags = 2;
        }
        requestRebind();
    }

    @Override // androidx.databinding.ViewDataBinding
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override // callback.ClickHandler.Listener
    public final void onClick(int sourceId, View callbackArg_0) {
        NoSystemAvailableViewModel noSystemAvailableViewModel = this.mViewModel;
        if (noSystemAvailableViewModel != null) {
            noSystemAvailableViewModel.onRetry();
        }
    }

    @Override // androidx.databinding.ViewDataBinding
    public boolean setVariable(int variableId, Object variable) {
        // Only variable id 9 is handled, through setViewModel. Any other id returns false.
        if (9 != variableId) {
            return false;
        }
        setViewModel((NoSystemAvailableViewModel) variable);
        return true;
    }

    public void setViewModel(NoSystemAvailableViewModel viewModel) {
        // With no updateRegistration, changes inside the view model never trigger a rebind.
        this.mViewModel = viewModel;
        synchronized (this) {
            this.dirtyFlags |= 1;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    public NoSystemAvailableBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
}
