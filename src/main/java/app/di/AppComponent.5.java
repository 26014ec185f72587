/*
 * Builds the dependency graph below the application level as a chain of parent references. A
 * builder takes one object through its setter, and d() passes it with the parent components into
 * the matching component constructor, so the setter must run before d().
 * ActivityRetainedComponentImpl returns a retained value and creates new activity builders.
 * ViewModelComponentImpl keeps the SavedStateHandle and one provider per view model. Its static
 * provide methods forward to private create methods, each of which constructs a new use case on
 * every call from repositories and settings read from the app component at that moment.
 */
package app.di;

import android.app.Activity;
import android.view.View;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.SavedStateHandle;
import app.domain.usecase.UserAccessUseCase;
import account.ObserveAccountUseCase;
import accountdata.AccountManager;
import accountdata.AccountRepository;
import app.prinenix.UpdateBackupSettingsUseCase;
import cache.usecase.ClearCacheUseCase;
import chart.GetChartIntervalUseCase;
import chart.GetChartMeasurementsUseCase;
import app.settings.ChartVisibilityResolver;
import app.settings.LegendVisibilityReader;
import connectivity.ConnectivityMonitor;
import app.usecase.dashboard.ObserveDashboardPeriodicallyUseCase;
import app.usecase.dashboard.ObserveDashboardUseCase;
import dashboardcache.DashboardCache;
import app.settings.ResolutionWriter;
import app.settings.ScreenshotsEnabledWriter;
import app.tariff.usecase.GetElectricityProvidersUseCase;
import app.tariff.usecase.GetElectricityTariffTypeUseCase;
import energyflow.GetEnergyFlowUseCase;
import energyflow.ObserveEnergyFlowUseCase;
import features.FeatureAvailabilityUseCase;
import features.UserFeaturesUseCase;
import app.result2.MeasurementRepository;
import measurements.GetMeasurementsUseCase;
import monitordata.MonitorSettingsCache;
import monitordata.MonitorSettingsRepository;
import monitorsettings.GetMonitorResolutionUseCase;
import monitorsettings.InitMonitorSettingsUseCase;
import monitorsettings.ObserveMonitorSettingsUseCase;
import monitorsettings.UpdateMonitorResolutionUseCase;
import app.usecase.openapi.GrantOpenApiTokenUseCase;
import app.usecase.openapi.RevokeOpenApiTokenUseCase;
import dorverel.UpdateDorveRelConfigUseCase;
import preferences.PreferencesFactory;
import app.usecase.session.ClearCachedDataForLogoutUseCase;
import documents.statistical.usecase.GetStatisticalDocsAvailabilityUseCase;
import documents.statistical.usecase.GetStatisticalDocsForExchangedSystemAvailabilityUseCase;
import documents.statistical.usecase.HasExchangedSystemIdUseCase;
import app.binding.adapters.TemporaryDocumentStore;
import app.measurements.SyncMeasurementsUseCase;
import app.repository.SystemRepository;
import systems.GetSystemsUseCase;
import app.tariff.usecase.GetElectricityTariffSettingsUseCase;
import app.tariff.usecase.IsDynamicChargeAvailableUseCase;
import tariff.RefreshTariffUseCase;
import tariffdata.TariffRepository;
import app.tariff.usecase.IsNewSelectedTariffTypeFixedUseCase;
import user.EmailAddressLoader;
import user.UserByContactLoader;
import user.UserLoader;
import userdata.UserRepository;
import monitor.usecase.MonitorVisibilityUseCase;
import app.privorio.usecase.ActivateComfortChargingUseCase;
import app.privorio.usecase.ActivateFastChargingUseCase;
import privorio.ActivateSolarChargingUseCase;
import privorio.GetPrivorioByIdUseCase;
import app.privorio.usecase.GetWallboxesPeriodicallyUseCase;
import app.privorio.usecase.IsComfortChargingAvailableUseCase;
import app.privorio.usecase.LockPrivorioUseCase;
import app.privorio.usecase.UpdateComfortChargeSettingsUseCase;
import app.privorio.PrivorioMeasurementsCustomIntervalUseCase;
import app.privorio.PrivorioMeasurementsUseCase;
import com.bradefen.presentation.features.help.faq.viewmodel.FaqViewModel;
import com.bradefen.ui.account.editPhoneNumberOrEmail.EditPhoneNumberOrEmailViewModel;
import com.bradefen.ui.dashboard.DashboardViewModel;
import com.bradefen.ui.debug.environment.EnvironmentSwitchViewModel;
import com.bradefen.ui.electricityTariffSettings.ElectricityTariffSettingsViewModel;
import com.bradefen.ui.electricityTariffSettings.providerSelection.ElectricityProviderSelectionViewModel;
import com.bradefen.ui.forceUpdate.ForceUpdateDialogViewModel;
import com.bradefen.ui.imprint.ImprintViewModel;
import com.bradefen.ui.main.MainViewModel;
import com.bradefen.ui.monitor.cards.energySources.dialog.EnergySourcesDialogViewModel;
import com.bradefen.ui.monitor.day.MonitorDayViewModel;
import com.bradefen.ui.monitor.dayAtFifteenMinutes.MonitorDayAtFifteenMinutesViewModel;
import com.bradefen.ui.monitor.dayAtFiveMinutes.MonitorDayAtFiveMinutesViewModel;
import com.bradefen.ui.monitor.hour.MonitorHourViewModel;
import com.bradefen.ui.monitor.month.MonitorMonthViewModel;
import com.bradefen.ui.monitor.moreOptions.MonitorMoreOptionsDialogViewModel;
import com.bradefen.ui.monitor.threeHours.MonitorThreeHoursViewModel;
import com.bradefen.ui.monitor.tutorials.MonitorTutorialsDialogViewModel;
import com.bradefen.ui.system.details.SystemDetailsViewModel;

// This file holds part of the AppComponent class: the builders of the activity-retained, activity,
// fragment, view and view model components, the activity-retained component, and the factory
// methods of the view model component.
public final class AppComponent {
  /**
   * Component that sits between the app component and the activity components. It passes itself as
   * the parent reference to every activity builder it creates, and it owns the provider for the
   * retained value returned by a().
   */
  private static final class ActivityRetainedComponentImpl extends ActivityRetainedComponentBase {
    /**
     * Parent component; every repository and settings accessor used further down is reached
     * through this reference.
     */
    private final AppComponent.AppComponentImpl appComponent;

    /**
     * Holds this same instance so it can be passed as the parent to SwitchingProvider and to
     * ActivityComponentBuilder; both keep it for as long as they live.
     */
    private final AppComponent.ActivityRetainedComponentImpl self = this;

    /**
     * Set once in initialize(), which the constructor calls before returning, so a() never sees
     * this field unset on a fully constructed component.
     */
    private db.d_2<Ta.a_2> retainedProvider;

    /**
     * Only ActivityRetainedComponentBuilder.d() creates this component. The parent is assigned
     * before initialize() runs, because initialize() hands appComponent to the SwitchingProvider
     * it creates.
     */
    private ActivityRetainedComponentImpl(AppComponent.AppComponentImpl appComponent,
        Za.h_2 activityRetainedModuleParam) {
      this.appComponent = appComponent;
      // Must run after appComponent is assigned; reversing these two lines would give the
      // SwitchingProvider a null parent reference.
      initialize(activityRetainedModuleParam);

    }

    /**
     * Creates the retained provider with id 0, the only id that the nested SwitchingProvider can
     * answer.
     */
    @SuppressWarnings("unchecked")
    private void initialize(final Za.h_2 activityRetainedModuleParam) {
      // The SwitchingProvider with id 0 is passed through db.a_2.b, and the result is what a()
      // reads on every call.
      this.retainedProvider = db.a_2.b(new SwitchingProvider<>(appComponent, self, 0));
    }

    /**
     * Returns whatever retainedProvider.get() yields; for id 0 that value comes from Za.c_2.a() in
     * SwitchingProvider.get().
     */
    @Override
    public Ta.a_2 a() {
      return retainedProvider.get();}

