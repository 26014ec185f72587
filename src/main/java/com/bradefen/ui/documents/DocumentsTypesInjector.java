/*
 * Contract that injectIfNeeded casts the fragment's component to before injecting a
 * DocumentsTypesFragment.
 */
package com.bradefen.ui.documents;

public interface DocumentsTypesInjector {
   void inject(DocumentsTypesFragment documentsTypesFragment);
}
