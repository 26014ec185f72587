package api

import com.bradefen.data.models.voiceassistant.VoiceAssistantResponse
import retrofit2.Response
import retrofit2.http.DELETE
import retrofit2.http.POST
import retrofit2.http.Path

/**
 * The voice-assistant proxy: linking Alexa or Google Home gives an access key and a PIN; the key
 * ends the link again.
 */
interface VoiceAssistantApiService {

    @POST("v1/voice-assistants/alexa")
    suspend fun connectAlexa(): Response<VoiceAssistantResponse>

    @POST("v1/voice-assistants/google-home")
    suspend fun connectGoogleHome(): Response<VoiceAssistantResponse>

    @DELETE("v1/voice-assistants/{accessKey}")
    suspend fun disconnect(@Path("accessKey") accessKey: String): Response<Unit>
}
