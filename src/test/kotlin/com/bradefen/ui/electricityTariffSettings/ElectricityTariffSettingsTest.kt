package com.bradefen.ui.electricityTariffSettings

import backend.BackendStandIn
import com.bradefen.R
import com.bradefen.ui.dashboard.DashboardSession
import com.bradefen.ui.main.MainScreen
import org.junit.AfterClass
import android.view.View
import android.widget.EditText
import android.widget.TextView
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** The tariff settings, reached from the menu's tariff entry (a Keycloak login's), and the dialogs they open. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "h2000dp")
class ElectricityTariffSettingsTest {

    /**
     * Started once for the class and stopped after it, so every test sees the same resources and
     * request log.
     */
    companion object {
        lateinit var standIn: BackendStandIn

        @BeforeClass @JvmStatic
        fun serve() {
            // A feed-in value of 8.2 shows as "8.20 ct/kWh", and the fixed price 31.5 as "31.50
            // ct/kWh". Each provider list begins with its unknown entry.
            standIn = MainScreen.serve(MainScreen.SYSTEM + """, "/v1/systems/1001/dashboard": ${DashboardSession.DASHBOARD},
                "/v1/systems/1001/tariffs/settings": {"systemId": "1001", "feedInTariff": 8.2, "priceSettings": {"type": "FIXED",
                  "provider": "FIXED_UNKNOWN", "fixedPrice": 31.5, "additionalPrice": null, "additionalPriceCalculated": null,
                  "priceCalculationMethod": null}},
                "/v1/systems/1001/tariffs/providers/fixed": {"providers": [{"name": "FIXED_UNKNOWN"}, {"name": "Example Municipal Power"}]},
                "/v1/systems/1001/tariffs/providers/dynamic": {"providers": [{"name": "DYNAMIC_UNKNOWN"}, {"name": "Example Hourly Power"}]}""")
        }

        @AfterClass @JvmStatic
        fun stop() = standIn.stop()
    }

    /** The screen's edit icons: the feed-in tariff's, then the price's. */
    private fun icons(main: android.app.Activity): List<android.view.View> = generateSequence(listOf<android.view.View>(main.findViewById(R.id.nav_host_container))) { level ->
        level.flatMap { v -> if (v is android.view.ViewGroup) (0 until v.childCount).map { v.getChildAt(it)!! } else emptyList() }.ifEmpty { null }
    }.flatten().filter { it is android.widget.ImageView && it.hasOnClickListeners() && it.isShown }.toList()

    /**
     * The number of requests received before the current test, set by mark().
     */
    private var seen = 0

    @Before
    fun mark() { seen = standIn.received().size }

    /** The first request on [path] the stand-in received in this test. */
    private fun sent(path: String) = MainScreen.waitTimed { standIn.received().drop(seen).firstOrNull { it.path() == path } }

    /** The main screen's menu tab and its tariff entry. */
    private fun openTariffs() = MainScreen.open(standIn, "Dashboard grid title").also {
        // Opens the menu tab by id, then the tariff entry by its text.
        it.findViewById<android.view.View>(R.id.menuFragment).performClick()
        MainScreen.click(it.window.decorView, "Electricity tariffs title")
    }

    /** The window of the dialog that shows [text] (the tracking consent's sheet may show over it). */
    private fun dialog(text: String) = MainScreen.waitTimed { MainScreen.shown(text) }

    @Test
    fun `the overview shows the current tariff and the feed-in dialog saves a new feed-in tariff`() {
        val main = openTariffs()
        // Waits for the stored price, so the screen and its icons exist before they are read.
        MainScreen.waitTimed { MainScreen.textView(main.window.decorView, "31.50 ct/kWh") }
        assertTrue(MainScreen.texts(main.window.decorView).containsAll(listOf("Fixed price source label", "Fixed unknown", "8.20 ct/kWh")))

        icons(main)[0].performClick()
        // The feed-in dialog is found by its current value, 8.20.
        val feedIn = dialog("8.20")
        (MainScreen.textView(feedIn, "8.20") as EditText).setText("9,5")
        // Typed with a decimal comma, "9,5" must be sent as 9.5.
        MainScreen.click(feedIn, "Save")

        val sent = sent("/v1/systems/tariffs/settings/feed-in")
        assertEquals("PUT", sent.method())
        assertEquals(9.5, sent.json().asJsonObject["feedInTariff"].asDouble, 0.0)
    }

    /** The overview's price icon and the tariff [type] chosen there: the provider list that follows, once it shows [provider]. */
    private fun providers(type: String, provider: String): View {
        val main = openTariffs()
        // Waits for the stored price before taking the icons, since index 1 must be the price's.
        MainScreen.waitTimed { MainScreen.textView(main.window.decorView, "%.2f ct/kWh".format(31.5)) }
        icons(main)[1].performClick()
        val types = dialog(type)
        MainScreen.click(types, type)
        MainScreen.click(types, "Next")
        return dialog(provider)
    }

