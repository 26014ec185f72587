/*
 * Polls the selected system's dashboard data once a minute and turns each repository result into
 * this use case's Result. Each collection waits one interval, fetches, emits, then waits and
 * fetches again forever. Because emit suspends until the collector has handled the item, the next
 * wait starts only after that. Any exception thrown in the loop is logged, Unknown is emitted, and
 * the whole flow restarts from its initial delay.
 */
package app.usecase.dashboard

import app.repository.SystemRepository
import app.result.ApiErrorBase
import app.dordatra.PrivorioRepository
import dashboard.model.Dashboard
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.retryWhen
import logging.Logger

class ObserveDashboardPeriodicallyUseCase(
    private val systemRepository: SystemRepository,
    private val dashboardRepository: PrivorioRepository,
) {
    sealed interface Result {
        data class Success(val dashboard: Dashboard) : Result
        sealed class Error : Result {
            data object NoInternetConnection : Error()
            data object LoginRequired : Error()
            data object Unknown : Error()
        }
    }

    /**
     * Equals 60,000 ms, used both before the first fetch and between later fetches.
     */
    private val intervalMillis: Long = TimeUnit.MINUTES.toMillis(1)

    // use Flow to prevent emitting items as long as the previous ones aren't processed yet
    operator fun invoke(): Flow<Result> = flow {
        // Collectors receive nothing for the first minute, and again after every retry.
        delay(intervalMillis)
        var result = fetchDashboardData()
        while (true) {
            // Only NoInternetConnection and LoginRequired keep distinct error types; NoContent and
            // Generic failures both surface as Unknown.
            emit(
                when (result) {
                    is app.result.Result.Success -> Result.Success(result.data)

                    is app.result.Result.NoContent -> app.usecase.dashboard.ObserveDashboardPeriodicallyUseCase.Result.Error.Unknown

                    is app.result.Result.Failure -> when (result.error) {
                        ApiErrorBase.NoInternetConnection -> app.usecase.dashboard.ObserveDashboardPeriodicallyUseCase.Result.Error.NoInternetConnection
                        ApiErrorBase.LoginRequired -> app.usecase.dashboard.ObserveDashboardPeriodicallyUseCase.Result.Error.LoginRequired
                        is ApiErrorBase.Generic -> app.usecase.dashboard.ObserveDashboardPeriodicallyUseCase.Result.Error.Unknown
                    }
                },
            )
            delay(intervalMillis)
            result = fetchDashboardData() // Fetch new data after processing is complete
        }
    }.retryWhen { cause, _ ->
        Logger.e(cause)
        emit(app.usecase.dashboard.ObserveDashboardPeriodicallyUseCase.Result.Error.Unknown) // Emit the Unknown error when a retry is attempted
        true // Retry on any exception
    }

    /**
     * An exception from getSelectedSystem is not wrapped in a Result; it propagates into retryWhen
     * and restarts polling.
     */
    private suspend fun fetchDashboardData(): app.result.Result<Dashboard, ApiErrorBase> {
        val systemInfo = systemRepository.getSelectedSystem()
        return dashboardRepository.fetchWallboxes(
            systemInfo.systemId,
            systemInfo.privorioIds,
        )
    }
}
