/*
 * Gives each tutorial step a title string resource and, where its dialog has one, a description
 * resource. getAll hands the steps out in declaration order, so the single dashboard step comes
 * first and the monitor steps follow as 1 to 6.
 */
package tutorial

import androidx.annotation.StringRes
import com.bradefen.R

/**
 * The steps of the app's tutorials, each with the title and the optional description its dialog shows.
 */
enum class TutorialStepConfig(@StringRes val titleRes: Int, @StringRes val descriptionRes: Int? = null) {
    DASHBOARD_TUTORIAL_STEP_1(R.string.tutorial_demo_title, R.string.tutorial_demo_description),
    MONITOR_TUTORIAL_STEP_1(R.string.tutorial_monitor_step_1_title, R.string.tutorial_monitor_step_1_description),
    MONITOR_TUTORIAL_STEP_2(R.string.tutorial_monitor_step_2_title, R.string.tutorial_monitor_step_2_description),
    MONITOR_TUTORIAL_STEP_3(R.string.tutorial_monitor_step_3_title, R.string.tutorial_monitor_step_3_description),
    MONITOR_TUTORIAL_STEP_4(R.string.tutorial_monitor_step_4_title, R.string.tutorial_monitor_step_4_description),
    MONITOR_TUTORIAL_STEP_5(R.string.tutorial_monitor_step_5_title, R.string.tutorial_monitor_step_5_description),
    MONITOR_TUTORIAL_STEP_6(R.string.tutorial_monitor_step_6_title, R.string.tutorial_monitor_step_6_description);

    companion object {
        /**
         * entries keeps declaration order, so moving a constant above changes its place in the
         * list that getAll returns.
         */
        fun getAll(): List<TutorialStepConfig> = entries
    }
}
