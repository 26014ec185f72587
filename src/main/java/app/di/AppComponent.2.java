/*
 * Builds and hands out the application's object graph. AppComponentImpl is the root: it keeps
 * module objects and db.d_2 provider fields, and its private create methods build repositories,
 * DAOs, preference wrappers and use cases. Provider-backed objects are fetched through the field's
 * get(). The create methods build new instances on every call, so two callers of the same create
 * method never receive one object from it. Child components (activity-retained, activity, view,
 * view-with-fragment, view-model) each keep a reference back to the root and to their ancestors.
 * Those created through builders get their required inputs through setters and are built by the
 * builder's d().
 */
package app.di;

import android.app.Activity;
import android.content.SharedPreferences;
import android.net.ConnectivityManager;
import android.view.View;

import app.abilities.AbilitiesRepositoryImpl;
import app.abilities.PrineNixRepositoryImpl;
import app.abilities.OpenApiRepositoryImpl;
import app.abilities.DorveRelRepositoryImpl;
import app.abilities.BriteNiaRepositoryImpl;
import app.analytics.AnalyticsSettings;
import app.analytics2.AnalyticsTracker;
import app.api.AbilitiesApiService;
import app.api.MeasurementsApiService;
import app.api.SystemProxyApi;
import app.api.UserApiService;
import app.base.DispatcherProvider;
import app.charging.ChargingStateStore;
import app.config.AppConfigFactory;
import app.config.AppModule;
import app.config.ConnectivityManagerFactory;
import app.config.SwitchFactory;
import control.Switch;
import app.dashboard.DashboardCache;
import app.dashboard2.DashboardRepositoryImpl;
import dashboard.cache.DashboardPreferences;
import app.data.DataModule;
import app.data.DataRepository;
import app.data.DataRepositoryFactory;
import app.database.DashboardDao;
import app.di2.AccountDaoFactory;
import app.di2.ApiServiceModule;
import app.di2.ClientFactoryModule;
import app.di2.DatabaseModule;
import app.di2.DeviceDaoFactory;
import app.di2.FirebaseModule;
import app.di2.PreferencesModule;
import app.di2.RemoteConfigFactory;
import app.di2.SystemDaoFactory;
import app.di2.SystemStateDaoFactory;
import app.di2.UserDaoFactory;
import app.di2.UtilityModule;
import app.documents.repository.DocumentsRepositoryImpl;
import app.energy.EnergyLabelFormatter;
import app.energy.EnergyValueFormatter;
import app.events.EventBus;
import app.preferences.EnabledFlowHolder;
import app.init.GetCountryCodeUseCase;
import app.network.interceptors.AuthInterceptor;
import app.network.interceptors.UserAgentInterceptor;
import app.phone2.PhoneNumberValidator;
import app.prefs.AppPreferences;
import app.storage2.PricePreferences;
import app.remoteconfig2.RemoteConfigDataSource;
import app.repository.SystemRepository;
import app.resources.ResourceProvider;
import app.routing.DeepLinkRouter;
import app.scope.ScopeProvider;
import app.settings.prefs.TariffPreferences;
import app.status.StatusMonitor;
import app.storage.AccountDao;
import app.storage.DeviceDao;
import app.storage.SystemDao;
import app.storage.SystemStateDao;
import app.storage.UserDao;
import app.support.SupportRepositoryImpl;
import app.sync.SyncRepository;
import app.prefs2.SystemStorage;
import systemstate.repository.OnlineSystemStateRepositoryImpl;
import app.tariff.TariffRepository;
import app.tour.TourManager;
import app.tracking.PerformanceTracker;
import app.tutorials.DemoAccessManager;
import app.tutorials.prefs.TutorialsPreferences;
import app.user.UserPreferences;
import app.privorio.cache.PrivorioRepositoryImpl;
import app.privorio.usecase.UpdateFastChargeSettingsUseCase;
import app.privorio.usecase.UpdateSolarOptimizedSettingsUseCase;
import app.weather.WeatherSettings;
import app.widget.WidgetUpdater;
import app.widget.charging.UpdatePrivorioChargingUseCase;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.pririmex.digital.Pririmex;
import com.bradefen.BradeFen;
import com.bradefen.ui.main.MainNavigator;
import com.bradefen.ui.monitor.chart.combinedChart.CombinedChartHelper;
import com.bradefen.ui.navigation.drawer.DrawerMenuConfig;
import com.bradefen.ui.navigation.drawer.DrawerMenuConfigFactory;
import com.bradefen.ui.navigation.drawer.DrawerMenuProvider;
import com.bradefen.ui.privorio.widget.PrivorioChargingModeWidgetProvider;
import com.bradefen.ui.widgets.provider.BaseDashboardWidget;
import com.bradefen.ui.widgets.provider.DashboardBatteryWidgetProvider;
import com.bradefen.ui.widgets.provider.DashboardGenerationWidgetProvider;
import com.bradefen.ui.widgets.provider.DashboardOverviewWidgetProvider;
import com.bradefen.ui.widgets.provider.SimpleDashboardWidgetProvider;
import persistence.AppDatabase;
import java.util.Set;

/**
 * Silences every javac warning for the whole outer class, including the unchecked cast in
 * SwitchingProvider.get().
 */
@SuppressWarnings("all")
public final class AppComponent {

    /**
     * Component that sits one level below AppComponentImpl. It owns a single provider, which backs
     * a(). Through b() it hands out activity builders that carry both this component and the root.
     */
    private static final class ActivityRetainedComponentImpl extends ActivityRetainedComponentBase {
        /**
         * Same object as this, kept in a field so it can be passed to SwitchingProvider and
         * ActivityComponentBuilder by name.
         */
        private final ActivityRetainedComponentImpl self = this;

