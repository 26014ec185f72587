package com.bradefen.ui.electricityTariffSettings;

/**
 * The object from d() must implement this, or the cast in injectOnce fails.
 */
public interface ElectricityTariffSettingsInjector {
    void inject(ElectricityTariffSettingsFragment electricityTariffSettingsFragment);
}
