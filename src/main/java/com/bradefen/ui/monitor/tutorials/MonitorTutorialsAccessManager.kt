package com.bradefen.ui.monitor.tutorials

import app.binding.adapters.ScreenMetrics
import android.app.Activity
import android.graphics.Point
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import com.github.mikephil.charting.charts.CombinedChart
import com.bradefen.ui.tutorials.TutorialStep
import control.Switch
import javax.inject.Inject
import preferences.TutorialsPreferences
import tutorial.PreferencesDemoBase
import tutorial.TutorialStepConfig.MONITOR_TUTORIAL_STEP_1
import tutorial.TutorialStepConfig.MONITOR_TUTORIAL_STEP_2
import tutorial.TutorialStepConfig.MONITOR_TUTORIAL_STEP_3
import tutorial.TutorialStepConfig.MONITOR_TUTORIAL_STEP_4
import tutorial.TutorialStepConfig.MONITOR_TUTORIAL_STEP_5
import tutorial.TutorialStepConfig.MONITOR_TUTORIAL_STEP_6

/**
 * This class is responsible for managing the Tutorial State of the monitor screens.
 *
 * As this manages the preferences required to know about already completed tutorials,
 * the functionality regarding the [MonitorTutorialsStepper] also takes place in this class.
 * @param demoModeRepository to determine whether we are currently in the Demo mode
 * @param tutorialsPreferences required, in order to know whether the tutorials were already completed or not
 */
