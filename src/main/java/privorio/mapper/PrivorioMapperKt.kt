/*
 * Converts wallbox transfer objects into domain models, and converts comfort and solar settings
 * back into transfer objects. Nullable incoming fields take fixed defaults: false for flags, 6.0
 * for currents, and 0.0 for durations, price limits, temperature and phase maxima. Each settings
 * converter accepts a null DTO and then builds a model made only of those defaults. toPrivorio
 * drives the inbound path, handing the three charging-mode settings to those converters and the
 * status string to toStatusCode; enum names are upper-cased before lookup.
 */
package privorio.mapper

import energy.unit.PowerUnit
import app.measurement.Measurement
import charging.ChargingMode
import charging.WallboxStatus
import charging.WeekDay
import com.bradefen.data.models.privorio.ComfortChargingSettingsDto
import com.bradefen.data.models.privorio.FastChargingSettingsDto
import com.bradefen.data.models.privorio.SolarOptimizedChargingSettingsDto
import com.bradefen.data.models.privorio.PrivorioDto
import com.bradefen.domain.model.privorio.Privorio

fun ComfortChargingSettingsDto?.toComfortChargingSettings(): Privorio.ComfortChargingSettings {
    // A null receiver skips let and reaches the elvis branch, which repeats the same per-field
    // defaults; a present DTO keeps each non-null field and defaults only the missing ones.
    return this?.let {
        Privorio.ComfortChargingSettings(
            allowIntercharge = it.allowIntercharge ?: false,
            compatibilityMode = it.compatibilityMode ?: false,
            configuredChargingCurrent = it.configuredChargingCurrent ?: 6.0,
            activeWeekDays = it.activeWeekDays.map {
                // Kotlin's uppercase() ignores the device locale, so "friday" is looked up as
                // "FRIDAY"; a name with no matching constant makes valueOf throw
                // IllegalArgumentException and fails the whole conversion, unlike the defaulted
                // fields.
                WeekDay.valueOf(it.uppercase())
            },
            useDynamicTariffs = it.useDynamicTariffs ?: false,
            chargingPeriodFromGridInH = it.chargingPeriodFromGridInH ?: 0.0,
            priceLimitInCtPerKwh = it.priceLimitInCtPerKwh ?: 0.0,
        )
    } ?: Privorio.ComfortChargingSettings(
        allowIntercharge = false,
        compatibilityMode = false,
        configuredChargingCurrent = 6.0,
        activeWeekDays = listOf(),
        useDynamicTariffs = false,
        chargingPeriodFromGridInH = 0.0,
        priceLimitInCtPerKwh = 0.0,
    )
}

fun Privorio.ComfortChargingSettings.toComfortChargingSettingsDto(): ComfortChargingSettingsDto {
    // Days are written with toString(), so reading them back through toComfortChargingSettings
    // works only while that text upper-cases to a constant name.
    return ComfortChargingSettingsDto(
        allowIntercharge = this.allowIntercharge,
        compatibilityMode = this.compatibilityMode,
        configuredChargingCurrent = this.configuredChargingCurrent,
        activeWeekDays = this.activeWeekDays.map { it.toString() },
        useDynamicTariffs = this.useDynamicTariffs,
        chargingPeriodFromGridInH = this.chargingPeriodFromGridInH,
        priceLimitInCtPerKwh = this.priceLimitInCtPerKwh,
    )
}

fun FastChargingSettingsDto?.toFastChargingSettings(): Privorio.FastChargingSettings {
    // Only a null DTO gives allowIntercharge false; a present DTO passes its value through with no
    // fallback.
    return this?.let {
        Privorio.FastChargingSettings(
            allowIntercharge = it.allowIntercharge
        )
    } ?: Privorio.FastChargingSettings(
        allowIntercharge = false,
    )
}

