package com.bradefen.ui.settings

import analytics.FirebaseTracker
import analytics.RemoteConfigRepositoryImpl
import android.content.Context
import app.abilities.AbilitiesRepositoryImpl
import app.base.DefaultDispatcherProvider
import app.base.DefaultEventProvider
import app.di2.DatabaseModule
import app.init.GetCountryCodeUseCase
import app.init.InitialiseAppUseCase
import app.measurements.repository.MeasurementsRepositoryImpl
import app.network.StandIn
import app.preferences.EnabledFlowHolder
import app.prefs.AbilityPreferences
import app.remoteconfig2.RemoteConfigDataSource
import app.settings.EnergyUnitReader
import app.settings.EnergyUnitWriter
import app.settings.ResolutionReader
import app.settings.ScreenshotsEnabledWriter
import app.settings.data.AppSettingsRepository
import app.userinformation.UserInformationHelperImpl
import belnolin.IsInBelnoLinUseCase
import cache.usecase.ClearCacheUseCase
import cache.usecase.SystemCacheWriter
import com.bradefen.ui.electricityTariffSettings.TariffsSession
import com.google.firebase.analytics.FirebaseAnalytics
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.google.firebase.perf.FirebasePerformance
import preferences.FirebasePreferences
import survey.QualtricsWrapper

/**
 * The settings area's stores and repositories as the app's component builds them, over the signed-in
 * session of the backend stand-in that the tariff tests use (system 1001, Germany, Europe/Berlin),
 * with the system's abilities, the user's profile and the resources [members] gives.
 */
class SettingsSession(members: String = "") {
    private val base = TariffsSession("$EXTRAS${if (members.isEmpty()) "" else ", $members"}")
    val context: Context = base.context
    val standIn = base.standIn
    val appConfig = base.session.appConfig
    val environment = base.session.environment
    val systems = base.systems
    val resources = base.resources
    val settingsPreferences = app.prefs.AppPreferences(
        base.preferences.getSettingsPreferences(context),
        context.getSharedPreferences(context.packageName + "_preferences", Context.MODE_PRIVATE),
    )
    val settings = AppSettingsRepository(appConfig, settingsPreferences)
    private val abilities = AbilitiesRepositoryImpl(
        base.database.energyDao,
        AbilityPreferences(base.preferences.getAbilityPreferences(context)),
        base.apis.provideAccountApi(base.proxies, base.authenticator, base.authInterceptor, base.userAgent),
        DefaultDispatcherProvider(),
    )

    val remoteConfig = RemoteConfigRepositoryImpl(FirebasePreferences(base.preferences.getFirebaseSettingsPreferences(context)),
        DefaultDispatcherProvider(), RemoteConfigDataSource())
    val analytics: FirebaseAnalytics = FirebaseAnalytics.getInstance(context)
    val tracker = FirebaseTracker(analytics, FirebasePreferences(base.preferences.getFirebaseSettingsPreferences(context)),
        FirebaseCrashlytics.getInstance(), FirebasePerformance.getInstance())

    fun initialiseApp() = InitialiseAppUseCase(remoteConfig, systems, abilities, base.users, StandIn.notInDemoMode)

    /** The chain of start-up information (force update, island mode, cookie wall, ...) as the app builds it. */
    fun userInformation() = UserInformationHelperImpl(appConfig, tracker, settings, remoteConfig, StandIn.notInDemoMode,
        initialiseApp(), GetCountryCodeUseCase(systems), QualtricsWrapper(), IsInBelnoLinUseCase(systems), DefaultDispatcherProvider())

    /** The settings screen's view model with the collaborators the component hands it. */
    fun settingsViewModel() = SettingsViewModel(
        DefaultEventProvider(),
        base.resources,
        settings,
        ResolutionReader(settings),
        ScreenshotsEnabledWriter(settings, EnabledFlowHolder()),
        ClearCacheUseCase(
            DatabaseModule().provideSyncRepository(base.database),
            systems,
            MeasurementsRepositoryImpl(base.apis.provideProxyApi(base.proxies, base.authenticator, base.authInterceptor, base.userAgent),
                DefaultDispatcherProvider()),
            base.users,
            abilities,
        ),
        initialiseApp(),
        SystemCacheWriter(systems),
        EnergyUnitReader(settings),
        EnergyUnitWriter(settings),
    )

    fun events(provider: app.base.EventProvider) = base.events(provider)

    fun received(method: String, path: String) = base.received(method, path)

    fun awaitUntil(what: String, done: () -> Boolean) = base.awaitUntil(what, done)

    fun <T> awaitUntilDone(block: suspend () -> T): T = base.awaitUntilDone(block)

    fun stop() = base.stop()

    private companion object {
        const val EXTRAS = """"/v1/abilities/{systemId}/packages": {"warrantyPackage": "CARE_BASIC", "packageTypes": []},
            "/v1/user/profile": {"firstName": "Alex", "lastName": "Example", "emailAddress": "alex@example.org",
            "languageCode": "de", "countryCode": "DE"}"""
    }
}
