/*
 * Wraps the response body, whose data array holds GoodwillPaymentDocumentDto entries.
 */
package com.bradefen.data.api.documents.models

import androidx.annotation.Keep

@Keep
data class GoodwillPaymentDocumentsDto(val data: List<GoodwillPaymentDocumentDto>)
