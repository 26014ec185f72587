package com.bradefen.ui.timezoneIndicator

import android.app.Application
import app.base.DefaultEventProvider
import app.init.GetTimezoneUseCase
import app.timezone.SetNextDateForTimezoneIndicatorUseCase
import app.timezone.TimezoneIndicatorBannerResult
import app.timezone.TimezoneIndicatorBannerUseCase
import com.bradefen.ui.settings.SettingsSession
import java.time.Duration
import java.util.TimeZone
import kotlinx.coroutines.rx3.await
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class TimezoneIndicatorTest {

    private val deviceZone = TimeZone.getDefault()
    private val session = SettingsSession()

    @After
    fun stop() {
        TimeZone.setDefault(deviceZone)
        session.stop()
    }

    @Test
    fun `the banner shows while the system lies in another time zone until the user puts it off`() {
        TimeZone.setDefault(TimeZone.getTimeZone("America/New_York"))
        session.awaitUntilDone { session.systems.getCachedSystems(Duration.ZERO) }
        val banner = TimezoneIndicatorBannerUseCase(session.settings, GetTimezoneUseCase(session.systems))
        assertEquals(TimezoneIndicatorBannerResult.ShowBanner, session.awaitUntilDone { banner.execute().await() })

        TimezoneIndicatorViewModel(DefaultEventProvider(), SetNextDateForTimezoneIndicatorUseCase(session.settings)).setNextDate(true)

        assertEquals(TimezoneIndicatorBannerResult.HideBanner, session.awaitUntilDone { banner.execute().await() })
    }

    @Test
    fun `no banner shows when the system lies in the device's time zone`() {
        TimeZone.setDefault(TimeZone.getTimeZone("Europe/Berlin"))
        session.awaitUntilDone { session.systems.getCachedSystems(Duration.ZERO) }
        val banner = TimezoneIndicatorBannerUseCase(session.settings, GetTimezoneUseCase(session.systems))
        assertEquals(TimezoneIndicatorBannerResult.HideBanner, session.awaitUntilDone { banner.execute().await() })
    }
}
