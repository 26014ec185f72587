/*
 * Holds the single navigation argument that chooses between phone and email editing. It rebuilds
 * that argument either from the fragment's argument Bundle or from a SavedStateHandle, which is
 * how the view model reads it. Both paths need the key to be present and throw
 * IllegalArgumentException when it is missing, because there is no default value.
 */
package com.bradefen.ui.account.editPhoneNumberOrEmail

import android.os.Bundle
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs

data class EditPhoneNumberOrEmailDialogFragmentArgs(
    val isInPhoneNumberEditMode: Boolean
) : NavArgs {
    companion object {
        @JvmStatic
        fun fromBundle(__bundle: Bundle): EditPhoneNumberOrEmailDialogFragmentArgs {
            __bundle.setClassLoader(EditPhoneNumberOrEmailDialogFragmentArgs::class.java.classLoader)
            val __result: EditPhoneNumberOrEmailDialogFragmentArgs
            if (__bundle.containsKey("isInPhoneNumberEditMode")) {
                val isInPhoneNumberEditMode : Boolean?
                isInPhoneNumberEditMode = __bundle.getBoolean("isInPhoneNumberEditMode")
                __result = EditPhoneNumberOrEmailDialogFragmentArgs(isInPhoneNumberEditMode)
            } else {
                throw IllegalArgumentException("Required argument \"isInPhoneNumberEditMode\" is missing and does not have an android:defaultValue")
            }
            return __result
        }

        fun fromSavedStateHandle(savedStateHandle: SavedStateHandle):
                EditPhoneNumberOrEmailDialogFragmentArgs {
            val __result: EditPhoneNumberOrEmailDialogFragmentArgs
            if (savedStateHandle.contains("isInPhoneNumberEditMode")) {
                val isInPhoneNumberEditMode : Boolean?
                isInPhoneNumberEditMode = savedStateHandle["isInPhoneNumberEditMode"]
                // In a SavedStateHandle the key can exist with a null value, which the non-null
                // Boolean field cannot hold, so that case fails separately from a missing key.
                if (isInPhoneNumberEditMode == null) {
                    throw IllegalArgumentException(
                        "Argument \"isInPhoneNumberEditMode\" of type boolean does not " +
                                "support null values")
                }
                __result = EditPhoneNumberOrEmailDialogFragmentArgs(isInPhoneNumberEditMode)
            } else {
                throw IllegalArgumentException("Required argument \"isInPhoneNumberEditMode\" is " +
                        "missing and does not have an android:defaultValue")
            }
            return __result
        }
    }
}
