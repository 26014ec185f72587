/*
 * Reads and writes the field exchange details screen's single required argument, the system id,
 * under the key "systemId".
 */
package com.bradefen.ui.fieldExchange.details

import android.os.Bundle
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs

data class FieldExchangeDetailsArgs(val systemId: String) : NavArgs {
    fun toBundle(): Bundle = Bundle().apply { putString("systemId", systemId) }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): FieldExchangeDetailsArgs {
            bundle.classLoader = FieldExchangeDetailsArgs::class.java.classLoader
            // A missing key, or one holding null, throws IllegalArgumentException, because the
            // argument has no default.
            val systemId = requireNotNull(bundle.getString("systemId")) { "Argument \"systemId\" is missing and does not have an android:defaultValue" }
            return FieldExchangeDetailsArgs(systemId)
        }

        @JvmStatic
        fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): FieldExchangeDetailsArgs {
            // The saved state follows the same rule: without a value no args are built.
            val systemId = requireNotNull(savedStateHandle.get<String>("systemId")) { "Argument \"systemId\" is missing and does not have an android:defaultValue" }
            return FieldExchangeDetailsArgs(systemId)
        }
    }
}
