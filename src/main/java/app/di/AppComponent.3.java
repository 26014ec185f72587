/*
 * Builds and hands out the app's object graph through a chain of component classes: a
 * singleton-level AppComponentImpl, an ActivityRetainedCImpl, a ViewModelCImpl and a
 * ViewWithFragmentCImpl. ActivityRetainedCImpl and ViewWithFragmentCImpl keep references to the
 * components above them. Objects are built on demand. A SwitchingProvider carries an integer id,
 * and its get() switches on that id to call the matching constructor or module factory method,
 * pulling dependencies from the owning component. Providers wrapped with DoubleCheck.provider
 * build their object once and return it again on later calls. A child component receives its
 * parents through its constructor, so parents have to be built first.
 */
package app.di;

import android.content.Context;
import android.content.SharedPreferences;
import android.view.View;

import androidx.hilt.work.HiltWorkerFactory;
import androidx.hilt.work.WorkerAssistedFactory;
import androidx.hilt.work.WorkerFactoryModule_ProvideFactoryFactory;
import androidx.work.WorkerParameters;

import com.google.firebase.analytics.FirebaseAnalytics;
import com.pririmex.digital.Pririmex;
import com.bradefen.presentation.features.help.faq.viewmodel.FaqViewModel;
import com.bradefen.ui.debug.environment.EnvironmentManager;
import com.bradefen.ui.documents.details.type.standard.general.GeneralDocumentsViewModel;
import com.bradefen.ui.documents.details.type.statistical.StatisticalDocumentsDownloadWorker;
import com.bradefen.ui.documents.download.DocumentsDownloadWorker;
import com.bradefen.ui.forceUpdate.ForceUpdateDialogViewModel;
import com.bradefen.ui.help.HelpViewModel;
import com.bradefen.ui.imprint.ImprintViewModel;
import com.bradefen.ui.belnolin.BelnoLinViewModel;
import com.bradefen.ui.login.LoginActivityViewModel;
import com.bradefen.ui.login.LoginViewModel;
import com.bradefen.ui.main.MainRouter;
import com.bradefen.ui.main.MainViewModel;
import com.bradefen.ui.messagecenter.MessageCenterViewModel;
import com.bradefen.ui.missingProduct.MissingProductViewModel;
import com.bradefen.ui.missingProduct.dialog.InstallerDialogViewModel;
import com.bradefen.ui.monitor.calendar.MonitorCalendarViewModel;
import com.bradefen.ui.monitor.chart.combinedChart.CombinedChartFormatter;
import com.bradefen.ui.monitor.day.MonitorDayViewModel;
import com.bradefen.ui.monitor.dayAtFifteenMinutes.MonitorDayAtFifteenMinutesViewModel;
import com.bradefen.ui.monitor.dayAtFiveMinutes.MonitorDayAtFiveMinutesViewModel;
import com.bradefen.ui.monitor.hour.MonitorHourViewModel;
import com.bradefen.ui.monitor.month.MonitorMonthViewModel;
import com.bradefen.ui.monitor.moreOptions.MonitorMoreOptionsDialogViewModel;
import com.bradefen.ui.monitor.tutorials.TutorialsManager;
import com.bradefen.ui.navigation.drawer.DrawerMenuModule;
import com.bradefen.ui.nosystem.InitErrorViewModel;
import com.bradefen.ui.timezoneIndicator.TimezoneIndicatorViewModel;
import com.bradefen.ui.tracking.TrackingCookieWallViewModel;
import com.bradefen.ui.tracking.TrackingSettingsViewModel;
import com.bradefen.ui.voiceAssistant.VoiceAssistantSelectionViewModel;
import com.bradefen.ui.voiceAssistant.google.GoogleConnectedViewModel;
import com.bradefen.ui.voiceAssistant.google.GoogleConnectionFlowViewModel;
import com.bradefen.ui.privorio.PrivorioDetailsViewModel;
import com.bradefen.ui.privorio.widget.PrivorioWidgetWorker;
import com.bradefen.ui.widgets.DashboardWidgetWorker;
import com.bradefen.ui.widgets.EmptyWidgetWorker;

import analytics.EventQueue;
import appinfo.AppInfo;
import appmodules.ApplicationModule;
import appmodules.ApplicationModule_ProvideAppConfigurationFactory;
import appmodules.StoreModule_ProvideConnectivityMiddlewareFactory;
import appmodules.StoreModule_ProvideConsentMiddlewareFactory;
import appmodules.StoreModule_ProvideDashboardMiddlewareFactory;
import appmodules.StoreModule_ProvideDateFormatterFactory;
import appmodules.StoreModule_ProvideMonitorMiddlewareFactory;
import appmodules.StoreModule_ProvideSettingsMiddlewareFactory;
import appmodules.StoreModule_ProvideStoreFactory;
import appmodules.StoreModule_ProvideSystemsMiddlewareFactory;
import appmodules.StoreModule_ProvideUserMiddlewareFactory;
import async.Scheduler;
import async.WorkScheduler;
import auth.AppAuthManager;
import auth.AuthManager;
import cache.MemoryCache;
import clock.SystemTimeProvider;
import clock.TimeProvider;
import configuration.ConfigRepository;
import connectivity.NetworkMonitor;
import consent.ConsentRepository;
import dagger.hilt.android.ActivityRetainedLifecycle;
import app.di.ActivityComponentBuilder;
import dagger.hilt.android.internal.managers.ActivityRetainedComponentManager_LifecycleModule_ProvideActivityRetainedLifecycleFactory;
import dagger.hilt.android.internal.managers.SavedStateHandleHolder;
import dagger.hilt.android.internal.modules.ApplicationContextModule;
import dagger.hilt.android.internal.modules.ApplicationContextModule_ProvideContextFactory;
import dagger.internal.DoubleCheck;
import callback.Provider;
import dashboard.DashboardCache;
import database.AppDatabase;
import database.DocumentsDao;
import app.base.DispatcherProvider;
import documents.DocumentsRepository;
import energy.EnergyMapper;
import energy.EnergyRepository;
import eventbus.DefaultEventBus;
import eventbus.EventBus;
import faq.FaqRepository;
import filters.DefaultFilterStore;
import filters.FilterStore;
import http.AuthenticatedClient;
import http.UnauthenticatedClient;
import installer.InstallerRepository;
import interceptors.HeaderProvider;
import json.JsonMapper;
import links.LinkProvider;
import locale.LocaleProvider;
import measurements.MeasurementsApi;
import messages.MessageCache;
import messages.MessageRepository;
import modules.ApiModule_ProvideAccountServiceFactory;
import modules.ApiModule_ProvideDashboardServiceFactory;
import modules.ApiModule_ProvideDocumentsServiceFactory;
import modules.ApiModule_ProvideDownloadServiceFactory;
import modules.ApiModule_ProvideHttpCacheFactory;
import modules.ApiModule_ProvideInstallerServiceFactory;
import modules.ApiModule_ProvideMonitorServiceFactory;
import modules.ApiModule_ProvidePublicServiceFactory;
import modules.ApiModule_ProvideSettingsServiceFactory;
import modules.ApiModule_ProvideSystemsServiceFactory;
import modules.ApiModule_ProvidePrivorioServiceFactory;
import modules.AuthModule_ProvideAuthConfigurationFactory;
import modules.AuthModule_ProvideAuthStateFactory;
import modules.AuthModule_ProvideAuthorizationServiceFactory;
import modules.CoroutinesModule_ProvideIoDispatcherFactory;
import modules.FirebaseModule_ProvideCrashlyticsFactory;
import modules.FirebaseModule_ProvideFirebaseAnalyticsFactory;
import modules.FirebaseModule_ProvideRemoteConfigFactory;
import modules.FirebaseModule_ProvideTelemetryFactory;
import modules.HttpModule_ProvideHeaderInterceptorFactory;
import modules.HttpModule_ProvideHttpClientFactory;
import modules.PreferencesModule_ProvideAppPreferencesFactory;
import modules.PreferencesModule_ProvideAuthPreferencesFactory;
import modules.PreferencesModule_ProvideConfigPreferencesFactory;
import modules.PreferencesModule_ProvideConsentPreferencesFactory;
import modules.PreferencesModule_ProvideDashboardPreferencesFactory;
import modules.PreferencesModule_ProvideDebugPreferencesFactory;
import modules.PreferencesModule_ProvideDocumentsPreferencesFactory;
import modules.PreferencesModule_ProvideEnvironmentPreferencesFactory;
import modules.PreferencesModule_ProvideMonitorPreferencesFactory;
import modules.PreferencesModule_ProvideSettingsPreferencesFactory;
import modules.PreferencesModule_ProvideTrackingPreferencesFactory;
import modules.PreferencesModule_ProvideUserPreferencesFactory;
import modules.PreferencesModule_ProvidePrivorioPreferencesFactory;
import modules.PreferencesModule_ProvideWidgetPreferencesFactory;
import monitordata.MonitorDataLoader;
import navigation.AppNavigator;
import navigation.Navigator;
import notifications.NotificationState;
import reporting.ReportingModule_ProvideReporterFactory;
import session.SessionStore;
import state.StateHolder;
import storage.ConsentStorage;
import storage.DashboardStorage;
import storage.MessagesStorage;
import storage.SettingsStorage;
import storage.SystemsStorage;
import storage.WidgetStorage;
import survey.QualtricsModule;
import survey.QualtricsModule_ProvideQualtricsFactory;
import systems.SystemsRepository;
import telemetry.TelemetryClient;
import timezone.TimezoneProvider;
import tracking.EventTracker;
import analytics.FirebaseTracker;
import user.UserRepository;
import user.UserSession;
import widgetdata.WidgetDataRepository;

