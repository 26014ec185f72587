/*
 * Carries the single selectedSubject navigation argument for the subject sheet, with value
 * equality and a fromBundle reader. Its bundle key "selectedSubject" matches the one
 * SubjectSheetDirections writes.
 */
package com.bradefen.ui.help.contactservice

import android.os.Bundle
import androidx.navigation.NavArgs

class SubjectBottomSheetDialogFragmentArgs(
  public val selectedSubject: String,
) : NavArgs {
  public override fun equals(other: Any?): Boolean {
    if (this === other) return true
    // Equality requires exactly the same runtime class and then compares only selectedSubject.
    if (other == null || this::class != other::class) return false

    other as SubjectBottomSheetDialogFragmentArgs

    if (this.selectedSubject != other.selectedSubject) return false

    return true
  }

  public override fun hashCode(): Int {
    var result = selectedSubject.hashCode()
    return result
  }

  public override fun toString(): String =
      "SubjectBottomSheetDialogFragmentArgs(selectedSubject=$selectedSubject)"

  public companion object {
    @JvmStatic
    public fun fromBundle(bundle: Bundle): SubjectBottomSheetDialogFragmentArgs {
      // The bundle's class loader is set before any values are read from it.
      bundle.setClassLoader(SubjectBottomSheetDialogFragmentArgs::class.java.classLoader)
      // A missing key and a present-but-null value are rejected separately, each with
      // IllegalArgumentException, so the constructor never receives null.
      val __selectedSubject : String?
      if (bundle.containsKey("selectedSubject")) {
        __selectedSubject = bundle.getString("selectedSubject")
        if (__selectedSubject == null) {
          throw IllegalArgumentException("Argument \"selectedSubject\" is marked as non-null but was passed a null value.")
        }
      } else {
        throw IllegalArgumentException("Required argument \"selectedSubject\" is missing and does not have an android:defaultValue")
      }
      return SubjectBottomSheetDialogFragmentArgs(__selectedSubject)
    }
  }
}