    /**
     * Each call returns a new ActivityComponentBuilder tied to the same app component and to this
     * retained component, so activity components built from one retained component share that
     * parent.
     */
    @Override
    public Xa.a_2 b() {
      return new AppComponent.ActivityComponentBuilder(appComponent, self);}

    /**
     * A single provider class that picks what it builds from the integer id it receives at
     * construction, instead of one class per binding.
     */
    private static final class SwitchingProvider<T> implements db.d_2<T> {
      private final AppComponent.AppComponentImpl appComponent;

      private final AppComponent.ActivityRetainedComponentImpl self;

      /**
       * Chooses the branch in get(); this retained component only ever creates the provider with
       * id 0.
       */
      private final int id;

      SwitchingProvider(AppComponent.AppComponentImpl appComponent,
          AppComponent.ActivityRetainedComponentImpl self, int id) {
        this.appComponent = appComponent;
        this.self = self;
        this.id = id;
      }

      /**
       * Dispatches on id and casts the result to T with an unchecked cast. A wrong T is not
       * detected here but only later, where the value is used as another type.
       */
      @SuppressWarnings("unchecked")
      @Override
      public T get() {
        switch (id) {
          case 0:
          // Id 0 is the only supported case: the value from Za.c_2.a() is returned cast to T. For
          // example, retainedProvider created with id 0 returns this value through a().
          return (T) (Za.c_2.a());
          // Any other id, for example 1, throws AssertionError(1), so each new id needs its own
          // case added above.
          default: throw new AssertionError(id);
        }
      }
    }
  }

  /**
   * Builder used to create an ActivityRetainedComponentImpl; it takes the module object through
   * a(), and d() then constructs the component.
   */
  private static final class ActivityRetainedComponentBuilder implements Xa.b_2 {
    private final AppComponent.AppComponentImpl appComponent;

    /**
     * Set only by a(); d() passes it to db.c_2.a together with its class and then into the
     * component constructor.
     */
    private Za.h_2 activityRetainedModule;

    private ActivityRetainedComponentBuilder(AppComponent.AppComponentImpl appComponent) {
      this.appComponent = appComponent;
    }

    /**
     * Stores the module as returned by db.c_2.b and returns this builder, so the call can be
     * chained with d().
     */
    @Override
    public AppComponent.ActivityRetainedComponentBuilder a(Za.h_2 activityRetainedModule) {
      this.activityRetainedModule = db.c_2.b(activityRetainedModule);
      return this;
    }

    /**
     * Calls db.c_2.a on the stored module before constructing. Each call to d() creates a new
     * ActivityRetainedComponentImpl that shares the same app component.
     */
    @Override
    public ActivityRetainedComponentBase d() {
      db.c_2.a(activityRetainedModule, Za.h_2.class);
      return new AppComponent.ActivityRetainedComponentImpl(appComponent, activityRetainedModule);
    }
  }

  /**
   * Builder for an activity component. The parents are fixed at construction by
   * ActivityRetainedComponentImpl.b(), and the activity is supplied later through a().
   */
  private static final class ActivityComponentBuilder implements Xa.a_2 {
    private final AppComponent.AppComponentImpl appComponent;

    private final AppComponent.ActivityRetainedComponentImpl componentImpl;

    /**
     * The activity that the built component is created for; it stays unset until a() is called.
     */
    private Activity activity;

    private ActivityComponentBuilder(AppComponent.AppComponentImpl appComponent,
        AppComponent.ActivityRetainedComponentImpl componentImpl) {
      this.appComponent = appComponent;
      this.componentImpl = componentImpl;
    }

    /**
     * Stores the activity as returned by db.c_2.b and returns this builder for chaining.
     */
    @Override
    public AppComponent.ActivityComponentBuilder a(Activity activity) {
      this.activity = db.c_2.b(activity);
      return this;
    }

    /**
     * Calls db.c_2.a on the activity, then creates a new ActivityComponentImpl from the app
     * component, the retained component and that activity.
     */
    @Override
    public ActivityComponentBase d() {
      db.c_2.a(activity, Activity.class);
      return new AppComponent.ActivityComponentImpl(appComponent, componentImpl, activity);
    }
  }

  /**
   * Builder for a fragment component. It holds all three ancestor components, so the fragment
   * component is created with direct access to the activity, retained and app levels.
   */
  private static final class FragmentComponentBuilder implements Xa.c_2 {
    private final AppComponent.AppComponentImpl appComponent;

    private final AppComponent.ActivityRetainedComponentImpl componentImpl;

    /**
     * The activity component the fragment belongs to; it is set at construction and never changes.
     */
    private final AppComponent.ActivityComponentImpl activityComponent;

    private Fragment fragment;

    private FragmentComponentBuilder(AppComponent.AppComponentImpl appComponent,
        AppComponent.ActivityRetainedComponentImpl componentImpl,
        AppComponent.ActivityComponentImpl activityComponent) {
      this.appComponent = appComponent;
      this.componentImpl = componentImpl;
      this.activityComponent = activityComponent;
    }

    /**
     * Stores the fragment as returned by db.c_2.b and returns this builder so that d() can follow.
     */
    @Override
    public AppComponent.FragmentComponentBuilder a(Fragment fragment) {
      this.fragment = db.c_2.b(fragment);
      return this;
    }

    /**
     * Calls db.c_2.a on the fragment, then passes the three parents and the fragment to
     * FragmentComponentImpl in order from app level down to fragment.
     */
    @Override
    public FragmentComponentBase d() {
      db.c_2.a(fragment, Fragment.class);
      return new AppComponent.FragmentComponentImpl(appComponent, componentImpl, activityComponent, fragment);
    }
  }

  /**
   * Builder for a view component; it is shaped like FragmentComponentBuilder but takes a View in
   * place of a Fragment.
   */
  private static final class ViewComponentBuilder implements Xa.d_2 {
    private final AppComponent.AppComponentImpl appComponent;

    /**
     * The retained component that owns the parent activity component; it is passed on unchanged to
     * ViewComponentImpl.
     */
    private final AppComponent.ActivityRetainedComponentImpl activityRetainedCImpl;

    private final AppComponent.ActivityComponentImpl activityComponent;

    private View view;

    private ViewComponentBuilder(AppComponent.AppComponentImpl appComponent,
        AppComponent.ActivityRetainedComponentImpl activityRetainedCImpl,
        AppComponent.ActivityComponentImpl activityComponent) {
      this.appComponent = appComponent;
      this.activityRetainedCImpl = activityRetainedCImpl;
      this.activityComponent = activityComponent;
    }

    /**
     * Stores the view as returned by db.c_2.b and returns this builder.
     */
    @Override
    public AppComponent.ViewComponentBuilder a(View view) {
      this.view = db.c_2.b(view);
      return this;
    }

    /**
     * Calls db.c_2.a on the view, then constructs ViewComponentImpl with the app, retained and
     * activity components followed by the view.
     */
    @Override
    public ViewComponentBase d() {
      db.c_2.a(view, View.class);
      return new AppComponent.ViewComponentImpl(appComponent, activityRetainedCImpl, activityComponent, view);
    }
  }

  /**
   * Builder for the view model component. Unlike the other builders it needs two inputs, set
   * through a() and b(), before d() is called.
   */
  private static final class ViewModelComponentBuilder implements Xa.e_2 {
    private final AppComponent.AppComponentImpl appComponent;

    private final AppComponent.ActivityRetainedComponentImpl activityRetainedCImpl;

    /**
     * Set by a(); it is passed to the component as its last constructor argument.
     */
    private Ta.c_2 dependency;

    /**
     * Set by b(); ViewModelComponentImpl stores it and provideSavedStateHandle() returns it.
     */
    private SavedStateHandle savedStateHandle;

    private ViewModelComponentBuilder(AppComponent.AppComponentImpl appComponent,
        AppComponent.ActivityRetainedComponentImpl activityRetainedCImpl) {
      this.appComponent = appComponent;
      this.activityRetainedCImpl = activityRetainedCImpl;
    }

