/*
 * Binds a drawer menu row to a MenuItemViewModel. The text view shows the string resource taken
 * from the item's menuItem, and a click on that view calls the item's onClick. Bit 0x1 tracks the
 * item and bit 0x2 marks a full refresh. executeBindings installs the click listener only on a
 * full refresh, because mCallback1 never changes, and it sets the text whenever either bit is set.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import callback.ClickHandler;
import drawermenu.BaseMenuItemViewModel;
import drawermenu.MenuItemViewModel;
import com.bradefen.BR;
import com.bradefen.ui.navigation.drawer.DrawerMenuItem;

public class DrawerItemBinding extends TextItemBinding implements ClickHandler.Listener{
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    /**
     * Root view from slot 0. Its tag is cleared in the constructor.
     */
    private final ConstraintLayout mboundView0;
    /**
     * A ClickHandler wrapping this binding with source id 1. It routes clicks on textView to
     * onClick(int, View).
     */
    private final View.OnClickListener mCallback1;
    static {
        sIncludes = null;
        // Both are null: this layout has no includes and no id-only views, so mapBindings fills
        // only the 2 slots that have expressions.
        sViewsWithIds = null;
    }

    public DrawerItemBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }

    private DrawerItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1
                , (TextView) bindings[1]);
        this.mboundView0 = (ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.textView.setTag(null);


        setRootTag(root);
        // listeners
        mCallback1 = new ClickHandler(this, 1);
        // Runs after mCallback1 is created, so the first pass has a listener to install.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
                // 0x2 is the only bit that installs the click listener. 0x3 & 0x2 is nonzero, so
                // the text is set as well.
                mDirtyFlags = 0x2L;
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
        // Only id 9 is accepted. A value of the wrong type throws ClassCastException in the cast.
        if (9 == variableId) {
            setItem((MenuItemViewModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setItem(MenuItemViewModel Item) {
        // Local id 0 matches case 0 in onFieldChange. Re-registering drops the listener on any
        // earlier item.
        updateRegistration(0, Item);
        this.viewModel = Item;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(9);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeItemItem((MenuItemViewModel) object, fieldId);
        }
        return false;
    }

    private boolean onChangeItemItem(MenuItemViewModel ItemItem, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                    mDirtyFlags |= 0x1L;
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
        // The item is read through BaseMenuItemViewModel, and getMenuItem is reached through that
        // type.
        BaseMenuItemViewModel item = this.viewModel;
        // Stays 0 when the item or its menuItem is null, and that value is what setText receives.
        int textViewAndroidStringId = 0;
        DrawerMenuItem itemMenuItem = null;

        if ((dirtyFlags & 0x3L) != 0) {



                if (item != null) {
                    // read Item.menuItem
                    itemMenuItem = item.getMenuItem();
                }


                if (itemMenuItem != null) {
                    // read Item.menuItem.titleRes
                    textViewAndroidStringId = itemMenuItem.getTitleRes();
                }
        }
        // A new item does not need a new listener, because onClick reads this.viewModel at click
        // time.
        if ((dirtyFlags & 0x2L) != 0) {

            this.textView.setOnClickListener(mCallback1);
        }
        if ((dirtyFlags & 0x3L) != 0) {

            this.textView.setText(textViewAndroidStringId);
        }
    }

    @Override
    public final void onClick(int sourceId , View callbackArg_0) {
        // Reads the current item at click time, so a click after setItem reaches the new item.
        // With no item set, the click does nothing.
        MenuItemViewModel item = this.viewModel;
        boolean ItemJavaLangObjectNull = false;



        ItemJavaLangObjectNull = (item) != (null);
        if (ItemJavaLangObjectNull) {


            item.onClick();
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): Item
        flag 1 (0x2L): invalidate all
    flag mapping end*/
}
