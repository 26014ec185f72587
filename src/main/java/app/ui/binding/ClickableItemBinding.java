/*
 * Binds one granted-token list row. The title shows the device name of the item's token and the
 * subtitle shows the item's summary. A relative layout's visibility follows an observable int that
 * the item exposes, and a click on the icon asks the item to show its delete dialog.
 * setItemViewModel observes the item as local field 1, and executeBindings observes the item's
 * ObservableInt as local field 0. A change on either sets a bit through onFieldChange, and
 * executeBindings takes and clears those bits under the object lock, refreshing only the views
 * those bits cover.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableInt;
import androidx.databinding.ViewDataBinding;

import app.binding.adapters.ViewBindingsKt;

import callback.ClickHandler;
import ui.openapi.items.GrantedTokenItemViewModel;
import androidx.databinding.adapters.TextViewBindingAdapter;
import app.model.ItemDetail;

public class ClickableItemBinding extends ImageAndTextBinding implements ClickHandler.ClickListener {

    /**
     * There are no included layouts and no id table, so mapBindings fills its five slots from
     * tagged views alone.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = null;

    // views
    @NonNull
    private final ConstraintLayout rootLayout;

    @NonNull
    private final RelativeLayout relativeLayout;

    // listeners
    @NonNull
    private final View.OnClickListener clickListener;

    /**
     * Bit 1 marks the item's observable int, bit 2 the item itself and bit 4 a full rebind. Every
     * bit is set until the constructor's invalidateAll replaces them with 4.
     */
    private long mDirtyFlags = -1L;

    public ClickableItemBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }

    /**
     * The mapped array is laid out as slot 0 root layout, 1 title, 2 subtitle, 3 icon and 4
     * relative layout. The 2 passed to the base is the number of observed local fields that
     * onFieldChange dispatches.
     */
    private ClickableItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent,
                root,
                2,
                (ImageView) bindings[3],
                (TextView) bindings[1],
                (TextView) bindings[2]);
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);

        this.relativeLayout = (RelativeLayout) bindings[4];
        this.relativeLayout.setTag(null);

        this.icon.setTag(null);

        this.titleText.setTag(null);

        this.subtitleText.setTag(null);

        setRootTag(root);

        // The handler is built with this binding as listener and source id 1; onClick ignores the
        // id.
        clickListener = new ClickHandler(this, 1);

        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // This assigns rather than ORs because bit 4 lies in every mask executeBindings tests,
            // so it alone forces every view to refresh.
            mDirtyFlags = 4L;
        }
        requestRebind();
    }

    public boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0L;
        }
    }

    /**
     * Field id 0 marks bit 1, which on the next pass recomputes only the relative layout's
     * visibility and leaves the texts and listener alone.
     */
    private boolean onChangeSelectedState(ObservableInt value, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized (this) {
                    mDirtyFlags |= 1L;
                }
                return true;
            }
        }
        return false;
    }

    /**
     * Bit 2 re-reads the observable int, the summary and the token's device name on the next pass.
     */
    private boolean onChangeItemViewModel(GrantedTokenItemViewModel value, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized (this) {
                    mDirtyFlags |= 2L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onChangeSelectedState((ObservableInt) object, fieldId);
            case 1:
                return onChangeItemViewModel((GrantedTokenItemViewModel) object, fieldId);
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Snapshotting and clearing under the lock means a change reported while views are being
        // updated sets fresh bits and schedules another pass instead of being lost.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0L;
        }
        ObservableInt selectedState = null;
        ItemDetail openApiToken = null;
        int selectedStateValue = 0;
        String openApiTokenName = null;
        String summary = null;
        GrantedTokenItemViewModel itemModel = this.itemModel;
        if ((0x7L & dirtyFlags) != 0L) {

            if (itemModel != null) {
                // read item.getChangeRegistry()
                selectedState = itemModel.getChangeRegistry();
            }

            // Slot 0 is re-registered on each pass so it follows whatever observable the current
            // item returns. A null item or null observable registers null, and selectedStateValue
            // stays 0.
            updateRegistration(0, selectedState);

            if (selectedState != null) {
                // read item.getChangeRegistry().get()
                selectedStateValue = selectedState.get();
            }
            // For example, a snapshot of 0x1 skips this block, so a change of the observable int
            // leaves both texts untouched.
            if ((dirtyFlags & 0x6L) != 0L) {

                if (itemModel != null) {
                    // read item.getSummary()
                    summary = itemModel.getSummary();
                    // read item.getOpenApiToken()
                    openApiToken = itemModel.getOpenApiToken();
                }

                if (openApiToken != null) {
                    // read item.getOpenApiToken().getDeviceName()
                    openApiTokenName = openApiToken.getDeviceName();
                }
            }
        }
        if ((dirtyFlags & 0x7L) != 0L) {
            // With no item set, the value passed here is 0.
            ViewBindingsKt.setVisibleIfPositive(this.relativeLayout, selectedStateValue);
        }
        if ((dirtyFlags & 0x4L) != 0L) {
            // Bit 4 only comes from invalidateAll, so the listener is attached on a full rebind,
            // not on each item change.
            this.icon.setOnClickListener(clickListener);
        }
        if ((dirtyFlags & 0x6L) != 0L) {
            TextViewBindingAdapter.setText(this.titleText, openApiTokenName);
            TextViewBindingAdapter.setText(this.subtitleText, summary);
        }
    }

    @Override
    public final void onClick(int sourceId, android.view.View callbackArg_0) {
        // The item is read at click time; a click with no item set does nothing.
        GrantedTokenItemViewModel item = this.itemModel;
        if (item != null) {
            item.showDeleteDialog();
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Only variable id 9 reaches setItemViewModel; any other id returns false and changes
        // nothing.
        if (9 == variableId) {
            setItemViewModel((GrantedTokenItemViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setItemViewModel(@Nullable GrantedTokenItemViewModel itemViewModel) {
        // Registering slot 1 lets later whole-object changes on the new item reach
        // onChangeItemViewModel, and registering null stops observing the previous one.
        updateRegistration(1, itemViewModel);
        this.itemModel = itemViewModel;
        synchronized (this) {
            mDirtyFlags |= 2L;
        }
        // Observers of this binding are notified under id 9 before executeBindings is scheduled.
        notifyPropertyChanged(9);
        super.requestRebind();
    }
}
