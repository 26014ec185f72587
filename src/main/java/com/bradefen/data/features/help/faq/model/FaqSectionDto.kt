/*
 * FAQ section with an enabled flag and title; Moshi reads its entries from the JSON key "faq", and
 * the list may be null.
 */
package com.bradefen.data.features.help.faq.model

import com.squareup.moshi.Json
import androidx.annotation.Keep

@Keep
data class FaqSectionDto(
    val enabled: Boolean,
    val title: FaqSectionTitleDto?,
    @Json(name = "faq")
    val faqDtoList: List<FaqDto>?
)
