package app.di;

import android.app.Activity;
import android.view.View;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.SavedStateHandle;
import com.google.common.collect.ImmutableMap;
import com.bradefen.ui.login.LoginActivity;
import com.bradefen.ui.main.MainActivity;
import com.bradefen.ui.privorio.shortcut.ShortcutActivity;
import com.bradefen.ui.privorio.shortcut.PrivorioShortcut;
import dagger.hilt.android.ActivityRetainedLifecycle;
import dagger.hilt.android.ViewModelLifecycle;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories_InternalFactoryFactory_Factory;
import dagger.hilt.android.internal.managers.ActivityRetainedComponentManager_LifecycleModule_ProvideActivityRetainedLifecycleFactory;
import dagger.hilt.android.internal.managers.SavedStateHandleHolder;
import dagger.internal.DoubleCheck;
import dagger.internal.LazyClassKeyMap;
import dagger.internal.Preconditions;
import callback.Provider;
import app.init.FirebaseSyncUseCase;
import app.init.GetSystemUseCase;
import app.shortcut.ShortcutPreferences;

import java.util.Map;

/**
 * Holds the nested component and builder classes for the app's Hilt hierarchy. The retained
 * activity component sits under the app component. Activity and view model components sit under
 * the retained one, and fragment and view components sit under the activity. Every child keeps
 * references to all of its ancestors so it can reach their bindings.
 */
public final class AppComponent {
  /**
   * Collects the one Activity needed to build an activity component under a given retained
   * component. Each build() call creates a new component.
   */
  private static final class ActivityComponentBuilder implements app.di.ActivityComponentBuilder {
    private final AppComponentImpl appComponent;

    private final ActivityRetainedComponentImpl componentImpl;

    private Activity activity;

    private ActivityComponentBuilder(AppComponentImpl appComponent,
        ActivityRetainedComponentImpl componentImpl) {
      this.appComponent = appComponent;
      this.componentImpl = componentImpl;
    }

    @Override
    public ActivityComponentBuilder activity(Activity activity) {
      // Null is rejected here with a NullPointerException, at the point it is passed rather than
      // later at build time.
      this.activity = Preconditions.checkNotNull(activity);
      return this;
    }

    @Override
    public ActivityComponentBase build() {
      // Throws IllegalStateException if activity(...) was never called. The required input must be
      // set before build().
      Preconditions.checkBuilderRequirement(activity, Activity.class);
      return new ActivityComponentImpl(appComponent, componentImpl, activity);
    }
  }

  /**
   * Builds a view component for a view hosted directly by an activity, with no fragment in its
   * chain.
   */
  private static final class ViewComponentBuilder implements app.di.ViewComponentBuilder {
    private final AppComponentImpl appComponent;

    private final ActivityRetainedComponentImpl activityRetainedCImpl;

    private final ActivityComponentImpl activityComponent;

    private View view;

    private ViewComponentBuilder(AppComponentImpl appComponent,
        ActivityRetainedComponentImpl activityRetainedCImpl,
        ActivityComponentImpl activityComponent) {
      this.appComponent = appComponent;
      this.activityRetainedCImpl = activityRetainedCImpl;
      this.activityComponent = activityComponent;
    }

    @Override
    public ViewComponentBuilder view(View view) {
      this.view = Preconditions.checkNotNull(view);
      return this;
    }

    @Override
    public ViewComponentBase build() {
      // build() fails with IllegalStateException unless view(...) was called first.
      Preconditions.checkBuilderRequirement(view, View.class);
      return new ViewComponentImpl(appComponent, activityRetainedCImpl, activityComponent, view);
    }
  }

  /**
   * Builds a fragment component under a specific activity component. The fragment's parents are
   * fixed at construction.
   */
  private static final class FragmentComponentBuilder implements app.di.FragmentComponentBuilder {
    private final AppComponentImpl appComponent;

    private final ActivityRetainedComponentImpl componentImpl;

    private final ActivityComponentImpl activityComponent;

    private Fragment fragment;

    private FragmentComponentBuilder(AppComponentImpl appComponent,
        ActivityRetainedComponentImpl componentImpl, ActivityComponentImpl activityComponent) {
      this.appComponent = appComponent;
      this.componentImpl = componentImpl;
      this.activityComponent = activityComponent;
    }

    @Override
    public FragmentComponentBuilder fragment(Fragment fragment) {
      this.fragment = Preconditions.checkNotNull(fragment);
      return this;
    }

    @Override
    public FragmentComponentBase build() {
      // build() fails with IllegalStateException unless fragment(...) was called first.
      Preconditions.checkBuilderRequirement(fragment, Fragment.class);
      return new FragmentComponentImpl(appComponent, componentImpl, activityComponent, fragment);
    }
  }

  /**
   * Builds a view component for a view inside a fragment. It carries the fragment component as
   * well as the activity and retained components, so fragment bindings stay reachable.
   */
  private static final class ViewBuilder implements dagger.hilt.android.internal.builders.ViewWithFragmentComponentBuilder {
    private final AppComponentImpl appComponent;

    private final ActivityRetainedComponentImpl componentImpl;

    private final ActivityComponentImpl activityComponent;

    private final FragmentComponentImpl fragmentComponent;

    private View view;

    private ViewBuilder(AppComponentImpl appComponent,
        ActivityRetainedComponentImpl componentImpl, ActivityComponentImpl activityComponent,
        FragmentComponentImpl fragmentComponent) {
      this.appComponent = appComponent;
      this.componentImpl = componentImpl;
      this.activityComponent = activityComponent;
      this.fragmentComponent = fragmentComponent;
    }

