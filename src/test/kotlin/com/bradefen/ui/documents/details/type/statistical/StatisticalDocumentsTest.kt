package com.bradefen.ui.documents.details.type.statistical

import android.app.Application
import app.binding.adapters.Result
import app.documents.SendStatisticalDocumentsViaEmailUseCase
import app.documents2.toDocumentInfo
import app.stats.availability.AvailabilityYear
import com.bradefen.ui.documents.DocumentsSession
import documents.statistical.usecase.GetExchangedSystemIdUseCase
import documents.statistical.usecase.GetStatisticalDocsAvailabilityUseCase
import documents.statistical.usecase.GetStatisticalDocsForExchangedSystemAvailabilityUseCase
import documents.statistical.usecase.SendStatisticalDocsForExchangedSystemViaEmailUseCase
import java.time.Duration
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/**
 * The weekly statistics of the own and of the exchanged system: which weeks there are, and the
 * request to mail the chosen ones.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class StatisticalDocumentsTest {

    private val session = DocumentsSession(
        """${DocumentsSession.EXCHANGED},
           "/v1/systems/1001/statistics/availability": [{"year": 2024, "months": [{"month": 3, "weeks": [$WEEK_10, $WEEK_11]}]}],
           "/v1/systems/1001/exchanged/901/statistics/availability": [{"year": 2022, "months": [{"month": 1, "weeks": [$WEEK_2]}]}]"""
    )

    @After
    fun stop() = session.stop()

    private fun weeks(result: Result<List<AvailabilityYear>, *>, systemId: String?) = (result as Result.Success<List<AvailabilityYear>>).data.flatMap { year ->
        year.months.flatMap { month -> month.weeks.map { it.toDocumentInfo(session.resources, year.year, systemId) } }
    }

    @Test
    fun `the own system's weeks are listed and the chosen ones requested by mail`() {
        val weeks = weeks(session.await { GetStatisticalDocsAvailabilityUseCase(session.documents)("1001") }, null)
        assertEquals(listOf("10", "11"), weeks.map { it.documentId })

        val sent = session.await { SendStatisticalDocumentsViaEmailUseCase(session.documents)("1001", weeks.take(1), "2024") }

        assertTrue(sent is Result.Success<*>)
        val request = session.received("POST", "/v1/systems/1001/statistics/send").single().json().asJsonArray.single().asJsonObject
        assertEquals("10", request["calendarWeekNumber"].asString)
        assertEquals("2024", request["year"].asString)
    }

    @Test
    fun `the exchanged system's weeks are listed and requested by mail`() {
        session.await { session.systems.getCachedSystems(Duration.ZERO) }
        val exchanged = (session.await { GetExchangedSystemIdUseCase(session.systems)("CU-1001") } as Result.Success<String>).data
        assertEquals("901", exchanged)

        val weeks = weeks(session.await { GetStatisticalDocsForExchangedSystemAvailabilityUseCase(session.documents)("1001", exchanged) }, exchanged)
        assertEquals(listOf("02"), weeks.map { it.documentId })

        val sent = session.await { SendStatisticalDocsForExchangedSystemViaEmailUseCase(session.documents)("1001", exchanged, weeks, "2022") }

        assertTrue(sent is Result.Success<*>)
        val request = session.received("POST", "/v1/systems/1001/exchanged/901/statistics/send").single().json().asJsonArray
        assertEquals("2022", request.single().asJsonObject["year"].asString)
    }

    companion object {
        const val WEEK_10 = """{"week": 10, "weekStart": "2024-03-04", "weekEnd": "2024-03-10"}"""
        const val WEEK_11 = """{"week": 11, "weekStart": "2024-03-11", "weekEnd": "2024-03-17"}"""
        const val WEEK_2 = """{"week": 2, "weekStart": "2022-01-10", "weekEnd": "2022-01-16"}"""
    }
}
