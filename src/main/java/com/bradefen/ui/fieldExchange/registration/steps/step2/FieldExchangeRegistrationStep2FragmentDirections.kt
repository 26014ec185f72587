/*
 * Builds the navigation directions that open the photo dialogs from registration step 2; step 3
 * hands its calls on to this companion. Selection takes no argument, while preview carries the
 * photo's URI as a string.
 */
package com.bradefen.ui.fieldExchange.registration.steps.step2

import android.os.Bundle
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.bradefen.R

class FieldExchangeRegistrationStep2FragmentDirections private constructor() {
    /**
     * Equal by its URI as a data class; the bundle is built anew on each read of arguments.
     */
    private data class ActionToPhotoPreviewDialog(val uri: String) : NavDirections {
        override val actionId: Int = R.id.action_to_photo_preview_dialog

        /**
         * Stored under the key "uri", the key PhotoPreviewDialogFragmentArgs reads back.
         */
        override val arguments: Bundle
            get() = Bundle().apply { putString("uri", uri) }
    }

    companion object {
        fun actionToPhotoSelectionDialog(): NavDirections = ActionOnlyNavDirections(R.id.action_to_photo_selection_dialog)

        fun actionToPhotoPreviewDialog(uri: String): NavDirections = ActionToPhotoPreviewDialog(uri)
    }
}