// Dependency graph of the application.
public final class AppComponent {

    /**
     * Lowest component in the chain, used for views inside a fragment. It holds the singleton,
     * activity-retained, activity and fragment components, so anything resolved at this level can
     * reach bindings owned by any of its ancestors. Its constructor only records those four
     * references.
     */
    private static final class ViewWithFragmentCImpl extends ViewWithFragmentComponentBase {
        /**
         * Reference to this same instance, kept in the same form as the parent references so it
         * can be passed wherever a ViewWithFragmentCImpl is expected.
         */
        private final ViewWithFragmentCImpl viewWithFragmentCImpl = this;
        /**
         * Root singleton component of the chain.
         */
        private final AppComponentImpl appComponentImpl;
        /**
         * Activity-retained component above this one; in Hilt this level survives configuration
         * changes of its activity.
         */
        private final ActivityRetainedCImpl activityRetainedCImpl;
        /**
         * Activity component above the fragment. It is passed in rather than looked up, so the
         * caller decides which activity instance this view is tied to.
         */
        private final ActivityCImpl activityCImpl;
        /**
         * Immediate parent component, the last link before this one in the chain.
         */
        private final FragmentCImpl fragmentCImpl;

        /**
         * Parents must already be built. The arguments are stored as they are with no null checks,
         * so a null parent fails only later, when something dereferences it.
         */
        private ViewWithFragmentCImpl(AppComponentImpl appComponentImpl, ActivityRetainedCImpl activityRetainedCImpl,
                ActivityCImpl activityCImpl, FragmentCImpl fragmentCImpl, View viewParam) {
            this.appComponentImpl = appComponentImpl;
            this.activityRetainedCImpl = activityRetainedCImpl;
            this.activityCImpl = activityCImpl;
            this.fragmentCImpl = fragmentCImpl;
        }
    }

    /**
     * Singleton-level component. It owns the four modules passed to its constructor and a set of
     * Provider fields for shared bindings. Its nested SwitchingProvider builds objects on demand
     * by id and reads the modules and other providers back through static accessors on this class.
     */
    private static final class AppComponentImpl extends SingletonComponentBase {
        /**
         * Provider fields are typed by the bound type, not by what builds it. Several
         * SharedPreferences providers sit side by side and differ only by field name, so a
         * consumer has to be wired to the field that matches the store it needs.
         */
        private Provider<WorkScheduler> workSchedulerProvider;
        private Provider<SessionStore> sessionStoreProvider;
        private Provider<Pririmex> pririmexProvider;
        private Provider<AuthManager> authManagerProvider;
        private Provider<SharedPreferences> trackingPreferencesProvider;
        private Provider<MessagesStorage> messagesStorageProvider;
        private Provider<TutorialsManager> tutorialsManagerProvider;
        private Provider<DashboardCache> dashboardCacheProvider;
        private Provider<SystemsStorage> systemsStorageProvider;
        private Provider<SharedPreferences> userPreferencesProvider;
        private Provider<DefaultEventBus> defaultEventBusProvider;
        private Provider<SettingsStorage> settingsStorageProvider;
        private Provider<EventBus> eventBusProvider;
        private Provider<ConsentStorage> consentStorageProvider;
        private Provider<SystemsRepository> systemsRepositoryProvider;
        private Provider<ConsentRepository> consentRepositoryProvider;
        private Provider<InstallerRepository> installerRepositoryProvider;
        private Provider<SharedPreferences> appPreferencesProvider;
        private Provider<MainRouter> mainRouterProvider;
        private Provider<MemoryCache> memoryCacheProvider;
        private Provider<SharedPreferences> widgetPreferencesProvider;
        private Provider<FaqRepository> faqRepositoryProvider;
        private Provider<EnergyRepository> energyRepositoryProvider;
        /**
         * Account, dashboard, documents, monitor and systems services are held as
         * Provider<Object>. Any code reading them needs a cast, and a wrong cast fails only at run
         * time with ClassCastException.
         */
        private Provider<Object> accountServiceProvider;
        private Provider<FilterStore> filterStoreProvider;
        private Provider<UnauthenticatedClient> unauthenticatedClientProvider;
        private Provider<AppDatabase> appDatabaseProvider;
        private Provider<DocumentsDao> documentsDaoProvider;
        private Provider<Object> dashboardServiceProvider;
        private Provider<Object> documentsServiceProvider;
        private Provider<MessageRepository> messageRepositoryProvider;
        private Provider<Object> monitorServiceProvider;
        private Provider<Object> systemsServiceProvider;
        private Provider<CombinedChartFormatter> combinedChartFormatterProvider;
        private Provider<HiltWorkerFactory> hiltWorkerFactoryProvider;
        private Provider<FirebaseAnalytics> firebaseAnalyticsProvider;
        private Provider<SharedPreferences> settingsPreferencesProvider;
        private Provider<SharedPreferences> monitorPreferencesProvider;
        private Provider<TelemetryClient> telemetryClientProvider;
        private Provider<SystemTimeProvider> systemTimeProviderProvider;
        private Provider<TimeProvider> timeProviderProvider;
        private Provider<AppNavigator> appNavigatorProvider;
        private Provider<SharedPreferences> dashboardPreferencesProvider;
        private Provider<LinkProvider> linkProviderProvider;
        private Provider<DocumentsRepository> documentsRepositoryProvider;
        private Provider<LocaleProvider> localeProviderProvider;
        private Provider<AppConfiguration> appConfigurationProvider;
        private Provider<StateHolder> stateHolderProvider;
        private Provider<SharedPreferences> authPreferencesProvider;
        private Provider<DispatcherProvider> dispatcherProviderProvider;
        private Provider<ConfigRepository> configRepositoryProvider;
        private Provider<NotificationState> notificationStateProvider;
        private Provider<NetworkMonitor> networkMonitorProvider;
        private Provider<Scheduler> schedulerProvider;
        /**
         * The provider type is kept as written, net.openid.appauth.g_2. Case 11 casts the value
         * from getAppAuthServiceProvider to this type before passing it to AppAuthManager.
         */
        private Provider<net.openid.appauth.g_2> appAuthServiceProvider;
        private Provider<WidgetStorage> widgetStorageProvider;
        private Provider<SharedPreferences> configPreferencesProvider;
        private Provider<SharedPreferences> consentPreferencesProvider;
        private Provider<TimezoneProvider> timezoneProviderProvider;
        private Provider<SharedPreferences> documentsPreferencesProvider;
        private Provider<EventQueue> eventQueueProvider;
        private Provider<HeaderProvider> headerProviderProvider;
        private Provider<AppInfo> appInfoProvider;
        private Provider<UserSession> userSessionProvider;
        /**
         * Self-reference, available wherever this component is needed as an AppComponentImpl
         * value.
         */
        private final AppComponentImpl appComponentImpl = this;
        /**
         * Module fields are final and set only by the constructor. Every binding that reads a
         * module therefore sees the same module instance for the life of this component.
         */
        private final ApplicationModule applicationModule;
        /**
         * Source of the application Context. Many cases in SwitchingProvider.get pass it to
         * ApplicationContextModule_ProvideContextFactory.provideContext before calling a module
         * factory method.
         */
        private final ApplicationContextModule applicationContextModule;
        /**
         * Named pririmexModule but typed QualtricsModule. Case 56 hands it to
         * QualtricsModule_ProvideQualtricsFactory.providePririmex to produce the Pririmex binding.
         */
        private final QualtricsModule pririmexModule;
        private final DrawerMenuModule drawerMenuModule;

