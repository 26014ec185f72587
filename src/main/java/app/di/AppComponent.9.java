package app.di;

import android.app.Activity;
import android.view.View;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.SavedStateHandle;
import app.analytics.AppConfig;
import app.binding.adapters.DateTimeFormatter2;
import app.callback.CallbackProvider;
import app.documents.DocumentsFragmentBinder;
import app.domain.abilities.GetAbilitiesUseCase;
import app.energy.EnergyLabelFormatter;
import app.fragment.AliasFragmentFactory;
import app.monitor.chart.MonitorHelper;
import app.preferences.AppPreferences;
import app.repository.SystemRepository;
import app.resources.ResourceProvider;
import app.settings.ResolutionFlowReader;
import app.settings.ResolutionReader;
import app.user.UserRepository;
import builders.ActivityBuilder;
import builders.ActivityRetainedBuilder;
import builders.FragmentBuilder;
import app.di.ViewBuilder;
import builders.ViewModelBuilder;
import com.bradefen.presentation.features.documents.statistical.fragment.StatisticalDocumentsFragment;
import com.bradefen.ui.cloud.items.chart.CloudCombinedChartView;
import com.bradefen.ui.cloud.items.chart.CloudCombinedChartViewInjector;
import com.bradefen.ui.commonViews.chart.BaseLineChart;
import com.bradefen.ui.commonViews.chart.BaseLineChartInjector;
import com.bradefen.ui.dashboard.DashboardFragment;
import com.bradefen.ui.dashboard.DashboardFragmentBinder;
import com.bradefen.ui.debug.DebugFragment;
import com.bradefen.ui.debug.DebugFragmentBinder;
import com.bradefen.ui.debug.environment.EnvironmentSwitchFieldInjector;
import com.bradefen.ui.debug.environment.EnvironmentSwitchFragment;
import com.bradefen.ui.documents.details.type.standard.general.GeneralDocumentsFragment;
import com.bradefen.ui.documents.details.type.standard.personal.PersonalDocumentsFragment;
import com.bradefen.ui.monitor.MonitorFragment;
import com.bradefen.ui.monitor.MonitorFragmentInjector;
import com.bradefen.ui.monitor.MonitorTutorialInjector;
import com.bradefen.ui.monitor.calendar.MonitorCalendarFragment;
import com.bradefen.ui.monitor.chart.combinedChart.MonitorScrollableCombinedChartView;
import com.bradefen.ui.monitor.chart.combinedChart.MonitorScrollableCombinedChartViewInjector;
import com.bradefen.ui.monitor.chart.combinedChart.MonitorSwipeableCombinedChartView;
import com.bradefen.ui.monitor.chart.combinedChart.MonitorSwipeableCombinedChartViewInjector;
import com.bradefen.ui.monitor.day.MonitorDayFragment;
import com.bradefen.ui.monitor.dayAtFifteenMinutes.MonitorDayAtFifteenMinutesFragment;
import com.bradefen.ui.monitor.dayAtFiveMinutes.MonitorDayAtFiveMinutesFragment;
import com.bradefen.ui.monitor.hour.MonitorHourFragment;
import com.bradefen.ui.monitor.month.MonitorMonthFragment;
import com.bradefen.ui.monitor.threeHours.MonitorThreeHoursFragment;
import com.bradefen.ui.monitor.tutorials.MonitorTutorialsDialogFragment;
import com.bradefen.ui.monitor.tutorials.MonitorTutorialsDialogInjector;
import com.bradefen.ui.monitor.tutorials.TutorialsAccessManager;
import com.bradefen.ui.monitor.week.MonitorWeekFragment;
import com.bradefen.ui.monitor.year.MonitorYearFragment;
import com.bradefen.ui.settings.SettingsFragment;
import com.bradefen.ui.settings.SettingsFragmentInjector;
import com.bradefen.ui.privorio.chart.PrivorioChartView;
import com.bradefen.ui.privorio.chart.PrivorioChartViewInjector;
import db.DoubleCheck;
import db.Preconditions;
import callback.Provider;
import lifecycle.RetainedProvider;
import lifecycle.ViewModelModule;
import retained.ActivityRetainedModule;
import retained.ActivityRetainedProviders;

public final class AppComponent {

    /**
     * This builds the retained component for one app component. The module is required, and build
     * runs checkBuilderRequirement on it before constructing anything.
     */
    private static final class ActivityRetainedComponentBuilder implements ActivityRetainedBuilder {

        private final AppComponentImpl appComponent;

        private ActivityRetainedModule module;

        @Override
        public ActivityRetainedComponentBuilder module(ActivityRetainedModule module) {
            // Returns this so calls can be chained; a second call replaces the module stored
            // earlier.
            this.module = Preconditions.checkNotNull(module);
            return this;
        }

