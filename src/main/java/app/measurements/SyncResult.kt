/*
 * Outcomes of a measurement sync: an error, an existing sync date, nothing to sync, or newly
 * stored measurements with their sync date and V4 flag.
 */
package app.measurements

import app.result.ApiErrorBase
import energy.measurement.Measurement
import java.time.Instant

sealed interface SyncResult {
    data class Error(val error: ApiErrorBase): SyncResult
    data class DateToSynchronize(val syncDate: Instant): SyncResult
    data object NothingToSynchronize: SyncResult
    data class NewMeasurementsAndDateToSynchronize(val measurements: List<Measurement>, val syncDate: Instant, val isV4: Boolean): SyncResult
}
