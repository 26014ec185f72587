/*
 * Converts the network data objects for a storage system's technical data and online status into
 * the app's domain models. mapSystem is the entry point: it passes each optional section of
 * TechnicalDataDto to a private mapper, so a missing section becomes null (or an empty module
 * list), and assembles one SystemDetails. Text codes for states, severities, vendors and
 * chemistries are upper-cased with Locale.ROOT and matched in when blocks, and unrecognised values
 * fall back to defaults such as UNKNOWN, INFO or EMPTY instead of failing. The object keeps no
 * state, so its functions can be called in any order.
 */
package app.velvenor.mapper

import app.system.SystemState as ControllerStatus
import app.system.Installer
import app.system.ProductGeneration
import app.system.SystemDetails
import app.system.SystemDetails.BatteryInverter
import app.system.SystemDetails.BatteryInverter.BatteryInverterFlags
import app.system.SystemDetails.BatteryInverter.BatteryInverterState
import app.system.SystemDetails.BatteryInverter.Firmware
import app.system.SystemDetails.BatteryInverter.Temperatures
import app.system.SystemDetails.BatteryModule
import app.system.SystemDetails.BatteryModule.BatteryModuleState
import app.system.SystemDetails.BatteryPack
import app.system.SystemDetails.Casing
import app.system.SystemDetails.LastContact
import app.system.SystemDetails.Mcu
import app.system.SystemDetails.PowerBase
import app.system.SystemDetails.PowerBase.PowerBaseState
import app.system.SystemDetails.SystemOverview
import app.system.SystemDetails.Warranty
import battery.status.parseState
import com.bradefen.data.models.system.InstallerDto
import com.bradefen.data.models.system.OnlineSystemStateDto
import com.bradefen.data.models.system.TechnicalDataDto
import com.bradefen.data.models.system.TechnicalDataDto.BatteryInverterDto
import com.bradefen.data.models.system.TechnicalDataDto.BatteryModuleDto
import com.bradefen.data.models.system.TechnicalDataDto.BatteryPackDto
import com.bradefen.data.models.system.TechnicalDataDto.CasingDto
import com.bradefen.data.models.system.TechnicalDataDto.McuDto
import com.bradefen.data.models.system.TechnicalDataDto.SystemOverviewDto
import com.bradefen.data.models.system.TechnicalDataDto.WarrantyDto
import device.status.BatteryChemistry
import device.status.BatteryManufacturer
import device.status.BatteryStatus
import device.status.InverterType
import device.status.MainControllerState
import device.status.Severity
import java.util.Locale

object SystemDtoMapper {

    /**
     * Every section except the overview is nullable on the DTO and is mapped only when present.
     * productGeneration affects only whether a PowerBase is derived; for every other generation
     * powerBase stays null.
     */
    fun mapSystem(technicalDataDto: TechnicalDataDto, productGeneration: ProductGeneration): SystemDetails {

        // System Overview
        val systemOverview = mapSystemOverview(technicalDataDto.systemOverview)

        // MCU data
        val mcu = technicalDataDto.mcu?.let { mapMcu(it) }

        // Casing data
        val casing = technicalDataDto.casing?.let { mapCasing(it) }

        // Warranty data
        val warranty = technicalDataDto.warranty?.let { mapWarranty(it) }

        // Battery pack data
        val batteryPack = technicalDataDto.batteryPack?.let { mapBatteryPack(it) }

        // Battery modules data
        val batteryModules = technicalDataDto.batteryModules?.let { mapBatteryModules(it) } ?: emptyList()

        // Battery inverter data
        val batteryInverter = technicalDataDto.batteryInverter?.let { mapBatteryInverter(it) }

        // Installer data
        val installer = technicalDataDto.installer?.let {
            mapInstaller(it)
        }

        // PowerBase has no DTO section of its own and is pieced together from the casing and MCU
        // sections. Its state is left null by this mapper, and mapOnlineState produces a
        // PowerBaseState separately.
        val powerBase = when (productGeneration) {
            ProductGeneration.HOME_E4 -> mapDeviceIdentity(technicalDataDto, productGeneration)
            else -> null
        }

        // systemState is always null on this path, because this mapper never fills it.
        return SystemDetails(
            systemOverview = systemOverview,
            systemState = null,
            powerBase = powerBase,
            mcu = mcu,
            casing = casing,
            warranty = warranty,
            batteryPack = batteryPack,
            batteryModules = batteryModules,
            batteryInverter = batteryInverter,
            installer = installer,
        )
    }

