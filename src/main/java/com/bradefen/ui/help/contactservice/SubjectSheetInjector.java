/*
 * Hilt_SubjectBottomSheetDialogFragment casts its component to this interface to inject itself.
 */
package com.bradefen.ui.help.contactservice;

public interface SubjectSheetInjector {
  void inject(SubjectBottomSheetDialogFragment fragment);
}
