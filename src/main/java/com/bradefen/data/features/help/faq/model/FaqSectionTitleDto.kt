/*
 * Section title per language code, each nullable like question and answer texts.
 */
package com.bradefen.data.features.help.faq.model

import androidx.annotation.Keep

@Keep
data class FaqSectionTitleDto(
    val en: String?,
    val de: String?,
    val it: String?
)
