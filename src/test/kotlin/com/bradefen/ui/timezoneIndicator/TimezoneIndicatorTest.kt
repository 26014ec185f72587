package com.bradefen.ui.timezoneIndicator

import androidx.fragment.app.DialogFragment
import backend.BackendStandIn
import com.bradefen.ui.main.MainScreen
import java.util.TimeZone
import org.junit.AfterClass
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** A device in another time zone than the system's gets the time-zone banner at the start, until the user puts it off. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w400dp-h2000dp")
class TimezoneIndicatorTest {

    companion object {
        lateinit var standIn: BackendStandIn
        /**
         * Captured at class load and restored after the class, since setDefault changes the zone
         * for the whole JVM.
         */
        private val deviceZone = TimeZone.getDefault()

        @BeforeClass @JvmStatic
        fun serve() { standIn = MainScreen.serve() }

        @AfterClass @JvmStatic
        fun stop() {
            TimeZone.setDefault(deviceZone)
            standIn.stop()
        }
    }

    @Test
    fun `the banner shows in New York for a system in Berlin and closes when put off`() {
        TimeZone.setDefault(TimeZone.getTimeZone("America/New_York"))
        val main = MainScreen.open(standIn, "Menu home")
        // Looked up by the tag it is shown with.
        val banner = MainScreen.waitTimed { main.supportFragmentManager.findFragmentByTag("timezone_indicator") as? DialogFragment }
        val view = MainScreen.waitFor { banner.view }
        assertTrue(MainScreen.texts(view).containsAll(listOf("Other time zone", "Your device is set to another time zone than your system.")))
        MainScreen.click(view, "Remind me tomorrow")
        // Closed means its dialog is gone or no longer showing.
        MainScreen.waitFor { banner.takeIf { it.dialog?.isShowing != true } }
    }
}
