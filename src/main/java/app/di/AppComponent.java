package app.di;

import android.app.Activity;
import android.content.SharedPreferences;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.work.ListenableWorker;

import com.google.firebase.analytics.FirebaseAnalytics;
import com.pririmex.digital.Pririmex;
import com.bradefen.BradeFen;
import com.bradefen.ui.debug.environment.EnvironmentRepository;
import com.bradefen.ui.main.OnlineSystemStateManager;
import com.bradefen.ui.monitor.chart.combinedChart.MonitorChartDataBuilder;
import com.bradefen.ui.monitor.tutorials.MonitorTutorialsAccessManager;
import com.bradefen.ui.navigation.drawer.DrawerMenuConfigFactory;
import com.bradefen.ui.privorio.widget.PrivorioChargingModeWidgetProvider;
import com.bradefen.ui.widgets.provider.BaseDashboardWidget;
import com.bradefen.ui.widgets.provider.DashboardBatteryWidgetProvider;
import com.bradefen.ui.widgets.provider.DashboardGenerationWidgetProvider;
import com.bradefen.ui.widgets.provider.DashboardOverviewWidgetProvider;
import com.bradefen.ui.widgets.provider.SimpleDashboardWidgetProvider;

import java.util.Map;

import account.AccountRepository;
import alerts.AlertManager;
import analytics.AnalyticsTrackerImpl;
import analytics.EventTrackerImpl;
import api.AbilitiesApiService;
import api.MeasurementsApiService;
import api.ProxyApiService;
import api.SystemProxyApi;
import api.TutorialsApiService;
import api.UserApiService;
import appcontext.ApplicationContextModule;
import app.storage2.TokenStorage;
import app.di.ActivityComponentBuilder;
import app.di.ActivityRetainedComponentBuilder;
import app.di.FragmentComponentBuilder;
import builders.ViewWithFragmentComponentBuilder;
import cloud.CloudRepositoryImpl;
import clouddata.CloudRepository;
import collect.ImmutableMap;
import config.ConfigModule;
import config.NetworkModule;
import config.ProvideNetworkMonitorFactory;
import connectivity.ConnectivityState;
import connectivity.ConnectivityTracker;
import connectivity.NetworkMonitor;
import dashboard.GetDashboardDetailsUseCase;
import dashboard.GetDashboardUseCase;
import database.AppDatabase;
import download.DocumentsDownloader;
import download.StatisticalDocumentsDownloader;
import energyflow.GetEnergyFlowUseCase;
import environment.EnvironmentRepositoryImpl;
import http.DownloadClientFactory;
import http.HttpClientFactory;
import internal.DoubleCheck;
import internal.Preconditions;
import callback.Provider;
import internal.SingleCheck;
import lifecycle.ActivityRetainedLifecycle;
import locale.LocaleRepositoryImpl;
import localization.LocaleRepository;
import login.LoginHandler;
import managers.ProvideActivityRetainedLifecycleFactory;
import managers.SavedStateHandleHolder;
import measurements.MeasurementsCache;
import app.measurements.repository.MeasurementsRepositoryImpl;
import measurementsapi.MeasurementsRepository;
import modules.ApiModule;
import app.config.AppModule;
import modules.ProvideUserStorageFactory;
import modules.RepositoryModule;
import modules.ServiceModule;
import modules.StorageModule;
import modules.UseCaseModule;
import monitoring.MonitoringModule;
import notifications.NotificationChannels;
import onboarding.OnboardingManager;
import refresh.Refresher;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;
import resources.ResourcesModule;
import scheduling.WorkScheduler;
import session.SessionManager;
import session.SessionRepository;
import settings.AppSettings;
import settings.ThemeSettings;
import settingsdata.ThemeSettingsImpl;
import startup.StartupTask;
import stateinfo.StateInfoRepository;
import stateinfo.StateNameRepository;
import states.StateNameRepositoryImpl;
import storage.LocalStorage;
import app.repository.SystemRepository;
import app.velvenor.mapper.SystemRepositoryImpl;
import systemselection.GetSystemSelectionUseCase;
import text.ResourceProvider;
import themes.GetThemeUseCase;
import time.DefaultTimeProvider;
import time.TimeProvider;
import tokens.TokenStorageImpl;
import app.analytics2.AnalyticsTracker;
import tracking.EventTracker;
import tutorials.TutorialsStateStore;
import tutorials.TutorialsStateStoreImpl;
import usecases.GetSelectedSystemUseCase;
import usecases.GetSystemsUseCase;
import usecases.ObserveSystemStateUseCase;
import userdata.UserPreferencesReader;
import app.user.data.UserRepositoryImpl;
import userprefs.UserPreferencesStore;
import users.UserRepository;
import userstorage.UserStorage;
import app.privorio.cache.PrivorioCache;
import wallboxwidget.PrivorioWidgetProviderInjector;
import app.usecase.dashboard.GetDashboardForWidgetsUseCase;
import widget.GetWallboxForWidgetUseCase;
import widgetinject.DashboardWidgetProviderInjector;
import androidx.hilt.work.HiltWorkerFactory;
import androidx.hilt.work.WorkerAssistedFactory;

