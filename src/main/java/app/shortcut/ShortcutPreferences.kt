/*
 * Stores one SharedPreferences flag for a pending shortcut request, which reads false until it is
 * first written.
 */
package app.shortcut

import android.content.SharedPreferences

class ShortcutPreferences(private val sharedPreferences: SharedPreferences) {
    fun isShortcutRequestPending(): Boolean {
        return sharedPreferences.getBoolean(SHORTCUT_REQUEST_PENDING_KEY, false)
    }

    fun setShortcutRequestPending(value: Boolean) {
        val editor = sharedPreferences.edit()
        editor.putBoolean(SHORTCUT_REQUEST_PENDING_KEY, value)
        // apply persists the value asynchronously, but the next getBoolean sees the new value at
        // once.
        editor.apply()
    }

    private companion object {
        private const val SHORTCUT_REQUEST_PENDING_KEY = "shortcut_request_pending"
    }
}
