package app.settings

import kotlinx.coroutines.flow.Flow
import app.chart.resolution.Resolution
import app.preferences.AppPreferences

/**
 * Reads [Resolution]
 */
class ResolutionFlowReader(private val settingsRepository: AppPreferences) {
    /**
     * Resolution changes as the preferences flow emits them; a value can be null.
     */
    fun getResolutionFlow(): Flow<Resolution?> {
        return settingsRepository.getProfileFlow()
    }
}
