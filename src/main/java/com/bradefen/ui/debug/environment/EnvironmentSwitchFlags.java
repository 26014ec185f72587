/*
 * isEnabled always returns the constant true; no state or input changes it.
 */
package com.bradefen.ui.debug.environment;

public final class EnvironmentSwitchFlags {
   public static boolean isEnabled() {
      return true;
   }
}
