package app.result2

import app.result.ApiErrorBase
import app.result.Result
import com.bradefen.utils.Timeperiod
import energy.measurement.Measurement
import kotlinx.coroutines.flow.Flow
import java.time.Instant
import java.time.ZoneId
import java.util.HashMap
import java.util.SortedMap

/**
 * Interface of repository managing persistence of measurement data in the app.
 */
interface MeasurementRepository {

    /**
     * Fetch the measurements from the server within [range].
     *
     * @param systemId The system id of the data.
     * @param timeperiod The time period of the data.
     * @param range The time range of interest.
     * @param wallboxesIds The ids of the wallboxes.
     *
     * @return The [Result] of the call.
     */
    suspend fun fetchMeasurements(
        systemId: String,
        timeperiod: Timeperiod,
        range: ClosedRange<Instant>,
        wallboxesIds: List<String>
    ): Result<List<Measurement>, ApiErrorBase>

    /**
     * Fetch the privorio energy measurements from the server within [range].
     *
     * @param systemId The system id of the data.
     * @param timeperiod The time period of the data.
     * @param range The time range of interest.
     * @param zoneId The time zone of the data.
     * @param wallboxesIds The ids of the wallboxes.
     *
     * @return The [ApiResult] of the call.
     */
    suspend fun fetchPrivorioConsumption(
        systemId: String,
        timeperiod: Timeperiod,
        range: ClosedRange<Instant>,
        zoneId: ZoneId,
        wallboxesIds: List<String>,
    ): ApiResult

    /**
     * Storage the measurement data.
     *
     * @param measurements The measurement data to be stored.
     * @param systemId The system id of the data.
     * @param timeperiod The interval on which the data is defined.
     * @param range The time range of the data.
     * @param zoneId The time zone of the data.
     */
    suspend fun storeMeasurements(
        measurements: List<Measurement>,
        systemId: String,
        timeperiod: Timeperiod,
        range: ClosedRange<Instant>,
        zoneId: ZoneId
    )

    /**
     * Observe on the measurement flow.
     *
     * @param timeperiod The [Timeperiod] of the data of interest.
     */
    fun observeMeasurements(timeperiod: Timeperiod): Flow<Pair<HashMap<String, SortedMap<Long, Measurement>>, Boolean>>

    /**
     * Set last sync time
     * @param systemId - systemId
     * @param date - date to be set
     */
    fun setLastSync(systemId: String, date: Instant?)

    /**
     * Get last sync time
     * @param systemId - systemId
     * @return the date of last sync or null if not set
     */
    fun getLastSync(systemId: String): Instant?

    /**
     * Clears the stored measurement data.
     */
    fun clear()

    /**
     * Clear measurement data of the given time period.
     */
    fun clearMeasurements(timeperiod: Timeperiod)
}
