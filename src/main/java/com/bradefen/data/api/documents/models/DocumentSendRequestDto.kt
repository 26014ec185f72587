/*
 * Request body that names one document by its id and MIME type.
 */
package com.bradefen.data.api.documents.models

import androidx.annotation.Keep

@Keep
data class DocumentSendRequestDto(
    val documentId: String,
    val mimeType: String
)
