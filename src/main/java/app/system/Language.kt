package app.system

import java.util.Locale

/**
 * The languages the app's remote texts come in; every other locale reads English.
 */
enum class Language { DE, IT, EN }

fun Locale.toSystemLocale(): Language = when (language) {
    "de" -> Language.DE
    "it" -> Language.IT
    else -> Language.EN
}
