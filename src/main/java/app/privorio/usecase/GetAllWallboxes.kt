package app.privorio.usecase

import app.binding.adapters.Result
import app.repository.SystemRepository
import app.result.ApiErrorBase
import app.privorio.repository.PrivorioRepository
import com.bradefen.domain.model.privorio.Privorio

class GetAllWallboxes(
    private val systemRepository: SystemRepository,
    private val privorioRepository: PrivorioRepository
) {
    /**
     * A system with no privorio ids gets an empty list without a repository call; forceRefresh only
     * matters otherwise.
     */
    suspend fun fetchAll(forceRefresh: Boolean = false): Result<List<Privorio>, ApiErrorBase> =
        systemRepository.getSelectedSystem().let { system ->
            if (system.privorioIds.isEmpty()) Result.Success(emptyList())
            else getWallboxesForSystem(forceRefresh, system.systemId)
        }

    private suspend fun getWallboxesForSystem(
        forceRefresh: Boolean,
        systemId: String
    ) = when (
        val result = privorioRepository.getAllWallboxesForSystem(
            systemId = systemId,
            forceRefresh = forceRefresh
        )
    ) {
        is app.result.Result.Failure -> Result.Error(result.error)
        // No content is an error here, not an empty list, because the system listed privorio ids.
        app.result.Result.NoContent -> Result.Error(ApiErrorBase.Generic())
        is app.result.Result.Success -> Result.Success(result.data)
    }
}
