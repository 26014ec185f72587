/*
 * Shows one field exchange's system id in a row and sends a tap anywhere on the row to that item's
 * onItemClicked.
 */
package app.ui.binding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

import com.bradefen.BR;
import com.bradefen.R;
import com.bradefen.ui.fieldExchange.selection.FieldExchangeItem;

/**
 * Binding of one offered field exchange: its system, a click opens its details.
 */
public class ItemFieldExchangeBinding extends ViewModelBinding<FieldExchangeItem> {

    public final android.widget.TextView systemId;

    public ItemFieldExchangeBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 1, BR.viewModel);
        this.systemId = root.findViewById(R.id.item_field_exchange_system_id);
        setRootTag(root);
    }

    @Override
    protected void bind(FieldExchangeItem vm) {
        systemId.setText(vm.getSystemId());
        // The listener is replaced on every bind, so a recycled row calls the item bound last, not
        // an earlier one.
        getRoot().setOnClickListener(v -> vm.onItemClicked());
    }

}