    /**
     * Stores the dependency as returned by db.c_2.b; it can be called before or after b(), since
     * nothing is built until d().
     */
    @Override
    public AppComponent.ViewModelComponentBuilder a(Ta.c_2 dependency) {
      this.dependency = db.c_2.b(dependency);
      return this;
    }

    /**
     * Stores the handle as returned by db.c_2.b and returns this builder so it can be chained.
     */
    @Override
    public AppComponent.ViewModelComponentBuilder b(SavedStateHandle savedStateHandle) {
      this.savedStateHandle = db.c_2.b(savedStateHandle);
      return this;
    }

    /**
     * Builds the component only after both inputs have gone through db.c_2.a, with the handle
     * first and then the dependency.
     */
    @Override
    public ViewModelComponentBase d() {
      db.c_2.a(savedStateHandle, SavedStateHandle.class);
      db.c_2.a(dependency, Ta.c_2.class);
      // The argument order here (handle, then dependency) differs from the setter order (a() for
      // the dependency, b() for the handle). The constructor's parameter order is what counts when
      // changing this line.
      return new AppComponent.ViewModelComponentImpl(appComponent, activityRetainedCImpl, savedStateHandle, dependency);
    }
  }

  /**
   * Scope that serves view models. Static provide methods take the component and call its private
   * create method, and the view model providers are stored in fields so that each is held by this
   * component.
   */
  private static final class ViewModelComponentImpl extends ViewModelComponentBase {
    /**
     * Source of every repository, cache, scheduler and settings object used by the create methods;
     * none of them are stored here.
     */
    private final AppComponent.AppComponentImpl appComponent;

    /**
     * The handle passed in from ViewModelComponentBuilder.d(); it is returned as-is and never
     * replaced.
     */
    private final SavedStateHandle savedStateHandle;

    /**
     * Holds one view model provider. All fields of this kind are filled in
     * initializeViewModelProviders with a numbered provider.
     */
    private db.d_2<FaqViewModel> faqViewModelProvider;

    private db.d_2<ForceUpdateDialogViewModel> forceUpdateDialogViewModelProvider;

    private db.d_2<ImprintViewModel> imprintViewModelProvider;

    private db.d_2<MainViewModel> mainViewModelProvider;

    private db.d_2<MonitorDayAtFifteenMinutesViewModel> monitorDayAtFifteenMinutesViewModelProvider;

    private db.d_2<MonitorDayAtFiveMinutesViewModel> monitorDayAtFiveMinutesViewModelProvider;

    private db.d_2<MonitorDayViewModel> monitorDayViewModelProvider;

    private db.d_2<MonitorHourViewModel> monitorHourViewModelProvider;

    private db.d_2<MonitorMonthViewModel> monitorMonthViewModelProvider;

    private db.d_2<MonitorMoreOptionsDialogViewModel> monitorMoreOptionsDialogViewModelProvider;

    private db.d_2<MonitorThreeHoursViewModel> monitorThreeHoursViewModelProvider;

    private db.d_2<MonitorTutorialsDialogViewModel> monitorTutorialsDialogViewModelProvider;

    /**
     * Filled with the provider numbered 8 in initializeViewModelProviders.
     */
    private db.d_2<DashboardViewModel> dashboardViewModelProvider;

    private db.d_2<EditPhoneNumberOrEmailViewModel> editPhoneNumberOrEmailViewModelProvider;

    private db.d_2<ElectricityProviderSelectionViewModel> electricityProviderSelectionViewModelProvider;

    private db.d_2<ElectricityTariffSettingsViewModel> electricityTariffSettingsViewModelProvider;

    private db.d_2<SystemDetailsViewModel> systemDetailsViewModelProvider;

    private db.d_2<EnergySourcesDialogViewModel> energySourcesDialogViewModelProvider;

    private db.d_2<EnvironmentSwitchViewModel> environmentSwitchViewModelProvider;

    /**
     * Static entry point that only forwards to the instance method on the given component, so
     * callers need the component but not access to its private methods.
     */
    static GetStatisticalDocsForExchangedSystemAvailabilityUseCase provideGetStatisticalDocsForExchangedSystemAvailabilityUseCase(
        AppComponent.ViewModelComponentImpl component) {
      return component.createGetStatisticalDocsForExchangedSystemAvailabilityUseCase();
    }

    /**
     * Forwards to createChartVisibilityResolver, so each call yields a new resolver backed by the
     * app component's settings store.
     */
    static ChartVisibilityResolver provideChartVisibilityResolver(AppComponent.ViewModelComponentImpl component) {
      return component.createChartVisibilityResolver();
    }

    /**
     * Builds the use case from the documents repository alone; the same repository also feeds the
     * exchanged-system variant and ClearCacheUseCase.
     */
    private GetStatisticalDocsAvailabilityUseCase createGetStatisticalDocsAvailabilityUseCase() {
      return new GetStatisticalDocsAvailabilityUseCase(AppComponent.AppComponentImpl.documentsRepository(appComponent));
    }

    /**
     * Reads the monitor settings repository and the app configuration from their providers at call
     * time. Each value is cast to the constructor's parameter type, so a provider yielding another
     * type would throw ClassCastException here.
     */
    private InitMonitorSettingsUseCase createInitMonitorSettingsUseCase() {
      return new InitMonitorSettingsUseCase((MonitorSettingsRepository) AppComponent.AppComponentImpl.monitorSettingsRepositoryProvider(appComponent).get(),
          (AppConfig) AppComponent.AppComponentImpl.appConfigProvider(appComponent).get());
    }

    static ObserveAccountUseCase provideObserveAccountUseCase(AppComponent.ViewModelComponentImpl component) {
      return component.createObserveAccountUseCase();
    }

    /**
     * Forwards to createGetMonitorResolutionUseCase; the result is read from the monitor settings
     * repository alone.
     */
    static GetMonitorResolutionUseCase provideGetMonitorResolutionUseCase(AppComponent.ViewModelComponentImpl component) {
      return component.createGetMonitorResolutionUseCase();
    }

    /**
     * Takes the same documents repository as createGetStatisticalDocsAvailabilityUseCase but
     * builds the exchanged-system variant of the use case.
     */
    private GetStatisticalDocsForExchangedSystemAvailabilityUseCase createGetStatisticalDocsForExchangedSystemAvailabilityUseCase() {
      return new GetStatisticalDocsForExchangedSystemAvailabilityUseCase(AppComponent.AppComponentImpl.documentsRepository(appComponent));
    }

    /**
     * Combines the monitor settings repository with the object returned by
     * PreferencesFactory.create for the app component's preferences source; that factory runs
     * again on every call.
     */
    private GetChartIntervalUseCase createGetChartIntervalUseCase() {
      return new GetChartIntervalUseCase((MonitorSettingsRepository) AppComponent.AppComponentImpl.monitorSettingsRepositoryProvider(appComponent).get(),
          PreferencesFactory.create(AppComponent.AppComponentImpl.preferencesSource(appComponent)));
    }

    static GetSystemsUseCase provideGetSystemsUseCase(AppComponent.ViewModelComponentImpl component) {
      return component.createGetSystemsUseCase();
    }

    static ScreenshotsEnabledWriter provideScreenshotsEnabledWriter(AppComponent.ViewModelComponentImpl component) {
      return component.createScreenshotsEnabledWriter();
    }

    /**
     * Pairs the account repository with the connectivity monitor, both read from their providers
     * each time a use case is created.
     */
    private ObserveAccountUseCase createObserveAccountUseCase() {
      return new ObserveAccountUseCase((AccountRepository) AppComponent.AppComponentImpl.accountRepositoryProvider(appComponent).get(),
          (ConnectivityMonitor) AppComponent.AppComponentImpl.connectivityMonitorProvider(appComponent).get());
    }

