/*
 * Returns the selected system's time zone, or the device's default zone when the repository call
 * throws, logging the exception at error level.
 */
package app.init

import app.repository.SystemRepository
import app.system.SystemInfo
import java.time.ZoneId
import kotlinx.coroutines.ensureActive
import timber.log.Timber
import kotlin.coroutines.coroutineContext

class GetTimezoneUseCase(
    private val systemRepository: SystemRepository
) {

    suspend operator fun invoke(): ZoneId {
        return try {
            val currentSystem: SystemInfo = systemRepository.getSelectedSystem()
            currentSystem.timeZone
        } catch (exception: Exception) {
            Timber.e(exception, "Exception at systemRepository.getCurrentSelectedSystemAsync(), return system zone id")
            // Cancellation is rethrown here instead of quietly yielding the default zone.
            coroutineContext.ensureActive()
            ZoneId.systemDefault()
        }
    }

}
