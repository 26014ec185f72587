package app.repository

import app.result.ApiErrorBase
import app.result.Result
import cloud.CloudMeasurements
import com.bradefen.utils.Timeperiod

/**
 * The cloud account's energy for a system and period, from and to in epoch seconds.
 */
interface CloudRepository {
    suspend fun fetchConsumption(
        systemId: String,
        timeperiod: Timeperiod,
        from: Long,
        to: Long
    ): Result<CloudMeasurements, ApiErrorBase>
}
