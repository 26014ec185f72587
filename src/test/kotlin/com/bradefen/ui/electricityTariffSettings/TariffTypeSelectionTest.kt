package com.bradefen.ui.electricityTariffSettings

import android.app.Application
import app.base.DefaultEventProvider
import app.electricity.tariff.PriceType
import app.tariff.usecase.GetElectricityTariffSettingsUseCase
import app.tariff.usecase.IsNewSelectedTariffTypeFixedUseCase
import app.tariff.usecase.SetTempTariffTypeUseCase
import app.tariff.usecase.TariffRefresher
import com.bradefen.ui.electricityTariffSettings.tariffTypeSelection.TariffTypeSelectionViewModel
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class TariffTypeSelectionTest {

    private val session = TariffsSession(
        """"/v1/systems/1001/tariffs/settings": {"systemId": "1001", "feedInTariff": 8.2, "priceSettings": {"type": "DYNAMIC",
            "provider": "DYNAMIC_UNKNOWN", "fixedPrice": null, "additionalPrice": 2.5, "additionalPriceCalculated": null,
            "priceCalculationMethod": "SELF_CALCULATED"}}"""
    )

    @After
    fun stop() = session.stop()

    @Test
    fun `the sheet starts on the current tariff type and passes the chosen one to the next step`() {
        // The overview loaded the current settings before the sheet opens.
        session.awaitUntilDone { GetElectricityTariffSettingsUseCase(session.systems, session.tariffs)() }
        val eventProvider = DefaultEventProvider()
        val events = session.events(eventProvider)

        val viewModel = TariffTypeSelectionViewModel(
            eventProvider,
            IsNewSelectedTariffTypeFixedUseCase(session.systems, session.tariffs),
            SetTempTariffTypeUseCase(session.systems, session.tariffs),
            TariffRefresher(session.tariffs),
        )
        session.awaitUntil("the current type") { viewModel.variableSelected.get() }

        viewModel.selectFixedTariff()
        viewModel.onNextButtonClicked()
        session.awaitUntil("the next step") { events.isNotEmpty() }

        assertTrue(events.single() is ElectricityTariffSettingsBaseViewModel.ProceedToTariffDialogEvent)
        val draft = session.awaitUntilDone { session.tariffs.getPriceSettingsFor("1001") }
        assertEquals(PriceType.FIXED, draft.type)
        assertEquals("DYNAMIC_UNKNOWN", draft.provider)
    }
}
