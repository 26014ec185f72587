/*
 * Builds NavDirections for the two actions leaving the system details screen. One is a plain
 * action to the activity pool, and the other leads to the missing product screen and carries a
 * MissingProductConfig argument under the key missingProductConfig.
 */
package com.bradefen.ui.system.details

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.bradefen.ui.missingProduct.MissingProductConfig
import com.bradefen.R

class SystemDetailsFragmentDirections private constructor() {
    private data class ActionSystemDetailsFragmentToMissingProductFragment(
            val missingProductConfig: MissingProductConfig
    ) : NavDirections {
        override val actionId: Int = R.id.action_systemDetailsFragment_to_missingProductFragment

        /**
         * Recomputed on each read. The check runs on the declared class and not on the value.
         * Parcelable is preferred over Serializable, and a type that is neither makes every read
         * throw UnsupportedOperationException.
         */
        override val arguments: Bundle
            @Suppress("CAST_NEVER_SUCCEEDS")
            get() {
                val result = Bundle()
                if (Parcelable::class.java.isAssignableFrom(MissingProductConfig::class.java)) {
                    result.putParcelable("missingProductConfig", this.missingProductConfig as Parcelable)
                } else if (java.io.Serializable::class.java.isAssignableFrom(MissingProductConfig::class.java)) {
                    result.putSerializable("missingProductConfig", this.missingProductConfig as java.io.Serializable)
                } else {
                    throw UnsupportedOperationException(MissingProductConfig::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum.")
                }
                return result
            }
    }

    companion object {
        /**
         * Wraps the config in a data class, so two directions built from equal configs compare
         * equal.
         */
        fun actionToMissingProduct(missingProductConfig: MissingProductConfig): NavDirections = ActionSystemDetailsFragmentToMissingProductFragment(missingProductConfig)

        fun actionToActivityPool(): NavDirections = ActionOnlyNavDirections(R.id.action_systemDetailsFragment_to_activityPool)
    }
}
