/*
 * Binds a RecyclerView to a MessageCenterViewModel by giving it the model's adapter of month
 * groups and its header item decoration. There are no observable slots, so onFieldChange never
 * schedules work. The list changes only after setViewModel (bit 0x1) or invalidateAll (bit 0x2),
 * and executeBindings then reads both model properties and applies them together.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import app.adapters.ObservableListAdapter;
import app.adapters.SpacingItemDecoration;
import app.binding.adapters.ViewBindingsKt;

import com.bradefen.BR;
import com.bradefen.ui.messagecenter.MessageCenterViewModel;
import com.bradefen.ui.messagecenter.MessageMonthGroup;

public class MessageCenterBinding2 extends MessageCenterBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = null;
    private final ConstraintLayout rootLayout;
    private long mDirtyFlags = -1L;

    public MessageCenterBinding2(DataBindingComponent bindingComponent, View view) {
        // The bindings array has two entries: the root ConstraintLayout at 0 and the RecyclerView
        // at 1.
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 2, sIncludes,
                sViewsWithIds));
    }

    private MessageCenterBinding2(DataBindingComponent bindingComponent, View root,
                                  Object[] bindings) {
        // Zero local fields means the model is stored but not observed, so changes inside it reach
        // the list only through another setViewModel call.
        super(bindingComponent, root, 0, (RecyclerView) bindings[1]);
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.messageRecyclerView.setTag(null);
        setRootTag(root);
        invalidateAll();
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
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    /**
     * Calling this again with the same model still re-sets the adapter and the decoration on the
     * next pass.
     */
    public void setViewModel(final MessageCenterViewModel Model) {
        messageCenterViewModel = Model;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        if (BR.viewModel == variableId) {
            setViewModel((MessageCenterViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        ObservableListAdapter<MessageMonthGroup> ModelMessageGroups = null;
        SpacingItemDecoration ModelHeaderItem = null;

        MessageCenterViewModel Model = messageCenterViewModel;

        // 0x3 covers both bits, so a new model and a full rebind do the same work. A null model
        // clears the adapter and passes a null decoration.
        if ((dirtyFlags & 0x3L) != 0) {
            if (Model != null) {
                ModelMessageGroups = Model.getMessageGroups();
                ModelHeaderItem = Model.getHeaderItem();
            }
        }
        if ((dirtyFlags & 0x3L) != 0) {
            this.messageRecyclerView.setAdapter(ModelMessageGroups);
            ViewBindingsKt.setItemDecoration(this.messageRecyclerView, ModelHeaderItem);
        }
    }
}
