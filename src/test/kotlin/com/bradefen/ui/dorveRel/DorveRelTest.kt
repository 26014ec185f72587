package com.bradefen.ui.dorveRel

import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.RadioButton
import android.widget.TextView
import backend.BackendStandIn
import com.bradefen.R
import com.bradefen.ui.briteNia.BriteNiaTest
import com.bradefen.ui.main.MainScreen
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/**
 * The peak-shaving screen, reached from the menu's Systems entry, shows the system's stored mode and
 * limits, and a newly chosen mode is sent to the backend; a refused save keeps the chosen mode, says so and can be retried; manual
 * with an empty capacity can't be saved.
 */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "h2000dp")
class DorveRelTest {

    companion object {
        lateinit var standIn: BackendStandIn

        @BeforeClass @JvmStatic
        fun serve() {
            standIn = MainScreen.serve(MainScreen.SYSTEM + ", " + BriteNiaTest.ABILITIES + """,
                "/v1/abilities/1001/dorverel": {"feedInLimitationInPercent": 70, "dorveRelMode": "MANUAL",
                  "capacityLimitInPercent": 40, "dorveRelLocalEndTime": "18:30", "modificationDate": "2026-03-01T08:00:00Z"},
                "PUT /v1/abilities/1001/dorverel": {"feedInLimitationInPercent": 70, "dorveRelMode": "AUTO",
                  "capacityLimitInPercent": 40, "dorveRelLocalEndTime": "18:30", "modificationDate": "2026-03-02T09:00:00Z"}""")
        }

        @AfterClass @JvmStatic
        fun stop() = standIn.stop()
    }

    /** The radio button of the mode titled [title]. */
    private fun mode(screen: View, title: String) = (MainScreen.textView(screen, title)!!.parent.parent as ViewGroup).getChildAt(0) as RadioButton

    /** Waits until the main screen's snackbar says [text]. */
    private fun snackbar(screen: View, text: String) =
        MainScreen.waitTimed { screen.findViewById<View>(R.id.snackbar_view).findViewById<TextView>(R.id.msg).takeIf { it.text.toString() == text } }

    @Test
    fun `the stored mode is shown, a new mode saved, and a refused save says so`() {
        val screen = BriteNiaTest.openSystemsEntry(standIn, "Velvenor dorve rel").window.decorView
        MainScreen.waitTimed { MainScreen.textView(screen, "18:30") }
        assertTrue(MainScreen.texts(screen).containsAll(listOf("70", "40", "01.03.2026 - 09:00")))
        assertTrue(mode(screen, "Text manual").isChecked)

        MainScreen.click(screen, "Text auto")
        MainScreen.click(screen, "Save")
        snackbar(screen, "Text save success message")
        val sent = standIn.received().single { it.method() == "PUT" }
        assertEquals("/v1/abilities/1001/dorverel", sent.path())
        assertEquals(listOf("AUTO", "40", "18:30"), listOf("dorveRelMode", "capacityLimitInPercent", "dorveRelLocalEndTime")
            .map { sent.json().asJsonObject[it].asString })
        assertTrue(mode(screen, "Text auto").isChecked)
        MainScreen.waitTimed { MainScreen.textView(screen, "02.03.2026 - 10:00") }

        // Manual chosen over the stored auto mode: Save follows the form's input check (an empty capacity fails it).
        MainScreen.click(screen, "Text manual")
        val save = MainScreen.textView(screen, "Save")!!
        val capacity = MainScreen.views<EditText>(screen).single { it.isShown && it.text.toString() == "40" }
        capacity.setText("")
        MainScreen.waitTimed { save.takeIf { !it.isEnabled } }
        capacity.setText("40")
        MainScreen.waitTimed { save.takeIf { it.isEnabled } }
        // Deactivated, which needs no capacity, is saved with it emptied.
        capacity.setText("")

        standIn.set("PUT /v1/abilities/1001/dorverel", """{"${'$'}status": 500, "${'$'}body": {"message": "refused"}}""")
        MainScreen.click(screen, "Text deactivated")
        MainScreen.click(screen, "Save")
        snackbar(screen, "Api common error title")
        assertTrue(mode(screen, "Text deactivated").isChecked)
        // The refused save leaves the modes and Save usable, so the user can retry or change the mode.
        MainScreen.waitTimed { save.takeIf { it.isEnabled } }
        assertTrue(mode(screen, "Text manual").isEnabled)
    }
}
