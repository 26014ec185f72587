/*
 * Maps two data sources into the Dashboard model: a stored DashboardCurrentEntity and a network
 * DashboardMeasurementsDto. Each source has a top-level mapper that builds the Dashboard from a
 * timestamp, a current power-flow part and a today energy part. Private helpers turn each raw
 * number into a typed measurement through MeasurementFactory: watts for current flows, watt-hours
 * for today's energy, and dimensionless values for percentages such as self-sufficiency and
 * battery level.
 */
package app.dashboard.mapping

import app.dashboard.DashboardCurrentEntity
import app.measurement.MeasurementFactory
import app.measurement.MeasurementUtils
import com.bradefen.data.models.measurements.DashboardMeasurementsDto
import dashboard.model.Dashboard
import dashboard.model.DashboardCurrentValues
import dashboard.model.DashboardTodayValues
import java.time.Instant

/**
 * The entity stores its timestamp as epoch milliseconds. toPowerFlow repeats the same conversion,
 * so the Dashboard and its current values carry the same instant.
 */
fun DashboardCurrentEntity.toMeasurement() = Dashboard(
    Instant.ofEpochMilli(timestamp),
    toPowerFlow(),
    toEnergy(),
    isAnyPrivorioCharging
)

/**
 * The DTO timestamp is used as given, and the current and today sections are mapped separately.
 * electricVehicleConnected fills the charging flag that the entity path takes from
 * isAnyPrivorioCharging.
 */
fun DashboardMeasurementsDto.toMeasurementFromDto() = Dashboard(
    timestamp,
    currently.toPowerFlowFromDto(),
    today.toEnergyFromDto(),
    electricVehicleConnected
)

/**
 * The stored battery flow is already the net of charge and discharge. Battery level is also kept
 * separately as a dimensionless value.
 */
fun DashboardCurrentEntity.toPowerFlow(): DashboardCurrentValues {
    val measurementFactory = MeasurementFactory
    // The single stored battery value is passed through as one signed flow, unlike the DTO path,
    // which builds it from two values.
    val batteryChargingInW = measurementFactory.ofWatt(this.batteryCharging.value)
    val instantDateTime = Instant.ofEpochMilli(timestamp)
    return DashboardCurrentValues(
        instantDateTime,
        measurementFactory.ofDimensionless(this.autarchy.value),
        measurementFactory.ofWatt(this.generation.value),
        batteryChargingInW,
        measurementFactory.ofWatt(this.consumption.value),
        measurementFactory.ofDimensionless(this.batteryLevel.value),
        measurementFactory.ofWatt(this.fromGrid.value),
        measurementFactory.ofWatt(this.toGrid.value),
        measurementFactory.ofWatt(this.privorio.value)
    )
}

/**
 * A missing privorio value is reported as 0 W rather than null, so the result always has a privorio
 * measurement.
 */
private fun DashboardMeasurementsDto.Current.toPowerFlowFromDto(): DashboardCurrentValues {
    val measurementFactory = MeasurementFactory
    // Charge and discharge arrive as separate watt values and are combined below into one net
    // flow; for example, 1500 W charging and 400 W discharging give 1100 W.
    val batteryChargingInW = measurementFactory.ofWatt(this.batteryChargeInW)
    val batteryDischargeInW = measurementFactory.ofWatt(this.batteryDischargeInW)
    // The DTO's current section has no time of its own, so its current values get none, and the
    // Dashboard takes its timestamp from the outer DTO instead.
    val instantDateTime = null
    return DashboardCurrentValues(
        instantDateTime,
        measurementFactory.ofDimensionless(this.selfSufficiencyInPercent),
        measurementFactory.ofWatt(this.powerGenerationInW),
        MeasurementUtils.subtract(
            batteryChargingInW,
            batteryDischargeInW
        ),
        measurementFactory.ofWatt(this.powerConsumptionInW),
        measurementFactory.ofDimensionless(this.batteryLevelInPercent),
        measurementFactory.ofWatt(this.gridDrawInW),
        measurementFactory.ofWatt(this.gridFeedInInW),
        measurementFactory.ofWatt(this.privorioInW ?: 0.0)
    )
}

/**
 * Reads the same stored fields as toPowerFlow but wraps the power fields as watt-hours, so the
 * entity's today values are those stored numbers under another unit. Autarchy and one battery
 * level entry stay dimensionless.
 */
private fun DashboardCurrentEntity.toEnergy(): DashboardTodayValues {
    val measurementFactory = MeasurementFactory
    return DashboardTodayValues(
        measurementFactory.ofDimensionless(this.autarchy.value),
        measurementFactory.ofWattHour(this.generation.value),
        measurementFactory.ofWattHour(this.batteryCharging.value),
        measurementFactory.ofWattHour(this.batteryLevel.value),
        measurementFactory.ofWattHour(this.consumption.value),
        measurementFactory.ofDimensionless(this.batteryLevel.value),
        measurementFactory.ofWattHour(this.fromGrid.value),
        measurementFactory.ofWattHour(this.toGrid.value),
        measurementFactory.ofWattHour(this.privorio.value),
    )
}

/**
 * A missing privorio energy is reported as 0 Wh, like the current privorio value.
 */
private fun DashboardMeasurementsDto.Today.toEnergyFromDto(): DashboardTodayValues {
    val measurementFactory = MeasurementFactory
    // Unlike the current section, charge and discharge energy stay here as two separate values
    // rather than being netted.
    return DashboardTodayValues(
        measurementFactory.ofDimensionless(this.selfSufficiencyInPercent),
        measurementFactory.ofWattHour(this.powerGenerationInWh),
        measurementFactory.ofWattHour(this.batteryChargeInWh),
        measurementFactory.ofWattHour(this.batteryDischargeInWh),
        measurementFactory.ofWattHour(this.powerConsumptionInWh),
        measurementFactory.ofDimensionless(this.batteryLevelInPercent),
        measurementFactory.ofWattHour(this.gridDrawInWh),
        measurementFactory.ofWattHour(this.gridFeedInInWh),
        measurementFactory.ofWattHour(this.privorioInWh ?: 0.0)
    )
}
