package app.tariff

import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.asSharedFlow

class ElectricityTariffUpdateNotifier {

    private val updates = MutableSharedFlow<Boolean>(replay = 1)

    fun observeUpdates(): Flow<Boolean> = updates.asSharedFlow()

    // Emits the update, then resets the replayed value after a short delay
    suspend fun sendEvent(hasBeenUpdated: Boolean) {
        // Subscribers arriving after the 500 ms delay replay false, so true is only seen briefly.
        updates.tryEmit(hasBeenUpdated)
        delay(500)
        updates.tryEmit(false)
    }

    companion object
}
