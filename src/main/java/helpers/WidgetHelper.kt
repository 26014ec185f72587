package helpers

import android.app.PendingIntent
import android.appwidget.AppWidgetManager
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.widget.RemoteViews
import com.bradefen.R

/**
 * Publishing and wiring of the charging-mode widget's RemoteViews for every placed instance.
 */
object WidgetHelper {

    fun getAppWidgetIds(context: Context, widgetClass: Class<*>): IntArray =
        AppWidgetManager.getInstance(context).getAppWidgetIds(ComponentName(context, widgetClass))

    /**
     * A broadcast to the widget provider itself carrying the action; one request code per action,
     * so the intents of different buttons stay apart.
     */
    fun createActionIntent(context: Context, action: String, widgetClass: Class<*>): PendingIntent =
        PendingIntent.getBroadcast(
            context,
            action.hashCode(),
            Intent(context, widgetClass).setAction(action),
            PendingIntent.FLAG_IMMUTABLE or PendingIntent.FLAG_UPDATE_CURRENT,
        )

    /**
     * While loading, the refresh button is disabled. A full update replaces the widgets' views with
     * these; otherwise only what these views set is applied over the shown ones.
     */
    fun updateWidget(
        context: Context,
        views: RemoteViews,
        widgetClass: Class<*>,
        isLoading: Boolean,
        fullUpdate: Boolean = false,
    ) {
        views.setBoolean(R.id.chargingModeRefresh, "setEnabled", !isLoading)
        val appWidgetManager = AppWidgetManager.getInstance(context)
        val ids = getAppWidgetIds(context, widgetClass)
        if (fullUpdate) {
            appWidgetManager.updateAppWidget(ids, views)
        } else {
            appWidgetManager.partiallyUpdateAppWidget(ids, views)
        }
    }
}
