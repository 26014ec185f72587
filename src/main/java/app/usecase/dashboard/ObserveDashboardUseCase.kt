/*
 * Passes the repository's dashboard status stream through unchanged, adding no polling, mapping or
 * error handling.
 */
package app.usecase.dashboard

import app.dordatra.PrivorioRepository
import dashboard.model.Dashboard
import kotlinx.coroutines.flow.Flow

class ObserveDashboardUseCase(
    private val dashboardRepository: PrivorioRepository,
) {
    fun observeDashboard(): Flow<Dashboard> = dashboardRepository.observeStatus()
}
