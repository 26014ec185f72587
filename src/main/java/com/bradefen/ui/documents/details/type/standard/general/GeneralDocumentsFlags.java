/*
 * Always reports the general documents feature as enabled.
 */
package com.bradefen.ui.documents.details.type.standard.general;

public final class GeneralDocumentsFlags {
  public static boolean isEnabled() {
    return true;
  }
}
