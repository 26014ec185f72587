/*
 * Defines the closed set of analytics events. Each subclass fixes its own event name and builds
 * its parameter map from its constructor values, so a consumer needs only name and parameters.
 * Constructor values are private, but data-class equality still compares them.
 */
package analytics.events

import charging.ChargingMode
import com.bradefen.utils.Timeperiod
import java.time.LocalDate

/**
 * Events that consists of [name] (every event has a unique [name]) and its [parameters].
 */
sealed class TrackingEvent(name: String, val parameters: Map<String, Any>) : NamedEvent(name) {

    /**
     * Map values keep their types (ChargingMode, TouchPoint) and are not turned into strings.
     */
    data class PrivorioChargingModeSetEvent(
        private val privorioId: String,
        private val mode: ChargingMode,
        private val touchPoint: TouchPoint
    ) : TrackingEvent(
        name = "privorio_charging_mode_set",
        parameters = mapOf("privorio_id" to privorioId, "mode" to mode, "touch_point" to touchPoint)
    )

    /**
     * The uuid goes out under the privorio_id key and the date under start_date.
     */
    data class PrivorioChargingChartViewEvent(
        private val uuid: String,
        private val period: Timeperiod,
        private val date: LocalDate
    ) : TrackingEvent(
        name = "privorio_charging_chart_view",
        parameters = mapOf("privorio_id" to uuid, "period" to period, "start_date" to date)
    )

    /**
     * The capacity is stored as a Double under current_charging_capacity_kw.
     */
    data class PrivorioDetailViewEvent(
        private val privorioId: String,
        private val currentChargingCapacityKw: Double
    ) : TrackingEvent(
        name = "privorio_detail_view",
        parameters = mapOf("privorio_id" to privorioId, "current_charging_capacity_kw" to currentChargingCapacityKw)
    )
}
