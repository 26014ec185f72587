/*
 * Constant switch: isEnabled() always returns true, with no state involved.
 */
package com.bradefen.ui.tracking;

public final class TrackingSettingsEnabledFlag {
  public static boolean isEnabled() {
    return true;
  }
}
