/*
 * Component contract that inject() uses for a TrackingSettingsFragment.
 */
package com.bradefen.ui.tracking;

public interface TrackingSettingsInjector {
  void inject(TrackingSettingsFragment trackingSettingsFragment);
}