    /**
     * Only the exact, case-sensitive string ONLINE counts as online. Unlike the other parsers
     * here, this one does not upper-case first, so lowercase online, any other value and null all
     * give false. A missing since timestamp becomes Instant.MIN.
     */
    fun mapOnlineState(onlineSystemStateDto: OnlineSystemStateDto): PowerBaseState {
        return PowerBaseState(
            isOnline = if (onlineSystemStateDto.state == "ONLINE") true else false,
            sinceDate = onlineSystemStateDto.since ?: java.time.Instant.MIN
        )
    }

    /**
     * A missing state name falls back to UNKNOWN, and a missing severity falls back to INFO. Flags
     * without a name are dropped by mapNotNull, while a named flag with an absent or unrecognised
     * severity is kept with INFO. A null flag list becomes an empty list. Example: flags [{name=A,
     * severity=error}, {name=null, severity=FATAL}] yield one flag A with severity ERROR.
     */
    private fun mapBatteryInverter(batteryInverter: BatteryInverterDto): BatteryInverter {
        return BatteryInverter(
            state = BatteryInverterState(
                name = batteryInverter.state?.name.parseBatteryState() ?: MainControllerState.UNKNOWN,
                severity = batteryInverter.state?.severity.parseSeverity() ?: Severity.INFO
            ),
            vendor = batteryInverter.vendor?.parseInverterType() ?: InverterType.UNKNOWN,
            firmware = batteryInverter.firmware?.toDomain(),
            temperatures = batteryInverter.temperatures?.toDomain(),
            lastContact = batteryInverter.lastContact?.toDomain(),
            flags = batteryInverter.flags?.mapNotNull {
                it.name?.let { flagName ->
                    BatteryInverterFlags(
                        name = flagName,
                        severity = it.severity.parseSeverity() ?: Severity.INFO
                    )
                }
            } ?: emptyList()
        )
    }

    private fun BatteryInverterDto.FirmwareDto.toDomain(): Firmware {
        return Firmware(
            firmwareVersion = firmwareVersion,
            firmwareVersionHumanMachineInterface = firmwareVersionHumanMachineInterface,
            firmwareVersionPowerUnit = firmwareVersionPowerUnit,
            firmwareVersionBidirectionalDcConverter = firmwareVersionBidirectionalDcConverter,
        )
    }

    private fun BatteryInverterDto.TemperaturesDto.toDomain(): Temperatures {
        return Temperatures(
            amb = amb,
            halfBridge1 = halfBridge1,
            halfBridge2 = halfBridge2,
            throttle = throttle,
            max = max
        )
    }


    /**
     * Numeric pack values, including nulls, are passed through untouched. Only technology is
     * parsed, and a null or unmatched technology string ends up as UNKNOWN.
     */
    private fun mapBatteryPack(batteryPack: BatteryPackDto): BatteryPack {
        return BatteryPack(
            numberOfBatteryModules = batteryPack.numberOfBatteryModules,
            technology = batteryPack.technology?.parseBatteryTechnology()
                ?: BatteryChemistry.UNKNOWN,
            maxCapacityInKwh = batteryPack.maxCapacityInKwh,
            maxChargingPowerInKw = batteryPack.maxChargingPowerInKw,
            maxDischargingPowerInKw = batteryPack.maxDischargingPowerInKw,
            currentChargingLevelInPercent = batteryPack.currentChargingLevelInPercent,
            currentVoltageInV = batteryPack.currentVoltageInV,
            currentCurrentInA = batteryPack.currentCurrentInA,
            remainingCapacityInPercent = batteryPack.remainingCapacityInPercent
        )
    }

    /**
     * Upper-casing with Locale.ROOT keeps the match independent of the device locale, for example
     * the Turkish dotted and dotless i. The nickel-cobalt-aluminium oxide string is grouped under
     * LITHIUM_ION rather than getting its own value.
     */
    private fun String.parseBatteryTechnology(): BatteryChemistry {
        return when (this.uppercase(Locale.ROOT)) {
            "LITHIUM_IRON_PHOSPHATE" -> BatteryChemistry.LITHIUM_IRON_PHOSPHATE
            "LITHIUM_ION" -> BatteryChemistry.LITHIUM_ION
            "LITHIUM_NICKEL_COBALT_ALUMINIUM_OXIDE" -> BatteryChemistry.LITHIUM_ION
            "LEAD" -> BatteryChemistry.LEAD
            else -> BatteryChemistry.UNKNOWN
        }
    }

    private fun mapCasing(casing: CasingDto): Casing {
        return Casing(
            serial = casing.serial,
            temperatureInCelsius = casing.temperatureInCelsius,
        )
    }

