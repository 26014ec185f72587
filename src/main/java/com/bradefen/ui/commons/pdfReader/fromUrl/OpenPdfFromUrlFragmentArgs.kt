/*
 * Moves the PDF reader's two required string arguments between a Bundle, a SavedStateHandle and
 * this data class, under the keys "pdfName" and "pdfUrl".
 */
package com.bradefen.ui.commons.pdfReader.fromUrl

import android.os.Bundle
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs

/**
 * Navigation arguments of OpenPdfFromUrlFragment: the title shown above the PDF and its address.
 * Both are required.
 */
data class OpenPdfFromUrlFragmentArgs(
    val pdfName: String,
    val pdfUrl: String
) : NavArgs {

    /**
     * Writes the same keys that fromBundle and fromSavedStateHandle read back, so a round trip
     * returns an equal object.
     */
    fun toBundle(): Bundle = Bundle().apply {
        putString("pdfName", pdfName)
        putString("pdfUrl", pdfUrl)
    }

    companion object {
        /**
         * A missing or null key throws IllegalArgumentException with the quoted message instead of
         * leaving a null field.
         */
        @JvmStatic
        fun fromBundle(bundle: Bundle): OpenPdfFromUrlFragmentArgs = OpenPdfFromUrlFragmentArgs(
            requireNotNull(bundle.getString("pdfName")) { "Required argument \"pdfName\" is missing" },
            requireNotNull(bundle.getString("pdfUrl")) { "Required argument \"pdfUrl\" is missing" }
        )

        @JvmStatic
        fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): OpenPdfFromUrlFragmentArgs = OpenPdfFromUrlFragmentArgs(
            requireNotNull(savedStateHandle.get<String>("pdfName")) { "Required argument \"pdfName\" is missing" },
            requireNotNull(savedStateHandle.get<String>("pdfUrl")) { "Required argument \"pdfUrl\" is missing" }
        )
    }
}
