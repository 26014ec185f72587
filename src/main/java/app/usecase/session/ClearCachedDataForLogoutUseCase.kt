/*
 * Wipes session data on logout by clearing user, tokens, measurements, tariffs, abilities and the
 * access session, then resets the system selection, reads the provider and starts the demo-mode
 * switch. The calls run in sequence inside one suspend function, so a thrown exception stops the
 * remaining steps.
 */
package app.usecase.session

import callback.Provider
import control.Switch
import app.key.AccessRepository
import app.repository.AbilitiesRepository
import auth.KeycloakTokenRepository
import app.repository.SystemRepository
import repository.UserRepository
import app.result2.MeasurementRepository
import app.tariff.ElectricityTariffRepository

class ClearCachedDataForLogoutUseCase(
    private val measurementsRepository: MeasurementRepository,
    private val keycloakTokenRepository: KeycloakTokenRepository,
    private val voiceAssistantRepository: AccessRepository,
    private val abilitiesRepository: AbilitiesRepository,
    private val tariffsRepository: ElectricityTariffRepository,
    private val systemRepository: SystemRepository,
    private val demoModeRepository: Switch,
    private val userRepo: UserRepository,
    private val localStorage: Provider,
) {
    suspend operator fun invoke() {
        userRepo.clear()
        keycloakTokenRepository.clearTokens()
        measurementsRepository.clear()
        tariffsRepository.clear()
        abilitiesRepository.clear()
        voiceAssistantRepository.clearSession()
        systemRepository.resetSelection(false)
        localStorage.get()
        // Demo mode is started last, after every repository has been cleared.
        demoModeRepository.start()
    }
}
