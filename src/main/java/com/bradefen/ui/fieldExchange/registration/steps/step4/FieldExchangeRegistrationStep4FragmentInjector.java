package com.bradefen.ui.fieldExchange.registration.steps.step4;

/**
 * The component that injects {@link FieldExchangeRegistrationStep4Fragment}; inject() casts the generated component to it.
 */
public interface FieldExchangeRegistrationStep4FragmentInjector {
    void injectFragment(FieldExchangeRegistrationStep4Fragment fragment);
}
