/*
 * Derives a circle's top-left corner, diameter and center as floats from a center point and
 * radius, and keeps the distance and angle as given.
 */
package app.dashboard3

import viewmodels.Point2

class CircleGeometry(
    centerX: Double,
    centerY: Double,
    circleRadius: Double,
    val distanceToCenter: Float,
    val angle: Double
) {
    val topLeft = Point2(
        (centerX - circleRadius).toFloat(),
        (centerY - circleRadius).toFloat()
    )
    val diameter: Float = circleRadius.toFloat() * 2
    val center: Point2 = Point2(centerX.toFloat(), centerY.toFloat())
}
