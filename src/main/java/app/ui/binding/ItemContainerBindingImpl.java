/*
 * Binds a HelpInstallerItem to a card that hosts a BaseItemViewContainer. setItem, or setVariable
 * with id 9, stores the item, registers it as observable slot 0 and sets dirty bit 0. On any dirty
 * bit, executeBindings asks the item for its InstallerInfoViewModel, registers that as slot 1 and
 * hands it to the container view. A BR._all change on either the item or that view model therefore
 * leads to a fresh hand-off.
 */
package app.ui.binding;

import android.view.View;
import android.widget.TextView;

import com.google.android.material.card.MaterialCardView;
import com.bradefen.BR;
import com.bradefen.ui.commonViews.BaseItemViewContainer;
import com.bradefen.ui.commonViews.InstallerInfoViewModel;
import app.help2.HelpInstallerItem;

public class ItemContainerBindingImpl extends SimpleTextBinding {

    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // Maps the simpleText view to index 2 of the array mapBindings fills, which the
        // constructor passes to SimpleTextBinding; indices 0 and 1 hold the card and the
        // container.
        sViewsWithIds.put(com.bradefen.R.id.simpleText, 2);
    }
    // views
    private final MaterialCardView cardView;
    private final BaseItemViewContainer itemContainer;
    // dirty flag: bits 0-1 follow the registered observables, bit 2 requests a full rebind
    private  long mDirtyFlags = 0xffffffffffffffffL;
    public ItemContainerBindingImpl(final androidx.databinding.DataBindingComponent bindingComponent,
                                    final View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private ItemContainerBindingImpl(final androidx.databinding.DataBindingComponent bindingComponent,
                                     final View root,
                                     final Object[] bindings) {
        // Two observable slots: 0 for the item and 1 for the view model it returns.
        super(bindingComponent, root, 2
                , (TextView) bindings[2]
        );
        this.cardView = (MaterialCardView) bindings[0];
        this.cardView.setTag(null);
        this.itemContainer = (BaseItemViewContainer) bindings[1];
        this.itemContainer.setTag(null);
        setRootTag(root);
        invalidateAll();
    }
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x4L;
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
        // Only id 9 is accepted; any other id is ignored and reports false.
        if (9 == variableId) {
            setItem((HelpInstallerItem) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }
    public void setItem(HelpInstallerItem Item) {
        // Registering first moves the listener from the previous item to this one, so later item
        // changes arrive through slot 0.
        updateRegistration(0, Item);
        this.mViewModel = Item;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(9);
        super.requestRebind();
    }
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeItem((HelpInstallerItem) object, fieldId);
            case 1 :
                return onChangeViewModelState((InstallerInfoViewModel) object, fieldId);
        }
        return false;
    }
    private boolean onChangeItem(HelpInstallerItem Item, int fieldId) {
        // Only BR._all marks the item dirty. Other property ids return false.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    /**
     * A BR._all change on the current InstallerInfoViewModel sets bit 1, which makes
     * executeBindings fetch it and pass it on again.
     */
    private boolean onChangeViewModelState(InstallerInfoViewModel ViewModelState, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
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
        // localize variables for thread safety
        HelpInstallerItem item = this.mViewModel;
        InstallerInfoViewModel viewModelTransform = null;

        // Every dirty bit leads to the same work, since the container has only one input.
        if ((dirtyFlags & 0x7L) != 0) {
            if (item != null) {
                viewModelTransform = item.getInstallerItem();
            }
            // Re-registered on each pass so slot 1 tracks whatever view model the item now
            // returns; null when the item is null.
            updateRegistration(1, viewModelTransform);
        }
        // batch finished
        if ((dirtyFlags & 0x7L) != 0) {
            // Receives null when there is no item or the item returns none.
            this.itemContainer.setViewModel(viewModelTransform);
        }
    }
}