    /**
     * Backed only by the app component's settings store, which is accessed directly rather than
     * through a provider.
     */
    private ChartVisibilityResolver createChartVisibilityResolver() {
      return new ChartVisibilityResolver(AppComponent.AppComponentImpl.settingsStore(appComponent));
    }

    static IsNewSelectedTariffTypeFixedUseCase provideIsNewSelectedTariffTypeFixedUseCase(AppComponent.ViewModelComponentImpl component) {
      return component.createIsNewSelectedTariffTypeFixedUseCase();
    }

    static UserAccessUseCase provideUserAccessUseCase(AppComponent.ViewModelComponentImpl component) {
      return component.createUserAccessUseCase();
    }

    /**
     * Depends only on the system repository, read from its provider at call time.
     */
    private GetSystemsUseCase createGetSystemsUseCase() {
      return new GetSystemsUseCase((SystemRepository) AppComponent.AppComponentImpl.systemRepositoryProvider(appComponent).get());
    }

    /**
     * Needs only the monitor settings repository; writes go through
     * createUpdateMonitorResolutionUseCase, which also takes the settings cache.
     */
    private GetMonitorResolutionUseCase createGetMonitorResolutionUseCase() {
      return new GetMonitorResolutionUseCase((MonitorSettingsRepository) AppComponent.AppComponentImpl.monitorSettingsRepositoryProvider(appComponent).get());
    }

    static FeatureAvailabilityUseCase provideFeatureAvailabilityUseCase(AppComponent.ViewModelComponentImpl component) {
      return component.createFeatureAvailabilityUseCase();
    }

    static GetMeasurementsUseCase provideGetMeasurementsUseCase(AppComponent.ViewModelComponentImpl component) {
      return component.createGetMeasurementsUseCase();
    }

    /**
     * Argument order is tariff repository first, then system repository; the reverse of
     * createGetElectricityTariffSettingsUseCase and createRefreshTariffUseCase, which take the
     * system repository first.
     */
    private IsNewSelectedTariffTypeFixedUseCase createIsNewSelectedTariffTypeFixedUseCase() {
      return new IsNewSelectedTariffTypeFixedUseCase((TariffRepository) AppComponent.AppComponentImpl.tariffRepositoryProvider(appComponent).get(),
          (SystemRepository) AppComponent.AppComponentImpl.systemRepositoryProvider(appComponent).get());
    }

    /**
     * Uses the same settings store as the chart visibility, legend visibility and resolution
     * classes, so all of them read or write one shared store.
     */
    private ScreenshotsEnabledWriter createScreenshotsEnabledWriter() {
      return new ScreenshotsEnabledWriter(AppComponent.AppComponentImpl.settingsStore(appComponent));
    }

    static MonitorVisibilityUseCase provideMonitorVisibilityUseCase(AppComponent.ViewModelComponentImpl component) {
      return component.createMonitorVisibilityUseCase();
    }

    static UpdateMonitorResolutionUseCase provideUpdateMonitorResolutionUseCase(AppComponent.ViewModelComponentImpl component) {
      return component.createUpdateMonitorResolutionUseCase();
    }

    /**
     * Combines the system repository with the feature flags, which are read directly from the app
     * component instead of through a provider.
     */
    private FeatureAvailabilityUseCase createFeatureAvailabilityUseCase() {
      return new FeatureAvailabilityUseCase((SystemRepository) AppComponent.AppComponentImpl.systemRepositoryProvider(appComponent).get(),
          AppComponent.AppComponentImpl.featureFlags(appComponent));
    }

    /**
     * Built from the account repository alone, read from its provider each time.
     */
    private UserAccessUseCase createUserAccessUseCase() {
      return new UserAccessUseCase((AccountRepository) AppComponent.AppComponentImpl.accountRepositoryProvider(appComponent).get());
    }

    static UserByContactLoader provideUserByContactLoader(AppComponent.ViewModelComponentImpl component) {
      return component.createUserByContactLoader();
    }

    static UpdateDorveRelConfigUseCase provideUpdateDorveRelConfigUseCase(AppComponent.ViewModelComponentImpl component) {
      return component.createUpdateDorveRelConfigUseCase();
    }

    /**
     * Takes three inputs in this order: monitor settings repository, system repository, and a
     * preferences object created anew through PreferencesFactory on every call.
     */
    private MonitorVisibilityUseCase createMonitorVisibilityUseCase() {
      return new MonitorVisibilityUseCase((MonitorSettingsRepository) AppComponent.AppComponentImpl.monitorSettingsRepositoryProvider(appComponent).get(),
          (SystemRepository) AppComponent.AppComponentImpl.systemRepositoryProvider(appComponent).get(),
          PreferencesFactory.create(AppComponent.AppComponentImpl.preferencesSource(appComponent)));
    }

    /**
     * Same two dependencies, in the same order, as createGetChartMeasurementsUseCase: system
     * repository first, then measurement repository.
     */
    private GetMeasurementsUseCase createGetMeasurementsUseCase() {
      return new GetMeasurementsUseCase((SystemRepository) AppComponent.AppComponentImpl.systemRepositoryProvider(appComponent).get(),
          (MeasurementRepository) AppComponent.AppComponentImpl.measurementRepositoryProvider(appComponent).get());
    }

    static EmailAddressLoader provideEmailAddressLoader(AppComponent.ViewModelComponentImpl component) {
      return component.createEmailAddressLoader();
    }

    static UpdateComfortChargeSettingsUseCase provideUpdateComfortChargeSettingsUseCase(AppComponent.ViewModelComponentImpl component) {
      return component.createUpdateComfortChargeSettingsUseCase();
    }

    /**
     * Built from the user repository and the account repository; createEmailAddressLoader uses the
     * same pair in the same order.
     */
    private UserByContactLoader createUserByContactLoader() {
      return new UserByContactLoader((UserRepository) AppComponent.AppComponentImpl.userRepositoryProvider(appComponent).get(),
          (AccountRepository) AppComponent.AppComponentImpl.accountRepositoryProvider(appComponent).get());
    }

    /**
     * The only dependency is derived from the app component's application context module through
     * ab.b_2.a.
     */
    private TemporaryDocumentStore createTemporaryDocumentStore() {
      return new TemporaryDocumentStore(ab.b_2.a(AppComponent.AppComponentImpl.applicationContextModule(appComponent)));
    }

    static GetPrivorioByIdUseCase provideGetPrivorioByIdUseCase(AppComponent.ViewModelComponentImpl component) {
      return component.createGetPrivorioByIdUseCase();
    }

    static UserFeaturesUseCase provideUserFeaturesUseCase(AppComponent.ViewModelComponentImpl component) {
      return component.createUserFeaturesUseCase();
    }

    /**
     * Takes the same user and account repositories, in the same order, as
     * createUserByContactLoader.
     */
    private EmailAddressLoader createEmailAddressLoader() {
      return new EmailAddressLoader((UserRepository) AppComponent.AppComponentImpl.userRepositoryProvider(appComponent).get(),
          (AccountRepository) AppComponent.AppComponentImpl.accountRepositoryProvider(appComponent).get());
    }

    /**
     * Unlike the read-only resolution use case, this one also receives the monitor settings cache,
     * so an update can reach both the repository and the cache.
     */
    private UpdateMonitorResolutionUseCase createUpdateMonitorResolutionUseCase() {
      return new UpdateMonitorResolutionUseCase((MonitorSettingsRepository) AppComponent.AppComponentImpl.monitorSettingsRepositoryProvider(appComponent).get(),
          (MonitorSettingsCache) AppComponent.AppComponentImpl.monitorSettingsCacheProvider(appComponent).get());
    }

    static PrivorioMeasurementsUseCase providePrivorioMeasurementsUseCase(AppComponent.ViewModelComponentImpl component) {
      return component.createPrivorioMeasurementsUseCase();
    }

    static UpdateBackupSettingsUseCase provideUpdateBackupSettingsUseCase(AppComponent.ViewModelComponentImpl component) {
      return component.createUpdateBackupSettingsUseCase();
    }

