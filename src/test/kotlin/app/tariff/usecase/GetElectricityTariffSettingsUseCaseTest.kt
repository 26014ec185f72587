/*
 * Robolectric test for a system whose backend answers the tariff-settings request with 204. The
 * use case takes the feed-in tariff from the device's tariff preferences and sends it to the
 * backend, while the fixed price stays the local default and is not sent.
 */
package app.tariff.usecase

import android.app.Application
import app.di2.PreferencesModule
import com.bradefen.ui.electricityTariffSettings.TariffsSession
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class GetElectricityTariffSettingsUseCaseTest {

    private val session = TariffsSession(""""/v1/systems/1001/tariffs/settings": {"${'$'}status": 204}""")

    @After
    fun stop() = session.stop()

    @Test
    fun `a system without tariff settings gets the feed-in tariff an earlier version kept, the default price stays local`() {
        // An earlier app version kept its own feed-in tariff on the device; the price is still the country default.
        PreferencesModule().getTariffPreferences(session.context).edit().putFloat("feed_in_tariff", 0.09f).commit()

        val result = session.awaitUntilDone { GetElectricityTariffSettingsUseCase(session.systems, session.tariffs)() }

        val settings = (result as GetElectricityTariffSettingsUseCase.Result.Success).electricityTariffSettings
        assertEquals(0.09, settings.feedInTariff!!, 1e-6)
        assertEquals(0.3714, settings.priceSettings!!.fixedPrice!!, 1e-6)
        // single() requires exactly one feed-in PUT, and that request must carry the stored 0.09.
        assertEquals(0.09, session.received("PUT", "/v1/systems/tariffs/settings/feed-in").single().json().asJsonObject["feedInTariff"].asDouble, 1e-6)
        assertTrue(session.received("PUT", "/v1/systems/tariffs/settings/fixed-price").isEmpty())
    }
}
