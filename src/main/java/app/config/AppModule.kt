/*
 * Dagger module that supplies app-wide singletons, mostly by calling constructors with their
 * injected dependencies. Several providers feed one another: ConnectivityManager goes into
 * NetworkCallbackRegistrar and NetworkStateMonitor, and EnergyLabelFormatter and
 * DateTimeFormatter2 go into MonitorHelper, which feeds MonitorChartDataBuilder. The
 * DemoAccessManager bound as Switch goes into UserInformationHelperImpl. Dagger orders the calls
 * from these dependencies, not from the order of the methods here.
 */
package app.config

import android.content.Context
import android.net.ConnectivityManager
import app.analytics2.AnalyticsTracker
import app.analytics2.AppConfig as AppConfigRepository
import app.base.DispatcherProvider
import app.binding.adapters.ConnectivityNetworkCallbackRegistrar
import app.binding.adapters.DateTimeFormatter2
import app.binding.adapters.NetworkCallbackRegistrar
import app.binding.adapters.NetworkStateMonitor
import app.binding.adapters.SystemDateTimeFormatter
import app.di.AppConfig
import app.energy.EnergyLabelFormatter
import app.init.GetCountryCodeUseCase
import app.init.GetSystemUseCase
import app.init.GetTimezoneUseCase
import app.init.InitialiseAppUseCase
import app.monitor.chart.MonitorHelper
import app.preferences.AppPreferences
import app.settings.EnergyUnitReader
import app.state.StateFormatter
import app.tutorials.DemoAccessManager
import app.usecase.dashboard.ObserveOnlineSystemStateInfoUseCase
import app.userinformation.UserInformationHelper
import app.userinformation.UserInformationHelperImpl
import com.bradefen.ui.main.OnlineSystemStateManager
import com.bradefen.ui.monitor.chart.combinedChart.MonitorChartDataBuilder
import connectivity.ObserveOnlineSystemStateUseCase
import control.Switch
import dagger.Module
import dagger.Provides
import belnolin.IsInBelnoLinUseCase
import survey.QualtricsWrapper
import resources.ResourceProvider
import refresh.Refresher
import java.time.Clock
import javax.inject.Singleton

@Module
class AppModule {

    /**
     * The as cast throws at injection time if getSystemService returns null or another type,
     * instead of handing a null manager to the network classes.
     */
    @Provides
    @Singleton
    fun provideConnectivityManager(appContext: Context): ConnectivityManager {
        return appContext.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
    }


    /**
     * Every consumer of DateTimeFormatter2 gets this one SystemDateTimeFormatter, built from the
     * timezone use case and StateFormatter.
     */
    @Provides
    @Singleton
    fun provideTimezoneRepository(
        resProvider: ResourceProvider,
        getTimezoneUseCase: GetTimezoneUseCase,
        localizationRepository: StateFormatter,
    ): DateTimeFormatter2 {
        return SystemDateTimeFormatter(resProvider, getTimezoneUseCase, localizationRepository)
    }

    /**
     * Clock.systemDefaultZone fixes the zone when called, so this singleton clock keeps the zone
     * from its first injection even if the device zone later changes.
     */
    @Provides
    @Singleton
    fun provideClock(): Clock {
        return Clock.systemDefaultZone()
    }

    /**
     * Returns the injected DemoAccessManager unchanged; the Switch binding is then cached, so
     * every Switch consumer gets that same object.
     */
    @Provides
    @Singleton
    fun provideDemoModeRepository(
        demoAccessManager: DemoAccessManager
    ): Switch {
        return demoAccessManager
    }

    @Provides
    @Singleton
    fun provideUnitEnergyFormatter(getUnitEnergyUseCase: EnergyUnitReader): EnergyLabelFormatter {
        return EnergyLabelFormatter(getUnitEnergyUseCase)
    }

