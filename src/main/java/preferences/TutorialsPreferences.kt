package preferences

import android.content.SharedPreferences
import androidx.core.content.edit

/**
 * The tutorials' stored state: the demo access (on while the demo switch is stopped), whether a
 * demo tutorial is running, whether the monitor tutorials were completed, and each dismissed step.
 */
class TutorialsPreferences(private val sharedPreferences: SharedPreferences) {

    var isCompleted: Boolean
        get() = sharedPreferences.getBoolean(PREFERENCE_MONITOR_COMPLETED, false)
        set(value) = sharedPreferences.edit { putBoolean(PREFERENCE_MONITOR_COMPLETED, value) }

    fun setDemoAccess(isDemoAccess: Boolean) =
        sharedPreferences.edit { putBoolean(PREFERENCE_DEMO_ACCESS, isDemoAccess) }

    fun isStopped(): Boolean = sharedPreferences.getBoolean(PREFERENCE_DEMO_ACCESS, false)

    fun setActive(isActive: Boolean) = sharedPreferences.edit { putBoolean(PREFERENCE_ACTIVE, isActive) }

    fun isRunning(): Boolean = sharedPreferences.getBoolean(PREFERENCE_ACTIVE, false)

    fun isStepDismissed(step: String): Boolean =
        sharedPreferences.getBoolean(PREFERENCE_STEP_DISMISSED + step, false)

    fun setStepDismissed(step: String, isDismissed: Boolean) =
        sharedPreferences.edit { putBoolean(PREFERENCE_STEP_DISMISSED + step, isDismissed) }

    private companion object {
        private const val PREFERENCE_DEMO_ACCESS = "demo_access"
        private const val PREFERENCE_ACTIVE = "tutorial_active"
        private const val PREFERENCE_MONITOR_COMPLETED = "monitor_tutorials_completed"
        private const val PREFERENCE_STEP_DISMISSED = "step_dismissed_"
    }
}
