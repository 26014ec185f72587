package com.bradefen.ui.dataprivacy.dialog

import backend.BackendStandIn
import com.bradefen.ui.login.LoginActivity
import com.bradefen.ui.main.MainScreen
import org.junit.AfterClass
import org.junit.Assert.assertNull
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/** The data-privacy consent given on the first start is kept: the next start does not ask again. */
@RunWith(RobolectricTestRunner::class)
class DataPrivacyDialogTest {

    companion object {
        lateinit var standIn: BackendStandIn

        @BeforeClass @JvmStatic
        fun serve() { standIn = MainScreen.serve() }

        @AfterClass @JvmStatic
        fun stop() = standIn.stop()
    }

    private fun launch(): LoginActivity {
        val app = RuntimeEnvironment.getApplication()
        return Robolectric.buildActivity(LoginActivity::class.java, app.packageManager.getLaunchIntentForPackage(app.packageName)).setup().get()
            .also { MainScreen.idle() }
    }

    /** The consent the login screen shows, by its fragment (a dialog that an earlier test's screen leaves may show after it). */
    private fun consent(login: LoginActivity) = login.supportFragmentManager.findFragmentByTag(DataPrivacyDialogFragment::class.java.name) as DataPrivacyDialogFragment?

    @Test
    fun `the accepted consent is kept for the next start`() {
        launch()
        MainScreen.textView(MainScreen.consent(), "OK")!!.performClick()
        MainScreen.idle()

        assertNull(consent(launch()))
    }
}
