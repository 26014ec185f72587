package app.network

import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.content.pm.ActivityInfo
import android.content.pm.PackageInfo
import android.content.pm.ResolveInfo
import android.content.pm.Signature
import android.net.Uri
import android.os.Looper
import androidx.work.impl.WorkManagerImpl
import app.config.AppConfigFactory
import app.di2.ApiServiceModule
import app.di2.PreferencesModule
import app.storage2.TokenStorage
import app.user.data.KeycloakTokenStore
import auth.keycloak.KeycloakAuthHandler
import backend.BackendStandIn
import callback.Provider
import control.Switch
import debug.environment.DebugEnvironment
import preferences.EnvironmentPreferences
import javax.net.ssl.HttpsURLConnection
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.async
import org.robolectric.Shadows.shadowOf

/**
 * Test set-up: the backend stand-in on a free port of 127.0.0.1, pointed to by the app's
 * environment setting, its sign-in certificate trusted, and a browser for AppAuth to hand the
 * authorization to (the stand-in's authorize() plays it).
 */
object StandIn {

    fun start(context: Context, data: String): BackendStandIn = serve(data).also { browser(context) }.also { freshWorkManager() }

    /**
     * WorkManager keeps, in statics, the instance of the first app that asked for it, with that app's
     * worker factory: each test's app gets its own.
     */
    fun freshWorkManager() {
        WorkManagerImpl::class.java.getDeclaredField("sDefaultInstance").apply { isAccessible = true }.set(null, null)
        WorkManagerImpl.setDelegate(null)
    }

    /** The server alone, for a test that starts it before the app class is created (in its @BeforeClass). */
    fun serve(data: String): BackendStandIn {
        val standIn = BackendStandIn.start(data, 0)
        System.setProperty("bradefen.backend", standIn.url())
        System.setProperty("bradefen.signin", standIn.signInUrl())
        HttpsURLConnection.setDefaultSSLSocketFactory(standIn.sslSocketFactory())
        return standIn
    }

    fun browser(context: Context) {
        val browser = Intent(Intent.ACTION_VIEW, Uri.fromParts("http", "", null)).addCategory(Intent.CATEGORY_BROWSABLE)
        val packageManager = shadowOf(context.packageManager)
        packageManager.addResolveInfoForIntent(browser, ResolveInfo().apply {
            activityInfo = ActivityInfo().apply { packageName = "org.example.browser"; name = "Browser" }
            filter = IntentFilter(Intent.ACTION_VIEW).apply {
                addCategory(Intent.CATEGORY_BROWSABLE)
                addDataScheme("http")
                addDataScheme("https")
            }
        })
        packageManager.installPackage(PackageInfo().apply {
            packageName = "org.example.browser"
            @Suppress("DEPRECATION")
            signatures = arrayOf(Signature("00"))
        })
    }

    /**
     * The remote configuration's update interval, the one value the user loader reads (the app's
     * remote-config repository is not in the build yet).
     */
    val remoteConfig = object : app.analytics2.AppConfig {
        override val updateCheckInterval: java.time.Duration = java.time.Duration.ofMinutes(5)
        override suspend fun checkForUpdate(isStoreBuild: Boolean, noInfoCallback: () -> Unit, infoCallback: () -> Unit) = error("not used")
        override fun getUpdateStatus(isStoreBuild: Boolean) = error("not used")
        override fun getUpdateInfo(isStoreBuild: Boolean, versionName: String) = error("not used")
        override fun isUpdateAvailable() = error("not used")
        override fun hasFeature(name: String?) = error("not used")
        override fun getAnnouncementList() = error("not used")
        override fun getAnnouncements() = error("not used")
        override fun getDeviceTypes() = error("not used")
        override fun dismissAnnouncement(name: String) = error("not used")
    }

    /** Collects what a view model posts to its screen. */
    fun events(provider: app.base.EventProvider): List<events.Event> =
        mutableListOf<events.Event>().also { received -> provider.events.observeForever { received += it } }

    /** Not in demo mode. */
    val notInDemoMode = object : Switch {
        override fun start() = Unit
        override fun isRunning() = false
        override fun stop() = Unit
        override fun isStopped() = false
    }

    /**
     * The app's configuration, token store, environment and Keycloak login as its modules build them.
     */
    class Session(context: Context) {
        val appConfig = AppConfigFactory().createAppConfig(context)
        val tokens = KeycloakTokenStore(TokenStorage(PreferencesModule().getKeycloakSecuredPreferences(context)))
        val environment = DebugEnvironment(appConfig, EnvironmentPreferences(PreferencesModule().getEnvSettingsPreferences(context)))
        val loginManager = KeycloakAuthHandler(
            ApiServiceModule().provideAppAuth(context),
            notInDemoMode,
            object : Provider { override fun get() = Result.success(Unit) },
            tokens,
            environment,
        )
    }

    /**
     * Runs a suspending call of the app on the main thread, letting the main looper run AppAuth's
     * callbacks while it waits.
     */
    fun <T> await(block: suspend () -> T): T {
        @Suppress("OPT_IN_USAGE")
        val call = GlobalScope.async(Dispatchers.Unconfined) { block() }
        val deadline = System.currentTimeMillis() + 20_000
        while (!call.isCompleted && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(5)
        }
        @Suppress("OPT_IN_USAGE")
        return call.getCompleted()
    }
}
