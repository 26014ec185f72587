/*
 * Converts a system-info DTO from the data layer into the domain SystemInfo. Missing strings
 * become empty, a missing list becomes empty, and a missing timezone falls back to the device
 * default zone. The product generation comes from the generation field, and for HOME4 from the
 * product family as well.
 */
package app.systeminfo

import app.system.CountryCode
import app.system.ProductGeneration
import app.system.SystemInfo
import com.bradefen.data.models.system.ProductProxyDto
import com.bradefen.data.models.system.SystemInfoProxyDto
import java.time.ZoneId

object SystemInfoMapper {

    fun SystemInfoProxyDto.toSystemInfo(): SystemInfo {
        // A null id throws IllegalArgumentException. The id is passed through toLong() before
        // toString(), so it is written as a whole number. Timezone text that ZoneId.of rejects
        // throws.
        return SystemInfo(
            systemId = (this.id ?: throw IllegalArgumentException("Required value was null.")).toLong()
                .toString(),
            controlUnitNumber = this.controlUnitNumber.orEmpty(),
            caseNumber = this.caseNumber.orEmpty(),
            street = this.street.orEmpty(),
            houseNumber = this.houseNumber.orEmpty(),
            postalCode = this.postalCode.orEmpty(),
            city = this.city.orEmpty(),
            countryCode = CountryCode.fromCode(this.countryCode),
            timeZone = this.timezoneText?.let { ZoneId.of(it) } ?: ZoneId.systemDefault(),
            privorioIds = this.privorioIds ?: emptyList(),
            productGeneration = (this.product?.toProductType() ?: ProductGeneration.UNKNOWN)
        )
    }

    private fun ProductProxyDto.toProductType(): ProductGeneration {
        val productGeneration = this.generation?.uppercase()

        // Both fields are uppercased, so matching ignores case: generation "home4" with family
        // "h4" gives HOME_4. A null or unlisted value gives UNKNOWN.
        return when (productGeneration) {
            "V1" -> ProductGeneration.V1
            "V2" -> ProductGeneration.V2
            "V3" -> ProductGeneration.V3
            "HOME4" -> {
                val productFamily = this.productFamily?.uppercase()
                when (productFamily) {
                    "P4" -> ProductGeneration.HOME_P4

                    "H4" -> ProductGeneration.HOME_4

                    "E4" -> ProductGeneration.HOME_E4

                    else -> ProductGeneration.UNKNOWN
                }
            }

            else -> ProductGeneration.UNKNOWN
        }
    }
}
