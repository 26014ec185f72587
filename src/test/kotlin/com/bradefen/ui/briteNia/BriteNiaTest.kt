package com.bradefen.ui.briteNia

import android.app.Application
import app.abilities.BriteNiaRepositoryImpl
import app.base.DefaultDispatcherProvider
import app.network.Backend
import app.network.StandIn
import app.usecase.britenia.GetBriteNiaSettingsUseCase
import app.usecase.britenia.UpdateBriteNiaSettingsUseCase
import java.time.Duration
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/**
 * F3: the SG-Ready thresholds read from the backend and saved changed, through the screen's use
 * cases (its view model waits for the main screen's events to compile).
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class BriteNiaTest {

    private val backend = Backend(
        """{"/v1/systems": [{"id": 1001, "controlUnitNumber": "CU-1001", "caseNumber": "C-1001", "city": "Sampletown",
              "countryCode": "DE", "timezoneText": "Europe/Berlin", "product": {"generation": "HOME4", "productFamily": "E4"}}],
            "/v1/abilities/1001/britenia": {"hardwareInstalled": true, "smartGridReadyEnabled": true,
              "smartGridReadyTimeInMinutes": 10, "smartGridReadyPowerProposalInWatt": 2000, "smartGridReadyPowerCommandInWatt": 3000,
              "userId": 7, "delivered": true, "updatedAt": null, "shutdownLevelInWatt": 500, "optimizerEnabled": null,
              "smartGridReadyMode": "POWER_PROPOSAL", "briteNiaConfigurationMetadata": {
                "smartGridReadyTimeInMinutesDefaultValue": 10, "smartGridReadyTimeInMinutesMinValue": 1, "smartGridReadyTimeInMinutesMaxValue": 60,
                "smartGridReadyPowerProposalInWattDefaultValue": 2000, "smartGridReadyPowerProposalInWattMinValue": 100, "smartGridReadyPowerProposalInWattMaxValue": 10000,
                "smartGridReadyPowerCommandInWattDefaultValue": 3000, "smartGridReadyPowerCommandInWattMinValue": 100, "smartGridReadyPowerCommandInWattMaxValue": 10000,
                "shutdownLevelInWattDefaultValue": 500, "shutdownLevelInWattMinValue": -1000, "shutdownLevelInWattMaxValue": 9999}}}""",
    )

    @Test
    fun `the thresholds are read and the changed ones saved`() {
        val systems = backend.systemRepository()
        StandIn.await { systems.getCachedSystems(Duration.ofMinutes(5)) }
        val thresholds = BriteNiaRepositoryImpl(backend.abilitiesApi, DefaultDispatcherProvider())

        val read = StandIn.await { GetBriteNiaSettingsUseCase(systems, thresholds)() }
        val settings = (read as GetBriteNiaSettingsUseCase.BriteNiaSettingsResult.Success).briteNiaSettings
        assertEquals(2000, settings.startRecommendationInWatt)
        assertEquals(3000, settings.startCommandInWatt)

        val saved = StandIn.await { UpdateBriteNiaSettingsUseCase(systems, thresholds).update(true, 15, 2500, null, null) }
        assertEquals(UpdateBriteNiaSettingsUseCase.UpdateBriteNiaResult.Success, saved)
        val sent = backend.standIn.received().single { it.method == "PUT" }.json().asJsonObject
        assertEquals(15, sent["smartGridReadyTimeInMinutes"].asInt)
        assertEquals(2500, sent["smartGridReadyPowerProposalInWatt"].asInt)
        assertEquals(3000, sent["smartGridReadyPowerCommandInWatt"].asInt)
        assertEquals(500, sent["shutdownLevelInWatt"].asInt)
    }
}
