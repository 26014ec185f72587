package graphics.drawing

import androidx.compose.ui.graphics.PathEffect
import androidx.compose.ui.graphics.StrokeCap
import androidx.compose.ui.graphics.StrokeJoin

/**
 * Parameters applied to stroke drawing [DrawStyle]. This includes properties like the
 * stroke width, line cap, line join, miter limit, and path effect.
 *
 * @param width the width of the stroke
 * @param miter the miter limit.
 *
 * The miter limit is used to control when a sharp corner should be beveled off. It is the
 * maximum ratio between the joined edges and the stroke width.
 *
 * The default is 4.0
 * @param cap the treatment applied to the ends of the line segments.
 * @param join specifies how interior joints should be treated
 * @param pathEffect path effect to apply for this stroke
 */
class Stroke(
    val width: Float = 0.0f,
    val miter: Float = 4.0f,
    val cap: StrokeCap = defaultCap,
    val join: StrokeJoin = defaultJoin,
    val pathEffect: PathEffect? = null
) : DrawStyle() {

    /**
     * The default cap is public, but the default join is private to this class.
     */
    companion object {
        val defaultCap: StrokeCap = StrokeCap.Butt

        private val defaultJoin: StrokeJoin = StrokeJoin.Miter
    }

    /**
     * Equality covers all five constructor fields; keep equals, hashCode and toString in step when
     * adding one.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is Stroke) return false
        if (width != other.width) return false
        if (miter != other.miter) return false
        if (cap != other.cap) return false
        if (join != other.join) return false
        if (pathEffect != other.pathEffect) return false
        return true
    }

    override fun hashCode(): Int {
        var result = width.hashCode()
        result = 31 * result + miter.hashCode()
        result = 31 * result + cap.hashCode()
        result = 31 * result + join.hashCode()
        // A null path effect hashes to 0 through Kotlin's nullable hashCode, so two effect-less
        // strokes with equal other fields hash alike.
        result = 31 * result + pathEffect.hashCode()
        return result
    }

    override fun toString(): String {
        return "Stroke(width=$width, miter=$miter, cap=$cap, join=$join, pathEffect=$pathEffect)"
    }
}
