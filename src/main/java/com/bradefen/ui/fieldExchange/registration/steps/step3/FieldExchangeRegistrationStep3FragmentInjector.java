package com.bradefen.ui.fieldExchange.registration.steps.step3;

/**
 * The component that injects {@link FieldExchangeRegistrationStep3Fragment}; inject() casts the generated component to it.
 */
public interface FieldExchangeRegistrationStep3FragmentInjector {
    void injectFragment(FieldExchangeRegistrationStep3Fragment fragment);
}
