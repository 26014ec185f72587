package com.bradefen.ui.privorio

import android.appwidget.AppWidgetManager
import android.content.ComponentName
import android.content.Intent
import android.view.View
import android.view.ViewGroup
import android.widget.CompoundButton
import android.widget.TextView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import backend.BackendStandIn
import com.bradefen.R
import com.bradefen.ui.dashboard.DashboardSession
import com.bradefen.ui.login.LoginActivity
import com.bradefen.ui.main.MainActivity
import com.bradefen.ui.main.MainScreen
import com.bradefen.ui.monitor.MonitorTest
import com.bradefen.ui.privorio.widget.PrivorioChargingModeWidgetProvider
import com.bradefen.ui.privorio.shortcut.ShortcutActivity
import java.time.Duration
import java.time.ZoneId
import java.time.ZonedDateTime
import java.time.temporal.ChronoUnit
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast

/** The wallbox from its tab, the launcher shortcuts and the home-screen widget, on the system's wallboxes 7 (fast charging, a car connected) and 8. */
@RunWith(RobolectricTestRunner::class)
class PrivorioTest {

    companion object {
        private lateinit var standIn: BackendStandIn

        @BeforeClass @JvmStatic
        fun serve() {
            standIn = MainScreen.serve(DATA)
        }

        @AfterClass @JvmStatic
        fun stop() = standIn.stop()

        /**
         * Builds one wallbox as JSON. [connected] sets the connected flag, isCharging and the
         * status code (EV_CHARGING or WAITING_FOR_EV) together, and [locked] becomes
         * prohibitUsage. The mode settings are the same for every wallbox, and the tests expect
         * them sent back as they are: solar minChargingCurrentInA 8.0, comfort activeWeekDays
         * ["MON"] and 2.0 hours from the grid.
         */
        private fun wallbox(id: String, name: String, mode: String, locked: Boolean, connected: Boolean, powerKw: Double) =
            """{"id": "$id", "productFamily": "P4", "controllerId": "C-$id", "name": "$name", "prohibitUsage": $locked,
            "isInterchargeAvailable": true, "isSolarChargingAvailable": true, "type": "V4",
            "state": {"electricVehicleConnected": $connected, "hasError": false, "temperatureInCelsius": 21.5,
                "isCharging": $connected, "statusCode": "${if (connected) "EV_CHARGING" else "WAITING_FOR_EV"}"},
            "chargingMode": {"type": "$mode", "fastChargingSettings": {"allowIntercharge": false},
                "comfortChargeSettings": {"allowIntercharge": false, "compatibilityMode": false, "configuredChargingCurrent": 10.0,
                    "activeWeekDays": ["MON"], "useDynamicTariffs": false, "chargingPeriodFromGridInH": 2.0, "priceLimitInCtPerKwh": 25.0},
                "solarOptimizeSettings": {"compatibilityMode": true, "minChargingCurrentInA": 8.0, "useDynamicTariffs": false,
                    "priceLimitInCtPerKwh": 0.0}},
            "chargingCurrents": {"minPossibleCharging": 6.0, "configuredChargingCurrent": 16.0, "currentApparentChargingPowerInKw": $powerKw},
            "chargingPowerStats": {"phase1": {"min": 1.4, "max": 3.7}, "phase2": {"min": 1.4, "max": 3.7},
                "phase3": {"min": 1.4, "max": 3.7}, "numberOfPhasesUsed": 3}}"""

        /** Wallbox 7 (Garage: fast charging, a car connected) and 8 (Carport: solar charging, locked). */
        val WALLBOXES = "[${wallbox("7", "Garage", "FAST", false, true, 11.0)}, ${wallbox("8", "Carport", "SOLAR", true, false, 0.0)}]"

        /** The hours of the system's day today (Europe/Berlin). */
        private fun today() = ZonedDateTime.now(ZoneId.of("Europe/Berlin")).truncatedTo(ChronoUnit.DAYS).let { (0 until Duration.between(it, it.plusDays(1)).toHours()).map { h -> it.plusHours(h).toInstant() } }

        /** The wallbox's charging today: 0.75 kWh an hour, 18.5 kWh in all. */
        private val MEASUREMENTS = """{"timeseries": [${today().joinToString(",") { """{"date": "$it", "measurements": {"durationInSeconds": 3600, "values": [0.75]}}""" }}], "total": 18.5}"""

        /**
         * The answers to comfort charging (7.4 kW) and to locking (prohibitUsage true) differ from
         * the listed wallbox 7. Those differences are what the tests wait for to see that an
         * answer was applied.
         */
        private val DATA = MainScreen.SYSTEM.replace("\"privorioIds\": []", "\"privorioIds\": [\"7\", \"8\"]") + """,
            "/v1/systems/1001/dashboard": ${DashboardSession.DASHBOARD},
            "/v1/systems/1001/measurements": $MEASUREMENTS,
            "POST /v1/systems/wallboxes/search": $WALLBOXES,
            "/v1/systems/1001/wallboxes": $WALLBOXES,
            "POST /v1/systems/1001/wallboxes/7/settings/solar-charge": ${wallbox("7", "Garage", "SOLAR", false, true, 11.0)},
            "POST /v1/systems/1001/wallboxes/7/settings/comfort-charge": ${wallbox("7", "Garage", "COMFORT", false, true, 7.4)},
            "PATCH /v1/systems/1001/wallboxes/7/locked/true": ${wallbox("7", "Garage", "FAST", true, true, 11.0)}"""
    }

