package refresh

import app.binding.adapters.DateTimeFormatter2
import app.energy.EnergyLabelFormatter
import app.init.GetTimezoneUseCase
import app.measurement.Measurement
import app.units.CarbonUnit
import com.bradefen.R
import energy.unit.PowerUnit
import java.time.Instant
import resources.ResourceProvider

/**
 * Formats the dashboard values that the home-screen widgets show. A value that is missing, as
 * before the first load, shows as a dash.
 */
class Refresher(
    private val getTimezoneUseCase: GetTimezoneUseCase,
    private val measurementFormatter: EnergyLabelFormatter,
    private val dateTimeFormatter: DateTimeFormatter2,
    private val resourcesProvider: ResourceProvider,
) {
    fun formatEnergy(measurement: Measurement<PowerUnit>?): String =
        measurement?.let { measurementFormatter.powerDisplayText(it) } ?: NO_VALUE

    fun formatGeneration(measurement: Measurement<PowerUnit>?): String = formatEnergy(measurement)

    fun formatLevel(measurement: Measurement<CarbonUnit>?): String =
        measurement?.formatWithUnit() ?: NO_VALUE

    fun formatBatteryLevel(measurement: Measurement<CarbonUnit>?): String =
        measurement?.let { resourcesProvider.getString(R.string.battery_level, it.formatWithUnit()) } ?: NO_VALUE

    /**
     * In the selected system's time zone.
     */
    suspend fun formatTimestamp(timestamp: Instant?): String =
        timestamp?.let { dateTimeFormatter.formatDateAndTime(it.atZone(getTimezoneUseCase())) } ?: NO_VALUE

    private companion object {
        const val NO_VALUE = "-"
    }
}