    /**
     * Pairs the system repository from its provider with the privorio repository, which is read
     * directly from the app component.
     */
    private GetPrivorioByIdUseCase createGetPrivorioByIdUseCase() {
      return new GetPrivorioByIdUseCase((SystemRepository) AppComponent.AppComponentImpl.systemRepositoryProvider(appComponent).get(),
          AppComponent.AppComponentImpl.privorioRepository(appComponent));
    }

    /**
     * Same pattern as the privorio use cases: system repository from its provider first, then a
     * repository read directly from the app component.
     */
    private UpdateDorveRelConfigUseCase createUpdateDorveRelConfigUseCase() {
      return new UpdateDorveRelConfigUseCase((SystemRepository) AppComponent.AppComponentImpl.systemRepositoryProvider(appComponent).get(),
          AppComponent.AppComponentImpl.dorveRelRepository(appComponent));
    }

    static PrivorioMeasurementsCustomIntervalUseCase providePrivorioMeasurementsCustomIntervalUseCase(
        AppComponent.ViewModelComponentImpl component) {
      return component.createPrivorioMeasurementsCustomIntervalUseCase();
    }

    static GetElectricityProvidersUseCase provideGetElectricityProvidersUseCase(AppComponent.ViewModelComponentImpl component) {
      return component.createGetElectricityProvidersUseCase();
    }

    /**
     * Uses the same two inputs as createGetPrivorioByIdUseCase and
     * createPrivorioMeasurementsCustomIntervalUseCase.
     */
    private PrivorioMeasurementsUseCase createPrivorioMeasurementsUseCase() {
      return new PrivorioMeasurementsUseCase((SystemRepository) AppComponent.AppComponentImpl.systemRepositoryProvider(appComponent).get(),
          AppComponent.AppComponentImpl.privorioRepository(appComponent));
    }

    /**
     * Unlike the other privorio use cases, this constructor takes the privorio repository before the
     * system repository. Arguments follow this constructor's parameter order, not the pattern of
     * the neighbouring methods.
     */
    private UpdateComfortChargeSettingsUseCase createUpdateComfortChargeSettingsUseCase() {
      return new UpdateComfortChargeSettingsUseCase(AppComponent.AppComponentImpl.privorioRepository(appComponent),
          (SystemRepository) AppComponent.AppComponentImpl.systemRepositoryProvider(appComponent).get());
    }

    static GetWallboxesPeriodicallyUseCase provideGetWallboxesPeriodicallyUseCase(AppComponent.ViewModelComponentImpl component) {
      return component.createGetWallboxesPeriodicallyUseCase();
    }

    static GetChartMeasurementsUseCase provideGetChartMeasurementsUseCase(AppComponent.ViewModelComponentImpl component) {
      return component.createGetChartMeasurementsUseCase();
    }

    /**
     * Same dependencies and order as createPrivorioMeasurementsUseCase; only the use case type
     * differs.
     */
    private PrivorioMeasurementsCustomIntervalUseCase createPrivorioMeasurementsCustomIntervalUseCase() {
      return new PrivorioMeasurementsCustomIntervalUseCase((SystemRepository) AppComponent.AppComponentImpl.systemRepositoryProvider(appComponent).get(),
          AppComponent.AppComponentImpl.privorioRepository(appComponent));
    }

    /**
     * Depends only on the user repository.
     */
    private UserFeaturesUseCase createUserFeaturesUseCase() {
      return new UserFeaturesUseCase((UserRepository) AppComponent.AppComponentImpl.userRepositoryProvider(appComponent).get());
    }

    /**
     * Returns the stored handle instead of building anything, so every consumer in this component
     * sees the same SavedStateHandle instance.
     */
    static SavedStateHandle provideSavedStateHandle(AppComponent.ViewModelComponentImpl component) {
      return component.savedStateHandle;
    }

    static RevokeOpenApiTokenUseCase provideRevokeOpenApiTokenUseCase(AppComponent.ViewModelComponentImpl component) {
      return component.createRevokeOpenApiTokenUseCase();
    }

    static UserLoader provideUserLoader(AppComponent.ViewModelComponentImpl component) {
      return component.createUserLoader();
    }

    /**
     * Besides the system and privorio repositories, this use case also gets the privorio refresh
     * scheduler, which no other privorio use case here receives.
     */
    private GetWallboxesPeriodicallyUseCase createGetWallboxesPeriodicallyUseCase() {
      return new GetWallboxesPeriodicallyUseCase((SystemRepository) AppComponent.AppComponentImpl.systemRepositoryProvider(appComponent).get(),
          AppComponent.AppComponentImpl.privorioRepository(appComponent), AppComponent.AppComponentImpl.privorioRefreshScheduler(appComponent));
    }

    /**
     * Built solely from the prineNix repository, read directly from the app component.
     */
    private UpdateBackupSettingsUseCase createUpdateBackupSettingsUseCase() {
      return new UpdateBackupSettingsUseCase(AppComponent.AppComponentImpl.prineNixRepository(appComponent));
    }

    static ActivateComfortChargingUseCase provideActivateComfortChargingUseCase(AppComponent.ViewModelComponentImpl component) {
      return component.createActivateComfortChargingUseCase();
    }

    static HasExchangedSystemIdUseCase provideHasExchangedSystemIdUseCase(AppComponent.ViewModelComponentImpl component) {
      return component.createHasExchangedSystemIdUseCase();
    }

    static ClearCachedDataForLogoutUseCase provideClearCachedDataForLogoutUseCase(AppComponent.ViewModelComponentImpl component) {
      return component.createClearCachedDataForLogoutUseCase();
    }

    /**
     * Takes the system repository and the open API repository. createGrantOpenApiTokenUseCase is
     * the matching grant path through provideGrantOpenApiTokenUseCase.
     */
    private RevokeOpenApiTokenUseCase createRevokeOpenApiTokenUseCase() {
      return new RevokeOpenApiTokenUseCase((SystemRepository) AppComponent.AppComponentImpl.systemRepositoryProvider(appComponent).get(),
          AppComponent.AppComponentImpl.openApiRepository(appComponent));
    }

    /**
     * Pairs the system repository with the electricity provider repository, which is read directly
     * from the app component.
     */
    private GetElectricityProvidersUseCase createGetElectricityProvidersUseCase() {
      return new GetElectricityProvidersUseCase((SystemRepository) AppComponent.AppComponentImpl.systemRepositoryProvider(appComponent).get(),
          AppComponent.AppComponentImpl.electricityProviderRepository(appComponent));
    }

    static ActivateFastChargingUseCase provideActivateFastChargingUseCase(AppComponent.ViewModelComponentImpl component) {
      return component.createActivateFastChargingUseCase();
    }

    static IsComfortChargingAvailableUseCase provideIsComfortChargingAvailableUseCase(AppComponent.ViewModelComponentImpl component) {
      return component.createIsComfortChargingAvailableUseCase();
    }

    /**
     * The three charging-mode use cases and the lock use case all take the same three dependencies
     * in the same order: system repository, privorio repository, account manager.
     */
    private ActivateComfortChargingUseCase createActivateComfortChargingUseCase() {
      return new ActivateComfortChargingUseCase((SystemRepository) AppComponent.AppComponentImpl.systemRepositoryProvider(appComponent).get(),
          AppComponent.AppComponentImpl.privorioRepository(appComponent),
          (AccountManager) AppComponent.AppComponentImpl.accountManagerProvider(appComponent).get());
    }

    /**
     * Needs only the system repository; IsComfortChargingAvailableUseCase is built the same way.
     */
    private HasExchangedSystemIdUseCase createHasExchangedSystemIdUseCase() {
      return new HasExchangedSystemIdUseCase((SystemRepository) AppComponent.AppComponentImpl.systemRepositoryProvider(appComponent).get());
    }

    /**
     * Identical inputs to createGetMeasurementsUseCase: system repository, then measurement
     * repository.
     */
    private GetChartMeasurementsUseCase createGetChartMeasurementsUseCase() {
      return new GetChartMeasurementsUseCase((SystemRepository) AppComponent.AppComponentImpl.systemRepositoryProvider(appComponent).get(),
          (MeasurementRepository) AppComponent.AppComponentImpl.measurementRepositoryProvider(appComponent).get());
    }