    /** How many requests the stand-in had received when the wallbox tab showed. */
    private var shown = 0

    /** The wallbox tab of the main screen, once it shows the first wallbox. */
    private fun wallboxTab(): MainActivity {
        val main = MainScreen.open(standIn, "Dashboard grid title")
        main.findViewById<View>(R.id.additionalServicesFragment).performClick()
        MainScreen.waitFor { MainScreen.textView(main.window.decorView, "Charging allowed") }
        // The count is taken once the tab shows, so the opening's own requests, such as the
        // wallbox search, never match sent().
        shown = standIn.received().size
        return main
    }

    /** The view that follows the one showing [text] in its row. */
    private fun next(main: MainActivity, text: String): View {
        val view = MainScreen.waitFor { MainScreen.textView(main.window.decorView, text) }
        // Returns the next child in the same parent. [text]'s view must not be the last one in its
        // row.
        return (view.parent as ViewGroup).let { it.getChildAt(it.indexOfChild(view) + 1) }
    }

    /** The shown dialog that shows [text] (the start's tracking consent may show beside it). */
    private fun dialog(text: String) = MainScreen.textView(MainScreen.dialog(text), text)!!

    /** The [index]th request with [method] on [path] since the wallbox tab showed. */
    private fun sent(method: String, path: String, index: Int = 0) =
        MainScreen.waitFor { standIn.received().drop(shown).filter { it.method() == method && it.path() == path }.getOrNull(index) }

