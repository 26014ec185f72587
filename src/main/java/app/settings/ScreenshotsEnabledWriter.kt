/*
 * Saves the flag through the preferences' analytics setter first, then pushes it to the flow
 * holder so observers receive it.
 */
package app.settings

import app.preferences.AppPreferences
import app.preferences.EnabledFlowHolder

class ScreenshotsEnabledWriter(
    private val settingsRepository: AppPreferences,
    private val screenshotsEnabledChannel: EnabledFlowHolder
) {
    fun setScreenshotsEnabled(enabled: Boolean) {
        settingsRepository.setAnalyticsEnabled(enabled)
        screenshotsEnabledChannel.setEnabled(enabled)
    }

}
