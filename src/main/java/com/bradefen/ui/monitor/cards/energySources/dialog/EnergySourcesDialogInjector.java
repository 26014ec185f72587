/*
 * Implemented by the component; Hilt_EnergySourcesDialogFragment.inject casts to it and calls
 * injectFragment.
 */
package com.bradefen.ui.monitor.cards.energySources.dialog;

public interface EnergySourcesDialogInjector {
  void injectFragment(EnergySourcesDialogFragment fragment);
}
