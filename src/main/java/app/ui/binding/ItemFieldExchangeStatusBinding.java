/*
 * Copies a FieldExchangeStatusItem's title and status into two text views that the constructor
 * finds by id once. bind observes nothing, so a later change to the item shows only after another
 * bind.
 */
package app.ui.binding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

import com.bradefen.BR;
import com.bradefen.R;
import com.bradefen.ui.fieldExchange.details.FieldExchangeStatusItem;

/**
 * Binding of a field exchange's registration state.
 */
public class ItemFieldExchangeStatusBinding extends ViewModelBinding<FieldExchangeStatusItem> {

    public final android.widget.TextView title;
    public final android.widget.TextView status;

    public ItemFieldExchangeStatusBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 1, BR.viewModel);
        this.title = root.findViewById(R.id.item_field_exchange_status_title);
        this.status = root.findViewById(R.id.item_field_exchange_status_text);
        setRootTag(root);
    }

    @Override
    protected void bind(FieldExchangeStatusItem vm) {
        title.setText(vm.getTitle());
        status.setText(vm.getStatus());
    }

}
