/*
 * Fetches the selected system's wallbox dashboard and reports it either as a success or as one of
 * three failure kinds. The system lookup runs before the fetch because its system id and privorio
 * ids are the fetch arguments. For a failed result, the error type inside it decides which failure
 * the caller sees.
 */
package app.usecase.dashboard

import app.repository.SystemRepository
import app.result.ApiErrorBase
import app.result.Result
import app.dordatra.PrivorioRepository
import dashboard.model.Dashboard

class GetDashboardUseCase(
    private val systemRepository: SystemRepository,
    private val dashboardRepository: PrivorioRepository,
) {
    suspend operator fun invoke(): DashboardResult {
        val system = systemRepository.getSelectedSystem()
        // A NoContent response is treated like a generic error and reported as Unknown.
        return when (val result = dashboardRepository.fetchWallboxes(system.systemId, system.privorioIds)) {
            is Result.Success -> DashboardResult.Success(result.data)
            is Result.Failure -> when (result.error) {
                is ApiErrorBase.Generic -> DashboardResult.DashboardFailure.Unknown
                is ApiErrorBase.LoginRequired -> DashboardResult.DashboardFailure.LoginRequired
                is ApiErrorBase.NoInternetConnection -> DashboardResult.DashboardFailure.NoInternetConnection
            }
            is Result.NoContent -> DashboardResult.DashboardFailure.Unknown
        }
    }

    sealed interface DashboardResult {
        data class Success(val dashboard: Dashboard) : DashboardResult
        sealed class DashboardFailure : DashboardResult {
            data object Unknown : DashboardFailure()

            data object NoInternetConnection : DashboardFailure()

            data object LoginRequired : DashboardFailure()
        }
    }
}
