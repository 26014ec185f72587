/*
 * Implemented by the component; Hilt_SavingsFormulaDialogFragment.inject casts to it and calls
 * injectFragment.
 */
package com.bradefen.ui.monitor.cards.draveRio.dialog;

public interface SavingsFormulaDialogInjector {
  void injectFragment(SavingsFormulaDialogFragment fragment);
}
