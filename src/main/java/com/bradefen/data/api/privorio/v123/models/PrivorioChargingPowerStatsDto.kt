/*
 * Groups three required PhaseDto ranges, one each for one-, two- and three-phase charging.
 */
package com.bradefen.data.api.privorio.v123.models

import androidx.annotation.Keep

@Keep
data class PrivorioChargingPowerStatsDto(
    val onePhase: PhaseDto,
    val twoPhase: PhaseDto,
    val threePhase: PhaseDto
)
