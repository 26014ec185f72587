package app.util

/**
 * Returns an approximation of the cube root of [x], starting from an estimate built from the
 * bits of [x] and refining it with two iterations of Newton's method.
 */
fun cbrt(x: Float): Float {
    // Dividing the raw bits by three roughly thirds the exponent, which gives the first guess for
    // the Newton steps below.
    val cbrt = Float.fromBits((x.toRawBits().toLong() and 0x1FFFFFFFFL).floorDiv(3L).toInt() + 709952852)
    // 1st iteration of Newton's method
    val cbrt_a = cbrt - ((cbrt - x / (cbrt * cbrt)) * 0.3333333333333333f)
    // 2nd iteration of Newton's method
    return cbrt_a - ((cbrt_a - x / (cbrt_a * cbrt_a)) * 0.3333333333333333f)
}

/**
 * Linearly interpolates between [start] to [stop] by the [fraction].
 */
@Suppress("NOTHING_TO_INLINE")
inline fun lerp(start: Float, stop: Float, fraction: Float): Float {
    // This form gives exactly start at fraction 0 and exactly stop at fraction 1.
    return (1 - fraction) * start + fraction * stop
}
