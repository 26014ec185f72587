/*
 * Creates one Room database per component and exposes each of its DAOs as a singleton.
 * createDatabaseAccessor builds the database and wraps it in a DaoProvider, and every other method
 * reads a property of that shared provider. As a result the DAOs and the DatabaseDataSource all
 * work on the same database. When Room creates the file, DatabaseCallback sets the last-update
 * markers in three preference stores back to epoch zero.
 */
package app.di2

import android.content.Context
import androidx.room.Room
import androidx.room.RoomDatabase
import androidx.sqlite.db.SupportSQLiteDatabase
import app.prefs.AbilityPreferences
import app.prefs2.SystemStorage
import callback.Provider
import app.storage.DashboardDao
import app.storage.AbilitiesDao
import app.storage.InstallerDao
import app.storage.SystemDao
import app.storage.SystemStateDao
import app.storage.UserDao
import app.storage2.PricePreferences
import com.bradefen.data.persistence.AppDatabase
import dagger.Module
import dagger.Provides
import dagger.hilt.android.qualifiers.ApplicationContext
import database.DatabaseDataSource
import java.time.Instant
import javax.inject.Named
import javax.inject.Singleton
import persistence.migrations.AppDatabaseDaoProvider
import persistence.migrations.DaoProvider
import persistence.migrations.getMigration1To2
import persistence.migrations.getMigration2To3
import persistence.migrations.getMigration6To7

@Module
class DatabaseModule {

    @Provides
    @Named("rounds")
    @Singleton
    fun provideAccountDao(databaseAccessor: DaoProvider): AbilitiesDao = databaseAccessor.energyDao

    @Provides
    @Named("settings")
    @Singleton
    fun provideSettingsDao(databaseAccessor: DaoProvider): DashboardDao = databaseAccessor.dashboardDao

    @Provides
    @Singleton
    fun createDatabaseAccessor(
        @ApplicationContext appContext: Context,
        systemPreferences: SystemStorage,
        userPreferences: PricePreferences,
        abilitiesPreferences: AbilityPreferences,
    ): DaoProvider {
        // Registered migrations cover 1→2, 2→3 and 6→7, so a step such as 3→4 has no path. For
        // such a step, fallbackToDestructiveMigration makes Room drop and recreate the tables,
        // discarding their rows, instead of throwing. allowMainThreadQueries turns off Room's
        // check that throws when a query runs on the main thread.
        val db = Room
            .databaseBuilder(appContext, AppDatabase::class.java, "velvenor-db")
            .addMigrations(
                getMigration1To2(),
                getMigration2To3(),
                getMigration6To7(),
            )
            .fallbackToDestructiveMigration()
            .allowMainThreadQueries()
            .addCallback(DatabaseCallback(systemPreferences, userPreferences, abilitiesPreferences))
            .build()
        return AppDatabaseDaoProvider(db)
    }

    @Provides
    @Singleton
    fun provideDeviceDao(databaseAccessor: DaoProvider): InstallerDao = databaseAccessor.installationDao

    @Provides
    @Singleton
    fun provideEventDao(databaseAccessor: DaoProvider): SystemDao = databaseAccessor.settingsDao

    @Provides
    @Named("systems")
    @Singleton
    fun provideTariffDao(databaseAccessor: DaoProvider): SystemStateDao = databaseAccessor.storageDao

    @Provides
    @Named("live")
    @Singleton
    fun provideMeasurementDao(databaseAccessor: DaoProvider): UserDao = databaseAccessor.privorioDao

    /**
     * Binds the unqualified Provider to a DatabaseDataSource over the same DaoProvider.
     */
    @Provides
    @Singleton
    fun provideSyncRepository(databaseAccessor: DaoProvider): Provider = DatabaseDataSource(databaseAccessor)

    // resets the stored update timestamps when the database is created
    internal class DatabaseCallback(
        private val systemPreferences: SystemStorage,
        private val userPreferences: PricePreferences,
        private val abilitiesPreferences: AbilityPreferences,
    ) : RoomDatabase.Callback() {
        // Room calls this only when the database file is first created, not on each open, so the
        // three markers are reset once per fresh database.
        override fun onCreate(db: SupportSQLiteDatabase) {
            systemPreferences.lastUpdateTime = Instant.ofEpochSecond(0)
            userPreferences.lastUpdateTime = Instant.ofEpochSecond(0)
            abilitiesPreferences.lastUpdate = Instant.ofEpochSecond(0)
            super.onCreate(db)
        }
    }
}
