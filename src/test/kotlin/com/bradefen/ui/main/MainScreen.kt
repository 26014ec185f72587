package com.bradefen.ui.main

import android.app.Activity
import android.content.Intent
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.net.NetworkInfo
import android.net.Uri
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.compose.ui.node.RootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.lifecycleScope
import app.di2.PreferencesModule
import app.monitor.chart.ChartSeries
import app.network.StandIn
import app.storage2.TokenStorage
import app.user.data.KeycloakTokenStore
import backend.BackendStandIn
import com.bradefen.ui.login.LoginActivity
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import java.io.File
import javax.net.ssl.SSLContext
import kotlinx.coroutines.cancel
import net.openid.appauth.AuthorizationRequest
import net.openid.appauth.AuthorizationResponse
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowNetworkCapabilities
import org.robolectric.shadows.ShadowNetworkInfo

/**
 * The app as its user reaches it: the backend stand-in served before the app class is created (in a
 * test's @BeforeClass, since the app's environment setting is read then), the manifest's launcher, the
 * data privacy consent, the login button's Keycloak sign-in, and the main screen it opens.
 */
object MainScreen {

    /** A system (1001, an E4 in Germany) and its user, for the data a test adds. */
    const val SYSTEM = """"/v1/user/profile": {"firstName": "Alex", "devNumber": 4711},
        "/v1/systems": [{"id": 1001, "controlUnitNumber": "CU-1001", "caseNumber": "C-1001", "city": "Sampletown",
        "countryCode": "DE", "timezoneText": "Europe/Berlin", "privorioIds": [], "product": {"generation": "HOME4", "productFamily": "E4"}}]"""

    /**
     * The stand-in with [data] (JSON members, path to resource). The JDK's TLS, which AppAuth's
     * discovery uses, is set up here too: set up later, under Robolectric's Conscrypt, it fails.
     */
    fun serve(data: String = SYSTEM): BackendStandIn =
        StandIn.serve("{$data}").also { SSLContext.getDefault().socketFactory.createSocket().close() }

    /** The remote configuration the app fetches from now on: [json], in the file the stand-in reads. */
    fun remoteConfig(json: String): File =
        File.createTempFile("remote-config", ".json").also { it.writeText(json); System.setProperty(FirebaseRemoteConfig.CONFIG_FILE_PROPERTY, it.path) }

    /** Runs [block] while [standIn] serves [json] at [path], what it served there before again after it. */
    fun serving(standIn: BackendStandIn, path: String, json: String, block: () -> Unit) {
        val before = standIn.resource(path).toString()
        standIn.set(path, json)
        try { block() } finally { standIn.set(path, before) }
    }

    /** From the launcher through the consent and the sign-in: the login screen and the intent of the main screen. */
    fun signIn(standIn: BackendStandIn): Pair<LoginActivity, Intent> {
        val login = logIn(standIn)
        val main = MainActivity::class.java.name
        return login to waitFor { generateSequence { shadowOf(login).nextStartedActivity }.firstOrNull { it.component?.className == main } }
    }

    /** From the launcher through the consent to the login button's Keycloak sign-in, its redirect as [redirect] turns it: the login screen. */
    fun logIn(standIn: BackendStandIn, redirect: (String) -> String = { it }): LoginActivity {
        val app = RuntimeEnvironment.getApplication()
        StandIn.browser(app)
        StandIn.freshWorkManager()
        val launch = app.packageManager.getLaunchIntentForPackage(app.packageName)!!
        val login = startActivity(LoginActivity::class.java, launch) as LoginActivity
        textView(consent(), "OK")!!.performClick()
        idle()

        textView(login.window.decorView, "Log in")!!.performClick()
        val started = waitFor { shadowOf(login).nextStartedActivityForResult }
        val request = AuthorizationRequest.jsonDeserialize(started.intent.getStringExtra("authRequest")!!)
        val response = AuthorizationResponse.Builder(request).fromUri(Uri.parse(redirect(standIn.authorize(request.toUri().toString())))).build()
        shadowOf(login).receiveResult(started.intent, Activity.RESULT_OK, response.toIntent())
        return login
    }

