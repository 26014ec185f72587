package com.bradefen.ui.monitor

import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import backend.BackendStandIn
import com.bradefen.R
import com.bradefen.ui.dashboard.DashboardSession
import com.bradefen.ui.main.MainActivity
import com.bradefen.ui.main.MainScreen
import com.github.mikephil.charting.charts.CombinedChart
import com.google.android.material.tabs.TabLayout
import java.time.Instant
import java.time.temporal.ChronoUnit
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowDialog

/** The monitor tab of the main screen, on measurements the backend stand-in serves. */
@RunWith(RobolectricTestRunner::class)
class MonitorTest {

    companion object {
        lateinit var standIn: BackendStandIn

        /** Hourly measurements of the last two days up to now; generation rises by 100 W an hour, to 5700 W. */
        private fun measurements(): String {
            val hour = Instant.now().truncatedTo(ChronoUnit.HOURS)
            val series = (0 until 48).joinToString(",") { i ->
                """{"date": "${hour.minus(47L - i, ChronoUnit.HOURS)}", "measurements": {"durationInSeconds": 3600,
                    "values": [${1000 + 100 * i}.0, 800.0, 50.0, 200.0, 0.0, 0.0, 40.0, 75.0, 0.0]}}"""
            }
            return """{"timeseries": [$series]}"""
        }

        @BeforeClass @JvmStatic fun serve() {
            standIn = MainScreen.serve(MainScreen.SYSTEM + """, "/v1/systems/1001/dashboard": ${DashboardSession.DASHBOARD},
                "/v1/systems/1001/measurements": ${measurements()}""")
        }

        @AfterClass @JvmStatic fun stop() = standIn.stop()
    }

    private fun chart(main: MainActivity): CombinedChart =
        MainScreen.waitFor { views<CombinedChart>(main.window.decorView).firstOrNull { it.isShown && it.data != null } }

    private fun resolutions() = standIn.received().filter { it.path() == "/v1/systems/1001/measurements" }
        .map { it.query().substringAfter("resolution=").substringBefore("&") }.distinct()

    @Test
    fun `the monitor opens on the day page charting the stand-in's hours, and the hour tab fetches and charts its own period`() {
        val main = MainScreen.open(standIn, "Dashboard grid title")
        main.findViewById<View>(R.id.assistantFragment)!!.performClick()

        val day = chart(main)
        assertEquals(listOf("HOUR"), resolutions())
        assertEquals(5700f, day.data.dataSets[0].yMax)

        (MainScreen.textView(main.window.decorView, "Hour")!!.parent as View).performClick()
        val hour = MainScreen.waitFor { chart(main).takeIf { it !== day } }
        assertEquals(listOf("HOUR", "RAW"), resolutions())
        assertEquals(5700f, hour.data.dataSets[0].yMax)
    }

    @Test
    fun `touching the overall tab opens the more options, which tell the day resolution setting`() {
        val main = MainScreen.open(standIn, "Dashboard grid title")
        main.findViewById<View>(R.id.assistantFragment)!!.performClick()
        chart(main)
        val tabs = MainScreen.waitFor { views<TabLayout>(main.window.decorView).firstOrNull() }
        tabs.getTabAt(tabs.tabCount - 1)!!.view.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, 0f, 0f, 0))

        MainScreen.waitFor { ShadowDialog.getLatestDialog()?.window?.decorView?.let { MainScreen.textView(it, "Dialog feedback general text: 60 min") } }
    }

    private inline fun <reified V : View> views(view: View): List<V> = all(view).filterIsInstance<V>()

    private fun all(view: View): List<View> =
        listOf(view) + ((view as? ViewGroup)?.let { g -> (0 until g.childCount).flatMap { all(g.getChildAt(it)) } } ?: emptyList())
}
