package com.bradefen.ui.briteNia;

/**
 * Whatever generatedComponent() returns must implement this, otherwise the cast in injectIfNeeded fails.
 */
public interface BriteNiaFragmentInjector {

  void inject(BriteNiaFragment briteNiaFragment);

}