        /**
         * Only stores the four modules and builds no binding. Objects first appear when some
         * provider's get() runs.
         */
        private AppComponentImpl(ApplicationModule applicationModuleParam,
                ApplicationContextModule applicationContextModuleParam, QualtricsModule pririmexModuleParam,
                DrawerMenuModule drawerMenuModuleParam) {
            this.applicationModule = applicationModuleParam;
            this.applicationContextModule = applicationContextModuleParam;
            this.pririmexModule = pririmexModuleParam;
            this.drawerMenuModule = drawerMenuModuleParam;
        }

        // Creates the binding that belongs to the given id.
        private static final class SwitchingProvider<T> implements Provider<T> {
            /**
             * Owning component. get() reads modules, accessors and sibling providers through it.
             */
            private final AppComponentImpl appComponentImpl;
            /**
             * Fixed at construction, it selects the switch case. One SwitchingProvider instance
             * therefore always yields the same kind of object. Valid ids run from 0 to 72.
             */
            private final int id;

            /**
             * The caller picks the id. An id outside 0..72 is not rejected here; it fails only
             * when get() is called.
             */
            SwitchingProvider(AppComponentImpl appComponentImpl, int id) {
                this.appComponentImpl = appComponentImpl;
                this.id = id;
            }

            /**
             * Static accessor used by the anonymous WorkerAssistedFactory classes created inside
             * get(). Through SwitchingProvider.this it reaches the enclosing provider's component,
             * so a worker's dependency is looked up when create runs.
             */
            private static AppComponentImpl getAppComponentImpl(SwitchingProvider<?> provider) {
                return provider.appComponentImpl;
            }

