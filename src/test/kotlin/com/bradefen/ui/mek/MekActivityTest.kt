package com.bradefen.ui.mek

import android.content.Intent
import backend.BackendStandIn
import com.bradefen.ui.main.MainActivity
import com.bradefen.ui.main.MainScreen
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertThrows
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/**
 * The mEK sign-in, started (nothing in the app starts it) with its start_up_reason: a login opens the main
 * screen; a reason it does not know is refused.
 */
@RunWith(RobolectricTestRunner::class)
class MekActivityTest {

    companion object {
        lateinit var standIn: BackendStandIn

        @BeforeClass @JvmStatic
        fun serve() { standIn = MainScreen.serve() }

        @AfterClass @JvmStatic
        fun stop() = standIn.stop()
    }

    /**
     * setup() moves the activity through create, start and resume, so an exception raised while it
     * reads the extra comes out of this call; that is why the refusal test wraps start in
     * assertThrows.
     */
    private fun start(reason: String) =
        Robolectric.buildActivity(MekActivity::class.java, Intent(RuntimeEnvironment.getApplication(), MekActivity::class.java).putExtra("start_up_reason", reason)).setup().get()

    @Test
    fun `an mEK login opens the main screen`() {
        val mek = start("start_up_reason_login")
        // waitFor polls until the shadow reports an activity this one started, then the test
        // checks which class it targets.
        val next = MainScreen.waitFor { shadowOf(mek).nextStartedActivity }
        assertEquals(MainActivity::class.java.name, next.component!!.className)
    }

    @Test
    fun `an unknown start-up reason is refused`() {
        val refused = assertThrows(IllegalArgumentException::class.java) { start("start_up_reason_unknown") }
        // The exact message is compared, so any change to its wording fails this test.
        assertEquals("MekMigrationActivity needs a START_UP_REASON as string extra to decide what to do", refused.message)
    }
}
