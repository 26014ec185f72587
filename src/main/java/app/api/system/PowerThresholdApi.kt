/*
 * Suspending calls that read a system's power thresholds as BriteNiaSettings and write them back.
 */
package app.api.system

import app.result.ApiErrorBase
import app.result.Result
import smartgrid.BriteNiaSettings

interface PowerThresholdApi {

    suspend fun getPowerThresholds(systemId: String): Result<BriteNiaSettings, ApiErrorBase>

    /**
     * Only enabled is required; the delay in minutes and each watt threshold are nullable.
     */
    suspend fun updatePowerThresholds(
        systemId: String,
        enabled: Boolean,
        modeChangeDelayInMinutes: Int?,
        powerOnProposalThresholdInWatt: Int?,
        powerOnCommandThresholdInWatt: Int?,
        shutdownThresholdInWatt: Int?,
    ): Result<Unit, ApiErrorBase>
}
