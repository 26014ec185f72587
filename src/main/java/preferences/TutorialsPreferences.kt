package preferences

import android.content.SharedPreferences
import androidx.core.content.edit

/**
 * The tutorials' stored state: the demo access (demo mode), whether a tutorial is running, whether the
 * monitor tutorials were completed, and which tutorial steps were dismissed.
 */
class TutorialsPreferences(private val sharedPreferences: SharedPreferences) {

    /** True while demo access is on (the demo switch is stopped). */
    fun isStopped(): Boolean = sharedPreferences.getBoolean(KEY_DEMO_ACCESS, false)

    fun setDemoAccess(isDemoAccess: Boolean) = sharedPreferences.edit { putBoolean(KEY_DEMO_ACCESS, isDemoAccess) }

    /** True while a tutorial is shown. */
    fun isRunning(): Boolean = sharedPreferences.getBoolean(KEY_ACTIVE, false)

    fun setActive(isActive: Boolean) = sharedPreferences.edit { putBoolean(KEY_ACTIVE, isActive) }

    var isCompleted: Boolean
        get() = sharedPreferences.getBoolean(KEY_COMPLETED, false)
        set(value) = sharedPreferences.edit { putBoolean(KEY_COMPLETED, value) }

    fun isStepDismissed(step: String): Boolean = sharedPreferences.getBoolean(step, false)

    fun setStepDismissed(step: String, isDismissed: Boolean) = sharedPreferences.edit { putBoolean(step, isDismissed) }

    private companion object {
        private const val KEY_DEMO_ACCESS = "demo_access"
        private const val KEY_ACTIVE = "tutorial_active"
        private const val KEY_COMPLETED = "monitor_tutorials_completed"
    }
}
