/*
 * Interface that Hilt_ContactServiceFragment casts its component to in order to inject the
 * fragment.
 */
package com.bradefen.ui.help.contactservice;

public interface ContactServiceInjector {
  void inject(ContactServiceFragment fragment);
}
