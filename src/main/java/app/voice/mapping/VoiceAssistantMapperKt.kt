package app.voice.mapping

import app.binding.adapters.Result
import app.result.ApiErrorBase
import app.voice.VoiceAssistantResult
import com.bradefen.data.models.voiceassistant.VoiceAssistantResponse

// Extension function: Maps VoiceAssistantResponse to VoiceAssistantResult
fun VoiceAssistantResponse.toAccessCredentials(): VoiceAssistantResult {
    return VoiceAssistantResult(
        accessKey = this.accessKey,
        pin = this.pin
    )
}

/**
 * A connect call's result as the PIN flows read it: the PIN on success, else the error (an empty
 * answer counts as a generic one).
 */
fun app.result.Result<VoiceAssistantResult, ApiErrorBase>.toConnectResult(): Result<VoiceAssistantResult, ApiErrorBase> =
    when (this) {
        is app.result.Result.Success -> Result.Success(data)
        is app.result.Result.Failure -> Result.Error(error)
        app.result.Result.NoContent -> Result.Error(ApiErrorBase.Generic())
    }
