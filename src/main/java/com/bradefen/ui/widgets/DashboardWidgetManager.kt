/*
 * Turns incoming app and system broadcasts into background dashboard loads and per-widget
 * broadcasts, but only while at least one of the four listed providers has a placed widget. Enable
 * and boot actions start a load at once. Update-success and update-failure actions forward an
 * update broadcast to the placed providers and arm the next load 300 seconds later. A refresh
 * action starts a load at once and tells the placed providers to refresh. All loads go through one
 * uniquely named WorkManager job, so only the most recently scheduled request stays pending.
 */
package com.bradefen.ui.widgets

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import androidx.work.ExistingWorkPolicy
import androidx.work.OneTimeWorkRequestBuilder
import androidx.work.WorkManager
import com.bradefen.ui.widgets.provider.DashboardBatteryWidgetProvider
import com.bradefen.ui.widgets.provider.DashboardGenerationWidgetProvider
import com.bradefen.ui.widgets.provider.DashboardOverviewWidgetProvider
import com.bradefen.ui.widgets.provider.BaseDashboardWidget
import com.bradefen.ui.widgets.provider.SimpleDashboardWidgetProvider
import logging.Logger
import refresh.WidgetIds
import java.util.concurrent.TimeUnit

class DashboardWidgetManager : BroadcastReceiver() {

    /**
     * These are the providers checked for placed widgets and targeted by the fan-out broadcasts; a
     * provider missing here is neither counted nor notified.
     */
    private val widgetProviders: List<Class<out BaseDashboardWidget>> =
        listOf(
            DashboardGenerationWidgetProvider::class.java,
            DashboardBatteryWidgetProvider::class.java,
            SimpleDashboardWidgetProvider::class.java,
            DashboardOverviewWidgetProvider::class.java,
        )

    /**
     * Returns true as soon as one provider has a non-empty id list; when every list is empty the
     * result is false, and onReceive then ignores the action.
     */
    private fun hasActiveWidgets(context: Context): Boolean {
        widgetProviders.forEach {
            if (WidgetIds.idsFor(context, it).isNotEmpty()) {
                return true
            }
        }
        return false
    }

    private fun scheduleWidgetUpdate(context: Context, updateTimeInSeconds: Long) {
        Logger.default.info("--> Widget: Schedule update in $updateTimeInSeconds seconds")
        val workRequest =
            OneTimeWorkRequestBuilder<DashboardWidgetWorker>()
                .setInitialDelay(updateTimeInSeconds, TimeUnit.SECONDS)
                .build()
        // REPLACE under a fixed name cancels any pending request, so a refresh at delay 0 takes
        // over from a load still waiting out its 300 seconds.
        WorkManager.getInstance(context).enqueueUniqueWork("widget_update_worker", ExistingWorkPolicy.REPLACE, workRequest)
    }

    private fun sendDashboardUpdatedBroadcast(context: Context) {
        widgetProviders.forEach {
            if (WidgetIds.idsFor(context, it).isNotEmpty()) {
                Logger.default.info("--> Widget: Send ACTION_DASHBOARD_UPDATED broadcast from manager to ${it.simpleName}")
                // The explicit intent names the provider class, so only that receiver gets the
                // action.
                val intent =
                    Intent(context, it).apply {
                        action = "action_dashboard_updated"
                    }
                context.sendBroadcast(intent)
            }
        }
    }

    private fun sendWidgetRefreshBroadcast(context: Context) {
        widgetProviders.forEach {
            if (WidgetIds.idsFor(context, it).isNotEmpty()) {
                Logger.default.info("--> Widget: Send ACTION_WIDGET_REFRESH broadcast from manager to ${it.simpleName}")
                val intent =
                    Intent(context, it).apply {
                        action = "action_widget_refresh"
                    }
                context.sendBroadcast(intent)
            }
        }
    }

    companion object {}

    override fun onReceive(context: Context, intent: Intent) {
        Logger.default.info("--> OnReceive ${intent.action}")

        if (!hasActiveWidgets(context))
            return

        // Any action not listed here falls through with no effect.
        when (intent.action) {
            "action_widget_enabled",
            Intent.ACTION_BOOT_COMPLETED, // After reboot should be schedulled new update
            -> {
                scheduleWidgetUpdate(context, 0)
            }

            "action_dashboard_updated" -> {
                sendDashboardUpdatedBroadcast(context)
                // 5 * 60 = 300 seconds; the failure branch arms the same delay, so loads keep
                // repeating whichever way the last one ended.
                scheduleWidgetUpdate(context, 5 * 60)
            }

            "action_dashboard_update_failed" -> {
                sendDashboardUpdatedBroadcast(context)
                scheduleWidgetUpdate(context, 5 * 60)
            }

            "action_widget_refresh" -> {
                scheduleWidgetUpdate(context, 0)
                sendWidgetRefreshBroadcast(context)
            }
        }
    }
}
