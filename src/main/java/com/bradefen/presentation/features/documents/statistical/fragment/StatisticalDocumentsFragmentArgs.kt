/*
 * Holds the navigation argument for the statistical documents screen, a single flag read from a
 * Bundle by its key.
 */
package com.bradefen.presentation.features.documents.statistical.fragment

import android.os.Bundle
import androidx.navigation.NavArgs

data class StatisticalDocumentsFragmentArgs(
    val isExchangedSystem: Boolean = false,
) : NavArgs {

    companion object {
        @Suppress("unused", "DEPRECATION")
        @JvmStatic
        fun fromBundle(bundle: Bundle): StatisticalDocumentsFragmentArgs {
            bundle.classLoader = StatisticalDocumentsFragmentArgs::class.java.classLoader
            val __isExchangedSystem: Boolean
            // An absent key falls back to false, matching the constructor default, and any other
            // bundle contents are ignored.
            if (bundle.containsKey("isExchangedSystem")) {
                __isExchangedSystem = bundle.getBoolean("isExchangedSystem")
            } else {
                __isExchangedSystem = false
            }
            return StatisticalDocumentsFragmentArgs(__isExchangedSystem)
        }
    }
}
