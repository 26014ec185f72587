/*
 * Persists whether the legend with the given name is selected by delegating to the preferences,
 * with the name as key.
 */
package app.settings

import app.preferences.AppPreferences

/**
 * Saves legend visibility
 */
class LegendSelectionWriter(private val settingsRepository: AppPreferences) {
    fun setLegendSelected(legendName: String, isSelected: Boolean) {
        settingsRepository.setLegendSelected(legendName, isSelected)
    }
}
