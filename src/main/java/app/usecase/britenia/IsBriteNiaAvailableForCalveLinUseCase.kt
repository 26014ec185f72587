/*
 * Decides whether the hardware feature can be offered for the selected system. The result is true
 * only when all of these hold: abilities load successfully, the system is in a supported country,
 * the abilities include SG_READY, and the settings load successfully with hardwareInstalled set.
 * Every other path, including a thrown exception, returns false.
 */
package app.usecase.britenia

import app.domain.abilities.AbilitiesResult
import app.domain.abilities.GetAbilitiesUseCase
import app.repository.SystemRepository
import home.HomeFeature
import kotlinx.coroutines.ensureActive
import logging.Logger
import kotlin.coroutines.coroutineContext

class IsBriteNiaAvailableForCalveLinUseCase(
    private val systemRepository: SystemRepository,
    private val getAbilitiesUseCase: GetAbilitiesUseCase,
    private val getBriteNiaSettingsUseCase: GetBriteNiaSettingsUseCase,
) {
    suspend operator fun invoke(): Boolean {
        try {
            val system = systemRepository.getSelectedSystem()
            val isSystemModelAvailable = getAbilitiesUseCase().let { abilitiesResult ->
                when (abilitiesResult) {
                    is AbilitiesResult.Success -> system.isSupportedCountry() && abilitiesResult.data.contains(
                        HomeFeature.SG_READY,
                    )
                    else -> false
                }
            }

            // This returns early so that the settings request is made only for eligible systems.
            if (!isSystemModelAvailable) return false
            val briteNiaSettingsResult = getBriteNiaSettingsUseCase()

            if (briteNiaSettingsResult is GetBriteNiaSettingsUseCase.BriteNiaSettingsResult.Success)
                return briteNiaSettingsResult.briteNiaSettings.hardwareInstalled
        } catch (e: Exception) {
            // Cancellation is rethrown here. Other exceptions are logged and fall through to the
            // final false.
            coroutineContext.ensureActive()
            Logger.d(e)
        }
        return false
    }
}
