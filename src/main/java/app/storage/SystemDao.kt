package app.storage

import kotlinx.coroutines.flow.Flow
import system.details.SystemDetails

/**
 * The user's systems (table System); one of them is marked as selected.
 */
abstract class SystemDao {
    abstract suspend fun insertSystems(systemDetails: List<SystemDetails>)

    abstract suspend fun updateSystems(systemDetails: List<SystemDetails>)

    abstract suspend fun getAllSystems(): List<SystemDetails>

    abstract fun observeSelectedSystem(): Flow<SystemDetails?>

    abstract suspend fun getSelectedSystem(): SystemDetails?

    abstract suspend fun getSystemByControlUnitNumber(controlUnitNumber: String): SystemDetails?
}