    /** The data privacy consent that a start without a signed-in user shows, once it shows. */
    fun consent(): View = dialog("OK")

    /** A new user's first start ([signIn]) on to the main screen, once that shows [text]. */
    fun firstStart(standIn: BackendStandIn, text: String): MainActivity =
        startActivity(MainActivity::class.java, signIn(standIn).second)
            .also { main -> waitFor<TextView> { textView(main.window.decorView, text) } }

    /**
     * The start of a user who signed in before: the stand-in's tokens in the app's token store, the
     * launcher, and the main screen it opens, once that shows [text]. Unless [informed] is false, the user
     * answered the cookie wall and saw the changelog and the new-feature tutorial on an earlier start (else
     * the information chain after the start puts them over the screen a test is on, at a moment that
     * depends on the machine's speed).
     */
    fun open(standIn: BackendStandIn, text: String, informed: Boolean = true): MainActivity =
        start(standIn, informed = informed).also { main -> waitFor<TextView> { textView(main.window.decorView, text) } }

    /** As [open], but returns the main screen at once; [signedIn] gets the stored tokens before the launcher starts. */
    fun start(standIn: BackendStandIn, informed: Boolean = true, signedIn: (BackendStandIn.Tokens) -> Unit = {}): MainActivity {
        val app = RuntimeEnvironment.getApplication()
        if (informed) with(app as com.bradefen.BradeFen) {
            analyticsTracker.get().initialize()
            appSettings.hasSeenTutorial() // keeps the version whose changelog the user saw
            appSettings.markFeatureSeen("monitor")
        }
        StandIn.freshWorkManager()
        val issued = standIn.issueTokens("your-client-id")
        KeycloakTokenStore(TokenStorage(PreferencesModule().getKeycloakSecuredPreferences(app)))
            .saveTokens(issued.accessToken(), issued.refreshToken(), issued.idToken(), System.currentTimeMillis() + 3_600_000)
        signedIn(issued)
        val launch = app.packageManager.getLaunchIntentForPackage(app.packageName)!!
        val login = startActivity(LoginActivity::class.java, launch)
        return startActivity(MainActivity::class.java, waitFor { shadowOf(login).nextStartedActivity })
    }

    /** The activities started here in the running test, whose app [end] ends. */
    private val started = mutableListOf<ActivityController<out Activity>>()

    /** Starts [activity] with [intent], as the system does. */
    fun <T : Activity> startActivity(activity: Class<T>, intent: Intent): T = Robolectric.buildActivity(activity, intent).also { started += it }.setup().get()

    /**
     * Ends the screens started in the test before: their view models (and their fragments') are cleared and the activities'
     * coroutines cancelled, as when the user leaves them, so they end their work. Else that app's delayed work (its information
     * chain, a screen's refresh timer, the main screen's relay of widget events, broadcast with the old app's context) runs on
     * into the tests after. Called before each test's app is set up
     * ([EndOfTest]), when the screens' own lifecycle can no longer run (the environment they ran in is reset). The
     * chart series' visibility goes back to what a new process starts with.
     */
    fun end() {
        fun clear(fragments: FragmentManager): Unit = fragments.fragments.forEach { clear(it.childFragmentManager); it.viewModelStore.clear() }
        started.map { it.get() }.filterIsInstance<FragmentActivity>().forEach { runCatching { clear(it.supportFragmentManager); it.viewModelStore.clear(); it.lifecycleScope.cancel() } }
        started.clear()
        seriesVisible.forEach { (series, shown) -> series.isVisible = shown }
    }

    /** The chart series' visibility as a new process starts with it: a var on each constant, which the monitor's filters set. */
    private val seriesVisible = ChartSeries.entries.associateWith { it.isVisible }

