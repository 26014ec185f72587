package app.settings

import kotlinx.coroutines.flow.Flow
import app.chart.resolution.ChartResolution
import app.preferences.AppPreferences

/**
 * Reads [ChartResolution]
 */
class ResolutionFlowReader(private val settingsRepository: AppPreferences) {
    /**
     * ChartResolution changes as the preferences flow emits them; a value can be null.
     */
    fun getResolutionFlow(): Flow<ChartResolution?> {
        return settingsRepository.getProfileFlow()
    }
}
