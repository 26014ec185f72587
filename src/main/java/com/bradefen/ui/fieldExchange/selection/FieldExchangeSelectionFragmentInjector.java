package com.bradefen.ui.fieldExchange.selection;

/**
 * The component that injects {@link FieldExchangeSelectionFragment}; inject() casts the generated component to it.
 */
public interface FieldExchangeSelectionFragmentInjector {
    void injectFragment(FieldExchangeSelectionFragment fragment);
}