fun SolarOptimizedChargingSettingsDto?.toSolarOptimizedChargingSettings(): Privorio.SolarOptimizedChargingSettings {
    // Same pattern as the comfort converter but without weekdays: each absent field gets its
    // default, so a missing minChargingCurrentInA becomes 6.0.
    return this?.let {
        Privorio.SolarOptimizedChargingSettings(
            compatibilityMode = it.compatibilityMode ?: false,
            minChargingCurrentInA = it.minChargingCurrentInA ?: 6.0,
            useDynamicTariffs = it.useDynamicTariffs ?: false,
            priceLimitInCtPerKwh = it.priceLimitInCtPerKwh ?: 0.0,
        )
    } ?: Privorio.SolarOptimizedChargingSettings(
        compatibilityMode = false,
        minChargingCurrentInA = 6.0,
        useDynamicTariffs = false,
        priceLimitInCtPerKwh = 0.0,
    )
}

/**
 * Copies the four domain fields straight across with no conversion, the reverse of
 * toSolarOptimizedChargingSettings apart from its null defaults.
 */
fun Privorio.SolarOptimizedChargingSettings.toSolarOptimizedChargingSettingsDto(): SolarOptimizedChargingSettingsDto {
    return SolarOptimizedChargingSettingsDto(
        compatibilityMode = this.compatibilityMode,
        minChargingCurrentInA = this.minChargingCurrentInA,
        useDynamicTariffs = this.useDynamicTariffs,
        priceLimitInCtPerKwh = this.priceLimitInCtPerKwh,
    )
}

fun PrivorioDto.toPrivorio(): Privorio {
    val productFamily = this.productFamily ?: ""

    // The status code is mapped by toStatusCode, so an unrecognised value becomes UNKNOWN instead
    // of failing.
    val status = this.state.statusCode

    // Builds the model in one expression: identity and capability fields pass through unchanged,
    // while the charging-mode type goes through ChargingMode.valueOf and throws on an unknown
    // name. Every phase value is wrapped as a kilowatt Measurement; min is passed as given but a
    // missing max becomes 0.0 kW, and a missing configured current becomes 6.0.
    return Privorio(
        id = this.id,
        productFamily = productFamily,
        controllerId = this.controllerId,
        name = this.name,
        prohibitUsage = this.prohibitUsage,
        isInterchargeAvailable = this.isInterchargeAvailable,
        isSolarChargingAvailable = this.isSolarChargingAvailable,
        type = this.type,
        state = Privorio.State(
            electricVehicleConnected = this.state.electricVehicleConnected,
            hasError = this.state.hasError,
            temperatureInCelsius = this.state.temperatureInCelsius ?: 0.0,
            isCharging = this.state.isCharging,
            privorioState = status.toStatusCode()
        ),
        chargingMode = Privorio.ChargingMode(
            type = ChargingMode.valueOf(this.chargingMode.type.uppercase()),
            fastChargingSettings = this.chargingMode.fastChargingSettings.toFastChargingSettings(),
            comfortChargingSettings = this.chargingMode.comfortChargeSettings.toComfortChargingSettings(),
            solarOptimizeSettings = this.chargingMode.solarOptimizeSettings.toSolarOptimizedChargingSettings()
        ),
        chargingCurrents = Privorio.ChargingCurrents(
            configuredChargingCurrent = this.chargingCurrents.configuredChargingCurrent ?: 6.0,
            currentApparentChargingPowerInKw = this.chargingCurrents.currentApparentChargingPowerInKw
        ),
        chargingPowerStats = Privorio.ChargingPowerStats(
            phase1 = Privorio.Phase(
                min = Measurement(this.chargingPowerStats.phase1.min, PowerUnit.KILO_WATT),
                max = Measurement(this.chargingPowerStats.phase1.max ?: 0.0, PowerUnit.KILO_WATT)
            ),
            phase2 = Privorio.Phase(
                min = Measurement(this.chargingPowerStats.phase2.min, PowerUnit.KILO_WATT),
                max = Measurement(this.chargingPowerStats.phase2.max ?: 0.0, PowerUnit.KILO_WATT)
            ),
            phase3 = Privorio.Phase(
                min = Measurement(this.chargingPowerStats.phase3.min, PowerUnit.KILO_WATT),
                max = Measurement(this.chargingPowerStats.phase3.max ?: 0.0, PowerUnit.KILO_WATT)
            ),
            numberOfPhasesUsed = this.chargingPowerStats.numberOfPhasesUsed
        )
    )
}

