package com.bradefen.ui.settings.items.monitor.savingsFormulas;

/**
 * This is required of the object d() returns, since injectIfNeeded casts to it.
 */
public interface SavingsFormulasSettingsFragmentInjector {

  void inject(SavingsFormulasSettingsFragment savingsFormulasSettingsFragment);

}
