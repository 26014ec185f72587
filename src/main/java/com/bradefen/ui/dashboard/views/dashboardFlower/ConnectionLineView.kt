/*
 * Draws the line between a flower circle and the center, with an arrow icon sliding along it.
 * Geometry comes from the calculator, given the circle index, the line width in pixels and the
 * model's power. All drawing and animation happen only when power is above zero. The flow
 * direction of the model's type picks the icon image and which way it slides. The animator is
 * cancelled on detach and restarted on attach.
 */
package com.bradefen.ui.dashboard.views.dashboardFlower

import android.animation.ObjectAnimator
import android.annotation.SuppressLint
import android.content.Context
import android.view.LayoutInflater
import android.view.animation.LinearInterpolator
import android.widget.ImageView
import android.widget.LinearLayout
import unnamed.ContextResources
import unnamed.DashboardFlowerCalculator
import unnamed.DashboardPowerCircleModel
import unnamed.Dimens
import unnamed.Drawables
import unnamed.FlowDirection
import unnamed.Ids
import unnamed.Layouts
import unnamed.LineGeometry

/**
 * Rendering the connection line, including the animation.
 */
@SuppressLint("ViewConstructor")
class ConnectionLineView(
    context: Context,
    private val dashboardPowerCircleModel: DashboardPowerCircleModel,
    dashboardFlowerCalculator: DashboardFlowerCalculator,
    circleIndex: Int,
) : LinearLayout(context) {
    private val root = LayoutInflater.from(context).inflate(Layouts.dashboard_flower_line_connection, this, true)
    private val directionIcon: ImageView = root.findViewById(Ids.direction_icon)
    private val lineWidth =
        context.resources.getDimensionPixelSize(Dimens.connection_line)
    /**
     * Read once; later changes to the model's power are not reflected.
     */
    private val powerValue = dashboardPowerCircleModel.power
    private val lineGeometry: LineGeometry =
        dashboardFlowerCalculator.calculateConnectionLine(circleIndex, lineWidth, powerValue)
    private var lineAnimator: ObjectAnimator? = null

    init {
        // With zero or negative power the view keeps default params, no background and no
        // transform, and lineAnimator stays null, so the attach and detach hooks do nothing.
        if (powerValue > 0.0) {
            layoutParams = LayoutParams(
                lineGeometry.width.toInt(),
                lineGeometry.height.toInt()
            )

            setup()
        }
    }

    private fun setup() {
        background = ContextResources.getDrawable(context, dashboardPowerCircleModel.type.lineBackgroundRes)
        // Half transparent line.
        alpha = 0.5f
        applyTransform()
        startAnimation()
    }

    private fun applyTransform() {
        x = lineGeometry.x
        y = lineGeometry.y
        // The pivot is the middle of the bottom edge, so the rotation swings the line around that
        // end.
        pivotX = lineGeometry.width / 2
        pivotY = lineGeometry.height
        rotation = lineGeometry.rotation
    }

    private fun startAnimation() {
        updateIcon()
        val direction = dashboardPowerCircleModel.type.flowDirection
        // TO_CENTER slides the icon from translationY = height to -width, and FROM_CENTER the
        // reverse. For example, height 200 and width 10 give 200 to -10. Any other direction gets
        // neither an animator nor an icon image.
        val animator: ObjectAnimator? = when (direction) {
            FlowDirection.TO_CENTER ->
                ObjectAnimator.ofFloat(
                    directionIcon,
                    "translationY",
                    lineGeometry.height,
                    -lineGeometry.width
                )

            FlowDirection.FROM_CENTER ->
                ObjectAnimator.ofFloat(
                    directionIcon,
                    "translationY",
                    -lineGeometry.width,
                    lineGeometry.height
                )

            else ->
                null
        }
        animator?.let {
            // Repeats forever at constant speed, 2500 ms per pass. It is stored so the window
            // hooks can cancel and restart it.
            it.repeatCount = ObjectAnimator.INFINITE
            it.duration = 2500L
            it.interpolator = LinearInterpolator()
            lineAnimator = it
            it.start()
        }
    }

    private fun updateIcon() {
        val direction = dashboardPowerCircleModel.type.flowDirection
        when (direction) {
            FlowDirection.TO_CENTER ->
                directionIcon.setImageResource(Drawables.icon_dashboard_into_grid)

            FlowDirection.FROM_CENTER ->
                directionIcon.setImageResource(Drawables.icon_dashboard_from_grid)

            else -> {
            }
        }
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // Detach cancels the animator, so reattaching restarts it; the isStarted check avoids
        // restarting one already running from init.
        lineAnimator?.let { if (!it.isStarted) it.start() }
    }

    override fun onDetachedFromWindow() {
        // Cancelled before super so the infinite animation does not keep running while the view is
        // off the window.
        lineAnimator?.cancel()
        super.onDetachedFromWindow()
    }

    companion object
}
