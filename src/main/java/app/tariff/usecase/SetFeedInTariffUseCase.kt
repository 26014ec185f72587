/*
 * Writes a feed-in tariff for the selected system and then reloads the price settings. Listeners
 * are notified only after both calls succeed, and any failure returns Failed.
 */
package app.tariff.usecase

import app.result.Result as ApiResult
import app.repository.SystemRepository
import app.tariff.ElectricityTariffRepository
import app.tariff.ElectricityTariffUpdateNotifier

class SetFeedInTariffUseCase(
    private val systemRepository: SystemRepository,
    private val tariffsRepository: ElectricityTariffRepository,
    private val electricityTariffUpdateNotifier: ElectricityTariffUpdateNotifier,
) {
    suspend operator fun invoke(feedInTariff: Double): Result {
        val systemId = systemRepository.getSelectedSystem().systemId
        val feedInTariffResult = tariffsRepository.setFeedInTariff(
            systemId = systemId,
            feedInTariff = feedInTariff,
        )

        if (feedInTariffResult !is ApiResult.Success) {
            return Result.Failed
        }

        val result = tariffsRepository.getPriceSettings(systemId)

        return when (result) {
            is ApiResult.Success -> {
                electricityTariffUpdateNotifier.sendEvent(true)

                // This value comes from the reload, not from the input. It stays nullable because
                // the reloaded data may carry no feed-in tariff.
                Result.Success(feedInTariff = result.data.feedInTariff)
            }
            else -> Result.Failed
        }
    }

    sealed class Result {
        data class Success(val feedInTariff: Double?) : Result()

        data object Failed : Result()
    }
}
