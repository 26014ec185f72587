/*
 * Stores the chosen voice assistant and its access key in preferences, and wraps remote connect
 * and disconnect calls in Result values. The two connect calls map their responses through
 * toAccessCredentials. The disconnect call sends whatever key is stored at that moment and then
 * passes clearSession to doOnResult, so a key must be saved before disconnecting.
 */
package app.voiceassistant.repository

import app.key.AccessRepository
import app.base.DispatcherProvider
import app.result.ApiErrorBase
import app.result.Result
import app.result.doOnResult
import app.safecall.callAndTransform
import app.safecall.callAndTransformToUnit
import app.utils.toResultState
import app.voice.VoiceAssistantResult
import app.voice.VoiceAssistantType
import app.voice.mapping.toAccessCredentials
import api.VoiceAssistantApiService
import kotlinx.coroutines.withContext
import prefs.AppPreferences

class VoiceAssistantRepositoryImpl(
    private val voiceAssistantPreferences: AppPreferences,
    private val voiceAssistantApiService: VoiceAssistantApiService,
    private val appCoroutineDispatchers: DispatcherProvider,
) : AccessRepository {

    /**
     * Calls connectAlexa on the main dispatcher, maps the response to access credentials, then
     * converts the outcome with toResultState.
     */
    override suspend fun fetchAccount(): Result<VoiceAssistantResult, ApiErrorBase> =
        withContext(appCoroutineDispatchers.main) {
            callAndTransform({
                voiceAssistantApiService.connectAlexa()
            }, { response ->
                response.toAccessCredentials()
            }).toResultState()
        }

    /**
     * Sends a disconnect request with the stored access key; the whole withContext block finishes
     * before doOnResult is applied to its Result.
     */
    override suspend fun fetchStatus(): Result<Unit, ApiErrorBase> =
        withContext(appCoroutineDispatchers.main) {
            callAndTransformToUnit({
                voiceAssistantApiService.disconnect(voiceAssistantPreferences.accessKey)
            })
                .toResultState()
        }.doOnResult({
            // Reset the stored assistant and access key once disconnected.
            clearSession()
        })

    /**
     * Follows the same path as fetchAccount, but through connectGoogleHome.
     */
    override suspend fun refreshAccount(): Result<VoiceAssistantResult, ApiErrorBase> =
        withContext(appCoroutineDispatchers.main) {
            callAndTransform({ voiceAssistantApiService.connectGoogleHome() }, { response -> response.toAccessCredentials() })
                .toResultState()
        }

    /**
     * Marks Alexa as the active assistant along with the given key, which api then reports.
     */
    override fun saveAccessKey(accessKey: String) {
        voiceAssistantPreferences.voiceAssistant = VoiceAssistantType.ALEXA
        voiceAssistantPreferences.accessKey = accessKey
    }

    override val api: VoiceAssistantType get() = voiceAssistantPreferences.voiceAssistant

    /**
     * Leaves NONE and an empty key, so later reads of api return NONE.
     */
    override suspend fun clearSession() {
        voiceAssistantPreferences.voiceAssistant = VoiceAssistantType.NONE
        voiceAssistantPreferences.accessKey = ""
    }

    /**
     * Stores the given key and marks Google Home as active, rather than deleting anything.
     */
    override fun removeAccessKey(accessKey: String) {
        voiceAssistantPreferences.voiceAssistant = VoiceAssistantType.GOOGLE_HOME
        voiceAssistantPreferences.accessKey = accessKey
    }
}
