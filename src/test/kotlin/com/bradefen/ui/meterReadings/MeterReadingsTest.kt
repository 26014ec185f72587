package com.bradefen.ui.meterReadings

import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.GridView
import android.widget.TextView
import androidx.navigation.fragment.NavHostFragment
import backend.BackendStandIn
import com.bradefen.R
import com.bradefen.ui.main.MainScreen
import java.time.LocalDate
import java.time.ZoneOffset
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowDialog

/**
 * A reading entered for a meter and saved; the server rejects it and its message shows under the
 * reading. Nothing in the program opens the meter readings screen (no destination, menu entry or
 * directions name it), so the test shows it in the main screen's navigation host.
 */
@RunWith(RobolectricTestRunner::class)
class MeterReadingsTest {

    companion object {
        lateinit var standIn: BackendStandIn

        @BeforeClass @JvmStatic
        fun serve() {
            standIn = MainScreen.serve(MainScreen.SYSTEM + """, "/v1/user/meter-readings": {"retroactiveDaysToSave": 14, "meterReadings": [
                {"contractId": 7, "counterNumber": "Z-77", "productType": "Electricity", "productCode": "E1", "melo": null,
                 "address": {"street": "Hauptstr.", "houseNumber": "3", "zipcode": "10115", "city": "Berlin"},
                 "readingValues": [{"readingValue": 4200, "readAt": "2026-11-01", "obisType": "1-0:1.8.0", "registerType": "CONSUMPTION"}]}]},
                "POST /v1/user/meter-readings": {"successes": [], "errors": [{"counterNumber": "Z-77", "errors": [{"contractId": 7,
                 "obisType": "1-0:1.8.0", "message": "A reading of 4300 exists on 01.12.2026 23:59:59", "errorCode": "exists_previous_reading_with_higher_value"}]}]}""")
        }

        @AfterClass @JvmStatic
        fun stop() = standIn.stop()
    }

    @Test
    fun `a reading the server rejects shows the server's message under it`() {
        val main = MainScreen.open(standIn, "Menu home")
        // The host once the start has set its graph.
        val host = MainScreen.waitFor { (main.supportFragmentManager.findFragmentById(R.id.nav_host_container) as NavHostFragment)
            .takeIf { runCatching { it.navController.currentDestination }.getOrNull() != null } }
        host.childFragmentManager.beginTransaction().replace(host.id, MeterReadingsFragment().apply { arguments = Bundle() }).commit()
        val before = LocalDate.now(ZoneOffset.UTC)
        MainScreen.click(main.window.decorView, "Pick the reading date")

        // Today in the date picker (UTC), then its confirmation: the day before it opened, or after (a midnight may fall between).
        val picker = MainScreen.waitFor { ShadowDialog.getLatestDialog()?.takeIf { it.isShowing } }.window!!.decorView
        fun days(view: View): List<TextView> = (view as? ViewGroup)?.let { group -> (0 until group.childCount).flatMap { days(group.getChildAt(it)) } }
            ?: listOfNotNull(view as? TextView)
        // The month before may show the same number, as a day out of range.
        val (day, today) = MainScreen.waitFor { listOf(before, LocalDate.now(ZoneOffset.UTC)).firstNotNullOfOrNull { date ->
            days(picker).firstOrNull { it.text.toString() == "${date.dayOfMonth}" && it.isEnabled && it.isShown }?.to(date) } }
        (day.parent as GridView).let { it.performItemClick(day, it.getPositionForView(day), 0) }
        MainScreen.click(picker, "OK")

        main.findViewById<EditText>(R.id.item_meter_reading_first_value).setText("4100")
        MainScreen.click(main.window.decorView, "Meter reads save button text")
        MainScreen.waitFor { MainScreen.textView(main.window.decorView, "A reading of 4300 exists on 01.12.2026") }

        val sent = standIn.received().last { it.method() == "POST" && it.path() == "/v1/user/meter-readings" }
        assertEquals("force=false", sent.query())
        val reading = sent.json().asJsonArray.single().asJsonObject["readingValues"].asJsonArray.single().asJsonObject
        assertEquals(4100, reading["readingValue"].asInt)
        assertEquals(today.toString(), reading["readAt"].asString)
        assertEquals("Meter reads force save", main.findViewById<TextView>(R.id.meter_readings_save_button).text.toString())
        assertEquals(View.VISIBLE, main.findViewById<View>(R.id.item_meter_reading_first_error).visibility)
    }
}
