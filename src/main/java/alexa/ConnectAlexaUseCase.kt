package alexa

import app.binding.adapters.Result
import app.key.AccessRepository
import app.result.ApiErrorBase
import app.voice.VoiceAssistantResult
import app.voice.mapping.toConnectResult

/**
 * Asks the backend for an Alexa link: the access key and the PIN the user enters in the Alexa app.
 */
class ConnectAlexaUseCase(private val voiceAssistantRepository: AccessRepository) {
    suspend fun execute(): Result<VoiceAssistantResult, ApiErrorBase> = voiceAssistantRepository.fetchAccount().toConnectResult()
}
