package app.storage

import app.model.systemstate.SystemState
import com.bradefen.data.persistence.entities.systemState.V123OnlineSystemStateEntity
import com.bradefen.data.persistence.entities.systemState.V4OnlineSystemStateEntity
import kotlinx.coroutines.flow.Flow

/**
 * The state of each system's main controller (table SystemState).
 */
abstract class SystemStateDao {
    abstract suspend fun deleteBySystemId(systemId: String)

    abstract suspend fun updateMainControllerStateName(systemId: String, mainControllerStateName: String)

    abstract suspend fun insert(systemState: SystemState)

    abstract suspend fun getSystemState(systemId: String): SystemState?

    /** Whether a row for the system exists, emitted again on every change of the table. */
    abstract fun observeSystemState(systemId: String): Flow<Boolean>

    /** Writes the online and offline times of the row; its other columns stay. */
    abstract suspend fun updateSystemState(systemState: SystemState)

    abstract suspend fun getV123OnlineSystemState(systemId: String): V123OnlineSystemStateEntity?

    abstract suspend fun updateV123StillOffline(systemId: String, isV123StillOffline: Boolean)

    abstract fun observeV4OnlineSystemState(systemId: String): Flow<V4OnlineSystemStateEntity>
}
