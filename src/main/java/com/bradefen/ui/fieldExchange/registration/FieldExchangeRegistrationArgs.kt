package com.bradefen.ui.fieldExchange.registration

import android.os.Bundle
import androidx.lifecycle.SavedStateHandle

/**
 * The registration's arguments: the system to register and the link of the terms and conditions.
 * They travel as the activity's extras, which are also its view models' saved state.
 */
data class FieldExchangeRegistrationArgs(val systemId: String, val pdfUrl: String) {
    fun toBundle(): Bundle = Bundle().apply {
        putString(KEY_SYSTEM_ID, systemId)
        putString(KEY_PDF_URL, pdfUrl)
    }

    companion object {
        private const val KEY_SYSTEM_ID = "systemId"
        private const val KEY_PDF_URL = "pdfUrl"

        fun from(savedStateHandle: SavedStateHandle) = FieldExchangeRegistrationArgs(
            requireNotNull(savedStateHandle.get<String>(KEY_SYSTEM_ID)) { "Argument \"systemId\" is missing" },
            requireNotNull(savedStateHandle.get<String>(KEY_PDF_URL)) { "Argument \"pdfUrl\" is missing" }
        )
    }
}
