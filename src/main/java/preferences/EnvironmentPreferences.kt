package preferences

import android.content.SharedPreferences
import androidx.core.content.edit

/**
 * The backend environment chosen in the debug environment switch; -1 when none was chosen.
 */
class EnvironmentPreferences(private val sharedPreferences: SharedPreferences) {

    var selectedEnvironmentId: Int
        get() = sharedPreferences.getInt(PREFERENCE_SELECTED_ENVIRONMENT_ID, -1)
        set(value) = sharedPreferences.edit { putInt(PREFERENCE_SELECTED_ENVIRONMENT_ID, value) }

    private companion object {
        private const val PREFERENCE_SELECTED_ENVIRONMENT_ID = "selected_environment_id"
    }
}
