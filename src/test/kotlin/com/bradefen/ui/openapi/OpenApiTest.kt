package com.bradefen.ui.openapi

import android.app.Application
import app.abilities.OpenApiRepositoryImpl
import app.base.DefaultDispatcherProvider
import app.base.DefaultEventProvider
import app.binding.adapters.SystemDateTimeFormatter
import app.init.GetTimezoneUseCase
import app.network.Backend
import app.network.StandIn
import app.state.LocaleStateFormatter
import app.usecase.openapi.DenyOpenApiTokenUseCase
import app.usecase.openapi.GetOpenApiTokensUseCase
import app.usecase.openapi.GrantOpenApiTokenUseCase
import app.usecase.openapi.RevokeOpenApiTokenUseCase
import java.time.Duration
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import resources.ResourceProvider
import ui.openapi.items.GrantedTokenItemViewModel

/** F6: the system's Open-API tokens listed, a pending one granted and another denied, a granted one revoked. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class OpenApiTest {

    private val backend = Backend(
        """{"/v1/systems": [{"id": 1001, "controlUnitNumber": "CU-1001", "caseNumber": "C-1001", "city": "Sampletown",
              "countryCode": "DE", "timezoneText": "Europe/Berlin", "product": {"generation": "HOME4", "productFamily": "E4"}}],
            "/v1/abilities/1001/open-api/tokens": [
              {"tokenValue": "t-1", "tokenState": "GRANTED", "deviceName": "Heat pump", "deviceVendorName": "Warmth", "creationDate": "2024-05-01"},
              {"tokenValue": "t-2", "tokenState": "PENDING", "deviceName": "Boiler", "deviceVendorName": "Aqua", "creationDate": "2024-06-01"},
              {"tokenValue": "t-3", "tokenState": "PENDING", "deviceName": "Dryer", "deviceVendorName": "Tumble", "creationDate": "2024-06-02"},
              {"tokenValue": "t-4", "tokenState": "DENIED", "deviceName": "Old meter", "deviceVendorName": "Past", "creationDate": "2023-01-01"}]}""",
    )

    private fun viewModel(): OpenApiViewModel {
        val systems = backend.systemRepository()
        StandIn.await { systems.getCachedSystems(Duration.ofMinutes(5)) }
        val tokens = OpenApiRepositoryImpl(DefaultDispatcherProvider(), backend.abilitiesApi)
        val resources = ResourceProvider(backend.context)
        return OpenApiViewModel(
            DefaultEventProvider(),
            GetOpenApiTokensUseCase(systems, tokens),
            GrantOpenApiTokenUseCase(systems, tokens),
            RevokeOpenApiTokenUseCase(systems, tokens),
            DenyOpenApiTokenUseCase(systems, tokens),
            resources,
            SystemDateTimeFormatter(resources, GetTimezoneUseCase(systems), LocaleStateFormatter(resources)),
        )
    }

    private fun savedStates() = backend.standIn.received()
        .filter { it.method == "POST" && it.path == "/v1/abilities/1001/open-api/tokens" }
        .map { it.json().asJsonObject.let { token -> token["tokenValue"].asString to token["tokenState"].asString } }

    @Test
    fun `tokens are listed by state, granted, denied and revoked through the backend`() {
        val viewModel = viewModel()
        backend.runUntil { !viewModel.placeholderVisible.get() }

        assertEquals(listOf("Heat pump"), viewModel.grantedTokens.items.map { it.openApiToken.deviceName })
        assertEquals(listOf("Boiler", "Dryer"), viewModel.pendingTokens.items.map { it.openApiToken.deviceName })

        viewModel.pendingTokens.items.first().grantAccess()
        backend.runUntil { viewModel.grantedTokens.itemCount == 2 }
        viewModel.pendingTokens.items.single().denyAccess()
        backend.runUntil { viewModel.pendingTokens.itemCount == 0 }

        var dialog: GrantedTokenItemViewModel.ConfirmDeleteDialog? = null
        viewModel.events.observeForever { if (it is GrantedTokenItemViewModel.ConfirmDeleteDialog) dialog = it }
        viewModel.grantedTokens.items.first().showDeleteDialog()
        backend.runUntil { dialog != null }
        dialog!!.onDeleteClick()
        backend.runUntil { viewModel.grantedTokens.itemCount == 1 }

        assertEquals(listOf("t-2" to "GRANTED", "t-3" to "DENIED", "t-1" to "REVOKED"), savedStates())
        assertEquals(listOf("Boiler"), viewModel.grantedTokens.items.map { it.openApiToken.deviceName })
    }
}
