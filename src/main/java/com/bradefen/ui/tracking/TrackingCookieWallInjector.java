/*
 * Component contract that inject() calls to fill a TrackingCookieWallFragment.
 */
package com.bradefen.ui.tracking;

public interface TrackingCookieWallInjector {
  void inject(TrackingCookieWallFragment trackingCookieWallFragment);
}
