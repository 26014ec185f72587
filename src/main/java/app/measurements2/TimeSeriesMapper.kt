package app.measurements2

import com.bradefen.data.models.measurements.TimeSeriesDto
import energy.measurement.Measurement
import energy.measurement.MeasurementValue

fun List<TimeSeriesDto>.toMeasurements(): List<Measurement> = map { it.toMeasurement() }

/**
 * Values are read by position: 0 to 5 and 8 become power values sharing one duration, while 6 and
 * 7 are taken raw as charging level and capacity. Fewer than nine values throws an index
 * exception.
 */
fun TimeSeriesDto.toMeasurement(): Measurement = Measurement(
    timestamp = date,
    systemProduction = MeasurementValue(valueInWatts = measurements.values[0], duration = measurements.durationInSeconds),
    systemConsumption = MeasurementValue(valueInWatts = measurements.values[1], duration = measurements.durationInSeconds),
    gridConsumption = MeasurementValue(valueInWatts = measurements.values[2], duration = measurements.durationInSeconds),
    gridProduction = MeasurementValue(valueInWatts = measurements.values[3], duration = measurements.durationInSeconds),
    privorio = MeasurementValue(valueInWatts = measurements.values[4], duration = measurements.durationInSeconds),
    battery = MeasurementValue(valueInWatts = measurements.values[5], duration = measurements.durationInSeconds),
    batteryChargingLevel = measurements.values[6],
    batteryCapacity = measurements.values[7],
    heatPump = MeasurementValue(valueInWatts = measurements.values[8], duration = measurements.durationInSeconds),
)
