/*
 * Binds a settings item to its view model. The container receives the view model itself, and the
 * button's enabled state follows the view model's hasChanges observable. A click on the button
 * calls onSaveClick. Changes only set bits in mDirtyFlags and request a rebind: 0x1 for the
 * observable, 0x2 for a new view model and 0x4 for a full refresh. executeBindings then clears the
 * bits and updates only the views those bits select.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import callback.ClickHandler;
import com.bradefen.BR;

public class DayResolutionSettingsItemBinding extends DayResolutionBindingBase implements ClickHandler.Listener {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = null;
    // views
    private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;
    // listeners
    private final android.view.View.OnClickListener mButtonClickCallback;

    public DayResolutionSettingsItemBinding(final DataBindingComponent bindingComponent, final View root) {
        // mapBindings fills a three-slot array from the layout's binding tags: index 0 is the root
        // layout, 1 the container and 2 the button, and the private constructor passes them on in
        // that order.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private DayResolutionSettingsItemBinding(final DataBindingComponent bindingComponent, final View root, final Object[] bindings) {
        // The 1 is the number of observable slots; slot 0 holds the hasChanges registration made
        // in executeBindings.
        super(bindingComponent, root, 1
            , (com.bradefen.ui.commonViews.BaseViewContainer) bindings[1]
            , (com.google.android.material.button.MaterialButton) bindings[2]
            );
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.container.setTag(null);
        this.button.setTag(null);
        setRootTag(root);
        // listeners
        mButtonClickCallback = new ClickHandler(this, 1);
        // Marks everything dirty, so the first pass sets the container, the button state and the
        // click listener.
        invalidateAll();
    }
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
                return onChangeViewModelEnabled((androidx.databinding.ObservableBoolean) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelEnabled(final androidx.databinding.ObservableBoolean ViewModelEnabled, final int fieldId) {
        // Only whole-value notifications (BR._all, which ObservableBoolean sends on set) mark the
        // button dirty; any other field id returns false and schedules nothing.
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
            setViewModel((com.bradefen.ui.settings.items.monitor.dayResolution.DayResolutionSettingsViewModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setViewModel(final com.bradefen.ui.settings.items.monitor.dayResolution.DayResolutionSettingsViewModel ViewModel) {
        // The view model is not registered as an observable here, so only replacing it sets bit
        // 0x2; changes inside it do not.
        this.viewModel = ViewModel;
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
            // Bits are copied and cleared together under the lock, so a change that arrives during
            // this pass sets fresh bits and gets its own pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.bradefen.ui.settings.items.monitor.dayResolution.DayResolutionSettingsViewModel viewModel = this.viewModel;
        boolean viewModelEnabledGet = false;
        androidx.databinding.ObservableBoolean viewModelEnabled = null;

        if ((dirtyFlags & 0x7L) != 0) {


                if (viewModel != null) {
                    // read viewModel.hasChanges
                    viewModelEnabled = viewModel.getHasChanges();
                }
                // Moves slot 0's listener to the current hasChanges object; with no view model
                // this is null, and the old listener is dropped.
                updateRegistration(0, viewModelEnabled);


                if (viewModelEnabled != null) {
                    // read viewModel.enabled.get()
                    viewModelEnabledGet = viewModelEnabled.get();
                }
        }
        // 0x6 leaves out bit 0x1. Example: when only hasChanges flips, dirtyFlags is 0x1, which
        // matches 0x7 but not 0x6, so only setEnabled runs and the container is not handed the
        // view model again.
        if ((dirtyFlags & 0x6L) != 0) {

            this.container.setViewModel(viewModel);
        }
        if ((dirtyFlags & 0x7L) != 0) {

            // With no view model, or a null hasChanges, the button gets false.
            this.button.setEnabled(viewModelEnabledGet);
        }
        if ((dirtyFlags & 0x4L) != 0) {

            // Bit 0x4 is set only by invalidateAll, so the listener is attached once rather than
            // on every change.
            this.button.setOnClickListener(mButtonClickCallback);
        }
    }
    @Override
    public final void onClick(final int sourceId , final android.view.View callbackArg_0) {
        // localize variables for thread safety
        com.bradefen.ui.settings.items.monitor.dayResolution.DayResolutionSettingsViewModel viewModel = this.viewModel;
        boolean viewModelJavaLangObjectNull = false;
        viewModelJavaLangObjectNull = (viewModel) != (null);
        // sourceId is not checked because this binding has a single click handler; a click before
        // a view model is set does nothing.
        if (viewModelJavaLangObjectNull) {



            viewModel.onSaveClick();
        }
    }
}