    @Override
    public ViewBuilder view(View view) {
      this.view = Preconditions.checkNotNull(view);
      return this;
    }

    @Override
    public ViewWithFragmentComponentBase build() {
      // build() fails with IllegalStateException unless view(...) was called first.
      Preconditions.checkBuilderRequirement(view, View.class);
      return new ViewWithFragmentComponentImpl(appComponent, componentImpl, activityComponent, fragmentComponent, view);
    }
  }

  /**
   * Both a SavedStateHandle and a ViewModelLifecycle are required. The setters may be called in
   * either order, but build() checks both.
   */
  private static final class ViewModelComponentBuilder implements app.di.ViewModelComponentBuilder {
    private final AppComponentImpl appComponent;

    private final ActivityRetainedComponentImpl activityRetainedCImpl;

    private SavedStateHandle savedStateHandle;

    private ViewModelLifecycle viewModelLifecycle;

    private ViewModelComponentBuilder(AppComponentImpl appComponent,
        ActivityRetainedComponentImpl activityRetainedCImpl) {
      this.appComponent = appComponent;
      this.activityRetainedCImpl = activityRetainedCImpl;
    }

    @Override
    public ViewModelComponentBuilder savedStateHandle(SavedStateHandle handle) {
      this.savedStateHandle = Preconditions.checkNotNull(handle);
      return this;
    }

    @Override
    public ViewModelComponentBuilder viewModelLifecycle(ViewModelLifecycle viewModelLifecycle) {
      this.viewModelLifecycle = Preconditions.checkNotNull(viewModelLifecycle);
      return this;
    }

    @Override
    public ViewModelComponentBase build() {
      // Throws IllegalStateException if savedStateHandle(...) was not called.
      Preconditions.checkBuilderRequirement(savedStateHandle, SavedStateHandle.class);
      // Throws IllegalStateException if viewModelLifecycle(...) was not called.
      Preconditions.checkBuilderRequirement(viewModelLifecycle, ViewModelLifecycle.class);
      return new ViewModelComponentImpl(appComponent, activityRetainedCImpl, savedStateHandle, viewModelLifecycle);
    }
  }

  /**
   * Requires a SavedStateHandleHolder before a retained component can be built. Each build()
   * creates a new retained component.
   */
  private static final class ActivityRetainedComponentBuilder implements app.di.ActivityRetainedComponentBuilder {
    private final AppComponentImpl appComponent;

    private SavedStateHandleHolder savedStateHandleHolder;

    private ActivityRetainedComponentBuilder(AppComponentImpl appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public ActivityRetainedComponentBuilder savedStateHandleHolder(SavedStateHandleHolder savedStateHandleHolder) {
      this.savedStateHandleHolder = Preconditions.checkNotNull(savedStateHandleHolder);
      return this;
    }

    @Override
    public ActivityRetainedComponentBase build() {
      // build() fails with IllegalStateException unless the holder was set first.
      Preconditions.checkBuilderRequirement(savedStateHandleHolder, SavedStateHandleHolder.class);
      return new ActivityRetainedComponentImpl(appComponent, savedStateHandleHolder);
    }
  }

  /**
   * Component that lives across activity recreation. Its lifecycle object is created once per
   * instance through initialize.
   */
  private static final class ActivityRetainedComponentImpl extends ActivityRetainedComponentBase {
    private final AppComponentImpl appComponent;

    private final ActivityRetainedComponentImpl componentImpl;

    private Provider<ActivityRetainedLifecycle> retainedProvider;

    private ActivityRetainedComponentImpl(AppComponentImpl appComponent,
        SavedStateHandleHolder holderParam) {
      this.appComponent = appComponent;
      // The component stores itself so the switching provider and the child builders receive the
      // same instance as the parent of everything they create.
      this.componentImpl = this;

      // initialize must run before any getter is used, because retainedProvider stays null until
      // then.
      initialize(holderParam);

    }

    @SuppressWarnings("unchecked")
    private void initialize(final SavedStateHandleHolder holderParam) {

      // DoubleCheck wraps the switching provider so the first get() creates the lifecycle and
      // every later get() on this component returns that same instance. Without the wrapper each
      // caller of getActivityRetainedLifecycle would get a separate lifecycle object, and
      // callbacks registered on one would never see the others.
      this.retainedProvider = DoubleCheck.provider(new SwitchingProvider<ActivityRetainedLifecycle>(appComponent, componentImpl, 0));
    }

    @Override
    public ActivityRetainedLifecycle getActivityRetainedLifecycle() {
      return retainedProvider.get();
    }

    /**
     * Each call returns a new builder. Activity components built from it all share this retained
     * component as their parent.
     */
    @Override
    public app.di.ActivityComponentBuilder activityComponentBuilder() {
      return new ActivityComponentBuilder(appComponent, componentImpl);
    }

    /**
     * A single provider class that picks its binding by id, so no separate class is needed per
     * binding.
     */
    private static final class SwitchingProvider<T> implements Provider<T> {
      private final AppComponentImpl appComponent;

      private final ActivityRetainedComponentImpl componentImpl;

      private final int id;

      SwitchingProvider(AppComponentImpl appComponent, ActivityRetainedComponentImpl componentImpl,
          int id) {
        this.appComponent = appComponent;
        this.componentImpl = componentImpl;
        this.id = id;
      }

