/*
 * Answer text per language code; any translation may be null.
 */
package com.bradefen.data.features.help.faq.model

import androidx.annotation.Keep

@Keep
data class AnswerDto(
    val en: String?,
    val de: String?,
    val it: String?
)
