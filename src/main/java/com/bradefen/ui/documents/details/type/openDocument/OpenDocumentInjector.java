/*
 * Contract that injectIfNeeded casts the fragment's component to before injecting an
 * OpenDocumentFragment.
 */
package com.bradefen.ui.documents.details.type.openDocument;

public interface OpenDocumentInjector {
   void inject(OpenDocumentFragment openDocumentFragment);
}
