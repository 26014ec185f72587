/*
 * Finds the details list by id and, on bind, attaches the view model's adapter and item decoration
 * to it. The list is only changed when the view model hands over a different adapter object.
 */
package app.ui.binding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

import com.bradefen.BR;
import com.bradefen.R;
import com.bradefen.ui.fieldExchange.details.FieldExchangeDetailsViewModel;

/**
 * Binding of the field exchange details: the status and info items with the view model's spacing.
 */
public class FragmentFieldExchangeDetailsBinding extends ViewModelBinding<FieldExchangeDetailsViewModel> {

    public final androidx.recyclerview.widget.RecyclerView fieldExchangeDetailsList;

    public FragmentFieldExchangeDetailsBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 1, BR.viewModel);
        this.fieldExchangeDetailsList = root.findViewById(R.id.field_exchange_details_list);
        setRootTag(root);
    }

    @Override
    protected void bind(FieldExchangeDetailsViewModel vm) {
        // Adapters are compared by identity, so repeated binds with the same adapter leave the
        // list alone.
        if (fieldExchangeDetailsList.getAdapter() != vm.getItems()) {
            fieldExchangeDetailsList.setAdapter(vm.getItems());
            // The decoration is added only together with a new adapter, because adding it on every
            // bind would stack decorations and repeat the spacing.
            fieldExchangeDetailsList.addItemDecoration(vm.getItemDecoration());
        }
    }

}
