package app.energy

import energy.unit.EnergyUnit

/**
 * Reads a stored energy unit back from its qualifier.
 */
object EnergyUnitMapper {
    /**
     * Nothing stored, or a qualifier no unit has, gives kWh, the unit the settings start with.
     */
    fun fromValue(qualifier: String?): EnergyUnit =
        EnergyUnit.entries.firstOrNull { it.qualifier == qualifier } ?: EnergyUnit.KILO_WATT_HOUR
}
