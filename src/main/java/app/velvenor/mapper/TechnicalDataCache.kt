/*
 * Keeps SystemDetails per controller id in an in-memory map, where a later put for the same id
 * replaces the earlier entry.
 */
package app.velvenor.mapper

import app.system.SystemDetails

/**
 * Per-controller-id cache for [SystemDetails].
 */
class TechnicalDataCache {
    private val cache = HashMap<String, SystemDetails>()

    /**
     * Returns null when nothing was stored for the id or after clear.
     */
    fun getTechnicalData(controllerId: String): SystemDetails? = cache[controllerId]

    fun putTechnicalData(controllerId: String, technicalData: SystemDetails) {
        cache[controllerId] = technicalData
    }

    fun clear() {
        cache.clear()
    }
}
