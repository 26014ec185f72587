package app.privorio.cache

import com.bradefen.domain.model.privorio.Privorio
import java.time.Clock
import java.time.Instant
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update

class PrivorioCache(
    private val clock: Clock,
) {
    private val wallboxes = mutableMapOf<String, Privorio>()
    private val wallboxesFlow = MutableStateFlow<List<Privorio>>(emptyList())
    private var lastFetched: Instant? = null

    fun clear() {
        wallboxes.clear()
        wallboxesFlow.update { emptyList() }
        lastFetched = null
    }

    fun getWallboxes(): List<Privorio> = wallboxes.values.toList()

    fun observeWallboxes(): StateFlow<List<Privorio>> = wallboxesFlow.asStateFlow()

    // The cache counts as stale 60 seconds after the last added privorio.
    fun isStale(): Boolean {
        val lastFetched = lastFetched ?: return true
        val now = Instant.now(clock)
        // Whole seconds are compared, so fractions are dropped. An entry added at 10.9 s and
        // checked at 70.0 s gives 60 and counts as stale.
        return now.epochSecond - lastFetched.epochSecond >= 60
    }

    fun addPrivorio(privorio: Privorio) {
        // A privorio with a known id replaces the old entry and keeps its place in the list.
        wallboxes[privorio.id] = privorio
        wallboxesFlow.update { wallboxes.values.toList() }
        lastFetched = Instant.now(clock)
    }
}
