/*
 * Identifies one document to send by its id and MIME type.
 */
package com.bradefen.data.models.documents

import androidx.annotation.Keep

@Keep
data class DocumentSendRequestDto constructor(val documentId: String, val mimeType: String)
