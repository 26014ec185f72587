/*
 * Constant switch: isEnabled() always returns true and reads no state.
 */
package com.bradefen.ui.system.details;

public final class HiltEnabledFlag {
  public static boolean isEnabled() {
    return true;
  }
}
