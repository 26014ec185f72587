/*
 * Turns an AvailabilityWeek into a CSV DocumentInfo. The week number is padded to two digits, and
 * that string is used both in a localized title and in a description. The description template
 * depends on whether a system id is present.
 */
package app.documents2

import app.stats.availability.AvailabilityWeek
import com.bradefen.domain.model.documents.DocumentInfo
import java.time.Instant
import mime.MimeType
import resources.ResourceProvider
import com.bradefen.R

/**
 * Any value of 9 or less gets a leading 0: week 7 gives "07", while week 12 stays "12".
 */
private fun formatWeekNumber(week: Int): String = if (week > 9) week.toString() else "0$week"

private fun buildDescription(resProvider: ResourceProvider, systemId: String?, year: Int, weekNumber: String): String {
    // A null, empty or whitespace-only systemId picks the template without an id, filled with week
    // and year; otherwise the id is passed first.
    return if (systemId.isNullOrBlank()) {
        resProvider.getString(R.string.documents_av_availability_week_document_description_without_system_id)
            .format(weekNumber, year)
    } else {
        resProvider.getString(R.string.documents_av_availability_week_document_description_with_system_id)
            .format(systemId, weekNumber, year)
    }
}

/**
 * Helper function to create and convert an [AvailabilityWeek] to a [DocumentInfo].
 */
fun AvailabilityWeek.toDocumentInfo(
    resProvider: ResourceProvider,
    documentYear: Int,
    systemId: String?,
    creationDate: Instant = Instant.now()
): DocumentInfo {
    // The year comes from documentYear, not from the AvailabilityWeek.
    val weekNumber = formatWeekNumber(week)
    val title = resProvider.getString(R.string.documents_av_availability_week_document_title_template)
        .format(weekNumber)
    val description = buildDescription(resProvider, systemId, documentYear, weekNumber)
    // The padded week string is also the first constructor argument, and the Boolean and Long are
    // fixed at false and 0L.
    return DocumentInfo(weekNumber, title, description, false, MimeType.TEXT_CSV, 0L, creationDate)
}
