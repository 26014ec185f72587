/*
 * Hosts the main screen. It connects the nav host's controller to the toolbar and bottom
 * navigation, then handles each UiEvent passed to onEvent by navigating, opening dialogs, sheets
 * or snackbars, sending widget broadcasts, or starting logout and login. onCreate starts
 * viewModel.initializeApp. The NavigationResultEvent that comes back carries an InitState, and
 * that state picks the graph's start destination and which bottom menu is inflated. Review info
 * and widget-event collection start only in the Initialized branch. The nested event classes at
 * the end are the event types this dispatch handles.
 */
package com.bradefen.ui.main

import android.annotation.SuppressLint
import android.content.ActivityNotFoundException
import android.content.ClipData
import android.content.ClipboardManager
import android.content.Intent
import android.content.res.Configuration
import android.net.Uri
import android.os.Bundle
import android.text.SpannableString
import android.text.method.LinkMovementMethod
import android.text.util.Linkify
import android.view.ViewGroup
import android.widget.TextView
import android.widget.Toast
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultLauncher
import androidx.appcompat.app.AlertDialog
import androidx.core.content.ContextCompat
import androidx.core.os.bundleOf
import androidx.core.text.HtmlCompat
import androidx.core.view.WindowCompat
import androidx.core.view.WindowInsetsControllerCompat
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.navigation.findNavController
import androidx.navigation.fragment.NavHostFragment
import androidx.navigation.ui.AppBarConfiguration
import androidx.navigation.ui.NavigationUI
import androidx.transition.TransitionManager
import app.analytics2.AppConfig
import app.config2.ForceUpdateInfo
import app.dashboard.widget.DashboardWidgetEvent
import app.dashboard.widget.DashboardWidgetEventBus
import app.energy.isSubclassOfClass
import app.energy.setScreenshotsEnabled
import app.events.LogoutEvent
import app.events.NavigateToLoginEvent
import app.events.ShowAlertEvent
import app.events.ShowMessageEvent
import app.events.ShowSnackbarConfigEvent
import snackbar.ShowSnackbarEvent
import app.fragment.AliasFragmentFactory
import app.init.InitState
import logging.Logger
import app.login.LoginManager
import app.preferences.EnabledFlowHolder
import app.result.ApiErrorBase
import app.session.SessionInfo
import app.tutorials.DemoAccessManager
import app.privorio.PrivorioWidgetIntents
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.google.android.play.core.review.ReviewInfo
import com.google.android.play.core.review.ReviewManager
import com.google.android.play.core.review.ReviewManagerFactory
import com.google.firebase.analytics.FirebaseAnalytics
import com.bradefen.R
import com.bradefen.ui.commonDialogs.bottomSheet.BottomSheetDialogConfig
import com.bradefen.ui.commonDialogs.bottomSheet.ButtonConfiguration
import com.bradefen.ui.dashboard.DashboardFragment
import com.bradefen.ui.forceUpdate.ForceUpdateDialogFragment
import com.bradefen.ui.login.LoginActivity
import com.bradefen.ui.missingProduct.MissingProductFragment
import com.bradefen.ui.missingProduct.dialog.InstallerDialogFragment
import com.bradefen.ui.monitor.MonitorFragment
import com.bradefen.ui.navigation.drawer.DrawerMenuFragment
import com.bradefen.ui.popupcontent.CustomAlert
import com.bradefen.ui.popupcontent.CustomSnackbar
import com.bradefen.ui.timezoneIndicator.TimezoneIndicatorFragment
import com.bradefen.ui.tutorials.TutorialStep
import com.bradefen.ui.privorio.PrivorioDetailsFragment
import com.bradefen.ui.privorio.PrivorioDetailsViewModel
import com.bradefen.ui.privorio.widget.PrivorioChargingModeWidgetProvider
import com.bradefen.ui.widgets.DashboardWidgetManager
import dagger.hilt.android.AndroidEntryPoint
import events.UiEvent
import javax.inject.Inject
import kotlinx.coroutines.launch

@AndroidEntryPoint
class MainActivity : Hilt_MainActivity() {

    /**
     * Used only when a StartTutorialEvent arrives, to show the demo tutorial steps it carries.
     */
    @Inject
    lateinit var demoAccessManager: DemoAccessManager

    /**
     * Remote configuration. Its isUpdateAvailable result decides whether requestReview may launch
     * the in-app review flow.
     */
    @Inject
    lateinit var remoteConfigRepository: AppConfig

