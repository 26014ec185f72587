/*
 * Saves a dynamic-tariff choice for the selected system, then reloads its price settings. Both the
 * write and the reload must succeed before listeners are notified and the reloaded settings are
 * returned. Any failure on the way returns Failed.
 */
package app.tariff.usecase

import app.result.Result as ApiResult
import app.electricity.tariff.ElectricityTariffSettings.PriceSettings
import app.electricity.tariff.PriceCalculationMethod
import app.repository.SystemRepository
import app.tariff.ElectricityTariffRepository
import app.tariff.ElectricityTariffUpdateNotifier

class SetElectricityDynamicTariffUseCase(
    private val systemRepository: SystemRepository,
    private val tariffsRepository: ElectricityTariffRepository,
    private val electricityTariffUpdateNotifier: ElectricityTariffUpdateNotifier,
) {
    suspend operator fun invoke(
        additionalPrice: Double?,
        provider: String,
        priceCalculationMethod: PriceCalculationMethod,
    ): Result {
        val systemId = systemRepository.getSelectedSystem().systemId

        // The additional price is only sent for a self-calculated price
        val additionalPriceResult = tariffsRepository.setAdditionalPrice(
            systemId,
            if (priceCalculationMethod == PriceCalculationMethod.SELF_CALCULATED) additionalPrice else null,
            provider,
            priceCalculationMethod.toString(),
        )

        // Any outcome other than Success ends here, so no reload is attempted and no event is
        // sent.
        if (additionalPriceResult !is ApiResult.Success) {
            return Result.Failed
        }

        val result = tariffsRepository.getPriceSettings(systemId)

        return when (result) {
            is ApiResult.Success -> {
                // This runs only after both calls succeeded. If the reload fails, the result is
                // Failed and no event is sent.
                electricityTariffUpdateNotifier.sendEvent(true)

                // If the reloaded data has no price settings, a default-constructed PriceSettings
                // is returned instead of null.
                Result.Success(
                    electricityPriceSettings = result.data.priceSettings ?: PriceSettings()
                )
            }
            else -> Result.Failed
        }
    }

    sealed class Result {
        data class Success(val electricityPriceSettings: PriceSettings) : Result()

        data object Failed : Result()
    }
}
