/*
 * Always reports the dynamic tariffs feature as enabled.
 */
package com.bradefen.ui.dynamictariff;

public final class DynamicTariffsFlags {
  public static boolean isEnabled() {
    return true;
  }
}
