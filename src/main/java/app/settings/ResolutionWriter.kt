/*
 * Saves a ChartResolution through the preferences' profile setter, paired with ResolutionReader.
 */
package app.settings

import app.chart.resolution.ChartResolution
import app.preferences.AppPreferences

class ResolutionWriter(private val settingsRepository: AppPreferences) {
    fun setResolution(resolution: ChartResolution) {
        settingsRepository.setProfile(resolution)
    }
}
