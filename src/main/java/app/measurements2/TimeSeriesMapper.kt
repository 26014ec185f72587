package app.measurements2

import com.bradefen.data.models.measurements.TimeSeriesDto
import energy.measurement.Measurement
import energy.measurement.MeasurementValue

fun List<TimeSeriesDto>.toMeasurements(): List<Measurement> = map { it.toMeasurement() }

/**
 * Values are read by position, in the order of Measurement's fields: 0 to 5 and 8 become energy
 * values sharing one duration, while 6 and 7 are taken raw as battery level and autarky in
 * percent. Fewer than nine values throws an index exception.
 */
fun TimeSeriesDto.toMeasurement(): Measurement = Measurement(
    timestamp = date,
    generation = MeasurementValue(measurements.values[0], measurements.durationInSeconds),
    consumption = MeasurementValue(measurements.values[1], measurements.durationInSeconds),
    intoGrid = MeasurementValue(measurements.values[2], measurements.durationInSeconds),
    fromGrid = MeasurementValue(measurements.values[3], measurements.durationInSeconds),
    intoBattery = MeasurementValue(measurements.values[4], measurements.durationInSeconds),
    fromBattery = MeasurementValue(measurements.values[5], measurements.durationInSeconds),
    batteryLevelInPercent = measurements.values[6],
    autarkyInPercent = measurements.values[7],
    privorioConsumption = MeasurementValue(measurements.values[8], measurements.durationInSeconds),
)
