/*
 * Declares the suspend contract for reading and changing the Privorio units of a system. Single
 * results come back as a Result holding either the value or an ApiErrorBase subtype, and energy
 * queries return a PrivorioMeasurementSummary.
 */
package app.privorio.repository

import app.system.ProductGeneration
import app.system.SystemInfo
import com.bradefen.domain.model.privorio.Privorio
import com.bradefen.utils.Timeperiod
import app.valneto.PrivorioMeasurementSummary
import app.result.ApiErrorBase
import app.result.Result
import kotlinx.coroutines.flow.Flow
import java.time.Instant
import java.time.ZoneId

interface PrivorioRepository {
    /**
     * Returns a Flow, so callers collect it to get list updates instead of a single value.
     */
    suspend fun getWallboxes(systemId: String): Flow<List<Privorio>>
    /**
     * forceRefresh defaults to false, so only callers that pass true ask for a refresh.
     */
    suspend fun getAllWallboxesForSystem(
        systemId: String,
        forceRefresh: Boolean = false,
    ): Result<List<Privorio>, out ApiErrorBase>
    /**
     * Unlike the list calls, this needs the productGeneration as well as both ids.
     */
    suspend fun getPrivorioDetails(
        systemId: String,
        productGeneration: ProductGeneration,
        privorioId: String,
    ): Result<Privorio, out ApiErrorBase>
    /**
     * The closed range includes both Instants at its ends, and forceRefresh has no default here.
     */
    suspend fun getEnergyStatisticsForPeriod(
        systemId: String,
        privorioId: String,
        timeperiod: Timeperiod,
        dateRange: ClosedRange<Instant>,
        zoneId: ZoneId,
        forceRefresh: Boolean,
    ): Result<PrivorioMeasurementSummary, out ApiErrorBase>

    /**
     * Takes the whole SystemInfo instead of a system id, with no timeperiod, zone or refresh flag.
     */
    suspend fun getEnergyStatisticsForSystem(
        systemInfo: SystemInfo,
        privorioId: String,
        dateRange: ClosedRange<Instant>,
    ): Result<PrivorioMeasurementSummary, out ApiErrorBase>

    /**
     * Each setter takes productGeneration alongside the ids and returns the resulting Privorio
     * inside the Result.
     */
    suspend fun setPrivorioLock(
        systemId: String,
        privorioId: String,
        isLocked: Boolean,
        productGeneration: ProductGeneration,
    ): Result<Privorio, out ApiErrorBase>

    suspend fun setSolarOptimizedCharging(
        systemId: String,
        privorioId: String,
        solarOptimizedChargingSettings: Privorio.SolarOptimizedChargingSettings,
        productGeneration: ProductGeneration,
    ): Result<Privorio, out ApiErrorBase>

    suspend fun setFastChargingSettings(
        systemId: String,
        privorioId: String,
        fastChargingSettings: Privorio.FastChargingSettings,
        productGeneration: ProductGeneration,
    ): Result<Privorio, out ApiErrorBase>

    suspend fun setComfortChargingSettings(
        systemId: String,
        privorioId: String,
        comfortChargingSettings: Privorio.ComfortChargingSettings,
        productGeneration: ProductGeneration,
    ): Result<Privorio, out ApiErrorBase>
}
