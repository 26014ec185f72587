/*
 * Always reports the savings-formulas feature as enabled, unconditionally.
 */
package com.bradefen.ui.settings.items.monitor.savingsFormulas;

public final class SavingsFormulasFeatureToggle {
  public static boolean isEnabled() {
    return true;
  }
}
