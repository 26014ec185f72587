package database.migration

import androidx.sqlite.db.SupportSQLiteDatabase

/**
 * A migration from [startVersion] to [endVersion].
 */
abstract class Migration internal constructor(
    @JvmField val startVersion: Int,
    @JvmField val endVersion: Int
) {
    /**
     * Receives the open database and applies the change from startVersion to endVersion.
     */
    abstract fun migrate(database: SupportSQLiteDatabase)
}
