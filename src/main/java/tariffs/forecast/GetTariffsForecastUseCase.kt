/*
 * Loads tariff settings for the selected system and turns the repository result into a
 * TariffsForecastResult: data becomes a forecast, no content means not registered.
 */
package tariffs.forecast

import app.repository.SystemRepository
import app.result.Result
import app.tariff.ElectricityTariffRepository

class GetTariffsForecastUseCase(
    private val tariff: ElectricityTariffRepository,
    private val systemRepository: SystemRepository
) {

    suspend operator fun invoke(): TariffsForecastResult {
        val system = systemRepository.getSelectedSystem()
        // A failure keeps its ApiErrorBase unchanged inside the Error case.
        return when (val result = tariff.getTariffSettings(system.systemId)) {
            is Result.Success -> TariffsForecastResult.Success(result.data)
            is Result.NoContent -> TariffsForecastResult.NotRegistered
            is Result.Failure -> TariffsForecastResult.Error(result.error)
        }
    }
}
