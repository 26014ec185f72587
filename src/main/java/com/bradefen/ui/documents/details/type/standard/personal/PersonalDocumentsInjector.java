package com.bradefen.ui.documents.details.type.standard.personal;

/**
 * Implemented by the component Hilt_PersonalDocumentsFragment casts to, injecting
 * PersonalDocumentsFragment.
 */
public interface PersonalDocumentsInjector {
  void inject(PersonalDocumentsFragment personalDocumentsFragment);
}
