package app.timezone

import app.preferences.AppPreferences
import java.time.LocalDate
import java.time.ZoneId

/**
 * Puts the timezone banner off: until the start of tomorrow, or for good.
 */
class SetNextDateForTimezoneIndicatorUseCase(private val settingsRepository: AppPreferences) {
    fun execute(untilTomorrow: Boolean) {
        val nextDate = if (untilTomorrow) {
            LocalDate.now().plusDays(1).atStartOfDay(ZoneId.systemDefault()).toEpochSecond()
        } else {
            Long.MAX_VALUE
        }
        settingsRepository.setFirstLaunchTime(nextDate)
    }
}
