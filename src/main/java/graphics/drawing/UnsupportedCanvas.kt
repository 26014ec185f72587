/*
 * Implements Canvas so that every overridden operation throws UnsupportedOperationException,
 * covering clipping, transforms, save and restore, all drawing calls, reset and flush. An instance
 * fills a Canvas-typed parameter or field, but the first call made on it fails. It therefore suits
 * only places where no drawing, clipping or transforming ever happens.
 */
package graphics.drawing

import androidx.compose.ui.graphics.Canvas
import androidx.compose.ui.graphics.ImageBitmap
import androidx.compose.ui.graphics.Paint
import androidx.compose.ui.graphics.Path
import androidx.compose.ui.geometry.Rect

class UnsupportedCanvas : Canvas {
    /**
     * Clipping fails before any clip state is stored, and the Int clipOp is never read.
     */
    override fun clipPath(path: Path, clipOp: Int) {
        throw UnsupportedOperationException()
    }

    override fun clipRectCoords(left: Float, top: Float, right: Float, bottom: Float, clipOp: Int) {
        throw UnsupportedOperationException()
    }

    /**
     * translate, scale and concat all throw, so no transform is ever accumulated.
     */
    override fun translate(dx: Float, dy: Float) {
        throw UnsupportedOperationException()
    }

    override fun drawPath(path: Path, paint: Paint) {
        throw UnsupportedOperationException()
    }

    override fun drawRect(bounds: Rect, paint: Paint) {
        throw UnsupportedOperationException()
    }

    override fun scale(sx: Float, sy: Float) {
        throw UnsupportedOperationException()
    }

    /**
     * A save/restore pair fails at save, so restore is reached only if a caller catches that first
     * exception.
     */
    override fun save() {
        throw UnsupportedOperationException()
    }

    override fun restore() {
        throw UnsupportedOperationException()
    }

    override fun concat(matrix: FloatArray) {
        throw UnsupportedOperationException()
    }

    override fun drawLine(p1: Long, p2: Long, paint: Paint) {
        throw UnsupportedOperationException()
    }

    override fun drawImageRect(
        image: ImageBitmap,
        srcOffset: Long,
        srcSize: Long,
        dstOffset: Long,
        dstSize: Long,
        paint: Paint
    ) {
        throw UnsupportedOperationException()
    }

    override fun drawRectCoords(left: Float, top: Float, right: Float, bottom: Float, paint: Paint) {
        throw UnsupportedOperationException()
    }

    override fun reset() {
        throw UnsupportedOperationException()
    }

    override fun drawArc(
        left: Float,
        top: Float,
        right: Float,
        bottom: Float,
        startAngle: Float,
        sweepAngle: Float,
        useCenter: Boolean,
        paint: Paint
    ) {
        throw UnsupportedOperationException()
    }

    override fun drawCircle(center: Long, radius: Float, paint: Paint) {
        throw UnsupportedOperationException()
    }

    /**
     * None of these exceptions carries a message; only the stack trace shows which override was
     * called.
     */
    override fun flush() {
        throw UnsupportedOperationException()
    }

    override fun drawRoundRect(
        left: Float,
        top: Float,
        right: Float,
        bottom: Float,
        radiusX: Float,
        radiusY: Float,
        paint: Paint
    ) {
        throw UnsupportedOperationException()
    }
}