        /**
         * Back-reference to the root component. It must be assigned before initialize() runs,
         * because the SwitchingProvider built there captures it.
         */
        private final AppComponentImpl appComponent;

        /**
         * Null until initialize() assigns it, so a() must not be reached from inside the
         * constructor before that call.
         */
        private db.d_2<Ta.a_2> provideDispatchersProvider;

        /**
         * Id 0 is the only id SwitchingProvider.get() accepts, so a second provider added here
         * needs its own branch in get() or it will throw AssertionError.
         */
        private void initialize(Za.h_2 viewModel) {
            this.provideDispatchersProvider = db.a_2.b(new SwitchingProvider<>(appComponent, self, 0));
        }

        /**
         * Goes through the stored provider on each call; whether repeated calls yield one object
         * depends on what db.a_2.b returned in initialize().
         */
        @Override
        public Ta.a_2 a() {
            return provideDispatchersProvider.get();
        }

        /**
         * A new builder on every call. The caller must set the Activity with a() before d(), and
         * both ancestor components are passed on to it.
         */
        @Override
        public Xa.a_2 b() {
            return new AppComponent.ActivityComponentBuilder(appComponent, self);
        }

        /**
         * The field is set first and initialize() second. With the order reversed,
         * SwitchingProvider would capture a null root component.
         */
        private ActivityRetainedComponentImpl(AppComponentImpl appComponent, Za.h_2 viewModel) {
            this.appComponent = appComponent;
            initialize(viewModel);
        }

        /**
         * Selects what to build by an integer id fixed at construction. With providerId 0, get()
         * returns Za.c_2.a() cast to T; with providerId 3, it throws AssertionError(3).
         */
        private static final class SwitchingProvider<T> implements db.d_2<T> {
            private final AppComponentImpl applicationComponent;

            private final ActivityRetainedComponentImpl componentImpl;

            /**
             * Never changes after construction; it is the only input get() branches on.
             */
            private final int providerId;

            SwitchingProvider(AppComponentImpl appComponent, ActivityRetainedComponentImpl componentImpl,
                    int id) {
                applicationComponent = appComponent;
                this.componentImpl = componentImpl;
                providerId = id;
            }

            /**
             * The two component references are held but not consulted for id 0, so the result of
             * get() depends only on providerId.
             */
            @Override
            public T get() {
                // Any id other than 0 fails fast with AssertionError carrying the id, rather than
                // returning null.
                if (providerId != 0) {
                    throw new AssertionError(providerId);
                }
                // The cast is unchecked: T is erased at runtime, so a wrong type argument only
                // shows up as ClassCastException where the caller uses the value as Ta.a_2.
                return (T) Za.c_2.a();
            }
        }
    }

    /**
     * Deepest component in the shown tree. It keeps references to the root, retained, activity and
     * fragment components, so whatever it produces can draw from any of those levels.
     */
    private static final class ViewWithFragmentComponentImpl extends ViewWithFragmentComponentBase {
        private final AppComponentImpl appComponent;

        private final ActivityRetainedComponentImpl retainedProvider;

        private final ActivityComponentImpl activityComponent;

        private final FragmentComponentImpl fragmentComponent;

        /**
         * Same object as this, held under a name so it can be passed along like the ancestor
         * references.
         */
        private final ViewWithFragmentComponentImpl viewComponent = this;

        private ViewWithFragmentComponentImpl(AppComponentImpl appComponent,
                ActivityRetainedComponentImpl retainedProvider, ActivityComponentImpl activityComponent,
                FragmentComponentImpl fragmentComponent, View view) {
            this.appComponent = appComponent;
            this.retainedProvider = retainedProvider;
            this.activityComponent = activityComponent;
            this.fragmentComponent = fragmentComponent;
        }
    }

    /**
     * Collects two required inputs through b() and a(), then builds ViewModelComponentImpl in d().
     * Setters return this, so builder.b(handle).a(lifecycle).d() is the expected chain.
     */
    private static final class ViewModelComponentBuilder implements Xa.e_2 {
        /**
         * Null until b() is called; d() passes it to db.c_2.a with its class before using it.
         */
        private androidx.lifecycle.u_2 savedStateHandle;

        /**
         * Null until a() is called; handled the same way as savedStateHandle in d().
         */
        private Ta.c_2 viewModelLifecycle;

        private final AppComponentImpl appComponent;

        private final ActivityRetainedComponentImpl retainedProvider;

        @Override
        public ViewModelComponentBase d() {
            // Both inputs go through db.c_2.a along with their class objects before construction,
            // savedStateHandle first and then viewModelLifecycle.
            db.c_2.a(savedStateHandle, androidx.lifecycle.u_2.class);
            db.c_2.a(viewModelLifecycle, Ta.c_2.class);
            // Each d() call makes a new component. Calling it twice on one builder yields two
            // components that were handed the same handle and lifecycle objects.
            return new ViewModelComponentImpl(appComponent, retainedProvider, savedStateHandle, viewModelLifecycle);
        }

        @Override
        public ViewModelComponentBuilder b(androidx.lifecycle.u_2 handle) {
            // The value from db.c_2.b replaces any earlier one, so the last b() before d() wins.
            this.savedStateHandle = db.c_2.b(handle);
            return this;
        }

