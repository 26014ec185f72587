/*
 * Always reports the BriteNia feature as enabled; no condition is checked.
 */
package com.bradefen.ui.briteNia;

public final class BriteNiaFeatureToggle {
  public static boolean isEnabled() {
    return true;
  }
}
