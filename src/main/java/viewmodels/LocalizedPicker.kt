/*
 * Picks one of three values by the default locale's language: German first, then Italian,
 * otherwise the fallback.
 */
package viewmodels

import java.util.Locale

object LocalizedPicker {
    private fun isLanguage(language: String): Boolean {
        // Both sides go through Locale, so the language codes compare alike.
        return Locale.getDefault().language == Locale(language).language
    }

    fun <T> pickForLocale(returnForGerman: T, returnForItalian: T, elseReturn: T): T {
        return when {
            isLanguage("de") -> returnForGerman
            isLanguage("it") -> returnForItalian
            else -> elseReturn
        }
    }
}
