package com.bradefen.ui.settings

import android.app.Application
import app.base.DefaultEventProvider
import app.settings.ResolutionReader
import app.settings.ResolutionWriter
import com.bradefen.R
import com.bradefen.ui.popupcontent.CustomSnackbar
import com.bradefen.ui.settings.items.monitor.dayResolution.DayResolutionSettingsViewModel
import energy.unit.EnergyUnit
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import snackbar.ShowSnackbarEvent

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class SettingsTest {

    private val session = SettingsSession()

    @After
    fun stop() = session.stop()

    @Test
    fun `the chosen energy unit and the screenshot switch are kept for the next visit`() {
        val settings = session.settingsViewModel()
        assertTrue(settings.unitEnergyActions.kiloWattChecked.get())

        settings.unitEnergyActions.onUnitSelected(EnergyUnit.WATT_HOUR)
        settings.screenshotActions.setScreenshotsDisabled(true)

        val next = session.settingsViewModel()
        assertTrue(next.unitEnergyActions.wattHourChecked.get())
        assertFalse(next.unitEnergyActions.kiloWattChecked.get())
        assertEquals(EnergyUnit.WATT_HOUR, session.settings.getUnit())
        assertFalse(session.settingsPreferences.isScreenshotsEnabled())
    }

    @Test
    fun `a saved day resolution shows in the settings item once the settings reload`() {
        val settings = session.settingsViewModel()
        val dayResolution = DayResolutionSettingsViewModel(DefaultEventProvider(), ResolutionWriter(session.settings), ResolutionReader(session.settings))
        assertEquals(R.id.hour_button, dayResolution.selectedId.get())

        dayResolution.checkedChangeListener.onCheckedChanged(null, R.id.five_minute_button)
        assertTrue(dayResolution.hasChanges.get())
        dayResolution.onSaveClick()

        assertFalse(dayResolution.hasChanges.get())
        settings.reloadSettings()
        assertEquals(session.context.getString(R.string.setting_item_edit_resolution_desc, "5 min"),
            settings.dayResolutionActions.dayResolutionItem.title)
    }

    @Test
    fun `deleting the data empties the caches and loads the systems again from the backend`() {
        val settings = session.settingsViewModel()
        val events = session.events(settings)
        val day = java.time.Duration.ofDays(1)
        assertEquals("Sampletown", session.awaitUntilDone { session.systems.getCachedSystems(day) }.single().city)
        session.standIn.set("/v1/systems", """[{"id": 1001, "controlUnitNumber": "CU-1001", "caseNumber": "C-1001",
            "city": "Newtown", "countryCode": "DE", "timezoneText": "Europe/Berlin", "privorioIds": [],
            "product": {"generation": "HOME4", "productFamily": "E4"}}]""")

        settings.dayResolutionActions.deleteDataItemViewModel.deleteData()
        session.awaitUntil("the deletion") { events.any { it is ShowSnackbarEvent } }

        val snackbar = events.filterIsInstance<ShowSnackbarEvent>().single().config
        assertEquals(CustomSnackbar.SnackbarType.SUCCESS, snackbar.type)
        assertEquals(R.string.delete_data_success, snackbar.stringRes)
        assertEquals("Newtown", session.awaitUntilDone { session.systems.getCachedSystems(day) }.single().city)
        assertEquals(2, session.received("GET", "/v1/systems").size)
        assertFalse(settings.dayResolutionActions.deleteDataItemViewModel.loading.get())
    }
}
