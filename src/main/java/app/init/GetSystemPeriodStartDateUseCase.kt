/*
 * Returns the repository's last sync time in the selected system's time zone, and retries with the
 * device's default zone if that first attempt throws.
 */
package app.init

import app.repository.SystemRepository
import app.system.SystemInfo
import java.time.Instant
import java.time.ZoneId
import kotlinx.coroutines.ensureActive
import timber.log.Timber
import kotlin.coroutines.coroutineContext

class GetSystemPeriodStartDateUseCase(
    private val systemRepository: SystemRepository,
) {

    suspend operator fun invoke(): Instant {
        return try {
            val currentSystem: SystemInfo = systemRepository.getSelectedSystem()
            // A null sync time throws here too, so it also takes the default-zone path.
            systemRepository.getLastSyncTime(currentSystem.timeZone)!!
        } catch (exception: Exception) {
            Timber.d(exception)
            coroutineContext.ensureActive()
            systemRepository.getLastSyncTime(ZoneId.systemDefault())!!
        }
    }

}
