/*
 * Contract through which a component injects dependencies into MissingPrivorioFragment.
 */
package com.bradefen.ui.missingProduct;

public interface MissingPrivorioFragmentInjector {
  void inject(MissingPrivorioFragment fragment);
}
