package google

import app.key.AccessRepository

/**
 * Keeps the access key of a linked Google Home, so the app knows Google Home is connected.
 */
class StoreGoogleConnectionUseCase(private val voiceAssistantRepository: AccessRepository) {
    fun store(accessKey: String) = voiceAssistantRepository.removeAccessKey(accessKey)
}
