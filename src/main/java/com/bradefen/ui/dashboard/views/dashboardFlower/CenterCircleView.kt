/*
 * Draws a white oval with a stroked border whose center sits on the given point. The view's
 * top-left is set to the center minus the radius, and its size to a square of the diameter. The
 * constructor runs the sizing before the styling, and the WRAP_CONTENT params set first are
 * replaced right away.
 */
package com.bradefen.ui.dashboard.views.dashboardFlower

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.widget.RelativeLayout
import unnamed.Colors
import unnamed.ContextResources
import unnamed.Coordinates
import unnamed.Dimens

@SuppressLint("ViewConstructor")
class CenterCircleView(
    context: Context,

    val center: Coordinates,
    val radius: Float
) : RelativeLayout(context) {

    init {
        layoutParams = LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT)
        updatePositionAndSize()
        applyCircleStyle()
    }

    private fun setSize(diameter: Float) {
        layoutParams = LayoutParams(diameter.toInt(), diameter.toInt())
    }

    private fun updatePositionAndSize() {
        // For example, center (100, 80) and radius 20 give x = 80, y = 60 and a 40 by 40 box;
        // setSize truncates the diameter to an int.
        x = center.x - radius
        y = center.y - radius
        setSize(radius * 2)
    }

    private fun applyCircleStyle() {
        val drawable = GradientDrawable().apply {
            shape = GradientDrawable.OVAL
            setColor(Color.WHITE)
            setStroke(
                resources.getDimensionPixelSize(Dimens.circle_stroke),
                ContextResources.getColor(context, Colors.sun_yellow_color)
            )
        }
        background = drawable
    }
}
