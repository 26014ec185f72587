/*
 * Bundles a SupportSender, subject, message, system id and SupportDevice; the timestamp is a plain
 * String.
 */
package com.bradefen.data.models.user

import androidx.annotation.Keep

@Keep
data class SupportRequestDto(
    val sender: SupportSender,
    val subject: String,
    val message: String,
    val selectedSystemId: String,
    val deviceData: SupportDevice,
    val timestamp: String
)
