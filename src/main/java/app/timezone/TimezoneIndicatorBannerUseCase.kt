package app.timezone

import app.init.GetTimezoneUseCase
import app.preferences.AppPreferences
import io.reactivex.rxjava3.core.Single
import java.time.Instant
import java.time.ZoneId
import kotlinx.coroutines.rx3.rxSingle

/**
 * The banner shows while the selected system's time zone has another offset than the device's,
 * unless the user put it off past now (the date is kept as the settings' first launch time).
 */
class TimezoneIndicatorBannerUseCase(
    private val settingsRepository: AppPreferences,
    private val getTimezoneUseCase: GetTimezoneUseCase
) {
    fun execute(): Single<TimezoneIndicatorBannerResult> = rxSingle {
        val now = Instant.now()
        val systemOffset = getTimezoneUseCase().rules.getOffset(now)
        val deviceOffset = ZoneId.systemDefault().rules.getOffset(now)
        if (systemOffset != deviceOffset && now.epochSecond >= settingsRepository.getFirstLaunchTime()) {
            TimezoneIndicatorBannerResult.ShowBanner
        } else {
            TimezoneIndicatorBannerResult.HideBanner
        }
    }
}
