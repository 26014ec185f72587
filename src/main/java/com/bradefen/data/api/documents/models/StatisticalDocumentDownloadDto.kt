/*
 * Holds a downloaded statistical CSV document as Base64 text, with its size.
 */
package com.bradefen.data.api.documents.models

import androidx.annotation.Keep

@Keep
internal data class StatisticalDocumentDownloadDto(
    val fileSizeInKilobytes: Long,
    val base64EncodedCsvFile: String
)