        @Override
        public ViewModelComponentBuilder a(Ta.c_2 lifecycle) {
            // Same overwrite rule as b(): only the last lifecycle set before d() reaches the
            // component.
            this.viewModelLifecycle = db.c_2.b(lifecycle);
            return this;
        }

        /**
         * Private: only code inside AppComponent can create this builder. It stores the two
         * ancestors that d() forwards to the new component.
         */
        private ViewModelComponentBuilder(AppComponentImpl appComponent,
                ActivityRetainedComponentImpl retainedProvider) {
            this.appComponent = appComponent;
            this.retainedProvider = retainedProvider;
        }
    }

    /**
     * Builds ViewComponentImpl from a View plus the root, retained and activity components
     * supplied at construction.
     */
    private static final class ViewComponentBuilder implements Xa.d_2 {
        private final AppComponentImpl appComponent;

        private final ActivityRetainedComponentImpl retainedProvider;

        private final ActivityComponentImpl activityComponent;

        /**
         * Null until a() is called; d() passes it to db.c_2.a before constructing the component.
         */
        private View view;

        private ViewComponentBuilder(AppComponentImpl appComponent, ActivityRetainedComponentImpl retainedProvider,
                ActivityComponentImpl activityComponent) {
            this.appComponent = appComponent;
            this.retainedProvider = retainedProvider;
            this.activityComponent = activityComponent;
        }

        @Override
        public ViewComponentBuilder a(View view) {
            // Stores the result of db.c_2.b(view); a later a() call replaces it.
            this.view = db.c_2.b(view);
            return this;
        }

        @Override
        public ViewComponentBase d() {
            // The View goes through db.c_2.a with View.class before the component is built.
            db.c_2.a(view, View.class);
            // A new ViewComponentImpl per d() call, with the three ancestors passed in the same
            // order the builder's constructor received them.
            return new ViewComponentImpl(appComponent, retainedProvider, activityComponent, view);
        }
    }

    /**
     * Created by ActivityRetainedComponentImpl.b(). The caller sets the Activity with a() and then
     * calls d().
     */
    private static final class ActivityComponentBuilder implements Xa.a_2 {
        private final AppComponentImpl appComponent;

        private final ActivityRetainedComponentImpl componentImpl;

        /**
         * Null until a() is called; d() passes it to db.c_2.a together with Activity.class.
         */
        private Activity activity;

        private ActivityComponentBuilder(AppComponentImpl appComponent, ActivityRetainedComponentImpl componentImpl) {
            this.appComponent = appComponent;
            this.componentImpl = componentImpl;
        }

        @Override
        public ActivityComponentBuilder a(Activity activity) {
            // The value returned by db.c_2.b(activity) is what gets stored; repeated a() calls
            // overwrite it.
            this.activity = db.c_2.b(activity);
            return this;
        }

        @Override
        public ActivityComponentBase d() {
            db.c_2.a(activity, Activity.class);
            // Each d() call yields a new ActivityComponentImpl that shares this builder's root and
            // retained component.
            return new ActivityComponentImpl(appComponent, componentImpl, activity);
        }
    }

    /**
     * Root component. Fields typed db.d_2 hold providers that others read through get(). Private
     * create methods assemble objects afresh per call from those providers and the module objects.
     * Static accessors expose both kinds to code holding only an AppComponentImpl reference.
     */
    private static final class AppComponentImpl extends SingletonComponentBase {
        private db.d_2<EventBus> eventBusProvider;

        private db.d_2<Pririmex> pririmexProvider;

        /**
         * One of several SharedPreferences providers in this class; since they share a type, the
         * field name is the only thing telling them apart at a call site.
         */
        private db.d_2<SharedPreferences> sharedPreferencesProvider;

        private db.d_2<MeasurementsApiService> measurementsApiServiceProvider;

        private db.d_2<SystemProxyApi> systemProxyApiProvider;

        private db.d_2<StatusMonitor> statusMonitorProvider;

        private db.d_2<AbilitiesApiService> abilitiesApiServiceProvider;

        private db.d_2<DispatcherProvider> dispatcherProvider;

        private db.d_2<MainNavigator> mainNavigatorProvider;

        private db.d_2<AuthInterceptor> authInterceptorProvider;

        private db.d_2<M5.e_2> phoneNumberUtilProvider;

        private db.d_2<CombinedChartHelper> combinedChartHelperProvider;

        private db.d_2<FirebaseAnalytics> firebaseAnalyticsProvider;

        /**
         * Passed as the first argument to SyncRepository in createSyncRepository(); the sync-state
         * provider goes second.
         */
        private db.d_2<SharedPreferences> syncSharedPreferencesProvider;

        /**
         * Second SharedPreferences argument of SyncRepository. Swapping it with the field above
         * would still compile, because both have the same type.
         */
        private db.d_2<SharedPreferences> syncStateSharedPreferencesProvider;

        private db.d_2<com.google.firebase.crashlytics.FirebaseCrashlytics> crashlyticsProvider;

        private db.d_2<PerformanceTracker> performanceTrackerProvider;

        private db.d_2<DashboardCache> dashboardCacheProvider;

        private db.d_2<WidgetUpdater> widgetUpdaterProvider;

        private db.d_2<EnergyLabelFormatter> energyLabelFormatterProvider;

        private db.d_2<EnergyValueFormatter> energyValueFormatterProvider;

        private db.d_2<ChargingStateStore> chargingStateStoreProvider;

        /**
         * First argument of DashboardPreferences in createDashboardPreferences().
         */
        private db.d_2<SharedPreferences> dashboardSharedPreferencesProvider;

