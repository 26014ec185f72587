/*
 * Declares the Retrofit endpoints for wallboxes: a search across systems, a single fetch, locking,
 * and posting solar, comfort or fast charging settings. Each suspend call returns a Retrofit
 * Response, so HTTP error codes come back as unsuccessful responses instead of exceptions, and
 * callers must check them.
 */
package privorio.api

import retrofit2.Response
import retrofit2.http.GET
import retrofit2.http.PATCH
import retrofit2.http.POST
import retrofit2.http.Path
import retrofit2.http.Body

import com.bradefen.data.models.privorio.ComfortChargingSettingsDto
import com.bradefen.data.models.privorio.FastChargingSettingsDto
import com.bradefen.data.models.privorio.GetAllWallboxesRequestDto
import com.bradefen.data.models.privorio.SolarOptimizedChargingSettingsDto
import com.bradefen.data.models.privorio.PrivorioDto

interface PrivorioApi {

    /**
     * Uses POST so the system ids travel in the request body rather than in the URL.
     */
    @POST("v1/systems/wallboxes/search")
    suspend fun searchWallboxes(@Body systemIds: GetAllWallboxesRequestDto): Response<List<PrivorioDto>>

    @GET("v1/systems/{systemId}/wallboxes/{privorioId}")
    suspend fun getPrivorio(
        @Path("systemId") systemId: String,
        @Path("privorioId") privorioId: String
    ): Response<PrivorioDto>

    /**
     * The Boolean is written into the path as true or false.
     */
    @PATCH("v1/systems/{systemId}/wallboxes/{privorioId}/locked/{isLocked}")
    suspend fun setPrivorioLocked(
        @Path("systemId") systemId: String,
        @Path("privorioId") privorioId: String,
        @Path("isLocked") isLocked: Boolean
    ): Response<PrivorioDto>

    /**
     * This path starts with a slash, unlike those above, so Retrofit resolves it against the base
     * URL's host root and drops any path the base URL has; the two settings endpoints below do the
     * same.
     */
    @POST("/v1/systems/{systemId}/wallboxes/{privorioId}/settings/solar-charge")
    suspend fun setSolarChargingSettings(
        @Path("systemId") systemId: String,
        @Path("privorioId") privorioId: String,
        @Body solarOptimizedChargingSettingsDto: SolarOptimizedChargingSettingsDto
    ): Response<PrivorioDto>

    @POST("/v1/systems/{systemId}/wallboxes/{privorioId}/settings/comfort-charge")
    suspend fun setComfortChargingSettings(
        @Path("systemId") systemId: String,
        @Path("privorioId") privorioId: String,
        @Body comfortChargingSettingsDto: ComfortChargingSettingsDto
    ): Response<PrivorioDto>

    @POST("/v1/systems/{systemId}/wallboxes/{privorioId}/settings/fast-charge")
    suspend fun setFastChargingSettings(
        @Path("systemId") systemId: String,
        @Path("privorioId") privorioId: String,
        @Body fastChargingSettingsDto: FastChargingSettingsDto
    ): Response<PrivorioDto>
}
