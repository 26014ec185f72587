/*
 * Declares reads and writes of a system's electricity tariff: provider lists, price windows and
 * price settings per system ID, and writes of fixed, additional and feed-in prices. Suspend calls
 * return a Result carrying ApiErrorBase on failure, while the flags, the settings setter, reset,
 * clear and the per-country defaults are synchronous.
 */
package app.tariff

import app.electricity.tariff.ElectricityProvider
import app.electricity.tariff.ElectricityProviderOption
import app.electricity.tariff.ElectricityTariffSettings
import app.prices.PricesWindow
import app.result.ApiErrorBase
import app.result.Result
import app.system.CountryCode

interface ElectricityTariffRepository {
    fun setPriceSettings(priceSettings: ElectricityTariffSettings.PriceSettings)
    val isCustomPriceEnabled: Boolean
    val feedInPrice: Double
    suspend fun getTariffList(systemId: String): Result<List<ElectricityProvider>, ApiErrorBase>
    suspend fun getAllTariffs(systemId: String): Result<List<ElectricityProvider>, ApiErrorBase>
    suspend fun getTariffSettings(systemId: String): Result<PricesWindow, ApiErrorBase>
    suspend fun getPriceSettings(systemId: String): Result<ElectricityTariffSettings, ApiErrorBase>
    suspend fun getActivePriceSettings(systemId: String): Result<ElectricityTariffSettings, ApiErrorBase>
    /**
     * Returns PriceSettings directly, not wrapped in a Result, so callers get no error value from
     * it.
     */
    suspend fun getPriceSettingsFor(systemId: String): ElectricityTariffSettings.PriceSettings
    /**
     * When no provider is passed, the default provider's name is used.
     */
    suspend fun setFixedPrice(systemId: String, fixedPrice: Double, provider: String = ElectricityProviderOption.DEFAULT_ELECTRICITY_PROVIDER.providerName): Result<Unit, ApiErrorBase>
    suspend fun setAdditionalPrice(systemId: String, additionalPrice: Double?, provider: String, priceCalculationMethod: String): Result<Unit, ApiErrorBase>
    suspend fun setFeedInTariff(systemId: String, feedInTariff: Double): Result<Unit, ApiErrorBase>
    fun reset()
    fun clear()
    fun getElectricityPriceForCountry(countryCode: CountryCode): Float
    fun getFeedInTariffForCountry(countryCode: CountryCode): Float
}
