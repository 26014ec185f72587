/*
 * Answers once whether the selected system's controller reports the RUN_ISLAND state, by reading
 * the selected system and then fetching its controller by control unit number. A failure, an empty
 * result, a null state or any exception other than cancellation yields false.
 */
package belnolin

import app.repository.SystemRepository
import app.result.Result
import app.system.SystemState
import kotlinx.coroutines.ensureActive
import timber.log.Timber
import kotlin.coroutines.coroutineContext

class IsInBelnoLinUseCase(private val systemRepository: SystemRepository) {

    suspend operator fun invoke(): Boolean {
        // This default is kept when getSelectedSystem or fetchController throws, so errors read as
        // false.
        var result = false

        try {
            val system = systemRepository.getSelectedSystem()

            result = when (val controllerResult = systemRepository.fetchController(system.controlUnitNumber)) {
                is Result.Success -> controllerResult.data.systemState?.name == SystemState.RUN_ISLAND
                is Result.Failure -> false
                Result.NoContent -> false
            }
        } catch (exception: Exception) {
            // Rethrows if the coroutine was cancelled, otherwise only logs.
            coroutineContext.ensureActive()
            Timber.e(exception)
        }

        return result
    }
}
