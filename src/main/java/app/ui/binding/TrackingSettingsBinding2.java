/*
 * Binds a scrolling settings screen to a TrackingSettingsViewModel by passing the view model's
 * settings item to one BaseItemViewContainer. setViewModel and invalidateAll set bits in
 * mDirtyFlags and request a rebind, and the item from getSettingsItem is watched in slot 0, so a
 * change it reports for BR._all also marks the binding dirty. executeBindings clears the bits
 * under the lock, re-reads and re-registers the item, and hands it to the container.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.bradefen.BR;
import com.bradefen.ui.commonViews.BaseItemViewContainer;
import com.bradefen.ui.tracking.CookieWallItem;
import com.bradefen.ui.tracking.TrackingSettingsViewModel;

public class TrackingSettingsBinding2 extends TrackingSettingsBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = null;
    }

    // views
    private final BaseItemViewContainer mboundView1;
    private final NestedScrollView scrollView;
    /**
     * Bit 1 is a change reported by the watched item, 2 a new view model and 4 a full rebind; mask
     * 0x7 below reacts to any of them.
     */
    private long mDirtyFlags = -1L;

    public TrackingSettingsBinding2(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    private TrackingSettingsBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One watched slot, for the settings item; the view model itself is never registered, so
        // only setViewModel tells this binding it was replaced.
        super(bindingComponent, root, 1
        );
        this.scrollView = (NestedScrollView) bindings[0];
        this.scrollView.setTag(null);
        this.mboundView1 = (BaseItemViewContainer) bindings[1];
        this.mboundView1.setTag(null);
        setRootTag(root);
        invalidateAll();
    }
    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 4L;
        }
        requestRebind();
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
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        if (BR.viewModel == variableId) {
            setViewModel((TrackingSettingsViewModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }
    public void setViewModel(TrackingSettingsViewModel ViewModel) {

        this.mTrackingSettingsViewModel = ViewModel;
        synchronized (this) {
            mDirtyFlags |= 2L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
        case 0 :
            return onChangeViewModel((CookieWallItem) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModel(CookieWallItem viewModel, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        CookieWallItem viewModelGetSettingsItem = null;
        TrackingSettingsViewModel viewModel = this.mTrackingSettingsViewModel;

        // Any of the three bits re-reads getSettingsItem, so a different item from the view model
        // is registered and bound; with no view model, null is registered and passed to the
        // container.
        if ((dirtyFlags & 0x7L) != 0) {
                if (viewModel != null) {
                    // read viewModel.getSettingsItem()
                    viewModelGetSettingsItem = viewModel.getSettingsItem();
                }
                // updateRegistration moves the slot 0 listener onto this item, so an item replaced
                // earlier stops marking this binding dirty.
                updateRegistration(0, viewModelGetSettingsItem);
        }
        if ((dirtyFlags & 0x7L) != 0) {
            this.mboundView1.setViewModel(viewModelGetSettingsItem);
        }
    }
}