        @Override
        public ActivityRetainedComponentBase build() {
            Preconditions.checkBuilderRequirement(module, ActivityRetainedModule.class);
            return new ActivityRetainedComponentImpl(appComponent, module);
        }

        /**
         * The constructor is private, so only code inside AppComponent can create this builder,
         * and it is bound to the app component passed in.
         */
        private ActivityRetainedComponentBuilder(AppComponentImpl appComponent) {
            this.appComponent = appComponent;
        }
    }

    /**
     * This holds the provider for the retained scope. Every activity component built from it
     * shares this instance and the same app component.
     */
    private static final class ActivityRetainedComponentImpl extends ActivityRetainedComponentBase {
        private final AppComponentImpl appComponent;

        /**
         * This is the same object as this. It is handed to the SwitchingProvider and to the
         * builders that keep a back-reference.
         */
        private final ActivityRetainedComponentImpl self = this;

        private Provider<RetainedProvider> retainedProvider;

        private void initialize(final ActivityRetainedModule module) {
            // The wrapped provider is created once per retained component and kept in this field,
            // so every getProvider call goes through the same provider object. Whether get hands
            // back one shared instance depends on DoubleCheck.provide.
            this.retainedProvider =
                    DoubleCheck.provide(new SwitchingProvider<RetainedProvider>(appComponent, self, 0));
        }

        @Override
        public RetainedProvider getProvider() {
            return retainedProvider.get();
        }

        @Override
        public ActivityBuilder activityComponentBuilder() {
            // Each call returns a new builder, and every activity component it builds refers back
            // to this retained component.
            return new ActivityComponentBuilder(appComponent, self);
        }

        /**
         * The app component must be assigned before initialize runs. The SwitchingProvider built
         * there captures it at construction, so swapping these two steps would leave the provider
         * holding null.
         */
        private ActivityRetainedComponentImpl(
                AppComponentImpl appComponent, ActivityRetainedModule module) {

            this.appComponent = appComponent;
            initialize(module);
        }

        // Creates the binding selected by its id.
        private static final class SwitchingProvider<T> implements Provider<T> {
            private final AppComponentImpl applicationComponent;

            private final ActivityRetainedComponentImpl componentImpl;

            private final int providerId;

            SwitchingProvider(
                    AppComponentImpl applicationComponent,
                    ActivityRetainedComponentImpl componentImpl,
                    int providerId) {

                this.applicationComponent = applicationComponent;
                this.componentImpl = componentImpl;
                this.providerId = providerId;
            }

            /**
             * The cast is unchecked. A SwitchingProvider created with a type argument that does
             * not match its id still compiles, and only fails with ClassCastException where the
             * caller uses the result.
             */
            @SuppressWarnings("unchecked")
            @Override
            public T get() {
                // Only id 0 is wired, and it returns the retained provider. Any other id throws
                // AssertionError when get is called, not when the SwitchingProvider is
                // constructed. A new binding needs both a new case here and a SwitchingProvider
                // created with that id.
                switch (providerId) {
                    case 0:
                        return (T) ActivityRetainedProviders.provide();
                    default:
                        throw new AssertionError(providerId);
                }
            }
        }
    }

    /**
     * This builds an activity component under one retained component. An Activity is required
     * before build.
     */
    private static final class ActivityComponentBuilder implements ActivityBuilder {
        private final AppComponentImpl appComponent;

        private final ActivityRetainedComponentImpl componentImpl;

        private Activity activity;

        @Override
        public ActivityComponentBuilder activity(Activity activity) {
            // Returns this for chaining; a later call replaces the stored activity.
            this.activity = Preconditions.checkNotNull(activity);
            return this;
        }

        @Override
        public ActivityComponent build() {
            // The requirement is checked before construction, so build without a prior activity
            // call does not reach ActivityComponentImpl.
            Preconditions.checkBuilderRequirement(activity, Activity.class);
            return new ActivityComponentImpl(appComponent, componentImpl, activity);
        }

        private ActivityComponentBuilder(AppComponentImpl appComponent,
                                         ActivityRetainedComponentImpl componentImpl) {
            this.appComponent = appComponent;
            this.componentImpl = componentImpl;
        }
    }

    /**
     * This is the activity-level component. It keeps references to both parent components so that
     * child components can reach app-level bindings.
     */
    private static final class ActivityComponentImpl extends ActivityComponent {
        private final AppComponentImpl appComponent;
        private final ActivityRetainedComponentImpl activityRetainedComponent;

        private ActivityComponentImpl(
                AppComponentImpl appComponent,
                ActivityRetainedComponentImpl activityRetainedComponent,
                Activity activity) {
            this.appComponent = appComponent;
            this.activityRetainedComponent = activityRetainedComponent;
        }


