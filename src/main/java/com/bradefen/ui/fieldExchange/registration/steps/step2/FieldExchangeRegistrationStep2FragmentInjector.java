package com.bradefen.ui.fieldExchange.registration.steps.step2;

/**
 * The component that injects {@link FieldExchangeRegistrationStep2Fragment}; inject() casts the generated component to it.
 */
public interface FieldExchangeRegistrationStep2FragmentInjector {
    void injectFragment(FieldExchangeRegistrationStep2Fragment fragment);
}
