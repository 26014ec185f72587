/*
 * Declares the contract for an analytics backend: switches for crash, performance and analytics
 * collection, setting the user id and store-build flag, reporting errors, events and screens, and
 * checks for readiness and debug state.
 */
package app.analytics2

import analytics.events.TrackingEvent
import java.security.NoSuchAlgorithmException

interface AnalyticsTracker {
    /**
     * Because of this annotation, Java callers see a checked NoSuchAlgorithmException that they
     * must catch or declare.
     */
    @Throws(NoSuchAlgorithmException::class)
    fun setUserId(userId: String)
    fun setCrashlyticsEnabled(enabled: Boolean)
    fun setPerformanceEnabled(enabled: Boolean)
    fun setAnalyticsEnabled(enabled: Boolean)
    fun setStoreBuild(isVelvenorStoreBuild: Boolean)
    fun logError(error: Throwable?, message: String?)
    fun trackEvent(event: TrackingEvent)

    /**
     * Track screens for firebase analytics.
     *
     * @param firebaseAnalyticsScreenName the screen name to report
     */
    fun trackScreen(firebaseAnalyticsScreenName: String)
    fun initialize()
    fun isReady(): Boolean
    fun isAnalyticsEnabled(): Boolean
    fun isTrackingEnabled(): Boolean
    fun isDebugBuild(): Boolean
}
