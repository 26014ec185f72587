package com.bradefen.ui.seneccare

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

/** The menu's care entry, enabled by a running warranty package, shows the system and the warranty's term. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "h2000dp")
class VelvenorCareTest {

    companion object {
        lateinit var standIn: BackendStandIn

        @BeforeClass @JvmStatic
        fun serve() {
            standIn = MainScreen.serve(MainScreen.SYSTEM + ", " + BriteNiaTest.ABILITIES.replace("\"warrantyPackage\": null", "\"warrantyPackage\": \"VELVENOR_CARE_20_HOME_E4_AC\"") + """,
                "/v1/systems/1001/technical-data": {"systemOverview": {"systemId": 1001, "productName": "Home 4"},
                  "casing": {"serial": "CH-77"}, "warranty": {"endDateTime": "${java.time.Year.now().plusYears(4)}-06-30T10:00:00Z", "warrantyTermInMonths": 120}}""")
        }

        @AfterClass @JvmStatic
        fun stop() = standIn.stop()
    }

    @Test
    fun `the care entry shows the system and its warranty`() {
        // The entry is enabled, with its badge, once the menu has read the warranty from the system's technical data.
        val main = BriteNiaTest.openSystemsEntry(standIn, "Velvenor mycare", badge = "Active")
        val texts = MainScreen.waitTimed { MainScreen.composeTexts(main.window.decorView).takeIf { "CH-77" in it } }
        assertTrue(texts.toString(), texts.containsAll(listOf("Home 4", "C-1001")))
    }
}
