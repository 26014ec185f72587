/*
 * Converts FAQ DTOs into localized FAQ sections for one language. Each enabled section takes its
 * German, Italian or otherwise English title. Its enabled FAQs are kept only when both the
 * question and the answer exist in that language, and sections left with no FAQs are dropped.
 */
package faq.mapping

import app.system.Language
import com.bradefen.data.features.help.faq.model.FaqDto
import com.bradefen.data.features.help.faq.model.FaqSectionDto
import com.bradefen.data.features.help.faq.model.FaqsDto
import faq.Faq
import faq.FaqSection

/**
 * Returns null when the FAQ is disabled or when either text is missing in the chosen language; any
 * language other than DE or IT falls back to English.
 */
private fun FaqDto.toLocalizedFaq(language: Language): Faq? {
    return if (enabled) {
        when (language) {
            Language.DE -> if (question?.de != null && answer?.de != null) Faq(
                question!!.de!!,
                answer!!.de!!
            ) else null

            Language.IT -> if (question?.it != null && answer?.it != null) Faq(
                question!!.it!!,
                answer!!.it!!
            ) else null

            else -> if (question?.en != null && answer?.en != null) Faq(
                question!!.en!!,
                answer!!.en!!
            ) else null
        }
    } else null
}

fun FaqsDto.toLocalizedSections(language: Language): List<FaqSection> {
    return faqSectionDtoList.mapNotNull { faqSectionDto: FaqSectionDto ->
        if (faqSectionDto.enabled) {
            val title = when (language) {
                Language.DE -> faqSectionDto.title?.de
                Language.IT -> faqSectionDto.title?.it
                else -> faqSectionDto.title?.en
            }
            // A null FAQ list counts as empty, so that section is dropped.
            val faqs: List<Faq> = faqSectionDto.faqDtoList?.mapNotNull {
                it.toLocalizedFaq(language)
            }.orEmpty()
            if (faqs.isNotEmpty()) {
                // A missing title becomes an empty string instead of dropping the section.
                FaqSection(title.orEmpty(), faqs)
            } else {
                null
            }
        } else {
            null
        }
    }.toList()
}