        /**
         * Second argument of DashboardPreferences; like the pair above, an accidental swap would
         * not be caught by the type checker.
         */
        private db.d_2<SharedPreferences> dashboardCacheSharedPreferencesProvider;

        private db.d_2<TariffRepository> tariffRepositoryProvider;

        private db.d_2<AppBuildInfo> appBuildInfoProvider;

        private db.d_2<DeepLinkRouter> deepLinkRouterProvider;

        private db.d_2<ResourceProvider> resourcesProvider;

        private db.d_2<UserAgentInterceptor> userAgentInterceptorProvider;

        /**
         * The UserApiService exposed through getUserApiServiceProvider().
         */
        private db.d_2<UserApiService> userApiServiceProvider;

        /**
         * A second UserApiService provider. createRemoteConfigDataSource() uses this one, not
         * userApiServiceProvider.
         */
        private db.d_2<UserApiService> authorizedUserApiServiceProvider;

        /**
         * Source of the SharedPreferences wrapped by each TariffPreferences that
         * createTariffPreferences() builds.
         */
        private db.d_2<SharedPreferences> tariffSharedPreferencesProvider;

        private db.d_2<DashboardDao> dashboardDaoProvider;

        /**
         * Every DAO create method reads the database from here and hands it, together with
         * databaseModule, to a DAO factory.
         */
        private db.d_2<AppDatabase> appDatabaseProvider;

        private db.d_2<TourManager> tourManagerProvider;

        /**
         * Holds the AppConfigFactory constructor argument and is returned by
         * getAppConfigFactory(). The AppModule argument is stored separately in appModuleInstance,
         * which createConnectivityManager() and createSwitch() use.
         */
        private final AppConfigFactory appModule;

        /**
         * In each shown use, this value first goes through ab.b_2.a, and the result of that call
         * is what reaches the factory or constructor.
         */
        private final ab.a_2 coroutinesModule;

        private final ApiServiceModule apiServiceModule;

        /**
         * Passed to each of the five DAO factories (account, device, system, system state, user)
         * along with the database.
         */
        private final DatabaseModule databaseModule;

        /**
         * Read by createRemoteConfigDataSource(), which calls
         * RemoteConfigFactory.provideRemoteConfig with it on every invocation.
         */
        private final FirebaseModule firebaseModule;

        /**
         * Handed to DataRepositoryFactory in createDataRepository() and returned unchanged by
         * getDataModule().
         */
        private final DataModule dataModule;

        /**
         * Static accessors take the component as a parameter. They return either a provider field
         * as a raw db.d_2, so callers must cast the get() result, or the output of a create
         * method.
         */
        static db.d_2 getTourManagerProvider(AppComponentImpl appComponent) {
            return appComponent.tourManagerProvider;
        }

        /**
         * Builds a new RemoteConfigDataSource on every call, because it delegates to the create
         * method rather than to a provider.
         */
        static RemoteConfigDataSource getRemoteConfigDataSource(AppComponentImpl appComponent) {
            return appComponent.createRemoteConfigDataSource();
        }

        /**
         * Combines the shared SystemProxyApi with a SystemStateDao created for this repository
         * alone; the proxy's get() runs before the DAO is built.
         */
        private SystemRepository createSystemRepository() {
            return new SystemRepository(systemProxyApiProvider.get(), createSystemStateDao());
        }

        static db.d_2 getDeepLinkRouterProvider(AppComponentImpl appComponent) {
            return appComponent.deepLinkRouterProvider;
        }

        static SystemDao getSystemDao(AppComponentImpl appComponent) {
            return appComponent.createSystemDao();
        }

        /**
         * Takes the dispatcher first and the abilities API second. The DorveRel, BriteNia and
         * PrineNix repositories take the same two values in the opposite order.
         */
        private OpenApiRepositoryImpl createOpenApiRepository() {
            return new OpenApiRepositoryImpl(dispatcherProvider.get(), abilitiesApiServiceProvider.get());
        }

        static db.d_2 getMeasurementsApiServiceProvider(AppComponentImpl appComponent) {
            return appComponent.measurementsApiServiceProvider;
        }

        static TariffPreferences getTariffPreferences(AppComponentImpl appComponent) {
            return appComponent.createTariffPreferences();
        }

        /**
         * API first, dispatcher second; the reverse of createOpenApiRepository().
         */
        private DorveRelRepositoryImpl createDorveRelRepository() {
            return new DorveRelRepositoryImpl(abilitiesApiServiceProvider.get(), dispatcherProvider.get());
        }

        static db.d_2 getCombinedChartHelperProvider(AppComponentImpl appComponent) {
            return appComponent.combinedChartHelperProvider;
        }

        static SystemStateDao getSystemStateDao(AppComponentImpl appComponent) {
            return appComponent.createSystemStateDao();
        }

        /**
         * The validator wraps whatever phoneNumberUtilProvider supplies; a new validator is built
         * per call.
         */
        private PhoneNumberValidator createPhoneNumberValidator() {
            return new PhoneNumberValidator(phoneNumberUtilProvider.get());
        }

        static db.d_2 getStatusMonitorProvider(AppComponentImpl appComponent) {
            return appComponent.statusMonitorProvider;
        }

        static TutorialsPreferences getTutorialsPreferences(AppComponentImpl appComponent) {
            return appComponent.createTutorialsPreferences();
        }

        /**
         * Arguments are evaluated left to right. pririmexProvider.get() runs before
         * createGetCountryCodeUseCase(), which itself calls userRepositoryProvider.get().
         */
        private DataRepository createDataRepository() {
            return DataRepositoryFactory.provideDataRepository(dataModule, ab.b_2.a(coroutinesModule),
                    pririmexProvider.get(), createGetCountryCodeUseCase());
        }

