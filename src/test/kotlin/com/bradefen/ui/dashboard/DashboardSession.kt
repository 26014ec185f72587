package com.bradefen.ui.dashboard

import app.base.DefaultDispatcherProvider
import app.dashboard2.DashboardRepositoryImpl
import app.di2.DatabaseModule
import app.di2.PreferencesModule
import app.energy.EnergyLabelFormatter
import app.prefs.AppPreferences
import app.settings.EnergyUnitReader
import app.settings.data.AppSettingsRepository
import app.widget.events.WidgetEventBus
import com.bradefen.ui.electricityTariffSettings.TariffsSession
import dashboard.cache.DashboardPreferences

/**
 * The dashboard repository as the app's component builds it, beside the system repository of the
 * tariffs' session, over the backend stand-in and a signed-in user. The stand-in serves system 1001
 * and the dashboard values [dashboard] gives (the JSON of its dashboard path).
 */
class DashboardSession(dashboard: String) {
    val tariffs = TariffsSession("\"/v1/systems/1001/dashboard\": $dashboard")
    val context = tariffs.context
    val systems = tariffs.systems
    private val preferences = PreferencesModule()
    val widgetEvents = WidgetEventBus()
    val dashboards = DashboardRepositoryImpl(
        DefaultDispatcherProvider(),
        DashboardPreferences(preferences.getDashboardPreferences(context)),
        tariffs.session.tokens,
        tariffs.measurements,
        DatabaseModule().provideSettingsDao(tariffs.database),
        widgetEvents,
    )
    val formatter = EnergyLabelFormatter(EnergyUnitReader(AppSettingsRepository(tariffs.session.appConfig, AppPreferences(
        preferences.getSettingsPreferences(context),
        context.getSharedPreferences(context.packageName + "_preferences", android.content.Context.MODE_PRIVATE),
    ))))

    fun received(method: String, path: String) = tariffs.received(method, path)

    fun <T> await(block: suspend () -> T): T = tariffs.awaitUntilDone(block)

    fun stop() = tariffs.stop()

    companion object {
        /** Generating 4.2 kW, using 1.3 kW, charging the battery (64 %) with 1 kW, feeding 1.9 kW in. */
        const val DASHBOARD = """{"currently": {"powerGenerationInW": 4200.0, "powerConsumptionInW": 1300.0,
            "gridFeedInInW": 1900.0, "gridDrawInW": 0.0, "batteryChargeInW": 1000.0, "batteryDischargeInW": 0.0,
            "batteryLevelInPercent": 64.0, "selfSufficiencyInPercent": 100.0, "privorioInW": 0.0},
            "today": {"powerGenerationInWh": 18300.0, "powerConsumptionInWh": 9100.0, "gridFeedInInWh": 6200.0,
            "gridDrawInWh": 400.0, "batteryChargeInWh": 5100.0, "batteryDischargeInWh": 2100.0,
            "batteryLevelInPercent": 64.0, "selfSufficiencyInPercent": 95.6, "privorioInWh": 0.0},
            "timestamp": "2024-06-03T12:00:00Z", "electricVehicleConnected": false}"""
    }
}
