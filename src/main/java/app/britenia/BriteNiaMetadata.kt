/*
 * Copies the configuration metadata DTO field by field into the domain
 * BriteNiaConfigurationMetadata. It carries the default, minimum and maximum for the switching
 * time in minutes and for the power proposal, power command and shutdown level in watts.
 */
package app.britenia

import com.bradefen.data.models.abilities.britenia.BriteNiaConfigurationMetadataDto
import smartgrid.BriteNiaConfigurationMetadata

fun BriteNiaConfigurationMetadataDto.toMetadata(): BriteNiaConfigurationMetadata {
    return BriteNiaConfigurationMetadata(
        smartGridReadyTimeInMinutesDefaultValue = smartGridReadyTimeInMinutesDefaultValue,
        smartGridReadyTimeInMinutesMinValue = smartGridReadyTimeInMinutesMinValue,
        smartGridReadyTimeInMinutesMaxValue = smartGridReadyTimeInMinutesMaxValue,
        smartGridReadyPowerProposalInWattDefaultValue = smartGridReadyPowerProposalInWattDefaultValue,
        smartGridReadyPowerProposalInWattMinValue = smartGridReadyPowerProposalInWattMinValue,
        smartGridReadyPowerProposalInWattMaxValue = smartGridReadyPowerProposalInWattMaxValue,
        smartGridReadyPowerCommandInWattDefaultValue = smartGridReadyPowerCommandInWattDefaultValue,
        smartGridReadyPowerCommandInWattMinValue = smartGridReadyPowerCommandInWattMinValue,
        smartGridReadyPowerCommandInWattMaxValue = smartGridReadyPowerCommandInWattMaxValue,
        shutdownLevelInWattDefaultValue = shutdownLevelInWattDefaultValue,
        shutdownLevelInWattMinValue = shutdownLevelInWattMinValue,
        shutdownLevelInWattMaxValue = shutdownLevelInWattMaxValue,
    )
}
