/*
 * One FAQ entry with an enabled flag and nullable question and answer.
 */
package com.bradefen.data.features.help.faq.model

import androidx.annotation.Keep

@Keep
data class FaqDto(
    val enabled: Boolean,
    val question: QuestionDto?,
    val answer: AnswerDto?
)
