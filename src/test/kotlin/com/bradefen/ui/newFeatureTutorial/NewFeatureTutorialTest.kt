package com.bradefen.ui.newFeatureTutorial

import android.app.Application
import android.os.Bundle
import app.base.DefaultEventProvider
import com.bradefen.R
import com.bradefen.ui.newFeatureTutorial.tutorialStart.NewFeatureTutorialStartViewModel
import com.bradefen.ui.newFeatureTutorial.tutorialSteps.NewFeatureTutorialStepsViewModel
import com.bradefen.ui.settings.SettingsSession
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
class NewFeatureTutorialTest {

    private val session = SettingsSession()

    @After
    fun stop() = session.stop()

    @Test
    fun `the tutorial greets the user, pages to its end and is marked seen when completed`() {
        val userInformation = session.userInformation()
        val start = NewFeatureTutorialStartViewModel(DefaultEventProvider(), session.resources, session.settings, userInformation)
        val startEvents = session.events(start)
        start.setFirstNameFromBundle(Bundle().apply { putString(NewFeatureTutorialStartViewModel.ARGUMENT_USER_FIRST_NAME, "Alex") })
        assertEquals(session.context.getString(R.string.tutorial_intro_welcome_text, "Alex"), start.userFirstName.get())
        start.onContinueClicked()
        session.awaitUntil("the continue event") { startEvents.isNotEmpty() }
        assertEquals(NewFeatureTutorialStartViewModel.ContinueEvent, startEvents.single())

        val steps = NewFeatureTutorialStepsViewModel(DefaultEventProvider(), session.resources, session.settings, userInformation)
        val stepEvents = session.events(steps)
        assertTrue(session.settings.shouldShowNewFeature("monitor", true))
        assertFalse(steps.isLastStep.get())
        steps.advanceStep()
        assertTrue(steps.isLastStep.get())
        steps.onMonitorStepCompleted()
        session.awaitUntil("the closed tutorial") { BaseViewModel.EmptyEvent in stepEvents }

        assertFalse(session.settings.shouldShowNewFeature("monitor", true))
    }
}
