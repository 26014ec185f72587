/*
 * Defines the shared behaviour of the dashboard home-screen widgets, leaving `updateViews` for
 * subclasses to draw. `onEnabled` and `onUpdate` broadcast to `DashboardWidgetManager` instead of
 * drawing anything themselves. When a refresh or dashboard-updated broadcast arrives, `onReceive`
 * runs `loadAndUpdate` in `scope` through `goAsync`. `loadAndUpdate` asks the injected use case
 * for the widget state and passes it, or null, to `updateViews`. `onEnabled` enqueues a unique
 * work request named after `widgetName`, and `onDisabled` cancels that request and `scope`.
 */
package com.bradefen.ui.widgets.provider

import android.app.PendingIntent
import android.appwidget.AppWidgetManager
import android.content.Context
import android.content.Intent
import android.os.Build
import androidx.navigation.NavDeepLinkBuilder
import androidx.work.ExistingWorkPolicy
import androidx.work.OneTimeWorkRequest
import androidx.work.WorkManager
import app.widget.charging.DashboardWidgetUseCase
import app.widget.charging.WidgetState
import com.bradefen.R
import com.bradefen.ui.login.LoginActivity
import com.bradefen.ui.main.MainActivity
import com.bradefen.ui.widgets.DashboardWidgetManager
import com.bradefen.ui.widgets.EmptyWidgetWorker
import app.energy.goAsync
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel
import logging.Logger
import refresh.Refresher
import refresh.WidgetIds
import app.widget.InjectingAppWidgetProvider
import java.util.concurrent.TimeUnit
import javax.inject.Inject

abstract class BaseDashboardWidget : InjectingAppWidgetProvider() {

    /**
     * Used in log lines and as the suffix of the unique work name, so each subclass needs a
     * distinct value to keep its work request apart from the others.
     */
    abstract val widgetName: String

    /**
     * Created on first use for each provider instance. `onDisabled` cancels it, and after that it
     * starts no new coroutines.
     */
    val scope: CoroutineScope by lazy { CoroutineScope(SupervisorJob() + Dispatchers.Default) }

    /**
     * These action strings are matched in `onReceive` and set on the intents sent to
     * `DashboardWidgetManager`.
     */
    companion object {
        const val ACTION_WIDGET_REFRESH = "action_widget_refresh"
        const val ACTION_WIDGET_ENABLED = "action_widget_enabled"
        const val ACTION_DASHBOARD_UPDATED = "action_dashboard_updated"
    }

