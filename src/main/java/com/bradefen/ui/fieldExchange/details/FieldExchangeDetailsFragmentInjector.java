package com.bradefen.ui.fieldExchange.details;

/**
 * The component that injects {@link FieldExchangeDetailsFragment}; inject() casts the generated component to it.
 */
public interface FieldExchangeDetailsFragmentInjector {
    void injectFieldExchangeDetailsFragment(FieldExchangeDetailsFragment fragment);
}
