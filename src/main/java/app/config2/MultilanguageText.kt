/*
 * Picks the German, Italian or English text by the default locale's language, and any other
 * language falls back to English. hasText makes the same choice and rejects blank text.
 */
package app.config2

import java.io.Serializable
import java.util.Locale

data class MultilanguageText(
    val de: String?,
    val en: String?,
    val it: String?
) : Serializable {

    fun getText(): String? {
        val lang: String =
            Locale.getDefault().language
        return when (lang) {
            "de" -> de
            "it" -> it
            else -> en
        }
    }

    fun hasText(): Boolean {
        val lang: String =
            Locale.getDefault().language
        return when (lang) {
            "de" -> !de.isNullOrBlank()
            "it" -> !it.isNullOrBlank()
            else -> !en.isNullOrBlank()
        }
    }
}
