/*
 * Keeps views in sync with a CalveLinItemViewModel through four observable slots: 0 the overview
 * view model, 1 the BriteNia view model, 2 the enabled flag, and 3 the view model itself. A
 * whole-value notification on any slot sets one bit in dirtyFlags, and the base class schedules
 * executeBindings. That pass snapshots and clears the bits and touches only the views they cover.
 * The list adapter, resource provider and item offset are read only when the model is set or all
 * bindings are invalidated.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ViewDataBinding;

import com.bradefen.BR;
import com.bradefen.R;
import com.bradefen.ui.commonViews.BaseItemViewContainer;
import com.bradefen.utils.recyclerutils.AutoReleaseRecyclerView;

import app.binding.adapters.ViewBindingsKt;
import callback.ClickHandler;
import calveLin.ElectricityTariffOverviewItemViewModel;
import calveLin.CalveLinItemViewModel;
import calveLin.BriteNiaOverviewItemViewModel;
import app.adapters.ObservableListAdapter;
import resources.ResourceProvider;
import app.base.BaseBindingViewModel;

/**
 * Binds CalveLinItemViewModel to the header and footer containers, the privorio list and the help
 * icon.
 */
public class RecyclerListBinding3 extends ItemListBinding implements ClickHandler.Listener {

    /**
     * Only power_pilot_title_view is mapped by id; it fills slot 5, which goes to the superclass
     * as a TextView.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts includes = null;
    @Nullable
    private static final SparseIntArray idToIndex = new SparseIntArray();
    static {
        idToIndex.put(R.id.power_pilot_title_view, 5);
    }
    // views
    @NonNull
    private final ConstraintLayout rootLayout;
    /**
     * The help click listener is attached to this icon on full invalidation.
     */
    @NonNull
    private final ImageView iconImage;
    @Nullable
    private final View.OnClickListener clickListener;
    // 0x1 overview item, 0x2 SG Ready item, 0x4 power pilot enabled, 0x8 view model, 0x10 everything
    private long dirtyFlags = -1L;
    public RecyclerListBinding3(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills a 6-slot array with the layout's views before the private constructor
        // casts them.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, includes, idToIndex));
    }
    private RecyclerListBinding3(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 4 is the number of observable slots handled in onFieldChange. The array indices must
        // match the layout mapping, or a cast throws ClassCastException or binds the wrong view.
        super(bindingComponent, root, 4
            , (BaseItemViewContainer) bindings[4]
            , (BaseItemViewContainer) bindings[3]
            , (TextView) bindings[5]
            , (AutoReleaseRecyclerView) bindings[2]
            );
        // Clearing the tags removes the binding markers left by mapBindings.
        this.topContainer.setTag(null);
        this.bottomContainer.setTag(null);
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.iconImage = (ImageView) bindings[1];
        this.iconImage.setTag(null);
        this.recyclerView.setTag(null);
        // Stores this binding on the root view so it can be looked up from that view later.
        setRootTag(root);
        // listeners
        this.clickListener = new ClickHandler(this, 1);
        // The first pass runs with bit 0x10, which installs the click listener and reads every
        // value.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This replaces pending bits instead of ORing them; 0x10 is part of every mask in
                // executeBindings, so everything is refreshed.
                dirtyFlags = 0x10L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (BR.viewModel == variableId) {
            setViewModel((CalveLinItemViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable CalveLinItemViewModel viewModel) {
        // Registering the model in slot 3 means a whole-object notification from it sets 0x8,
        // which re-reads all members, including the unobserved list data. Passing null unregisters
        // slot 3, and the next pass hands null to both containers and the recycler and passes
        // false to animateVisibility.
        updateRegistration(3, viewModel);
        this.viewModel = viewModel;
        synchronized(this) {
            dirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The slots match the updateRegistration calls, and a true return makes the base class
        // request a rebind.
        switch (localFieldId) {
            case 0 :
                return onChangeHeaderViewModel((ElectricityTariffOverviewItemViewModel) object, fieldId);
            case 1 :
                return onChangeFooterViewModel((BriteNiaOverviewItemViewModel) object, fieldId);
            case 2 :
                return onChangeVisibleFlag((ObservableBoolean) object, fieldId);
            case 3 :
                return onChangeViewModel((CalveLinItemViewModel) object, fieldId);
        }
        // An unknown slot marks nothing dirty.
        return false;
    }
    /**
     * Bit 0x1 re-reads getOverviewViewModel() and passes it to topContainer again.
     */
    private boolean onChangeHeaderViewModel(ElectricityTariffOverviewItemViewModel ElectricityTariffOverviewItemViewModel, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x2 re-reads getBriteNiaViewModel() and passes it to bottomContainer again.
     */
    private boolean onChangeFooterViewModel(BriteNiaOverviewItemViewModel BriteNiaOverviewItemViewModel, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    dirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x4 re-reads the enabled flag and re-runs animateVisibility on bottomContainer.
     */
    private boolean onChangeVisibleFlag(ObservableBoolean ObservableBoolean, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    dirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModel(CalveLinItemViewModel CalveLinItemViewModel, int fieldId) {
        // Only BR._all triggers a rebind. Notifications for a single property are ignored.
        if (fieldId == BR._all) {
            synchronized(this) {
                    dirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        // The flags are snapshotted and cleared under the lock, so changes arriving during the
        // view updates schedule a new pass instead of being lost.
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        // Reading the model once into a local gives every step of this pass the same model.
        CalveLinItemViewModel viewModel = this.viewModel;
        ElectricityTariffOverviewItemViewModel viewModelOverviewViewModel;
        ObservableListAdapter<BaseBindingViewModel> viewModelPrivorioItemsViewModel;
        ResourceProvider viewModelGetResourceProvider;
        BriteNiaOverviewItemViewModel viewModelBriteNiaViewModel;
        int viewModelItemOffset;
        boolean viewModelCalveLinEnabledViewModelVisible;
        boolean viewModelPrivorioItemsViewModelWallboxes;
        // 0x1f covers every bit; when none is set, every view write below is skipped.
        if ((dirtyFlags & 0x1fL) != 0) {
            // The privorio list, resource provider, offset and multiple-privorio flag are not
            // observed. They are refreshed only when 0x8 or 0x10 is set.
            if ((dirtyFlags & 0x18L) != 0 && viewModel != null) {
                viewModelPrivorioItemsViewModel = viewModel.getPrivorioItems();
                viewModelGetResourceProvider = viewModel.getResProvider();
                viewModelItemOffset = viewModel.getItemOffset();
                viewModelPrivorioItemsViewModelWallboxes = viewModel.hasMultipleWallboxes();
            } else {
                viewModelPrivorioItemsViewModel = null;
                viewModelGetResourceProvider = null;
                viewModelItemOffset = 0;
                viewModelPrivorioItemsViewModelWallboxes = false;
            }
            // For example, if only the enabled flag notified (flags 0x4), 0x4 & 0x18, 0x19 and
            // 0x1a are zero, so the list, overview and BriteNia values stay unread. 0x4 & 0x1c is
            // nonzero, so only animateVisibility runs below.
            if ((dirtyFlags & 0x19L) != 0) {
                if (viewModel != null) {
                    viewModelOverviewViewModel = viewModel.getOverviewViewModel();
                } else {
                    viewModelOverviewViewModel = null;
                }
                // Moves slot 0's listener to the current overview model; with null it only drops
                // the old one.
                updateRegistration(0, viewModelOverviewViewModel);
            } else {
                viewModelOverviewViewModel = null;
            }
            if ((dirtyFlags & 0x1aL) != 0) {
                if (viewModel != null) {
                    viewModelBriteNiaViewModel = viewModel.getBriteNiaViewModel();
                } else {
                    viewModelBriteNiaViewModel = null;
                }
                updateRegistration(1, viewModelBriteNiaViewModel);
            } else {
                viewModelBriteNiaViewModel = null;
            }
            if ((dirtyFlags & 0x1cL) != 0) {
                ObservableBoolean viewModelCalveLinEnabledViewModel;
                if (viewModel != null) {
                    viewModelCalveLinEnabledViewModel = viewModel.getCalveLinEnabled();
                } else {
                    viewModelCalveLinEnabledViewModel = null;
                }
                updateRegistration(2, viewModelCalveLinEnabledViewModel);
                if (viewModelCalveLinEnabledViewModel != null) {
                    viewModelCalveLinEnabledViewModelVisible = viewModelCalveLinEnabledViewModel.get();
                } else {
                    // A null flag counts as not visible.
                    viewModelCalveLinEnabledViewModelVisible = false;
                }
            } else {
                viewModelCalveLinEnabledViewModelVisible = false;
            }
        } else {
            viewModelPrivorioItemsViewModelWallboxes = false;
            viewModelItemOffset = 0;
            viewModelBriteNiaViewModel = null;
            viewModelCalveLinEnabledViewModelVisible = false;
            viewModelOverviewViewModel = null;
            viewModelPrivorioItemsViewModel = null;
            viewModelGetResourceProvider = null;
        }
        if ((dirtyFlags & 0x19L) != 0) {
            this.topContainer.setViewModel(viewModelOverviewViewModel);
        }
        if ((dirtyFlags & 0x1cL) != 0) {
            ViewBindingsKt.animateVisibility(this.bottomContainer, viewModelCalveLinEnabledViewModelVisible);
        }
        if ((dirtyFlags & 0x1aL) != 0) {
            this.bottomContainer.setViewModel(viewModelBriteNiaViewModel);
        }
        // Attached once, on full invalidation; the handler reads this.viewModel at click time, so
        // it follows model swaps.
        if ((dirtyFlags & 0x10L) != 0) {
                this.iconImage.setOnClickListener(clickListener);
        }
        // The adapter and the slide-list setup update together. With a null model, the adapter and
        // provider are null and the multiple-wallbox flag is false.
        if ((dirtyFlags & 0x18L) != 0) {
            this.recyclerView.setAdapter(viewModelPrivorioItemsViewModel);
            ViewBindingsKt.setupSlideList(this.recyclerView, viewModelGetResourceProvider, viewModelPrivorioItemsViewModelWallboxes);
            if (getBuildSdkInt() >= 9) {
                this.recyclerView.setOverScrollMode(viewModelItemOffset);
            }
        }
    }

    @Override
    public final void onClick(int id, View view) {
        // The id is not checked: any click routed here opens the help dialog when a model is set.
        CalveLinItemViewModel viewModel = this.viewModel;
        if (viewModel != null) {
            viewModel.showHelpDialog();
        }
    }
}