public final class AppComponent {

  private static final class ActivityRetainedCImpl extends AppActivityRetainedComponent {
    private Provider<ActivityRetainedLifecycle> provideActivityRetainedLifecycleProvider;
    /**
     * The self-reference is passed to switching providers and child builders so they can reach
     * this component's fields.
     */
    private final ActivityRetainedCImpl activityRetainedCImpl = this;
    private final SingletonCImpl singletonCImpl;

    private void initialize(SavedStateHandleHolder savedStateHandleHolderParam) {
      // Wrapped in DoubleCheck, so each retained component creates exactly one lifecycle object
      // and returns it on every later call.
      provideActivityRetainedLifecycleProvider = DoubleCheck.provider(
          new ActivityRetainedSwitchingProvider<>(singletonCImpl, activityRetainedCImpl, 0));
    }

    @Override
    public ActivityRetainedLifecycle getActivityRetainedLifecycle() {
      return provideActivityRetainedLifecycleProvider.get();
    }

    @Override
    public ActivityComponentBuilder activityComponentBuilder() {
      // Each call returns a new builder, which shares this retained component and the singleton
      // with the activity component it builds.
      return new AppComponent.ActivityCBuilder(singletonCImpl, activityRetainedCImpl);
    }

    /**
     * singletonCImpl must be assigned before initialize runs, because the switching provider
     * created there captures it; reversing the two lines would hand the provider a null component.
     */
    private ActivityRetainedCImpl(SingletonCImpl singletonCImpl, SavedStateHandleHolder savedStateHandleHolderParam) {
      this.singletonCImpl = singletonCImpl;
      initialize(savedStateHandleHolderParam);
    }

    /**
     * This provider dispatches on the id it was built with. Each id stands for one binding, and
     * only id 0 exists in this component.
     */
    private static final class ActivityRetainedSwitchingProvider<T> implements Provider<T> {
      private final SingletonCImpl singletonCImpl;
      private final ActivityRetainedCImpl activityRetainedCImpl;
      private final int id;

      ActivityRetainedSwitchingProvider(SingletonCImpl singletonCImpl, ActivityRetainedCImpl activityRetainedCImpl, int id) {
        this.singletonCImpl = singletonCImpl;
        this.activityRetainedCImpl = activityRetainedCImpl;
        this.id = id;
      }

      @Override
      public T get() {
        // Only the activity-retained lifecycle is bound here.
        if (id != 0) {
          // Any id other than 0 means a provider was wired without a matching branch. It fails on
          // the first get() instead of returning a wrong object.
          throw new AssertionError(id);
        }
        // The unchecked cast relies on id 0 only ever being wrapped as a Provider of
        // ActivityRetainedLifecycle.
        return (T) ProvideActivityRetainedLifecycleFactory.provideActivityRetainedLifecycle();
      }
    }
  }

  /**
   * Child builder for a view inside a fragment; the view is the only value it must be given.
   */
  private static final class ViewWithFragmentCBuilder implements ViewWithFragmentComponentBuilder {
    private View view;
    private final SingletonCImpl singletonCImpl;
    private final ActivityRetainedCImpl activityRetainedCImpl;
    private final ActivityCImpl activityCImpl;
    private final FragmentCImpl fragmentCImpl;

    @Override
    public AppViewWithFragmentComponent build() {
      // A builder whose view was never set is rejected here, not when the component is later used.
      Preconditions.checkBuilderRequirement(view, View.class);
      return new ViewWithFragmentCImpl(singletonCImpl, activityRetainedCImpl, activityCImpl, fragmentCImpl, view);
    }

    @Override
    public ViewWithFragmentCBuilder view(View view) {
      // Null is rejected when the value is set, so the failure points at the caller that passed
      // it.
      this.view = Preconditions.checkNotNull(view);
      return this;
    }

    private ViewWithFragmentCBuilder(SingletonCImpl singletonCImpl, ActivityRetainedCImpl activityRetainedCImpl,
        ActivityCImpl activityCImpl, FragmentCImpl fragmentCImpl) {
      this.singletonCImpl = singletonCImpl;
      this.activityRetainedCImpl = activityRetainedCImpl;
      this.activityCImpl = activityCImpl;
      this.fragmentCImpl = fragmentCImpl;
    }
  }

  private static final class FragmentCBuilder implements FragmentComponentBuilder {
    private Fragment fragment;
    private final SingletonCImpl singletonCImpl;
    private final ActivityRetainedCImpl activityRetainedCImpl;
    private final ActivityCImpl activityCImpl;

    @Override
    public AppFragmentComponent build() {
      // A missing fragment is rejected at build time.
      Preconditions.checkBuilderRequirement(fragment, Fragment.class);
      return new FragmentCImpl(singletonCImpl, activityRetainedCImpl, activityCImpl, fragment);
    }

    @Override
    public FragmentCBuilder fragment(Fragment fragment) {
      this.fragment = Preconditions.checkNotNull(fragment);
      return this;
    }

    private FragmentCBuilder(SingletonCImpl singletonCImpl, ActivityRetainedCImpl activityRetainedCImpl,
        ActivityCImpl activityCImpl) {
      this.singletonCImpl = singletonCImpl;
      this.activityRetainedCImpl = activityRetainedCImpl;
      this.activityCImpl = activityCImpl;
    }
  }

