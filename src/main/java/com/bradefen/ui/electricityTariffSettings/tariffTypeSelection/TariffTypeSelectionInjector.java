/*
 * Entry point the Hilt wrapper casts its component to when injecting the fragment.
 */
package com.bradefen.ui.electricityTariffSettings.tariffTypeSelection;

public interface TariffTypeSelectionInjector {
  void inject(TariffTypeSelectionBottomSheetDialogFragment fragment);
}
