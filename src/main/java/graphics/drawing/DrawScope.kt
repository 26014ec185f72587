/*
 * Defines a drawing surface whose primitives each take geometry as Long values, a colour as a Long
 * or a Brush, an alpha, usually a DrawStyle, an optional ColorFilter and an Int blend mode.
 * Through Density, implementations also provide unit conversion, along with the surface's size,
 * center, layout direction and a drawContext. No parameter has a default, so callers fill
 * blendMode and filterQuality from the companion's values.
 */
package graphics.drawing

import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.LayoutDirection
import androidx.compose.ui.graphics.BlendMode
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.graphics.FilterQuality
import androidx.compose.ui.graphics.ImageBitmap
import androidx.compose.ui.graphics.Path
import androidx.compose.ui.graphics.PathEffect

interface DrawScope : Density {
    /**
     * Like the geometry parameters below, size and center are plain Long values rather than Size
     * or Offset objects.
     */
    val size: Long
    val center: Long
    val layoutDirection: LayoutDirection
    val drawContext: SystemProxyApi

    fun drawArc(
        color: Long,
        startAngle: Float,
        sweepAngle: Float,
        useCenter: Boolean,
        topLeft: Long,
        size: Long,
        alpha: Float,
        style: DrawStyle,
        colorFilter: ColorFilter?,
        blendMode: Int
    )

    fun drawCircle(
        color: Long,
        radius: Float,
        center: Long,
        alpha: Float,
        style: DrawStyle,
        colorFilter: ColorFilter?,
        blendMode: Int
    )

    fun drawRect(
        color: Long,
        topLeft: Long,
        size: Long,
        alpha: Float,
        style: DrawStyle,
        colorFilter: ColorFilter?,
        blendMode: Int
    )

    /**
     * Unlike the Brush overload below, this overload takes style before alpha, so positional calls
     * must follow each overload's own order.
     */
    fun drawRoundRect(
        color: Long,
        topLeft: Long,
        size: Long,
        cornerRadius: Long,
        style: DrawStyle,
        alpha: Float,
        colorFilter: ColorFilter?,
        blendMode: Int
    )

    fun drawRoundRect(
        brush: Brush,
        topLeft: Long,
        size: Long,
        cornerRadius: Long,
        alpha: Float,
        style: DrawStyle,
        colorFilter: ColorFilter?,
        blendMode: Int
    )

    /**
     * drawLine takes no DrawStyle; the stroke width and an Int cap are passed directly, and the
     * PathEffect may be null.
     */
    fun drawLine(
        color: Long,
        start: Long,
        end: Long,
        strokeWidth: Float,
        cap: Int,
        pathEffect: PathEffect?,
        alpha: Float,
        colorFilter: ColorFilter?,
        blendMode: Int
    )

    fun drawPath(
        path: Path,
        color: Long,
        alpha: Float,
        style: DrawStyle,
        colorFilter: ColorFilter?,
        blendMode: Int
    )

    fun drawRect(
        brush: Brush,
        topLeft: Long,
        size: Long,
        alpha: Float,
        style: DrawStyle,
        colorFilter: ColorFilter?,
        blendMode: Int
    )

    fun drawPath(
        path: Path,
        brush: Brush,
        alpha: Float,
        style: DrawStyle,
        colorFilter: ColorFilter?,
        blendMode: Int
    )

    /**
     * drawImage takes both a source region and a destination region, and it is the only primitive
     * with a filterQuality parameter.
     */
    fun drawImage(
        image: ImageBitmap,
        srcOffset: Long,
        srcSize: Long,
        dstOffset: Long,
        dstSize: Long,
        alpha: Float,
        style: DrawStyle,
        colorFilter: ColorFilter?,
        blendMode: Int,
        filterQuality: Int
    )

    /**
     * Supplies the Int defaults for blendMode and filterQuality, which are read once from
     * BlendMode.default and FilterQuality.default when the companion initialises.
     */
    companion object {
        val defaultFilterQuality: Int = FilterQuality.default

        val defaultBlendMode: Int = BlendMode.default
    }
}