class MonitorTutorialsAccessManager @Inject constructor(
	private val tutorialsPreferences: TutorialsPreferences,
	private val demoModeRepository: Switch
) : PreferencesDemoBase(tutorialsPreferences) {

	/**
	 * Determines whether the positions of the [tutorialSteps] have been calculated or not
	 */
	private var positionsCalculated: Boolean = false

	/**
	 * Whether the tutorial is currently active or not. Prohibits multiple tutorial-dialogs to be shown in parallel
	 */
	private var isTutorialActive: Boolean = false

	/**
	 * The whole list of the [TutorialStep]s, in the order they are shown.
	 */
	val tutorialSteps: List<TutorialStep> = listOf(
		TutorialStep(MONITOR_TUTORIAL_STEP_1),
		TutorialStep(MONITOR_TUTORIAL_STEP_2),
		TutorialStep(MONITOR_TUTORIAL_STEP_3),
		TutorialStep(MONITOR_TUTORIAL_STEP_4),
		TutorialStep(MONITOR_TUTORIAL_STEP_5),
		TutorialStep(MONITOR_TUTORIAL_STEP_6)
	)

	/**
	 * Checks whether the tutorials have already been completed according to the [tutorialsPreferences].
	 * @return the value, which can be inverted using "!", in order to resolve the question:
	 * "Are the tutorials NOT completed anymore?"
	 */
	private fun isCompletedInPreferences(): Boolean {
		return tutorialsPreferences.isCompleted
	}

	/**
	 * Manually triggers setting the current tutorial completion state to false and ensures, the tutorials
	 * are not currently running
	 */
	private fun resetTutorials() {
		// setCompleted(false) sets isTutorialActive to true, so it is put back to false
		// afterwards. Swapping these lines would leave a manual request blocked by the active
		// check.
		setCompleted(false)
		isTutorialActive = false
	}

	/**
	 * Determine whether tutorials should be displayed and this not the case already
	 * @param isAutomaticallyDisplayed false if called manually, e.g. via info menu, otherwise true
	 * @return checks tutorial completion state and Demo mode state
	 */
	fun shouldDisplayTutorials(isAutomaticallyDisplayed: Boolean): Boolean {
		return when {
			// An active tutorial blocks both automatic and manual display.
			isTutorialActive -> false
			// While isStopped, automatic display is always refused; only a manual request reaches
			// the isTutorialSuppressed check.
			isAutomaticallyDisplayed && demoModeRepository.isStopped() -> false
			else -> {
				// A manual request clears completion before evaluating, even if false is returned.
				// When isStopped is false, it then always returns true.
				if (!isAutomaticallyDisplayed) resetTutorials()
				//either not completed while not stopped, or not suppressed while stopped
				//and all tutorial positions have been calculated
				!isCompletedInPreferences() && !demoModeRepository.isStopped()
						|| !demoModeRepository.isRunning() && demoModeRepository.isStopped() && positionsCalculated
			}
		}
	}

	/**
	 * Manually override the chosen completion state of tutorials
	 * @param isCompleted determines that according value in the Shared Preferences
	 */
	fun setCompleted(isCompleted: Boolean) {
		// After this call the stored completion and the active flag are always opposite; marking
		// incomplete marks a run active.
		tutorialsPreferences.isCompleted = isCompleted
		isTutorialActive = !isCompleted
	}

	/**
	 * This function calculates the respective positions of the tutorial dialogs / masking positions of the
	 * highlighted areas on the screen.
	 *
	 * It gets called by the MonitorSwipeableChartFragment, it warrants the position of tutorial dialogs and masks
	 * to match their respective associated areas on the screen.
	 * @param monitorLayout refers to the whole layout of the screen
	 * @param monitorCombinedChart refers to the chart of the screen
	 * @param monitorLegends refers to the legends on the screen
	 */
	fun positionTutorialSteps(
		monitorLayout: ConstraintLayout, monitorCombinedChart: CombinedChart, monitorLegends: RecyclerView
	) {
		// Screen coordinates, so step positions are absolute, not relative to the layout.
		val rootLocation: Point = ScreenMetrics.getLocationOnScreen(monitorLayout)
		val chartLocation: Point = ScreenMetrics.getLocationOnScreen(monitorCombinedChart)
		val legendsLocation: Point = ScreenMetrics.getLocationOnScreen(monitorLegends)
		tutorialSteps.forEach {
			it.x = when(it.config) {
				// One seventh of the width in from the left edge. For example, a 1080-wide layout
				// at x 0 gives 154, using integer division.
				MONITOR_TUTORIAL_STEP_1, MONITOR_TUTORIAL_STEP_5 -> rootLocation.x + (monitorLayout.width / 7)
				MONITOR_TUTORIAL_STEP_2, MONITOR_TUTORIAL_STEP_3,
				MONITOR_TUTORIAL_STEP_4, MONITOR_TUTORIAL_STEP_6 -> chartLocation.x + (monitorCombinedChart.width / 7)
				else -> 0
			}
			it.y = when(it.config) {
				// Step 6 uses a fixed y of 50, tied to no view.
				MONITOR_TUTORIAL_STEP_1, MONITOR_TUTORIAL_STEP_5 -> rootLocation.y + 30
				// Step 2 sits directly below the legends: their top plus their height.
				MONITOR_TUTORIAL_STEP_2 -> legendsLocation.y + monitorLegends.height
				MONITOR_TUTORIAL_STEP_3, MONITOR_TUTORIAL_STEP_4 -> chartLocation.y
				MONITOR_TUTORIAL_STEP_6 -> 50
				else -> 0
			}
		}
		// Set only after every step has a position.
		positionsCalculated = true
	}

	/**
	 * Starts the tutorials by showing the first of the [tutorialSteps].
	 *
	 * In case, the tutorial has already been started or the completion state is already given, it is
	 * denied, doing so, re-using [isCompletedInPreferences]
	 * @param activity required, as the given activity contains the Context
	 */
	fun startTutorials(activity: Activity) {
		// A stored completion or a running tutorial blocks a new start; resetTutorials clears
		// both.
		if (!isCompletedInPreferences() && !isTutorialActive) {
			// Set before the first dialog is shown, so a second call meanwhile is refused.
			isTutorialActive = true
			// A new stepper for each run, so the step index always starts at 0.
			val tutorialStepper = MonitorTutorialsStepper(activity, this, tutorialSteps)

			tutorialStepper.showCurrentStep()
		}
	}
}
