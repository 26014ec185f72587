/*
 * Keeps the access, refresh and id tokens and the expiration time under separate keys in one
 * SharedPreferences file. Each setter saves asynchronously through apply, but getters see the new
 * value at once. Passing null to a token setter removes its key, so the getter then returns null.
 */
package app.storage2

import android.content.SharedPreferences
import androidx.core.content.edit

/**
 * Wrapper for the shared preferences which stores the user tokens.
 */
class TokenStorage(private val sharedPreferences: SharedPreferences) {

    private companion object {
        private const val PREFERENCE_ACCESS_TOKEN = "access_token"
        private const val PREFERENCE_REFRESH_TOKEN = "refresh_token"
        private const val PREFERENCE_ID_TOKEN = "id_token"
        private const val PREFERENCE_EXPIRATION_TIME = "expiration_time"

    }

    /**
     * Removes every key in this preferences file, so all four getters return null afterwards,
     * including expirationTime.
     */
    fun clear() = sharedPreferences.edit().clear().apply()

    var refreshToken: String?
        get() = sharedPreferences.getString(PREFERENCE_REFRESH_TOKEN, null)
        set(value) = sharedPreferences.edit {
            putString(PREFERENCE_REFRESH_TOKEN, value)
        }


    var accessToken: String?
        get() = sharedPreferences.getString(PREFERENCE_ACCESS_TOKEN, null)
        set(value) = sharedPreferences.edit {
            putString(PREFERENCE_ACCESS_TOKEN, value)
        }

    var idToken: String?
        get() = sharedPreferences.getString(PREFERENCE_ID_TOKEN, null)
        set(value) = sharedPreferences.edit() { putString(PREFERENCE_ID_TOKEN, value) }

    // -1 marks a missing expiration time
    var expirationTime: Long?
        get() = sharedPreferences.getLong(PREFERENCE_EXPIRATION_TIME, -1).takeIf { it != -1L }
        set(value) = sharedPreferences.edit { putLong(PREFERENCE_EXPIRATION_TIME, value ?: -1L) }

}
