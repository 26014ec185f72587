/*
 * Holds one system's technical data as nested immutable records: an overview, the main controller,
 * the casing, an optional warranty, the battery pack, a list of battery modules, the battery
 * inverter and the installer. Each state, flag and last-contact record pairs its value with a
 * severity kept as a plain String. Nullable properties may be absent, while the others must be
 * supplied when the object is built.
 */
package com.bradefen.data.api.system.models

import androidx.annotation.Keep

@Keep
data class TechnicalDataDto(
    val systemOverview: SystemOverviewDto,

    val mcu: McuDto,

    val casing: CasingDto,

    val warranty: WarrantyDto?,

    val batteryPack: BatteryPackDto,

    val batteryModules: List<BatteryModuleDto>,

    val batteryInverter: BatteryInverterDto,

    val installer: InstallerDto
) {
    /**
     * productName is the only var property in these classes. Because data-class equals and
     * hashCode include it, changing it after the object is put in a hash-based set or map breaks
     * lookups.
     */
    @Keep
    data class SystemOverviewDto(
        val systemId: Int,
        var productName: String,
        val installationDate: Long
    )

    @Keep
    data class McuDto(
        val mainControllerSerial: String,

        val mainControllerState: MainControllerStateDto?,

        val firmwareVersion: Int?,

        val guiVersion: Int?
    ) {
        @Keep
        data class MainControllerStateDto(
            val name: String,
            val severity: String
        )
    }

    @Keep
    data class CasingDto(
        val serial: String,
        val temperatureInCelsius: Double?
    )

    @Keep
    data class WarrantyDto(
        val endDate: Long,
        val warrantyTermInMonths: Int
    )

    /**
     * Every pack value is nullable, and each measured value carries its unit in its name.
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
     * state, lastContact and flags are non-null, though flags may be an empty list.
     */
    @Keep
    data class BatteryModuleDto(
        val ordinal: Int,

        val state: BatteryModuleStateDto,

        val vendor: String?,

        val serialNumber: String?,

        val firmwareVersion: String?,

        val mainboardHardwareVersion: String?,

        val mainboardExtensionHardwareVersion: String?,

        val minTemperature: Double?,

        val maxTemperature: Double?,

        val lastContact: LastContactDto,

        val flags: List<BatteryModuleFlagDto>
    ) {
        @Keep
        data class BatteryModuleStateDto(
            val state: String,
            val severity: String
        )

        @Keep
        data class BatteryModuleFlagDto(
            val flag: String,
            val severity: String
        )
    }

    @Keep
    data class BatteryInverterDto(
        val state: BatteryInverterStateDto,

        val vendor: String?,

        val firmware: FirmwareDto,

        val temperatures: TemperaturesDto,

        val lastContact: LastContactDto,

        val flags: List<BatteryInverterFlagsDto>
    ) {
        /**
         * Unlike the module state, both name and severity here may be null.
         */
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
         * max is stored as its own value and is not computed from the other readings.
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
            val name: String,
            val severity: String
        )
    }

    /**
     * Shared by battery modules and the inverter, so changing it affects both.
     */
    @Keep
    data class LastContactDto(
        val time: Long,
        val severity: String
    )
}
