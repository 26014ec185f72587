package tutorial

import android.app.Activity
import android.view.Gravity
import androidx.appcompat.app.AlertDialog
import com.bradefen.R

/**
 * Builds the dialog of one tutorial step, shown at the step's position on the screen. Closing it
 * in any way declines the step.
 */
class TutorialDialogBuilder(
    private val activity: Activity,
    private val tutorialStepConfig: TutorialStepConfig,
    private val tutorialStepDecline: (TutorialStepConfig) -> Unit
) {
    private var x = 0
    private var y = 0
    private var title: String? = null
    private var description: String? = null

    fun setPosition(x: Int, y: Int) = apply {
        this.x = x
        this.y = y
    }

    fun setTitle(title: String) = apply { this.title = title }

    fun setDescription(description: String) = apply { this.description = description }

    fun show(): AlertDialog = AlertDialog.Builder(activity)
        .setTitle(title)
        .setMessage(description)
        .setPositiveButton(R.string.ok, null)
        .setOnDismissListener { tutorialStepDecline(tutorialStepConfig) }
        .create()
        .apply {
            window?.attributes = window?.attributes?.also {
                it.gravity = Gravity.TOP or Gravity.START
                it.x = x
                it.y = y
            }
            show()
        }
}
