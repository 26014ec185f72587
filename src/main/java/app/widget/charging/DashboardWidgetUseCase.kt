/*
 * Turns the charging status from the repository into a widget state: no data when logged out or
 * when the fetch returns no content, a generic error on failure or a missing timestamp, otherwise
 * a data state. The login check comes first, so no fetch runs for a logged-out user.
 */
package app.widget.charging

import app.dordatra.PrivorioRepository
import logging.Logger
import app.login.LoginManager
import app.measurement.MeasurementUtils
import app.result.ApiErrorBase
import app.result.Result

class DashboardWidgetUseCase(
    private val authHandler: LoginManager,
    private val dashboardRepository: PrivorioRepository,
) {
    suspend fun loadWidgetState(): WidgetState {
        // Logged out, nothing is read and the widget shows no data (isLoggedIn is true for either
        // login type; checkLoggedIn would refresh the token on every widget update).
        if (!authHandler.isLoggedIn()) {
            return WidgetState.NoDataState
        }

        // The error carried by a failure is not passed on; the widget always gets a new generic
        // error.
        return when (val result = dashboardRepository.fetchChargingStatus()) {
            is Result.Failure -> WidgetState.ErrorState(ApiErrorBase.Generic())
            Result.NoContent -> WidgetState.NoDataState
            is Result.Success -> {
                val timestamp = result.data.timestamp

                if (timestamp != null) {
                    // Grid is one value from MeasurementUtils.subtract, with toGrid as the first
                    // argument and fromGrid as the second.
                    WidgetState.DataState(
                        timestamp = timestamp,
                        generation = result.data.generation,
                        consumption = result.data.consumption,
                        grid = MeasurementUtils.subtract(result.data.toGrid, result.data.fromGrid),
                        batteryCharge = result.data.batteryCharging,
                        batteryLevel = result.data.batteryLevel
                    )
                } else {
                    Logger.warn("Timestamp is missing")

                    WidgetState.ErrorState(ApiErrorBase.Generic())
                }
            }
        }
    }
}