    /**
     * Maps a navigation destination to its fragment class. The bottom-bar reselect logic uses it
     * to tell whether a tab's root fragment is already showing.
     */
    @Inject
    lateinit var appFragmentFactory: AliasFragmentFactory

    /**
     * Its events flow is collected in observeWidgetEvents and turned into dashboard widget
     * broadcasts.
     */
    @Inject
    lateinit var widgetEventBus: DashboardWidgetEventBus

    @Inject
    lateinit var sessionInfo: SessionInfo

    /**
     * Created in requestReviewInfo, so it stays null until an Initialized state has been handled.
     */
    private var reviewManager: ReviewManager? = null
    /**
     * Set only when requestReviewFlow completes successfully. While it is null, requestReview does
     * nothing.
     */
    private var reviewInfo: ReviewInfo? = null

    /**
     * Supplies the logout intent that LogoutEvent launches through logoutLauncher.
     */
    @Inject
    lateinit var authHandler: LoginManager

    /**
     * Gives the stored screenshots setting that onCreate applies before any change arrives from
     * the flow.
     */
    @Inject
    lateinit var settingsPreferences: app.prefs.AppPreferences

    /**
     * Its enabled flow pushes later screenshot-setting changes, collected for the activity's
     * lifetime in onCreate.
     */
    @Inject
    lateinit var screenshotsEnabledChannel: EnabledFlowHolder
    /**
     * Registered once, in onStart. Until then a LogoutEvent reaches logoutLauncher?.launch with
     * null and launches nothing. Results go to onEndSessionRequestResult.
     */
    private var logoutLauncher: ActivityResultLauncher<Intent>? = null

    companion object

    /**
     * Lazy because the window is only usable after the activity is attached. It is first needed
     * when setStatusBarColor runs.
     */
    private val insetsController: WindowInsetsControllerCompat? by lazy {
        WindowCompat.getInsetsController(
            window,
            window.decorView
        )
    }

    /**
     * The four tab roots. AppBarConfiguration shows no Up arrow on them, and the destination
     * listener passes membership to the view model as the top-level flag.
     */
    private val topLevelDestinationIds = setOf(
        R.id.overviewFragment, //dashboard
        R.id.assistantFragment,
        R.id.additionalServicesFragment,
        R.id.menuFragment
    )

    /**
     * Lets onResume tell the first resume after creation apart from later ones.
     */
    private var isFirstResume = true

    /**
     * navController must be assigned before setupNavigation and setupBottomNavigation, because
     * both read it. The cast throws ClassCastException if nav_host_container does not hold a
     * NavHostFragment.
     */
    override fun setUpBindings() {
        val navHostFragment =
            supportFragmentManager.findFragmentById(R.id.nav_host_container) as NavHostFragment
        navController = navHostFragment.navController

        setupToolbar()
        setupNavigation()
        setupBottomNavigation()
    }

    private fun setupToolbar() {
        // The Up arrow is turned on for every screen here. setupActionBarWithNavController later
        // hides it on the top-level destinations.
        setSupportActionBar(binding.toolbar)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
    }

    /**
     * Opens the bottom sheet as a navigation destination, passing the config under
     * "bottom_sheet_config". bundleOf throws IllegalArgumentException if the config type can't be
     * stored in a Bundle.
     */
    private fun showBottomSheet(config: BottomSheetDialogConfig) {
        val navController = findNavController(R.id.nav_host_container)
        navController.navigate(
            R.id.bottomSheetDialog,
            bundleOf("bottom_sheet_config" to config)
        )
    }