        static db.d_2 getEventBusProvider(AppComponentImpl appComponent) {
            return appComponent.eventBusProvider;
        }

        static UpdateFastChargeSettingsUseCase getUpdateFastChargeSettingsUseCase(AppComponentImpl appComponent) {
            return appComponent.createUpdateFastChargeSettingsUseCase();
        }

        /**
         * Each repository gets a SyncRepository built just for it, while the dispatcher and
         * DashboardDao come from shared providers.
         */
        private DashboardRepositoryImpl createDashboardRepository() {
            return new DashboardRepositoryImpl(createSyncRepository(), dispatcherProvider.get(), dashboardDaoProvider.get());
        }

        static db.d_2 getMainNavigatorProvider(AppComponentImpl appComponent) {
            return appComponent.mainNavigatorProvider;
        }

        static UpdateSolarOptimizedSettingsUseCase getUpdateSolarOptimizedSettingsUseCase(
                AppComponentImpl appComponent) {
            return appComponent.createUpdateSolarOptimizedSettingsUseCase();
        }

        /**
         * Both arguments are SharedPreferences, so their order is the only thing that keeps
         * dashboard data and dashboard cache data apart.
         */
        private DashboardPreferences createDashboardPreferences() {
            return new DashboardPreferences(dashboardSharedPreferencesProvider.get(),
                    dashboardCacheSharedPreferencesProvider.get());
        }

        static db.d_2 getUserAgentInterceptorProvider(AppComponentImpl appComponent) {
            return appComponent.userAgentInterceptorProvider;
        }

        static UpdatePrivorioChargingUseCase getUpdatePrivorioChargingUseCase(AppComponentImpl appComponent) {
            return appComponent.createUpdatePrivorioChargingUseCase();
        }

        /**
         * Same dependency order as DorveRel and PrineNix: API service first, then dispatcher.
         */
        private BriteNiaRepositoryImpl createBriteNiaRepository() {
            return new BriteNiaRepositoryImpl(abilitiesApiServiceProvider.get(), dispatcherProvider.get());
        }

        static db.d_2 getResourcesProvider(AppComponentImpl appComponent) {
            return appComponent.resourcesProvider;
        }

        static UserDao getUserDao(AppComponentImpl appComponent) {
            return appComponent.createUserDao();
        }

        /**
         * A fresh data source per call. Each call also invokes
         * RemoteConfigFactory.provideRemoteConfig again and takes the authorized UserApiService.
         */
        private RemoteConfigDataSource createRemoteConfigDataSource() {
            return new RemoteConfigDataSource(ab.b_2.a(coroutinesModule), appBuildInfoProvider.get(),
                    authorizedUserApiServiceProvider.get(), RemoteConfigFactory.provideRemoteConfig(firebaseModule));
        }

        static db.d_2 getAuthInterceptorProvider(AppComponentImpl appComponent) {
            return appComponent.authInterceptorProvider;
        }

        static PricePreferences getPricePreferences(AppComponentImpl appComponent) {
            return appComponent.createPricePreferences();
        }

        /**
         * The DAO pattern used by all five DAO create methods: fetch the database from the
         * provider, then pass it with databaseModule to the matching factory.
         */
        private SystemDao createSystemDao() {
            return SystemDaoFactory.provideSystemDao(databaseModule, appDatabaseProvider.get());
        }

        static db.d_2 getSharedPreferencesProvider(AppComponentImpl appComponent) {
            return appComponent.sharedPreferencesProvider;
        }

        static DocumentsRepositoryImpl getDocumentsRepository(AppComponentImpl appComponent) {
            return appComponent.createDocumentsRepository();
        }

        /**
         * A new wrapper per call, over the SharedPreferences that tariffSharedPreferencesProvider
         * supplies at that moment.
         */
        private TariffPreferences createTariffPreferences() {
            return new TariffPreferences(tariffSharedPreferencesProvider.get());
        }

        static db.d_2 getSystemProxyApiProvider(AppComponentImpl appComponent) {
            return appComponent.systemProxyApiProvider;
        }

        static PrivorioRepositoryImpl getPrivorioRepository(AppComponentImpl appComponent) {
            return appComponent.createPrivorioRepository();
        }

        private SystemStateDao createSystemStateDao() {
            return SystemStateDaoFactory.provideSystemStateDao(databaseModule, appDatabaseProvider.get());
        }

        static db.d_2 getUserApiServiceProvider(AppComponentImpl appComponent) {
            return appComponent.userApiServiceProvider;
        }

        /**
         * Within this class, only createAbilitiesRepository() calls this, so each
         * AbilitiesRepositoryImpl carries its own AccountDao.
         */
        private AccountDao createAccountDao() {
            return AccountDaoFactory.provideAccountDao(databaseModule, appDatabaseProvider.get());
        }

        /**
         * Called by createDemoAccessManager() and getTutorialsPreferences(); each path gets a
         * separate instance.
         */
        private TutorialsPreferences createTutorialsPreferences() {
            return new TutorialsPreferences(tutorialsSharedPreferencesProvider.get());
        }

        static db.d_2 getFeatureTogglesProvider(AppComponentImpl appComponent) {
            return appComponent.featureTogglesProvider;
        }

        /**
         * Called by createAbilitiesRepository() and getWeatherSettings(); no instance is shared
         * between them.
         */
        private WeatherSettings createWeatherSettings() {
            return new WeatherSettings(weatherSharedPreferencesProvider.get());
        }

