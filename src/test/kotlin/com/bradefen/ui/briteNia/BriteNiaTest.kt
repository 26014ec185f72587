package com.bradefen.ui.briteNia

import android.view.KeyEvent
import android.widget.EditText
import backend.BackendStandIn
import com.bradefen.R
import com.bradefen.ui.dashboard.DashboardSession
import com.bradefen.ui.main.MainScreen
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** The SG-Ready thresholds, reached from the menu's Systems entry the ability enables, checked and saved. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "h2000dp")
class BriteNiaTest {

    companion object {
        lateinit var standIn: BackendStandIn

        /** A system with the SG-Ready, backup, peak-shaving and Open-API abilities. */
        const val ABILITIES = """"/v1/systems/1001/dashboard": ${DashboardSession.DASHBOARD},
            "/v1/abilities/1001/packages": {"warrantyPackage": null, "packageTypes": ["SG_READY", "BACKUP", "PEAK_SHAVING", "OPENAPI"]},
            "/v1/abilities/1001/britenia": {"hardwareInstalled": true, "smartGridReadyEnabled": true,
              "smartGridReadyTimeInMinutes": 10, "smartGridReadyPowerProposalInWatt": 2000, "smartGridReadyPowerCommandInWatt": 3000,
              "userId": 7, "delivered": true, "updatedAt": null, "shutdownLevelInWatt": 500, "optimizerEnabled": null,
              "smartGridReadyMode": "POWER_PROPOSAL", "briteNiaConfigurationMetadata": {
                "smartGridReadyTimeInMinutesDefaultValue": 10, "smartGridReadyTimeInMinutesMinValue": 1, "smartGridReadyTimeInMinutesMaxValue": 60,
                "smartGridReadyPowerProposalInWattDefaultValue": 2000, "smartGridReadyPowerProposalInWattMinValue": 100, "smartGridReadyPowerProposalInWattMaxValue": 10000,
                "smartGridReadyPowerCommandInWattDefaultValue": 3000, "smartGridReadyPowerCommandInWattMinValue": 100, "smartGridReadyPowerCommandInWattMaxValue": 10000,
                "shutdownLevelInWattDefaultValue": 500, "shutdownLevelInWattMinValue": -1000, "shutdownLevelInWattMaxValue": 9999}}"""

        @BeforeClass @JvmStatic
        fun serve() {
            // Joins the system routes and ABILITIES with a comma, so both land in one list of
            // endpoint entries.
            standIn = MainScreen.serve(MainScreen.SYSTEM + ", " + ABILITIES)
        }

        @AfterClass @JvmStatic
        fun stop() = standIn.stop()

        /** The main screen's menu tab, its Systems entry opened (again while the menu is rebuilt), and there the entry [title] (once it shows [badge]). */
        fun openSystemsEntry(standIn: BackendStandIn, title: String, badge: String? = null) = MainScreen.open(standIn, "Dashboard grid title").also {
            val screen = it.window.decorView
            it.findViewById<android.view.View>(R.id.menuFragment).performClick()
            // Each round returns the entry only once [title] shows and, if [badge] is given, the
            // entry's parent row contains it. Otherwise the round returns null, and it clicks
            // "Systems" again whenever "Velvenor system" is not on screen. This reopens the
            // Systems entry after a rebuild of the menu has closed it.
            MainScreen.waitTimed { MainScreen.textView(screen, title)?.takeIf { entry -> badge == null || badge in MainScreen.texts(entry.parent as android.view.View) } ?: null.also { if (MainScreen.textView(screen, "Velvenor system") == null) MainScreen.click(screen, "Systems") } }
            MainScreen.click(screen, title)
        }
    }

    @Test
    fun `the thresholds are shown, an out-of-range one is refused and the changed ones saved`() {
        val main = openSystemsEntry(standIn, "Menu sg")
        val screen = main.window.decorView
        // The proposal field is found by the served smartGridReadyPowerProposalInWatt, 2000. The
        // other served values 10, 500 and 3000 are the time, the shutdown level and the command.
        val proposal = MainScreen.waitTimed { MainScreen.textView(screen, "2000") } as EditText
        assertTrue(MainScreen.texts(screen).containsAll(listOf("10", "500", "3000")))

        proposal.setText("50")
        // 50 is below the proposal's min of 100, so the range message formatted with the served
        // min and max, 100 and 10000, must appear.
        MainScreen.waitTimed { MainScreen.textView(screen, main.getString(R.string.sg_ready_power_proposal_box_range, "100", "10000")) }

        // 2500 lies within 100..10000, so the field accepts it and Save can send it.
        proposal.setText("2500")
        MainScreen.click(screen, "Save")
        val sent = MainScreen.waitTimed { standIn.received().firstOrNull { it.method() == "PUT" } }.json().asJsonObject
        // single also fails if more than one PUT was recorded.
        assertEquals("/v1/abilities/1001/britenia", standIn.received().single { it.method() == "PUT" }.path())
        // Only the proposal was edited. The time 10, the command 3000 and the shutdown level 500
        // come back exactly as served.
        assertEquals(listOf(10, 2500, 3000, 500), listOf("smartGridReadyTimeInMinutes", "smartGridReadyPowerProposalInWatt",
            "smartGridReadyPowerCommandInWatt", "shutdownLevelInWatt").map { sent[it].asInt })
    }

    @Test
    fun `the keyboard's enter on a threshold moves the focus to the next one`() {
        val screen = openSystemsEntry(standIn, "Menu sg").window.decorView
        // Fields are found by their served values: the time holds 10 and the shutdown level 500.
        val time = MainScreen.waitTimed { MainScreen.textView(screen, "10") } as EditText
        val shutdown = MainScreen.textView(screen, "500") as EditText
        assertTrue(time.requestFocus())
        // Sends both the down and the up of Enter, as a real key press does.
        time.dispatchKeyEvent(KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_ENTER))
        time.dispatchKeyEvent(KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_ENTER))
        // Lets the work queued by the key events run before focus is checked.
        MainScreen.idle()
        assertTrue(shutdown.hasFocus())
    }
}
