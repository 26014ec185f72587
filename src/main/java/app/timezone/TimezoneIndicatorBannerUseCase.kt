package app.timezone

import app.init.GetTimezoneUseCase
import app.prefs.AppPreferences
import io.reactivex.rxjava3.core.Single
import java.time.Clock
import java.time.ZoneId
import kotlinx.coroutines.rx3.rxSingle

/**
 * The banner shows while the selected system's time zone has another offset than the device's, unless
 * the user put it off until a date that has not come yet.
 */
class TimezoneIndicatorBannerUseCase(
    private val getTimezoneUseCase: GetTimezoneUseCase,
    private val settingsPreferences: AppPreferences,
    private val clock: Clock,
) {
    fun execute(): Single<TimezoneIndicatorBannerResult> = rxSingle {
        val now = clock.instant()
        val systemOffset = getTimezoneUseCase().rules.getOffset(now)
        val deviceOffset = ZoneId.systemDefault().rules.getOffset(now)
        if (systemOffset != deviceOffset && now.toEpochMilli() >= settingsPreferences.getTimezoneIndicatorNextDate()) {
            TimezoneIndicatorBannerResult.ShowBanner
        } else {
            TimezoneIndicatorBannerResult.HideBanner
        }
    }
}
