/*
 * isEnabled always returns the constant true; no state or input changes it.
 */
package com.bradefen.ui.debug.styleGuide;

public final class StyleGuideFlags {
   public static boolean isEnabled() {
      return true;
   }
}
