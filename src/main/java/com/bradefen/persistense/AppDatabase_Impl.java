/*
 * AppDatabase_Impl supplies the concrete database behind AppDatabase, with seven tables: System,
 * DashboardCurrent, PrivorioChart, PrivorioChartIntervalEntity, Installer, SystemState and User. i
 * wraps an anonymous callback in an Iv0 and hands it to the factory in config.c. That callback
 * creates or drops the tables, checks the live schema against an expected description of every
 * column, and forwards lifecycle events to the listeners in h. h() builds an InvalidationTracker
 * over the same seven table names, and f() empties every table inside one transaction. Six getters
 * each build one DAO on first call, passing this, and cache it in a volatile field.
 */
package com.bradefen.persistense;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import unnamed.F8;
import unnamed.Gv0;
import unnamed.Iv0;
import unnamed.KT0;
import unnamed.MT0;
import unnamed.QI0;
import unnamed.RI0;
import unnamed.Tp;
import unnamed.UH0;
import unnamed.Up;
import unnamed.Uq;
import unnamed.VH0;
import unnamed.bQ0;
import unnamed.cQ0;
import unnamed.dJ0;
import unnamed.eH0;
import unnamed.fH0;
import unnamed.m90;
import unnamed.qQ;
import unnamed.rQ;
import unnamed.sp;

public final class AppDatabase_Impl extends AppDatabase {

  /**
   * Each of the six DAO fields starts null and is written at most once, by its getter under this
   * object's lock; volatile lets the getter's unlocked first read see a fully constructed object
   * or null, never a half-built one.
   */
  public volatile UH0 _systemDao;

  public volatile Tp _privorioDao;

  public volatile KT0 _installerDao;

  public volatile QI0 _systemStateDao;

  public volatile bQ0 _privorioChartDao;

  public volatile qQ _userDao;

