/*
 * Converts DorveRel settings between network DTOs and app models. Incoming configs get their mode
 * text parsed into DorveRelMode and their modification instant reduced to epoch seconds. Outgoing
 * updates turn the mode back into its upper-case name.
 */
package app.dorverel.mapper

import app.dorverel.DorveRelConfig
import app.dorverel.DorveRelMode
import app.dorverel.DorveRelUpdateConfig
import com.bradefen.data.models.abilities.dorverel.DorveRelConfigDto
import com.bradefen.data.models.abilities.dorverel.DorveRelUpdateConfigDto

object DorveRelMapper {
    private fun modeToString(mode: DorveRelMode): String {
        return when (mode) {
            DorveRelMode.DEACTIVATED -> "DEACTIVATED"
            DorveRelMode.MANUAL -> "MANUAL"
            DorveRelMode.AUTO -> "AUTO"
            // UNKNOWN has no server name of its own, so it goes out as an empty string.
            DorveRelMode.UNKNOWN -> ""
        }
    }

    private fun parseMode(key: String): DorveRelMode {
        // Matching ignores case, so "auto" or "Auto" both give AUTO; any other text gives UNKNOWN
        // rather than failing.
        return when (key.uppercase()) {
            "DEACTIVATED" -> DorveRelMode.DEACTIVATED
            "MANUAL" -> DorveRelMode.MANUAL
            "AUTO" -> DorveRelMode.AUTO
            else -> DorveRelMode.UNKNOWN
        }
    }

    /**
     * Only epochSecond of modificationDate is kept, so fractions are dropped: an instant 1.7 s
     * after the epoch becomes 1.0.
     */
    fun toDorveRelConfig(dto: DorveRelConfigDto): DorveRelConfig {
        return DorveRelConfig(
            feedInLimitationInPercent = dto.feedInLimitationInPercent,
            dorveRelMode = parseMode(dto.dorveRelMode),
            capacityLimitInPercent = dto.capacityLimitInPercent,
            dorveRelLocalEndTime = dto.dorveRelLocalEndTime,
            modificationDateInSeconds = dto.modificationDate.epochSecond.toDouble()
        )
    }

    /**
     * An update carries only mode, capacity limit and end time; feed-in limitation and
     * modification date are never sent.
     */
    fun toUpdateDto(config: DorveRelUpdateConfig): DorveRelUpdateConfigDto {
        return DorveRelUpdateConfigDto(
            dorveRelMode = modeToString(config.dorveRelMode),
            capacityLimitInPercent = config.capacityLimitInPercent,
            dorveRelLocalEndTime = config.dorveRelLocalEndTime
        )
    }
}
