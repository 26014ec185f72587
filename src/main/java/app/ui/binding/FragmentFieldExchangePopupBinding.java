/*
 * Connects the exchange popup's two buttons to its view model: once a view model is bound, tapping
 * show asks it to check availability and tapping close dismisses it. Nothing is observed, so bind
 * only sets the click listeners, and later changes inside the view model need no redraw.
 */
package app.ui.binding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

import com.bradefen.BR;
import com.bradefen.R;
import com.bradefen.ui.fieldExchange.popup.FieldExchangeDialogViewModel;

/**
 * Binding of the field exchange popup: the button that checks the offered exchanges and the one that closes it.
 */
public class FragmentFieldExchangePopupBinding extends ViewModelBinding<FieldExchangeDialogViewModel> {

    public final android.widget.Button showButton;
    public final android.widget.Button closeButton;

    public FragmentFieldExchangePopupBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 1, BR.viewModel);
        this.showButton = root.findViewById(R.id.field_exchange_popup_show_button);
        this.closeButton = root.findViewById(R.id.field_exchange_popup_close_button);
        setRootTag(root);
    }

    @Override
    protected void bind(FieldExchangeDialogViewModel vm) {
        // Each bind replaces the earlier listeners, so both buttons call the view model passed to
        // the latest bind.
        showButton.setOnClickListener(v -> vm.checkAvailability());
        closeButton.setOnClickListener(v -> vm.dismiss());
    }

}
