/*
 * Always reports the personal documents feature as enabled.
 */
package com.bradefen.ui.documents.details.type.standard.personal;

public final class PersonalDocumentsFlags {
  public static boolean isEnabled() {
    return true;
  }
}
