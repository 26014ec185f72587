/*
 * Single-method contract: migrate receives the open SupportSQLiteDatabase and changes it.
 */
package database.migration

import androidx.sqlite.db.SupportSQLiteDatabase

interface BaseMigration {
    fun migrate(database: SupportSQLiteDatabase)
}
