/*
 * Reports whether dynamic charging applies to the selected system. Both a supported country and
 * freshly fetched price settings of type DYNAMIC are required.
 */
package app.tariff.usecase

import app.electricity.tariff.PriceType
import app.repository.SystemRepository
import app.result.Result
import app.tariff.ElectricityTariffRepository

class IsDynamicChargeAvailableUseCase(
    private val systemRepository: SystemRepository,
    private val tariffsRepository: ElectricityTariffRepository,
) {

    suspend operator fun invoke(): Boolean {
        val currentSystem = systemRepository.getSelectedSystem()
        val isDynamicChargeAvailable =
            (tariffsRepository.getPriceSettings(currentSystem.systemId) as? Result.Success)?.let {
                currentSystem.isSupportedCountry() && it.data.priceSettings?.type == PriceType.DYNAMIC
            } ?: false

        return isDynamicChargeAvailable
    }
}