  @Override
  public fH0 i(final Uq config) {
    // The anonymous callback holds all schema knowledge; the two strings passed after it close the
    // Iv0 constructor call, and the first equals the value that a writes into room_master_table.
    final Iv0 _openCallback = new Iv0(config, new Iv0.b(25) {
      @Override
      public void a(final eH0 db) {
        db.r("CREATE TABLE IF NOT EXISTS `System` (`systemId` TEXT NOT NULL, `controlUnitNumber` TEXT NOT NULL, `caseNumber` TEXT NOT NULL, `street` TEXT NOT NULL, `houseNumber` TEXT NOT NULL, `postalCode` TEXT NOT NULL, `city` TEXT NOT NULL, `countryCode` TEXT NOT NULL, `timeZone` TEXT NOT NULL, `privorioIds` TEXT, `isSelected` INTEGER NOT NULL, `lastRefreshDate` INTEGER NOT NULL, `systemType` TEXT NOT NULL, PRIMARY KEY(`systemId`))");
        // DashboardCurrent stores each reading as a _value REAL and a _unit TEXT column pair,
        // except autarchy, which pairs its value with a _qualifier column instead.
        db.r("CREATE TABLE IF NOT EXISTS `DashboardCurrent` (`id` INTEGER NOT NULL, `timestamp` INTEGER NOT NULL, `isAnyPrivorioCharging` INTEGER NOT NULL, `autarchy_value` REAL NOT NULL, `autarchy_qualifier` TEXT NOT NULL, `generation_value` REAL NOT NULL, `generation_unit` TEXT NOT NULL, `batteryCharging_value` REAL NOT NULL, `batteryCharging_unit` TEXT NOT NULL, `consumption_value` REAL NOT NULL, `consumption_unit` TEXT NOT NULL, `batteryLevel_value` REAL NOT NULL, `batteryLevel_unit` TEXT NOT NULL, `fromGrid_value` REAL NOT NULL, `fromGrid_unit` TEXT NOT NULL, `toGrid_value` REAL NOT NULL, `toGrid_unit` TEXT NOT NULL, `privorio_value` REAL NOT NULL, `privorio_unit` TEXT NOT NULL, PRIMARY KEY(`id`))");
        // No foreign key links privorioCreatorId in the next table to any other table, so SQLite
        // neither checks nor cascades on it.
        db.r("CREATE TABLE IF NOT EXISTS `PrivorioChart` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `privorioId` TEXT NOT NULL, `startDate` INTEGER NOT NULL, `updatedAt` INTEGER NOT NULL, `period` TEXT NOT NULL, `systemId` TEXT NOT NULL, `aggregationValue` REAL NOT NULL, `aggregationUnit` TEXT NOT NULL)");
        // PrivorioChart and this table are the only ones with AUTOINCREMENT keys, so SQLite never
        // hands out again an id that a deleted row once used; the other five tables key on a
        // caller-supplied systemId or id.
        db.r("CREATE TABLE IF NOT EXISTS `PrivorioChartIntervalEntity` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `privorioCreatorId` INTEGER NOT NULL, `startDate` INTEGER NOT NULL, `measurement_value` REAL NOT NULL, `measurement_unit` TEXT NOT NULL)");
        db.r("CREATE TABLE IF NOT EXISTS `Installer` (`systemId` TEXT NOT NULL, `companyName` TEXT NOT NULL, `email` TEXT NOT NULL, `phoneNumber` TEXT NOT NULL, `address_street` TEXT NOT NULL, `address_houseNumber` TEXT NOT NULL, `address_postcode` TEXT NOT NULL, `address_city` TEXT NOT NULL, `address_countryCode` TEXT NOT NULL, `address_region` TEXT, `address_longitude` REAL, `address_latitude` REAL, `address_timezone` TEXT NOT NULL, PRIMARY KEY(`systemId`))");
        db.r("CREATE TABLE IF NOT EXISTS `SystemState` (`systemId` TEXT NOT NULL, `onlineSince` INTEGER, `offlineSince` INTEGER, `isV123StillOffline` INTEGER NOT NULL, `mainControllerStateName` TEXT NOT NULL, PRIMARY KEY(`systemId`))");
        db.r("CREATE TABLE IF NOT EXISTS `User` (`id` INTEGER NOT NULL, `devNumber` TEXT NOT NULL, `salutation` TEXT NOT NULL, `title` TEXT NOT NULL, `firstName` TEXT NOT NULL, `lastName` TEXT NOT NULL, `companyName` TEXT NOT NULL, `emailAddress` TEXT NOT NULL, `street` TEXT NOT NULL, `houseNumber` TEXT NOT NULL, `zipCode` TEXT NOT NULL, `town` TEXT NOT NULL, `district` TEXT NOT NULL, `country` TEXT NOT NULL, `phoneNumber` TEXT NOT NULL, `languageCode` TEXT NOT NULL, `countryCode` TEXT NOT NULL, PRIMARY KEY(`id`))");
        // room_master_table holds a single row with id 42; INSERT OR REPLACE keeps it to one row
        // even if a runs twice, overwriting the stored string each time.
        db.r("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        db.r("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '8ee718326cc29eba2571f48ed587af8e')");
      }

      @Override
      public void b(final eH0 db) {
        // Drops the same seven tables that a creates, then runs b on every listener;
        // room_master_table is not dropped here.
        db.r("DROP TABLE IF EXISTS `System`");
        db.r("DROP TABLE IF EXISTS `DashboardCurrent`");
        db.r("DROP TABLE IF EXISTS `PrivorioChart`");
        db.r("DROP TABLE IF EXISTS `PrivorioChartIntervalEntity`");
        db.r("DROP TABLE IF EXISTS `Installer`");
        db.r("DROP TABLE IF EXISTS `SystemState`");
        db.r("DROP TABLE IF EXISTS `User`");
        // h may be null when no listeners were registered, in which case the loop is skipped and
        // only the drops happen.
        final List<? extends Gv0.b> _callbacks = AppDatabase_Impl.this.h;
        if (_callbacks != null) {
          for (Gv0.b _callback : _callbacks) {
            _callback.b(db);
          }
        }
      }

      @Override
      public void c(final eH0 db) {
        // Runs no SQL; it only calls a on each registered listener, if any.
        final List<? extends Gv0.b> _callbacks = AppDatabase_Impl.this.h;
        if (_callbacks != null) {
          for (Gv0.b _callback : _callbacks) {
            _callback.a(db);
          }
        }
      }

      @Override
      public void d(final eH0 db) {
        // Keep the opened database and set up change tracking before notifying callbacks
        AppDatabase_Impl.this.a = db;
        AppDatabase_Impl.this.w(db);
        // Listeners are notified last, after both the field assignment and w have run.
        final List<? extends Gv0.b> _callbacks = AppDatabase_Impl.this.h;
        if (_callbacks != null) {
          for (Gv0.b _callback : _callbacks) {
            _callback.c(db);
          }
        }
      }

      @Override
      public void f(final eH0 db) {
        // All work for this event is delegated to sp.a with the same database; nothing else runs
        // here.
        sp.a(db);
      }

      @Override
      public void e(final eH0 db) {
      }

      @Override
      public Iv0.c g(final eH0 db) {
        // The initial capacity of 13 equals the number of columns put into this map; each table's
        // map is sized the same way.
        final HashMap<String, dJ0.a> _columnsSystem = new HashMap<String, dJ0.a>(13);
        // Across every dJ0.a here, the boolean is true exactly for columns declared NOT NULL in a,
        // and the int is 1 only for the column named in PRIMARY KEY and 0 elsewhere; changing a
        // CREATE statement without changing these entries makes validation fail.
        _columnsSystem.put("systemId", new dJ0.a("systemId", "TEXT", true, 1, null, 1));
        _columnsSystem.put("controlUnitNumber", new dJ0.a("controlUnitNumber", "TEXT", true, 0, null, 1));
        _columnsSystem.put("caseNumber", new dJ0.a("caseNumber", "TEXT", true, 0, null, 1));
        _columnsSystem.put("street", new dJ0.a("street", "TEXT", true, 0, null, 1));
        _columnsSystem.put("houseNumber", new dJ0.a("houseNumber", "TEXT", true, 0, null, 1));
        _columnsSystem.put("postalCode", new dJ0.a("postalCode", "TEXT", true, 0, null, 1));
        _columnsSystem.put("city", new dJ0.a("city", "TEXT", true, 0, null, 1));
        _columnsSystem.put("countryCode", new dJ0.a("countryCode", "TEXT", true, 0, null, 1));
        _columnsSystem.put("timeZone", new dJ0.a("timeZone", "TEXT", true, 0, null, 1));
        // privorioIds is the only nullable System column, matching the CREATE statement; false here
        // means NULL is allowed.
        _columnsSystem.put("privorioIds", new dJ0.a("privorioIds", "TEXT", false, 0, null, 1));
        _columnsSystem.put("isSelected", new dJ0.a("isSelected", "INTEGER", true, 0, null, 1));
        _columnsSystem.put("lastRefreshDate", new dJ0.a("lastRefreshDate", "INTEGER", true, 0, null, 1));
        _columnsSystem.put("systemType", new dJ0.a("systemType", "TEXT", true, 0, null, 1));
        // Both sets stay empty because no CREATE statement declares a foreign key or index, so a
        // live table that had gained one would no longer compare equal.
        final HashSet<dJ0.c> _foreignKeysSystem = new HashSet<dJ0.c>(0);
        final HashSet<dJ0.e> _indicesSystem = new HashSet<dJ0.e>(0);
        final dJ0 _infoSystem = new dJ0("System", _columnsSystem, _foreignKeysSystem, _indicesSystem);
        // The expected description is compared by equals with the one dJ0.a builds from the open
        // database for the same table name.
        final dJ0 _existingSystem = dJ0.a(db, "System");
        if (!_infoSystem.equals(_existingSystem)) {
          // The message carries the table name, the entity class it belongs to, and both
          // descriptions, so a failure shows exactly which columns differ.
          return new Iv0.c(false, "System(com.bradefen.persistense.entities.system.SystemEntity).\n"
                  + " Expected:\n" + _infoSystem + "\n"
                  + " Found:\n" + _existingSystem);
        }
        // Nineteen columns: id, timestamp, the charging flag, and eight value-and-unit or
        // value-and-qualifier pairs, all NOT NULL.
        final HashMap<String, dJ0.a> _columnsDashboardCurrent = new HashMap<String, dJ0.a>(19);
        _columnsDashboardCurrent.put("id", new dJ0.a("id", "INTEGER", true, 1, null, 1));
        _columnsDashboardCurrent.put("timestamp", new dJ0.a("timestamp", "INTEGER", true, 0, null, 1));
        _columnsDashboardCurrent.put("isAnyPrivorioCharging", new dJ0.a("isAnyPrivorioCharging", "INTEGER", true, 0, null, 1));
        _columnsDashboardCurrent.put("autarchy_value", new dJ0.a("autarchy_value", "REAL", true, 0, null, 1));
        _columnsDashboardCurrent.put("autarchy_qualifier", new dJ0.a("autarchy_qualifier", "TEXT", true, 0, null, 1));
        _columnsDashboardCurrent.put("generation_value", new dJ0.a("generation_value", "REAL", true, 0, null, 1));
        _columnsDashboardCurrent.put("generation_unit", new dJ0.a("generation_unit", "TEXT", true, 0, null, 1));
        _columnsDashboardCurrent.put("batteryCharging_value", new dJ0.a("batteryCharging_value", "REAL", true, 0, null, 1));
        _columnsDashboardCurrent.put("batteryCharging_unit", new dJ0.a("batteryCharging_unit", "TEXT", true, 0, null, 1));
        _columnsDashboardCurrent.put("consumption_value", new dJ0.a("consumption_value", "REAL", true, 0, null, 1));
        _columnsDashboardCurrent.put("consumption_unit", new dJ0.a("consumption_unit", "TEXT", true, 0, null, 1));
        _columnsDashboardCurrent.put("batteryLevel_value", new dJ0.a("batteryLevel_value", "REAL", true, 0, null, 1));
        _columnsDashboardCurrent.put("batteryLevel_unit", new dJ0.a("batteryLevel_unit", "TEXT", true, 0, null, 1));
        _columnsDashboardCurrent.put("fromGrid_value", new dJ0.a("fromGrid_value", "REAL", true, 0, null, 1));
        _columnsDashboardCurrent.put("fromGrid_unit", new dJ0.a("fromGrid_unit", "TEXT", true, 0, null, 1));
        _columnsDashboardCurrent.put("toGrid_value", new dJ0.a("toGrid_value", "REAL", true, 0, null, 1));
        _columnsDashboardCurrent.put("toGrid_unit", new dJ0.a("toGrid_unit", "TEXT", true, 0, null, 1));
        _columnsDashboardCurrent.put("privorio_value", new dJ0.a("privorio_value", "REAL", true, 0, null, 1));
        _columnsDashboardCurrent.put("privorio_unit", new dJ0.a("privorio_unit", "TEXT", true, 0, null, 1));
        final HashSet<dJ0.c> _foreignKeysDashboardCurrent = new HashSet<dJ0.c>(0);
        final HashSet<dJ0.e> _indicesDashboardCurrent = new HashSet<dJ0.e>(0);
        final dJ0 _infoDashboardCurrent = new dJ0("DashboardCurrent", _columnsDashboardCurrent, _foreignKeysDashboardCurrent, _indicesDashboardCurrent);
        final dJ0 _existingDashboardCurrent = dJ0.a(db, "DashboardCurrent");
        if (!_infoDashboardCurrent.equals(_existingDashboardCurrent)) {
          return new Iv0.c(false, "DashboardCurrent(com.bradefen.persistense.entities.dashboard.DashboardCurrentEntity).\n"
                  + " Expected:\n" + _infoDashboardCurrent + "\n"
                  + " Found:\n" + _existingDashboardCurrent);
        }
        // Although id is AUTOINCREMENT, it is described like the plain INTEGER keys: primary-key
        // position 1 and not null.
        final HashMap<String, dJ0.a> _columnsPrivorioChart = new HashMap<String, dJ0.a>(8);
        _columnsPrivorioChart.put("id", new dJ0.a("id", "INTEGER", true, 1, null, 1));
        _columnsPrivorioChart.put("privorioId", new dJ0.a("privorioId", "TEXT", true, 0, null, 1));
        _columnsPrivorioChart.put("startDate", new dJ0.a("startDate", "INTEGER", true, 0, null, 1));
        _columnsPrivorioChart.put("updatedAt", new dJ0.a("updatedAt", "INTEGER", true, 0, null, 1));
        _columnsPrivorioChart.put("period", new dJ0.a("period", "TEXT", true, 0, null, 1));
        _columnsPrivorioChart.put("systemId", new dJ0.a("systemId", "TEXT", true, 0, null, 1));
        _columnsPrivorioChart.put("aggregationValue", new dJ0.a("aggregationValue", "REAL", true, 0, null, 1));
        _columnsPrivorioChart.put("aggregationUnit", new dJ0.a("aggregationUnit", "TEXT", true, 0, null, 1));
        final HashSet<dJ0.c> _foreignKeysPrivorioChart = new HashSet<dJ0.c>(0);
        final HashSet<dJ0.e> _indicesPrivorioChart = new HashSet<dJ0.e>(0);
        final dJ0 _infoPrivorioChart = new dJ0("PrivorioChart", _columnsPrivorioChart, _foreignKeysPrivorioChart, _indicesPrivorioChart);
        final dJ0 _existingPrivorioChart = dJ0.a(db, "PrivorioChart");
        if (!_infoPrivorioChart.equals(_existingPrivorioChart)) {
          return new Iv0.c(false, "PrivorioChart(com.bradefen.persistense.entities.privorio.PrivorioChartEntity).\n"
                  + " Expected:\n" + _infoPrivorioChart + "\n"
                  + " Found:\n" + _existingPrivorioChart);
        }
        // privorioCreatorId is checked only as a NOT NULL INTEGER; with the foreign key set empty,
        // no link to another table is part of the expected shape.
        final HashMap<String, dJ0.a> _columnsPrivorioChartIntervalEntity = new HashMap<String, dJ0.a>(5);
        _columnsPrivorioChartIntervalEntity.put("id", new dJ0.a("id", "INTEGER", true, 1, null, 1));
        _columnsPrivorioChartIntervalEntity.put("privorioCreatorId", new dJ0.a("privorioCreatorId", "INTEGER", true, 0, null, 1));
        _columnsPrivorioChartIntervalEntity.put("startDate", new dJ0.a("startDate", "INTEGER", true, 0, null, 1));
        _columnsPrivorioChartIntervalEntity.put("measurement_value", new dJ0.a("measurement_value", "REAL", true, 0, null, 1));
        _columnsPrivorioChartIntervalEntity.put("measurement_unit", new dJ0.a("measurement_unit", "TEXT", true, 0, null, 1));
        final HashSet<dJ0.c> _foreignKeysPrivorioChartIntervalEntity = new HashSet<dJ0.c>(0);
        final HashSet<dJ0.e> _indicesPrivorioChartIntervalEntity = new HashSet<dJ0.e>(0);
        final dJ0 _infoPrivorioChartIntervalEntity = new dJ0("PrivorioChartIntervalEntity", _columnsPrivorioChartIntervalEntity, _foreignKeysPrivorioChartIntervalEntity, _indicesPrivorioChartIntervalEntity);
        final dJ0 _existingPrivorioChartIntervalEntity = dJ0.a(db, "PrivorioChartIntervalEntity");
        if (!_infoPrivorioChartIntervalEntity.equals(_existingPrivorioChartIntervalEntity)) {
          return new Iv0.c(false, "PrivorioChartIntervalEntity(com.bradefen.persistense.entities.privorio.PrivorioChartIntervalEntity).\n"
                  + " Expected:\n" + _infoPrivorioChartIntervalEntity + "\n"
                  + " Found:\n" + _existingPrivorioChartIntervalEntity);
        }
        final HashMap<String, dJ0.a> _columnsInstaller = new HashMap<String, dJ0.a>(13);
        _columnsInstaller.put("systemId", new dJ0.a("systemId", "TEXT", true, 1, null, 1));
        _columnsInstaller.put("companyName", new dJ0.a("companyName", "TEXT", true, 0, null, 1));
        _columnsInstaller.put("email", new dJ0.a("email", "TEXT", true, 0, null, 1));
        _columnsInstaller.put("phoneNumber", new dJ0.a("phoneNumber", "TEXT", true, 0, null, 1));
        _columnsInstaller.put("address_street", new dJ0.a("address_street", "TEXT", true, 0, null, 1));
        _columnsInstaller.put("address_houseNumber", new dJ0.a("address_houseNumber", "TEXT", true, 0, null, 1));
        _columnsInstaller.put("address_postcode", new dJ0.a("address_postcode", "TEXT", true, 0, null, 1));
        _columnsInstaller.put("address_city", new dJ0.a("address_city", "TEXT", true, 0, null, 1));
        _columnsInstaller.put("address_countryCode", new dJ0.a("address_countryCode", "TEXT", true, 0, null, 1));
        // The three address_region, address_longitude and address_latitude entries are the only
        // nullable Installer columns, matching the absence of NOT NULL on them in a.
        _columnsInstaller.put("address_region", new dJ0.a("address_region", "TEXT", false, 0, null, 1));
        _columnsInstaller.put("address_longitude", new dJ0.a("address_longitude", "REAL", false, 0, null, 1));
        _columnsInstaller.put("address_latitude", new dJ0.a("address_latitude", "REAL", false, 0, null, 1));
        _columnsInstaller.put("address_timezone", new dJ0.a("address_timezone", "TEXT", true, 0, null, 1));
        final HashSet<dJ0.c> _foreignKeysInstaller = new HashSet<dJ0.c>(0);
        final HashSet<dJ0.e> _indicesInstaller = new HashSet<dJ0.e>(0);
        final dJ0 _infoInstaller = new dJ0("Installer", _columnsInstaller, _foreignKeysInstaller, _indicesInstaller);
        final dJ0 _existingInstaller = dJ0.a(db, "Installer");
        if (!_infoInstaller.equals(_existingInstaller)) {
          return new Iv0.c(false, "Installer(com.bradefen.persistense.entities.system.InstallerEntity).\n"
                  + " Expected:\n" + _infoInstaller + "\n"
                  + " Found:\n" + _existingInstaller);
        }
        final HashMap<String, dJ0.a> _columnsSystemState = new HashMap<String, dJ0.a>(5);
        _columnsSystemState.put("systemId", new dJ0.a("systemId", "TEXT", true, 1, null, 1));
        // onlineSince and offlineSince are nullable, so a row can have one, both or neither set;
        // isV123StillOffline is always present.
        _columnsSystemState.put("onlineSince", new dJ0.a("onlineSince", "INTEGER", false, 0, null, 1));
        _columnsSystemState.put("offlineSince", new dJ0.a("offlineSince", "INTEGER", false, 0, null, 1));
        _columnsSystemState.put("isV123StillOffline", new dJ0.a("isV123StillOffline", "INTEGER", true, 0, null, 1));
        _columnsSystemState.put("mainControllerStateName", new dJ0.a("mainControllerStateName", "TEXT", true, 0, null, 1));
        final HashSet<dJ0.c> _foreignKeysSystemState = new HashSet<dJ0.c>(0);
        final HashSet<dJ0.e> _indicesSystemState = new HashSet<dJ0.e>(0);
        final dJ0 _infoSystemState = new dJ0("SystemState", _columnsSystemState, _foreignKeysSystemState, _indicesSystemState);
        final dJ0 _existingSystemState = dJ0.a(db, "SystemState");
        if (!_infoSystemState.equals(_existingSystemState)) {
          return new Iv0.c(false, "SystemState(com.bradefen.persistense.entities.systemState.SystemStateEntity).\n"
                  + " Expected:\n" + _infoSystemState + "\n"
                  + " Found:\n" + _existingSystemState);
        }
        // User's primary key is an INTEGER id supplied by the caller, not AUTOINCREMENT, and all
        // seventeen columns are NOT NULL.
        final HashMap<String, dJ0.a> _columnsUser = new HashMap<String, dJ0.a>(17);
        _columnsUser.put("id", new dJ0.a("id", "INTEGER", true, 1, null, 1));
        _columnsUser.put("devNumber", new dJ0.a("devNumber", "TEXT", true, 0, null, 1));
        _columnsUser.put("salutation", new dJ0.a("salutation", "TEXT", true, 0, null, 1));
        _columnsUser.put("title", new dJ0.a("title", "TEXT", true, 0, null, 1));
        _columnsUser.put("firstName", new dJ0.a("firstName", "TEXT", true, 0, null, 1));
        _columnsUser.put("lastName", new dJ0.a("lastName", "TEXT", true, 0, null, 1));
        _columnsUser.put("companyName", new dJ0.a("companyName", "TEXT", true, 0, null, 1));
        _columnsUser.put("emailAddress", new dJ0.a("emailAddress", "TEXT", true, 0, null, 1));
        _columnsUser.put("street", new dJ0.a("street", "TEXT", true, 0, null, 1));
        _columnsUser.put("houseNumber", new dJ0.a("houseNumber", "TEXT", true, 0, null, 1));
        _columnsUser.put("zipCode", new dJ0.a("zipCode", "TEXT", true, 0, null, 1));
        _columnsUser.put("town", new dJ0.a("town", "TEXT", true, 0, null, 1));
        _columnsUser.put("district", new dJ0.a("district", "TEXT", true, 0, null, 1));
        _columnsUser.put("country", new dJ0.a("country", "TEXT", true, 0, null, 1));
        _columnsUser.put("phoneNumber", new dJ0.a("phoneNumber", "TEXT", true, 0, null, 1));
        _columnsUser.put("languageCode", new dJ0.a("languageCode", "TEXT", true, 0, null, 1));
        _columnsUser.put("countryCode", new dJ0.a("countryCode", "TEXT", true, 0, null, 1));
        final HashSet<dJ0.c> _foreignKeysUser = new HashSet<dJ0.c>(0);
        final HashSet<dJ0.e> _indicesUser = new HashSet<dJ0.e>(0);
        final dJ0 _infoUser = new dJ0("User", _columnsUser, _foreignKeysUser, _indicesUser);
        final dJ0 _existingUser = dJ0.a(db, "User");
        if (!_infoUser.equals(_existingUser)) {
          return new Iv0.c(false, "User(com.bradefen.persistense.entities.user.UserEntity).\n"
                  + " Expected:\n" + _infoUser + "\n"
                  + " Found:\n" + _existingUser);
        }
        // Reached only after all seven comparisons succeed.
        return new Iv0.c(true, null);
      }
    }, "8ee718326cc29eba2571f48ed587af8e", "1fddea5a44f892bae3019f8fa42fb181");
    final fH0.b _sqliteConfig = fH0.b.a(config.a).d(config.b).c(_openCallback).b();
    final fH0 _helper = config.c.a(_sqliteConfig);
    return _helper;
  }

