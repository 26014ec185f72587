package tutorial

import preferences.TutorialsPreferences

/**
 * Base of the tutorial managers: the dismissed state of each step, kept in the tutorials'
 * preferences under the step's name.
 */
abstract class PreferencesDemoBase(private val tutorialsPreferences: TutorialsPreferences) {

    fun isStepDismissed(tutorialStepConfig: TutorialStepConfig): Boolean =
        tutorialsPreferences.isStepDismissed(tutorialStepConfig.name)

    fun setStepDismissed(tutorialStepConfig: TutorialStepConfig, isDismissed: Boolean) =
        tutorialsPreferences.setStepDismissed(tutorialStepConfig.name, isDismissed)
}
