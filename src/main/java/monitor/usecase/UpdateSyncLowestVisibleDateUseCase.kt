/*
 * Records a sync instant for the selected system. For the lowest visible period it always
 * overwrites the stored value; for other periods it writes only when none is stored yet.
 */
package monitor.usecase

import logging.Logger
import app.repository.SystemRepository
import app.result2.MeasurementRepository
import com.bradefen.utils.Timeperiod
import java.time.Instant
import kotlin.coroutines.coroutineContext
import kotlinx.coroutines.ensureActive

class UpdateSyncLowestVisibleDateUseCase(
        private val systemRepository: SystemRepository,
        private val measurementsRepository: MeasurementRepository
) {
    suspend operator fun invoke(timeperiod: Timeperiod, date: Instant?) {
        try {
            val system = systemRepository.getSelectedSystem()
            val systemId = system.systemId

            if (Timeperiod.isLowestVisible(timeperiod)) {
                measurementsRepository.setLastSync(systemId, date)
            } else {
                // date may be null, and null is what gets stored in that case.
                if (measurementsRepository.getLastSync(systemId) == null) {
                    measurementsRepository.setLastSync(systemId, date)
                }
            }
        } catch (e: Exception) {
            Logger.d(e)
            // Errors are logged and swallowed, but if the coroutine was cancelled, ensureActive
            // throws again so the cancellation still propagates.
            coroutineContext.ensureActive()
        }
    }
}
