package com.bradefen.ui.settings.items.monitor.dayResolution;

/**
 * The object from generatedComponent() has to implement this for injectIfNeeded's cast to succeed.
 */
public interface DayResolutionFragmentInjector {

  void inject(DayResolutionFragment dayResolutionFragment);

}
