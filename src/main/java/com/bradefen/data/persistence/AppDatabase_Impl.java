/*
 * Implements the Room database over six tables (System, DashboardCurrent, Installer, SystemState,
 * User and Abilities) and hands out one lazily built DAO per table. Room calls createOpenHelper,
 * whose RoomOpenHelper delegate creates, drops, validates and opens the schema at version 32. Room
 * also calls createInvalidationTracker, which watches the same six tables for change
 * notifications. onOpen stores the opened database in mDatabase and starts the tracker before the
 * registered callbacks run. Each DAO getter uses this instance as its lock and caches the DAO in a
 * volatile field, so every caller gets the same object. clearAllTables empties every table in one
 * transaction and then compacts the file.
 */
package com.bradefen.data.persistence;

import app.storage.AbilitiesDao;
import app.storage.AbilitiesDaoImpl;
import app.storage.DashboardCurrentDao;
import app.storage.DashboardDao;
import app.storage.InstallerDao;
import app.storage.InstallerDao2;
import app.storage.SystemDao;
import app.storage.SystemDaoImpl;
import app.storage.SystemStateDao;
import app.storage.SystemStateDaoImpl;
import app.storage.UserDao;
import app.storage.UserDaoImpl;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomDatabase;
import androidx.room.RoomOpenHelper;

import androidx.room.migration.AutoMigrationSpec;
import androidx.room.migration.Migration;

import androidx.room.util.DBUtil;
import androidx.room.util.TableInfo;

import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

public final class AppDatabase_Impl extends AppDatabase {
    /**
     * Each DAO field starts null and is filled once by its getter; volatile is what makes the
     * double-checked locking in those getters publish a fully built object to other threads.
     */
    private volatile AbilitiesDao _abilitiesDao;
    /**
     * Declared as the DashboardDao interface but holds the DashboardCurrentDao instance built in
     * getDashboardCurrentDao.
     */
    private volatile DashboardDao _dashboardCurrentDao;
    private volatile InstallerDao _installerDao;
    private volatile SystemStateDao _systemStateDao;
    private volatile SystemDao _systemDao;
    private volatile UserDao _userDao;

    @Override
    protected InvalidationTracker createInvalidationTracker() {
        // Both maps are empty: no table has a shadow table and no view maps to underlying tables,
        // so the tracker works only with the six table names passed after them.
        HashMap hashMap = new HashMap(0);
        HashMap hashMap2 = new HashMap(0);
        // Observers are tied to these names, so a table added to the schema but left out of this
        // list would not report its writes to observers.
        return new InvalidationTracker(this, hashMap, hashMap2, "System", "DashboardCurrent", "Installer", "SystemState", "User", "Abilities");
    }

    @Override
    public void clearAllTables() {
        // Throws if called on the main thread (unless the configuration allows main-thread
        // queries), since six deletes, a checkpoint and a VACUUM can block for a long time.
        assertNotMainThread();
        SupportSQLiteDatabase supportSQLiteDatabaseWritableDatabase = getOpenHelper().getWritableDatabase();
        try {
            // The deletes share one transaction: if any execSQL throws, setTransactionSuccessful
            // is skipped and endTransaction rolls every delete back, so the tables are never left
            // half cleared.
            beginTransaction();
            // The validation below expects no foreign keys on any table, so the order of these
            // deletes carries no constraint.
            supportSQLiteDatabaseWritableDatabase.execSQL("DELETE FROM `System`");
            supportSQLiteDatabaseWritableDatabase.execSQL("DELETE FROM `DashboardCurrent`");
            supportSQLiteDatabaseWritableDatabase.execSQL("DELETE FROM `Installer`");
            supportSQLiteDatabaseWritableDatabase.execSQL("DELETE FROM `SystemState`");
            supportSQLiteDatabaseWritableDatabase.execSQL("DELETE FROM `User`");
            supportSQLiteDatabaseWritableDatabase.execSQL("DELETE FROM `Abilities`");
            setTransactionSuccessful();
        } finally {
            endTransaction();
            // Forces a full write-ahead-log checkpoint so the deletions reach the main file before
            // VACUUM; the cursor is closed at once because only the side effect is wanted.
            supportSQLiteDatabaseWritableDatabase.query("PRAGMA wal_checkpoint(FULL)").close();
            // SQLite refuses VACUUM inside a transaction, so when the caller already holds an
            // outer transaction, endTransaction only closes the nested one and the compaction is
            // skipped.
            if (!supportSQLiteDatabaseWritableDatabase.inTransaction()) {
                supportSQLiteDatabaseWritableDatabase.execSQL("VACUUM");
            }
        }
    }

