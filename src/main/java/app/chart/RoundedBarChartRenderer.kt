package app.chart

import U2.i_2
import android.graphics.Canvas
import android.graphics.Path
import T2.b_2

class RoundedBarChartRenderer(
    chart: O2.a_2,
    animator: I2.a_2,
    viewPortHandler: i_2
) : b_2(chart, animator, viewPortHandler) {
    companion object {
        /**
         * Upper bound in canvas units. Each bar clamps it to half its width and height.
         */
        private const val ROUNDING_RADIUS = 15f
    }

    override fun j(c: Canvas, dataSet: P2.a_2, index: Int) {
        val buffers = j ?: return
        val buffer = buffers[index]
        buffer.b(b.a(), b.b())
        buffer.g(index)
        buffer.f(h.barData.v())
        buffer.h(h.f(dataSet.a0()))
        buffer.e(dataSet)
        h.a(dataSet.a0()).h(buffer.b)

        this.c.color = dataSet.d0()

        // Each bar takes four floats in the buffer: left, top, right and bottom.
        for (i in 0 until buffer.c() step 4) {
            val bars = buffer.b
            val right = bars[i + 2]

            if (a_6.y(right)) {
                // Once a bar's left edge fails this check, no later bar in the set is drawn.
                if (!a_6.z(buffer.b[i])) {
                    return
                }

                val left = buffer.b[i]
                val top = buffer.b[i + 1]
                val bottom = buffer.b[i + 3]
                c.drawPath(createRoundedBarPath(left, top, buffer.b[i + 2], bottom), this.c)
            }
        }
    }

    /**
     * Only the top corners are rounded; the bottom edge is square. For a 100 by 200 bar, both
     * radii are 15, the flat top is 70 and each side runs 170 plus 15.
     */
    private fun createRoundedBarPath(
        left: Float,
        top: Float,
        right: Float,
        bottom: Float
    ): Path {
        var width = right - left
        var height = bottom - top
        val radiusX = if (ROUNDING_RADIUS > width / 2) width / 2 else ROUNDING_RADIUS
        val radiusY = if (ROUNDING_RADIUS > height / 2) height / 2 else ROUNDING_RADIUS
        width -= 2 * radiusX
        height -= 2 * radiusY

        val path = Path().apply {
            moveTo(right, top + radiusY)
            rQuadTo(0F, -radiusY, -radiusX, -radiusY)
            rLineTo(-width, 0f)
            rQuadTo(-radiusX, 0F, -radiusX, radiusY)
            rLineTo(0f, height)
            rLineTo(0f, radiusY)
            rLineTo(radiusX, 0f)
            rLineTo(width, 0f)
            rLineTo(radiusX, 0f)
            rLineTo(0f, -radiusY)
            rLineTo(0f, -height)
            close()
        }

        return path
    }
}