  private static final class ActivityCBuilder implements ActivityComponentBuilder {
    private Activity activity;
    private final SingletonCImpl singletonCImpl;
    private final ActivityRetainedCImpl activityRetainedCImpl;

    @Override
    public ActivityCBuilder activity(Activity activity) {
      this.activity = Preconditions.checkNotNull(activity);
      return this;
    }

    @Override
    public AppActivityComponent build() {
      // A missing activity is rejected at build time.
      Preconditions.checkBuilderRequirement(activity, Activity.class);
      return new ActivityCImpl(singletonCImpl, activityRetainedCImpl, activity);
    }

    private ActivityCBuilder(SingletonCImpl singletonCImpl, ActivityRetainedCImpl activityRetainedCImpl) {
      this.singletonCImpl = singletonCImpl;
      this.activityRetainedCImpl = activityRetainedCImpl;
    }
  }

  private static final class ActivityRetainedCBuilder implements ActivityRetainedComponentBuilder {
    private SavedStateHandleHolder savedStateHandleHolder;
    private final SingletonCImpl singletonCImpl;

    @Override
    public AppActivityRetainedComponent build() {
      // A retained component cannot be built without its saved state holder.
      Preconditions.checkBuilderRequirement(savedStateHandleHolder, SavedStateHandleHolder.class);
      return new ActivityRetainedCImpl(singletonCImpl, savedStateHandleHolder);
    }

    @Override
    public ActivityRetainedCBuilder savedStateHandleHolder(SavedStateHandleHolder savedStateHandleHolder) {
      this.savedStateHandleHolder = Preconditions.checkNotNull(savedStateHandleHolder);
      return this;
    }

    private ActivityRetainedCBuilder(SingletonCImpl singletonCImpl) {
      this.singletonCImpl = singletonCImpl;
    }
  }

  /**
   * Callers must supply applicationContextModule before build; everything else has defaults.
   */
  public static Builder builder() {
    return new Builder();
  }

  /**
   * Only applicationContextModule has a setter and must be supplied. Every other module is created
   * with its no-argument constructor inside build.
   */
  public static final class Builder {
    private AppModule appModule;
    private ConfigModule configModule;
    private ApplicationContextModule applicationContextModule;
    private ApiModule apiModule;
    private RepositoryModule repositoryModule;
    private DrawerMenuConfigFactory drawerMenuConfigFactory;
    private NetworkModule networkModule;
    private StorageModule storageModule;
    private UseCaseModule useCaseModule;
    private MonitoringModule monitoringModule;
    private ResourcesModule resourcesModule;
    private ServiceModule serviceModule;

    public Builder applicationContextModule(ApplicationContextModule applicationContextModule) {
      this.applicationContextModule = Preconditions.checkNotNull(applicationContextModule);
      return this;
    }

    /**
     * build fills missing modules into the builder's own fields, so calling it twice on the same
     * builder reuses those module instances in both components.
     */
    public AppSingletonComponent build() {
      if (appModule == null) {
        appModule = new AppModule();
      }
      if (configModule == null) {
        configModule = new ConfigModule();
      }
      // The required application context is checked between the defaulted modules. If it is
      // missing, build fails after appModule and configModule have already been created, which
      // leaves nothing shared behind.
      Preconditions.checkBuilderRequirement(applicationContextModule, ApplicationContextModule.class);
      if (apiModule == null) {
        apiModule = new ApiModule();
      }
      if (repositoryModule == null) {
        repositoryModule = new RepositoryModule();
      }
      if (drawerMenuConfigFactory == null) {
        drawerMenuConfigFactory = new DrawerMenuConfigFactory();
      }
      if (networkModule == null) {
        networkModule = new NetworkModule();
      }
      if (storageModule == null) {
        storageModule = new StorageModule();
      }
      if (useCaseModule == null) {
        useCaseModule = new UseCaseModule();
      }
      if (monitoringModule == null) {
        monitoringModule = new MonitoringModule();
      }
      if (resourcesModule == null) {
        resourcesModule = new ResourcesModule();
      }
      if (serviceModule == null) {
        serviceModule = new ServiceModule();
      }
      return new SingletonCImpl(appModule, configModule, applicationContextModule, apiModule, repositoryModule,
          drawerMenuConfigFactory, networkModule, storageModule, useCaseModule, monitoringModule, resourcesModule,
          serviceModule);
    }

    private Builder() {}
  }