    @Test
    fun `the wallbox tab shows the first wallbox's state and charging power`() {
        // The hours are counted before the tab opens. If a midnight passes in between, the chart
        // may cover either day. today() can give 23 or 25 hours on a day when the clocks change.
        val hours = today().size
        val main = wallboxTab()

        // Takes one text before "Garage" (the connection status) through three after it. The third
        // of those is an empty text, and the last is 11.0 kW from
        // currentApparentChargingPowerInKw.
        assertEquals(listOf("Privorio privorio connected to electric vehicle", "Garage", "", "Charging allowed", "11.0 kW"),
            MainScreen.texts(main.window.decorView).let { it.subList(it.indexOf("Garage") - 1, it.indexOf("Garage") + 4) })
        val search = standIn.received().first { it.path() == "/v1/systems/wallboxes/search" }
        // The search body asks for the wallboxes of system 1001, given as a string.
        assertEquals("1001", search.json().asJsonObject["systemIds"].asJsonArray[0].asString)
        // The wallbox's chart of today: a bar an hour (of the day the tab opened on, before or after a midnight that fell since), and the day's total.
        val chart = MainScreen.waitFor { MonitorTest.chart(main.window.decorView) }
        assertTrue(chart.data.dataSets[0].entryCount in setOf(hours, today().size))
        MainScreen.waitFor { MainScreen.textView(main.window.decorView, "18.5 kWh") }
        // The tab's only SwipeRefreshLayout has stopped refreshing once the data shows.
        assertFalse(MainScreen.views<SwipeRefreshLayout>(main.window.decorView).single().isRefreshing)
        // The energy axis' labels, as each redraw formats them: the lowest blank, the highest with the unit.
        val labels = { (0 until chart.axisLeft.mEntryCount).map { chart.axisLeft.getFormattedLabel(it) } }
        // mEntryCount is the number of labels that the axis last computed. Each call formats them
        // all again.
        val drawn = labels()
        // A second formatting gives the same labels, so formatting a label does not change the
        // next one.
        assertEquals(drawn, labels())
        assertEquals("", drawn.first())
        assertTrue(drawn.toString(), drawn.last().endsWith("Wh"))
    }

    @Test
    fun `solar-optimised charging chosen on the wallbox tab is sent with the wallbox's settings and shows as chosen`() {
        val main = wallboxTab()

        MainScreen.click(main.window.decorView, "Privorio solar charging mode")
        // 8.0 is wallbox 7's own solarOptimizeSettings.minChargingCurrentInA, which is sent
        // unchanged when the mode switches.
        assertEquals(8.0, sent("POST", "/v1/systems/1001/wallboxes/7/settings/solar-charge").json().asJsonObject["minChargingCurrentInA"].asDouble, 0.0)
        MainScreen.waitFor { MainScreen.textView(main.window.decorView, "Privorio solar charging mode")!!.takeIf { (it as CompoundButton).isChecked } }
        // The modes act as a single choice: checking solar leaves fast, the wallbox's served mode,
        // unchecked.
        assertFalse((MainScreen.textView(main.window.decorView, "Privorio fast charging mode") as CompoundButton).isChecked)
    }

    @Test
    fun `comfort charging chosen on the wallbox tab is sent, and a day added to its schedule is sent as its settings`() {
        val main = wallboxTab()

        MainScreen.click(main.window.decorView, "Privorio comfort charging mode")
        // The first comfort request carries the served schedule, Monday only.
        assertEquals(listOf("MON"), sent("POST", "/v1/systems/1001/wallboxes/7/settings/comfort-charge").json().asJsonObject["activeWeekDays"].asJsonArray.map { it.asString })
        // The answer (its charging power) is shown: applied later, it would put back the schedule the day is added to.
        MainScreen.waitFor { MainScreen.textView(main.window.decorView, "7.4 kW") }
        // The view after the schedule's "Monday" label opens the day choice.
        next(main, "Monday").performClick()
        MainScreen.click(main.window.decorView, "Sat")
        // The schedule's label now reads "Mon, Sat". Clicking the view after it leads to the
        // second comfort-charge request, at index 1.
        next(main, "Mon, Sat").performClick()
        val settings = sent("POST", "/v1/systems/1001/wallboxes/7/settings/comfort-charge", index = 1).json().asJsonObject
        assertEquals(listOf("MON", "SAT"), settings["activeWeekDays"].asJsonArray.map { it.asString })
        // The grid hours are sent unchanged (2.0) beside the new days.
        assertEquals(2.0, settings["chargingPeriodFromGridInH"].asDouble, 0.0)
    }