    /**
     * Company name and email default to empty strings when absent, so consumers always get
     * non-null text. Phone number, website and the monitoring flag are copied as-is.
     */
    private fun mapInstaller(installer: InstallerDto): Installer {
        return Installer(
            address = installer.address?.toDomain(),
            companyName = installer.companyName ?: "",
            email = installer.email ?: "",
            phoneNumber = installer.phoneNumber,
            onlineMonitoringAllowed = installer.onlineMonitoringAllowed,
            website = installer.website,
        )
    }

    /**
     * Every text field of the address becomes an empty string when null. Longitude and latitude
     * are copied as-is, so no default such as 0 is invented for a missing coordinate.
     */
    private fun InstallerDto.Address.toDomain(): Installer.Address {
        return Installer.Address(
            street = street ?: "",
            houseNumber = houseNumber ?: "",
            postcode = postcode ?: "",
            city = city ?: "",
            countryCode = countryCode ?: "",
            region = region ?: "",
            longitude = longitude,
            latitude = latitude,
            timezone = timezone ?: "",
        )
    }

    /**
     * endDateTime is stored as endDate without conversion. The overview's installation time, by
     * contrast, is turned into epoch milliseconds.
     */
    private fun mapWarranty(warranty: WarrantyDto): Warranty {
        return Warranty(
            warrantyTermInMonths = warranty.warrantyTermInMonths,
            endDate = warranty.endDateTime
        )
    }


    /**
     * The controller state comes from mainControllerState first, and from mainControllerUnitState
     * only when the first is null, so a payload carrying either field works. If both are null, the
     * result is UNKNOWN with INFO severity.
     */
    private fun mapMcu(mcu: McuDto): Mcu {
        return Mcu(
            mainControllerSerial = mcu.mainControllerSerial,
            firmwareVersion = mcu.firmwareVersion,
            guiVersion = mcu.guiVersion,
            mainControllerState = mapMainControllerState(mcu.mainControllerState ?: mcu.mainControllerUnitState),
        )
    }

    /**
     * sid comes from the casing serial, while eid, firmware and IP address come from the MCU
     * section. Each field is null on its own when its section is missing, state is always null,
     * and any non-matching generation returns null.
     */
    private fun mapDeviceIdentity(system: TechnicalDataDto, productGeneration: ProductGeneration): PowerBase? {
        val casing = system.casing
        val mcu = system.mcu

        return when (productGeneration) {
            ProductGeneration.HOME_E4 -> PowerBase(
                sid = casing?.serial,
                eid = mcu?.mainControllerSerial,
                firmwareVersion = mcu?.firmwareVersion,
                ipAddress = mcu?.ipAddress,
                state = null,
            )
            else -> null
        }

    }

    /**
     * A null DTO or null name gives ControllerStatus.UNKNOWN. Any name that is present goes to
     * parseState, and a null result from it also becomes UNKNOWN.
     */
    private fun mapMainControllerState(state: McuDto.MainControllerStateDto?): Mcu.MainControllerState {
        return Mcu.MainControllerState(
            state = state?.name?.let { it.parseState() } ?: ControllerStatus.UNKNOWN,
            severity = state?.severity.parseSeverity() ?: Severity.INFO
        )
    }

    /**
     * This severity parser is shared by the inverter, flag, module, last-contact and controller
     * mappers. It returns null rather than a default so each caller chooses its own fallback, and
     * every caller in this object uses INFO. Example: "warning" becomes WARNING, while "critical"
     * or null becomes null.
     */
    private fun String?.parseSeverity(): Severity? {
        return when (this?.uppercase(Locale.ROOT)) {
            "WARNING" -> Severity.WARNING
            "ERROR" -> Severity.ERROR
            "FATAL" -> Severity.FATAL
            "INFO" -> Severity.INFO
            else -> null
        }
    }

    /**
     * The installation time is reduced to epoch milliseconds, and a null time stays null.
     * Identifiers are copied unchanged.
     */
    private fun mapSystemOverview(systemOverview: SystemOverviewDto): SystemOverview {
        return SystemOverview(
            productName = systemOverview.productName,
            installationDate = systemOverview.installationDateTime?.toEpochMilli(),
            systemId = systemOverview.systemId,
            hid = systemOverview.hid,
            exchangedSystemId = systemOverview.exchangedSystemId,
        )
    }

    /**
     * The order and count of the input list are preserved, and an empty list maps to an empty
     * list.
     */
    private fun mapBatteryModules(batteryModules: List<BatteryModuleDto>): List<BatteryModule> {
        return batteryModules.map { module ->
            mapBatteryModule(module)
        }
    }

