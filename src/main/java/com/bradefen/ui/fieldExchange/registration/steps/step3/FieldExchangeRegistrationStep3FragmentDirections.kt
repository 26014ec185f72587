package com.bradefen.ui.fieldExchange.registration.steps.step3

import androidx.navigation.NavDirections
import com.bradefen.ui.fieldExchange.registration.steps.step2.FieldExchangeRegistrationStep2FragmentDirections

/**
 * Step 3 opens the same photo dialogs as step 2, through the same global actions.
 */
class FieldExchangeRegistrationStep3FragmentDirections private constructor() {
    companion object {
        fun actionToPhotoSelectionDialog(): NavDirections = FieldExchangeRegistrationStep2FragmentDirections.actionToPhotoSelectionDialog()

        fun actionToPhotoPreviewDialog(uri: String): NavDirections = FieldExchangeRegistrationStep2FragmentDirections.actionToPhotoPreviewDialog(uri)
    }
}
