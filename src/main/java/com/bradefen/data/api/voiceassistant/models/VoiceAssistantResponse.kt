/*
 * Carries an access key and a pin, both required strings with no defaults.
 */
package com.bradefen.data.api.voiceassistant.models

import androidx.annotation.Keep

@Keep
data class VoiceAssistantResponse(
    val accessKey: String,
    val pin: String
)
