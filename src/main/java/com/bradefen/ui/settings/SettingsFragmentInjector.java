package com.bradefen.ui.settings;

/**
 * This must be implemented by whatever d() returns, or the cast in injectIfNeeded throws.
 */
public interface SettingsFragmentInjector {

  void inject(SettingsFragment settingsFragment);

}
