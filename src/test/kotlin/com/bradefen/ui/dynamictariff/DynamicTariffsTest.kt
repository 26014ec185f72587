package com.bradefen.ui.dynamictariff

import android.view.View
import backend.BackendStandIn
import com.bradefen.ui.main.MainScreen
import com.bradefen.ui.monitor.MonitorTest
import com.bradefen.ui.dynamictariff.items.DynamicTariffsChart
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The dynamic tariff's price forecast and its price display settings, reached from the monitor's savings formula dialog. */
@RunWith(RobolectricTestRunner::class)
class DynamicTariffsTest {

    companion object {
        lateinit var standIn: BackendStandIn

        @BeforeClass @JvmStatic fun serve() {
            standIn = MainScreen.serve(MonitorTest.data())
        }

        @AfterClass @JvmStatic fun stop() = standIn.stop()
    }

    /** The screen of today's gross prices, from the savings formula's button, and their chart, once it shows them. */
    private fun pricesChart(): Pair<View, DynamicTariffsChart> {
        val (main, dialog) = MonitorTest.savingsFormula(standIn)
        MainScreen.click(dialog, "Electricity tariff")
        val screen = main.window.decorView
        MainScreen.waitFor { MainScreen.textView(screen, "ø31 ct/kWh") }
        return screen to MainScreen.views<DynamicTariffsChart>(screen).single()
    }

    /** The prices switched to net in the price display settings, which the card's settings icon opens, once the screen shows them. */
    private fun switchToNet(screen: View, chart: DynamicTariffsChart) {
        MainScreen.all(chart.parent.parent as View).first { it is android.widget.ImageView && it.hasOnClickListeners() }.performClick()
        val settings = MainScreen.dialog("Price mode net label")
        MainScreen.click(settings, "Price mode net label")
        MainScreen.click(settings, "Save")
        MainScreen.waitFor { MainScreen.textView(screen, "ø26 ct/kWh") }
    }

    @Test
    fun `the savings formula's button opens today's gross prices, and the settings switch them to net`() {
        val (screen, chart) = pricesChart()
        assertTrue(MainScreen.texts(screen).contains("Prices chart price label gross"))

        switchToNet(screen, chart)
        assertTrue(MainScreen.texts(screen).contains("Prices chart price label net"))

        // Tomorrow's prices are not out yet.
        (MainScreen.textView(screen, "Prices chart tab tomorrow")!!.parent as View).performClick()
        MainScreen.waitFor { MainScreen.textView(screen, "Prices chart no data please wait for tomorrow prices description") }
    }

    @Test
    fun `prices switched to net show only the net average line`() {
        val (screen, chart) = pricesChart()
        switchToNet(screen, chart)
        MainScreen.idle()

        // The average line of the gross prices goes with them.
        assertEquals(listOf("26"), MainScreen.views<DynamicTariffsChart>(screen).single().axisLeft.limitLines.map { it.label })
    }
}
