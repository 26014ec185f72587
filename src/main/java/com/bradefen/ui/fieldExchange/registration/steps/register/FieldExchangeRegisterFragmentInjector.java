package com.bradefen.ui.fieldExchange.registration.steps.register;

/**
 * The component that injects {@link FieldExchangeRegisterFragment}; inject() casts the generated component to it.
 */
public interface FieldExchangeRegisterFragmentInjector {
    void injectFieldExchangeRegisterFragment(FieldExchangeRegisterFragment fragment);
}
