package com.bradefen.ui.monitor.tutorials

import android.app.Activity
import com.bradefen.ui.tutorials.TutorialStep
import tutorial.TutorialDialogBuilder
import tutorial.TutorialStepConfig

/**
 * Container for the given list of [TutorialStep]s, builds and displays tutorial dialogs accordingly.
 * @param activity refers to the calling [Activity]
 * @param monitorTutorialsAccessManager the [MonitorTutorialsAccessManager]
 */
class MonitorTutorialsStepper(
	private val activity: Activity,
	private val monitorTutorialsAccessManager: MonitorTutorialsAccessManager,
	private val tutorialSteps: List<TutorialStep>
) {

	/**
	 * current index of displayed [TutorialStep]
	 */
	private var currentIndex: Int = 0

	/**
	 * Marks the tutorials as completed
	 * @param tutorialStepConfig the current [TutorialStepConfig]
	 */
	private fun onDismiss(tutorialStepConfig: TutorialStepConfig) {
		// Setting completed also clears the manager's active flag.
		monitorTutorialsAccessManager.setCompleted(true)
	}

	/**
	 * Advances to the next [TutorialStep] of [tutorialSteps] by adjusting [currentIndex], unless that was
	 * at the very last step
	 * @param tutorialStepConfig the current [TutorialStepConfig]
	 */
	private fun onStepCompleted(tutorialStepConfig: TutorialStepConfig) {
		// The index is advanced before the bounds check. With six steps, completing index 5 makes
		// it 6, which is not < 6, so the run ends.
		if(++currentIndex < tutorialSteps.size)
			showCurrentStep()
		else onDismiss(tutorialStepConfig)
	}

	/**
	 * Builds and shows a tutorial dialog to display the [tutorialSteps] according to [currentIndex]
	 *
	 * It uses [TutorialDialogBuilder] to setup the position, the texts and the callbacks with
	 * the responsible activity
	 */
	fun showCurrentStep() {
		// tutorialSteps must not be empty; the first call reads index 0.
		val currentStep: TutorialStep = tutorialSteps[currentIndex]
		// The positive button ends the whole tutorial, the negative one moves on to the next step.
		TutorialDialogBuilder(
			activity = activity, tutorialStepConfig =  currentStep.config,
			onPositive = ::onDismiss, onNegative = ::onStepCompleted, true
		)
			.setPosition(currentStep.x, currentStep.y)
			.setTitle(activity.resources.getString(currentStep.config.titleRes))
			.also {
				// The description is optional; without one only the title is set.
				currentStep.config.descriptionRes?.let { desc ->
				it.setDescription(activity.resources.getString(desc))
			}
		}.show()
	}
}
