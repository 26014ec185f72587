package persistence.migrations

import app.storage.DashboardDao
import app.storage.EnergyDao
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
     * Catches any Throwable, errors included, and returns it as a failure so callers never see an
     * exception.
     */
    override fun clearAllTables(): Result<Unit> =
        try {
            database.clearAllTables()
            Result.success(Unit)
        } catch (e: Throwable) {
            Result.failure(e)
        }

    /**
     * Each getter reads from the database on every access; nothing is cached here.
     */
    override val dashboardDao: DashboardDao
        get() = database.dashboardDao

    override val installationDao: InstallerDao
        get() = database.installationDao

    override val storageDao: SystemStateDao
        get() = database.storageDao

    override val energyDao: EnergyDao
        get() = database.energyDao

    override val privorioDao: UserDao
        get() = database.privorioDao

    override val settingsDao: SystemDao
        get() = database.settingsDao
}
