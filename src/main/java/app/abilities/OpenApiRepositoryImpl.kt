/*
 * Manages open-API tokens stored under an id. Each method switches to the provider's main
 * dispatcher and runs one AbilitiesApiService request inside a safe-call helper. It maps between
 * token DTOs and ItemDetail and turns the outcome into a Result with toResultState.
 */
package app.abilities

import api.AbilitiesApiService
import app.api.system.OpenApiTokenApi
import app.base.DispatcherProvider
import app.result.ApiErrorBase
import app.result.Result
import app.safecall.callAndTransform
import app.safecall.callAndTransformToUnit
import app.token.mapper.toOpenApiTokenDto
import app.token.mapper.toTokenModel
import app.utils.toResultState
import app.model.ItemDetail
import kotlinx.coroutines.withContext

class OpenApiRepositoryImpl(
    private val dispatchers: DispatcherProvider,
    private val abilitiesApiService: AbilitiesApiService,
) : OpenApiTokenApi {
    override suspend fun listOpenApiTokens(id: String): Result<List<ItemDetail>, ApiErrorBase> {
        return withContext(dispatchers.main) {
            callAndTransform({ abilitiesApiService.listOpenApiTokens(id) }) {
                // Each returned DTO becomes one ItemDetail, so an empty list from the service
                // gives an empty list here.
                it.map { tokenDto ->
                    tokenDto.toTokenModel()
                }
            }.toResultState()
        }
    }

    override suspend fun saveOpenApiToken(
        id: String,
        item: ItemDetail
    ): Result<Unit, ApiErrorBase> {
        return withContext(dispatchers.main) {
            callAndTransformToUnit {
                // The DTO conversion sits inside the lambda given to callAndTransformToUnit, so it
                // runs under the same wrapper as the service call.
                val tokenValue = item.toOpenApiTokenDto()
                abilitiesApiService.saveOpenApiToken(id, tokenValue)
            }.toResultState()
        }
    }
}
