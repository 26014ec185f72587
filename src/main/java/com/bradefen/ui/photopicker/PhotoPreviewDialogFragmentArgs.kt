/*
 * Carries the uri of the photo that the preview dialog shows, stored as a string under the key
 * "uri"; both readers require the key and throw when it is absent.
 */
package com.bradefen.ui.photopicker

import android.os.Bundle
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs

data class PhotoPreviewDialogFragmentArgs(val uri: String) : NavArgs {
    fun toBundle(): Bundle = Bundle().apply { putString("uri", uri) }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): PhotoPreviewDialogFragmentArgs =
            PhotoPreviewDialogFragmentArgs(requireNotNull(bundle.getString("uri")) { "Argument \"uri\" is missing and does not have an android:defaultValue" })

        /**
         * Reads the same "uri" key from a SavedStateHandle, so that a view model can get the
         * argument without the bundle.
         */
        @JvmStatic
        fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): PhotoPreviewDialogFragmentArgs =
            PhotoPreviewDialogFragmentArgs(requireNotNull(savedStateHandle.get<String>("uri")) { "Argument \"uri\" is missing and does not have an android:defaultValue" })
    }
}
