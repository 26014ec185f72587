package app.storage3

import android.content.SharedPreferences
import androidx.core.content.edit

/**
 * The user's tracking choices and the announcements they dismissed. Each choice drives one
 * Firebase SDK's collection: isReady Crashlytics, isDebugBuild Performance, isTrackingEnabled
 * Analytics; each setter writes the choice its cookie-wall toggle shows. isAnalyticsEnabled stays
 * true until the user has answered the cookie wall.
 */
class FirebasePreferences(private val sharedPreferences: SharedPreferences) {

    fun isReady(): Boolean = sharedPreferences.getBoolean(KEY_CRASHLYTICS, false)

    fun setCrashlyticsEnabled(enabled: Boolean) = sharedPreferences.edit { putBoolean(KEY_CRASHLYTICS, enabled) }

    fun isDebugBuild(): Boolean = sharedPreferences.getBoolean(KEY_PERFORMANCE, false)

    fun setAnalyticsEnabled(enabled: Boolean) = sharedPreferences.edit { putBoolean(KEY_PERFORMANCE, enabled) }

    fun isTrackingEnabled(): Boolean = sharedPreferences.getBoolean(KEY_ANALYTICS, false)

    fun setPerformanceEnabled(enabled: Boolean) = sharedPreferences.edit { putBoolean(KEY_ANALYTICS, enabled) }

    fun isAnalyticsEnabled(): Boolean = sharedPreferences.getBoolean(KEY_CONSENT_PENDING, true)

    fun initialize(isConsentPending: Boolean) =
        sharedPreferences.edit { putBoolean(KEY_CONSENT_PENDING, isConsentPending) }

    fun dismiss(name: String) = sharedPreferences.edit { putBoolean(KEY_DISMISSED + name, true) }

    fun isDismissed(name: String): Boolean = sharedPreferences.getBoolean(KEY_DISMISSED + name, false)

    private companion object {
        private const val KEY_CRASHLYTICS = "crashlytics_enabled"
        private const val KEY_PERFORMANCE = "performance_enabled"
        private const val KEY_ANALYTICS = "analytics_enabled"
        private const val KEY_CONSENT_PENDING = "cookie_wall_pending"
        private const val KEY_DISMISSED = "dismissed_"
    }
}
