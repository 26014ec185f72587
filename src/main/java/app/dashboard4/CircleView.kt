/*
 * Draws a white oval with elevation 4 whose centre lands on center: x and y are shifted back by
 * radius and both sides are set to the diameter. For example, center (100, 50) with radius 20.5
 * gives x 79.5, y 29.5 and a 41 by 41 pixel box, since toInt drops the fraction.
 */
package app.dashboard4

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.widget.RelativeLayout
import viewmodels.Point2

@SuppressLint("ViewConstructor")
class CircleView(
    context: Context,
    val center: Point2,
    val radius: Float
) : RelativeLayout(context) {

    init {
        // These params are only a starting value; setSize in positionCircle replaces them.
        layoutParams = LayoutParams(
            LayoutParams.WRAP_CONTENT,
            LayoutParams.WRAP_CONTENT
        )
        positionCircle()
        applyBackground()
        elevation = 4f
    }

    private fun positionCircle() {
        x = center.x - radius
        y = center.y - radius
        setSize(radius * 2)
    }

    private fun applyBackground() {
        background = GradientDrawable().apply {
            shape = GradientDrawable.OVAL
            setColor(Color.WHITE)
        }
    }

    private fun setSize(diameter: Float) {
        val pixels = diameter.toInt()

        layoutParams = LayoutParams(pixels, pixels)
    }
}
