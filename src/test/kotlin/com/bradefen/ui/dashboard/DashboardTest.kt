package com.bradefen.ui.dashboard

import android.app.Application
import androidx.navigation.NavDestination
import androidx.navigation.NavGraphNavigator
import androidx.navigation.NavInflater
import androidx.navigation.Navigator
import androidx.navigation.NavigatorProvider
import app.dashboard3.DashboardFlowerElement
import app.usecase.dashboard.GetDashboardUseCase
import com.bradefen.R
import com.bradefen.ui.monitor.chart.MonitorChartFilter
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/**
 * The overview tab's data path while its screen cannot show yet: the dashboard use case over the
 * backend stand-in, and the flower elements the view model builds from it with its item factory.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class DashboardTest {

    private val session = DashboardSession(DashboardSession.DASHBOARD)

    @After
    fun stop() = session.stop()

    private fun dashboard() =
        (session.await { GetDashboardUseCase(session.systems, session.dashboards)() } as GetDashboardUseCase.DashboardResult.Success).dashboard

    @Test
    fun `the flower shows the selected system's energy flow from the backend's dashboard`() {
        val items = DashboardItemFactory(session.formatter) {}
        val dashboard = dashboard()

        val generation = items.createGenerationTile(dashboard)
        val building = items.createBuildingTile(dashboard)
        val grid = items.createGridTile(dashboard)
        assertEquals("4.2 kW", "${generation.secondaryText} ${generation.primaryText}")
        assertEquals("1.3 kW", "${building.secondaryText} ${building.primaryText}")
        assertEquals("1.9 kW", "${grid.secondaryText} ${grid.primaryText}")
        assertEquals(1, session.received("GET", "/v1/systems/1001/dashboard").size)
    }

    @Test
    fun `tapping the generation circle opens the monitor filtered to generation`() {
        val tapped = mutableListOf<DashboardFlowerElement>()
        DashboardItemFactory(session.formatter) { tapped += it }.createGenerationTile(dashboard()).navigate()

        val (action, filter) = tapped.single().navigationTarget
        val directions = DashboardFragmentDirections.toMonitor(filter as MonitorChartFilter)
        assertEquals(action, directions.actionId)
        assertEquals(MonitorChartFilter.GENERATION, directions.arguments.getSerializable("filter"))

        // The action the code names by its number leads to the monitor tab in MainActivity's graph.
        val graph = NavInflater(session.context, navigators()).inflate(R.navigation.mobile_nav)
        assertEquals(R.id.assistantFragment, graph.getAction(2131361862)!!.destinationId)
        assertEquals(R.id.action_to_monitor, action)
    }

    /** Destinations of every kind the graph names, without their hosts. */
    private fun navigators() = NavigatorProvider().apply {
        addNavigator(NavGraphNavigator(this))
        listOf("fragment", "dialog").forEach { name ->
            addNavigator(name, object : Navigator<NavDestination>() {
                override fun createDestination() = NavDestination(name)
            })
        }
    }
}
