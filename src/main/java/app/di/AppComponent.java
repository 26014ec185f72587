/*
 * Builds the app's whole object graph by hand and serves it to Hilt's runtime. A root component
 * stores the module instances and an app-wide provider for each shared binding. Nested components
 * for the retained scope, activities, fragments, views and view models read the root's fields
 * directly. Each binding is reached through a SwitchingProvider that picks its construction by an
 * integer id, so adding one takes a field, an id in initialize and a matching case. DoubleCheck
 * wrappers make most root bindings build once, while view models and most use cases are built new
 * on each request. Hilt finds view models through two maps keyed by class-name strings, and
 * WorkManager finds workers through a map keyed by worker class names.
 */
package app.di;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.net.ConnectivityManager;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.hilt.work.HiltWorkerFactory;
import androidx.hilt.work.WorkerAssistedFactory;
import androidx.hilt.work.WorkerFactoryModule_ProvideFactoryFactory;
import androidx.lifecycle.SavedStateHandle;
import androidx.lifecycle.ViewModel;
import androidx.work.ListenableWorker;

import com.google.common.collect.ImmutableMap;
import com.google.common.collect.ImmutableSet;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.google.firebase.perf.FirebasePerformance;
import com.bradefen.BradeFen;
import com.bradefen.ui.dataprivacy.dialog.DataPrivacyDialogFragment;
import com.bradefen.ui.dataprivacy.dialog.DataPrivacyDialogViewModel;
import com.bradefen.ui.debug.environment.EnvironmentRepository;
import com.bradefen.ui.forceUpdate.ForceUpdateDialogFragment;
import com.bradefen.ui.forceUpdate.ForceUpdateDialogViewModel;
import com.bradefen.ui.login.LoginActivity;
import com.bradefen.ui.login.LoginActivityViewModel;
import com.bradefen.ui.login.LoginFragment;
import com.bradefen.ui.login.LoginViewModel;
import com.bradefen.ui.main.MainActivity;
import com.bradefen.ui.main.MainViewModel;
import com.bradefen.ui.main.OnlineSystemStateManager;
import com.bradefen.ui.missingProduct.MissingProductFragment;
import com.bradefen.ui.missingProduct.MissingProductViewModel;
import com.bradefen.ui.missingProduct.dialog.InstallerDialogFragment;
import com.bradefen.ui.missingProduct.dialog.InstallerDialogViewModel;
import com.bradefen.ui.navigation.drawer.DrawerMenuConfigFactory;
import com.bradefen.ui.navigation.drawer.DrawerMenuFragment;
import com.bradefen.ui.navigation.drawer.DrawerMenuViewModel;
import com.bradefen.ui.nosystem.InitErrorFragment;
import com.bradefen.ui.nosystem.InitErrorViewModel;
import com.bradefen.ui.nosystem.NoSystemAvailableFragment;
import com.bradefen.ui.nosystem.NoSystemAvailableViewModel;

import java.time.Clock;
import java.util.Collections;
import java.util.Map;
import java.util.Set;

import analytics.FirebaseTracker;
import analytics.RemoteConfigRepositoryImpl;
import app.abilities.AbilitiesRepositoryImpl;
import app.analytics.ScreenAnalyticsTracker;
import app.analytics2.AnalyticsTracker;
import app.base.DefaultDispatcherProvider;
import app.base.DefaultEventProvider;
import app.base.DispatcherProvider;
import app.binding.adapters.NetworkStateMonitor;
import app.config.AppConfigFactory;
import app.config.AppModule;
import app.dashboard.widget.DashboardWidgetEventBus;
import app.di2.ApiServiceModule;
import app.di2.ClientFactoryModule;
import app.di2.DatabaseModule;
import app.di2.FirebaseModule;
import app.di2.PreferencesModule;
import app.di2.UtilityModule;
import app.fragment.AliasFragmentFactory;
import app.init.FirebaseSyncUseCase;
import app.init.GetSystemUseCase;
import app.init.InitialiseAppUseCase;
import app.login.LoginManager;
import app.network.interceptors.AuthInterceptor;
import app.network.interceptors.AuthTokenService;
import app.network.interceptors.UserAgentInterceptor;
import app.preferences.AppPreferences;
import app.prefs.AbilityPreferences;
import app.prefs2.SystemStorage;
import app.remoteconfig2.RemoteConfigDataSource;
import app.repository.AbilitiesRepository;
import app.repository.SystemRepository;
import app.settings.ChartVisibilityResolver;
import app.settings.SettingsResetter;
import app.storage2.PricePreferences;
import app.storage2.TokenStorage;
import app.tutorials.DemoAccessManager;
import app.user.data.KeycloakTokenStore;
import app.user.data.UserRepositoryImpl;
import app.usecase.session.SetDemoModeUseCase;
import app.velvenor.mapper.SystemRepositoryImpl;
import auth.KeycloakTokenRepository;
import auth.keycloak.KeycloakAuthHandler;
import dagger.internal.Provider;
import dagger.Lazy;
import dagger.hilt.android.ActivityRetainedLifecycle;
import dagger.hilt.android.ViewModelLifecycle;
import dagger.hilt.android.internal.builders.ActivityComponentBuilder;
import dagger.hilt.android.internal.builders.ActivityRetainedComponentBuilder;
import dagger.hilt.android.internal.builders.FragmentComponentBuilder;
import dagger.hilt.android.internal.builders.ViewComponentBuilder;
import dagger.hilt.android.internal.builders.ViewModelComponentBuilder;
import dagger.hilt.android.internal.builders.ViewWithFragmentComponentBuilder;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories_InternalFactoryFactory_Factory;
import dagger.hilt.android.internal.managers.ActivityRetainedComponentManager_LifecycleModule_ProvideActivityRetainedLifecycleFactory;
import dagger.hilt.android.internal.managers.SavedStateHandleHolder;
import dagger.hilt.android.internal.modules.ApplicationContextModule;
import dagger.hilt.android.internal.modules.ApplicationContextModule_ProvideContextFactory;
import dagger.internal.DoubleCheck;
import dagger.internal.LazyClassKeyMap;
import dagger.internal.Preconditions;
import debug.environment.DebugEnvironment;
import environment.GetEnvironmentStateUseCase;
import net.openid.appauth.AuthorizationService;
import preferences.EnvironmentPreferences;
import preferences.TutorialsPreferences;
import repository.UserRepository;
import resources.ResourceProvider;

/**
 * The app's component, written as Hilt's processor would write it for {@link BradeFen}: a singleton component
 * built from the modules, and under it the activity-retained, activity, fragment, view and view-model
 * components that Hilt's runtime asks for through the entry points of their base types
 * ({@link AppSingletonComponent} and its neighbours). Each component keeps its ancestors so it can reach their
 * bindings; each binding is built from the tree's own classes and modules.
 */
public final class AppComponent {

  /**
   * Holds no state and is never instantiated. Callers start from the static builder() and keep the
   * returned root component, which owns every app-wide object.
   */
  private AppComponent() {}

  /**
   * Returns a new Builder each time. Only the application context module can be set from outside,
   * so every other module slot is still empty when build() runs, and each gets a default instance
   * made with its no-argument constructor.
   */
  public static Builder builder() {
    return new Builder();
  }

  public static final class Builder {
    /**
     * Module slots that build() fills in. Apart from applicationContextModule none has a setter,
     * so each ends up holding a default module made inside build(). Those instances are then
     * shared by every binding of the resulting graph.
     */
    private AppModule appModule;
    private AppConfigFactory appConfigFactory;
    private ApplicationContextModule applicationContextModule;
    private ApiServiceModule apiServiceModule;
    private ClientFactoryModule clientFactoryModule;
    private DatabaseModule databaseModule;
    private DrawerMenuConfigFactory drawerMenuConfigFactory;
    private FirebaseModule firebaseModule;
    private PreferencesModule preferencesModule;
    private UtilityModule utilityModule;

    /**
     * checkNotNull throws NullPointerException at once for a null module, so the mistake shows at
     * the call site rather than later in build(). A second call replaces the stored module, and
     * build() uses whichever was set last.
     */
    public Builder applicationContextModule(ApplicationContextModule applicationContextModule) {
      this.applicationContextModule = Preconditions.checkNotNull(applicationContextModule);
      return this;
    }

    /**
     * First creates the missing modules, then checks the one required input, then constructs the
     * root. Calling build() twice on one builder reuses the same module instances but gives two
     * separate roots with distinct cached singletons. Code holding both would then see two system
     * repositories, two token stores, and so on.
     */
    public AppSingletonComponent build() {
      if (appModule == null) {
        appModule = new AppModule();
      }
      if (appConfigFactory == null) {
        appConfigFactory = new AppConfigFactory();
      }
      // Checked here because this module has no default. checkBuilderRequirement throws
      // IllegalStateException naming ApplicationContextModule when it was never set. Without it,
      // context() could not work, and every preference file, resource lookup, database accessor
      // and API factory is built from that context.
      Preconditions.checkBuilderRequirement(applicationContextModule, ApplicationContextModule.class);
      if (apiServiceModule == null) {
        apiServiceModule = new ApiServiceModule();
      }
      if (clientFactoryModule == null) {
        clientFactoryModule = new ClientFactoryModule();
      }
      if (databaseModule == null) {
        databaseModule = new DatabaseModule();
      }
      if (drawerMenuConfigFactory == null) {
        drawerMenuConfigFactory = new DrawerMenuConfigFactory();
      }
      if (firebaseModule == null) {
        firebaseModule = new FirebaseModule();
      }
      if (preferencesModule == null) {
        preferencesModule = new PreferencesModule();
      }
      if (utilityModule == null) {
        utilityModule = new UtilityModule();
      }
      // The arguments follow the parameter order of SingletonCImpl's constructor. All ten have
      // distinct types, so a swapped pair would fail to compile instead of silently wiring the
      // wrong module.
      return new SingletonCImpl(appModule, appConfigFactory, applicationContextModule, apiServiceModule,
          clientFactoryModule, databaseModule, drawerMenuConfigFactory, firebaseModule, preferencesModule,
          utilityModule);
    }

    /**
     * Private, so a Builder can only be obtained through AppComponent.builder().
     */
    private Builder() {}
  }

  /**
   * Handed out by the root's retainedComponentBuilder(). It needs a SavedStateHandleHolder before
   * build(). Each build() creates a new retained component that points at the one shared root, so
   * retained scopes differ while app-wide singletons stay common.
   */
  private static final class ActivityRetainedCBuilder implements ActivityRetainedComponentBuilder {
    private SavedStateHandleHolder savedStateHandleHolder;
    private final SingletonCImpl singletonCImpl;

    @Override
    public AppActivityRetainedComponent build() {
      // Throws IllegalStateException naming SavedStateHandleHolder if the setter below was never
      // called, so no half-built retained component is returned.
      Preconditions.checkBuilderRequirement(savedStateHandleHolder, SavedStateHandleHolder.class);
      return new ActivityRetainedCImpl(singletonCImpl, savedStateHandleHolder);
    }

    @Override
    public ActivityRetainedCBuilder savedStateHandleHolder(SavedStateHandleHolder savedStateHandleHolder) {
      // A null holder is rejected here with NullPointerException. Returning this lets the runtime
      // chain the setter and build() in one expression.
      this.savedStateHandleHolder = Preconditions.checkNotNull(savedStateHandleHolder);
      return this;
    }

    private ActivityRetainedCBuilder(SingletonCImpl singletonCImpl) {
      this.singletonCImpl = singletonCImpl;
    }
  }

