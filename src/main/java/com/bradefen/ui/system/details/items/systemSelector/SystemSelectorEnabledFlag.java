/*
 * Constant switch: isEnabled() always returns true and has no inputs.
 */
package com.bradefen.ui.system.details.items.systemSelector;

public final class SystemSelectorEnabledFlag {
  public static boolean isEnabled() {
    return true;
  }
}
