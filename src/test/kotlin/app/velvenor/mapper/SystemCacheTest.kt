package app.velvenor.mapper

import android.app.Application
import app.network.Backend
import app.network.StandIn
import app.system.ProductGeneration
import java.time.Duration
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class SystemCacheTest {

    private val backend = Backend(
        """{"/v1/systems": [{"id": 1001, "controlUnitNumber": "CU-1001", "caseNumber": "C-1001", "city": "Sampletown",
            "countryCode": "DE", "timezoneText": "Europe/Berlin", "privorioIds": ["wb-1"],
            "product": {"generation": "HOME4", "productFamily": "E4"}}]}""",
    )
    private val standIn = backend.standIn

    @Test
    fun `systems fetched from the backend are kept in Room and served from it while the backend is down`() {
        val fetched = StandIn.await { backend.systemRepository().getCachedSystems(Duration.ofMinutes(5)) }
        standIn.stop()
        val cached = StandIn.await { backend.systemRepository().getCachedSystems(Duration.ofMinutes(5)) }

        assertEquals(listOf("1001"), fetched.map { it.systemId })
        assertEquals(1, standIn.received().count { it.path == "/v1/systems" })
        assertEquals(fetched, cached)
        assertEquals(ProductGeneration.HOME_E4, cached.single().productGeneration)
        assertEquals(listOf("wb-1"), cached.single().privorioIds)
    }
}
