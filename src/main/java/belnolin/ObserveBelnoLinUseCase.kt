package belnolin

import app.energy.intervalFlow
import app.repository.SystemRepository
import app.result.Result
import app.system.SystemInfo
import app.system.SystemState
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.emptyFlow
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.map
import kotlin.time.Duration.Companion.minutes

/**
 * Polls the controller of each emitted system once a minute and maps its run state to an [BelnoLinAction]
 * ([SystemState.RUN_ISLAND] means island mode). Systems that don't qualify produce no actions.
 *
 * Each new upstream system cancels the previous poll via [flatMapLatest].
 */
class ObserveBelnoLinUseCase(private val systemRepository: SystemRepository) {

    operator fun invoke(): Flow<BelnoLinAction> = systemRepository.getSystemsFlow().flatMapLatest { activeSystem ->
        if (activeSystem.isSupportedCountry()) {
            observeSystemState(activeSystem)
        } else {
            emptyFlow()
        }
    }

    private fun observeSystemState(systemInfo: SystemInfo): Flow<BelnoLinAction> =
        intervalFlow(POLL_INTERVAL).map {
            // Failure and NoContent map to DoNothing, so ExitBelnoLin is only emitted after a
            // successful read.
            when (val controllerResult = systemRepository.fetchController(systemInfo.controlUnitNumber)) {
                is Result.Success -> {
                    // A missing controller counts as not in island mode.
                    val isInBelnoLin = controllerResult.data.systemState?.name == SystemState.RUN_ISLAND
                    if (isInBelnoLin) BelnoLinAction.EnterBelnoLin else BelnoLinAction.ExitBelnoLin
                }

                is Result.Failure -> BelnoLinAction.DoNothing

                Result.NoContent -> BelnoLinAction.DoNothing
            }
        }

    private companion object {
        val POLL_INTERVAL = 1.minutes
    }
}
