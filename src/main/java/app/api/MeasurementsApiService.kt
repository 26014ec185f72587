/*
 * Retrofit endpoints for a system's measurements. Each one returns Response, so a failed status is
 * read from the response rather than thrown.
 */
package app.api

import com.bradefen.data.models.measurements.DashboardMeasurementsDto
import com.bradefen.data.models.measurements.MeasurementsDto
import com.bradefen.data.models.measurements.SystemDataAvailabilityTimeSpanDto
import java.time.Instant
import retrofit2.Response
import retrofit2.http.GET
import retrofit2.http.Path
import retrofit2.http.Query

/**
 * The measurements proxy: dashboard values, measurement time series and the period a system has
 * data for.
 */
interface MeasurementsApiService {

    /**
     * Retrofit repeats the privorioIds parameter once per list element, and an empty list sends
     * none. The same holds for getMeasurements, whose default asks for no privorio.
     */
    @GET("v1/systems/{systemId}/dashboard")
    suspend fun fetchDashboardMeasurements(
        @Path("systemId") systemId: String,
        @Query("privorioIds") privorioIds: List<String>
    ): Response<DashboardMeasurementsDto>

    /**
     * from and to are sent as ISO-8601 instants.
     */
    @GET("v1/systems/{systemId}/measurements")
    suspend fun getMeasurements(
        @Path("systemId") systemId: String,
        @Query("resolution") resolution: String,
        @Query("from") from: Instant,
        @Query("to") to: Instant,
        @Query("privorioIds") privorioIds: List<String> = emptyList()
    ): Response<MeasurementsDto>

    @GET("v1/systems/{systemId}/measurements/availability")
    suspend fun getSystemDataAvailabilityTimeSpan(
        @Path("systemId") systemId: String,
        @Query("timezone") timeZone: String
    ): Response<SystemDataAvailabilityTimeSpanDto>
}
