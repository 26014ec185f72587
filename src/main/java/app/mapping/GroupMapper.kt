package app.mapping

import faq.Faq
import faq.FaqSection

/**
 * Maps remote FAQ sections to app models one to one, keeping their order.
 */
fun List<faq.remote.FaqSection>.mapGroups() = map { it.mapGroup() }

private fun faq.remote.FaqSection.mapGroup() = FaqSection(title, Qd.a_2.c(faqs.map { it.mapEntry() }))

private fun faq.remote.Faq.mapEntry() = Faq(question = question, answer = answer)
