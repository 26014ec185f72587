package com.bradefen.ui.voiceAssistant

import alexa.ConnectAlexaUseCase
import alexa.StoreAlexaConnectionUseCase
import android.app.Application
import app.base.DefaultEventProvider
import app.result.Result
import app.voice.VoiceAssistantType
import app.voiceassistant.repository.VoiceAssistantRepositoryImpl
import app.base.DefaultDispatcherProvider
import com.bradefen.ui.electricityTariffSettings.TariffsSession
import com.bradefen.ui.voiceAssistant.alexa.AlexaConnectionFlowViewModel
import com.bradefen.ui.voiceAssistant.google.GoogleConnectionFlowViewModel
import google.ConnectGoogleUseCase
import google.StoreGoogleConnectionUseCase
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import prefs.AppPreferences

/**
 * Linking a voice assistant: the flow asks the backend for a PIN when its PIN page comes up, keeps
 * the access key when the user finishes, and the selection screen then goes on to the linked one.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class VoiceAssistantTest {

    private val session = TariffsSession(
        """"POST /v1/voice-assistants/alexa": {"accessKey": "alexa-key-7", "pin": "4711"},
           "POST /v1/voice-assistants/google-home": {"accessKey": "google-key-3", "pin": "0815"},
           "DELETE /v1/voice-assistants/alexa-key-7": {}"""
    )
    private val repository = VoiceAssistantRepositoryImpl(
        AppPreferences(session.preferences.getVoiceAssistantPreferences(session.context)),
        session.apis.provideProxyTariffApi(session.proxies, session.authenticator, session.authInterceptor, session.userAgent),
        DefaultDispatcherProvider(),
    )

    @After
    fun stop() = session.stop()

    private fun selectionEvents() =
        DefaultEventProvider().let { provider -> session.events(provider).also { VoiceAssistantSelectionViewModel(provider, repository) } }

    @Test
    fun `Alexa is linked with the backend's PIN, chosen afterwards, and disconnected`() {
        assertTrue(selectionEvents().isEmpty())
        val provider = DefaultEventProvider()
        val events = session.events(provider)
        val flow = AlexaConnectionFlowViewModel(provider, session.resources, ConnectAlexaUseCase(repository), StoreAlexaConnectionUseCase(repository))

        flow.currentPosition.set(flow.selectedIndex)
        session.awaitUntil("the PIN") { flow.pinReady.get() }
        assertEquals("4711", flow.pendingPin?.pin)
        assertEquals(1, session.received("POST", "/v1/voice-assistants/alexa").size)

        flow.onFinish()
        assertEquals(listOf(AlexaConnectionFlowViewModel.ConnectedEvent), events)
        assertEquals(listOf(VoiceAssistantSelectionViewModel.AlexaSelectedEvent), selectionEvents())

        assertTrue(session.awaitUntilDone { repository.fetchStatus() } is Result.Success)
        assertEquals(1, session.received("DELETE", "/v1/voice-assistants/alexa-key-7").size)
        assertEquals(VoiceAssistantType.NONE, repository.api)
    }

    @Test
    fun `Google Home is linked with the backend's PIN and chosen afterwards`() {
        val flow = GoogleConnectionFlowViewModel(DefaultEventProvider(), session.resources, ConnectGoogleUseCase(repository), StoreGoogleConnectionUseCase(repository))

        flow.currentPosition.set(flow.selectedIndex)
        session.awaitUntil("the PIN") { flow.pinReady.get() }
        flow.onFinish()

        assertEquals("0815", flow.pendingPin?.pin)
        assertEquals(listOf(VoiceAssistantSelectionViewModel.GoogleHomeSelectedEvent), selectionEvents())
    }
}
