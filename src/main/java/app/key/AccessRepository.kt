/*
 * Declares the account and session operations for voice-assistant access: fetching or refreshing
 * the account, checking status, storing or removing an access key, and clearing the session.
 */
package app.key

import app.result.ApiErrorBase
import app.result.Result
import app.voice.VoiceAssistantResult
import app.voice.VoiceAssistantType

interface AccessRepository {
    suspend fun refreshAccount(): Result<VoiceAssistantResult, ApiErrorBase>

    suspend fun fetchAccount(): Result<VoiceAssistantResult, ApiErrorBase>

    suspend fun fetchStatus(): Result<Unit, ApiErrorBase>

    fun saveAccessKey(accessKey: String)

    fun removeAccessKey(accessKey: String)

    val api: VoiceAssistantType

    suspend fun clearSession()
}
