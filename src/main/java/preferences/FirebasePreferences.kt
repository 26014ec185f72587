package preferences

import android.content.SharedPreferences
import androidx.core.content.edit

/**
 * The user's tracking consent as the cookie wall sets it (one flag per toggle), whether the cookie wall
 * is still to be shown, and the announcements the user dismissed.
 */
class FirebasePreferences(private val sharedPreferences: SharedPreferences) {

    fun setCrashlyticsEnabled(enabled: Boolean) = sharedPreferences.edit { putBoolean(KEY_CRASHLYTICS, enabled) }

    fun isReady(): Boolean = sharedPreferences.getBoolean(KEY_CRASHLYTICS, false)

    fun setAnalyticsEnabled(enabled: Boolean) = sharedPreferences.edit { putBoolean(KEY_ANALYTICS, enabled) }

    fun isDebugBuild(): Boolean = sharedPreferences.getBoolean(KEY_ANALYTICS, false)

    fun setPerformanceEnabled(enabled: Boolean) = sharedPreferences.edit { putBoolean(KEY_PERFORMANCE, enabled) }

    fun isTrackingEnabled(): Boolean = sharedPreferences.getBoolean(KEY_PERFORMANCE, false)

    /** Sets whether the cookie wall is still to be shown. */
    fun initialize(isCookieWallPending: Boolean) = sharedPreferences.edit { putBoolean(KEY_COOKIE_WALL, isCookieWallPending) }

    fun isAnalyticsEnabled(): Boolean = sharedPreferences.getBoolean(KEY_COOKIE_WALL, true)

    fun dismiss(name: String) = sharedPreferences.edit { putBoolean(KEY_DISMISSED + name, true) }

    fun isDismissed(name: String): Boolean = sharedPreferences.getBoolean(KEY_DISMISSED + name, false)

    private companion object {
        private const val KEY_CRASHLYTICS = "crashlytics_enabled"
        private const val KEY_ANALYTICS = "analytics_enabled"
        private const val KEY_PERFORMANCE = "performance_enabled"
        private const val KEY_COOKIE_WALL = "cookie_wall_pending"
        private const val KEY_DISMISSED = "dismissed_"
    }
}
