/*
 * Response pairing a non-null access key string with a PIN string.
 */
package com.bradefen.data.models.voiceassistant

import androidx.annotation.Keep

@Keep
data class VoiceAssistantResponse(
    val accessKey: String,
    val pin: String
)
