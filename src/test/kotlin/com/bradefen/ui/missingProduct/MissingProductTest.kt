/*
 * Serves the system with every ability in BriteNiaTest.ABILITIES except peak shaving, opens the
 * systems entry, and checks that it leads to the missing-product screen. The screen's contact
 * button then leads to the installer's details, read from the served technical data. The email is
 * used as the marker that the installer view is shown. The address is then checked as a single
 * text of three lines.
 */
package com.bradefen.ui.missingProduct

import backend.BackendStandIn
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
 * The menu entry of an ability the system lacks (peak shaving) opens the missing-product screen, and
 * its button the installer to contact, read from the system's technical data.
 */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "h2000dp")
class MissingProductTest {

    companion object {
        lateinit var standIn: BackendStandIn

        @BeforeClass @JvmStatic
        fun serve() {
            // The replace removes the text `, "PEAK_SHAVING"` from the abilities, that is, the
            // entry together with the comma and space before it, so the list stays valid JSON
            // without it. The technical data adds the installer's company, email, phone and
            // address for system 1001.
            standIn = MainScreen.serve(MainScreen.SYSTEM + ", " + BriteNiaTest.ABILITIES.replace(""", "PEAK_SHAVING"""", "") + """,
                "/v1/systems/1001/technical-data": {"systemOverview": {"systemId": 1001, "productName": "Home 4"},
                  "installer": {"companyName": "Solar Works", "email": "service@solar.example", "phoneNumber": "+49 30 1234",
                    "address": {"street": "Hauptstr.", "houseNumber": "3", "postcode": "10115", "city": "Berlin"}}}""")
        }

        @AfterClass @JvmStatic
        fun stop() = standIn.stop()
    }

    @Test
    fun `a missing ability's entry shows the missing product and the installer to ask`() {
        // "Velvenor dorve rel" is the entry's text, used as it stands. It is the entry for the
        // ability that the served list lacks.
        val main = BriteNiaTest.openSystemsEntry(standIn, "Velvenor dorve rel")
        // The smart meter error text is waited for only as the sign that the screen has loaded.
        // The explanation is checked after it.
        MainScreen.waitTimed { MainScreen.textView(main.window.decorView, "Smart meter in error") }
        assertTrue(MainScreen.texts(main.window.decorView).contains("Basic explanation"))

        MainScreen.click(main.window.decorView, "Contact installer")
        // The installer's email is waited for, and the view that shows it is kept, so that the
        // next check reads texts only from that view.
        val installer = MainScreen.waitTimed { MainScreen.shown("service@solar.example") }
        // Company, "street house-number", and "postcode city" are joined with " \n" into one text,
        // so this match depends on that exact spacing. The phone number is a separate text.
        assertTrue(MainScreen.texts(installer).containsAll(listOf("Solar Works \nHauptstr. 3 \n10115 Berlin", "+49 30 1234")))
    }
}