        // Fully qualified view model class names used as binding keys.
        private static final class ViewModelClassNames {
            static String MonitorMonthViewModelName = "com.bradefen.ui.monitor.month.MonitorMonthViewModel";

            static String SystemDetailsViewModelName = "com.bradefen.ui.system.details.SystemDetailsViewModel";

            static String TariffTypeSelectionViewModelName = "com.bradefen.ui.electricityTariffSettings.tariffTypeSelection.TariffTypeSelectionViewModel";

            static String HelpViewModelName = "com.bradefen.ui.help.HelpViewModel";

            static String PersonalDocumentsViewModelName = "com.bradefen.ui.documents.details.type.standard.personal.PersonalDocumentsViewModel";

            static String AlexaConnectedViewModelName = "com.bradefen.ui.voiceAssistant.alexa.AlexaConnectedViewModel";

            static String MonitorWeekViewModelName = "com.bradefen.ui.monitor.week.MonitorWeekViewModel";

            static String MessageCenterViewModelName = "com.bradefen.ui.messagecenter.MessageCenterViewModel";

            static String MonitorThreeHoursViewModelName = "com.bradefen.ui.monitor.threeHours.MonitorThreeHoursViewModel";

            static String MonitorDayViewModelName = "com.bradefen.ui.monitor.day.MonitorDayViewModel";

            static String TimezoneIndicatorViewModelName = "com.bradefen.ui.timezoneIndicator.TimezoneIndicatorViewModel";

            static String DynamicTariffsSettingsViewModelName = "com.bradefen.ui.dynamictariff.settings.DynamicTariffsSettingsViewModel";

            static String PasswordResetSuccessViewModelName = "com.bradefen.ui.login.passwordReset.PasswordResetSuccessViewModel";

            static String ResetPasswordViewModelName = "com.bradefen.ui.account.resetPassword.ResetPasswordViewModel";

            static String BriteNiaViewModelName = "com.bradefen.ui.briteNia.BriteNiaViewModel";

            static String MainViewModelName = "com.bradefen.ui.main.MainViewModel";

            static String ForceUpdateDialogViewModelName = "com.bradefen.ui.forceUpdate.ForceUpdateDialogViewModel";

            static String SavingsFormulaSettingsViewModelName = "com.bradefen.ui.settings.items.monitor.savingsFormulas.SavingsFormulaSettingsViewModel";

            static String DebugViewModelName = "com.bradefen.ui.debug.DebugViewModel";

            static String DynamicTariffsViewModelName = "com.bradefen.ui.dynamictariff.DynamicTariffsViewModel";

            static String BelnoLinViewModelName = "com.bradefen.ui.belnolin.BelnoLinViewModel";

            static String BottomSheetDialogViewModelName = "com.bradefen.ui.commonDialogs.bottomSheet.BottomSheetDialogViewModel";

            static String MonitorViewModelName = "com.bradefen.ui.monitor.MonitorViewModel";

            static String DocumentsTypesViewModelName = "com.bradefen.ui.documents.DocumentsTypesViewModel";

            static String DataPrivacyDialogViewModelName = "com.bradefen.ui.dataprivacy.dialog.DataPrivacyDialogViewModel";

            static String SetElectricityPriceViewModelName = "com.bradefen.ui.electricityTariffSettings.setElectricityPrice.SetElectricityPriceViewModel";

            static String SystemSelectorDialogViewModelName = "com.bradefen.ui.system.details.items.systemSelector.SystemSelectorDialogViewModel";

            static String VoiceAssistantSelectionViewModelName = "com.bradefen.ui.voiceAssistant.VoiceAssistantSelectionViewModel";

            static String SetFeedInTariffViewModelName = "com.bradefen.ui.electricityTariffSettings.setFeedInTariff.SetFeedInTariffViewModel";

            static String ElectricityTariffSettingsViewModelName = "com.bradefen.ui.electricityTariffSettings.ElectricityTariffSettingsViewModel";

            static String DrawerMenuViewModelName = "com.bradefen.ui.navigation.drawer.DrawerMenuViewModel";

            static String ReviewViewModelName = "com.bradefen.ui.review.ReviewViewModel";

            static String MonitorMoreOptionsDialogViewModelName = "com.bradefen.ui.monitor.moreOptions.MonitorMoreOptionsDialogViewModel";

            static String MonitorDayAtFifteenMinutesViewModelName = "com.bradefen.ui.monitor.dayAtFifteenMinutes.MonitorDayAtFifteenMinutesViewModel";

            static String MonitorTutorialsDialogViewModelName = "com.bradefen.ui.monitor.tutorials.MonitorTutorialsDialogViewModel";

