/*
 * Rounds a Float down or up to a multiple of base: 17f gives 15 and 20 for base 5.
 */
package app.energy

import kotlin.math.ceil
import kotlin.math.floor

fun Float.floorToMultiple(base: Int) = (floor(this / base).toInt() * base)

fun Float.ceilToMultiple(base: Int) = (ceil(this / base).toInt() * base)
