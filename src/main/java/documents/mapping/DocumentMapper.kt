/*
 * Maps API document DTOs into DocumentInfo, and maps a DocumentInfo back into either a normal send
 * request or a statistical one keyed by calendar week.
 */
package documents.mapping

import com.bradefen.data.api.documents.models.GoodwillPaymentDocumentDto
import com.bradefen.data.models.documents.DocumentInfoDto
import com.bradefen.data.models.documents.DocumentSendRequestDto
import com.bradefen.data.models.documents.StatisticalDocumentSendRequestDto
import com.bradefen.domain.model.documents.DocumentInfo
import java.time.Instant
import java.time.LocalDate
import java.time.ZoneOffset
import mime.MimeType

/**
 * No file name comes from this DTO, and creationDate must be ISO-8601 instant text with a zone
 * such as Z, or Instant.parse throws.
 */
internal fun DocumentInfoDto.toDocumentInfo(): DocumentInfo = DocumentInfo(
    documentId,
    documentName,
    null,
    deletable,
    MimeType.fromType(mimeType),
    documentSizeInKilobytes,
    Instant.parse(creationDate)
)

/**
 * A goodwill-payment document is the PDF of one month's payment, named by its id and dated the
 * first day of that month.
 */
internal fun GoodwillPaymentDocumentDto.toDocumentInfo(): DocumentInfo = DocumentInfo(
    documentId = id,
    documentName = id,
    documentFileName = null,
    mimeType = MimeType.APPLICATION_PDF,
    creationDate = LocalDate.of(attributes.year, attributes.month, 1).atStartOfDay(ZoneOffset.UTC).toInstant()
)

/**
 * The request carries only the id and the MIME type's string form.
 */
internal fun DocumentInfo.toDocumentSendRequestDto(): DocumentSendRequestDto = DocumentSendRequestDto(
    documentId = this.documentId,
    mimeType = this.mimeType.type
)

/**
 * The document's id is sent as the calendar week number, and the caller supplies the year.
 */
internal fun DocumentInfo.toStatisticalDocumentSendRequestDto(year: String): StatisticalDocumentSendRequestDto =
    StatisticalDocumentSendRequestDto(
        calendarWeekNumber = this.documentId,
        year = year
    )
