/*
 * Binds one expandable drawer menu entry, an ExpandableMenuItemViewModel, to its row views: an
 * icon, a label, an action icon, a selection overlay, a divider and a nested list of sub-items.
 * setItem and the change handlers only set bits in mDirtyFlags under the lock and request a
 * rebind. executeBindings takes and clears those bits, then re-reads and re-registers each
 * observable whose own bit, the item bit 0x40 or the full bit 0x80 is set, and writes the results
 * to the views. Taps on the row and on the action icon come back through onClick by source id and
 * call item.onClick or item.reset.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableInt;
import androidx.databinding.ViewDataBinding;

import app.adapters.ObservableListAdapter;
import app.binding.adapters.ViewBindingsKt;
import callback.ClickHandler;
import drawermenu.ExpandableMenuItemViewModel;
import drawermenu.SmallMenuItemViewModel;

import com.bradefen.BR;
import com.bradefen.R;
import com.bradefen.ui.navigation.drawer.DrawerMenuItem;
import com.bradefen.utils.recyclerutils.AutoReleaseRecyclerView;

/**
 * Keeps the bound item in the inherited detailViewModel field and receives row clicks through
 * ClickHandler.Listener.
 */
public class DrawerItemBinding2 extends DetailBinding implements ClickHandler.Listener {

