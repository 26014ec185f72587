/*
 * Binds one MessageMonthGroup to a card layout with a title TextView above a RecyclerView of
 * MessageItem rows. The constructor collects the four views, clears their tags and calls
 * invalidateAll, which schedules the first executeBindings pass. setModel stores the group,
 * registers it as observable slot 0 and sets bit 0x1. Whole-object change notices from the group
 * reach onFieldChange and set the same bit. executeBindings copies and clears mDirtyFlags under
 * the lock, then rereads all four model values and pushes them to the views whenever bit 0x1 or
 * 0x2 is set.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import app.adapters.DividerItemDecoration;
import app.adapters.ObservableListAdapter;
import app.binding.adapters.ViewBindingsKt;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.google.android.material.card.MaterialCardView;
import com.bradefen.BR;
import com.bradefen.R;
import com.bradefen.ui.messagecenter.MessageItem;
import com.bradefen.ui.messagecenter.MessageMonthGroup;

public class MessageItemBinding extends MessageItemBindingBase {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;
    /**
     * Dirty bits: 0x1 means the model was set or reported a change, and 0x2 is the full refresh
     * from invalidateAll. Starting at -1 keeps hasPendingBindings true until the first pass clears
     * it.
     */
    private long mDirtyFlags = -1L;

    static {
        sViewsWithIds = new SparseIntArray();
        // The card has an id but no bound values, so it is found through this map at index 3 and
        // only kept as a view reference.
        sViewsWithIds.put(R.id.message_center_messages_group_card, 3);
    }


    public MessageItemBinding(DataBindingComponent bindingComponent, View view) {
        // Four views are collected: root at 0, title at 1, list at 2 and card at 3, matching the
        // casts in the private constructor.
        this(bindingComponent, view, mapBindings(bindingComponent, view, 4, sIncludes, sViewsWithIds));
    }

    private MessageItemBinding(DataBindingComponent bindingComponent, View view, Object[] bindings) {
        // A local field count of 1 reserves observable slot 0, which setModel fills with the
        // group.
        super(bindingComponent, view, 1, (ConstraintLayout) bindings[0], (RecyclerView) bindings[2], (MaterialCardView) bindings[3], (TextView) bindings[1]);
        this.rootLayout.setTag(null);
        this.recyclerView.setTag(null);
        this.titleView.setTag(null);
        setRootTag(view);
        this.invalidateAll();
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




    public void invalidateAll() {
        synchronized (this) {
            // This assigns rather than ORs, so a pending 0x1 bit is overwritten, but the 0x3 mask
            // in executeBindings still rereads everything.
            mDirtyFlags = 2L;
        }
        requestRebind();
    }


    @Override
    protected boolean onFieldChange(
            int localFieldId, Object object, int fieldId
    ) {
        switch (localFieldId) {
            case 0:
                return onModelChanged((MessageMonthGroup) object, fieldId);
        }
        return false;
    }

    private boolean onModelChanged(MessageMonthGroup model, int fieldId) {
        // Only the whole-object id marks the group dirty; a notice for a single property returns
        // false and schedules no rebind.
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean _superVal = true;
        if (BR.model == variableId) {
            setModel((MessageMonthGroup) variable);
        } else {
            _superVal = false;
        }
        return _superVal;
    }

    public void setModel(MessageMonthGroup model) {
        // Registers the group in slot 0 so its change notices reach onFieldChange with local id 0.
        updateRegistration(0, model);
        this.model = model;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.model);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0L;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        String modelMonth = null;
        ObservableListAdapter<MessageItem> modelMessageItemsJava1MessageItems = null;
        boolean modelTitled = false;
        MessageMonthGroup model = this.model;
        DividerItemDecoration modelDividerItem = null;
        // With a null model all four values keep their defaults, so the list gets a null adapter
        // and decoration, and the title gets null text and false visibility.
        if ((dirtyFlags & 0x3L) != 0 && model != null) {
            // read model.getMonthName()
            modelMonth = model.getMonthName();
            // read model.getMessageItems()
            modelMessageItemsJava1MessageItems = model.getMessageItems();
            // read model.isNotEmpty()
            modelTitled = model.isNotEmpty();
            // read model.getDividerItem()
            modelDividerItem = model.getDividerItem();
        }
        // Example: a group whose isNotEmpty returns false still has its month name written to the
        // title, but the title receives false for visibility.
        if ((dirtyFlags & 0x3L) != 0) {
            this.recyclerView.setAdapter(modelMessageItemsJava1MessageItems);
            ViewBindingsKt.setItemDecoration(this.recyclerView, modelDividerItem);
            TextViewBindingAdapter.setText(this.titleView, modelMonth);
            ViewBindingsKt.setVisibleOrGone(this.titleView, modelTitled);
        }
    }
}
