/*
 * isEnabled always returns the constant true; no state or input changes it.
 */
package com.bradefen.ui.documents;

public final class DocumentsTypesFlags {
   public static boolean isEnabled() {
      return true;
   }
}