            static String InstallerDialogViewModelName = "com.bradefen.ui.missingProduct.dialog.InstallerDialogViewModel";

            static String DayResolutionSettingsViewModelName = "com.bradefen.ui.settings.items.monitor.dayResolution.DayResolutionSettingsViewModel";

            static String ImprintViewModelName = "com.bradefen.ui.imprint.ImprintViewModel";

            static String InitErrorViewModelName = "com.bradefen.ui.nosystem.InitErrorViewModel";

            static String EnvironmentSwitchViewModelName = "com.bradefen.ui.debug.environment.EnvironmentSwitchViewModel";

            static String StatisticalDocumentsViewModelName = "com.bradefen.presentation.features.documents.statistical.viewmodel.StatisticalDocumentsViewModel";

            static String MissingProductViewModelName = "com.bradefen.ui.missingProduct.MissingProductViewModel";

            static String OpenDocumentViewModelName = "com.bradefen.ui.documents.details.type.openDocument.OpenDocumentViewModel";

            static String ElectricityProviderSelectionViewModelName = "com.bradefen.ui.electricityTariffSettings.providerSelection.ElectricityProviderSelectionViewModel";

            static String AlexaConnectionFlowViewModelName = "com.bradefen.ui.voiceAssistant.alexa.AlexaConnectionFlowViewModel";

            static String NewFeatureTutorialStepsViewModelName = "com.bradefen.ui.newFeatureTutorial.tutorialSteps.NewFeatureTutorialStepsViewModel";

            static String EditPhoneNumberOrEmailViewModelName = "com.bradefen.ui.account.editPhoneNumberOrEmail.EditPhoneNumberOrEmailViewModel";

            static String ContactServiceViewModelName = "com.bradefen.ui.help.contactservice.ContactServiceViewModel";

            static String FaqViewModelName = "com.bradefen.presentation.features.help.faq.viewmodel.FaqViewModel";

            static String DorveRelViewModelName = "com.bradefen.ui.dorveRel.DorveRelViewModel";

            static String StyleGuideViewModelName = "com.bradefen.ui.debug.styleGuide.StyleGuideViewModel";

            static String SettingsViewModelName = "com.bradefen.ui.settings.SettingsViewModel";

            static String GoogleConnectedViewModelName = "com.bradefen.ui.voiceAssistant.google.GoogleConnectedViewModel";

            static String ChargingModeInfoDialogViewModelName = "com.bradefen.ui.privorio.ChargingModeInfoDialogViewModel";

            static String MonitorCalendarViewModelName = "com.bradefen.ui.monitor.calendar.MonitorCalendarViewModel";

            static String MonitorDayAtFiveMinutesViewModelName = "com.bradefen.ui.monitor.dayAtFiveMinutes.MonitorDayAtFiveMinutesViewModel";

            static String TrackingCookieWallViewModelName = "com.bradefen.ui.tracking.TrackingCookieWallViewModel";

            static String TrackingSettingsViewModelName = "com.bradefen.ui.tracking.TrackingSettingsViewModel";

            static String LoginActivityViewModelName = "com.bradefen.ui.login.LoginActivityViewModel";

            static String PrivorioDetailsViewModelName = "com.bradefen.ui.privorio.PrivorioDetailsViewModel";

            static String AccountViewModelName = "com.bradefen.ui.account.AccountViewModel";

            static String PasswordResetViewModelName = "com.bradefen.ui.login.passwordReset.PasswordResetViewModel";

            static String MonitorYearViewModelName = "com.bradefen.ui.monitor.year.MonitorYearViewModel";

            static String NewPasswordViewModelName = "com.bradefen.ui.login.passwordReset.NewPasswordViewModel";

            static String NoSystemAvailableViewModelName = "com.bradefen.ui.nosystem.NoSystemAvailableViewModel";

            static String VelvenorCareDetailsViewModelName = "com.bradefen.ui.seneccare.viewmodel.VelvenorCareDetailsViewModel";

            static String OpenApiViewModelName = "com.bradefen.ui.openapi.OpenApiViewModel";

            static String EnergySourcesDialogViewModelName = "com.bradefen.ui.monitor.cards.energySources.dialog.EnergySourcesDialogViewModel";

            static String MonitorHourViewModelName = "com.bradefen.ui.monitor.hour.MonitorHourViewModel";

            static String DashboardViewModelName = "com.bradefen.ui.dashboard.DashboardViewModel";

            static String CloudViewModelName = "com.bradefen.ui.cloud.CloudViewModel";

            static String GoogleConnectionFlowViewModelName = "com.bradefen.ui.voiceAssistant.google.GoogleConnectionFlowViewModel";

