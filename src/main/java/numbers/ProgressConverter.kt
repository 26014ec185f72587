package numbers

/**
 * Turns a measured value into one that a chart or a progress bar can draw.
 */
object ProgressConverter {
    /**
     * NaN and infinite values, which no chart can place, become 0.0.
     */
    fun normalize(value: Double): Double = if (value.isFinite()) value else 0.0
}

