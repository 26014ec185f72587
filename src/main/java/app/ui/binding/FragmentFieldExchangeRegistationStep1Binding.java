/*
 * Keeps the phone number field and the view model in step. Each text change is pushed into the
 * view model, which answers through two observables: an error message shown under the field and a
 * validity flag that enables the next button. The text listener and both button listeners are set
 * once in the constructor and read the current viewModel field when they fire, while bind re-reads
 * both observables.
 */
package app.ui.binding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

import com.bradefen.BR;
import com.bradefen.R;
import com.bradefen.ui.fieldExchange.registration.steps.FieldExchangeRegistrationStepsViewModel;

/**
 * Binding of registration step 1: the phone number to call for the exchange, checked as it is typed.
 */
public class FragmentFieldExchangeRegistationStep1Binding extends ViewModelBinding<FieldExchangeRegistrationStepsViewModel> {

    public final android.widget.EditText phoneNumber;
    public final android.widget.TextView phoneNumberError;
    public final android.widget.Button nextButton;
    public final android.widget.Button cancelButton;

    public FragmentFieldExchangeRegistationStep1Binding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 2, BR.viewModel);
        this.phoneNumber = root.findViewById(R.id.field_exchange_step1_phone_number);
        this.phoneNumberError = root.findViewById(R.id.field_exchange_step1_phone_number_error);
        this.nextButton = root.findViewById(R.id.field_exchange_step1_next_button);
        this.cancelButton = root.findViewById(R.id.field_exchange_step1_cancel_button);
        // Text typed before a view model is bound is dropped rather than stored, and the null
        // check keeps those early changes from throwing.
        afterTextChanged(phoneNumber, text -> {
            if (viewModel != null) {
                viewModel.setPhoneNumber(text);
            }
        });
        nextButton.setOnClickListener(v -> viewModel.emitNextStep());
        cancelButton.setOnClickListener(v -> viewModel.emitFinish());
        setRootTag(root);
    }

    @Override
    protected void bind(FieldExchangeRegistrationStepsViewModel vm) {
        // Slots 0 and 1 register the two observables for change notification, so a new error or
        // validity result leads to a new bind that redraws the text and the button.
        updateRegistration(0, vm.getErrorMessage());
        updateRegistration(1, vm.getPhoneNumberValid());
        phoneNumberError.setText(vm.getErrorMessage().get());
        nextButton.setEnabled(vm.getPhoneNumberValid().get());
    }

}
