package com.bradefen.ui.missingProduct

import android.app.Application
import android.os.Bundle
import app.base.DefaultEventProvider
import app.domain.usecase.GetInstallerUseCase
import app.network.Backend
import app.network.StandIn
import com.bradefen.R
import com.bradefen.ui.main.MainActivity
import com.bradefen.ui.missingProduct.dialog.InstallerDialogViewModel
import com.bradefen.ui.navigation.drawer.DrawerMenuFragmentDirections
import java.time.Duration
import org.junit.Assert.assertEquals
import org.junit.Assert.assertThrows
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import resources.ResourceProvider

/**
 * F9: an ability the system lacks opens the missing-product screen with that product's text, and
 * its button brings up the installer to contact, read from the system's technical data.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class MissingProductTest {

    private val backend = Backend(
        """{"/v1/systems": [{"id": 1001, "controlUnitNumber": "CU-1001", "caseNumber": "C-1001", "city": "Sampletown",
              "countryCode": "DE", "timezoneText": "Europe/Berlin", "product": {"generation": "HOME4"}}],
            "/v1/systems/1001/technical-data": {"systemOverview": {"systemId": 1001, "productName": "Home 4"},
              "installer": {"companyName": "Solar Works", "email": "service@solar.example", "phoneNumber": "+49 30 1234",
                "address": {"street": "Hauptstr.", "houseNumber": "3", "postcode": "10115", "city": "Berlin"}}}}""",
    )

    @Test
    fun `a missing ability shows its product and the installer to ask`() {
        val arguments = DrawerMenuFragmentDirections.toMissingProduct(MissingProductConfig.MISSING_PRODUCT_SG_READY).arguments
        val resources = ResourceProvider(backend.context)
        val screen = MissingProductViewModel(DefaultEventProvider(), resources, StandIn.notInDemoMode)
        val screenEvents = backend.events(screen)
        screen.applyArgs(MissingProductFragmentArgs.fromBundle(arguments))

        assertEquals(backend.context.getString(R.string.missing_connection_sg_ready_title), screen.getTitle().get())
        assertEquals(backend.context.getString(R.string.missing_connection_sg_ready_body), screen.getDescription().get())
        screen.navigateOnDemoMode()
        assertEquals(listOf(MainActivity.ShowInstallerEvent), screenEvents)

        val systems = backend.systemRepository()
        StandIn.await { systems.getCachedSystems(Duration.ofMinutes(5)) }
        val installer = InstallerDialogViewModel(DefaultEventProvider(), resources, GetInstallerUseCase(systems)).installerState
        backend.runUntil { installer.title.get() != null }

        assertEquals("Solar Works", installer.title.get())
        assertEquals("Solar Works \nHauptstr. 3 \n10115 Berlin", installer.infoText.get())
        assertEquals("service@solar.example", installer.mailField.value.get())
        assertEquals("+49 30 1234", installer.phoneField.value.get())
    }

    @Test
    fun `the screen's arguments without a product name the missing one`() {
        val error = assertThrows(IllegalArgumentException::class.java) { MissingProductFragmentArgs.fromBundle(Bundle()) }

        assertEquals(
            "Required argument \"missingProductConfig\" is missing and does not have an android:defaultValue",
            error.message,
        )
    }
}
