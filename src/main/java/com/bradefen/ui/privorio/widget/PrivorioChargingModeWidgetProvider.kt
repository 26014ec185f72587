/*
 * Shows a home-screen widget with the active charging mode (fast or solar), lets the user switch
 * modes, and keeps the display fresh. onUpdate builds a RemoteViews for each widget id, pushes a
 * loading state, attaches the refresh and settings taps, then loads data on a background scope. It
 * then either binds the mode highlights, mode taps and vehicle status, or shows an unavailable
 * state whose taps open login. Custom broadcasts route the refresh, fast and solar taps. Enabling
 * the widget and every refresh schedule a WorkManager job that sends the refresh broadcast again
 * after 300 seconds, so refreshes keep renewing themselves.
 */
package com.bradefen.ui.privorio.widget

import widgets.ChargingModeStyles
import helpers.WidgetHelper
import logging.Logger
import app.energy.goAsync
import app.login.LoginManager
import app.widget.charging.UpdatePrivorioChargingResult
import app.widget.charging.UpdatePrivorioChargingUseCase
import app.widget.charging.PrivorioWidgetUseCase
import android.app.PendingIntent
import android.appwidget.AppWidgetManager
import android.content.Context
import android.content.Intent
import android.os.Build
import android.widget.RemoteViews
import android.widget.Toast
import androidx.core.content.ContextCompat
import androidx.navigation.NavDeepLinkBuilder
import androidx.work.ExistingWorkPolicy
import androidx.work.OneTimeWorkRequestBuilder
import androidx.work.WorkManager
import charging.ChargingMode
import com.bradefen.R
import com.bradefen.ui.login.LoginActivity
import com.bradefen.ui.main.MainActivity
import javax.inject.Inject
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import java.util.concurrent.TimeUnit

class PrivorioChargingModeWidgetProvider : Hilt_PrivorioChargingModeWidgetProvider() {

    @Inject
    lateinit var authHandler: LoginManager

    @Inject
    lateinit var getPrivorioWidgetDataUseCase: PrivorioWidgetUseCase

    @Inject
    lateinit var updatePrivorioChargingUseCase: UpdatePrivorioChargingUseCase

    /**
     * Used for every update and action intent, so the tap broadcasts come back to this provider.
     */
    val widgetClass: Class<out PrivorioChargingModeWidgetProvider> = PrivorioChargingModeWidgetProvider::class.java

    /**
     * SupervisorJob keeps one failing widget load from cancelling the others, and
     * Dispatchers.Default keeps use-case calls off the main thread.
     */
    private val scope: CoroutineScope by lazy { CoroutineScope(SupervisorJob() + Dispatchers.Default) }

    override fun onEnabled(context: Context) {
        super.onEnabled(context)
        scheduleUpdate(context)
    }

    override fun onReceive(context: Context, intent: Intent) {
        // The base class handles the standard widget broadcasts first, which is how onEnabled,
        // onUpdate and onDisabled get called. Actions not listed below are ignored.
        super.onReceive(context, intent)

        when (intent.action) {
            "action_refresh_privorio_widgets" -> handleRefreshAction(context)
            "action_enable_fast_charging_mode" -> handleFastAction(context)
            "action_enable_solar_charging_mode" -> handleSolarAction(context)
        }
    }

    override fun onDisabled(context: Context?) {
        super.onDisabled(context)
        // After cancel, later launches on this scope do not run.
        scope.cancel()
    }

    override fun onUpdate(context: Context, appWidgetManager: AppWidgetManager, appWidgetIds: IntArray) {
        appWidgetIds.forEach { appWidgetId ->
            val widgetLayout = RemoteViews(context.packageName, R.layout.privorio_charging_mode_widget)

            // Pushes the layout with the flag true before any data arrives. bindPrivorioDataViews
            // or showUnavailable later pushes it again with false, true.
            WidgetHelper.updateWidget(context, widgetLayout, widgetClass, true)
            bindControls(context, widgetLayout)

            // Each widget id gets its own coroutine and its own data load, and onUpdate returns
            // before any of them finish.
            scope.launch {
                when (val result = getPrivorioWidgetDataUseCase.loadPrivorioData()) {
                    is UpdatePrivorioChargingResult.Success -> bindPrivorioDataViews(context, widgetLayout, result)
                    // A missing privorio and a load error show the same unavailable state.
                    UpdatePrivorioChargingResult.Error, UpdatePrivorioChargingResult.NoPrivorio -> {
                        showUnavailable(context, widgetLayout)
                    }
                }
            }
        }
    }