    static ActivateSolarChargingUseCase provideActivateSolarChargingUseCase(AppComponent.ViewModelComponentImpl component) {
      return component.createActivateSolarChargingUseCase();
    }

    static GetElectricityTariffSettingsUseCase provideGetElectricityTariffSettingsUseCase(AppComponent.ViewModelComponentImpl component) {
      return component.createGetElectricityTariffSettingsUseCase();
    }

    /**
     * Follows the three-dependency order used by all the charging-mode use cases; the account
     * manager comes from its provider and is cast to AccountManager.
     */
    private ActivateFastChargingUseCase createActivateFastChargingUseCase() {
      return new ActivateFastChargingUseCase((SystemRepository) AppComponent.AppComponentImpl.systemRepositoryProvider(appComponent).get(),
          AppComponent.AppComponentImpl.privorioRepository(appComponent),
          (AccountManager) AppComponent.AppComponentImpl.accountManagerProvider(appComponent).get());
    }

    // Creates one provider per view model; the number selects the view model built by SwitchingProvider.
    private void initializeViewModelProviders(final SavedStateHandle savedStateHandleParam,
        final Ta.c_2 dependencyParam) {
      // Ids run from 0 here to 78 at the end, consecutive and without repeats: 79 providers.
      // Reusing an id would make two fields build the same view model.
      this.accountViewModelProvider = new SwitchingProvider<>(appComponent, activityRetainedCImpl, viewModelComponentImpl, 0);
      this.alexaConnectedViewModelProvider = new SwitchingProvider<>(appComponent, activityRetainedCImpl, viewModelComponentImpl, 1);
      this.alexaConnectionFlowViewModelProvider = new SwitchingProvider<>(appComponent, activityRetainedCImpl, viewModelComponentImpl, 2);
      this.backupViewModelProvider = new SwitchingProvider<>(appComponent, activityRetainedCImpl, viewModelComponentImpl, 3);
      this.bottomSheetDialogViewModelProvider = new SwitchingProvider<>(appComponent, activityRetainedCImpl, viewModelComponentImpl, 4);
      this.chargingModeInfoDialogViewModelProvider = new SwitchingProvider<>(appComponent, activityRetainedCImpl, viewModelComponentImpl, 5);
      this.cloudViewModelProvider = new SwitchingProvider<>(appComponent, activityRetainedCImpl, viewModelComponentImpl, 6);
      this.contactServiceViewModelProvider = new SwitchingProvider<>(appComponent, activityRetainedCImpl, viewModelComponentImpl, 7);
      // Id 8 goes to the dashboard provider; the field of the same name is declared in this class.
      this.dashboardViewModelProvider = new SwitchingProvider<>(appComponent, activityRetainedCImpl, viewModelComponentImpl, 8);
      this.dataPrivacyDialogViewModelProvider = new SwitchingProvider<>(appComponent, activityRetainedCImpl, viewModelComponentImpl, 9);
      this.dataPrivacyViewModelProvider = new SwitchingProvider<>(appComponent, activityRetainedCImpl, viewModelComponentImpl, 10);
      this.dayResolutionSettingsViewModelProvider = new SwitchingProvider<>(appComponent, activityRetainedCImpl, viewModelComponentImpl, 11);
      this.debugViewModelProvider = new SwitchingProvider<>(appComponent, activityRetainedCImpl, viewModelComponentImpl, 12);
      this.documentsTypesViewModelProvider = new SwitchingProvider<>(appComponent, activityRetainedCImpl, viewModelComponentImpl, 13);
      this.drawerMenuViewModelProvider = new SwitchingProvider<>(appComponent, activityRetainedCImpl, viewModelComponentImpl, 14);
      this.dynamicTariffsSettingsViewModelProvider = new SwitchingProvider<>(appComponent, activityRetainedCImpl, viewModelComponentImpl, 15);
      this.dynamicTariffsViewModelProvider = new SwitchingProvider<>(appComponent, activityRetainedCImpl, viewModelComponentImpl, 16);
      this.editPhoneNumberOrEmailViewModelProvider = new SwitchingProvider<>(appComponent, activityRetainedCImpl, viewModelComponentImpl, 17);
      this.electricityProviderSelectionViewModelProvider = new SwitchingProvider<>(appComponent, activityRetainedCImpl, viewModelComponentImpl, 18);
      this.electricityTariffSettingsViewModelProvider = new SwitchingProvider<>(appComponent, activityRetainedCImpl, viewModelComponentImpl, 19);
      this.energySourcesDialogViewModelProvider = new SwitchingProvider<>(appComponent, activityRetainedCImpl, viewModelComponentImpl, 20);
      this.environmentSwitchViewModelProvider = new SwitchingProvider<>(appComponent, activityRetainedCImpl, viewModelComponentImpl, 21);
      this.faqViewModelProvider = new SwitchingProvider<>(appComponent, activityRetainedCImpl, viewModelComponentImpl, 22);
      this.forceUpdateDialogViewModelProvider = new SwitchingProvider<>(appComponent, activityRetainedCImpl, viewModelComponentImpl, 23);
      this.generalDocumentsViewModelProvider = new SwitchingProvider<>(appComponent, activityRetainedCImpl, viewModelComponentImpl, 24);
      this.googleConnectedViewModelProvider = new SwitchingProvider<>(appComponent, activityRetainedCImpl, viewModelComponentImpl, 25);
      this.googleConnectionFlowViewModelProvider = new SwitchingProvider<>(appComponent, activityRetainedCImpl, viewModelComponentImpl, 26);
      this.helpViewModelProvider = new SwitchingProvider<>(appComponent, activityRetainedCImpl, viewModelComponentImpl, 27);
      this.imprintViewModelProvider = new SwitchingProvider<>(appComponent, activityRetainedCImpl, viewModelComponentImpl, 28);
      this.initErrorViewModelProvider = new SwitchingProvider<>(appComponent, activityRetainedCImpl, viewModelComponentImpl, 29);
      this.installerDialogViewModelProvider = new SwitchingProvider<>(appComponent, activityRetainedCImpl, viewModelComponentImpl, 30);
      this.belnoLinViewModelProvider = new SwitchingProvider<>(appComponent, activityRetainedCImpl, viewModelComponentImpl, 31);
      this.loginActivityViewModelProvider = new SwitchingProvider<>(appComponent, activityRetainedCImpl, viewModelComponentImpl, 32);
      this.loginViewModelProvider = new SwitchingProvider<>(appComponent, activityRetainedCImpl, viewModelComponentImpl, 33);
      // Id 34 is given to the main view model provider, which is also declared among the fields
      // above.
      this.mainViewModelProvider = new SwitchingProvider<>(appComponent, activityRetainedCImpl, viewModelComponentImpl, 34);
      this.messageCenterViewModelProvider = new SwitchingProvider<>(appComponent, activityRetainedCImpl, viewModelComponentImpl, 35);
      this.missingProductViewModelProvider = new SwitchingProvider<>(appComponent, activityRetainedCImpl, viewModelComponentImpl, 36);
      this.monitorCalendarViewModelProvider = new SwitchingProvider<>(appComponent, activityRetainedCImpl, viewModelComponentImpl, 37);
      this.monitorDayAtFifteenMinutesViewModelProvider = new SwitchingProvider<>(appComponent, activityRetainedCImpl, viewModelComponentImpl, 38);
      this.monitorDayAtFiveMinutesViewModelProvider = new SwitchingProvider<>(appComponent, activityRetainedCImpl, viewModelComponentImpl, 39);
      this.monitorDayViewModelProvider = new SwitchingProvider<>(appComponent, activityRetainedCImpl, viewModelComponentImpl, 40);
      this.monitorHourViewModelProvider = new SwitchingProvider<>(appComponent, activityRetainedCImpl, viewModelComponentImpl, 41);
      this.monitorMonthViewModelProvider = new SwitchingProvider<>(appComponent, activityRetainedCImpl, viewModelComponentImpl, 42);
      this.monitorMoreOptionsDialogViewModelProvider = new SwitchingProvider<>(appComponent, activityRetainedCImpl, viewModelComponentImpl, 43);
      this.monitorThreeHoursViewModelProvider = new SwitchingProvider<>(appComponent, activityRetainedCImpl, viewModelComponentImpl, 44);
      this.monitorTutorialsDialogViewModelProvider = new SwitchingProvider<>(appComponent, activityRetainedCImpl, viewModelComponentImpl, 45);
      this.monitorViewModelProvider = new SwitchingProvider<>(appComponent, activityRetainedCImpl, viewModelComponentImpl, 46);
      this.monitorWeekViewModelProvider = new SwitchingProvider<>(appComponent, activityRetainedCImpl, viewModelComponentImpl, 47);
      this.monitorYearViewModelProvider = new SwitchingProvider<>(appComponent, activityRetainedCImpl, viewModelComponentImpl, 48);
      this.newFeatureTutorialStartViewModelProvider = new SwitchingProvider<>(appComponent, activityRetainedCImpl, viewModelComponentImpl, 49);
      this.newFeatureTutorialStepsViewModelProvider = new SwitchingProvider<>(appComponent, activityRetainedCImpl, viewModelComponentImpl, 50);
      this.newPasswordViewModelProvider = new SwitchingProvider<>(appComponent, activityRetainedCImpl, viewModelComponentImpl, 51);
      this.noSystemAvailableViewModelProvider = new SwitchingProvider<>(appComponent, activityRetainedCImpl, viewModelComponentImpl, 52);
      this.openApiViewModelProvider = new SwitchingProvider<>(appComponent, activityRetainedCImpl, viewModelComponentImpl, 53);
      this.openDocumentViewModelProvider = new SwitchingProvider<>(appComponent, activityRetainedCImpl, viewModelComponentImpl, 54);
      this.passwordResetSuccessViewModelProvider = new SwitchingProvider<>(appComponent, activityRetainedCImpl, viewModelComponentImpl, 55);
      this.passwordResetViewModelProvider = new SwitchingProvider<>(appComponent, activityRetainedCImpl, viewModelComponentImpl, 56);
      this.dorveRelViewModelProvider = new SwitchingProvider<>(appComponent, activityRetainedCImpl, viewModelComponentImpl, 57);
      this.personalDocumentsViewModelProvider = new SwitchingProvider<>(appComponent, activityRetainedCImpl, viewModelComponentImpl, 58);
      this.resetPasswordViewModelProvider = new SwitchingProvider<>(appComponent, activityRetainedCImpl, viewModelComponentImpl, 59);
      this.reviewViewModelProvider = new SwitchingProvider<>(appComponent, activityRetainedCImpl, viewModelComponentImpl, 60);
      this.savingsFormulaDialogViewModelProvider = new SwitchingProvider<>(appComponent, activityRetainedCImpl, viewModelComponentImpl, 61);
      this.savingsFormulaSettingsViewModelProvider = new SwitchingProvider<>(appComponent, activityRetainedCImpl, viewModelComponentImpl, 62);
      this.velvenorCareDetailsViewModelProvider = new SwitchingProvider<>(appComponent, activityRetainedCImpl, viewModelComponentImpl, 63);
      this.setElectricityPriceViewModelProvider = new SwitchingProvider<>(appComponent, activityRetainedCImpl, viewModelComponentImpl, 64);
      this.setFeedInTariffViewModelProvider = new SwitchingProvider<>(appComponent, activityRetainedCImpl, viewModelComponentImpl, 65);
      this.settingsViewModelProvider = new SwitchingProvider<>(appComponent, activityRetainedCImpl, viewModelComponentImpl, 66);
      this.briteNiaViewModelProvider = new SwitchingProvider<>(appComponent, activityRetainedCImpl, viewModelComponentImpl, 67);
      this.statisticalDocumentsViewModelProvider = new SwitchingProvider<>(appComponent, activityRetainedCImpl, viewModelComponentImpl, 68);
      this.styleGuideViewModelProvider = new SwitchingProvider<>(appComponent, activityRetainedCImpl, viewModelComponentImpl, 69);
      this.subjectBottomSheetDialogViewModelProvider = new SwitchingProvider<>(appComponent, activityRetainedCImpl, viewModelComponentImpl, 70);
      this.systemDetailsViewModelProvider = new SwitchingProvider<>(appComponent, activityRetainedCImpl, viewModelComponentImpl, 71);
      this.systemSelectorDialogViewModelProvider = new SwitchingProvider<>(appComponent, activityRetainedCImpl, viewModelComponentImpl, 72);
      this.tariffTypeSelectionViewModelProvider = new SwitchingProvider<>(appComponent, activityRetainedCImpl, viewModelComponentImpl, 73);
      this.timezoneIndicatorViewModelProvider = new SwitchingProvider<>(appComponent, activityRetainedCImpl, viewModelComponentImpl, 74);
      this.trackingCookieWallViewModelProvider = new SwitchingProvider<>(appComponent, activityRetainedCImpl, viewModelComponentImpl, 75);
      this.trackingSettingsViewModelProvider = new SwitchingProvider<>(appComponent, activityRetainedCImpl, viewModelComponentImpl, 76);
      this.voiceAssistantSelectionViewModelProvider = new SwitchingProvider<>(appComponent, activityRetainedCImpl, viewModelComponentImpl, 77);
      // Last id, 78; a new provider would take 79 to keep the sequence without gaps.
      this.privorioDetailsViewModelProvider = new SwitchingProvider<>(appComponent, activityRetainedCImpl, viewModelComponentImpl, 78);
    }

