package com.bradefen.ui.debug

import android.view.View
import android.widget.ImageButton
import android.widget.RadioButton
import androidx.recyclerview.widget.RecyclerView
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
 * The debug entries of the menu tab (outside production releases): the debug menu (its test error, which opens the
 * new-feature tutorial's start, its dialogs and its clearing of the storage), its environment switch, and the style guide.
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

    /**
     * Polls the shown dialogs for one still showing that holds a view with [text]. Dialogs already
     * closed but still listed fail the isShowing check.
     */
    private fun shownDialog(text: String) =
        MainScreen.waitFor { ShadowDialog.getShownDialogs().firstOrNull { it.isShowing && MainScreen.textView(it.window!!.decorView, text) != null } }

    /**
     * Starts at "Menu home" and moves through the menu into the debug menu.
     */
    private fun debugMenu() = MainScreen.open(standIn, "Menu home").also { MainScreen.menu(it, "Debug menu debug") }

    /**
     * Waits until the view with [id] exists and is shown, so the click reaches a visible button.
     */
    private fun button(main: android.app.Activity, id: Int): View = MainScreen.waitFor { main.findViewById<View>(id)?.takeIf { it.isShown } }

    /**
     * Keeps only the views of type T under [view] whose isShown holds.
     */
    private inline fun <reified T : View> shown(view: View): List<T> = MainScreen.views<T>(view).filter { it.isShown }

    @Test
    fun `the test error welcomes the user by name in the new-feature tutorial's start, which puts it off until later`() {
        val main = debugMenu()
        // debug_twelfth_button raises the test error, whose tutorial start greets the user by
        // name.
        button(main, R.id.debug_twelfth_button).performClick()
        val welcome = shownDialog("Tutorial intro welcome text: Alex")
        MainScreen.click(welcome.window!!.decorView, "New feature tutorial later")
        MainScreen.waitFor { welcome.takeIf { !it.isShowing } }
        // Putting the tutorial off leaves navigation on the debug fragment.
        assertEquals(R.id.debugFragment, main.navController.currentDestination?.id)
    }

    @Test
    fun `the tutorial start's start opens the steps, paged to the last step, whose button closes them`() {
        val main = debugMenu()
        button(main, R.id.debug_twelfth_button).performClick()
        MainScreen.click(shownDialog("Tutorial intro welcome text: Alex").window!!.decorView, "New feature tutorial start")
        // Counts the latest dialog only once navigation has reached the steps destination, not as
        // soon as any dialog shows.
        val steps = MainScreen.waitFor { ShadowDialog.getLatestDialog()?.takeIf { it.isShowing && main.navController.currentDestination?.id == R.id.newFeatureTutorialStepsFragment } }
        val pages = shown<RecyclerView>(steps.window!!.decorView).single()
        // A lambda, so the single shown button is looked up again after each page change.
        val shownButton = { MainScreen.waitFor { shown<MaterialButton>(steps.window!!.decorView).singleOrNull() } }
        MainScreen.waitFor { pages.findViewHolderForAdapterPosition(0) }
        val next = shownButton()
        next.performClick()
        MainScreen.waitFor { pages.findViewHolderForAdapterPosition(1) }
        // Waiting for a button other than [next] picks the second page's button. Here that is the
        // last page, whose click closes the steps.
        MainScreen.waitFor { shownButton().takeIf { it !== next } }.performClick()
        MainScreen.waitFor { steps.takeIf { !it.isShowing } }
        assertEquals(R.id.debugFragment, main.navController.currentDestination?.id)
    }

    @Test
    fun `the debug menu opens the generic bottom sheet, which its button closes, and the info dialog`() {
        val main = debugMenu()
        button(main, R.id.debug_third_button).performClick()
        // debug_third_button opens the generic sheet. Its "General alert ok" button closes it, and
        // navigation returns to the debug fragment.
        MainScreen.click(shownDialog("General alert ok").window!!.decorView, "General alert ok")
        MainScreen.waitFor { main.navController.currentDestination?.takeIf { it.id == R.id.debugFragment } }
        // debug_first_button leads to the info destination.
        button(main, R.id.debug_first_button).performClick()
        MainScreen.waitFor { main.navController.currentDestination?.takeIf { it.id == R.id.infoFragment } }
    }

    @Test
    fun `clearing the storage puts the energy unit chosen in the settings back to its default`() {
        val main = MainScreen.open(standIn, "Menu home")
        // A lambda, so the radio buttons are looked up afresh each time the settings are opened.
        val units = { shown<RadioButton>(main.findViewById(R.id.nav_host_container)) }
        MainScreen.menu(main, "General systemsettings")
        // Picks the first unit. The final check expects the second one, the default, to be checked
        // again.
        MainScreen.waitFor { units().firstOrNull() }.performClick()
        main.onBackPressedDispatcher.onBackPressed()
        MainScreen.menu(main, "Debug menu debug")
        // debug_eighth_button clears the storage.
        button(main, R.id.debug_eighth_button).performClick()
        main.onBackPressedDispatcher.onBackPressed()
        MainScreen.menu(main, "General systemsettings")
        // After clearing, the checked states must be exactly [false, true]: only the default is
        // checked.
        MainScreen.waitFor { units().takeIf { it.map(RadioButton::isChecked) == listOf(false, true) } }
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
        // A restart counts as starting the component of the package's launch intent.
        assertEquals(app.packageManager.getLaunchIntentForPackage(app.packageName)!!.component, restart.component)
    }

    @Test
    fun `the style guide shows its alert`() {
        val main = MainScreen.open(standIn, "Menu home")
        MainScreen.menu(main, "Styleguide menu")
        val alert = "This is a very important message! You should read it!"
        // The last shown image button in the navigation host is the one that opens the alert.
        MainScreen.waitFor { shown<ImageButton>(main.findViewById(R.id.nav_host_container)).lastOrNull() }.performClick()
        MainScreen.waitFor { MainScreen.textView(main.window.decorView, alert) }
    }
}
