/*
 * Groups FAQ entries under a title in an immutable list.
 */
package faq2

import kotlinx.collections.immutable.ImmutableList

data class FaqSection(
    val title: String,
    val faqs: ImmutableList<Faq>
)