  /**
   * Application-wide component: each field holds the provider for one binding. Most are cached, so
   * the whole app shares one instance of each.
   */
  private static final class SingletonCImpl extends AppSingletonComponent {
    private Provider<SessionRepository> sessionRepositoryProvider;
    private Provider<ConnectivityState> connectivityStateProvider;
    private Provider<AccountRepository> accountRepositoryProvider;
    private Provider<Pririmex> pririmexProvider;
    private Provider<SessionManager> sessionManagerProvider;
    private Provider<SharedPreferences> surveyPreferencesProvider;
    private Provider<SystemProxyApi> systemProxyApiProvider;
    private Provider<MonitorTutorialsAccessManager> monitorTutorialsAccessManagerProvider;
    private Provider<MeasurementsApiService> measurementsApiServiceProvider;
    private Provider<OnboardingManager> onboardingManagerProvider;
    private Provider<UserApiService> userApiServiceProvider;
    private Provider<SharedPreferences> onboardingPreferencesProvider;
    private Provider<DefaultTimeProvider> defaultTimeProviderProvider;
    private Provider<TutorialsApiService> tutorialsApiServiceProvider;
    private Provider<TimeProvider> timeProviderProvider;
    private Provider<AbilitiesApiService> abilitiesApiServiceProvider;
    private Provider<SystemRepositoryImpl> systemRepositoryImplProvider;
    private Provider<CloudRepositoryImpl> cloudRepositoryImplProvider;
    private Provider<SystemRepository> systemRepositoryProvider;
    private Provider<CloudRepository> cloudRepositoryProvider;
    private Provider<SharedPreferences> tokenPreferencesProvider;
    private Provider<OnlineSystemStateManager> onlineSystemStateManagerProvider;
    private Provider<TokenStorageImpl> tokenStorageImplProvider;
    private Provider<SharedPreferences> statePreferencesProvider;
    private Provider<TokenStorage> tokenStorageProvider;
    private Provider<StateNameRepositoryImpl> stateNameRepositoryImplProvider;
    /**
     * Worker factory providers are typed as Object and only take their real type through the casts
     * in workerFactoryMap.
     */
    private Provider<Object> dashboardWidgetWorkerFactoryProvider;
    private Provider<StateNameRepository> stateNameRepositoryProvider;
    private Provider<DownloadClientFactory> downloadClientFactoryProvider;
    private Provider<StateInfoRepository> stateInfoRepositoryProvider;
    private Provider<DocumentsDownloader> documentsDownloaderProvider;
    private Provider<StartupTask> startupTaskProvider;
    private Provider<StatisticalDocumentsDownloader> statisticalDocumentsDownloaderProvider;
    private Provider<ObserveSystemStateUseCase> observeSystemStateUseCaseProvider;
    private Provider<Object> documentsDownloadWorkerFactoryProvider;
    private Provider<AlertManager> alertManagerProvider;
    private Provider<Object> emptyWidgetWorkerFactoryProvider;
    private Provider<MeasurementsRepositoryImpl> measurementsRepositoryImplProvider;
    private Provider<Object> statisticalDocumentsDownloadWorkerFactoryProvider;
    private Provider<MeasurementsRepository> measurementsRepositoryProvider;
    private Provider<Object> privorioWidgetWorkerFactoryProvider;
    private Provider<MonitorChartDataBuilder> monitorChartDataBuilderProvider;
    private Provider<HiltWorkerFactory> hiltWorkerFactoryProvider;
    private Provider<FirebaseAnalytics> firebaseAnalyticsProvider;
    private Provider<SharedPreferences> analyticsPreferencesProvider;
    private Provider<SharedPreferences> consentPreferencesProvider;
    private Provider<com.google.firebase.crashlytics.FirebaseCrashlytics> crashlyticsProvider;
    private Provider<FirebaseRemoteConfig> remoteConfigClientProvider;
    private Provider<AnalyticsTrackerImpl> analyticsTrackerImplProvider;
    private Provider<AnalyticsTracker> analyticsTrackerProvider;
    private Provider<TutorialsStateStoreImpl> tutorialsStateStoreImplProvider;
    private Provider<TutorialsStateStore> tutorialsStateStoreProvider;
    private Provider<AppSettings> appSettingsProvider;
    private Provider<SharedPreferences> settingsPreferencesProvider;
    private Provider<SharedPreferences> themePreferencesProvider;
    private Provider<ThemeSettingsImpl> themeSettingsImplProvider;
    private Provider<ThemeSettings> themeSettingsProvider;
    private Provider<AppDatabase> appDatabaseProvider;
    private Provider<PrivorioCache> privorioCacheProvider;
    private Provider<MeasurementsCache> measurementsCacheProvider;
    private Provider<DispatcherProvider> dispatcherProvider;
    private Provider<WorkScheduler> workSchedulerProvider;
    private Provider<SharedPreferences> environmentPreferencesProvider;
    private Provider<ResourceProvider> resourceProviderProvider;
    private Provider<EnvironmentRepositoryImpl> environmentRepositoryImplProvider;
    private Provider<LocaleRepositoryImpl> localeRepositoryImplProvider;
    private Provider<EnvironmentRepository> environmentRepositoryProvider;
    private Provider<LocaleRepository> localeRepositoryProvider;
    private Provider<HttpClientFactory> httpClientFactoryProvider;
    private Provider<ConnectivityTracker> connectivityTrackerProvider;
    private Provider<SharedPreferences> userDetailsPreferencesProvider;
    private Provider<Refresher> refresherProvider;
    private Provider<net.openid.appauth.g_2> authorizationServiceProvider;
    private Provider<ProxyApiService> cloudProxyApiServiceProvider;
    private Provider<SharedPreferences> authPreferencesProvider;
    private Provider<ProxyApiService> localProxyApiServiceProvider;
    private Provider<SharedPreferences> sessionPreferencesProvider;
    private Provider<UserRepositoryImpl> userRepositoryImplProvider;
    private Provider<SharedPreferences> profilePreferencesProvider;
    private Provider<UserRepository> userRepositoryProvider;
    private Provider<SharedPreferences> storagePreferencesProvider;
    private Provider<NotificationChannels> notificationChannelsProvider;
    private Provider<LocalStorage> localStorageProvider;
    private Provider<EventTrackerImpl> eventTrackerImplProvider;
    private Provider<LoginHandler> loginHandlerProvider;
    private Provider<EventTracker> eventTrackerProvider;
    /**
     * The self-reference is handed to every switching provider so that, when asked for a value, it
     * can reach the other provider fields of this component.
     */
    private final SingletonCImpl singletonCImpl = this;
    private final ConfigModule configModule;
    private final ApplicationContextModule applicationContextModule;
    private final AppModule appModule;
    private final UseCaseModule useCaseModule;
    private final ServiceModule serviceModule;
    private final NetworkModule networkModule;
    private final RepositoryModule repositoryModule;
    private final ApiModule apiModule;
    private final StorageModule storageModule;
    private final ResourcesModule resourcesModule;
    private final MonitoringModule monitoringModule;
    private final DrawerMenuConfigFactory drawerMenuConfigFactory;

