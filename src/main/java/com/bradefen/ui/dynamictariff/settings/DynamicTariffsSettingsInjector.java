package com.bradefen.ui.dynamictariff.settings;

/**
 * Implemented by the component Hilt_DynamicTariffsSettingsDialogFragment casts to, injecting
 * DynamicTariffsSettingsDialogFragment.
 */
public interface DynamicTariffsSettingsInjector {
  void inject(DynamicTariffsSettingsDialogFragment dynamicTariffsSettingsDialogFragment);
}
