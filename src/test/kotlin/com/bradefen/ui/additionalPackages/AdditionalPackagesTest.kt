package com.bradefen.ui.additionalPackages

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

/** The menu's additional-packages entry lists the system's packages, each with its activation day and features. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "h2000dp")
class AdditionalPackagesTest {

    companion object {
        lateinit var standIn: BackendStandIn

        @BeforeClass @JvmStatic
        fun serve() {
            // The fragments are joined with commas into one JSON object body, so the package list
            // must follow a comma after ABILITIES.
            standIn = MainScreen.serve(MainScreen.SYSTEM + ", " + BriteNiaTest.ABILITIES + """,
                "/v1/abilities/1001/additional-packages": [
                  {"activationCode": "AC-1", "packageName": "Heat package", "packageKey": "HEAT",
                   "activationDate": "2024-05-01T10:00:00Z", "featureI18nNames": ["Heat pump control", "Heating rod"]},
                  {"activationCode": "AC-2", "packageName": "Mobility package", "packageKey": "MOBILITY",
                   "activationDate": "2024-06-02T10:00:00Z", "featureI18nNames": ["Wallbox charging"]}]""")
        }

        @AfterClass @JvmStatic
        fun stop() = standIn.stop()
    }

    @Test
    fun `the entry lists the system's packages`() {
        val screen = BriteNiaTest.openSystemsEntry(standIn, "Additional packages").window.decorView
        // It waits for the second package, the last in the list, so that the list is filled before
        // its texts are read.
        MainScreen.waitTimed { MainScreen.textView(screen, "Mobility package") }
        val texts = MainScreen.texts(screen)
        // 2024-05-01T10:00:00Z shows as "Activated on May 1, 2024". A package's features are
        // joined with a newline into one text view.
        assertTrue(texts.toString(), texts.containsAll(listOf("Heat package", "Activated on May 1, 2024", "Heat pump control\nHeating rod",
            "Activated on Jun 2, 2024", "Wallbox charging")))
    }
}
