/*
 * Answers whether a legend name is selected, reading the preference that LegendSelectionWriter
 * sets.
 */
package app.settings

import app.preferences.AppPreferences

/**
 * Is legend visible?
 */
class LegendVisibilityReader(private val settingsRepository: AppPreferences) {
    fun isLegendVisible(legendName: String): Boolean {
        return settingsRepository.isLegendSelected(legendName)
    }
}
