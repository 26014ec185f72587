package com.bradefen.ui.debug

import com.bradefen.R
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections

/**
 * Private constructor: only the companion factories are used, no instance is created.
 */
class DebugDirections private constructor() {

    companion object {

        /**
         * Returns the [NavDirections] object to navigate to the primary dialog.
         */
        fun primaryAction(): NavDirections {
            // The direction carries only the destination id, with no arguments.
            return ActionOnlyNavDirections(R.id.primaryDialogFragment)
        }

        /**
         * Returns the [NavDirections] object to navigate to the secondary dialog.
         */
        fun secondaryAction(): NavDirections {
            return ActionOnlyNavDirections(R.id.secondaryDialogFragment)
        }

    }

}
