/*
 * Access to the latest dashboard values: a blocking insert and read, a suspending read of all
 * rows, and a Flow of the current row, possibly null.
 */
package app.storage

import app.dashboard.DashboardCurrentEntity
import kotlinx.coroutines.flow.Flow

/**
 * The latest dashboard values (table DashboardCurrent).
 */
abstract class DashboardDao {
    abstract fun insert(entity: DashboardCurrentEntity)

    abstract fun getCurrent(): DashboardCurrentEntity?

    abstract fun isAnyPrivorioCharging(): Boolean

    abstract suspend fun getAll(): List<DashboardCurrentEntity>

    abstract fun observeCurrent(): Flow<DashboardCurrentEntity?>
}
