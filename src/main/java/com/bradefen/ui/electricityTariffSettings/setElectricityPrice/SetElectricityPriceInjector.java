package com.bradefen.ui.electricityTariffSettings.setElectricityPrice;

/**
 * The object from generatedComponent() must implement this, or the cast in injectOnce fails.
 */
public interface SetElectricityPriceInjector {
    void inject(SetElectricityPriceDialogFragment setElectricityPriceDialogFragment);
}
