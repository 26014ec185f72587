/*
 * Contract that injectIfNeeded casts the fragment's component to before injecting an
 * EnvironmentSwitchFragment.
 */
package com.bradefen.ui.debug.environment;

public interface EnvironmentSwitchInjector {
   void inject(EnvironmentSwitchFragment environmentSwitchFragment);
}
