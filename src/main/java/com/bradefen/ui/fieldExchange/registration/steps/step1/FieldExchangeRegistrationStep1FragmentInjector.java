package com.bradefen.ui.fieldExchange.registration.steps.step1;

/**
 * The component that injects {@link FieldExchangeRegistrationStep1Fragment}; inject() casts the generated component to it.
 */
public interface FieldExchangeRegistrationStep1FragmentInjector {
    void injectFieldExchangeRegistrationStep1Fragment(FieldExchangeRegistrationStep1Fragment fragment);
}
