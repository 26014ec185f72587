/*
 * Keeps a single Instant in SharedPreferences, stored as whole epoch seconds.
 */
package app.prefs

import android.content.SharedPreferences
import androidx.core.content.edit
import java.time.Instant

/**
 * When the systems' abilities were last fetched; the epoch when never.
 */
class AbilityPreferences(private val preferences: SharedPreferences) {

    /**
     * The value is stored in whole seconds, so the fraction is dropped: an instant 12.7 s after
     * the epoch reads back as 12 s.
     */
    var lastUpdate: Instant
        get() = Instant.ofEpochSecond(preferences.getLong(LAST_UPDATE_TIME, 0L))
        set(value) = preferences.edit { putLong(LAST_UPDATE_TIME, value.epochSecond) }

    /**
     * Clears every key of the given preferences, not only the last update time.
     */
    fun clear() = preferences.edit { clear() }

    private companion object {
        private const val LAST_UPDATE_TIME = "last_update_time"
    }
}