    /**
     * Picks the renderer from the string itself. If it contains the literal "<html>", it is parsed
     * as HTML into a custom view. Otherwise it is shown as a plain message. In both cases only the
     * OK button launches processState, so cancelling with back or an outside tap skips that step.
     */
    private fun showChangelog() {
        val changelog = resources.getString(R.string.changelog)

        if (changelog.contains("<html>")) {
            val view = layoutInflater.inflate(R.layout.dialog_changelog, null)
            val textView = view.findViewById<TextView>(R.id.txt_message)

            // Use HtmlCompat.fromHtml() method to parse the HTML string
            val spannedContent = HtmlCompat.fromHtml(
                textView.resources.getString(R.string.changelog),
                HtmlCompat.FROM_HTML_MODE_LEGACY
            )

            // Set the parsed content to the TextView
            textView.text = spannedContent
            // Without this movement method, the link spans produced by fromHtml show up as styled
            // text but don't respond to taps.
            textView.movementMethod = LinkMovementMethod.getInstance()

            val builder: AlertDialog.Builder = MaterialAlertDialogBuilder(this)
            builder.setTitle(R.string.version_changelog_title)
            builder.setView(view)
            builder.setPositiveButton("OK") { _, _ ->
                lifecycleScope.launch {
                    viewModel.getUserInformationHelper().processState()
                }
            }
            builder.show()
        } else {
            val builder: AlertDialog.Builder = MaterialAlertDialogBuilder(this)
            builder.setTitle(R.string.version_changelog_title)
            builder.setMessage(changelog)
            builder.setPositiveButton("OK") { _, _ ->
                lifecycleScope.launch {
                    viewModel.getUserInformationHelper().processState()
                }
            }
            builder.show()
        }
    }

    private fun showInfoDialog() {
        val navController = findNavController(R.id.nav_host_container)
        navController.navigate(R.id.infoFragment)
    }

    private fun showAlertMessage(alertConfig: CustomAlert.AlertConfig) {
        getCustomAlert().showAlert(alertConfig)
    }

    private fun showSnackbarConfig(snackbarConfig: CustomSnackbar.SnackbarConfig) {
        getCustomSnackbar().showSnackbar(snackbarConfig)
    }

    /**
     * ForceUpdateInfo goes in as a Serializable under "force_update_info". The class name serves
     * as the fragment tag.
     */
    private fun showForceUpdate(forceUpdateInfo: ForceUpdateInfo) {
        val dialog = ForceUpdateDialogFragment()
        val args = Bundle()
        args.putSerializable("force_update_info", forceUpdateInfo)
        dialog.arguments = args
        dialog.show(supportFragmentManager, ForceUpdateDialogFragment::class.java.name)
    }

    /**
     * Shown as a plain dialog fragment under the fixed tag "installer_tag", outside the navigation
     * graph.
     */
    private fun showInstaller() {
        val dialog = InstallerDialogFragment()
        dialog.show(supportFragmentManager, "installer_tag")
    }

    private fun navigateToLoading() {
        // Check if already on loading screen
        val currentDestination = navController.currentDestination
        // Navigating only when not already there keeps repeated ShowBelnoLin events from
        // stacking loading screens.
        if (currentDestination?.id != R.id.loadingFragment) {
            navController.navigate(R.id.loadingFragment)
        }
    }

    private fun showWelcome(userFirstName: String) {
        val navController = findNavController(R.id.nav_host_container)
        navController.navigate(
            R.id.welcomeMessageDialog,
            bundleOf("user_first_name" to userFirstName)
        )
    }

    /**
     * The message is copied into a SpannableString, so Linkify can add URL, email and phone spans
     * in place.
     */
    private fun showPopup(showPopupEvent: ShowPopupEvent) {
        val message = SpannableString(showPopupEvent.message)
        Linkify.addLinks(
            message,
            Linkify.WEB_URLS or Linkify.EMAIL_ADDRESSES or Linkify.PHONE_NUMBERS
        )

        // The optional action runs on OK and also on cancel, so it runs once whichever way the
        // dialog is dismissed.
        val builder: AlertDialog.Builder = MaterialAlertDialogBuilder(this)
            .setTitle(showPopupEvent.title)
            .setMessage(message)
            .setPositiveButton(resources.getString(R.string.popup_button_ok)) { _, _ ->
                showPopupEvent.action?.invoke()
            }
            .setCancelable(true)
            .setOnCancelListener {
                showPopupEvent.action?.invoke()
            }
        val alertDialog: AlertDialog = builder.create()
        alertDialog.show()
    }

    private fun showMissingProduct() {
        val navController = findNavController(R.id.nav_host_container)
        navController.navigate(R.id.missingProductFragment)
    }

    /**
     * When charging, the charging drawable is used. Otherwise iconRes is null and the elvis falls
     * back to the default electricity icon. If the current menu has no additionalServicesFragment
     * item, such as a reduced init menu, findItem returns null and nothing changes.
     */
    private fun updatePrivorioMenuIcon(privorioIsCharging: Boolean) {
        val menuItem = bottomNavigation.menu.findItem(R.id.additionalServicesFragment)
        val iconRes = if (privorioIsCharging) R.drawable.ic_menu_electricity_charging else null

        menuItem?.icon = ContextCompat.getDrawable(
            applicationContext, iconRes ?: R.drawable.ic_menu_electricity
        )
    }

