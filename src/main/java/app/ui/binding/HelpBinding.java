/*
 * Binds a help screen's swipe-to-refresh layout and recycler view to a HelpViewModel. The
 * recycler's adapter and item decoration are read each time a view model is set, while the refresh
 * spinner follows a loading flag nested inside the view model's installer section. Two observed
 * fields form a chain: id 1 is the installer section and id 0 its loading flag, so replacing the
 * section moves the loading registration too. Pulls to refresh are forwarded to the view model.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableBoolean;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.bradefen.BR;
import com.bradefen.ui.help.HelpViewModel;
import com.bradefen.utils.recyclerutils.AutoReleaseRecyclerView;

import app.adapters.ObservableListAdapter;
import app.adapters.SpacingItemDecoration;
import app.base.BaseBindingViewModel;
import app.binding.adapters.ViewBindingsKt;
import callback.RefreshHandler;
import app.help2.HelpInstallerItem;

public class HelpBinding extends HelpBindingBase implements RefreshHandler.RefreshListener {

    private static final IncludedLayouts mIncludes = null;
    private static final SparseIntArray sViewsWithIds = null;
    /**
     * Bit 0x1 is the loading flag, 0x2 the installer section, 0x4 the view model variable and 0x8
     * a full rebind. The constructor's invalidateAll replaces the all-ones start value.
     */
    private long mDirtyFlags = -1L;
    private final SwipeRefreshLayout refreshLayout;
    private final AutoReleaseRecyclerView recyclerView;
    private final SwipeRefreshLayout.OnRefreshListener mBindingHandler1;

    private HelpBinding(DataBindingComponent bindingComponent, View root,
                        Object[] bindings) {
            // 2 is the number of observed local field ids, matching the two cases in
            // onFieldChange.
            super(bindingComponent, root, 2
        );
        this.refreshLayout = (SwipeRefreshLayout) bindings[0];
        this.refreshLayout.setTag(null);
        this.recyclerView = (AutoReleaseRecyclerView) bindings[1];
        this.recyclerView.setTag(null);
        setRootTag(root);
        // listeners
        mBindingHandler1 = new RefreshHandler(this, 1);
        invalidateAll();
    }
    public HelpBinding(DataBindingComponent bindingComponent, View root) {
        // Two slots: slot 0 is the root refresh layout and slot 1 the recycler; no views are
        // looked up by id alone.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, mIncludes, sViewsWithIds));
    }
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            return mDirtyFlags != 0;
        }
    }

    /**
     * Only BR._all marks bit 0x2, and other property ids return false. onChangeLoading follows
     * the same rule with bit 0x1.
     */
    private boolean onChangeModel(HelpInstallerItem Model, int fieldId) {
        if (fieldId == BR._all) {
            //noinspection SimplifiableIfStatement
            {
                synchronized (this) {
                        mDirtyFlags |= 0x2L;
                }
                return true;
            }
        }
        return false;
    }

    private boolean onChangeLoading(ObservableBoolean Loading, int fieldId) {
        if (fieldId == BR._all) {
            //noinspection SimplifiableIfStatement
            {
                synchronized (this) {
                        mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }

    /**
     * Id 0 is the loading flag and id 1 the installer section, the reverse of the order in which
     * executeBindings reads them.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeLoading((ObservableBoolean) object, fieldId);
            case 1 :
                return onChangeModel((HelpInstallerItem) object, fieldId);
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copy and clear happen together under the lock, so a change that arrives during
            // binding sets a new bit for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        ObservableListAdapter<BaseBindingViewModel> androidxDatabindingObservableObservableList = null;
        boolean modelLoadingGet = false;
        ObservableBoolean Loading = null;
        SpacingItemDecoration bannerItemGetSpacingItemDecoration = null;
        HelpInstallerItem Model = null;
        HelpViewModel viewModel = this.helpViewModel;

        if ((dirtyFlags & 0xfL) != 0) {

            // Items and the banner decoration are read without registration. Their references are
            // fetched again only on a new view model or a full rebind, not when the view model
            // replaces them later.
            if ((dirtyFlags & 0xcL) != 0) {

                    if (viewModel != null) {
                        // read viewModel.items
                        androidxDatabindingObservableObservableList = viewModel.getItems();

                        // read viewModel.bannerItem
                        bannerItemGetSpacingItemDecoration = viewModel.getBannerItem();
                    }
            }
                // This part runs on any of the four bits, so a change to the loading flag alone
                // still re-reads the section and then its flag.
                if (viewModel != null) {
                    // read viewModel.installerSection
                    Model = viewModel.getInstallerSection();
                }
                // The section is registered before its loading field is read, so a different
                // section object leads id 0 to follow the new section's flag. A null section
                // leaves Loading null and drops the registration for id 0.
                updateRegistration(1, Model);

                if (Model != null) {
                    // read viewModel.Model.loading
                    Loading = Model.getLoading();
                }
                updateRegistration(0, Loading);

                if (Loading != null) {
                    // read viewModel.Model.loading.get()
                    modelLoadingGet = Loading.get();
                }
        }
        if ((dirtyFlags & 0x8L) != 0) {
            this.refreshLayout.setOnRefreshListener(this.mBindingHandler1);
        }
        if ((dirtyFlags & 0xfL) != 0) {
            // Runs on every pass with any bit set; with no view model or no section,
            // modelLoadingGet stays false and the spinner is turned off.
            this.refreshLayout.setRefreshing(modelLoadingGet);
        }
        if ((dirtyFlags & 0xcL) != 0) {
            // With no view model both values are null, and setAdapter(null) detaches the
            // recycler's current adapter.
            this.recyclerView.setAdapter(androidxDatabindingObservableObservableList);
            ViewBindingsKt.setItemDecoration(this.recyclerView, bannerItemGetSpacingItemDecoration);
        }
    }
    /**
     * Sets the variable value
     * @param variableId variable id
     * @param variable new value
     * @return true if the value was set, false if the variable may not exist
     */
    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        if (BR.viewModel == variableId) {
            setViewModel((HelpViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Set the ViewModel
     * @param ViewModel user defined variable
     */
    public void setViewModel(HelpViewModel ViewModel) {
        // The view model is not registered as an observed field. Only bit 0x4, set here, makes the
        // next pass re-read items, banner and section.
        this.helpViewModel = ViewModel;
        synchronized(this) {
                mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    public final void onRefresh(int sourceId) {
        // viewModel
        HelpViewModel viewModel = this.helpViewModel;
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;

        // A pull with no view model set is dropped; sourceId is ignored because this binding has
        // one refresh callback.
        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {
            viewModel.refresh();
        }
    }
}
