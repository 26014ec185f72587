/*
 * Reads and writes a system's electricity tariff data through the system proxy: forecasts, price
 * settings, dynamic and fixed provider lists, and dynamic, fixed and feed-in prices. Each network
 * method runs on the main dispatcher. It passes the proxy call to callAndTransform or
 * callAndTransformToUnit and turns the outcome into a Result with toResultState. getPriceSettings
 * also fills the per-system TariffStateCache and the dynamic-tariff preferences, which
 * getActivePriceSettings, feedInPrice and isCustomPriceEnabled later read. A price-settings
 * override held in memory takes precedence in getPriceSettingsFor until reset or clear drops it.
 */
package app.tariffs2

import app.proxy.SystemProxyApi
import app.base.DispatcherProvider
import app.electricity.tariff.ElectricityProvider
import app.electricity.tariff.ElectricityTariffSettings
import app.electricity.tariff.PriceCalculationMethod
import app.electricity.tariff.PriceType
import app.mapper.tariffs.toTariffForecast
import app.prices.PricesWindow
import app.result.ApiErrorBase
import app.result.Result
import app.safecall.callAndTransform
import app.safecall.callAndTransformToUnit
import app.settings.prefs.TariffPreferences
import app.system.CountryCode
import app.tariff.ElectricityTariffRepository
import app.utils.toResultState
import com.bradefen.data.models.electricitytariff.ElectricityDynamicTariffConfigDto
import com.bradefen.data.models.electricitytariff.ElectricityFeedInTariffConfigDto
import com.bradefen.data.models.electricitytariff.ElectricityFixedPriceConfigDto
import com.bradefen.data.models.electricitytariff.toProviderList
import com.bradefen.data.models.electricitytariff.toTariffConfig
import kotlinx.coroutines.withContext

