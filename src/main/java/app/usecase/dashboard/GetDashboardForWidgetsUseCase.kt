/*
 * Loads the dashboard for the currently selected system and turns the repository's result into a
 * widget-facing outcome. The selected system is read first because its system id and privorio ids
 * are what the fetch needs. A success passes its data through as the dashboard, while every other
 * result becomes one of three failure objects.
 */
package app.usecase.dashboard

import app.repository.SystemRepository
import app.result.ApiErrorBase
import app.result.Result
import app.dordatra.PrivorioRepository
import dashboard.model.Dashboard

class GetDashboardForWidgetsUseCase(
    private val systemRepository: SystemRepository,
    private val dashboardRepository: PrivorioRepository,
) {
    suspend operator fun invoke(): WidgetsResult {
        val system = systemRepository.getSelectedSystem()
        // Both an empty response and a generic API error collapse to Unknown, so callers cannot
        // tell them apart.
        return when (val result = dashboardRepository.fetchWallboxes(system.systemId, system.privorioIds)) {
            is Result.Success -> WidgetsResult.Success(result.data)
            is Result.Failure -> when (result.error) {
                is ApiErrorBase.Generic -> WidgetsResult.WidgetsFailure.Unknown
                is ApiErrorBase.LoginRequired -> WidgetsResult.WidgetsFailure.LoginRequired
                is ApiErrorBase.NoInternetConnection -> WidgetsResult.WidgetsFailure.NoInternetConnection
            }
            is Result.NoContent -> WidgetsResult.WidgetsFailure.Unknown
        }
    }

    sealed interface WidgetsResult {
        data class Success(val dashboard: Dashboard) : WidgetsResult
        sealed class WidgetsFailure : WidgetsResult {
            data object Unknown : WidgetsFailure()
            data object NoInternetConnection : WidgetsFailure()
            data object LoginRequired : WidgetsFailure()
        }
    }
}
