/*
 * Comfort charging is available only when the selected system's product generation passes isV4.
 */
package app.privorio.usecase

import app.repository.SystemRepository

class IsComfortChargingAvailableUseCase(
    private val systemRepository: SystemRepository,
) {
    suspend fun isAvailable(): Boolean = systemRepository.getSelectedSystem().productGeneration.isV4()
}
