package app.storage

import app.model.systemstate.SystemState

/**
 * The state of each system's main controller (table SystemState).
 */
abstract class SystemStateDao {
    abstract suspend fun deleteBySystemId(systemId: String)

    abstract suspend fun updateMainControllerStateName(systemId: String, mainControllerStateName: String)

    abstract suspend fun insert(systemState: SystemState)
}
