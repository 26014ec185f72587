/*
 * Builds display text and icons for documents. formatFileSize scales a byte count to a number and
 * a unit, and formatDocumentInfo joins a short date, the upper-cased primary MIME type and that
 * size into one line.
 */
package app.documents3

import app.binding.adapters.DateTimeFormatter2
import app.format.NumberFormats
import com.bradefen.domain.model.documents.DocumentInfo
import mime.MimeType
import com.bradefen.R

object DocumentFormatter {
    /**
     * Decimal units are used: 999 stays in bytes, 1000 through 999,999 becomes KB, and 1,000,000
     * or more becomes MB. Negative values fall through to bytes.
     */
    fun formatFileSize(sizeInBytes: Long): Pair<String, String> = when {
        sizeInBytes in 1000L until 1000000L -> Pair("${NumberFormats.getFormat(2).format(sizeInBytes.toDouble() / 1000)}", "KB")
        sizeInBytes >= 1000000L -> Pair("${NumberFormats.getFormat(2).format(sizeInBytes.toDouble() / 1000000)}", "MB")
        else -> Pair("${NumberFormats.getFormat(2).format(sizeInBytes)}", "bytes")
    }

    fun formatDocumentInfo(
        documentInfo: DocumentInfo,
        dateTimeFormatter: DateTimeFormatter2
    ): String {
        val date = dateTimeFormatter
            .formatDateShort(
                documentInfo.creationDate
                    .atZone(dateTimeFormatter.getZoneId())
            )
        // The size is stored in kilobytes and is turned back into bytes first, so 2500 becomes
        // 2,500,000 and is shown in MB.
        val documentSize = formatFileSize(documentInfo.documentSizeInKilobytes * 1000L)
        val mimeType = documentInfo.mimeType.getPrimaryType().uppercase()

        return "$date - $mimeType ${documentSize.first} ${documentSize.second}"
    }

    fun getIconResId(mimeType: MimeType): Int {
        return when (mimeType) {
            MimeType.IMAGE_JPEG -> R.drawable.ic_document_image
            MimeType.APPLICATION_PDF -> R.drawable.ic_document_pdf
            // CSV files share the spreadsheet icon, and any type not listed gets the default icon.
            MimeType.TEXT_CSV -> R.drawable.ic_document_xls
            else -> R.drawable.ic_document_default
        }
    }
}
