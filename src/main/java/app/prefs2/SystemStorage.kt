/*
 * Stores the selected system id, the last update time and a period start value in
 * SharedPreferences. Each setter saves with apply(), which writes in the background.
 */
package app.prefs2

import android.content.SharedPreferences
import androidx.core.content.edit
import java.time.Instant

class SystemStorage(
    private val preferences: SharedPreferences,
) {
    fun clearData(keepSelectedSystem: Boolean) {
        val editor = preferences.edit()
        // keep only the selected system id, remove all other values
        if (keepSelectedSystem) {
            // Removals are only staged on the editor until apply(), so going through the current
            // keys while staging them does not change the set being iterated.
            preferences.all.keys.forEach {
                if (it != SELECTED_SYSTEM_ID) {
                    editor.remove(it)
                }
            }
            editor.apply()
        } else {
            editor.clear().apply()
        }
    }

    /**
     * Returns an empty string when no id has been stored.
     */
    internal var selectedSystemId: String
        get() = preferences.getString(SELECTED_SYSTEM_ID, null) ?: ""
        set(value) {
            preferences.edit().putString(SELECTED_SYSTEM_ID, value).apply()
        }

    internal var lastUpdateTime: Instant
        get() {
            // A missing value reads as 0, which is the Unix epoch instant.
            val epochSecond = preferences.getLong(LAST_UPDATE_TIME, 0L)
            return Instant.ofEpochSecond(epochSecond)
        }
        set(value) {
            // Only whole seconds are stored and the nanoseconds are dropped, so an instant 12.9 s
            // after the epoch reads back as 12 s.
            preferences.edit().putLong(LAST_UPDATE_TIME, value.epochSecond).apply()
        }

    /**
     * Returns 0 when no value is set. The edit extension uses apply() unless commit is requested.
     */
    internal var periodStartDate: Long
        get() = preferences.getLong(SYSTEM_PERIOD_START_DATE, 0L)
        set(value) {
            preferences.edit {
                putLong(SYSTEM_PERIOD_START_DATE, value)
            }
        }

    companion object {
        private const val SELECTED_SYSTEM_ID = "system_current_selected_id"
        private const val LAST_UPDATE_TIME = "last_update_time"
        private const val SYSTEM_PERIOD_START_DATE = "system_period_start_date"
    }
}
