/*
 * Component contract that inject() calls to fill a SystemSelectorDialogFragment.
 */
package com.bradefen.ui.system.details.items.systemSelector;

public interface SystemSelectorInjector {
  void inject(SystemSelectorDialogFragment systemSelectorDialogFragment);
}
