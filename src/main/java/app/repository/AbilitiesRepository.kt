package app.repository

import app.result.ApiErrorBase
import app.result.Result
import app.system.SystemInfo
import home.HomeFeature
import java.time.Duration

/**
 * The features (abilities) each system has, fetched from the backend and kept for a while.
 */
interface AbilitiesRepository {
    /**
     * Stored abilities younger than [timeout] are returned without a fetch.
     */
    suspend fun getAbilities(systemInfo: SystemInfo, timeout: Duration): Result<List<HomeFeature>, ApiErrorBase>

    fun clear()
}
