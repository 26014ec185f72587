/*
 * Callers set the position, title and description, then call show once. Show adds the buttons,
 * creates the dialog, moves its window to the stored offset and shows it. A flag local to show
 * tells the dismiss listener whether the next button closed the dialog.
 */
package tutorial

import android.app.Activity
import android.view.Gravity
import androidx.appcompat.app.AlertDialog
import com.google.android.material.dialog.MaterialAlertDialogBuilder

/**
 * Builds the dialog of one tutorial step, placed at the point it explains; closing it declines the step.
 * Given a next action, the dialog also offers a next button, which goes on to the next step instead.
 */
class TutorialDialogBuilder(
    private val activity: Activity,
    private val tutorialStepConfig: TutorialStepConfig,
    private val tutorialStepDecline: (TutorialStepConfig) -> Unit,
) {
    private val builder = MaterialAlertDialogBuilder(activity)
    private var x = 0
    private var y = 0
    private var onNext: ((TutorialStepConfig) -> Unit)? = null

    constructor(
        activity: Activity,
        tutorialStepConfig: TutorialStepConfig,
        onPositive: (TutorialStepConfig) -> Unit,
        onNegative: (TutorialStepConfig) -> Unit,
        cancelable: Boolean,
    ) : this(activity, tutorialStepConfig, onPositive) {
        // Only this constructor sets a next action, so the three-argument builder shows only the
        // OK button.
        onNext = onNegative
        builder.setCancelable(cancelable)
    }

    fun setPosition(x: Int, y: Int) = apply {
        this.x = x
        this.y = y
    }

    fun setTitle(title: String) = apply { builder.setTitle(title) }

    fun setDescription(description: String) = apply { builder.setMessage(description) }

    fun show(): AlertDialog {
        // Set before the dismiss listener runs, because a button's handler runs before the dialog
        // dismisses; OK and back leave it false, so both decline the step.
        var next = false
        onNext?.let { onNext ->
            builder.setNegativeButton(com.bradefen.R.string.tutorial_next) { _, _ -> next = true; onNext(tutorialStepConfig) }
        }
        val dialog = builder
            .setPositiveButton(android.R.string.ok, null)
            .setOnDismissListener { if (!next) tutorialStepDecline(tutorialStepConfig) }
            .create()
        // With TOP|START gravity, x and y count in pixels from the top-left corner rather than
        // from the centre.
        dialog.window?.attributes = dialog.window?.attributes?.apply {
            gravity = Gravity.TOP or Gravity.START
            x = this@TutorialDialogBuilder.x
            y = this@TutorialDialogBuilder.y
        }
        dialog.show()
        return dialog
    }
}
