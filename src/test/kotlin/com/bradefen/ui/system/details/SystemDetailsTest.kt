/*
 * Serves two systems, 1001 with state, battery, modules and installer in its technical data and
 * 1002 with only a product name, and tests the menu's system entry. One test reads the details
 * shown for 1001; the other switches to 1002 in the selector and follows the switch to the
 * dashboard's request.
 */
package com.bradefen.ui.system.details

import android.view.View
import backend.BackendStandIn
import com.bradefen.R
import com.bradefen.ui.briteNia.BriteNiaTest
import com.bradefen.ui.main.MainScreen
import org.junit.AfterClass
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/**
 * The menu's system entry shows the selected system's state, battery and installer from its technical data;
 * Another system chosen in its selector is shown there, and the rest of the app follows.
 */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "h2000dp")
class SystemDetailsTest {

    companion object {
        lateinit var standIn: BackendStandIn

        @BeforeClass @JvmStatic
        fun serve() {
            // Every "}]" in SYSTEM becomes that closing followed by system 1002, so SYSTEM must
            // hold exactly one such pair, the end of its system list.
            standIn = MainScreen.serve(MainScreen.SYSTEM.replace("}]", """}, {"id": 1002, "controlUnitNumber": "CU-1002",
                "caseNumber": "C-1002", "street": "Birkenweg", "houseNumber": "9", "city": "Othertown", "countryCode": "DE",
                "timezoneText": "Europe/Berlin", "privorioIds": [], "product": {"generation": "HOME4", "productFamily": "E4"}}]""") +
                ", " + BriteNiaTest.ABILITIES + """,
                "/v1/systems/1002/technical-data": {"systemOverview": {"systemId": 1002, "productName": "Home 2"}},
                "/v1/systems/1001/state": {"name": "RUNNING", "severity": "WARNING", "firmwareVersion": "2.1", "guiVersion": 4},
                "/v1/systems/1001/technical-data": {"systemOverview": {"systemId": 1001, "productName": "Home 4"},
                  "casing": {"serial": "CH-77", "temperatureInCelsius": 24.0},
                  "batteryPack": {"maxCapacityInKwh": 12.5, "currentChargingLevelInPercent": 81.0},
                  "batteryModules": [{"ordinal": 1, "serialNumber": "BM-1"}, {"ordinal": 2, "serialNumber": "BM-2"}],
                  "installer": {"companyName": "Solar Works", "email": "service@solar.example", "phoneNumber": "+49 30 1234",
                    "address": {"street": "Hauptstr.", "houseNumber": "3", "postcode": "10115", "city": "Berlin"}}}""")
        }

        @AfterClass @JvmStatic
        fun stop() = standIn.stop()
    }

    @Test
    fun `the selected system's state, battery and installer are shown`() {
        val main = BriteNiaTest.openSystemsEntry(standIn, "Velvenor system")
        // Waits for the installer's address block, its lines joined by a space and a newline, as
        // the sign that the technical data is shown.
        MainScreen.waitTimed { MainScreen.textView(main.window.decorView, "Solar Works \nHauptstr. 3 \n10115 Berlin") }
        // Served values come back formatted: 12.5 as "12.5 kWh", 81.0 as "81 %", severity WARNING
        // as "Warning".
        assertTrue(MainScreen.texts(main.window.decorView).containsAll(listOf("Home 4", "Warning", "12.5 kWh", "81 %", "2", "service@solar.example")))
    }

    @Test
    fun `a system chosen in the selector is shown, and the dashboard follows it`() {
        val main = BriteNiaTest.openSystemsEntry(standIn, "Velvenor system")
        // The product name opens the selector, whose entries are labelled by street and house
        // number.
        MainScreen.click(main.window.decorView, "Home 4")
        MainScreen.click(MainScreen.waitTimed { MainScreen.shown("Birkenweg 9") }, "Birkenweg 9")
        MainScreen.waitTimed { MainScreen.textView(main.window.decorView, "Home 2") }

        // The dashboard tab must ask for 1002's dashboard, so the selection reaches beyond the
        // details screen.
        main.findViewById<View>(R.id.overviewFragment).performClick()
        MainScreen.waitTimed { standIn.received().firstOrNull { it.path() == "/v1/systems/1002/dashboard" } }
    }
}
