/*
 * Fetches a system's status DTO through the repository's proxy service.
 */
package app.velvenor.mapper

import app.api.ApiResponse
import com.bradefen.data.models.system.SystemStatusDto

internal class SystemStateFetch(
    private val repository: SystemRepositoryImpl,
    private val id: String,
) {
    /**
     * The id must be a decimal integer string, or toInt throws NumberFormatException before any
     * request is made.
     */
    suspend operator fun invoke(): ApiResponse<SystemStatusDto> =
        repository.getSystemProxyService().getSystemStatus(id.toInt())
}