    private fun bindPrivorioDataViews(
        context: Context,
        widgetLayout: RemoteViews,
        privorioData: UpdatePrivorioChargingResult.Success,
    ) = with(widgetLayout) {
        // Both get the same mode, so FAST highlights only the fast views, SOLAR only the solar
        // views, and any other value highlights neither.
        applyFastModeView(privorioData.chargingModeType, this, context)
        applySolarModeView(privorioData.chargingModeType, this, context)

        setOnClickPendingIntent(
            R.id.fastChargeLogo,
            WidgetHelper.createActionIntent(
                context,
                "action_enable_fast_charging_mode",
                widgetClass,
            )
        )
        setOnClickPendingIntent(
            R.id.solarChargeLogo,
            WidgetHelper.createActionIntent(
                context,
                "action_enable_solar_charging_mode",
                widgetClass,
            )
        )

        // Only the connected branch changes the charge button image. When not connected, the
        // button keeps the image the layout already has.
        if (privorioData.isElectricVehicleConnected) {
            setImageViewResource(R.id.chargeButton, R.drawable.charging)
            setTextViewText(R.id.statusText, context.getText(R.string.privorio_privorio_connected_to_electric_vehicle))
        } else {
            setTextViewText(R.id.statusText, context.getText(R.string.privorio_privorio_not_connected_to_electric_vehicle))
        }

        WidgetHelper.updateWidget(context, widgetLayout, widgetClass, false, true)
    }

    private fun showUnavailable(
        context: Context,
        widgetLayout: RemoteViews,
    ) {
        // With hasPrivorio false this always resolves to the LoginActivity intent, so every control
        // in the unavailable state opens login.
        val pendingIntent = createPendingIntent(context, false)
        with(widgetLayout) {
            setTextViewText(R.id.statusText, context.getText(R.string.unavailable))
            setOnClickPendingIntent(R.id.fastChargeLogo, pendingIntent)
            setOnClickPendingIntent(R.id.solarChargeLogo, pendingIntent)
            // Replaces the settings deep link set by bindControls, so the settings tap also opens
            // login here.
            setOnClickPendingIntent(R.id.chargingModeSettingsPressArea, pendingIntent)

            // Null equals neither FAST nor SOLAR, so both modes are drawn in the unselected style.
            applyFastModeView(null, widgetLayout, context)
            applySolarModeView(null, widgetLayout, context)
        }
        WidgetHelper.updateWidget(context, widgetLayout, widgetClass, false, true)
    }

    private fun applyFastModeView(
        chargingMode: ChargingMode?,
        widgetLayout: RemoteViews,
        context: Context
    ) {
        // For example, SOLAR gives false here, so the fast logo and text get the unselected color
        // and text.
        val isFastSelected = chargingMode == ChargingMode.FAST
        val color = ChargingModeStyles.colorFor(isFastSelected)
        val textResId = ChargingModeStyles.textFor(
            context,
            isFastSelected,
            R.string.privorio_fast_charging_mode
        )

        // Calls ImageView.setColorFilter on the logo to tint it with the resolved color.
        widgetLayout.setInt(R.id.fastChargeLogo, "setColorFilter", ContextCompat.getColor(context, color))
        widgetLayout.setTextColor(R.id.fastChargeText, ContextCompat.getColor(context, color))
        widgetLayout.setTextViewText(R.id.fastChargeText, textResId)
    }

    private fun applySolarModeView(
        chargingMode: ChargingMode?,
        widgetLayout: RemoteViews,
        context: Context
    ) {
        val isSolarSelected = chargingMode == ChargingMode.SOLAR
        val color = ChargingModeStyles.colorFor(isSolarSelected)
        val textResId = ChargingModeStyles.textFor(
            context,
            isSolarSelected,
            R.string.privorio_solar_charging_mode
        )

        widgetLayout.setInt(R.id.solarChargeLogo, "setColorFilter", ContextCompat.getColor(context, color))
        widgetLayout.setTextColor(R.id.solarChargeText, ContextCompat.getColor(context, color))
        widgetLayout.setTextViewText(R.id.solarChargeText, textResId)
    }

    private fun handleRefreshAction(context: Context) {
        // Rescheduling first moves the next automatic refresh to 300 seconds from this tap.
        scheduleUpdate(context)
        val ids = WidgetHelper.getAppWidgetIds(context, widgetClass)
        // Runs onUpdate directly for every id WidgetHelper returns, without waiting for a system
        // update broadcast.
        AppWidgetManager.getInstance(context)!!.also { appWidgetManager ->
            onUpdate(context, appWidgetManager, ids)
        }
    }

    private fun handleFastAction(context: Context) = enableChargingMode(context, ChargingMode.FAST)

    private fun handleSolarAction(context: Context) = enableChargingMode(context, ChargingMode.SOLAR)

