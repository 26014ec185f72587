package com.bradefen.ui.seneccare

import android.app.Application
import app.binding.adapters.SystemDateTimeFormatter
import app.domain.usecase.GetTechnicalDataUseCase
import app.init.GetSystemUseCase
import app.init.GetTimezoneUseCase
import app.network.Backend
import app.network.StandIn
import com.bradefen.R
import com.bradefen.ui.seneccare.viewmodel.VelvenorCareDetailsViewModel
import java.time.Duration
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import resources.ResourceProvider
import app.state.LocaleStateFormatter

/** F7: the care screen shows the system, its address and the warranty's term and end. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class VelvenorCareTest {

    private val backend = Backend(
        """{"/v1/systems": [{"id": 1001, "controlUnitNumber": "CU-1001", "caseNumber": "C-1001", "street": "Lindenweg",
              "houseNumber": "5", "postalCode": "12345", "city": "Sampletown", "countryCode": "DE",
              "timezoneText": "Europe/Berlin", "product": {"generation": "V3"}}],
            "/v1/systems/1001/technical-data": {"systemOverview": {"systemId": 1001, "productName": "Home V3"},
              "casing": {"serial": "CH-77"}, "warranty": {"endDateTime": "2030-06-30T10:00:00Z", "warrantyTermInMonths": 120}}}""",
    )

    @Test
    fun `the warranty's term and end are shown`() {
        val systems = backend.systemRepository()
        StandIn.await { systems.getCachedSystems(Duration.ofMinutes(5)) }
        val resources = ResourceProvider(backend.context)
        val formatter = SystemDateTimeFormatter(resources, GetTimezoneUseCase(systems), LocaleStateFormatter(resources))
        val viewModel = VelvenorCareDetailsViewModel(
            GetTechnicalDataUseCase(systems, backend.onlineSystemStates),
            GetSystemUseCase(systems),
            formatter,
            resources,
        )
        backend.runUntil { viewModel.uiState.value.chassisId.isNotEmpty() }

        val state = viewModel.uiState.value
        assertEquals("Home V3", state.systemName)
        assertEquals("Lindenweg 5\n12345 Sampletown", state.address)
        assertEquals("C-1001", state.serialNumber)
        assertEquals("CH-77", state.chassisId)
        val end = formatter.toZonedDateTime(java.time.Instant.parse("2030-06-30T10:00:00Z").toEpochMilli())
        assertEquals(
            backend.context.getString(R.string.datepoint_content_dynamic_system_warranty_content, 10,
                formatter.formatDateShort(end), formatter.formatDateShort(end.plusYears(10))),
            state.expirationDate,
        )
    }
}
