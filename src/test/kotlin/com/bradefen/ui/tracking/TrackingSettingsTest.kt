package com.bradefen.ui.tracking

import analytics.FirebaseTracker
import android.app.Application
import androidx.lifecycle.ViewModelStore
import app.base.DefaultEventProvider
import app.config.AppConfigFactory
import app.di2.PreferencesModule
import preferences.FirebasePreferences
import com.google.firebase.analytics.FirebaseAnalytics
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.google.firebase.perf.FirebasePerformance
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import resources.ResourceProvider

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class TrackingSettingsTest {

    private val context = RuntimeEnvironment.getApplication()
    private val analytics = FirebaseAnalytics.getInstance(context)
    private val tracker = FirebaseTracker(
        analytics,
        FirebasePreferences(PreferencesModule().getFirebaseSettingsPreferences(context)),
        FirebaseCrashlytics.getInstance(),
        FirebasePerformance.getInstance(),
    )

    /** Opens the tracking settings, lets [change] switch its toggles and closes them again. */
    private fun trackingSettings(change: (CookieWallItem) -> Unit): CookieWallItem {
        val viewModel = TrackingSettingsViewModel(AppConfigFactory().createAppConfig(context), DefaultEventProvider(),
            ResourceProvider(context), tracker)
        change(viewModel.settingsItem)
        ViewModelStore().apply { put("tracking", viewModel) }.clear()
        return viewModel.settingsItem
    }

    @Test
    fun `the functional switch turns the analytics collection on and off`() {
        val opened = trackingSettings { it.toggleFunctional() }
        assertTrue(opened.functionalToggle.get())
        assertTrue(analytics.isAnalyticsCollectionEnabled)
        tracker.trackScreen("Settings")
        assertEquals("Settings", analytics.loggedEvents.last().params?.getString(FirebaseAnalytics.Param.SCREEN_NAME))

        val before = analytics.loggedEvents.size
        trackingSettings { item ->
            assertTrue(item.functionalToggle.get())
            item.toggleFunctional()
        }
        assertFalse(analytics.isAnalyticsCollectionEnabled)
        tracker.trackScreen("Settings")
        assertEquals(before, analytics.loggedEvents.size)
    }
}