    /**
     * A missing ordinal becomes 0. A missing or unrecognised module state becomes EMPTY, because
     * parseModuleState yields null for unknown strings; for example "Ok" gives OK and "charging"
     * gives EMPTY. Vendor falls back to UNKNOWN. Flags follow the same rule as the inverter flags:
     * unnamed ones are dropped and unknown severities become INFO.
     */
    private fun mapBatteryModule(module: BatteryModuleDto): BatteryModule {
        return BatteryModule(
            ordinal = module.ordinal ?: 0,
            state = BatteryModuleState(
                state = module.state?.state?.parseModuleState() ?: BatteryStatus.EMPTY,
                severity = module.state?.severity.parseSeverity() ?: Severity.INFO
            ),
            vendor = module.vendor?.parseModuleVendor() ?: BatteryManufacturer.UNKNOWN,
            serialNumber = module.serialNumber,
            firmwareVersion = module.firmwareVersion,
            mainboardHardwareVersion = module.mainboardHardwareVersion,
            mainboardExtensionHardwareVersion = module.mainboardExtensionHardwareVersion,
            minTemperature = module.minTemperature,
            maxTemperature = module.maxTemperature,
            lastContact = module.lastContact?.toDomain(),
            flags = module.flags?.mapNotNull { flagDto ->
                flagDto.flag?.let { flagName ->
                    BatteryModule.BatteryModuleFlag(
                        flag = flagName,
                        severity = flagDto.severity.parseSeverity() ?: Severity.INFO
                    )
                }
            } ?: emptyList()
        )
    }

    /**
     * The early return inside the constructor argument skips building LastContact and yields null.
     * Through the callers' ?. chains, this stores a null lastContact rather than an object without
     * a time.
     */
    private fun TechnicalDataDto.LastContactDto.toDomain(): LastContact? {
        return LastContact(
            time = timestamp ?: return null, // Hier sicherstellen, dass timestamp nicht null ist
            severity = severity.parseSeverity() ?: Severity.INFO // Severity mappen oder Default setzen
        )
    }

    /**
     * Four state names are matched case-insensitively. Anything else, including null, maps to
     * UNKNOWN rather than null.
     */
    private fun String?.parseBatteryState(): MainControllerState? {
        return when (this?.uppercase(Locale.ROOT)) {
            "OFFLINE" -> MainControllerState.OFFLINE
            "NORMALBETRIEB" -> MainControllerState.NORMALBETRIEB
            "AUSGESCHALTET" -> MainControllerState.AUSGESCHALTET
            "FEHLER" -> MainControllerState.FEHLER
            else -> MainControllerState.UNKNOWN
        }
    }

    /**
     * Five known type names are matched case-insensitively. Null or any other string yields
     * UNKNOWN.
     */
    private fun String?.parseInverterType(): InverterType? {
        return when (this?.uppercase(Locale.ROOT)) {
            "VELVENOR_INVERTER_V1" -> InverterType.VELVENOR_INVERTER_V1
            "VELVENOR_INVERTER_V2" -> InverterType.VELVENOR_INVERTER_V2
            "VELVENOR_INVERTER_V3_LV" -> InverterType.VELVENOR_INVERTER_V3_LV
            "VELVENOR_INVERTER_V2_1" -> InverterType.VELVENOR_INVERTER_V2_1
            "STUDER_XTENDER" -> InverterType.STUDER_XTENDER
            else -> InverterType.UNKNOWN
        }
    }

    /**
     * Unlike the vendor and inverter parsers, this one returns null for unknown values, so the
     * module mapper's EMPTY default takes effect.
     */
    private fun String?.parseModuleState(): BatteryStatus? {
        return when (this?.uppercase(Locale.ROOT)) {
            "FULL" -> BatteryStatus.FULL
            "EMPTY" -> BatteryStatus.EMPTY
            "ERROR" -> BatteryStatus.ERROR
            "WARNING" -> BatteryStatus.WARNING
            "OK" -> BatteryStatus.OK
            else -> null // Fallback für unbekannte Zustände
        }
    }

    /**
     * Five vendor names are matched case-insensitively. Null or any other string yields UNKNOWN.
     */
    private fun String?.parseModuleVendor(): BatteryManufacturer? {
        return when (this?.uppercase(Locale.ROOT)) {
            "LG" -> BatteryManufacturer.LG
            "ADS_TEC" -> BatteryManufacturer.ADS_TEC
            "BMZ" -> BatteryManufacturer.BMZ
            "PANASONIC" -> BatteryManufacturer.PANASONIC
            "SAMSUNG" -> BatteryManufacturer.SAMSUNG
            else -> BatteryManufacturer.UNKNOWN
        }
    }
}
