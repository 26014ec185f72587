/*
 * Holds one Privorio's ids, name, hardware details and a snapshot of its charging state. The two
 * nested types are non-null fields of the outer one.
 */
package com.bradefen.data.api.privorio.v4.models

import androidx.annotation.Keep

@Keep
data class PrivorioV4Dto(
    val privorioId: String,
    val controllerId: String,
    val name: String,
    val hardwareInfo: HardwareInfo,
    val state: State,
) {
    @Keep
    data class HardwareInfo(
        val serial: String,
        val manufacturer: String,
        val hardwareType: String,
        val firmwareVersion: String,
        val maxChargingRatedInA: Double,
    )

    /**
     * Units are carried in the field names: kW for power, A for the three phase currents and kWh
     * for energy.
     */
    @Keep
    data class State(
        val globalState: String,
        val momentaryChargingPowerInKw: Double,
        val phaseL1ChargingCurrentInA: Double,
        val phaseL2ChargingCurrentInA: Double,
        val phaseL3ChargingCurrentInA: Double,
        val currentLoadingEnergyInKwh: Double,
        val totalLoadingEnergyInKwh: Double,
        val maxMomentaryChargingAmperage: Double,
        val temperature: Double,
    )
}
