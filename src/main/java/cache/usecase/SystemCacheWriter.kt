/*
 * Saves a list of systems to the system repository, such as the list ClearCacheUseCase returns.
 */
package cache.usecase

import app.repository.SystemRepository
import app.system.SystemInfo

class SystemCacheWriter(private val systemRepository: SystemRepository) {
    suspend fun saveSystems(cachedSystems: List<SystemInfo>) {
        systemRepository.saveSystems(cachedSystems)
    }
}