            /**
             * Dispatches on id and builds the object for that binding. Each call runs the case
             * again, so cases using new produce a new instance per call unless the holder caches
             * it, for example with DoubleCheck.provider as ActivityRetainedCImpl does. The cast to
             * T is unchecked. If a provider typed for one class is given another class's id, the
             * ClassCastException appears where the caller assigns the result, not here.
             */
            @Override
            public T get() {
                // Example: with id 21 get() returns a new DefaultEventBus, and with id 23 a new
                // MemoryCache. With id 73 it falls through to the default branch and throws
                // AssertionError carrying 73.
                switch (id) {
                    // App configuration comes from ApplicationModule combined with the application
                    // Context. Cases 5, 6, 26, 39 and 69 read the configuration back through
                    // getAppConfigurationProvider.
                    case 0:
                        return (T) ApplicationModule_ProvideAppConfigurationFactory.provideAppConfiguration(
                                AppComponentImpl.getApplicationModule(appComponentImpl),
                                ApplicationContextModule_ProvideContextFactory.provideContext(
                                        AppComponentImpl.getApplicationContextModule(appComponentImpl)));
                    // WorkManager's worker factory. getWorkerFactories supplies the assisted
                    // factories, and provideFactory wraps them into one HiltWorkerFactory that
                    // chooses the entry matching the worker class being started.
                    case 1:
                        return (T) WorkerFactoryModule_ProvideFactoryFactory.provideFactory(
                                AppComponentImpl.getWorkerFactories(appComponentImpl));
                    // Assisted factory for DashboardWidgetWorker. WorkManager supplies the Context
                    // and WorkerParameters. The widget updater is fetched from the component
                    // inside create, so each worker gets it when the worker is made, not when this
                    // factory is built.
                    case 2:
                        return (T) new WorkerAssistedFactory() {
                            @Override
                            public DashboardWidgetWorker create(Context context, WorkerParameters parameters) {
                                return new DashboardWidgetWorker(context, parameters,
                                        AppComponentImpl.getDashboardWidgetUpdater(
                                                SwitchingProvider.getAppComponentImpl(SwitchingProvider.this)));
                            }
                        };
                    // Arguments are positional and must follow the SystemsRepository constructor
                    // order. Storages, the JSON mapper and the event bus come from providers and
                    // are cast. The IO dispatcher and date formatter are obtained from their
                    // module factory methods on every run of this case.
                    case 3:
                        return (T) new SystemsRepository(
                                (MessagesStorage) AppComponentImpl.getMessagesStorageProvider(appComponentImpl).get(),
                                (DashboardStorage) AppComponentImpl.getDashboardStorageProvider(appComponentImpl).get(),
                                AppComponentImpl.getSystemsApi(appComponentImpl),
                                AppComponentImpl.getBatteryApi(appComponentImpl),
                                AppComponentImpl.getUserApi(appComponentImpl),
                                (JsonMapper) AppComponentImpl.getJsonMapperProvider(appComponentImpl).get(),
                                AppComponentImpl.getDeviceInfo(appComponentImpl),
                                CoroutinesModule_ProvideIoDispatcherFactory.provideIoDispatcher(
                                        AppComponentImpl.getCoroutinesModule(appComponentImpl)),
                                (SystemsStorage) AppComponentImpl.getSystemsStorageProvider(appComponentImpl).get(),
                                (EventBus) AppComponentImpl.getEventBusProvider(appComponentImpl).get(),
                                StoreModule_ProvideDateFormatterFactory.provideDateFormatter(
                                        AppComponentImpl.getStoreModule(appComponentImpl)));
                    // Authenticated service binding: the authenticated HTTP client and AuthManager
                    // come from providers, plus the request signer and response handler. Cases 19,
                    // 20, 27, 42, 52 and 61 follow this same four-input pattern for their own
                    // services.
                    case 4:
                        return (T) ApiModule_ProvideSystemsServiceFactory.provideSystemsService(
                                AppComponentImpl.getApiModule(appComponentImpl),
                                (AuthenticatedClient) AppComponentImpl.getAuthenticatedClientProvider(appComponentImpl).get(),
                                (AuthManager) AppComponentImpl.getAuthManagerProvider(appComponentImpl).get(),
                                AppComponentImpl.getRequestSigner(appComponentImpl),
                                AppComponentImpl.getResponseHandler(appComponentImpl));
                    // The authorization service takes the application Context, AppConfiguration
                    // and EnvironmentManager, each resolved when this case runs. Case 26 builds
                    // the auth configuration from exactly the same inputs.
                    case 5:
                        return (T) AuthModule_ProvideAuthorizationServiceFactory.provideAuthorizationService(
                                AppComponentImpl.getAuthModule(appComponentImpl),
                                ApplicationContextModule_ProvideContextFactory.provideContext(
                                        AppComponentImpl.getApplicationContextModule(appComponentImpl)),
                                (AppConfiguration) AppComponentImpl.getAppConfigurationProvider(appComponentImpl).get(),
                                (EnvironmentManager) AppComponentImpl.getEnvironmentManagerProvider(appComponentImpl).get());
                    // Pairs the AppConfiguration binding with the remote config source from
                    // getRemoteConfigSource.
                    case 6:
                        return (T) new ConfigRepository(
                                (AppConfiguration) AppComponentImpl.getAppConfigurationProvider(appComponentImpl).get(),
                                AppComponentImpl.getRemoteConfigSource(appComponentImpl));
                    // SharedPreferences bindings share one shape: the preferences module plus the
                    // application Context. Cases 10, 13, 16, 17, 18, 22, 33, 34, 40, 41, 57, 60
                    // and 66 differ only in which factory method they call.
                    case 7:
                        return (T) PreferencesModule_ProvideConfigPreferencesFactory.provideConfigPreferences(
                                AppComponentImpl.getPreferencesModule(appComponentImpl),
                                ApplicationContextModule_ProvideContextFactory.provideContext(
                                        AppComponentImpl.getApplicationContextModule(appComponentImpl)));
                    // Auth state is built from the SessionStore provider and the JSON mapper.
                    // Requesting it therefore resolves the session store and that store's own
                    // inputs first.
                    case 8:
                        return (T) AuthModule_ProvideAuthStateFactory.provideAuthState(
                                AppComponentImpl.getAuthModule(appComponentImpl),
                                (SessionStore) AppComponentImpl.getSessionStoreProvider(appComponentImpl).get(),
                                (JsonMapper) AppComponentImpl.getJsonMapperProvider(appComponentImpl).get());
                    // SessionStore needs a widget refresher from getWidgetRefresher and the JSON
                    // mapper from its provider.
                    case 9:
                        return (T) new SessionStore(AppComponentImpl.getWidgetRefresher(appComponentImpl),
                                (JsonMapper) AppComponentImpl.getJsonMapperProvider(appComponentImpl).get());
                    case 10:
                        return (T) PreferencesModule_ProvideDashboardPreferencesFactory.provideDashboardPreferences(
                                AppComponentImpl.getPreferencesModule(appComponentImpl),
                                ApplicationContextModule_ProvideContextFactory.provideContext(
                                        AppComponentImpl.getApplicationContextModule(appComponentImpl)));
                    // AppAuthManager combines the g_2 value with resources, app info, the widget
                    // refresher and the environment manager, passed in that order.
                    case 11:
                        return (T) new AppAuthManager(
                                (net.openid.appauth.g_2) AppComponentImpl.getAppAuthServiceProvider(appComponentImpl).get(),
                                AppComponentImpl.getResourceProvider(appComponentImpl),
                                (AppInfo) AppComponentImpl.getAppInfoProvider(appComponentImpl).get(),
                                AppComponentImpl.getWidgetRefresher(appComponentImpl),
                                (EnvironmentManager) AppComponentImpl.getEnvironmentManagerProvider(appComponentImpl).get());
                    // HTTP cache built from ApiModule and the application Context.
                    case 12:
                        return (T) ApiModule_ProvideHttpCacheFactory.provideHttpCache(
                                AppComponentImpl.getApiModule(appComponentImpl),
                                ApplicationContextModule_ProvideContextFactory.provideContext(
                                        AppComponentImpl.getApplicationContextModule(appComponentImpl)));
                    case 13:
                        return (T) PreferencesModule_ProvideUserPreferencesFactory.provideUserPreferences(
                                AppComponentImpl.getPreferencesModule(appComponentImpl),
                                ApplicationContextModule_ProvideContextFactory.provideContext(
                                        AppComponentImpl.getApplicationContextModule(appComponentImpl)));
                    // Header interceptor built from the HeaderProvider binding, resolved when this
                    // case runs.
                    case 14:
                        return (T) HttpModule_ProvideHeaderInterceptorFactory.provideHeaderInterceptor(
                                AppComponentImpl.getHttpModule(appComponentImpl),
                                (HeaderProvider) AppComponentImpl.getHeaderProviderProvider(appComponentImpl).get());
                    // The HTTP client takes the Context, device info, app version and the cache
                    // returned by getHttpCache. All of them are read at the moment this case runs.
                    case 15:
                        return (T) HttpModule_ProvideHttpClientFactory.provideHttpClient(
                                AppComponentImpl.getHttpModule(appComponentImpl),
                                ApplicationContextModule_ProvideContextFactory.provideContext(
                                        AppComponentImpl.getApplicationContextModule(appComponentImpl)),
                                AppComponentImpl.getDeviceInfo(appComponentImpl),
                                AppComponentImpl.getAppVersion(appComponentImpl),
                                AppComponentImpl.getHttpCache(appComponentImpl));
                    case 16:
                        return (T) PreferencesModule_ProvideSettingsPreferencesFactory.provideSettingsPreferences(
                                AppComponentImpl.getPreferencesModule(appComponentImpl),
                                ApplicationContextModule_ProvideContextFactory.provideContext(
                                        AppComponentImpl.getApplicationContextModule(appComponentImpl)));
                    case 17:
                        return (T) PreferencesModule_ProvidePrivorioPreferencesFactory.providePrivorioPreferences(
                                AppComponentImpl.getPreferencesModule(appComponentImpl),
                                ApplicationContextModule_ProvideContextFactory.provideContext(
                                        AppComponentImpl.getApplicationContextModule(appComponentImpl)));
                    case 18:
                        return (T) PreferencesModule_ProvideAppPreferencesFactory.provideAppPreferences(
                                AppComponentImpl.getPreferencesModule(appComponentImpl),
                                ApplicationContextModule_ProvideContextFactory.provideContext(
                                        AppComponentImpl.getApplicationContextModule(appComponentImpl)));
                    case 19:
                        return (T) ApiModule_ProvideMonitorServiceFactory.provideMonitorService(
                                AppComponentImpl.getApiModule(appComponentImpl),
                                (AuthenticatedClient) AppComponentImpl.getAuthenticatedClientProvider(appComponentImpl).get(),
                                (AuthManager) AppComponentImpl.getAuthManagerProvider(appComponentImpl).get(),
                                AppComponentImpl.getRequestSigner(appComponentImpl),
                                AppComponentImpl.getResponseHandler(appComponentImpl));
                    case 20:
                        return (T) ApiModule_ProvideAccountServiceFactory.provideAccountService(
                                AppComponentImpl.getApiModule(appComponentImpl),
                                (AuthenticatedClient) AppComponentImpl.getAuthenticatedClientProvider(appComponentImpl).get(),
                                (AuthManager) AppComponentImpl.getAuthManagerProvider(appComponentImpl).get(),
                                AppComponentImpl.getRequestSigner(appComponentImpl),
                                AppComponentImpl.getResponseHandler(appComponentImpl));
                    // Needs no dependencies. Each get() on this id returns a new DefaultEventBus,
                    // so a single shared bus exists only if whoever holds this provider memoizes
                    // it.
                    case 21:
                        return (T) new DefaultEventBus();
                    case 22:
                        return (T) PreferencesModule_ProvideAuthPreferencesFactory.provideAuthPreferences(
                                AppComponentImpl.getPreferencesModule(appComponentImpl),
                                ApplicationContextModule_ProvideContextFactory.provideContext(
                                        AppComponentImpl.getApplicationContextModule(appComponentImpl)));
                    // Like the event bus, each call gives a new MemoryCache unless the provider's
                    // holder caches it.
                    case 23:
                        return (T) new MemoryCache();
                    // DocumentsDownloadWorker, like StatisticalDocumentsDownloadWorker in case 29,
                    // takes a documents downloader from getDocumentsDownloader, looked up inside
                    // create.
                    case 24:
                        return (T) new WorkerAssistedFactory() {
                            @Override
                            public DocumentsDownloadWorker create(Context context, WorkerParameters parameters) {
                                return new DocumentsDownloadWorker(context, parameters,
                                        AppComponentImpl.getDocumentsDownloader(
                                                SwitchingProvider.getAppComponentImpl(SwitchingProvider.this)));
                            }
                        };
                    // The download service, like the documents service in case 63, uses the
                    // unauthenticated client while still receiving AuthManager and the request
                    // signer.
                    case 25:
                        return (T) ApiModule_ProvideDownloadServiceFactory.provideDownloadService(
                                AppComponentImpl.getApiModule(appComponentImpl),
                                (UnauthenticatedClient) AppComponentImpl.getUnauthenticatedClientProvider(appComponentImpl).get(),
                                (AuthManager) AppComponentImpl.getAuthManagerProvider(appComponentImpl).get(),
                                AppComponentImpl.getRequestSigner(appComponentImpl),
                                AppComponentImpl.getResponseHandler(appComponentImpl));
                    // Auth configuration takes the Context, AppConfiguration and
                    // EnvironmentManager, the same inputs as the authorization service in case 5.
                    case 26:
                        return (T) AuthModule_ProvideAuthConfigurationFactory.provideAuthConfiguration(
                                AppComponentImpl.getAuthModule(appComponentImpl),
                                ApplicationContextModule_ProvideContextFactory.provideContext(
                                        AppComponentImpl.getApplicationContextModule(appComponentImpl)),
                                (AppConfiguration) AppComponentImpl.getAppConfigurationProvider(appComponentImpl).get(),
                                (EnvironmentManager) AppComponentImpl.getEnvironmentManagerProvider(appComponentImpl).get());
                    case 27:
                        return (T) ApiModule_ProvideInstallerServiceFactory.provideInstallerService(
                                AppComponentImpl.getApiModule(appComponentImpl),
                                (AuthenticatedClient) AppComponentImpl.getAuthenticatedClientProvider(appComponentImpl).get(),
                                (AuthManager) AppComponentImpl.getAuthManagerProvider(appComponentImpl).get(),
                                AppComponentImpl.getRequestSigner(appComponentImpl),
                                AppComponentImpl.getResponseHandler(appComponentImpl));
                    // EmptyWidgetWorker, like PrivorioWidgetWorker in case 30, needs only what
                    // WorkManager passes in, so its factory reads nothing from the component.
                    case 28:
                        return (T) new WorkerAssistedFactory() {
                            @Override
                            public EmptyWidgetWorker create(Context context, WorkerParameters parameters) {
                                return new EmptyWidgetWorker(context, parameters);
                            }
                        };
                    case 29:
                        return (T) new WorkerAssistedFactory() {
                            @Override
                            public StatisticalDocumentsDownloadWorker create(Context context, WorkerParameters parameters) {
                                return new StatisticalDocumentsDownloadWorker(context, parameters,
                                        AppComponentImpl.getDocumentsDownloader(
                                                SwitchingProvider.getAppComponentImpl(SwitchingProvider.this)));
                            }
                        };
                    case 30:
                        return (T) new WorkerAssistedFactory() {
                            @Override
                            public PrivorioWidgetWorker create(Context context, WorkerParameters parameters) {
                                return new PrivorioWidgetWorker(context, parameters);
                            }
                        };
                    // FirebaseTracker joins analytics, tracking settings, Crashlytics and
                    // telemetry. Analytics, Crashlytics and telemetry each come from their own
                    // provider, and tracking settings comes from getTrackingSettings.
                    case 31:
                        return (T) new FirebaseTracker(
                                (FirebaseAnalytics) AppComponentImpl.getFirebaseAnalyticsProvider(appComponentImpl).get(),
                                AppComponentImpl.getTrackingSettings(appComponentImpl),
                                (com.google.firebase.crashlytics.FirebaseCrashlytics) AppComponentImpl.getCrashlyticsProvider(appComponentImpl).get(),
                                (TelemetryClient) AppComponentImpl.getTelemetryClientProvider(appComponentImpl).get());
                    // Analytics needs the application Context as well as the Firebase module.
                    case 32:
                        return (T) FirebaseModule_ProvideFirebaseAnalyticsFactory.provideFirebaseAnalytics(
                                AppComponentImpl.getFirebaseModule(appComponentImpl),
                                ApplicationContextModule_ProvideContextFactory.provideContext(
                                        AppComponentImpl.getApplicationContextModule(appComponentImpl)));
                    case 33:
                        return (T) PreferencesModule_ProvideConsentPreferencesFactory.provideConsentPreferences(
                                AppComponentImpl.getPreferencesModule(appComponentImpl),
                                ApplicationContextModule_ProvideContextFactory.provideContext(
                                        AppComponentImpl.getApplicationContextModule(appComponentImpl)));
                    case 34:
                        return (T) PreferencesModule_ProvideDocumentsPreferencesFactory.provideDocumentsPreferences(
                                AppComponentImpl.getPreferencesModule(appComponentImpl),
                                ApplicationContextModule_ProvideContextFactory.provideContext(
                                        AppComponentImpl.getApplicationContextModule(appComponentImpl)));
                    // Crashlytics, like telemetry in case 36 and remote config in case 68, is
                    // built from the Firebase module alone, without the application Context.
                    case 35:
                        return (T) FirebaseModule_ProvideCrashlyticsFactory.provideCrashlytics(
                                AppComponentImpl.getFirebaseModule(appComponentImpl));
                    case 36:
                        return (T) FirebaseModule_ProvideTelemetryFactory.provideTelemetry(
                                AppComponentImpl.getFirebaseModule(appComponentImpl));
                    // Stateless objects created with new: SystemTimeProvider here and AppNavigator
                    // in case 38, each call giving a fresh instance.
                    case 37:
                        return (T) new SystemTimeProvider();
                    case 38:
                        return (T) new AppNavigator();
                    // LinkProvider pairs the AppConfiguration binding with the URL resolver from
                    // getUrlResolver.
                    case 39:
                        return (T) new LinkProvider(
                                (AppConfiguration) AppComponentImpl.getAppConfigurationProvider(appComponentImpl).get(),
                                AppComponentImpl.getUrlResolver(appComponentImpl));
                    case 40:
                        return (T) PreferencesModule_ProvideEnvironmentPreferencesFactory.provideEnvironmentPreferences(
                                AppComponentImpl.getPreferencesModule(appComponentImpl),
                                ApplicationContextModule_ProvideContextFactory.provideContext(
                                        AppComponentImpl.getApplicationContextModule(appComponentImpl)));
                    case 41:
                        return (T) PreferencesModule_ProvideDebugPreferencesFactory.provideDebugPreferences(
                                AppComponentImpl.getPreferencesModule(appComponentImpl),
                                ApplicationContextModule_ProvideContextFactory.provideContext(
                                        AppComponentImpl.getApplicationContextModule(appComponentImpl)));
                    // Privorio service, built the same way as the other authenticated services.
                    case 42:
                        return (T) ApiModule_ProvidePrivorioServiceFactory.providePrivorioService(
                                AppComponentImpl.getApiModule(appComponentImpl),
                                (AuthenticatedClient) AppComponentImpl.getAuthenticatedClientProvider(appComponentImpl).get(),
                                (AuthManager) AppComponentImpl.getAuthManagerProvider(appComponentImpl).get(),
                                AppComponentImpl.getRequestSigner(appComponentImpl),
                                AppComponentImpl.getResponseHandler(appComponentImpl));
                    // LocaleProvider wraps a date formatter taken from the store module on each
                    // call.
                    case 43:
                        return (T) new LocaleProvider(StoreModule_ProvideDateFormatterFactory.provideDateFormatter(
                                AppComponentImpl.getStoreModule(appComponentImpl)));
                    case 44:
                        return (T) new MessageCache();
                    // User middleware takes the monitor refresher, state holder, scheduler and
                    // dispatcher provider. Cases 47, 59 and 64 also take DispatcherProvider from
                    // the same provider.
                    case 45:
                        return (T) StoreModule_ProvideUserMiddlewareFactory.provideUserMiddleware(
                                AppComponentImpl.getStoreModule(appComponentImpl),
                                AppComponentImpl.getMonitorRefresher(appComponentImpl),
                                (StateHolder) AppComponentImpl.getStateHolderProvider(appComponentImpl).get(),
                                (Scheduler) AppComponentImpl.getSchedulerProvider(appComponentImpl).get(),
                                (DispatcherProvider) AppComponentImpl.getDispatcherProviderProvider(appComponentImpl).get());
                    // Settings middleware receives only the settings repository from
                    // getSettingsRepository.
                    case 46:
                        return (T) StoreModule_ProvideSettingsMiddlewareFactory.provideSettingsMiddleware(
                                AppComponentImpl.getStoreModule(appComponentImpl),
                                AppComponentImpl.getSettingsRepository(appComponentImpl));
                    // Connectivity middleware pairs the network monitor with the monitor refresher
                    // and dispatcher provider.
                    case 47:
                        return (T) StoreModule_ProvideConnectivityMiddlewareFactory.provideConnectivityMiddleware(
                                AppComponentImpl.getStoreModule(appComponentImpl),
                                (DispatcherProvider) AppComponentImpl.getDispatcherProviderProvider(appComponentImpl).get(),
                                AppComponentImpl.getMonitorRefresher(appComponentImpl),
                                (NetworkMonitor) AppComponentImpl.getNetworkMonitorProvider(appComponentImpl).get());
                    // Reporter built from the reporting module and the application Context.
                    case 48:
                        return (T) ReportingModule_ProvideReporterFactory.provideReporter(
                                AppComponentImpl.getReportingModule(appComponentImpl),
                                ApplicationContextModule_ProvideContextFactory.provideContext(
                                        AppComponentImpl.getApplicationContextModule(appComponentImpl)));
                    case 49:
                        return (T) new NotificationState();
                    // Two WidgetStorage values come from different providers and are passed
                    // primary first, then secondary. Swapping them would still compile because
                    // both have the same type, so the order has to be kept by hand.
                    case 50:
                        return (T) new WidgetDataRepository(
                                (WidgetStorage) AppComponentImpl.getPrimaryWidgetStorageProvider(appComponentImpl).get(),
                                (WidgetStorage) AppComponentImpl.getSecondaryWidgetStorageProvider(appComponentImpl).get(),
                                AppComponentImpl.getWidgetConfiguration(appComponentImpl),
                                AppComponentImpl.getAppVersion(appComponentImpl));
                    // The public service gets the authenticated client and response handler but
                    // neither AuthManager nor the request signer, unlike the other service cases.
                    case 51:
                        return (T) ApiModule_ProvidePublicServiceFactory.providePublicService(
                                AppComponentImpl.getApiModule(appComponentImpl),
                                (AuthenticatedClient) AppComponentImpl.getAuthenticatedClientProvider(appComponentImpl).get(),
                                AppComponentImpl.getResponseHandler(appComponentImpl));
                    case 52:
                        return (T) ApiModule_ProvideDashboardServiceFactory.provideDashboardService(
                                AppComponentImpl.getApiModule(appComponentImpl),
                                (AuthenticatedClient) AppComponentImpl.getAuthenticatedClientProvider(appComponentImpl).get(),
                                (AuthManager) AppComponentImpl.getAuthManagerProvider(appComponentImpl).get(),
                                AppComponentImpl.getRequestSigner(appComponentImpl),
                                AppComponentImpl.getResponseHandler(appComponentImpl));
                    // EventTracker takes tracking settings, the event bus and the event queue, the
                    // last two from providers.
                    case 53:
                        return (T) new EventTracker(AppComponentImpl.getTrackingSettings(appComponentImpl),
                                (EventBus) AppComponentImpl.getEventBusProvider(appComponentImpl).get(),
                                (EventQueue) AppComponentImpl.getEventQueueProvider(appComponentImpl).get());
                    case 54:
                        return (T) new EventQueue();
                    case 55:
                        // Consent middleware combines consent settings with the consent tracker,
                        // both from component accessors.
                        return (T) StoreModule_ProvideConsentMiddlewareFactory.provideConsentMiddleware(
                                AppComponentImpl.getStoreModule(appComponentImpl),
                                AppComponentImpl.getConsentSettings(appComponentImpl),
                                AppComponentImpl.getConsentTracker(appComponentImpl));
                    // Produces the Pririmex binding from the module held in pririmexModule.
                    case 56:
                        return (T) QualtricsModule_ProvideQualtricsFactory.providePririmex(
                                AppComponentImpl.getPririmexModule(appComponentImpl));
                    case 57:
                        return (T) PreferencesModule_ProvideMonitorPreferencesFactory.provideMonitorPreferences(
                                AppComponentImpl.getPreferencesModule(appComponentImpl),
                                ApplicationContextModule_ProvideContextFactory.provideContext(
                                        AppComponentImpl.getApplicationContextModule(appComponentImpl)));
                    // TutorialsManager built from tutorials storage and resources.
                    case 58:
                        return (T) new TutorialsManager(AppComponentImpl.getTutorialsStorage(appComponentImpl),
                                AppComponentImpl.getResourceProvider(appComponentImpl));
                    // The monitor middleware has the most inputs of the middlewares: dispatcher,
                    // state holder, scheduler, navigator, settings repository and monitor data
                    // source.
                    case 59:
                        return (T) StoreModule_ProvideMonitorMiddlewareFactory.provideMonitorMiddleware(
                                AppComponentImpl.getStoreModule(appComponentImpl),
                                (DispatcherProvider) AppComponentImpl.getDispatcherProviderProvider(appComponentImpl).get(),
                                (StateHolder) AppComponentImpl.getStateHolderProvider(appComponentImpl).get(),
                                (Scheduler) AppComponentImpl.getSchedulerProvider(appComponentImpl).get(),
                                (Navigator) AppComponentImpl.getNavigatorProvider(appComponentImpl).get(),
                                AppComponentImpl.getSettingsRepository(appComponentImpl),
                                AppComponentImpl.getMonitorDataSource(appComponentImpl));
                    case 60:
                        return (T) PreferencesModule_ProvideWidgetPreferencesFactory.provideWidgetPreferences(
                                AppComponentImpl.getPreferencesModule(appComponentImpl),
                                ApplicationContextModule_ProvideContextFactory.provideContext(
                                        AppComponentImpl.getApplicationContextModule(appComponentImpl)));
                    case 61:
                        return (T) ApiModule_ProvideSettingsServiceFactory.provideSettingsService(
                                AppComponentImpl.getApiModule(appComponentImpl),
                                (AuthenticatedClient) AppComponentImpl.getAuthenticatedClientProvider(appComponentImpl).get(),
                                (AuthManager) AppComponentImpl.getAuthManagerProvider(appComponentImpl).get(),
                                AppComponentImpl.getRequestSigner(appComponentImpl),
                                AppComponentImpl.getResponseHandler(appComponentImpl));
                    // ConsentRepository wraps the ConsentStorage binding.
                    case 62:
                        return (T) new ConsentRepository(
                                (ConsentStorage) AppComponentImpl.getConsentStorageProvider(appComponentImpl).get());
                    case 63:
                        return (T) ApiModule_ProvideDocumentsServiceFactory.provideDocumentsService(
                                AppComponentImpl.getApiModule(appComponentImpl),
                                (UnauthenticatedClient) AppComponentImpl.getUnauthenticatedClientProvider(appComponentImpl).get(),
                                (AuthManager) AppComponentImpl.getAuthManagerProvider(appComponentImpl).get(),
                                AppComponentImpl.getRequestSigner(appComponentImpl),
                                AppComponentImpl.getResponseHandler(appComponentImpl));
                    // Systems middleware takes the dispatcher, scheduler, systems loader and
                    // systems refresher.
                    case 64:
                        return (T) StoreModule_ProvideSystemsMiddlewareFactory.provideSystemsMiddleware(
                                AppComponentImpl.getStoreModule(appComponentImpl),
                                (DispatcherProvider) AppComponentImpl.getDispatcherProviderProvider(appComponentImpl).get(),
                                (Scheduler) AppComponentImpl.getSchedulerProvider(appComponentImpl).get(),
                                AppComponentImpl.getSystemsLoader(appComponentImpl),
                                AppComponentImpl.getSystemsRefresher(appComponentImpl));
                    // A new EnergyMapper is created inline for each EnergyRepository built here,
                    // rather than taken from a provider.
                    case 65:
                        return (T) new EnergyRepository(
                                (DashboardStorage) AppComponentImpl.getDashboardStorageProvider(appComponentImpl).get(),
                                AppComponentImpl.getEnergyApi(appComponentImpl), new EnergyMapper(),
                                (EventBus) AppComponentImpl.getEventBusProvider(appComponentImpl).get());
                    case 66:
                        return (T) PreferencesModule_ProvideTrackingPreferencesFactory.provideTrackingPreferences(
                                AppComponentImpl.getPreferencesModule(appComponentImpl),
                                ApplicationContextModule_ProvideContextFactory.provideContext(
                                        AppComponentImpl.getApplicationContextModule(appComponentImpl)));
                    // Creates a new DefaultFilterStore on each call.
                    case 67:
                        return (T) new DefaultFilterStore();
                    case 68:
                        return (T) FirebaseModule_ProvideRemoteConfigFactory.provideRemoteConfig(
                                AppComponentImpl.getFirebaseModule(appComponentImpl));
                    // Calls get() on six providers, in argument order, before building the store,
                    // and also reads four accessors. Each of those bindings must be resolvable
                    // without needing the store itself.
                    case 69:
                        return (T) StoreModule_ProvideStoreFactory.provideStore(
                                AppComponentImpl.getStoreModule(appComponentImpl),
                                (AppConfiguration) AppComponentImpl.getAppConfigurationProvider(appComponentImpl).get(),
                                (UserRepository) AppComponentImpl.getUserRepositoryProvider(appComponentImpl).get(),
                                (Navigator) AppComponentImpl.getNavigatorProvider(appComponentImpl).get(),
                                (UserSession) AppComponentImpl.getUserSessionProvider(appComponentImpl).get(),
                                AppComponentImpl.getResourceProvider(appComponentImpl),
                                (MonitorDataLoader) AppComponentImpl.getMonitorDataLoaderProvider(appComponentImpl).get(),
                                AppComponentImpl.getMonitorCache(appComponentImpl),
                                AppComponentImpl.getMonitorSettings(appComponentImpl),
                                AppComponentImpl.getMonitorFormatter(appComponentImpl),
                                (EventBus) AppComponentImpl.getEventBusProvider(appComponentImpl).get());
                    // MonitorDataLoader combines the user session, the measurements API, the
                    // monitor selection, the timezone provider and resources.
                    case 70:
                        return (T) new MonitorDataLoader(
                                (UserSession) AppComponentImpl.getUserSessionProvider(appComponentImpl).get(),
                                (MeasurementsApi) AppComponentImpl.getMeasurementsApiProvider(appComponentImpl).get(),
                                AppComponentImpl.getMonitorSelection(appComponentImpl),
                                (TimezoneProvider) AppComponentImpl.getTimezoneProviderProvider(appComponentImpl).get(),
                                AppComponentImpl.getResourceProvider(appComponentImpl));
                    // MessageRepository is built from the messages storage and the event bus.
                    case 71:
                        return (T) new MessageRepository(
                                (MessagesStorage) AppComponentImpl.getMessagesStorageProvider(appComponentImpl).get(),
                                (EventBus) AppComponentImpl.getEventBusProvider(appComponentImpl).get());
                    // Dashboard middleware needs only the DashboardCache binding.
                    case 72:
                        return (T) StoreModule_ProvideDashboardMiddlewareFactory.provideDashboardMiddleware(
                                AppComponentImpl.getStoreModule(appComponentImpl),
                                (DashboardCache) AppComponentImpl.getDashboardCacheProvider(appComponentImpl).get());
                    // Any id outside 0..72 lands here. AssertionError(int) puts the id in the
                    // message, so a stack trace shows which provider was built with a bad id.
                    default:
                        throw new AssertionError(id);
                }
            }
        }
    }