class TariffsRepositoryImpl(
    private val systemProxyService: SystemProxyApi,
    private val electricityTariffPreferences: TariffPreferences,
    private val electricityTariffSettingsCache: TariffStateCache,
    private val appCoroutineDispatchers: DispatcherProvider
) : ElectricityTariffRepository {

    /**
     * In-memory override for getPriceSettingsFor; null means no override, so the cache or defaults
     * decide.
     */
    private var priceSettings: ElectricityTariffSettings.PriceSettings? = null

    /**
     * Fetches the tariff forecast and maps it with toTariffForecast into a PricesWindow; nothing
     * is cached.
     */
    override suspend fun getTariffSettings(systemId: String): Result<PricesWindow, ApiErrorBase> =
        withContext(appCoroutineDispatchers.main) {
            callAndTransform({ systemProxyService.getTariffForecast(systemId) }) { tariffForecast ->
                tariffForecast.toTariffForecast()
            }
                .toResultState()
        }

    override suspend fun getPriceSettings(systemId: String): Result<ElectricityTariffSettings, ApiErrorBase> =
        withContext(appCoroutineDispatchers.main) {
            callAndTransform({ systemProxyService.getElectricityTariffSettings(systemId) }) { it.toTariffConfig() }
                .toResultState()
                .also { result ->
                    if (result is Result.Success) {
                        val settings = result.data
                        // Dynamic tariffs keep their price in the preferences, other types drop it
                        if (settings.priceSettings?.type == PriceType.DYNAMIC) {
                            // Self-calculated dynamic prices take the user's additionalPrice, and
                            // any other method takes the server's additionalPriceCalculated.
                            val shouldSelfCalculate =
                                settings.priceSettings?.priceCalculationMethod == PriceCalculationMethod.SELF_CALCULATED
                            // Missing values fall back to 0.0. For example, SELF_CALCULATED with
                            // additionalPrice 0.12 saves (0.12, true), and another method with a
                            // null additionalPriceCalculated saves (0.0, false).
                            val feedInTariff = when {
                                shouldSelfCalculate -> settings.priceSettings?.additionalPrice
                                else -> settings.priceSettings?.additionalPriceCalculated
                            } ?: 0.0

                            electricityTariffPreferences.saveDynamicTariff(feedInTariff, shouldSelfCalculate)
                        } else {
                            electricityTariffPreferences.removeDynamicTariff()
                        }
                        // Success is cached whatever the price type, and NoContent is cached as
                        // not set. Any other result leaves the cache alone, so the next
                        // getActivePriceSettings asks the server again.
                        electricityTariffSettingsCache.setSettings(systemId, settings)
                    } else if (result is Result.NoContent) {
                        electricityTariffSettingsCache.setNotSet(systemId)
                    }
                }
        }

    /**
     * Providers offered for dynamic tariffs, mapped with toProviderList.
     */
    override suspend fun getTariffList(systemId: String): Result<List<ElectricityProvider>, ApiErrorBase> =
        withContext(appCoroutineDispatchers.main) {
            callAndTransform({ systemProxyService.getDynamicTariffsElectricityProviders(systemId) }) { providers ->
                providers.toProviderList()
            }
                .toResultState()
        }

    /**
     * Wipes all three stores (preferences, per-system cache and the in-memory override), so later
     * reads start from the server or defaults.
     */
    override fun clear() {
        electricityTariffPreferences.clear()
        electricityTariffSettingsCache.clear()
        reset()
    }

    /**
     * Same as getTariffList but asks for the fixed-tariff providers.
     */
    override suspend fun getAllTariffs(systemId: String): Result<List<ElectricityProvider>, ApiErrorBase> =
        withContext(appCoroutineDispatchers.main) {
            callAndTransform({ systemProxyService.getFixedTariffsElectricityProviders(systemId) }) { providers ->
                providers.toProviderList()
            }
                .toResultState()
        }

    /**
     * A cached state answers without a network call: Success gives its settings and TariffNotSet
     * gives NoContent. With no state for the system it calls getPriceSettings, which fills the
     * cache for next time.
     */
    override suspend fun getActivePriceSettings(systemId: String): Result<ElectricityTariffSettings, ApiErrorBase> =
        electricityTariffSettingsCache.getState(systemId)?.run {
            when (this) {
                is TariffStateCache.TariffState.Success -> Result.Success(this.settings)
                TariffStateCache.TariffState.TariffNotSet -> Result.NoContent
            }
        } ?: getPriceSettings(systemId)

    /**
     * Sends the dynamic tariff config with additionalPrice passed through as given, null included.
     * The cache and preferences only change once getPriceSettings runs again.
     */
    override suspend fun setAdditionalPrice(
        systemId: String,
        additionalPrice: Double?,
        provider: String,
        priceCalculationMethod: String
    ): Result<Unit, ApiErrorBase> =
        withContext(appCoroutineDispatchers.main) {
            callAndTransformToUnit {
                systemProxyService.setElectricityDynamicTariff(
                    ElectricityDynamicTariffConfigDto(
                        systemId = systemId,
                        provider = provider,
                        additionalPrice = additionalPrice,
                        priceCalculationMethod = priceCalculationMethod
                    )
                )
            }
        }
            .toResultState()

    /**
     * Sends a fixed price for the chosen provider. As with setAdditionalPrice, local state is not
     * updated here.
     */
    override suspend fun setFixedPrice(
        systemId: String,
        fixedPrice: Double,
        provider: String
    ): Result<Unit, ApiErrorBase> =
        withContext(appCoroutineDispatchers.main) {
            callAndTransformToUnit {
                systemProxyService.setElectricityFixedPrice(
                    ElectricityFixedPriceConfigDto(
                        systemId = systemId,
                        provider = provider,
                        fixedTariff = fixedPrice,
                    )
                )
            }
        }
            .toResultState()

    override fun reset() {
        priceSettings = null
    }

    override fun setPriceSettings(priceSettings: ElectricityTariffSettings.PriceSettings) {
        this.priceSettings = priceSettings
    }

    /**
     * Returns the feed-in value that getPriceSettings last saved for a dynamic tariff.
     */
    override val feedInPrice: Double
        get() = electricityTariffPreferences.dynamicTariff

    override suspend fun getPriceSettingsFor(systemId: String): ElectricityTariffSettings.PriceSettings =
        withContext(appCoroutineDispatchers.main) {
            // Lazy, so the cache is only read when no in-memory override is set. A TariffNotSet
            // state yields null.
            val cachedTariff by lazy {
                electricityTariffSettingsCache.getState(systemId)?.run {
                    (this as? TariffStateCache.TariffState.Success)?.settings?.priceSettings
                }
            }
            // Precedence runs from the override, to the cached settings, to a default
            // PriceSettings(), so this never returns null.
            priceSettings
                ?: cachedTariff
                ?: ElectricityTariffSettings.PriceSettings()
        }

    /**
     * The self-calculated flag saved alongside the dynamic tariff in getPriceSettings.
     */
    override val isCustomPriceEnabled: Boolean
        get() = electricityTariffPreferences.isDynamicPriceSelfCalculated

    /**
     * Keyed by country rather than system and read straight from the preferences, with no network
     * call.
     */
    override fun getFeedInTariffForCountry(countryCode: CountryCode): Float =
        electricityTariffPreferences.getFeedInTariff(countryCode)

    /**
     * Writes only the system's feed-in tariff to the server. The dynamic-tariff preference behind
     * feedInPrice is left unchanged.
     */
    override suspend fun setFeedInTariff(systemId: String, feedInTariff: Double): Result<Unit, ApiErrorBase> =
        withContext(appCoroutineDispatchers.main) {
            callAndTransformToUnit {
                systemProxyService.setFeedInTariff(
                    ElectricityFeedInTariffConfigDto(
                        systemId = systemId,
                        feedInTariff = feedInTariff,
                    )
                )
            }
        }
            .toResultState()

    /**
     * Country-keyed electricity price read from the preferences, like getFeedInTariffForCountry.
     */
    override fun getElectricityPriceForCountry(countryCode: CountryCode): Float =
        electricityTariffPreferences.getElectricityPrice(countryCode)
}
