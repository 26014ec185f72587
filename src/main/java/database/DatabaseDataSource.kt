/*
 * Each Provider get() call delegates to clearAllTables on the injected DaoProvider.
 */
package database

import callback.Provider
import persistence.migrations.DaoProvider

class DatabaseDataSource(
    private val databaseAccessor: DaoProvider
) : Provider {
    override fun get() = databaseAccessor.clearAllTables()
}
