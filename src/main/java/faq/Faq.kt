/*
 * Holds one question paired with its answer text, grouped by FaqSection.
 */
package faq

data class Faq(val question: String, val answer: String)
