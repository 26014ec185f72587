package com.bradefen.ui.dataprivacy.dialog

import backend.BackendStandIn
import com.bradefen.ui.login.LoginActivity
import com.bradefen.ui.main.MainScreen
import org.junit.AfterClass
import org.junit.Assert.assertSame
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.shadows.ShadowDialog

/** B4: the data-privacy consent given on the first start is kept: the next start does not ask again. */
@RunWith(RobolectricTestRunner::class)
class DataPrivacyDialogTest {

    companion object {
        lateinit var standIn: BackendStandIn

        @BeforeClass @JvmStatic
        fun serve() { standIn = MainScreen.serve() }

        @AfterClass @JvmStatic
        fun stop() = standIn.stop()
    }

    private fun launch() {
        val app = RuntimeEnvironment.getApplication()
        Robolectric.buildActivity(LoginActivity::class.java, app.packageManager.getLaunchIntentForPackage(app.packageName)).setup()
        MainScreen.idle()
    }

    @Test
    fun `the accepted consent is kept for the next start`() {
        launch()
        val consent = MainScreen.consent()
        MainScreen.textView(consent.window!!.decorView, "OK")!!.performClick()
        MainScreen.idle()

        launch()
        assertSame(consent, ShadowDialog.getLatestDialog())
    }
}
