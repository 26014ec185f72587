package com.bradefen.ui.dynamictariff

import android.app.Application
import app.base.DefaultEventProvider
import app.binding.adapters.SystemDateTimeFormatter
import app.init.GetTimezoneUseCase
import app.state.LocaleStateFormatter
import app.units.ElectricityCostUnit
import com.bradefen.R
import com.bradefen.ui.dynamictariff.settings.DynamicTariffsSettingsViewModel
import com.bradefen.ui.electricityTariffSettings.TariffsSession
import de.ka.jamit.arch.base.BaseViewModel
import java.time.Clock
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import tariffs.forecast.ElectricityPriceSettingsProvider
import tariffs.forecast.GetTariffsForecastUseCase
import tariffs.forecast.PricePresentationSaver

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class DynamicTariffsTest {

    private val session = TariffsSession(
        """"/v1/systems/1001/tariffs/forecast": {"yesterday": null, "tomorrow": null, "today": {"averageNetPrice": 26.5,
            "averageGrossPrice": 31.5, "hourlyPrices": {"date": "2024-06-03", "tariffs": [{"hour": 0, "grossPrice": 30.0,
            "netPrice": 25.0}, {"hour": 1, "grossPrice": 31.0, "netPrice": 26.0}, {"hour": 2, "grossPrice": 32.0, "netPrice": 27.0},
            {"hour": 3, "grossPrice": 33.0, "netPrice": 28.0}]}}}"""
    )

    @After
    fun stop() = session.stop()

    private val settings = ElectricityPriceSettingsProvider(session.users, session.tariffs)

    @Test
    fun `the forecast chart shows today's prices in the chosen presentation`() {
        val viewModel = DynamicTariffsViewModel(
            DefaultEventProvider(),
            session.resources,
            SystemDateTimeFormatter(session.resources, GetTimezoneUseCase(session.systems), LocaleStateFormatter(session.resources)),
            Clock.systemDefaultZone(),
            settings,
            GetTariffsForecastUseCase(session.tariffs, session.systems),
        )
        val chart = viewModel.priceFormatter
        session.awaitUntil("today's prices") { chart.chartData.get()?.pricesMap?.size == 4 }
        assertEquals(listOf(30.0, 31.0, 32.0, 33.0), chart.chartData.get()!!.pricesMap!!.values.map { it.valueIn(ElectricityCostUnit.CENT_PER_KILO_WATT_HOUR) })
        assertEquals(31.5, chart.chartData.get()!!.averagePrice!!.value, 0.0)
        assertEquals(session.context.getString(R.string.prices_chart_price_label_gross), chart.priceLabel.get())

        // Tomorrow's prices are not out yet.
        chart.selectedTab.set(2)
        assertTrue(chart.isContentVisible.get())
        assertEquals(R.string.prices_chart_no_data_please_wait_for_tomorrow_prices_description, chart.tabSubtitle.get())
        chart.selectedTab.set(1)

        // The price display settings switch the chart to net prices.
        val eventProvider = DefaultEventProvider()
        val events = session.events(eventProvider)
        val priceSettings = DynamicTariffsSettingsViewModel(eventProvider, settings, PricePresentationSaver(session.users))
        priceSettings.selectNet()
        priceSettings.confirmPresentation()
        session.awaitUntil("net prices") { chart.chartData.get()?.averagePrice?.value == 26.5 }

        assertEquals(listOf(25.0, 26.0, 27.0, 28.0), chart.chartData.get()!!.pricesMap!!.values.map { it.valueIn(ElectricityCostUnit.CENT_PER_KILO_WATT_HOUR) })
        assertEquals(session.context.getString(R.string.prices_chart_price_label_net), chart.priceLabel.get())
        session.awaitUntil("the settings dialog to close") { BaseViewModel.EmptyEvent in events }
    }
}
