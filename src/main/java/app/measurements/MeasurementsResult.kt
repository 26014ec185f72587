/*
 * Models the three outcomes of fetching measurements: error, no content, or measurements with
 * their period.
 */
package app.measurements

import app.result.ApiErrorBase
import com.bradefen.utils.Timeperiod
import energy.measurement.Measurement

sealed class MeasurementsResult {

    data class Error(val error: ApiErrorBase) : MeasurementsResult()
    data object NoContent : MeasurementsResult()
    /**
     * GetMeasurements builds this only for non-empty lists.
     */
    data class Success(val timeperiod: Timeperiod, val measurements: List<Measurement>): MeasurementsResult()
}