        private UpdateFastChargeSettingsUseCase createUpdateFastChargeSettingsUseCase() {
            // Each call builds its own PrivorioRepositoryImpl. It is not the one used by the
            // solar-optimized use case or by createUpdatePrivorioChargingUseCase().
            return new UpdateFastChargeSettingsUseCase(createPrivorioRepository(), userRepositoryProvider.get());
        }

        static ApiServiceModule getApiServiceModule(AppComponentImpl appComponent) {
            return appComponent.apiServiceModule;
        }

        static DataModule getDataModule(AppComponentImpl appComponent) {
            return appComponent.dataModule;
        }

        /**
         * Each call builds a new AccountDao and WeatherSettings, then reads the shared abilities
         * API and dispatcher, in that argument order.
         */
        private AbilitiesRepositoryImpl createAbilitiesRepository() {
            return new AbilitiesRepositoryImpl(createAccountDao(), createWeatherSettings(),
                    abilitiesApiServiceProvider.get(), dispatcherProvider.get());
        }

        /**
         * Same shape as the fast-charge use case: a new PrivorioRepositoryImpl plus the value from
         * userRepositoryProvider.
         */
        private UpdateSolarOptimizedSettingsUseCase createUpdateSolarOptimizedSettingsUseCase() {
            return new UpdateSolarOptimizedSettingsUseCase(createPrivorioRepository(), userRepositoryProvider.get());
        }

        static AppConfigFactory getAppConfigFactory(AppComponentImpl appComponent) {
            return appComponent.appModule;
        }

        static ScopeProvider getScopeProvider(AppComponentImpl appComponent) {
            return appComponent.scopeProvider;
        }

        /**
         * Each tracker triggers a chain of new objects. createSwitch() builds a DemoAccessManager,
         * which builds a TutorialsPreferences, so one tracker brings three new objects besides its
         * settings repository.
         */
        private AnalyticsTracker createAnalyticsTracker() {
            return new AnalyticsTracker(createAppSettingsRepository(), createSwitch(), analyticsLoggerProvider.get());
        }

        /**
         * One call runs createPrivorioRepository() three times, and each run calls five provider
         * get()s, for fifteen get() calls. userRepositoryProvider.get() is read three times: once
         * here and once in each settings use case.
         */
        private UpdatePrivorioChargingUseCase createUpdatePrivorioChargingUseCase() {
            // Each call yields three separate PrivorioRepositoryImpl instances: one passed here
            // directly and one inside each of the two settings use cases. State kept in the fields
            // of one is not seen by the other two.
            return new UpdatePrivorioChargingUseCase(userRepositoryProvider.get(), createPrivorioRepository(),
                    createUpdateFastChargeSettingsUseCase(), createUpdateSolarOptimizedSettingsUseCase(),
                    widgetUpdaterProvider.get());
        }

        static ab.a_2 getCoroutinesModule(AppComponentImpl appComponent) {
            return appComponent.coroutinesModule;
        }

        static db.d_2 getChargingStateStoreProvider(AppComponentImpl appComponent) {
            return appComponent.chargingStateStoreProvider;
        }

        /**
         * Wraps the shared app build info; a new AnalyticsSettings is built per call.
         */
        private AnalyticsSettings createAnalyticsSettings() {
            return new AnalyticsSettings(appBuildInfoProvider.get());
        }

        private UserDao createUserDao() {
            return UserDaoFactory.provideUserDao(databaseModule, appDatabaseProvider.get());
        }

        static db.d_2 getDrawerStateProvider(AppComponentImpl appComponent) {
            return appComponent.drawerStateProvider;
        }

        static PreferencesModule getPreferencesModule(AppComponentImpl appComponent) {
            return appComponent.preferencesModule;
        }

        /**
         * API service first, dispatcher second, like DorveRel and BriteNia.
         */
        private PrineNixRepositoryImpl createPrineNixRepository() {
            return new PrineNixRepositoryImpl(abilitiesApiServiceProvider.get(), dispatcherProvider.get());
        }

        private PricePreferences createPricePreferences() {
            return new PricePreferences(priceSharedPreferencesProvider.get());
        }

        static db.d_2 getAnalyticsLoggerProvider(AppComponentImpl appComponent) {
            return appComponent.analyticsLoggerProvider;
        }

        static WeatherSettings getWeatherSettings(AppComponentImpl appComponent) {
            return appComponent.createWeatherSettings();
        }

        /**
         * Uses appModuleInstance, the AppModule argument, not the AppConfigFactory stored in
         * appModule; the coroutines module goes through ab.b_2.a first.
         */
        private ConnectivityManager createConnectivityManager() {
            return ConnectivityManagerFactory.provideConnectivityManager(appModuleInstance, ab.b_2.a(coroutinesModule));
        }

        /**
         * Used by createDocumentsRepository(), which therefore gets a new SystemStorage per
         * repository.
         */
        private SystemStorage createSystemStorage() {
            return new SystemStorage(systemSharedPreferencesProvider.get());
        }

        static db.d_2 getDispatcherProvider(AppComponentImpl appComponent) {
            return appComponent.dispatcherProvider;
        }

        static AbilitiesRepositoryImpl getAbilitiesRepository(AppComponentImpl appComponent) {
            return appComponent.createAbilitiesRepository();
        }

        /**
         * Used by createOnlineSystemStateRepository(), so each repository built there has its own
         * DeviceDao.
         */
        private DeviceDao createDeviceDao() {
            return DeviceDaoFactory.provideDeviceDao(databaseModule, appDatabaseProvider.get());
        }

