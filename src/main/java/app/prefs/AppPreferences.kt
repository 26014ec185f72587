/*
 * Stores app settings and one-time UI flags as typed values in one SharedPreferences instance, and
 * reads a second, legacy instance once to learn whether privacy consent was given under an old
 * scheme. Every getter supplies a fixed default for a missing key. Every setter goes through the
 * androidx edit extension, which applies changes asynchronously by default. Legend flags use
 * caller-chosen names as keys, so they share one key space with the constants.
 */
package app.prefs

import android.content.SharedPreferences
import androidx.core.content.edit
import app.chart.resolution.ChartResolution
import energy.unit.EnergyUnit

class AppPreferences(
    private val sharedPreferences: SharedPreferences,
    private val legacySharedPreferences: SharedPreferences
) {

    /**
     * These are the keys as stored on disk; renaming one leaves the value saved under the old name
     * unread.
     */
    private companion object {
        private const val KEY_DAY_RESOLUTION = "day_resolution"
        private const val KEY_ENERGY_UNIT = "energy_unit"
        private const val KEY_DATA_PRIVACY_ACCEPTED = "data_privacy_accepted"

        private const val KEY_TIMEZONE_INDICATOR_NEXT_DATE = "timezone_indicator_next_date"
        private const val KEY_NEW_FEATURE_NAME = "new_feature_name"
        private const val KEY_NEW_FEATURE_TUTORIAL_SKIPPED_DATE = "new_feature_tutorial_skipped_date"

        private const val KEY_SCREENSHOTS_ENABLED = "screenshots_enabled"
        private const val KEY_SHOW_RATING_REVIEW_TIME = "show_rating_review_time"

        private const val KEY_WAS_NEW_LOGIN_INFORMATION_SHOWN = "was_new_login_information_shown"
        private const val CHANGELOG_VERSION = "changelog_version"
        private const val KEY_FIRST_TIME_APP_OPEN = "is_app_opened_for_the_first_time"
        private const val KEY_FIELD_EXCHANGE_LAST_SHOWN_DATE = "field_exchange_last_shown_date"
        private const val KEY_FIELD_EXCHANGE_OPENED_SYSTEM_IDS = "field_exchange_opened_system_ids"
        private const val KEY_CAMERA_PERMISSION_REQUEST_COUNT = "camera_permission_request_count"
        private const val KEY_STORAGE_PERMISSION_REQUEST_COUNT = "storage_permission_request_count"

        /**
         * The legacy store recorded consent as a string under its own key, not as a boolean.
         */
        private const val VAL_DATA_PRIVACY_ACCEPTED = "yes"
        private const val KEY_DATA_PRIVACY_ACCEPTED_OLD = "datenschutz_accepted"
    }

    /**
     * This is read once at construction, so later writes to the legacy store are not seen; a
     * missing key gives null, which compares as false.
     */
    private val legacyDataPrivacyAccepted =
        legacySharedPreferences.getString(KEY_DATA_PRIVACY_ACCEPTED_OLD, null) == VAL_DATA_PRIVACY_ACCEPTED

    fun clearPreferences() {
        // Both flags are read before the clear because afterwards the getters would report their
        // defaults, false and true, and the consent would be lost.
        val dataPrivacyAccepted = isDataPrivacyAccepted()
        val appOpenedForTheFirstTime = isAppOpenedForTheFirstTime()
        sharedPreferences.edit { clear() }
        setDataPrivacyAccepted(dataPrivacyAccepted)
        setAppOpenedForTheFirstTime(appOpenedForTheFirstTime)
    }

    /**
     * The legend name itself is the key, so an unseen legend reads as enabled, and a name equal to
     * one of the constants would overwrite that setting.
     */
    fun isLegendEnabled(legendName: String): Boolean = sharedPreferences.getBoolean(legendName, true)

    fun getChangelogVersion(): String? = sharedPreferences.getString(CHANGELOG_VERSION, null)

    /**
     * Missing or unrecognised text falls back to HOUR; for example, a stored "five_minutes" parses
     * to FIVE_MINUTES, while "DAY" gives HOUR.
     */
    fun getDayResolution() =
        sharedPreferences.getString(KEY_DAY_RESOLUTION, null)?.toDayResolution() ?: ChartResolution.HOUR

    /**
     * Falls back to the kilowatt-hour qualifier when nothing is stored.
     */
    fun getEnergyUnit(): String? =
        sharedPreferences.getString(
            KEY_ENERGY_UNIT,
            EnergyUnit.KILO_WATT_HOUR.qualifier
        )

    /**
     * Returns an empty string, not null, when no feature name was saved.
     */
    fun getNewFeatureName(): String? = sharedPreferences.getString(KEY_NEW_FEATURE_NAME, "")

    /**
     * Zero means no date was ever stored; the same holds for the two Long getters below.
     */
    fun getNewFeatureTutorialSkippedDate(): Long =
        sharedPreferences.getLong(KEY_NEW_FEATURE_TUTORIAL_SKIPPED_DATE, 0)

    fun getTimezoneIndicatorNextDate(): Long = sharedPreferences.getLong(KEY_TIMEZONE_INDICATOR_NEXT_DATE, 0)

    fun getShowRatingReviewTime(): Long = sharedPreferences.getLong(KEY_SHOW_RATING_REVIEW_TIME, 0)

    fun wasNewLoginInformationShown(): Boolean =
        sharedPreferences.getBoolean(KEY_WAS_NEW_LOGIN_INFORMATION_SHOWN, false)

    /**
     * Stays true until something explicitly stores false.
     */
    fun isAppOpenedForTheFirstTime(): Boolean =
        sharedPreferences.getBoolean(KEY_FIRST_TIME_APP_OPEN, true)

    fun isDataPrivacyAccepted() = sharedPreferences.getBoolean(KEY_DATA_PRIVACY_ACCEPTED, false)

    fun isLegacyDataPrivacyAccepted() = legacyDataPrivacyAccepted

    fun isScreenshotsEnabled() = sharedPreferences.getBoolean(KEY_SCREENSHOTS_ENABLED, true)

    fun setAppOpenedForTheFirstTime(value: Boolean) {
        sharedPreferences.edit { putBoolean(KEY_FIRST_TIME_APP_OPEN, value) }
    }

    fun setChangelogVersion(value: String?) {
        sharedPreferences.edit { putString(CHANGELOG_VERSION, value) }
    }

    fun setLegendEnabled(legendName: String, isSelected: Boolean) {
        sharedPreferences.edit { putBoolean(legendName, isSelected) }
    }

    fun setDataPrivacyAccepted(value: Boolean) {
        sharedPreferences.edit { putBoolean(KEY_DATA_PRIVACY_ACCEPTED, value) }
    }

    fun setDayResolution(value: ChartResolution) {
        // The value is stored through toString, which round-trips only when it yields one of the
        // three names that toDayResolution recognises.
        sharedPreferences.edit { putString(KEY_DAY_RESOLUTION, value.toString()) }
    }

    fun setEnergyUnit(value: String?) {
        // Passing null removes the key in SharedPreferences, so getEnergyUnit returns the
        // kilowatt-hour default again.
        sharedPreferences.edit { putString(KEY_ENERGY_UNIT, value) }
    }

    fun setNewFeatureName(value: String?) {
        sharedPreferences.edit { putString(KEY_NEW_FEATURE_NAME, value) }
    }

    fun setNewFeatureTutorialSkippedDate(value: Long) {
        sharedPreferences.edit { putLong(KEY_NEW_FEATURE_TUTORIAL_SKIPPED_DATE, value) }
    }

    fun setTimezoneIndicatorNextDate(value: Long) {
        sharedPreferences.edit { putLong(KEY_TIMEZONE_INDICATOR_NEXT_DATE, value) }
    }

    fun setScreenshotsEnabled(value: Boolean) {
        sharedPreferences.edit { putBoolean(KEY_SCREENSHOTS_ENABLED, value) }
    }

    fun setShowRatingReviewTime(value: Long) {
        sharedPreferences.edit { putLong(KEY_SHOW_RATING_REVIEW_TIME, value) }
    }

    fun setWasNewLoginInformationShown(value: Boolean) {
        sharedPreferences.edit { putBoolean(KEY_WAS_NEW_LOGIN_INFORMATION_SHOWN, value) }
    }

    fun setFieldExchangeLastShownDate(value: Long) {
        sharedPreferences.edit { putLong(KEY_FIELD_EXCHANGE_LAST_SHOWN_DATE, value) }
    }

    fun addFieldExchangeOpenedSystemId(systemId: String) {
        // This is a read-modify-write: opened + systemId builds a new set, so the set returned by
        // SharedPreferences is not mutated, and a duplicate id leaves the set unchanged; two
        // concurrent callers can lose each other's addition.
        val opened = sharedPreferences.getStringSet(KEY_FIELD_EXCHANGE_OPENED_SYSTEM_IDS, emptySet()).orEmpty()
        sharedPreferences.edit { putStringSet(KEY_FIELD_EXCHANGE_OPENED_SYSTEM_IDS, opened + systemId) }
    }

    /**
     * Exposed as a property that reads 0 when no request has been counted; the setter applies a
     * single-key edit.
     */
    var cameraPermissionRequestCount: Int
        get() = sharedPreferences.getInt(KEY_CAMERA_PERMISSION_REQUEST_COUNT, 0)
        set(value) = sharedPreferences.edit { putInt(KEY_CAMERA_PERMISSION_REQUEST_COUNT, value) }

    var storagePermissionRequestCount: Int
        get() = sharedPreferences.getInt(KEY_STORAGE_PERMISSION_REQUEST_COUNT, 0)
        set(value) = sharedPreferences.edit { putInt(KEY_STORAGE_PERMISSION_REQUEST_COUNT, value) }
}
