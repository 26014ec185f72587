package com.bradefen.ui.commons.pdfReader.items

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Canvas
import android.util.AttributeSet
import android.view.GestureDetector
import android.view.MotionEvent
import android.view.ScaleGestureDetector
import android.view.View

import androidx.recyclerview.widget.RecyclerView

/**
 * Draws its children zoomed and panned over normal RecyclerView scrolling, with the pan kept
 * inside the bounds of the zoomed content.
 */
class PdfReaderRecyclerView(context: Context, attrs: AttributeSet?) :
    RecyclerView(context, attrs) {

    companion object {
        const val DEFAULT_PAGE_SPACING = 8
    }

    /**
     * Lower pan bounds, recomputed whenever the zoom changes; the upper bound is always 0. Both
     * stay 0 until the first zoom.
     */
    private var minTranslateY: Float = 0.0f
    private var minTranslateX: Float = 0f
    private var lastTouchX: Float = 0f
    private var lastTouchY: Float = 0f
    private var translateX: Float = 0f
    private var translateY: Float = 0f
    private var activePointerId: Int = -1
    private var zoomScale: Float = 1.0f
    private var minScale: Float = 1.0f
    private var doubleTapScale: Float = 1.5f
    private var viewWidth: Float = 0.0f
    private var viewHeight: Float = 0.0f

    // Zooms the content and updates the translation bounds
    private val scaleListener = object : ScaleGestureDetector.SimpleOnScaleGestureListener() {
        override fun onScale(detector: ScaleGestureDetector): Boolean {
            // Clamping right after multiplying makes a pinch past a limit resume from the limit:
            // 2.5 × 1.4 = 3.5 becomes 3.
            zoomScale *= detector.scaleFactor
            zoomScale = getScaleOnZoom()
            // With a width of 1080 at 2x, minTranslateX is -1080, so translateX stays in [-1080,
            // 0] and the scaled right edge never moves inside the view's right edge.
            minTranslateX = viewWidth - viewWidth * zoomScale
            minTranslateY = viewHeight - viewHeight * zoomScale
            invalidate()
            return true
        }
    }

    private val gestureListener = object : GestureDetector.SimpleOnGestureListener() {
        override fun onDoubleTap(event: MotionEvent): Boolean {
            zoomScale = getScaleOnDoubleTap()
            minTranslateX = viewWidth - viewWidth * zoomScale
            minTranslateY = viewHeight - viewHeight * zoomScale
            invalidate()
            return false
        }
    }

    private val scaleDetector = ScaleGestureDetector(context, scaleListener)
    private val gestureDetector = GestureDetector(context, gestureListener)


    /**
     * The exact float compare holds because the tap sets doubleTapScale itself. At 1.5x a tap
     * returns to 1x; any other zoom, including one reached by pinching, goes to 1.5x.
     */
    private fun getScaleOnDoubleTap() =
        if (zoomScale == doubleTapScale) minScale else doubleTapScale

    // Keeps the zoom between 1x and 3x
    private fun getScaleOnZoom() = 1f.coerceAtLeast(zoomScale.coerceAtMost(3f))

    // handles/intercepts screen touch events
    @SuppressLint("ClickableViewAccessibility")
    override fun onTouchEvent(ev: MotionEvent): Boolean {
        // super runs first so normal scrolling still happens. Both detectors then see every event,
        // whatever super did with it.
        super.onTouchEvent(ev)

        val action = ev.action

        scaleDetector.onTouchEvent(ev)
        gestureDetector.onTouchEvent(ev)
        when (action and MotionEvent.ACTION_MASK) {
            // Event when the first pointer touches the screen
            MotionEvent.ACTION_DOWN -> {
                lastTouchX = ev.x
                lastTouchY = ev.y
                activePointerId = ev.getPointerId(0)
            }
            // Event when pointers move on screen
            // get distance to dragged position
            MotionEvent.ACTION_MOVE -> {
                val pointerIndex = (action and MotionEvent.ACTION_POINTER_INDEX_MASK) shr
                        MotionEvent.ACTION_POINTER_INDEX_SHIFT
                val x = ev.getX(pointerIndex)
                val y = ev.getY(pointerIndex)
                // Deltas are measured from the previous event's position, so the pan follows the
                // finger step by step.
                val dx = x - lastTouchX
                val dy = y - lastTouchY
                // move location by difference and invalidate this canvas
                translateX += dx
                translateY += dy


                // Keeps the translation within [minTranslateX, 0] and [minTranslateY, 0].
                if (translateX > 0) {
                    translateX = 0f
                } else if (translateX < minTranslateX) {
                    translateX = minTranslateX
                }
                if (translateY > 0) {
                    translateY = 0f
                } else if (translateY < minTranslateY) {
                    translateY = minTranslateY
                }
                lastTouchX = x
                lastTouchY = y
                invalidate()
            }

            //Pointer liftoff event
            MotionEvent.ACTION_UP -> {
                activePointerId = -1
            }

            //Pointer cancel event.
            MotionEvent.ACTION_CANCEL -> {
                activePointerId = -1
            }

            //Non-primary pointer liftoff event.
            MotionEvent.ACTION_POINTER_UP -> {
                val pointerIndex = action and MotionEvent.ACTION_POINTER_INDEX_MASK shr
                        MotionEvent.ACTION_POINTER_INDEX_SHIFT
                val pointerId = ev.getPointerId(pointerIndex)
                // If the lifted pointer was the tracked one, tracking moves to another of the
                // first two pointers. The last position is reset to that pointer so the next move
                // does not jump.
                if (pointerId == activePointerId) {
                    //select another pointer from active if we still have multiple pointers remaining
                    val newPointerIndex = if (pointerIndex == 0) 1 else 0
                    lastTouchX = ev.getX(newPointerIndex)
                    lastTouchY = ev.getY(newPointerIndex)
                    activePointerId = ev.getPointerId(newPointerIndex)
                }
            }
        }
        // Always true, so this view keeps receiving the rest of the gesture.
        return true
    }

    // Method for dispatching draw calls to this canvas
    override fun dispatchDraw(canvas: Canvas) {
        // Save the current transformation matrix
        canvas.save()
        // If the zoom scale is one
        if (zoomScale == 1f) {
            // Set translation to zero
            translateX = 0f
            // At 1x any leftover pan is dropped, so the content is drawn unshifted. The translate
            // runs before the scale, so translateX/Y are in screen pixels, not scaled units.
            translateY = 0f
        }
        //Translate the canvas to the position from movement
        canvas.translate(translateX, translateY)
        //scale the canvas to the scale from zoom
        canvas.scale(zoomScale, zoomScale)
        //draw actual content
        super.dispatchDraw(canvas)
        //restore transformation to previously saved state
        canvas.restore()
        //invalidate this canvas
        invalidate()
    }

    // Method to draw on this canvas
    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        //save the current transformation matrix
        canvas.save()
        //translate the canvas to the position of previous movement
        canvas.translate(translateX, translateY)
        //scale the canvas to the scale from zoom
        canvas.scale(zoomScale, zoomScale)
        //restore previous canvas state (translation and scale)
        canvas.restore()
    }

    // Save values measured by measure-method
    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        // Read from the specs before super runs. Under an AT_MOST spec this is the upper bound,
        // not the final measured size. onScale builds the pan bounds from these values.
        viewWidth = View.MeasureSpec.getSize(widthMeasureSpec).toFloat()
        viewHeight = View.MeasureSpec.getSize(heightMeasureSpec).toFloat()

        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
    }


}