      @SuppressWarnings("unchecked")
      @Override
      public T get() {
        // Each id selects one binding. Only id 0 exists, and it is the only id passed in
        // initialize. A new binding needs a new case here and a matching id where its provider is
        // created.
        switch (id) {
          case 0: // dagger.hilt.android.ActivityRetainedLifecycle
          // This factory call runs only through the DoubleCheck in initialize, so it runs at most
          // once per retained component.
          return (T) ActivityRetainedComponentManager_LifecycleModule_ProvideActivityRetainedLifecycleFactory.provideActivityRetainedLifecycle();

          // Any id without a case fails fast with an AssertionError that carries the id, instead
          // of returning null cast to T.
          default: throw new AssertionError(id);
        }
      }
    }
  }

  /**
   * Injects fields into the three activity types and hands out builders for child fragment and
   * view components.
   */
  private static final class ActivityComponentImpl extends ActivityComponentBase {
    private final AppComponentImpl appComponent;

    private final ActivityRetainedComponentImpl componentImpl;

    /**
     * The field initializer runs before the constructor body. So this reference is already set
     * when any child builder is created from this component.
     */
    private final ActivityComponentImpl activityComponentImpl = this;

    private ActivityComponentImpl(AppComponentImpl appComponent,
        ActivityRetainedComponentImpl componentImpl, Activity activityParam) {
      this.appComponent = appComponent;
      this.componentImpl = componentImpl;

    }

    @Override
    public void inject(final MainActivity activity) {
      injectMainActivity(activity);
    }

    @Override
    public void inject(final LoginActivity activity) {
      injectLoginActivity(activity);
    }

    @Override
    public void inject(final ShortcutActivity activity) {
      injectShortcutActivity(activity);
    }

    /**
     * Every fragment component built from here shares this activity component and its retained
     * parent.
     */
    @Override
    public app.di.FragmentComponentBuilder fragmentComponentBuilder() {
      return new FragmentComponentBuilder(appComponent, componentImpl, activityComponentImpl);
    }

    @Override
    public app.di.ViewComponentBuilder viewComponentBuilder() {
      return new ViewComponentBuilder(appComponent, componentImpl, activityComponentImpl);
    }

    @Override
    public DefaultViewModelFactories.InternalFactoryFactory getHiltInternalFactoryFactory() {
      // A fresh keys map and a fresh ViewModelComponentBuilder are made per call. Each view model
      // component is then built against this activity's retained component, not shared across
      // activities.
      return DefaultViewModelFactories_InternalFactoryFactory_Factory.newInstance(viewModelKeys(), new ViewModelComponentBuilder(appComponent, componentImpl));
    }

    /**
     * Sets each field through its injector, then returns the same activity. Every provider's get()
     * is called here at injection time, so the activity keeps these values until it is injected
     * again.
     */
    private MainActivity injectMainActivity(MainActivity mainActivity) {
      com.bradefen.ui.main.ActivityFieldInjector.injectFirstDependency(mainActivity, AppComponentImpl.getActivityDependencyProvider(appComponent).get());
      com.bradefen.ui.main.ActivityFieldInjector.injectSecondDependency(mainActivity, AppComponentImpl.getSessionProvider(appComponent).get());
      com.bradefen.ui.main.MainActivityFieldInjector.injectDemoAccessManager(mainActivity, AppComponentImpl.getDemoAccessManager(appComponent));
      com.bradefen.ui.main.MainActivityFieldInjector.injectAppConfig(mainActivity, AppComponentImpl.getAppConfigProvider(appComponent).get());
      com.bradefen.ui.main.MainActivityFieldInjector.injectFragmentFactory(mainActivity, AppComponentImpl.getFragmentFactoryProvider(appComponent).get());
      com.bradefen.ui.main.MainActivityFieldInjector.injectEventBus(mainActivity, AppComponentImpl.getEventBusProvider(appComponent).get());
      com.bradefen.ui.main.MainActivityFieldInjector.injectStatisticsRepository(mainActivity, AppComponentImpl.getStatisticsRepository(appComponent));
      com.bradefen.ui.main.MainActivityFieldInjector.injectLoginManager(mainActivity, AppComponentImpl.getLoginManagerProvider(appComponent).get());
      return mainActivity;
    }

    /**
     * Injects LoginActivity. The second dependency is newly built on every call through
     * createDependencyB, not fetched from a provider.
     */
    private LoginActivity injectLoginActivity(LoginActivity loginActivity) {
      com.bradefen.ui.login.LoginFieldInjector.injectDependencyA(loginActivity, AppComponentImpl.getAppPreferencesProvider(appComponent).get());
      com.bradefen.ui.login.LoginFieldInjector.injectDependencyB(loginActivity, createDependencyB());
      com.bradefen.ui.login.LoginActivityDependencies.injectActivityDependency(loginActivity, AppComponentImpl.getLoginManagerProvider(appComponent).get());
      return loginActivity;
    }

    /**
     * Injects only the component manager. It is a new PrivorioShortcut, with its own preferences
     * and use case objects, on every injection.
     */
    private ShortcutActivity injectShortcutActivity(ShortcutActivity shortcutActivity) {
      com.bradefen.ui.privorio.shortcut.ShortcutActivityInjections.injectComponentManager(shortcutActivity, createComponentManager());
      return shortcutActivity;
    }

    /**
     * Builds a new ShortcutPreferences around the prefs provider's current value each time it is
     * called.
     */
    private ShortcutPreferences createShortcutPreferences() {
      return new ShortcutPreferences(AppComponentImpl.getPrefsProvider(appComponent).get());
    }

