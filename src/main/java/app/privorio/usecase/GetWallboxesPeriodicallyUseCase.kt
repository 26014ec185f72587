package app.privorio.usecase

import app.binding.adapters.Result
import app.dordatra.PrivorioRepository as DashboardRepository
import app.energy.intervalFlow
import app.repository.SystemRepository
import app.result.ApiErrorBase
import app.privorio.repository.PrivorioRepository
import com.bradefen.domain.model.privorio.Privorio
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map
import kotlin.time.Duration.Companion.minutes
import kotlin.time.Duration.Companion.seconds

/**
 * Use case for retrieving wallboxes for the selected system.
 */
class GetWallboxesPeriodicallyUseCase(
    private val systemRepository: SystemRepository,
    private val privorioRepository: PrivorioRepository,
    private val dashboardRepository: DashboardRepository,
) {
    /**
     * Loads the wallboxes of the selected system on every tick of the interval flow
     * and tells the dashboard whether any of them is charging.
     */
    suspend fun observePeriodically(): Flow<Result<List<Privorio>, ApiErrorBase>> = intervalFlow(
        1.minutes,
        3.seconds,
    ).map {
        // The selected system is read again on every tick, so switching systems takes effect from
        // the next emission.
        val system = systemRepository.getSelectedSystem()
        when (val wallboxes = privorioRepository.getAllWallboxesForSystem(system.systemId)) {
            is app.result.Result.Success -> {
                // An empty list yields false, which clears the dashboard's charging flag.
                val anyCharging = wallboxes.data.any { it.state.isCharging }
                // The flag is only updated on success; failures and NoContent leave the previous
                // value in place.
                dashboardRepository.setAnyPrivorioCharging(anyCharging)
                Result.Success(wallboxes.data)
            }

            is app.result.Result.Failure -> Result.Error(wallboxes.error)
            // NoContent becomes an error rather than an empty list.
            app.result.Result.NoContent -> Result.Error(ApiErrorBase.Generic())
        }
    }

    private companion object
}
