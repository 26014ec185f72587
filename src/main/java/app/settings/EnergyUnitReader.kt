/*
 * Reads the saved energy unit straight from the preferences, adding no default or conversion.
 */
package app.settings

import app.preferences.AppPreferences
import energy.unit.EnergyUnit

class EnergyUnitReader(private val settingsRepository: AppPreferences) {
    fun getEnergyUnit(): EnergyUnit {
        return settingsRepository.getUnit()
    }
}
