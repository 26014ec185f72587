/*
 * Always reports the dynamic tariffs settings feature as enabled.
 */
package com.bradefen.ui.dynamictariff.settings;

public final class DynamicTariffsSettingsFlags {
  public static boolean isEnabled() {
    return true;
  }
}
