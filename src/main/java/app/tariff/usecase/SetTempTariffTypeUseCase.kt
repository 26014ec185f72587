/*
 * Changes only the tariff type in the selected system's price settings. It loads the settings,
 * copies them with the new type, and writes them back. Loading must come first so the other fields
 * are preserved. No update event is sent.
 */
package app.tariff.usecase

import app.electricity.tariff.ElectricityTariffSettings.PriceSettings
import app.electricity.tariff.PriceType
import app.repository.SystemRepository
import app.tariff.ElectricityTariffRepository

class SetTempTariffTypeUseCase(
    private val systemRepository: SystemRepository,
    private val tariffsRepository: ElectricityTariffRepository,
) {

    private fun toTariffType(isFixedTariff: Boolean): PriceType {
        // For example, true gives FIXED and false gives DYNAMIC. No other type can be set through
        // this path.
        return if (isFixedTariff) PriceType.FIXED else PriceType.DYNAMIC
    }

    private suspend fun loadSettings(systemId: String): PriceSettings {
        return tariffsRepository.getPriceSettingsFor(systemId)
    }

    private fun saveSettings(tariffSettings: PriceSettings, isFixedTariff: Boolean) {
        val settings = tariffSettings.copy(
            type = toTariffType(isFixedTariff)
        )
        tariffsRepository.setPriceSettings(settings)
    }

    suspend operator fun invoke(isFixedTariff: Boolean) {
        val systemId = systemRepository.getSelectedSystem().systemId
        val tariffSettings = loadSettings(systemId)

        // Saving is not a suspend call, so the new type is written right after the load completes.
        saveSettings(tariffSettings, isFixedTariff)
    }
}
