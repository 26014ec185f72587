package com.bradefen.data.features.help.faq.model

import Oa.g_2
import androidx.annotation.Keep

/**
 * faqSectionDtoList is non-null here, unlike the nullable nested faqDtoList.
 */
@Keep
data class FaqsDto(
    val version: Int,
    @g_2(name = "faq_section")
    val faqSectionDtoList: List<FaqSectionDto>
)
