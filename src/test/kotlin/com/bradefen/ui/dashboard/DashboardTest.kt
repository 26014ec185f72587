package com.bradefen.ui.dashboard

import android.appwidget.AppWidgetManager
import android.content.ComponentName
import android.content.Intent
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.ProgressBar
import android.widget.TextView
import androidx.navigation.NavBackStackEntry
import androidx.navigation.Navigation
import backend.BackendStandIn
import com.bradefen.R
import com.bradefen.ui.login.LoginActivity
import com.bradefen.ui.main.MainActivity
import com.bradefen.ui.main.MainScreen
import com.bradefen.ui.briteNia.BriteNiaTest
import com.bradefen.ui.monitor.MonitorTest
import com.bradefen.ui.monitor.chart.MonitorChartFilter
import com.bradefen.ui.privorio.PrivorioTest
import androidx.work.WorkInfo
import androidx.work.WorkManager
import app.network.StandIn
import com.bradefen.ui.widgets.provider.BaseDashboardWidget
import com.bradefen.ui.widgets.provider.DashboardBatteryWidgetProvider
import com.bradefen.ui.widgets.provider.DashboardGenerationWidgetProvider
import com.bradefen.ui.widgets.provider.DashboardOverviewWidgetProvider
import com.bradefen.ui.widgets.provider.SimpleDashboardWidgetProvider
import java.time.Duration
import kotlinx.coroutines.job
import org.junit.After
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/**
 * The overview tab of the main screen: the energy flow from the backend's dashboard and its circles'
 * drill-down; and a dashboard widget on the home screen of the signed-in user, as Android drives its provider.
 */
@RunWith(RobolectricTestRunner::class)
class DashboardTest {

    companion object {
        private lateinit var standIn: BackendStandIn

        /** The system with two wallboxes, BriteNia (its data holds the dashboard) and a dynamic tariff. */
        @BeforeClass @JvmStatic
        fun serve() {
            standIn = MainScreen.serve(MainScreen.SYSTEM.replace("\"privorioIds\": []", "\"privorioIds\": [\"7\", \"8\"]") + """,
                ${BriteNiaTest.ABILITIES}, ${MonitorTest.TARIFF},
                "POST /v1/systems/wallboxes/search": ${PrivorioTest.WALLBOXES}, "/v1/systems/1001/wallboxes": ${PrivorioTest.WALLBOXES}""")
        }

        @AfterClass @JvmStatic
        fun stop() = standIn.stop()
    }

    /**
     * The widgets' work ends before the test: each update formats its time (Refresher.formatTimestamp) on a thread of
     * Dispatchers.Default that blocks until the main thread answers, and Robolectric drops the main looper's messages when a
     * test ends, so a thread left waiting is lost for good; lost ones took all of Dispatchers.Default and a later widget never updated.
     */
    @After
    fun widgetsDone() {
        val widgets = shadowOf(RuntimeEnvironment.getApplication()).registeredReceivers.map { it.broadcastReceiver }.filterIsInstance<BaseDashboardWidget>()
        MainScreen.waitFor { widgets.takeIf { it.none { widget -> widget.scope.coroutineContext.job.children.any() } } }
    }

