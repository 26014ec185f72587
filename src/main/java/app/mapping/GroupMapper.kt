/*
 * Converts faq sections and entries into faq2 models, copying titles, questions and answers, and
 * makes each entry list immutable.
 */
package app.mapping

import faq2.Faq
import faq2.FaqSection
import kotlinx.collections.immutable.toImmutableList

fun List<faq.FaqSection>.mapGroups() = map { it.mapGroup() }

private fun faq.FaqSection.mapGroup() = FaqSection(title, faqs.map { it.mapEntry() }.toImmutableList())

private fun faq.Faq.mapEntry() = Faq(question = question, answer = answer)
