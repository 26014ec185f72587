/*
 * Reserves a strip below every item and draws a row of page dots centred in it, plus a highlight
 * that slides between dots while the first visible page scrolls. Sizes and colours are read once
 * from ResourceProvider at construction. onDraw lays out the dots from the adapter's item count,
 * then asks the LinearLayoutManager for the first visible item. It turns how far that item has
 * scrolled past the left edge into an eased progress that shifts the highlight from that item's
 * dot towards the next.
 */
package app.adapters

import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Rect
import android.view.View
import android.view.animation.AccelerateDecelerateInterpolator
import android.view.animation.Interpolator
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import resources.ResourceProvider
import com.bradefen.R

@Suppress("NAME_SHADOWING")
class PageIndicatorDecoration(
    private val resProvider: ResourceProvider
) : RecyclerView.ItemDecoration() {

    private val bottomOffset = resProvider.getDimensionPixelSize(R.dimen.space_2)
    private val strokeWidth = resProvider.getDimensionPixelSize(R.dimen.page_indicator_radius)
    private val highlightStrokeWidth = strokeWidth * 1.1

    private val dotDiameter = resProvider.getDimensionPixelSize(R.dimen.page_indicator_radius)
    private val highlightDiameter = dotDiameter * 1.1f

    private val dotGap = resProvider.getDimensionPixelSize(R.dimen.space_1_tiny)
    /**
     * The step is the centre-to-centre distance between dots: an 8 px dot with a 4 px gap gives
     * 12.
     */
    private val dotStep = (dotDiameter + dotGap)

    private val interpolator: Interpolator = AccelerateDecelerateInterpolator()

    private val dotPaint: Paint = Paint().apply {
        strokeWidth = this@PageIndicatorDecoration.strokeWidth.toFloat()
        style = Paint.Style.STROKE
        isAntiAlias = true
        color = resProvider.getColor(R.color.page_indicator_inactive)
    }

    private val highlightPaint: Paint = Paint().apply {
        strokeWidth = 3f
        style = Paint.Style.STROKE
        isAntiAlias = true
        color = resProvider.getColor(R.color.white)
    }

    private val selectedPaint: Paint = Paint().apply {
        strokeWidth = highlightStrokeWidth.toFloat()
        style = Paint.Style.STROKE
        color = resProvider.getColor(R.color.black)
    }

    private fun drawHighlight(
            canvas: Canvas,
            indicatorStartX: Float,
            indicatorPosY: Float,
            highlightPosition: Int,
            progress: Float
    ) {
        val itemWidth = dotStep
        // The highlight centre is start + step × (position + progress); with start 100, step 12,
        // position 2 and progress 0.5 it sits at 130.
        val highlightStart = indicatorStartX + itemWidth * highlightPosition
        canvas.drawCircle(
                highlightStart + itemWidth * progress,
                indicatorPosY,
                (dotDiameter / 2f), selectedPaint
        )
        // The outer ring passes highlightDiameter as its radius, which is 1.1 × dotDiameter.
        canvas.drawCircle(
            highlightStart + itemWidth * progress,
            indicatorPosY,
            highlightDiameter, highlightPaint
        )
    }

    /**
     * Folding carries the x coordinate: each step draws a dot at the current x and returns x +
     * dotStep, so the first centre is indicatorStartX.
     */
    private fun drawDots(
            canvas: Canvas,
            indicatorStartX: Float,
            indicatorPosY: Float,
            itemCount: Int
    ) {

        (0 until itemCount).fold(indicatorStartX) { start, _ ->
            canvas.drawCircle(start, indicatorPosY, (dotDiameter / 2f), dotPaint)
            start + dotStep
        }
    }

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        super.getItemOffsets(outRect, view, parent, state)
        // Every item gets bottomOffset below it, which forms the strip the dots are drawn into.
        outRect.bottom = bottomOffset
    }

    override fun onDraw(canvas: Canvas, parent: RecyclerView, state: RecyclerView.State) {
        super.onDraw(canvas, parent, state)

        val itemCount = parent.adapter?.itemCount ?: 0

        // center horizontally, calculate width and subtract half from canvas center
        val indicatorTotalWidth = (dotDiameter * itemCount) + (dotGap * 0.coerceAtLeast(itemCount - 1))
        val indicatorStartX = (parent.width - indicatorTotalWidth) / 2f

        // center vertically in the allotted space
        val indicatorPosY = parent.height - bottomOffset / 2f


        drawDots(canvas, indicatorStartX, indicatorPosY, itemCount)

        // find active page (which should be highlighted)
        val layoutManager = parent.layoutManager as LinearLayoutManager
        val highlightPosition = layoutManager.findFirstVisibleItemPosition()
        // Returning here leaves the dots drawn but no highlight.
        if (highlightPosition == RecyclerView.NO_POSITION) {
            return
        }
        // find offset of active page (if the user is scrolling)
        val firstView = layoutManager.findViewByPosition(highlightPosition)
        if (firstView != null) {
            val left = firstView.left
            val width = firstView.width
            // An item whose left edge is at −150 with width 300 gives 0.5, and an item at rest
            // gives 0.
            val progressOffset = (-left).toFloat() / width

            // progress bounds: 0..1
            val progress = interpolator.getInterpolation(progressOffset)

            drawHighlight(
                canvas,
                indicatorStartX,
                indicatorPosY,
                highlightPosition,
                progress
            )
        }
    }
}
