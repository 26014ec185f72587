/*
 * Binds a clickable row to a SocialMediaLinkItem: the item's icon fills the second image, its
 * string resource fills the label, and a click on the root layout calls the item's open method.
 * setItem, or setVariable with id 9, registers the item as observed field 0, sets dirty bit 0x1
 * and requests a rebind, and executeBindings consumes the bits. The click listener is attached
 * only on a full invalidation (bit 0x2), which works because onClick reads the current item at the
 * moment of the click.
 */
package app.ui.binding;

import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.bradefen.BR;
import com.bradefen.R;

import androidx.databinding.adapters.ImageViewBindingAdapter;
import callback.ClickHandler;
import app.help2.SocialMediaLinkItem;

public class IconTextItemBinding2 extends ItemPairBinding2 implements ClickHandler.Listener {

    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // first_image is found by its view id and placed in slot 3; the other slots come from
        // binding tags.
        sViewsWithIds.put(R.id.first_image, 3);
    }
    private final ConstraintLayout rootLayout;
    private final TextView labelText;
    private final View.OnClickListener clickListener;
    private long mDirtyFlags = -1L;

    public IconTextItemBinding2(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // 4 slots: 0 root layout, 1 second image, 2 label, 3 first image.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }

    private IconTextItemBinding2(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] objects) {
        super(bindingComponent, root, 1
                , (ImageView) objects[3]
                , (ImageView) objects[1]
        );
        this.secondImage.setTag(null);
        this.rootLayout = (ConstraintLayout) objects[0];
        this.rootLayout.setTag(null);
        this.labelText = (TextView) objects[2];
        this.labelText.setTag(null);
        setRootTag(root);
        // listeners
        clickListener = new ClickHandler(this, 1);
        invalidateAll();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }

        Drawable itemIcon = null;
        int itemLabe = 0;
        SocialMediaLinkItem mItemS = mItemState;

        // Runs when the item changed (0x1) or on a full invalidation (0x2); with a null item the
        // icon stays null and the label resource stays 0.
        if ((dirtyFlags & 0x3L) != 0) {


                if (mItemS != null) {
                    // read item.icon
                    itemIcon = mItemS.getIcon();
                    // read item.labelRes
                    itemLabe = mItemS.getStringRes();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            ImageViewBindingAdapter.setImageDrawable(this.secondImage, itemIcon);
            this.labelText.setText(itemLabe);
        }
        // Only bit 0x2, set by invalidateAll and included in the initial all-ones value, attaches
        // the listener, so later item changes skip this step.
        if ((dirtyFlags & 0x2L) != 0) {

            this.rootLayout.setOnClickListener(clickListener);
        }
    }
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x2L;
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
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeItem((SocialMediaLinkItem) object, fieldId);
        }
        return false;
    }
    /**
     * Only a change of the whole item (BR._all) triggers a rebind. Other property ids return
     * false.
     */
    private boolean onChangeItem(SocialMediaLinkItem ItemState, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    @Override
    public final void onClick(int sourceId
            , View callbackArg_0) {
        SocialMediaLinkItem mItemS = mItemState;

        // With no item bound, a click does nothing.
        if (mItemS != null) {
            mItemS.open();
        }
    }
    @Override
    public boolean setVariable(int variableId, Object variable) {
        switch(variableId) {
            case 9 : {
                setItem((SocialMediaLinkItem) variable);
                return true;
            }
        }
        return false;
    }

    public void setItem(@Nullable SocialMediaLinkItem ItemState) {
        // Swaps the observed object for local field 0, so onFieldChange case 0 now reacts to this
        // item.
        updateRegistration(0, ItemState);
        this.mItemState = ItemState;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(9);
        super.requestRebind();
    }
    /* flag mapping
        flag 0 (0x1L): item
        flag 1 (0x2L): null
    flag mapping end*/
}
