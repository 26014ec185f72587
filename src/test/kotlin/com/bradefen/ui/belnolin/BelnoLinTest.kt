package com.bradefen.ui.belnolin

import android.app.Application
import belnolin.BelnoLinAction
import belnolin.IsInBelnoLinUseCase
import belnolin.ObserveBelnoLinUseCase
import com.bradefen.ui.settings.SettingsSession
import java.time.Duration
import kotlinx.coroutines.flow.first
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class BelnoLinTest {

    private val session = SettingsSession(
        """"/v1/systems/1001/technical-data": {"systemOverview": {"systemId": 1001, "productName": "Home 4",
            "installationDateTime": null, "hid": null}},
            "/v1/systems/1001/state": {"name": "RUN_ISLAND", "firmwareVersion": "4.1", "guiVersion": 1}"""
    )

    @After
    fun stop() = session.stop()

    @Test
    fun `the system is in island mode while the backend reports the island state`() {
        session.awaitUntilDone { session.systems.getCachedSystems(Duration.ZERO) }
        val isInBelnoLin = IsInBelnoLinUseCase(session.systems)

        assertTrue(session.awaitUntilDone { isInBelnoLin() })
        assertEquals(BelnoLinAction.EnterBelnoLin, session.awaitUntilDone { ObserveBelnoLinUseCase(session.systems)().first() })
        assertEquals(2, session.received("GET", "/v1/systems/1001/state").size)

        session.standIn.set("/v1/systems/1001/state", """{"name": "RUN_GRID", "firmwareVersion": "4.1", "guiVersion": 1}""")
        assertFalse(session.awaitUntilDone { isInBelnoLin() })
    }
}
