/*
 * Adapts the Room AppDatabase to DaoProvider: each DAO property reads the matching database getter
 * on every access, often under another name (storageDao returns systemStateDao, privorioDao
 * returns userDao), and table clearing reports failure through a Result.
 */
package persistence.migrations

import app.storage.DashboardDao
import app.storage.AbilitiesDao
import app.storage.InstallerDao
import app.storage.SystemDao
import app.storage.SystemStateDao
import app.storage.UserDao
import com.bradefen.data.persistence.AppDatabase

/**
 * [DaoProvider] implementation backed by the Room [AppDatabase].
 */
class AppDatabaseDaoProvider(private val database: AppDatabase) : DaoProvider {
    /**
     * Catches Throwable, so any exception or Error from clearing becomes Result.failure and never
     * reaches the caller.
     */
    override fun clearAllTables(): Result<Unit> =
        try {
            database.clearAllTables()
            Result.success(Unit)
        } catch (e: Throwable) {
            Result.failure(e)
        }

    override val dashboardDao: DashboardDao
        get() = database.dashboardCurrentDao

    override val installationDao: InstallerDao
        get() = database.installerDao

    override val storageDao: SystemStateDao
        get() = database.systemStateDao

    override val energyDao: AbilitiesDao
        get() = database.abilitiesDao

    override val privorioDao: UserDao
        get() = database.userDao

    override val settingsDao: SystemDao
        get() = database.systemDao
}
