/*
 * Renders the battery-level widget from an optional dashboard state and a loading flag.
 * updateViews builds a single RemoteViews with click targets, level text, a 0–100 progress bar and
 * loading indicators. A coroutine on the inherited scope then adds the formatted timestamp and
 * pushes the views to every given widget id.
 */
package com.bradefen.ui.widgets.provider

import android.appwidget.AppWidgetManager
import android.content.Context
import android.view.View
import android.widget.RemoteViews
import com.bradefen.R
import app.widget.charging.WidgetState.DataState
import kotlinx.coroutines.launch
import app.widget.InjectingBatteryWidgetProvider

class DashboardBatteryWidgetProvider : InjectingBatteryWidgetProvider() {
    override val widgetName: String = DashboardBatteryWidgetProvider::class.java.simpleName

    override fun updateViews(context: Context, appWidgetManager: AppWidgetManager, appWidgetIds: IntArray, dashboardResult: DataState?, isLoading: Boolean) {
        val views =
            RemoteViews(context.packageName, R.layout.dashboard_widget_battery).apply {
                setOnClickPendingIntent(R.id.refreshButton, createRefreshIntent(context))
                setOnClickPendingIntent(R.id.batteryRoot, createAppIntent(context, dashboardResult != null))
                setTextViewText(R.id.batteryResultTextView, widgetValueFormatter.formatLevel(dashboardResult?.batteryLevel))
                // The bar's maximum is 100; a null state, level or value gives progress 0, which
                // shows as an empty bar.
                setProgressBar(R.id.progressBar, 100, dashboardResult?.batteryLevel?.value?.toInt() ?: 0, false)

                setTextViewText(R.id.seneca_battery_widget_title, context.getString(R.string.dashboard_batteryLevel_title))
                // The spinner and the refresh icon are mutually exclusive: loading shows the
                // spinner and hides the icon, otherwise the reverse.
                setViewVisibility(R.id.loadingProgressBar, if (isLoading) View.VISIBLE else View.GONE)
                setViewVisibility(R.id.updatingIcon, if (isLoading) View.GONE else View.VISIBLE)
            }
        scope.launch {
            views.setTextViewText(R.id.lastUpdateTextView, widgetValueFormatter.formatTimestamp(dashboardResult?.timestamp))
            appWidgetManager.updateAppWidget(appWidgetIds, views)
        }
    }
}
