package color

/**
 * Plain chromaticity pair (x, y); the three-argument constructor divides each of x and y by the
 * sum of all three.
 */
data class WhitePoint(
    val x: Float,
    val y: Float,
) {
    // Normalizes the three components to chromaticity coordinates.
    constructor(x: Float, y: Float, Y: Float) : this(x / (x + y + Y), y / (x + y + Y))

    /**
     * Scales to Y = 1: x = 0.25, y = 0.5 gives [0.5, 1, 0.5]; y must be nonzero.
     */
    fun toXyz(): FloatArray = floatArrayOf(x / y, 1f, (1 - x - y) / y)
}
