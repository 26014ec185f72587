package com.bradefen.data.api.briteNia.models

import androidx.annotation.Keep

/**
 * @property enabled the SG ready function is enabled.
 * @property shutdownLevelInWatt switch off all loads within the SG ready modules.
 * @property modeChangeDelayInMinutes Time interval in which SG ready can become active again
 * @property powerOnProposalThresholdInWatt Request that the available PV excess power be used, e.g. for charging the
 * battery.
 * @property powerOnCommandThresholdInWatt Used to switch on additional loads, such as the heating rod in the domestic
 * hot water tank.
 */
@Keep
data class BriteNiaSettingsDto(
    val state: String,
    val enabled: Boolean,
    val modeChangeDelayInMinutes: Int = 20,
    val powerOnProposalThresholdInWatt: Int = 0,
    val powerOnCommandThresholdInWatt: Int = 0,
    val shutdownLevelInWatt: Int? = 0,
)
