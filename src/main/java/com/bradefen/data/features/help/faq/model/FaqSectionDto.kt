package com.bradefen.data.features.help.faq.model

import Oa.g_2
import androidx.annotation.Keep

/**
 * faqDtoList is nullable, so a section may carry no FAQ list at all.
 */
@Keep
data class FaqSectionDto(
    val enabled: Boolean,
    val title: FaqSectionTitleDto?,
    @g_2(name = "faq")
    val faqDtoList: List<FaqDto>?
)
