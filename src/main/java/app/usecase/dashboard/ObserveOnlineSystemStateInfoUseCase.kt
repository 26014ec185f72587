/*
 * Turns the selected system's online status into a flow of OnlineSystemState, choosing the source
 * by product generation. V4 systems compare offline and online timestamps from the repository.
 * Other generations combine an existence flag with the stored next update time. Both paths convert
 * the offline time into the system's own time zone.
 */
package app.usecase.dashboard

import app.energy.toZonedDateTime
import app.repository.OnlineSystemStateRepository
import app.repository.SystemRepository
import app.system.SystemInfo
import app.dordatra.PrivorioRepository
import java.time.Instant
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map

class ObserveOnlineSystemStateInfoUseCase(
    private val systemRepository: SystemRepository,
    private val onlineSystemStateRepository: OnlineSystemStateRepository,
    private val dashboardRepository: PrivorioRepository,
) {
    /**
     * The system is fetched once, when this is called, so the returned flow keeps following that
     * system even if the selection changes later.
     */
    suspend operator fun invoke(): Flow<OnlineSystemState> {
        val system = systemRepository.getSelectedSystem()

        return if (system.productGeneration.isV4()) {
            observeOnlineSystemStateInfoForV4(system)
        } else {
            observeOnlineSystemStateInfoForV123(system)
        }
    }

    private fun observeOnlineSystemStateInfoForV123(system: SystemInfo): Flow<OnlineSystemState> {
        return onlineSystemStateRepository.observeSystemStateExists(system.systemId)
            .map {
                // Read anew on each emission, so a changed next update time shows up on the next
                // flag value. Offline needs both a true flag and a non-null time.
                val nextUpdateTime = dashboardRepository.nextUpdateTime
                if (it && nextUpdateTime != null) {
                    OnlineSystemState.Offline(offlineSince = nextUpdateTime.toZonedDateTime(system.timeZone))
                } else {
                    OnlineSystemState.Online
                }
            }
    }


    private fun observeOnlineSystemStateInfoForV4(system: SystemInfo): Flow<OnlineSystemState> {
        return onlineSystemStateRepository.observeOnlineSystemStateForV4(system.systemId)
            .map {
                val onlineSince = it.onlineSince
                val offlineSince = it.offlineSince

                // A null offlineSince always means Online; equal timestamps also give Online.
                if (offlineSince != null && offlineSince.isOfflineAfterOnline(onlineSince)) {
                    OnlineSystemState.Offline(offlineSince = offlineSince.atZone(system.timeZone))
                } else {
                    OnlineSystemState.Online
                }
            }
    }

    private fun Instant.isOfflineAfterOnline(onlineSince: Instant?): Boolean {
        // Strictly later wins. For example, online 10:00 and offline 10:05 gives true, both at
        // 10:00 gives false, and no online time at all gives true.
        return (onlineSince != null && this > onlineSince) || onlineSince == null
    }
}
