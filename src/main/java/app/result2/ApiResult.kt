package app.result2

import app.result.ApiErrorBase

/**
 * A result returned by the web service.
 */
sealed class ApiResult {

    /**
     * The request succeeded.
     */
    data object Success : ApiResult()

    /**
     * No new content is available.
     */
    data object NoContent : ApiResult()

    /**
     * The request is still running.
     */
    data object RequestRunning : ApiResult()

    /**
     * An error occurred and it was not possible to retrieve new content.
     *
     * @property error The [ApiErrorBase] describing the failure.
     */
    data class Failure(val error: ApiErrorBase) : ApiResult()
}