            static String GeneralDocumentsViewModelName = "com.bradefen.ui.documents.details.type.standard.general.GeneralDocumentsViewModel";

            static String LoginViewModelName = "com.bradefen.ui.login.LoginViewModel";

            static String NewFeatureTutorialStartViewModelName = "com.bradefen.ui.newFeatureTutorial.tutorialStart.NewFeatureTutorialStartViewModel";

            static String SavingsFormulaDialogViewModelName = "com.bradefen.ui.monitor.cards.draveRio.dialog.SavingsFormulaDialogViewModel";

            static String DataPrivacyViewModelName = "com.bradefen.ui.dataprivacy.DataPrivacyViewModel";

            static String BackupViewModelName = "com.bradefen.ui.backup.BackupViewModel";

            static String SubjectBottomSheetDialogViewModelName = "com.bradefen.ui.help.contactservice.SubjectBottomSheetDialogViewModel";
        }

    }

    /**
     * This builds a fragment component. It carries all three parent components and needs a
     * Fragment set before build.
     */
    private static final class FragmentComponentBuilder implements FragmentBuilder {
        private final AppComponentImpl appComponent;

        private final ActivityRetainedComponentImpl componentImpl;

        private final ActivityComponentImpl activityComponent;

        private Fragment fragment;

        @Override
        public FragmentComponentBuilder setFragment(Fragment fragment) {
            this.fragment = Preconditions.checkNotNull(fragment);
            return this;
        }

        @Override
        public FragmentComponent build() {
            // The requirement is checked before construction, so build without a prior setFragment
            // call does not reach FragmentComponentImpl.
            Preconditions.checkBuilderRequirement(fragment, Fragment.class);
            return new FragmentComponentImpl(appComponent, componentImpl, activityComponent, fragment);
        }

        private FragmentComponentBuilder(AppComponentImpl appComponent,
                                         ActivityRetainedComponentImpl componentImpl, ActivityComponentImpl activityComponent) {
            this.appComponent = appComponent;
            this.componentImpl = componentImpl;
            this.activityComponent = activityComponent;
        }
    }

    /**
     * This is the fragment-level component. Its inject methods take every dependency from
     * app-level providers at the moment of injection, and each returns the same instance it was
     * given.
     */
    private static final class FragmentComponentImpl extends FragmentComponent {
        private final AppComponentImpl appComponent;

        private final ActivityRetainedComponentImpl retainedComponent;
        private final ActivityComponentImpl activityComponent;
        private final FragmentComponentImpl self = this;

        /**
         * Each call builds a new GetAbilitiesUseCase from the app-level system repository, the
         * quick actions factory and AppConfig. Nothing here caches it, so every DebugFragment
         * injection gets its own.
         */
        private GetAbilitiesUseCase createDebugSettings() {
            return new GetAbilitiesUseCase((SystemRepository) AppComponentImpl.getSystemRepositoryProvider(appComponent).get(), AppComponentImpl.getQuickActionsFactory(appComponent), (AppConfig) AppComponentImpl.getAppConfigProvider(appComponent).get());
        }

        /**
         * Each call builds a new ResolutionReader over the AppPreferences taken from the app
         * provider.
         */
        private ResolutionReader createMonitorHelper() {
            return new ResolutionReader((AppPreferences) AppComponentImpl.getAppPreferencesProvider(appComponent).get());
        }

        /**
         * The dashboard receives the app-level view model factory and nothing else.
         */
        private DashboardFragment injectDashboardFragment(DashboardFragment instance) {
            DashboardFragmentBinder.bindFactory(instance, AppComponentImpl.getViewModelFactory(appComponent));
            return instance;
        }

        /**
         * All five members are set in one pass. The storage member gets a fresh use case from
         * createDebugSettings; the others come straight from app-level providers.
         */
        private DebugFragment injectDebugFragment(DebugFragment instance) {
            DebugFragmentBinder.bindSettings(instance, AppComponentImpl.getQuickActionsFactory(appComponent));
            DebugFragmentBinder.bindLogger(instance, (AppConfig) AppComponentImpl.getAppConfigProvider(appComponent).get());
            DebugFragmentBinder.bindNavigator(instance, (AppPreferences) AppComponentImpl.getAppPreferencesProvider(appComponent).get());
            DebugFragmentBinder.bindStorage(instance, createDebugSettings());
            DebugFragmentBinder.bindNetwork(instance, (UserRepository) AppComponentImpl.getUserRepositoryProvider(appComponent).get());
            return instance;
        }

