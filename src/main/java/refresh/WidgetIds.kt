package refresh

import android.appwidget.AppWidgetManager
import android.content.ComponentName
import android.content.Context

/**
 * The ids of the home-screen widgets placed for a provider class.
 */
object WidgetIds {
    fun idsFor(context: Context, providerClass: Class<*>): IntArray =
        AppWidgetManager.getInstance(context).getAppWidgetIds(ComponentName(context, providerClass))
}