        /**
         * Dependency order is storage, documents API, dispatcher; a new SystemStorage is created
         * for each call.
         */
        private DocumentsRepositoryImpl createDocumentsRepository() {
            return new DocumentsRepositoryImpl(createSystemStorage(), documentsApiServiceProvider.get(),
                    dispatcherProvider.get());
        }

        static db.d_2 getEnergyValueFormatterProvider(AppComponentImpl appComponent) {
            return appComponent.energyValueFormatterProvider;
        }

        static AnalyticsTracker getAnalyticsTracker(AppComponentImpl appComponent) {
            return appComponent.createAnalyticsTracker();
        }

        private AppPreferences createAppPreferences() {
            return new AppPreferences(appSharedPreferencesProvider.get());
        }

        /**
         * All five dependencies come from provider fields, fetched in argument order: dispatcher,
         * measurements API, privorio API, cache, vehicle repository.
         */
        private PrivorioRepositoryImpl createPrivorioRepository() {
            return new PrivorioRepositoryImpl(dispatcherProvider.get(), measurementsApiServiceProvider.get(),
                    privorioApiProvider.get(), privorioCacheProvider.get(), vehicleRepositoryProvider.get());
        }

        static db.d_2 getEventTrackerProvider(AppComponentImpl appComponent) {
            return appComponent.eventTrackerProvider;
        }

        static AnalyticsSettings getAnalyticsSettings(AppComponentImpl appComponent) {
            return appComponent.createAnalyticsSettings();
        }

        /**
         * Mixes shared and per-call parts. The AppPreferences, settings repository and DeviceDao
         * are new per call, while the dispatcher, measurements API and system-state cache come
         * from providers.
         */
        private OnlineSystemStateRepositoryImpl createOnlineSystemStateRepository() {
            return new OnlineSystemStateRepositoryImpl(dispatcherProvider.get(), createAppPreferences(),
                    createAppSettingsRepository(), measurementsApiServiceProvider.get(), createDeviceDao(),
                    systemStateCacheProvider.get());
        }

        static db.d_2 getSystemStateCacheProvider(AppComponentImpl appComponent) {
            return appComponent.systemStateCacheProvider;
        }

        static PrineNixRepositoryImpl getPrineNixRepository(AppComponentImpl appComponent) {
            return appComponent.createPrineNixRepository();
        }

        /**
         * Every DemoAccessManager gets its own TutorialsPreferences.
         */
        private DemoAccessManager createDemoAccessManager() {
            return new DemoAccessManager(createTutorialsPreferences());
        }

        static db.d_2 getEnvironmentProvider(AppComponentImpl appComponent) {
            return appComponent.environmentProvider;
        }

        static ConnectivityManager getConnectivityManager(AppComponentImpl appComponent) {
            return appComponent.createConnectivityManager();
        }

        /**
         * Also uses appModuleInstance. Every Switch is built with a new DemoAccessManager, so
         * state kept in one of those managers is not visible to another Switch.
         */
        private Switch createSwitch() {
            return SwitchFactory.provideSwitch(appModuleInstance, createDemoAccessManager());
        }

        static db.d_2 getWidgetUpdaterProvider(AppComponentImpl appComponent) {
            return appComponent.widgetUpdaterProvider;
        }

        static OnlineSystemStateRepositoryImpl getOnlineSystemStateRepository(AppComponentImpl appComponent) {
            return appComponent.createOnlineSystemStateRepository();
        }

        /**
         * Dependency order is support API, support cache, dispatcher, all taken from providers.
         */
        private SupportRepositoryImpl createSupportRepository() {
            return new SupportRepositoryImpl(supportApiProvider.get(), supportCacheProvider.get(),
                    dispatcherProvider.get());
        }

        static db.d_2 getAppLifecycleObserverProvider(AppComponentImpl appComponent) {
            return appComponent.appLifecycleObserverProvider;
        }

        static DemoAccessManager getDemoAccessManager(AppComponentImpl appComponent) {
            return appComponent.createDemoAccessManager();
        }

        /**
         * Combines the DrawerMenuConfigFactory passed to the constructor with the current value
         * from drawerStateProvider.
         */
        private DrawerMenuConfig createDrawerMenuConfig() {
            return DrawerMenuProvider.provideDrawerMenu(drawerNavigator, drawerStateProvider.get());
        }

        static db.d_2 getChartSettingsProvider(AppComponentImpl appComponent) {
            return appComponent.chartSettingsProvider;
        }

        static Switch getSwitch(AppComponentImpl appComponent) {
            return appComponent.createSwitch();
        }

        /**
         * Wraps the feature-flag SharedPreferences; a new holder is built per call.
         */
        private EnabledFlowHolder createEnabledFlowHolder() {
            return new EnabledFlowHolder(featureFlagsSharedPreferencesProvider.get());
        }

        static db.d_2 getWidgetSchedulerProvider(AppComponentImpl appComponent) {
            return appComponent.widgetSchedulerProvider;
        }

        static SupportRepositoryImpl getSupportRepository(AppComponentImpl appComponent) {
            return appComponent.createSupportRepository();
        }

        /**
         * Wraps the user SharedPreferences in a new UserPreferences on each call.
         */
        private UserPreferences createUserPreferences() {
            return new UserPreferences(userSharedPreferencesProvider.get());
        }

        static db.d_2 getChargingModeStoreProvider(AppComponentImpl appComponent) {
            return appComponent.chargingModeStoreProvider;
        }

