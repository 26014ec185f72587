/*
 * Shows a help link item's headline and label in two text views and forwards taps on the row to
 * the item. setItem or setVariable stores and observes the item in slot 0. A whole-item change or
 * a new item sets bit 0 of dirtyFlags, and executeBindings then rereads both strings and sets
 * them. The row's click listener is attached only during a full rebind.
 */
package app.ui.binding;

import android.view.View;
import com.bradefen.BR;

public class TextItemBinding4 extends TwoTextBinding implements callback.ClickHandler.Listener {

    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * No included layouts and no views found only by id.
     */
    private static final android.util.SparseIntArray sViewsWithIds = null;
    // views
    private final android.widget.LinearLayout rootLayout;
    // click listener
    private final android.view.View.OnClickListener mCallback3;
    // bit 0: item, bit 1 (0x2): full rebind
    private long dirtyFlags = -1L;

    public TextItemBinding4(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // Three bound views, in slots 0 to 2.
        this(bindingComponent, root, androidx.databinding.ViewDataBinding.mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }

    private TextItemBinding4(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 1 watched observable: the item itself.
        super(bindingComponent, root, 1
                , (android.widget.TextView) bindings[1]
                , (android.widget.TextView) bindings[2]
        );
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.titleText.setTag(null);
        this.subtitleText.setTag(null);
        setRootTag(root);
        mCallback3 = new callback.ClickHandler(this, 1);
        // trigger initial binding
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;

    }

    @Override
    public  void invalidateAll() {
        synchronized (this) {
            // 0x2 alone makes both branches of executeBindings run, since 0x3 includes it, and so
            // attaches the click listener.
            dirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onItemViewModelChanged((app.help2.HelpLinkItem) object, fieldId);
        }
        return false;
    }

    private boolean onItemViewModelChanged(app.help2.HelpLinkItem mobj, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    public void setItem(app.help2.HelpLinkItem item) {
        // Moves the observer from the previous item to this one; null removes it, leaving both
        // texts null after the next bind.
        updateRegistration(0, item);
        this.model = item;
        synchronized (this) {
            dirtyFlags |= 0x1L;
        }
        // Notifies property id 9, the id setVariable accepts.
        notifyPropertyChanged(9);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // Copy and clear under the lock, so changes during binding wait for the next pass.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        java.lang.String urlItemUrlHeadline = null;
        app.help2.HelpLinkItem urlItem = this.model;
        java.lang.String urlItemUrlLabel = null;

        // Headline and label come from plain getters, re-read whenever the item is replaced or
        // reports a whole change.
        if ((dirtyFlags & 0x3L) != 0) {


            if (urlItem != null) {
                // read urlItem.urlHeadline
                urlItemUrlHeadline = urlItem.getUrlHeadline();
                // read urlItem.urlLabel
                urlItemUrlLabel = urlItem.getUrlLabel();
            }
        }
        if ((dirtyFlags & 0x2L) != 0) {
            this.rootLayout.setOnClickListener(mCallback3);
        }
        if ((dirtyFlags & 0x3L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.subtitleText, urlItemUrlLabel);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.titleText, urlItemUrlHeadline);
        }
    }

    @Override
    public final void onClick(int sourceId, View callbackArg_0) {
        // localize variables for thread safety
        app.help2.HelpLinkItem urlItem = this.model;
        // A tap with no item set does nothing; sourceId is not checked because the row's listener
        // is the only one.
        if (urlItem != null) {
            urlItem.onClick();
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Only id 9 is handled; other ids return false.
        if (9 == variableId) {
            setItem((app.help2.HelpLinkItem) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

}
