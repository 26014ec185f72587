package com.bradefen.ui.settings;

/**
 * This must be implemented by whatever generatedComponent() returns, or the cast in injectIfNeeded throws.
 */
public interface SettingsFragmentInjector {

  void inject(SettingsFragment settingsFragment);

}
