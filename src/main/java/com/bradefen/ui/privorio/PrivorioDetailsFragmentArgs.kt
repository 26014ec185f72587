/*
 * Reads the optional preselected wallbox id from a navigation Bundle into the NavArgs object that
 * navArgs builds for the details screen.
 */
package com.bradefen.ui.privorio

import android.os.Bundle
import androidx.navigation.NavArgs

data class PrivorioDetailsFragmentArgs(
    val preselectedPrivorioId: String? = null,
) : NavArgs {

    @Suppress("UNCHECKED_CAST")
    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): PrivorioDetailsFragmentArgs {

            bundle.setClassLoader(PrivorioDetailsFragmentArgs::class.java.classLoader)
            val preselectedPrivorioId = when {
                // A missing key gives null, and so does a key stored with a null value, so callers
                // cannot tell the two apart.
                bundle.containsKey("preselectedPrivorioId") -> bundle.getString("preselectedPrivorioId")
                else -> null
            }
            return PrivorioDetailsFragmentArgs(preselectedPrivorioId)
        }
    }
}