    @Test
    fun `the tariff type, provider and fixed price chosen in turn are saved, an empty or unreadable price is not`() {
        val providers = providers("Fixed short", "Example Municipal Power")
        assertTrue(MainScreen.texts(providers).contains("Fixed unknown"))
        MainScreen.click(providers, "Example Municipal Power")
        MainScreen.click(providers, "Next")

        val price = dialog("31.5")
        val input = MainScreen.textView(price, "31.5") as EditText
        // Save starts enabled with the stored price.
        val save = MainScreen.waitTimed { MainScreen.textView(price, "Save")?.takeIf { it.isEnabled } }
        input.setText("")
        MainScreen.waitTimed { save.takeIf { !it.isEnabled } }
        // A lone comma can't be read as a number: it brings up the input's hint text and leaves
        // Save disabled.
        input.setText(",")
        MainScreen.waitTimed { MainScreen.textView(price, "Electricity tariff fixed price input placeholder: 2") }
        assertFalse(save.isEnabled)
        // "32,75" is sent as 32.75, together with the provider chosen before.
        input.setText("32,75")
        MainScreen.click(price, "Save")

        val sent = sent("/v1/systems/tariffs/settings/fixed-price")
        assertEquals("PUT", sent.method())
        val tariff = sent.json().asJsonObject
        // The system id is sent as a string.
        assertEquals(listOf("1001", "Example Municipal Power"), listOf(tariff["systemId"].asString, tariff["provider"].asString))
        assertEquals(32.75, tariff["fixedTariff"].asDouble, 0.0)
    }

    @Test
    @Config(qualifiers = "+de")
    fun `a dynamic tariff whose surcharge the user calculates is saved with it, typed with a German phone's decimal comma`() {
        val providers = providers("Dynamic", "Example Hourly Power")
        MainScreen.click(providers, "Example Hourly Power")
        MainScreen.click(providers, "Next")

        val price = dialog("Price calculation self calculated")
        MainScreen.click(price, "Price calculation self calculated")
        // Only the surcharge field is shown once self-calculated is chosen; "1,85" must be sent as
        // 1.85.
        MainScreen.views<EditText>(price).single { it.isShown }.setText("1,85")
        MainScreen.click(price, "Save")

        val tariff = sent("/v1/systems/tariffs/settings/dynamic").json().asJsonObject
        assertEquals(listOf("Example Hourly Power", "SELF_CALCULATED"), listOf(tariff["provider"].asString, tariff["priceCalculationMethod"].asString))
        assertEquals(1.85, tariff["additionalPrice"].asDouble, 0.0)
    }

    @Test
    fun `a tariff type without providers shows an empty provider list`() {
        val path = "/v1/systems/1001/tariffs/providers/dynamic"
        // Keeps the served list as text, so the finally block can restore it for the later tests
        // in the class.
        val served = standIn.resource(path).toString()
        standIn.set(path, """{"providers": []}""")
        try {
            // Waits on the selection info text, since no provider is there to wait for.
            val providers = providers("Dynamic", "Electricity provider selection info flexible")
            MainScreen.waitTimed { MainScreen.textView(providers, "Next")?.takeIf { it.isShown } }
            assertFalse(MainScreen.texts(providers).contains("Example Hourly Power"))
        } finally {
            standIn.set(path, served)
        }
    }

    @Test
    fun `the system settings' savings formula saves a changed feed-in tariff together with the electricity price`() {
        val main = MainScreen.open(standIn, "Dashboard grid title")
        // Reaches the system settings through the menu instead of the tariff entry.
        MainScreen.menu(main, "General systemsettings")
        // The monitor card's header and its one item both bear the title; the item opens the screen.
        MainScreen.waitTimed { MainScreen.views<TextView>(main.window.decorView).lastOrNull { it.isShown && it.text == "Settings view configure savings formula" } }
            .let { title -> generateSequence<View>(title) { it.parent as? View }.first { it.hasOnClickListeners() } }.performClick()

        (MainScreen.waitTimed { MainScreen.textView(main.window.decorView, "8.2") } as EditText).setText("9.1")
        // The fixed price is shown unchanged beside the edited feed-in tariff.
        assertTrue(MainScreen.texts(main.window.decorView).contains("31.5"))
        MainScreen.click(main.window.decorView, "Save")

        // One Save sends two requests: the fixed price with its unchanged 31.5, and the feed-in
        // tariff with 9.1.
        val price = sent("/v1/systems/tariffs/settings/fixed-price")
        assertEquals(31.5, price.json().asJsonObject["fixedTariff"].asDouble, 0.0)
        assertEquals(9.1, sent("/v1/systems/tariffs/settings/feed-in").json().asJsonObject["feedInTariff"].asDouble, 0.0)
    }
}