    @Test
    fun `the energy flow is fetched again after a minute and shows the new generation`() {
        val main = MainScreen.open(standIn, "Dashboard grid title")
        MainScreen.serving(standIn, "/v1/systems/1001/dashboard", DashboardSession.DASHBOARD.replace("4200.0", "5600.0")) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMinutes(1))
            MainScreen.waitFor<TextView> { MainScreen.textView(main.window.decorView, "5.6") }
        }
    }

    @Test
    fun `back from the monitor, the energy flow is still fetched again after a minute`() {
        val main = MainScreen.open(standIn, "Dashboard grid title")
        val navigation = Navigation.findNavController(main, R.id.nav_host_container)
        (MainScreen.waitFor { MainScreen.textView(main.window.decorView, "Dashboard grid title") }.parent.parent as View).performClick()
        MainScreen.waitFor { navigation.currentBackStackEntry?.takeIf { it.destination.id == R.id.monitorDetailFragment } }
        MainScreen.idle()
        navigation.popBackStack()
        MainScreen.serving(standIn, "/v1/systems/1001/dashboard", DashboardSession.DASHBOARD.replace("4200.0", "5600.0")) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMinutes(1))
            MainScreen.waitFor<TextView> { MainScreen.textView(main.window.decorView, "5.6") }
        }
    }

    @Test
    fun `tapping a circle of the flower opens the monitor filtered to that part`() {
        val main = MainScreen.open(standIn, "Dashboard grid title")
        val navigation = Navigation.findNavController(main, R.id.nav_host_container)

        mapOf("Dashboard result generation" to MonitorChartFilter.GENERATION, "Dashboard battery title" to MonitorChartFilter.BATTERY,
            "Dashboard consumption title" to MonitorChartFilter.CONSUMPTION, "Dashboard grid title" to MonitorChartFilter.GRID).forEach { (circle, filter) ->
            (MainScreen.waitFor { MainScreen.textView(main.window.decorView, circle) }.parent.parent as View).performClick()
            val monitor = MainScreen.waitFor { navigation.currentBackStackEntry?.takeIf { it.destination.id == R.id.monitorDetailFragment } }
            assertEquals(filter, monitor.arguments!!.getSerializable("filter"))
            navigation.popBackStack()
        }
    }

    /** Clicks what shows [text] on the dashboard of [main] and waits until the main screen's navigation reaches [destination]. */
    private fun drillDown(main: MainActivity, text: String, destination: Int): NavBackStackEntry {
        // The power pilot's cards show a few seconds after the dashboard (on the main looper's clock).
        MainScreen.waitTimed { MainScreen.textView(main.window.decorView, text) }
        MainScreen.click(main.window.decorView, text)
        val navigation = Navigation.findNavController(main, R.id.nav_host_container)
        return MainScreen.waitFor { runCatching { navigation.getBackStackEntry(destination) }.getOrNull() }
    }

    @Test
    fun `tapping the wallbox circle opens the wallbox tab`() {
        val main = MainScreen.open(standIn, "Dashboard grid title")

        drillDown(main, "Common privorio", R.id.additionalServicesFragment)
        MainScreen.waitFor { MainScreen.textView(main.window.decorView, "Garage") }
    }

    @Test
    fun `a wallbox of the power pilot card opens the wallbox tab on that wallbox`() {
        val main = MainScreen.open(standIn, "Dashboard grid title")

        val wallbox = drillDown(main, "Carport", R.id.additionalServicesFragment)
        assertEquals("8", wallbox.arguments!!.getString("preselectedPrivorioId"))
        MainScreen.waitFor { MainScreen.textView(main.window.decorView, "Privorio privorio not connected to electric vehicle") }
    }

    @Test
    fun `the power pilot card's tariff button, shown while no tariff is set, opens the electricity tariff settings`() =
        MainScreen.serving(standIn, "/v1/systems/1001/tariffs/settings", """{"systemId": "1001", "feedInTariff": 8.2, "priceSettings": null}""") {
            drillDown(MainScreen.open(standIn, "Dashboard grid title"), "Set new tariff", R.id.electricityTariffSettingsFragment)
        }

    @Test
    fun `the power pilot's BriteNia card opens the BriteNia screen, its dynamic tariff card the electricity tariff settings`() {
        val main = MainScreen.open(standIn, "Dashboard grid title")

        drillDown(main, "Sg ready mode3 detail power pilot", R.id.BriteNiaFragment)
        Navigation.findNavController(main, R.id.nav_host_container).popBackStack()
        // The card shows the price of the hour now where the forecast holds it (0 and 1 o'clock), the day's average ("ø31 ct/kWh") else.
        val price = MainScreen.waitTimed { MainScreen.texts(main.window.decorView).firstOrNull { it.endsWith(" ct/kWh") } }
        drillDown(main, price, R.id.electricityTariffSettingsFragment)
    }

    @Test
    fun `a placed generation widget asks the receiver for an update, whose worker shows the system's generation`() {
        MainScreen.open(standIn, "Dashboard grid title")

        val (_, shown) = widget(1, DashboardGenerationWidgetProvider::class.java, AppWidgetManager.ACTION_APPWIDGET_ENABLED, AppWidgetManager.ACTION_APPWIDGET_UPDATE) {
            it.findViewById<TextView>(R.id.generationResultTextView)?.text?.toString()?.takeIf { text -> text.contains("kW") }
        }
        assertEquals("4.2 kW", shown)
    }

    /** The main screen of a signed-in user, once its dashboard has been handed to the home-screen widgets. */
    private fun signedIn() {
        MainScreen.open(standIn, "Dashboard grid title")
        MainScreen.waitFor { shadowOf(RuntimeEnvironment.getApplication()).broadcastIntents.firstOrNull { it.hasExtra("extra_last_available_dashboard_data") } }
    }

    /**
     * The home screen's widgets, each update building a new view as a host does: the providers update from
     * background threads, and a view updated in place could be read half rebuilt.
     */
    private fun homeScreen() = shadowOf(AppWidgetManager.getInstance(RuntimeEnvironment.getApplication())).also { it.setAlwaysRecreateViewsDuringUpdate(true) }

    /** The widget [id] of [provider], placed on the home screen, once [shows] finds what it waits for in the widget's view. */
    private fun <T> widget(id: Int, provider: Class<*>, vararg broadcasts: String, shows: (View) -> T?): Pair<View, T> {
        val app = RuntimeEnvironment.getApplication()
        val widgets = homeScreen()
        widgets.bindAppWidgetId(id, ComponentName(app, provider))
        broadcasts.forEach { app.sendBroadcast(Intent(it).setComponent(ComponentName(app, provider))
            .putExtra(AppWidgetManager.EXTRA_APPWIDGET_IDS, intArrayOf(id))) }
        return MainScreen.waitFor { widgets.getViewFor(id)?.let { view -> shows(view)?.let { view to it } } }
    }

    @Test
    fun `the overview widget shows the generation first, its enabling queues the placeholder work, and its tap opens the main screen`() {
        signedIn()
        val app = RuntimeEnvironment.getApplication()

        val (view, items) = widget(3, DashboardOverviewWidgetProvider::class.java, AppWidgetManager.ACTION_APPWIDGET_ENABLED, AppWidgetManager.ACTION_APPWIDGET_UPDATE) { view ->
            val layout = view.findViewById<ViewGroup>(R.id.layout)
            (0 until layout.childCount).map { layout.getChildAt(it) }.map { item ->
                item.findViewById<TextView>(R.id.itemTextView).text.toString() to item.findViewById<TextView>(R.id.resultTextView).text.toString()
            }.takeIf { it.size == 4 && it.last().second != "-" }
        }
        assertEquals("Dashboard result generation" to "4.2 kW", items.first())
        assertEquals(WorkInfo.State.ENQUEUED, WorkManager.getInstance(app).getWorkInfosForUniqueWork("empty_widget_workerDashboardOverviewWidgetProvider").get().single().state)

        view.findViewById<View>(R.id.root).performClick()
        assertEquals(MainActivity::class.java.name, shadowOf(app).nextStartedActivity.component!!.className)
    }

    @Test
    fun `after a reboot the receiver's widget worker, made by the app's worker factory, fetches the dashboard of the system's wallboxes the battery widget shows, and its refresh button fetches again`() {
        signedIn()
        val app = RuntimeEnvironment.getApplication()
        val widgets = homeScreen()
        widgets.bindAppWidgetId(2, ComponentName(app, DashboardBatteryWidgetProvider::class.java))
        // The widget worker asks for the dashboard of the system's wallboxes, as the main screen does.
        fun fetches() = standIn.received().count { it.path() == "/v1/systems/1001/dashboard" && it.query() == "privorioIds=7&privorioIds=8" }
        val before = fetches()

        app.sendBroadcast(Intent(Intent.ACTION_BOOT_COMPLETED))
        val booted = MainScreen.waitFor { fetches().takeIf { it > before } }
        val view = MainScreen.waitFor { widgets.getViewFor(2)?.takeIf { it.findViewById<TextView>(R.id.batteryResultTextView).text.contains("%") } }
        assertEquals("64 %", view.findViewById<TextView>(R.id.batteryResultTextView).text.toString())
        assertEquals(64, view.findViewById<ProgressBar>(R.id.progressBar).progress)

        view.findViewById<View>(R.id.refreshButton).performClick()
        MainScreen.waitFor { fetches().takeIf { it > booted } }
    }

    @Test
    fun `a simple widget of a signed-out user opens the login when tapped`() {
        StandIn.freshWorkManager()

        val (view, _) = widget(5, SimpleDashboardWidgetProvider::class.java, AppWidgetManager.ACTION_APPWIDGET_UPDATE) { it.findViewById<View>(R.id.root) }
        view.performClick()
        assertEquals(LoginActivity::class.java.name, shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity.component!!.className)
    }
}
