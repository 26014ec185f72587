/*
 * A success-or-error result whose error type is limited to `ApiError` subtypes.
 */
package app.binding.adapters

import app.result.ApiError

sealed class Result<out T, out E : ApiError> {
    class Success<out T>(val data: T) : Result<T, Nothing>()
    class Error<out E : ApiError>(val error: E) : Result<Nothing, E>()
}
