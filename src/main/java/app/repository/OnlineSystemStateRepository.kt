package app.repository

import app.result.ApiErrorBase
import app.result.Result
import app.system.SystemState
import kotlinx.coroutines.flow.Flow
import system.state.OnlineSystemState
import system.state.V123OnlineSystemState
import system.state.V4OnlineSystemState

/**
 * The online state of the systems: the main controller state last read from the technical data,
 * and the online/offline times the backend reports, kept per system.
 */
interface OnlineSystemStateRepository {

    suspend fun saveSystemState(systemId: String, mcuState: SystemState)

    fun observeSystemStateExists(systemId: String): Flow<Boolean>

    /** Keeps the given state and returns the one kept before, if any. */
    suspend fun saveOnlineSystemStateAndGetPreviousState(systemId: String, systemStateDto: OnlineSystemState): V4OnlineSystemState?

    suspend fun getOnlineSystemStateForV123(systemId: String): V123OnlineSystemState?

    suspend fun updateV123StillOffline(systemId: String, isV123StillOffline: Boolean)

    suspend fun getOnlineSystemStateForV4(systemId: String): Result<OnlineSystemState, ApiErrorBase>

    fun observeOnlineSystemStateForV4(systemId: String): Flow<V4OnlineSystemState>
}
