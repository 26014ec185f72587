/*
 * Always reports the day-resolution feature as enabled; nothing is checked.
 */
package com.bradefen.ui.settings.items.monitor.dayResolution;

public final class DayResolutionFeatureToggle {
  public static boolean isEnabled() {
    return true;
  }
}
