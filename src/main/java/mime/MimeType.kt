/*
 * Maps MIME strings to known types, with UNKNOWN for any string that matches none.
 */
package mime

enum class MimeType(val type: String) {
    TEXT_CSV(type = "text/csv"),
    APPLICATION_PDF(type = "application/pdf"),
    IMAGE_JPEG(type = "image/jpeg"),
    UNKNOWN(type = "");

    /**
     * For example, text/csv yields text.
     */
    fun getPrimaryType() = type.substringBefore("/")

    companion object {

        fun fromType(type: String) = MimeType.entries.firstOrNull { it.type == type } ?: UNKNOWN
    }
}