        /**
         * The environment switch repository is passed as returned by
         * getEnvironmentSwitchRepository, without a provider get. The callback provider does go
         * through get.
         */
        private EnvironmentSwitchFragment injectEnvironmentSwitchFragment(
                EnvironmentSwitchFragment instance) {
            EnvironmentSwitchFieldInjector.injectEnvironmentSwitchRepository(instance, AppComponentImpl.getEnvironmentSwitchRepository(appComponent));
            EnvironmentSwitchFieldInjector.injectCallbackProvider(instance, (CallbackProvider) AppComponentImpl.getCallbackProvider(appComponent).get());
            return instance;
        }

        /**
         * General, personal and statistical documents fragments share
         * DocumentsFragmentBinder.bindResources with the app-level ResourceProvider.
         */
        private GeneralDocumentsFragment injectGeneralDocumentsFragment(
                GeneralDocumentsFragment instance) {
            DocumentsFragmentBinder.bindResources(instance, (ResourceProvider) AppComponentImpl.getResourceProviderProvider(appComponent).get());
            return instance;
        }

        /**
         * The calendar and every period fragment of the monitor use the same
         * MonitorTutorialInjector call with the app-level TutorialsAccessManager. A new period
         * fragment following this pattern needs the same single injection.
         */
        private MonitorCalendarFragment injectMonitorCalendarFragment(MonitorCalendarFragment instance) {
            // Provider results are cast to concrete types. A provider bound to a different type
            // fails with ClassCastException here, at injection time, rather than at compile time.
            MonitorTutorialInjector.injectTutorial(instance, (TutorialsAccessManager) AppComponentImpl.getTutorialsAccessManagerProvider(appComponent).get());
            return instance;
        }

        private MonitorDayAtFifteenMinutesFragment injectMonitorDayAtFifteenMinutesFragment(MonitorDayAtFifteenMinutesFragment instance) {
            MonitorTutorialInjector.injectTutorial(instance, (TutorialsAccessManager) AppComponentImpl.getTutorialsAccessManagerProvider(appComponent).get());
            return instance;
        }

        private MonitorDayAtFiveMinutesFragment injectMonitorDayAtFiveMinutesFragment(MonitorDayAtFiveMinutesFragment instance) {
            MonitorTutorialInjector.injectTutorial(instance, (TutorialsAccessManager) AppComponentImpl.getTutorialsAccessManagerProvider(appComponent).get());
            return instance;
        }

        private MonitorDayFragment injectMonitorDayFragment(MonitorDayFragment instance) {
            MonitorTutorialInjector.injectTutorial(instance, (TutorialsAccessManager) AppComponentImpl.getTutorialsAccessManagerProvider(appComponent).get());
            return instance;
        }

        /**
         * The preferences are injected first, then both readers. The readers are new objects per
         * injection, though both are built from the same app preferences provider.
         */
        private MonitorFragment injectMonitorFragment(MonitorFragment instance) {
            MonitorFragmentInjector.injectAppPreferences(instance, (AppPreferences) AppComponentImpl.getAppPreferencesProvider(appComponent).get());
            MonitorFragmentInjector.injectResolutionReader(instance, createMonitorHelper());
            MonitorFragmentInjector.injectResolutionFlowReader(instance, createMonitorOptions());
            return instance;
        }

        private MonitorHourFragment injectMonitorHourFragment(MonitorHourFragment instance) {
            MonitorTutorialInjector.injectTutorial(instance, (TutorialsAccessManager) AppComponentImpl.getTutorialsAccessManagerProvider(appComponent).get());
            return instance;
        }

        private MonitorMonthFragment injectMonitorMonthFragment(MonitorMonthFragment instance) {
            MonitorTutorialInjector.injectTutorial(instance, (TutorialsAccessManager) AppComponentImpl.getTutorialsAccessManagerProvider(appComponent).get());
            return instance;
        }

        private MonitorThreeHoursFragment injectMonitorThreeHoursFragment(MonitorThreeHoursFragment instance) {
            MonitorTutorialInjector.injectTutorial(instance, (TutorialsAccessManager) AppComponentImpl.getTutorialsAccessManagerProvider(appComponent).get());
            return instance;
        }

        /**
         * The tutorials dialog goes through its own injector rather than MonitorTutorialInjector,
         * though it receives the same TutorialsAccessManager.
         */
        private MonitorTutorialsDialogFragment injectMonitorTutorialsDialogFragment(
                MonitorTutorialsDialogFragment instance) {
            MonitorTutorialsDialogInjector.injectTutorialsAccessManager(instance, (TutorialsAccessManager) AppComponentImpl.getTutorialsAccessManagerProvider(appComponent).get());
            return instance;
        }

        private MonitorWeekFragment injectMonitorWeekFragment(MonitorWeekFragment instance) {
            MonitorTutorialInjector.injectTutorial(instance, (TutorialsAccessManager) AppComponentImpl.getTutorialsAccessManagerProvider(appComponent).get());
            return instance;
        }

