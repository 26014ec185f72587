package com.bradefen.ui.dynamictariff;

/**
 * Implemented by the component Hilt_DynamicTariffsFragment casts to, injecting
 * DynamicTariffsFragment.
 */
public interface DynamicTariffsInjector {
  void inject(DynamicTariffsFragment dynamicTariffsFragment);
}