/**
 * Compares the upper-cased code against each listed WallboxStatus name, so "ev_charging" gives
 * EV_CHARGING; any unlisted code, like an explicit "UNKNOWN", yields UNKNOWN, so this never throws
 * where valueOf would.
 */
fun String.toStatusCode(): WallboxStatus = when (this.uppercase()) {
    "EV_CHARGING_WITH_REDUCED_CURRENT_PHASE" -> WallboxStatus.EV_CHARGING_WITH_REDUCED_CURRENT_PHASE
    "UNEXPECTED_OPEN_CONTACT" -> WallboxStatus.UNEXPECTED_OPEN_CONTACT
    "INVALID" -> WallboxStatus.INVALID
    "EV_ASKING_FOR_CHARGING" -> WallboxStatus.EV_ASKING_FOR_CHARGING
    "EV_CHARGING" -> WallboxStatus.EV_CHARGING
    "DC_RESIDUAL_CURRENT_DETECTED" -> WallboxStatus.DC_RESIDUAL_CURRENT_DETECTED
    "MCU_COMMUNICATION_TIMEOUT" -> WallboxStatus.MCU_COMMUNICATION_TIMEOUT
    "EV_OVERHEAT_SIGNAL" -> WallboxStatus.EV_OVERHEAT_SIGNAL
    "EV_PERMISSION_TO_CHARGE" -> WallboxStatus.EV_PERMISSION_TO_CHARGE
    "OFFLINE" -> WallboxStatus.OFFLINE
    "INTERNAL_ERROR" -> WallboxStatus.INTERNAL_ERROR
    "CONTROL_SIGNAL_OUT_OF_RANGE" -> WallboxStatus.CONTROL_SIGNAL_OUT_OF_RANGE
    "PHASE_CHANGE_DOWN" -> WallboxStatus.PHASE_CHANGE_DOWN
    "TEMPERATURE_OUT_OF_LIMITS" -> WallboxStatus.TEMPERATURE_OUT_OF_LIMITS
    "ERROR" -> WallboxStatus.ERROR
    "PAUSE" -> WallboxStatus.PAUSE
    "READY" -> WallboxStatus.READY
    "OVERCURRENT_DETECTED" -> WallboxStatus.OVERCURRENT_DETECTED
    "UNKNOWN" -> WallboxStatus.UNKNOWN
    "UNREADY" -> WallboxStatus.UNREADY
    "WAITING_FOR_EV" -> WallboxStatus.WAITING_FOR_EV
    "POWER_SOCKET_LOCKING_FAILED" -> WallboxStatus.POWER_SOCKET_LOCKING_FAILED
    "LOADING" -> WallboxStatus.LOADING
    "DEACTIVED" -> WallboxStatus.DEACTIVED
    "UNEXPECTED_CLOSED_CONTACT" -> WallboxStatus.UNEXPECTED_CLOSED_CONTACT
    "CONTROL_PILOT_OUT_OF_RANGE" -> WallboxStatus.CONTROL_PILOT_OUT_OF_RANGE
    "EV_CHARGING_WITH_REDUCED_CURRENT_TEMPERATURE" -> WallboxStatus.EV_CHARGING_WITH_REDUCED_CURRENT_TEMPERATURE
    "PHASE_CHANGE_UP" -> WallboxStatus.PHASE_CHANGE_UP
    "STARTING" -> WallboxStatus.STARTING
    else -> WallboxStatus.UNKNOWN
}
