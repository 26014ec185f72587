package com.bradefen.ui.debug

import android.view.View
import android.view.ViewGroup
import android.widget.ImageButton
import backend.BackendStandIn
import com.bradefen.R
import com.bradefen.ui.main.MainScreen
import com.google.android.material.button.MaterialButton
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog

/**
 * The debug entries of the menu tab (outside production releases): the debug menu (its test error, which also starts
 * the new-feature tutorial, and its dialogs), its environment switch, and the style guide.
 */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w400dp-h2000dp")
class DebugTest {

    companion object {
        lateinit var standIn: BackendStandIn

        @BeforeClass @JvmStatic
        fun serve() { standIn = MainScreen.serve() }

        @AfterClass @JvmStatic
        fun stop() = standIn.stop()
    }

    private fun shownDialog(text: String) =
        MainScreen.waitFor { ShadowDialog.getShownDialogs().firstOrNull { it.isShowing && MainScreen.textView(it.window!!.decorView, text) != null } }

    private fun debugMenu() = MainScreen.open(standIn, "Menu home").also { MainScreen.menu(it, "Debug menu debug") }

    private fun button(main: android.app.Activity, id: Int): View = MainScreen.waitFor { main.findViewById<View>(id)?.takeIf { it.isShown } }

    private fun buttons(view: View): List<MaterialButton> = when {
        view is MaterialButton && view.isShown -> listOf(view)
        view is ViewGroup -> (0 until view.childCount).flatMap { buttons(view.getChildAt(it)) }
        else -> emptyList()
    }

    private fun imageButtons(view: View): List<ImageButton> = when {
        view is ImageButton && view.isShown -> listOf(view)
        view is ViewGroup -> (0 until view.childCount).flatMap { imageButtons(view.getChildAt(it)) }
        else -> emptyList()
    }

    @Test
    fun `the test error welcomes the user by name, and the tutorial it starts goes on to its steps`() {
        val main = debugMenu()
        button(main, R.id.debug_twelfth_button).performClick()
        val welcome = shownDialog("Tutorial intro welcome text: Alex")
        buttons(welcome.window!!.decorView)[1].performClick()
        MainScreen.waitFor { main.navController.currentDestination?.takeIf { it.id == R.id.newFeatureTutorialStepsFragment } }
    }

    @Test
    fun `the debug menu opens the generic bottom sheet`() {
        val main = debugMenu()
        button(main, R.id.debug_third_button).performClick()
        MainScreen.waitFor { main.navController.currentDestination?.takeIf { it.id == R.id.bottomSheetDialog } }
    }

    @Test
    fun `the environment switch offers the stand-in's address, and another choice restarts the app`() {
        val main = debugMenu()
        button(main, R.id.debug_ninth_button).performClick()
        val standInItem = "${standIn.url()} / LOCALHOST"
        MainScreen.waitFor { MainScreen.textView(main.window.decorView, standInItem) }
        MainScreen.click(main.window.decorView, "Production / PROD")
        val app = RuntimeEnvironment.getApplication()
        val restart = MainScreen.waitFor { shadowOf(app).nextStartedActivity }
        assertEquals(app.packageManager.getLaunchIntentForPackage(app.packageName)!!.component, restart.component)
    }

    @Test
    fun `the style guide shows its alert`() {
        val main = MainScreen.open(standIn, "Menu home")
        MainScreen.menu(main, "Styleguide menu")
        val alert = "This is a very important message! You should read it!"
        MainScreen.waitFor { imageButtons(main.findViewById(R.id.nav_host_container)).lastOrNull() }.performClick()
        MainScreen.waitFor { MainScreen.textView(main.window.decorView, alert) }
    }
}
