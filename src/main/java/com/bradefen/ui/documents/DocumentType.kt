/*
 * Enumerates the four document categories; values are Java Serializable.
 */
package com.bradefen.ui.documents

import java.io.Serializable

enum class DocumentType : Serializable {
    GENERAL,
    PERSONAL,
    STATISTICAL,
    STATISTICAL_EXCHANGED_SYSTEM,
}
