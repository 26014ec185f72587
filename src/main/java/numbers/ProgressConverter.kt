package numbers

/**
 * Returns the sign of this number.
 * - `-1` if the value is negative,
 * - `0` if the value is zero,
 * - `1` if the value is positive
 *
 */
public fun Int.sign(): Int = if (this < 0) -1 else if (this > 0) 1 else 0

/**
 * Returns the sign of this number.
 *
 * - `-1` if the value is negative,
 * - `0` if the value is zero,
 * - `1` if the value is positive
 *
 */
public fun Long.sign(): Int = if (this < 0) -1 else if (this > 0) 1 else 0

/** Returns the closest [Int] to the value of this number. */
public fun Double.roundToInt(): Int {
    // NaN is rejected because Math.round would silently return 0 for it.
    if (isNaN()) throw IllegalArgumentException("Cannot round NaN value.")
    return when {
        // Clamps before conversion; for example, 3e10 gives Int.MAX_VALUE instead of the truncated
        // bits of the Long from Math.round.
        this > Int.MAX_VALUE -> Int.MAX_VALUE
        this < Int.MIN_VALUE -> Int.MIN_VALUE
        else -> Math.round(this).toInt()
    }
}

/** Returns the closest [Int] to the value of this number. */
public fun Float.roundToInt(): Int {
    if (isNaN()) throw IllegalArgumentException("Cannot round NaN value.")
    // Math.round(Float) already returns an Int that saturates at the Int bounds.
    return Math.round(this)
}

/** Returns the closest [Long] to the value of this number. */
public fun Double.roundToLong(): Long {
    if (isNaN()) throw IllegalArgumentException("Cannot round NaN value.")
    return Math.round(this)
}

/** Returns the closest [Long] to the value of this number. */
public fun Float.roundToLong(): Long {
    // Widening to Double is exact, so the Double overload's NaN check also covers Float.
    return toDouble().roundToLong()
}

/**
 * Turns a measured value into one that a chart or a progress bar can draw.
 */
object ProgressConverter {
    /**
     * NaN and infinite values, which no chart can place, become 0.0.
     */
    fun normalize(value: Double): Double = if (value.isFinite()) value else 0.0
}
