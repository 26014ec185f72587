package app.storage

import app.system.features.SystemFeatures

/**
 * The abilities each system has (table Abilities).
 */
abstract class AbilitiesDao {
    abstract suspend fun getSystemFeatures(systemId: String): SystemFeatures?

    abstract suspend fun insertSystemFeatures(systemFeatures: SystemFeatures)
}
