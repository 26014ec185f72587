/*
 * Suspending calls that list a system's open API tokens and save one, with each token carried as
 * an ItemDetail.
 */
package app.api.system

import app.result.ApiErrorBase
import app.result.Result
import app.model.ItemDetail

interface OpenApiTokenApi {

    suspend fun listOpenApiTokens(systemId: String): Result<List<ItemDetail>, ApiErrorBase>

    suspend fun saveOpenApiToken(systemId: String, openApiToken: ItemDetail): Result<Unit, ApiErrorBase>
}
