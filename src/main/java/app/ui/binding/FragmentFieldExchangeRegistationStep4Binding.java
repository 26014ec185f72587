/*
 * Wires the final confirmation step: one button asks the view model to show the terms and
 * conditions, and the other moves on to the next step. No observable is registered, so the screen
 * reacts only to clicks, and bind just replaces the two listeners with ones that call the view
 * model it was given.
 */
package app.ui.binding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

import com.bradefen.BR;
import com.bradefen.R;
import com.bradefen.ui.fieldExchange.registration.steps.FieldExchangeRegistrationStepsViewModel;

/**
 * Binding of registration step 4: the terms and conditions and the button that registers.
 */
public class FragmentFieldExchangeRegistationStep4Binding extends ViewModelBinding<FieldExchangeRegistrationStepsViewModel> {

    public final android.widget.Button termsButton;
    public final android.widget.Button nextButton;

    public FragmentFieldExchangeRegistationStep4Binding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 1, BR.viewModel);
        this.termsButton = root.findViewById(R.id.field_exchange_step4_terms_button);
        this.nextButton = root.findViewById(R.id.field_exchange_step4_next_button);
        setRootTag(root);
    }

    @Override
    protected void bind(FieldExchangeRegistrationStepsViewModel vm) {
        termsButton.setOnClickListener(v -> vm.showTermsAndConditions());
        nextButton.setOnClickListener(v -> vm.emitNextStep());
    }

}
