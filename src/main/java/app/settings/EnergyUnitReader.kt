package app.settings

import app.preferences.AppPreferences
import energy.unit.EnergyUnit

internal class EnergyUnitReader(private val settingsRepository: AppPreferences) {
    /**
     * Returns the energy unit currently saved in preferences.
     */
    fun getEnergyUnit(): EnergyUnit {
        return settingsRepository.getUnit()
    }
}