    /**
     * When `available` is true, a tap deep-links to `dashboardFragment` in the dashboard graph
     * inside `MainActivity`; when false, it opens `LoginActivity`. The Login intent uses request
     * code 0 and is immutable from API 23 (M) onward.
     */
    fun createAppIntent(context: Context, available: Boolean): PendingIntent {
        return if (available) {
            NavDeepLinkBuilder(context)
                .setGraph(R.navigation.dashboard)
                .setDestination(R.id.dashboardFragment)
                .setComponentName(MainActivity::class.java)
                .createPendingIntent()
        } else {
            val intent = Intent(context, LoginActivity::class.java)
            PendingIntent.getActivity(context, 0, intent, if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) PendingIntent.FLAG_IMMUTABLE else 0)
        }
    }

    /**
     * Builds a broadcast aimed at `DashboardWidgetManager`, not at this provider. It uses request
     * code 0 and the same API-dependent immutability flag as the login intent.
     */
    fun createRefreshIntent(context: Context): PendingIntent {
        val intent = Intent(context, DashboardWidgetManager::class.java).apply { action = ACTION_WIDGET_REFRESH }
        return PendingIntent.getBroadcast(context, 0, intent, if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) PendingIntent.FLAG_IMMUTABLE else 0)
    }

    /**
     * `dashboardResult` is null both when no data exists and when loading failed. `isLoading` is
     * true for user-triggered refreshes.
     */
    abstract fun updateViews(
        context: Context,
        appWidgetManager: AppWidgetManager,
        appWidgetIds: IntArray,
        dashboardResult: WidgetState.DataState?,
        isLoading: Boolean,
    )

    private suspend fun loadAndUpdate(
        context: Context,
        appWidgetManager: AppWidgetManager,
        appWidgetIds: IntArray,
        loading: Boolean
    ) {
        Logger.debug("--> Widget Dashboard authhandler")

        // `NoDataState` and `ErrorState` both become null, so the view cannot tell them apart.
        // With `SimpleDashboardWidgetProvider`, for example, a null result routes taps to
        // `LoginActivity`.
        when (val state = getDashboardDataForWidgetUseCase.loadWidgetState()) {
            is WidgetState.DataState -> updateViews(context, appWidgetManager, appWidgetIds, state, loading)
            WidgetState.NoDataState -> updateViews(context, appWidgetManager, appWidgetIds, null, loading)
            is WidgetState.ErrorState -> updateViews(context, appWidgetManager, appWidgetIds, null, loading)
        }
    }

    /**
     * `context` may be null here, in which case only the scope is cancelled.
     */
    override fun onDisabled(context: Context?) {
        super.onDisabled(context)
        context?.run {
            // This name has to match the one used in `onEnabled`, or the pending request stays
            // queued.
            WorkManager.getInstance(this).cancelUniqueWork("empty_widget_worker$widgetName")
        }
        // Also cancels any `loadAndUpdate` or `launch` still running in this instance's scope.
        scope.cancel()
    }

    final override fun onEnabled(context: Context) {
        // start manager
        val intent = Intent(context, DashboardWidgetManager::class.java).apply { action = ACTION_WIDGET_ENABLED }
        context.sendBroadcast(intent)

        // initial view
        if (this is DashboardOverviewWidgetProvider) {
            val ids = WidgetIds.idsFor(context, this::class.java)
            val appWidgetManager = AppWidgetManager.getInstance(context)
            updateViews(context, appWidgetManager, ids, null, true)
        }
        // Because of the `KEEP` policy, repeated `onEnabled` calls leave an existing request with
        // the same name in place rather than replacing it.
        val emptyWorker = OneTimeWorkRequest.Builder(EmptyWidgetWorker::class.java).setInitialDelay(3650, TimeUnit.DAYS).build()
        WorkManager.getInstance(context).enqueueUniqueWork("empty_widget_worker$widgetName", ExistingWorkPolicy.KEEP, emptyWorker)
    }

    override fun onReceive(context: Context, intent: Intent) {
        Logger.info("--> Received Broadcast: ${intent.action} $widgetName.")

        // A refresh redraws with `loading` true and a dashboard update with false. Any other
        // action, including the standard widget lifecycle ones, goes to the superclass.
        when (intent.action) {
            ACTION_WIDGET_REFRESH -> {
                val ids = WidgetIds.idsFor(context, this::class.java)
                val appWidgetManager = AppWidgetManager.getInstance(context)
                goAsync(scope) { loadAndUpdate(context, appWidgetManager, ids, true) }
            }
            ACTION_DASHBOARD_UPDATED -> {
                val ids = WidgetIds.idsFor(context, this::class.java)
                val appWidgetManager = AppWidgetManager.getInstance(context)
                goAsync(scope) { loadAndUpdate(context, appWidgetManager, ids, false) }
            }
            else -> super.onReceive(context, intent)
        }
    }

    /**
     * This ignores `appWidgetIds` and only asks `DashboardWidgetManager` to refresh; drawing
     * happens later, when a refresh broadcast reaches `onReceive`.
     */
    final override fun onUpdate(context: Context, appWidgetManager: AppWidgetManager, appWidgetIds: IntArray) {
        val intent = Intent(context, DashboardWidgetManager::class.java).apply { action = ACTION_WIDGET_REFRESH }
        context.sendBroadcast(intent)
    }

    /**
     * As a `lateinit` property, reading it before injection throws
     * `UninitializedPropertyAccessException`.
     */
    @Inject
    lateinit var getDashboardDataForWidgetUseCase: DashboardWidgetUseCase

    /**
     * Despite its type, this object is used by subclasses to format the displayed values.
     */
    @Inject
    lateinit var widgetValueFormatter: Refresher
}