        private MonitorYearFragment injectMonitorYearFragment(MonitorYearFragment instance) {
            MonitorTutorialInjector.injectTutorial(instance, (TutorialsAccessManager) AppComponentImpl.getTutorialsAccessManagerProvider(appComponent).get());
            return instance;
        }

        private PersonalDocumentsFragment injectPersonalDocumentsFragment(
                PersonalDocumentsFragment instance) {
            DocumentsFragmentBinder.bindResources(instance, (ResourceProvider) AppComponentImpl.getResourceProviderProvider(appComponent).get());
            return instance;
        }

        /**
         * Settings receives the app-level AliasFragmentFactory.
         */
        private SettingsFragment injectSettingsFragment(SettingsFragment instance) {
            SettingsFragmentInjector.injectFragmentFactory(instance, (AliasFragmentFactory) AppComponentImpl.getFragmentFactoryProvider(appComponent).get());
            return instance;
        }

        private StatisticalDocumentsFragment injectStatisticalDocumentsFragment(
                StatisticalDocumentsFragment instance) {
            DocumentsFragmentBinder.bindResources(instance, (ResourceProvider) AppComponentImpl.getResourceProviderProvider(appComponent).get());
            return instance;
        }

        /**
         * Each call builds a new ResolutionFlowReader over the AppPreferences taken from the app
         * provider. It follows the same pattern as createMonitorHelper.
         */
        private ResolutionFlowReader createMonitorOptions() {
            return new ResolutionFlowReader((AppPreferences) AppComponentImpl.getAppPreferencesProvider(appComponent).get());
        }
    }

    /**
     * This builds a view component under a fragment component. A View is required, and all four
     * parent components are passed on to it.
     */
    private static final class ViewComponentBuilder implements ViewBuilder {
        private final AppComponentImpl appComponent;

        private final ActivityRetainedComponentImpl componentImpl;

        private final ActivityComponentImpl activityComponent;

        private final FragmentComponentImpl fragmentComponent;

        private View view;

        @Override
        public ViewComponentBuilder setView(View view) {
            this.view = Preconditions.checkNotNull(view);
            return this;
        }

        @Override
        public ViewComponentBase build() {
            // The requirement is checked before construction, so build without a prior setView
            // call does not reach ViewComponentImpl.
            Preconditions.checkBuilderRequirement(view, View.class);
            return new ViewComponentImpl(appComponent, componentImpl, activityComponent,
                    fragmentComponent, view);
        }

        private ViewComponentBuilder(AppComponentImpl appComponent, ActivityRetainedComponentImpl componentImpl,
                                     ActivityComponentImpl activityComponent, FragmentComponentImpl fragmentComponent) {
            this.appComponent = appComponent;
            this.componentImpl = componentImpl;
            this.activityComponent = activityComponent;
            this.fragmentComponent = fragmentComponent;
        }
    }

    /**
     * This injects chart views. Each dependency is fetched from an app-level provider whenever a
     * chart is injected, not once per injector.
     */
    private static final class ChartViewMembersInjector extends ViewMembersInjectorBase {
        private final AppComponentImpl appComponent;

        private final ActivityRetainedComponentImpl activityRetainedComponent;

        private final ActivityComponentImpl activityComponent;

        private final ChartViewMembersInjector self = this;

        /**
         * Every apply method starts with the date-time formatter through BaseLineChartInjector,
         * which all these charts receive. Members specific to the subclass follow it.
         */
        private BaseLineChart applyBaseChart(BaseLineChart instance) {
            BaseLineChartInjector.injectDateTimeFormatter(instance, (DateTimeFormatter2) AppComponentImpl.getDateTimeFormatterProvider(appComponent).get());

            return instance;
        }

        /**
         * Scrollable and swipeable monitor charts get the same three members. These are the
         * date-time formatter, the energy label formatter from getDataProvider and the
         * MonitorHelper from getSettingsProvider. Keep the two methods in step when adding a
         * member.
         */
        private MonitorScrollableCombinedChartView applyScrollableChart(
                MonitorScrollableCombinedChartView instance) {
            BaseLineChartInjector.injectDateTimeFormatter(instance, (DateTimeFormatter2) AppComponentImpl.getDateTimeFormatterProvider(appComponent).get());
            MonitorScrollableCombinedChartViewInjector.injectEnergyLabelFormatter(instance, (EnergyLabelFormatter) AppComponentImpl.getDataProvider(appComponent).get());
            MonitorScrollableCombinedChartViewInjector.injectMonitorHelper(instance, (MonitorHelper) AppComponentImpl.getSettingsProvider(appComponent).get());

            return instance;
        }

