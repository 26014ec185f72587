/*
 * A repository outcome: data, a typed error, or no content. NoContent fits every Result type
 * through covariance.
 */
package app.result

sealed interface Result<out D, out E : ApiError> {
    data class Success<out D, out E : ApiError>(
        val data: D,
    ) : Result<D, E>

    data class Failure<out D, out E : ApiError>(val error: E) : Result<D, E>

    data object NoContent : Result<Nothing, Nothing>
}
