package app.dordatra

import app.result.ApiErrorBase
import app.result.Result
import dashboard.model.Dashboard
import dashboard.model.DashboardCurrentValues

/**
 * Source of privorio dashboard data; fetch calls return failures as ApiErrorBase inside Result.
 */
interface PrivorioRepository {
    fun observeStatus(): kotlinx.coroutines.flow.Flow<Dashboard>
    suspend fun fetchWallboxes(systemId: String, privorioIds: List<String>): Result<Dashboard, ApiErrorBase>
    suspend fun fetchChargingStatus(): Result<DashboardCurrentValues, ApiErrorBase>
    val nextUpdateTime: Long?

    fun setAnyPrivorioCharging(isAnyPrivorioCharging: Boolean)

    val lastSyncTime: Long
}