    @Provides
    @Singleton
    fun provideCombinedChartFormatter(monitorHelper: MonitorHelper): MonitorChartDataBuilder {
        return MonitorChartDataBuilder(monitorHelper)
    }

    /**
     * Arguments are passed positionally, so their order must match MonitorHelper's constructor;
     * EnergyUnitReader reaches it both directly and inside the formatter.
     */
    @Provides
    @Singleton
    fun provideMonitorHelper(
        resProvider: ResourceProvider,
        measurementFormatter: EnergyLabelFormatter,
        dateTimeFormatter: DateTimeFormatter2,
        settingsRepository: AppPreferences,
        getUnitEnergyUseCase: EnergyUnitReader,
        systemUseCase: GetSystemUseCase
    ): MonitorHelper {
        return MonitorHelper(
            resProvider,
            measurementFormatter,
            dateTimeFormatter,
            settingsRepository,
            getUnitEnergyUseCase,
            systemUseCase
        )
    }

    @Provides
    @Singleton
    fun provideNetworkCallbackRegistrar(connectivityManager: ConnectivityManager): NetworkCallbackRegistrar {
        return ConnectivityNetworkCallbackRegistrar(connectivityManager)
    }

    /**
     * Receives the ConnectivityManager singleton both directly and through the registrar, so both
     * wrap the same manager.
     */
    @Provides
    @Singleton
    fun provideNetworkStateMonitor(
        connectivityManager: ConnectivityManager,
        networkCallbackRegistrar: NetworkCallbackRegistrar,
    ): NetworkStateMonitor {
        return NetworkStateMonitor(connectivityManager, networkCallbackRegistrar)
    }

    @Provides
    @Singleton
    fun provideMainViewModel(
        resProvider: ResourceProvider,
        dateTimeFormatter: DateTimeFormatter2,
        observeOnlineSystemStateUseCase: ObserveOnlineSystemStateUseCase,
        observeOnlineSystemStateInfoUseCase: ObserveOnlineSystemStateInfoUseCase
    ): OnlineSystemStateManager {

        return OnlineSystemStateManager(
            resProvider,
            dateTimeFormatter,
            observeOnlineSystemStateUseCase,
            observeOnlineSystemStateInfoUseCase
        )
    }

    /**
     * AppConfig here is app.di.AppConfig, the same type AppConfigFactory returns, while
     * AppConfigRepository is the aliased analytics2 AppConfig. The alias keeps the two same-named
     * types apart.
     */
    @Singleton
    @Provides
    fun provideAppInitializer(
        appConfig: AppConfig,
        firebaseRepository: AnalyticsTracker,
        settingsRepository: AppPreferences,
        remoteConfigRepository: AppConfigRepository,
        demoModeRepository: Switch,
        initialiseAppUseCase: InitialiseAppUseCase,
        getCountryCodeUseCase: GetCountryCodeUseCase,
        pririmexWrapper: QualtricsWrapper,
        isInBelnoLinUseCase: IsInBelnoLinUseCase,
        appCoroutineDispatchers: DispatcherProvider
    ): UserInformationHelper {
        return UserInformationHelperImpl(
            appConfig,
            firebaseRepository,
            settingsRepository,
            remoteConfigRepository,
            demoModeRepository,
            initialiseAppUseCase,
            getCountryCodeUseCase,
            pririmexWrapper,
            isInBelnoLinUseCase,
            appCoroutineDispatchers
        )
    }

    /**
     * The expression body infers Refresher as the return type, which is the key Dagger binds this
     * singleton under.
     */
    @Singleton
    @Provides
    fun provideChartFormatter(
        getTimezoneUseCase: GetTimezoneUseCase,
        measurementFormatter: EnergyLabelFormatter,
        dateTimeFormatter: DateTimeFormatter2,
        resourcesProvider: ResourceProvider,
    ) = Refresher(getTimezoneUseCase, measurementFormatter, dateTimeFormatter, resourcesProvider)
}
