package com.bradefen.ui.electricityTariffSettings

import android.app.Application
import android.view.View
import app.base.DefaultEventProvider
import app.init.GetCountryCodeUseCase
import app.tariff.usecase.GetElectricityTariffSettingsUseCase
import app.tariff.usecase.SetElectricityFixedPriceUseCase
import app.tariff.usecase.SetFeedInTariffUseCase
import com.bradefen.ui.settings.items.monitor.savingsFormulas.SavingsFormulaSettingsViewModel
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
class SetFeedInTariffTest {

    private val session = TariffsSession(TariffsSession.FIXED_TARIFF)

    @After
    fun stop() = session.stop()

    @Test
    fun `the savings formula settings send a changed feed-in tariff together with the electricity price`() {
        val viewModel = SavingsFormulaSettingsViewModel(
            DefaultEventProvider(),
            session.resources,
            SetFeedInTariffUseCase(session.systems, session.tariffs, session.notifier),
            SetElectricityFixedPriceUseCase(session.systems, session.tariffs, session.notifier),
            GetElectricityTariffSettingsUseCase(session.systems, session.tariffs),
            GetCountryCodeUseCase(session.systems),
        )
        session.awaitUntil("the stored values") { viewModel.feedInPriceText.get() == "8.2" }
        assertEquals("31.5", viewModel.electricityPriceText.get())
        assertFalse(viewModel.hasChanges.get())

        viewModel.feedInPriceText.set("9.1")
        assertTrue(viewModel.hasChanges.get())
        viewModel.saveSavingsFormulasCustomValues(View(session.context))
        session.awaitUntil("both requests") { session.received("PUT", "/v1/systems/tariffs/settings/fixed-price").isNotEmpty() }

        assertEquals(9.1, session.received("PUT", "/v1/systems/tariffs/settings/feed-in").single().json().asJsonObject["feedInTariff"].asDouble, 0.0)
        assertEquals(31.5, session.received("PUT", "/v1/systems/tariffs/settings/fixed-price").single().json().asJsonObject["fixedTariff"].asDouble, 0.0)
    }
}
