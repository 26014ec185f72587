/*
 * Lays out circlesCount circles evenly on a ring around canvasCenter, with the ring's size scaled
 * by canvasMinimumValue. circlePosition turns an index into a CircleGeometry, and arcFor builds on
 * that result to produce the position, width, length and rotation of a connecting line for the
 * same circle.
 */
package ui.battery

import app.dashboard3.CircleGeometry
import app.dashboard3.ConnectionLinesProperties
import viewmodels.Point2
import kotlin.math.cos
import kotlin.math.sin

class CircleRingLayout(
    canvasCenter: Point2,
    private val canvasMinimumValue: Int,
    circlesCount: Int
) {
    private val centerX =  canvasCenter.x
    private val centerY = canvasCenter.y

    /**
     * Degrees between neighbours. 4 circles give 90.0, so indices 0 to 3 sit at 0, 90, 180 and 270
     * degrees.
     */
    private val angleStep = CIRCLE_ANGLE / circlesCount
    /**
     * An Int divided by a Float divisor stays fractional. 4 circles on a 1000 minimum give (0.28 +
     * 0.04) * 1000 = 320 here, and (0.22 - 0.04) * 1000 = 180 for innerRadius below.
     */
    private val ringRadius = (RING_RADIUS_PROPORTION + circlesCount / RING_RADIUS_PROPORTION_DIVISOR) * canvasMinimumValue
    private val innerRadius = (JUMP_RADIUS_PROPORTION - circlesCount / JUMP_RADIUS_PROPORTION_DIVISOR) * canvasMinimumValue

    fun circlePosition(circleIndex: Int): CircleGeometry {
        val angle = Math.toRadians(circleIndex * angleStep)

        // Index 0 has angle 0, so it lands at x = centerX and y = centerY - ringRadius. sin drives
        // x, and cos drives y with a minus sign.
        val positionX = centerX + ringRadius * sin(angle)
        val positionY = centerY - ringRadius * cos(angle)

        return CircleGeometry(positionX, positionY, innerRadius.toDouble(), ringRadius, angleStep)
    }

    fun arcFor(circleIndex: Int, extraLengthBehindCircle: Int, relativeConnectionWidth: Double): ConnectionLinesProperties {

        val circle = circlePosition(circleIndex)
        val arcRadius = circle.diameter / 2

        val connectionY = (circle.distanceToCenter - arcRadius + extraLengthBehindCircle).toFloat()
        val connectionWidth = strokeWidth(relativeConnectionWidth)
        val connectionXOffset = (arcRadius - extraLengthBehindCircle) * sin(Math.toRadians(circle.angle * circleIndex))
        val connectionYOffset = (arcRadius - extraLengthBehindCircle) * cos(Math.toRadians(circle.angle * circleIndex))

        // Subtracting half the stroke width centers the line on the computed point.
        val connectionXPosition = (circle.center.x - connectionWidth / 2 - connectionXOffset).toFloat()
        val connectionYPosition = (circle.center.y - connectionY + connectionYOffset).toFloat()

        val connectionRotationAngle =  (ARC_ANGLE + (circle.angle * circleIndex)).toFloat()

        return ConnectionLinesProperties(connectionXPosition, connectionYPosition, connectionWidth, connectionY, connectionRotationAngle)
    }

    private fun strokeWidth(relativeConnectionWidth: Double): Float {
        // The width rises linearly from maximum/6 at 0 to 0.7 * maximum at 1. With a 1000 minimum,
        // 0.5 gives 0.5 * (70 - 16.67) + 16.67 ≈ 43.33.
        val maximumConnectionWidth = canvasMinimumValue / 20.0f * 2
        val minimumConnectionWidth = maximumConnectionWidth / 6.0f

        return (relativeConnectionWidth * (maximumConnectionWidth * 0.7f - minimumConnectionWidth) + minimumConnectionWidth).toFloat()
    }

    companion object {
        private const val RING_RADIUS_PROPORTION = 0.28f
        private const val RING_RADIUS_PROPORTION_DIVISOR = 100f
        private const val JUMP_RADIUS_PROPORTION = 0.22f
        private const val JUMP_RADIUS_PROPORTION_DIVISOR = 100f
        private const val ARC_ANGLE = 180
        private const val CIRCLE_ANGLE = 360.0
    }
}
