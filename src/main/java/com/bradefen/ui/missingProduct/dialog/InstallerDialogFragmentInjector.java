/*
 * Contract through which a component injects dependencies into InstallerDialogFragment.
 */
package com.bradefen.ui.missingProduct.dialog;

public interface InstallerDialogFragmentInjector {
  void inject(InstallerDialogFragment fragment);
}
