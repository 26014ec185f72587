/*
 * Models a system's technical data as immutable-leaning nested records: an overview, an optional
 * state, and one optional record per hardware part plus a list of battery modules. Nearly every
 * state, flag and last-contact record pairs its value with a Severity. Most measurements are
 * nullable, so each can be missing on its own. The var properties (systemState, productGeneration,
 * home4WarrantyPackage, PowerBase.state) can be replaced after construction.
 */
package app.system

import device.status.BatteryChemistry
import device.status.BatteryManufacturer
import device.status.BatteryStatus
import device.status.InverterType
import device.status.MainControllerState
import device.status.Severity
import home.WarrantyPackage
import system.state.SystemState as SystemStatus
import java.time.Instant

/**
 * Technical data of a system: overview, state and its hardware components.
 **/
data class SystemDetails (
    val systemOverview: SystemOverview,
    var systemState: SystemStatus?,
    // hardware/system details
    val mcu: Mcu?,
    val casing: Casing?,
    val warranty: Warranty?,
    val batteryPack: BatteryPack?,
    val batteryModules: List<BatteryModule>,
    val batteryInverter: BatteryInverter?,
    val installer: Installer?,
    val powerBase: PowerBase?,
) {
    /**
     * Replaces the data-class toString by hand, listing every constructor property in order, so a
     * newly added property will not show up unless it is added here too.
     */
    override fun toString(): String =
        "TechnicalData(systemOverview=$systemOverview, systemState=$systemState, mcu=$mcu, casing=$casing" +
            ", warranty=$warranty, batteryPack=$batteryPack, batteryModules=$batteryModules" +
            ", batteryInverter=$batteryInverter, installer=$installer, powerBase=$powerBase)"

    /**
     * The vendor and state are required, while firmware, temperatures and last contact may each be
     * null; flags may be an empty list.
     */
    data class BatteryInverter(
        val state: BatteryInverterState,
        val vendor: InverterType,
        val firmware: Firmware?,
        val temperatures: Temperatures?,
        val lastContact: LastContact?,
        val flags: List<BatteryInverterFlags>,
    ) {
        data class BatteryInverterFlags(
            val name: String,
            val severity: Severity,
        )

        /**
         * Each reading is nullable independently, and max is stored as given rather than computed
         * from the other readings.
         */
        data class Temperatures(
            val amb: Double?,
            val halfBridge1: Double?,
            val halfBridge2: Double?,
            val throttle: Double?,
            val max: Double?,
        )

        data class Firmware(
            val firmwareVersion: String?,
            val firmwareVersionHumanMachineInterface: String?,
            val firmwareVersionPowerUnit: String?,
            val firmwareVersionBidirectionalDcConverter: String?,
        )

        data class BatteryInverterState(
            val name: MainControllerState,
            val severity: Severity,
        )
    }

    /**
     * No check here keeps ordinal unique or in range across the batteryModules list.
     */
    data class BatteryModule(
        val ordinal: Int,
        val state: BatteryModuleState,
        val vendor: BatteryManufacturer,
        val serialNumber: String?,
        val firmwareVersion: String?,
        val mainboardHardwareVersion: String?,
        val mainboardExtensionHardwareVersion: String?,
        val minTemperature: Double?,
        val maxTemperature: Double?,
        val lastContact: LastContact?,
        val flags: List<BatteryModuleFlag>,
    ) {
        data class BatteryModuleState(
            val state: BatteryStatus,
            val severity: Severity,
        )

        data class BatteryModuleFlag(
            val flag: String,
            val severity: Severity,
        )
    }

    /**
     * numberOfBatteryModules is stored on its own and is not checked against the size of
     * batteryModules.
     */
    data class BatteryPack(
        val numberOfBatteryModules: Int?,
        val technology: BatteryChemistry,
        val maxCapacityInKwh: Double?,
        val maxChargingPowerInKw: Double?,
        val maxDischargingPowerInKw: Double?,
        val currentChargingLevelInPercent: Double?,
        val currentVoltageInV: Double?,
        val currentCurrentInA: Double?,
        val remainingCapacityInPercent: Double?,
    )

    data class Casing(
        val serial: String?,
        val temperatureInCelsius: Double?,
    )

    /**
     * Neither value is derived from the other, so either or both may be missing.
     */
    data class Warranty(
        val endDate: Instant?,
        val warrantyTermInMonths: Int?,
    )

    data class Mcu(
        val mainControllerSerial: String?,
        val mainControllerState: MainControllerState,
        val firmwareVersion: String?,
        val guiVersion: Int?,
    ) {
        /**
         * Inside Mcu this nested type shadows the imported MainControllerState, so
         * mcu.mainControllerState uses this pair, not the device enum.
         */
        data class MainControllerState(
            val state: SystemState,
            val severity: Severity,
        )
    }

    data class PowerBase(
        val sid: String?,
        val eid: String?,
        val firmwareVersion: String?,
        val ipAddress: String?,
        var state: PowerBaseState?,
    ) {
        /**
         * sinceDate is required whenever a state is present, whether the base is online or not.
         */
        data class PowerBaseState(
            val isOnline: Boolean,
            val sinceDate: Instant,
        )
    }

    /**
     * Because hid and exchangedSystemId follow defaulted parameters, callers that skip the
     * defaults must pass named arguments.
     */
    data class SystemOverview(
        private val systemId: Int,
        val productName: String,
        val installationDate: Long?,
        var productGeneration: ProductGeneration = ProductGeneration.V1,
        var home4WarrantyPackage: WarrantyPackage? = null,
        val hid: String?,
        val exchangedSystemId: Int?,
    )

    data class LastContact(
        val time: Instant,
        val severity: Severity
    )
}
