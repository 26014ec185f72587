package com.bradefen.ui.electricityTariffSettings

import android.app.Application
import app.base.DefaultEventProvider
import app.tariff.usecase.GetElectricityTariffSettingsUseCase
import app.tariff.usecase.GetElectricityTariffTypeUseCase
import com.bradefen.R
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class ElectricityTariffSettingsTest {

    private val session = TariffsSession(TariffsSession.FIXED_TARIFF)

    @After
    fun stop() = session.stop()

    private fun viewModel() = ElectricityTariffSettingsViewModel(
        DefaultEventProvider(),
        session.resources,
        GetElectricityTariffSettingsUseCase(session.systems, session.tariffs),
        GetElectricityTariffTypeUseCase(session.systems, session.tariffs),
        session.notifier,
    )

    @Test
    fun `the overview shows the system's current tariff and feed-in tariff`() {
        val viewModel = viewModel()
        session.awaitUntil("the tariff settings") { viewModel.tariffSettingsItem.hasPriceSettings.get() }

        val item = viewModel.tariffSettingsItem
        assertEquals(session.context.getString(R.string.fixed_price_source_label), item.priceSourceItem.value.get())
        assertEquals(session.context.getString(R.string.fixed_unknown), item.providerItem.value.get())
        assertEquals("31.50 ct/kWh", item.priceItem.value.get())
        assertEquals("8.20 ct/kWh", viewModel.titleText.value.get())
        assertFalse(viewModel.isError.get())
        assertEquals(1, session.received("GET", "/v1/systems/1001/tariffs/settings").size)
    }

    @Test
    fun `a failing tariff service leaves the overview in its error state`() {
        session.standIn.set("/v1/systems/1001/tariffs/settings", """{"${'$'}status": 503}""")

        val viewModel = viewModel()
        session.awaitUntil("the error state") { viewModel.isError.get() }

        assertFalse(viewModel.tariffSettingsItem.hasPriceSettings.get())
        assertTrue(viewModel.errorMessage.get()!!.isNotEmpty())
    }
}
