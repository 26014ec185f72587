/*
 * Holds the center, size and rotation that describe connection lines.
 */
package app.dashboard3

data class ConnectionLinesProperties(
    val centerX: Float,
    val centerY: Float,
    val width: Float,
    val height: Float,
    val rotation: Float
)