    /** The device online, as WorkManager's network constraint reads it (Robolectric's network is neither connected nor validated). */
    fun online() {
        val connectivity = RuntimeEnvironment.getApplication().getSystemService(ConnectivityManager::class.java)
        shadowOf(connectivity).setActiveNetworkInfo(ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED, ConnectivityManager.TYPE_WIFI, 0, true, true))
        shadowOf(connectivity).setNetworkCapabilities(connectivity.activeNetwork, ShadowNetworkCapabilities.newInstance().also {
            shadowOf(it).addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
            shadowOf(it).addCapability(NetworkCapabilities.NET_CAPABILITY_VALIDATED)
        })
    }

    fun idle() = shadowOf(Looper.getMainLooper()).idle()

    /** Runs the main looper until [next] gives a value (60 s at most: CI machines may have two cores). */
    fun <T> waitFor(next: () -> T?): T {
        val deadline = System.currentTimeMillis() + 60_000
        while (System.currentTimeMillis() < deadline) {
            next()?.let { return it }
            idle()
            Thread.sleep(5)
        }
        return next()!!
    }

    /** As [waitFor], the main looper's clock going forward 50 ms a round (for the screens' delays). */
    fun <T> waitTimed(next: () -> T?): T = waitFor { next() ?: null.also { shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(50)) } }

    /** The window of the last shown dialog that shows [text], if one does. */
    fun shown(text: String): View? =
        ShadowDialog.getShownDialogs().lastOrNull { it.isShowing && textView(it.window!!.decorView, text) != null }?.window?.decorView

    /** The window of the last shown dialog that shows [text], once there is one. */
    fun dialog(text: String): View = waitFor { shown(text) }

    inline fun <reified V : View> views(view: View): List<V> = all(view).filterIsInstance<V>()

    /** [view] and all views under it. */
    fun all(view: View): List<View> =
        listOf(view) + ((view as? ViewGroup)?.let { g -> (0 until g.childCount).flatMap { all(g.getChildAt(it)) } } ?: emptyList())

    /** The shown text views under [view]. */
    fun texts(view: View?): List<String> = when {
        view is TextView && view.isShown -> listOf(view.text.toString())
        view is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else -> emptyList()
    }

    /** Clicks what shows [text] under [view]: the text view or the nearest parent that takes clicks. */
    fun click(view: View, text: String) {
        val shown = waitFor { textView(view, text) }
        (generateSequence<View>(shown) { it.parent as? View }.firstOrNull { it.hasOnClickListeners() } ?: shown).performClick()
        idle()
    }

    /** The semantics nodes of the Compose views under [view] (Compose draws its texts without text views). */
    fun composeNodes(view: View?): List<SemanticsNode> = when (view) {
        is RootForTest -> generateSequence(listOf(view.semanticsOwner.unmergedRootSemanticsNode)) { it.flatMap(SemanticsNode::children).ifEmpty { null } }.flatten().toList()
        is ViewGroup -> (0 until view.childCount).flatMap { composeNodes(view.getChildAt(it)) }
        else -> emptyList()
    }

    fun composeTexts(view: View?): List<String> = composeNodes(view).flatMap { it.config.getOrNull(SemanticsProperties.Text).orEmpty() }.map { it.text }

    /** Clicks the Compose element that shows [text] under [view], or its nearest clickable parent. */
    fun composeClick(view: View, text: String) {
        val shown = waitFor { composeNodes(view).firstOrNull { node -> node.config.getOrNull(SemanticsProperties.Text).orEmpty().any { it.text == text } } }
        generateSequence(shown) { it.parent }.firstNotNullOf { it.config.getOrNull(SemanticsActions.OnClick)?.action }()
        idle()
    }

    fun textView(view: View, text: String): TextView? = when {
        view is TextView && view.text.toString() == text && view.isShown -> view
        view is ViewGroup -> (0 until view.childCount).firstNotNullOfOrNull { textView(view.getChildAt(it), text) }
        else -> null
    }

    /** The menu tab's [entry], as the user opens it from the main screen. */
    fun menu(main: MainActivity, entry: String) {
        waitFor { runCatching { main.navController.currentDestination }.getOrNull() }
        main.findViewById<View>(com.bradefen.R.id.menuFragment).performClick()
        click(main.findViewById(com.bradefen.R.id.nav_host_container), entry)
    }
}
