/*
 * Lists the three outcomes of loading a tariff forecast: a prices window, no registration, or an
 * API error.
 */
package tariffs.forecast

import app.prices.PricesWindow
import app.result.ApiErrorBase

sealed class TariffsForecastResult {
    data class Success(val forecast: PricesWindow) : TariffsForecastResult()
    data object NotRegistered : TariffsForecastResult()
    data class Error(val commonError: ApiErrorBase) : TariffsForecastResult()
}
