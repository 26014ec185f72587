/*
 * Extends the chart library's gesture listener so that a chart screen can implement it and
 * override only the gestures it reacts to. Any listener callback not overridden in this interface
 * stays abstract and must still be implemented by each implementer.
 */
package app.monitor.chart

import android.view.MotionEvent
import com.github.mikephil.charting.listener.ChartTouchListener
import com.github.mikephil.charting.listener.OnChartGestureListener

interface ChartGestureListener : OnChartGestureListener {
    // Gesture callbacks that implementers may ignore default to no-ops.
    override fun onChartDoubleTapped(event: MotionEvent?) {}

    /**
     * The two events are the fling's start and end; x and y are the fling velocities.
     */
    override fun onChartFling(event1: MotionEvent?, event2: MotionEvent?, x: Float, y: Float) {}

    override fun onChartGestureEnd(event: MotionEvent?, gesture: ChartTouchListener.ChartGesture?) {}

    override fun onChartScale(event: MotionEvent?, x: Float, y: Float) {}

    override fun onChartTranslate(event: MotionEvent?, x: Float, y: Float) {}

    override fun onChartGestureStart(event: MotionEvent?, gesture: ChartTouchListener.ChartGesture?) {}

    override fun onChartLongPressed(event: MotionEvent?) {}
}
