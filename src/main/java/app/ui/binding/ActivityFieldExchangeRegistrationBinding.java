/*
 * Finds the toolbar, step title and snackbar by id in the root view and, on bind, shows the view
 * model's step title in the title text. The title field is registered in slot 0, the one slot
 * requested from the base, so changes to it can lead to another bind.
 */
package app.ui.binding;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingComponent;

import com.bradefen.BR;
import com.bradefen.R;
import com.bradefen.ui.fieldExchange.registration.FieldExchangeRegistrationViewModel;
import com.bradefen.ui.popupcontent.CustomSnackbar;

/**
 * Binding of the registration activity: its toolbar, the title of the step on show and its snackbar.
 */
public class ActivityFieldExchangeRegistrationBinding extends ViewModelBinding<FieldExchangeRegistrationViewModel> {

    public final Toolbar toolbar;
    public final TextView stepTitle;
    public final CustomSnackbar customSnackbar;

    public ActivityFieldExchangeRegistrationBinding(DataBindingComponent bindingComponent, View root) {
        // One local field slot is reserved, which matches the single registration in bind.
        super(bindingComponent, root, 1, BR.viewModel);
        this.toolbar = root.findViewById(R.id.toolbar);
        this.stepTitle = root.findViewById(R.id.field_exchange_registration_step_title);
        this.customSnackbar = root.findViewById(R.id.customSnackbar);
        setRootTag(root);
    }

    @Override
    protected void bind(FieldExchangeRegistrationViewModel vm) {
        // Registering before reading lets a later change to the title field be observed, so the
        // text does not stay at its first value.
        updateRegistration(0, vm.getStepTitle());
        stepTitle.setText(vm.getStepTitle().get());
    }
}
