/*
 * Returns the stored ChartResolution synchronously through the preferences' profile getter.
 */
package app.settings

import app.chart.resolution.ChartResolution
import app.preferences.AppPreferences

class ResolutionReader(private val settingsRepository: AppPreferences) {
    fun getResolution(): ChartResolution {
        return settingsRepository.getProfile()
    }
}