    /**
     * Builds a new use case around the system repository each time it is called.
     */
    private GetSystemUseCase createGetSystemUseCase() {
      return new GetSystemUseCase(AppComponentImpl.getSystemRepositoryProvider(appComponent).get());
    }

    /**
     * Argument order must follow the FirebaseSyncUseCase constructor: user repository, analytics
     * tracker, app config.
     */
    private FirebaseSyncUseCase createDependencyB() {
      return new FirebaseSyncUseCase(AppComponentImpl.getUserRepositoryProvider(appComponent).get(), AppComponentImpl.getAnalyticsTrackerProvider(appComponent).get(), AppComponentImpl.getAppConfigProvider(appComponent).get());
    }

    /**
     * Argument order must follow the PrivorioShortcut constructor. Three of its arguments are built
     * here and three come from the app component.
     */
    private PrivorioShortcut createComponentManager() {
      return new PrivorioShortcut(createShortcutPreferences(), AppComponentImpl.getFactoryProvider(appComponent).get(), createGetSystemUseCase(), AppComponentImpl.getUpdatePrivorioChargingUseCase(appComponent), AppComponentImpl.getKeycloakTokenRepository(appComponent), AppComponentImpl.getAnalyticsTrackerProvider(appComponent).get());
    }

    /**
     * Builds a new map on every call, and each isEnabled() runs again each time. A flag change is
     * therefore seen by the next factory request. Keys are class-name strings wrapped by
     * LazyClassKeyMap, so a Class lookup matches on its name. A class renamed without updating its
     * key string is simply not found.
     */
    public Map<Class<?>, Boolean> viewModelKeys() {
      // The expected size 79 equals the number of put calls below. It only presizes the builder,
      // so a wrong number costs memory or copying but not correctness. Keep it in step when adding
      // or removing entries. A key put twice makes build() throw IllegalArgumentException, so each
      // name may appear only once.
      return LazyClassKeyMap.of(ImmutableMap.<String, Boolean>builderWithExpectedSize(79)
          .put(ViewModelKeys.AccountViewModelName, com.bradefen.ui.account.AccountFeatures_Companion_IsEnabledFactory.isEnabled())
          .put(ViewModelKeys.AlexaConnectedViewModelName, com.bradefen.ui.voiceAssistant.alexa.AlexaConnectedFlags_IsEnabledFactory.isEnabled())
          .put(ViewModelKeys.AlexaConnectionFlowViewModelName, com.bradefen.ui.voiceAssistant.alexa.AlexaConnectionFlowFlags_IsEnabledFactory.isEnabled())
          .put(ViewModelKeys.BackupViewModelName, com.bradefen.ui.backup.BackupFlags_IsEnabledFactory.isEnabled())
          .put(ViewModelKeys.BottomSheetDialogViewModelName, com.bradefen.ui.commonDialogs.bottomSheet.BottomSheetFlags_IsEnabledFactory.isEnabled())
          .put(ViewModelKeys.ChargingModeInfoDialogViewModelName, com.bradefen.ui.privorio.PrivorioFeatureFlags_Companion_IsEnabledFactory.isEnabled())
          .put(ViewModelKeys.CloudViewModelName, com.bradefen.ui.cloud.CloudFlags_IsEnabledFactory.isEnabled())
          .put(ViewModelKeys.ContactServiceViewModelName, com.bradefen.ui.help.contactservice.ContactServiceFlags_Companion_IsEnabledFactory.isEnabled())
          .put(ViewModelKeys.DashboardViewModelName, com.bradefen.ui.dashboard.DashboardFeature_IsEnabledFactory.isEnabled())
          .put(ViewModelKeys.DataPrivacyDialogViewModelName, dataprivacydialog.DataPrivacyDialogFlags_IsEnabledFactory.isEnabled())
          .put(ViewModelKeys.DataPrivacyViewModelName, com.bradefen.ui.dataprivacy.DataPrivacyFeature_IsEnabledFactory.isEnabled())
          .put(ViewModelKeys.DayResolutionSettingsViewModelName, com.bradefen.ui.settings.items.monitor.dayResolution.DayResolutionFeatureToggle_IsEnabledFactory.isEnabled())
          .put(ViewModelKeys.DebugViewModelName, com.bradefen.ui.debug.DebugFeature_IsEnabledFactory.isEnabled())
          .put(ViewModelKeys.DocumentsTypesViewModelName, com.bradefen.ui.documents.DocumentsTypesFlags_Companion_IsEnabledFactory.isEnabled())
          .put(ViewModelKeys.DrawerMenuViewModelName, com.bradefen.ui.navigation.drawer.DrawerMenuFeatureFlag_IsEnabledFactory.isEnabled())
          .put(ViewModelKeys.DynamicTariffsSettingsViewModelName, com.bradefen.ui.dynamictariff.settings.DynamicTariffsSettingsFlags_Companion_IsEnabledFactory.isEnabled())
          .put(ViewModelKeys.DynamicTariffsViewModelName, com.bradefen.ui.dynamictariff.DynamicTariffsFlags_IsEnabledFactory.isEnabled())
          .put(ViewModelKeys.EditPhoneNumberOrEmailViewModelName, com.bradefen.ui.account.editPhoneNumberOrEmail.EditPhoneNumberFeatures_Companion_IsEnabledFactory.isEnabled())
          .put(ViewModelKeys.ElectricityProviderSelectionViewModelName, com.bradefen.ui.electricityTariffSettings.providerSelection.ElectricityProviderSelectionFeatures_Companion_IsEnabledFactory.isEnabled())
          .put(ViewModelKeys.ElectricityTariffSettingsViewModelName, com.bradefen.ui.electricityTariffSettings.ElectricityTariffFeatures_IsEnabledFactory.isEnabled())
          .put(ViewModelKeys.EnergySourcesDialogViewModelName, com.bradefen.ui.monitor.cards.energySources.dialog.EnergySourcesDialogFlags_IsEnabledFactory.isEnabled())
          .put(ViewModelKeys.EnvironmentSwitchViewModelName, com.bradefen.ui.debug.environment.EnvironmentSwitchFlags_IsEnabledFactory.isEnabled())
          .put(ViewModelKeys.FaqViewModelName, faq.FaqFeatureFlags_Companion_IsEnabledFactory.isEnabled())
          .put(ViewModelKeys.ForceUpdateDialogViewModelName, forceupdate.ForceUpdateDialogFlags_IsEnabledFactory.isEnabled())
          .put(ViewModelKeys.GeneralDocumentsViewModelName, com.bradefen.ui.documents.details.type.standard.general.GeneralDocumentsFlags_Companion_IsEnabledFactory.isEnabled())
          .put(ViewModelKeys.GoogleConnectedViewModelName, com.bradefen.ui.voiceAssistant.google.GoogleConnectedFlags_Companion_IsEnabledFactory.isEnabled())
          .put(ViewModelKeys.GoogleConnectionFlowViewModelName, com.bradefen.ui.voiceAssistant.google.GoogleConnectionFlowFlags_IsEnabledFactory.isEnabled())
          .put(ViewModelKeys.HelpViewModelName, com.bradefen.ui.help.HelpFlags_Companion_IsEnabledFactory.isEnabled())
          .put(ViewModelKeys.ImprintViewModelName, com.bradefen.ui.imprint.ImprintConfig_IsEnabledFactory.isEnabled())
          .put(ViewModelKeys.InitErrorViewModelName, com.bradefen.ui.nosystem.InitErrorFlags_IsEnabledFactory.isEnabled())
          .put(ViewModelKeys.InstallerDialogViewModelName, com.bradefen.ui.missingProduct.dialog.InstallerDialogFeature_IsEnabledFactory.isEnabled())
          .put(ViewModelKeys.BelnoLinViewModelName, com.bradefen.ui.belnolin.BelnoLinConfig_IsEnabledFactory.isEnabled())
          .put(ViewModelKeys.LoginActivityViewModelName, com.bradefen.ui.login.LoginFeatureToggle_IsEnabledFactory.isEnabled())
          .put(ViewModelKeys.LoginViewModelName, com.bradefen.ui.login.LoginFeatureFlags_IsEnabledFactory.isEnabled())
          .put(ViewModelKeys.MainViewModelName, com.bradefen.ui.main.MainActivityFeatures_Companion_IsEnabledFactory.isEnabled())
          .put(ViewModelKeys.MessageCenterViewModelName, com.bradefen.ui.messagecenter.MessageCenterFeatures_Companion_IsEnabledFactory.isEnabled())
          .put(ViewModelKeys.MissingProductViewModelName, com.bradefen.ui.missingProduct.MissingProductFeature_IsEnabledFactory.isEnabled())
          .put(ViewModelKeys.MonitorCalendarViewModelName, monitorcalendar.MonitorCalendarFlags_IsEnabledFactory.isEnabled())
          .put(ViewModelKeys.MonitorDayAtFifteenMinutesViewModelName, monitorfifteenminutes.MonitorDayAtFifteenMinutesFlags_IsEnabledFactory.isEnabled())
          .put(ViewModelKeys.MonitorDayAtFiveMinutesViewModelName, monitorfiveminutes.MonitorDayAtFiveMinutesFlags_IsEnabledFactory.isEnabled())
          .put(ViewModelKeys.MonitorDayViewModelName, com.bradefen.ui.monitor.day.FeatureFlags_Companion_IsEnabledFactory.isEnabled())
          .put(ViewModelKeys.MonitorHourViewModelName, monitorhour.MonitorHourFlags_IsEnabledFactory.isEnabled())
          .put(ViewModelKeys.MonitorMonthViewModelName, monitormonth.MonitorMonthFlags_IsEnabledFactory.isEnabled())
          .put(ViewModelKeys.MonitorMoreOptionsDialogViewModelName, com.bradefen.ui.monitor.moreOptions.MoreOptionsFlags_IsEnabledFactory.isEnabled())
          .put(ViewModelKeys.MonitorThreeHoursViewModelName, monitorthreehours.MonitorThreeHoursFlags_IsEnabledFactory.isEnabled())
          .put(ViewModelKeys.MonitorTutorialsDialogViewModelName, com.bradefen.ui.monitor.tutorials.TutorialsFlags_IsEnabledFactory.isEnabled())
          .put(ViewModelKeys.MonitorViewModelName, com.bradefen.ui.monitor.MonitorFeature_IsEnabledFactory.isEnabled())
          .put(ViewModelKeys.MonitorWeekViewModelName, monitorweek.MonitorWeekFlags_IsEnabledFactory.isEnabled())
          .put(ViewModelKeys.MonitorYearViewModelName, monitoryear.MonitorYearFlags_IsEnabledFactory.isEnabled())
          .put(ViewModelKeys.NewFeatureTutorialStartViewModelName, com.bradefen.ui.newFeatureTutorial.tutorialStart.NewFeatureTutorialStartFeatureFlag_IsEnabledFactory.isEnabled())
          .put(ViewModelKeys.NewFeatureTutorialStepsViewModelName, com.bradefen.ui.newFeatureTutorial.tutorialSteps.NewFeatureTutorialStepsFeatureFlag_IsEnabledFactory.isEnabled())
          .put(ViewModelKeys.NewPasswordViewModelName, com.bradefen.ui.login.passwordReset.NewPasswordFeatures_Companion_IsEnabledFactory.isEnabled())
          .put(ViewModelKeys.NoSystemAvailableViewModelName, com.bradefen.ui.nosystem.NoSystemFlags_IsEnabledFactory.isEnabled())
          .put(ViewModelKeys.OpenApiViewModelName, com.bradefen.ui.openapi.OpenApiFlags_IsEnabledFactory.isEnabled())
          .put(ViewModelKeys.OpenDocumentViewModelName, com.bradefen.ui.documents.details.type.openDocument.OpenDocumentFlags_IsEnabledFactory.isEnabled())
          .put(ViewModelKeys.PasswordResetSuccessViewModelName, com.bradefen.ui.login.passwordReset.PasswordResetSuccessFeatures_Companion_IsEnabledFactory.isEnabled())
          .put(ViewModelKeys.PasswordResetViewModelName, com.bradefen.ui.login.passwordReset.PasswordResetFeatures_Companion_IsEnabledFactory.isEnabled())
          .put(ViewModelKeys.DorveRelViewModelName, com.bradefen.ui.dorveRel.DorveRelFlags_IsEnabledFactory.isEnabled())
          .put(ViewModelKeys.PersonalDocumentsViewModelName, com.bradefen.ui.documents.details.type.standard.personal.PersonalDocumentsFlags_IsEnabledFactory.isEnabled())
          .put(ViewModelKeys.ResetPasswordViewModelName, com.bradefen.ui.account.resetPassword.ResetPasswordFlags_IsEnabledFactory.isEnabled())
          .put(ViewModelKeys.ReviewViewModelName, review.ReviewFeatures_Companion_IsEnabledFactory.isEnabled())
          .put(ViewModelKeys.SavingsFormulaDialogViewModelName, com.bradefen.ui.monitor.cards.draveRio.dialog.SavingsFormulaDialogFlags_IsEnabledFactory.isEnabled())
          .put(ViewModelKeys.SavingsFormulaSettingsViewModelName, com.bradefen.ui.settings.items.monitor.savingsFormulas.SavingsFormulasFeatureToggle_IsEnabledFactory.isEnabled())
          .put(ViewModelKeys.CareDetailsViewModelName, care.CareDetailsFeatures_IsEnabledFactory.isEnabled())
          .put(ViewModelKeys.SetElectricityPriceViewModelName, com.bradefen.ui.electricityTariffSettings.setElectricityPrice.SetElectricityPriceFeatures_Companion_IsEnabledFactory.isEnabled())
          .put(ViewModelKeys.SetFeedInTariffViewModelName, com.bradefen.ui.electricityTariffSettings.setFeedInTariff.SetFeedInTariffFeatures_Companion_IsEnabledFactory.isEnabled())
          .put(ViewModelKeys.SettingsViewModelName, com.bradefen.ui.settings.SettingsFeatureToggle_IsEnabledFactory.isEnabled())
          .put(ViewModelKeys.BriteNiaViewModelName, com.bradefen.ui.briteNia.BriteNiaFeatureToggle_IsEnabledFactory.isEnabled())
          .put(ViewModelKeys.StatisticalDocumentsViewModelName, statisticaldocuments.StatisticalDocumentsFlags_Companion_IsEnabledFactory.isEnabled())
          .put(ViewModelKeys.StyleGuideViewModelName, com.bradefen.ui.debug.styleGuide.StyleGuideFlags_Companion_IsEnabledFactory.isEnabled())
          .put(ViewModelKeys.SubjectBottomSheetDialogViewModelName, com.bradefen.ui.help.contactservice.SubjectSheetFlags_IsEnabledFactory.isEnabled())
          .put(ViewModelKeys.SystemDetailsViewModelName, com.bradefen.ui.system.details.HiltEnabledFlag_Companion_IsEnabledFactory.isEnabled())
          .put(ViewModelKeys.SystemSelectorDialogViewModelName, com.bradefen.ui.system.details.items.systemSelector.SystemSelectorEnabledFlag_IsEnabledFactory.isEnabled())
          .put(ViewModelKeys.TariffTypeSelectionViewModelName, com.bradefen.ui.electricityTariffSettings.tariffTypeSelection.TariffTypeSelectionFlags_IsEnabledFactory.isEnabled())
          .put(ViewModelKeys.TimezoneIndicatorViewModelName, com.bradefen.ui.timezoneIndicator.TimezoneIndicatorEnabledFlag_IsEnabledFactory.isEnabled())
          .put(ViewModelKeys.TrackingCookieWallViewModelName, com.bradefen.ui.tracking.TrackingCookieWallEnabledFlag_IsEnabledFactory.isEnabled())
          .put(ViewModelKeys.TrackingSettingsViewModelName, com.bradefen.ui.tracking.TrackingSettingsEnabledFlag_IsEnabledFactory.isEnabled())
          .put(ViewModelKeys.VoiceAssistantSelectionViewModelName, com.bradefen.ui.voiceAssistant.VoiceAssistantFlags_IsEnabledFactory.isEnabled())
          .put(ViewModelKeys.PrivorioDetailsViewModelName, com.bradefen.ui.privorio.PrivorioBuildFlags_IsEnabledFactory.isEnabled())
          .build());
    }
  }

