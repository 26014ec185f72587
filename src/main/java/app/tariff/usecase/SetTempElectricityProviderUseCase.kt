package app.tariff.usecase

import app.repository.SystemRepository
import app.tariff.ElectricityTariffRepository

class SetTempElectricityProviderUseCase(
    private val systemRepository: SystemRepository,
    private val tariffRepository: ElectricityTariffRepository
) {
    /**
     * Reads the current settings, replaces only the provider, and writes them back, so all other
     * fields keep their values. No result is checked or returned, and no update event is sent.
     */
    suspend operator fun invoke(provider: String) {
        val systemId = systemRepository.getSelectedSystem().systemId
        val settings = tariffRepository.getPriceSettingsFor(systemId).copy(
            provider = provider
        )
        tariffRepository.setPriceSettings(settings)
    }
}
