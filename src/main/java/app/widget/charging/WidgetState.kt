/*
 * Defines the three widget outcomes: no data, an error holding its cause, or a snapshot of power
 * readings and battery level with a timestamp.
 */
package app.widget.charging

import app.measurement.Measurement
import app.result.ApiErrorBase
import app.units.CarbonUnit
import energy.unit.PowerUnit
import java.time.Instant

sealed class WidgetState {
    data object NoDataState : WidgetState() {
        /**
         * Overridden so that logs show NoDataAvailable rather than the object's default name.
         */
        override fun toString(): String = "NoDataAvailable"
    }

    class ErrorState(val error: ApiErrorBase) : WidgetState()

    class DataState(
        val timestamp: Instant,
        val generation: Measurement<PowerUnit>,
        val consumption: Measurement<PowerUnit>,
        val grid: Measurement<PowerUnit>,
        val batteryCharge: Measurement<PowerUnit>,
        val batteryLevel: Measurement<CarbonUnit>,
    ) : WidgetState()
}
