package app.settings

import Wd.g_2
import app.chart.resolution.Resolution
import app.preferences.AppPreferences

/**
 * Reads [Resolution]
 */
class ResolutionFlowReader(private val settingsRepository: AppPreferences) {
    /**
     * Resolution changes as the preferences flow emits them; a value can be null.
     */
    fun getResolutionFlow(): g_2<Resolution?> {
        return settingsRepository.getProfileFlow()
    }
}
