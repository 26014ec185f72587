package com.bradefen.ui.fieldExchange.registration;

/**
 * The component that injects {@link FieldExchangeRegistrationActivity}; inject() casts the generated component to it.
 */
public interface FieldExchangeRegistrationActivityInjector {
    void injectFieldExchangeRegistrationActivity(FieldExchangeRegistrationActivity activity);
}
