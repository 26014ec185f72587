/*
 * Keeps the latest tariff result for each system id in memory, either loaded settings or a
 * recorded not-set marker.
 */
package app.tariffs2

import app.electricity.tariff.ElectricityTariffSettings
import java.util.HashMap

/**
 * Caches the tariff state per system id.
 */
class TariffStateCache {
    private val states = HashMap<String, TariffState>()

    fun clear() = states.clear()

    /**
     * Null means nothing was stored for this id. TariffNotSet means an absent tariff was
     * explicitly recorded.
     */
    fun getState(systemId: String): TariffState? = states[systemId]

    fun setNotSet(systemId: String) {
        states[systemId] = TariffState.TariffNotSet
    }

    fun setSettings(systemId: String, electricityTariffSettings: ElectricityTariffSettings) {
        states[systemId] = TariffState.Success(electricityTariffSettings)
    }

    sealed interface TariffState {
        data class Success(val settings: ElectricityTariffSettings) : TariffState
        data object TariffNotSet : TariffState
    }
}
