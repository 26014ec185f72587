package app.velvenor.mapper

import backend.BackendStandIn
import com.bradefen.R
import com.bradefen.ui.main.MainActivity
import com.bradefen.ui.main.MainScreen
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/**
 * The systems cache from the start: the systems that one start fetched are kept in Room, and a second
 * start while the backend is down opens the main screen on them (without them it gets the init-error
 * screen, see MainTest).
 */
@RunWith(RobolectricTestRunner::class)
class SystemCacheTest {

    companion object {
        lateinit var standIn: BackendStandIn

        /** Served before the app class reads its environment setting; the test itself stops it. */
        @BeforeClass @JvmStatic fun serve() { standIn = MainScreen.serve() }
    }

    private fun destination(main: MainActivity) = MainScreen.waitFor { runCatching { main.navController.currentDestination?.id }.getOrNull() }

    @Test
    fun `a second start while the backend is down opens the main screen on the systems the first start kept`() {
        MainScreen.open(standIn, "Menu home").also { destination(it) }
        standIn.stop()
        val second = MainScreen.start(standIn)
        MainScreen.waitFor { destination(second).takeIf { it == R.id.overviewFragment } }
    }
}
