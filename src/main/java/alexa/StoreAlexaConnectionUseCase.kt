package alexa

import app.key.AccessRepository

/**
 * Keeps the access key of a linked Alexa, so the app knows Alexa is connected.
 */
class StoreAlexaConnectionUseCase(private val voiceAssistantRepository: AccessRepository) {
    fun store(accessKey: String) = voiceAssistantRepository.saveAccessKey(accessKey)
}
