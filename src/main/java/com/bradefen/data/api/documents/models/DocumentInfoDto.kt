/*
 * Holds one document entry as received from the API and converts it into the domain DocumentInfo.
 */
package com.bradefen.data.api.documents.models

import androidx.annotation.Keep

import com.bradefen.domain.model.documents.DocumentFileType
import com.bradefen.domain.model.documents.DocumentInfo

import java.time.Instant

@Keep
data class DocumentInfoDto(
    val documentName: String,
    val documentDescription: String,
    val mimeType: String,
    val documentId: String,
    val deletable: Boolean,
    val documentSizeInKilobytes: Long,
    val creationDateInMilliseconds: Long,
    val lastDownloadDateInMilliseconds: Long?
) {
    /**
     * The MIME string is resolved through DocumentFileType.fromMimeType and epoch milliseconds
     * become an Instant, so 1500 gives 1.5 seconds after the epoch; size passes through in
     * kilobytes, and lastDownloadDateInMilliseconds is not carried over.
     */
    fun toDocumentInfo() = DocumentInfo(
        id = documentId,
        name = documentName,
        description = documentDescription,
        isDeletable = deletable,
        type = DocumentFileType.fromMimeType(mimeType),
        sizeInKB = documentSizeInKilobytes,
        creationDate = Instant.ofEpochMilli(creationDateInMilliseconds)
    )
}
