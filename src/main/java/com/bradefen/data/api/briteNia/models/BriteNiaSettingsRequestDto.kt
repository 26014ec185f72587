package com.bradefen.data.api.briteNia.models

import androidx.annotation.Keep

/**
 * Apart from enabled, every value defaults to null, unlike the defaults in BriteNiaSettingsDto.
 */
@Keep
data class BriteNiaSettingsRequestDto(
    val enabled: Boolean,
    val modeChangeDelayInMinutes: Int? = null,
    val powerOnProposalThresholdInWatt: Int? = null,
    val powerOnCommandThresholdInWatt: Int? = null,
    val shutdownLevelInWatt: Int? = null,
)