    /**
     * Shows the loading state at once, asks the use case to switch to chargingMode in the
     * background, and then redraws the widgets from the result.
     */
    private fun enableChargingMode(context: Context, chargingMode: ChargingMode) {
        val widgetLayout = RemoteViews(context.packageName, R.layout.privorio_charging_mode_widget)
        WidgetHelper.updateWidget(context, widgetLayout, widgetClass, true)

        goAsync(
            scope,
            {
                try {
                    // For example, a fast tap calls the use case with FAST. On Success every
                    // widget is rebound from the returned data.
                    when (val result = updatePrivorioChargingUseCase(chargingMode)) {
                        is UpdatePrivorioChargingResult.Success -> updateAllWidgets(context, result)
                        UpdatePrivorioChargingResult.Error -> {
                            // A Toast must be shown on the main thread, and this block runs on the
                            // scope's Default dispatcher.
                            withContext(Dispatchers.Main) {
                                Toast.makeText(context, context.getString(R.string.error), Toast.LENGTH_SHORT).show()
                            }
                        }
                        UpdatePrivorioChargingResult.NoPrivorio -> {
                            applyFastModeView(null, widgetLayout, context)
                            applySolarModeView(null, widgetLayout, context)
                            // showUnavailable sets the same null mode views again, then sets the
                            // login taps and pushes the layout.
                            showUnavailable(context, widgetLayout)
                        }
                    }

                    // Runs after every branch and pushes widgetLayout with the flag false. On
                    // Success this is the layout created above, because updateAllWidgets binds its
                    // own RemoteViews.
                    WidgetHelper.updateWidget(context, widgetLayout, widgetClass, false)
                } catch (e: Exception) {
                    // Any exception from the use case or the view updates is only logged. The
                    // widget keeps whatever was last pushed.
                    Logger.error(e)
                }
            }
        )
    }

    private fun createPendingIntent(context: Context, hasPrivorio: Boolean): PendingIntent {
        // The deep link to the privorio screen is used only when the user is logged in and a privorio
        // exists. Every other tap opens LoginActivity.
        return if (authHandler.isLoggedIn() && hasPrivorio) {
            NavDeepLinkBuilder(context)
                .setGraph(R.navigation.main_nav_graph)
                .setDestination(R.id.PrivorioFragment)
                .setComponentName(MainActivity::class.java)
                .createPendingIntent()
        } else {
            val pendingIntent: PendingIntent
            val intent = Intent(context, LoginActivity::class.java)
            // FLAG_IMMUTABLE exists only from API 23, so older versions pass no flags. Request
            // code 0 with the same intent resolves to the same PendingIntent on every call.
            if(Build.VERSION.SDK_INT>=Build.VERSION_CODES.M) {
                pendingIntent = PendingIntent.getActivity(
                    context,
                    0,
                    intent,
                    PendingIntent.FLAG_IMMUTABLE,
                )
            }else{
                pendingIntent = PendingIntent.getActivity(
                    context,
                    0,
                    intent,
                    0
                )
            }

            pendingIntent
        }
    }

    private fun updateAllWidgets(context: Context, result: UpdatePrivorioChargingResult.Success) {
        // Rebuilds every widget of this provider from one Success result.
        val appWidgetManager = AppWidgetManager.getInstance(context)
        val widgetIds = WidgetHelper.getAppWidgetIds(context, PrivorioChargingModeWidgetProvider::class.java)
        // A single RemoteViews is reused for all ids. It is rebound from the same result for each
        // id, so every widget gets identical content.
        val widgetLayout = RemoteViews(context.packageName, R.layout.privorio_charging_mode_widget)
        bindControls(context, widgetLayout)
        widgetIds.forEach { appWidgetId ->
            bindPrivorioDataViews(context, widgetLayout, result)
            appWidgetManager.updateAppWidget(appWidgetId, widgetLayout)
        }
    }

    // The refresh button's tint and tap and the settings tap, which every full update must carry.
    private fun bindControls(context: Context, widgetLayout: RemoteViews) {
        widgetLayout.setInt(R.id.chargingModeRefresh, "setColorFilter", ContextCompat.getColor(context, R.color.incoreBlue50))
        widgetLayout.setOnClickPendingIntent(
            R.id.chargingModeRefresh,
            WidgetHelper.createActionIntent(
                context = context,
                action = "action_refresh_privorio_widgets",
                widgetClass = widgetClass,
            )
        )
        // Passing true means a logged-in user gets the privorio deep link. showUnavailable may
        // later replace this tap with login.
        widgetLayout.setOnClickPendingIntent(R.id.chargingModeSettingsPressArea, createPendingIntent(context, true))
    }

    private fun scheduleUpdate(context: Context) {
        Logger.debug("--> PrivorioWidget: schedule update in 300 seconds")
        // After 300 seconds the worker sends the refresh broadcast, and handleRefreshAction calls
        // this method again.
        val workRequest = OneTimeWorkRequestBuilder<PrivorioWidgetWorker>()
            .setInitialDelay(300L, TimeUnit.SECONDS)
            .build()
        // The unique name with REPLACE keeps at most one pending refresh. Each call cancels the
        // pending job and restarts the 300-second countdown.
        WorkManager.getInstance(context)
            .enqueueUniqueWork(
                "privorio_widget_update_worker",
                ExistingWorkPolicy.REPLACE,
                workRequest
            )
    }

    companion object
}