    /**
     * color is a color resource id, not a packed color, so it is resolved with getColor before it
     * is applied.
     */
    private fun setStatusBarColor(color: Int) {
        window.statusBarColor = ContextCompat.getColor(this, color)

        // Status-bar icons are dark by default. Only gray_1 sets the flag to false, which gives
        // light icons. Any other resource id keeps true. For example, backgroundDefaultColor leads
        // to isAppearanceLightStatusBars = true, and gray_1 leads to false.
        var lightnessStatusBar = true
        when (color) {
            R.color.backgroundDefaultColor -> {
                lightnessStatusBar = true
            }

            R.color.gray_1 -> {
                lightnessStatusBar = false
            }
        }
        insetsController?.isAppearanceLightStatusBars = lightnessStatusBar
    }

    /**
     * Launches only when the remote config reports isUpdateAvailable and requestReviewInfo has
     * already produced both a manager and an info. Otherwise it silently returns. The completion
     * listener only logs.
     */
    private fun requestReview() {
        if (remoteConfigRepository.isUpdateAvailable()) {
            val manager = reviewManager
            val info = reviewInfo

            if (manager != null && info != null) {
                val launchFlow = manager.launchReviewFlow(this, info)
                launchFlow.addOnCompleteListener { _ ->
                    Logger.info("--> Show InAppReview completed")
                }
            }
        }
    }

    /**
     * Replaces the manager on every call, then fetches ReviewInfo asynchronously. A failed request
     * only logs and leaves any earlier reviewInfo in place.
     */
    private fun requestReviewInfo() {
        reviewManager = ReviewManagerFactory.create(this)
        val manager = reviewManager
        if (manager != null) {
            val request = manager.requestReviewFlow()
            request.addOnCompleteListener { task ->
                if (task.isSuccessful) {
                    reviewInfo = task.result
                    Logger.info("--> Show InAppReview Manager completed")
                } else {
                    Logger.info("--> Show InAppReview Manager failed")
                }
            }
        }
    }

    /**
     * Widgets get a refresh broadcast before the activity leaves. CLEAR_TASK with NEW_TASK makes
     * LoginActivity the root of a fresh task, dropping this task's back stack. The toast uses the
     * application context, so it is tied to the application context rather than to this finishing
     * activity.
     */
    private fun navigateToLogin(showLogoutErrorMessage: Boolean) {
        updatePrivorioWidgets()
        val intent = Intent(this, LoginActivity::class.java)
        intent.flags = (Intent.FLAG_ACTIVITY_CLEAR_TASK
                or Intent.FLAG_ACTIVITY_NEW_TASK)
        startActivity(intent)
        Toast.makeText(
            applicationContext,
            if (showLogoutErrorMessage) R.string.logout_error_message else R.string.logout_message,
            Toast.LENGTH_LONG
        ).show()
        finish()
    }

    /**
     * AppBarConfiguration built from topLevelDestinationIds makes those four destinations roots,
     * so the action bar shows no Up arrow on them.
     */
    private fun setupNavigation() {
        appBarConfiguration = AppBarConfiguration.Builder(topLevelDestinationIds).build()
        NavigationUI.setupActionBarWithNavController(this, navController, appBarConfiguration)

        // Add destination change listener
        navController.addOnDestinationChangedListener { _, destination, _ ->
            val isTopLevelDestination = topLevelDestinationIds.contains(destination.id)
            // Every destination change is reported to the view model with its top-level flag. The
            // toolbar title is then cleared to an empty string.
            viewModel.onDestinationChanged(destination, isTopLevelDestination)
            binding.toolbar.title = ""
        }
    }

    /**
     * A missing result intent or a missing LOGOUT_ERROR extra both count as false, meaning no
     * logout error.
     */
    private fun onEndSessionRequestResult(result: ActivityResult) {
        viewModel.deleteDataOnLogout(
            result.data?.getBooleanExtra(
                "LOGOUT_ERROR",
                false
            ) ?: false
        )
    }

