/*
 * Binds one small menu item view model to a card row: the two texts, their colours, the card
 * background and the card visibility come from the item's observable fields, and a tap on the row
 * calls the item's onClick. A change to a watched observable arrives in onFieldChange, which sets
 * that slot's bit in dirtyFlags under the object lock. setItem and invalidateAll also set bits and
 * request a rebind. executeBindings then takes and clears the flags, and rereads and re-registers
 * only the fields whose bit, the item bit or the invalidate bit is set. setVariable is the generic
 * entry point and routes to setItem.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;
import androidx.databinding.ObservableInt;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.card.MaterialCardView;
import callback.ClickHandler;

import app.binding.adapters.ViewBindingsKt;
import androidx.databinding.adapters.TextViewBindingAdapter;
import com.bradefen.BR;
import drawermenu.BaseMenuItemViewModel;
import drawermenu.SmallMenuItemViewModel;

public class DocumentItemBinding extends TextPairBinding implements ClickHandler.Listener {
    private final ConstraintLayout rootLayout;

    private final MaterialCardView cardView;

    private final View.OnClickListener cardClickListener;

    /**
     * Bit layout: 0x1 to 0x10 are observable slots 0 to 4, 0x20 is the item itself (slot 5 or
     * setItem) and 0x40 is invalidateAll. The field starts at -1, and the constructor replaces
     * that with 0x40.
     */
    private long dirtyFlags = -1;

    private static final IncludedLayouts includes;

    private static final SparseIntArray viewIdMap;

    public DocumentItemBinding(DataBindingComponent bindingComponent, View root) {
        // mapBindings gathers the layout's views into a four-entry array, indices 0 to 3, which
        // the private constructor casts. Both static tables are null, so there are no included
        // layouts and no views found by id.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, includes, viewIdMap));
    }

    private DocumentItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Six is the number of observable slots, 0 to 5, handled in onFieldChange. Array index 3
        // becomes primaryText and index 1 becomes secondaryText in the superclass.
        super(bindingComponent, root, 6, (TextView) bindings[3], (TextView) bindings[1]);
        rootLayout = (ConstraintLayout) bindings[0];
        // The tags are cleared once mapBindings has used them to find the views.
        rootLayout.setTag(null);
        cardView = (MaterialCardView) bindings[2];
        cardView.setTag(null);
        primaryText.setTag(null);
        secondaryText.setTag(null);
        setRootTag(root);
        // There is a single listener, with source id 1. onClick never looks at the id, so every
        // tap on the row reaches the same handler.
        cardClickListener = new ClickHandler(this, 1);
        // Sets the 0x40 bit, so the first executeBindings fills every view and attaches the click
        // listener.
        invalidateAll();
    }

    static {
        includes = null;
        viewIdMap = null;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot number passed to updateRegistration: 0 iconColor, 1 badgeCount,
        // 2 badgeText, 3 badgeVisible, 4 secondaryBadgeCount, 5 the item. An unknown slot returns
        // false, which means no rebind.
        switch (localFieldId) {
            case 0: {
                return onLabelChanged(((ObservableInt) (object)), fieldId);
            }
            case 1: {
                return onCountChanged(((ObservableInt) (object)), fieldId);
            }
            case 2: {
                return onTextChanged(((ObservableField<String>) (object)), fieldId);
            }
            case 3: {
                return onActiveChanged(((ObservableBoolean) (object)), fieldId);
            }
            case 4: {
                return onCardColorChanged(((ObservableInt) (object)), fieldId);
            }
            case 5: {
                return onItemChanged(((SmallMenuItemViewModel) (object)), fieldId);
            }
        }
        return false;
    }

    private boolean onLabelChanged(ObservableInt Object, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onCountChanged(ObservableInt Object, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    dirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onTextChanged(ObservableField<String> Object, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    dirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onActiveChanged(ObservableBoolean Object, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    dirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onCardColorChanged(ObservableInt Object, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    dirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onItemChanged(SmallMenuItemViewModel Object, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    dirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This is an assignment, not an OR. Bits already pending are covered anyway,
                // because 0x40 is part of every mask in executeBindings.
                dirtyFlags = 0x40L;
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
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Only variable id 9 is accepted, and the value is cast to SmallMenuItemViewModel. Any
        // other id returns false.
        if (9 == variableId) {
            setItem((SmallMenuItemViewModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setItem(SmallMenuItemViewModel Item) {
        // Registers the new item as slot 5 first, so a later BR._all change on it sets 0x20;
        // passing null drops the earlier registration.
        updateRegistration(5, Item);
        this.viewModel = Item;
        synchronized(this) {
            dirtyFlags |= 0x20L;
        }
        // Observers of this binding are notified under the same id 9 before the rebind is
        // scheduled.
        notifyPropertyChanged(9);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        // The flags are copied and zeroed under the lock. A change that arrives while the views
        // are being updated sets fresh bits and triggers another pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        // The field is read once into a local, so a setItem call during the pass cannot swap the
        // item halfway through.
        BaseMenuItemViewModel item = this.viewModel;
        int itemGetIconColor;
        int itemGetBadgeCount;
        boolean itemBadgeVisible_;
        int itemGetItemId;
        String itemBadgeText;
        int itemGetSecondaryBadgeCount;

        // 0x7f covers every bit, and each branch tests its own slot bit plus 0x60. Example: if
        // only badgeCount changed, the flags are 0x2, so only the 0x62 branch reads and the other
        // locals take defaults without touching their views.
        if ((dirtyFlags & 0x7fL) != 0) {
                if((dirtyFlags & 0x61L) != 0) {
                        // read item.iconColor
                        ObservableInt itemIconColor = item != null ? item.getIconColor() : null;
                        // Re-registering on every read moves the slot-0 listener onto whichever
                        // ObservableInt the current item returns, or clears it when there is no
                        // item.
                        updateRegistration(0, itemIconColor);
                        // With no item or no field, the colour falls back to 0.
                        itemGetIconColor = itemIconColor != null ? itemIconColor.get() : 0;
                } else {
                        itemGetIconColor = 0;
                }
                if((dirtyFlags & 0x62L) != 0) {
                        // read item.badgeCount
                        ObservableInt itemBadgeCount = item != null ? item.getBadgeCount() : null;
                        updateRegistration(1, itemBadgeCount);
                        itemGetBadgeCount = itemBadgeCount != null ? itemBadgeCount.get() : 0;
                } else {
                        itemGetBadgeCount = 0;
                }
                if((dirtyFlags & 0x64L) != 0) {
                        // read item.badgeText
                        ObservableField<String> itemBadgeText1 = item != null ? item.getBadgeText() : null;
                        updateRegistration(2, itemBadgeText1);
                        itemBadgeText = itemBadgeText1 != null ? itemBadgeText1.get() : null;
                } else {
                        itemBadgeText = null;
                }
                if((dirtyFlags & 0x68L) != 0) {
                        // read item.badgeVisible
                        ObservableBoolean itemBadgeVisible = item != null ? item.getBadgeVisible() : null;
                        updateRegistration(3, itemBadgeVisible);
                        itemBadgeVisible_ = itemBadgeVisible != null ? itemBadgeVisible.get() : false;
                } else {
                        itemBadgeVisible_ = false;
                }
                if((dirtyFlags & 0x70L) != 0) {
                        // read item.secondaryBadgeCount
                        ObservableInt itemSecondaryBadgeCount = item != null ? item.getSecondaryBadgeCount() : null;
                        updateRegistration(4, itemSecondaryBadgeCount);
                        itemGetSecondaryBadgeCount = itemSecondaryBadgeCount != null ? itemSecondaryBadgeCount.get() : 0;
                } else {
                        itemGetSecondaryBadgeCount = 0;
                }
                // read item.getTitleRes()
                itemGetItemId = (dirtyFlags & 0x60L) != 0 && item != null ? item.getTitleRes() : 0;
        } else {
                // Reached only when no bit is set. Every view update below is then skipped,
                // because each of their masks lies inside 0x7f.
                itemBadgeText = null;
                itemGetItemId = 0;
                itemGetIconColor = 0;
                itemGetBadgeCount = 0;
                itemGetSecondaryBadgeCount = 0;
                itemBadgeVisible_ = false;
        }
        if ((dirtyFlags & 0x40L) != 0) {
            // The listener is attached only on invalidateAll, which the constructor triggers, so
            // it is set once rather than on every item change.
            this.rootLayout.setOnClickListener(this.cardClickListener);
        }
        if ((dirtyFlags & 0x70L) != 0) {
            // The secondaryBadgeCount int is applied as the card's background colour.
            this.cardView.setCardBackgroundColor(itemGetSecondaryBadgeCount);
        }
        if ((dirtyFlags & 0x68L) != 0) {
            // badgeVisible shows or hides the whole card, and it is false when there is no item.
            ViewBindingsKt.setVisibleOrGone(this.cardView, itemBadgeVisible_);
        }
        if ((dirtyFlags & 0x64L) != 0) {
            TextViewBindingAdapter.setText(this.primaryText, itemBadgeText);
        }
        if ((dirtyFlags & 0x62L) != 0) {
            // The badgeCount int is used as the primary text colour.
            this.primaryText.setTextColor(itemGetBadgeCount);
        }
        if ((dirtyFlags & 0x60L) != 0) {
            // The title resource id is 0 when there is no item.
            ViewBindingsKt.setTextOrEmpty(this.secondaryText, itemGetItemId);
        }
        if ((dirtyFlags & 0x61L) != 0) {
            this.secondaryText.setTextColor(itemGetIconColor);
        }
    }

    @Override
    public final void onClick(int sourceId, View callbackArg_0) {
        SmallMenuItemViewModel item = this.viewModel;
        // A tap before any item is set, or after it has been set to null, does nothing.
        if (item != null) {
            item.onClick();
        }
    }
}
