package com.bradefen.ui.fieldExchange.popup;

/**
 * The component that injects {@link FieldExchangeDialogFragment}; inject() casts the generated component to it.
 */
public interface FieldExchangeDialogFragmentInjector {
    void injectFieldExchangeDialogFragment(FieldExchangeDialogFragment fragment);
}
