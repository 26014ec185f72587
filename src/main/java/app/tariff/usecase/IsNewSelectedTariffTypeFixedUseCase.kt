/*
 * Checks whether the price settings from getPriceSettingsFor mark the selected system's tariff as
 * fixed.
 */
package app.tariff.usecase

import app.electricity.tariff.PriceType
import app.repository.SystemRepository
import app.tariff.ElectricityTariffRepository

class IsNewSelectedTariffTypeFixedUseCase(
    private val systemRepository: SystemRepository,
    private val tariffsRepository: ElectricityTariffRepository
) {
    suspend operator fun invoke(): Boolean {
        val currentSystemId = systemRepository.getSelectedSystem().systemId
        val currentTariffType =
            tariffsRepository.getPriceSettingsFor(currentSystemId).type
        // A null type counts as fixed, so settings with no chosen type return true; only a
        // non-null type other than FIXED returns false.
        return (currentTariffType == null || currentTariffType == PriceType.FIXED)
    }
}
