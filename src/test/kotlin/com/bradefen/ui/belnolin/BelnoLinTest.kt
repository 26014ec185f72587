package com.bradefen.ui.belnolin

import backend.BackendStandIn
import com.bradefen.R
import com.bradefen.ui.main.MainScreen
import org.junit.AfterClass
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** While the backend reports the system's island state, the start shows the island-mode screen. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w400dp-h2000dp")
class BelnoLinTest {

    companion object {
        lateinit var standIn: BackendStandIn

        @BeforeClass @JvmStatic
        fun serve() {
            // The routes extend MainScreen.SYSTEM with the system's technical data and its state.
            // The state's name RUN_ISLAND is what should lead the start to the island screen.
            standIn = MainScreen.serve(MainScreen.SYSTEM + """, "/v1/systems/1001/technical-data": {"systemOverview": {"systemId": 1001,
                "productName": "Home 4"}}, "/v1/systems/1001/state": {"name": "RUN_ISLAND", "firmwareVersion": "4.1", "guiVersion": 1}""")
        }

        @AfterClass @JvmStatic
        fun stop() = standIn.stop()
    }

    @Test
    fun `the island-mode screen shows while the system runs in island mode`() {
        val main = MainScreen.open(standIn, "Menu home")
        // Waits until navigation sits on the loading destination, and only then looks for the
        // island dialog.
        MainScreen.waitTimed { main.navController.currentDestination?.takeIf { it.id == R.id.loadingFragment } }
        MainScreen.dialog("Powersupply island ok title")
    }
}