    /**
     * Combines the user repository with the session storage; the session storage is read directly
     * from the app component, as it is for ClearCachedDataForLogoutUseCase.
     */
    private UserLoader createUserLoader() {
      return new UserLoader((UserRepository) AppComponent.AppComponentImpl.userRepositoryProvider(appComponent).get(),
          AppComponent.AppComponentImpl.sessionStorage(appComponent));
    }

    static SyncMeasurementsUseCase provideSyncMeasurementsUseCase(AppComponent.ViewModelComponentImpl component) {
      return component.createSyncMeasurementsUseCase();
    }

    static ObserveMonitorSettingsUseCase provideObserveMonitorSettingsUseCase(AppComponent.ViewModelComponentImpl component) {
      return component.createObserveMonitorSettingsUseCase();
    }

    /**
     * Same inputs and order as the comfort and fast charging use cases and the lock use case.
     */
    private ActivateSolarChargingUseCase createActivateSolarChargingUseCase() {
      return new ActivateSolarChargingUseCase((SystemRepository) AppComponent.AppComponentImpl.systemRepositoryProvider(appComponent).get(),
          AppComponent.AppComponentImpl.privorioRepository(appComponent),
          (AccountManager) AppComponent.AppComponentImpl.accountManagerProvider(appComponent).get());
    }

    /**
     * Built from the system repository alone, like HasExchangedSystemIdUseCase.
     */
    private IsComfortChargingAvailableUseCase createIsComfortChargingAvailableUseCase() {
      return new IsComfortChargingAvailableUseCase((SystemRepository) AppComponent.AppComponentImpl.systemRepositoryProvider(appComponent).get());
    }

    /**
     * The only dependency is the session storage, the same source that UserLoader reads, so
     * clearing it affects what UserLoader sees afterwards.
     */
    private ClearCachedDataForLogoutUseCase createClearCachedDataForLogoutUseCase() {
      return new ClearCachedDataForLogoutUseCase(AppComponent.AppComponentImpl.sessionStorage(appComponent));
    }

    static ObserveDashboardUseCase provideObserveDashboardUseCase(AppComponent.ViewModelComponentImpl component) {
      return component.createObserveDashboardUseCase();
    }

