/*
 * Drives a list screen from a TechnicalDataViewModel. Four observables it exposes (isHomeVisible,
 * isP4E4Visible, the int from getIcon and visibilityState) and the view model itself are watched
 * in slots 0 to 4. A change any of them reports for BR._all sets its own bit in mDirtyFlags.
 * executeBindings takes and clears those bits and re-reads only the values whose masks match,
 * re-registering their observables. It then updates the visibility of rootLayout, recyclerView and
 * the three containers, the recycler's adapter and decoration, and closeButton's image. Clicks on
 * titleText and closeButton come back through ClickHandler to onClick.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableInt;
import androidx.databinding.ViewDataBinding;

import app.adapters.ObservableListAdapter;
import app.adapters.SpacingItemDecoration;
import app.binding.adapters.ViewBindingsKt;
import app.technical.BatteryModuleViewModel;
import app.technical.TechnicalDataViewModel;

import com.bradefen.BR;
import com.bradefen.ui.commonViews.BaseItemViewContainer;
import com.bradefen.utils.recyclerutils.AutoReleaseRecyclerView;

import callback.ClickHandler;

public class ScreenOptionsBinding extends ListScreenBinding implements ClickHandler.Listener {

    private static final ViewDataBinding.IncludedLayouts includes = null;
    /**
     * With no id table, mapBindings finds all eight views through their layout tags.
     */
    private static final SparseIntArray viewsWithIds = null;
    // views
    private final ConstraintLayout constraintLayout;
    // listeners
    private final View.OnClickListener firstClickListener;
    private final View.OnClickListener secondClickListener;
    /**
     * Bits 1, 2, 4 and 8 mark changes in the observables of slots 0 to 3, 16 a new or changed view
     * model and 32 a full rebind; 0x40 and 0x80 are set only on the local copy in executeBindings.
     */
    private long mDirtyFlags = -1L;

    public ScreenOptionsBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 8, includes, viewsWithIds));
    }
    private ScreenOptionsBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Five watched slots: four observables read from the view model, plus the view model
        // itself in slot 4.
        super(bindingComponent, root, 5
                , (ConstraintLayout) bindings[3]
                , (AutoReleaseRecyclerView) bindings[7]
                , (TextView) bindings[1]
                , (BaseItemViewContainer) bindings[6]
                , (ImageButton) bindings[2]
                , (BaseItemViewContainer) bindings[4]
                , (BaseItemViewContainer) bindings[5]
        );
        this.rootLayout.setTag(null);
        this.recyclerView.setTag(null);
        this.titleText.setTag(null);
        this.headerContainer.setTag(null);
        this.constraintLayout = (ConstraintLayout) bindings[0];
        this.constraintLayout.setTag(null);
        this.closeButton.setTag(null);
        this.footerContainer.setTag(null);
        this.bottomContainer.setTag(null);
        setRootTag(root);
        // Listeners
        firstClickListener = new ClickHandler(this, 2);
        // Ids 2 and 1 return as sourceId in onClick; the handler with id 1 goes on titleText and
        // the one with id 2 on closeButton.
        secondClickListener = new ClickHandler(this, 1);

        invalidateAll();
    }
    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 32L;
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
        // Only BR.viewModel is accepted. Returning false tells the caller this layout has no such
        // variable.
        if (BR.viewModel == variableId) {
            setViewModel((TechnicalDataViewModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }
    public void setViewModel(TechnicalDataViewModel ViewModel) {
        // updateRegistration moves slot 4's listener from the old view model to this one, so later
        // changes it reports reach onChangeViewModel and set the same bit 16 set here.
        updateRegistration(4, ViewModel);
        this.mViewModel = ViewModel;
        synchronized (this) {
            mDirtyFlags |= 16L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Each case number matches the slot used in the updateRegistration call for that object;
        // any slot outside 0 to 4 returns false.
        switch (localFieldId) {
        case 0 :
            return onChangeViewModelFlag((ObservableBoolean) object, fieldId);
        case 1 :
            return onChangeViewModelFirst((ObservableBoolean) object, fieldId);
        case 2 :
            return onChangeViewModelPosition((ObservableInt) object, fieldId);
        case 3 :
            return onChangeViewModelSecond((ObservableBoolean) object, fieldId);
        case 4 :
            return onChangeViewModel((TechnicalDataViewModel) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelPosition(ObservableInt viewModelPosition, int fieldId) {
        // Only BR._all, meaning the whole observable changed, marks the binding dirty. Other
        // property ids are ignored and return false.
        if (fieldId == BR._all) {
            synchronized (this) {
                // Bit 4 lets the getIcon block and closeButton's image (mask 0x34) run on the next
                // pass.
                mDirtyFlags |= 4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelFirst(ObservableBoolean viewModelP4E4Visible, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                // Bit 2 refreshes the header through mask 0x32 and the footer through mask 0x33.
                mDirtyFlags |= 2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelSecond(ObservableBoolean viewModelVisibilityState, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                // Bit 8 refreshes the visibility of rootLayout and recyclerView together (mask
                // 0x38).
                mDirtyFlags |= 8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelFlag(ObservableBoolean viewModelIsHomeVisible, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                // Bit 1 refreshes bottomContainer (mask 0x31) and, through 0x33, the footer.
                mDirtyFlags |= 1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModel(TechnicalDataViewModel viewModel, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                // Bit 16 is in every mask below except 0x20, so a view model change rebinds
                // everything but the click listeners.
                mDirtyFlags |= 16L;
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
            // Snapshot and reset under the lock: a change reported while the views are being
            // updated sets fresh bits for a later pass instead of being lost.
            mDirtyFlags = 0;
        }
        int viewModelDurationTextGet = 0;
        ObservableBoolean viewModelIsHomeVisible = null;
        boolean viewModelIsHomeVisibleGet = false;
        boolean viewModelIsP4E4VisibleGetInverseBl = false;
        ObservableListAdapter<BatteryModuleViewModel> viewModelBatteryModuleList = null;
        boolean viewModelIsP4E4VisibleGet = false;
        boolean viewModelIsHomeVisibleGetInverseBl = false;
        boolean viewModelVisibilityStateGet = false;
        SpacingItemDecoration viewModelLayoutManager = null;
        ObservableInt viewModelDurationText = null;
        TechnicalDataViewModel viewModel = this.mViewModel;
        ObservableBoolean viewModelVisibilityState = null;
        ObservableBoolean viewModelIsP4E4Visible1 = null;

        // 0x3f covers bits 1 to 32; each inner block reads its value only when its own bit, bit 16
        // or bit 32 is set.
        if ((dirtyFlags & 0x3fL) != 0) {
            if ((dirtyFlags & 0x33L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.isHomeVisible
                        viewModelIsHomeVisible = viewModel.isHomeVisible();
                    }
                    // Re-registering slot 0 moves the listener onto whatever observable the view
                    // model returns now; with no view model null is registered and the value read
                    // stays false.
                    updateRegistration(0, viewModelIsHomeVisible);


                    if (viewModelIsHomeVisible != null) {
                        // read viewModel.isHomeVisible.get()
                        viewModelIsHomeVisibleGet = viewModelIsHomeVisible.get();
                    }


                    // read !viewModel.isHomeVisible.get()
                    viewModelIsHomeVisibleGetInverseBl = !viewModelIsHomeVisibleGet;
                // The branch choice goes into the local copy only, so it lasts for this pass and
                // never reaches mDirtyFlags.
                if ((dirtyFlags & 0x33L) != 0) {
                    if (viewModelIsHomeVisibleGetInverseBl) {
                            dirtyFlags |= 0x80L;
                    }
                    else {
                            dirtyFlags |= 0x40L;
                    }
                }
            }
            if ((dirtyFlags & 0x32L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.isP4E4Visible
                        viewModelIsP4E4Visible1 = viewModel.isP4E4Visible();
                    }
                    updateRegistration(1, viewModelIsP4E4Visible1);


                    if (viewModelIsP4E4Visible1 != null) {
                        // read viewModel.isP4E4Visible.get()
                        viewModelIsP4E4VisibleGet = viewModelIsP4E4Visible1.get();
                    }
            }
            if ((dirtyFlags & 0x34L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.durationText
                        viewModelDurationText = viewModel.getIcon();
                    }
                    updateRegistration(2, viewModelDurationText);


                    // This int stays 0 when there is no view model or observable; it is passed
                    // below to setImageResourceOrTransparent for closeButton.
                    if (viewModelDurationText != null) {
                        // read viewModel.durationText.get()
                        viewModelDurationTextGet = viewModelDurationText.get();
                    }
            }
            if ((dirtyFlags & 0x38L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.visibilityState
                        viewModelVisibilityState = viewModel.getVisibilityState();
                    }
                    updateRegistration(3, viewModelVisibilityState);


                    if (viewModelVisibilityState != null) {
                        // read viewModel.visibilityState.get()
                        viewModelVisibilityStateGet = viewModelVisibilityState.get();
                    }
            }
            if ((dirtyFlags & 0x30L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.batteryModuleList
                        viewModelBatteryModuleList = viewModel.getBatteryModules();
                        // read viewModel.layoutManager
                        viewModelLayoutManager = viewModel.getLayoutManager();
                    }
            }
        }
        // 0x80 is set when home is hidden; the footer then depends on isP4E4Visible
        if ((dirtyFlags & 0x80L) != 0) {
                // When only bit 1 changed, mask 0x32 did not match, so this is where isP4E4Visible
                // is read and slot 1 registered; otherwise the same value is read again.
                if (viewModel != null) {
                    // read viewModel.isP4E4Visible
                    viewModelIsP4E4Visible1 = viewModel.isP4E4Visible();
                }
                updateRegistration(1, viewModelIsP4E4Visible1);

                if (viewModelIsP4E4Visible1 != null) {
                    // read viewModel.isP4E4Visible.get()
                    viewModelIsP4E4VisibleGet = viewModelIsP4E4Visible1.get();
                }
                // read !viewModel.isP4E4Visible.get()
                viewModelIsP4E4VisibleGetInverseBl = !viewModelIsP4E4VisibleGet;
        }
        if ((dirtyFlags & 0x33L) != 0) {
                // read !viewModel.isHomeVisible.get() ? !viewModel.isP4E4Visible.get() : false
            viewModelIsP4E4VisibleGetInverseBl = viewModelIsHomeVisibleGetInverseBl ? viewModelIsP4E4VisibleGetInverseBl : false;
        }
        if ((dirtyFlags & 0x38L) != 0) {
            // One observable controls both views, so they are shown or gone as a pair.
            ViewBindingsKt.setVisibleOrGone(this.rootLayout, viewModelVisibilityStateGet);
            ViewBindingsKt.setVisibleOrGone(this.recyclerView, viewModelVisibilityStateGet);
        }
        if ((dirtyFlags & 0x30L) != 0) {
            // The adapter, decoration and three containers change only on bits 16 or 32; the
            // containers get the whole view model, which may be null.
            this.recyclerView.setAdapter(viewModelBatteryModuleList);
            ViewBindingsKt.setItemDecoration(this.recyclerView, viewModelLayoutManager);
            this.headerContainer.setViewModel(viewModel);
            this.footerContainer.setViewModel(viewModel);
            this.bottomContainer.setViewModel(viewModel);
        }
        if ((dirtyFlags & 0x20L) != 0) {
            // Listeners and the content description are set only on a full rebind (bit 32);
            // onClick reads mViewModel at click time, so a new view model needs no new listener.
            this.titleText.setOnClickListener(this.secondClickListener);
            this.closeButton.setOnClickListener(this.firstClickListener);
            if (ViewDataBinding.getBuildSdkInt() >= 4) {
                this.closeButton.setContentDescription(null);
            }
        }
        // Header follows isP4E4Visible directly, the footer its derived value and bottomContainer
        // isHomeVisible, each under its own mask.
        if ((dirtyFlags & 0x32L) != 0) {
            ViewBindingsKt.setVisibleOrGone(this.headerContainer, viewModelIsP4E4VisibleGet);
        }
        if ((dirtyFlags & 0x34L) != 0) {
            ViewBindingsKt.setImageResourceOrTransparent(this.closeButton, viewModelDurationTextGet);
        }
        if ((dirtyFlags & 0x33L) != 0) {
            ViewBindingsKt.setVisibleOrGone(this.footerContainer, viewModelIsP4E4VisibleGetInverseBl);
        }
        if ((dirtyFlags & 0x31L) != 0) {
            ViewBindingsKt.setVisibleOrGone(this.bottomContainer, viewModelIsHomeVisibleGet);
        }
    }
    @Override
    public final void onClick(int sourceId, View callbackArg_0) {
        switch(sourceId) {
            // Both source ids call dispose, which flips the toggle. A click with no view model set does nothing.
            case 1: {
                // viewModel
                TechnicalDataViewModel viewModel = this.mViewModel;

                if (viewModel != null) {
                    viewModel.dispose();
                }
                break;
            }
            case 2: {
                // viewModel
                TechnicalDataViewModel viewModel = this.mViewModel;

                if (viewModel != null) {
                    viewModel.dispose();
                }
                break;
            }
        }
    }
}
