/*
 * Unwraps a `Result`, using the supplied default for any error.
 */
package app.binding.adapters

import app.result.ApiError

inline fun <T, E : ApiError> Result<T, E>.getOrDefault(default: T): T {
    if (this is Result.Success) {
        return this.data
    }
    return default
}
