/*
 * Defines Room migrations for the version steps 1 to 2, 2 to 3 and 6 to 7, each creating one table
 * with a single execSQL. Each is a private object returned by a public getter, so every call
 * yields the same instance.
 */
package persistence.migrations

import androidx.room.migration.Migration
import androidx.sqlite.db.SupportSQLiteDatabase

fun getMigration1To2(): Migration {
    return MIGRATION_1_2
}

private val MIGRATION_1_2 =
    object : Migration(1, 2) {
        override fun migrate(database: SupportSQLiteDatabase) {
            // IF NOT EXISTS leaves an existing table untouched; the columns must match the entity
            // Room expects, or its post-migration schema check fails.
            database.execSQL(
                "CREATE TABLE IF NOT EXISTS `Installation` (`installationId` TEXT NOT NULL, `controlUnitNumber` TEXT NOT NULL, `caseNumber` TEXT NOT NULL, `street` TEXT NOT NULL, `houseNumber` TEXT NOT NULL, `postalCode` TEXT NOT NULL, `city` TEXT NOT NULL, `timeZone` TEXT NOT NULL, `privorioIds` TEXT, `isSelected` INTEGER NOT NULL, `lastRefreshDate` INTEGER NOT NULL, PRIMARY KEY(`installationId`))",
            )
        }
    }

fun getMigration2To3(): Migration {
    return MIGRATION_2_3
}

private val MIGRATION_2_3 =
    object : Migration(2, 3) {
        override fun migrate(database: SupportSQLiteDatabase) {
            // Each measurement is split into a REAL value column and a TEXT unit or qualifier
            // column named with the field as prefix.
            database.execSQL(
                "CREATE TABLE IF NOT EXISTS `DashboardCurrent` (`id` INTEGER NOT NULL, `timestamp` INTEGER NOT NULL, `autarchy_qualifier` TEXT NOT NULL, `autarchy_value` REAL NOT NULL, `generation_value` REAL NOT NULL, `generation_unit` TEXT NOT NULL, `batteryCharging_value` REAL NOT NULL, `batteryCharging_unit` TEXT NOT NULL, `consumption_value` REAL NOT NULL, `consumption_unit` TEXT NOT NULL, `batteryLevel_value` REAL NOT NULL, `batteryLevel_unit` TEXT NOT NULL, `fromGrid_value` REAL NOT NULL, `fromGrid_unit` TEXT NOT NULL, `toGrid_value` REAL NOT NULL, `toGrid_unit` TEXT NOT NULL, `privorio_value` REAL NOT NULL, `privorio_unit` TEXT NOT NULL, PRIMARY KEY(`id`))"
            )
        }
    }


fun getMigration6To7(): Migration {
    return MIGRATION_6_7
}

private val MIGRATION_6_7 =
    object : Migration(6, 7) {
        override fun migrate(database: SupportSQLiteDatabase) {
            // Keyed by installationId, so the table holds at most one online state row per
            // installation.
            database.execSQL(
                "CREATE TABLE IF NOT EXISTS `StorageOnlineState` (`installationId` TEXT NOT NULL, `onlineSince` INTEGER NOT NULL, `offlineSince` INTEGER NOT NULL, PRIMARY KEY(`installationId`))",
            )
        }
    }
