package com.bradefen.ui.system.details

import app.format.NumberFormats

/**
 * Formats values followed by a space and a unit label.
 */
object ValueFormatter {

    /**
     * Formats a numeric value with the given number of decimal places and appends the unit.
     */
    fun formatNumber(value: Any, unit: String = "", decimals: Int = 1): String {
        val formatted = NumberFormats.getFormat(decimals).format(value)
        // The space is always added, so an empty unit leaves a trailing space. For example,
        // formatInt(5) gives "5 ".
        return "$formatted $unit"
    }

    /**
     * Formats an Int value and appends the unit.
     */
    fun formatInt(value: Int, unit: String = ""): String {
        return "$value $unit"
    }

    /**
     * Formats a String value and appends the unit.
     */
    fun formatString(value: String, unit: String = ""): String {
        return "$value $unit"
    }
}
