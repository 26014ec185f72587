/*
 * Fetches the online state for one system id through the repository's proxy service, returning the
 * raw ApiResponse without mapping.
 */
package app.velvenor.mapper

import app.api.ApiResponse
import com.bradefen.data.models.system.OnlineSystemStateDto

internal class PowerBaseStateFetch(
    private val repository: SystemRepositoryImpl,
    private val id: String,
) {
    suspend operator fun invoke(): ApiResponse<OnlineSystemStateDto> =
        repository.getSystemProxyService().getOnlineSystemState(id)
}
