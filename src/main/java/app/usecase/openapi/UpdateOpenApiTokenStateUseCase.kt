package app.usecase.openapi

import app.api.system.OpenApiTokenApi
import app.model.ItemDetail
import app.token.model.TokenState
import app.repository.SystemRepository
import app.result.ApiErrorBase
import app.result.Result
import kotlinx.coroutines.ensureActive
import kotlin.coroutines.coroutineContext

/**
 * Updates the state of an existing [ItemDetail].
 *
 * Only tokens with a state of [TokenState.PENDING] are allowed to be granted or denied, and only
 * [TokenState.GRANTED] ones to be revoked. A token in another state gives a failure result.
 *
 * @property systemRepository An instance of the [SystemRepository] for gathering the selected system's system ID.
 * @property openApiRepository An instance of the [OpenApiTokenApi] for making the actual update API calls.
 */
open class UpdateOpenApiTokenStateUseCase(
    private val systemRepository: SystemRepository,
    private val openApiRepository: OpenApiTokenApi
) {

    sealed interface UpdateOpenApiTokenStateResult {
        data class Success(val openApiToken: ItemDetail) : UpdateOpenApiTokenStateResult
        data class Failure(val commonError: ApiErrorBase) : UpdateOpenApiTokenStateResult
    }

    internal suspend fun update(openApiToken: ItemDetail): UpdateOpenApiTokenStateResult {
        val previousState = openApiToken.tokenState
        return try {
            // Tokens in another state throw here and come back as a generic Failure from the catch
            // below.
            if (openApiToken.tokenState != if (this is RevokeOpenApiTokenUseCase) TokenState.GRANTED else TokenState.PENDING) {
                throw IllegalArgumentException("You can only grant or deny PENDING tokens and revoke GRANTED ones")
            }

            // This changes the caller's token before saving; it is set back to the previous state
            // when the save fails. The target state comes from the concrete subclass.
            openApiToken.tokenState = when (this) {
                is GrantOpenApiTokenUseCase -> TokenState.GRANTED
                is DenyOpenApiTokenUseCase -> TokenState.DENIED
                is RevokeOpenApiTokenUseCase -> TokenState.REVOKED
                else -> throw UnknownOpenApiTokenStateException()
            }

            val systemId = systemRepository.getSelectedSystem().systemId

            // NoContent counts as failure; Success returns the locally updated token, not data
            // from the server.
            when (val result = openApiRepository.saveOpenApiToken(systemId, openApiToken)) {
                is Result.Success -> UpdateOpenApiTokenStateResult.Success(openApiToken)
                is Result.Failure -> UpdateOpenApiTokenStateResult.Failure(result.error)
                is Result.NoContent -> UpdateOpenApiTokenStateResult.Failure(ApiErrorBase.Generic())
            }.also { if (it !is UpdateOpenApiTokenStateResult.Success) openApiToken.tokenState = previousState }
        } catch (e: Exception) {
            openApiToken.tokenState = previousState
            // Cancellation is rethrown first. UnknownOpenApiTokenStateException reaches the
            // caller; every other exception becomes a generic Failure.
            coroutineContext.ensureActive()
            when (e) {
                is UnknownOpenApiTokenStateException -> throw e
                else -> UpdateOpenApiTokenStateResult.Failure(ApiErrorBase.Generic())
            }
        }
    }
}
