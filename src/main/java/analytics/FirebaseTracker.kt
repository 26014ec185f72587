/*
 * Forwards the app's analytics calls to Firebase Analytics, Crashlytics, Performance and Remote
 * Config, and keeps its on/off state in FirebasePreferences. An event's parameter map goes through
 * EventParams into a fresh ParamsBuilder, and the built bundle is logged under the event name. The
 * set*Enabled methods only write preferences. In this class the SDK collection flags are pushed
 * from those preferences only by setStoreBuild, which also sets up Remote Config.
 */
package analytics

import android.os.Bundle
import com.google.firebase.analytics.FirebaseAnalytics
import com.google.firebase.crashlytics.FirebaseCrashlytics
import config.RemoteConfigDefaults
import analytics.events.TrackingEvent
import com.google.firebase.Firebase
import logging.Logger
import params.ParamsBuilder
import com.google.firebase.perf.FirebasePerformance
import preferences.FirebasePreferences
import app.remoteconfig4.remoteConfig
import app.remoteconfig4.remoteConfigSettings
import app.analytics2.AnalyticsTracker
import app.utils.sha256Hex
import java.security.NoSuchAlgorithmException

/**
 * Implementation of [AnalyticsTracker] for Firebase
 */
class FirebaseTracker(
    private val firebaseAnalytics: FirebaseAnalytics,
    private val firebasePreferences: FirebasePreferences,
    private val firebaseCrashlytics: FirebaseCrashlytics,
    private val firebasePerformance: FirebasePerformance,
) : AnalyticsTracker {
    companion object

    /**
     * Each flag is read from preferences when this runs, so the SDKs keep these values until
     * setStoreBuild is called again: Crashlytics follows isReady, Performance follows isDebugBuild
     * and Analytics follows isTrackingEnabled.
     */
    private fun syncCollectionFlags() {
        firebaseCrashlytics.setCrashlyticsCollectionEnabled(isReady())
        firebasePerformance.setPerformanceCollectionEnabled(isDebugBuild())
        firebaseAnalytics.setAnalyticsCollectionEnabled(isTrackingEnabled())
    }

    /**
     * Store builds may fetch at most once per 3600 seconds and other builds once per 60 seconds;
     * both calls are asynchronous and their results are not awaited here.
     */
    private fun configureRemoteConfig(isVelvenorStoreBuild: Boolean) {
        val remoteConfig = Firebase.remoteConfig
        // minimum fetch interval in seconds
        val fetchInterval = if (isVelvenorStoreBuild) 3600L else 60L
        remoteConfig.setConfigSettingsAsync(remoteConfigSettings {
            minimumFetchIntervalInSeconds = fetchInterval
        })
        remoteConfig.setDefaultsAsync(RemoteConfigDefaults)
    }

    /**
     * Track an event in Firebase
     */
    override fun trackEvent(event: TrackingEvent) {
        // A new builder per event means no parameters carry over from one event to the next.
        with(ParamsBuilder()) {
            EventParams.writeParams(this, event.parameters)
            val eventBundle = build()
            Logger.default.debug("Tracking event ${event.name} with parameters $eventBundle")
            firebaseAnalytics.logEvent(event.name, eventBundle)
        }
    }

    override fun setStoreBuild(isVelvenorStoreBuild: Boolean) {
        syncCollectionFlags()
        configureRemoteConfig(isVelvenorStoreBuild)
    }

    override fun trackScreen(firebaseAnalyticsScreenName: String) {
        // Screens are logged as the standard SCREEN_VIEW event with the name under the SCREEN_NAME
        // parameter.
        firebaseAnalytics.logEvent(FirebaseAnalytics.Event.SCREEN_VIEW, Bundle().apply {
            putString(FirebaseAnalytics.Param.SCREEN_NAME, firebaseAnalyticsScreenName)
        })

        Logger.default.debug("--> Track screen $firebaseAnalyticsScreenName")
    }

    override fun setAnalyticsEnabled(enabled: Boolean) {
        firebasePreferences.setAnalyticsEnabled(enabled)
    }

    override fun isAnalyticsEnabled() = firebasePreferences.isAnalyticsEnabled()

    override fun setCrashlyticsEnabled(enabled: Boolean) {
        firebasePreferences.setCrashlyticsEnabled(enabled)
    }

    override fun setPerformanceEnabled(enabled: Boolean) {
        firebasePreferences.setPerformanceEnabled(enabled)
    }

    @Throws(NoSuchAlgorithmException::class)
    override fun setUserId(userId: String) {
        // Analytics gets a hash instead of the user id
        val userIdHash = userId.sha256Hex()
        // Firebase only sees the SHA-256 hex of the id; @Throws exposes NoSuchAlgorithmException
        // from the hashing to Java callers.
        firebaseAnalytics.setUserId(userIdHash)
    }

    override fun isDebugBuild() = firebasePreferences.isDebugBuild()

    override fun isTrackingEnabled() = firebasePreferences.isTrackingEnabled()

    /**
     * Message and error are handled independently: an empty or null message is skipped, a null
     * error is skipped, and if both are missing nothing is sent.
     */
    override fun logError(error: Throwable?, message: String?) {
        if (!message.isNullOrEmpty()) {
            firebaseCrashlytics.log(message)
        }
        if (error != null) {
            firebaseCrashlytics.recordException(error)
        }
    }

    override fun isReady() = firebasePreferences.isReady()

    override fun initialize() {
        firebasePreferences.initialize(false)
    }
}
