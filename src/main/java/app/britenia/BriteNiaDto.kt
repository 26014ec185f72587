package app.britenia

import app.britenia.toMetadata
import com.bradefen.data.models.abilities.britenia.BriteNiaDto
import smartgrid.BriteNiaMode
import smartgrid.BriteNiaSettings

fun BriteNiaDto.withBriteNiaSettings(
    enabled: Boolean,
    modeChangeDelayInMinutes: Int?,
    powerOnProposalThresholdInWatt: Int?,
    powerOnCommandThresholdInWatt: Int?,
    shutdownThresholdInWatt: Int?,
): BriteNiaDto {
    // Only enabled is always written. A null argument keeps the current field, so passing
    // enabled=false with every other argument null changes nothing but smartGridReadyEnabled.
    return copy(
        smartGridReadyEnabled = enabled,
        smartGridReadyTimeInMinutes = modeChangeDelayInMinutes ?: smartGridReadyTimeInMinutes,
        smartGridReadyPowerProposalInWatt = powerOnProposalThresholdInWatt ?: smartGridReadyPowerProposalInWatt,
        smartGridReadyPowerCommandInWatt = powerOnCommandThresholdInWatt ?: smartGridReadyPowerCommandInWatt,
        shutdownLevelInWatt = shutdownThresholdInWatt ?: shutdownLevelInWatt,
    )
}

fun BriteNiaDto.toDomainState(): BriteNiaSettings {
    return BriteNiaSettings(
        enabled = smartGridReadyEnabled,
        hardwareInstalled = hardwareInstalled,
        state = smartGridReadyMode.toBriteNiaMode(),
        switchingTimeInMinutes = smartGridReadyTimeInMinutes,
        startRecommendationInWatt = smartGridReadyPowerProposalInWatt,
        startCommandInWatt = smartGridReadyPowerCommandInWatt,
        shutdownLevelInWatt = shutdownLevelInWatt,
        briteNiaConfigurationMetadata = briteNiaConfigurationMetadata.toMetadata(),
    )
}

/**
 * The string is uppercased before matching, so "efficient_mode" also gives MODE2. Any string not
 * listed falls through to UNKNOWN.
 */
fun String.toBriteNiaMode(): BriteNiaMode = when (uppercase()) {
    "FORCE_POWER" -> BriteNiaMode.MODE4
    "POWER_PROPOSAL" -> BriteNiaMode.MODE3
    "EFFICIENT_MODE" -> BriteNiaMode.MODE2
    "TIMED_EVU_LOCK" -> BriteNiaMode.MODE1
    else -> BriteNiaMode.UNKNOWN
}
