/*
 * Draws the compact charging widget: current generation, battery level as text and as a progress
 * bar, and the time of the data. Taps on the body go to the dashboard or to login, and the refresh
 * button sends a refresh broadcast.
 */
package com.bradefen.ui.widgets.provider

import android.appwidget.AppWidgetManager
import android.content.Context
import android.view.View
import android.widget.RemoteViews
import app.widget.charging.WidgetState
import com.bradefen.R
import kotlinx.coroutines.launch
import logging.Logger
import app.widget.InjectingSimpleWidgetProvider

class SimpleDashboardWidgetProvider : InjectingSimpleWidgetProvider() {

    /**
     * The class's simple name, so it stays unique among widget classes.
     */
    override val widgetName: String = SimpleDashboardWidgetProvider::class.java.simpleName

    /**
     * All ids in `appWidgetIds` receive the same `RemoteViews`.
     */
    override fun updateViews(context: Context, appWidgetManager: AppWidgetManager, appWidgetIds: IntArray, dashboardResult: WidgetState.DataState?, isLoading: Boolean) {
        val rv = RemoteViews(context.packageName, R.layout.simple_widget_charging)
        rv.setOnClickPendingIntent(R.id.root, createAppIntent(context, dashboardResult != null))
        rv.setTextViewText(R.id.current, widgetValueFormatter.formatGeneration(dashboardResult?.generation))
        rv.setTextViewText(R.id.level, widgetValueFormatter.formatBatteryLevel(dashboardResult?.batteryLevel))
        // The bar runs from 0 to 100 and the level is truncated, so 57.8 shows as 57; a missing
        // result or level shows 0.
        rv.setProgressBar(R.id.batteryLevel, 100, dashboardResult?.batteryLevel?.value?.toInt() ?: 0, false)
        rv.setOnClickPendingIntent(R.id.refresh, createRefreshIntent(context))
        rv.setTextViewText(R.id.current_label, context.getString(R.string.battery_current_label))
        rv.setTextViewText(R.id.level_label, context.getString(R.string.battery_level_label))

        // The spinner and the refresh icon are mutually exclusive, so exactly one of them shows.
        rv.setViewVisibility(R.id.progress, if (isLoading) View.VISIBLE else View.GONE)
        rv.setViewVisibility(R.id.refresh_icon, if (!isLoading) View.VISIBLE else View.GONE)

        Logger.debug("--> Update widget ${appWidgetIds.map { it.toString() }}")
        // The widget is pushed inside this coroutine, so `updateViews` returns before the widget
        // changes. Cancelling the scope first means this update never happens.
        scope.launch {
            rv.setTextViewText(R.id.time_label, widgetValueFormatter.formatTimestamp(dashboardResult?.timestamp))
            appWidgetManager.updateAppWidget(appWidgetIds, rv)
        }
    }
}
