package com.bradefen.ui.commonViews.chart

import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Path
import com.github.mikephil.charting.components.YAxis
import com.github.mikephil.charting.renderer.YAxisRenderer
import com.github.mikephil.charting.utils.Transformer
import com.github.mikephil.charting.utils.Utils
import com.github.mikephil.charting.utils.ViewPortHandler
import kotlin.math.abs

/**
 * Draws Y labels and limit-line labels inside the content area, each with a strokeColor outline,
 * and leaves out the label nearest averagePrice.
 */
class AveragePriceYAxisRenderer(viewPortHandler: ViewPortHandler,
                                yAxis: YAxis,
                                trans: Transformer,
                                private val strokeColor :Int,
                                private var averagePrice: Int
) :
    YAxisRenderer(viewPortHandler, yAxis, trans) {

    
    companion object {
        const val DEFAULT_MARGIN = 8
    }


    private fun createStrokePaint(): Paint {
        return Paint(mAxisLabelPaint).apply {
            style = Paint.Style.STROKE
            strokeWidth = 10f
            color = strokeColor
        }
    }
    override fun drawYLabels(c: Canvas, fixedPosition: Float, positions: FloatArray, offset: Float) {
        val from = if (!mYAxis.isDrawBottomYLabelEntryEnabled) 1 else 0
        val to =
            if (mYAxis.isDrawTopYLabelEntryEnabled) mYAxis.mEntryCount else mYAxis.mEntryCount - 1

        // Only a label less than 5 away counts: with averagePrice 30, "28" is hidden but "35" is
        // not.
        val diffAverage = 5

        var closeLabel = ""
        var minDiff = diffAverage
        // find the label closest to the average price
        for (i in from until to) {
            val monthResult = mYAxis.getFormattedLabel(i)
            // Labels must be integers, optionally with "." grouping, or toInt throws; "1.250"
            // reads as 1250.
            val curDiff = abs(monthResult.replace(".", "").toInt()-averagePrice)
            if (curDiff < minDiff){
                closeLabel = mYAxis.getFormattedLabel(i)
                minDiff = curDiff
            }
        }
        // draw the labels, skipping the one closest to the average price
        for (i in from until to) {

            val text = mYAxis.getFormattedLabel(i)
            // Matching is by text, so every entry with the same text as the closest one is
            // skipped; with none in range nothing is skipped.
            if (text == closeLabel) continue
            // The thick stroke pass goes first so the plain pass paints over it, leaving only an
            // outline.
            c.drawText(text, mViewPortHandler.contentLeft()+mYAxis.xOffset, positions[i * 2 + 1] + offset, createStrokePaint())
            c.drawText(text, mViewPortHandler.contentLeft()+mYAxis.xOffset, positions[i * 2 + 1] + offset, mAxisLabelPaint)
        }
    }

    override fun renderLimitLines(c: Canvas?) {
        val limitLines = mYAxis.limitLines

        if (c == null) return

        if (limitLines == null || limitLines.size <= 0) return


        val pts = mRenderLimitLinesBuffer
        pts[0] = 0f
        pts[1] = 0f

        val limitLinePath: Path = mRenderLimitLines
        limitLinePath.reset()

        for (i in limitLines.indices) {
            val l = limitLines[i]

            if (!l.isEnabled) continue

            val clipRestoreCount = c.save()
            mLimitLineClippingRect.set(mViewPortHandler.contentRect)
            // Growing the clip by the line width keeps lines at the top or bottom edge whole.
            mLimitLineClippingRect.inset(0f, -l.lineWidth)
            c.clipRect(mLimitLineClippingRect)



            mLimitLinePaint.setStyle(Paint.Style.STROKE)
            mLimitLinePaint.setColor(l.lineColor)
            mLimitLinePaint.setStrokeWidth(l.lineWidth)
            mLimitLinePaint.setPathEffect(l.dashPathEffect)

            pts[1] = l.limit

            mTrans.pointValuesToPixel(pts)

            limitLinePath.moveTo(mViewPortHandler.contentLeft(), pts[1])
            limitLinePath.lineTo(mViewPortHandler.contentRight(), pts[1])

            c.drawPath(limitLinePath, mLimitLinePaint)

            limitLinePath.reset()

            val label = l.label

            // draw the label if one is set
            if (label != null && label != "") {
                mLimitLinePaint.setStyle(l.textStyle)
                mLimitLinePaint.setPathEffect(null)
                mLimitLinePaint.setColor(l.textColor)
                mLimitLinePaint.setTypeface(l.typeface)
                mLimitLinePaint.setStrokeWidth(0.5f)
                mLimitLinePaint.setTextSize(l.textSize)

                val labelLineHeight = Utils.calcTextHeight(mLimitLinePaint, label)

                val xOffset = l.lineWidth + l.yOffset
                // With text height 20, lineWidth 1 and yOffset 2 this is 11.5, putting the
                // baseline 8.5 below the line.
                val yOffset = (labelLineHeight + xOffset)/2

                mLimitLinePaint.setTextAlign(Paint.Align.LEFT)
                c.drawText(label, mViewPortHandler.contentLeft()+mYAxis.xOffset, pts[1] - yOffset + labelLineHeight, createStrokePaint())
                c.drawText(label, mViewPortHandler.contentLeft()+mYAxis.xOffset, pts[1] - yOffset + labelLineHeight, mAxisLabelPaint)
            }

            c.restoreToCount(clipRestoreCount)
        }
    }
}
