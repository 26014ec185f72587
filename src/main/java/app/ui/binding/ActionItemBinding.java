/*
 * Binds one weekday row, a RelativeLayout holding one TextView, to a WeekdayItem. The text shows
 * the item's label, its enabled state follows the item's checked ObservableBoolean, and a tap on
 * the row calls toggle on the item. Changes reach onFieldChange or setViewModel, which set bits in
 * mDirtyFlags and request a rebind. executeBindings later reads and clears those bits under the
 * same lock and reapplies only the view properties that depend on them. Bit 0x1 stands for the
 * checked field, 0x2 for the item, and 0x4 for a full rebind that also attaches the click
 * listener.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ViewDataBinding;

import callback.ClickHandler;

import androidx.databinding.adapters.TextViewBindingAdapter;

import app.viewmodels.WeekdayItem;
import com.bradefen.BR;

public class ActionItemBinding extends ContentBinding2 implements ClickHandler.Listener {
    private final RelativeLayout rootLayout;
    private final TextView statusText;
    private final View.OnClickListener mCallback4;

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = null;
    /**
     * Starts with every bit set, but the constructor's invalidateAll replaces it with 0x4 alone.
     */
    private long mDirtyFlags = -1L;

    public ActionItemBinding(DataBindingComponent bindingComponent, View view) {
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 2, sIncludes,
                sViewsWithIds));
    }

    private ActionItemBinding(DataBindingComponent bindingComponent, View root,
                              Object[] bindings) {
        // Two observable slots: slot 0 for the item's checked field and slot 1 for the item
        // itself.
        super(bindingComponent, root, 2);
        this.rootLayout = (RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.statusText = (TextView) bindings[1];
        this.statusText.setTag(null);
        setRootTag(root);
        // Created once and attached to the row only when 0x4 is pending, because the handler never
        // changes.
        this.mCallback4 = new ClickHandler(this, 1);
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
            mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onEnabledChanged((ObservableBoolean) object, fieldId);
            case 1 :
                return onModelChanged((WeekdayItem) object, fieldId);
        }
        return false;
    }

    private boolean onEnabledChanged(ObservableBoolean EnabledChanged, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onModelChanged(WeekdayItem Model, int fieldId) {
        // Only BR._all marks the row dirty. Any other id returns false and schedules nothing.
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    public void setViewModel(final WeekdayItem Model) {
        updateRegistration(1, Model);
        // Stored in dataSource, which both executeBindings and onClick read, so a later
        // setViewModel also changes what a tap toggles.
        dataSource = Model;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }
    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        if (BR.viewModel == variableId) {
            setViewModel((WeekdayItem) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            // Copying and zeroing under the lock means a flag set while the views are being
            // updated schedules a fresh pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        boolean ModelEnabled = false;
        String ModelLabel = null;

        WeekdayItem Model = dataSource;

        if ((dirtyFlags & 0x7L) != 0) {
            // Slot 0 is pointed at the current item's checked field on every pass. With a null
            // item the text ends disabled and gets a null label.
            ObservableBoolean ModelChecked = Model != null ? Model.getChecked() : null;
            updateRegistration(0, ModelChecked);
            if (ModelChecked != null) {
                ModelEnabled = ModelChecked.get();
            }
            // Example: a checked-only change gives 0x1, and 0x1 & 0x6 is 0, so the label is
            // neither read nor set again while the enabled state is.
            if ((dirtyFlags & 0x6L) != 0 && Model != null) {
                ModelLabel = Model.getLabel();
            }
        }
        if ((dirtyFlags & 0x4L) != 0) {
            rootLayout.setOnClickListener(mCallback4);
        }
        if ((dirtyFlags & 0x7L) != 0) {
            this.statusText.setEnabled(ModelEnabled);
        }
        if ((dirtyFlags & 0x6L) != 0) {
            TextViewBindingAdapter.setText(this.statusText, ModelLabel);
        }
    }

    @Override
    public final void onClick(int callbackId, View callbackArg) {
        // The item is read at tap time, so a tap before any item is set does nothing.
        WeekdayItem Model = dataSource;

        boolean flag = Model != null;
        if (flag) {
            Model.toggle();
        }
    }
}
