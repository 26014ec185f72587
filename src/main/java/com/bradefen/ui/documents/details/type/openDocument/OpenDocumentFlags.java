/*
 * isEnabled always returns the constant true; no state or input changes it.
 */
package com.bradefen.ui.documents.details.type.openDocument;

public final class OpenDocumentFlags {
   public static boolean isEnabled() {
      return true;
   }
}
