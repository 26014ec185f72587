/*
 * Shows tutorial steps one dialog at a time, skipping steps already dismissed. stepIndex is shared
 * by start, showStep and onDismiss. Each dialog's decline callback marks its step dismissed and
 * advances the index. After the last step the manager is set inactive.
 */
package app.tutorials

import android.app.Activity
import com.bradefen.ui.tutorials.TutorialStep
import tutorial.TutorialDialogBuilder
import tutorial.TutorialStepConfig

class TutorialRunner(
    private val activity: Activity,
    private val demoAccessManager: DemoAccessManager,
    private val tutorialSteps: List<TutorialStep>,
) {
    private var stepIndex = 0

    private fun onDismiss(tutorialStepConfig: TutorialStepConfig) {
        demoAccessManager.setStepDismissed(tutorialStepConfig, true)
        // The index moves before the bounds check so that the next showStep reads the following
        // step.
        stepIndex++
        if (stepIndex < tutorialSteps.size) {
            showStep()
        } else {
            demoAccessManager.setActive(false)
        }
    }

    private fun showStep() {
        val step = tutorialSteps[stepIndex]
        TutorialDialogBuilder(
            activity = activity,
            tutorialStepConfig = step.config,
            tutorialStepDecline = { onDismiss(it) }
        )
            .setPosition(step.x, step.y)
            .setTitle(activity.resources.getString(step.config.titleRes))
            .also {
                // The description is optional: when descriptionRes is null, no description is set.
                step.config.descriptionRes?.run {
                    it.setDescription(
                        activity.resources.getString(
                            this
                        )
                    )
                }
            }
            .show()
    }

    fun start() {
        // Skip past steps that were already dismissed
        tutorialSteps.forEach {
            // Each dismissed step adds one to stepIndex, for example with the first two of three
            // steps dismissed, showing starts at index 2.
            if (demoAccessManager.isStepDismissed(it.config)) {
                stepIndex++
            }
        }
        showStep()
    }
}
