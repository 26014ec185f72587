/*
 * Retrofit endpoints of the abilities proxy, each keyed by the system id in its path. The suspend
 * methods return Response, so an HTTP error status comes back as a response to check with
 * isSuccessful instead of being thrown.
 */
package api

import com.bradefen.data.models.abilities.britenia.BriteNiaDto
import com.bradefen.data.models.abilities.dorverel.DorveRelConfigDto
import com.bradefen.data.models.abilities.dorverel.DorveRelUpdateConfigDto
import com.bradefen.data.models.abilities.openapi.OpenApiTokenDto
import com.bradefen.data.models.abilities.packages.PackagesDto
import com.bradefen.data.models.abilities.prinenix.PrineNixSettingsDto
import com.bradefen.data.models.abilities.prinenix.PrineNixSettingsRequest
import com.bradefen.data.api.supportedAbilities.models.AdditionalPackageDto
import io.reactivex.rxjava3.core.Single
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.PUT
import retrofit2.http.Path

/**
 * The abilities proxy: a system's packages and the settings of its abilities. Each setting is
 * read and written at the same path.
 */
interface AbilitiesApiService {

    @GET("v1/abilities/{systemId}/packages")
    suspend fun getPackages(@Path("systemId") systemId: String): Response<PackagesDto>

    /**
     * This is the only call here that is not suspend. The Single carries the body directly, so a
     * non-2xx status reaches the subscriber as an HttpException, and nothing is sent until it is
     * subscribed.
     */
    @GET("v1/abilities/{systemId}/additional-packages")
    fun getAdditionalPackages(@Path("systemId") systemId: String): Single<List<AdditionalPackageDto>>

    @GET("v1/abilities/{systemId}/britenia")
    suspend fun getBriteNia(@Path("systemId") systemId: String): Response<BriteNiaDto>

    /**
     * Sends the same BriteNiaDto type that getBriteNia reads, so a caller can change the fetched
     * object and put it back whole.
     */
    @PUT("v1/abilities/{systemId}/britenia")
    suspend fun updateBriteNia(
        @Path("systemId") systemId: String,
        @Body settingsDto: BriteNiaDto
    ): Response<Unit>

    @GET("v1/abilities/{systemId}/dorverel")
    suspend fun getDorveRelConfig(@Path("systemId") systemId: String): Response<DorveRelConfigDto>

    /**
     * Writes a DorveRelUpdateConfigDto but answers with a full DorveRelConfigDto, so the caller
     * gets the resulting config from the same call.
     */
    @PUT("v1/abilities/{systemId}/dorverel")
    suspend fun updateDorveRelConfig(
        @Path("systemId") systemId: String,
        @Body config: DorveRelUpdateConfigDto
    ): Response<DorveRelConfigDto>

    @GET("v1/abilities/{systemId}/open-api/tokens")
    suspend fun listOpenApiTokens(@Path("systemId") systemId: String): Response<List<OpenApiTokenDto>>

    /**
     * Posts one token to the same path that listOpenApiTokens reads the list from.
     */
    @POST("v1/abilities/{systemId}/open-api/tokens")
    suspend fun saveOpenApiToken(
        @Path("systemId") systemId: String,
        @Body token: OpenApiTokenDto
    ): Response<Unit>

    @GET("v1/abilities/{systemId}/emergency-power")
    suspend fun getEmergencyPowerConfig(@Path("systemId") systemId: String): Response<PrineNixSettingsDto>

    /**
     * Writes a PrineNixSettingsRequest, a different type from the PrineNixSettingsDto that
     * getEmergencyPowerConfig reads at this path.
     */
    @PUT("v1/abilities/{systemId}/emergency-power")
    suspend fun setEmergencyPowerReserve(
        @Path("systemId") systemId: String,
        @Body request: PrineNixSettingsRequest
    ): Response<Unit>
}