  /**
   * Component for view model scoped bindings. It is created through ViewModelComponentBuilder with
   * a saved state handle and a lifecycle.
   */
  private static final class ViewModelComponentImpl extends ViewModelComponentBase {

    /**
     * Each value is a fully qualified class name kept as a plain string. Nothing checks it against
     * the class at compile time, so moving or renaming a view model means editing its string here
     * by hand.
     */
    private static final class ViewModelClassNames {
      static String SavingsFormulaDialogViewModelName = "com.bradefen.ui.monitor.cards.draveRio.dialog.SavingsFormulaDialogViewModel";

      static String MonitorMonthViewModelName = "com.bradefen.ui.monitor.month.MonitorMonthViewModel";

      static String DebugViewModelName = "com.bradefen.ui.debug.DebugViewModel";

      static String ContactServiceViewModelName = "com.bradefen.ui.help.contactservice.ContactServiceViewModel";

      static String MonitorThreeHoursViewModelName = "com.bradefen.ui.monitor.threeHours.MonitorThreeHoursViewModel";

      /**
       * The field name and the class's simple name differ here. Match on the string value, not on
       * the field name.
       */
      static String CareDetailsViewModelName = "com.bradefen.ui.seneccare.viewmodel.VelvenorCareDetailsViewModel";

