/*
 * Contract through which a component injects dependencies into MissingProductFragment.
 */
package com.bradefen.ui.missingProduct;

public interface MissingProductFragmentInjector {
  void inject(MissingProductFragment fragment);
}
