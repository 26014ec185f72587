/*
 * Renders the generation widget from an optional dashboard state and a loading flag. updateViews
 * builds a single RemoteViews with the generation energy text, title, open-app and refresh clicks,
 * and loading indicators. A coroutine on the inherited scope then sets the timestamp text and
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
import app.widget.InjectingGenerationWidgetProvider

class DashboardGenerationWidgetProvider : InjectingGenerationWidgetProvider() {
    override val widgetName: String = DashboardGenerationWidgetProvider::class.java.simpleName

    override fun updateViews(context: Context, appWidgetManager: AppWidgetManager, appWidgetIds: IntArray, dashboardResult: DataState?, isLoading: Boolean) {
        val views =
            RemoteViews(context.packageName, R.layout.dashboard_widget_generation).apply {
                // createAppIntent is told whether a state exists; a null state still renders, with
                // null handed to the formatters.
                setOnClickPendingIntent(R.id.generationRoot, createAppIntent(context, dashboardResult != null))

                setTextViewText(R.id.generationResultTextView, widgetValueFormatter.formatEnergy(dashboardResult?.generation))
                setTextViewText(R.id.seneca_generation_widget_title, context.getString(R.string.dashboard_result_generation))
                setOnClickPendingIntent(R.id.refreshButton, createRefreshIntent(context))

                setViewVisibility(R.id.loadingProgressBar, if (isLoading) View.VISIBLE else View.GONE)
                setViewVisibility(R.id.updatingIcon, if (isLoading) View.GONE else View.VISIBLE)
            }

        scope.launch {
            // The timestamp is set inside the coroutine before updateAppWidget, so the single push
            // for all ids already carries it.
            views.setTextViewText(R.id.lastUpdateTextView, widgetValueFormatter.formatTimestamp(dashboardResult?.timestamp))
            appWidgetManager.updateAppWidget(appWidgetIds, views)
        }
    }
}
