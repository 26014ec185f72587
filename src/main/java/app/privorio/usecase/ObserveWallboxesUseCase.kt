/*
 * Hands back the repository's wallbox flow for the system that is selected when observe is called.
 */
package app.privorio.usecase

import app.repository.SystemRepository
import app.privorio.repository.PrivorioRepository
import com.bradefen.domain.model.privorio.Privorio
import kotlinx.coroutines.flow.Flow

/**
 * Use case for retrieving wallboxes for the selected system.
 */
class ObserveWallboxesUseCase(
    private val privorioRepository: PrivorioRepository,
    private val systemRepository: SystemRepository,
) {

    suspend fun observe(): Flow<List<Privorio>?> {

        // Read only once, so the returned flow stays tied to this system id.
        val selectedSystemId = systemRepository.getSelectedSystem().systemId

        return privorioRepository.getWallboxes(selectedSystemId)
    }
}
