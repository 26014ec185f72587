/*
 * Holds a snapshot of a charging device as immutable nested data classes: identity and capability
 * flags, live state, the selected charging mode with each mode's settings, configured currents,
 * and min/max power per phase. Only prohibitUsage can be reassigned after construction. The
 * derived current values are computed once when their holder is built, so copy() recomputes them
 * from the new inputs.
 */
package com.bradefen.domain.model.privorio

import charging.WallboxStatus
import charging.WeekDay
import app.measurement.Measurement
import energy.unit.PowerUnit

data class Privorio(
    val id: String,
    val productFamily: String,
    val controllerId: String,
    val name: String,
    var prohibitUsage: Boolean,
    val isInterchargeAvailable: Boolean,
    val isSolarChargingAvailable: Boolean,
    val type: PrivorioType,
    val state: State,
    val chargingMode: ChargingMode,
    val chargingCurrents: ChargingCurrents,
    val chargingPowerStats: ChargingPowerStats
) {
    companion object
    {
    }

    /**
     * With all defaults this describes a device with no vehicle connected, no error and no
     * charging, a temperature of 0.0 and no status.
     */
    data class State(
        val electricVehicleConnected: Boolean = false,
        val hasError: Boolean = false,
        val temperatureInCelsius: Double? = 0.0,
        val isCharging: Boolean = false,
        val privorioState: WallboxStatus? = null,
    )

    data class ChargingMode(
        val type: charging.ChargingMode,
        val fastChargingSettings: FastChargingSettings,
        val comfortChargingSettings: ComfortChargingSettings,
        val solarOptimizeSettings: SolarOptimizedChargingSettings,
    )

    data class FastChargingSettings(
        val allowIntercharge: Boolean,
    )

    /**
     * The clamp below turns a configured 4.0 into 6.0 and 15.0 into 12.0.
     */
    data class ComfortChargingSettings(
        val allowIntercharge: Boolean,
        val compatibilityMode: Boolean,
        val configuredChargingCurrent: Double,
        val activeWeekDays: List<WeekDay>,
        val useDynamicTariffs: Boolean,
        val chargingPeriodFromGridInH: Double,
        val priceLimitInCtPerKwh: Double,
    ) {
        // Configured current limited to the range 6 A .. 12 A
        val clampedChargingCurrent: Double = configuredChargingCurrent.coerceIn(6.0, 12.0)
    }

    data class SolarOptimizedChargingSettings(
        val compatibilityMode: Boolean,
        val minChargingCurrentInA: Double,
        val useDynamicTariffs: Boolean,
        val priceLimitInCtPerKwh: Double,
    )

    /**
     * Nothing here ties numberOfPhasesUsed to the three Phase entries, which are always present.
     */
    data class ChargingPowerStats(
        val phase1: Phase,
        val phase2: Phase,
        val phase3: Phase,
        val numberOfPhasesUsed: Int,
    )

    data class Phase(
        val min: Measurement<PowerUnit>,
        val max: Measurement<PowerUnit>,
    )

    data class ChargingCurrents(
        val minPossibleChargingCurrentInA: Double = 6.0,
        val configuredChargingCurrent: Double = 0.0,
        val currentApparentChargingPowerInKw: Double = 0.0
    ) {
        /**
         * As a body property this is fixed at 12.0, cannot be set through the constructor or
         * copy(), and is left out of equals, hashCode and toString.
         */
        val maxPossibleChargingCurrentInA: Double = 12.0
        /**
         * The larger of configured and minimum is capped at 12.0: the default configured 0.0 gives
         * 6.0, 16.0 gives 12.0, and a minimum of 14.0 also gives 12.0.
         */
        val effectiveChargingCurrent: Double = maxOf(
            configuredChargingCurrent,
            minPossibleChargingCurrentInA
        ).coerceAtMost(maxPossibleChargingCurrentInA)
    }
}
