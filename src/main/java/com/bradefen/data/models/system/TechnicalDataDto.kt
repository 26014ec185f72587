/*
 * Holds one system's technical snapshot as nested immutable records: a required overview, then
 * optional sections for the controller, casing, warranty, battery pack, battery modules, inverter
 * and installer. Almost every field inside the sections is nullable too, so any reader must cope
 * with partial data. The androidx Keep annotation tells code shrinking to retain these classes and
 * their members.
 */
package com.bradefen.data.models.system

import androidx.annotation.Keep
import device.status.OperationalMode
import java.time.Instant

@Keep
data class TechnicalDataDto(
    val systemOverview: SystemOverviewDto,
    val mcu: McuDto?,
    val casing: CasingDto?,
    val warranty: WarrantyDto?,
    val batteryPack: BatteryPackDto?,
    val batteryModules: List<BatteryModuleDto>?,
    val batteryInverter: BatteryInverterDto?,
    val installer: InstallerDto?
) {
    /**
     * The only section the parent requires; systemId and productName are the only non-nullable
     * fields in the file.
     */
    @Keep
    data class SystemOverviewDto(
        val systemId: Int,
        val productName: String,
        val installationDateTime: Instant?,
        val hid: String?,
        val exchangedSystemId: Int?
    )

    @Keep
    data class McuDto(
        val mainControllerSerial: String?,
        val mainControllerState: MainControllerStateDto?,
        val mainControllerUnitState: MainControllerStateDto?,
        val firmwareVersion: String?,
        val guiVersion: Int?,
        val ipAddress: String?
    ) {
        /**
         * One record type serves both mainControllerState and mainControllerUnitState, and its own
         * firmwareVersion is held apart from the one on McuDto.
         */
        @Keep
        data class MainControllerStateDto(
            val name: String?,
            val severity: String?,
            val timestamp: Instant?,
            val firmwareVersion: String?,
            val operationalMode: OperationalMode?,
        )
    }

    @Keep
    data class CasingDto(
        val serial: String?,
        val temperatureInCelsius: Double?
    )

    @Keep
    data class WarrantyDto(
        val endDateTime: Instant?,
        val warrantyTermInMonths: Int?
    )

    /**
     * Units sit in the field names (kWh, kW, percent, V, A) and nothing enforces a range.
     * numberOfBatteryModules is a separate value, not derived from the size of batteryModules.
     */
    @Keep
    data class BatteryPackDto(
        val numberOfBatteryModules: Int?,
        val technology: String?,
        val maxCapacityInKwh: Double?,
        val maxChargingPowerInKw: Double?,
        val maxDischargingPowerInKw: Double?,
        val currentChargingLevelInPercent: Double?,
        val currentVoltageInV: Double?,
        val currentCurrentInA: Double?,
        val remainingCapacityInPercent: Double?
    )

    /**
     * No code here ties a module's list position to its ordinal, which may itself be null.
     */
    @Keep
    data class BatteryModuleDto(
        val ordinal: Int?,
        val state: BatteryModuleStateDto?,
        val vendor: String?,
        val serialNumber: String?,
        val firmwareVersion: String?,
        val mainboardHardwareVersion: String?,
        val mainboardExtensionHardwareVersion: String?,
        val minTemperature: Double?,
        val maxTemperature: Double?,
        val lastContact: LastContactDto?,
        val flags: List<BatteryModuleFlagDto>?
    ) {
        /**
         * Each state or flag pairs a free-text value with a severity string rather than an enum.
         */
        @Keep
        data class BatteryModuleStateDto(
            val state: String?,
            val severity: String?
        )

        @Keep
        data class BatteryModuleFlagDto(
            val flag: String?,
            val severity: String?
        )
    }

    @Keep
    data class BatteryInverterDto(
        val state: BatteryInverterStateDto?,
        val vendor: String?,
        val firmware: FirmwareDto?,
        val temperatures: TemperaturesDto?,
        val lastContact: LastContactDto?,
        val flags: List<BatteryInverterFlagsDto>?
    ) {
        @Keep
        data class BatteryInverterStateDto(
            val name: String?,
            val severity: String?
        )

        @Keep
        data class FirmwareDto(
            val firmwareVersion: String?,
            val firmwareVersionHumanMachineInterface: String?,
            val firmwareVersionPowerUnit: String?,
            val firmwareVersionBidirectionalDcConverter: String?
        )

        /**
         * max is delivered as its own value, not computed from the other readings.
         */
        @Keep
        data class TemperaturesDto(
            val amb: Double?,
            val halfBridge1: Double?,
            val halfBridge2: Double?,
            val throttle: Double?,
            val max: Double?
        )

        @Keep
        data class BatteryInverterFlagsDto(
            val name: String?,
            val severity: String?
        )
    }

    /**
     * Shared by battery modules and the inverter to record when each was last heard from.
     */
    @Keep
    data class LastContactDto(
        val timestamp: Instant?,
        val severity: String?
    )
}
