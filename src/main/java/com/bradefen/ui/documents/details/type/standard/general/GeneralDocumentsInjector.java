/*
 * Implemented by the component Hilt_GeneralDocumentsFragment casts to, injecting
 * GeneralDocumentsFragment.
 */
package com.bradefen.ui.documents.details.type.standard.general;

public interface GeneralDocumentsInjector {
  void inject(GeneralDocumentsFragment generalDocumentsFragment);
}
