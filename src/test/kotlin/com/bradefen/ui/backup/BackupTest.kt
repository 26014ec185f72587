package com.bradefen.ui.backup

import android.app.Application
import app.abilities.PrineNixRepositoryImpl
import app.base.DefaultDispatcherProvider
import app.base.DefaultEventProvider
import app.network.Backend
import app.network.StandIn
import app.prinenix.GetBackupSettingsUseCase
import app.prinenix.UpdateBackupSettingsUseCase
import java.time.Duration
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import resources.ResourceProvider

/** F4: the emergency power reserve read from the backend, moved on the slider and saved. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class BackupTest {

    private val backend = Backend(
        """{"/v1/systems": [{"id": 1001, "controlUnitNumber": "CU-1001", "caseNumber": "C-1001", "city": "Sampletown",
              "countryCode": "DE", "timezoneText": "Europe/Berlin", "product": {"generation": "HOME4", "productFamily": "E4"}}],
            "/v1/abilities/1001/emergency-power": {"id": "r-1", "reserveBattery": 20, "active": true}}""",
    )

    @Test
    fun `the reserve is shown, changed on the slider and saved to the backend`() {
        val systems = backend.systemRepository()
        StandIn.await { systems.getCachedSystems(Duration.ofMinutes(5)) }
        val reserve = PrineNixRepositoryImpl(backend.abilitiesApi, DefaultDispatcherProvider())
        val viewModel = BackupViewModel(
            DefaultEventProvider(),
            ResourceProvider(backend.context),
            GetBackupSettingsUseCase(systems, reserve),
            UpdateBackupSettingsUseCase(systems, reserve),
        )
        backend.runUntil { viewModel.contentVisible.get() }
        assertEquals("20%", viewModel.limitLabel.get())

        viewModel.sliderListener.onValueChange(35f)
        assertTrue(viewModel.hasChanges.get())
        viewModel.updateBackupSettings()
        backend.runUntil { viewModel.limitLabel.get() == "35%" }

        val saved = backend.standIn.received().single { it.method == "PUT" }
        assertEquals("/v1/abilities/1001/emergency-power", saved.path)
        assertEquals(35, saved.json().asJsonObject["reserveBattery"].asInt)
        assertFalse(viewModel.hasChanges.get())
    }
}
