package com.bradefen.ui.tracking

import android.app.Application
import androidx.lifecycle.ViewModelStore
import app.base.DefaultEventProvider
import app.userinformation.UserInfoState
import com.bradefen.R
import com.bradefen.ui.settings.SettingsSession
import com.google.firebase.analytics.FirebaseAnalytics
import de.ka.jamit.arch.base.BaseViewModel
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class TrackingTest {

    private val session = SettingsSession()
    private val analytics = session.analytics

    @After
    fun stop() = session.stop()

    /** Opens the tracking settings, lets [change] switch its toggles and closes them again. */
    private fun trackingSettings(change: (CookieWallItem) -> Unit): CookieWallItem {
        val viewModel = TrackingSettingsViewModel(session.appConfig, DefaultEventProvider(), session.resources, session.tracker)
        change(viewModel.settingsItem)
        ViewModelStore().apply { put("tracking", viewModel) }.clear()
        return viewModel.settingsItem
    }

    @Test
    fun `the cookie wall shows on first start and its accept starts the tracking the user chose`() {
        analytics.setAnalyticsCollectionEnabled(false)
        val userInformation = session.userInformation()
        val states = mutableListOf<UserInfoState>()
        userInformation.stateChannel.subscribe { states += it }
        session.awaitUntilDone { userInformation.processState() }
        assertEquals(UserInfoState.SHOW_COOKIEWALL, states.last())

        val wall = TrackingCookieWallViewModel(session.appConfig, DefaultEventProvider(), session.resources, session.tracker, userInformation)
        val events = session.events(wall)
        wall.dialogItem.toggleFunctional()
        wall.runCurrentAction()
        assertTrue(wall.loading.get())
        assertEquals(R.string.cookies_accept, wall.buttonTextId.get())
        wall.runCurrentAction()
        session.awaitUntil("the accepted cookie wall") { BaseViewModel.EmptyEvent in events }

        assertTrue(analytics.isAnalyticsCollectionEnabled)
        assertFalse(session.tracker.isAnalyticsEnabled())
        assertTrue(states.indexOf(UserInfoState.SHOW_COOKIEWALL) < states.lastIndex)
    }

    @Test
    fun `the functional switch of the tracking settings turns the analytics collection on and off`() {
        val opened = trackingSettings { it.toggleFunctional() }
        assertTrue(opened.functionalToggle.get())
        assertTrue(analytics.isAnalyticsCollectionEnabled)
        session.tracker.trackScreen("Settings")
        assertEquals("Settings", analytics.loggedEvents.last().params?.getString(FirebaseAnalytics.Param.SCREEN_NAME))

        val before = analytics.loggedEvents.size
        trackingSettings { item ->
            assertTrue(item.functionalToggle.get())
            item.toggleFunctional()
        }
        assertFalse(analytics.isAnalyticsCollectionEnabled)
        session.tracker.trackScreen("Settings")
        assertEquals(before, analytics.loggedEvents.size)
    }
}
