package com.bradefen.ui.electricityTariffSettings

import android.app.Application
import app.base.DefaultEventProvider
import app.tariff.usecase.GetElectricityTariffSettingsUseCase
import app.tariff.usecase.GetElectricityTariffTypeUseCase
import app.tariff.usecase.GetNewElectricityPriceSettingsUseCase
import app.tariff.usecase.SetElectricityDynamicTariffUseCase
import app.tariff.usecase.SetElectricityFixedPriceUseCase
import app.tariff.usecase.SetTempElectricityProviderUseCase
import app.tariff.usecase.SetTempTariffTypeUseCase
import app.tariff.usecase.TariffRefresher
import com.bradefen.ui.electricityTariffSettings.setElectricityPrice.SetElectricityPriceViewModel
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class SetElectricityPriceTest {

    private val session = TariffsSession(TariffsSession.FIXED_TARIFF)

    @After
    fun stop() = session.stop()

    private val eventProvider = DefaultEventProvider()

    /** The price dialog as the provider step opens it, after the earlier steps chose [fixed] and [provider]. */
    private fun openDialog(fixed: Boolean, provider: String): SetElectricityPriceViewModel {
        session.awaitUntilDone {
            GetElectricityTariffSettingsUseCase(session.systems, session.tariffs)()
            SetTempTariffTypeUseCase(session.systems, session.tariffs)(fixed)
            SetTempElectricityProviderUseCase(session.systems, session.tariffs)(provider)
        }
        return SetElectricityPriceViewModel(
            eventProvider,
            session.resources,
            GetNewElectricityPriceSettingsUseCase(session.systems, session.tariffs),
            GetElectricityTariffSettingsUseCase(session.systems, session.tariffs),
            SetElectricityFixedPriceUseCase(session.systems, session.tariffs, session.notifier),
            SetElectricityDynamicTariffUseCase(session.systems, session.tariffs, session.notifier),
            TariffRefresher(session.tariffs),
            GetElectricityTariffTypeUseCase(session.systems, session.tariffs),
            SetTempTariffTypeUseCase(session.systems, session.tariffs),
        ).apply {
            // The dialog's argument canNavigateBack is -1 when the provider step opens it.
            updateCanNavigateBack(null)
        }
    }

    @Test
    fun `a self-calculated dynamic tariff is sent with its surcharge, an automatic one without`() {
        val viewModel = openDialog(fixed = false, provider = "Example Hourly Power")
        val form = viewModel.dynamicTariffHandler
        session.awaitUntil("the dynamic form") { form.isSaveButtonEnabled.get() }

        form.setAutomaticCalculationSelected(false)
        form.priceText.set("")
        assertFalse(form.isSaveButtonEnabled.get())
        form.priceText.set("2.4")
        form.saveDynamicTariffSettings()
        session.awaitUntil("the first request") { session.received("PUT", "/v1/systems/tariffs/settings/dynamic").size == 1 }

        form.setAutomaticCalculationSelected(true)
        form.saveDynamicTariffSettings()
        session.awaitUntil("the second request") { session.received("PUT", "/v1/systems/tariffs/settings/dynamic").size == 2 }

        val (selfCalculated, automatic) = session.received("PUT", "/v1/systems/tariffs/settings/dynamic").map { it.json().asJsonObject }
        assertEquals("Example Hourly Power", selfCalculated["provider"].asString)
        assertEquals(2.4, selfCalculated["additionalPrice"].asDouble, 0.0)
        assertEquals("SELF_CALCULATED", selfCalculated["priceCalculationMethod"].asString)
        assertFalse(automatic.has("additionalPrice") && !automatic["additionalPrice"].isJsonNull)
        assertEquals("AUTOMATIC", automatic["priceCalculationMethod"].asString)
    }
}
