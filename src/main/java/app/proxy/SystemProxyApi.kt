/*
 * Retrofit description of the systems proxy endpoints. It reads a system's technical data,
 * controller state, online states, tariff forecast, tariff settings and tariff providers, and it
 * writes the three tariff configurations. Reads take the system id as a path segment, while the
 * writes send everything in the body and return no content. Every call except the system list
 * suspends and returns a Response, so an HTTP error code arrives as an unsuccessful Response
 * rather than as an exception.
 */
package app.proxy

import com.bradefen.data.models.electricitytariff.ElectricityDynamicTariffConfigDto
import com.bradefen.data.models.electricitytariff.ElectricityFeedInTariffConfigDto
import com.bradefen.data.models.electricitytariff.ElectricityFixedPriceConfigDto
import com.bradefen.data.models.electricitytariff.ElectricityProvidersDto
import com.bradefen.data.models.electricitytariff.ElectricityTariffSettingsDto
import com.bradefen.data.models.system.OnlineSystemStateDto
import com.bradefen.data.models.system.SystemInfoProxyDto
import com.bradefen.data.models.system.SystemStatusDto
import com.bradefen.data.models.system.TechnicalDataDto
import com.bradefen.data.models.system.tariffs.TariffForecastDto
import retrofit2.Call
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.PUT
import retrofit2.http.Path

/**
 * The systems proxy: the user's systems, their technical data and states, and the electricity
 * tariffs. The tariff settings carry the system id in the body.
 */
interface SystemProxyApi {

    /**
     * Not suspending: it returns a Call, which does nothing until the caller executes or enqueues
     * it, and which can run only once unless cloned.
     */
    @GET("v1/systems")
    fun getSystemsAsync(): Call<List<SystemInfoProxyDto>>

    @GET("v1/systems/{systemId}/technical-data")
    suspend fun getTechnicalData(@Path("systemId") systemId: String): Response<TechnicalDataDto>

    @GET("v1/systems/{systemId}/state")
    suspend fun getSystemState(@Path("systemId") systemId: String): Response<SystemStatusDto>

    /**
     * Shares its reply type with getOnlineSystemState but reads the power-base path below the
     * system.
     */
    @GET("v1/systems/{systemId}/power-base/online-state")
    suspend fun getPowerBaseState(@Path("systemId") systemId: String): Response<OnlineSystemStateDto>

    @GET("v1/systems/{systemId}/online-state")
    suspend fun getOnlineSystemState(@Path("systemId") systemId: String): Response<OnlineSystemStateDto>

    @GET("v1/systems/{systemId}/tariffs/forecast")
    suspend fun getTariffForecast(@Path("systemId") systemId: String): Response<TariffForecastDto>

    @GET("v1/systems/{systemId}/tariffs/settings")
    suspend fun getElectricityTariffSettings(@Path("systemId") systemId: String): Response<ElectricityTariffSettingsDto>

    @GET("v1/systems/{systemId}/tariffs/providers/dynamic")
    suspend fun getDynamicTariffsElectricityProviders(@Path("systemId") systemId: String): Response<ElectricityProvidersDto>

    @GET("v1/systems/{systemId}/tariffs/providers/fixed")
    suspend fun getFixedTariffsElectricityProviders(@Path("systemId") systemId: String): Response<ElectricityProvidersDto>

    /**
     * Unit as the body type means only the status of the reply carries information.
     */
    @PUT("v1/systems/tariffs/settings/dynamic")
    suspend fun setElectricityDynamicTariff(@Body config: ElectricityDynamicTariffConfigDto): Response<Unit>

    @PUT("v1/systems/tariffs/settings/fixed-price")
    suspend fun setElectricityFixedPrice(@Body config: ElectricityFixedPriceConfigDto): Response<Unit>

    @PUT("v1/systems/tariffs/settings/feed-in")
    suspend fun setFeedInTariff(@Body config: ElectricityFeedInTariffConfigDto): Response<Unit>
}
