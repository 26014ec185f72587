package faq2

import Qd.b_2

/**
 * Equality and hashCode cover faqs as well as title.
 */
data class FaqSection(
    val title: String,
    val faqs: b_2<Faq>
)
