package app.velvenor.mapper

import app.system.TechnicalData

/**
 * Per-controller-id cache for [TechnicalData].
 */
class TechnicalDataCache {
    /**
     * Not synchronized; putting an existing id replaces the previous entry.
     */
    private val cache = HashMap<String, TechnicalData>()

    /**
     * Returns null when nothing is cached for the id.
     */
    fun getTechnicalData(controllerId: String): TechnicalData? = cache[controllerId]

    fun putTechnicalData(controllerId: String, technicalData: TechnicalData) {
        cache[controllerId] = technicalData
    }

    fun clear() {
        cache.clear()
    }
}
