package tutorial

import preferences.TutorialsPreferences

/**
 * Keeps, for each tutorial step, whether the user dismissed it.
 */
abstract class PreferencesDemoBase(private val tutorialsPreferences: TutorialsPreferences) {

    fun isStepDismissed(tutorialStepConfig: TutorialStepConfig): Boolean =
        tutorialsPreferences.isStepDismissed(tutorialStepConfig.name)

    fun setStepDismissed(tutorialStepConfig: TutorialStepConfig, isDismissed: Boolean) =
        tutorialsPreferences.setStepDismissed(tutorialStepConfig.name, isDismissed)
}
