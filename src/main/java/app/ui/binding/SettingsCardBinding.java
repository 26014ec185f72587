/*
 * Binds a settings card to a MonitorSettingsViewModel: the card is shown only while a view model
 * is set, and the view model's savings-formulas item feeds both the item container and the title
 * of the nested itemSelector binding. The binding also forwards invalidation, pending-state
 * checks, the lifecycle owner and execution to itemSelector. Changes arrive as dirty bits from
 * setItemViewModel, invalidateAll and the observers in slots 1 and 2, and executeBindings applies
 * only the parts those bits cover.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import app.binding.adapters.ViewBindingsKt;
import com.google.android.material.card.MaterialCardView;
import com.bradefen.BR;
import com.bradefen.ui.commonViews.BaseItemViewContainer;
import app.content.MonitorSettingsViewModel;
import app.content.SettingItemViewModel;

public class SettingsCardBinding extends BaseItemBinding2  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // The include table is sized for 4 views: the view at index 1 contains the
        // settings_item_divider layout, whose binding goes to index 3.
        sIncludes = new ViewDataBinding.IncludedLayouts(4);
        sIncludes.setIncludes(1
            , new String[] {"settings_item_divider"}
            , new int[] {3}
            , new int[] {com.bradefen.R.layout.settings_item_divider});
        // No views are looked up by id alone; all four come from the include table and the binding
        // tags.
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final MaterialCardView cardView;
    @NonNull
    private final LinearLayout itemContainer;
    /**
     * Bits: 0x1 is slot 0, 0x2 the item view model (setter or slot 1), 0x4 the savings-formulas
     * item (slot 2) and 0x8 a full invalidation.
     */
    private long mDirtyFlags = -1L;

    public SettingsCardBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private SettingsCardBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 3
            , (SettingsDividerBinding) bindings[3]
            , (BaseItemViewContainer) bindings[2]
            );
        // Makes itemSelector a contained binding of this one; executeBindings still flushes it
        // explicitly at the end.
        this.setContainedBinding(this.itemSelector);
        this.cardView = (MaterialCardView) bindings[0];
        this.cardView.setTag(null);
        this.itemContainer = (LinearLayout) bindings[1];
        this.itemContainer.setTag(null);
        this.container.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    public void setItemViewModel(@Nullable MonitorSettingsViewModel ItemViewModel) {
        // The view model itself is observed in slot 1, so its BR._all notifications re-run the
        // card bindings. Registration happens before the field is assigned.
        updateRegistration(1, ItemViewModel);
        this.content = ItemViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        // 9 is the same variable id that setVariable accepts.
        notifyPropertyChanged(9);
        super.requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet;
        if (9 == variableId) {
            setItemViewModel((MonitorSettingsViewModel) variable);
            variableSet = true;
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    /**
     * @return is any variable set. <code>true</code> otherwise
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the nested binding counts too, so anything waiting on this method also
        // waits for itemSelector.
        if (itemSelector.hasPendingBindings()) {
            return true;
        }
        return false;
    }
    /**
     * Mark all the variables dirty to calculate binding again
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 0x8L;
        }
        // Invalidating the child keeps its bindings in step with this binding's full rebind.
        this.itemSelector.invalidateAll();
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeDividerViewModel((SettingsDividerBinding) object, fieldId);
            case 1 :
                return onChangeItemViewModel((MonitorSettingsViewModel) object, fieldId);
            case 2 :
                return onChangeItemDetailsObservable((SettingItemViewModel) object, fieldId);
        }
        return false;
    }
    private boolean onChangeDividerViewModel(SettingsDividerBinding DividerViewModel, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeItemViewModel(MonitorSettingsViewModel ItemViewModel, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeItemDetailsObservable(SettingItemViewModel ItemDetailsObservable, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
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
        MonitorSettingsViewModel itemViewModel = this.content;
        boolean itemViewModelVisible = false;
        java.lang.String itemViewModelTitle = null;
        SettingItemViewModel itemDetailsObservable = null;

        if ((dirtyFlags & 0xeL) != 0) {


            // 0xa covers the item view model and invalidation: the card shows while there is a
            // view model.
            if ((dirtyFlags & 0xaL) != 0) {

                    itemViewModelVisible = itemViewModel != null;
            }

                    // This read runs for any bit in 0xe. A null view model gives a null item and a
                    // null title, and both are still pushed to the views.
                    if (itemViewModel != null) {
                        // read itemViewModel.getSavingsFormulasItem()
                        itemDetailsObservable = itemViewModel.getSavingsFormulasItem();
                    }
                    // Slot 2 now follows whichever item the view model returns. When that item
                    // notifies BR._all, bit 0x4 re-runs this block without touching card
                    // visibility (0xa). For example, a title change sets 0x4, so setTitle runs but
                    // setVisibleOrGone does not.
                    updateRegistration(2, itemDetailsObservable);


                    if (itemDetailsObservable != null) {
                        // read itemViewModel.getItemDetails().getTitle()
                        itemViewModelTitle = itemDetailsObservable.getTitle();
                    }
        }
        if ((dirtyFlags & 0xeL) != 0) {
            this.itemSelector.setTitle(itemViewModelTitle);
            this.container.setViewModel(itemDetailsObservable);
        }
        if ((dirtyFlags & 0xaL) != 0) {
            ViewBindingsKt.setVisibleOrGone(this.cardView, itemViewModelVisible);
        }
        // Runs on every pass, so changes queued in itemSelector, such as the title just set, are
        // applied now.
        executeBindingsOn(this.itemSelector);
    }
    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Forwarding makes the nested binding use the same lifecycle owner as this one.
        this.itemSelector.setLifecycleOwner(lifecycleOwner);
    }
}
