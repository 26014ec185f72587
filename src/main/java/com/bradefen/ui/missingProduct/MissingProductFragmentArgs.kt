/*
 * Carries the one required navigation argument, a MissingProductConfig, and rebuilds it from a
 * Bundle under the key "missingProductConfig". fromBundle throws IllegalArgumentException when the
 * key is absent or holds null, so a built instance always has a config.
 */
package com.bradefen.ui.missingProduct

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import java.io.Serializable

data class MissingProductFragmentArgs(private val missingProductConfig: MissingProductConfig) : NavArgs {

    fun getMissingProductConfig(): MissingProductConfig {
        return missingProductConfig
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): MissingProductFragmentArgs {
            // The class loader is set before reading so the bundle can unmarshal the app's own
            // classes.
            bundle.classLoader = MissingProductFragmentArgs::class.java.classLoader
            require(bundle.containsKey("missingProductConfig")) { "Required argument \"missingProductConfig\" is missing and does not have an android:defaultValue" }
            return MissingProductFragmentArgs(
                if (Parcelable::class.java.isAssignableFrom(MissingProductConfig::class.java) ||
                    Serializable::class.java.isAssignableFrom(MissingProductConfig::class.java)
                ) {
                    bundle["missingProductConfig"] as MissingProductConfig?
                        ?: throw IllegalArgumentException("Argument \"missingProductConfig\" is marked as non-null but was passed a null value.")
                } else {
                    throw UnsupportedOperationException(
                        MissingProductConfig::class.java.name + " must implement Parcelable or Serializable or must be an Enum."
                    )
                }
            )
        }
    }
}
