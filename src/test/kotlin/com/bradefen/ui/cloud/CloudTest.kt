package com.bradefen.ui.cloud

import backend.BackendStandIn
import com.bradefen.ui.cloud.items.chart.CloudCombinedChartView
import com.bradefen.ui.dashboard.DashboardSession
import com.bradefen.ui.main.MainScreen
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The cloud energy view, which the dashboard's battery level card opens. */
@RunWith(RobolectricTestRunner::class)
class CloudTest {

    companion object {
        lateinit var standIn: BackendStandIn

        @BeforeClass @JvmStatic fun serve() {
            standIn = MainScreen.serve(MainScreen.SYSTEM + """, "/v1/systems/1001/dashboard": ${DashboardSession.DASHBOARD}""")
        }

        @AfterClass @JvmStatic fun stop() = standIn.stop()
    }

    @Test
    fun `the battery level card opens the cloud energy view, charting the day's hours with their totals under its heading`() {
        val main = MainScreen.open(standIn, "Dashboard grid title")
        // 64.0 is batteryLevelInPercent in DashboardSession.DASHBOARD, so the card's label carries
        // that value.
        MainScreen.click(main.window.decorView, "Battery level: 64.0")

        // The cloud repository gives sample consumption (it calls no endpoint): one bar an hour.
        val chart = MainScreen.waitFor { MainScreen.views<CloudCombinedChartView>(main.window.decorView).firstOrNull { it.isShown && it.data != null } }
        // Charts that are hidden or not yet filled are skipped above, so this count is read from
        // the displayed data.
        assertEquals(24, chart.data.dataSets[0].entryCount)
        assertTrue(MainScreen.texts(main.window.decorView).containsAll(listOf("Cloud energy", "Cloud balance", "kWh")))
    }
}
