/*
 * Resets two stored flags: the new-login info counts as shown and the app as no longer opened for
 * the first time.
 */
package app.settings

import app.preferences.AppPreferences

class SettingsResetter(private val settingsRepository: AppPreferences) {
    fun resetDefaults() {
        settingsRepository.setNewLoginInfoShown(true)
        settingsRepository.setAppOpenedForTheFirstTime(false)
    }
}
