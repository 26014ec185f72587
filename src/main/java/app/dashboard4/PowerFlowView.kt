/*
 * Draws the bar that links one circle to the centre, rotated into place from the arc
 * CircleRingLayout computes, with an arrow that can slide along it to show the flow's direction.
 * Whether the bar is connected is fixed at construction by fillLevel being above zero. An
 * unconnected view gets no size, background or animation. Animation state lives in animate and
 * animator: setAnimate and attaching start it, while detaching and setAnimate(false) cancel it.
 */
package app.dashboard4

import android.animation.ObjectAnimator
import android.annotation.SuppressLint
import android.content.Context
import android.view.LayoutInflater
import android.view.animation.LinearInterpolator
import android.widget.ImageView
import android.widget.LinearLayout
import androidx.core.content.ContextCompat
import app.dashboard3.CenterDirection
import app.dashboard3.FlowerElement
import ui.battery.CircleRingLayout
import com.bradefen.R

@SuppressLint("ViewConstructor")
class PowerFlowView(
    context: Context,
    dashboardFlowerCalculator: CircleRingLayout,
    circleIndex: Int,
    private val dashboardPowerCircleModel: FlowerElement,
    private var animate: Boolean
) : LinearLayout(context) {

    private val root = LayoutInflater.from(context).inflate(R.layout.layout_power_flow_view, this, true)
    private val arrowView: ImageView = root.findViewById(R.id.imgPowerIndicator)
    /**
     * Passed to arcFor as the extra length the bar reaches behind its circle.
     */
    private val connectionWidthPx: Int = context.resources.getDimensionPixelSize(R.dimen.dp_16)

    /**
     * Evaluated once at construction and never rechecked afterwards.
     */
    private val connected = getRelativeConnectionWidth() > 0
    private val flowGeometry = dashboardFlowerCalculator.arcFor(
        circleIndex = circleIndex,
        extraLengthBehindCircle = connectionWidthPx,
        relativeConnectionWidth = getRelativeConnectionWidth()
    )

    private var animator: ObjectAnimator? = null

    init {
        if (connected) {
            layoutParams = LayoutParams(
                flowGeometry.width.toInt(),
                flowGeometry.height.toInt()
            )
            applyStyle()
        }
    }

    private fun updateArrowImage() {
        val direction = dashboardPowerCircleModel.dashboardElement.direction
        when (direction) {
            CenterDirection.TO_CENTER -> {
                arrowView.setImageResource(R.drawable.vector_arrow_down)
            }

            CenterDirection.FROM_CENTER -> {
                arrowView.setImageResource(R.drawable.vector_arrow_up)
            }

            else -> Unit
        }
    }

    private fun applyStyle() {
        background = ContextCompat.getDrawable(
            context,
            dashboardPowerCircleModel.dashboardElement.flowBackgroundRes
        )
        alpha = 0.5F
        applyPosition()
        if (animate) {
            startAnimation()
        }
    }

    private fun applyPosition() {
        x = flowGeometry.centerX
        y = flowGeometry.centerY
        // With the pivot at the bottom centre, the rotation turns the bar around the end at its
        // bottom edge.
        pivotX = flowGeometry.width / 2
        pivotY = flowGeometry.height
        rotation = flowGeometry.rotation
    }

    private fun startAnimation() {
        stopAnimation()
        updateArrowImage()
        arrowView.visibility = VISIBLE


        val direction = dashboardPowerCircleModel.dashboardElement.direction
        // TO_CENTER slides the arrow from height to -width, upward on screen, and FROM_CENTER runs
        // the reverse. For example, height 80 and width 16 runs from 80 to -16. Any other
        // direction leaves animator null and keeps the previous arrow image, so the arrow is shown
        // but stays still.
        animator = when (direction) {
            CenterDirection.TO_CENTER -> {
                ObjectAnimator.ofFloat(
                    arrowView,
                    "translationY",
                    flowGeometry.height,
                    -flowGeometry.width
                )
            }

            CenterDirection.FROM_CENTER -> {
                ObjectAnimator.ofFloat(
                    arrowView,
                    "translationY",
                    -flowGeometry.width,
                    flowGeometry.height
                )
            }

            else -> null
        }

        animator?.apply {
            repeatCount = ObjectAnimator.INFINITE
            // Each pass takes 2.5 seconds at constant speed and repeats until stopAnimation or a
            // detach cancels it.
            duration = 2500
            interpolator = LinearInterpolator()
            start()
        }
    }

    private fun stopAnimation() {
        animator?.cancel()
        // INVISIBLE rather than GONE keeps the arrow's space in the layout.
        arrowView.visibility = INVISIBLE
    }

    private fun updateVisibility() {
        visibility =
            if (getRelativeConnectionWidth() > 0F) VISIBLE
            else INVISIBLE
    }

    private fun getRelativeConnectionWidth() = dashboardPowerCircleModel.fillLevel

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // A detach cancels the animator, so isStarted is false again on reattach and the animation
        // restarts. The check avoids restarting one that is already running.
        if (connected && animate && animator?.isStarted != true) startAnimation()
    }

    override fun onDetachedFromWindow() {
        animator?.cancel()
        super.onDetachedFromWindow()
    }

    fun setAnimate(animate: Boolean) {
        // Unconnected views ignore the flag but still get their visibility updated. For example, a
        // fillLevel of 0 makes the view INVISIBLE.
        if (connected) {
            this.animate = animate
            if (animate) {
                startAnimation()
            } else {
                stopAnimation()
            }
        }
        updateVisibility()
    }

    companion object
}
