package app.repository

import device.status.OperationalMode
import kotlinx.coroutines.flow.Flow
import app.result.ApiErrorBase
import app.result.Result
import app.system.SystemInfo
import app.system.SystemDetails
import java.time.Duration
import java.time.Instant
import java.time.ZoneId

/**
 * A repository for fetching and manipulating system information.
 */
interface SystemRepository {
    /**
     * Saves a list of systems.
     *
     * @param systemInfoList The list of systems to save.
     */
    suspend fun saveSystems(systemInfoList: List<SystemInfo>)

    /**
     * Retrieves the currently selected system.
     *
     * @return The selected system.
     */
    suspend fun getSelectedSystem(): SystemInfo

    /**
     * Retrieves all systems.
     *
     * @return All systems.
     */
    suspend fun getAllSystems(): List<SystemInfo>

    /**
     * Fetches the operational mode for the current system.
     */
    suspend fun loadSettings(): OperationalMode

    /**
     * Fetches the technical data for a given controller.
     *
     * @return The technical data, or an error result.
     */
    suspend fun getController(controllerId: String): Result<SystemDetails, ApiErrorBase>

    /**
     * Removes a controller from the repository.
     *
     * @param controllerId The ID of the controller to remove.
     */
    suspend fun removeController(controllerId: String)

    /**
     * A flow of systems in the repository.
     */
    fun getSystemsFlow(): Flow<SystemInfo>

    /**
     * Suspends, unlike getLastSyncTime below, so it must be called from a coroutine. The Duration
     * argument is the caller-chosen cache lifetime.
     */
    suspend fun getCachedSystems(timeToLive: Duration): List<SystemInfo>

    /**
     * Not a suspend function, so it can be called outside a coroutine.
     */
    fun getLastSyncTime(zoneId: ZoneId): Instant

    /**
     * Resets the repository's internal state.
     *
     * @param keepSelectedSystem Whether the selected system is kept.
     */
    fun resetSelection(keepSelectedSystem: Boolean)

    /**
     * Same signature as getController, so failures arrive as an ApiErrorBase inside Result.
     */
    suspend fun fetchController(controllerId: String): Result<SystemDetails, ApiErrorBase>
}