    @Test
    fun `solar charging chosen right after comfort charging keeps comfort charging from being sent`() {
        val main = wallboxTab()

        MainScreen.click(main.window.decorView, "Privorio comfort charging mode")
        MainScreen.click(main.window.decorView, "Privorio solar charging mode")
        // The solar request arriving shows that the second choice took effect.
        sent("POST", "/v1/systems/1001/wallboxes/7/settings/solar-charge")
        // Comfort charging is sent a second after it is chosen, unless another mode is chosen first.
        repeat(6) { Thread.sleep(500); MainScreen.idle() }
        // The wait above is 6 × 500 ms = 3 s, longer than the one-second delay, so a delayed
        // comfort request would have arrived by now.
        assertTrue(standIn.received().drop(shown).none { it.path() == "/v1/systems/1001/wallboxes/7/settings/comfort-charge" })
    }

    @Test
    fun `the comfort charging info tells of comfort charging in the system's country`() {
        val main = wallboxTab()

        // The info view comes right after the comfort mode's label in its row.
        next(main, "Privorio comfort charging mode").performClick()
        // dialog() throws if no shown dialog has this text, which makes that the check.
        dialog("Comfort charging info msg")
    }

    @Test
    fun `the wallbox's switch locks it`() {
        val main = wallboxTab()

        // The switch comes right after the wallbox's name.
        next(main, "Garage").performClick()
        sent("PATCH", "/v1/systems/1001/wallboxes/7/locked/true")
        // The lock answer has prohibitUsage true, and the switch is unchecked once that answer is
        // shown.
        MainScreen.waitFor { (next(main, "Garage") as CompoundButton).takeIf { !it.isChecked } }
    }

    @Test
    fun `another wallbox chosen in the selector is loaded and shown`() {
        val main = wallboxTab()

        // The view after the connection status opens the wallbox selector.
        next(main, "Privorio privorio connected to electric vehicle").performClick()
        // The click is on the selector dialog's root, so that "Carport" is looked up in the dialog
        // and not on the tab behind it.
        MainScreen.click(dialog("Carport").rootView, "Carport")
        sent("GET", "/v1/systems/1001/wallboxes/8")
        MainScreen.waitFor { MainScreen.textView(main.window.decorView, "Carport") }
        // The status shown before wallbox 8's name is the not-connected one.
        assertEquals("Privorio privorio not connected to electric vehicle", MainScreen.texts(main.window.decorView).let { it[it.indexOf("Carport") - 1] })
    }

    @Test
    fun `a wallbox chosen in the selector shows the state it is loaded with`() =
        MainScreen.serving(standIn, "/v1/systems/1001/wallboxes/8", wallbox("8", "Carport", "SOLAR", true, true, 3.7)) {
            val main = wallboxTab()

            next(main, "Privorio privorio connected to electric vehicle").performClick()
            MainScreen.click(dialog("Carport").rootView, "Carport")
            MainScreen.waitFor<TextView> { MainScreen.textView(main.window.decorView, "3.7 kW") }
        }

    @Test
    fun `the solar charging shortcut switches the first wallbox to solar charging with its own settings`() {
        // Opening the main screen comes first: as the next test shows, a shortcut without a
        // signed-in user opens the login.
        MainScreen.open(standIn, "Dashboard grid title")
        val app = RuntimeEnvironment.getApplication()

        // The action chooses the mode, and the shortcut applies it to wallbox 7, the first of the
        // system.
        Robolectric.buildActivity(ShortcutActivity::class.java, Intent(app, ShortcutActivity::class.java).setAction("solar_charging")).setup()
        val sent = MainScreen.waitFor { standIn.received().firstOrNull { it.path() == "/v1/systems/1001/wallboxes/7/settings/solar-charge" } }
        assertEquals(8.0, sent.json().asJsonObject["minChargingCurrentInA"].asDouble, 0.0)
        assertEquals("Privorio shortcut action success solar charging", MainScreen.waitFor { ShadowToast.getTextOfLatestToast() })
    }

