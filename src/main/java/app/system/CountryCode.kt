package app.system

import java.util.Locale

/**
 * The country a system stands in, by its ISO code.
 */
enum class CountryCode {
    DE,
    IT,
    AU,
    UNKNOWN;

    companion object {
        /** The country of an ISO code in any case; UNKNOWN for a missing or other code. */
        fun fromCode(code: String?): CountryCode =
            entries.firstOrNull { it != UNKNOWN && it.name == code?.uppercase(Locale.ROOT) } ?: UNKNOWN
    }
}