    /**
     * Use cases are not cached; each call builds a new use case around the shared system
     * repository.
     */
    private GetDashboardUseCase getDashboardUseCase() {
      return new GetDashboardUseCase(systemRepositoryProvider.get(), errorMapper());
    }

    /**
     * Built from the session repository rather than the system repository; every widget injection
     * gets its own instance.
     */
    private GetDashboardForWidgetsUseCase getDashboardForWidgetsUseCase() {
      return new GetDashboardForWidgetsUseCase(sessionRepositoryProvider.get(), errorMapper());
    }

    private GetSystemsUseCase getSystemsUseCase() {
      return new GetSystemsUseCase(systemRepositoryProvider.get());
    }

    private GetSelectedSystemUseCase getSelectedSystemUseCase() {
      return new GetSelectedSystemUseCase(systemRepositoryProvider.get());
    }

    private GetThemeUseCase getThemeUseCase() {
      return new GetThemeUseCase(themeSettingsProvider.get());
    }

    private GetWallboxForWidgetUseCase getPrivorioForWidgetUseCase() {
      return new GetWallboxForWidgetUseCase(systemRepositoryProvider.get(), privorioRepository());
    }

    /**
     * Every provider here is only created and wrapped; none is asked for a value, so no dependency
     * is built during initialize. The assignment order therefore only matters if a get() call is
     * ever added inside this method, since it would read fields that may still be null.
     */
    private void initialize(AppModule appModuleParam, ConfigModule configModuleParam,
        ApplicationContextModule applicationContextModuleParam, ApiModule apiModuleParam,
        RepositoryModule repositoryModuleParam, DrawerMenuConfigFactory drawerMenuConfigFactoryParam,
        NetworkModule networkModuleParam, StorageModule storageModuleParam, UseCaseModule useCaseModuleParam,
        MonitoringModule monitoringModuleParam, ResourcesModule resourcesModuleParam,
        ServiceModule serviceModuleParam) {
      // DoubleCheck caches the first instance produced, so every later get() on this field returns
      // the same dispatcher for the lifetime of the component. The number passed to
      // SwitchingProvider selects which binding it builds; two fields sharing a number would build
      // the same thing.
      dispatcherProvider = DoubleCheck.provider(new SwitchingProvider<>(singletonCImpl, 0));
      environmentPreferencesProvider = DoubleCheck.provider(new SwitchingProvider<>(singletonCImpl, 7));
      // The raw cast lets a provider of the implementation type be wrapped as a provider of the
      // interface. Only the wrapped interface provider caches. environmentRepositoryImplProvider
      // itself is left unwrapped, so calling get() on it directly would build a fresh
      // implementation each time rather than the shared one.
      environmentRepositoryProvider = DoubleCheck.provider(
          (Provider) (environmentRepositoryImplProvider = new SwitchingProvider<>(singletonCImpl, 6)));
      httpClientFactoryProvider = DoubleCheck.provider(new SwitchingProvider<>(singletonCImpl, 5));
      userDetailsPreferencesProvider = DoubleCheck.provider(new SwitchingProvider<>(singletonCImpl, 10));
      authorizationServiceProvider = DoubleCheck.provider(new SwitchingProvider<>(singletonCImpl, 12));
      authPreferencesProvider = DoubleCheck.provider(new SwitchingProvider<>(singletonCImpl, 13));
      sessionPreferencesProvider = DoubleCheck.provider(new SwitchingProvider<>(singletonCImpl, 16));
      profilePreferencesProvider = DoubleCheck.provider(new SwitchingProvider<>(singletonCImpl, 17));
      storagePreferencesProvider = DoubleCheck.provider(new SwitchingProvider<>(singletonCImpl, 18));
      localStorageProvider = DoubleCheck.provider(new SwitchingProvider<>(singletonCImpl, 15));
      loginHandlerProvider = DoubleCheck.provider(new SwitchingProvider<>(singletonCImpl, 14));
      sessionRepositoryProvider = DoubleCheck.provider(new SwitchingProvider<>(singletonCImpl, 11));
      accountRepositoryProvider = DoubleCheck.provider(new SwitchingProvider<>(singletonCImpl, 9));
      sessionManagerProvider = DoubleCheck.provider(new SwitchingProvider<>(singletonCImpl, 8));
      systemProxyApiProvider = DoubleCheck.provider(new SwitchingProvider<>(singletonCImpl, 4));
      measurementsApiServiceProvider = DoubleCheck.provider(new SwitchingProvider<>(singletonCImpl, 19));
      userApiServiceProvider = DoubleCheck.provider(new SwitchingProvider<>(singletonCImpl, 20));
      // Time is exposed only through the interface provider, which caches the default
      // implementation.
      timeProviderProvider = DoubleCheck.provider(
          (Provider) (defaultTimeProviderProvider = new SwitchingProvider<>(singletonCImpl, 21)));
      // The system repository is shared by every use case that needs it, because only the
      // interface provider caches.
      systemRepositoryProvider = DoubleCheck.provider(
          (Provider) (systemRepositoryImplProvider = new SwitchingProvider<>(singletonCImpl, 3)));
      tokenPreferencesProvider = DoubleCheck.provider(new SwitchingProvider<>(singletonCImpl, 22));
      tokenStorageProvider = DoubleCheck.provider(
          (Provider) (tokenStorageImplProvider = new SwitchingProvider<>(singletonCImpl, 23)));
      // Worker factories use SingleCheck rather than DoubleCheck: the value is cached but not
      // locked, so two threads racing on the first get() may each build one. Switching one to
      // DoubleCheck changes only that guarantee.
      dashboardWidgetWorkerFactoryProvider = SingleCheck.provider(new SwitchingProvider<>(singletonCImpl, 2));
      downloadClientFactoryProvider = DoubleCheck.provider(new SwitchingProvider<>(singletonCImpl, 26));
      documentsDownloaderProvider = DoubleCheck.provider(new SwitchingProvider<>(singletonCImpl, 25));
      statisticalDocumentsDownloaderProvider = DoubleCheck.provider(new SwitchingProvider<>(singletonCImpl, 27));
      documentsDownloadWorkerFactoryProvider = SingleCheck.provider(new SwitchingProvider<>(singletonCImpl, 24));
      emptyWidgetWorkerFactoryProvider = SingleCheck.provider(new SwitchingProvider<>(singletonCImpl, 28));
      statisticalDocumentsDownloadWorkerFactoryProvider = SingleCheck.provider(new SwitchingProvider<>(singletonCImpl, 29));
      privorioWidgetWorkerFactoryProvider = SingleCheck.provider(new SwitchingProvider<>(singletonCImpl, 30));
      // This provider is deliberately not wrapped in a caching provider, so each get() yields a
      // new factory. injectApp wraps it in DoubleCheck.lazy, which gives the application a single
      // instance created on first use.
      hiltWorkerFactoryProvider = new SwitchingProvider<>(singletonCImpl, 1);
      firebaseAnalyticsProvider = DoubleCheck.provider(new SwitchingProvider<>(singletonCImpl, 32));
      analyticsPreferencesProvider = DoubleCheck.provider(new SwitchingProvider<>(singletonCImpl, 33));
      consentPreferencesProvider = DoubleCheck.provider(new SwitchingProvider<>(singletonCImpl, 34));
      crashlyticsProvider = DoubleCheck.provider(new SwitchingProvider<>(singletonCImpl, 35));
      remoteConfigClientProvider = DoubleCheck.provider(new SwitchingProvider<>(singletonCImpl, 36));
      analyticsTrackerProvider = DoubleCheck.provider(
          (Provider) (analyticsTrackerImplProvider = new SwitchingProvider<>(singletonCImpl, 31)));
      tutorialsStateStoreProvider = DoubleCheck.provider(
          (Provider) (tutorialsStateStoreImplProvider = new SwitchingProvider<>(singletonCImpl, 37)));
      appSettingsProvider = DoubleCheck.provider(new SwitchingProvider<>(singletonCImpl, 38));
      settingsPreferencesProvider = DoubleCheck.provider(new SwitchingProvider<>(singletonCImpl, 40));
      themePreferencesProvider = DoubleCheck.provider(new SwitchingProvider<>(singletonCImpl, 41));
      themeSettingsProvider = DoubleCheck.provider(
          (Provider) (themeSettingsImplProvider = new SwitchingProvider<>(singletonCImpl, 39)));
      appDatabaseProvider = DoubleCheck.provider(new SwitchingProvider<>(singletonCImpl, 42));
      privorioCacheProvider = DoubleCheck.provider(new SwitchingProvider<>(singletonCImpl, 43));
      measurementsCacheProvider = DoubleCheck.provider(new SwitchingProvider<>(singletonCImpl, 44));
      workSchedulerProvider = DoubleCheck.provider(new SwitchingProvider<>(singletonCImpl, 46));
      resourceProviderProvider = DoubleCheck.provider(new SwitchingProvider<>(singletonCImpl, 48));
      localeRepositoryProvider = DoubleCheck.provider(
          (Provider) (localeRepositoryImplProvider = new SwitchingProvider<>(singletonCImpl, 49)));
      connectivityTrackerProvider = DoubleCheck.provider(new SwitchingProvider<>(singletonCImpl, 47));
      refresherProvider = DoubleCheck.provider(new SwitchingProvider<>(singletonCImpl, 45));
      cloudProxyApiServiceProvider = DoubleCheck.provider(new SwitchingProvider<>(singletonCImpl, 51));
      localProxyApiServiceProvider = DoubleCheck.provider(new SwitchingProvider<>(singletonCImpl, 52));
      userRepositoryProvider = DoubleCheck.provider(
          (Provider) (userRepositoryImplProvider = new SwitchingProvider<>(singletonCImpl, 50)));
      notificationChannelsProvider = DoubleCheck.provider(new SwitchingProvider<>(singletonCImpl, 54));
      eventTrackerProvider = DoubleCheck.provider(
          (Provider) (eventTrackerImplProvider = new SwitchingProvider<>(singletonCImpl, 53)));
      connectivityStateProvider = DoubleCheck.provider(new SwitchingProvider<>(singletonCImpl, 55));
      pririmexProvider = DoubleCheck.provider(new SwitchingProvider<>(singletonCImpl, 56));
      surveyPreferencesProvider = DoubleCheck.provider(new SwitchingProvider<>(singletonCImpl, 57));
      monitorTutorialsAccessManagerProvider = DoubleCheck.provider(new SwitchingProvider<>(singletonCImpl, 58));
      onboardingManagerProvider = DoubleCheck.provider(new SwitchingProvider<>(singletonCImpl, 59));
      onboardingPreferencesProvider = DoubleCheck.provider(new SwitchingProvider<>(singletonCImpl, 60));
      tutorialsApiServiceProvider = DoubleCheck.provider(new SwitchingProvider<>(singletonCImpl, 61));
      abilitiesApiServiceProvider = DoubleCheck.provider(new SwitchingProvider<>(singletonCImpl, 63));
      cloudRepositoryProvider = DoubleCheck.provider(
          (Provider) (cloudRepositoryImplProvider = new SwitchingProvider<>(singletonCImpl, 62)));
      onlineSystemStateManagerProvider = DoubleCheck.provider(new SwitchingProvider<>(singletonCImpl, 64));
      statePreferencesProvider = DoubleCheck.provider(new SwitchingProvider<>(singletonCImpl, 66));
      stateNameRepositoryProvider = DoubleCheck.provider(
          (Provider) (stateNameRepositoryImplProvider = new SwitchingProvider<>(singletonCImpl, 65)));
      stateInfoRepositoryProvider = DoubleCheck.provider(new SwitchingProvider<>(singletonCImpl, 67));
      // The startup task uses SingleCheck like the worker factories, so concurrent first access
      // may build it more than once.
      startupTaskProvider = SingleCheck.provider(new SwitchingProvider<>(singletonCImpl, 68));
      observeSystemStateUseCaseProvider = DoubleCheck.provider(new SwitchingProvider<>(singletonCImpl, 70));
      alertManagerProvider = DoubleCheck.provider(new SwitchingProvider<>(singletonCImpl, 69));
      measurementsRepositoryProvider = DoubleCheck.provider(
          (Provider) (measurementsRepositoryImplProvider = new SwitchingProvider<>(singletonCImpl, 71)));
      monitorChartDataBuilderProvider = DoubleCheck.provider(new SwitchingProvider<>(singletonCImpl, 72));
    }

