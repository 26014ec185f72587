/*
 * Binds a dashboard view model to a swipe-refresh layout that holds a flower chart view, a tab
 * strip, several card containers and two text views, and keeps them in step as the model's
 * observable fields and LiveData change. Each observed value has a registration index n. A change
 * to it ORs bit 1 << n into mDirtyFlags, and executeBindings later takes and clears those bits
 * under the lock, re-reads only the values whose masks match, and pushes them into the views. Two
 * bits stand for the whole model: 0x40000 from setViewModel and 0x80000 from invalidateAll; every
 * mask tested against incoming bits includes 0x80000, and all but the listener check also include
 * 0x40000. Swipes and title clicks go back to the model through onRefresh and onClick, while a tab
 * selection writes its position into the model's flower count LiveData, which in turn rebuilds the
 * tabs.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;
import androidx.databinding.ObservableInt;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import app.binding.adapters.TabLayoutKt;
import app.binding.adapters.ViewBindingsKt;
import androidx.databinding.adapters.TextViewBindingAdapter;
import app.config2.DialogInfo;
import app.dashboard3.DualMeasurementFlower;
import app.dashboard3.SingleMeasurementFlower;
import androidx.lifecycle.MutableLiveData;
import callback.ClickHandler;
import callback.RefreshHandler;
import com.google.android.material.tabs.TabLayout;
import com.bradefen.BR;
import com.bradefen.R;
import com.bradefen.ui.commonViews.AutarkyCardViewModel;
import com.bradefen.ui.commonViews.BaseItemViewContainer;
import com.bradefen.ui.commonViews.BaseViewContainer;
import com.bradefen.ui.commonViews.BatteryLevelCardViewModel;
import com.bradefen.ui.dashboard.DashboardViewModel;
import com.bradefen.ui.dashboard.views.dashboardFlower.DashboardFlowerView;
import calveLin.CalveLinItemViewModel;
import viewmodels.TabViewModel;

import java.util.List;

/**
 * Implements both listener interfaces so that the refresh and click handlers built in the
 * constructor can call back into this binding.
 */
public class DashboardFragmentBinding extends AbstractDashboardBinding implements RefreshHandler.RefreshListener, ClickHandler.ClickListener {

    public DashboardFragmentBinding(DataBindingComponent bindingComponent, View root) {
        // mapBindings fills a 17-slot array of views found under root; sViewsWithIds supplies
        // slots 15 and 16 for the two id-only views, and sIncludes is null because no layouts are
        // included.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 17, sIncludes, sViewsWithIds));
    }

