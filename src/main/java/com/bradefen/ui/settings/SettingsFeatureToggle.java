/*
 * Always reports the settings feature as enabled, with no condition.
 */
package com.bradefen.ui.settings;

public final class SettingsFeatureToggle {
  public static boolean isEnabled() {
    return true;
  }
}