  @Override
  public androidx.room.InvalidationTracker h() {
    // Both maps are empty, so the tracker receives no shadow-table or view mappings and watches
    // only the seven tables named after them; a table added in a must also be listed here.
    final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
    final HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
    return new androidx.room.InvalidationTracker(this, _shadowTablesMap, _viewTables, "System","DashboardCurrent","PrivorioChart","PrivorioChartIntervalEntity","Installer","SystemState","User");
  }

  @Override
  public void f() {
    // Empties every table: super.c() runs first, then the database is fetched through n().a0(),
    // and the seven deletes sit between e() and C(). If any delete throws, C() is skipped while
    // the finally block still runs j().
    super.c();
    final eH0 _db = super.n().a0();
    try {
      super.e();
      // No foreign keys exist between these tables, so the delete order has no constraint effect.
      _db.r("DELETE FROM `System`");
      _db.r("DELETE FROM `DashboardCurrent`");
      _db.r("DELETE FROM `PrivorioChart`");
      _db.r("DELETE FROM `PrivorioChartIntervalEntity`");
      _db.r("DELETE FROM `Installer`");
      _db.r("DELETE FROM `SystemState`");
      _db.r("DELETE FROM `User`");
      super.C();
    } finally {
      super.j();
      // The checkpoint statement is issued through c0 and the returned object is closed at once,
      // since nothing is read from it; it runs after j() whether or not the deletes succeeded.
      _db.c0("PRAGMA wal_checkpoint(FULL)").close();
      // VACUUM runs only when A0() returns false; otherwise clearing ends after the checkpoint.
      if (!_db.A0()) {
        _db.r("VACUUM");
      }
    }
  }