    // Includes/ViewsWithIds: Namen/IDs für Includes und Ansichten mit IDs.
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Only topDivider lacks a binding tag; it is placed in slot 7 so the base constructor receives
     * it.
     */
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.drawer_menuItem_topDivider, 7);
    }

    /**
     * Slot 6, kept here rather than in the base class; it shows subItems, and its visibility
     * follows expansionState.
     */
    private final com.bradefen.utils.recyclerutils.AutoReleaseRecyclerView recyclerView;

    /**
     * Source id 2, attached to actionIcon; onClick calls item.reset().
     */
    private final View.OnClickListener mCallback11;

    /**
     * Source id 1, attached to contentLayout; onClick calls item.onClick().
     */
    private final View.OnClickListener mCallback10;

    /**
     * All bits stay set until the constructor's invalidateAll narrows the value to 0x80.
     */
    private long mDirtyFlags = -1L;

    public DrawerItemBinding2(DataBindingComponent bindingComponent, View root) {
        // Eight slots, 0 to 7; slot 7 comes from sViewsWithIds.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }

    private DrawerItemBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Seven observable slots, ids 0 to 6, of which slot 6 watches the item itself.
        super(bindingComponent, root, 7
                , (android.widget.ImageView) bindings[5]
                , (android.view.View) bindings[3]
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
                , (android.widget.ImageView) bindings[1]
                , (android.widget.TextView) bindings[2]
                , (android.view.View) bindings[4]
                , (android.view.View) bindings[7]
        );
        this.actionIcon.setTag(null);
        this.overlayView.setTag(null);
        this.contentLayout.setTag(null);
        this.recyclerView = (com.bradefen.utils.recyclerutils.AutoReleaseRecyclerView) bindings[6];
        this.recyclerView.setTag(null);
        this.iconView.setTag(null);
        this.labelView.setTag(null);
        this.topDivider.setTag(null);
        setRootTag(root);
        mCallback11 = new ClickHandler(this, 2);
        mCallback10 = new ClickHandler(this, 1);
        // First full bind; the click listeners and all views are set when it runs.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x80 is inside every mask in executeBindings, so the full pass refreshes every
                // view and attaches both click listeners.
                mDirtyFlags = 0x80L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // 9 is the item's variable id and must match the id passed to notifyPropertyChanged in
        // setItem; any other id returns false.
        if (9 == variableId) {
            setItem((ExpandableMenuItemViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setItem(ExpandableMenuItemViewModel Item) {
        // Registering the item in slot 6 before storing it replaces the watch on the previous
        // item, so only the current item's BR._all notifications set 0x40; a null item clears the
        // slot.
        updateRegistration(6, Item);
        this.detailViewModel = Item;
        synchronized(this) {
            // 0x40 is in every field mask but not the 0x80 listener mask, so a new item re-reads
            // all its fields without re-attaching listeners.
            mDirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(9);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Cases match the slots used in executeBindings, and each sets bit 1 << slot. Example: the
        // item's expansionState.set(true) arrives as slot 4, sets 0x10, and the next pass enters
        // the 0xd0 blocks, re-reads the value and shows recyclerView.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelChecked((androidx.databinding.ObservableBoolean) object, fieldId);
            case 1 :
                return onChangeViewModelHidden((androidx.databinding.ObservableBoolean) object, fieldId);
            case 2 :
                return onChangeViewModelIconRes((androidx.databinding.ObservableInt) object, fieldId);
            case 3 :
                return onChangeViewModelBadge((androidx.databinding.ObservableBoolean) object, fieldId);
            case 4 :
                return onChangeViewModelLabel((androidx.databinding.ObservableBoolean) object, fieldId);
            case 5 :
                return onChangeViewModelExpanded((androidx.databinding.ObservableBoolean) object, fieldId);
            case 6 :
                return onChangeItem((ExpandableMenuItemViewModel) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelChecked(androidx.databinding.ObservableBoolean ViewModelChecked, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelHidden(androidx.databinding.ObservableBoolean ViewModelHidden, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelIconRes(androidx.databinding.ObservableInt ViewModelIconRes, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelBadge(androidx.databinding.ObservableBoolean ViewModelBadge, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelLabel(androidx.databinding.ObservableBoolean ViewModelLabel, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelExpanded(androidx.databinding.ObservableBoolean ViewModelExpanded, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeItem(ExpandableMenuItemViewModel Item, int fieldId) {
        // Only BR._all, a change to all properties, marks the item dirty. Notifications for
        // single properties of the item are ignored here.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Taking and clearing the bits in one locked step lets a change during the pass
            // schedule a new pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        int itemMenuItemTitleRes = 0;
        boolean itemEnabled = false;
        int itemMenuItemIconRes = 0;
        boolean itemHasSelection = false;
        int itemItemsState = 0;
        ObservableListAdapter<SmallMenuItemViewModel> itemSubItems = null;
        boolean itemHasVisibleItemsState = false;
        boolean itemExpansionState = false;
        boolean itemExpandedState = false;
        // The item is read once so the whole pass uses one instance; with a null item every view
        // gets the defaults above, which are zero for ints, false for flags and a null adapter.
        ExpandableMenuItemViewModel item = this.detailViewModel;

        if ((dirtyFlags & 0xffL) != 0) {
            // Mask 0xc1 is the field bit 0x1 plus the item and full bits; each block below follows
            // the same pattern with its own field bit.
            if ((dirtyFlags & 0xc1L) != 0) {
                ObservableBoolean itemEnabledField = null;
                if (item != null) {
                    itemEnabledField = item.getEnabled();
                }
                // Moves the watch in slot 0 to the current field; a null field stops watching.
                updateRegistration(0, itemEnabledField);
                if (itemEnabledField != null) {
                    itemEnabled = itemEnabledField.get();
                }
            }
            if ((dirtyFlags & 0xc2L) != 0) {
                ObservableBoolean itemHasSelectionField = null;
                if (item != null) {
                    itemHasSelectionField = item.getHasSelection();
                }
                updateRegistration(1, itemHasSelectionField);
                if (itemHasSelectionField != null) {
                    itemHasSelection = itemHasSelectionField.get();
                }
            }
            // menuItem and subItems are not observed. They refresh only when the item is replaced
            // or notifies BR._all, or on a full invalidate.
            if ((dirtyFlags & 0xc0L) != 0) {
                DrawerMenuItem itemMenuItem = null;
                if (item != null) {
                    itemMenuItem = item.getMenuItem();
                    itemSubItems = item.getSubItems();
                }
                Integer itemMenuItemIcon = null;
                if (itemMenuItem != null) {
                    itemMenuItemTitleRes = itemMenuItem.getTitleRes();
                    itemMenuItemIcon = itemMenuItem.getIconRes();
                }
                // safeUnbox turns a missing icon into 0.
                itemMenuItemIconRes = safeUnbox(itemMenuItemIcon);
            }
            if ((dirtyFlags & 0xc4L) != 0) {
                ObservableInt itemItemsStateField = null;
                if (item != null) {
                    itemItemsStateField = item.getItemsState();
                }
                updateRegistration(2, itemItemsStateField);
                if (itemItemsStateField != null) {
                    itemItemsState = itemItemsStateField.get();
                }
            }
            if ((dirtyFlags & 0xc8L) != 0) {
                ObservableBoolean itemHasVisibleItemsStateField = null;
                if (item != null) {
                    itemHasVisibleItemsStateField = item.getHasVisibleItemsState();
                }
                updateRegistration(3, itemHasVisibleItemsStateField);
                if (itemHasVisibleItemsStateField != null) {
                    itemHasVisibleItemsState = itemHasVisibleItemsStateField.get();
                }
            }
            if ((dirtyFlags & 0xd0L) != 0) {
                ObservableBoolean itemExpansionStateField = null;
                if (item != null) {
                    itemExpansionStateField = item.getExpansionState();
                }
                updateRegistration(4, itemExpansionStateField);
                if (itemExpansionStateField != null) {
                    itemExpansionState = itemExpansionStateField.get();
                }
            }
            if ((dirtyFlags & 0xe0L) != 0) {
                ObservableBoolean itemExpandedStateField = null;
                if (item != null) {
                    itemExpandedStateField = item.getExpandedState();
                }
                updateRegistration(5, itemExpandedStateField);
                if (itemExpandedStateField != null) {
                    itemExpandedState = itemExpandedStateField.get();
                }
            }
        }
        // Listeners are attached only on a full invalidate. onClick reads detailViewModel when
        // the click happens, so replacing the item needs no re-attach.
        if ((dirtyFlags & 0x80L) != 0) {
            // API-Update: actionIcon, contentLayout
            this.actionIcon.setOnClickListener(mCallback11);
            this.contentLayout.setOnClickListener(mCallback10);
        }
        // The enabled state only changes the alpha of the three views through
        // setViewAlphaByEnabled; their click listeners stay attached.
        if ((dirtyFlags & 0xc1L) != 0) {
            // API-Update: aktualisiert bei: item.enabled, actionIcon, iconView, labelView
            ViewBindingsKt.setViewAlphaByEnabled(this.actionIcon, itemEnabled);
            ViewBindingsKt.setViewAlphaByEnabled(this.iconView, itemEnabled);
            ViewBindingsKt.setViewAlphaByEnabled(this.labelView, itemEnabled);
        }
        if ((dirtyFlags & 0xc4L) != 0) {
            // API-Update: aktualisiert bei: actionIcon, item.itemsState.get()
            this.actionIcon.setImageResource(itemItemsState);
        }
        if ((dirtyFlags & 0xc8L) != 0) {
            // API-Update: aktualisiert bei: actionIcon, item.hasVisibleItemsState.get()
            ViewBindingsKt.setVisibleOrGone(this.actionIcon, itemHasVisibleItemsState);
        }
        // overlayView is shown according to hasSelection.
        if ((dirtyFlags & 0xc2L) != 0) {
            // API-Update: item.hasSelection
            ViewBindingsKt.setVisibleOrGone(this.overlayView, itemHasSelection);
        }
        // The adapter, icon and title are set together because all three come from the unobserved
        // menuItem and subItems.
        if ((dirtyFlags & 0xc0L) != 0) {
            // API-Update: item.getSubItems()
            this.recyclerView.setAdapter(itemSubItems);
            // API-Update: iconView
            this.iconView.setImageResource(itemMenuItemIconRes);
            // API-Update: labelView
            this.labelView.setText(itemMenuItemTitleRes);
        }
        // expansionState alone decides whether the list is visible; the adapter set above is kept
        // either way.
        if ((dirtyFlags & 0xd0L) != 0) {
            // API-Update: aktualisiert bei: item.expansionState.get(), recyclerView
            ViewBindingsKt.setVisibleOrGone(this.recyclerView, itemExpansionState);
        }
        if ((dirtyFlags & 0xe0L) != 0) {
            // API-Update: aktualisiert bei: topDivider, item.expandedState.get()
            ViewBindingsKt.setVisibleOrGone(this.topDivider, itemExpandedState);
        }
    }
    // Listener
    @Override
    public final void onClick(int sourceId , android.view.View callbackArg_0) {
        // Id 2 is actionIcon and id 1 is contentLayout; other ids and a null item do nothing.
        switch(sourceId) {
            case 2: {
                ExpandableMenuItemViewModel viewModel = this.detailViewModel;
                if (viewModel != null) {
                    viewModel.reset();
                }
                break;
            }
            case 1: {
                ExpandableMenuItemViewModel viewModel = this.detailViewModel;
                if (viewModel != null) {
                    viewModel.onClick();
                }
                break;
            }
        }
    }
    // dirty flag
    /* flag mapping
        flag 0 (0x1L): item.enabled
        flag 1 (0x2L): item.hasSelection
        flag 2 (0x4L): item.itemsState
        flag 3 (0x8L): item.hasVisibleItemsState
        flag 4 (0x10L): item.expansionState
        flag 5 (0x20L): item.expandedState
        flag 6 (0x40L): item
        flag 7 (0x80L): invalidateAll
    flag mapping end*/
}
