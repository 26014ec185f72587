/*
 * Fetches and updates a system's DorveRel configuration through AbilitiesApiService, running each
 * call on the injected main dispatcher. Both methods follow one path: callAndTransform runs the
 * service call, DorveRelMapper maps the response to a DorveRelConfig, and toResultState wraps the
 * outcome as a Result with ApiErrorBase.
 */
package app.abilities

import api.AbilitiesApiService
import app.api.system.DorveRelApi
import app.base.DispatcherProvider
import app.dorverel.DorveRelConfig
import app.dorverel.DorveRelUpdateConfig
import app.dorverel.mapper.DorveRelMapper.toDorveRelConfig
import app.dorverel.mapper.DorveRelMapper.toUpdateDto
import app.result.ApiErrorBase
import app.result.Result
import app.safecall.callAndTransform
import app.utils.toResultState
import kotlinx.coroutines.withContext

/**
 * Reads and updates a system's peak-shaving configuration through the
 * AbilitiesApiService.
 */
class DorveRelRepositoryImpl(
    private val abilitiesApiService: AbilitiesApiService,
    private val appCoroutineDispatchers: DispatcherProvider,
) : DorveRelApi {

    override suspend fun getDorveRelConfig(systemId: String): Result<DorveRelConfig, ApiErrorBase> {
        return withContext(appCoroutineDispatchers.main) {
            // The first lambda makes the service call and the trailing lambda maps its response.
            callAndTransform({ abilitiesApiService.getDorveRelConfig(systemId) }) {
                toDorveRelConfig(it)
            }.toResultState()
        }
    }

    override suspend fun updateDorveRelConfig(
        systemId: String,
        config: DorveRelUpdateConfig,
    ): Result<DorveRelConfig, ApiErrorBase> {
        return withContext(appCoroutineDispatchers.main) {
            callAndTransform({
                // The returned config is mapped from the service's response, not echoed from the
                // input.
                abilitiesApiService.updateDorveRelConfig(
                    systemId,
                    toUpdateDto(config),
                )
            }) { toDorveRelConfig(it) }.toResultState()
        }
    }
}
