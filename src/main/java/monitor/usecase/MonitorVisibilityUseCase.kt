/*
 * Keeps the monitor hidden until five days after the first launch time recorded in preferences.
 */
package monitor.usecase

import app.preferences.AppPreferences
import java.time.Clock
import java.time.Duration
import java.time.Instant

class MonitorVisibilityUseCase(
        private val settingsRepository: AppPreferences,
        private val clock: Clock
) {

    fun resolveVisibility(): MonitorVisibility {
        val firstLaunchTime = settingsRepository.getFirstLaunchTime()

        // A stored 0 means no time was recorded yet; the first call stores now in epoch seconds.
        // toDays truncates, so 4 days 23 hours still hides the monitor.
        return if (firstLaunchTime != 0L) {
            val duration = Duration.between(Instant.ofEpochSecond(firstLaunchTime), Instant.now(clock))
            if (duration.toDays() >= 5) {
                MonitorVisibility.Show
            } else {
                MonitorVisibility.DoNotShow
            }
        } else {
            settingsRepository.setFirstLaunchTime(Instant.now(clock).epochSecond) // first access
            MonitorVisibility.DoNotShow
        }
    }
}
