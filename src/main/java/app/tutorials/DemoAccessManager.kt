/*
 * Keeps tutorial state in TutorialsPreferences and decides when to launch a TutorialRunner. start
 * clears demo access, marks the tutorial inactive and un-dismisses every configured step. stop
 * only sets demo access. showTutorialIfNeeded launches a runner when no tutorial is running, the
 * preferences report stopped, and the first given step is not dismissed.
 */
package app.tutorials

import android.app.Activity
import com.bradefen.ui.tutorials.TutorialStep
import app.demo.DemoModeRepository
import preferences.TutorialsPreferences
import tutorial.PreferencesDemoBase
import tutorial.TutorialStepConfig

class DemoAccessManager(private val tutorialsPreferences: TutorialsPreferences) :
    PreferencesDemoBase(tutorialsPreferences), DemoModeRepository {

    private fun resetDemoSteps() {
        setActive(false)
        // Iterates every config from getAll, not only the steps passed to showTutorialIfNeeded.
        TutorialStepConfig.getAll().forEach { setStepDismissed(it, false) }
    }

    private fun shouldShowStep(demoTutorialStepConfig: TutorialStepConfig): Boolean =
        isStopped() && !isStepDismissed(demoTutorialStepConfig)

    private fun setDemoAccess(isDemoAccess: Boolean) {
        tutorialsPreferences.setDemoAccess(isDemoAccess)
    }

    override fun start() {
        setDemoAccess(false)
        resetDemoSteps()
    }

    override fun isRunning(): Boolean = tutorialsPreferences.isRunning()

    override fun stop() {
        setDemoAccess(true)
    }

    override fun isStopped(): Boolean = tutorialsPreferences.isStopped()

    fun setActive(isActive: Boolean) {
        tutorialsPreferences.setActive(isActive)
    }

    fun showTutorialIfNeeded(activity: Activity, demoTutorialSteps: List<TutorialStep>) {
        // first() throws on an empty list, and only the first step's dismissal decides for the
        // whole list.
        if (!isRunning() && shouldShowStep(demoTutorialSteps.first().config)) {
            val demo = TutorialRunner(
                activity = activity,
                demoAccessManager = this,
                tutorialSteps = demoTutorialSteps
            )
            // Active is set before the runner starts so that its last dismissal can clear it
            // again.
            setActive(true)
            demo.start()
        }
    }
}
