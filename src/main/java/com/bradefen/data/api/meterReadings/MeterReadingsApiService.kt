package com.bradefen.data.api.meterReadings

import com.bradefen.data.api.meterReadings.models.MeterReadingDto
import com.bradefen.data.api.meterReadings.models.MeterReadingResponse
import com.bradefen.data.api.meterReadings.models.MeterReadingsDto
import io.reactivex.rxjava3.core.Single
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Query

/**
 * The user's meters with their latest readings, and the readings the user enters.
 */
interface MeterReadingsApiService {
    @GET("v1/user/meter-readings")
    fun getMeterReadings(): Single<MeterReadingsDto>

    /**
     * [force] saves readings the server finds implausible; without it they come back as errors.
     */
    @POST("v1/user/meter-readings")
    fun saveMeterReadings(@Query("force") force: Boolean, @Body readings: List<MeterReadingDto>): Single<MeterReadingResponse>
}