    /**
     * Each widget provider receives the shared refresher but a newly built dashboard use case on
     * every injection.
     */
    private BaseDashboardWidget injectBaseDashboardWidget(BaseDashboardWidget widget) {
      DashboardWidgetProviderInjector.injectRefresher(widget, refresherProvider.get());
      DashboardWidgetProviderInjector.injectGetDashboardForWidgetsUseCase(widget, getDashboardForWidgetsUseCase());
      return widget;
    }

    private DashboardBatteryWidgetProvider injectDashboardBatteryWidgetProvider(DashboardBatteryWidgetProvider provider) {
      DashboardWidgetProviderInjector.injectRefresher(provider, refresherProvider.get());
      DashboardWidgetProviderInjector.injectGetDashboardForWidgetsUseCase(provider, getDashboardForWidgetsUseCase());
      return provider;
    }

    private DashboardGenerationWidgetProvider injectDashboardGenerationWidgetProvider(DashboardGenerationWidgetProvider provider) {
      DashboardWidgetProviderInjector.injectRefresher(provider, refresherProvider.get());
      DashboardWidgetProviderInjector.injectGetDashboardForWidgetsUseCase(provider, getDashboardForWidgetsUseCase());
      return provider;
    }

    private DashboardOverviewWidgetProvider injectDashboardOverviewWidgetProvider(DashboardOverviewWidgetProvider provider) {
      DashboardWidgetProviderInjector.injectRefresher(provider, refresherProvider.get());
      DashboardWidgetProviderInjector.injectGetDashboardForWidgetsUseCase(provider, getDashboardForWidgetsUseCase());
      return provider;
    }

