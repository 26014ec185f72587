/*
 * Sets a fixed price for the selected system, optionally with a provider, and then reloads the
 * price settings. The notifier fires only when both the write and the reload succeed, and any
 * failure returns Failed.
 */
package app.tariff.usecase

import app.result.Result as ApiResult
import app.electricity.tariff.ElectricityTariffSettings.PriceSettings
import app.repository.SystemRepository
import app.tariff.ElectricityTariffRepository
import app.tariff.ElectricityTariffUpdateNotifier

class SetElectricityFixedPriceUseCase(
    private val systemRepository: SystemRepository,
    private val tariffsRepository: ElectricityTariffRepository,
    private val electricityTariffUpdateNotifier: ElectricityTariffUpdateNotifier,
) {
    suspend operator fun invoke(fixedPrice: Double, provider: String? = null): Result {
        val systemId = systemRepository.getSelectedSystem().systemId

        // A null provider selects the two-argument repository call, and any other value is passed
        // through as given.
        val fixedPriceResult = if (provider == null) {
            tariffsRepository.setFixedPrice(systemId, fixedPrice)

        } else {
            tariffsRepository.setFixedPrice(systemId, fixedPrice, provider)
        }

        // Any non-Success outcome skips the reload and the event.
        if (fixedPriceResult !is ApiResult.Success) {
            return Result.Failed
        }

        val result = tariffsRepository.getPriceSettings(systemId)

        return when (result) {
            is ApiResult.Success -> {
                electricityTariffUpdateNotifier.sendEvent(true)

                // The settings returned are the ones reloaded from the repository, not the values
                // sent. A missing value becomes a default PriceSettings.
                Result.Success(
                    priceSettings = result.data.priceSettings ?: PriceSettings(),
                )
            }
            else -> Result.Failed
        }
    }

    sealed class Result {
        data class Success(val priceSettings: PriceSettings) : Result()

        data object Failed : Result()
    }
}