  @Override
  public Set<Class<? extends F8>> p() {
    return new HashSet<Class<? extends F8>>();
  }

  @Override
  public List<m90> k(final Map<Class<? extends F8>, F8> autoMigrationSpecs) {
    return new ArrayList<m90>();
  }

  @Override
  public Map<Class<?>, List<Class<?>>> q() {
    final HashMap<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<Class<?>, List<Class<?>>>();
    _typeConvertersMap.put(UH0.class, VH0.i());
    _typeConvertersMap.put(Tp.class, Up.h());
    _typeConvertersMap.put(KT0.class, MT0.p());
    _typeConvertersMap.put(QI0.class, RI0.l());
    _typeConvertersMap.put(bQ0.class, cQ0.l());
    _typeConvertersMap.put(qQ.class, rQ.b());
    return _typeConvertersMap;
  }

  /**
   * Double-checked lazy creation: each DAO is built at most once per database instance, under this
   * object's lock. Getter names do not follow field names; this one returns the privorio DAO.
   */
  @Override
  public Tp getPrimaryDao() {
    // The unlocked read returns the cached instance on every call after the first without taking
    // the lock.
    if (_privorioDao != null) {
      return _privorioDao;
    } else {
      synchronized(this) {
        // Rechecking inside the lock matters because two threads can both see null on the first
        // read; without it each would build its own Up and the later write would replace the
        // earlier one.
        if(_privorioDao == null) {
          // The DAO receives this database, so it always works against the instance that created
          // it.
          _privorioDao = new Up(this);
        }
        return _privorioDao;
      }
    }
  }