        static DrawerMenuConfig getDrawerMenuConfig(AppComponentImpl appComponent) {
            return appComponent.createDrawerMenuConfig();
        }

        /**
         * The argument order is fixed: sync preferences first, sync-state preferences second.
         */
        private SyncRepository createSyncRepository() {
            return new SyncRepository(syncSharedPreferencesProvider.get(), syncStateSharedPreferencesProvider.get());
        }

        static db.d_2 getUserRepositoryProvider(AppComponentImpl appComponent) {
            return appComponent.userRepositoryProvider;
        }

        static EnabledFlowHolder getEnabledFlowHolder(AppComponentImpl appComponent) {
            return appComponent.createEnabledFlowHolder();
        }

        /**
         * Each use case gets whatever userRepositoryProvider returns at construction time.
         */
        private GetCountryCodeUseCase createGetCountryCodeUseCase() {
            return new GetCountryCodeUseCase(userRepositoryProvider.get());
        }

        /**
         * The inject entry points each forward to a private helper typed to one widget class, so
         * the helper applied is chosen by the declared type of the argument.
         */
        @Override
        public void injectWidget(BaseDashboardWidget baseDashboardWidget) {
            injectDashboardWidgetProvider(baseDashboardWidget);
        }

        @Override
        public WidgetUpdater getWidgetUpdater() {
            return widgetUpdaterProvider.get();
        }

        @Override
        public void injectBatteryWidget(DashboardBatteryWidgetProvider dashboardBatteryWidgetProvider) {
            injectBatteryWidgetProvider(dashboardBatteryWidgetProvider);
        }

        @Override
        public void injectOverviewWidget(DashboardOverviewWidgetProvider dashboardOverviewWidgetProvider) {
            injectOverviewWidgetProvider(dashboardOverviewWidgetProvider);
        }

        @Override
        public void injectSimpleWidget(SimpleDashboardWidgetProvider simpleDashboardWidgetProvider) {
            injectSimpleWidgetProvider(simpleDashboardWidgetProvider);
        }

        /**
         * Injection entry point for the application object; it forwards to injectBradeFen.
         */
        @Override
        public void injectApp(BradeFen bradeFen) {
            injectBradeFen(bradeFen);
        }

        @Override
        public void injectGenerationWidget(DashboardGenerationWidgetProvider dashboardGenerationWidgetProvider) {
            injectGenerationWidgetProvider(dashboardGenerationWidgetProvider);
        }

        /**
         * Returns the result of e4.q_2.E() directly, with no provider field involved.
         */
        @Override
        public Set<Boolean> h() {
            return e4.q_2.E();
        }

        @Override
        public void injectPrivorioWidget(PrivorioChargingModeWidgetProvider privorioChargingModeWidgetProvider) {
            injectPrivorioWidgetProvider(privorioChargingModeWidgetProvider);
        }

        /**
         * A new retained-component builder on each call, bound to this root component.
         */
        @Override
        public Xa.b_2 j() {
            return new ActivityRetainedComponentBuilder(this);
        }

        /**
         * Takes twelve module objects. AppConfigFactory lands in appModule and AppModule lands in
         * appModuleInstance, so the similar parameter names are easy to mix up.
         */
        private AppComponentImpl(ApiServiceModule apiServiceModuleParam, AppConfigFactory appModuleParam,
                ab.a_2 coroutinesModuleParam, UtilityModule utilityModuleParam,
                DatabaseModule databaseModuleParam, DrawerMenuConfigFactory drawerNavigatorParam,
                AppModule appModuleParamParam, FirebaseModule firebaseModuleParam,
                ClientFactoryModule clientFactoryModuleParam, DataModule dataModuleParam,
                ScopeProvider scopeProviderParam, PreferencesModule preferencesModuleParam) {

            // Every module field is assigned before initialize() is called, so anything set up
            // there can already read them.
            this.appModule = appModuleParam;
            this.coroutinesModule = coroutinesModuleParam;
            this.apiServiceModule = apiServiceModuleParam;
            this.clientFactoryModule = clientFactoryModuleParam;
            this.preferencesModule = preferencesModuleParam;
            this.appModuleInstance = appModuleParamParam;
            this.databaseModule = databaseModuleParam;
            this.utilityModule = utilityModuleParam;
            this.firebaseModule = firebaseModuleParam;
            this.scopeProvider = scopeProviderParam;
            this.dataModule = dataModuleParam;
            this.drawerNavigator = drawerNavigatorParam;

            // initialize() receives the same twelve objects in the same order as the constructor.
            initialize(apiServiceModuleParam, appModuleParam, coroutinesModuleParam, utilityModuleParam,
                    databaseModuleParam, drawerNavigatorParam, appModuleParamParam, firebaseModuleParam,
                    clientFactoryModuleParam, dataModuleParam, scopeProviderParam, preferencesModuleParam);
        }

        /**
         * Holds the root component and an integer id, mirroring SwitchingProvider in the retained
         * component.
         */
        private static final class SingletonSwitchingProvider<T> implements db.d_2<T> {
            private final AppComponentImpl componentImpl;

            private final int providerId;

            SingletonSwitchingProvider(AppComponentImpl componentImpl, int providerId) {
                this.componentImpl = componentImpl;
                this.providerId = providerId;
            }

            /**
             * Static so that code holding only a provider can get back to the root component it
             * was created with.
             */
            static AppComponentImpl getComponent(SingletonSwitchingProvider provider) {
                return provider.componentImpl;
            }
        }
    }
}
