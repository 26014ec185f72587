/*
 * Binds a scrolling settings screen to a SettingsViewModel. It hands sub-models to three
 * BaseItemViewContainer views and passes the whole view model to the included divider binding
 * mboundView4. Bits 0x1 to 0x8 track dayResolutionActions, screenshotActions, the
 * deleteDataItemViewModel inside dayResolutionActions, and the view model itself. invalidateAll,
 * hasPendingBindings, setLifecycleOwner and executeBindings each also act on mboundView4, so the
 * parent and the included binding stay in step. setViewModel registers no observer, so only the
 * sub-models read during executeBindings are observed.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.content.DeleteDataItemViewModel;
import app.content.MonitorSettingsViewModel;
import androidx.lifecycle.LifecycleOwner;
import screenshots.ScreenshotsToggleItem;

import com.bradefen.BR;
import com.bradefen.R;
import com.bradefen.ui.commonViews.BaseItemViewContainer;
import com.bradefen.ui.settings.SettingsViewModel;

public class SettingsFragmentBinding extends ContentBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    private final NestedScrollView mboundView0;
    private final LinearLayout mboundView1;
    private final BaseItemViewContainer mboundView3;
    private final SettingsDividerBindingBase mboundView4;
    /**
     * Container from slot 2. It receives screenshotActions.
     */
    private final BaseItemViewContainer viewContainerItem;
    static {
        // the LinearLayout at index 1 includes one layout, bound at index 5
        sIncludes = new ViewDataBinding.IncludedLayouts(6);
        sIncludes.setIncludes(1, new String[] {"item_unit_settings_container"}, new int[] {5}, new int[] {R.layout.item_unit_settings_container});
        sViewsWithIds = null;
    }

    public SettingsFragmentBinding(DataBindingComponent bindingComponent, View root) {
        // The 6 slots are 0 for the scroll view, 1 for the linear layout, 2 to 4 for the item
        // containers and 5 for the included binding from sIncludes.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }

    private SettingsFragmentBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 3
                , (BaseItemViewContainer) bindings[4]);
        this.headerItemContainer.setTag(null);
        this.mboundView0 = (NestedScrollView) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (LinearLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView4 = (SettingsDividerBindingBase) bindings[5];
        // Registers the included binding as a child of this one, so it is tracked together with
        // its parent.
        setContainedBinding(this.mboundView4);
        this.viewContainerItem = (BaseItemViewContainer) bindings[2];
        this.viewContainerItem.setTag(null);
        this.mboundView3 = (BaseItemViewContainer) bindings[3];
        this.mboundView3.setTag(null);


        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
                // 0x10 lies in every mask that executeBindings tests (0x1d, 0x1a, 0x18, 0x19), so
                // all four targets refresh.
                mDirtyFlags = 0x10L;
        }
        // The included binding is invalidated too, so a full refresh also redraws the divider.
        mboundView4.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // The screen counts as pending when either it or the included binding has unapplied
        // changes.
        if (mboundView4.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Only BR.viewModel is accepted. Any other id returns false so the caller can tell the
        // value was ignored.
        if (BR.viewModel == variableId) {
            setViewModel((SettingsViewModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setViewModel(SettingsViewModel ViewModel) {
        // No updateRegistration call: replacing the model is signalled only through bit 0x8.
        this.viewModel = ViewModel;
        synchronized (this) {
            // 0x8 lies in all four target masks, so a new view model refreshes every container and
            // the divider.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Gives the included binding the same lifecycle owner as this screen.
        mboundView4.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeSettingsModel((MonitorSettingsViewModel) object, fieldId);
            case 1 :
                return onChangeSettingsHeaderModel((ScreenshotsToggleItem) object, fieldId);
            case 2 :
                return onChangeSettingsItemModel((DeleteDataItemViewModel) object, fieldId);
        }
        return false;
    }

    /**
     * A BR._all notice on dayResolutionActions sets 0x1, which masks 0x1d and 0x19 match, so
     * headerItemContainer and mboundView3 refresh while viewContainerItem does not.
     */
    private boolean onChangeSettingsModel(MonitorSettingsViewModel SettingsModel, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeSettingsHeaderModel(ScreenshotsToggleItem SettingsHeaderModel, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeSettingsItemModel(DeleteDataItemViewModel SettingsItemModel, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                    // Bit 0x4 matches only mask 0x1d. For example, 0x4 & 0x19 is 0, so only
                    // headerItemContainer refreshes.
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
        SettingsViewModel viewModel = this.viewModel;
        MonitorSettingsViewModel settingsModel = null;
        DeleteDataItemViewModel settingsHeaderModelSettingsItemModel = null;
        ScreenshotsToggleItem settingsHeaderModel = null;

        if ((dirtyFlags & 0x1fL) != 0) {

            // 0x1d is bits 0x1, 0x4, 0x8 and 0x10. The outer model is read first because the
            // delete item is reached through it.
            if ((dirtyFlags & 0x1dL) != 0) {

                if (viewModel != null) {
                    // read ViewModel.dayResolutionActions
                    settingsModel = viewModel.getDayResolutionActions();
                }
                updateRegistration(0, settingsModel);


                if (settingsModel != null) {
                    // read ViewModel.dayResolutionActions.deleteDataItemViewModel
                    settingsHeaderModelSettingsItemModel = settingsModel.getDeleteDataItemViewModel();
                }
                updateRegistration(2, settingsHeaderModelSettingsItemModel);
            }

            if ((dirtyFlags & 0x1aL) != 0) {

                if (viewModel != null) {
                    // read ViewModel.screenshotActions
                    settingsHeaderModel = viewModel.getScreenshotActions();
                }
                updateRegistration(1, settingsHeaderModel);
            }
        }
        // headerItemContainer receives the delete item and viewContainerItem receives
        // screenshotActions. The variable names do not show this mapping.
        if ((dirtyFlags & 0x1dL) != 0) {

            this.headerItemContainer.setViewModel(settingsHeaderModelSettingsItemModel);
        }
        if ((dirtyFlags & 0x18L) != 0) {

            this.mboundView4.setViewModel(viewModel);
        }
        if ((dirtyFlags & 0x1aL) != 0) {

            this.viewContainerItem.setViewModel(settingsHeaderModel);
        }
        // Mask 0x19 is contained in 0x1d, so settingsModel has always been read before it is used
        // here.
        if ((dirtyFlags & 0x19L) != 0) {

            this.mboundView3.setViewModel(settingsModel);
        }
        executeBindingsOn(mboundView4);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): ViewModel.dayResolutionActions
        flag 1 (0x2L): ViewModel.screenshotActions
        flag 2 (0x4L): ViewModel.dayResolutionActions.deleteDataItemViewModel
        flag 3 (0x8L): ViewModel
        flag 4 (0x10L): invalidate all
    flag mapping end*/
}
