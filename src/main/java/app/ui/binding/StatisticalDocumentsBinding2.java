/*
 * Binds a StatisticalDocumentsViewModel to a documents screen: a swipe-to-refresh root, a year
 * title with previous and next icons, a select-all checkbox, a list with a sticky header, summary
 * and details containers, and a selection-header item. The view model's observable fields are
 * watched in eleven slots. A change in one sets that slot's bit in dirtyFlags, setViewModel sets
 * 0x800 and invalidateAll sets 0x1000. executeBindings clears the flags and updates only the views
 * whose mask overlaps them. A refresh gesture goes to refreshData, and the three click listeners
 * are routed by source id through onClick to year navigation or select-all.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;
import androidx.databinding.ObservableInt;
import androidx.databinding.ViewDataBinding;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.google.android.material.card.MaterialCardView;
import com.google.android.material.checkbox.MaterialCheckBox;
import com.bradefen.BR;
import com.bradefen.R;
import callback.ClickHandler;
import callback.RefreshHandler;
import com.bradefen.presentation.features.documents.statistical.viewmodel.StatisticalDocumentsViewModel;
import com.bradefen.ui.commonViews.BaseItemViewContainer;
import com.bradefen.ui.commonViews.BaseViewContainer;
import com.bradefen.ui.templates.CardItemViewModel;
import com.bradefen.utils.recyclerutils.AutoReleaseRecyclerView;

import app.binding.adapters.ViewBindingsKt;
import androidx.databinding.adapters.CompoundButtonBindingAdapter;
import androidx.databinding.adapters.TextViewBindingAdapter;
import app.items.IClBinding;
import headers.HeaderAdapter;
import headers.StickyHeaderDecoration;

public class StatisticalDocumentsBinding2 extends StatisticalDocumentsBinding implements ClickHandler.Listener, RefreshHandler.Listener {
    /**
     * The root, summaryContainer and detailsContainer are held only here, because the superclass
     * constructor takes no parameter for them.
     */
    private final SwipeRefreshLayout refreshLayout;

    private final BaseViewContainer summaryContainer;

    private final BaseViewContainer detailsContainer;

    private final View.OnClickListener reloadClickListener;

    private final SwipeRefreshLayout.OnRefreshListener refreshListener;

    private final View.OnClickListener footerClickListener;

    private final View.OnClickListener retryClickListener;

    /**
     * Bits 0x1 to 0x400 are slots 0 to 10, 0x800 is a new view model and 0x1000 is invalidateAll.
     * 0x2000 and 0x4000 are set only on the local copy inside executeBindings, to choose the
     * statusBinding branch.
     */
    private long dirtyFlags = -1;

    private static final IncludedLayouts includes;

    private static final SparseIntArray viewIdMap;

    public StatisticalDocumentsBinding2(DataBindingComponent bindingComponent, View root) {
        // The array has thirteen entries, indices 0 to 12. The three highest are found through
        // viewIdMap rather than by binding tag.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 13, includes, viewIdMap));
    }

    private StatisticalDocumentsBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // There are eleven observable slots, 0 to 10, matching onFieldChange. The array index
        // decides which superclass field gets each view; for example, index 11 becomes leadingIcon
        // and index 12 trailingIcon.
        super(bindingComponent, root, 11, (TextView) bindings[3], (ImageView) bindings[11], (ImageView) bindings[12],
                (AutoReleaseRecyclerView) bindings[6], (ConstraintLayout) bindings[10], (MaterialCardView) bindings[1],
                (ImageView) bindings[2], (ImageView) bindings[4], (MaterialCheckBox) bindings[5],
                (BaseItemViewContainer) bindings[7]);
        titleText.setTag(null);
        documentsList.setTag(null);
        cardView.setTag(null);
        refreshLayout = (SwipeRefreshLayout) bindings[0];
        refreshLayout.setTag(null);
        summaryContainer = (BaseViewContainer) bindings[8];
        summaryContainer.setTag(null);
        detailsContainer = (BaseViewContainer) bindings[9];
        detailsContainer.setTag(null);
        trailingIcon.setTag(null);
        leadingIcon.setTag(null);
        selectCheckBox.setTag(null);
        itemContainer.setTag(null);
        setRootTag(root);
        // Source ids 1 to 4 route every callback back through this binding. The click ids are
        // matched in onClick.
        reloadClickListener = new ClickHandler(this, 3);
        refreshListener = new RefreshHandler(this, 1);
        footerClickListener = new ClickHandler(this, 4);
        retryClickListener = new ClickHandler(this, 2);
        invalidateAll();
    }

    static {
        includes = null;
        // Maps three layout ids to array indices 10 to 12, so that mapBindings can place views
        // that carry no binding tag.
        viewIdMap = new SparseIntArray();
        viewIdMap.put(R.id.checkBox, 10);
        viewIdMap.put(R.id.previous_icon, 11);
        viewIdMap.put(R.id.next_icon, 12);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot numbers are those passed to updateRegistration in executeBindings: 0
        // selectionHeader, 1 yearLabel, 2 hasPreviousYear, 3 statusBinding, 4 cardVisible, 5
        // hasDocuments, 6 detailsVisible, 7 allSelectedFlag, 8 progressVisible2, 9 loading and 10
        // hasNextYear. Each handler sets bit 1 << slot.
        switch (localFieldId) {
            case 0: {
                return onStateChanged(((CardItemViewModel) (object)), fieldId);
            }
            case 1: {
                return onTitleChanged(((ObservableField<String>) (object)), fieldId);
            }
            case 2: {
                return onLoadingChanged(((ObservableBoolean) (object)), fieldId);
            }
            case 3: {
                return onCountChanged(((ObservableInt) (object)), fieldId);
            }
            case 4: {
                return onRefreshingChanged(((ObservableBoolean) (object)), fieldId);
            }
            case 5: {
                return onEnabledChanged(((ObservableBoolean) (object)), fieldId);
            }
            case 6: {
                return onSelectedChanged(((ObservableBoolean) (object)), fieldId);
            }
            case 7: {
                return onVisibleChanged(((ObservableBoolean) (object)), fieldId);
            }
            case 8: {
                return onCheckedChanged(((ObservableBoolean) (object)), fieldId);
            }
            case 9: {
                return onExpandedChanged(((ObservableBoolean) (object)), fieldId);
            }
            case 10: {
                return onHasItemsChanged(((ObservableBoolean) (object)), fieldId);
            }
        }
        return false;
    }

    private boolean onStateChanged(CardItemViewModel Object, int fieldId) {
        // Only BR._all, the whole-object change that Observable fields report on every set,
        // marks the slot dirty. Other property ids leave the flags alone and return false.
        if (fieldId == BR._all) {
            synchronized(this) {
                    dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onTitleChanged(ObservableField<String> Object, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    dirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onLoadingChanged(ObservableBoolean Object, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    dirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onCountChanged(ObservableInt Object, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    dirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onRefreshingChanged(ObservableBoolean Object, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    dirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onEnabledChanged(ObservableBoolean Object, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    dirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    private boolean onSelectedChanged(ObservableBoolean Object, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    dirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }
    private boolean onVisibleChanged(ObservableBoolean Object, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    dirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }
    private boolean onCheckedChanged(ObservableBoolean Object, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    dirtyFlags |= 0x100L;
            }
            return true;
        }
        return false;
    }
    private boolean onExpandedChanged(ObservableBoolean Object, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    dirtyFlags |= 0x200L;
            }
            return true;
        }
        return false;
    }
    private boolean onHasItemsChanged(ObservableBoolean Object, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    dirtyFlags |= 0x400L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces all pending bits with 0x1000, which every view branch includes, so the
                // next pass rereads every field and re-attaches the listeners.
                dirtyFlags = 0x1000L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Reads the flags under the same lock that every setter of dirtyFlags uses.
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // BR.viewModel is the only variable id this layout accepts. Returning false tells the caller the
        // variable belongs elsewhere.
        if (BR.viewModel == variableId) {
            setViewModel((StatisticalDocumentsViewModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setViewModel(StatisticalDocumentsViewModel ViewModel) {
        // Unlike its observable fields, the view model object itself is never registered, so only
        // setViewModel or invalidateAll can report that it changed. Its fields get registered
        // during the next executeBindings.
        this.viewModel = ViewModel;
        synchronized(this) {
            dirtyFlags |= 0x800L;
        }
        // Observers of this binding are notified under BR.viewModel before the rebind is
        // scheduled.
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        // The flags are copied and zeroed under the lock. Changes that arrive during the pass set
        // new bits and trigger another pass.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        // The field is read once into a local, so a concurrent setViewModel cannot change the view
        // model halfway through the pass.
        StatisticalDocumentsViewModel viewModel = this.viewModel;
        boolean viewModelAllSelectedFlag;
        boolean viewModelDetailsVisible;
        HeaderAdapter<IClBinding> viewModelItemsAdapter;
        StickyHeaderDecoration viewModelEmptyStateItem;
        boolean viewModelCardVisible;
        boolean viewModelHasPreviousYear;
        String viewModelYearLabel;
        boolean viewModelLoading;
        boolean progress;
        boolean viewModelHasNextYear;
        CardItemViewModel viewModelSelectionHeader;
        boolean viewModelHasDocuments;

        // 0x1fff spans all thirteen stored bits. Each branch tests its slot bit plus 0x1800, so a
        // new view model or invalidateAll rereads everything.
        if ((dirtyFlags & 0x1fffL) != 0) {
                if ((dirtyFlags & 0x1801L) != 0) {

                        // read viewModel.selectionHeader
                        viewModelSelectionHeader = viewModel != null ? viewModel.getSelectionHeader() : null;
                        // Re-registering moves slot 0 onto the current header object, or clears it
                        // when there is no view model.
                        updateRegistration(0, viewModelSelectionHeader);
                } else {
                        viewModelSelectionHeader = null;
                }
                if ((dirtyFlags & 0x1802L) != 0) {

                        // read viewModel.yearLabel
                        ObservableField<String> yearLabel = viewModel != null ? viewModel.getYearLabel() : null;
                        updateRegistration(1, yearLabel);
                        viewModelYearLabel = yearLabel != null ? yearLabel.get() : null;
                } else {
                        viewModelYearLabel = null;
                }
                if ((dirtyFlags & 0x1804L) != 0) {

                        // read viewModel.hasPreviousYear
                        ObservableBoolean hasPreviousYear = viewModel != null ? viewModel.getHasPreviousYear() : null;
                        updateRegistration(2, hasPreviousYear);
                        viewModelHasPreviousYear = hasPreviousYear != null ? hasPreviousYear.get() : false;
                } else {
                        viewModelHasPreviousYear = false;
                }
                if ((dirtyFlags & 0x1810L) != 0) {

                        // read viewModel.cardVisible
                        ObservableBoolean cardVisible = viewModel != null ? viewModel.getCardVisible() : null;
                        updateRegistration(4, cardVisible);
                        viewModelCardVisible = cardVisible != null ? cardVisible.get() : false;
                } else {
                        viewModelCardVisible = false;
                }
                // These two come from plain getters with no slot, so a new adapter or header item
                // inside the same view model is picked up only on setViewModel or invalidateAll.
                if ((dirtyFlags & 0x1800L) != 0 && viewModel != null) {

                        // read viewModel.emptyStateItem
                        viewModelEmptyStateItem = viewModel.getEmptyStateItem();

                        // read viewModel.itemsAdapter
                        viewModelItemsAdapter = viewModel.getItemsAdapter();
                } else {
                        viewModelEmptyStateItem = null;
                        viewModelItemsAdapter = null;
                }
                if ((dirtyFlags & 0x1820L) != 0) {

                        // read viewModel.hasDocuments
                        ObservableBoolean hasDocuments = viewModel != null ? viewModel.getHasDocuments() : null;
                        updateRegistration(5, hasDocuments);
                        viewModelHasDocuments = hasDocuments != null ? hasDocuments.get() : false;
                } else {
                        viewModelHasDocuments = false;
                }
                if ((dirtyFlags & 0x1840L) != 0) {

                        // read viewModel.detailsVisible
                        ObservableBoolean detailsVisible = viewModel != null ? viewModel.getDetailsVisible() : null;
                        updateRegistration(6, detailsVisible);
                        viewModelDetailsVisible = detailsVisible != null ? detailsVisible.get() : false;
                } else {
                        viewModelDetailsVisible = false;
                }
                if ((dirtyFlags & 0x1880L) != 0) {

                        // read viewModel.allSelectedFlag
                        ObservableBoolean allSelectedFlag = viewModel != null ? viewModel.getAllSelectedFlag() : null;
                        updateRegistration(7, allSelectedFlag);
                        viewModelAllSelectedFlag = allSelectedFlag != null ? allSelectedFlag.get() : false;
                } else {
                        viewModelAllSelectedFlag = false;
                }
                // Reread when either progressVisible2 (0x100) or statusBinding (0x8) changes,
                // because the summary visibility below combines the two.
                if ((dirtyFlags & 0x1908L) != 0) {

                        // read viewModel.progressVisible2
                        ObservableBoolean progressVisible2 = viewModel != null ? viewModel.getProgressVisible2() : null;
                        updateRegistration(8, progressVisible2);
                        progress = progressVisible2 != null ? progressVisible2.get() : false;

                        // 0x2000 asks for viewModel.statusBinding, which is only read while progressVisible2 is false
                        if((dirtyFlags & 0x1908L) != 0) {
                            // A true progress value decides the result on its own, so 0x4000 is
                            // set and statusBinding is not read; false sets 0x2000, which requests
                            // it.
                            if(progress) {
                                    dirtyFlags |= 0x4000L;
                            } else {
                                    dirtyFlags |= 0x2000L;
                            }
                        }
                } else {
                        progress = false;
                }
                if ((dirtyFlags & 0x1a00L) != 0) {

                        // read viewModel.loading
                        ObservableBoolean loading = viewModel != null ? viewModel.getLoading() : null;
                        updateRegistration(9, loading);
                        viewModelLoading = loading != null ? loading.get() : false;
                } else {
                        viewModelLoading = false;
                }
                if ((dirtyFlags & 0x1c00L) != 0) {

                        // read viewModel.hasNextYear
                        ObservableBoolean hasNextYear = viewModel != null ? viewModel.getHasNextYear() : null;
                        updateRegistration(10, hasNextYear);
                        viewModelHasNextYear = hasNextYear != null ? hasNextYear.get() : false;
                } else {
                        viewModelHasNextYear = false;
                }
        } else {
                viewModelSelectionHeader = null;
                viewModelYearLabel = null;
                viewModelEmptyStateItem = null;
                viewModelItemsAdapter = null;
                viewModelHasNextYear = false;
                progress = false;
                viewModelLoading = false;
                viewModelHasPreviousYear = false;
                viewModelCardVisible = false;
                viewModelHasDocuments = false;
                viewModelDetailsVisible = false;
                viewModelAllSelectedFlag = false;
        }
        boolean statusBindingSet;
        if ((dirtyFlags & 0x2000L) != 0) {

                // read viewModel.statusBinding
                ObservableInt viewModelStatusBinding = viewModel != null ? viewModel.getStatusBinding() : null;
                // Slot 3 is registered here only, that is, in passes where progressVisible2 read
                // false.
                updateRegistration(3, viewModelStatusBinding);

                // read viewModel.statusBinding.get() != 0
                statusBindingSet = viewModelStatusBinding != null && viewModelStatusBinding.get() != 0;
        } else {
                statusBindingSet = false;
        }
        // Kept in a local so that the visibility computed here and the update below test the same
        // 0x1908 mask.
        long summaryFlags = dirtyFlags & 0x1908L;

        // read (viewModel.progressVisible2.get()) ? (true) : (viewModel.statusBinding.get() != 0)
        boolean summaryVisible = summaryFlags != 0 ? progress ? true : statusBindingSet : false;

        if ((dirtyFlags & 0x1802L) != 0) {
            TextViewBindingAdapter.setText(this.titleText, viewModelYearLabel);
        }
        if ((dirtyFlags & 0x1800L) != 0) {
            // The adapter, the sticky header and both containers receive the view model only on
            // 0x1800, so they are re-wired when the view model object changes, not when its fields
            // change.
            this.documentsList.setAdapter(viewModelItemsAdapter);
            headers.StickyHeaderDecorationKt.attachStickyHeader(this.documentsList, viewModelEmptyStateItem);
            this.summaryContainer.setViewModel(viewModel);
            this.detailsContainer.setViewModel(viewModel);
        }
        if ((dirtyFlags & 0x1810L) != 0) {
            ViewBindingsKt.setViewAlphaZeroByVisibility(this.cardView, viewModelCardVisible);
        }
        if ((dirtyFlags & 0x1000L) != 0) {
            // Listeners are attached only on invalidateAll, which the constructor triggers, so
            // they stay in place across view model changes.
            this.refreshLayout.setOnRefreshListener(this.refreshListener);
            // trailingIcon uses source id 2 (showNextYear), leadingIcon uses 3
            // (showPreviousYear) and selectCheckBox uses 4 (toggleSelectAll).
            this.trailingIcon.setOnClickListener(this.retryClickListener);
            this.leadingIcon.setOnClickListener(this.reloadClickListener);
            this.selectCheckBox.setOnClickListener(this.footerClickListener);
        }
        if ((dirtyFlags & 0x1a00L) != 0) {
            // The refresh spinner follows slot 9 (loading), so it stops when loading turns false
            // or the view model is null.
            this.refreshLayout.setRefreshing(viewModelLoading);
        }
        if (summaryFlags != 0) {
            ViewBindingsKt.setVisibleOrGone(this.summaryContainer, summaryVisible);
        }
        if ((dirtyFlags & 0x1840L) != 0) {
            ViewBindingsKt.setViewAlphaZeroByVisibility(this.detailsContainer, viewModelDetailsVisible);
        }
        if ((dirtyFlags & 0x1c00L) != 0) {
            // hasNextYear drives the trailing icon and hasPreviousYear the leading icon, the same
            // pairing their click handlers use.
            ViewBindingsKt.setViewAlphaByEnabled(this.trailingIcon, viewModelHasNextYear);
        }
        if ((dirtyFlags & 0x1804L) != 0) {
            ViewBindingsKt.setViewAlphaByEnabled(this.leadingIcon, viewModelHasPreviousYear);
        }
        if ((dirtyFlags & 0x1880L) != 0) {
            // The checked state comes from allSelectedFlag, while a tap on the box calls
            // toggleSelectAll through source id 4.
            CompoundButtonBindingAdapter.setChecked(this.selectCheckBox, viewModelAllSelectedFlag);
        }
        if ((dirtyFlags & 0x1820L) != 0) {
            // The checkbox is disabled when hasDocuments is false or there is no view model.
            this.selectCheckBox.setEnabled(viewModelHasDocuments);
        }
        if ((dirtyFlags & 0x1801L) != 0) {
            // The header item receives null when there is no view model.
            this.itemContainer.setViewModel(viewModelSelectionHeader);
        }
    }

    @Override
    public final void onRefresh(int sourceId) {
        // RefreshHandler is the only refresh source, so sourceId is not checked. Nothing happens
        // without a view model, and the spinner is left to follow loading in executeBindings.
        StatisticalDocumentsViewModel viewModel = this.viewModel;
        if (viewModel != null) {
            viewModel.refreshData();
        }
    }

    @Override
    public final void onClick(int sourceId, View callbackArg_0) {
        // Source id 1 belongs to the refresh handler, which arrives through onRefresh instead, so
        // here it falls to default like any unknown id. Each case reads the field into a local and
        // does nothing when it is null.
        switch (sourceId) {
            case 2: {
                StatisticalDocumentsViewModel viewModel = this.viewModel;
                if (viewModel != null) {
                    viewModel.showNextYear();
                }
                break;
            }
            case 3: {
                StatisticalDocumentsViewModel viewModel = this.viewModel;
                if (viewModel != null) {
                    viewModel.showPreviousYear();
                }
                break;
            }
            case 4: {
                StatisticalDocumentsViewModel viewModel = this.viewModel;
                if (viewModel != null) {
                    viewModel.toggleSelectAll();
                }
                break;
            }
            default:
                break;
        }
    }
}
