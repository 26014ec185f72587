package com.bradefen.ui.electricityTariffSettings;

/**
 * The object from generatedComponent() must implement this, or the cast in injectOnce fails.
 */
public interface ElectricityTariffSettingsInjector {
    void inject(ElectricityTariffSettingsFragment electricityTariffSettingsFragment);
}
