package com.bradefen.ui.privorio

import android.app.Application
import app.binding.adapters.Result
import app.privorio.usecase.ActivateComfortChargingUseCase
import app.privorio.usecase.ActivateComfortChargingUseCase.ActivateComfortChargingResult
import app.privorio.usecase.ActivateFastChargingUseCase
import app.privorio.usecase.ActivateFastChargingUseCase.ActivateFastChargingResult
import app.privorio.usecase.ActivateSolarCharging
import app.privorio.usecase.GetAllWallboxes
import app.privorio.usecase.GetPrivorioById
import app.privorio.usecase.LockPrivorioUseCase
import charging.WeekDay
import com.bradefen.domain.model.privorio.Privorio
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/**
 * The wallbox screen's charging modes, lock and selector through the use cases they call (their
 * controls are not yet driven from the main screen), on the wallboxes the stand-in serves.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class PrivorioJobsTest {

    private val session = PrivorioSession()

    @After
    fun stop() = session.stop()

    private fun wallboxes(): List<Privorio> {
        val result = session.await { GetAllWallboxes(session.systems, session.privorios).fetchAll(forceRefresh = true) }
        return (result as Result.Success).data
    }

    @Test
    fun `the charging modes send fast, solar-optimised and comfort settings`() {
        val garage = wallboxes()[0]

        val fast = session.await { ActivateFastChargingUseCase(session.systems, session.privorios, session.tracker)(garage, true) }
        assertTrue(fast is ActivateFastChargingResult.Success)
        val solar = session.await { ActivateSolarCharging(session.systems, session.privorios, session.tracker).activate(garage, true, 10.0) }
        assertTrue(solar is ActivateSolarCharging.ActivateResult.Success)
        val comfort = session.await {
            ActivateComfortChargingUseCase(session.systems, session.privorios, session.tracker)(
                garage, dynamicCharge = false, compatibilityMode = true, minChargingCurrent = 12.0,
                allowIntercharge = true, weekDays = listOf(WeekDay.SAT, WeekDay.SUN),
            )
        }
        assertTrue(comfort is ActivateComfortChargingResult.Success)

        val settings = "/v1/systems/1001/wallboxes/7/settings"
        assertTrue(session.received("POST", "$settings/fast-charge").single().json().asJsonObject["allowIntercharge"].asBoolean)
        val sentSolar = session.received("POST", "$settings/solar-charge").single().json().asJsonObject
        assertEquals(10.0, sentSolar["minChargingCurrentInA"].asDouble, 0.0)
        val sentComfort = session.received("POST", "$settings/comfort-charge").single().json().asJsonObject
        assertEquals(12.0, sentComfort["configuredChargingCurrent"].asDouble, 0.0)
        assertEquals(listOf("SAT", "SUN"), sentComfort["activeWeekDays"].asJsonArray.map { it.asString })
        assertEquals(2.0, sentComfort["chargingPeriodFromGridInH"].asDouble, 0.0)
    }

    @Test
    fun `lock sends the opposite of the wallbox's lock state`() {
        val (garage, carport) = wallboxes()

        val locked = session.await { LockPrivorioUseCase(session.systems, session.privorios, session.tracker).lock(garage) }
        assertTrue(locked is LockPrivorioUseCase.LockPrivorioResult.Success)
        session.await { LockPrivorioUseCase(session.systems, session.privorios, session.tracker).lock(carport) }

        assertEquals(1, session.received("PATCH", "/v1/systems/1001/wallboxes/7/locked/true").size)
        assertEquals(1, session.received("PATCH", "/v1/systems/1001/wallboxes/8/locked/false").size)
    }

    @Test
    fun `selecting another wallbox loads that one`() {
        val selected = session.await { GetPrivorioById(session.systems, session.privorios).getPrivorio("8") }

        assertEquals("Carport", (selected as GetPrivorioById.PrivorioByIdResult.Success).privorio.name)
        assertEquals(1, session.received("GET", "/v1/systems/1001/wallboxes/8").size)
    }
}
