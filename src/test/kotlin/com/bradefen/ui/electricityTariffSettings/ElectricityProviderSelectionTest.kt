package com.bradefen.ui.electricityTariffSettings

import android.app.Application
import app.base.DefaultEventProvider
import app.tariff.usecase.GetElectricityProvidersUseCase
import app.tariff.usecase.GetElectricityTariffTypeUseCase
import app.tariff.usecase.IsNewSelectedTariffTypeFixedUseCase
import app.tariff.usecase.SetTempElectricityProviderUseCase
import app.tariff.usecase.SetTempTariffTypeUseCase
import app.tariff.usecase.TariffRefresher
import com.bradefen.R
import com.bradefen.ui.electricityTariffSettings.providerSelection.ElectricityProviderSelectionViewModel
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import user.UserLoader

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class ElectricityProviderSelectionTest {

    private val session = TariffsSession(
        TariffsSession.FIXED_TARIFF + """,
        "/v1/systems/1001/tariffs/providers/fixed": {"providers": [{"name": "FIXED_UNKNOWN"}, {"name": "Example Municipal Power"}]},
        "/v1/systems/1001/tariffs/providers/dynamic": {"providers": [{"name": "DYNAMIC_UNKNOWN"}, {"name": "Example Hourly Power"}]},
        "/v1/user/profile": {"salutation": "MR", "title": "", "firstName": "Alex", "lastName": "Example", "emailAddress": "alex@example.org",
            "street": "Main Street", "houseNumber": "1", "zipCode": "12345", "town": "Sampletown", "country": "Germany",
            "phoneNumber": "+49301234567", "languageCode": "de", "countryCode": "DE"}"""
    )

    @After
    fun stop() = session.stop()

    private val eventProvider = DefaultEventProvider()

    private fun viewModel() = ElectricityProviderSelectionViewModel(
        eventProvider,
        session.resources,
        IsNewSelectedTariffTypeFixedUseCase(session.systems, session.tariffs),
        UserLoader(session.users, session.appConfig),
        GetElectricityTariffTypeUseCase(session.systems, session.tariffs),
        GetElectricityProvidersUseCase(session.systems, session.tariffs),
        TariffRefresher(session.tariffs),
        SetTempElectricityProviderUseCase(session.systems, session.tariffs),
    )

    @Test
    fun `choosing a provider of the dynamic list keeps it for the price step`() {
        // The tariff type step before this one chose a dynamic tariff.
        session.awaitUntilDone { SetTempTariffTypeUseCase(session.systems, session.tariffs)(false) }
        val events = session.events(eventProvider)

        val viewModel = viewModel()
        session.awaitUntil("the providers") { viewModel.providers.get()!!.isNotEmpty() }
        val providers = viewModel.providers.get()!!
        assertEquals(listOf(session.context.getString(R.string.dynamic_unknown), "Example Hourly Power"), providers.map { it.text })
        // The stored provider is not offered for a dynamic tariff, so the list's first one is chosen.
        assertEquals(listOf(true, false), providers.map { it.checked })

        providers[1].clickListener!!.onClick(null)
        viewModel.onNextButtonClicked()
        session.awaitUntil("the next step") { events.isNotEmpty() }

        assertTrue(events.single() is ElectricityTariffSettingsBaseViewModel.ProceedToTariffDialogEvent)
        val draft = session.awaitUntilDone { session.tariffs.getPriceSettingsFor("1001") }
        assertEquals("Example Hourly Power", draft.provider)
        assertEquals(
            session.context.getString(R.string.electricity_provider_selection_title, "Alex Example"),
            viewModel.headerText.get(),
        )

        // Opened again, the list marks the provider chosen before.
        val again = viewModel()
        session.awaitUntil("the providers") { again.providers.get()!!.isNotEmpty() }
        assertEquals(listOf(false, true), again.providers.get()!!.map { it.checked })
    }
}
