/*
 * Holds one BriteNia state (hardware flag, smart grid ready settings, shutdown level, user id),
 * with the matching default and limit values nested in briteNiaConfigurationMetadata.
 */
package com.bradefen.data.models.abilities.britenia

import androidx.annotation.Keep

/**
 * Only updatedAt and optimizerEnabled may be null; every other field needs a value.
 */
@Keep
data class BriteNiaDto(
    val hardwareInstalled: Boolean,
    val smartGridReadyEnabled: Boolean,
    val smartGridReadyTimeInMinutes: Int,
    val smartGridReadyPowerProposalInWatt: Int,
    val smartGridReadyPowerCommandInWatt: Int,
    val userId: Int,
    val delivered: Boolean,
    val updatedAt: String?,
    val shutdownLevelInWatt: Int,
    val optimizerEnabled: Boolean?,
    val smartGridReadyMode:String,
    val briteNiaConfigurationMetadata: BriteNiaConfigurationMetadataDto
)
