/*
 * Holds metadata for one document as a serializable data class, with defaults for deletability,
 * MIME type, size and creation time.
 */
package com.bradefen.domain.model.documents

import androidx.annotation.Keep
import java.io.Serializable
import java.time.Instant
import mime.MimeType

/**
 * creationDate defaults to Instant.now() at construction, so otherwise identical instances built
 * at different moments compare unequal.
 */
@Keep
data class DocumentInfo(
    val documentId: String,
    var documentName: String,
    val documentFileName: String?,
    val deletable: Boolean = false,
    val mimeType: MimeType = MimeType.TEXT_CSV,
    val documentSizeInKilobytes: Long = 0,
    val creationDate: Instant = Instant.now(),
) : Serializable