    static RefreshTariffUseCase provideRefreshTariffUseCase(AppComponent.ViewModelComponentImpl component) {
      return component.createRefreshTariffUseCase();
    }

    /**
     * Five inputs, in this order: dashboard cache, system repository, measurement repository, user
     * repository, and sync settings read directly from the app component.
     */
    private SyncMeasurementsUseCase createSyncMeasurementsUseCase() {
      return new SyncMeasurementsUseCase((DashboardCache) AppComponent.AppComponentImpl.dashboardCacheProvider(appComponent).get(),
          (SystemRepository) AppComponent.AppComponentImpl.systemRepositoryProvider(appComponent).get(),
          (MeasurementRepository) AppComponent.AppComponentImpl.measurementRepositoryProvider(appComponent).get(),
          (UserRepository) AppComponent.AppComponentImpl.userRepositoryProvider(appComponent).get(),
          AppComponent.AppComponentImpl.syncSettings(appComponent));
    }

    /**
     * System repository first, then tariff repository; createRefreshTariffUseCase uses the same
     * pair in the same order.
     */
    private GetElectricityTariffSettingsUseCase createGetElectricityTariffSettingsUseCase() {
      return new GetElectricityTariffSettingsUseCase((SystemRepository) AppComponent.AppComponentImpl.systemRepositoryProvider(appComponent).get(),
          (TariffRepository) AppComponent.AppComponentImpl.tariffRepositoryProvider(appComponent).get());
    }

    static IsDynamicChargeAvailableUseCase provideIsDynamicChargeAvailableUseCase(AppComponent.ViewModelComponentImpl component) {
      return component.createIsDynamicChargeAvailableUseCase();
    }

    static GetElectricityTariffTypeUseCase provideGetElectricityTariffTypeUseCase(AppComponent.ViewModelComponentImpl component) {
      return component.createGetElectricityTariffTypeUseCase();
    }

    /**
     * The widest constructor here, with nine inputs in this order: measurement repository,
     * dashboard repository, settings store, sync settings, tariff repository, system repository,
     * refresh scheduler, user repository and dashboard cache. Inputs without a cast are read
     * directly from the app component; the rest come from providers.
     */
    private ObserveDashboardUseCase createObserveDashboardUseCase() {
      return new ObserveDashboardUseCase((MeasurementRepository) AppComponent.AppComponentImpl.measurementRepositoryProvider(appComponent).get(),
          AppComponent.AppComponentImpl.dashboardRepository(appComponent), AppComponent.AppComponentImpl.settingsStore(appComponent),
          AppComponent.AppComponentImpl.syncSettings(appComponent),
          (TariffRepository) AppComponent.AppComponentImpl.tariffRepositoryProvider(appComponent).get(),
          (SystemRepository) AppComponent.AppComponentImpl.systemRepositoryProvider(appComponent).get(),
          AppComponent.AppComponentImpl.refreshScheduler(appComponent),
          (UserRepository) AppComponent.AppComponentImpl.userRepositoryProvider(appComponent).get(),
          (DashboardCache) AppComponent.AppComponentImpl.dashboardCacheProvider(appComponent).get());
    }

    /**
     * Read-only counterpart to the update path; it takes only the monitor settings repository.
     */
    private ObserveMonitorSettingsUseCase createObserveMonitorSettingsUseCase() {
      return new ObserveMonitorSettingsUseCase((MonitorSettingsRepository) AppComponent.AppComponentImpl.monitorSettingsRepositoryProvider(appComponent).get());
    }

    static LegendVisibilityReader provideLegendVisibilityReader(AppComponent.ViewModelComponentImpl component) {
      return component.createLegendVisibilityReader();
    }

    static LockPrivorioUseCase provideLockPrivorioUseCase(AppComponent.ViewModelComponentImpl component) {
      return component.createLockPrivorioUseCase();
    }

    /**
     * Depends only on the tariff repository.
     */
    private IsDynamicChargeAvailableUseCase createIsDynamicChargeAvailableUseCase() {
      return new IsDynamicChargeAvailableUseCase((TariffRepository) AppComponent.AppComponentImpl.tariffRepositoryProvider(appComponent).get());
    }

    /**
     * Takes the system repository and the tariff repository in the same order as
     * createGetElectricityTariffSettingsUseCase.
     */
    private RefreshTariffUseCase createRefreshTariffUseCase() {
      return new RefreshTariffUseCase((SystemRepository) AppComponent.AppComponentImpl.systemRepositoryProvider(appComponent).get(),
          (TariffRepository) AppComponent.AppComponentImpl.tariffRepositoryProvider(appComponent).get());
    }

    static ResolutionWriter provideResolutionWriter(AppComponent.ViewModelComponentImpl component) {
      return component.createResolutionWriter();
    }

    static ObserveDashboardPeriodicallyUseCase provideObserveDashboardPeriodicallyUseCase(AppComponent.ViewModelComponentImpl component) {
      return component.createObserveDashboardPeriodicallyUseCase();
    }

    /**
     * Reads from the same settings store that createResolutionWriter and
     * createScreenshotsEnabledWriter write to.
     */
    private LegendVisibilityReader createLegendVisibilityReader() {
      return new LegendVisibilityReader(AppComponent.AppComponentImpl.settingsStore(appComponent));
    }

    /**
     * The only create method here that builds part of its input by calling this component's own
     * factory methods, for the tariff loader and the tariff mapper, after reading the system
     * repository.
     */
    private GetElectricityTariffTypeUseCase createGetElectricityTariffTypeUseCase() {
      return new GetElectricityTariffTypeUseCase((SystemRepository) AppComponent.AppComponentImpl.systemRepositoryProvider(appComponent).get(),
          createElectricityTariffLoader(), createElectricityTariffMapper());
    }

    static ClearCacheUseCase provideClearCacheUseCase(AppComponent.ViewModelComponentImpl component) {
      return component.createClearCacheUseCase();
    }

    static GetEnergyFlowUseCase provideGetEnergyFlowUseCase(AppComponent.ViewModelComponentImpl component) {
      return component.createGetEnergyFlowUseCase();
    }

    /**
     * Writes into the shared settings store also used by createLegendVisibilityReader and
     * createChartVisibilityResolver.
     */
    private ResolutionWriter createResolutionWriter() {
      return new ResolutionWriter(AppComponent.AppComponentImpl.settingsStore(appComponent));
    }

    /**
     * Uses the same dependencies and order as the charging-mode use cases: system repository,
     * privorio repository, account manager.
     */
    private LockPrivorioUseCase createLockPrivorioUseCase() {
      return new LockPrivorioUseCase((SystemRepository) AppComponent.AppComponentImpl.systemRepositoryProvider(appComponent).get(),
          AppComponent.AppComponentImpl.privorioRepository(appComponent),
          (AccountManager) AppComponent.AppComponentImpl.accountManagerProvider(appComponent).get());
    }

    static GrantOpenApiTokenUseCase provideGrantOpenApiTokenUseCase(AppComponent.ViewModelComponentImpl component) {
      return component.createGrantOpenApiTokenUseCase();
    }

    static ObserveEnergyFlowUseCase provideObserveEnergyFlowUseCase(AppComponent.ViewModelComponentImpl component) {
      return component.createObserveEnergyFlowUseCase();
    }

    /**
     * Given the documents repository, the same source used by both statistical document
     * availability use cases.
     */
    private ClearCacheUseCase createClearCacheUseCase() {
      return new ClearCacheUseCase(AppComponent.AppComponentImpl.documentsRepository(appComponent));
    }

    /**
     * Shares the refresh scheduler and the dashboard cache with createObserveDashboardUseCase, but
     * needs only these two, in the order scheduler then cache.
     */
    private ObserveDashboardPeriodicallyUseCase createObserveDashboardPeriodicallyUseCase() {
      return new ObserveDashboardPeriodicallyUseCase(AppComponent.AppComponentImpl.refreshScheduler(appComponent),
          (DashboardCache) AppComponent.AppComponentImpl.dashboardCacheProvider(appComponent).get());
    }
  }
}
