/*
 * Shows a ChartDataStateHandler's noDataMessage text in a single label. Setting the handler sets
 * bit 0x2, a notification from the message observable sets 0x1, and invalidateAll sets 0x4.
 * executeBindings clears the bits under the lock and, for any of them, re-reads the message and
 * sets the label text.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import com.bradefen.BR;

public class TextItemBinding3 extends SingleItemBindingBase {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = null;
    // views
    private final LinearLayout container;
    private final TextView label;

    public TextItemBinding3(final DataBindingComponent bindingComponent, final View root) {
        // Two views: index 0 is the container layout and 1 the label; the base constructor takes
        // no views, so both are kept in fields here.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    private TextItemBinding3(final DataBindingComponent bindingComponent, final View root, final Object[] bindings) {
        // One observable slot, id 0, which holds the noDataMessage registration.
        super(bindingComponent, root, 1        );
        this.container = (LinearLayout) bindings[0];
        this.container.setTag(null);
        this.label = (TextView) bindings[1];
        this.label.setTag(null);
        setRootTag(root);
        invalidateAll();
    }
    /**
     * Replaced by 0x4 when the constructor calls invalidateAll, so the first pass sets the label.
     */
    private long mDirtyFlags = -1L;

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
            mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(final int localFieldId, final Object object, final int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelText((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelText(final androidx.databinding.ObservableField<java.lang.String> ViewModelText, final int fieldId) {
        // Only whole-value notifications (BR._all) mark the label dirty; other ids return false.
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    @Override
    public boolean setVariable(final int variableId, final Object variable) {
        boolean variableSet = true;
        if (BR.viewModel == variableId) {
            setViewModel((app.ui.state.ChartDataStateHandler) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setViewModel(final app.ui.state.ChartDataStateHandler ViewModel) {
        // The handler is stored in the base class field named binding and is not registered as an
        // observable itself, so only replacing it sets bit 0x2.
        this.binding = ViewModel;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        app.ui.state.ChartDataStateHandler viewModel = binding;
        java.lang.String viewModelTextGet = null;
        androidx.databinding.ObservableField<java.lang.String> viewModelText = null;
        // Every bit leads to the same re-read, since there is only one bound view.
        if ((dirtyFlags & 0x7L) != 0) {



                if (viewModel != null) {
                    // read viewModel.noDataMessage
                    viewModelText = viewModel.getNoDataMessage();
                }
                // With no handler the registration gets null, which drops any listener on an
                // earlier message field.
                updateRegistration(0, viewModelText);


                if (viewModelText != null) {
                    // read viewModel.noDataMessage.get()
                    viewModelTextGet = viewModelText.get();
                }
        }
        if ((dirtyFlags & 0x7L) != 0) {

            // The label gets null text when the handler or its message field is null.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.label, viewModelTextGet);
        }
    }
}
