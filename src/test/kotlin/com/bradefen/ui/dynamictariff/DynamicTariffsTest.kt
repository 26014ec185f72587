package com.bradefen.ui.dynamictariff

import backend.BackendStandIn
import com.bradefen.ui.main.MainScreen
import com.bradefen.ui.monitor.MonitorTest
import com.bradefen.ui.dynamictariff.items.DynamicTariffsChart
import org.junit.AfterClass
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

    @Test
    fun `the savings formula's button opens today's gross prices, and the settings switch them to net`() {
        val (main, dialog) = MonitorTest.savingsFormula(standIn)
        MainScreen.click(dialog, "Electricity tariff")

        val screen = main.window.decorView
        MainScreen.waitFor { MainScreen.textView(screen, "ø31 ct/kWh") }
        assertTrue(MainScreen.texts(screen).contains("Prices chart price label gross"))
        val chart = MainScreen.views<DynamicTariffsChart>(screen).single()

        // The card's settings icon opens the price display settings.
        MainScreen.all(chart.parent.parent as android.view.View).first { it is android.widget.ImageView && it.hasOnClickListeners() }.performClick()
        val settings = MainScreen.dialog("Price mode net label")
        MainScreen.click(settings, "Price mode net label")
        MainScreen.click(settings, "Save")

        MainScreen.waitFor { MainScreen.textView(screen, "ø26 ct/kWh") }
        assertTrue(MainScreen.texts(screen).contains("Prices chart price label net"))

        // Tomorrow's prices are not out yet.
        (MainScreen.textView(screen, "Prices chart tab tomorrow")!!.parent as android.view.View).performClick()
        MainScreen.waitFor { MainScreen.textView(screen, "Prices chart no data please wait for tomorrow prices description") }
    }
}