    /**
     * SENDTO with a bare "mailto:" restricts the chooser to email apps. The recipient must go in
     * as an array for EXTRA_EMAIL. If no app can handle it, the address is copied to the clipboard
     * instead, with a toast.
     */
    private fun sendMail(mail: String, emailBody: String) {
        val mailIntent = Intent(Intent.ACTION_SENDTO)
        mailIntent.setData(Uri.parse("mailto:"))
        mailIntent.putExtra(Intent.EXTRA_EMAIL, arrayOf(mail))
        mailIntent.putExtra(Intent.EXTRA_TEXT, emailBody)
        try {
            startActivity(mailIntent)
        } catch (ex: ActivityNotFoundException) {
            copyToClipboard(mail)
        }
    }

    /**
     * ACTION_DIAL only opens the dialer with the number filled in and places no call. For example,
     * "123" becomes "tel:123". With no dialer installed, the number is copied to the clipboard.
     */
    private fun dialNumber(number: String) {
        val dialIntent = Intent(Intent.ACTION_DIAL)
        dialIntent.setData(Uri.parse("tel:" + number))
        try {
            startActivity(dialIntent)
        } catch (ex: ActivityNotFoundException) {
            copyToClipboard(number)
        }
    }

    /**
     * Sends two explicit broadcasts, one to each widget receiver class, each with its own action
     * string, so both widget kinds redraw.
     */
    private fun updatePrivorioWidgets() {
        val privorioModeIntent = Intent(this, PrivorioChargingModeWidgetProvider::class.java)
        privorioModeIntent.action = "action_refresh_privorio_widgets"
        sendBroadcast(privorioModeIntent)

        val dashboardIntent = Intent(this, DashboardWidgetManager::class.java)
        dashboardIntent.action = "action_dashboard_updated"
        sendBroadcast(dashboardIntent)
    }

    /**
     * Marks the bottom tab [tabId] as the current one without navigating to it.
     */
    fun selectTab(tabId: Int) {
        bottomNavigation.menu.findItem(tabId)?.isChecked = true
    }

    /**
     * setupWithNavController installs the default listeners, and both are then replaced. Selection
     * navigates through onNavDestinationSelected and always returns true, so the tapped item is
     * checked even if navigation fails.
     */
    private fun setupBottomNavigation() {
        applyBottomInsets(binding.bottomNavigation)
        with(bottomNavigation) {
            NavigationUI.setupWithNavController(this, navController)

            setOnItemSelectedListener { item ->
                NavigationUI.onNavDestinationSelected(item, navController, false)
                true
            }

            // Reselecting a tab returns it to its root. For each tab item, shouldPop is true when
            // the current destination's fragment class fails the isSubclassOfClass check against
            // that tab's root fragment. For example, reselecting menuFragment while showing a
            // nested screen pops back to menuFragment. If popBackStack finds no such entry and
            // returns false, the tab is navigated to instead.
            setOnItemReselectedListener { item ->
                val currentClass =
                    navController.currentDestination?.let { appFragmentFactory.getFragmentClass(it) }
                val shouldPop = ((item.itemId == R.id.menuFragment
                        && !DrawerMenuFragment::class.isSubclassOfClass(currentClass)) ||
                        (item.itemId == R.id.assistantFragment
                                && !MonitorFragment::class.isSubclassOfClass(currentClass)) ||
                        (item.itemId == R.id.additionalServicesFragment
                                && !PrivorioDetailsFragment::class.isSubclassOfClass(currentClass)) ||
                        (item.itemId == R.id.dashboardMissingProduct
                                && !MissingProductFragment::class.isSubclassOfClass(currentClass)) ||
                        (item.itemId == R.id.overviewFragment
                                && !DashboardFragment::class.isSubclassOfClass(currentClass)))
                if (shouldPop && !navController.popBackStack(item.itemId, false)) {
                    NavigationUI.onNavDestinationSelected(item, navController, false)
                }
            }
        }
    }

    /**
     * Returns without copying or a toast if the clipboard service can't be obtained. The clip
     * label is empty.
     */
    override fun copyToClipboard(text: String) {
        val clipboard =
            getSystemService(CLIPBOARD_SERVICE) as ClipboardManager? ?: return
        val clip = ClipData.newPlainText("", text)
        clipboard.setPrimaryClip(clip)
        Toast.makeText(this, getString(R.string.string_copied), Toast.LENGTH_SHORT).show()
    }

