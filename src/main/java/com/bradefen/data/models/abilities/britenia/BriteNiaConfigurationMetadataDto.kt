/*
 * Holds a default, minimum and maximum for each of four integer settings: smart grid ready time in
 * minutes, power proposal and power command in watts, and shutdown level in watts.
 */
package com.bradefen.data.models.abilities.britenia

import androidx.annotation.Keep

/**
 * Keep stops code shrinking from removing or renaming this class and its fields.
 */
@Keep
data class BriteNiaConfigurationMetadataDto(
    val smartGridReadyTimeInMinutesDefaultValue: Int,
    val smartGridReadyTimeInMinutesMinValue: Int,
    val smartGridReadyTimeInMinutesMaxValue: Int,
    val smartGridReadyPowerProposalInWattDefaultValue: Int,
    val smartGridReadyPowerProposalInWattMinValue: Int,
    val smartGridReadyPowerProposalInWattMaxValue: Int,
    val smartGridReadyPowerCommandInWattDefaultValue: Int,
    val smartGridReadyPowerCommandInWattMinValue: Int,
    val smartGridReadyPowerCommandInWattMaxValue: Int,
    val shutdownLevelInWattDefaultValue: Int,
    val shutdownLevelInWattMinValue: Int,
    val shutdownLevelInWattMaxValue: Int
)
