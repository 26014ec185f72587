/*
 * Holds one FAQ entry as a question and its answer.
 */
package faq2

data class Faq(
    val question: String,
    val answer: String,
)
