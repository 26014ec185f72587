/*
 * Declares the data access objects and a Result-returning table clear that callers reach without
 * depending on the concrete database; AppDatabaseDaoProvider backs it with Room.
 */
package persistence.migrations

import app.storage.DashboardDao
import app.storage.AbilitiesDao
import app.storage.InstallerDao
import app.storage.SystemDao
import app.storage.SystemStateDao
import app.storage.UserDao

/**
 * Provides accessor methods for the application database data access objects.
 */
interface DaoProvider {
    fun clearAllTables(): Result<Unit>

    val dashboardDao: DashboardDao

    val installationDao: InstallerDao

    val storageDao: SystemStateDao

    val energyDao: AbilitiesDao

    val privorioDao: UserDao

    val settingsDao: SystemDao
}
