package app.system

import java.util.Locale

/**
 * The languages the app's remote texts come in; every other language reads the English text.
 */
enum class Language {
    DE,
    IT,
    EN
}

fun Locale.toSystemLocale(): Language = when (language) {
    Locale.GERMAN.language -> Language.DE
    Locale.ITALIAN.language -> Language.IT
    else -> Language.EN
}
