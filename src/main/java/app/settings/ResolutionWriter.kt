package app.settings

import app.chart.resolution.Resolution
import app.preferences.AppPreferences

internal class ResolutionWriter(private val settingsRepository: AppPreferences) {
    /**
     * Saves the resolution, stored under the profile key in preferences.
     */
    fun setResolution(resolution: Resolution) {
        settingsRepository.setProfile(resolution)
    }
}
