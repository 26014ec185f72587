/*
 * X-axis renderer for a time-of-day axis in seconds. It places labels and grid lines on hour-based
 * steps and always ends with an entry at the last second of the day. Full mode starts from the
 * floored hour, steps every four hours offset by two, and uses standard label drawing. The other
 * mode starts at the raw minimum, steps every six hours, and moves each label right by half its
 * text width. Grid lines are drawn 4 px wide in a fixed color.
 */
package com.bradefen.ui.commonViews.chart

import android.graphics.Canvas
import android.graphics.Path
import com.github.mikephil.charting.renderer.XAxisRenderer
import com.github.mikephil.charting.utils.MPPointF
import com.github.mikephil.charting.utils.Utils
import com.github.mikephil.charting.utils.ViewPortHandler
import com.github.mikephil.charting.components.XAxis
import com.github.mikephil.charting.utils.Transformer
import java.time.Duration
import java.time.LocalTime
import app.energy.ceilToMultiple
import app.energy.floorToMultiple

class HourGridAxisRenderer(
    viewPortHandler: ViewPortHandler,
    xAxis: XAxis,
    transformer: Transformer,
    private val isFullChart: Boolean,
    private val gridLineColor: Int
) : XAxisRenderer(
    viewPortHandler, xAxis, transformer
) {

    companion object {
        private val ONE_HOUR_SECONDS = Duration.ofHours(1).seconds.toInt()
        private val FOUR_HOURS_SECONDS = Duration.ofHours(4).seconds.toInt()
        private val SIX_HOURS_SECONDS = Duration.ofHours(6).seconds.toInt()
    }

    override fun computeAxisValues(min: Float, max: Float) {
        val axis = mXAxis

        val startVal = if (isFullChart) {
            min.floorToMultiple(ONE_HOUR_SECONDS)
        } else {
            min.toInt()
        }

        val endVal = max.ceilToMultiple(ONE_HOUR_SECONDS)
        val step = if (isFullChart) FOUR_HOURS_SECONDS else SIX_HOURS_SECONDS

        // Full-mode example: if startVal is 0 and endVal is 86400, adjustedStart is 7200. The loop
        // then yields 7201, 21601, 36001, 50401, 64801 and 79201, and 86399 is added after it.
        val adjustedStart = if (isFullChart) startVal + step / 2 else startVal

        val values = mutableListOf<Float>()

        // The loop starts one second past the start. Other-mode example: min 0 yields 1, 21601,
        // 43201 and 64801, followed by 86399.
        for (v in adjustedStart + 1 until endVal step step) {
            values.add(v.toFloat())
        }

        // The last label always marks the end of the day
        values.add(LocalTime.MAX.toSecondOfDay().toFloat())

        axis.mEntries = values.toFloatArray()
        axis.mEntryCount = values.size
        // Centered entries equal the plain entries, so centering does not move these positions.
        axis.mCenteredEntries = values.toFloatArray()
        // Recomputes label size for the new entries.
        computeSize()
    }

    /**
     * Sets width and color before every grid line, which overrides whatever the axis configured.
     */
    override fun drawGridLine(c: Canvas, x: Float, y: Float, gridLinePath: Path) {
        mGridPaint.strokeWidth = 4f
        mGridPaint.color = gridLineColor
        super.drawGridLine(c, x, y, gridLinePath)
    }

    /**
     * The other mode follows the base loop (fill the x slots, transform to pixels, draw the labels
     * inside the bounds), but anchors each label half its text width further right. Label text
     * always comes from the plain entry value, even when centered positions are used.
     */
    override fun drawLabels(c: Canvas, pos: Float, anchor: MPPointF) {
        if (isFullChart) {
            super.drawLabels(c, pos, anchor)
        } else {
            val labelRotationAngleDegrees = mXAxis.labelRotationAngle
            val centeringEnabled = mXAxis.isCenterAxisLabelsEnabled

            val positions = FloatArray(mXAxis.mEntryCount * 2)

            var i = 0
            while (i < positions.size) {
                // only fill x values
                if (centeringEnabled) {
                    positions[i] = mXAxis.mCenteredEntries[i / 2]
                } else {
                    positions[i] = mXAxis.mEntries[i / 2]
                }
                i += 2
            }

            mTrans.pointValuesToPixel(positions)

            i = 0
            while (i < positions.size) {
                val x = positions[i]

                if (mViewPortHandler.isInBoundsX(x)) {
                    val label = mXAxis.valueFormatter.getAxisLabel(mXAxis.mEntries[i / 2], mXAxis)
                    drawLabel(
                        c, label, x + Utils.calcTextWidth(mAxisLabelPaint, label) / 2,
                        pos, anchor, labelRotationAngleDegrees
                    )
                }

                i += 2
            }
        }
    }
}
