/*
 * Binds a ScreenshotsToggleItem to a card holding a switch and an included settings_item_divider
 * row. The switch shows the model's screenshotsAllowed flag. Toggling it calls
 * setScreenshotsDisabled with the inverted value and also writes the new state back into that
 * flag. Changes only set bits in mDirtyFlags and request a rebind, and executeBindings applies the
 * set bits. The included row is a child binding, and this binding forwards its lifecycle owner,
 * invalidation, pending checks and execution to it.
 */
package app.ui.binding;

import android.view.View;

import androidx.databinding.adapters.CompoundButtonBindingAdapter;
import com.bradefen.BR;
import com.bradefen.R;
import screenshots.ScreenshotsToggleItem;

public class TariffSwitchBinding extends SwitchCardBinding  implements callback.OnCheckedChangeListener.CheckedChangeCallback {


    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Five views in total. The divider layout is included inside the view at index 1 and
        // becomes binding index 3.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(5);
        sIncludes.setIncludes(1, 
            new String[] {"settings_item_divider"},
            new int[] {3},
            new int[] {R.layout.settings_item_divider});
        sViewsWithIds = new android.util.SparseIntArray();
        // The label view has an id but no binding expression, so it is mapped by id to index 4.
        sViewsWithIds.put(R.id.settings_screenshots_label_view, 4);
    }
    // views
    private final com.google.android.material.card.MaterialCardView mboundView0;
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView1;
    // listeners
    private final android.widget.CompoundButton.OnCheckedChangeListener mCallback2;
    // Inverse Binding Event Handlers
    private androidx.databinding.InverseBindingListener checkedAttrChanged = new androidx.databinding.InverseBindingListener() {
        // Pushes the switch's checked state into viewModel.getScreenshotsAllowed(); a null model
        // or flag makes this a no-op.
        @Override
        public void onChange() {
            // Inverse of viewModel.screenshotsAllowed.get()
            boolean checked = switchView.isChecked();
            // viewModel
            ScreenshotsToggleItem viewModel = TariffSwitchBinding.this.viewModel;
            if (viewModel != null) {
                // viewModel.screenshotsAllowed
                androidx.databinding.ObservableBoolean screenshotsAllowed = viewModel.getScreenshotsAllowed();
                if (screenshotsAllowed != null) {
                    screenshotsAllowed.set(checked);
                }
            }
        }
    };
    private long mDirtyFlags = -1;

    @Override
    public void setLifecycleOwner(androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Forwarded so the included row's binding uses the same lifecycle owner as this one.
        toggleRow.setLifecycleOwner(lifecycleOwner);
    }

    public TariffSwitchBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // mapBindings resolves five views, indices 0 to 4, using the include and id tables above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private TariffSwitchBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Three local fields: 0 is the screenshots flag, 1 the included row, 2 the model.
        super(bindingComponent, root, 3
            , (SettingsDividerBinding) bindings[3]
            , (com.google.android.material.switchmaterial.SwitchMaterial) bindings[2]
            , (android.widget.TextView) bindings[4]
            );
        // Attaches the row as a child binding, with this binding as its container.
        setContainedBinding(this.toggleRow);
        this.mboundView0 = (com.google.android.material.card.MaterialCardView) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.switchView.setTag(null);
        setRootTag(root);
        // listeners
        this.mCallback2 = new callback.OnCheckedChangeListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x8 is the initial-binding bit, and it passes both masks that executeBindings
                // tests, 0xd and 0x8.
                mDirtyFlags = 0x8L;
        }
        // The child is invalidated too, so its own views are rebound.
        toggleRow.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the child counts as pending for this binding.
        if (toggleRow.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        if (BR.viewModel == variableId) {
            setViewModel((ScreenshotsToggleItem) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(ScreenshotsToggleItem ViewModel) {
        // Local id 2 ties model-wide notifications to onChangeViewModel.
        updateRegistration(2, ViewModel);
        this.viewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeSwitchValue((androidx.databinding.ObservableBoolean) object, fieldId);
            case 1 :
                return onChangeItem((SettingsDividerBinding) object, fieldId);
            case 2 :
                return onChangeViewModel((ScreenshotsToggleItem) object, fieldId);
        }
        return false;
    }
    private boolean onChangeSwitchValue(androidx.databinding.ObservableBoolean SwitchValue, int fieldId) {
        // Only BR._all marks the binding dirty; other property ids are ignored and return false.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    /**
     * Sets 0x2, a bit that no mask in executeBindings tests; the row refreshes through
     * executeBindingsOn instead.
     */
    private boolean onChangeItem(SettingsDividerBinding Item, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModel(ScreenshotsToggleItem ViewModel, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        ScreenshotsToggleItem viewModel = this.viewModel;
        boolean viewModelScreenshotsAllowedGet = false;
        // 0xd is 0x1 | 0x4 | 0x8: the flag itself, the model, or the initial pass. For example, a
        // divider-only change (0x2) skips this block and leaves the switch untouched.
        if ((dirtyFlags & 0xdL) != 0) {
            androidx.databinding.ObservableBoolean viewModelScreenshotsAllowed;
            if (viewModel != null) {
                viewModelScreenshotsAllowed = viewModel.getScreenshotsAllowed();
            } else {
                viewModelScreenshotsAllowed = null;
            }
            // Re-registering observes the new model's flag and drops the old listener; null just
            // unregisters.
            updateRegistration(0, viewModelScreenshotsAllowed);
            if (viewModelScreenshotsAllowed != null) {
                viewModelScreenshotsAllowedGet = viewModelScreenshotsAllowed.get();
            }
        }
        // Initial pass only: the row title comes from resources, and the adapter installs one
        // checked-change listener that calls mCallback2 and then checkedAttrChanged.
        if ((dirtyFlags & 0x8L) != 0) {
            this.toggleRow.setTitle(getRoot().getResources().getString(R.string.screenshots_toggle_title));
            CompoundButtonBindingAdapter.setListeners(this.switchView, mCallback2, checkedAttrChanged);
        }
        if ((dirtyFlags & 0xdL) != 0) {
            CompoundButtonBindingAdapter.setChecked(this.switchView, viewModelScreenshotsAllowedGet);
        }
        // The child binding runs on every pass, after this binding's own views are set.
        executeBindingsOn(toggleRow);
    }
    // callback impls
    @Override
    public final void onCheckedChanged(int sourceId , android.widget.CompoundButton callbackArg_0, boolean callbackArg_1) {
        // viewModel
        ScreenshotsToggleItem viewModel = this.viewModel;
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;



        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {
            // The callback receives the new checked state, so switching off reports screenshots as
            // disabled, and with no model nothing happens.
            viewModel.setScreenshotsDisabled(!callbackArg_1);
        }
    }
    /* dirty flags
        0x1L: viewModel.screenshotsAllowed
        0x2L: toggleRow
        0x4L: viewModel
        0x8L: initial binding
    */
}
