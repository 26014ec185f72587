/*
 * Describes one stored document; both dates stay raw strings, and the last download date may be
 * null.
 */
package com.bradefen.data.models.documents

import androidx.annotation.Keep

@Keep
data class DocumentInfoDto(
    val documentName: String,
    val documentDescription: String,
    val mimeType: String,
    val documentId: String,
    val deletable: Boolean,
    val documentSizeInKilobytes: Long,
    val creationDate: String,
    val lastDownloadDate: String?
)
