package com.bradefen.ui.monitor

import android.content.Intent
import android.os.Looper
import android.view.MotionEvent
import android.view.View
import android.widget.EditText
import android.widget.ImageView
import androidx.navigation.NavBackStackEntry
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import backend.BackendStandIn
import com.bradefen.R
import com.bradefen.ui.dashboard.DashboardSession
import com.bradefen.ui.main.MainActivity
import com.bradefen.ui.main.MainScreen
import com.bradefen.ui.main.MainScreen.all
import com.bradefen.ui.main.MainScreen.dialog
import com.bradefen.ui.main.MainScreen.shown
import com.bradefen.ui.main.MainScreen.views
import com.github.mikephil.charting.charts.CombinedChart
import com.google.android.material.internal.CheckableImageButton
import com.google.android.material.tabs.TabLayout
import java.time.Duration
import java.time.Instant
import java.time.LocalDate
import java.time.ZoneId
import java.time.ZoneOffset
import java.time.format.DateTimeFormatter
import java.time.temporal.ChronoUnit
import java.util.Locale
import kotlin.math.roundToInt
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/** The monitor tab of the main screen, on measurements the backend stand-in serves (on a screen tall enough for the cards' titles and all their rows). */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "h2000dp")
class MonitorTest {

    companion object {
        lateinit var standIn: BackendStandIn

        /** The hour the stand-in's measurements end with, which the tests count their hours back from (not from a later now). */
        lateinit var lastHour: Instant

        /** Hourly measurements of the last two days up to now; generation rises by 100 W an hour, to 5700 W. */
        fun measurements(): String {
            lastHour = Instant.now().truncatedTo(ChronoUnit.HOURS)
            val series = (0 until 48).joinToString(",") { i ->
                """{"date": "${lastHour.minus(47L - i, ChronoUnit.HOURS)}", "measurements": {"durationInSeconds": 3600,
                    "values": [${1000 + 100 * i}.0, 800.0, 50.0, 200.0, 0.0, 0.0, 40.0, 75.0, 0.0]}}"""
            }
            return """{"timeseries": [$series]}"""
        }

        /** The system's dashboard, measurements and tariff. */
        fun data() = MainScreen.SYSTEM + """, "/v1/systems/1001/dashboard": ${DashboardSession.DASHBOARD},
                "/v1/systems/1001/measurements": ${measurements()}, $TARIFF"""

        @BeforeClass @JvmStatic fun serve() {
            standIn = MainScreen.serve(data())
        }

        /** A dynamic tariff (no fixed price) with a feed-in tariff of 8.2, and today's price forecast. */
        const val TARIFF = """"/v1/systems/1001/tariffs/settings": {"systemId": "1001", "feedInTariff": 8.2, "priceSettings":
            {"type": "DYNAMIC", "provider": "Example Hourly Power", "fixedPrice": null, "additionalPrice": null,
            "additionalPriceCalculated": null, "priceCalculationMethod": "AUTOMATIC"}},
            "/v1/systems/1001/tariffs/forecast": {"yesterday": null, "tomorrow": null, "today": {"averageNetPrice": 26.2,
            "averageGrossPrice": 31.4, "hourlyPrices": {"date": "2024-06-03", "tariffs": [{"hour": 0, "grossPrice": 30.0,
            "netPrice": 25.0}, {"hour": 1, "grossPrice": 32.8, "netPrice": 27.4}]}}}"""

        /** The monitor tab opened from the main screen, its pager, once the day page charts. */
        fun open(standIn: BackendStandIn): Pair<MainActivity, ViewPager2> {
            // Measurements up to now: a class that served its own before a Berlin midnight (or a week's start) would have none in the day (or week) the pages show.
            standIn.set("/v1/systems/1001/measurements", measurements())
            val main = MainScreen.open(standIn, "Dashboard grid title")
            main.findViewById<View>(R.id.assistantFragment)!!.performClick()
            return main to MainScreen.waitFor { views<ViewPager2>(main.window.decorView).firstOrNull { page(main, 2)?.let(::chart) != null } }
        }

        /** The pager's page [position] (the pager names its pages f0..f6). */
        fun page(main: MainActivity, position: Int): View? = main.supportFragmentManager.fragments.flatMap { it.childFragmentManager.fragments }
            .firstNotNullOfOrNull { it.childFragmentManager.findFragmentByTag("f$position")?.view }

        /** The chart that shows data under [view]. */
        fun chart(view: View): CombinedChart? = views<CombinedChart>(view).firstOrNull { it.isShown && it.data != null }

        /** The info icon of the savings card, the last card, which the user swipes to on the week page, clicked. */
        fun savingsInfo(standIn: BackendStandIn): MainActivity {
            val (main, _) = open(standIn)
            tab(main, "Week")
            val cards = cards(MainScreen.waitTimed { page(main, 3) })
            cards.scrollToPosition(3)
            MainScreen.waitTimed { cards.findViewHolderForAdapterPosition(3)?.itemView?.let(::all)?.filterIsInstance<ImageView>()?.firstOrNull { it.hasOnClickListeners() } }.performClick()
            return main
        }

        /** The savings formula dialog, from the savings card's info. */
        fun savingsFormula(standIn: BackendStandIn): Pair<MainActivity, View> {
            val main = savingsInfo(standIn)
            return main to dialog("8.2 EUR")
        }

        /** The cards list under a page, once it holds its four cards. */
        fun cards(page: View): RecyclerView = MainScreen.waitTimed { page.findViewById<RecyclerView>(R.id.list)?.takeIf { it.adapter?.itemCount == 4 } }

        /** The shown texts of the card at [position], scrolled to, once its values (the texts with a digit) show beside its fixed title and labels. */
        fun card(cards: RecyclerView, position: Int): List<String> {
            cards.scrollToPosition(position)
            return MainScreen.waitTimed { cards.findViewHolderForAdapterPosition(position)?.itemView?.let(MainScreen::texts)?.takeIf { it.any { text -> text.any(Char::isDigit) } } }
        }

        /** The value the first card, the totals, shows above [label]. */
        fun total(cards: RecyclerView, label: String) = card(cards, 0).let { it[it.indexOf(label) - 1] }

        /** The more options, from a touch on the overall tab. */
        fun moreOptions(main: MainActivity) {
            val tabs = MainScreen.waitFor { views<TabLayout>(main.window.decorView).firstOrNull() }
            tabs.getTabAt(tabs.tabCount - 1)!!.view.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, 0f, 0f, 0))
        }

        /** The back stack's entry of the destination [id] (the start's own dialogs may come on top of it). */
        fun onStack(main: MainActivity, id: Int) = runCatching { main.navController.getBackStackEntry(id) }.getOrNull()

        /** Clicks the monitor's tab [title]. */
        fun tab(main: MainActivity, title: String) = (MainScreen.textView(main.window.decorView, title)!!.parent as View).performClick()

        @AfterClass @JvmStatic fun stop() = standIn.stop()
    }

    private fun chart(main: MainActivity): CombinedChart =
        MainScreen.waitFor { views<CombinedChart>(main.window.decorView).firstOrNull { it.isShown && it.data != null } }

    private fun resolutions() = standIn.received().filter { it.path() == "/v1/systems/1001/measurements" }
        .map { it.query().substringAfter("resolution=").substringBefore("&") }.distinct()

    @Test
    fun `the monitor opens on the day page charting the stand-in's hours, and the hour and three-hours tabs chart the raw measurements of their period`() {
        val main = MainScreen.open(standIn, "Dashboard grid title")
        main.findViewById<View>(R.id.assistantFragment)!!.performClick()

        val day = chart(main)
        assertEquals("HOUR", resolutions().first())
        assertEquals(5700f, day.data.dataSets[0].yMax)

        for ((position, title) in listOf(0 to "Hour", 1 to "Three hours")) {
            tab(main, title)
            val chart = MainScreen.waitTimed { page(main, position)?.let(::chart) }
            assertEquals(5700f, chart.data.dataSets[0].yMax)
        }
        assertTrue(resolutions().contains("RAW"))
    }

    @Test
    fun `the day page's cards show the totals, the share used on site and the savings of today's measurements, and the energy supply card's info opens its dialog`() {
        val (main, _) = open(standIn)
        val berlin = ZoneId.of("Europe/Berlin")
        // The stand-in's hours of today: generation 1000 + 100 i kWh, 50 kWh into the grid each.
        val today = (0 until 48).filter { !lastHour.minus(47L - it, ChronoUnit.HOURS).isBefore(LocalDate.now(berlin).atStartOfDay(berlin).toInstant()) }
        val generation = today.sumOf { 1000 + 100 * it }
        val cards = cards(page(main, 2)!!)

        assertEquals("$generation kWh", total(cards, "Total generation"))
        val onSite = (generation - 50.0 * today.size) / generation * 100
        assertTrue(card(cards, 2).containsAll(listOf("Solar generation", "${onSite.roundToInt()} %", "$generation", "kWh", "${(100 - onSite).roundToInt()} %")))
        val co2 = generation * 0.401
        assertTrue(card(cards, 3).containsAll(listOf("%.2f Monitor overview values kg".format(Locale.US, co2), "${(co2 / 15.7).toInt()} Monitor overview values trees planted")))

        card(cards, 1)
        cards.findViewHolderForAdapterPosition(1)!!.itemView.let(::all).first { it is ImageView && it.hasOnClickListeners() }.performClick()
        MainScreen.waitFor { onStack(main, R.id.energySourcesDialog) }
        MainScreen.click(dialog("Energy sources"), "Close")
        MainScreen.waitFor { (onStack(main, R.id.energySourcesDialog) == null).takeIf { it } }
    }

    @Test
    fun `the day page names the day of today's measurements today`() {
        val (main, _) = open(standIn)

        val label = MainScreen.waitTimed { MainScreen.texts(page(main, 2)).firstOrNull { it.startsWith("Application viewmodel") } }
        assertTrue(label, label.startsWith("Application viewmodel today, 00:00 - "))
    }

    @Test
    fun `the more options, from a touch on the overall tab, set the day resolution, which the day page then fetches in`() {
        val (main, _) = open(standIn)
        val hourly = page(main, 2)!!.let(::chart)
        moreOptions(main)

        MainScreen.click(dialog("Dialog feedback general text: 60 min"), "Day resolution")
        val resolution = dialog("Day resolution quarter hour")
        MainScreen.click(resolution, "Day resolution quarter hour")
        MainScreen.click(resolution, "Save")

        MainScreen.waitTimed { resolutions().takeIf { it.contains("QUARTER_HOUR") } }
        MainScreen.waitTimed { page(main, 2)?.let(::chart)?.takeIf { it !== hourly } }
    }

    @Test
    fun `the more options' tutorials open the tutorials dialog, whose start runs the monitor's tutorial steps one after the other`() {
        val (main, _) = open(standIn)
        moreOptions(main)
        MainScreen.click(dialog("Tutorials"), "Tutorials")

        MainScreen.click(dialog("Start tutorial"), "Start tutorial")
        // Each step's next button shows the next step; the last one's ends the tutorial.
        val titles = mutableListOf<String>()
        var step: View? = dialog("Next")
        while (step != null && titles.size < 7) {
            titles += MainScreen.texts(step).first()
            MainScreen.click(step, "Next")
            step = shown("Next")
        }
        assertEquals(listOf("Monitor", "Legend", "Chart", "Swipe", "Options", "Done"), titles)
    }

    @Test
    fun `a drill-down from the dashboard opens the monitor's detail, which starts the tutorials by themselves until they are done`() {
        val main = MainScreen.open(standIn, "Dashboard grid title")
        val drillDown = {
            (MainScreen.waitFor { MainScreen.textView(main.window.decorView, "Dashboard grid title") }.parent.parent as View).performClick()
            MainScreen.waitTimed { page(main, 2)?.let(::chart)?.takeIf { onStack(main, R.id.monitorDetailFragment) != null } }
        }
        drillDown()
        // The tutorials' close icon marks them done.
        views<ImageView>(MainScreen.waitTimed { shown("Start tutorial") }).first { it.hasOnClickListeners() }.performClick()
        MainScreen.waitFor { main.navController.currentDestination?.takeIf { it.id == R.id.monitorDetailFragment } }
        main.navController.popBackStack()

        drillDown()
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2))
        assertEquals(null, shown("Start tutorial"))
        assertEquals(R.id.monitorDetailFragment, main.navController.currentDestination?.id)
    }

    @Test
    fun `the more options' feedback asks to write to the contact address and opens the mail app on it`() {
        val (main, _) = open(standIn)
        moreOptions(main)
        MainScreen.click(dialog("Dialog feedback general title"), "Dialog feedback general title")
        MainScreen.click(dialog("Dialog feedback general subtitle: contact@mail.example"), "Label button open mail")

        val mail = MainScreen.waitFor { shadowOf(main).nextStartedActivity }
        assertEquals(Intent.ACTION_SENDTO, mail.action)
        assertEquals(listOf("contact@mail.example"), mail.getStringArrayExtra(Intent.EXTRA_EMAIL)!!.toList())
    }

    @Test
    fun `the savings card of a system without a tariff opens the tariff settings`() =
        MainScreen.serving(standIn, "/v1/systems/1001/tariffs/settings", """{"${'$'}status": 204}""") {
            val main = savingsInfo(standIn)
            MainScreen.waitFor<NavBackStackEntry> { onStack(main, R.id.electricityTariffSettingsFragment) }
        }

    @Test
    fun `the week, month and year pages each fetch and chart their own period`() {
        val (main, _) = open(standIn)
        for ((position, title, resolution) in listOf(Triple(3, "Week", "DAY"), Triple(4, "Month", "WEEK"), Triple(5, "Year", "MONTH"))) {
            tab(main, title)
            val chart = MainScreen.waitTimed { page(main, position)?.let(::chart) }
            assertTrue(resolutions().contains(resolution))
            assertEquals(48, chart.data.dataSets[0].entryCount)
        }
    }

    @Test
    fun `the calendar page asks for a date range, charts the measurements of the range picked and totals them in its cards`() {
        val (main, pager) = open(standIn)
        tab(main, "Year")
        pager.currentItem = 6
        val picker = MainScreen.waitTimed { shown("OK") }
        views<CheckableImageButton>(picker).single().performClick()
        val berlin = ZoneId.of("Europe/Berlin")
        // The picker's days are UTC days, none of them after now (in the hour after midnight in Berlin, Berlin's today is still to come).
        val today = LocalDate.now(ZoneOffset.UTC)
        val (start, end) = views<EditText>(picker)
        start.setText(today.minusDays(1).format(DateTimeFormatter.ofPattern("MM/dd/yyyy")))
        end.setText(today.format(DateTimeFormatter.ofPattern("MM/dd/yyyy")))
        MainScreen.click(picker, "OK")

        val chart = MainScreen.waitFor { page(main, 6)?.let(::chart) }
        val from = today.minusDays(1).atStartOfDay(berlin).toInstant()
        val range = "from=$from&to=${today.plusDays(1).atStartOfDay(berlin).toInstant()}"
        assertTrue(standIn.received().any { it.query() == "resolution=HOUR&" + range.replace(":", "%3A") })
        // The stand-in's hours from the range's start on, charted and totalled.
        val hours = (0 until 48).filter { !lastHour.minus(47L - it, ChronoUnit.HOURS).isBefore(from) }
        assertEquals(hours.size, chart.data.dataSets[0].entryCount)
        assertEquals("${hours.sumOf { 1000 + 100 * it }} kWh", total(cards(page(main, 6)!!), "Total generation"))
    }

    @Test
    fun `the savings card opens the savings formula dialog with the tariff's feed-in and its description`() {
        val (_, dialog) = savingsFormula(standIn)
        assertTrue(MainScreen.texts(dialog).containsAll(listOf("Savings formula", "Electricity variable feed in tariff")))
    }
}
