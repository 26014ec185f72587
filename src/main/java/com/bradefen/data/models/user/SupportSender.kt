/*
 * Pairs a sender's name with an email address, both as strings.
 */
package com.bradefen.data.models.user

import androidx.annotation.Keep

@Keep
data class SupportSender(
    val name: String,
    val email: String
)
