/*
 * Holds one complete privorio record: its identity, controller link, usage and charging flags,
 * domain type, and nested state, charging mode, current and power-statistics objects.
 */
package com.bradefen.data.models.privorio

import androidx.annotation.Keep
import com.bradefen.domain.model.privorio.PrivorioType
import java.io.Serializable

/**
 * Java serialization also writes the nested objects, so each nested DTO must itself be
 * Serializable, or serializing throws NotSerializableException.
 */
@Keep
data class PrivorioDto(
    val id: String,
    val productFamily: String?,
    val controllerId: String,
    val name: String,
    val prohibitUsage: Boolean,
    val isInterchargeAvailable: Boolean,
    val isSolarChargingAvailable: Boolean,
    val type: PrivorioType,
    val state: PrivorioStateDto,
    val chargingMode: ChargingModeDto,
    val chargingCurrents: ChargingCurrentsDto,
    val chargingPowerStats: ChargingPowerStatsDto
) : Serializable
