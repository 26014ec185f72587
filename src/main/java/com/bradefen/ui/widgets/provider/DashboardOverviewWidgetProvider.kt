/*
 * Renders the overview widget as four rows built from one shared item layout, showing generation,
 * battery charge, grid and consumption energy from an optional dashboard state. updateViews clears
 * the row container, attaches the refresh and open-app clicks, appends the rows and toggles the
 * loading indicators. A coroutine on the inherited scope then sets the last-update text and pushes
 * the views to all given ids.
 */
package com.bradefen.ui.widgets.provider

import android.appwidget.AppWidgetManager
import android.content.Context
import android.view.View
import android.widget.RemoteViews
import com.bradefen.R
import app.widget.charging.WidgetState.DataState
import kotlinx.coroutines.launch
import app.widget.InjectingOverviewWidgetProvider

class DashboardOverviewWidgetProvider : InjectingOverviewWidgetProvider() {
    override val widgetName: String = DashboardOverviewWidgetProvider::class.java.simpleName

    /**
     * Each item builder inflates the same layout and fills the same three ids, so the rows differ
     * only in the value, icon and label passed in; a null state hands null to formatEnergy.
     */
    private fun createFirstItemView(dashboardResult: DataState?, context: Context) =
        RemoteViews(context.packageName, R.layout.dashboard_widget_overview_item).apply {
            setTextViewText(R.id.resultTextView, widgetValueFormatter.formatEnergy(dashboardResult?.batteryCharge))
            setImageViewResource(R.id.itemIconImageView, R.drawable.ic_budicek)
            setTextViewText(R.id.itemTextView, context.getText(R.string.dashboard_battery_title))
        }

    /**
     * This is the consumption row, shown last in the container.
     */
    private fun createSecondItemView(dashboardResult: DataState?, context: Context) =
        RemoteViews(context.packageName, R.layout.dashboard_widget_overview_item).apply {
            setTextViewText(R.id.resultTextView, widgetValueFormatter.formatEnergy(dashboardResult?.consumption))
            setImageViewResource(R.id.itemIconImageView, R.drawable.ic_budicky)
            setTextViewText(R.id.itemTextView, context.getText(R.string.dashboard_consumption_title))
        }

    /**
     * This is the generation row, shown first.
     */
    private fun createThirdItemView(dashboardResult: DataState?, context: Context) =
        RemoteViews(context.packageName, R.layout.dashboard_widget_overview_item).apply {
            setTextViewText(R.id.resultTextView, widgetValueFormatter.formatEnergy(dashboardResult?.generation))
            setImageViewResource(R.id.itemIconImageView, R.drawable.ic_panel)
            setTextViewText(R.id.itemTextView, context.getText(R.string.dashboard_result_generation))
        }

    /**
     * This is the grid row, shown third.
     */
    private fun createFourthItemView(dashboardResult: DataState?, context: Context) =
        RemoteViews(context.packageName, R.layout.dashboard_widget_overview_item).apply {
            setTextViewText(R.id.resultTextView, widgetValueFormatter.formatEnergy(dashboardResult?.grid))
            setImageViewResource(R.id.itemIconImageView, R.drawable.ic_sit)
            setTextViewText(R.id.itemTextView, context.getText(R.string.dashboard_grid_title))
        }

    override fun updateViews(context: Context, appWidgetManager: AppWidgetManager, appWidgetIds: IntArray, dashboardResult: DataState?, isLoading: Boolean) {
        val views =
            RemoteViews(context.packageName, R.layout.dashboard_widget_overview).apply {
                // Removes any children the container already holds, so it ends up with only the
                // four rows added below.
                removeAllViews(R.id.layout)
                setOnClickPendingIntent(R.id.refreshButton, createRefreshIntent(context))
                setOnClickPendingIntent(R.id.root, createAppIntent(context, dashboardResult != null))

                // Display order follows the add order, not the builder names: generation, battery
                // charge, grid, consumption.
                addView(R.id.layout, createThirdItemView(dashboardResult, context))
                addView(R.id.layout, createFirstItemView(dashboardResult, context))
                addView(R.id.layout, createFourthItemView(dashboardResult, context))
                addView(R.id.layout, createSecondItemView(dashboardResult, context))

                setViewVisibility(R.id.loadingProgressBar, if (isLoading) View.VISIBLE else View.GONE)
                setViewVisibility(R.id.updatingIcon, if (isLoading) View.GONE else View.VISIBLE)
            }

        scope.launch {
            // The timestamp is set before updateAppWidget inside the coroutine, so the one push to
            // all ids carries it.
            views.setTextViewText(R.id.lastUpdateTextView, widgetValueFormatter.formatTimestamp(dashboardResult?.timestamp))
            appWidgetManager.updateAppWidget(appWidgetIds, views)
        }
    }
}