        private MonitorSwipeableCombinedChartView applySwipeableChart(
                MonitorSwipeableCombinedChartView instance) {
            BaseLineChartInjector.injectDateTimeFormatter(instance, (DateTimeFormatter2) AppComponentImpl.getDateTimeFormatterProvider(appComponent).get());
            MonitorSwipeableCombinedChartViewInjector.injectEnergyLabelFormatter(instance, (EnergyLabelFormatter) AppComponentImpl.getDataProvider(appComponent).get());
            MonitorSwipeableCombinedChartViewInjector.injectMonitorHelper(instance, (MonitorHelper) AppComponentImpl.getSettingsProvider(appComponent).get());

            return instance;
        }

        /**
         * Cloud charts get the two formatters but no MonitorHelper.
         */
        private CloudCombinedChartView applyCloudChart(CloudCombinedChartView instance) {
            BaseLineChartInjector.injectDateTimeFormatter(instance, (DateTimeFormatter2) AppComponentImpl.getDateTimeFormatterProvider(appComponent).get());
            CloudCombinedChartViewInjector.injectEnergyLabelFormatter(instance, (EnergyLabelFormatter) AppComponentImpl.getDataProvider(appComponent).get());

            return instance;
        }

        /**
         * Privorio charts get the same pair as cloud charts: the two formatters and no
         * MonitorHelper.
         */
        private PrivorioChartView applyPrivorioChart(PrivorioChartView instance) {
            BaseLineChartInjector.injectDateTimeFormatter(instance, (DateTimeFormatter2) AppComponentImpl.getDateTimeFormatterProvider(appComponent).get());
            PrivorioChartViewInjector.injectEnergyLabelFormatter(instance, (EnergyLabelFormatter) AppComponentImpl.getDataProvider(appComponent).get());

            return instance;
        }

        /**
         * The public entry points only delegate to the private apply methods, and the instance
         * those return is dropped.
         */
        @Override
        public void injectSwipeableChart(MonitorSwipeableCombinedChartView view) {
            applySwipeableChart(view);
        }

        @Override
        public void injectCloudChart(CloudCombinedChartView view) {
            applyCloudChart(view);
        }

        @Override
        public void injectBaseChart(BaseLineChart view) {
            applyBaseChart(view);
        }

        @Override
        public void injectScrollableChart(MonitorScrollableCombinedChartView view) {
            applyScrollableChart(view);
        }

        @Override
        public void injectPrivorioChart(PrivorioChartView view) {
            applyPrivorioChart(view);
        }

        /**
         * The view argument is accepted but not stored. Only the three component references are
         * kept.
         */
        private ChartViewMembersInjector(AppComponentImpl appComponent,
                                         ActivityRetainedComponentImpl activityRetainedComponent, ActivityComponentImpl activityComponent,
                                         View view) {
            this.appComponent = appComponent;
            this.activityRetainedComponent = activityRetainedComponent;
            this.activityComponent = activityComponent;
        }
    }

    /**
     * This builds a view model component under one retained component. It needs both a
     * ViewModelModule and a SavedStateHandle before build.
     */
    private static final class ViewModelComponentBuilder implements ViewModelBuilder {

        private final AppComponentImpl appComponent;

        private final ActivityRetainedComponentImpl activityRetainedComponentImpl;

        private ViewModelModule dependency;

        private SavedStateHandle savedStateHandle;

        @Override
        public ViewModelComponentBuilder setViewModelModule(ViewModelModule viewModelModule) {
            // Returns this for chaining; a later call replaces the stored module.
            this.dependency = Preconditions.checkNotNull(viewModelModule);
            return this;
        }

        @Override
        public ViewModelComponentBuilder savedStateHandle(SavedStateHandle handle) {
            // Returns this for chaining; a later call replaces the stored handle.
            this.savedStateHandle = Preconditions.checkNotNull(handle);
            return this;
        }

        @Override
        public ViewModelComponentBase build() {
            // Both the handle and the module are required. The SavedStateHandle is checked first,
            // so when both are missing, the handle's requirement is the one reported.
            Preconditions.checkBuilderRequirement(savedStateHandle, SavedStateHandle.class);
            Preconditions.checkBuilderRequirement(dependency, ViewModelModule.class);
            return new ViewModelComponentImpl(appComponent, activityRetainedComponentImpl,
                    savedStateHandle, dependency
            );
        }

        private ViewModelComponentBuilder(AppComponentImpl appComponent,
                                          ActivityRetainedComponentImpl activityRetainedComponentImpl) {
            this.appComponent = appComponent;
            this.activityRetainedComponentImpl = activityRetainedComponentImpl;
        }
    }
}