    @Test
    fun `a shortcut without a signed-in user opens the login`() {
        // An intent with only an action, and no signed-in user.
        val shortcut = Robolectric.buildActivity(ShortcutActivity::class.java, Intent().setAction("fast_charging")).setup().get()

        // The shortcut starts LoginActivity and sends no mode.
        assertEquals(LoginActivity::class.java.name, shadowOf(shortcut).nextStartedActivity.component!!.className)
    }

    @Test
    fun `the charging mode widget shows the first wallbox and its fast charging button sets that mode`() {
        MainScreen.open(standIn, "Dashboard grid title")
        val app = RuntimeEnvironment.getApplication()
        val provider = ComponentName(app, PrivorioChargingModeWidgetProvider::class.java)
        val widgets = shadowOf(AppWidgetManager.getInstance(app))
        // Widget id 2 is bound to the charging mode provider. The other widget test uses id 3.
        widgets.bindAppWidgetId(2, provider)

        // The update broadcast for id 2 makes the provider draw the widget.
        app.sendBroadcast(Intent(AppWidgetManager.ACTION_APPWIDGET_UPDATE).setComponent(provider).putExtra(AppWidgetManager.EXTRA_APPWIDGET_IDS, intArrayOf(2)))
        MainScreen.waitFor {
            widgets.getViewFor(2)?.findViewById<TextView>(R.id.statusText)?.text?.toString()?.takeIf { it == "Privorio privorio connected to electric vehicle" }
        }
        // From here on, every update creates new views. The identity check below depends on this
        // to see that the widget was drawn again.
        widgets.setAlwaysRecreateViewsDuringUpdate(true)
        // The widget's current views, kept for the identity check after the fast charging click.
        val shown = widgets.getViewFor(2)
        widgets.getViewFor(2)!!.findViewById<android.view.View>(R.id.fastChargeLogo).performClick()
        MainScreen.waitFor { standIn.received().firstOrNull { it.method() == "POST" && it.path() == "/v1/systems/1001/wallboxes/7/settings/fast-charge" } }
        // The widget drawn anew from the mode's answer keeps its refresh button.
        val answered = MainScreen.waitFor { widgets.getViewFor(2)?.takeIf { it !== shown } }
        // A view other than the kept one means the widget was drawn again after the mode request.
        // Its refresh button must still have a click listener.
        assertTrue(answered.findViewById<View>(R.id.chargingModeRefresh).hasOnClickListeners())
    }

    @Test
    fun `a charging mode the backend refuses from the widget is told as an error`() {
        MainScreen.open(standIn, "Dashboard grid title")
        val app = RuntimeEnvironment.getApplication()
        val provider = ComponentName(app, PrivorioChargingModeWidgetProvider::class.java)
        val widgets = shadowOf(AppWidgetManager.getInstance(app))
        widgets.bindAppWidgetId(3, provider)
        app.sendBroadcast(Intent(AppWidgetManager.ACTION_APPWIDGET_UPDATE).setComponent(provider).putExtra(AppWidgetManager.EXTRA_APPWIDGET_IDS, intArrayOf(3)))
        // Waits until the solar button has a click listener, that is, until the widget has been
        // drawn from the loaded wallbox.
        MainScreen.waitFor { widgets.getViewFor(3)?.findViewById<View>(R.id.solarChargeLogo)?.takeIf { it.hasOnClickListeners() } }

        val solar = "POST /v1/systems/1001/wallboxes/7/settings/solar-charge"
        // Until the finally block, the solar request gets a 500.
        standIn.set(solar, """{"${'$'}status": 500}""")
        try {
            widgets.getViewFor(3)!!.findViewById<View>(R.id.solarChargeLogo).performClick()
            assertEquals("Error", MainScreen.waitFor { ShadowToast.getTextOfLatestToast() })
        } finally {
            standIn.set(solar, wallbox("7", "Garage", "SOLAR", false, true, 11.0))
        }
    }
}
