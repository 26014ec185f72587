/*
 * Serializable power stats with one PhaseDto per phase and a used-phase count.
 */
package com.bradefen.data.models.privorio

import androidx.annotation.Keep
import java.io.Serializable

@Keep
data class ChargingPowerStatsDto(
    val phase1: PhaseDto,
    val phase2: PhaseDto,
    val phase3: PhaseDto,
    val numberOfPhasesUsed: Int
) : Serializable
