package com.bradefen.ui.widgets

import android.app.Application
import androidx.work.Data
import androidx.work.ForegroundUpdater
import androidx.work.ProgressUpdater
import androidx.work.WorkerFactory
import androidx.work.WorkerParameters
import androidx.work.impl.utils.taskexecutor.WorkManagerTaskExecutor
import com.google.common.util.concurrent.Futures
import app.binding.adapters.SystemDateTimeFormatter
import app.dashboard.widget.DashboardWidgetEvent
import app.init.GetTimezoneUseCase
import app.state.LocaleStateFormatter
import app.usecase.dashboard.GetDashboardForWidgetsUseCase
import app.widget.charging.DashboardWidgetUseCase
import app.widget.charging.WidgetState
import com.bradefen.ui.dashboard.DashboardSession
import java.util.UUID
import java.util.concurrent.Executors
import kotlinx.coroutines.flow.first
import refresh.Refresher
import resources.ResourceProvider
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/**
 * The widgets' update while their providers cannot be built yet: the widget worker fetches the
 * dashboard from the backend stand-in and tells the widgets through the event bus; the widgets'
 * use case then reads the stored values.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class DashboardWidgetsTest {

    private val session = DashboardSession(DashboardSession.DASHBOARD)

    @After
    fun stop() = session.stop()

    @Test
    fun `the widget worker fetches the dashboard and the widgets read its values`() {
        val executor = Executors.newSingleThreadExecutor()
        val parameters = WorkerParameters(UUID.randomUUID(), Data.EMPTY, emptyList(), WorkerParameters.RuntimeExtras(),
            0, 0, executor, WorkManagerTaskExecutor(executor), WorkerFactory.getDefaultWorkerFactory(),
            ProgressUpdater { _, _, _ -> Futures.immediateVoidFuture() }, ForegroundUpdater { _, _, _ -> Futures.immediateVoidFuture() })
        val worker = DashboardWidgetWorker(session.context, parameters,
            GetDashboardForWidgetsUseCase(session.systems, session.dashboards))

        session.await { worker.doWork() }

        val event = session.await { session.widgetEvents.events.first() }
        assertEquals(DashboardWidgetEvent.Updated(1717416000000L), event)
        val state = session.await { DashboardWidgetUseCase(session.tariffs.session.loginManager, session.dashboards).loadWidgetState() }
        state as WidgetState.DataState
        val resources = ResourceProvider(session.context)
        val timezone = GetTimezoneUseCase(session.systems)
        val values = Refresher(timezone, session.formatter,
            SystemDateTimeFormatter(resources, timezone, LocaleStateFormatter(resources)), resources)
        assertEquals("4.2 kW", values.formatGeneration(state.generation))
        assertEquals("1.9 kW", values.formatEnergy(state.grid))
        assertEquals(1, session.received("GET", "/v1/systems/1001/dashboard").size)
    }
}
