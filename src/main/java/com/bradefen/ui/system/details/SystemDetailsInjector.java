/*
 * Component contract that inject() uses to fill a SystemDetailsFragment's dependencies.
 */
package com.bradefen.ui.system.details;

public interface SystemDetailsInjector {
  void inject(SystemDetailsFragment systemDetailsFragment);
}
