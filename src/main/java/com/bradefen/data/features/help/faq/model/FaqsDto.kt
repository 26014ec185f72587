/*
 * Root FAQ payload: a version number and sections read from JSON key "faq_section".
 */
package com.bradefen.data.features.help.faq.model

import com.squareup.moshi.Json
import androidx.annotation.Keep

@Keep
data class FaqsDto(
    val version: Int,
    @Json(name = "faq_section")
    val faqSectionDtoList: List<FaqSectionDto>
)