    /**
     * Component whose lifetime spans configuration changes of an activity. It owns the
     * ActivityRetainedLifecycle binding and creates activity component builders that carry it and
     * the root component down the chain.
     */
    private static final class ActivityRetainedCImpl extends ActivityRetainedComponentBase {
        /**
         * Assigned in initialize, so it stays null until the constructor has called that method.
         */
        private Provider<ActivityRetainedLifecycle> provideActivityRetainedLifecycleProvider;
        /**
         * Self-reference handed to SwitchingProvider and to new activity builders. The field
         * initializer runs before the constructor body, so it is already set when initialize uses
         * it.
         */
        private final ActivityRetainedCImpl activityRetainedCImpl = this;
        private final AppComponentImpl appComponentImpl;

        /**
         * Sets up providers. It relies on appComponentImpl already being assigned, because the
         * SwitchingProvider copies that reference when it is constructed.
         */
        private void initialize(SavedStateHandleHolder savedStateHandleHolderParam) {
            // DoubleCheck.provider memoizes the value. The first get() builds the lifecycle, and
            // later calls, including concurrent ones, return that same instance for this
            // component.
            provideActivityRetainedLifecycleProvider = DoubleCheck.provider(
                    new SwitchingProvider<>(appComponentImpl, activityRetainedCImpl, 0));
        }

