package app.system

/**
 * The countries a system can stand in, named by their ISO code.
 */
enum class CountryCode {
    DE,
    IT,
    AU,
    UNKNOWN;

    companion object {
        /**
         * A missing or unknown code gives [UNKNOWN].
         */
        fun fromCode(code: String?): CountryCode =
            entries.firstOrNull { it != UNKNOWN && it.name.equals(code, ignoreCase = true) } ?: UNKNOWN
    }
}
