/*
 * Contract through which a component injects dependencies into MonitorFragment.
 */
package com.bradefen.ui.monitor;

public interface MonitorFragmentInjector {
  void inject(MonitorFragment fragment);
}