        /**
         * Returns this component's single lifecycle instance, creating it on the first call.
         */
        @Override
        public ActivityRetainedLifecycle getActivityRetainedLifecycle() {
            return provideActivityRetainedLifecycleProvider.get();
        }

        /**
         * Returns a new builder on each call. The builder receives both this component and the
         * root, so activity components built from it can reach either level.
         */
        @Override
        public ActivityComponentBuilder activityComponentBuilder() {
            return new AppComponent.ActivityCBuilder(appComponentImpl, activityRetainedCImpl);
        }

        /**
         * Assigns appComponentImpl before calling initialize. In the opposite order the
         * SwitchingProvider would capture a null root component.
         */
        private ActivityRetainedCImpl(AppComponentImpl appComponentImpl, SavedStateHandleHolder savedStateHandleHolderParam) {
            this.appComponentImpl = appComponentImpl;
            initialize(savedStateHandleHolderParam);
        }

        // Only id 0, the activity-retained lifecycle, is bound here.
        private static final class SwitchingProvider<T> implements Provider<T> {
            private final AppComponentImpl appComponentImpl;
            private final ActivityRetainedCImpl activityRetainedCImpl;
            /**
             * Selects the binding; 0 is the only value get() accepts.
             */
            private final int id;

            SwitchingProvider(AppComponentImpl appComponentImpl, ActivityRetainedCImpl activityRetainedCImpl, int id) {
                this.appComponentImpl = appComponentImpl;
                this.activityRetainedCImpl = activityRetainedCImpl;
                this.id = id;
            }

