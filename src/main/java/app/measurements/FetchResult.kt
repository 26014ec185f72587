package app.measurements

import app.result.ApiErrorBase
import java.time.Instant

sealed interface FetchResult {
    /**
     * The fetch was completed but returned no content.
     */
    data object NoContent : FetchResult

    /**
     * The server is currently processing our request
     */
    data class RequestRunning(
        val startDateOfRequest: Instant,
        val endDateOfRequest: Instant
    ) : FetchResult

    /**
     * The start and end are those of the requested range, not of the stored data.
     */
    data class Success(
        val startDateOfRequest: Instant,
        val endDateOfRequest: Instant
    ) : FetchResult

    /**
     * Holds either a repository error or one converted from a thrown exception.
     */
    data class Failed(val error: ApiErrorBase) : FetchResult
}
