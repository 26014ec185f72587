/*
 * Component contract that inject() uses for a TimezoneIndicatorFragment.
 */
package com.bradefen.ui.timezoneIndicator;

public interface TimezoneIndicatorInjector {
  void inject(TimezoneIndicatorFragment timezoneIndicatorFragment);
}