    /**
     * The dispatcher, tutorials state store, app settings and theme settings are resolved eagerly
     * here, so the first injection of the app creates them. The worker factory and analytics
     * tracker are left lazy.
     */
    private BradeFen injectApp(BradeFen app) {
      AppInjector.injectDispatcherProvider(app, dispatcherProvider.get());
      // Lazy defers building the worker factory and everything it depends on until the application
      // first asks for it; after that the same instance is returned.
      AppInjector.injectWorkerFactory(app, DoubleCheck.lazy(hiltWorkerFactoryProvider));
      // The analytics tracker is also lazy, so app startup does not force its analytics, consent,
      // crash-reporting and remote config dependencies to be created.
      AppInjector.injectAnalyticsTracker(app, DoubleCheck.lazy(analyticsTrackerProvider));
      AppInjector.injectTutorialsStateStore(app, tutorialsStateStoreProvider.get());
      AppInjector.injectAppSettings(app, appSettingsProvider.get());
      AppInjector.injectThemeSettings(app, themeSettingsProvider.get());
      return app;
    }

    private SimpleDashboardWidgetProvider injectSimpleDashboardWidgetProvider(SimpleDashboardWidgetProvider provider) {
      DashboardWidgetProviderInjector.injectRefresher(provider, refresherProvider.get());
      DashboardWidgetProviderInjector.injectGetDashboardForWidgetsUseCase(provider, getDashboardForWidgetsUseCase());
      return provider;
    }

