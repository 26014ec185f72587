/*
 * Converts between PowerUnit values and their qualifier strings.
 */
package power

import energy.unit.PowerUnit

class PowerUnitMapper {

    /**
     * Matches against each unit's qualifier; any other string throws IllegalArgumentException
     * instead of returning a default.
     */
    fun parse(qualifier: String): PowerUnit {
        return when (qualifier) {
            PowerUnit.WATT.qualifier -> PowerUnit.WATT
            PowerUnit.KILO_WATT.qualifier -> PowerUnit.KILO_WATT
            PowerUnit.KILO_WATT_PEAK.qualifier -> PowerUnit.KILO_WATT_PEAK
            else -> throw IllegalArgumentException("$qualifier is not a valid value for PowerUnit")
        }
    }

    fun format(unit: PowerUnit) = unit.qualifier
}
