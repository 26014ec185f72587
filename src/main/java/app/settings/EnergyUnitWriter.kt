/*
 * Stores the chosen energy unit in the preferences, the counterpart of EnergyUnitReader.
 */
package app.settings

import app.preferences.AppPreferences
import energy.unit.EnergyUnit

class EnergyUnitWriter(private val settingsRepository: AppPreferences) {
    fun setEnergyUnit(energyUnit: EnergyUnit) {
        settingsRepository.setUnit(energyUnit)
    }
}
