/*
 * Constant switch: isEnabled() always returns true and keeps no state.
 */
package com.bradefen.ui.timezoneIndicator;

public final class TimezoneIndicatorEnabledFlag {
  public static boolean isEnabled() {
    return true;
  }
}
