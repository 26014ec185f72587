/*
 * Reports one screen view: fetches the tracker through a Hilt entry point on the application
 * context and sends the screen's name only if tracking is enabled.
 */
package app.analytics

import analytics.events.Screen
import android.content.Context
import app.analytics2.AnalyticsTracker
import dagger.hilt.EntryPoints

class ScreenAnalyticsTracker(private val screenAnalyticsEvent: Screen) {
    fun sendScreenEvent(appContext: Context) {
        val tracker = EntryPoints.get(appContext.applicationContext, AnalyticsProvider::class.java).tracker
        if (tracker.isTrackingEnabled()) {
            tracker.trackScreen(screenAnalyticsEvent.name)
        }
    }

    interface AnalyticsProvider {
        val tracker: AnalyticsTracker
    }
}
