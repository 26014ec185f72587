/*
 * Reads and writes a system's power threshold settings through the abilities API, running on the
 * main dispatcher. Reads map the API response to the domain settings. Updates first read the
 * current settings, merge the caller's values into them with withBriteNiaSettings, and then send
 * the merged settings back. Each call's outcome becomes a Result.
 */
package app.abilities

import api.AbilitiesApiService
import app.api.system.PowerThresholdApi
import app.base.DispatcherProvider
import app.result.ApiErrorBase
import app.result.Result
import app.safecall.callAndTransform
import app.britenia.toDomainState
import app.britenia.withBriteNiaSettings
import app.utils.toResultState
import kotlinx.coroutines.withContext
import smartgrid.BriteNiaSettings

class BriteNiaRepositoryImpl(
    private val abilitiesApiService: AbilitiesApiService,
    private val appCoroutineDispatchers: DispatcherProvider,
) : PowerThresholdApi {
    /**
     * Maps the API response to the domain BriteNiaSettings on the main dispatcher.
     */
    override suspend fun getPowerThresholds(systemId: String): Result<BriteNiaSettings, ApiErrorBase> =
        withContext(appCoroutineDispatchers.main) {
            callAndTransform({ abilitiesApiService.getBriteNia(systemId) }) { it.toDomainState() }
                .toResultState()
        }

    /**
     * The write is attempted only after a successful read. A failed or empty read returns its
     * failure or NoContent without writing.
     */
    override suspend fun updatePowerThresholds(
        systemId: String,
        enabled: Boolean,
        modeChangeDelayInMinutes: Int?,
        powerOnProposalThresholdInWatt: Int?,
        powerOnCommandThresholdInWatt: Int?,
        shutdownThresholdInWatt: Int?,
    ): Result<Unit, ApiErrorBase> =
        withContext(appCoroutineDispatchers.main) {
            // The identity transform keeps the raw API response, because withBriteNiaSettings is
            // applied to it to build the settingsDto that is sent.
            callAndTransform({ abilitiesApiService.getBriteNia(systemId) }) { it }
                .toResultState()
                .let { result ->
                    when (result) {
                        Result.NoContent -> Result.NoContent
                        is Result.Failure -> Result.Failure(result.error)
                        is Result.Success -> {
                            // The merged settings are built before the update call is wrapped.
                            val settingsDto = result.data.withBriteNiaSettings(
                                enabled,
                                modeChangeDelayInMinutes,
                                powerOnProposalThresholdInWatt,
                                powerOnCommandThresholdInWatt,
                                shutdownThresholdInWatt,
                            )
                            // The empty transform discards the update response body, so success
                            // carries only Unit.
                            callAndTransform({
                                abilitiesApiService.updateBriteNia(
                                    systemId = systemId,
                                    settingsDto = settingsDto,
                                )
                            }) { }
                                .toResultState()
                        }
                    }
                }
        }
}
