package com.bradefen.ui.seneccare;

/**
 * The object returned by generatedComponent() must implement this, or injectIfNeeded's cast fails.
 */
public interface VelvenorCareFragmentInjector {

  void inject(VelvenorCareFragment velvenorCareFragment);

}
