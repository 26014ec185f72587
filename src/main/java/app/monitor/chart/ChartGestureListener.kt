package app.monitor.chart

import R2.c_2
import android.view.MotionEvent

/**
 * Event parameters are nullable, so any override must cope with a null event.
 */
interface ChartGestureListener : c_2 {
    // Gesture callbacks that implementers may ignore default to no-ops.
    override fun a(event: MotionEvent?) {}

    override fun b(event1: MotionEvent?, event2: MotionEvent?, x: Float, y: Float) {}

    override fun c(event: MotionEvent?, gesture: R2.b_2.a_2?) {}

    override fun d(event: MotionEvent?, x: Float, y: Float) {}

    override fun e(event: MotionEvent?, x: Float, y: Float) {}
}