            @Override
            public T get() {
                // Any other id throws AssertionError carrying the id. For id 0 the lifecycle comes
                // from the Hilt lifecycle module factory, which takes no inputs.
                if (id != 0) {
                    throw new AssertionError(id);
                }
                return (T) ActivityRetainedComponentManager_LifecycleModule_ProvideActivityRetainedLifecycleFactory
                        .provideActivityRetainedLifecycle();
            }
        }
    }

    /**
     * View-model-level component holding 27 Provider fields, each typed by a view model class.
     * They cover help, FAQ, imprint, tracking, login, main, message center, documents, voice
     * assistant, Privorio and monitor screens along with related dialogs.
     */
    private static final class ViewModelCImpl extends ViewModelComponentBase {
        private Provider<FaqViewModel> faqViewModelProvider;
        private Provider<TimezoneIndicatorViewModel> timezoneIndicatorViewModelProvider;
        private Provider<ForceUpdateDialogViewModel> forceUpdateDialogViewModelProvider;
        private Provider<TrackingCookieWallViewModel> trackingCookieWallViewModelProvider;
        private Provider<GeneralDocumentsViewModel> generalDocumentsViewModelProvider;
        private Provider<TrackingSettingsViewModel> trackingSettingsViewModelProvider;
        private Provider<GoogleConnectedViewModel> googleConnectedViewModelProvider;
        private Provider<VoiceAssistantSelectionViewModel> voiceAssistantSelectionViewModelProvider;
        private Provider<GoogleConnectionFlowViewModel> googleConnectionFlowViewModelProvider;
        private Provider<PrivorioDetailsViewModel> privorioDetailsViewModelProvider;
        private Provider<HelpViewModel> helpViewModelProvider;
        private Provider<ImprintViewModel> imprintViewModelProvider;
        private Provider<InitErrorViewModel> initErrorViewModelProvider;
        private Provider<InstallerDialogViewModel> installerDialogViewModelProvider;
        private Provider<BelnoLinViewModel> belnoLinViewModelProvider;
        private Provider<LoginActivityViewModel> loginActivityViewModelProvider;
        private Provider<LoginViewModel> loginViewModelProvider;
        private Provider<MainViewModel> mainViewModelProvider;
        private Provider<MessageCenterViewModel> messageCenterViewModelProvider;
        private Provider<MissingProductViewModel> missingProductViewModelProvider;
        private Provider<MonitorCalendarViewModel> monitorCalendarViewModelProvider;
        /**
         * Monitor view models come in hour, day, day at five minutes, day at fifteen minutes,
         * month and calendar variants, and each has its own provider field.
         */
        private Provider<MonitorDayAtFifteenMinutesViewModel> monitorDayAtFifteenMinutesViewModelProvider;
        private Provider<MonitorDayAtFiveMinutesViewModel> monitorDayAtFiveMinutesViewModelProvider;
        private Provider<MonitorDayViewModel> monitorDayViewModelProvider;
        private Provider<MonitorHourViewModel> monitorHourViewModelProvider;
        private Provider<MonitorMonthViewModel> monitorMonthViewModelProvider;
        private Provider<MonitorMoreOptionsDialogViewModel> monitorMoreOptionsDialogViewModelProvider;
    }
}