    private DashboardFragmentBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 18 is the number of observed values, matching the registration indices 0 to 17 that
        // onFieldChange dispatches on.
        super(bindingComponent, root, 18
                , (ConstraintLayout) bindings[15]
                , (DashboardFlowerView) bindings[2]
                , (TabLayout) bindings[1]
                , (LinearLayout) bindings[16]
                , (FrameLayout) bindings[12]
                , (BaseItemViewContainer) bindings[10]
                , (TextView) bindings[5]
                , (FrameLayout) bindings[6]
                , (TextView) bindings[11]
        );
        // Each bound view's tag is reset to null once the view has been picked out of bindings.
        this.flowerView.setTag(null);
        this.tabLayout.setTag(null);
        this.chartFrame.setTag(null);
        // Slot 0 is the root SwipeRefreshLayout, which later receives the refresh listener and the
        // refreshing state.
        this.mboundView0 = (SwipeRefreshLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.weeklyContainer = (BaseViewContainer) bindings[13];
        this.weeklyContainer.setTag(null);
        this.dailyContainer = (BaseViewContainer) bindings[14];
        this.dailyContainer.setTag(null);
        this.flowerHeader = (BaseItemViewContainer) bindings[3];
        this.flowerHeader.setTag(null);
        this.flowerDetail = (BaseItemViewContainer) bindings[4];
        this.flowerDetail.setTag(null);
        this.consumptionContainer = (BaseViewContainer) bindings[7];
        this.consumptionContainer.setTag(null);
        this.summaryContainer = (BaseViewContainer) bindings[8];
        this.summaryContainer.setTag(null);
        this.emptyGroup = (Group) bindings[9];
        this.emptyGroup.setTag(null);
        this.itemContainer.setTag(null);
        this.titleText.setTag(null);
        this.footerFrame.setTag(null);
        this.footerText.setTag(null);
        // Links root back to this binding; it must run after the views are taken from bindings and
        // before the first rebind.
        setRootTag(root);
        // listeners
        mCallback1 = new RefreshHandler(this, 1);
        mCallback2 = new ClickHandler(this, 2);
        // Sets 0x80000 and requests the first pass, which also attaches the tab, refresh and click
        // listeners.
        invalidateAll();
    }
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        // These two ids are passed to the parent constructor as the ConstraintLayout and
        // LinearLayout, and executeBindings never touches them.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.vw_background, 15);
        sViewsWithIds.put(R.id.key_value_weekly, 16);
    }
    // views
    private final SwipeRefreshLayout mboundView0;
    /**
     * The weekly, daily, consumption and summary containers all get the whole view model on a full
     * pass; weekly and summary visibility follows the loading and common state, daily and
     * consumption follow the error flag.
     */
    private final BaseViewContainer weeklyContainer;
    private final BaseViewContainer dailyContainer;
    private final BaseItemViewContainer flowerHeader;
    private final BaseItemViewContainer flowerDetail;
    private final BaseViewContainer consumptionContainer;
    private final BaseViewContainer summaryContainer;
    /**
     * Shown when the error flag is false and hidden when it is true, the opposite of the daily and
     * consumption containers.
     */
    private final Group emptyGroup;

    /** Forwards swipe-to-refresh events to {@link #onRefresh(int)}. */
    private final SwipeRefreshLayout.OnRefreshListener mCallback1;
    /** Forwards clicks on the title text to {@link #onClick(int, View)}. */
    private final View.OnClickListener mCallback2;

    // Writes the selected tab position back into the view model's flower count.
    private InverseBindingListener refreshCallback = new InverseBindingListener() {
            @Override
            public void onChange() {
                // Runs when the tab strip reports a selection through the listener attached on the
                // first full pass.
                int position = TabLayoutKt.getSelectedTabPosition(tabLayout);
                DashboardViewModel vm = dashboardViewModel;
                // With no model, or a model whose flower count is null, the selection is dropped
                // and nothing is written.
                if (vm != null) {
                    MutableLiveData<Integer> selectedDayPosition = vm.getFlowerCount();
                    if (selectedDayPosition != null) {
                        // Setting the LiveData triggers registration 10, bit 0x400, so the next
                        // pass calls setTabs with this position.
                        selectedDayPosition.setValue(position);
                    }
                }
            }
        };

    // Bit set of pending binding updates; -1 marks everything as dirty.
    private long mDirtyFlags = -1L;

    // StateFields
    private static final int INDEX_SELECTED_INDEX = 3;
    /**
     * Registration indices: each equals the first argument of the matching updateRegistration
     * call, and the bit it sets is 1 << index, for example index 7 gives 0x80.
     */
    private static final int INDEX_LOADING = 7;
    private static final int INDEX_SELECTED_DATE = 10;
    private static final int INDEX_CONTAINER = 12;
    private static final int INDEX_CONTAINER_HEADER = 16;
    private static final int INDEX_REFRESHING = 17;
    private static final int INDEX_TITLE = 0;
    private static final int INDEX_NOW_VALUES = 1;
    private static final int INDEX_ONLINE = 9;
    private static final int INDEX_TODAY_VALUES = 8;
    private static final int INDEX_BUSY = 2;
    private static final int INDEX_OPTION = 4;
    private static final int INDEX_DETAIL_VISIBLE = 14;
    private static final int INDEX_SUMMARY_VISIBLE = 15;
    private static final int INDEX_DETAIL = 5;
    private static final int INDEX_EMPTY_FLOWERS = 11;
    private static final int INDEX_FLOWER_VISIBLE = 6;
    private static final int INDEX_FLOWER_CONTAINER = 13;

    /**
     * Every onChange handler follows one pattern. Only BR._all, a change of the whole object,
     * counts; the handler ORs in bit 1 << local id (here id 16 gives 0x10000) under the lock and
     * returns true so the base class schedules a rebind.
     */
    private boolean onChangeHeaderState(BatteryLevelCardViewModel viewModel, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x10000L;
                return true;
            }
        }
        // A change reported with any other property id returns false and leaves the flags
        // untouched.
        return false;
    }

    /**
     * Bit 2 (index 1) re-reads the top items and passes them to setNowValues on the flower view.
     */
    private boolean onChangeNowValues(ObservableField<List<SingleMeasurementFlower>> field, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 2L;
                return true;
            }
        }
        return false;
    }

    /**
     * Bit 0x100 (index 8) re-reads the bottom items and passes them to setTodayValues.
     */
    private boolean onChangeTodayValues(ObservableField<List<DualMeasurementFlower>> field, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x100L;
                return true;
            }
        }
        return false;
    }

    /**
     * Bit 0x80 (index 7) re-reads the loading flag, which decides the weekly and summary container
     * visibility.
     */
    private boolean onChangeLoading(ObservableBoolean flag, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x80L;
                return true;
            }
        }
        return false;
    }

    /**
     * Bit 0x800 (index 11) re-reads the no-flowers LiveData, which goes to setShowNowValues on the
     * flower view.
     */
    private boolean onChangeRefreshing(LiveData<Boolean> data, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x800L;
                return true;
            }
        }
        return false;
    }

    /**
     * Bit 0x20000 (index 17) re-reads the model's refreshing flag and sets the spinner state on
     * the root layout.
     */
    private boolean onChangeEmptyState(ObservableBoolean flag, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x20000L;
                return true;
            }
        }
        return false;
    }

    /**
     * Bit 0x40 (index 6) re-reads the error flag, which drives four visibility calls and also the
     * title visibility.
     */
    private boolean onChangeFlowerVisible(ObservableBoolean flag, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x40L;
                return true;
            }
        }
        return false;
    }

    /**
     * Bit 0x4000 (index 14) re-reads the mcu visibility flag, which together with the error flag
     * decides whether the title text is shown.
     */
    private boolean onChangeDetailVisible(ObservableBoolean flag, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x4000L;
                return true;
            }
        }
        return false;
    }

    /**
     * Bit 8 (index 3) belongs to the common state integer; it is part of the 0xc0088 mask, so a
     * change re-enters the loading path.
     */
    private boolean onChangeSelectedIndex(ObservableInt field, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 8L;
                return true;
            }
        }
        return false;
    }

    /**
     * Bit 0x2000 (index 13) re-reads the outer field holding the item view model for the item
     * container.
     */
    private boolean onChangeFlowerValues(ObservableField<CalveLinItemViewModel> field, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x2000L;
                return true;
            }
        }
        return false;
    }

    /**
     * Bit 0x20 (index 5) is registered on the inner item itself, so a change inside it rebinds the
     * item container without the outer field changing.
     */
    private boolean onChangeFlowerItem(CalveLinItemViewModel item, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x20L;
                return true;
            }
        }
        return false;
    }

    /**
     * Bit 0x8000 (index 15) re-reads the flag that switches between the chart frame and the item
     * container with footer.
     */
    private boolean onChangeSummaryVisible(ObservableBoolean flag, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x8000L;
                return true;
            }
        }
        return false;
    }

    /**
     * Bit 0x400 (index 10) re-reads the flower count, which setTabs uses as the selected position.
     */
    private boolean onChangeSelectedDate(MutableLiveData<Integer> data, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x400L;
                return true;
            }
        }
        return false;
    }

    /**
     * Bit 4 (index 2) re-reads the flag that shows or hides the consumption info icon on the
     * flower view.
     */
    private boolean onChangeBusy(ObservableBoolean flag, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 4L;
                return true;
            }
        }
        return false;
    }

    /**
     * Bit 1 (index 0) re-reads the info dialog state and puts its title into the title text.
     */
    private boolean onChangeTitle(ObservableField<DialogInfo> field, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 1L;
                return true;
            }
        }
        return false;
    }

    /**
     * Bit 0x200 (index 9) re-reads the tab list LiveData handed to setTabs.
     */
    private boolean onChangeItems(LiveData<List<TabViewModel>> data, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x200L;
                return true;
            }
        }
        return false;
    }

    /**
     * Bit 0x10 (index 4) re-reads the status text shown in the footer text.
     */
    private boolean onChangeSubtitle(ObservableField<String> field, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x10L;
                return true;
            }
        }
        return false;
    }

    /**
     * Bit 0x1000 (index 12) belongs to the autarky card model bound to the flower header.
     */
    private boolean onChangeContainer(AutarkyCardViewModel viewModel, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x1000L;
                return true;
            }
        }
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the index the object was registered under, so each cast matches the type
        // passed to updateRegistration at that index; an unknown index falls through and returns
        // false.
        switch (localFieldId) {
            case INDEX_TITLE:
                return onChangeTitle((ObservableField<DialogInfo>) object, fieldId);
            case INDEX_NOW_VALUES:
                return onChangeNowValues((ObservableField<List<SingleMeasurementFlower>>) object, fieldId);
            case INDEX_BUSY:
                return onChangeBusy((ObservableBoolean) object, fieldId);
            case INDEX_SELECTED_INDEX:
                return onChangeSelectedIndex((ObservableInt) object, fieldId);
            case INDEX_OPTION:
                return onChangeSubtitle((ObservableField<String>) object, fieldId);
            case INDEX_DETAIL:
                return onChangeFlowerItem((CalveLinItemViewModel) object, fieldId);
            case INDEX_FLOWER_VISIBLE:
                return onChangeFlowerVisible((ObservableBoolean) object, fieldId);
            case INDEX_LOADING:
                return onChangeLoading((ObservableBoolean) object, fieldId);
            case INDEX_TODAY_VALUES:
                return onChangeTodayValues((ObservableField<List<DualMeasurementFlower>>) object, fieldId);
            case INDEX_ONLINE:
                return onChangeItems((LiveData<List<TabViewModel>>) object, fieldId);
            case INDEX_SELECTED_DATE:
                return onChangeSelectedDate((MutableLiveData<Integer>) object, fieldId);
            case INDEX_EMPTY_FLOWERS:
                return onChangeRefreshing((LiveData<Boolean>) object, fieldId);
            case INDEX_CONTAINER:
                return onChangeContainer((AutarkyCardViewModel) object, fieldId);
            case INDEX_FLOWER_CONTAINER:
                return onChangeFlowerValues((ObservableField<CalveLinItemViewModel>) object, fieldId);
            case INDEX_DETAIL_VISIBLE:
                return onChangeDetailVisible((ObservableBoolean) object, fieldId);
            case INDEX_SUMMARY_VISIBLE:
                return onChangeSummaryVisible((ObservableBoolean) object, fieldId);
            case INDEX_CONTAINER_HEADER:
                return onChangeHeaderState((BatteryLevelCardViewModel) object, fieldId);
            case INDEX_REFRESHING:
                return onChangeEmptyState((ObservableBoolean) object, fieldId);
        }
        return false;
    }

    @Override
    public final void onRefresh(int position) {
        // dashboardViewModel
        DashboardViewModel  vm = dashboardViewModel;
        // VM != null
        if (vm != null) {
            // The model's refresh is expected to update its refreshing flag, which reaches the
            // spinner through registration 17; with no model the swipe does nothing here.
            vm.refresh();
        }
    }

    @Override
    public final void onClick(int position, View view) {
        DashboardViewModel viewModel = dashboardViewModel;
        if (viewModel != null) {
            // Clicks on the title text land here; with no model attached the click is ignored.
            viewModel.showItemInfoDialog();
        }
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        // The flags are copied and cleared under the lock, so a change that arrives during this
        // pass ORs into a fresh value and schedules another pass instead of being lost.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0L;
        }
        // The model is read once so the whole pass works on one consistent instance even if
        // setViewModel runs concurrently.
        DashboardViewModel viewModel = this.dashboardViewModel;
        boolean mcuVisible;
        boolean noFlowers;
        CalveLinItemViewModel calveLinItem;
        List nowValues;
        boolean privorioHidden;
        List todayValues;
        boolean mainLoading;
        boolean privorioFlag;
        BatteryLevelCardViewModel tariffViewModel;
        String infoText;
        DashboardFlowerView.OnShowConsumptionInfoListener flowerCallback;
        boolean updateFailed;
        String statusText;
        Integer flowerCount;
        List tabs;
        boolean refreshing;
        AutarkyCardViewModel autarkyViewModel;
        ObservableBoolean errorState;
        boolean error;
        boolean notError;
        // 0xfffff covers bits 0 to 19, every incoming bit; when none is set, all locals take their
        // defaults in the final else branch.
        if ((dirtyFlags & 0xfffffL) != 0L) {
            // Each mask is 0xc0000 plus the value's own bit; for example title bit 1 gives
            // 0xc0001, so this runs on a full pass, a new model, or a title change.
            if ((dirtyFlags & 0xc0001L) != 0L) {
                ObservableField<DialogInfo> infoDialogState;
                if (viewModel != null) {
                    infoDialogState = viewModel.getInfoDialogState();
                } else {
                    infoDialogState = null;
                }
                // Registering again on each pass moves the observation to the current field, so a
                // new model's field replaces the old one's.
                updateRegistration(0, infoDialogState);
                DialogInfo dialogInfo;
                if (infoDialogState != null) {
                    dialogInfo = infoDialogState.get();
                } else {
                    dialogInfo = null;
                }
                // A null model, field or dialog info all end with null text.
                if (dialogInfo != null) {
                    infoText = dialogInfo.getTitle();
                } else {
                    infoText = null;
                }
            } else {
                infoText = null;
            }
            if ((dirtyFlags & 0xc0002L) != 0L) {
                ObservableField<List<SingleMeasurementFlower>> topItems;
                if (viewModel != null) {
                    topItems = viewModel.getTopItems();
                } else {
                    topItems = null;
                }
                updateRegistration(1, topItems);
                if (topItems != null) {
                    nowValues = topItems.get();
                } else {
                    nowValues = null;
                }
            } else {
                nowValues = null;
            }
            // The read value ends up in setShowConsumptionInfoIcon; a missing field counts as
            // false.
            if ((dirtyFlags & 0xc0004L) != 0L) {
                ObservableBoolean updateFailedFlag;
                if (viewModel != null) {
                    updateFailedFlag = viewModel.getPrivorioChargingWithZeroConsumption();
                } else {
                    updateFailedFlag = null;
                }
                updateRegistration(2, updateFailedFlag);
                if (updateFailedFlag != null) {
                    updateFailed = updateFailedFlag.get();
                } else {
                    updateFailed = false;
                }
            } else {
                updateFailed = false;
            }
            if ((dirtyFlags & 0xc0010L) != 0L) {
                ObservableField<String> statusTextField;
                if (viewModel != null) {
                    statusTextField = viewModel.getStatusText();
                } else {
                    statusTextField = null;
                }
                updateRegistration(4, statusTextField);
                if (statusTextField != null) {
                    statusText = statusTextField.get();
                } else {
                    statusText = null;
                }
            } else {
                statusText = null;
            }
            if ((dirtyFlags & 0xc0040L) != 0L) {
                if (viewModel != null) {
                    errorState = viewModel.getErrorFlag();
                } else {
                    errorState = null;
                }
                // Registration 6 is shared with the 0x200000 branch below, which may register it
                // again in the same pass.
                updateRegistration(6, errorState);
                if (errorState != null) {
                    error = errorState.get();
                } else {
                    error = false;
                }
                // notError is derived here so that the flower view and empty group can use the
                // inverse of the same value.
                notError = !error;
            } else {
                // When skipped, error and notError default to false, but the 0x200000 branch can
                // still recompute them for the title visibility.
                errorState = null;
                error = false;
                notError = false;
            }
            // The flower callback is not observed, so it is refetched only on a full pass or a new
            // model.
            flowerCallback = (dirtyFlags & 0xc0000L) != 0L && viewModel != null ? viewModel.getFlowerCallback() : null;
            // The mask joins loading bit 0x80 and common state bit 8, so either change recomputes
            // the container visibility.
            long loadingDirty = dirtyFlags & 0xc0088L;
            if (loadingDirty != 0L) {
                ObservableBoolean mainLoadingState;
                if (viewModel != null) {
                    mainLoadingState = viewModel.isLoading();
                } else {
                    mainLoadingState = null;
                }
                updateRegistration(7, mainLoadingState);
                if (mainLoadingState != null) {
                    mainLoading = mainLoadingState.get();
                } else {
                    mainLoading = false;
                }
                if (loadingDirty != 0L) {
                    // Loading marks 0x800000 and not loading marks 0x400000; only 0x400000 is
                    // tested later, so the common state is read only while loading is false.
                    if (mainLoading) {
                        dirtyFlags |= 0x800000L;
                    } else {
                        dirtyFlags |= 0x400000L;
                    }
                }
            } else {
                mainLoading = false;
            }
            if ((dirtyFlags & 0xc0100L) != 0L) {
                ObservableField<List<DualMeasurementFlower>> bottomItems;
                if (viewModel != null) {
                    bottomItems = viewModel.getBottomItems();
                } else {
                    bottomItems = null;
                }
                updateRegistration(8, bottomItems);
                if (bottomItems != null) {
                    todayValues = bottomItems.get();
                } else {
                    todayValues = null;
                }
            } else {
                todayValues = null;
            }
            // Tabs and flower count share one mask, 0xc0600, so a change to either calls setTabs
            // with both current values, for example a tab selection with an unchanged list.
            if ((dirtyFlags & 0xc0600L) != 0L) {
                LiveData<List<TabViewModel>> onlineSystemState;
                LiveData flowerCountData;
                if (viewModel != null) {
                    onlineSystemState = viewModel.getLastUpdateInfoItems();
                    flowerCountData = viewModel.getFlowerCount();
                } else {
                    onlineSystemState = null;
                    flowerCountData = null;
                }
                // LiveData sources use updateLiveDataRegistration rather than updateRegistration,
                // but report through onFieldChange the same way.
                updateLiveDataRegistration(9, onlineSystemState);
                updateLiveDataRegistration(10, flowerCountData);
                tabs = onlineSystemState != null ? onlineSystemState.getValue() : null;
                if (flowerCountData != null) {
                    flowerCount = (Integer) flowerCountData.getValue();
                } else {
                    flowerCount = null;
                }
            } else {
                tabs = null;
                flowerCount = null;
            }
            if ((dirtyFlags & 0xc0800L) != 0L) {
                LiveData<Boolean> noFlowersFlow;
                if (viewModel != null) {
                    noFlowersFlow = viewModel.getNoFlowers();
                } else {
                    noFlowersFlow = null;
                }
                updateLiveDataRegistration(11, noFlowersFlow);
                // safeUnbox maps a null Boolean, or a missing LiveData, to false.
                noFlowers = ViewDataBinding.safeUnbox(noFlowersFlow != null ? noFlowersFlow.getValue() : null);
            } else {
                noFlowers = false;
            }
            if ((dirtyFlags & 0xc1000L) != 0L) {
                if (viewModel != null) {
                    autarkyViewModel = viewModel.getAutarkyViewModel();
                } else {
                    autarkyViewModel = null;
                }
                updateRegistration(12, autarkyViewModel);
            } else {
                autarkyViewModel = null;
            }
            // Both the outer field bit 0x2000 and the inner item bit 0x20 lead here, so the item
            // container follows either change.
            if ((dirtyFlags & 0xc2020L) != 0L) {
                ObservableField<CalveLinItemViewModel> privorioViewModel;
                if (viewModel != null) {
                    privorioViewModel = viewModel.getPrivorioViewModel();
                } else {
                    privorioViewModel = null;
                }
                updateRegistration(13, privorioViewModel);
                if (privorioViewModel != null) {
                    calveLinItem = privorioViewModel.get();
                } else {
                    calveLinItem = null;
                }
                // The inner item is registered under index 5, separate from the outer field's
                // index 13.
                updateRegistration(5, calveLinItem);
            } else {
                calveLinItem = null;
            }
            // Mask 0xc4040 joins the error bit 0x40 and the mcu bit 0x4000, because the title
            // visibility depends on both.
            long mcuDirty = dirtyFlags & 0xc4040L;
            if (mcuDirty != 0L) {
                ObservableBoolean mcuVisibleState;
                if (viewModel != null) {
                    mcuVisibleState = viewModel.getMcuVisible();
                } else {
                    mcuVisibleState = null;
                }
                updateRegistration(14, mcuVisibleState);
                if (mcuVisibleState != null) {
                    mcuVisible = mcuVisibleState.get();
                } else {
                    mcuVisible = false;
                }
                if (mcuDirty != 0L) {
                    // When mcu visibility is true, 0x200000 makes the pass re-read the error flag
                    // below even if its own bit was clean.
                    if (mcuVisible) {
                        dirtyFlags |= 0x200000L;
                    } else {
                        dirtyFlags |= 0x100000L;
                    }
                }
            } else {
                mcuVisible = false;
            }
            if ((dirtyFlags & 0xc8000L) != 0L) {
                ObservableBoolean privorioFlagField;
                if (viewModel != null) {
                    privorioFlagField = viewModel.getPrivorioFlag();
                } else {
                    privorioFlagField = null;
                }
                updateRegistration(15, privorioFlagField);
                if (privorioFlagField != null) {
                    privorioFlag = privorioFlagField.get();
                } else {
                    privorioFlag = false;
                }
                // The chart frame is shown exactly when the privorio flag is false, and the item
                // container and footer when it is true. On a skipped pass both stay false but the
                // 767 block is skipped too.
                privorioHidden = !privorioFlag;
            } else {
                privorioFlag = false;
                privorioHidden = false;
            }
            // Mask 0xd0000 reacts only to the tariff card bit 0x10000 besides the two whole-model
            // bits.
            if ((dirtyFlags & 0xd0000L) != 0L) {
                if (viewModel != null) {
                    tariffViewModel = viewModel.getTariffViewModel();
                } else {
                    tariffViewModel = null;
                }
                updateRegistration(16, tariffViewModel);
            } else {
                tariffViewModel = null;
            }
            // Mask 0xe0000 reacts to bit 0x20000 of the refreshing flag and the two whole-model
            // bits.
            if ((dirtyFlags & 0xe0000L) != 0L) {
                ObservableBoolean refreshingState;
                if (viewModel != null) {
                    refreshingState = viewModel.getRefreshing();
                } else {
                    refreshingState = null;
                }
                updateRegistration(17, refreshingState);
                if (refreshingState != null) {
                    refreshing = refreshingState.get();
                } else {
                    refreshing = false;
                }
            } else {
                refreshing = false;
            }
        } else {
            // No incoming bit was set, so every value is defaulted and the view updates below are
            // all skipped.
            refreshing = false;
            noFlowers = false;
            flowerCallback = null;
            privorioHidden = false;
            privorioFlag = false;
            autarkyViewModel = null;
            flowerCount = null;
            nowValues = null;
            mainLoading = false;
            updateFailed = false;
            tabs = null;
            todayValues = null;
            errorState = null;
            statusText = null;
            infoText = null;
            calveLinItem = null;
            error = false;
            notError = false;
            mcuVisible = false;
            tariffViewModel = null;
        }
        boolean commonStateSet;
        // Reached only when not loading; a loading state makes the containers visible without
        // consulting the common state.
        if ((dirtyFlags & 0x400000L) != 0L) {
            ObservableInt commonState;
            if (viewModel != null) {
                commonState = viewModel.getCommonState();
            } else {
                commonState = null;
            }
            updateRegistration(3, commonState);
            // Any non-zero value counts as set: 3 gives true, while 0 or a missing field gives
            // false.
            if (commonState != null && commonState.get() != 0) {
                commonStateSet = true;
            } else {
                commonStateSet = false;
            }
        } else {
            commonStateSet = false;
        }
        // Ensures notError reflects the live error flag whenever the title visibility is computed
        // with mcu visible, even if the error bit itself was clean this pass.
        if ((dirtyFlags & 0x200000L) != 0L) {
            if (viewModel != null) {
                errorState = viewModel.getErrorFlag();
            }
            updateRegistration(6, errorState);
            if (errorState != null) {
                error = errorState.get();
            }
            // With no model, errorState keeps its earlier value and error stays false, so notError
            // becomes true.
            notError = !error;
        }
        long titleVisibleDirty = dirtyFlags & 0xc4040L;
        // Example: mcu visible true and error false give a visible title; mcu false hides it
        // whatever the error flag is.
        boolean titleVisible = titleVisibleDirty != 0L ? mcuVisible ? notError : false : false;
        long containersDirty = dirtyFlags & 0xc0088L;
        // Example: loading true shows weekly and summary; loading false with common state 0 hides
        // them, and with common state 2 shows them.
        boolean containersVisible = containersDirty != 0L ? mainLoading ? true : commonStateSet : false;
        // The flower view uses setVisibleOrInvisible, so it keeps its layout space when hidden,
        // unlike the containers and group.
        if ((dirtyFlags & 0xc0040L) != 0L) {
            ViewBindingsKt.setVisibleOrInvisible(this.flowerView, notError);
            ViewBindingsKt.setVisibleOrGone(this.dailyContainer, error);
            ViewBindingsKt.setVisibleOrGone(this.consumptionContainer, error);
            ViewBindingsKt.setVisibleOrGone(this.emptyGroup, notError);
        }
        // A new model is pushed into the four containers directly, so they get it even though they
        // are never observed here.
        if ((dirtyFlags & 0xc0000L) != 0L) {
            this.flowerView.setOnShowConsumptionInfoListener(flowerCallback);
            this.weeklyContainer.setViewModel(viewModel);
            this.dailyContainer.setViewModel(viewModel);
            this.consumptionContainer.setViewModel(viewModel);
            this.summaryContainer.setViewModel(viewModel);
        }
        if ((dirtyFlags & 0xc0002L) != 0L) {
            this.flowerView.setNowValues(nowValues);
        }
        if ((dirtyFlags & 0xc0100L) != 0L) {
            this.flowerView.setTodayValues(todayValues);
        }
        if ((dirtyFlags & 0xc0004L) != 0L) {
            this.flowerView.setShowConsumptionInfoIcon(updateFailed);
        }
        // The value comes from the no-flowers LiveData, registration 11.
        if ((dirtyFlags & 0xc0800L) != 0L) {
            this.flowerView.setShowNowValues(noFlowers);
        }
        // Listeners are attached only on the initial full binding.
        if ((dirtyFlags & 0x80000L) != 0L) {
            // The tab listener writes selections into the flower count; the refresh and click
            // handlers forward to onRefresh and onClick.
            TabLayoutKt.setBindingListener(this.tabLayout, refreshCallback);
            this.mboundView0.setOnRefreshListener(this.mCallback1);
            this.titleText.setOnClickListener(this.mCallback2);
        }
        // Both arguments come from the same section, so the tab list and the selected position
        // always arrive together.
        if ((dirtyFlags & 0xc0600L) != 0L) {
            TabLayoutKt.setTabs(this.tabLayout, tabs, flowerCount);
        }
        if ((dirtyFlags & 0xc8000L) != 0L) {
            ViewBindingsKt.setVisibleOrGone(this.chartFrame, privorioHidden);
            ViewBindingsKt.setVisibleOrGone(this.itemContainer, privorioFlag);
            ViewBindingsKt.setVisibleOrGone(this.footerFrame, privorioFlag);
        }
        // Drives the root layout's spinner from the model's refreshing flag, bit 0x20000.
        if ((dirtyFlags & 0xe0000L) != 0L) {
            this.mboundView0.setRefreshing(refreshing);
        }
        // Uses the same mask as containersVisible, so the value is applied only in a pass where it
        // was computed.
        if (containersDirty != 0L) {
            ViewBindingsKt.setVisibleOrGone(this.weeklyContainer, containersVisible);
            ViewBindingsKt.setVisibleOrGone(this.summaryContainer, containersVisible);
        }
        if ((dirtyFlags & 0xc1000L) != 0L) {
            this.flowerHeader.setViewModel(autarkyViewModel);
        }
        if ((dirtyFlags & 0xd0000L) != 0L) {
            this.flowerDetail.setViewModel(tariffViewModel);
        }
        if ((dirtyFlags & 0xc2020L) != 0L) {
            this.itemContainer.setViewModel(calveLinItem);
        }
        // The text is set before the visibility call below; both may run in the same pass.
        if ((dirtyFlags & 0xc0001L) != 0L) {
            TextViewBindingAdapter.setText(this.titleText, infoText);
        }
        // Uses the saved mcu mask rather than dirtyFlags, since titleVisible is false by default
        // whenever that mask was clean.
        if (titleVisibleDirty != 0L) {
            ViewBindingsKt.setVisibleOrGone(this.titleText, titleVisible);
        }
        if ((dirtyFlags & 0xc0010L) != 0L) {
            TextViewBindingAdapter.setText(this.footerText, statusText);
        }
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // The flags are replaced rather than ORed; 0x80000 alone is enough because every
                // value mask includes it and it also triggers listener attachment.
                mDirtyFlags = 0x80000L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any pending bit, including a whole-model bit, counts as a pending binding.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        // Only id 9 is handled, routed to setViewModel; any other id returns false to tell the
        // caller it was not set.
        boolean variableSet = true;
        switch(variableId) {
            case 9 :
                setViewModel((DashboardViewModel) variable);
                break;
            default:
                variableSet = false;
        }
        return variableSet;
    }

    public void setViewModel(DashboardViewModel ViewModel) {
        // The field is written before the lock, then bit 0x40000 is set so the next pass re-reads
        // and re-registers every value from the new model; unlike invalidateAll it does not
        // reattach the listeners.
        this.dashboardViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x40000L;
        }
        // Observers of this binding's viewModel property are told it changed, then a rebind is
        // requested so the new model reaches the views.
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }
}
