package com.bradefen.ui.debug.environment

import android.app.Application
import app.base.DefaultEventProvider
import com.bradefen.ui.settings.SettingsSession
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class EnvironmentSwitchTest {

    private val session = SettingsSession()

    @After
    fun stop() = session.stop()

    @Test
    fun `the stand-in's environment is offered and chosen, and another choice is kept`() {
        val viewModel = EnvironmentSwitchViewModel(DefaultEventProvider(), session.appConfig, session.environment)
        val events = session.events(viewModel)
        val items = viewModel.environmentItems.get()!!
        val standIn = items.single { it.checked }
        assertEquals("${session.standIn.url()} / LOCALHOST", standIn.text)
        assertEquals(session.appConfig.environments.size, items.size)

        val production = items.single { it.text == "Production / PROD" }
        production.clickListener!!.onClick(null)
        session.awaitUntil("the change event") { events.isNotEmpty() }

        assertEquals("Production / PROD", session.environment.currentEnvironment.displayName)
        assertTrue(events.single() is EnvironmentSwitchViewModel.EnvironmentChangedEvent)
        assertEquals(production.text, EnvironmentSwitchViewModel(DefaultEventProvider(), session.appConfig, session.environment)
            .environmentItems.get()!!.single { it.checked }.text)
    }
}
