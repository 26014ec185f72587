/*
 * Question text per language code; each translation may be null.
 */
package com.bradefen.data.features.help.faq.model

import androidx.annotation.Keep

@Keep
data class QuestionDto(
    val en: String?,
    val de: String?,
    val it: String?
)
