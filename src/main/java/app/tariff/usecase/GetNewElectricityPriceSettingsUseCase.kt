/*
 * Returns the repository's price settings for the selected system as a plain PriceSettings,
 * without any Result wrapping.
 */
package app.tariff.usecase

import app.electricity.tariff.ElectricityTariffSettings
import app.repository.SystemRepository
import app.tariff.ElectricityTariffRepository

class GetNewElectricityPriceSettingsUseCase(
    private val systemRepository: SystemRepository,
    private val tariffsRepository: ElectricityTariffRepository
) {
    suspend operator fun invoke(): ElectricityTariffSettings.PriceSettings {
        return tariffsRepository.getPriceSettingsFor(systemRepository.getSelectedSystem().systemId)
    }
}