    @Override
    protected SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration databaseConfiguration) {
        // 32 is the schema version that RoomOpenHelper compares with the file's version to choose
        // create, migrate or plain open; the two hash strings after the delegate are the identity
        // hashes checked against room_master_table on open.
        RoomOpenHelper roomOpenHelper = new RoomOpenHelper(databaseConfiguration, new RoomOpenHelper.Delegate(32) {
            @Override
            public void createAllTables(SupportSQLiteDatabase supportSQLiteDatabase) {
                // IF NOT EXISTS lets these statements run on a file that already holds some
                // tables; every column list here must match its TableInfo in onValidateSchema, or
                // validation after a create or migration fails.
                supportSQLiteDatabase.execSQL("CREATE TABLE IF NOT EXISTS `System` (`systemId` TEXT NOT NULL, `controlUnitNumber` TEXT NOT NULL, `caseNumber` TEXT NOT NULL, `street` TEXT NOT NULL, `houseNumber` TEXT NOT NULL, `postalCode` TEXT NOT NULL, `city` TEXT NOT NULL, `countryCode` TEXT NOT NULL, `timeZone` TEXT NOT NULL, `privorioIds` TEXT, `isSelected` INTEGER NOT NULL, `productGeneration` TEXT NOT NULL, PRIMARY KEY(`systemId`))");
                supportSQLiteDatabase.execSQL("CREATE TABLE IF NOT EXISTS `DashboardCurrent` (`id` INTEGER NOT NULL, `timestamp` INTEGER NOT NULL, `isAnyPrivorioCharging` INTEGER NOT NULL, `autarchy_value` REAL NOT NULL, `autarchy_qualifier` TEXT NOT NULL, `generation_value` REAL NOT NULL, `generation_unit` TEXT NOT NULL, `batteryCharging_value` REAL NOT NULL, `batteryCharging_unit` TEXT NOT NULL, `consumption_value` REAL NOT NULL, `consumption_unit` TEXT NOT NULL, `batteryLevel_value` REAL NOT NULL, `batteryLevel_unit` TEXT NOT NULL, `fromGrid_value` REAL NOT NULL, `fromGrid_unit` TEXT NOT NULL, `toGrid_value` REAL NOT NULL, `toGrid_unit` TEXT NOT NULL, `privorio_value` REAL NOT NULL, `privorio_unit` TEXT NOT NULL, PRIMARY KEY(`id`))");
                supportSQLiteDatabase.execSQL("CREATE TABLE IF NOT EXISTS `Installer` (`systemId` TEXT NOT NULL, `companyName` TEXT NOT NULL, `email` TEXT NOT NULL, `phoneNumber` TEXT NOT NULL, `address_street` TEXT NOT NULL, `address_houseNumber` TEXT NOT NULL, `address_postcode` TEXT NOT NULL, `address_city` TEXT NOT NULL, `address_countryCode` TEXT NOT NULL, `address_region` TEXT, `address_longitude` REAL, `address_latitude` REAL, `address_timezone` TEXT NOT NULL, PRIMARY KEY(`systemId`))");
                supportSQLiteDatabase.execSQL("CREATE TABLE IF NOT EXISTS `SystemState` (`systemId` TEXT NOT NULL, `onlineSince` INTEGER, `offlineSince` INTEGER, `isV123StillOffline` INTEGER NOT NULL, `mainControllerStateName` TEXT NOT NULL, PRIMARY KEY(`systemId`))");
                supportSQLiteDatabase.execSQL("CREATE TABLE IF NOT EXISTS `User` (`id` INTEGER NOT NULL, `devNumber` TEXT NOT NULL, `salutation` TEXT NOT NULL, `title` TEXT NOT NULL, `firstName` TEXT NOT NULL, `lastName` TEXT NOT NULL, `companyName` TEXT NOT NULL, `emailAddress` TEXT NOT NULL, `street` TEXT NOT NULL, `houseNumber` TEXT NOT NULL, `zipCode` TEXT NOT NULL, `town` TEXT NOT NULL, `district` TEXT NOT NULL, `country` TEXT NOT NULL, `phoneNumber` TEXT NOT NULL, `languageCode` TEXT NOT NULL, `countryCode` TEXT NOT NULL, PRIMARY KEY(`id`))");
                supportSQLiteDatabase.execSQL("CREATE TABLE IF NOT EXISTS `Abilities` (`systemId` TEXT NOT NULL, `isEmergencyPowerReserveActive` INTEGER NOT NULL, `isBriteNiaActive` INTEGER NOT NULL, `isPrivorioActive` INTEGER NOT NULL, `isDorveRelActive` INTEGER NOT NULL, `isOpenApiActive` INTEGER NOT NULL, PRIMARY KEY(`systemId`))");
                // room_master_table keeps one row, id 42, whose identity_hash is read back on each
                // later open and compared with the hashes given to RoomOpenHelper; a mismatch
                // makes the open fail instead of running on an unknown schema. INSERT OR REPLACE
                // overwrites that row on a recreate instead of adding a second one.
                supportSQLiteDatabase.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
                supportSQLiteDatabase.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, 'b80188d1c4e2ab78b2fdc1f2484842ab')");
            }

            @Override
            public void dropAllTables(SupportSQLiteDatabase supportSQLiteDatabase) {
                // Drops only the six entity tables; during a destructive migration RoomOpenHelper
                // calls createAllTables right after this, which rebuilds them and rewrites
                // room_master_table.
                supportSQLiteDatabase.execSQL("DROP TABLE IF EXISTS `System`");
                supportSQLiteDatabase.execSQL("DROP TABLE IF EXISTS `DashboardCurrent`");
                supportSQLiteDatabase.execSQL("DROP TABLE IF EXISTS `Installer`");
                supportSQLiteDatabase.execSQL("DROP TABLE IF EXISTS `SystemState`");
                supportSQLiteDatabase.execSQL("DROP TABLE IF EXISTS `User`");
                supportSQLiteDatabase.execSQL("DROP TABLE IF EXISTS `Abilities`");
                // mCallbacks may be null when no callback was configured, so it is checked before
                // each of the three callback loops in this delegate.
                List<? extends RoomDatabase.Callback> list = AppDatabase_Impl.this.mCallbacks;
                if (list != null) {
                    Iterator<? extends RoomDatabase.Callback> it = list.iterator();
                    while (it.hasNext()) {
                        // Each registered callback is told the tables were dropped and rebuilt, so
                        // any rows they held are gone.
                        it.next().onDestructiveMigration(supportSQLiteDatabase);
                    }
                }
            }

            @Override
            public void onCreate(SupportSQLiteDatabase supportSQLiteDatabase) {
                // Runs on a new file after createAllTables has built the schema and stored the
                // identity hash.
                List<? extends RoomDatabase.Callback> list = AppDatabase_Impl.this.mCallbacks;
                if (list != null) {
                    Iterator<? extends RoomDatabase.Callback> it = list.iterator();
                    while (it.hasNext()) {
                        it.next().onCreate(supportSQLiteDatabase);
                    }
                }
            }

            @Override
            public void onOpen(SupportSQLiteDatabase supportSQLiteDatabase) {
                // Stores the open handle for the base class, then starts the invalidation tracker
                // on it before any user callback's onOpen runs, so the tracker is ready before a
                // callback touches the database.
                AppDatabase_Impl.this.mDatabase = supportSQLiteDatabase;
                AppDatabase_Impl.this.internalInitInvalidationTracker(supportSQLiteDatabase);
                List<? extends RoomDatabase.Callback> list = AppDatabase_Impl.this.mCallbacks;
                if (list != null) {
                    Iterator<? extends RoomDatabase.Callback> it = list.iterator();
                    while (it.hasNext()) {
                        it.next().onOpen(supportSQLiteDatabase);
                    }
                }
            }

            @Override
            public void onPostMigrate(SupportSQLiteDatabase supportSQLiteDatabase) {
            }

            @Override
            public void onPreMigrate(SupportSQLiteDatabase supportSQLiteDatabase) {
                // Runs before any migration step and removes the triggers Room uses to keep FTS
                // tables in sync, so migrations run without them.
                DBUtil.dropFtsSyncTriggers(supportSQLiteDatabase);
            }

            @Override
            public RoomOpenHelper.ValidationResult onValidateSchema(SupportSQLiteDatabase supportSQLiteDatabase) {
                // Each map is sized to its table's column count, 12 here. A Column takes name,
                // declared type, notNull, primary key position (1 for the key, 0 otherwise),
                // default value, and a last argument that marks where the definition came from.
                HashMap hashMap = new HashMap(12);
                hashMap.put("systemId", new TableInfo.Column("systemId", "TEXT", true, 1, null, 1));
                hashMap.put("controlUnitNumber", new TableInfo.Column("controlUnitNumber", "TEXT", true, 0, null, 1));
                hashMap.put("caseNumber", new TableInfo.Column("caseNumber", "TEXT", true, 0, null, 1));
                hashMap.put("street", new TableInfo.Column("street", "TEXT", true, 0, null, 1));
                hashMap.put("houseNumber", new TableInfo.Column("houseNumber", "TEXT", true, 0, null, 1));
                hashMap.put("postalCode", new TableInfo.Column("postalCode", "TEXT", true, 0, null, 1));
                hashMap.put("city", new TableInfo.Column("city", "TEXT", true, 0, null, 1));
                hashMap.put("countryCode", new TableInfo.Column("countryCode", "TEXT", true, 0, null, 1));
                hashMap.put("timeZone", new TableInfo.Column("timeZone", "TEXT", true, 0, null, 1));
                // notNull is false only where the CREATE statement omits NOT NULL, as it does for
                // privorioIds.
                hashMap.put("privorioIds", new TableInfo.Column("privorioIds", "TEXT", false, 0, null, 1));
                hashMap.put("isSelected", new TableInfo.Column("isSelected", "INTEGER", true, 0, null, 1));
                hashMap.put("productGeneration", new TableInfo.Column("productGeneration", "TEXT", true, 0, null, 1));
                // The two empty sets are the expected foreign keys and indices; TableInfo.equals
                // compares the index set read from the file too, so an extra index on System would
                // fail validation.
                HashSet hashSet = new HashSet(0);
                HashSet hashSet2 = new HashSet(0);
                TableInfo tableInfo = new TableInfo("System", hashMap, hashSet, hashSet2);
                TableInfo tableInfoRead = TableInfo.read(supportSQLiteDatabase, "System");
                // The first mismatch returns at once and later tables go unchecked; for example, a
                // file whose System.privorioIds is declared NOT NULL yields false with Expected
                // and Found dumps for System only.
                if (!tableInfo.equals(tableInfoRead)) {
                    return new RoomOpenHelper.ValidationResult(false, "System(com.bradefen.data.persistence.entities.system.SystemEntity).\n Expected:\n" + tableInfo + "\n Found:\n" + tableInfoRead);
                }
                // 19 columns: id, timestamp and a flag, then eight pairs of REAL value plus TEXT
                // qualifier or unit (autarchy, generation, batteryCharging, consumption,
                // batteryLevel, fromGrid, toGrid, privorio), so 3 + 16 = 19.
                HashMap hashMap2 = new HashMap(19);
                hashMap2.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, 1));
                hashMap2.put("timestamp", new TableInfo.Column("timestamp", "INTEGER", true, 0, null, 1));
                hashMap2.put("isAnyPrivorioCharging", new TableInfo.Column("isAnyPrivorioCharging", "INTEGER", true, 0, null, 1));
                hashMap2.put("autarchy_value", new TableInfo.Column("autarchy_value", "REAL", true, 0, null, 1));
                hashMap2.put("autarchy_qualifier", new TableInfo.Column("autarchy_qualifier", "TEXT", true, 0, null, 1));
                hashMap2.put("generation_value", new TableInfo.Column("generation_value", "REAL", true, 0, null, 1));
                hashMap2.put("generation_unit", new TableInfo.Column("generation_unit", "TEXT", true, 0, null, 1));
                hashMap2.put("batteryCharging_value", new TableInfo.Column("batteryCharging_value", "REAL", true, 0, null, 1));
                hashMap2.put("batteryCharging_unit", new TableInfo.Column("batteryCharging_unit", "TEXT", true, 0, null, 1));
                hashMap2.put("consumption_value", new TableInfo.Column("consumption_value", "REAL", true, 0, null, 1));
                hashMap2.put("consumption_unit", new TableInfo.Column("consumption_unit", "TEXT", true, 0, null, 1));
                hashMap2.put("batteryLevel_value", new TableInfo.Column("batteryLevel_value", "REAL", true, 0, null, 1));
                hashMap2.put("batteryLevel_unit", new TableInfo.Column("batteryLevel_unit", "TEXT", true, 0, null, 1));
                hashMap2.put("fromGrid_value", new TableInfo.Column("fromGrid_value", "REAL", true, 0, null, 1));
                hashMap2.put("fromGrid_unit", new TableInfo.Column("fromGrid_unit", "TEXT", true, 0, null, 1));
                hashMap2.put("toGrid_value", new TableInfo.Column("toGrid_value", "REAL", true, 0, null, 1));
                hashMap2.put("toGrid_unit", new TableInfo.Column("toGrid_unit", "TEXT", true, 0, null, 1));
                hashMap2.put("privorio_value", new TableInfo.Column("privorio_value", "REAL", true, 0, null, 1));
                hashMap2.put("privorio_unit", new TableInfo.Column("privorio_unit", "TEXT", true, 0, null, 1));
                HashSet hashSet3 = new HashSet(0);
                HashSet hashSet4 = new HashSet(0);
                TableInfo tableInfo2 = new TableInfo("DashboardCurrent", hashMap2, hashSet3, hashSet4);
                TableInfo tableInfoRead2 = TableInfo.read(supportSQLiteDatabase, "DashboardCurrent");
                if (!tableInfo2.equals(tableInfoRead2)) {
                    return new RoomOpenHelper.ValidationResult(false, "DashboardCurrent(com.bradefen.data.persistence.entities.dashboard.DashboardCurrentEntity).\n Expected:\n" + tableInfo2 + "\n Found:\n" + tableInfoRead2);
                }
                // Installer has 13 columns keyed by systemId; the address fields are stored
                // flattened with an address_ prefix.
                HashMap hashMap3 = new HashMap(13);
                hashMap3.put("systemId", new TableInfo.Column("systemId", "TEXT", true, 1, null, 1));
                hashMap3.put("companyName", new TableInfo.Column("companyName", "TEXT", true, 0, null, 1));
                hashMap3.put("email", new TableInfo.Column("email", "TEXT", true, 0, null, 1));
                hashMap3.put("phoneNumber", new TableInfo.Column("phoneNumber", "TEXT", true, 0, null, 1));
                hashMap3.put("address_street", new TableInfo.Column("address_street", "TEXT", true, 0, null, 1));
                hashMap3.put("address_houseNumber", new TableInfo.Column("address_houseNumber", "TEXT", true, 0, null, 1));
                hashMap3.put("address_postcode", new TableInfo.Column("address_postcode", "TEXT", true, 0, null, 1));
                hashMap3.put("address_city", new TableInfo.Column("address_city", "TEXT", true, 0, null, 1));
                hashMap3.put("address_countryCode", new TableInfo.Column("address_countryCode", "TEXT", true, 0, null, 1));
                hashMap3.put("address_region", new TableInfo.Column("address_region", "TEXT", false, 0, null, 1));
                // Longitude and latitude are REAL and nullable, so an installer row without
                // coordinates still matches.
                hashMap3.put("address_longitude", new TableInfo.Column("address_longitude", "REAL", false, 0, null, 1));
                hashMap3.put("address_latitude", new TableInfo.Column("address_latitude", "REAL", false, 0, null, 1));
                hashMap3.put("address_timezone", new TableInfo.Column("address_timezone", "TEXT", true, 0, null, 1));
                HashSet hashSet5 = new HashSet(0);
                HashSet hashSet6 = new HashSet(0);
                TableInfo tableInfo3 = new TableInfo("Installer", hashMap3, hashSet5, hashSet6);
                TableInfo tableInfoRead3 = TableInfo.read(supportSQLiteDatabase, "Installer");
                if (!tableInfo3.equals(tableInfoRead3)) {
                    return new RoomOpenHelper.ValidationResult(false, "Installer(com.bradefen.data.persistence.entities.system.InstallerEntity).\n Expected:\n" + tableInfo3 + "\n Found:\n" + tableInfoRead3);
                }
                // SystemState has five columns; onlineSince and offlineSince are nullable
                // INTEGERs, while the flag and state name are required.
                HashMap hashMap4 = new HashMap(5);
                hashMap4.put("systemId", new TableInfo.Column("systemId", "TEXT", true, 1, null, 1));
                hashMap4.put("onlineSince", new TableInfo.Column("onlineSince", "INTEGER", false, 0, null, 1));
                hashMap4.put("offlineSince", new TableInfo.Column("offlineSince", "INTEGER", false, 0, null, 1));
                hashMap4.put("isV123StillOffline", new TableInfo.Column("isV123StillOffline", "INTEGER", true, 0, null, 1));
                hashMap4.put("mainControllerStateName", new TableInfo.Column("mainControllerStateName", "TEXT", true, 0, null, 1));
                HashSet hashSet7 = new HashSet(0);
                HashSet hashSet8 = new HashSet(0);
                TableInfo tableInfo4 = new TableInfo("SystemState", hashMap4, hashSet7, hashSet8);
                TableInfo tableInfoRead4 = TableInfo.read(supportSQLiteDatabase, "SystemState");
                if (!tableInfo4.equals(tableInfoRead4)) {
                    return new RoomOpenHelper.ValidationResult(false, "SystemState(com.bradefen.data.persistence.entities.systemState.SystemStateEntity).\n Expected:\n" + tableInfo4 + "\n Found:\n" + tableInfoRead4);
                }
                // User has 17 columns, every one NOT NULL, keyed by an INTEGER id.
                HashMap hashMap5 = new HashMap(17);
                hashMap5.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, 1));
                hashMap5.put("devNumber", new TableInfo.Column("devNumber", "TEXT", true, 0, null, 1));
                hashMap5.put("salutation", new TableInfo.Column("salutation", "TEXT", true, 0, null, 1));
                hashMap5.put("title", new TableInfo.Column("title", "TEXT", true, 0, null, 1));
                hashMap5.put("firstName", new TableInfo.Column("firstName", "TEXT", true, 0, null, 1));
                hashMap5.put("lastName", new TableInfo.Column("lastName", "TEXT", true, 0, null, 1));
                hashMap5.put("companyName", new TableInfo.Column("companyName", "TEXT", true, 0, null, 1));
                hashMap5.put("emailAddress", new TableInfo.Column("emailAddress", "TEXT", true, 0, null, 1));
                hashMap5.put("street", new TableInfo.Column("street", "TEXT", true, 0, null, 1));
                hashMap5.put("houseNumber", new TableInfo.Column("houseNumber", "TEXT", true, 0, null, 1));
                hashMap5.put("zipCode", new TableInfo.Column("zipCode", "TEXT", true, 0, null, 1));
                hashMap5.put("town", new TableInfo.Column("town", "TEXT", true, 0, null, 1));
                hashMap5.put("district", new TableInfo.Column("district", "TEXT", true, 0, null, 1));
                hashMap5.put("country", new TableInfo.Column("country", "TEXT", true, 0, null, 1));
                hashMap5.put("phoneNumber", new TableInfo.Column("phoneNumber", "TEXT", true, 0, null, 1));
                hashMap5.put("languageCode", new TableInfo.Column("languageCode", "TEXT", true, 0, null, 1));
                hashMap5.put("countryCode", new TableInfo.Column("countryCode", "TEXT", true, 0, null, 1));
                HashSet hashSet9 = new HashSet(0);
                HashSet hashSet10 = new HashSet(0);
                TableInfo tableInfo5 = new TableInfo("User", hashMap5, hashSet9, hashSet10);
                TableInfo tableInfoRead5 = TableInfo.read(supportSQLiteDatabase, "User");
                if (!tableInfo5.equals(tableInfoRead5)) {
                    return new RoomOpenHelper.ValidationResult(false, "User(com.bradefen.data.persistence.entities.user.UserEntity).\n Expected:\n" + tableInfo5 + "\n Found:\n" + tableInfoRead5);
                }
                // Abilities is the systemId key plus five INTEGER flags, all required.
                HashMap hashMap6 = new HashMap(6);
                hashMap6.put("systemId", new TableInfo.Column("systemId", "TEXT", true, 1, null, 1));
                hashMap6.put("isEmergencyPowerReserveActive", new TableInfo.Column("isEmergencyPowerReserveActive", "INTEGER", true, 0, null, 1));
                hashMap6.put("isBriteNiaActive", new TableInfo.Column("isBriteNiaActive", "INTEGER", true, 0, null, 1));
                hashMap6.put("isPrivorioActive", new TableInfo.Column("isPrivorioActive", "INTEGER", true, 0, null, 1));
                hashMap6.put("isDorveRelActive", new TableInfo.Column("isDorveRelActive", "INTEGER", true, 0, null, 1));
                hashMap6.put("isOpenApiActive", new TableInfo.Column("isOpenApiActive", "INTEGER", true, 0, null, 1));
                HashSet hashSet11 = new HashSet(0);
                HashSet hashSet12 = new HashSet(0);
                TableInfo tableInfo6 = new TableInfo("Abilities", hashMap6, hashSet11, hashSet12);
                TableInfo tableInfoRead6 = TableInfo.read(supportSQLiteDatabase, "Abilities");
                if (!tableInfo6.equals(tableInfoRead6)) {
                    return new RoomOpenHelper.ValidationResult(false, "Abilities(com.bradefen.data.persistence.entities.abilities.AbilitiesEntity).\n Expected:\n" + tableInfo6 + "\n Found:\n" + tableInfoRead6);
                }
                // Reached only when all six tables match, in the order System, DashboardCurrent,
                // Installer, SystemState, User, Abilities.
                return new RoomOpenHelper.ValidationResult(true, null);
            }
        }, "b80188d1c4e2ab78b2fdc1f2484842ab", "5f9ea3fc34ce5b5f6c9e68d6ca696d96");
        // The configured name and context go into the helper configuration, and roomOpenHelper
        // becomes its open callback; the factory from the configuration then builds the actual
        // helper, so a custom factory set on the builder is used.
        SupportSQLiteOpenHelper.Configuration.Builder builderName = SupportSQLiteOpenHelper.Configuration.builder(databaseConfiguration.context).name(databaseConfiguration.name);
        builderName.callback(roomOpenHelper);
        return databaseConfiguration.sqliteOpenHelperFactory.create(builderName.build());
    }

    @Override
    public List<Migration> getAutoMigrations(Map<Class<? extends AutoMigrationSpec>, AutoMigrationSpec> map) {
        // No automatic migrations are declared, so the spec map is not read and an empty list is
        // returned; version changes need migrations from the configuration or a destructive
        // rebuild.
        return new ArrayList();
    }

    @Override
    public Set<Class<? extends AutoMigrationSpec>> getRequiredAutoMigrationSpecs() {
        // Empty because no automatic migration needs a spec class.
        return new HashSet();
    }

    @Override
    protected Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
        // Maps each DAO interface to the converter classes its implementation declares, so Room
        // can check them against converters given to the builder; DashboardDao is served by
        // DashboardCurrentDao and InstallerDao by InstallerDao2.
        HashMap map = new HashMap();
        map.put(SystemDao.class, SystemDaoImpl.getRequiredConverters());
        map.put(DashboardDao.class, DashboardCurrentDao.getRequiredConverters());
        map.put(SystemStateDao.class, SystemStateDaoImpl.getRequiredConverters());
        map.put(UserDao.class, UserDaoImpl.getRequiredConverters());
        map.put(InstallerDao.class, InstallerDao2.getRequiredConverters());
        map.put(AbilitiesDao.class, AbilitiesDaoImpl.getRequiredConverters());
        return map;
    }

    @Override
    public SystemDao getSystemDao() {
        SystemDao systemDao;
        // The unlocked read returns a cached DAO without locking. The second check under the lock
        // keeps two concurrent first callers from each building a SystemDaoImpl.
        if (this._systemDao != null) {
            return this._systemDao;
        }
        synchronized (this) {
            if (this._systemDao == null) {
                this._systemDao = new SystemDaoImpl(this);
            }
            // Copied into a local while the lock is held, so the return after the block does not
            // read the volatile field again.
            systemDao = this._systemDao;
        }
        return systemDao;
    }

    @Override
    public DashboardDao getDashboardCurrentDao() {
        DashboardDao dashboardCurrentDaoContract;
        // Same double-checked pattern as getSystemDao, building a DashboardCurrentDao on first
        // use.
        if (this._dashboardCurrentDao != null) {
            return this._dashboardCurrentDao;
        }
        synchronized (this) {
            if (this._dashboardCurrentDao == null) {
                this._dashboardCurrentDao = new DashboardCurrentDao(this);
            }
            dashboardCurrentDaoContract = this._dashboardCurrentDao;
        }
        return dashboardCurrentDaoContract;
    }

    @Override
    public InstallerDao getInstallerDao() {
        InstallerDao installerDao;
        // Same pattern; the InstallerDao interface is backed by an InstallerDao2 instance.
        if (this._installerDao != null) {
            return this._installerDao;
        }
        synchronized (this) {
            if (this._installerDao == null) {
                this._installerDao = new InstallerDao2(this);
            }
            installerDao = this._installerDao;
        }
        return installerDao;
    }

    @Override
    public SystemStateDao getSystemStateDao() {
        SystemStateDao systemStateDao;
        // Same pattern, building a SystemStateDaoImpl once and returning it on every later call.
        if (this._systemStateDao != null) {
            return this._systemStateDao;
        }
        synchronized (this) {
            if (this._systemStateDao == null) {
                this._systemStateDao = new SystemStateDaoImpl(this);
            }
            systemStateDao = this._systemStateDao;
        }
        return systemStateDao;
    }

    @Override
    public UserDao getUserDao() {
        UserDao userDao;
        // Same pattern, building a UserDaoImpl once under the lock.
        if (this._userDao != null) {
            return this._userDao;
        }
        synchronized (this) {
            if (this._userDao == null) {
                this._userDao = new UserDaoImpl(this);
            }
            userDao = this._userDao;
        }
        return userDao;
    }

    @Override
    public AbilitiesDao getAbilitiesDao() {
        AbilitiesDao abilitiesDao;
        // Same pattern, building an AbilitiesDaoImpl once under the lock.
        if (this._abilitiesDao != null) {
            return this._abilitiesDao;
        }
        synchronized (this) {
            if (this._abilitiesDao == null) {
                this._abilitiesDao = new AbilitiesDaoImpl(this);
            }
            abilitiesDao = this._abilitiesDao;
        }
        return abilitiesDao;
    }
}
