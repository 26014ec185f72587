/*
 * Bounds numeric values: sanitize and clampPercent turn NaN and negatives into 0, while
 * limitByUnit applies bounds per unit.
 */
package app.energy

import app.units.Currency
import app.units.CarbonUnit
import app.units.CostUnit
import energy.unit.EnergyUnit
import energy.unit.PowerUnit
import app.units.Unit

object ValueLimiter {

    fun sanitize(value: Double) = if (value.isNaN() || value < 0) 0.0 else value

    fun <T : Unit> limitByUnit(value: Double, unit: T): Double {
        return when (unit) {
            // Values strictly between -1 and 1 become 0, as does NaN, e.g. 0.4 Wh → 0.0, while -3
            // W stays.
            EnergyUnit.WATT_HOUR, PowerUnit.WATT -> if (value >= 1 || value <= -1) value else 0.0
            CostUnit, CarbonUnit -> if (value >= 100.0) 100.0 else if (value < 0 || value.isNaN()) 0.0 else value
            // For euros, only NaN is replaced and negatives pass through.
            Currency.EURO -> if (!value.isNaN()) value else 0.0
            else -> value
        }
    }

    /**
     * e.g. 120 → 100, -5 → 0, NaN → 0.
     */
    fun clampPercent(value: Double): Double {
        val safe = sanitize(value)
        return if (safe > 100.0) 100.0 else safe
    }
}
