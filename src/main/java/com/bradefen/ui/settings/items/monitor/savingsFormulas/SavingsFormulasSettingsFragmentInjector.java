package com.bradefen.ui.settings.items.monitor.savingsFormulas;

/**
 * This is required of the object generatedComponent() returns, since injectIfNeeded casts to it.
 */
public interface SavingsFormulasSettingsFragmentInjector {

  void inject(SavingsFormulasSettingsFragment savingsFormulasSettingsFragment);

}