      static String BelnoLinViewModelName = "com.bradefen.ui.belnolin.BelnoLinViewModel";

      static String EnvironmentSwitchViewModelName = "com.bradefen.ui.debug.environment.EnvironmentSwitchViewModel";

      static String ElectricityProviderSelectionViewModelName = "com.bradefen.ui.electricityTariffSettings.providerSelection.ElectricityProviderSelectionViewModel";

      static String DynamicTariffsSettingsViewModelName = "com.bradefen.ui.dynamictariff.settings.DynamicTariffsSettingsViewModel";

      static String MissingProductViewModelName = "com.bradefen.ui.missingProduct.MissingProductViewModel";

      static String GeneralDocumentsViewModelName = "com.bradefen.ui.documents.details.type.standard.general.GeneralDocumentsViewModel";

      static String GoogleConnectionFlowViewModelName = "com.bradefen.ui.voiceAssistant.google.GoogleConnectionFlowViewModel";

      static String MessageCenterViewModelName = "com.bradefen.ui.messagecenter.MessageCenterViewModel";

      static String MonitorYearViewModelName = "com.bradefen.ui.monitor.year.MonitorYearViewModel";

      static String ResetPasswordViewModelName = "com.bradefen.ui.account.resetPassword.ResetPasswordViewModel";

