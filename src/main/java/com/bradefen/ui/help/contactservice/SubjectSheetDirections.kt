/*
 * Builds the navigation action to the subject sheet and packs selectedSubject into the argument
 * bundle that SubjectBottomSheetDialogFragmentArgs.fromBundle reads back.
 */
package com.bradefen.ui.help.contactservice

import android.os.Bundle
import androidx.navigation.NavDirections
import com.bradefen.R

/**
 * The private constructor prevents instances, so callers go through the companion factory.
 */
class SubjectSheetDirections private constructor() {
  private data class ActionToContactServiceSubjectBottomSheet(
    public val selectedSubject: String,
  ) : NavDirections {
    public override val actionId: Int = R.id.action_to_subjectSheet
    /**
     * A fresh Bundle is built on every read of arguments, using the key that fromBundle requires.
     */
    public override val arguments: Bundle
      get() {
        val result = Bundle()
        result.putString("selectedSubject", this.selectedSubject)
        return result
      }
  }

  public companion object {
    public fun actionToContactServiceSubjectBottomSheet(selectedSubject: String): NavDirections =
        ActionToContactServiceSubjectBottomSheet(selectedSubject)
  }
}
