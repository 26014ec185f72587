package com.bradefen.ui.dorveRel

import android.app.Application
import app.abilities.DorveRelRepositoryImpl
import app.base.DefaultDispatcherProvider
import app.base.DefaultEventProvider
import app.binding.adapters.SystemDateTimeFormatter
import app.init.GetTimezoneUseCase
import app.init.ObserveSystemsUseCase
import app.network.Backend
import app.network.StandIn
import app.state.LocaleStateFormatter
import com.bradefen.R
import com.bradefen.ui.popupcontent.CustomSnackbar
import dorverel.GetDorveRelConfigUseCase
import dorverel.UpdateDorveRelConfigUseCase
import java.time.Duration
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import resources.ResourceProvider
import snackbar.ShowSnackbarEvent

/**
 * F5: the peak-shaving screen shows the system's stored mode and limits, and a newly chosen mode is
 * sent to the backend; a failed save keeps the form and says so.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class DorveRelTest {

    private fun backend(putAnswer: String) = Backend(
        """{"/v1/systems": [{"id": 1001, "controlUnitNumber": "CU-1001", "caseNumber": "C-1001", "city": "Sampletown",
              "countryCode": "DE", "timezoneText": "Europe/Berlin", "product": {"generation": "HOME4"}}],
            "/v1/abilities/1001/dorverel": {"feedInLimitationInPercent": 70, "dorveRelMode": "MANUAL",
              "capacityLimitInPercent": 40, "dorveRelLocalEndTime": "18:30", "modificationDate": "2026-03-01T08:00:00Z"},
            "PUT /v1/abilities/1001/dorverel": $putAnswer}""",
    )

    private fun viewModel(backend: Backend): DorveRelViewModel {
        val systems = backend.systemRepository()
        StandIn.await { systems.getCachedSystems(Duration.ofMinutes(5)) }
        val resources = ResourceProvider(backend.context)
        val peakShaving = DorveRelRepositoryImpl(backend.abilitiesApi, DefaultDispatcherProvider())
        return DorveRelViewModel(
            DefaultEventProvider(),
            resources,
            GetDorveRelConfigUseCase(peakShaving),
            UpdateDorveRelConfigUseCase(peakShaving),
            ObserveSystemsUseCase(systems),
            SystemDateTimeFormatter(resources, GetTimezoneUseCase(systems), LocaleStateFormatter(resources)),
        )
    }

    @Test
    fun `the stored mode is shown and a new mode is saved`() {
        val backend = backend(
            """{"feedInLimitationInPercent": 70, "dorveRelMode": "AUTO", "capacityLimitInPercent": 40,
                "dorveRelLocalEndTime": "18:30", "modificationDate": "2026-03-02T09:00:00Z"}""",
        )
        val viewModel = viewModel(backend)
        val events = backend.events(viewModel)
        backend.runUntil { viewModel.isDataLoaded.get() }

        assertTrue(viewModel.manualModeToggle.checkedState.get())
        assertEquals(listOf("70", "40", "18:30"), viewModel.configManager.inputGroup.allItems.map { it.textOrEmpty })
        assertTrue(viewModel.lastUpdatedVisible.get())
        assertFalse(viewModel.saveButtonEnabled.get())

        viewModel.autoModeToggle.select()
        assertTrue(viewModel.saveButtonEnabled.get())
        viewModel.updateDorveRelMode()
        backend.runUntil { !viewModel.isUpdating.get() }

        val sent = backend.standIn.received().single { it.method == "PUT" }.json().asJsonObject
        assertEquals("AUTO", sent["dorveRelMode"].asString)
        assertEquals(40, sent["capacityLimitInPercent"].asInt)
        assertEquals("18:30", sent["dorveRelLocalEndTime"].asString)
        assertTrue(viewModel.autoModeToggle.checkedState.get())
        val snackbar = events.filterIsInstance<ShowSnackbarEvent>().single().config
        assertEquals(CustomSnackbar.SnackbarType.SUCCESS, snackbar.type)
    }

    @Test
    fun `a refused save says so and keeps the chosen mode`() {
        val backend = backend("""{"${'$'}status": 500, "${'$'}body": {"message": "refused"}}""")
        val viewModel = viewModel(backend)
        val events = backend.events(viewModel)
        backend.runUntil { viewModel.isDataLoaded.get() }

        viewModel.deactivatedModeToggle.select()
        viewModel.updateDorveRelMode()
        backend.runUntil { !viewModel.isUpdating.get() }

        val snackbar = events.filterIsInstance<ShowSnackbarEvent>().first().config
        assertEquals(CustomSnackbar.SnackbarType.ERROR, snackbar.type)
        assertEquals(R.string.text_save_error_message, snackbar.stringRes)
        assertTrue(viewModel.deactivatedModeToggle.checkedState.get())
    }
}
