/*
 * Answers every consumption fetch with Result.Success wrapping CloudMeasurements.createSample(),
 * so the result is the same for any system id, time period, from and to.
 */
package app.consumption

import app.api.CloudApiService
import app.repository.CloudRepository
import app.result.ApiErrorBase
import app.result.Result
import cloud.CloudMeasurements
import com.bradefen.utils.Timeperiod

class CloudConsumptionRepository(private val cloudApiService: CloudApiService) :
    CloudRepository {

    override suspend fun fetchConsumption(
        systemId: String,
        timeperiod: Timeperiod,
        from: Long,
        to: Long
    ): Result<CloudMeasurements, ApiErrorBase> {
        return Result.Success(CloudMeasurements.createSample())
    }
}
