package com.bradefen.ui.electricityTariffSettings.providerSelection;

/**
 * The object from generatedComponent() must implement this, or the cast in injectOnce fails.
 */
public interface ElectricityProviderSelectionInjector {
    void inject(ElectricityProviderSelectionBottomSheetDialogFragment electricityProviderSelectionBottomSheetDialogFragment);
}
