/*
 * Binds a card that shows a RecyclerView of savings items from a DraveRioItemViewModel and
 * forwards taps on its icon to that model. setViewModel registers the model as observable field 0,
 * so a new model or a BR._all notification from it sets bit 0x1. executeBindings then fetches the
 * adapter and the item decoration and pushes both onto the list. Bit 0x2, set only by
 * invalidateAll, also drives that refresh and attaches the icon's click listener.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.card.MaterialCardView;

import app.adapters.ObservableListAdapter;
import app.adapters.SpacingItemDecoration;
import app.binding.adapters.ViewBindingsKt;
import draverio.DraveRioItemViewModel;
import draverio.SavingsItemViewModel;

import callback.ClickHandler;
import com.bradefen.BR;
import com.bradefen.R;

public class RecyclerCardBinding2 extends CardItemBinding5 implements ClickHandler.Listener {

    private static final ViewDataBinding.IncludedLayouts includedLayouts = null;
    private static final SparseIntArray viewIdsToIndex;

    // view ids without a binding expression, mapped to their index in the bindings array
    static {
        viewIdsToIndex = new SparseIntArray();
        viewIdsToIndex.put(R.id.savings_card_subtitle, 3);
        viewIdsToIndex.put(R.id.savings_card_title, 4);
    }

    private RecyclerCardBinding2(final DataBindingComponent bindingComponent, final View root, final Object[] bindings) {
        // Bindings order is 0 card root, 1 icon, 2 list, 3 subtitle, 4 title; localFieldCount 1
        // matches the single registration slot that setViewModel uses.
        super(bindingComponent, root, 1, (MaterialCardView) bindings[0], (TextView) bindings[4], (ImageView) bindings[1], (TextView) bindings[3]);
        this.itemList = (RecyclerView) bindings[2];
        this.itemList.setTag(null);
        this.cardView.setTag(null);
        this.iconImage.setTag(null);
        this.setRootTag(root);
        this.clickListener = new ClickHandler(this, 1);
        this.invalidateAll();
    }

    public RecyclerCardBinding2(final DataBindingComponent bindingComponent, final View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, includedLayouts, viewIdsToIndex));
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        final DraveRioItemViewModel ViewModel = this.mViewModel;
        // Both getters run only when bit 0x1 or 0x2 is set and a model exists; otherwise both
        // values are null, so setViewModel(null) removes the adapter and passes a null decoration.
        final ObservableListAdapter<SavingsItemViewModel> ViewModelItemList = (dirtyFlags & 0x3L) != 0L && ViewModel != null ? ViewModel.getItemList() : null;
        final SpacingItemDecoration ViewModelItemDecoration = (dirtyFlags & 0x3L) != 0L && ViewModel != null ? ViewModel.getHeaderItem() : null;

        if ((dirtyFlags & 0x3L) != 0L) {
            this.itemList.setAdapter(ViewModelItemList);
        }
        if ((dirtyFlags & 0x3L) != 0L) {
            // Shares the 0x3 mask with the adapter, so the decoration is re-applied on every model
            // change or notification even if only the adapter differs.
            ViewBindingsKt.setItemDecoration(this.itemList, ViewModelItemDecoration);
        }
        if ((dirtyFlags & 0x2L) != 0L) {
            // Attached only on the invalidate bit; onClick reads mViewModel when tapped, so a
            // swapped model is picked up without re-setting the listener.
            this.iconImage.setOnClickListener(this.clickListener);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return (this.dirtyFlags) != 0;
        }
    }

    @Override
    public boolean setVariable(final int variableId, Object variable) {
        boolean _isvariable;
        _isvariable = true;
        if (BR.viewModel == variableId) {
            this.setViewModel((DraveRioItemViewModel) variable);
        } else {
            _isvariable = false;
        }
        return _isvariable;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 2L;
        }
        this.requestRebind();
    }

    @Override
    protected boolean onFieldChange(final int localFieldId, final Object object, final int fieldId) {
        switch (localFieldId) {
            case 0: {
                return this.onChangeViewModel((DraveRioItemViewModel) object, fieldId);
            }
        }
        return false;
    }

    private boolean onChangeViewModel(final DraveRioItemViewModel ViewModel, final int fieldId) {
        // Only BR._all marks the binding dirty; any other field id returns false and changes
        // nothing.
        if (fieldId == BR._all) {
            synchronized (this) {
                this.dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    public void setViewModel(final DraveRioItemViewModel ViewModel) {
        // updateRegistration drops the listener on any previous model and observes the new one
        // under id 0, so notifications from a replaced model no longer reach onFieldChange.
        super.updateRegistration(0, ViewModel);
        this.mViewModel = ViewModel;
        synchronized (this) {
            this.dirtyFlags |= 0x1L;
        }
        this.notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    public final void onClick(final int sourceId, final android.view.View callbackArg_0) {
        final DraveRioItemViewModel ViewModel = this.mViewModel;
        if (ViewModel != null) {
            // A tap with no model set is ignored.
            ViewModel.onSavingsClicked();
        }
    }
    private long dirtyFlags = -1L;
    private final RecyclerView itemList;
    private final android.view.View.OnClickListener clickListener;

}