    private fun hideBelnoLin() {
        // Check if we're on loading screen
        val currentDestination = navController.currentDestination
        // Only the loading screen is popped, so HideBelnoLin on any other destination leaves the
        // back stack alone.
        if (currentDestination?.id == R.id.loadingFragment) {
            navController.popBackStack()
        }
    }

    /**
     * Items are removed one at a time from index 0 until the menu is empty, because inflateMenu
     * adds to the existing items and would otherwise duplicate them. The delayed transition on the
     * first child animates the swap.
     */
    private fun setBottomMenu(menuId: Int) {
        with(bottomNavigation) {
            menu.let { itemMenu ->
                while (itemMenu.size() > 0) {
                    itemMenu.removeItem(itemMenu.getItem(0).itemId)
                }
            }
            inflateMenu(menuId)
            // Make sure content transitions happen properly
            (getChildAt(0) as? ViewGroup)?.let { TransitionManager.beginDelayedTransition(it) }
        }
    }

    /**
     * Each InitState maps to a graph and menu setup. Initialized also prepares review info,
     * refreshes widgets and starts the widget-event collector. Reinitialized only resets the
     * graph, menu and observation, so that collector is not launched a second time. LoginRequired
     * errors are only logged and get no error screen. Other errors get the init-error graph.
     */
    private fun handleInitState(result: InitState) {
        if (result is InitState.Initialized) {
            Logger.info("--> Initialized")

            requestReviewInfo()
            observeAndShowOnlineSystemState()
            updatePrivorioWidgets()
            observeWidgetEvents()
        } else if (result is InitState.NoSystemsAvailable) {
            Logger.info("--> NoSystemsAvailable")
            showNoSystemsAvailable()
        } else if (result is InitState.Error) {
            if (result.error is ApiErrorBase.LoginRequired) {
                Logger.error("--> Initialization failed with CommonError.LoginRequired")
            } else {
                Logger.error("--> Initialization failed: ${result.error}")
                showInitError()
            }
        } else if (result is InitState.Reinitialized) {
            Logger.info("--> Reinitialized")
            observeAndShowOnlineSystemState()
        }
    }

    /**
     * setGraph resets the back stack to the graph's default start destination and restores the
     * full bottom menu. The banner's notifyChange then pushes its current value to observers
     * again.
     */
    private fun observeAndShowOnlineSystemState() {
        navController.setGraph(R.navigation.mobile_nav)
        setBottomMenu(R.menu.bottom_nav_menu)

        viewModel.observeAndShowOnlineSystemState()
        viewModel.getShowOnlineBanner().notifyChange()
    }

    /**
     * Uses the same graph with a different start destination, so the error screen becomes the
     * root. The reduced init menu replaces the tabs.
     */
    private fun showInitError() {
        val navGraph = navController.navInflater.inflate(R.navigation.mobile_nav)
        navGraph.setStartDestination(R.id.initErrorFragment)
        navController.graph = navGraph
        setBottomMenu(R.menu.bottom_nav_init_menu)
    }

    /**
     * Same approach as showInitError, with the no-systems screen as root and its own reduced menu.
     */
    private fun showNoSystemsAvailable() {
        val navGraph = navController.navInflater.inflate(R.navigation.mobile_nav)
        navGraph.setStartDestination(R.id.noSystemsAvailableFragment)
        navController.graph = navGraph
        setBottomMenu(R.menu.bottom_nav_no_systems_available_menu)
    }