    /**
     * Takes the shared session repository and two newly built privorio use cases on each injection.
     */
    private PrivorioChargingModeWidgetProvider injectPrivorioChargingModeWidgetProvider(PrivorioChargingModeWidgetProvider provider) {
      PrivorioWidgetProviderInjector.injectSessionRepository(provider, sessionRepositoryProvider.get());
      PrivorioWidgetProviderInjector.injectGetPrivorioForWidgetUseCase(provider, getPrivorioForWidgetUseCase());
      PrivorioWidgetProviderInjector.injectSetPrivorioChargingModeUseCase(provider, setPrivorioChargingModeUseCase());
      return provider;
    }

    /**
     * Not cached: each call wraps the shared local storage in a new UserStorage through
     * repositoryModule.
     */
    private UserStorage userStorage() {
      return ProvideUserStorageFactory.provideUserStorage(repositoryModule, localStorageProvider.get());
    }

    private GetSystemSelectionUseCase getSystemSelectionUseCase() {
      return new GetSystemSelectionUseCase(systemRepositoryProvider.get());
    }

    private UserPreferencesStore userPreferencesStore() {
      return new UserPreferencesStore(userDetailsPreferencesProvider.get());
    }

    /**
     * Each reader gets a new store, but every store reads the same cached user details
     * preferences.
     */
    private UserPreferencesReader userPreferencesReader() {
      return new UserPreferencesReader(userPreferencesStore());
    }

    // Worker class names mapped to the factories that create them.
    private Map<String, callback.Provider<WorkerAssistedFactory<? extends ListenableWorker>>> workerFactoryMap() {
      // Each key is a fully qualified worker class name and must match it character for character.
      // Renaming or moving a worker class without updating its string leaves that worker with no
      // factory. The raw casts are needed because the factory providers are declared as
      // Provider<Object>.
      return ImmutableMap.<String, callback.Provider<WorkerAssistedFactory<? extends ListenableWorker>>>of(
          "com.bradefen.ui.widgets.DashboardWidgetWorker", (callback.Provider) dashboardWidgetWorkerFactoryProvider,
          "com.bradefen.ui.documents.download.DocumentsDownloadWorker", (callback.Provider) documentsDownloadWorkerFactoryProvider,
          "com.bradefen.ui.widgets.EmptyWidgetWorker", (callback.Provider) emptyWidgetWorkerFactoryProvider,
          "com.bradefen.ui.documents.details.type.statistical.StatisticalDocumentsDownloadWorker", (callback.Provider) statisticalDocumentsDownloadWorkerFactoryProvider,
          "com.bradefen.ui.privorio.widget.PrivorioWidgetWorker", (callback.Provider) privorioWidgetWorkerFactoryProvider);
    }

    /**
     * A new monitor is built on every call from the module and the current connectivity manager.
     */
    private NetworkMonitor networkMonitor() {
      return ProvideNetworkMonitorFactory.provideNetworkMonitor(networkModule, connectivityManager());
    }

    /**
     * The dashboard details and energy flow use cases take the same three inputs, and each call
     * gets a new instance.
     */
    private GetDashboardDetailsUseCase getDashboardDetailsUseCase() {
      return new GetDashboardDetailsUseCase(systemRepositoryProvider.get(), systemConfig(), errorMapper());
    }

    private GetEnergyFlowUseCase getEnergyFlowUseCase() {
      return new GetEnergyFlowUseCase(systemRepositoryProvider.get(), systemConfig(), errorMapper());
    }
  }
}
