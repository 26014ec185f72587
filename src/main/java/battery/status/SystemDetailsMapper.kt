/*
 * Converts between the domain `SystemInfo` and its stored `SystemDetails` row. Enums, zone and
 * wallbox ids are flattened to strings on the way into the row and parsed back on the way out.
 */
package battery.status

import app.system.CountryCode
import app.system.ProductGeneration
import app.system.SystemInfo
import java.time.ZoneId
import system.details.SystemDetails

/**
 * Maps between a system and its stored row: the country, time zone and product generation are kept
 * by name, the wallbox ids comma-separated.
 */
object SystemDetailsMapper {

    /**
     * `ZoneId.of` throws on a stored zone id it cannot parse, and an unknown generation name falls
     * back to UNKNOWN. Ids are split on commas with empty pieces dropped, so null or "" gives an
     * empty list and "a,,b" gives [a, b].
     */
    fun toSystemInfo(systemDetails: SystemDetails): SystemInfo = SystemInfo(
        systemId = systemDetails.systemId,
        controlUnitNumber = systemDetails.controlUnitNumber,
        caseNumber = systemDetails.caseNumber,
        street = systemDetails.street,
        houseNumber = systemDetails.houseNumber,
        postalCode = systemDetails.postalCode,
        city = systemDetails.city,
        countryCode = CountryCode.fromCode(systemDetails.countryCode),
        timeZone = ZoneId.of(systemDetails.timeZone),
        privorioIds = systemDetails.privorioIds?.split(",")?.filter { it.isNotEmpty() } ?: emptyList(),
        productGeneration = ProductGeneration.entries.firstOrNull { it.name == systemDetails.productGeneration }
            ?: ProductGeneration.UNKNOWN,
        isSelected = systemDetails.isSelected,
    )

    /**
     * An empty id list is written as "", which `toSystemInfo` reads back as an empty list. The
     * country is written by its enum name.
     */
    fun toSystemDetails(systemInfo: SystemInfo): SystemDetails = SystemDetails(
        systemId = systemInfo.systemId,
        controlUnitNumber = systemInfo.controlUnitNumber,
        caseNumber = systemInfo.caseNumber,
        street = systemInfo.street,
        houseNumber = systemInfo.houseNumber,
        postalCode = systemInfo.postalCode,
        city = systemInfo.city,
        countryCode = systemInfo.countryCode.name,
        timeZone = systemInfo.timeZone.id,
        privorioIds = systemInfo.privorioIds.joinToString(","),
        selected = systemInfo.isSelected,
        productGeneration = systemInfo.productGeneration.name,
    )
}