    /**
     * repeatOnLifecycle collects only while the activity is at least STARTED. Collection is
     * cancelled on stop and restarts from scratch on the next start. An Updated event forwards its
     * timestamp as an extra, and UpdateFailed sends a separate action.
     */
    private fun observeWidgetEvents() {
        lifecycleScope.launch {
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                widgetEventBus.events.collect { event ->
                    when (event) {
                        is DashboardWidgetEvent.Updated -> {
                            val intent = Intent(this@MainActivity, DashboardWidgetManager::class.java)
                            intent.action = "action_dashboard_updated"
                            intent.putExtra("extra_last_available_dashboard_data", event.timestamp)
                            sendBroadcast(intent)
                        }
                        DashboardWidgetEvent.UpdateFailed -> {
                            sendBroadcast(
                                Intent(this@MainActivity, DashboardWidgetManager::class.java).apply {
                                    action = "action_dashboard_update_failed"
                                }
                            )
                        }
                    }
                }
            }
        }
    }

    /**
     * Called only for configuration changes the activity declares it handles itself. On any such
     * change it restarts at LoginActivity and finishes this activity.
     */
    @SuppressLint("ChromeOsOnConfigurationChanged")
    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)

        val intent = Intent()
        intent.setClass(applicationContext, LoginActivity::class.java)
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        startActivity(intent)
        finish()
    }

    /**
     * Obtaining the FirebaseAnalytics instance at this point has no other effect in this method.
     * Injected fields are usable once super.onCreate has returned.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        FirebaseAnalytics.getInstance(this)
        // The window's secure flag follows the screenshots setting: the stored one, then each change.
        setScreenshotsEnabled(settingsPreferences.isScreenshotsEnabled())
        lifecycleScope.launch { screenshotsEnabledChannel.enabled.collect { setScreenshotsEnabled(it) } }

        // Passing false here contrasts with ReloadSessionEvent, which calls initializeApp(true) to
        // reload an existing session.
        lifecycleScope.launch {
            viewModel.initializeApp(false)
        }
    }

    override fun onPause() {
        super.onPause()
        // Observers stopped here are started again by onResume, except for the BelnoLin
        // observation on the very first resume.
        viewModel.stopObservers()
    }

    override fun onResume() {
        super.onResume()
        // The timezone check runs on every resume, including the first.
        viewModel.checkTimezoneIndicator()
        if (!isFirstResume) {
            // Skipped on the first resume. Each later resume after a pause restarts the BelnoLin
            // observation that stopObservers ended.
            viewModel.observeBelnoLin()
        }
        isFirstResume = false
    }

    override fun onStart() {
        super.onStart()
        // The null check keeps registration to a single call across repeated onStart calls.
        if (logoutLauncher == null) {
            logoutLauncher =
                registerForActivityResult(InputIntentResultContract(), ::onEndSessionRequestResult)
        }
    }

    override fun onEvent(event: UiEvent) {
        super.onEvent(event)
        when (event) {
            is MainViewModel.NavigationResultEvent -> {
                handleInitState(event.result)
                // The callback runs after handleInitState, so the graph and bottom menu for the
                // new state are already in place when it fires.
                event.onNavigationInitialisedCallback.invoke()
            }

            is MainViewModel.PrivorioChargingEvent -> {
                updatePrivorioMenuIcon(event.privorioIsCharging)
            }

            is ShowMessageEvent -> {
                val message = resources.getString(event.messageRes)
                showMessage(message)
            }

            is LogoutEvent -> {
                // The logout intent is fetched and launched inside a coroutine. If anything
                // throws, local data is deleted directly with logoutError false, and the
                // end-session flow is skipped.
                lifecycleScope.launch {
                    try {
                        val intent = authHandler.getLogoutIntent().apply {
                            putExtra("LOGOUT_ERROR", event.logoutError)
                        }
                        logoutLauncher?.launch(intent)
                    } catch (e: Exception) {
                        viewModel.deleteDataOnLogout(false)
                    }
                }
            }

            is NavigateToLoginEvent -> {
                navigateToLogin(event.showLogoutErrorMessage)
            }

            is ShowSnackbarEvent -> {
                // Both snackbar event types end up in the same showSnackbarConfig call.
                showSnackbarConfig(event.config)
            }

            is ShowSnackbarConfigEvent -> {
                showSnackbarConfig(event.config)
            }

            is ShowAlertEvent -> {
                showAlertMessage(event.config)
            }

            is PrivorioDetailsViewModel.SelectionRefreshEvent -> {
                // Selection changes on the details screen only trigger a broadcast built by
                // PrivorioWidgetIntents.forRefresh.
                val intent = PrivorioWidgetIntents.forRefresh(this)
                sendBroadcast(intent)
            }

            is SendMailEvent -> {
                sendMail(event.mail, event.body)
            }

            is DialNumberEvent -> {
                dialNumber(event.number)
            }

            is ShowInfoDialogEvent -> {
                showInfoDialog()
            }

            is ShowWelcomeEvent -> {
                showWelcome(event.userFirstName)
            }

            is ShowChangelogEvent -> {
                showChangelog()
            }

            is ShowPopupEvent -> {
                showPopup(event)
            }

            is ShowBottomSheetEvent -> {
                showBottomSheet(event.dialogConfig)
            }

            is ShowOptionsSheetEvent -> {
                // A fixed sheet whose positive button is the video-tutorials label and whose
                // negative button is hidden. No header image is set.
                showBottomSheet(
                    BottomSheetDialogConfig(
                        title = getString(R.string.more_info),
                        content = getString(R.string.more_info_message),
                        headerImageRes = null,
                        positiveButtonConfig = ButtonConfiguration(R.string.video_tutorials),
                        negativeButtonConfig = ButtonConfiguration(isVisible = false)
                    )
                )
            }

            is ShowForceUpdateEvent -> {
                showForceUpdate(event.forceUpdateInfo)
            }

            is RequestReviewEvent -> {
                requestReview()
            }

            is ShowInstallerEvent -> {
                showInstaller()
            }

            is StartTutorialEvent -> {
                demoAccessManager.showTutorialIfNeeded(this, event.demoTutorialSteps)
            }

            is StartDemoEvent -> {
                viewModel.switchToDemoAccount()
            }

            is ReloadSessionEvent -> {
                lifecycleScope.launch {
                    // true marks a reload, unlike the false passed at creation.
                    viewModel.initializeApp(true)
                }
            }

            is MainViewModel.EmptyEvent -> {
                // Restarts observation in the view model only. Unlike
                // observeAndShowOnlineSystemState in this activity, the graph and menu are left
                // untouched.
                viewModel.observeAndShowOnlineSystemState()
            }

            is ShowMissingProductEvent -> {
                showMissingProduct()
            }

            is ReloadDashboardEvent -> {
                // A dashboard reload only refreshes the bottom-menu badge here.
                viewModel.updateBottomMenuBadge()
            }

            is CopyTextEvent -> {
                copyToClipboard(event.value)
            }

            is SetStatusBarColorEvent -> {
                setStatusBarColor(event.color)
            }

            is ShowBelnoLin -> {
                // ShowBelnoLin and HideBelnoLin work as a pair. The first pushes loadingFragment
                // at most once, and the second pops only when loadingFragment is on top.
                navigateToLoading()
            }

            is ShowTimezoneBannerEvent -> {
                // The timezone indicator is shown as a dialog fragment tagged
                // "timezone_indicator", outside the navigation graph.
                TimezoneIndicatorFragment().show(supportFragmentManager, "timezone_indicator")
            }

            is HideBelnoLin -> {
                hideBelnoLin()
            }
        }
    }

    /**
     * body defaults to an empty string, so the mail intent always carries an EXTRA_TEXT.
     */
    class SendMailEvent(val mail: String, val body: String = "") : UiEvent()
    class DialNumberEvent(val number: String) : UiEvent()
    class CopyTextEvent(val value: String) : UiEvent()
    object ShowInfoDialogEvent : UiEvent()
    /**
     * Defaults to an empty first name, which still navigates to the welcome dialog.
     */
    class ShowWelcomeEvent(val userFirstName: String = "") : UiEvent()
    object ShowChangelogEvent : UiEvent()
    /**
     * action may be null. In that case OK and cancel just close the dialog.
     */
    class ShowPopupEvent(
        val title: String,
        val message: CharSequence,
        val action: (() -> Unit)?
    ) : UiEvent()

    class ShowBottomSheetEvent(val dialogConfig: BottomSheetDialogConfig) : UiEvent()
    object ShowOptionsSheetEvent : UiEvent()
    class ShowForceUpdateEvent(val forceUpdateInfo: ForceUpdateInfo) : UiEvent()
    object RequestReviewEvent : UiEvent()
    object ShowInstallerEvent : UiEvent()
    class StartTutorialEvent(val demoTutorialSteps: List<TutorialStep>) : UiEvent()
    object StartDemoEvent : UiEvent()
    object ReloadSessionEvent : UiEvent()
    /**
     * As data objects, these get a readable toString and singleton equality.
     */
    data object ShowBelnoLin : UiEvent()
    data object HideBelnoLin : UiEvent()
    object ShowMissingProductEvent : UiEvent()
    object ShowTimezoneBannerEvent : UiEvent()
    object ReloadDashboardEvent : UiEvent()
    /**
     * Sent by the mEK migration dialog when the user finishes the migration.
     */
    object FinishMigrationEvent : UiEvent()
    /**
     * Defaults to backgroundDefaultColor, which setStatusBarColor pairs with dark status-bar
     * icons.
     */
    class SetStatusBarColorEvent(val color: Int = R.color.backgroundDefaultColor) : UiEvent()
}
