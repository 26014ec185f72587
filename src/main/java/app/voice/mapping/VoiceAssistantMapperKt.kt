package app.voice.mapping

import app.voice.VoiceAssistantResult
import com.bradefen.data.models.voiceassistant.VoiceAssistantResponse

// Extension function: Maps VoiceAssistantResponse to VoiceAssistantResult
fun VoiceAssistantResponse.toAccessCredentials(): VoiceAssistantResult {
    // The response field pin is carried over as pinKey.
    return VoiceAssistantResult(
        accessKey = this.accessKey,
        pinKey = this.pin
    )
}
