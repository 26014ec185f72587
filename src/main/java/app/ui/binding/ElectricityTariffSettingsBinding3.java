/*
 * Binds a tariff settings screen to an ElectricityTariffSettingsViewModel: a swipe-to-refresh
 * root, an icon that starts price setting, two tariff item containers, an info group and two
 * containers that receive view-model pieces. setViewModel, invalidateAll and onFieldChange only
 * set bits in mDirtyFlags and request a rebind. executeBindings later takes and clears those bits,
 * re-reads only the affected view-model values, re-registers the observables in slots 0–5 and
 * pushes the results to the views. Visibility is worked out in stages: the error and loading flags
 * set helper bits 0x100–0x2000, which then decide whether the base layout state is read at all.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Group;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableInt;
import androidx.databinding.ViewDataBinding;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import app.binding.adapters.ViewBindingsKt;
import callback.ClickHandler;
import callback.RefreshHandler;
import com.google.android.material.card.MaterialCardView;
import com.bradefen.BR;
import com.bradefen.ui.commonViews.BaseItemViewContainer;
import com.bradefen.ui.commonViews.BaseViewContainer;
import com.bradefen.ui.commonViews.ValueRowViewModel;
import com.bradefen.ui.electricityTariffSettings.ElectricityTariffSettingsItem;
import com.bradefen.ui.electricityTariffSettings.ElectricityTariffSettingsViewModel;

public class ElectricityTariffSettingsBinding3 extends ElectricityTariffSettingsBinding2  implements ClickHandler.Listener, RefreshHandler.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        // Views at indices 7 and 8 are found by id rather than by binding tag; both are then
        // handed to the superclass constructor.
        sViewsWithIds.put(com.bradefen.R.id.moversIcon, 7);
        sViewsWithIds.put(com.bradefen.R.id.errorTextView, 8);
    }
    // views
    @NonNull
    private final SwipeRefreshLayout refreshLayout;
    @NonNull
    private final BaseItemViewContainer secondItemContainer;
    @NonNull
    private final Group tariffInfoItemsGrid;
    @NonNull
    private final BaseViewContainer tariffsItem1;
    @NonNull
    private final BaseViewContainer tariffsItem2;
    // listeners
    @Nullable
    private final View.OnClickListener mCallback4;
    @Nullable
    private final SwipeRefreshLayout.OnRefreshListener mCallback5;
    /**
     * Bits 0x1–0x20 mark changes from observer slots 0–5, 0x40 a new view model and 0x80 a full
     * invalidation; bits above 0x80 are only set inside executeBindings. The field starts at -1,
     * but the constructor's invalidateAll replaces it with 0x80.
     */
    private long mDirtyFlags = -1L;

    public ElectricityTariffSettingsBinding3(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings collects 9 views (indices 0–8) from the layout's tags and the id table
        // above; the private constructor picks them out by index.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private ElectricityTariffSettingsBinding3(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 6 is the number of observer slots that updateRegistration uses in executeBindings.
        super(bindingComponent, root, 6
            , (ImageView) bindings[2]
            , (MaterialCardView) bindings[7]
            , (TextView) bindings[8]
            , (BaseItemViewContainer) bindings[1]
            );
        // The tags set in the layout only serve mapBindings, so each bound view's tag is cleared;
        // setRootTag then links the root view to this binding.
        this.icon.setTag(null);
        this.refreshLayout = (SwipeRefreshLayout) bindings[0];
        this.refreshLayout.setTag(null);
        this.secondItemContainer = (BaseItemViewContainer) bindings[3];
        this.secondItemContainer.setTag(null);
        this.tariffInfoItemsGrid = (Group) bindings[4];
        this.tariffInfoItemsGrid.setTag(null);
        this.tariffsItem1 = (BaseViewContainer) bindings[5];
        this.tariffsItem1.setTag(null);
        this.tariffsItem2 = (BaseViewContainer) bindings[6];
        this.tariffsItem2.setTag(null);
        this.container.setTag(null);
        setRootTag(root);
        // listeners
        mCallback4 = new ClickHandler(this, 2);
        mCallback5 = new RefreshHandler(this, 1);
        // Sets only 0x80, so the first executeBindings attaches the listeners and runs every
        // branch whose mask includes 0x80.
        invalidateAll();
    }

    /**
     * Only the observables returned by the view model are watched, not the view model itself. A
     * new view model is picked up through bit 0x40, which every view-reading mask in
     * executeBindings includes.
     */
    public void setViewModel(@Nullable ElectricityTariffSettingsViewModel ViewModel) {
        this.viewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet;
        // BR.viewModel is the only variable id this layout accepts. Any other id returns false and changes
        // nothing.
        if (BR.viewModel == variableId) {
            setViewModel((ElectricityTariffSettingsViewModel) variable);
            variableSet = true;
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    /**
     * @return is any variable set. <code>true</code> otherwise
     */
    @Override
    public boolean hasPendingBindings() {
        // Stays true from construction until executeBindings clears the flags, because
        // invalidateAll leaves 0x80 and every other path only ORs bits in.
        synchronized(this) {
            return mDirtyFlags != 0;
        }
    }
    /**
     * Mark all the variables dirty to calculate binding again
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 0x80L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot numbers match the updateRegistration calls in executeBindings. Only BR._all
        // notifications mark the binding dirty.
        switch (localFieldId) {
            // Slot 0 holds getBaseLayoutState(), 1 isError(), 2 getTariffSettingsItem(), 3
            // getTitleText(), 4 getBaseLoading() and 5 isLoading(), as registered in
            // executeBindings.
            case 0: {
                return onChangeTariffCountObservable((ObservableInt) object, fieldId);
            }
            case 1: {
                return onChangeTariffFlagObservable((ObservableBoolean) object, fieldId);
            }
            case 2: {
                return onChangeListViewModel((ElectricityTariffSettingsItem) object, fieldId);
            }
            case 3: {
                return onChangeCardViewModel((ValueRowViewModel) object, fieldId);
            }
            case 4: {
                return onChangeTariffAmountObservable((ObservableBoolean) object, fieldId);
            }
            case 5: {
                return onChangeTariffStatusObservable((ObservableBoolean) object, fieldId);
            }
        }
        return false;
    }
    /**
     * ObservableInt.set notifies with BR._all, so any new value lands here as bit 0x1; returning
     * true makes ViewDataBinding request a rebind.
     */
    private boolean onChangeTariffCountObservable(ObservableInt TariffCountObservable, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    /**
     * The handlers below follow the same pattern, each with its own bit: 0x2 here, then 0x4, 0x8,
     * 0x10 and 0x20.
     */
    private boolean onChangeTariffFlagObservable(ObservableBoolean TariffFlagObservable, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeListViewModel(ElectricityTariffSettingsItem ListViewModel, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeCardViewModel(ValueRowViewModel CardViewModel, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeTariffAmountObservable(ObservableBoolean TariffAmountObservable, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeTariffStatusObservable(ObservableBoolean TariffStatusObservable, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        // Taking and zeroing the flags under the lock means a change that arrives during this pass
        // sets fresh bits and triggers another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0L;
        }
        ElectricityTariffSettingsViewModel viewModel = this.viewModel;
        boolean tariffFlag;
        boolean notTariffFlag;
        ElectricityTariffSettingsItem listViewModel;
        ValueRowViewModel cardViewModel;
        ObservableBoolean tariffAmountObservable;
        boolean tariffAmount;
        boolean tariffStatus;
        // 0xff covers every bit set from outside this method; if none is set, every derived value
        // falls back to false or null in the else branch.
        if ((0xffL & dirtyFlags) != 0L) {
            // 0xd3 = 0x80 | 0x40 | 0x10 | 0x2 | 0x1, so the error flag is re-read when the view
            // model, the error flag, the loading flag or the layout state changes, since all of
            // them feed the info-group decision.
            long tariffFlagDirty = dirtyFlags & 0xd3L;
            if (tariffFlagDirty != 0L) {
                ObservableBoolean tariffFlagObservable;
                if (viewModel != null) {
                    tariffFlagObservable = viewModel.isError();
                } else {
                    tariffFlagObservable = null;
                }
                updateRegistration(1, tariffFlagObservable);
                if (tariffFlagObservable != null) {
                    tariffFlag = tariffFlagObservable.get();
                } else {
                    tariffFlag = false;
                }
                notTariffFlag = !tariffFlag;
                // Sets 0x200 when there is no error and 0x100 when there is; later steps test
                // these helper bits instead of the booleans.
                if (tariffFlagDirty != 0L) {
                    if (notTariffFlag) {
                        dirtyFlags |= 0x200L;
                    } else {
                        dirtyFlags |= 0x100L;
                    }
                }
            } else {
                tariffFlag = false;
                notTariffFlag = false;
            }
            // 0xc4 is a full invalidation, a new view model or a change notified in slot 2.
            if ((dirtyFlags & 0xc4L) != 0L) {
                if (viewModel != null) {
                    listViewModel = viewModel.getTariffSettingsItem();
                } else {
                    listViewModel = null;
                }
                updateRegistration(2, listViewModel);
            } else {
                listViewModel = null;
            }
            if ((dirtyFlags & 0xc8L) != 0L) {
                if (viewModel != null) {
                    cardViewModel = viewModel.getTitleText();
                } else {
                    cardViewModel = null;
                }
                updateRegistration(3, cardViewModel);
            } else {
                cardViewModel = null;
            }
            // 0xd1 = 0x80 | 0x40 | 0x10 | 0x1; the loading value then sets bit 0x800 (loading) or
            // 0x400 (not loading).
            long tariffAmountDirty = dirtyFlags & 0xd1L;
            if (tariffAmountDirty != 0L) {
                if (viewModel != null) {
                    tariffAmountObservable = viewModel.getBaseLoading();
                } else {
                    tariffAmountObservable = null;
                }
                updateRegistration(4, tariffAmountObservable);
                if (tariffAmountObservable != null) {
                    tariffAmount = tariffAmountObservable.get();
                } else {
                    tariffAmount = false;
                }
                if (tariffAmountDirty != 0L) {
                    if (tariffAmount) {
                        dirtyFlags |= 0x800L;
                    } else {
                        dirtyFlags |= 0x400L;
                    }
                }
            } else {
                tariffAmountObservable = null;
                tariffAmount = false;
            }
            // 0xe0 = 0x80 | 0x40 | 0x20; only the refresh spinner depends on isLoading().
            if ((dirtyFlags & 0xe0L) != 0L) {
                ObservableBoolean tariffStatusObservable;
                if (viewModel != null) {
                    tariffStatusObservable = viewModel.isLoading();
                } else {
                    tariffStatusObservable = null;
                }
                updateRegistration(5, tariffStatusObservable);
                if (tariffStatusObservable != null) {
                    tariffStatus = tariffStatusObservable.get();
                } else {
                    tariffStatus = false;
                }
            } else {
                tariffStatus = false;
            }
        } else {
            tariffFlag = false;
            notTariffFlag = false;
            listViewModel = null;
            tariffStatus = false;
            tariffAmountObservable = null;
            tariffAmount = false;
            cardViewModel = null;
        }
        boolean showInfo;
        // Loading affects showInfo only when there is no error (0x200). The observable is fetched
        // again and registered in slot 4, and it keeps the earlier value when the view model is
        // null. For example, no error and getBaseLoading() false give showInfo = true.
        if ((dirtyFlags & 0x200L) != 0L) {
            if (viewModel != null) {
                tariffAmountObservable = viewModel.getBaseLoading();
            }
            updateRegistration(4, tariffAmountObservable);
            if (tariffAmountObservable != null) {
                tariffAmount = tariffAmountObservable.get();
            }
            if ((dirtyFlags & 0xd1L) != 0L) {
                if (tariffAmount) {
                    dirtyFlags |= 0x800L;
                } else {
                    dirtyFlags |= 0x400L;
                }
            }
            showInfo = !tariffAmount;
        } else {
            showInfo = false;
        }
        // Under 0xd3, an error forces showInfo to false, and the result is recorded as 0x2000
        // (show) or 0x1000 (hide). Without those bits, showInfo is false and no helper bit is set.
        long showInfoDirty = dirtyFlags & 0xd3L;
        if (showInfoDirty != 0L) {
            if (!notTariffFlag) {
                showInfo = false;
            }
            if (showInfoDirty != 0L) {
                if (showInfo) {
                    dirtyFlags |= 0x2000L;
                } else {
                    dirtyFlags |= 0x1000L;
                }
            }
        } else {
            showInfo = false;
        }
        boolean infoGroupVisible;
        boolean noTariffs;
        boolean tariffsVisible;
        // The layout state is read only when showInfo is true (0x2000) or loading is false
        // (0x400). For example, no error, not loading and state 0 give noTariffs = true and
        // tariffsVisible = false; state 3 gives noTariffs = false and tariffsVisible = true.
        if ((0x2400L & dirtyFlags) != 0L) {
            ObservableInt tariffCountObservable;
            if (viewModel != null) {
                tariffCountObservable = viewModel.getBaseLayoutState();
            } else {
                tariffCountObservable = null;
            }
            infoGroupVisible = false;
            updateRegistration(0, tariffCountObservable);
            int tariffCount;
            if (tariffCountObservable != null) {
                tariffCount = tariffCountObservable.get();
            } else {
                tariffCount = 0;
            }
            noTariffs = (dirtyFlags & 0x2000L) != 0L && tariffCount == 0;
            tariffsVisible = (dirtyFlags & 0x400L) != 0L && tariffCount != 0;
        } else {
            infoGroupVisible = false;
            tariffsVisible = false;
            noTariffs = false;
        }
        long tariffsDirty = dirtyFlags & 0xd1L;
        // While loading, tariffsItem1 is shown whatever the layout state is; outside 0xd1 its
        // visibility is not applied at all.
        if (tariffsDirty != 0L) {
            if (tariffAmount) {
                tariffsVisible = true;
            }
        } else {
            tariffsVisible = false;
        }
        long infoGroupDirty = dirtyFlags & 0xd3L;
        // infoGroupVisible ends up true only when there is no error, loading is off and the layout
        // state is 0.
        if (infoGroupDirty != 0L && showInfo) {
            infoGroupVisible = noTariffs;
        }
        // Listeners are attached once per full invalidation, not on every view-model change.
        if ((dirtyFlags & 0x80L) != 0L) {
            this.icon.setOnClickListener(mCallback4);
            this.refreshLayout.setOnRefreshListener(mCallback5);
        }
        if ((dirtyFlags & 0xe0L) != 0L) {
            this.refreshLayout.setRefreshing(tariffStatus);
        }
        if ((0xc8L & dirtyFlags) != 0L) {
            this.secondItemContainer.setViewModel(cardViewModel);
        }
        if (infoGroupDirty != 0L) {
            ViewBindingsKt.setVisibleOrGone(this.tariffInfoItemsGrid, infoGroupVisible);
        }
        if (tariffsDirty != 0L) {
            ViewBindingsKt.setVisibleOrGone(this.tariffsItem1, tariffsVisible);
        }
        if ((0xc0L & dirtyFlags) != 0L) {
            this.tariffsItem1.setViewModel(viewModel);
            this.tariffsItem2.setViewModel(viewModel);
        }
        // 0xc2 includes the error slot, so tariffsItem2's toggle follows isError() directly.
        if ((0xc2L & dirtyFlags) != 0L) {
            ViewBindingsKt.setVisibilityToggle(this.tariffsItem2, tariffFlag);
        }
        if ((dirtyFlags & 0xc4L) != 0L) {
            this.container.setViewModel(listViewModel);
        }
    }
    // Listener Stub Implementations
    @Override
    public final void onClick(int sourceId, android.view.View callbackArg_0) {
        // localize variables for thread safety
        // viewModel
        ElectricityTariffSettingsViewModel viewModel = this.viewModel;
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;



        // A click with no view model set is dropped.
        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {



            viewModel.onSetPriceClicked();
        }
    }
    @Override
    public final void onRefresh(int sourceId) {
        // localize variables for thread safety
        // viewModel
        ElectricityTariffSettingsViewModel viewModel = this.viewModel;
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;



        viewModelJavaLangObjectNull = (viewModel) != (null);
        // A pull-to-refresh with no view model does nothing here; otherwise reload() is called,
        // and the spinner follows isLoading() through slot 5.
        if (viewModelJavaLangObjectNull) {



            viewModel.reload();
        }
    }
}
