/*
 * Passes on the repository's SystemInfo flow unchanged, without filtering or mapping it.
 */
package app.init

import app.repository.SystemRepository
import app.system.SystemInfo
import kotlinx.coroutines.flow.Flow

class ObserveSystemsUseCase(
    private val systemRepository: SystemRepository
) {
    fun observeSystems(): Flow<SystemInfo> {
        return systemRepository.getSystemsFlow()
    }
}