  @Override
  public qQ getSecondaryDao() {
    // Same lazy pattern for _userDao, built as an rQ on first call.
    if (_userDao != null) {
      return _userDao;
    } else {
      synchronized(this) {
        if(_userDao == null) {
          _userDao = new rQ(this);
        }
        return _userDao;
      }
    }
  }

  @Override
  public UH0 getTertiaryDao() {
    // Same lazy pattern for _systemDao, built as a VH0 on first call.
    if (_systemDao != null) {
      return _systemDao;
    } else {
      synchronized(this) {
        if(_systemDao == null) {
          _systemDao = new VH0(this);
        }
        return _systemDao;
      }
    }
  }

  @Override
  public QI0 getQuaternaryDao() {
    // Same lazy pattern for _systemStateDao, built as an RI0 on first call.
    if (_systemStateDao != null) {
      return _systemStateDao;
    } else {
      synchronized(this) {
        if(_systemStateDao == null) {
          _systemStateDao = new RI0(this);
        }
        return _systemStateDao;
      }
    }
  }

  /**
   * Returns the privorio chart DAO, built once on first use.
   */
  @Override
  public bQ0 getQuinaryDao() {
    // Same double-checked pattern; the cQ0 is built with this database only on the first call.
    if (_privorioChartDao != null) {
      return _privorioChartDao;
    } else {
      synchronized(this) {
        if(_privorioChartDao == null) {
          _privorioChartDao = new cQ0(this);
        }
        return _privorioChartDao;
      }
    }
  }

  @Override
  public KT0 getSenaryDao() {
    // Same lazy pattern for _installerDao, built as an MT0 on first call; like the others, it is
    // created under this object's shared lock.
    if (_installerDao != null) {
      return _installerDao;
    } else {
      synchronized(this) {
        if(_installerDao == null) {
          _installerDao = new MT0(this);
        }
        return _installerDao;
      }
    }
  }
}