  /**
   * Builds one activity component per call to build(). It carries the root and the retained
   * component that created it, and refuses to build until activity(...) has stored a non-null
   * activity.
   */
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
      // Fails with IllegalStateException naming Activity.class when activity(...) was skipped.
      // Otherwise the activity goes to ActivityCImpl's constructor together with both ancestors.
      Preconditions.checkBuilderRequirement(activity, Activity.class);
      return new ActivityCImpl(singletonCImpl, activityRetainedCImpl, activity);
    }

    private ActivityCBuilder(SingletonCImpl singletonCImpl, ActivityRetainedCImpl activityRetainedCImpl) {
      this.singletonCImpl = singletonCImpl;
      this.activityRetainedCImpl = activityRetainedCImpl;
    }
  }

  /**
   * Created by ActivityCImpl.fragmentComponentBuilder() for each fragment that asks. It forwards
   * all three ancestors, so the fragment component can read app-wide bindings from the root and
   * delegate view-model creation to the activity component.
   */
  private static final class FragmentCBuilder implements FragmentComponentBuilder {
    private Fragment fragment;
    private final SingletonCImpl singletonCImpl;
    private final ActivityRetainedCImpl activityRetainedCImpl;
    private final ActivityCImpl activityCImpl;

    @Override
    public AppFragmentComponent build() {
      // A fragment must be supplied first, otherwise IllegalStateException names Fragment.class.
      // Each successful build() gives a new FragmentCImpl, never a reused one.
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

  /**
   * Builds components for views attached straight to an activity. Its chain stops at the activity
   * component, so injections made through it reach root and activity objects but nothing at
   * fragment level.
   */
  private static final class ViewCBuilder implements ViewComponentBuilder {
    private View view;
    private final SingletonCImpl singletonCImpl;
    private final ActivityRetainedCImpl activityRetainedCImpl;
    private final ActivityCImpl activityCImpl;

    @Override
    public ViewCBuilder view(View view) {
      this.view = Preconditions.checkNotNull(view);
      return this;
    }

    @Override
    public AppViewComponent build() {
      // The view must have been set first; a missing one fails with IllegalStateException naming
      // View.class.
      Preconditions.checkBuilderRequirement(view, View.class);
      return new ViewCImpl(singletonCImpl, activityRetainedCImpl, activityCImpl, view);
    }

    private ViewCBuilder(SingletonCImpl singletonCImpl, ActivityRetainedCImpl activityRetainedCImpl,
        ActivityCImpl activityCImpl) {
      this.singletonCImpl = singletonCImpl;
      this.activityRetainedCImpl = activityRetainedCImpl;
      this.activityCImpl = activityCImpl;
    }
  }

  /**
   * Counterpart of ViewCBuilder for views hosted in a fragment. It also carries the FragmentCImpl
   * that created it, so the resulting component sits one level deeper in the chain.
   */
  private static final class ViewWithFragmentCBuilder implements ViewWithFragmentComponentBuilder {
    private View view;
    private final SingletonCImpl singletonCImpl;
    private final ActivityRetainedCImpl activityRetainedCImpl;
    private final ActivityCImpl activityCImpl;
    private final FragmentCImpl fragmentCImpl;

    @Override
    public AppViewWithFragmentComponent build() {
      Preconditions.checkBuilderRequirement(view, View.class);
      return new ViewWithFragmentCImpl(singletonCImpl, activityRetainedCImpl, activityCImpl, fragmentCImpl, view);
    }

    @Override
    public ViewWithFragmentCBuilder view(View view) {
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

  /**
   * Collects the two inputs each view-model component needs: the SavedStateHandle of the view
   * model being created and its ViewModelLifecycle. It holds only the root and retained
   * components, so the chain it builds skips the activity and fragment levels.
   */
  private static final class ViewModelCBuilder implements ViewModelComponentBuilder {
    private final SingletonCImpl singletonCImpl;
    private final ActivityRetainedCImpl activityRetainedCImpl;
    private SavedStateHandle savedStateHandle;
    private ViewModelLifecycle viewModelLifecycle;

    private ViewModelCBuilder(SingletonCImpl singletonCImpl, ActivityRetainedCImpl activityRetainedCImpl) {
      this.singletonCImpl = singletonCImpl;
      this.activityRetainedCImpl = activityRetainedCImpl;
    }

    @Override
    public ViewModelCBuilder savedStateHandle(SavedStateHandle handle) {
      this.savedStateHandle = Preconditions.checkNotNull(handle);
      return this;
    }

    @Override
    public ViewModelCBuilder viewModelLifecycle(ViewModelLifecycle viewModelLifecycle) {
      this.viewModelLifecycle = Preconditions.checkNotNull(viewModelLifecycle);
      return this;
    }

    @Override
    public AppViewModelComponent build() {
      // Both inputs are checked before construction, the handle first, so when both are missing
      // the error names SavedStateHandle.class. The stored handle later reaches the view models
      // that take one: open document, PDF, field exchange details and steps, photo preview, and
      // phone-or-e-mail editing.
      Preconditions.checkBuilderRequirement(savedStateHandle, SavedStateHandle.class);
      Preconditions.checkBuilderRequirement(viewModelLifecycle, ViewModelLifecycle.class);
      return new ViewModelCImpl(singletonCImpl, activityRetainedCImpl, savedStateHandle, viewModelLifecycle);
    }
  }

  /**
   * Component for views hosted inside fragments. It keeps references to all four ancestor
   * components and adds no injection of its own in this class.
   */
  private static final class ViewWithFragmentCImpl extends AppViewWithFragmentComponent {
    private final SingletonCImpl singletonCImpl;
    private final ActivityRetainedCImpl activityRetainedCImpl;
    private final ActivityCImpl activityCImpl;
    private final FragmentCImpl fragmentCImpl;

    private ViewWithFragmentCImpl(SingletonCImpl singletonCImpl, ActivityRetainedCImpl activityRetainedCImpl,
        ActivityCImpl activityCImpl, FragmentCImpl fragmentCImpl, View viewParam) {
      this.singletonCImpl = singletonCImpl;
      this.activityRetainedCImpl = activityRetainedCImpl;
      this.activityCImpl = activityCImpl;
      this.fragmentCImpl = fragmentCImpl;
    }
  }

  /**
   * Injects chart views. Each method takes the root's cached date formatter and, for some charts,
   * a newly built energy label formatter or MonitorHelper, then passes them to the chart's static
   * binding helpers. Nothing from the activity component is read.
   */
  private static final class ViewCImpl extends AppViewComponent {
    private final SingletonCImpl singletonCImpl;
    private final ActivityRetainedCImpl activityRetainedCImpl;
    private final ActivityCImpl activityCImpl;

    private ViewCImpl(SingletonCImpl singletonCImpl, ActivityRetainedCImpl activityRetainedCImpl,
        ActivityCImpl activityCImpl, View viewParam) {
      this.singletonCImpl = singletonCImpl;
      this.activityRetainedCImpl = activityRetainedCImpl;
      this.activityCImpl = activityCImpl;
    }

    /**
     * The privorio chart gets both formatters here, as its own inject() replaces the line chart's.
     */
    @Override
    public void injectPrivorioChartView(com.bradefen.ui.privorio.chart.PrivorioChartView view) {
      // The date formatter is the root's DoubleCheck singleton (id 40). The energy label formatter
      // and its unit reader are built new for every chart view, and both read the one shared app
      // settings object.
      view.setDateTimeFormatter(singletonCImpl.dateTimeFormatterProvider.get());
      com.bradefen.ui.privorio.chart.PrivorioChartViewInjections.injectFormatter(view,
          new app.energy.EnergyLabelFormatter(new app.settings.EnergyUnitReader(singletonCImpl.appPreferencesProvider.get())));
    }

    /**
     * The line charts get the date formatter; the monitor and cloud charts, whose own inject()
     * replaces the line chart's, get it too, with their formatters and the monitor helper.
     */
    @Override
    public void inject(com.bradefen.ui.commonViews.chart.BaseLineChart chart) {
      com.bradefen.ui.commonViews.chart.ChartRendererBinder.bindRenderer(chart, singletonCImpl.dateTimeFormatterProvider.get());
    }

    /**
     * Three steps in sequence: the base renderer with the shared date formatter, then a data
     * renderer over a new energy label formatter, then a marker view over a new MonitorHelper.
     * Each helper call builds its own object, so this chart's formatter and helper are separate
     * from every other chart's.
     */
    @Override
    public void inject(com.bradefen.ui.monitor.chart.combinedChart.MonitorScrollableCombinedChartView chart) {
      com.bradefen.ui.commonViews.chart.ChartRendererBinder.bindRenderer(chart, singletonCImpl.dateTimeFormatterProvider.get());
      com.bradefen.ui.monitor.chart.combinedChart.ScrollableCombinedChartBindings.setDataRenderer(chart, singletonCImpl.energyLabelFormatter());
      com.bradefen.ui.monitor.chart.combinedChart.ScrollableCombinedChartBindings.setMarkerView(chart, singletonCImpl.monitorHelper());
    }

    /**
     * Same three steps as the scrollable chart, routed through SwipeableCombinedChartBindings
     * instead of ScrollableCombinedChartBindings.
     */
    @Override
    public void inject(com.bradefen.ui.monitor.chart.combinedChart.MonitorSwipeableCombinedChartView chart) {
      com.bradefen.ui.commonViews.chart.ChartRendererBinder.bindRenderer(chart, singletonCImpl.dateTimeFormatterProvider.get());
      com.bradefen.ui.monitor.chart.combinedChart.SwipeableCombinedChartBindings.setDataRenderer(chart, singletonCImpl.energyLabelFormatter());
      com.bradefen.ui.monitor.chart.combinedChart.SwipeableCombinedChartBindings.setMarkerView(chart, singletonCImpl.monitorHelper());
    }

    /**
     * The cloud chart gets the base renderer and a chart renderer over a new energy label
     * formatter. Unlike the two monitor charts, it gets no marker view and no MonitorHelper.
     */
    @Override
    public void inject(com.bradefen.ui.cloud.items.chart.CloudCombinedChartView chart) {
      com.bradefen.ui.commonViews.chart.ChartRendererBinder.bindRenderer(chart, singletonCImpl.dateTimeFormatterProvider.get());
      com.bradefen.ui.cloud.items.chart.CloudChartHelper.setChartRenderer(chart, singletonCImpl.energyLabelFormatter());
    }
  }

  /**
   * Injects the fragments and dialogs of the screens and hands out builders for the views inside
   * them; view models of fragments come from the activity's view-model factory.
   */
  private static final class FragmentCImpl extends AppFragmentComponent {
    private final SingletonCImpl singletonCImpl;
    private final ActivityRetainedCImpl activityRetainedCImpl;
    private final ActivityCImpl activityCImpl;
    /**
     * Self-reference, so builders created here pass this component the same way the ancestor
     * fields are passed, keeping the constructor calls uniform.
     */
    private final FragmentCImpl fragmentCImpl = this;

    private FragmentCImpl(SingletonCImpl singletonCImpl, ActivityRetainedCImpl activityRetainedCImpl,
        ActivityCImpl activityCImpl, Fragment fragmentParam) {
      this.singletonCImpl = singletonCImpl;
      this.activityRetainedCImpl = activityRetainedCImpl;
      this.activityCImpl = activityCImpl;
    }

    /**
     * Writes nothing into the login fragment. The same holds for every inject or show method below
     * with an empty body; only methods that contain calls set fields on their fragment.
     */
    @Override
    public void inject(LoginFragment fragment) {
    }

    @Override
    public void inject(DrawerMenuFragment fragment) {
    }

    @Override
    public void showInitError(InitErrorFragment fragment) {
    }

    @Override
    public void showNoSystemAvailable(NoSystemAvailableFragment fragment) {
    }

    @Override
    public void inject(DataPrivacyDialogFragment fragment) {
    }

    @Override
    public void inject(ForceUpdateDialogFragment fragment) {
    }

    @Override
    public void injectPrivorioDetailsFragment(com.bradefen.ui.privorio.PrivorioDetailsFragment fragment) {
    }

    @Override
    public void inject(com.bradefen.ui.monitor.MonitorFragment fragment) {
      // The app settings singleton is read once and used three ways: wrapped in a
      // ResolutionReader, wrapped in a ResolutionFlowReader, and passed itself as the callback
      // field. All three therefore work on the same stored settings object.
      AppPreferences settings = singletonCImpl.appPreferencesProvider.get();
      com.bradefen.ui.monitor.MonitorFragmentFieldInjector.injectNavigator(fragment, new app.settings.ResolutionReader(settings));
      com.bradefen.ui.monitor.MonitorFragmentFieldInjector.injectDispatcher(fragment, new app.settings.ResolutionFlowReader(settings));
      com.bradefen.ui.monitor.MonitorFragmentFieldInjector.injectCallback(fragment, settings);
    }

    @Override
    public void inject(com.bradefen.ui.dashboard.DashboardFragment fragment) {
      // Gives the dashboard fragment the app-wide DemoAccessManager (root id 73). MainActivity,
      // the missing-product view model and the demo-mode use case receive the same instance.
      com.bradefen.ui.dashboard.DashboardFragmentBinder.bindFactory(fragment, singletonCImpl.demoAccessManagerProvider.get());
    }

    @Override
    public void inject(com.bradefen.ui.monitor.week.MonitorWeekFragment fragment) {
      // Every monitor period fragment (week, month, year, day, hour, three hours, five and fifteen
      // minutes, and the calendar) receives the single MonitorTutorialsAccessManager (root id
      // 601), so all of them talk to one instance.
      com.bradefen.ui.monitor.MonitorSelectionFragmentFieldInjector.injectTutorial(fragment, singletonCImpl.monitorTutorialsAccessManagerProvider.get());
    }

    @Override
    public void injectMonitorMonthFragment(com.bradefen.ui.monitor.month.MonitorMonthFragment fragment) {
      com.bradefen.ui.monitor.MonitorSelectionFragmentFieldInjector.injectTutorial(fragment, singletonCImpl.monitorTutorialsAccessManagerProvider.get());
    }

    @Override
    public void inject(com.bradefen.ui.monitor.year.MonitorYearFragment fragment) {
      com.bradefen.ui.monitor.MonitorSelectionFragmentFieldInjector.injectTutorial(fragment, singletonCImpl.monitorTutorialsAccessManagerProvider.get());
    }

    @Override
    public void injectMonitorDayFragment(com.bradefen.ui.monitor.day.MonitorDayFragment fragment) {
      com.bradefen.ui.monitor.MonitorSelectionFragmentFieldInjector.injectTutorial(fragment, singletonCImpl.monitorTutorialsAccessManagerProvider.get());
    }

    @Override
    public void injectMonitorDayAtFifteenMinutesFragment(com.bradefen.ui.monitor.dayAtFifteenMinutes.MonitorDayAtFifteenMinutesFragment fragment) {
      com.bradefen.ui.monitor.MonitorSelectionFragmentFieldInjector.injectTutorial(fragment, singletonCImpl.monitorTutorialsAccessManagerProvider.get());
    }

    @Override
    public void injectMonitorDayAtFiveMinutesFragment(com.bradefen.ui.monitor.dayAtFiveMinutes.MonitorDayAtFiveMinutesFragment fragment) {
      com.bradefen.ui.monitor.MonitorSelectionFragmentFieldInjector.injectTutorial(fragment, singletonCImpl.monitorTutorialsAccessManagerProvider.get());
    }

    @Override
    public void injectMonitorHourFragment(com.bradefen.ui.monitor.hour.MonitorHourFragment fragment) {
      com.bradefen.ui.monitor.MonitorSelectionFragmentFieldInjector.injectTutorial(fragment, singletonCImpl.monitorTutorialsAccessManagerProvider.get());
    }

    @Override
    public void inject(com.bradefen.ui.monitor.threeHours.MonitorThreeHoursFragment fragment) {
      com.bradefen.ui.monitor.MonitorSelectionFragmentFieldInjector.injectTutorial(fragment, singletonCImpl.monitorTutorialsAccessManagerProvider.get());
    }

    @Override
    public void injectChargingModeInfoDialogFragment(com.bradefen.ui.privorio.ChargingModeInfoDialogFragment fragment) {
    }

    @Override
    public void injectPrivorioSelectorDialogFragment(com.bradefen.ui.privorio.items.selection.PrivorioSelectorDialogFragment fragment) {
    }

    @Override
    public void inject(MissingProductFragment fragment) {
    }

    @Override
    public void inject(com.bradefen.ui.missingProduct.MissingPrivorioFragment fragment) {
    }

    @Override
    public void inject(InstallerDialogFragment fragment) {
    }

    @Override
    public void inject(com.bradefen.ui.briteNia.BriteNiaFragment fragment) {
    }

    @Override
    public void showDorveRel(com.bradefen.ui.dorveRel.DorveRelFragment fragment) {
    }

    @Override
    public void inject(com.bradefen.ui.seneccare.VelvenorCareFragment fragment) {
    }

    @Override
    public void inject(com.bradefen.ui.electricityTariffSettings.ElectricityTariffSettingsFragment fragment) {
    }

    @Override
    public void inject(com.bradefen.ui.electricityTariffSettings.providerSelection.ElectricityProviderSelectionBottomSheetDialogFragment fragment) {
    }

    @Override
    public void inject(com.bradefen.ui.electricityTariffSettings.tariffTypeSelection.TariffTypeSelectionBottomSheetDialogFragment fragment) {
    }

    @Override
    public void inject(com.bradefen.ui.electricityTariffSettings.setElectricityPrice.SetElectricityPriceDialogFragment fragment) {
    }

    @Override
    public void inject(com.bradefen.ui.electricityTariffSettings.setFeedInTariff.SetFeedInTariffDialogFragment fragment) {
    }

    @Override
    public void inject(com.bradefen.ui.dynamictariff.DynamicTariffsFragment fragment) {
    }

    @Override
    public void inject(com.bradefen.ui.help.contactservice.SubjectBottomSheetDialogFragment fragment) {
    }

    @Override
    public void inject(com.bradefen.ui.help.HelpFragment fragment) {
    }

    @Override
    public void inject(com.bradefen.ui.help.contactservice.ContactServiceFragment fragment) {
    }

    @Override
    public void injectMessageCenterFragment(com.bradefen.ui.messagecenter.MessageCenterFragment fragment) {
    }

    @Override
    public void injectAlexaConnectedFragment(com.bradefen.ui.voiceAssistant.alexa.AlexaConnectedFragment fragment) {
    }

    @Override
    public void injectGoogleConnectedFragment(com.bradefen.ui.voiceAssistant.google.GoogleConnectedFragment fragment) {
    }

    @Override
    public void inject(com.bradefen.ui.debug.DebugFragment fragment) {
      // abilitiesRepositoryProvider returns its cached repository on every get(), so the settings
      // binding and the new GetAbilitiesUseCase share one repository. The remote config repository
      // is likewise the same object for the use case and for the navigator field.
      com.bradefen.ui.debug.DebugFragmentBinder.bindSettings(fragment, singletonCImpl.abilitiesRepositoryProvider.get());
      com.bradefen.ui.debug.DebugFragmentBinder.bindLogger(fragment, new app.domain.abilities.GetAbilitiesUseCase(singletonCImpl.systemRepositoryProvider.get(),
          singletonCImpl.abilitiesRepositoryProvider.get(), singletonCImpl.remoteConfigRepositoryProvider.get()));
      com.bradefen.ui.debug.DebugFragmentBinder.bindNavigator(fragment, singletonCImpl.remoteConfigRepositoryProvider.get());
      com.bradefen.ui.debug.DebugFragmentBinder.bindStorage(fragment, singletonCImpl.appPreferencesProvider.get());
      com.bradefen.ui.debug.DebugFragmentBinder.bindNetwork(fragment, singletonCImpl.userRepositoryProvider.get());
    }

    @Override
    public void injectVoiceAssistantSelectionFragment(com.bradefen.ui.voiceAssistant.VoiceAssistantSelectionFragment fragment) {
    }

    @Override
    public void injectAlexaConnectionFlowFragment(com.bradefen.ui.voiceAssistant.alexa.AlexaConnectionFlowFragment fragment) {
    }

    @Override
    public void injectGoogleConnectionFlowFragment(com.bradefen.ui.voiceAssistant.google.GoogleConnectionFlowFragment fragment) {
    }

    @Override
    public void inject(com.bradefen.presentation.features.help.faq.ui.FaqFragment fragment) {
    }

    @Override
    public void inject(com.bradefen.ui.dynamictariff.settings.DynamicTariffsSettingsDialogFragment fragment) {
    }

    @Override
    public void inject(com.bradefen.ui.settings.items.monitor.savingsFormulas.SavingsFormulasSettingsFragment fragment) {
    }

    @Override
    public void inject(com.bradefen.ui.settings.SettingsFragment fragment) {
      // Assigned straight to a public field instead of through an injector helper. The factory is
      // read from the application object on each call, so this fragment, MainActivity and
      // MainViewModel all use the application's one factory.
      fragment.fragmentFactory = singletonCImpl.fragmentFactory();
    }

    @Override
    public void inject(com.bradefen.ui.settings.items.monitor.dayResolution.DayResolutionFragment fragment) {
    }

    @Override
    public void inject(com.bradefen.ui.tracking.TrackingSettingsFragment fragment) {
    }

    @Override
    public void inject(com.bradefen.ui.dataprivacy.DataPrivacyFragment fragment) {
    }

    @Override
    public void inject(com.bradefen.ui.imprint.ImprintFragment fragment) {
    }

    @Override
    public void inject(com.bradefen.ui.debug.environment.EnvironmentSwitchFragment fragment) {
      // Both fields are root singletons: the token repository (id 23), and the local storage that
      // the database module's sync repository provides (id 15). This screen therefore works on the
      // same objects that the auth interceptors and the login manager read.
      com.bradefen.ui.debug.environment.EnvironmentSwitchFieldInjector.injectKeycloakTokenRepository(fragment, singletonCImpl.keycloakTokenRepositoryProvider.get());
      com.bradefen.ui.debug.environment.EnvironmentSwitchFieldInjector.injectLocalStorage(fragment, singletonCImpl.localStorageProvider.get());
    }

    @Override
    public void inject(com.bradefen.ui.debug.styleGuide.StyleGuideFragment fragment) {
    }

    @Override
    public void inject(com.bradefen.ui.timezoneIndicator.TimezoneIndicatorFragment fragment) {
    }

    @Override
    public void inject(com.bradefen.ui.belnolin.BelnoLinDialogFragment fragment) {
    }

    @Override
    public void inject(com.bradefen.ui.commonDialogs.bottomSheet.BottomSheetDialogFragment fragment) {
    }

    @Override
    public void inject(com.bradefen.ui.tracking.TrackingCookieWallFragment fragment) {
    }

    @Override
    public void inject(com.bradefen.ui.newFeatureTutorial.tutorialStart.NewFeatureTutorialStartFragment fragment) {
    }

    @Override
    public void inject(com.bradefen.ui.newFeatureTutorial.tutorialSteps.NewFeatureTutorialStepsFragment fragment) {
    }

    @Override
    public void inject(com.bradefen.ui.account.AccountFragment fragment) {
    }

    @Override
    public void inject(com.bradefen.ui.account.editPhoneNumberOrEmail.EditPhoneNumberOrEmailDialogFragment fragment) {
    }

    @Override
    public void inject(com.bradefen.ui.account.resetPassword.ResetPasswordDialogFragment fragment) {
    }

    @Override
    public void injectNewPasswordFragment(com.bradefen.ui.login.passwordReset.NewPasswordFragment fragment) {
    }

    @Override
    public void injectPasswordResetFragment(com.bradefen.ui.login.passwordReset.PasswordResetFragment fragment) {
    }

    @Override
    public void injectPasswordResetSuccessFragment(com.bradefen.ui.login.passwordReset.PasswordResetSuccessFragment fragment) {
    }

    @Override
    public void inject(com.bradefen.ui.backup.BackupFragment fragment) {
    }

    @Override
    public void showOpenApi(com.bradefen.ui.openapi.OpenApiFragment fragment) {
    }

    @Override
    public void showOpenApiConfirmation(com.bradefen.ui.openapi.confirmation.OpenApiConfirmationDialogFragment fragment) {
    }

    @Override
    public void inject(com.bradefen.ui.additionalPackages.AdditionalPackagesFragment fragment) {
    }

    @Override
    public void inject(com.bradefen.ui.mek.infoItems.MekMigrationDialogFragment fragment) {
    }

    @Override
    public void inject(com.bradefen.ui.surveys.zenloop.ZenloopSurveyFragment fragment) {
    }

    @Override
    public void inject(com.bradefen.ui.documents.DocumentsTypesFragment fragment) {
    }

    @Override
    public void inject(com.bradefen.ui.documents.details.type.standard.general.GeneralDocumentsFragment fragment) {
    }

    @Override
    public void inject(com.bradefen.ui.documents.details.type.standard.personal.PersonalDocumentsFragment fragment) {
    }

    @Override
    public void inject(com.bradefen.ui.documents.details.type.goodwillPayment.GoodwillPaymentDocumentsFragment fragment) {
    }

    @Override
    public void inject(com.bradefen.ui.documents.details.type.openDocument.OpenDocumentFragment fragment) {
    }

    @Override
    public void injectFragment(com.bradefen.ui.monitor.calendar.MonitorCalendarFragment fragment) {
      com.bradefen.ui.monitor.MonitorSelectionFragmentFieldInjector.injectTutorial(fragment, singletonCImpl.monitorTutorialsAccessManagerProvider.get());
    }

    @Override
    public void inject(com.bradefen.ui.monitor.moreOptions.MonitorMoreOptionsDialogFragment fragment) {
    }

    @Override
    public void injectFragment(com.bradefen.ui.monitor.cards.energySources.dialog.EnergySourcesDialogFragment fragment) {
    }

    @Override
    public void inject(com.bradefen.ui.monitor.tutorials.MonitorTutorialsDialogFragment fragment) {
      // The tutorials dialog gets the same MonitorTutorialsAccessManager singleton as the monitor
      // period fragments, bound through the tutorials view-model binder.
      com.bradefen.ui.monitor.tutorials.TutorialsViewModelBinder.bindViewModel(fragment, singletonCImpl.monitorTutorialsAccessManagerProvider.get());
    }

    @Override
    public void inject(com.bradefen.ui.monitor.moreOptions.dayResolution.DayResolutionDialogFragment fragment) {
    }

    @Override
    public void injectFragment(com.bradefen.ui.monitor.cards.draveRio.dialog.SavingsFormulaDialogFragment fragment) {
    }

    @Override
    public void inject(com.bradefen.ui.cloud.CloudFragment fragment) {
    }

    @Override
    public void inject(com.bradefen.ui.system.details.SystemDetailsFragment fragment) {
    }

    @Override
    public void inject(com.bradefen.presentation.features.documents.statistical.fragment.StatisticalDocumentsFragment frag) {
    }

    @Override
    public void inject(com.bradefen.ui.commons.pdfReader.fromUrl.OpenPdfFromUrlFragment fragment) {
    }

    @Override
    public void inject(com.bradefen.ui.system.details.items.systemSelector.SystemSelectorDialogFragment fragment) {
    }

    @Override
    public void injectFieldExchangeDialogFragment(com.bradefen.ui.fieldExchange.popup.FieldExchangeDialogFragment fragment) {
    }

    @Override
    public void injectFragment(com.bradefen.ui.fieldExchange.selection.FieldExchangeSelectionFragment fragment) {
    }

    @Override
    public void injectFieldExchangeDetailsFragment(com.bradefen.ui.fieldExchange.details.FieldExchangeDetailsFragment fragment) {
    }

    @Override
    public void injectFieldExchangeRegistrationStep1Fragment(com.bradefen.ui.fieldExchange.registration.steps.step1.FieldExchangeRegistrationStep1Fragment fragment) {
    }

    @Override
    public void injectFragment(com.bradefen.ui.fieldExchange.registration.steps.step2.FieldExchangeRegistrationStep2Fragment fragment) {
    }

    @Override
    public void injectFragment(com.bradefen.ui.fieldExchange.registration.steps.step3.FieldExchangeRegistrationStep3Fragment fragment) {
    }

    @Override
    public void injectFragment(com.bradefen.ui.fieldExchange.registration.steps.step4.FieldExchangeRegistrationStep4Fragment fragment) {
    }

    @Override
    public void injectFieldExchangeRegisterFragment(com.bradefen.ui.fieldExchange.registration.steps.register.FieldExchangeRegisterFragment fragment) {
    }

    @Override
    public void inject(com.bradefen.ui.photopicker.PhotoPreviewDialogFragment fragment) {
    }

    @Override
    public void inject(com.bradefen.ui.photopicker.PhotoSelectionDialogFragment fragment) {
      // Receives a new settings-preferences wrapper from settingsPreferences(). MainActivity and
      // the field exchange use cases in the view-model switch each get their own wrapper from the
      // same method.
      fragment.setSettingRepository(singletonCImpl.settingsPreferences());
    }

    @Override
    public void inject(com.bradefen.ui.meterReadings.MeterReadingsFragment fragment) {
    }

    @Override
    public DefaultViewModelFactories.InternalFactoryFactory getHiltInternalFactoryFactory() {
      // Delegates to the activity component, so fragments and their activity resolve view models
      // through the same key map and the same kind of ViewModelCBuilder.
      return activityCImpl.getHiltInternalFactoryFactory();
    }

    @Override
    public ViewWithFragmentComponentBuilder viewWithFragmentComponentBuilder() {
      // Returns a new builder on each call, carrying this fragment component as the fourth
      // ancestor for views inside the fragment.
      return new ViewWithFragmentCBuilder(singletonCImpl, activityRetainedCImpl, activityCImpl, fragmentCImpl);
    }
  }

  /**
   * Injects fields into the activities and hands out builders for child fragment and view
   * components.
   */
  private static final class ActivityCImpl extends AppActivityComponent {
    private final SingletonCImpl singletonCImpl;
    private final ActivityRetainedCImpl activityRetainedCImpl;

    /**
     * Self-reference passed to child builders in place of this, in the same way ancestors are
     * passed.
     */
    private final ActivityCImpl activityCImpl = this;

    private ActivityCImpl(SingletonCImpl singletonCImpl, ActivityRetainedCImpl activityRetainedCImpl,
        Activity activityParam) {
      this.singletonCImpl = singletonCImpl;
      this.activityRetainedCImpl = activityRetainedCImpl;
    }

    @Override
    public void injectMainActivity(MainActivity activity) {
      // Forwards to the private helper, which returns the activity; the returned value is dropped
      // here.
      injectMainActivity2(activity);
    }

    @Override
    public void inject(LoginActivity activity) {
      injectLoginActivity(activity);
    }

    /**
     * Writes nothing into the registration activity.
     */
    @Override
    public void injectFieldExchangeRegistrationActivity(com.bradefen.ui.fieldExchange.registration.FieldExchangeRegistrationActivity activity) {
    }

    @Override
    public void inject(com.bradefen.ui.mek.MekActivity activity) {
      // Set through a plain setter. The handler is the root's MekAuthHandler singleton (id 341),
      // which is built with no arguments.
      activity.setAuthHandler(singletonCImpl.mekAuthHandlerProvider.get());
    }

    @Override
    public void injectShortcutActivity(com.bradefen.ui.privorio.shortcut.ShortcutActivity activity) {
      com.bradefen.ui.privorio.shortcut.ShortcutActivityInjections.injectComponentManager(activity, privorioShortcut());
    }

    /**
     * A new PrivorioShortcut for each shortcut activity, over the shortcut preferences.
     */
    private com.bradefen.ui.privorio.shortcut.PrivorioShortcut privorioShortcut() {
      // Shortcut preferences are requested from the preferences module with the application
      // context, not the activity. The charging update use case comes from the root's
      // updatePrivorioChargingUseCase(), which is new per call over the singleton system and
      // privorio repositories.
      return new com.bradefen.ui.privorio.shortcut.PrivorioShortcut(
          new app.shortcut.ShortcutPreferences(singletonCImpl.preferencesModule.getShortcutPreferences(singletonCImpl.context())),
          singletonCImpl.resourceProviderProvider.get(), new GetSystemUseCase(singletonCImpl.systemRepositoryProvider.get()),
          singletonCImpl.updatePrivorioChargingUseCase(), singletonCImpl.keycloakTokenRepositoryProvider.get(),
          singletonCImpl.analyticsTrackerProvider.get());
    }

    @Override
    public FragmentComponentBuilder fragmentComponentBuilder() {
      // Passes this component, so each fragment component can reach back for the view-model
      // factory and for the activity-level chain.
      return new FragmentCBuilder(singletonCImpl, activityRetainedCImpl, activityCImpl);
    }

    @Override
    public ViewComponentBuilder viewComponentBuilder() {
      return new ViewCBuilder(singletonCImpl, activityRetainedCImpl, activityCImpl);
    }

    @Override
    public DefaultViewModelFactories.InternalFactoryFactory getHiltInternalFactoryFactory() {
      // Builds a new key map and a new ViewModelCBuilder on each call. Hilt's factory uses the
      // map's key set to recognise the classes it should create. It uses the builder to make a
      // separate ViewModelCImpl for each view model it creates.
      return DefaultViewModelFactories_InternalFactoryFactory_Factory.newInstance(viewModelKeys(),
          new ViewModelCBuilder(singletonCImpl, activityRetainedCImpl));
    }

    private MainActivity injectMainActivity2(MainActivity mainActivity) {
      // Ten fields, written in a fixed sequence. Local storage, network monitor, demo access,
      // remote config, widget event bus, login manager and screenshots holder are root singletons.
      // The fragment factory belongs to the application, and SessionInfo and the settings
      // preferences wrapper are new for this activity.
      com.bradefen.ui.main.ActivityFieldInjector.injectFirstDependency(mainActivity, singletonCImpl.localStorageProvider.get());
      com.bradefen.ui.main.ActivityFieldInjector.injectSecondDependency(mainActivity, singletonCImpl.networkStateMonitorProvider.get());
      com.bradefen.ui.main.MainActivityFieldInjector.injectDemoAccessManager(mainActivity, singletonCImpl.demoAccessManagerProvider.get());
      // The field named appConfig receives the remote config repository (type
      // app.analytics2.AppConfig, root id 36), not the appConfigProvider binding (id 7). These are
      // two different objects.
      com.bradefen.ui.main.MainActivityFieldInjector.injectAppConfig(mainActivity, singletonCImpl.remoteConfigRepositoryProvider.get());
      com.bradefen.ui.main.MainActivityFieldInjector.injectAliasFragmentFactory(mainActivity, singletonCImpl.fragmentFactory());
      com.bradefen.ui.main.MainActivityFieldInjector.injectDashboardWidgetEventBus(mainActivity, singletonCImpl.dashboardWidgetEventBusProvider.get());
      com.bradefen.ui.main.MainActivityFieldInjector.injectLoginManager(mainActivity, singletonCImpl.loginManagerProvider.get());
      // A new, argument-free SessionInfo per injected activity, so no session object is shared
      // between activity instances.
      com.bradefen.ui.main.MainActivityFieldInjector.injectSessionInfo(mainActivity, new app.session.SessionInfo());
      com.bradefen.ui.main.MainActivityFieldInjector.injectSettingsPreferences(mainActivity, singletonCImpl.settingsPreferences());
      // The EnabledFlowHolder singleton (root id 81). The settings screen's
      // ScreenshotsEnabledWriter is given this same holder, so both sides hold one object.
      com.bradefen.ui.main.MainActivityFieldInjector.injectScreenshotsEnabledChannel(mainActivity, singletonCImpl.screenshotsEnabledHolderProvider.get());
      return mainActivity;
    }

    /**
     * Injects LoginActivity. The analytics sync use case is newly built on every call, not fetched
     * from a provider.
     */
    private LoginActivity injectLoginActivity(LoginActivity loginActivity) {
      // The settings repository field receives AppSettingsRepository, the root's AppPreferences
      // singleton (id 38), which many readers and writers elsewhere also wrap.
      com.bradefen.ui.login.LoginFieldInjector.injectSettingsRepository(loginActivity, singletonCImpl.appPreferencesProvider.get());
      com.bradefen.ui.login.LoginFieldInjector.injectSetAnalyticsUserIdUseCase(loginActivity, createFirebaseSyncUseCase());
      // The login manager singleton is written through a second injector class,
      // LoginActivityDependencies, after the two LoginFieldInjector fields.
      com.bradefen.ui.login.LoginActivityDependencies.injectActivityDependency(loginActivity, singletonCImpl.loginManagerProvider.get());
      return loginActivity;
    }

    private FirebaseSyncUseCase createFirebaseSyncUseCase() {
      // All three inputs are root singletons: the user repository, the FirebaseTracker and the
      // remote config repository. Only the use case wrapper is new.
      return new FirebaseSyncUseCase(singletonCImpl.userRepositoryProvider.get(), singletonCImpl.analyticsTrackerProvider.get(), singletonCImpl.remoteConfigRepositoryProvider.get());
    }

    /**
     * Builds a new map on every call. Keys are class-name strings wrapped by LazyClassKeyMap, so a
     * Class lookup matches on its name. A class renamed without updating its key string is simply
     * not found.
     */
    public Map<Class<?>, Boolean> viewModelKeys() {
      // Values are computed while the map is built, so each call reads every flag again. Keys come
      // from ViewModelCImpl.ViewModelClassNames, the same fields getHiltViewModelMap reads, which
      // keeps both maps' keys equal. ImmutableMap.Builder.build() throws IllegalArgumentException
      // if a name were put twice, so a duplicated line fails on the first factory request.
      return LazyClassKeyMap.of(ImmutableMap.<String, Boolean>builder()
          .put(ViewModelCImpl.ViewModelClassNames.DataPrivacyDialogViewModelName, true)
          .put(ViewModelCImpl.ViewModelClassNames.DrawerMenuViewModelName, com.bradefen.ui.navigation.drawer.DrawerMenuFeatureFlag.isEnabled())
          .put(ViewModelCImpl.ViewModelClassNames.ForceUpdateDialogViewModelName, true)
          .put(ViewModelCImpl.ViewModelClassNames.InitErrorViewModelName, com.bradefen.ui.nosystem.InitErrorFlags.isEnabled())
          .put(ViewModelCImpl.ViewModelClassNames.InstallerDialogViewModelName, com.bradefen.ui.missingProduct.dialog.InstallerDialogFeature.isEnabled())
          .put(ViewModelCImpl.ViewModelClassNames.LoginActivityViewModelName, com.bradefen.ui.login.LoginFeatureToggle.isEnabled())
          .put(ViewModelCImpl.ViewModelClassNames.LoginViewModelName, com.bradefen.ui.login.LoginFeatureFlags.isEnabled())
          .put(ViewModelCImpl.ViewModelClassNames.MainViewModelName, com.bradefen.ui.main.MainActivityFeatures.isEnabled())
          .put(ViewModelCImpl.ViewModelClassNames.MissingProductViewModelName, com.bradefen.ui.missingProduct.MissingProductFeature.isEnabled())
          .put(ViewModelCImpl.ViewModelClassNames.NoSystemAvailableViewModelName, com.bradefen.ui.nosystem.NoSystemFlags.isEnabled())
          .put(ViewModelCImpl.ViewModelClassNames.PrivorioDetailsViewModelName, com.bradefen.ui.privorio.PrivorioBuildFlags.isEnabled())
          .put(ViewModelCImpl.ViewModelClassNames.ChargingModeInfoDialogViewModelName, com.bradefen.ui.privorio.PrivorioFeatureFlags.isEnabled())
          .put(ViewModelCImpl.ViewModelClassNames.ElectricityTariffSettingsViewModelName, com.bradefen.ui.electricityTariffSettings.ElectricityTariffFeatures.isEnabled())
          .put(ViewModelCImpl.ViewModelClassNames.ElectricityProviderSelectionViewModelName, com.bradefen.ui.electricityTariffSettings.providerSelection.ElectricityProviderSelectionFeatures.isEnabled())
          .put(ViewModelCImpl.ViewModelClassNames.TariffTypeSelectionViewModelName, com.bradefen.ui.electricityTariffSettings.tariffTypeSelection.TariffTypeSelectionFlags.isEnabled())
          .put(ViewModelCImpl.ViewModelClassNames.SetElectricityPriceViewModelName, com.bradefen.ui.electricityTariffSettings.setElectricityPrice.SetElectricityPriceFeatures.isEnabled())
          .put(ViewModelCImpl.ViewModelClassNames.SetFeedInTariffViewModelName, com.bradefen.ui.electricityTariffSettings.setFeedInTariff.SetFeedInTariffFeatures.isEnabled())
          .put(ViewModelCImpl.ViewModelClassNames.DynamicTariffsViewModelName, com.bradefen.ui.dynamictariff.DynamicTariffsFlags.isEnabled())
          .put(ViewModelCImpl.ViewModelClassNames.DynamicTariffsSettingsViewModelName, com.bradefen.ui.dynamictariff.settings.DynamicTariffsSettingsFlags.isEnabled())
          .put(ViewModelCImpl.ViewModelClassNames.SavingsFormulaSettingsViewModelName, com.bradefen.ui.settings.items.monitor.savingsFormulas.SavingsFormulasFeatureToggle.isEnabled())
          .put(ViewModelCImpl.ViewModelClassNames.SubjectBottomSheetDialogViewModelName, com.bradefen.ui.help.contactservice.SubjectSheetFlags.isEnabled())
          .put(ViewModelCImpl.ViewModelClassNames.HelpViewModelName, com.bradefen.ui.help.HelpFlags.isEnabled())
          .put(ViewModelCImpl.ViewModelClassNames.ContactServiceViewModelName, com.bradefen.ui.help.contactservice.ContactServiceFlags.isEnabled())
          .put(ViewModelCImpl.ViewModelClassNames.MessageCenterViewModelName, com.bradefen.ui.messagecenter.MessageCenterFeatures.isEnabled())
          .put(ViewModelCImpl.ViewModelClassNames.AlexaConnectedViewModelName, com.bradefen.ui.voiceAssistant.alexa.AlexaConnectedFlags.isEnabled())
          .put(ViewModelCImpl.ViewModelClassNames.GoogleConnectedViewModelName, com.bradefen.ui.voiceAssistant.google.GoogleConnectedFlags.isEnabled())
          .put(ViewModelCImpl.ViewModelClassNames.DebugViewModelName, com.bradefen.ui.debug.DebugFeature.isEnabled())
          .put(ViewModelCImpl.ViewModelClassNames.VoiceAssistantSelectionViewModelName, com.bradefen.ui.voiceAssistant.VoiceAssistantFlags.isEnabled())
          .put(ViewModelCImpl.ViewModelClassNames.AlexaConnectionFlowViewModelName, com.bradefen.ui.voiceAssistant.alexa.AlexaConnectionFlowFlags.isEnabled())
          .put(ViewModelCImpl.ViewModelClassNames.GoogleConnectionFlowViewModelName, com.bradefen.ui.voiceAssistant.google.GoogleConnectionFlowFlags.isEnabled())
          .put(ViewModelCImpl.ViewModelClassNames.FaqViewModelName, true)
          .put(ViewModelCImpl.ViewModelClassNames.DashboardViewModelName, com.bradefen.ui.dashboard.DashboardFeature.isEnabled())
          .put(ViewModelCImpl.ViewModelClassNames.MonitorWeekViewModelName, com.bradefen.ui.monitor.MonitorFeature.isEnabled())
          .put(ViewModelCImpl.ViewModelClassNames.MonitorMonthViewModelName, com.bradefen.ui.monitor.MonitorFeature.isEnabled())
          .put(ViewModelCImpl.ViewModelClassNames.MonitorYearViewModelName, com.bradefen.ui.monitor.MonitorFeature.isEnabled())
          .put(ViewModelCImpl.ViewModelClassNames.MonitorDayViewModelName, com.bradefen.ui.monitor.day.FeatureFlags.isEnabled())
          .put(ViewModelCImpl.ViewModelClassNames.MonitorHourViewModelName, com.bradefen.ui.monitor.MonitorFeature.isEnabled())
          .put(ViewModelCImpl.ViewModelClassNames.MonitorThreeHoursViewModelName, com.bradefen.ui.monitor.MonitorFeature.isEnabled())
          .put(ViewModelCImpl.ViewModelClassNames.MonitorDayAtFiveMinutesViewModelName, com.bradefen.ui.monitor.MonitorFeature.isEnabled())
          .put(ViewModelCImpl.ViewModelClassNames.MonitorDayAtFifteenMinutesViewModelName, com.bradefen.ui.monitor.MonitorFeature.isEnabled())
          .put(ViewModelCImpl.ViewModelClassNames.SettingsViewModelName, com.bradefen.ui.settings.SettingsFeatureToggle.isEnabled())
          .put(ViewModelCImpl.ViewModelClassNames.DayResolutionSettingsViewModelName, com.bradefen.ui.settings.items.monitor.dayResolution.DayResolutionFeatureToggle.isEnabled())
          .put(ViewModelCImpl.ViewModelClassNames.MonitorMoreOptionsDialogViewModelName, com.bradefen.ui.monitor.moreOptions.MoreOptionsFlags.isEnabled())
          .put(ViewModelCImpl.ViewModelClassNames.EnergySourcesDialogViewModelName, com.bradefen.ui.monitor.cards.energySources.dialog.EnergySourcesDialogFlags.isEnabled())
          .put(ViewModelCImpl.ViewModelClassNames.MonitorTutorialsDialogViewModelName, com.bradefen.ui.monitor.tutorials.TutorialsFlags.isEnabled())
          .put(ViewModelCImpl.ViewModelClassNames.SavingsFormulaDialogViewModelName, com.bradefen.ui.monitor.cards.draveRio.dialog.SavingsFormulaDialogFlags.isEnabled())
          .put(ViewModelCImpl.ViewModelClassNames.CloudViewModelName, com.bradefen.ui.cloud.CloudFlags.isEnabled())
          .put(ViewModelCImpl.ViewModelClassNames.MonitorCalendarViewModelName, true)
          .put(ViewModelCImpl.ViewModelClassNames.MonitorViewModelName, com.bradefen.ui.monitor.MonitorFeature.isEnabled())
          .put(ViewModelCImpl.ViewModelClassNames.TrackingSettingsViewModelName, com.bradefen.ui.tracking.TrackingSettingsEnabledFlag.isEnabled())
          .put(ViewModelCImpl.ViewModelClassNames.DataPrivacyViewModelName, com.bradefen.ui.dataprivacy.DataPrivacyFeature.isEnabled())
          .put(ViewModelCImpl.ViewModelClassNames.ImprintViewModelName, com.bradefen.ui.imprint.ImprintConfig.isEnabled())
          .put(ViewModelCImpl.ViewModelClassNames.EnvironmentSwitchViewModelName, com.bradefen.ui.debug.environment.EnvironmentSwitchFlags.isEnabled())
          .put(ViewModelCImpl.ViewModelClassNames.StyleGuideViewModelName, com.bradefen.ui.debug.styleGuide.StyleGuideFlags.isEnabled())
          .put(ViewModelCImpl.ViewModelClassNames.ReviewViewModelName, true)
          .put(ViewModelCImpl.ViewModelClassNames.TimezoneIndicatorViewModelName, com.bradefen.ui.timezoneIndicator.TimezoneIndicatorEnabledFlag.isEnabled())
          .put(ViewModelCImpl.ViewModelClassNames.BelnoLinViewModelName, com.bradefen.ui.belnolin.BelnoLinConfig.isEnabled())
          .put(ViewModelCImpl.ViewModelClassNames.BottomSheetDialogViewModelName, com.bradefen.ui.commonDialogs.bottomSheet.BottomSheetFlags.isEnabled())
          .put(ViewModelCImpl.ViewModelClassNames.TrackingCookieWallViewModelName, com.bradefen.ui.tracking.TrackingCookieWallEnabledFlag.isEnabled())
          .put(ViewModelCImpl.ViewModelClassNames.NewFeatureTutorialStartViewModelName, com.bradefen.ui.newFeatureTutorial.tutorialStart.NewFeatureTutorialStartFeatureFlag.isEnabled())
          .put(ViewModelCImpl.ViewModelClassNames.NewFeatureTutorialStepsViewModelName, com.bradefen.ui.newFeatureTutorial.tutorialSteps.NewFeatureTutorialStepsFeatureFlag.isEnabled())
          .put(ViewModelCImpl.ViewModelClassNames.AccountViewModelName, com.bradefen.ui.account.AccountFeatures.isEnabled())
          .put(ViewModelCImpl.ViewModelClassNames.BackupViewModelName, com.bradefen.ui.backup.BackupFlags.isEnabled())
          .put(ViewModelCImpl.ViewModelClassNames.EditPhoneNumberOrEmailViewModelName, com.bradefen.ui.account.editPhoneNumberOrEmail.EditPhoneNumberFeatures.isEnabled())
          .put(ViewModelCImpl.ViewModelClassNames.NewPasswordViewModelName, com.bradefen.ui.login.passwordReset.NewPasswordFeatures.isEnabled())
          .put(ViewModelCImpl.ViewModelClassNames.OpenApiViewModelName, com.bradefen.ui.openapi.OpenApiFlags.isEnabled())
          .put(ViewModelCImpl.ViewModelClassNames.OpenApiConfirmationViewModelName, com.bradefen.ui.openapi.OpenApiFlags.isEnabled())
          .put(ViewModelCImpl.ViewModelClassNames.PasswordResetSuccessViewModelName, com.bradefen.ui.login.passwordReset.PasswordResetSuccessFeatures.isEnabled())
          .put(ViewModelCImpl.ViewModelClassNames.PasswordResetViewModelName, com.bradefen.ui.login.passwordReset.PasswordResetFeatures.isEnabled())
          .put(ViewModelCImpl.ViewModelClassNames.ResetPasswordViewModelName, com.bradefen.ui.account.resetPassword.ResetPasswordFlags.isEnabled())
          .put(ViewModelCImpl.ViewModelClassNames.DocumentsTypesViewModelName, com.bradefen.ui.documents.DocumentsTypesFlags.isEnabled())
          .put(ViewModelCImpl.ViewModelClassNames.GeneralDocumentsViewModelName, com.bradefen.ui.documents.details.type.standard.general.GeneralDocumentsFlags.isEnabled())
          .put(ViewModelCImpl.ViewModelClassNames.PersonalDocumentsViewModelName, com.bradefen.ui.documents.details.type.standard.personal.PersonalDocumentsFlags.isEnabled())
          .put(ViewModelCImpl.ViewModelClassNames.GoodwillPaymentDocumentsViewModelName, true)
          .put(ViewModelCImpl.ViewModelClassNames.OpenDocumentViewModelName, com.bradefen.ui.documents.details.type.openDocument.OpenDocumentFlags.isEnabled())
          .put(ViewModelCImpl.ViewModelClassNames.SystemDetailsViewModelName, com.bradefen.ui.system.details.HiltEnabledFlag.isEnabled())
          .put(ViewModelCImpl.ViewModelClassNames.SystemSelectorDialogViewModelName, com.bradefen.ui.system.details.items.systemSelector.SystemSelectorEnabledFlag.isEnabled())
          .put(ViewModelCImpl.ViewModelClassNames.StatisticalDocumentsViewModelName, true)
          .put(ViewModelCImpl.ViewModelClassNames.OpenPdfViewModelName, true)
          .put(ViewModelCImpl.ViewModelClassNames.FieldExchangeDialogViewModelName, true)
          .put(ViewModelCImpl.ViewModelClassNames.FieldExchangeSelectionViewModelName, true)
          .put(ViewModelCImpl.ViewModelClassNames.FieldExchangeDetailsViewModelName, true)
          .put(ViewModelCImpl.ViewModelClassNames.FieldExchangeRegistrationViewModelName, true)
          .put(ViewModelCImpl.ViewModelClassNames.FieldExchangeRegistrationStepsViewModelName, true)
          .put(ViewModelCImpl.ViewModelClassNames.PhotoPreviewDialogViewModelName, true)
          .put(ViewModelCImpl.ViewModelClassNames.PhotoSelectionDialogViewModelName, true)
          .put(ViewModelCImpl.ViewModelClassNames.MeterReadingsViewModelName, true)
          .put(ViewModelCImpl.ViewModelClassNames.MekViewModelName, true)
          .put(ViewModelCImpl.ViewModelClassNames.BriteNiaViewModelName, com.bradefen.ui.briteNia.BriteNiaFeatureToggle.isEnabled())
          .put(ViewModelCImpl.ViewModelClassNames.DorveRelViewModelName, com.bradefen.ui.dorveRel.DorveRelFlags.isEnabled())
          .put(ViewModelCImpl.ViewModelClassNames.VelvenorCareDetailsViewModelName, true)
          .put(ViewModelCImpl.ViewModelClassNames.AdditionalPackagesViewModelName, true)
          .put(ViewModelCImpl.ViewModelClassNames.MekMigrationDialogViewModelName, true)
          .put(ViewModelCImpl.ViewModelClassNames.ZenloopSurveyViewModelName, true)
          .build());
    }
  }

  /**
   * Component for view model scoped bindings. It is created through ViewModelCBuilder with a saved
   * state handle and a lifecycle; each view model is built anew by its switching provider.
   */
  private static final class ViewModelCImpl extends AppViewModelComponent {
    private final SingletonCImpl singletonCImpl;
    private final ActivityRetainedCImpl activityRetainedCImpl;
    /**
     * Self-reference handed to each SwitchingProvider, so its cases can call this component's
     * helper methods and read its saved state handle.
     */
    private final ViewModelCImpl viewModelCImpl = this;
    /**
     * The handle supplied through ViewModelCBuilder. Switch cases pass this same object to the
     * view models that restore state or arguments from it.
     */
    private final SavedStateHandle savedStateHandle;

    /**
     * One provider field per view model. Each is a plain SwitchingProvider without DoubleCheck, so
     * every get() constructs a new view model together with any non-singleton use cases it needs.
     */
    private Provider<DataPrivacyDialogViewModel> dataPrivacyDialogViewModelProvider;
    private Provider<DrawerMenuViewModel> drawerMenuViewModelProvider;
    private Provider<ForceUpdateDialogViewModel> forceUpdateDialogViewModelProvider;
    private Provider<InitErrorViewModel> initErrorViewModelProvider;
    private Provider<InstallerDialogViewModel> installerDialogViewModelProvider;
    private Provider<LoginActivityViewModel> loginActivityViewModelProvider;
    private Provider<LoginViewModel> loginViewModelProvider;
    private Provider<MainViewModel> mainViewModelProvider;
    private Provider<MissingProductViewModel> missingProductViewModelProvider;
    private Provider<NoSystemAvailableViewModel> noSystemAvailableViewModelProvider;
    private Provider<com.bradefen.ui.privorio.PrivorioDetailsViewModel> privorioDetailsViewModelProvider;
    private Provider<com.bradefen.ui.privorio.ChargingModeInfoDialogViewModel> chargingModeInfoDialogViewModelProvider;
    private Provider<com.bradefen.ui.electricityTariffSettings.ElectricityTariffSettingsViewModel> electricityTariffSettingsViewModelProvider;
    private Provider<com.bradefen.ui.electricityTariffSettings.providerSelection.ElectricityProviderSelectionViewModel> electricityProviderSelectionViewModelProvider;
    private Provider<com.bradefen.ui.electricityTariffSettings.tariffTypeSelection.TariffTypeSelectionViewModel> tariffTypeSelectionViewModelProvider;
    private Provider<com.bradefen.ui.electricityTariffSettings.setElectricityPrice.SetElectricityPriceViewModel> setElectricityPriceViewModelProvider;
    private Provider<com.bradefen.ui.electricityTariffSettings.setFeedInTariff.SetFeedInTariffViewModel> setFeedInTariffViewModelProvider;
    private Provider<com.bradefen.ui.dynamictariff.DynamicTariffsViewModel> dynamicTariffsViewModelProvider;
    private Provider<com.bradefen.ui.dynamictariff.settings.DynamicTariffsSettingsViewModel> dynamicTariffsSettingsViewModelProvider;
    private Provider<com.bradefen.ui.settings.items.monitor.savingsFormulas.SavingsFormulaSettingsViewModel> savingsFormulaSettingsViewModelProvider;
    private Provider<com.bradefen.ui.help.contactservice.SubjectBottomSheetDialogViewModel> subjectBottomSheetDialogViewModelProvider;
    private Provider<com.bradefen.ui.help.HelpViewModel> helpViewModelProvider;
    private Provider<com.bradefen.ui.help.contactservice.ContactServiceViewModel> contactServiceViewModelProvider;
    private Provider<com.bradefen.ui.messagecenter.MessageCenterViewModel> messageCenterViewModelProvider;
    private Provider<com.bradefen.ui.voiceAssistant.alexa.AlexaConnectedViewModel> alexaConnectedViewModelProvider;
    private Provider<com.bradefen.ui.voiceAssistant.google.GoogleConnectedViewModel> googleConnectedViewModelProvider;
    private Provider<com.bradefen.ui.debug.DebugViewModel> debugViewModelProvider;
    private Provider<com.bradefen.ui.fieldExchange.popup.FieldExchangeDialogViewModel> fieldExchangeDialogViewModelProvider;
    private Provider<com.bradefen.ui.fieldExchange.selection.FieldExchangeSelectionViewModel> fieldExchangeSelectionViewModelProvider;
    private Provider<com.bradefen.ui.fieldExchange.details.FieldExchangeDetailsViewModel> fieldExchangeDetailsViewModelProvider;
    private Provider<com.bradefen.ui.fieldExchange.registration.FieldExchangeRegistrationViewModel> fieldExchangeRegistrationViewModelProvider;
    private Provider<com.bradefen.ui.fieldExchange.registration.steps.FieldExchangeRegistrationStepsViewModel> fieldExchangeRegistrationStepsViewModelProvider;
    private Provider<com.bradefen.ui.photopicker.PhotoPreviewDialogViewModel> photoPreviewDialogViewModelProvider;
    private Provider<com.bradefen.ui.photopicker.PhotoSelectionDialogViewModel> photoSelectionDialogViewModelProvider;
    private Provider<com.bradefen.ui.meterReadings.MeterReadingsViewModel> meterReadingsViewModelProvider;
    private Provider<viewmodel.MekViewModel> mekViewModelProvider;
    private Provider<com.bradefen.ui.voiceAssistant.VoiceAssistantSelectionViewModel> voiceAssistantSelectionViewModelProvider;
    private Provider<com.bradefen.ui.voiceAssistant.alexa.AlexaConnectionFlowViewModel> alexaConnectionFlowViewModelProvider;
    private Provider<com.bradefen.ui.voiceAssistant.google.GoogleConnectionFlowViewModel> googleConnectionFlowViewModelProvider;
    private Provider<com.bradefen.presentation.features.help.faq.viewmodel.FaqViewModel> faqViewModelProvider;
    private Provider<com.bradefen.ui.dashboard.DashboardViewModel> dashboardViewModelProvider;
    private Provider<com.bradefen.ui.monitor.week.MonitorWeekViewModel> monitorWeekViewModelProvider;
    private Provider<com.bradefen.ui.monitor.month.MonitorMonthViewModel> monitorMonthViewModelProvider;
    private Provider<com.bradefen.ui.monitor.year.MonitorYearViewModel> monitorYearViewModelProvider;
    private Provider<com.bradefen.ui.monitor.day.MonitorDayViewModel> monitorDayViewModelProvider;
    private Provider<com.bradefen.ui.monitor.hour.MonitorHourViewModel> monitorHourViewModelProvider;
    private Provider<com.bradefen.ui.monitor.threeHours.MonitorThreeHoursViewModel> monitorThreeHoursViewModelProvider;
    private Provider<com.bradefen.ui.monitor.dayAtFiveMinutes.MonitorDayAtFiveMinutesViewModel> monitorDayAtFiveMinutesViewModelProvider;
    private Provider<com.bradefen.ui.monitor.dayAtFifteenMinutes.MonitorDayAtFifteenMinutesViewModel> monitorDayAtFifteenMinutesViewModelProvider;
    private Provider<com.bradefen.ui.settings.SettingsViewModel> settingsViewModelProvider;
    private Provider<com.bradefen.ui.settings.items.monitor.dayResolution.DayResolutionSettingsViewModel> dayResolutionSettingsViewModelProvider;
    private Provider<com.bradefen.ui.monitor.moreOptions.MonitorMoreOptionsDialogViewModel> monitorMoreOptionsDialogViewModelProvider;
    private Provider<com.bradefen.ui.monitor.cards.energySources.dialog.EnergySourcesDialogViewModel> energySourcesDialogViewModelProvider;
    private Provider<com.bradefen.ui.monitor.tutorials.MonitorTutorialsDialogViewModel> monitorTutorialsDialogViewModelProvider;
    private Provider<com.bradefen.ui.monitor.cards.draveRio.dialog.SavingsFormulaDialogViewModel> savingsFormulaDialogViewModelProvider;
    private Provider<com.bradefen.ui.cloud.CloudViewModel> cloudViewModelProvider;
    private Provider<com.bradefen.ui.monitor.calendar.MonitorCalendarViewModel> monitorCalendarViewModelProvider;
    private Provider<com.bradefen.ui.monitor.MonitorViewModel> monitorViewModelProvider;
    private Provider<com.bradefen.ui.tracking.TrackingSettingsViewModel> trackingSettingsViewModelProvider;
    private Provider<com.bradefen.ui.dataprivacy.DataPrivacyViewModel> dataPrivacyViewModelProvider;
    private Provider<com.bradefen.ui.imprint.ImprintViewModel> imprintViewModelProvider;
    private Provider<com.bradefen.ui.debug.environment.EnvironmentSwitchViewModel> environmentSwitchViewModelProvider;
    private Provider<com.bradefen.ui.debug.styleGuide.StyleGuideViewModel> styleGuideViewModelProvider;
    private Provider<com.bradefen.ui.review.ReviewViewModel> reviewViewModelProvider;
    private Provider<com.bradefen.ui.timezoneIndicator.TimezoneIndicatorViewModel> timezoneIndicatorViewModelProvider;
    private Provider<com.bradefen.ui.belnolin.BelnoLinViewModel> belnoLinViewModelProvider;
    private Provider<com.bradefen.ui.commonDialogs.bottomSheet.BottomSheetDialogViewModel> bottomSheetDialogViewModelProvider;
    private Provider<com.bradefen.ui.tracking.TrackingCookieWallViewModel> trackingCookieWallViewModelProvider;
    private Provider<com.bradefen.ui.newFeatureTutorial.tutorialStart.NewFeatureTutorialStartViewModel> newFeatureTutorialStartViewModelProvider;
    private Provider<com.bradefen.ui.newFeatureTutorial.tutorialSteps.NewFeatureTutorialStepsViewModel> newFeatureTutorialStepsViewModelProvider;
    private Provider<com.bradefen.ui.account.AccountViewModel> accountViewModelProvider;
    private Provider<com.bradefen.ui.backup.BackupViewModel> backupViewModelProvider;
    private Provider<com.bradefen.ui.account.editPhoneNumberOrEmail.EditPhoneNumberOrEmailViewModel> editPhoneNumberOrEmailViewModelProvider;
    private Provider<com.bradefen.ui.login.passwordReset.NewPasswordViewModel> newPasswordViewModelProvider;
    private Provider<com.bradefen.ui.openapi.OpenApiViewModel> openApiViewModelProvider;
    private Provider<com.bradefen.ui.openapi.confirmation.OpenApiConfirmationViewModel> openApiConfirmationViewModelProvider;
    private Provider<com.bradefen.ui.login.passwordReset.PasswordResetSuccessViewModel> passwordResetSuccessViewModelProvider;
    private Provider<com.bradefen.ui.login.passwordReset.PasswordResetViewModel> passwordResetViewModelProvider;
    private Provider<com.bradefen.ui.account.resetPassword.ResetPasswordViewModel> resetPasswordViewModelProvider;
    private Provider<com.bradefen.ui.documents.DocumentsTypesViewModel> documentsTypesViewModelProvider;
    private Provider<com.bradefen.ui.documents.details.type.standard.general.GeneralDocumentsViewModel> generalDocumentsViewModelProvider;
    private Provider<com.bradefen.ui.documents.details.type.standard.personal.PersonalDocumentsViewModel> personalDocumentsViewModelProvider;
    private Provider<com.bradefen.ui.documents.details.type.goodwillPayment.GoodwillPaymentDocumentsViewModel> goodwillPaymentDocumentsViewModelProvider;
    private Provider<com.bradefen.ui.documents.details.type.openDocument.OpenDocumentViewModel> openDocumentViewModelProvider;
    private Provider<com.bradefen.ui.system.details.SystemDetailsViewModel> systemDetailsViewModelProvider;
    private Provider<com.bradefen.ui.system.details.items.systemSelector.SystemSelectorDialogViewModel> systemSelectorDialogViewModelProvider;
    private Provider<com.bradefen.presentation.features.documents.statistical.viewmodel.StatisticalDocumentsViewModel> statisticalDocumentsViewModelProvider;
    private Provider<com.bradefen.ui.commons.pdfReader.OpenPdfViewModel> openPdfViewModelProvider;
    private Provider<com.bradefen.ui.briteNia.BriteNiaViewModel> briteNiaViewModelProvider;
    private Provider<com.bradefen.ui.dorveRel.DorveRelViewModel> dorveRelViewModelProvider;
    private Provider<com.bradefen.ui.seneccare.viewmodel.VelvenorCareDetailsViewModel> velvenorCareDetailsViewModelProvider;
    private Provider<com.bradefen.ui.additionalPackages.AdditionalPackagesViewModel> additionalPackagesViewModelProvider;
    private Provider<com.bradefen.ui.mek.infoItems.MekMigrationDialogViewModel> mekMigrationDialogViewModelProvider;
    private Provider<com.bradefen.ui.surveys.zenloop.ZenloopSurveyViewModel> zenloopSurveyViewModelProvider;

    private ViewModelCImpl(SingletonCImpl singletonCImpl, ActivityRetainedCImpl activityRetainedCImpl,
        SavedStateHandle savedStateHandleParam, ViewModelLifecycle viewModelLifecycleParam) {
      this.singletonCImpl = singletonCImpl;
      this.activityRetainedCImpl = activityRetainedCImpl;
      this.savedStateHandle = savedStateHandleParam;
      // The fields are assigned before initialize runs because the providers created there capture
      // singletonCImpl. If these lines were swapped, every provider would hold a null root and
      // fail on its first get().
      initialize(savedStateHandleParam, viewModelLifecycleParam);
    }

    /**
     * Only wires ids to fields; no view model is built yet. The ids are local to this class's
     * SwitchingProvider: here 601 is the week page, while the root's separate switch uses 601 for
     * the tutorials manager. A field given an id with no matching case would throw AssertionError
     * on its first get().
     */
    private void initialize(SavedStateHandle savedStateHandleParam, ViewModelLifecycle viewModelLifecycleParam) {
      this.dataPrivacyDialogViewModelProvider = new SwitchingProvider<>(singletonCImpl, viewModelCImpl, 9);
      this.drawerMenuViewModelProvider = new SwitchingProvider<>(singletonCImpl, viewModelCImpl, 14);
      this.forceUpdateDialogViewModelProvider = new SwitchingProvider<>(singletonCImpl, viewModelCImpl, 23);
      this.initErrorViewModelProvider = new SwitchingProvider<>(singletonCImpl, viewModelCImpl, 29);
      this.installerDialogViewModelProvider = new SwitchingProvider<>(singletonCImpl, viewModelCImpl, 30);
      this.loginActivityViewModelProvider = new SwitchingProvider<>(singletonCImpl, viewModelCImpl, 32);
      this.loginViewModelProvider = new SwitchingProvider<>(singletonCImpl, viewModelCImpl, 33);
      this.mainViewModelProvider = new SwitchingProvider<>(singletonCImpl, viewModelCImpl, 34);
      this.missingProductViewModelProvider = new SwitchingProvider<>(singletonCImpl, viewModelCImpl, 36);
      this.noSystemAvailableViewModelProvider = new SwitchingProvider<>(singletonCImpl, viewModelCImpl, 52);
      this.privorioDetailsViewModelProvider = new SwitchingProvider<>(singletonCImpl, viewModelCImpl, 78);
      this.chargingModeInfoDialogViewModelProvider = new SwitchingProvider<>(singletonCImpl, viewModelCImpl, 5);
      this.electricityTariffSettingsViewModelProvider = new SwitchingProvider<>(singletonCImpl, viewModelCImpl, 19);
      this.electricityProviderSelectionViewModelProvider = new SwitchingProvider<>(singletonCImpl, viewModelCImpl, 18);
      this.tariffTypeSelectionViewModelProvider = new SwitchingProvider<>(singletonCImpl, viewModelCImpl, 73);
      this.setElectricityPriceViewModelProvider = new SwitchingProvider<>(singletonCImpl, viewModelCImpl, 64);
      this.setFeedInTariffViewModelProvider = new SwitchingProvider<>(singletonCImpl, viewModelCImpl, 65);
      this.dynamicTariffsViewModelProvider = new SwitchingProvider<>(singletonCImpl, viewModelCImpl, 16);
      this.dynamicTariffsSettingsViewModelProvider = new SwitchingProvider<>(singletonCImpl, viewModelCImpl, 15);
      this.savingsFormulaSettingsViewModelProvider = new SwitchingProvider<>(singletonCImpl, viewModelCImpl, 62);
      this.subjectBottomSheetDialogViewModelProvider = new SwitchingProvider<>(singletonCImpl, viewModelCImpl, 70);
      this.helpViewModelProvider = new SwitchingProvider<>(singletonCImpl, viewModelCImpl, 27);
      this.contactServiceViewModelProvider = new SwitchingProvider<>(singletonCImpl, viewModelCImpl, 7);
      this.messageCenterViewModelProvider = new SwitchingProvider<>(singletonCImpl, viewModelCImpl, 35);
      this.alexaConnectedViewModelProvider = new SwitchingProvider<>(singletonCImpl, viewModelCImpl, 1);
      this.googleConnectedViewModelProvider = new SwitchingProvider<>(singletonCImpl, viewModelCImpl, 25);
      this.debugViewModelProvider = new SwitchingProvider<>(singletonCImpl, viewModelCImpl, 12);
      this.fieldExchangeDialogViewModelProvider = new SwitchingProvider<>(singletonCImpl, viewModelCImpl, 140);
      this.fieldExchangeSelectionViewModelProvider = new SwitchingProvider<>(singletonCImpl, viewModelCImpl, 141);
      this.fieldExchangeDetailsViewModelProvider = new SwitchingProvider<>(singletonCImpl, viewModelCImpl, 142);
      this.fieldExchangeRegistrationViewModelProvider = new SwitchingProvider<>(singletonCImpl, viewModelCImpl, 143);
      this.fieldExchangeRegistrationStepsViewModelProvider = new SwitchingProvider<>(singletonCImpl, viewModelCImpl, 144);
      this.photoPreviewDialogViewModelProvider = new SwitchingProvider<>(singletonCImpl, viewModelCImpl, 145);
      this.photoSelectionDialogViewModelProvider = new SwitchingProvider<>(singletonCImpl, viewModelCImpl, 146);
      this.meterReadingsViewModelProvider = new SwitchingProvider<>(singletonCImpl, viewModelCImpl, 147);
      this.mekViewModelProvider = new SwitchingProvider<>(singletonCImpl, viewModelCImpl, 148);
      this.voiceAssistantSelectionViewModelProvider = new SwitchingProvider<>(singletonCImpl, viewModelCImpl, 77);
      this.alexaConnectionFlowViewModelProvider = new SwitchingProvider<>(singletonCImpl, viewModelCImpl, 2);
      this.googleConnectionFlowViewModelProvider = new SwitchingProvider<>(singletonCImpl, viewModelCImpl, 26);
      this.faqViewModelProvider = new SwitchingProvider<>(singletonCImpl, viewModelCImpl, 22);
      this.dashboardViewModelProvider = new SwitchingProvider<>(singletonCImpl, viewModelCImpl, 8);
      // Ids 601 to 608 cover the monitor pages in the order week, month, year, day, hour, three
      // hours, five minutes, fifteen minutes. 609, next to them, is the OpenAPI confirmation
      // dialog.
      this.monitorWeekViewModelProvider = new SwitchingProvider<>(singletonCImpl, viewModelCImpl, 601);
      this.monitorMonthViewModelProvider = new SwitchingProvider<>(singletonCImpl, viewModelCImpl, 602);
      this.monitorYearViewModelProvider = new SwitchingProvider<>(singletonCImpl, viewModelCImpl, 603);
      this.monitorDayViewModelProvider = new SwitchingProvider<>(singletonCImpl, viewModelCImpl, 604);
      this.monitorHourViewModelProvider = new SwitchingProvider<>(singletonCImpl, viewModelCImpl, 605);
      this.monitorThreeHoursViewModelProvider = new SwitchingProvider<>(singletonCImpl, viewModelCImpl, 606);
      this.monitorDayAtFiveMinutesViewModelProvider = new SwitchingProvider<>(singletonCImpl, viewModelCImpl, 607);
      this.monitorDayAtFifteenMinutesViewModelProvider = new SwitchingProvider<>(singletonCImpl, viewModelCImpl, 608);
      this.settingsViewModelProvider = new SwitchingProvider<>(singletonCImpl, viewModelCImpl, 66);
      this.dayResolutionSettingsViewModelProvider = new SwitchingProvider<>(singletonCImpl, viewModelCImpl, 11);
      this.monitorMoreOptionsDialogViewModelProvider = new SwitchingProvider<>(singletonCImpl, viewModelCImpl, 43);
      this.energySourcesDialogViewModelProvider = new SwitchingProvider<>(singletonCImpl, viewModelCImpl, 20);
      this.monitorTutorialsDialogViewModelProvider = new SwitchingProvider<>(singletonCImpl, viewModelCImpl, 45);
      this.savingsFormulaDialogViewModelProvider = new SwitchingProvider<>(singletonCImpl, viewModelCImpl, 61);
      this.cloudViewModelProvider = new SwitchingProvider<>(singletonCImpl, viewModelCImpl, 6);
      this.monitorCalendarViewModelProvider = new SwitchingProvider<>(singletonCImpl, viewModelCImpl, 37);
      this.monitorViewModelProvider = new SwitchingProvider<>(singletonCImpl, viewModelCImpl, 38);
      this.trackingSettingsViewModelProvider = new SwitchingProvider<>(singletonCImpl, viewModelCImpl, 76);
      this.dataPrivacyViewModelProvider = new SwitchingProvider<>(singletonCImpl, viewModelCImpl, 10);
      this.imprintViewModelProvider = new SwitchingProvider<>(singletonCImpl, viewModelCImpl, 28);
      this.environmentSwitchViewModelProvider = new SwitchingProvider<>(singletonCImpl, viewModelCImpl, 21);
      this.styleGuideViewModelProvider = new SwitchingProvider<>(singletonCImpl, viewModelCImpl, 69);
      this.reviewViewModelProvider = new SwitchingProvider<>(singletonCImpl, viewModelCImpl, 60);
      this.timezoneIndicatorViewModelProvider = new SwitchingProvider<>(singletonCImpl, viewModelCImpl, 74);
      this.belnoLinViewModelProvider = new SwitchingProvider<>(singletonCImpl, viewModelCImpl, 31);
      this.bottomSheetDialogViewModelProvider = new SwitchingProvider<>(singletonCImpl, viewModelCImpl, 4);
      this.trackingCookieWallViewModelProvider = new SwitchingProvider<>(singletonCImpl, viewModelCImpl, 75);
      this.newFeatureTutorialStartViewModelProvider = new SwitchingProvider<>(singletonCImpl, viewModelCImpl, 49);
      this.newFeatureTutorialStepsViewModelProvider = new SwitchingProvider<>(singletonCImpl, viewModelCImpl, 50);
      this.accountViewModelProvider = new SwitchingProvider<>(singletonCImpl, viewModelCImpl, 0);
      this.backupViewModelProvider = new SwitchingProvider<>(singletonCImpl, viewModelCImpl, 3);
      this.editPhoneNumberOrEmailViewModelProvider = new SwitchingProvider<>(singletonCImpl, viewModelCImpl, 17);
      this.newPasswordViewModelProvider = new SwitchingProvider<>(singletonCImpl, viewModelCImpl, 51);
      this.openApiViewModelProvider = new SwitchingProvider<>(singletonCImpl, viewModelCImpl, 53);
      this.openApiConfirmationViewModelProvider = new SwitchingProvider<>(singletonCImpl, viewModelCImpl, 609);
      this.passwordResetSuccessViewModelProvider = new SwitchingProvider<>(singletonCImpl, viewModelCImpl, 55);
      this.passwordResetViewModelProvider = new SwitchingProvider<>(singletonCImpl, viewModelCImpl, 56);
      this.resetPasswordViewModelProvider = new SwitchingProvider<>(singletonCImpl, viewModelCImpl, 59);
      this.documentsTypesViewModelProvider = new SwitchingProvider<>(singletonCImpl, viewModelCImpl, 13);
      this.generalDocumentsViewModelProvider = new SwitchingProvider<>(singletonCImpl, viewModelCImpl, 24);
      this.personalDocumentsViewModelProvider = new SwitchingProvider<>(singletonCImpl, viewModelCImpl, 58);
      this.goodwillPaymentDocumentsViewModelProvider = new SwitchingProvider<>(singletonCImpl, viewModelCImpl, 152);
      this.openDocumentViewModelProvider = new SwitchingProvider<>(singletonCImpl, viewModelCImpl, 54);
      this.systemDetailsViewModelProvider = new SwitchingProvider<>(singletonCImpl, viewModelCImpl, 71);
      this.systemSelectorDialogViewModelProvider = new SwitchingProvider<>(singletonCImpl, viewModelCImpl, 72);
      this.statisticalDocumentsViewModelProvider = new SwitchingProvider<>(singletonCImpl, viewModelCImpl, 68);
      this.openPdfViewModelProvider = new SwitchingProvider<>(singletonCImpl, viewModelCImpl, 79);
      this.briteNiaViewModelProvider = new SwitchingProvider<>(singletonCImpl, viewModelCImpl, 67);
      this.dorveRelViewModelProvider = new SwitchingProvider<>(singletonCImpl, viewModelCImpl, 57);
      this.velvenorCareDetailsViewModelProvider = new SwitchingProvider<>(singletonCImpl, viewModelCImpl, 63);
      this.additionalPackagesViewModelProvider = new SwitchingProvider<>(singletonCImpl, viewModelCImpl, 149);
      this.mekMigrationDialogViewModelProvider = new SwitchingProvider<>(singletonCImpl, viewModelCImpl, 150);
      this.zenloopSurveyViewModelProvider = new SwitchingProvider<>(singletonCImpl, viewModelCImpl, 151);
    }

    /**
     * The view models by their class names; the map is built on each request, its providers are
     * this component's.
     */
    @Override
    @SuppressWarnings("unchecked")
    public Map<Class<?>, javax.inject.Provider<ViewModel>> getHiltViewModelMap() {
      // Each raw cast turns a typed provider field into the map's Provider<ViewModel> value, and
      // the SuppressWarnings above silences the unchecked conversion. The names listed here mirror
      // those in viewModelKeys, so a class Hilt recognises by key also finds its provider here.
      return LazyClassKeyMap.of(ImmutableMap.<String, javax.inject.Provider<ViewModel>>builder()
          .put(ViewModelClassNames.DataPrivacyDialogViewModelName, (javax.inject.Provider) dataPrivacyDialogViewModelProvider)
          .put(ViewModelClassNames.DrawerMenuViewModelName, (javax.inject.Provider) drawerMenuViewModelProvider)
          .put(ViewModelClassNames.ForceUpdateDialogViewModelName, (javax.inject.Provider) forceUpdateDialogViewModelProvider)
          .put(ViewModelClassNames.InitErrorViewModelName, (javax.inject.Provider) initErrorViewModelProvider)
          .put(ViewModelClassNames.InstallerDialogViewModelName, (javax.inject.Provider) installerDialogViewModelProvider)
          .put(ViewModelClassNames.LoginActivityViewModelName, (javax.inject.Provider) loginActivityViewModelProvider)
          .put(ViewModelClassNames.LoginViewModelName, (javax.inject.Provider) loginViewModelProvider)
          .put(ViewModelClassNames.MainViewModelName, (javax.inject.Provider) mainViewModelProvider)
          .put(ViewModelClassNames.MissingProductViewModelName, (javax.inject.Provider) missingProductViewModelProvider)
          .put(ViewModelClassNames.NoSystemAvailableViewModelName, (javax.inject.Provider) noSystemAvailableViewModelProvider)
          .put(ViewModelClassNames.PrivorioDetailsViewModelName, (javax.inject.Provider) privorioDetailsViewModelProvider)
          .put(ViewModelClassNames.ChargingModeInfoDialogViewModelName, (javax.inject.Provider) chargingModeInfoDialogViewModelProvider)
          .put(ViewModelClassNames.ElectricityTariffSettingsViewModelName, (javax.inject.Provider) electricityTariffSettingsViewModelProvider)
          .put(ViewModelClassNames.ElectricityProviderSelectionViewModelName, (javax.inject.Provider) electricityProviderSelectionViewModelProvider)
          .put(ViewModelClassNames.TariffTypeSelectionViewModelName, (javax.inject.Provider) tariffTypeSelectionViewModelProvider)
          .put(ViewModelClassNames.SetElectricityPriceViewModelName, (javax.inject.Provider) setElectricityPriceViewModelProvider)
          .put(ViewModelClassNames.SetFeedInTariffViewModelName, (javax.inject.Provider) setFeedInTariffViewModelProvider)
          .put(ViewModelClassNames.DynamicTariffsViewModelName, (javax.inject.Provider) dynamicTariffsViewModelProvider)
          .put(ViewModelClassNames.DynamicTariffsSettingsViewModelName, (javax.inject.Provider) dynamicTariffsSettingsViewModelProvider)
          .put(ViewModelClassNames.SavingsFormulaSettingsViewModelName, (javax.inject.Provider) savingsFormulaSettingsViewModelProvider)
          .put(ViewModelClassNames.SubjectBottomSheetDialogViewModelName, (javax.inject.Provider) subjectBottomSheetDialogViewModelProvider)
          .put(ViewModelClassNames.HelpViewModelName, (javax.inject.Provider) helpViewModelProvider)
          .put(ViewModelClassNames.ContactServiceViewModelName, (javax.inject.Provider) contactServiceViewModelProvider)
          .put(ViewModelClassNames.MessageCenterViewModelName, (javax.inject.Provider) messageCenterViewModelProvider)
          .put(ViewModelClassNames.AlexaConnectedViewModelName, (javax.inject.Provider) alexaConnectedViewModelProvider)
          .put(ViewModelClassNames.GoogleConnectedViewModelName, (javax.inject.Provider) googleConnectedViewModelProvider)
          .put(ViewModelClassNames.DebugViewModelName, (javax.inject.Provider) debugViewModelProvider)
          .put(ViewModelClassNames.VoiceAssistantSelectionViewModelName, (javax.inject.Provider) voiceAssistantSelectionViewModelProvider)
          .put(ViewModelClassNames.AlexaConnectionFlowViewModelName, (javax.inject.Provider) alexaConnectionFlowViewModelProvider)
          .put(ViewModelClassNames.GoogleConnectionFlowViewModelName, (javax.inject.Provider) googleConnectionFlowViewModelProvider)
          .put(ViewModelClassNames.FaqViewModelName, (javax.inject.Provider) faqViewModelProvider)
          .put(ViewModelClassNames.DashboardViewModelName, (javax.inject.Provider) dashboardViewModelProvider)
          .put(ViewModelClassNames.MonitorWeekViewModelName, (javax.inject.Provider) monitorWeekViewModelProvider)
          .put(ViewModelClassNames.MonitorMonthViewModelName, (javax.inject.Provider) monitorMonthViewModelProvider)
          .put(ViewModelClassNames.MonitorYearViewModelName, (javax.inject.Provider) monitorYearViewModelProvider)
          .put(ViewModelClassNames.MonitorDayViewModelName, (javax.inject.Provider) monitorDayViewModelProvider)
          .put(ViewModelClassNames.MonitorHourViewModelName, (javax.inject.Provider) monitorHourViewModelProvider)
          .put(ViewModelClassNames.MonitorThreeHoursViewModelName, (javax.inject.Provider) monitorThreeHoursViewModelProvider)
          .put(ViewModelClassNames.MonitorDayAtFiveMinutesViewModelName, (javax.inject.Provider) monitorDayAtFiveMinutesViewModelProvider)
          .put(ViewModelClassNames.MonitorDayAtFifteenMinutesViewModelName, (javax.inject.Provider) monitorDayAtFifteenMinutesViewModelProvider)
          .put(ViewModelClassNames.SettingsViewModelName, (javax.inject.Provider) settingsViewModelProvider)
          .put(ViewModelClassNames.DayResolutionSettingsViewModelName, (javax.inject.Provider) dayResolutionSettingsViewModelProvider)
          .put(ViewModelClassNames.MonitorMoreOptionsDialogViewModelName, (javax.inject.Provider) monitorMoreOptionsDialogViewModelProvider)
          .put(ViewModelClassNames.EnergySourcesDialogViewModelName, (javax.inject.Provider) energySourcesDialogViewModelProvider)
          .put(ViewModelClassNames.MonitorTutorialsDialogViewModelName, (javax.inject.Provider) monitorTutorialsDialogViewModelProvider)
          .put(ViewModelClassNames.SavingsFormulaDialogViewModelName, (javax.inject.Provider) savingsFormulaDialogViewModelProvider)
          .put(ViewModelClassNames.CloudViewModelName, (javax.inject.Provider) cloudViewModelProvider)
          .put(ViewModelClassNames.MonitorCalendarViewModelName, (javax.inject.Provider) monitorCalendarViewModelProvider)
          .put(ViewModelClassNames.MonitorViewModelName, (javax.inject.Provider) monitorViewModelProvider)
          .put(ViewModelClassNames.TrackingSettingsViewModelName, (javax.inject.Provider) trackingSettingsViewModelProvider)
          .put(ViewModelClassNames.DataPrivacyViewModelName, (javax.inject.Provider) dataPrivacyViewModelProvider)
          .put(ViewModelClassNames.ImprintViewModelName, (javax.inject.Provider) imprintViewModelProvider)
          .put(ViewModelClassNames.EnvironmentSwitchViewModelName, (javax.inject.Provider) environmentSwitchViewModelProvider)
          .put(ViewModelClassNames.StyleGuideViewModelName, (javax.inject.Provider) styleGuideViewModelProvider)
          .put(ViewModelClassNames.ReviewViewModelName, (javax.inject.Provider) reviewViewModelProvider)
          .put(ViewModelClassNames.TimezoneIndicatorViewModelName, (javax.inject.Provider) timezoneIndicatorViewModelProvider)
          .put(ViewModelClassNames.BelnoLinViewModelName, (javax.inject.Provider) belnoLinViewModelProvider)
          .put(ViewModelClassNames.BottomSheetDialogViewModelName, (javax.inject.Provider) bottomSheetDialogViewModelProvider)
          .put(ViewModelClassNames.TrackingCookieWallViewModelName, (javax.inject.Provider) trackingCookieWallViewModelProvider)
          .put(ViewModelClassNames.NewFeatureTutorialStartViewModelName, (javax.inject.Provider) newFeatureTutorialStartViewModelProvider)
          .put(ViewModelClassNames.NewFeatureTutorialStepsViewModelName, (javax.inject.Provider) newFeatureTutorialStepsViewModelProvider)
          .put(ViewModelClassNames.AccountViewModelName, (javax.inject.Provider) accountViewModelProvider)
          .put(ViewModelClassNames.BackupViewModelName, (javax.inject.Provider) backupViewModelProvider)
          .put(ViewModelClassNames.EditPhoneNumberOrEmailViewModelName, (javax.inject.Provider) editPhoneNumberOrEmailViewModelProvider)
          .put(ViewModelClassNames.NewPasswordViewModelName, (javax.inject.Provider) newPasswordViewModelProvider)
          .put(ViewModelClassNames.OpenApiViewModelName, (javax.inject.Provider) openApiViewModelProvider)
          .put(ViewModelClassNames.OpenApiConfirmationViewModelName, (javax.inject.Provider) openApiConfirmationViewModelProvider)
          .put(ViewModelClassNames.PasswordResetSuccessViewModelName, (javax.inject.Provider) passwordResetSuccessViewModelProvider)
          .put(ViewModelClassNames.PasswordResetViewModelName, (javax.inject.Provider) passwordResetViewModelProvider)
          .put(ViewModelClassNames.ResetPasswordViewModelName, (javax.inject.Provider) resetPasswordViewModelProvider)
          .put(ViewModelClassNames.DocumentsTypesViewModelName, (javax.inject.Provider) documentsTypesViewModelProvider)
          .put(ViewModelClassNames.GeneralDocumentsViewModelName, (javax.inject.Provider) generalDocumentsViewModelProvider)
          .put(ViewModelClassNames.PersonalDocumentsViewModelName, (javax.inject.Provider) personalDocumentsViewModelProvider)
          .put(ViewModelClassNames.GoodwillPaymentDocumentsViewModelName, (javax.inject.Provider) goodwillPaymentDocumentsViewModelProvider)
          .put(ViewModelClassNames.OpenDocumentViewModelName, (javax.inject.Provider) openDocumentViewModelProvider)
          .put(ViewModelClassNames.SystemDetailsViewModelName, (javax.inject.Provider) systemDetailsViewModelProvider)
          .put(ViewModelClassNames.SystemSelectorDialogViewModelName, (javax.inject.Provider) systemSelectorDialogViewModelProvider)
          .put(ViewModelClassNames.StatisticalDocumentsViewModelName, (javax.inject.Provider) statisticalDocumentsViewModelProvider)
          .put(ViewModelClassNames.OpenPdfViewModelName, (javax.inject.Provider) openPdfViewModelProvider)
          .put(ViewModelClassNames.FieldExchangeDialogViewModelName, (javax.inject.Provider) fieldExchangeDialogViewModelProvider)
          .put(ViewModelClassNames.FieldExchangeSelectionViewModelName, (javax.inject.Provider) fieldExchangeSelectionViewModelProvider)
          .put(ViewModelClassNames.FieldExchangeDetailsViewModelName, (javax.inject.Provider) fieldExchangeDetailsViewModelProvider)
          .put(ViewModelClassNames.FieldExchangeRegistrationViewModelName, (javax.inject.Provider) fieldExchangeRegistrationViewModelProvider)
          .put(ViewModelClassNames.FieldExchangeRegistrationStepsViewModelName, (javax.inject.Provider) fieldExchangeRegistrationStepsViewModelProvider)
          .put(ViewModelClassNames.PhotoPreviewDialogViewModelName, (javax.inject.Provider) photoPreviewDialogViewModelProvider)
          .put(ViewModelClassNames.PhotoSelectionDialogViewModelName, (javax.inject.Provider) photoSelectionDialogViewModelProvider)
          .put(ViewModelClassNames.MeterReadingsViewModelName, (javax.inject.Provider) meterReadingsViewModelProvider)
          .put(ViewModelClassNames.MekViewModelName, (javax.inject.Provider) mekViewModelProvider)
          .put(ViewModelClassNames.BriteNiaViewModelName, (javax.inject.Provider) briteNiaViewModelProvider)
          .put(ViewModelClassNames.DorveRelViewModelName, (javax.inject.Provider) dorveRelViewModelProvider)
          .put(ViewModelClassNames.VelvenorCareDetailsViewModelName, (javax.inject.Provider) velvenorCareDetailsViewModelProvider)
          .put(ViewModelClassNames.AdditionalPackagesViewModelName, (javax.inject.Provider) additionalPackagesViewModelProvider)
          .put(ViewModelClassNames.MekMigrationDialogViewModelName, (javax.inject.Provider) mekMigrationDialogViewModelProvider)
          .put(ViewModelClassNames.ZenloopSurveyViewModelName, (javax.inject.Provider) zenloopSurveyViewModelProvider)
          .build());
    }

    @Override
    public Map<Class<?>, Object> getHiltViewModelAssistedMap() {
      // Returns Collections.emptyMap(). With no entries, Hilt finds no assisted view-model factory
      // in this component.
      return Collections.emptyMap();
    }

    private GetEnvironmentStateUseCase getEnvironmentStateUseCase() {
      // New per call over the DebugEnvironment singleton (root id 6). The login and
      // no-system-available view models each receive their own.
      return new GetEnvironmentStateUseCase(singletonCImpl.environmentRepositoryProvider.get());
    }

    private SettingsResetter settingsResetter() {
      // New per call over the app settings singleton. The login activity and login view models
      // each get a separate resetter that works on the same settings object.
      return new SettingsResetter(singletonCImpl.appPreferencesProvider.get());
    }

    /**
     * The account screens' use cases and the abilities API the ability screens' repositories call,
     * each built anew over the shared user repository and the authorised backend client.
     */
    private user.UserLoader userLoader() {
      // Both inputs are root singletons. The drawer menu, main, account, contact service and
      // phone-or-e-mail editing view models each get their own loader from here.
      return new user.UserLoader(singletonCImpl.userRepositoryProvider.get(), singletonCImpl.remoteConfigRepositoryProvider.get());
    }

    private com.bradefen.domain.usecase.fieldExchange.GetFieldExchangeAvailableUseCase getFieldExchangeAvailableUseCase() {
      // Called separately for the field exchange dialog and selection view models. Each receives
      // its own use case over the single user repository.
      return new com.bradefen.domain.usecase.fieldExchange.GetFieldExchangeAvailableUseCase(singletonCImpl.userRepositoryProvider.get());
    }

    private com.bradefen.domain.usecase.fieldExchange.ImageScaler imageScaler() {
      // Built with the application context. The photo preview case calls this twice, so its
      // DeletePhotoUseCase and its own scaler argument hold two distinct scalers; the field
      // exchange steps case calls it once.
      return new com.bradefen.domain.usecase.fieldExchange.ImageScaler(singletonCImpl.context());
    }

    private app.phone2.PhoneNumberValidator phoneNumberValidator() {
      // PhoneNumberUtil.getInstance() returns the phone number library's shared instance, while
      // the validator around it is new per call. The phone-or-e-mail editing case calls this
      // twice, so its contact loader and its classifier get separate validators.
      return new app.phone2.PhoneNumberValidator(com.google.i18n.phonenumbers.PhoneNumberUtil.getInstance());
    }

    private api.AbilitiesApiService abilitiesApi() {
      // Each call builds a new UserAgentInterceptor and AuthInterceptor, and asks the client
      // factory module again for the proxy factory and authenticator, before requesting the
      // account API. The token service behind the interceptor and authenticator is the root's
      // single AuthTokenService.
      return singletonCImpl.apiServiceModule.provideAccountApi(singletonCImpl.proxyServiceFactory(), singletonCImpl.tokenAuthenticator(),
          singletonCImpl.authInterceptor(), singletonCImpl.userAgentInterceptor());
    }

    /**
     * The drawer menu's and the ability screens' use cases, built anew over the shared system
     * repository and the abilities API.
     */
    private app.domain.usecase.GetTechnicalDataUseCase getTechnicalDataUseCase() {
      // The OnlineSystemStateRepositoryImpl inside is new per call. It is built over the proxy
      // device API and the storage DAO taken from the root's one DaoProvider. The drawer menu,
      // system details, system selector and VelvenorCareDetailsViewModel each call this method.
      return new app.domain.usecase.GetTechnicalDataUseCase(singletonCImpl.systemRepositoryProvider.get(),
          new systemstate.repository.OnlineSystemStateRepositoryImpl(
              singletonCImpl.apiServiceModule.provideProxyDeviceApi(singletonCImpl.proxyServiceFactory(), singletonCImpl.tokenAuthenticator(),
                  singletonCImpl.authInterceptor(), singletonCImpl.userAgentInterceptor()),
              singletonCImpl.daoProviderProvider.get().getStorageDao()));
    }

    private app.abilities.BriteNiaRepositoryImpl briteNiaRepository() {
      // Calls abilitiesApi() each time. So the briteNia view model's get and update use cases
      // (case 67), which call this twice, hold two separate repositories, whereas
      // dashboardViewModel builds one repository and shares it.
      return new app.abilities.BriteNiaRepositoryImpl(abilitiesApi(), singletonCImpl.dispatcherProvider.get());
    }

    private DrawerMenuViewModel drawerMenuViewModel() {
      // The system repository is read once into a local and passed to each system-based use case.
      // As a DoubleCheck singleton it is the same object that further get() calls would return.
      SystemRepository systems = singletonCImpl.systemRepositoryProvider.get();
      // The drawer menu content comes from DrawerMenuProvider, with the root's
      // DrawerMenuConfigFactory module and the login manager. The popup, abilities, briteNia
      // settings, technical data and observe-systems use cases are all new for this view model
      // only.
      return new DrawerMenuViewModel(new DefaultEventProvider(), singletonCImpl.appConfigProvider.get(),
          com.bradefen.ui.navigation.drawer.DrawerMenuProvider.provideDrawerMenu(singletonCImpl.drawerMenuConfigFactory, singletonCImpl.loginManagerProvider.get()),
          singletonCImpl.resourceProviderProvider.get(), userLoader(), singletonCImpl.demoAccessManagerProvider.get(),
          new GetSystemUseCase(systems), new app.init.GetCountryCodeUseCase(systems),
          new app.remoteconfig.GetPopupInformationUseCase(systems, singletonCImpl.remoteConfigRepositoryProvider.get(),
              singletonCImpl.userRepositoryProvider.get(), new app.state.LocaleStateFormatter(singletonCImpl.resourceProviderProvider.get())),
          new app.domain.abilities.GetAbilitiesUseCase(systems, singletonCImpl.abilitiesRepositoryProvider.get(), singletonCImpl.remoteConfigRepositoryProvider.get()),
          new app.usecase.britenia.GetBriteNiaSettingsUseCase(systems, briteNiaRepository()), getTechnicalDataUseCase(),
          new care.GetVelvenorCareStatusUseCase(), new app.init.ObserveSystemsUseCase(systems));
    }

    /**
     * The documents screens' e-mail address lookup and mail sender, built anew for each of them.
     */
    private user.EmailAddressLoader emailAddressLoader() {
      return new user.EmailAddressLoader(singletonCImpl.userRepositoryProvider.get(), singletonCImpl.remoteConfigRepositoryProvider.get());
    }

    private app.documents.SendDocumentsViaEmailUseCase sendDocumentsViaEmailUseCase() {
      // New per call over the system and documents singletons (root ids 3 and 300). The general
      // and personal documents view models each get one.
      return new app.documents.SendDocumentsViaEmailUseCase(singletonCImpl.systemRepositoryProvider.get(), singletonCImpl.documentsRepositoryProvider.get());
    }

    private SetDemoModeUseCase setDemoModeUseCase() {
      // New per call over the demo access manager and local storage singletons. The login view
      // model (case 33) and the main view model each receive their own.
      return new SetDemoModeUseCase(singletonCImpl.demoAccessManagerProvider.get(), singletonCImpl.localStorageProvider.get());
    }

    /**
     * The settings screen's view model: unit, screenshots and day resolution over the app's settings,
     * the delete-data item over the caches it empties and the initialisation that loads them again.
     */
    private com.bradefen.ui.settings.SettingsViewModel settingsViewModel() {
      app.preferences.AppPreferences settings = singletonCImpl.appPreferencesProvider.get();
      SystemRepository systems = singletonCImpl.systemRepositoryProvider.get();
      // ClearCacheUseCase receives five root singletons: local storage, systems, measurements,
      // users and abilities. It therefore acts on the same objects other screens read. The
      // ScreenshotsEnabledWriter shares the EnabledFlowHolder singleton with MainActivity, and the
      // unit reader and writer both wrap the same settings.
      return new com.bradefen.ui.settings.SettingsViewModel(new DefaultEventProvider(), singletonCImpl.resourceProviderProvider.get(), settings,
          new app.settings.ResolutionReader(settings),
          new app.settings.ScreenshotsEnabledWriter(settings, singletonCImpl.screenshotsEnabledHolderProvider.get()),
          new cache.usecase.ClearCacheUseCase(singletonCImpl.localStorageProvider.get(), systems, singletonCImpl.measurementRepositoryProvider.get(),
              singletonCImpl.userRepositoryProvider.get(), singletonCImpl.abilitiesRepositoryProvider.get()),
          new app.init.InitialiseAppUseCase(singletonCImpl.remoteConfigRepositoryProvider.get(), systems, singletonCImpl.abilitiesRepositoryProvider.get(),
              singletonCImpl.userRepositoryProvider.get(), singletonCImpl.demoAccessManagerProvider.get()),
          new cache.usecase.SystemCacheWriter(systems),
          new app.settings.EnergyUnitReader(settings), new app.settings.EnergyUnitWriter(settings));
    }

    /**
     * The tariff use cases that several tariff screens share, each built anew over the shared system
     * and tariff repositories; the setters also tell the shared update notifier.
     */
    private app.tariff.usecase.GetElectricityTariffSettingsUseCase getElectricityTariffSettingsUseCase() {
      // New per call. Its callers include the tariff settings, set-price, feed-in, savings formula
      // settings and dialog, monitor page, calendar and dashboard view models, and none of them
      // shares an instance of this use case.
      return new app.tariff.usecase.GetElectricityTariffSettingsUseCase(singletonCImpl.systemRepositoryProvider.get(), singletonCImpl.tariffsRepositoryProvider.get());
    }

    private app.tariff.usecase.GetElectricityTariffTypeUseCase getElectricityTariffTypeUseCase() {
      return new app.tariff.usecase.GetElectricityTariffTypeUseCase(singletonCImpl.systemRepositoryProvider.get(), singletonCImpl.tariffsRepositoryProvider.get());
    }

    private app.tariff.usecase.IsNewSelectedTariffTypeFixedUseCase isNewSelectedTariffTypeFixedUseCase() {
      // Used by the provider selection and tariff type selection view models, each calling it
      // once.
      return new app.tariff.usecase.IsNewSelectedTariffTypeFixedUseCase(singletonCImpl.systemRepositoryProvider.get(), singletonCImpl.tariffsRepositoryProvider.get());
    }

    private app.tariff.usecase.SetTempTariffTypeUseCase setTempTariffTypeUseCase() {
      // The tariff type selection and set-electricity-price view models each get a new instance
      // over the same two singletons.
      return new app.tariff.usecase.SetTempTariffTypeUseCase(singletonCImpl.systemRepositoryProvider.get(), singletonCImpl.tariffsRepositoryProvider.get());
    }

    private app.tariff.usecase.SetElectricityFixedPriceUseCase setElectricityFixedPriceUseCase() {
      // Also takes the tariff update notifier singleton (root id 76). The same object goes to the
      // dashboard, the monitor pages, the calendar page and the tariff settings view model.
      return new app.tariff.usecase.SetElectricityFixedPriceUseCase(singletonCImpl.systemRepositoryProvider.get(),
          singletonCImpl.tariffsRepositoryProvider.get(), singletonCImpl.tariffUpdateNotifierProvider.get());
    }

    private app.tariff.usecase.SetFeedInTariffUseCase setFeedInTariffUseCase() {
      // Uses the same notifier as the fixed-price setter. The feed-in tariff and savings formula
      // settings view models each get one.
      return new app.tariff.usecase.SetFeedInTariffUseCase(singletonCImpl.systemRepositoryProvider.get(),
          singletonCImpl.tariffsRepositoryProvider.get(), singletonCImpl.tariffUpdateNotifierProvider.get());
    }

    private tariffs.forecast.ElectricityPriceSettingsProvider electricityPriceSettingsProvider() {
      // New per call over the user and tariff repository singletons. The dashboard and both
      // dynamic tariff view models receive one each.
      return new tariffs.forecast.ElectricityPriceSettingsProvider(singletonCImpl.userRepositoryProvider.get(), singletonCImpl.tariffsRepositoryProvider.get());
    }

    /** The constructor every swipeable monitor page's view model (week, month, year) has. */
    private interface SwipeablePageViewModel<V> {
      /**
       * Parameters follow the order of the week, month and year constructors, so their ::new
       * references implement this interface directly. Pages that take one more argument are
       * adapted through scrollablePageViewModel.
       */
      V create(app.base.EventProvider eventProvider, ResourceProvider resProvider, GetSystemUseCase getSystemUseCase,
          app.init.ObserveSystemsUseCase observeSystemUseCase, app.monitor.chart.MonitorHelper monitorHelper,
          app.init.GetSystemPeriodStartDateUseCase getSystemPeriodStartDateUseCase, app.binding.adapters.DateTimeFormatter2 dateTimeFormatter,
          app.init.GetTimezoneUseCase getTimezoneUseCase, app.measurements.ObserveMeasurementsUseCase observeMeasurementsUseCase,
          app.measurements.FetchAndStoreMeasurements fetchMeasurementsUseCase,
          com.bradefen.ui.monitor.chart.combinedChart.MonitorChartDataBuilder monitorChartDataFactory,
          monitor.usecase.UpdateSyncLowestVisibleDateUseCase updateSyncLowestVisibleDateUseCase,
          app.tariff.usecase.GetElectricityTariffSettingsUseCase getElectricityTariffSettingsUseCase,
          app.tariff.usecase.GetElectricityTariffTypeUseCase getElectricityTariffTypeUseCase,
          app.tariff.ElectricityTariffUpdateNotifier electricityTariffUpdateNotifier, LoginManager authHandler);
    }

    /**
     * A monitor page's view model; its use cases are built anew over the shared system and
     * measurement repositories.
     */
    private <V> V swipeablePageViewModel(SwipeablePageViewModel<V> viewModel) {
      SystemRepository systems = singletonCImpl.systemRepositoryProvider.get();
      app.result2.MeasurementRepository measurements = singletonCImpl.measurementRepositoryProvider.get();
      // One MonitorHelper is built here and passed both to the view model and into the new
      // MonitorChartDataBuilder, so the page and its chart builder share a helper.
      // monitorCalendarViewModel builds two instead.
      app.monitor.chart.MonitorHelper monitorHelper = singletonCImpl.monitorHelper();
      // The resource provider, date formatter, tariff notifier and login manager are root
      // singletons. Every other argument is a new object for this page.
      return viewModel.create(new DefaultEventProvider(), singletonCImpl.resourceProviderProvider.get(),
          new GetSystemUseCase(systems), new app.init.ObserveSystemsUseCase(systems), monitorHelper,
          new app.init.GetSystemPeriodStartDateUseCase(systems), singletonCImpl.dateTimeFormatterProvider.get(),
          new app.init.GetTimezoneUseCase(systems), new app.measurements.ObserveMeasurementsUseCase(systems, measurements),
          new app.measurements.FetchAndStoreMeasurements(systems, measurements),
          new com.bradefen.ui.monitor.chart.combinedChart.MonitorChartDataBuilder(monitorHelper),
          new monitor.usecase.UpdateSyncLowestVisibleDateUseCase(systems, measurements), getElectricityTariffSettingsUseCase(),
          getElectricityTariffTypeUseCase(), singletonCImpl.tariffUpdateNotifierProvider.get(), singletonCImpl.loginManagerProvider.get());
    }

    /** A scrollable page's view model takes the sync use case too, at its own place. */
    private <V> V scrollablePageViewModel(java.util.function.Function<app.measurements.SyncMeasurementsUseCase, SwipeablePageViewModel<V>> viewModel) {
      // The function receives a new SyncMeasurementsUseCase over the system and measurement
      // singletons and returns a SwipeablePageViewModel lambda. swipeablePageViewModel then
      // supplies the other sixteen arguments to that lambda.
      return swipeablePageViewModel(viewModel.apply(new app.measurements.SyncMeasurementsUseCase(singletonCImpl.systemRepositoryProvider.get(),
          singletonCImpl.measurementRepositoryProvider.get())));
    }

    /**
     * The wallbox screen's view model; its use cases are built anew over the shared system and
     * privorio repositories. Arguments follow the constructor's order.
     */
    private com.bradefen.ui.privorio.PrivorioDetailsViewModel privorioDetailsViewModel() {
      SystemRepository systems = singletonCImpl.systemRepositoryProvider.get();
      app.privorio.repository.PrivorioRepository privorios = singletonCImpl.privorioRepositoryProvider.get();
      AnalyticsTracker tracker = singletonCImpl.analyticsTrackerProvider.get();
      // One unit reader is shared by the new label formatter and by the view model's own reader
      // argument, so both report the same unit.
      app.settings.EnergyUnitReader energyUnitReader = new app.settings.EnergyUnitReader(singletonCImpl.appPreferencesProvider.get());
      // The tracker singleton goes to the view model and to the lock use case and the three
      // activate use cases. The last tariff type use case is built inline, which gives the same
      // result as getElectricityTariffTypeUseCase().
      return new com.bradefen.ui.privorio.PrivorioDetailsViewModel(new DefaultEventProvider(), singletonCImpl.appConfigProvider.get(),
          singletonCImpl.resourceProviderProvider.get(), new app.energy.EnergyLabelFormatter(energyUnitReader),
          singletonCImpl.dateTimeFormatterProvider.get(), new app.init.GetTimezoneUseCase(systems),
          new app.init.GetSystemPeriodStartDateUseCase(systems), new app.privorio.usecase.GetAllWallboxes(systems, privorios),
          new app.privorio.usecase.GetPrivorioById(systems, privorios), new app.privorio.usecase.ObserveWallboxesUseCase(privorios, systems),
          new app.privorio.usecase.LockPrivorioUseCase(systems, privorios, tracker),
          new app.privorio.usecase.ActivateFastChargingUseCase(systems, privorios, tracker),
          new app.privorio.usecase.UpdateFastChargeSettingsUseCase(systems, privorios),
          new app.privorio.usecase.ActivateSolarCharging(systems, privorios, tracker),
          new app.privorio.usecase.UpdateSolarOptimizedSettingsUseCase(systems, privorios),
          new app.privorio.usecase.ActivateComfortChargingUseCase(systems, privorios, tracker),
          new app.privorio.usecase.UpdateComfortChargeSettingsUseCase(privorios, systems),
          singletonCImpl.networkStateMonitorProvider.get(), new app.privorio.GetPrivorioMeasurementsUseCase(systems, privorios),
          new app.privorio.GetPrivorioMeasurementsCustomIntervalUseCase(systems, privorios), energyUnitReader,
          new GetSystemUseCase(systems), tracker, new app.privorio.usecase.IsComfortChargingAvailableUseCase(systems),
          new app.tariff.usecase.IsDynamicChargeAvailableUseCase(systems, singletonCImpl.tariffsRepositoryProvider.get()),
          new app.tariff.usecase.GetElectricityTariffTypeUseCase(systems, singletonCImpl.tariffsRepositoryProvider.get()));
    }

    private com.bradefen.ui.system.details.SystemDetailsViewModel systemDetailsViewModel() {
      SystemRepository systems = singletonCImpl.systemRepositoryProvider.get();
      // InitialiseAppUseCase is built from the same five singletons as in mainViewModel and
      // settingsViewModel, and each screen receives its own instance.
      return new com.bradefen.ui.system.details.SystemDetailsViewModel(new DefaultEventProvider(), singletonCImpl.resourceProviderProvider.get(),
          singletonCImpl.dateTimeFormatterProvider.get(),
          new app.init.InitialiseAppUseCase(singletonCImpl.remoteConfigRepositoryProvider.get(), systems, singletonCImpl.abilitiesRepositoryProvider.get(),
              singletonCImpl.userRepositoryProvider.get(), singletonCImpl.demoAccessManagerProvider.get()), new app.init.ObserveSystemsUseCase(systems),
          new app.init.GetAllSystemsUseCase(systems), new app.init.SelectControllerUseCase(systems), getTechnicalDataUseCase(),
          new app.domain.usecase.UserAccessUseCase(singletonCImpl.userRepositoryProvider.get()), new care.GetVelvenorCareStatusUseCase());
    }

    /**
     * The monitor's calendar page view model; its use cases are built anew over the shared system,
     * measurement and tariff repositories. Arguments follow the constructor's order.
     */
    private com.bradefen.ui.monitor.calendar.MonitorCalendarViewModel monitorCalendarViewModel() {
      SystemRepository systems = singletonCImpl.systemRepositoryProvider.get();
      app.result2.MeasurementRepository measurements = singletonCImpl.measurementRepositoryProvider.get();
      // monitorHelper() is called twice here, so, unlike the swipeable pages, the view model and
      // its chart data builder hold two different helpers built from the same singletons.
      return new com.bradefen.ui.monitor.calendar.MonitorCalendarViewModel(new DefaultEventProvider(),
          singletonCImpl.resourceProviderProvider.get(), singletonCImpl.monitorHelper(), new GetSystemUseCase(systems),
          new app.init.GetTimezoneUseCase(systems), new app.init.GetSystemPeriodStartDateUseCase(systems),
          singletonCImpl.dateTimeFormatterProvider.get(), new app.measurements.GetMeasurements(systems, measurements),
          new app.measurements.ObserveMeasurementsUseCase(systems, measurements),
          new app.measurements.FetchAndStoreMeasurements(systems, measurements), new app.init.ObserveSystemsUseCase(systems),
          new com.bradefen.ui.monitor.chart.combinedChart.MonitorChartDataBuilder(singletonCImpl.monitorHelper()),
          new monitor.usecase.UpdateSyncLowestVisibleDateUseCase(systems, measurements),
          getElectricityTariffSettingsUseCase(), getElectricityTariffTypeUseCase(),
          singletonCImpl.tariffUpdateNotifierProvider.get(), singletonCImpl.loginManagerProvider.get());
    }

    /**
     * The main screen's view model; its use cases are built anew over the shared repositories, the
     * online state over the proxy's device API. Arguments follow the constructor's order.
     */
    private MainViewModel mainViewModel() {
      SystemRepository systems = singletonCImpl.systemRepositoryProvider.get();
      // dashboards holds the DashboardRepositoryImpl singleton (root id 200) under the
      // app.dordatra.PrivorioRepository type. privorios is the separate privorio repository
      // singleton (id 45).
      app.dordatra.PrivorioRepository dashboards = singletonCImpl.dashboardRepositoryProvider.get();
      app.privorio.repository.PrivorioRepository privorios = singletonCImpl.privorioRepositoryProvider.get();
      app.analytics2.AppConfig remoteConfig = singletonCImpl.remoteConfigRepositoryProvider.get();
      UserRepository users = singletonCImpl.userRepositoryProvider.get();
      ResourceProvider resources = singletonCImpl.resourceProviderProvider.get();
      // Built once per main view model and passed to both online-state use cases, so those two
      // share its device API and DAO.
      app.repository.OnlineSystemStateRepository onlineStates = new systemstate.repository.OnlineSystemStateRepositoryImpl(
          singletonCImpl.apiServiceModule.provideProxyDeviceApi(singletonCImpl.proxyServiceFactory(), singletonCImpl.tokenAuthenticator(),
              singletonCImpl.authInterceptor(), singletonCImpl.userAgentInterceptor()),
          singletonCImpl.daoProviderProvider.get().getStorageDao());
      // ClearCachedDataForLogoutUseCase receives nine root singletons: measurements, token
      // repository, voice assistant, abilities, tariffs, systems, demo access, users and local
      // storage. Logout cleanup therefore works on the objects the rest of the app holds. The two
      // popup use cases each get their own LocaleStateFormatter.
      return new MainViewModel(singletonCImpl.appConfigProvider.get(), new DefaultEventProvider(), resources,
          singletonCImpl.fragmentFactory(), remoteConfig,
          new OnlineSystemStateManager(resources, singletonCImpl.dateTimeFormatterProvider.get(),
              new connectivity.ObserveOnlineSystemStateUseCase(systems, onlineStates, dashboards),
              new app.usecase.dashboard.ObserveOnlineSystemStateInfoUseCase(systems, onlineStates, dashboards)),
          singletonCImpl.userInformationHelperProvider.get(),
          new InitialiseAppUseCase(remoteConfig, systems, singletonCImpl.abilitiesRepositoryProvider.get(), users,
              singletonCImpl.demoAccessManagerProvider.get()),
          new GetSystemUseCase(systems), new app.init.ObserveSystemsUseCase(systems), setDemoModeUseCase(),
          new app.privorio.usecase.GetWallboxesPeriodicallyUseCase(systems, privorios, dashboards),
          new app.privorio.usecase.ObserveWallboxesUseCase(privorios, systems), new app.feedback.FeedbackBannerUseCase(), userLoader(),
          new app.timezone.TimezoneIndicatorBannerUseCase(singletonCImpl.appPreferencesProvider.get(), new app.init.GetTimezoneUseCase(systems)),
          new app.remoteconfig.ObservePopupInformationUseCase(systems, remoteConfig, users, new app.state.LocaleStateFormatter(resources)),
          new app.remoteconfig.RemoteConfigFetcher(remoteConfig),
          new app.remoteconfig.GetPopupInformationUseCase(systems, remoteConfig, users, new app.state.LocaleStateFormatter(resources)),
          new app.usecase.session.ClearCachedDataForLogoutUseCase(singletonCImpl.measurementRepositoryProvider.get(),
              singletonCImpl.keycloakTokenRepositoryProvider.get(), singletonCImpl.voiceAssistantRepositoryProvider.get(),
              singletonCImpl.abilitiesRepositoryProvider.get(), singletonCImpl.tariffsRepositoryProvider.get(), systems,
              singletonCImpl.demoAccessManagerProvider.get(), users, singletonCImpl.localStorageProvider.get()),
          singletonCImpl.loginManagerProvider.get(), new belnolin.ObserveBelnoLinUseCase(systems));
    }

    /**
     * The overview tab's view model; its use cases are built anew over the shared system, dashboard,
     * wallbox and tariff repositories. Arguments follow the constructor's order.
     */
    private com.bradefen.ui.dashboard.DashboardViewModel dashboardViewModel() {
      SystemRepository systems = singletonCImpl.systemRepositoryProvider.get();
      app.dordatra.PrivorioRepository dashboards = singletonCImpl.dashboardRepositoryProvider.get();
      app.privorio.repository.PrivorioRepository privorios = singletonCImpl.privorioRepositoryProvider.get();
      app.tariff.ElectricityTariffRepository tariffs = singletonCImpl.tariffsRepositoryProvider.get();
      ResourceProvider resources = singletonCImpl.resourceProviderProvider.get();
      // Same construction as in mainViewModel, but a separate repository for this dashboard view
      // model.
      app.repository.OnlineSystemStateRepository onlineStates = new systemstate.repository.OnlineSystemStateRepositoryImpl(
          singletonCImpl.apiServiceModule.provideProxyDeviceApi(singletonCImpl.proxyServiceFactory(), singletonCImpl.tokenAuthenticator(),
              singletonCImpl.authInterceptor(), singletonCImpl.userAgentInterceptor()),
          singletonCImpl.daoProviderProvider.get().getStorageDao());
      // Built inline with its own account API and shared by both briteNia use cases below. So,
      // unlike case 67, observing and getting settings work on one repository.
      app.api.system.PowerThresholdApi briteNia = new app.abilities.BriteNiaRepositoryImpl(
          singletonCImpl.apiServiceModule.provideAccountApi(singletonCImpl.proxyServiceFactory(), singletonCImpl.tokenAuthenticator(),
              singletonCImpl.authInterceptor(), singletonCImpl.userAgentInterceptor()),
          singletonCImpl.dispatcherProvider.get());
      // The demo access manager singleton appears twice in this argument list. The remote config
      // repository reaches the view model three times: directly, through SystemInfoProvider and
      // through GetAbilitiesUseCase.
      return new com.bradefen.ui.dashboard.DashboardViewModel(new DefaultEventProvider(), singletonCImpl.appConfigProvider.get(),
          singletonCImpl.clockProvider.get(), resources, singletonCImpl.remoteConfigRepositoryProvider.get(),
          new app.energy.EnergyLabelFormatter(new app.settings.EnergyUnitReader(singletonCImpl.appPreferencesProvider.get())),
          singletonCImpl.dateTimeFormatterProvider.get(), singletonCImpl.demoAccessManagerProvider.get(),
          new GetSystemUseCase(systems), new app.init.GetTimezoneUseCase(systems),
          new app.usecase.dashboard.ObserveDashboardPeriodicallyUseCase(systems, dashboards),
          new app.usecase.dashboard.GetDashboardUseCase(systems, dashboards),
          new app.usecase.dashboard.ObserveDashboardUseCase(dashboards),
          new app.system.state.SystemInfoProvider(singletonCImpl.remoteConfigRepositoryProvider.get(), new app.state.LocaleStateFormatter(resources)),
          new OnlineSystemStateManager(resources, singletonCImpl.dateTimeFormatterProvider.get(),
              new connectivity.ObserveOnlineSystemStateUseCase(systems, onlineStates, dashboards),
              new app.usecase.dashboard.ObserveOnlineSystemStateInfoUseCase(systems, onlineStates, dashboards)),
          new app.usecase.dashboard.GetMcuStateUseCase(systems, onlineStates),
          new app.privorio.usecase.GetAllWallboxes(systems, privorios), new app.privorio.usecase.GetPrivorioById(systems, privorios),
          getElectricityTariffSettingsUseCase(), singletonCImpl.tariffUpdateNotifierProvider.get(),
          new app.usecase.britenia.ObserveBriteNiaSettingsPeriodicallyUseCase(systems, briteNia),
          new app.usecase.britenia.IsBriteNiaAvailableForCalveLinUseCase(systems,
              new app.domain.abilities.GetAbilitiesUseCase(systems, singletonCImpl.abilitiesRepositoryProvider.get(), singletonCImpl.remoteConfigRepositoryProvider.get()),
              new app.usecase.britenia.GetBriteNiaSettingsUseCase(systems, briteNia)),
          electricityPriceSettingsProvider(), new tariffs.forecast.GetTariffsForecastUseCase(tariffs, systems),
          singletonCImpl.demoAccessManagerProvider.get(), singletonCImpl.networkStateMonitorProvider.get());
    }

    /**
     * Fully qualified names used as keys by both view-model maps. Because they are strings,
     * building the maps does not load the view-model classes. Both maps read these same fields,
     * which keeps their key sets aligned.
     */
    static final class ViewModelClassNames {
      static String DataPrivacyDialogViewModelName = "com.bradefen.ui.dataprivacy.dialog.DataPrivacyDialogViewModel";

      static String DrawerMenuViewModelName = "com.bradefen.ui.navigation.drawer.DrawerMenuViewModel";

      static String ForceUpdateDialogViewModelName = "com.bradefen.ui.forceUpdate.ForceUpdateDialogViewModel";

      static String InitErrorViewModelName = "com.bradefen.ui.nosystem.InitErrorViewModel";

      static String InstallerDialogViewModelName = "com.bradefen.ui.missingProduct.dialog.InstallerDialogViewModel";

      static String LoginActivityViewModelName = "com.bradefen.ui.login.LoginActivityViewModel";

      static String LoginViewModelName = "com.bradefen.ui.login.LoginViewModel";

      static String MainViewModelName = "com.bradefen.ui.main.MainViewModel";

      static String MissingProductViewModelName = "com.bradefen.ui.missingProduct.MissingProductViewModel";

      static String NoSystemAvailableViewModelName = "com.bradefen.ui.nosystem.NoSystemAvailableViewModel";

      static String PrivorioDetailsViewModelName = "com.bradefen.ui.privorio.PrivorioDetailsViewModel";

      static String ChargingModeInfoDialogViewModelName = "com.bradefen.ui.privorio.ChargingModeInfoDialogViewModel";

      static String ElectricityTariffSettingsViewModelName = "com.bradefen.ui.electricityTariffSettings.ElectricityTariffSettingsViewModel";

      static String ElectricityProviderSelectionViewModelName = "com.bradefen.ui.electricityTariffSettings.providerSelection.ElectricityProviderSelectionViewModel";

      static String TariffTypeSelectionViewModelName = "com.bradefen.ui.electricityTariffSettings.tariffTypeSelection.TariffTypeSelectionViewModel";

      static String SetElectricityPriceViewModelName = "com.bradefen.ui.electricityTariffSettings.setElectricityPrice.SetElectricityPriceViewModel";

      static String SetFeedInTariffViewModelName = "com.bradefen.ui.electricityTariffSettings.setFeedInTariff.SetFeedInTariffViewModel";

      static String DynamicTariffsViewModelName = "com.bradefen.ui.dynamictariff.DynamicTariffsViewModel";

      static String DynamicTariffsSettingsViewModelName = "com.bradefen.ui.dynamictariff.settings.DynamicTariffsSettingsViewModel";

      static String SavingsFormulaSettingsViewModelName = "com.bradefen.ui.settings.items.monitor.savingsFormulas.SavingsFormulaSettingsViewModel";

      static String SubjectBottomSheetDialogViewModelName = "com.bradefen.ui.help.contactservice.SubjectBottomSheetDialogViewModel";

      static String HelpViewModelName = "com.bradefen.ui.help.HelpViewModel";

      static String ContactServiceViewModelName = "com.bradefen.ui.help.contactservice.ContactServiceViewModel";

      static String MessageCenterViewModelName = "com.bradefen.ui.messagecenter.MessageCenterViewModel";

      static String AlexaConnectedViewModelName = "com.bradefen.ui.voiceAssistant.alexa.AlexaConnectedViewModel";

      static String GoogleConnectedViewModelName = "com.bradefen.ui.voiceAssistant.google.GoogleConnectedViewModel";

      static String DebugViewModelName = "com.bradefen.ui.debug.DebugViewModel";

      static String VoiceAssistantSelectionViewModelName = "com.bradefen.ui.voiceAssistant.VoiceAssistantSelectionViewModel";

      static String AlexaConnectionFlowViewModelName = "com.bradefen.ui.voiceAssistant.alexa.AlexaConnectionFlowViewModel";

      static String GoogleConnectionFlowViewModelName = "com.bradefen.ui.voiceAssistant.google.GoogleConnectionFlowViewModel";

      static String FaqViewModelName = "com.bradefen.presentation.features.help.faq.viewmodel.FaqViewModel";
      static String DashboardViewModelName = "com.bradefen.ui.dashboard.DashboardViewModel";
      static String MonitorWeekViewModelName = "com.bradefen.ui.monitor.week.MonitorWeekViewModel";
      static String MonitorMonthViewModelName = "com.bradefen.ui.monitor.month.MonitorMonthViewModel";
      static String MonitorYearViewModelName = "com.bradefen.ui.monitor.year.MonitorYearViewModel";
      static String MonitorDayViewModelName = "com.bradefen.ui.monitor.day.MonitorDayViewModel";
      static String MonitorHourViewModelName = "com.bradefen.ui.monitor.hour.MonitorHourViewModel";
      static String MonitorThreeHoursViewModelName = "com.bradefen.ui.monitor.threeHours.MonitorThreeHoursViewModel";
      static String MonitorDayAtFiveMinutesViewModelName = "com.bradefen.ui.monitor.dayAtFiveMinutes.MonitorDayAtFiveMinutesViewModel";
      static String MonitorDayAtFifteenMinutesViewModelName = "com.bradefen.ui.monitor.dayAtFifteenMinutes.MonitorDayAtFifteenMinutesViewModel";
      static String SettingsViewModelName = "com.bradefen.ui.settings.SettingsViewModel";

      static String DayResolutionSettingsViewModelName = "com.bradefen.ui.settings.items.monitor.dayResolution.DayResolutionSettingsViewModel";

      static String MonitorMoreOptionsDialogViewModelName = "com.bradefen.ui.monitor.moreOptions.MonitorMoreOptionsDialogViewModel";
      static String EnergySourcesDialogViewModelName = "com.bradefen.ui.monitor.cards.energySources.dialog.EnergySourcesDialogViewModel";
      static String MonitorTutorialsDialogViewModelName = "com.bradefen.ui.monitor.tutorials.MonitorTutorialsDialogViewModel";

      static String SavingsFormulaDialogViewModelName = "com.bradefen.ui.monitor.cards.draveRio.dialog.SavingsFormulaDialogViewModel";

      static String CloudViewModelName = "com.bradefen.ui.cloud.CloudViewModel";

      static String MonitorCalendarViewModelName = "com.bradefen.ui.monitor.calendar.MonitorCalendarViewModel";

      static String MonitorViewModelName = "com.bradefen.ui.monitor.MonitorViewModel";

      static String TrackingSettingsViewModelName = "com.bradefen.ui.tracking.TrackingSettingsViewModel";

      static String DataPrivacyViewModelName = "com.bradefen.ui.dataprivacy.DataPrivacyViewModel";

      static String ImprintViewModelName = "com.bradefen.ui.imprint.ImprintViewModel";

      static String EnvironmentSwitchViewModelName = "com.bradefen.ui.debug.environment.EnvironmentSwitchViewModel";

      static String StyleGuideViewModelName = "com.bradefen.ui.debug.styleGuide.StyleGuideViewModel";

      static String ReviewViewModelName = "com.bradefen.ui.review.ReviewViewModel";

      static String TimezoneIndicatorViewModelName = "com.bradefen.ui.timezoneIndicator.TimezoneIndicatorViewModel";

      static String BelnoLinViewModelName = "com.bradefen.ui.belnolin.BelnoLinViewModel";

      static String BottomSheetDialogViewModelName = "com.bradefen.ui.commonDialogs.bottomSheet.BottomSheetDialogViewModel";

      static String TrackingCookieWallViewModelName = "com.bradefen.ui.tracking.TrackingCookieWallViewModel";

      static String NewFeatureTutorialStartViewModelName = "com.bradefen.ui.newFeatureTutorial.tutorialStart.NewFeatureTutorialStartViewModel";

      static String NewFeatureTutorialStepsViewModelName = "com.bradefen.ui.newFeatureTutorial.tutorialSteps.NewFeatureTutorialStepsViewModel";
      static String AccountViewModelName = "com.bradefen.ui.account.AccountViewModel";

      static String BackupViewModelName = "com.bradefen.ui.backup.BackupViewModel";

      static String EditPhoneNumberOrEmailViewModelName = "com.bradefen.ui.account.editPhoneNumberOrEmail.EditPhoneNumberOrEmailViewModel";

      static String NewPasswordViewModelName = "com.bradefen.ui.login.passwordReset.NewPasswordViewModel";

      static String OpenApiViewModelName = "com.bradefen.ui.openapi.OpenApiViewModel";
      static String OpenApiConfirmationViewModelName = "com.bradefen.ui.openapi.confirmation.OpenApiConfirmationViewModel";

      static String PasswordResetSuccessViewModelName = "com.bradefen.ui.login.passwordReset.PasswordResetSuccessViewModel";

      static String PasswordResetViewModelName = "com.bradefen.ui.login.passwordReset.PasswordResetViewModel";

      static String ResetPasswordViewModelName = "com.bradefen.ui.account.resetPassword.ResetPasswordViewModel";
      static String DocumentsTypesViewModelName = "com.bradefen.ui.documents.DocumentsTypesViewModel";

      static String GeneralDocumentsViewModelName = "com.bradefen.ui.documents.details.type.standard.general.GeneralDocumentsViewModel";

      static String PersonalDocumentsViewModelName = "com.bradefen.ui.documents.details.type.standard.personal.PersonalDocumentsViewModel";

      static String GoodwillPaymentDocumentsViewModelName = "com.bradefen.ui.documents.details.type.goodwillPayment.GoodwillPaymentDocumentsViewModel";

      static String OpenDocumentViewModelName = "com.bradefen.ui.documents.details.type.openDocument.OpenDocumentViewModel";

      static String SystemDetailsViewModelName = "com.bradefen.ui.system.details.SystemDetailsViewModel";

      static String SystemSelectorDialogViewModelName = "com.bradefen.ui.system.details.items.systemSelector.SystemSelectorDialogViewModel";
      static String FieldExchangeDialogViewModelName = "com.bradefen.ui.fieldExchange.popup.FieldExchangeDialogViewModel";

      static String FieldExchangeSelectionViewModelName = "com.bradefen.ui.fieldExchange.selection.FieldExchangeSelectionViewModel";

      static String FieldExchangeDetailsViewModelName = "com.bradefen.ui.fieldExchange.details.FieldExchangeDetailsViewModel";

      static String FieldExchangeRegistrationViewModelName = "com.bradefen.ui.fieldExchange.registration.FieldExchangeRegistrationViewModel";

      static String FieldExchangeRegistrationStepsViewModelName = "com.bradefen.ui.fieldExchange.registration.steps.FieldExchangeRegistrationStepsViewModel";

      static String PhotoPreviewDialogViewModelName = "com.bradefen.ui.photopicker.PhotoPreviewDialogViewModel";

      static String PhotoSelectionDialogViewModelName = "com.bradefen.ui.photopicker.PhotoSelectionDialogViewModel";

      static String MeterReadingsViewModelName = "com.bradefen.ui.meterReadings.MeterReadingsViewModel";

      static String StatisticalDocumentsViewModelName = "com.bradefen.presentation.features.documents.statistical.viewmodel.StatisticalDocumentsViewModel";
      /**
       * The Mek view model lives in the top-level viewmodel package, matching the type of
       * mekViewModelProvider.
       */
      static String MekViewModelName = "viewmodel.MekViewModel";

      static String OpenPdfViewModelName = "com.bradefen.ui.commons.pdfReader.OpenPdfViewModel";

      static String BriteNiaViewModelName = "com.bradefen.ui.briteNia.BriteNiaViewModel";

      static String DorveRelViewModelName = "com.bradefen.ui.dorveRel.DorveRelViewModel";

      static String VelvenorCareDetailsViewModelName = "com.bradefen.ui.seneccare.viewmodel.VelvenorCareDetailsViewModel";

      static String AdditionalPackagesViewModelName = "com.bradefen.ui.additionalPackages.AdditionalPackagesViewModel";

      static String MekMigrationDialogViewModelName = "com.bradefen.ui.mek.infoItems.MekMigrationDialogViewModel";

      static String ZenloopSurveyViewModelName = "com.bradefen.ui.surveys.zenloop.ZenloopSurveyViewModel";
    }

    /**
     * One provider class that builds the view model named by its id; each get() builds a new one.
     */
    private static final class SwitchingProvider<T> implements Provider<T> {
      private final SingletonCImpl singletonCImpl;
      private final ViewModelCImpl viewModelCImpl;
      private final int id;

      /**
       * Holds only the two components and the id; nothing is built until get().
       */
      SwitchingProvider(SingletonCImpl singletonCImpl, ViewModelCImpl viewModelCImpl, int id) {
        this.singletonCImpl = singletonCImpl;
        this.viewModelCImpl = viewModelCImpl;
        this.id = id;
      }

      @SuppressWarnings("unchecked")
      @Override
      public T get() {
        // Java dispatches on the id value, so the order of the cases does not matter. Every case
        // constructs new objects; only values taken from root providers are shared with the rest
        // of the app.
        switch (id) {
          // Privacy dialog: a new event provider plus the resource and app settings singletons.
          case 9: return (T) new DataPrivacyDialogViewModel(new DefaultEventProvider(), singletonCImpl.resourceProviderProvider.get(), singletonCImpl.appPreferencesProvider.get());
          case 23: return (T) new ForceUpdateDialogViewModel(new DefaultEventProvider(), singletonCImpl.resourceProviderProvider.get());
          case 29: return (T) new InitErrorViewModel(new DefaultEventProvider());
          case 13: return (T) new com.bradefen.ui.documents.DocumentsTypesViewModel(new DefaultEventProvider(),
              singletonCImpl.resourceProviderProvider.get(),
              new documents.statistical.usecase.HasExchangedSystemIdUseCase(singletonCImpl.systemRepositoryProvider.get()));
          // The general documents case uses both the e-mail address loader and the mail sender,
          // plus delete and list use cases over the same documents repository singleton (id 300).
          case 24: return (T) new com.bradefen.ui.documents.details.type.standard.general.GeneralDocumentsViewModel(new DefaultEventProvider(),
              singletonCImpl.resourceProviderProvider.get(), viewModelCImpl.emailAddressLoader(), viewModelCImpl.sendDocumentsViaEmailUseCase(),
              new app.documents.DeleteDocumentsUseCase(singletonCImpl.documentsRepositoryProvider.get()),
              new app.documents.GetGeneralDocumentsUseCase(singletonCImpl.documentsRepositoryProvider.get()),
              singletonCImpl.dateTimeFormatterProvider.get());
          case 58: return (T) new com.bradefen.ui.documents.details.type.standard.personal.PersonalDocumentsViewModel(new DefaultEventProvider(),
              singletonCImpl.resourceProviderProvider.get(), viewModelCImpl.emailAddressLoader(),
              new app.documents.GetPersonalDocumentsUseCase(singletonCImpl.systemRepositoryProvider.get(), singletonCImpl.documentsRepositoryProvider.get()),
              viewModelCImpl.sendDocumentsViaEmailUseCase(), new app.documents.DeleteDocumentsUseCase(singletonCImpl.documentsRepositoryProvider.get()),
              singletonCImpl.dateTimeFormatterProvider.get());
          // The goodwill payment case takes the e-mail address loader but no mail sender, unlike
          // the general and personal cases.
          case 152: return (T) new com.bradefen.ui.documents.details.type.goodwillPayment.GoodwillPaymentDocumentsViewModel(new DefaultEventProvider(),
              singletonCImpl.resourceProviderProvider.get(),
              new app.documents.GetGoodwillPaymentDocumentsUseCase(singletonCImpl.documentsRepositoryProvider.get()),
              new GetSystemUseCase(singletonCImpl.systemRepositoryProvider.get()), viewModelCImpl.emailAddressLoader(),
              singletonCImpl.dateTimeFormatterProvider.get());
          // DocumentDownloader writes through a new TemporaryDocumentStore over the application
          // context. The saved state handle is this component's.
          case 54: return (T) new com.bradefen.ui.documents.details.type.openDocument.OpenDocumentViewModel(new DefaultEventProvider(),
              singletonCImpl.resourceProviderProvider.get(),
              new app.documents.DocumentDownloader(new app.binding.adapters.TemporaryDocumentStore(singletonCImpl.context()),
                  singletonCImpl.documentsRepositoryProvider.get()),
              viewModelCImpl.savedStateHandle);
          // Cases 71, 34, 14, 78, 8, 66 and 37 delegate to helper methods on this component, and
          // each helper still builds a new view model.
          case 71: return (T) viewModelCImpl.systemDetailsViewModel();
          case 79: return (T) new com.bradefen.ui.commons.pdfReader.OpenPdfViewModel(new DefaultEventProvider(),
              singletonCImpl.resourceProviderProvider.get(), new app.binding.adapters.TemporaryDocumentStore(singletonCImpl.context()),
              viewModelCImpl.savedStateHandle);
          // The statistical documents case gathers six use cases, two over the system repository
          // and four over the documents repository, plus the e-mail address loader.
          case 68: return (T) new com.bradefen.presentation.features.documents.statistical.viewmodel.StatisticalDocumentsViewModel(new DefaultEventProvider(),
              singletonCImpl.resourceProviderProvider.get(), viewModelCImpl.emailAddressLoader(), new GetSystemUseCase(singletonCImpl.systemRepositoryProvider.get()),
              new documents.statistical.usecase.GetStatisticalDocsAvailabilityUseCase(singletonCImpl.documentsRepositoryProvider.get()),
              new documents.statistical.usecase.GetExchangedSystemIdUseCase(singletonCImpl.systemRepositoryProvider.get()),
              new documents.statistical.usecase.GetStatisticalDocsForExchangedSystemAvailabilityUseCase(singletonCImpl.documentsRepositoryProvider.get()),
              new app.documents.SendStatisticalDocumentsViaEmailUseCase(singletonCImpl.documentsRepositoryProvider.get()),
              new documents.statistical.usecase.SendStatisticalDocsForExchangedSystemViaEmailUseCase(singletonCImpl.documentsRepositoryProvider.get()),
              singletonCImpl.dateTimeFormatterProvider.get());
          case 72: return (T) new com.bradefen.ui.system.details.items.systemSelector.SystemSelectorDialogViewModel(new DefaultEventProvider(),
              singletonCImpl.resourceProviderProvider.get(), new app.init.GetAllSystemsUseCase(singletonCImpl.systemRepositoryProvider.get()),
              viewModelCImpl.getTechnicalDataUseCase(), new app.init.SelectControllerUseCase(singletonCImpl.systemRepositoryProvider.get()));
          // The login activity view model takes both configuration bindings: appConfigProvider
          // (root id 7) and the remote config repository (id 36). It also gets its own
          // SettingsResetter.
          case 32: return (T) new LoginActivityViewModel(singletonCImpl.appConfigProvider.get(), new DefaultEventProvider(), viewModelCImpl.settingsResetter(), singletonCImpl.remoteConfigRepositoryProvider.get());
          case 34: return (T) viewModelCImpl.mainViewModel();
          // The login view model gets its own demo-mode, environment-state and reset helpers, and
          // a new ChartVisibilityResolver over the shared settings and app config.
          case 33: return (T) new LoginViewModel(new DefaultEventProvider(), viewModelCImpl.setDemoModeUseCase(), viewModelCImpl.getEnvironmentStateUseCase(), new ChartVisibilityResolver(singletonCImpl.appPreferencesProvider.get(), singletonCImpl.appConfigProvider.get()), viewModelCImpl.settingsResetter());
          case 14: return (T) viewModelCImpl.drawerMenuViewModel();
          case 30: return (T) new InstallerDialogViewModel(new DefaultEventProvider(), singletonCImpl.resourceProviderProvider.get(),
              new app.domain.usecase.GetInstallerUseCase(singletonCImpl.systemRepositoryProvider.get()));
          case 67: return (T) new com.bradefen.ui.briteNia.BriteNiaViewModel(new DefaultEventProvider(), singletonCImpl.resourceProviderProvider.get(),
              new app.usecase.britenia.GetBriteNiaSettingsUseCase(singletonCImpl.systemRepositoryProvider.get(), viewModelCImpl.briteNiaRepository()),
              new app.usecase.britenia.UpdateBriteNiaSettingsUseCase(singletonCImpl.systemRepositoryProvider.get(), viewModelCImpl.briteNiaRepository()));
          case 57: {
            // One repository serves both the get and the update use case in this case, built over
            // a fresh account API from abilitiesApi().
            app.abilities.DorveRelRepositoryImpl dorveRel = new app.abilities.DorveRelRepositoryImpl(viewModelCImpl.abilitiesApi(), singletonCImpl.dispatcherProvider.get());
            return (T) new com.bradefen.ui.dorveRel.DorveRelViewModel(new DefaultEventProvider(), singletonCImpl.resourceProviderProvider.get(),
                new dorverel.GetDorveRelConfigUseCase(dorveRel), new dorverel.UpdateDorveRelConfigUseCase(dorveRel),
                new app.init.ObserveSystemsUseCase(singletonCImpl.systemRepositoryProvider.get()), singletonCImpl.dateTimeFormatterProvider.get());
          }
          case 63: return (T) new com.bradefen.ui.seneccare.viewmodel.VelvenorCareDetailsViewModel(viewModelCImpl.getTechnicalDataUseCase(),
              new GetSystemUseCase(singletonCImpl.systemRepositoryProvider.get()), singletonCImpl.dateTimeFormatterProvider.get(),
              singletonCImpl.resourceProviderProvider.get());
          case 36: return (T) new MissingProductViewModel(new DefaultEventProvider(), singletonCImpl.resourceProviderProvider.get(), singletonCImpl.demoAccessManagerProvider.get());
          case 52: return (T) new NoSystemAvailableViewModel(new DefaultEventProvider(), viewModelCImpl.getEnvironmentStateUseCase());
          case 78: return (T) viewModelCImpl.privorioDetailsViewModel();
          case 8: return (T) viewModelCImpl.dashboardViewModel();
          // The week, month and year constructors match SwipeablePageViewModel's parameter order,
          // so a constructor reference is enough.
          case 601: return (T) viewModelCImpl.swipeablePageViewModel(com.bradefen.ui.monitor.week.MonitorWeekViewModel::new);
          case 602: return (T) viewModelCImpl.swipeablePageViewModel(com.bradefen.ui.monitor.month.MonitorMonthViewModel::new);
          case 603: return (T) viewModelCImpl.swipeablePageViewModel(com.bradefen.ui.monitor.year.MonitorYearViewModel::new);
          // Worked example: the lambda's sixteen names match create()'s parameters. y, the sync
          // use case, is inserted as the twelfth constructor argument, after b (the chart data
          // builder) and before u (the lowest-visible-date use case).
          case 604: return (T) viewModelCImpl.scrollablePageViewModel(y -> (e, r, g, o, h, p, f, t, om, fm, b, u, s, ty, n, l) ->
              new com.bradefen.ui.monitor.day.MonitorDayViewModel(e, r, g, o, h, p, f, t, om, fm, b, y, u, s, ty, n, l));
          // The hour page takes y thirteenth, after u; the five- and fifteen-minute pages below do
          // the same.
          case 605: return (T) viewModelCImpl.scrollablePageViewModel(y -> (e, r, g, o, h, p, f, t, om, fm, b, u, s, ty, n, l) ->
              new com.bradefen.ui.monitor.hour.MonitorHourViewModel(e, r, g, o, h, p, f, t, om, fm, b, u, y, s, ty, n, l));
          // The three-hours page takes y fifteenth, after ty (the tariff type use case) and before
          // n (the notifier).
          case 606: return (T) viewModelCImpl.scrollablePageViewModel(y -> (e, r, g, o, h, p, f, t, om, fm, b, u, s, ty, n, l) ->
              new com.bradefen.ui.monitor.threeHours.MonitorThreeHoursViewModel(e, r, g, o, h, p, f, t, om, fm, b, u, s, ty, y, n, l));
          case 607: return (T) viewModelCImpl.scrollablePageViewModel(y -> (e, r, g, o, h, p, f, t, om, fm, b, u, s, ty, n, l) ->
              new com.bradefen.ui.monitor.dayAtFiveMinutes.MonitorDayAtFiveMinutesViewModel(e, r, g, o, h, p, f, t, om, fm, b, u, y, s, ty, n, l));
          case 608: return (T) viewModelCImpl.scrollablePageViewModel(y -> (e, r, g, o, h, p, f, t, om, fm, b, u, s, ty, n, l) ->
              new com.bradefen.ui.monitor.dayAtFifteenMinutes.MonitorDayAtFifteenMinutesViewModel(e, r, g, o, h, p, f, t, om, fm, b, u, y, s, ty, n, l));
          case 5: return (T) new com.bradefen.ui.privorio.ChargingModeInfoDialogViewModel(new DefaultEventProvider());
          // The OpenAPI confirmation view model is built with no arguments at all.
          case 609: return (T) new com.bradefen.ui.openapi.confirmation.OpenApiConfirmationViewModel();
          case 149: return (T) new com.bradefen.ui.additionalPackages.AdditionalPackagesViewModel(new DefaultEventProvider(),
              singletonCImpl.resourceProviderProvider.get(), singletonCImpl.dateTimeFormatterProvider.get(),
              new app.domain.abilities.GetAdditionalPackagesUseCase(singletonCImpl.systemRepositoryProvider.get(), singletonCImpl.abilitiesRepositoryProvider.get()));
          case 150: return (T) new com.bradefen.ui.mek.infoItems.MekMigrationDialogViewModel(new DefaultEventProvider(), singletonCImpl.userInformationHelperProvider.get());
          // The survey case builds a SurveyRepository over a fresh survey API from the proxy
          // factory and passes the user information helper singleton.
          case 151: return (T) new com.bradefen.ui.surveys.zenloop.ZenloopSurveyViewModel(new DefaultEventProvider(), singletonCImpl.appConfigProvider.get(),
              singletonCImpl.resourceProviderProvider.get(), new app.init.ObserveSystemsUseCase(singletonCImpl.systemRepositoryProvider.get()),
              new repository.SurveyRepository(singletonCImpl.apiServiceModule.provideSurveyApi(singletonCImpl.proxyServiceFactory(),
                  singletonCImpl.tokenAuthenticator(), singletonCImpl.authInterceptor(), singletonCImpl.userAgentInterceptor())),
              singletonCImpl.userInformationHelperProvider.get());
          case 70: return (T) new com.bradefen.ui.help.contactservice.SubjectBottomSheetDialogViewModel(new DefaultEventProvider(), singletonCImpl.resourceProviderProvider.get());
          case 27: return (T) new com.bradefen.ui.help.HelpViewModel(new DefaultEventProvider(), singletonCImpl.resourceProviderProvider.get(),
              new app.domain.usecase.GetInstallerUseCase(singletonCImpl.systemRepositoryProvider.get()),
              new app.help.GetSocialMediaLinksUseCase(singletonCImpl.systemRepositoryProvider.get()));
          // The support repository is built here with the application context, the app config, a
          // fresh user API and the logger from the Firebase module.
          case 7: return (T) new com.bradefen.ui.help.contactservice.ContactServiceViewModel(new DefaultEventProvider(), singletonCImpl.resourceProviderProvider.get(),
              new app.support2.SendSupportRequestUseCase(singletonCImpl.systemRepositoryProvider.get(), new app.support.SupportRepositoryImpl(singletonCImpl.context(),
                  singletonCImpl.appConfigProvider.get(), singletonCImpl.apiServiceModule.provideUserApi(singletonCImpl.proxyServiceFactory(),
                      singletonCImpl.tokenAuthenticator(), singletonCImpl.authInterceptor(), singletonCImpl.userAgentInterceptor()),
                  singletonCImpl.firebaseModule.provideLogger())),
              viewModelCImpl.userLoader(), singletonCImpl.demoAccessManagerProvider.get());
          // The message center view model gets its own popup use case and remote config fetcher,
          // both over the remote config singleton.
          case 35: return (T) new com.bradefen.ui.messagecenter.MessageCenterViewModel(new DefaultEventProvider(), singletonCImpl.resourceProviderProvider.get(),
              new app.remoteconfig.GetPopupInformationUseCase(singletonCImpl.systemRepositoryProvider.get(), singletonCImpl.remoteConfigRepositoryProvider.get(),
                  singletonCImpl.userRepositoryProvider.get(), new app.state.LocaleStateFormatter(singletonCImpl.resourceProviderProvider.get())),
              new app.remoteconfig.RemoteConfigFetcher(singletonCImpl.remoteConfigRepositoryProvider.get()), singletonCImpl.dateTimeFormatterProvider.get());
          case 1: return (T) new com.bradefen.ui.voiceAssistant.alexa.AlexaConnectedViewModel(new DefaultEventProvider(), singletonCImpl.resourceProviderProvider.get(),
              singletonCImpl.voiceAssistantRepositoryProvider.get());
          case 25: return (T) new com.bradefen.ui.voiceAssistant.google.GoogleConnectedViewModel(new DefaultEventProvider(), singletonCImpl.resourceProviderProvider.get(),
              singletonCImpl.voiceAssistantRepositoryProvider.get());
          // The debug view model reads the local storage and user repository singletons directly.
          case 12: return (T) new com.bradefen.ui.debug.DebugViewModel(new DefaultEventProvider(), singletonCImpl.localStorageProvider.get(),
              singletonCImpl.userRepositoryProvider.get());
          // The field exchange dialog takes a new settings-preferences wrapper for its last-shown
          // date, and the application context itself.
          case 140: return (T) new com.bradefen.ui.fieldExchange.popup.FieldExchangeDialogViewModel(new DefaultEventProvider(),
              new com.bradefen.domain.usecase.fieldExchange.StoreFieldExchangeLastShownDateUseCase(singletonCImpl.settingsPreferences()),
              viewModelCImpl.getFieldExchangeAvailableUseCase(), singletonCImpl.context());
          case 141: return (T) new com.bradefen.ui.fieldExchange.selection.FieldExchangeSelectionViewModel(new DefaultEventProvider(),
              singletonCImpl.resourceProviderProvider.get(), viewModelCImpl.getFieldExchangeAvailableUseCase());
          case 142: return (T) new com.bradefen.ui.fieldExchange.details.FieldExchangeDetailsViewModel(new DefaultEventProvider(),
              singletonCImpl.resourceProviderProvider.get(),
              new com.bradefen.domain.usecase.fieldExchange.GetFieldExchangeUseCase(singletonCImpl.userRepositoryProvider.get()),
              new com.bradefen.domain.usecase.fieldExchange.StoreFieldExchangeOpenedForSystemIdUseCase(singletonCImpl.settingsPreferences()),
              singletonCImpl.dateTimeFormatterProvider.get(), viewModelCImpl.savedStateHandle);
          case 143: return (T) new com.bradefen.ui.fieldExchange.registration.FieldExchangeRegistrationViewModel(new DefaultEventProvider());
          // WorkManager.getInstance with the application context returns the process's
          // WorkManager, which is handed to the upload use case. The scaler and validator are new
          // for this view model.
          case 144: return (T) new com.bradefen.ui.fieldExchange.registration.steps.FieldExchangeRegistrationStepsViewModel(new DefaultEventProvider(),
              singletonCImpl.resourceProviderProvider.get(),
              new com.bradefen.domain.usecase.fieldExchange.RegisterForFieldExchangeUseCase(singletonCImpl.userRepositoryProvider.get()),
              new com.bradefen.domain.usecase.fieldExchange.UploadPhotosUseCase(androidx.work.WorkManager.getInstance(singletonCImpl.context()), singletonCImpl.userRepositoryProvider.get()),
              viewModelCImpl.imageScaler(), viewModelCImpl.phoneNumberValidator(), viewModelCImpl.savedStateHandle);
          case 145: return (T) new com.bradefen.ui.photopicker.PhotoPreviewDialogViewModel(new DefaultEventProvider(),
              new com.bradefen.domain.usecase.fieldExchange.DeletePhotoUseCase(viewModelCImpl.imageScaler()), viewModelCImpl.imageScaler(),
              viewModelCImpl.savedStateHandle);
          case 146: return (T) new com.bradefen.ui.photopicker.PhotoSelectionDialogViewModel(new DefaultEventProvider());
          case 148: return (T) new viewmodel.MekViewModel(new DefaultEventProvider());
          // Meter readings get a repository over a fresh meter readings API from the proxy
          // factory.
          case 147: return (T) new com.bradefen.ui.meterReadings.MeterReadingsViewModel(new DefaultEventProvider(), singletonCImpl.resourceProviderProvider.get(),
              new com.bradefen.data.api.meterReadings.MeterReadingsRepository(singletonCImpl.apiServiceModule.provideMeterReadingsApi(
                  singletonCImpl.proxyServiceFactory(), singletonCImpl.tokenAuthenticator(), singletonCImpl.authInterceptor(), singletonCImpl.userAgentInterceptor())));
          case 77: return (T) new com.bradefen.ui.voiceAssistant.VoiceAssistantSelectionViewModel(new DefaultEventProvider(), singletonCImpl.voiceAssistantRepositoryProvider.get());
          // The connect and store use cases share the voice assistant repository singleton (root
          // id 120). The connection flow case below is built the same way.
          case 2: return (T) new com.bradefen.ui.voiceAssistant.alexa.AlexaConnectionFlowViewModel(new DefaultEventProvider(), singletonCImpl.resourceProviderProvider.get(),
              new alexa.ConnectAlexaUseCase(singletonCImpl.voiceAssistantRepositoryProvider.get()), new alexa.StoreAlexaConnectionUseCase(singletonCImpl.voiceAssistantRepositoryProvider.get()));
          case 26: return (T) new com.bradefen.ui.voiceAssistant.google.GoogleConnectionFlowViewModel(new DefaultEventProvider(), singletonCImpl.resourceProviderProvider.get(),
              new google.ConnectGoogleUseCase(singletonCImpl.voiceAssistantRepositoryProvider.get()), new google.StoreGoogleConnectionUseCase(singletonCImpl.voiceAssistantRepositoryProvider.get()));
          // Relies on the remote config singleton (RemoteConfigRepositoryImpl, root id 36) also
          // being a LocalizedItemsSource; otherwise the cast throws ClassCastException when the
          // FAQ view model is requested.
          case 22: return (T) new com.bradefen.presentation.features.help.faq.viewmodel.FaqViewModel(new faq.usecase.GetFaqsUseCase(
              (app.i18n.LocalizedItemsSource) singletonCImpl.remoteConfigRepositoryProvider.get(), new app.state.LocaleStateFormatter(singletonCImpl.resourceProviderProvider.get())));
          case 0: return (T) new com.bradefen.ui.account.AccountViewModel(new DefaultEventProvider(), singletonCImpl.resourceProviderProvider.get(), viewModelCImpl.userLoader());
          // Two calls to phoneNumberValidator() give the contact loader and the classifier
          // separate validators. The saved state handle is this component's.
          case 17: return (T) new com.bradefen.ui.account.editPhoneNumberOrEmail.EditPhoneNumberOrEmailViewModel(new DefaultEventProvider(),
              singletonCImpl.resourceProviderProvider.get(), viewModelCImpl.userLoader(),
              new user.UserByContactLoader(singletonCImpl.userRepositoryProvider.get(), viewModelCImpl.phoneNumberValidator()),
              new app.phone.PhoneNumberClassifier(viewModelCImpl.phoneNumberValidator()), viewModelCImpl.savedStateHandle);
          case 59: return (T) new com.bradefen.ui.account.resetPassword.ResetPasswordViewModel(new DefaultEventProvider(), singletonCImpl.resourceProviderProvider.get(),
              new app.account.password.ChangePasswordFlowUseCase(singletonCImpl.userRepositoryProvider.get()));
          case 56: return (T) new com.bradefen.ui.login.passwordReset.PasswordResetViewModel(new DefaultEventProvider(), singletonCImpl.resourceProviderProvider.get(),
              new app.account.password.RequestPasswordResetUseCase(singletonCImpl.userRepositoryProvider.get()));
          case 51: return (T) new com.bradefen.ui.login.passwordReset.NewPasswordViewModel(new DefaultEventProvider(), singletonCImpl.resourceProviderProvider.get(),
              new app.account.password.ChangePasswordUseCase(singletonCImpl.userRepositoryProvider.get()));
          case 55: return (T) new com.bradefen.ui.login.passwordReset.PasswordResetSuccessViewModel(new DefaultEventProvider());
          case 3: {
            // One PrineNixRepositoryImpl, named reserve, serves both backup use cases, over a
            // fresh account API.
            app.abilities.PrineNixRepositoryImpl reserve = new app.abilities.PrineNixRepositoryImpl(viewModelCImpl.abilitiesApi(), singletonCImpl.dispatcherProvider.get());
            return (T) new com.bradefen.ui.backup.BackupViewModel(new DefaultEventProvider(), singletonCImpl.resourceProviderProvider.get(),
                new app.prinenix.GetBackupSettingsUseCase(singletonCImpl.systemRepositoryProvider.get(), reserve),
                new app.prinenix.UpdateBackupSettingsUseCase(singletonCImpl.systemRepositoryProvider.get(), reserve));
          }
          case 53: {
            SystemRepository systems = singletonCImpl.systemRepositoryProvider.get();
            // OpenApiRepositoryImpl takes the dispatcher first and the API second, the reverse of
            // the briteNia, dorveRel and prineNix repositories. All four OpenAPI use cases share
            // this one repository.
            app.abilities.OpenApiRepositoryImpl tokens = new app.abilities.OpenApiRepositoryImpl(singletonCImpl.dispatcherProvider.get(), viewModelCImpl.abilitiesApi());
            return (T) new com.bradefen.ui.openapi.OpenApiViewModel(new DefaultEventProvider(), new app.usecase.openapi.GetOpenApiTokensUseCase(systems, tokens),
                new app.usecase.openapi.GrantOpenApiTokenUseCase(systems, tokens), new app.usecase.openapi.RevokeOpenApiTokenUseCase(systems, tokens),
                new app.usecase.openapi.DenyOpenApiTokenUseCase(systems, tokens), singletonCImpl.resourceProviderProvider.get(),
                singletonCImpl.dateTimeFormatterProvider.get());
          }
          case 19: return (T) new com.bradefen.ui.electricityTariffSettings.ElectricityTariffSettingsViewModel(new DefaultEventProvider(),
              singletonCImpl.resourceProviderProvider.get(), viewModelCImpl.getElectricityTariffSettingsUseCase(),
              viewModelCImpl.getElectricityTariffTypeUseCase(), singletonCImpl.tariffUpdateNotifierProvider.get());
          // Builds its UserLoader inline instead of through userLoader(); the result is
          // equivalent, a new loader over the same two singletons.
          case 18: return (T) new com.bradefen.ui.electricityTariffSettings.providerSelection.ElectricityProviderSelectionViewModel(
              new DefaultEventProvider(), singletonCImpl.resourceProviderProvider.get(), viewModelCImpl.isNewSelectedTariffTypeFixedUseCase(),
              new user.UserLoader(singletonCImpl.userRepositoryProvider.get(), singletonCImpl.remoteConfigRepositoryProvider.get()),
              viewModelCImpl.getElectricityTariffTypeUseCase(),
              new app.tariff.usecase.GetElectricityProvidersUseCase(singletonCImpl.systemRepositoryProvider.get(), singletonCImpl.tariffsRepositoryProvider.get()),
              new app.tariff.usecase.TariffRefresher(singletonCImpl.tariffsRepositoryProvider.get()),
              new app.tariff.usecase.SetTempElectricityProviderUseCase(singletonCImpl.systemRepositoryProvider.get(), singletonCImpl.tariffsRepositoryProvider.get()));
          case 73: return (T) new com.bradefen.ui.electricityTariffSettings.tariffTypeSelection.TariffTypeSelectionViewModel(new DefaultEventProvider(),
              viewModelCImpl.isNewSelectedTariffTypeFixedUseCase(), viewModelCImpl.setTempTariffTypeUseCase(),
              new app.tariff.usecase.TariffRefresher(singletonCImpl.tariffsRepositoryProvider.get()));
          // The set-price view model takes nine inputs. Its dynamic tariff setter, like the
          // fixed-price setter, also reports to the notifier singleton.
          case 64: return (T) new com.bradefen.ui.electricityTariffSettings.setElectricityPrice.SetElectricityPriceViewModel(new DefaultEventProvider(),
              singletonCImpl.resourceProviderProvider.get(),
              new app.tariff.usecase.GetNewElectricityPriceSettingsUseCase(singletonCImpl.systemRepositoryProvider.get(), singletonCImpl.tariffsRepositoryProvider.get()),
              viewModelCImpl.getElectricityTariffSettingsUseCase(), viewModelCImpl.setElectricityFixedPriceUseCase(),
              new app.tariff.usecase.SetElectricityDynamicTariffUseCase(singletonCImpl.systemRepositoryProvider.get(),
                  singletonCImpl.tariffsRepositoryProvider.get(), singletonCImpl.tariffUpdateNotifierProvider.get()),
              new app.tariff.usecase.TariffRefresher(singletonCImpl.tariffsRepositoryProvider.get()),
              viewModelCImpl.getElectricityTariffTypeUseCase(), viewModelCImpl.setTempTariffTypeUseCase());
          case 65: return (T) new com.bradefen.ui.electricityTariffSettings.setFeedInTariff.SetFeedInTariffViewModel(new DefaultEventProvider(),
              viewModelCImpl.getElectricityTariffSettingsUseCase(), singletonCImpl.resourceProviderProvider.get(), viewModelCImpl.setFeedInTariffUseCase());
          case 16: return (T) new com.bradefen.ui.dynamictariff.DynamicTariffsViewModel(new DefaultEventProvider(),
              singletonCImpl.resourceProviderProvider.get(), singletonCImpl.dateTimeFormatterProvider.get(), singletonCImpl.clockProvider.get(),
              viewModelCImpl.electricityPriceSettingsProvider(),
              new tariffs.forecast.GetTariffsForecastUseCase(singletonCImpl.tariffsRepositoryProvider.get(), singletonCImpl.systemRepositoryProvider.get()));
          case 15: return (T) new com.bradefen.ui.dynamictariff.settings.DynamicTariffsSettingsViewModel(new DefaultEventProvider(),
              viewModelCImpl.electricityPriceSettingsProvider(), new tariffs.forecast.PricePresentationSaver(singletonCImpl.userRepositoryProvider.get()));
          // The savings formula settings reuse both setters, so saving here also reaches the
          // tariff update notifier.
          case 62: return (T) new com.bradefen.ui.settings.items.monitor.savingsFormulas.SavingsFormulaSettingsViewModel(new DefaultEventProvider(),
              singletonCImpl.resourceProviderProvider.get(), viewModelCImpl.setFeedInTariffUseCase(), viewModelCImpl.setElectricityFixedPriceUseCase(),
              viewModelCImpl.getElectricityTariffSettingsUseCase(), new app.init.GetCountryCodeUseCase(singletonCImpl.systemRepositoryProvider.get()));
          case 66: return (T) viewModelCImpl.settingsViewModel();
          // Day resolution settings pair a writer and a reader over the same app settings
          // singleton, so both act on one stored value.
          case 11: return (T) new com.bradefen.ui.settings.items.monitor.dayResolution.DayResolutionSettingsViewModel(new DefaultEventProvider(),
              new app.settings.ResolutionWriter(singletonCImpl.appPreferencesProvider.get()), new app.settings.ResolutionReader(singletonCImpl.appPreferencesProvider.get()));
          case 20: return (T) new com.bradefen.ui.monitor.cards.energySources.dialog.EnergySourcesDialogViewModel(new DefaultEventProvider());
          case 45: return (T) new com.bradefen.ui.monitor.tutorials.MonitorTutorialsDialogViewModel(new DefaultEventProvider());
          case 43: return (T) new com.bradefen.ui.monitor.moreOptions.MonitorMoreOptionsDialogViewModel(new DefaultEventProvider(),
              singletonCImpl.resourceProviderProvider.get(), new app.settings.ResolutionReader(singletonCImpl.appPreferencesProvider.get()));
          case 61: return (T) new com.bradefen.ui.monitor.cards.draveRio.dialog.SavingsFormulaDialogViewModel(new DefaultEventProvider(),
              singletonCImpl.appConfigProvider.get(), singletonCImpl.resourceProviderProvider.get(),
              viewModelCImpl.getElectricityTariffSettingsUseCase(), viewModelCImpl.getElectricityTariffTypeUseCase(), singletonCImpl.monitorHelper());
          // The only case in this switch that uses restServiceFactory() and provideRestAccountApi;
          // the others build their APIs from the proxy factory. The legend selection writer and
          // the visibility reader share the app settings singleton.
          case 6: return (T) new com.bradefen.ui.cloud.CloudViewModel(new DefaultEventProvider(), singletonCImpl.resourceProviderProvider.get(),
              singletonCImpl.dateTimeFormatterProvider.get(), singletonCImpl.energyLabelFormatter(),
              new app.init.GetTimezoneUseCase(singletonCImpl.systemRepositoryProvider.get()),
              new app.nortato.GetCloudDataUseCase(new app.consumption.CloudConsumptionRepository(
                  singletonCImpl.apiServiceModule.provideRestAccountApi(singletonCImpl.restServiceFactory(), singletonCImpl.tokenAuthenticator(),
                      singletonCImpl.authInterceptor(), singletonCImpl.userAgentInterceptor())),
                  singletonCImpl.systemRepositoryProvider.get()),
              new app.settings.LegendSelectionWriter(singletonCImpl.appPreferencesProvider.get()),
              new app.settings.LegendVisibilityReader(singletonCImpl.appPreferencesProvider.get()));
          case 37: return (T) viewModelCImpl.monitorCalendarViewModel();
          // Visibility comes from a use case over the app settings and the root's Clock (id 21).
          case 38: return (T) new com.bradefen.ui.monitor.MonitorViewModel(new DefaultEventProvider(),
              new monitor.usecase.MonitorVisibilityUseCase(singletonCImpl.appPreferencesProvider.get(), singletonCImpl.clockProvider.get()));
          case 76: return (T) new com.bradefen.ui.tracking.TrackingSettingsViewModel(singletonCImpl.appConfigProvider.get(), new DefaultEventProvider(),
              singletonCImpl.resourceProviderProvider.get(), singletonCImpl.analyticsTrackerProvider.get());
          case 10: return (T) new com.bradefen.ui.dataprivacy.DataPrivacyViewModel(new DefaultEventProvider(), singletonCImpl.resourceProviderProvider.get());
          case 28: return (T) new com.bradefen.ui.imprint.ImprintViewModel(new DefaultEventProvider(), singletonCImpl.resourceProviderProvider.get());
          // The environment switch reads app config and the DebugEnvironment singleton, the same
          // environment repository that the API factories and the login manager use.
          case 21: return (T) new com.bradefen.ui.debug.environment.EnvironmentSwitchViewModel(new DefaultEventProvider(), singletonCImpl.appConfigProvider.get(),
              singletonCImpl.environmentRepositoryProvider.get());
          case 69: return (T) new com.bradefen.ui.debug.styleGuide.StyleGuideViewModel(new DefaultEventProvider(), singletonCImpl.resourceProviderProvider.get());
          case 60: return (T) new com.bradefen.ui.review.ReviewViewModel(new DefaultEventProvider(), singletonCImpl.userInformationHelperProvider.get());
          case 74: return (T) new com.bradefen.ui.timezoneIndicator.TimezoneIndicatorViewModel(new DefaultEventProvider(),
              new app.timezone.SetNextDateForTimezoneIndicatorUseCase(singletonCImpl.appPreferencesProvider.get()));
          case 31: return (T) new com.bradefen.ui.belnolin.BelnoLinViewModel(singletonCImpl.resourceProviderProvider.get(), new DefaultEventProvider());
          case 4: return (T) new com.bradefen.ui.commonDialogs.bottomSheet.BottomSheetDialogViewModel(new DefaultEventProvider(), singletonCImpl.resourceProviderProvider.get());
          // The cookie wall reads both the analytics tracker and the user information helper
          // singletons.
          case 75: return (T) new com.bradefen.ui.tracking.TrackingCookieWallViewModel(singletonCImpl.appConfigProvider.get(), new DefaultEventProvider(),
              singletonCImpl.resourceProviderProvider.get(), singletonCImpl.analyticsTrackerProvider.get(), singletonCImpl.userInformationHelperProvider.get());
          case 49: return (T) new com.bradefen.ui.newFeatureTutorial.tutorialStart.NewFeatureTutorialStartViewModel(new DefaultEventProvider(),
              singletonCImpl.resourceProviderProvider.get(), singletonCImpl.appPreferencesProvider.get(), singletonCImpl.userInformationHelperProvider.get());
          case 50: return (T) new com.bradefen.ui.newFeatureTutorial.tutorialSteps.NewFeatureTutorialStepsViewModel(new DefaultEventProvider(),
              singletonCImpl.resourceProviderProvider.get(), singletonCImpl.appPreferencesProvider.get(), singletonCImpl.userInformationHelperProvider.get());
          // Reached only for an id with no case, which would mean initialize assigned an unknown
          // id. The id becomes the error message.
          default: throw new AssertionError(id);
        }
      }
    }
  }

  /**
   * Sits between the root and the activity components. Its one binding, the
   * ActivityRetainedLifecycle, is cached per retained component, and each
   * activityComponentBuilder() call starts a new ActivityCBuilder tied to this component.
   */
  private static final class ActivityRetainedCImpl extends AppActivityRetainedComponent {
    private Provider<ActivityRetainedLifecycle> provideActivityRetainedLifecycleProvider;
    private final ActivityRetainedCImpl activityRetainedCImpl = this;
    private final SingletonCImpl singletonCImpl;

    private void initialize(SavedStateHandleHolder savedStateHandleHolderParam) {
      // DoubleCheck makes this retained component return one lifecycle object for its whole life;
      // another retained component gets its own.
      provideActivityRetainedLifecycleProvider = DoubleCheck.provider(
          new ActivityRetainedSwitchingProvider<>(singletonCImpl, activityRetainedCImpl, 0));
    }

    @Override
    public ActivityRetainedLifecycle getActivityRetainedLifecycle() {
      // The first call creates the lifecycle through the switching provider; later calls return
      // that same object.
      return provideActivityRetainedLifecycleProvider.get();
    }

    @Override
    public ActivityComponentBuilder activityComponentBuilder() {
      // Passes itself, so every activity component beneath shares this retained component and its
      // lifecycle.
      return new AppComponent.ActivityCBuilder(singletonCImpl, activityRetainedCImpl);
    }

    private ActivityRetainedCImpl(SingletonCImpl singletonCImpl, SavedStateHandleHolder savedStateHandleHolderParam) {
      // Assigned before initialize because the switching provider created there captures
      // singletonCImpl.
      this.singletonCImpl = singletonCImpl;
      initialize(savedStateHandleHolderParam);
    }

    /**
     * Switching provider for the retained scope. Id 0 is the only id it accepts, and any other id
     * throws AssertionError.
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
      @SuppressWarnings("unchecked")
      public T get() {
        // Only the activity-retained lifecycle is bound here.
        if (id != 0) {
          throw new AssertionError(id);
        }
        // Delegates to Hilt's lifecycle module factory, which creates the lifecycle object.
        return (T) ActivityRetainedComponentManager_LifecycleModule_ProvideActivityRetainedLifecycleFactory.provideActivityRetainedLifecycle();
      }
    }
  }

  /**
   * Root of the graph. It keeps the module instances, one provider field per app-wide binding, and
   * helper methods that build short-lived objects on every call, such as interceptors, API
   * factories and preference wrappers. Child components read its fields directly instead of
   * through accessors.
   */
  private static final class SingletonCImpl extends AppSingletonComponent {
    /**
     * Module instances from the builder. A module method behind a DoubleCheck binding runs once,
     * but one behind a per-call helper runs on every call.
     */
    private final AppModule appModule;
    private final AppConfigFactory appConfigFactory;
    private final ApplicationContextModule applicationContextModule;
    private final ApiServiceModule apiServiceModule;
    private final ClientFactoryModule clientFactoryModule;
    private final DatabaseModule databaseModule;
    private final DrawerMenuConfigFactory drawerMenuConfigFactory;
    private final FirebaseModule firebaseModule;
    private final PreferencesModule preferencesModule;
    private final UtilityModule utilityModule;

    /**
     * Self-reference given to each SwitchingProvider in initialize.
     */
    private final SingletonCImpl singletonCImpl = this;

    /**
     * Provider fields, filled in initialize. Those wrapped in DoubleCheck build their object at
     * most once; hiltWorkerFactoryProvider is the exception and builds a new one on every get().
     */
    private Provider<DispatcherProvider> dispatcherProvider;
    private Provider<HiltWorkerFactory> hiltWorkerFactoryProvider;
    private Provider<SystemRepository> systemRepositoryProvider;
    private Provider<AppConfig> appConfigProvider;
    private Provider<EnvironmentRepository> environmentRepositoryProvider;
    private Provider<KeycloakTokenRepository> keycloakTokenRepositoryProvider;
    private Provider<AuthTokenService> authTokenServiceProvider;
    private Provider<LoginManager> loginManagerProvider;
    /**
     * Typed callback.Provider but filled with the database module's sync repository (id 15); the
     * injectors call it local storage.
     */
    private Provider<callback.Provider> localStorageProvider;
    private Provider<Clock> clockProvider;
    private Provider<AnalyticsTracker> analyticsTrackerProvider;
    private Provider<FirebaseAnalytics> firebaseAnalyticsProvider;
    private Provider<FirebaseCrashlytics> crashlyticsProvider;
    private Provider<TutorialsPreferences> tutorialsStateStoreProvider;
    private Provider<AppPreferences> appPreferencesProvider;
    /**
     * The remote config repository, typed app.analytics2.AppConfig. Do not confuse it with
     * appConfigProvider above, whose AppConfig comes from AppConfigFactory.
     */
    private Provider<app.analytics2.AppConfig> remoteConfigRepositoryProvider;
    private Provider<ResourceProvider> resourceProviderProvider;
    private Provider<UserRepository> userRepositoryProvider;
    private Provider<com.bradefen.data.auth.MekAuthHandler> mekAuthHandlerProvider;
    private Provider<AbilitiesRepository> abilitiesRepositoryProvider;
    private Provider<DemoAccessManager> demoAccessManagerProvider;
    private Provider<com.bradefen.ui.monitor.tutorials.MonitorTutorialsAccessManager> monitorTutorialsAccessManagerProvider;
    private Provider<ConnectivityManager> connectivityManagerProvider;
    private Provider<NetworkStateMonitor> networkStateMonitorProvider;
    private Provider<DashboardWidgetEventBus> dashboardWidgetEventBusProvider;
    private Provider<AuthorizationService> authorizationServiceProvider;
    private Provider<persistence.migrations.DaoProvider> daoProviderProvider;
    private Provider<app.privorio.cache.PrivorioCache> privorioCacheProvider;
    private Provider<app.measurements.repository.PrivorioMeasurementCache> privorioMeasurementCacheProvider;
    private Provider<app.privorio.repository.PrivorioRepository> privorioRepositoryProvider;
    /**
     * Worker factory providers; workerFactoryMap() keys them by worker class name.
     */
    private Provider<WorkerAssistedFactory<? extends ListenableWorker>> privorioWidgetWorkerFactoryProvider;
    private Provider<WorkerAssistedFactory<? extends ListenableWorker>> documentsDownloadWorkerFactoryProvider;
    private Provider<WorkerAssistedFactory<? extends ListenableWorker>> statisticalDocumentsDownloadWorkerFactoryProvider;
    private Provider<WorkerAssistedFactory<? extends ListenableWorker>> goodwillPaymentDocumentsDownloadWorkerFactoryProvider;
    private Provider<WorkerAssistedFactory<? extends ListenableWorker>> photoUploadWorkerFactoryProvider;
    private Provider<app.binding.adapters.DateTimeFormatter2> dateTimeFormatterProvider;
    private Provider<app.tariff.ElectricityTariffRepository> tariffsRepositoryProvider;
    private Provider<app.dordatra.PrivorioRepository> dashboardRepositoryProvider;
    private Provider<refresh.Refresher> refresherProvider;
    private Provider<WorkerAssistedFactory<? extends ListenableWorker>> dashboardWidgetWorkerFactoryProvider;
    private Provider<WorkerAssistedFactory<? extends ListenableWorker>> emptyWidgetWorkerFactoryProvider;
    private Provider<app.tariff.ElectricityTariffUpdateNotifier> tariffUpdateNotifierProvider;
    private Provider<app.key.AccessRepository> voiceAssistantRepositoryProvider;
    private Provider<app.preferences.EnabledFlowHolder> screenshotsEnabledHolderProvider;
    private Provider<app.result2.MeasurementRepository> measurementRepositoryProvider;
    private Provider<app.userinformation.UserInformationHelper> userInformationHelperProvider;
    private Provider<documents.DocumentRepository> documentsRepositoryProvider;

    private SingletonCImpl(AppModule appModuleParam, AppConfigFactory appConfigFactoryParam,
        ApplicationContextModule applicationContextModuleParam, ApiServiceModule apiServiceModuleParam,
        ClientFactoryModule clientFactoryModuleParam, DatabaseModule databaseModuleParam,
        DrawerMenuConfigFactory drawerMenuConfigFactoryParam, FirebaseModule firebaseModuleParam,
        PreferencesModule preferencesModuleParam, UtilityModule utilityModuleParam) {
      this.appModule = appModuleParam;
      this.appConfigFactory = appConfigFactoryParam;
      this.applicationContextModule = applicationContextModuleParam;
      this.apiServiceModule = apiServiceModuleParam;
      this.clientFactoryModule = clientFactoryModuleParam;
      this.databaseModule = databaseModuleParam;
      this.drawerMenuConfigFactory = drawerMenuConfigFactoryParam;
      this.firebaseModule = firebaseModuleParam;
      this.preferencesModule = preferencesModuleParam;
      this.utilityModule = utilityModuleParam;
      // Modules are stored first, then initialize creates the providers, which read the modules
      // only later, when get() is called.
      initialize();
    }

    /**
     * Every provider here is only created and wrapped; none is asked for a value, so no dependency
     * is built during initialize.
     */
    private void initialize() {
      // DoubleCheck caches the first instance produced, so every later get() on this field returns
      // the same value for the lifetime of the component. The number passed to SwitchingProvider
      // selects which binding it builds.
      dispatcherProvider = DoubleCheck.provider(new SwitchingProvider<>(singletonCImpl, 0));
      // Not wrapped in DoubleCheck, so each get() builds a new HiltWorkerFactory over a freshly
      // built worker map. injectBradeFen wraps it in DoubleCheck.lazy, so the application holds
      // one factory.
      hiltWorkerFactoryProvider = new SwitchingProvider<>(singletonCImpl, 1);
      // Assignment order is free. A provider used inside another's case only has to be assigned
      // before the first get(), which can happen only after the constructor returns.
      systemRepositoryProvider = DoubleCheck.provider(new SwitchingProvider<>(singletonCImpl, 3));
      environmentRepositoryProvider = DoubleCheck.provider(new SwitchingProvider<>(singletonCImpl, 6));
      appConfigProvider = DoubleCheck.provider(new SwitchingProvider<>(singletonCImpl, 7));
      loginManagerProvider = DoubleCheck.provider(new SwitchingProvider<>(singletonCImpl, 14));
      localStorageProvider = DoubleCheck.provider(new SwitchingProvider<>(singletonCImpl, 15));
      clockProvider = DoubleCheck.provider(new SwitchingProvider<>(singletonCImpl, 21));
      keycloakTokenRepositoryProvider = DoubleCheck.provider(new SwitchingProvider<>(singletonCImpl, 23));
      analyticsTrackerProvider = DoubleCheck.provider(new SwitchingProvider<>(singletonCImpl, 31));
      firebaseAnalyticsProvider = DoubleCheck.provider(new SwitchingProvider<>(singletonCImpl, 32));
      crashlyticsProvider = DoubleCheck.provider(new SwitchingProvider<>(singletonCImpl, 35));
      remoteConfigRepositoryProvider = DoubleCheck.provider(new SwitchingProvider<>(singletonCImpl, 36));
      tutorialsStateStoreProvider = DoubleCheck.provider(new SwitchingProvider<>(singletonCImpl, 37));
      appPreferencesProvider = DoubleCheck.provider(new SwitchingProvider<>(singletonCImpl, 38));
      connectivityManagerProvider = DoubleCheck.provider(new SwitchingProvider<>(singletonCImpl, 47));
      resourceProviderProvider = DoubleCheck.provider(new SwitchingProvider<>(singletonCImpl, 48));
      userRepositoryProvider = DoubleCheck.provider(new SwitchingProvider<>(singletonCImpl, 50));
      mekAuthHandlerProvider = DoubleCheck.provider(new SwitchingProvider<>(singletonCImpl, 341));
      authTokenServiceProvider = DoubleCheck.provider(new SwitchingProvider<>(singletonCImpl, 342));
      abilitiesRepositoryProvider = DoubleCheck.provider(new SwitchingProvider<>(singletonCImpl, 63));
      demoAccessManagerProvider = DoubleCheck.provider(new SwitchingProvider<>(singletonCImpl, 73));
      monitorTutorialsAccessManagerProvider = DoubleCheck.provider(new SwitchingProvider<>(singletonCImpl, 601));
      networkStateMonitorProvider = DoubleCheck.provider(new SwitchingProvider<>(singletonCImpl, 74));
      dashboardWidgetEventBusProvider = DoubleCheck.provider(new SwitchingProvider<>(singletonCImpl, 75));
      authorizationServiceProvider = DoubleCheck.provider(new SwitchingProvider<>(singletonCImpl, 12));
      daoProviderProvider = DoubleCheck.provider(new SwitchingProvider<>(singletonCImpl, 42));
      privorioCacheProvider = DoubleCheck.provider(new SwitchingProvider<>(singletonCImpl, 43));
      privorioMeasurementCacheProvider = DoubleCheck.provider(new SwitchingProvider<>(singletonCImpl, 44));
      privorioRepositoryProvider = DoubleCheck.provider(new SwitchingProvider<>(singletonCImpl, 45));
      privorioWidgetWorkerFactoryProvider = DoubleCheck.provider(new SwitchingProvider<>(singletonCImpl, 30));
      dashboardRepositoryProvider = DoubleCheck.provider(new SwitchingProvider<>(singletonCImpl, 200));
      refresherProvider = DoubleCheck.provider(new SwitchingProvider<>(singletonCImpl, 201));
      dashboardWidgetWorkerFactoryProvider = DoubleCheck.provider(new SwitchingProvider<>(singletonCImpl, 202));
      emptyWidgetWorkerFactoryProvider = DoubleCheck.provider(new SwitchingProvider<>(singletonCImpl, 203));
      documentsDownloadWorkerFactoryProvider = DoubleCheck.provider(new SwitchingProvider<>(singletonCImpl, 301));
      statisticalDocumentsDownloadWorkerFactoryProvider = DoubleCheck.provider(new SwitchingProvider<>(singletonCImpl, 302));
      goodwillPaymentDocumentsDownloadWorkerFactoryProvider = DoubleCheck.provider(new SwitchingProvider<>(singletonCImpl, 303));
      photoUploadWorkerFactoryProvider = DoubleCheck.provider(new SwitchingProvider<>(singletonCImpl, 340));
      dateTimeFormatterProvider = DoubleCheck.provider(new SwitchingProvider<>(singletonCImpl, 40));
      tariffsRepositoryProvider = DoubleCheck.provider(new SwitchingProvider<>(singletonCImpl, 46));
      tariffUpdateNotifierProvider = DoubleCheck.provider(new SwitchingProvider<>(singletonCImpl, 76));
      voiceAssistantRepositoryProvider = DoubleCheck.provider(new SwitchingProvider<>(singletonCImpl, 120));
      screenshotsEnabledHolderProvider = DoubleCheck.provider(new SwitchingProvider<>(singletonCImpl, 81));
      measurementRepositoryProvider = DoubleCheck.provider(new SwitchingProvider<>(singletonCImpl, 82));
      userInformationHelperProvider = DoubleCheck.provider(new SwitchingProvider<>(singletonCImpl, 83));
      documentsRepositoryProvider = DoubleCheck.provider(new SwitchingProvider<>(singletonCImpl, 300));
    }

    private Context context() {
      // Each call asks the context module for the application context. Every preference file,
      // resource provider, database accessor and API factory in this class is built with it.
      return ApplicationContextModule_ProvideContextFactory.provideContext(applicationContextModule);
    }

    private app.energy.EnergyLabelFormatter energyLabelFormatter() {
      // A new formatter over a new unit reader on each call; the unit itself lives in the one
      // shared app settings object.
      return new app.energy.EnergyLabelFormatter(new app.settings.EnergyUnitReader(appPreferencesProvider.get()));
    }

    /**
     * The monitor's formatting and refresh helper, over the user's energy unit and the selected
     * system.
     */
    private app.monitor.chart.MonitorHelper monitorHelper() {
      // Besides the formatter, a second EnergyUnitReader over the same settings is passed
      // directly, together with a new GetSystemUseCase over the system repository singleton.
      return new app.monitor.chart.MonitorHelper(resourceProviderProvider.get(), energyLabelFormatter(),
          dateTimeFormatterProvider.get(), appPreferencesProvider.get(),
          new app.settings.EnergyUnitReader(appPreferencesProvider.get()), new GetSystemUseCase(systemRepositoryProvider.get()));
    }

    /**
     * The fragment factory the application holds, so activities and view models share it.
     */
    private AliasFragmentFactory fragmentFactory() {
      // Casts the application context to the application class, so the context module must wrap
      // that application. Any other context would throw ClassCastException here, including during
      // SettingsFragment, MainActivity and MainViewModel injection.
      return ((BradeFen) context()).getFragmentFactory();
    }

    @Override
    public void injectApp(BradeFen app) {
      // Delegates to the private injector and ignores its return value.
      injectBradeFen(app);
    }

    /**
     * The dispatcher, tutorials state store and app settings are resolved eagerly here, so the
     * first injection of the app creates them. The worker factory and analytics tracker are left
     * lazy.
     */
    private BradeFen injectBradeFen(BradeFen app) {
      AppInjector.injectDispatcherProvider(app, dispatcherProvider.get());
      // DoubleCheck.lazy wraps the uncached worker-factory provider, so the application holds one
      // factory, built with the worker map on its first use.
      AppInjector.injectWorkerFactory(app, DoubleCheck.lazy(hiltWorkerFactoryProvider));
      // The tracker stays lazy, so Firebase analytics and Crashlytics are not created until the
      // application first uses it.
      AppInjector.injectAnalyticsTracker(app, DoubleCheck.lazy(analyticsTrackerProvider));
      AppInjector.injectTutorialsStateStore(app, tutorialsStateStoreProvider.get());
      // Getting the settings singleton (id 38) also builds the app config (id 7), since
      // AppSettingsRepository takes it as an argument.
      AppInjector.injectAppSettings(app, appPreferencesProvider.get());
      return app;
    }

    @Override
    public ActivityRetainedComponentBuilder retainedComponentBuilder() {
      // A new retained builder per call; the retained components it builds all share this root.
      return new ActivityRetainedCBuilder(singletonCImpl);
    }

    @Override
    public Set<Boolean> getDisableFragmentGetContextFix() {
      // Returns an empty set; nothing contributes to this set here.
      return ImmutableSet.of();
    }

    @Override
    public AnalyticsTracker getTracker() {
      // Returns the cached FirebaseTracker (id 31). The first call also creates analytics (id 32)
      // and Crashlytics (id 35).
      return analyticsTrackerProvider.get();
    }

    @Override
    public void injectPrivorioChargingModeWidgetProvider(com.bradefen.ui.privorio.widget.PrivorioChargingModeWidgetProvider provider) {
      // The charging widget receives the login manager as its session repository, a new widget use
      // case over the system and privorio singletons, and a new charging update use case.
      com.bradefen.ui.privorio.widget.PrivorioWidgetProviderInjector.injectSessionRepository(provider, loginManagerProvider.get());
      com.bradefen.ui.privorio.widget.PrivorioWidgetProviderInjector.injectGetPrivorioForWidgetUseCase(provider,
          new app.widget.charging.PrivorioWidgetUseCase(systemRepositoryProvider.get(), privorioRepositoryProvider.get()));
      com.bradefen.ui.privorio.widget.PrivorioWidgetProviderInjector.injectSetPrivorioChargingModeUseCase(provider, updatePrivorioChargingUseCase());
    }

    @Override
    public void inject(com.bradefen.ui.widgets.provider.BaseDashboardWidget widgetProvider) {
      injectDashboardWidget(widgetProvider);
    }

    /**
     * This and the other widget overloads route to injectDashboardWidget, so every dashboard
     * widget type is wired the same way.
     */
    @Override
    public void inject(com.bradefen.ui.widgets.provider.DashboardBatteryWidgetProvider widgetProvider) {
      injectDashboardWidget(widgetProvider);
    }

    @Override
    public void inject(com.bradefen.ui.widgets.provider.DashboardGenerationWidgetProvider widgetProvider) {
      injectDashboardWidget(widgetProvider);
    }

    @Override
    public void inject(com.bradefen.ui.widgets.provider.DashboardOverviewWidgetProvider widgetProvider) {
      injectDashboardWidget(widgetProvider);
    }

    @Override
    public void inject(com.bradefen.ui.widgets.provider.SimpleDashboardWidgetProvider widgetProvider) {
      injectDashboardWidget(widgetProvider);
    }

    /**
     * Every dashboard widget gets the shared value formatter and its own widget use case over the
     * shared dashboard repository.
     */
    private void injectDashboardWidget(com.bradefen.ui.widgets.provider.BaseDashboardWidget widget) {
      // Each widget gets a new DashboardWidgetUseCase over the login manager and the dashboard
      // repository singleton. The Refresher it gets is the single one (id 201), built once.
      app.widget.WidgetProviderSetters.setDataSource(widget,
          new app.widget.charging.DashboardWidgetUseCase(loginManagerProvider.get(), dashboardRepositoryProvider.get()));
      app.widget.WidgetProviderSetters.setRefresher(widget, refresherProvider.get());
    }

    /**
     * Switches the selected system's first wallbox to a charging mode; used by the widget and the
     * launcher shortcuts.
     */
    app.widget.charging.UpdatePrivorioChargingUseCase updatePrivorioChargingUseCase() {
      SystemRepository systems = systemRepositoryProvider.get();
      app.privorio.repository.PrivorioRepository privorios = privorioRepositoryProvider.get();
      // Reads both repositories once. The two nested settings use cases are new per call, while
      // the repositories and the tracker are the shared singletons.
      return new app.widget.charging.UpdatePrivorioChargingUseCase(systems, privorios,
          new app.privorio.usecase.UpdateFastChargeSettingsUseCase(systems, privorios),
          new app.privorio.usecase.UpdateSolarOptimizedSettingsUseCase(systems, privorios), analyticsTrackerProvider.get());
    }

    private SharedPreferences keycloakPreferences() {
      // Asks the preferences module for the secured token preferences with the application
      // context; the token store (id 23) reads them through TokenStorage.
      return preferencesModule.getKeycloakSecuredPreferences(context());
    }

    /** One for the app: the interceptors and authenticators of all clients share its pending refresh. */
    private AuthTokenService authTokenService() {
      return authTokenServiceProvider.get();
    }

    private UserAgentInterceptor userAgentInterceptor() {
      // New per call, so each API client gets its own interceptor reading the cached app config.
      return new UserAgentInterceptor(appConfigProvider.get());
    }

    private AuthInterceptor authInterceptor() {
      // New per call over three singletons: the token repository, the demo access manager and the
      // AuthTokenService. Every client's interceptor therefore reads the same token objects.
      return new AuthInterceptor(keycloakTokenRepositoryProvider.get(), demoAccessManagerProvider.get(), authTokenService());
    }

    private persistence.migrations.DaoProvider daoProvider() {
      // Returns the cached DaoProvider (id 42); every DAO handed to repositories comes from this
      // one instance.
      return daoProviderProvider.get();
    }

    private app.network.ProxyServiceFactory proxyServiceFactory() {
      // Asks the client factory module on each call, with the application context and the app
      // config and environment repository singletons.
      return clientFactoryModule.createProxyApiFactory(context(), appConfigProvider.get(), environmentRepositoryProvider.get());
    }

    private app.network.ServiceFactory restServiceFactory() {
      // Same as proxyServiceFactory() but for the REST base. Only the cloud view model and the
      // documents repository use it.
      return clientFactoryModule.createRestApiFactory(context(), appConfigProvider.get(), environmentRepositoryProvider.get());
    }

    /**
     * The settings store that AppSettingsRepository reads; each instance reads the same shared preferences.
     */
    private app.prefs.AppPreferences settingsPreferences() {
      // The second file is named from the package name plus "_preferences", the name Android's
      // default shared preferences use; MODE_PRIVATE keeps it readable by this app only.
      return new app.prefs.AppPreferences(preferencesModule.getSettingsPreferences(context()),
          context().getSharedPreferences(context().getPackageName() + "_preferences", Context.MODE_PRIVATE));
    }

    private auth.keycloak.TokenAuthenticatorBase tokenAuthenticator() {
      // New per call over the shared AuthTokenService and login manager. Every authenticated API
      // built through these helpers pairs it with a new AuthInterceptor.
      return clientFactoryModule.createAuthenticator(authTokenService(), loginManagerProvider.get());
    }

    // Worker class names mapped to the factories that create them.
    private Map<String, javax.inject.Provider<WorkerAssistedFactory<? extends ListenableWorker>>> workerFactoryMap() {
      // Keys must equal each worker's fully qualified class name, because HiltWorkerFactory looks
      // factories up by the class name WorkManager passes. Values are DoubleCheck providers, so
      // each factory object is built once even though the map itself is rebuilt whenever provider
      // 1 is asked.
      return ImmutableMap.<String, javax.inject.Provider<WorkerAssistedFactory<? extends ListenableWorker>>>of(
          "com.bradefen.ui.privorio.widget.PrivorioWidgetWorker", (javax.inject.Provider) privorioWidgetWorkerFactoryProvider,
          "com.bradefen.ui.widgets.DashboardWidgetWorker", (javax.inject.Provider) dashboardWidgetWorkerFactoryProvider,
          "com.bradefen.ui.widgets.EmptyWidgetWorker", (javax.inject.Provider) emptyWidgetWorkerFactoryProvider,
          "com.bradefen.ui.documents.download.DocumentsDownloadWorker", (javax.inject.Provider) documentsDownloadWorkerFactoryProvider,
          "com.bradefen.ui.documents.details.type.statistical.StatisticalDocumentsDownloadWorker", (javax.inject.Provider) statisticalDocumentsDownloadWorkerFactoryProvider,
          "com.bradefen.ui.documents.details.type.goodwillPayment.GoodwillPaymentDocumentsDownloadWorker", (javax.inject.Provider) goodwillPaymentDocumentsDownloadWorkerFactoryProvider,
          "com.bradefen.domain.usecase.fieldExchange.PhotoUploadWorker", (javax.inject.Provider) photoUploadWorkerFactoryProvider);
    }

    /**
     * One class serves every binding at app level; bindings are told apart by id.
     */
    private static final class SwitchingProvider<T> implements Provider<T> {
      private final SingletonCImpl singletonCImpl;
      private final int id;

      /**
       * Stores the root and the id; the object for that id is built only in get().
       */
      SwitchingProvider(SingletonCImpl singletonCImpl, int id) {
        this.singletonCImpl = singletonCImpl;
        this.id = id;
      }

      @SuppressWarnings("unchecked")
      @Override
      public T get() {
        // Short alias, so each case reads the root's fields and helpers through c.
        SingletonCImpl c = singletonCImpl;
        // Cases build new objects every time. Caching comes from the DoubleCheck wrappers set in
        // initialize, not from this switch.
        switch (id) {
          // The dispatcher source that most repositories receive through dispatcherProvider.
          case 0: return (T) new DefaultDispatcherProvider();
          // Builds a HiltWorkerFactory over a freshly built worker map; this provider is not
          // cached (see injectBradeFen).
          case 1: return (T) WorkerFactoryModule_ProvideFactoryFactory.provideFactory(c.workerFactoryMap());
          // The system repository draws three separate API services (proxy, proxy device and
          // account), each with its own interceptors. It also takes three DAOs from the one cached
          // DaoProvider, its own SystemStorage, and the login manager, dispatcher and clock
          // singletons.
          case 3: return (T) new SystemRepositoryImpl(
              c.apiServiceModule.provideProxyApi(c.proxyServiceFactory(), c.tokenAuthenticator(), c.authInterceptor(), c.userAgentInterceptor()),
              c.apiServiceModule.provideProxyDeviceApi(c.proxyServiceFactory(), c.tokenAuthenticator(), c.authInterceptor(), c.userAgentInterceptor()),
              c.databaseModule.provideEventDao(c.daoProvider()),
              c.databaseModule.provideDeviceDao(c.daoProvider()),
              c.databaseModule.provideTariffDao(c.daoProvider()),
              c.loginManagerProvider.get(),
              new SystemStorage(c.preferencesModule.getSystemPreferences(c.context())),
              c.utilityModule.provideHelper(),
              c.apiServiceModule.provideAccountApi(c.proxyServiceFactory(), c.tokenAuthenticator(), c.authInterceptor(), c.userAgentInterceptor()),
              c.dispatcherProvider.get(),
              c.clockProvider.get());
          // The EnvironmentRepository binding is a DebugEnvironment over the app config and a
          // wrapper of the module's environment settings preferences.
          case 6: return (T) new DebugEnvironment(c.appConfigProvider.get(),
              new EnvironmentPreferences(c.preferencesModule.getEnvSettingsPreferences(c.context())));
          // The AppConfig binding comes from AppConfigFactory with the application context.
          // Interceptors, API factories and many view models read this one cached instance.
          case 7: return (T) c.appConfigFactory.createAppConfig(c.context());
          case 12: return (T) c.apiServiceModule.provideAppAuth(c.context());
          // The LoginManager binding. Getting it also builds the AuthorizationService (id 12),
          // demo access, local storage, token repository and environment singletons if they do not
          // exist yet.
          case 14: return (T) new KeycloakAuthHandler(c.authorizationServiceProvider.get(), c.demoAccessManagerProvider.get(),
              c.localStorageProvider.get(), c.keycloakTokenRepositoryProvider.get(), c.environmentRepositoryProvider.get());
          // Local storage is the sync repository that the database module builds from the cached
          // DaoProvider.
          case 15: return (T) c.databaseModule.provideSyncRepository(c.daoProvider());
          // The app module's Clock. The privorio cache, the system repository, the dashboard and
          // dynamic tariff view models, and the monitor visibility use case read it.
          case 21: return (T) c.appModule.provideClock();
          // The token repository is a KeycloakTokenStore over TokenStorage over the secured token
          // preferences.
          case 23: return (T) new KeycloakTokenStore(new TokenStorage(c.keycloakPreferences()));
          // FirebaseTracker combines analytics (id 32), its own FirebasePreferences, Crashlytics
          // (id 35) and FirebasePerformance.getInstance().
          case 31: return (T) new FirebaseTracker(c.firebaseAnalyticsProvider.get(),
              new preferences.FirebasePreferences(c.preferencesModule.getFirebaseSettingsPreferences(c.context())),
              c.crashlyticsProvider.get(), FirebasePerformance.getInstance());
          case 32: return (T) c.firebaseModule.provideFirebaseAnalytics(c.context());
          case 35: return (T) c.firebaseModule.provideCrashlytics();
          // A second FirebasePreferences wrapper over the same module preferences as in id 31. The
          // remote config repository also takes the dispatcher and a new RemoteConfigDataSource.
          case 36: return (T) new RemoteConfigRepositoryImpl(
              new preferences.FirebasePreferences(c.preferencesModule.getFirebaseSettingsPreferences(c.context())),
              c.dispatcherProvider.get(), new RemoteConfigDataSource());
          // The tutorials store; the demo access manager and the monitor tutorials manager both
          // read this singleton.
          case 37: return (T) new TutorialsPreferences(c.preferencesModule.getTutorialsPreferences(c.context()));
          // AppSettingsRepository, the AppPreferences binding behind most settings readers and
          // writers, built over app config and a settingsPreferences() instance.
          case 38: return (T) new app.settings.data.AppSettingsRepository(c.appConfigProvider.get(), c.settingsPreferences());
          // The DaoProvider is created with three preference wrappers, and every DAO in the graph
          // comes from this one cached instance.
          case 42: return (T) c.databaseModule.createDatabaseAccessor(c.context(),
              new SystemStorage(c.preferencesModule.getSystemPreferences(c.context())),
              new PricePreferences(c.preferencesModule.getLoginPreferences(c.context())),
              new AbilityPreferences(c.preferencesModule.getAbilityPreferences(c.context())));
          case 47: return (T) c.appModule.provideConnectivityManager(c.context());
          case 48: return (T) new ResourceProvider(c.context());
          // Besides the authenticated user API, the user repository takes an unauthenticated API
          // that has only the user-agent interceptor.
          case 50: return (T) new UserRepositoryImpl(
              c.apiServiceModule.provideUnauthenticatedApi(c.proxyServiceFactory(), c.userAgentInterceptor()),
              c.apiServiceModule.provideUserApi(c.proxyServiceFactory(), c.tokenAuthenticator(), c.authInterceptor(), c.userAgentInterceptor()),
              c.databaseModule.provideMeasurementDao(c.daoProvider()),
              new PricePreferences(c.preferencesModule.getLoginPreferences(c.context())));
          // The abilities repository: the account DAO and ability preferences for stored state,
          // and the account API and dispatcher for fetching.
          case 63: return (T) new AbilitiesRepositoryImpl(c.databaseModule.provideAccountDao(c.daoProvider()),
              new AbilityPreferences(c.preferencesModule.getAbilityPreferences(c.context())),
              c.apiServiceModule.provideAccountApi(c.proxyServiceFactory(), c.tokenAuthenticator(), c.authInterceptor(), c.userAgentInterceptor()),
              c.dispatcherProvider.get());
          // The demo access manager reads the tutorials store singleton (id 37); the monitor
          // tutorials manager below takes both.
          case 73: return (T) new DemoAccessManager(c.tutorialsStateStoreProvider.get());
          case 601: return (T) new com.bradefen.ui.monitor.tutorials.MonitorTutorialsAccessManager(c.tutorialsStateStoreProvider.get(),
              c.demoAccessManagerProvider.get());
          // The connectivity manager singleton is passed twice: to the network monitor and to the
          // callback registrar made for it.
          case 74: return (T) c.appModule.provideNetworkStateMonitor(c.connectivityManagerProvider.get(),
              c.appModule.provideNetworkCallbackRegistrar(c.connectivityManagerProvider.get()));
          case 75: return (T) new app.widget.events.WidgetEventBus();
          // The privorio cache takes the clock singleton; the measurement cache on the next line
          // takes nothing.
          case 43: return (T) new app.privorio.cache.PrivorioCache(c.clockProvider.get());
          case 44: return (T) new app.measurements.repository.PrivorioMeasurementCache();
          // The privorio repository combines the dispatcher, two fresh proxy APIs and both caches,
          // which are singletons and so shared with any other holder.
          case 45: return (T) new app.privorio.cache.PrivorioRepositoryImpl(c.dispatcherProvider.get(),
              c.apiServiceModule.provideProxyApi(c.proxyServiceFactory(), c.tokenAuthenticator(), c.authInterceptor(), c.userAgentInterceptor()),
              c.apiServiceModule.provideProxyMeasurementApi(c.proxyServiceFactory(), c.tokenAuthenticator(), c.authInterceptor(), c.userAgentInterceptor()),
              c.privorioCacheProvider.get(), c.privorioMeasurementCacheProvider.get());
          // Anonymous WorkerAssistedFactory. WorkManager's context and parameters go straight into
          // the worker's constructor, and this worker takes nothing else from the graph.
          case 30: return (T) new WorkerAssistedFactory<com.bradefen.ui.privorio.widget.PrivorioWidgetWorker>() {
              @Override
              public com.bradefen.ui.privorio.widget.PrivorioWidgetWorker create(Context appContext, androidx.work.WorkerParameters parameters) {
                return new com.bradefen.ui.privorio.widget.PrivorioWidgetWorker(appContext, parameters);
              }
            };
          // The DateTimeFormatter2 binding comes from the app module's timezone repository
          // provider, over resources, a timezone use case and a locale formatter.
          case 40: return (T) c.appModule.provideTimezoneRepository(c.resourceProviderProvider.get(),
              new app.init.GetTimezoneUseCase(c.systemRepositoryProvider.get()), new app.state.LocaleStateFormatter(c.resourceProviderProvider.get()));
          // The tariffs repository takes a fresh proxy device API, tariff preferences, a new
          // TariffStateCache and the dispatcher. The state cache is created once because this
          // binding is cached.
          case 46: return (T) new app.tariffs2.TariffsRepositoryImpl(
              c.apiServiceModule.provideProxyDeviceApi(c.proxyServiceFactory(), c.tokenAuthenticator(), c.authInterceptor(), c.userAgentInterceptor()),
              new app.settings.prefs.TariffPreferences(c.preferencesModule.getTariffPreferences(c.context())),
              new app.tariffs2.TariffStateCache(), c.dispatcherProvider.get());
          // The dashboard repository also takes the widget event bus singleton (id 75), the same
          // one MainActivity receives.
          case 200: return (T) new app.dashboard2.DashboardRepositoryImpl(c.dispatcherProvider.get(),
              new dashboard.cache.DashboardPreferences(c.preferencesModule.getDashboardPreferences(c.context())),
              c.keycloakTokenRepositoryProvider.get(),
              c.apiServiceModule.provideProxyApi(c.proxyServiceFactory(), c.tokenAuthenticator(), c.authInterceptor(), c.userAgentInterceptor()),
              c.databaseModule.provideSettingsDao(c.daoProvider()), c.dashboardWidgetEventBusProvider.get());
          // The Refresher gets its own label formatter along with the date formatter and resource
          // singletons.
          case 201: return (T) new refresh.Refresher(new app.init.GetTimezoneUseCase(c.systemRepositoryProvider.get()),
              new app.energy.EnergyLabelFormatter(new app.settings.EnergyUnitReader(c.appPreferencesProvider.get())),
              c.dateTimeFormatterProvider.get(), c.resourceProviderProvider.get());
          // The dashboard worker factory reads the system and dashboard repositories inside
          // create(), so they are fetched when WorkManager builds a worker, not when the factory
          // is made.
          case 202: return (T) new WorkerAssistedFactory<com.bradefen.ui.widgets.DashboardWidgetWorker>() {
              @Override
              public com.bradefen.ui.widgets.DashboardWidgetWorker create(Context appContext, androidx.work.WorkerParameters parameters) {
                return new com.bradefen.ui.widgets.DashboardWidgetWorker(appContext, parameters,
                    new app.usecase.dashboard.GetDashboardForWidgetsUseCase(c.systemRepositoryProvider.get(), c.dashboardRepositoryProvider.get()));
              }
            };
          case 203: return (T) new WorkerAssistedFactory<com.bradefen.ui.widgets.EmptyWidgetWorker>() {
              @Override
              public com.bradefen.ui.widgets.EmptyWidgetWorker create(Context appContext, androidx.work.WorkerParameters parameters) {
                return new com.bradefen.ui.widgets.EmptyWidgetWorker(appContext, parameters);
              }
            };
          case 76: return (T) new app.tariff.ElectricityTariffUpdateNotifier();
          // The voice assistant repository uses a prefs.AppPreferences over its own preferences
          // and a proxy tariff API.
          case 120: return (T) new app.voiceassistant.repository.VoiceAssistantRepositoryImpl(
              new prefs.AppPreferences(c.preferencesModule.getVoiceAssistantPreferences(c.context())),
              c.apiServiceModule.provideProxyTariffApi(c.proxyServiceFactory(), c.tokenAuthenticator(), c.authInterceptor(), c.userAgentInterceptor()),
              c.dispatcherProvider.get());
          case 81: return (T) new app.preferences.EnabledFlowHolder();
          // The user information helper pulls in many singletons at once, including a new
          // InitialiseAppUseCase, so its first get() may also build the system, abilities, user
          // and remote config repositories.
          case 83: return (T) new app.userinformation.UserInformationHelperImpl(c.appConfigProvider.get(), c.analyticsTrackerProvider.get(),
              c.appPreferencesProvider.get(), c.remoteConfigRepositoryProvider.get(), c.demoAccessManagerProvider.get(),
              new app.init.InitialiseAppUseCase(c.remoteConfigRepositoryProvider.get(), c.systemRepositoryProvider.get(), c.abilitiesRepositoryProvider.get(),
                  c.userRepositoryProvider.get(), c.demoAccessManagerProvider.get()),
              new app.init.GetCountryCodeUseCase(c.systemRepositoryProvider.get()), new survey.QualtricsWrapper(),
              new belnolin.IsInBelnoLinUseCase(c.systemRepositoryProvider.get()), c.dispatcherProvider.get());
          case 82: return (T) new app.measurements.repository.MeasurementsRepositoryImpl(
              c.apiServiceModule.provideProxyApi(c.proxyServiceFactory(), c.tokenAuthenticator(), c.authInterceptor(), c.userAgentInterceptor()),
              c.dispatcherProvider.get());
          // Reads the documents repository at create() time; the statistical and goodwill-payment
          // download factories below follow the same pattern.
          case 301: return (T) new WorkerAssistedFactory<com.bradefen.ui.documents.download.DocumentsDownloadWorker>() {
              @Override
              public com.bradefen.ui.documents.download.DocumentsDownloadWorker create(Context appContext, androidx.work.WorkerParameters parameters) {
                return new com.bradefen.ui.documents.download.DocumentsDownloadWorker(appContext, parameters, c.documentsRepositoryProvider.get());
              }
            };
          case 341: return (T) new com.bradefen.data.auth.MekAuthHandler();
          // The token service takes the token repository and the login manager;
          // tokenAuthenticator() and authInterceptor() reach it through authTokenService().
          case 342: return (T) new AuthTokenService(c.keycloakTokenRepositoryProvider.get(), c.loginManagerProvider.get());
          // A new ImageScaler per worker, built with the context that WorkManager passes in.
          case 340: return (T) new WorkerAssistedFactory<com.bradefen.domain.usecase.fieldExchange.PhotoUploadWorker>() {
              @Override
              public com.bradefen.domain.usecase.fieldExchange.PhotoUploadWorker create(Context appContext, androidx.work.WorkerParameters parameters) {
                return new com.bradefen.domain.usecase.fieldExchange.PhotoUploadWorker(appContext, parameters,
                    new com.bradefen.domain.usecase.fieldExchange.ImageScaler(appContext), c.userRepositoryProvider.get());
              }
            };
          case 302: return (T) new WorkerAssistedFactory<com.bradefen.ui.documents.details.type.statistical.StatisticalDocumentsDownloadWorker>() {
              @Override
              public com.bradefen.ui.documents.details.type.statistical.StatisticalDocumentsDownloadWorker create(Context appContext, androidx.work.WorkerParameters parameters) {
                return new com.bradefen.ui.documents.details.type.statistical.StatisticalDocumentsDownloadWorker(appContext, parameters, c.documentsRepositoryProvider.get());
              }
            };
          case 303: return (T) new WorkerAssistedFactory<com.bradefen.ui.documents.details.type.goodwillPayment.GoodwillPaymentDocumentsDownloadWorker>() {
              @Override
              public com.bradefen.ui.documents.details.type.goodwillPayment.GoodwillPaymentDocumentsDownloadWorker create(Context appContext, androidx.work.WorkerParameters parameters) {
                return new com.bradefen.ui.documents.details.type.goodwillPayment.GoodwillPaymentDocumentsDownloadWorker(appContext, parameters, c.documentsRepositoryProvider.get());
              }
            };
          // The only root binding built with both the REST and the proxy service factories.
          case 300: return (T) new app.documents.repository.DocumentsRepositoryImpl(
              c.apiServiceModule.provideRestServiceApi(c.restServiceFactory(), c.tokenAuthenticator(), c.authInterceptor(), c.userAgentInterceptor()),
              c.apiServiceModule.provideProxyServiceApi(c.proxyServiceFactory(), c.tokenAuthenticator(), c.authInterceptor(), c.userAgentInterceptor()),
              c.dispatcherProvider.get());
          // Reached only for an id with no case, which would mean initialize assigned an unknown
          // id; the id becomes the error message.
          default: throw new AssertionError(id);
        }
      }
    }
  }
}
