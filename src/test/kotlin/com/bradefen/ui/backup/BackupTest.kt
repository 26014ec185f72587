package com.bradefen.ui.backup

import android.view.MotionEvent
import backend.BackendStandIn
import com.bradefen.R
import com.bradefen.ui.briteNia.BriteNiaTest
import com.bradefen.ui.main.MainScreen
import com.google.android.material.button.MaterialButton
import com.google.android.material.slider.Slider
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** The emergency power reserve, reached from the menu's Systems entry, moved on the slider and saved. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "h2000dp")
class BackupTest {

    companion object {
        lateinit var standIn: BackendStandIn

        @BeforeClass @JvmStatic
        fun serve() {
            standIn = MainScreen.serve(MainScreen.SYSTEM + ", " + BriteNiaTest.ABILITIES + """,
                "/v1/abilities/1001/emergency-power": {"id": "r-1", "reserveBattery": 20, "active": true}""")
        }

        @AfterClass @JvmStatic
        fun stop() = standIn.stop()
    }

    @Test
    fun `the reserve is shown, changed on the slider and saved`() {
        val main = BriteNiaTest.openSystemsEntry(standIn, "String backup")
        MainScreen.waitTimed { MainScreen.textView(main.window.decorView, "20%") }

        // A tap on the slider's track, three quarters along.
        val slider = main.findViewById<Slider>(R.id.slider)
        // A down and an up at the same point make a tap. The test relies only on the value that
        // lands at 0.75 of the width being above 20, not on an exact number.
        listOf(MotionEvent.ACTION_DOWN, MotionEvent.ACTION_UP).forEach {
            slider.dispatchTouchEvent(MotionEvent.obtain(0, 0, it, slider.width * 0.75f, slider.height / 2f, 0))
        }
        val chosen = slider.value.toInt()
        assertTrue(chosen > 20)
        MainScreen.click(main.window.decorView, "Save")
        MainScreen.waitTimed { MainScreen.textView(main.window.decorView, "$chosen%") }

        // single requires exactly one PUT so far, so an extra save request would fail here.
        val saved = standIn.received().single { it.method() == "PUT" }
        assertEquals("/v1/abilities/1001/emergency-power", saved.path())
        assertEquals(chosen, saved.json().asJsonObject["reserveBattery"].asInt)

        // A save the backend refuses ends the save button's progress as well.
        standIn.set("PUT /v1/abilities/1001/emergency-power", """{"${'$'}status": 500}""")
        listOf(MotionEvent.ACTION_DOWN, MotionEvent.ACTION_UP).forEach {
            slider.dispatchTouchEvent(MotionEvent.obtain(0, 0, it, slider.width * 0.25f, slider.height / 2f, 0))
        }
        MainScreen.click(main.window.decorView, "Save")
        // The PUT count reaching 2 shows that the refused save was sent before the button is
        // checked.
        MainScreen.waitTimed { standIn.received().count { it.method() == "PUT" }.takeIf { it == 2 } }
        // The save button carries an icon while saving, and an icon of null again means the
        // progress ended.
        MainScreen.waitTimed { (MainScreen.textView(main.window.decorView, "Save") as MaterialButton).takeIf { it.icon == null } }
    }
}
