package google

import app.binding.adapters.Result
import app.key.AccessRepository
import app.result.ApiErrorBase
import app.voice.VoiceAssistantResult
import app.voice.mapping.toConnectResult

/**
 * Asks the backend for a Google Home link: the access key and the PIN the user enters in Google Home.
 */
class ConnectGoogleUseCase(private val voiceAssistantRepository: AccessRepository) {
    suspend fun execute(): Result<VoiceAssistantResult, ApiErrorBase> = voiceAssistantRepository.refreshAccount().toConnectResult()
}