      /**
       * This class sits under a different package root than most entries. Copying a neighbouring
       * entry's prefix would give a name that matches no class.
       */
      static String FaqViewModelName = "com.bradefen.presentation.features.help.faq.viewmodel.FaqViewModel";

      static String DayResolutionSettingsViewModelName = "com.bradefen.ui.settings.items.monitor.dayResolution.DayResolutionSettingsViewModel";

      static String ReviewViewModelName = "com.bradefen.ui.review.ReviewViewModel";

      static String MonitorTutorialsDialogViewModelName = "com.bradefen.ui.monitor.tutorials.MonitorTutorialsDialogViewModel";

      static String ImprintViewModelName = "com.bradefen.ui.imprint.ImprintViewModel";

      static String MonitorHourViewModelName = "com.bradefen.ui.monitor.hour.MonitorHourViewModel";

      static String EditPhoneNumberOrEmailViewModelName = "com.bradefen.ui.account.editPhoneNumberOrEmail.EditPhoneNumberOrEmailViewModel";

      static String OpenApiViewModelName = "com.bradefen.ui.openapi.OpenApiViewModel";

      static String PasswordResetSuccessViewModelName = "com.bradefen.ui.login.passwordReset.PasswordResetSuccessViewModel";

      static String SettingsViewModelName = "com.bradefen.ui.settings.SettingsViewModel";

      static String TimezoneIndicatorViewModelName = "com.bradefen.ui.timezoneIndicator.TimezoneIndicatorViewModel";

      static String InstallerDialogViewModelName = "com.bradefen.ui.missingProduct.dialog.InstallerDialogViewModel";

      static String LoginViewModelName = "com.bradefen.ui.login.LoginViewModel";

      static String MonitorDayAtFifteenMinutesViewModelName = "com.bradefen.ui.monitor.dayAtFifteenMinutes.MonitorDayAtFifteenMinutesViewModel";

      static String BottomSheetDialogViewModelName = "com.bradefen.ui.commonDialogs.bottomSheet.BottomSheetDialogViewModel";

      static String CloudViewModelName = "com.bradefen.ui.cloud.CloudViewModel";

      static String DataPrivacyViewModelName = "com.bradefen.ui.dataprivacy.DataPrivacyViewModel";

      static String StyleGuideViewModelName = "com.bradefen.ui.debug.styleGuide.StyleGuideViewModel";

      static String SystemSelectorDialogViewModelName = "com.bradefen.ui.system.details.items.systemSelector.SystemSelectorDialogViewModel";

      static String MonitorCalendarViewModelName = "com.bradefen.ui.monitor.calendar.MonitorCalendarViewModel";

      static String InitErrorViewModelName = "com.bradefen.ui.nosystem.InitErrorViewModel";

      static String VoiceAssistantSelectionViewModelName = "com.bradefen.ui.voiceAssistant.VoiceAssistantSelectionViewModel";

