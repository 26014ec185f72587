/*
 * Injection entry point that Hilt_HelpFragment casts its component to before injecting.
 */
package com.bradefen.ui.help;

public interface HelpFragmentInjector {
  void inject(HelpFragment fragment);
}
