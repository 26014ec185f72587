/*
 * Fills a field exchange details row from a FieldExchangeInfoItem. The constructor finds two texts
 * and two buttons by id, and bind writes the capacities and date, shows or hides the register
 * button and connects both buttons to the item.
 */
package app.ui.binding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

import com.bradefen.BR;
import com.bradefen.R;
import com.bradefen.ui.fieldExchange.details.FieldExchangeInfoItem;

/**
 * Binding of a field exchange's capacities and date, with the registration and the service contact.
 */
public class ItemFieldExchangeInfoBinding extends ViewModelBinding<FieldExchangeInfoItem> {

    public final android.widget.TextView capacities;
    public final android.widget.TextView exchangeDate;
    public final android.widget.Button registerButton;
    public final android.widget.Button contactButton;

    public ItemFieldExchangeInfoBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 1, BR.viewModel);
        this.capacities = root.findViewById(R.id.item_field_exchange_info_capacities);
        this.exchangeDate = root.findViewById(R.id.item_field_exchange_info_date);
        this.registerButton = root.findViewById(R.id.item_field_exchange_info_register_button);
        this.contactButton = root.findViewById(R.id.item_field_exchange_info_contact_button);
        setRootTag(root);
    }

    @Override
    protected void bind(FieldExchangeInfoItem vm) {
        capacities.setText(vm.getCapacities());
        exchangeDate.setText(vm.getExchangeDate());
        // GONE rather than INVISIBLE, so a hidden register button frees its space; its listener is
        // still set below but cannot be tapped while the button is gone.
        registerButton.setVisibility(vm.getRegisterVisible() ? View.VISIBLE : View.GONE);
        registerButton.setOnClickListener(v -> vm.onRegisterClicked());
        // Both lambdas capture vm and are replaced on each bind, so taps always reach the item
        // bound last.
        contactButton.setOnClickListener(v -> vm.onServiceContactClicked());
    }

}
