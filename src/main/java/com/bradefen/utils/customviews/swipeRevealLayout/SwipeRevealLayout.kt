package com.bradefen.utils.customviews.swipeRevealLayout

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import android.widget.FrameLayout
import androidx.customview.widget.ViewDragHelper

/**
 * A row whose last child (the main view) can be dragged to the left to reveal the child beneath it
 * (the actions). With one child only, nothing is revealed.
 */
class SwipeRevealLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
) : FrameLayout(context, attrs) {

    /** Told when the row has settled open (true) or closed (false) by the user's drag. */
    var onStateChanged: ((Boolean) -> Unit)? = null

    var isOpened = false
        private set

    private val mainView: View? get() = if (childCount > 1) getChildAt(childCount - 1) else null
    private val revealWidth: Int get() = if (childCount > 1) getChildAt(0).width else 0

    private val dragHelper = ViewDragHelper.create(this, object : ViewDragHelper.Callback() {
        override fun tryCaptureView(child: View, pointerId: Int) = child == mainView

        override fun getViewHorizontalDragRange(child: View) = revealWidth

        override fun clampViewPositionHorizontal(child: View, left: Int, dx: Int) = left.coerceIn(-revealWidth, 0)

        override fun onViewReleased(releasedChild: View, xvel: Float, yvel: Float) {
            // Past half the actions' width, or flung to the left, the row opens.
            val open = xvel < 0 || (xvel == 0f && releasedChild.left < -revealWidth / 2)
            settle(open, true)
            onStateChanged?.invoke(open)
        }
    })

    fun open(animate: Boolean) = settle(true, animate)

    fun close(animate: Boolean) = settle(false, animate)

    private fun settle(open: Boolean, animate: Boolean) {
        isOpened = open
        val main = mainView ?: return
        val left = if (open) -revealWidth else 0
        if (animate && dragHelper.smoothSlideViewTo(main, left, main.top)) {
            postInvalidateOnAnimation()
        } else {
            main.offsetLeftAndRight(left - main.left)
        }
    }

    override fun onLayout(changed: Boolean, left: Int, top: Int, right: Int, bottom: Int) {
        super.onLayout(changed, left, top, right, bottom)
        if (isOpened) mainView?.let { it.offsetLeftAndRight(-revealWidth - it.left) }
    }

    override fun onInterceptTouchEvent(ev: MotionEvent) = dragHelper.shouldInterceptTouchEvent(ev)

    override fun onTouchEvent(event: MotionEvent): Boolean {
        dragHelper.processTouchEvent(event)
        return true
    }

    override fun computeScroll() {
        if (dragHelper.continueSettling(true)) postInvalidateOnAnimation()
    }
}
