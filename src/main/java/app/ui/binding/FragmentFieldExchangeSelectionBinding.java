/*
 * Puts the view model's adapter on the exchange list, together with its divider decoration. bind
 * compares the current adapter by identity and installs the adapter and adds the divider only when
 * a different adapter arrives. Rebinding the same view model therefore leaves the list untouched.
 */
package app.ui.binding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

import com.bradefen.BR;
import com.bradefen.R;
import com.bradefen.ui.fieldExchange.selection.FieldExchangeSelectionViewModel;

/**
 * Binding of the field exchange list: the offered exchanges, one row each, with the view model's divider.
 */
public class FragmentFieldExchangeSelectionBinding extends ViewModelBinding<FieldExchangeSelectionViewModel> {

    public final androidx.recyclerview.widget.RecyclerView fieldExchangeList;

    public FragmentFieldExchangeSelectionBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 1, BR.viewModel);
        this.fieldExchangeList = root.findViewById(R.id.field_exchange_list);
        setRootTag(root);
    }

    @Override
    protected void bind(FieldExchangeSelectionViewModel vm) {
        if (fieldExchangeList.getAdapter() != vm.getItems()) {
            fieldExchangeList.setAdapter(vm.getItems());
            fieldExchangeList.addItemDecoration(vm.getDivider());
        }
    }

}
