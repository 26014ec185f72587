/*
 * Turns a map of event values into typed entries on a ParamsBuilder, choosing the entry type from
 * each value's runtime type. Integral numbers are widened to Long and floating numbers to Double.
 * Every other value becomes a string cut to 100 characters: booleans become "true" or "false",
 * java.time values use ISO format, three enum-like types map to fixed lowercase names, and
 * anything unrecognised falls back to toString with a warning.
 */
package analytics

import charging.ChargingMode
import com.bradefen.utils.Timeperiod
import analytics.events.TouchPoint
import logging.Logger
import params.ParamsBuilder
import java.time.LocalDate
import java.time.LocalDateTime
import java.time.LocalTime
import java.time.format.DateTimeFormatter

/**
 * Helpers to generate event parameters
 */
object EventParams {

    /**
     * Write parameters into a [ParamsBuilder]
     */
    fun writeParams(
        builder: ParamsBuilder,
        map: Map<String, Any>
    ) {
        // Entries are written in the map's iteration order; for example mapOf("count" to 3, "ok"
        // to true) puts 3L under "count" and the string "true" under "ok".
        map.forEach {
            val key = it.key
            when (val value = it.value) {
                is Boolean -> builder.putTruncated(
                    key,
                    if (value) {
                        "true"
                    } else {
                        "false"
                    }
                )
                is Byte -> builder.put(key, value.toLong())
                is Short -> builder.put(key, value.toLong())
                is Int -> builder.put(key, value.toLong())
                is Long -> builder.put(key, value)
                is Float -> builder.put(key, value.toDouble())
                is Double -> builder.put(key, value)
                is Char -> builder.putTruncated(key, value.toString())
                is String -> builder.putTruncated(key, value)
                is LocalDate -> builder.putTruncated(
                    key,
                    DateTimeFormatter.ISO_LOCAL_DATE.format(
                        value
                    )
                )
                is LocalTime -> builder.putTruncated(
                    key,
                    DateTimeFormatter.ISO_LOCAL_TIME.format(
                        value
                    )
                )
                is LocalDateTime -> builder.putTruncated(
                    key,
                    DateTimeFormatter.ISO_LOCAL_DATE_TIME.format(
                        value
                    )
                )
                is Timeperiod -> builder.putTruncated(key, periodName(value))
                is TouchPoint -> builder.putTruncated(key, touchPointName(value))
                is ChargingMode -> builder.putTruncated(key, chargingModeName(value))
                else -> {
                    // Any unmatched type is logged so it can be noticed, then stored as its
                    // toString text, which is still cut to 100 characters.
                    Logger.default.warn("Writing value for $key as String")
                    builder.putTruncated(key, value.toString())
                }
            }
        }
    }

    // String values are cut to at most 100 characters
    private fun ParamsBuilder.putTruncated(key: String, value: String) =
        put(key, value.take(100))

    /**
     * The when has no else branch, so adding a TouchPoint case stops this from compiling until
     * that case is given a name here.
     */
    private fun touchPointName(touchPoint: TouchPoint) = when (touchPoint) {
        TouchPoint.MAIN -> "main"
        TouchPoint.WIDGET -> "widget"
        TouchPoint.SHORTCUT -> "shortcut"
    }

    /**
     * Exhaustive like touchPointName, so each ChargingMode case needs its own lowercase name here.
     */
    private fun chargingModeName(type: ChargingMode) = when (type) {
        ChargingMode.SOLAR -> "solar"
        ChargingMode.FAST -> "fast"
        ChargingMode.COMFORT -> "comfort"
        ChargingMode.LOCKED -> "locked"
    }

    /**
     * Several periods share one name, so the parameter does not tell them apart: OVERALL is sent
     * as "custom", THREE_HOURS as "hour", and DAY_5_MIN and DAY_15_MIN as "day".
     */
    private fun periodName(period: Timeperiod) = when (period) {
        Timeperiod.OVERALL -> "custom"
        Timeperiod.HOUR -> "hour"
        Timeperiod.THREE_HOURS -> "hour"
        Timeperiod.DAY -> "day"
        Timeperiod.DAY_5_MIN -> "day"
        Timeperiod.DAY_15_MIN -> "day"
        Timeperiod.WEEK -> "week"
        Timeperiod.MONTH -> "month"
        Timeperiod.YEAR -> "year"
    }
}
