/*
 * Groups a titled list of Faq entries, kept in list order.
 */
package faq

data class FaqSection(val title: String, val faqs: List<Faq>)