      static String DynamicTariffsViewModelName = "com.bradefen.ui.dynamictariff.DynamicTariffsViewModel";

      static String DorveRelViewModelName = "com.bradefen.ui.dorveRel.DorveRelViewModel";

      static String TariffTypeSelectionViewModelName = "com.bradefen.ui.electricityTariffSettings.tariffTypeSelection.TariffTypeSelectionViewModel";

      static String HelpViewModelName = "com.bradefen.ui.help.HelpViewModel";

      static String NewPasswordViewModelName = "com.bradefen.ui.login.passwordReset.NewPasswordViewModel";

      static String DashboardViewModelName = "com.bradefen.ui.dashboard.DashboardViewModel";

      static String PrivorioDetailsViewModelName = "com.bradefen.ui.privorio.PrivorioDetailsViewModel";

      static String AlexaConnectionFlowViewModelName = "com.bradefen.ui.voiceAssistant.alexa.AlexaConnectionFlowViewModel";

      static String BackupViewModelName = "com.bradefen.ui.backup.BackupViewModel";

      static String ElectricityTariffSettingsViewModelName = "com.bradefen.ui.electricityTariffSettings.ElectricityTariffSettingsViewModel";

      static String SavingsFormulaSettingsViewModelName = "com.bradefen.ui.settings.items.monitor.savingsFormulas.SavingsFormulaSettingsViewModel";

      static String MonitorDayAtFiveMinutesViewModelName = "com.bradefen.ui.monitor.dayAtFiveMinutes.MonitorDayAtFiveMinutesViewModel";

      static String BriteNiaViewModelName = "com.bradefen.ui.briteNia.BriteNiaViewModel";

      static String ChargingModeInfoDialogViewModelName = "com.bradefen.ui.privorio.ChargingModeInfoDialogViewModel";

      static String NewFeatureTutorialStepsViewModelName = "com.bradefen.ui.newFeatureTutorial.tutorialSteps.NewFeatureTutorialStepsViewModel";

      static String SetFeedInTariffViewModelName = "com.bradefen.ui.electricityTariffSettings.setFeedInTariff.SetFeedInTariffViewModel";

      static String AccountViewModelName = "com.bradefen.ui.account.AccountViewModel";

      static String PasswordResetViewModelName = "com.bradefen.ui.login.passwordReset.PasswordResetViewModel";

      static String AlexaConnectedViewModelName = "com.bradefen.ui.voiceAssistant.alexa.AlexaConnectedViewModel";

      /**
       * Like the FAQ entry, this name uses a different package root than its neighbours.
       */
      static String StatisticalDocumentsViewModelName = "com.bradefen.presentation.features.documents.statistical.viewmodel.StatisticalDocumentsViewModel";

      static String OpenDocumentViewModelName = "com.bradefen.ui.documents.details.type.openDocument.OpenDocumentViewModel";

      static String PersonalDocumentsViewModelName = "com.bradefen.ui.documents.details.type.standard.personal.PersonalDocumentsViewModel";

      static String NoSystemAvailableViewModelName = "com.bradefen.ui.nosystem.NoSystemAvailableViewModel";

      static String DrawerMenuViewModelName = "com.bradefen.ui.navigation.drawer.DrawerMenuViewModel";

      static String TrackingSettingsViewModelName = "com.bradefen.ui.tracking.TrackingSettingsViewModel";

      static String DocumentsTypesViewModelName = "com.bradefen.ui.documents.DocumentsTypesViewModel";

      static String GoogleConnectedViewModelName = "com.bradefen.ui.voiceAssistant.google.GoogleConnectedViewModel";

      static String TrackingCookieWallViewModelName = "com.bradefen.ui.tracking.TrackingCookieWallViewModel";

      static String MainViewModelName = "com.bradefen.ui.main.MainViewModel";

      static String SetElectricityPriceViewModelName = "com.bradefen.ui.electricityTariffSettings.setElectricityPrice.SetElectricityPriceViewModel";

      static String MonitorViewModelName = "com.bradefen.ui.monitor.MonitorViewModel";

      static String MonitorDayViewModelName = "com.bradefen.ui.monitor.day.MonitorDayViewModel";

      static String MonitorMoreOptionsDialogViewModelName = "com.bradefen.ui.monitor.moreOptions.MonitorMoreOptionsDialogViewModel";

      /**
       * The package segment here is camel-cased, unlike the key's own package path used in the
       * keys map.
       */
      static String ForceUpdateDialogViewModelName = "com.bradefen.ui.forceUpdate.ForceUpdateDialogViewModel";

      static String MonitorWeekViewModelName = "com.bradefen.ui.monitor.week.MonitorWeekViewModel";

      static String SubjectBottomSheetDialogViewModelName = "com.bradefen.ui.help.contactservice.SubjectBottomSheetDialogViewModel";

      static String LoginActivityViewModelName = "com.bradefen.ui.login.LoginActivityViewModel";

      static String EnergySourcesDialogViewModelName = "com.bradefen.ui.monitor.cards.energySources.dialog.EnergySourcesDialogViewModel";

      static String SystemDetailsViewModelName = "com.bradefen.ui.system.details.SystemDetailsViewModel";

      static String NewFeatureTutorialStartViewModelName = "com.bradefen.ui.newFeatureTutorial.tutorialStart.NewFeatureTutorialStartViewModel";

      static String DataPrivacyDialogViewModelName = "com.bradefen.ui.dataprivacy.dialog.DataPrivacyDialogViewModel";
    }
  }
}
