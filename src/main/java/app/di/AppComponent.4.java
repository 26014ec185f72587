/*
 * Builds the app's Dagger Hilt dependency graph across scopes. Builder classes collect the inputs
 * a scope needs, reject nulls, check that required inputs were set, and then construct the
 * matching component. The activity-retained component, built from a saved-state holder, creates
 * activity builders and makes its retained lifecycle once, on first request. The view model
 * component, built from a saved-state handle and a view model lifecycle, exposes static accessors
 * that each build a new use case, resolver or writer from providers and getters of the application
 * component. Each builder and component keeps the application component reference handed down from
 * its parent.
 */
package app.di;

import android.app.Activity;
import android.view.View;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.SavedStateHandle;
import app.account.password.RequestPasswordResetUseCase;
import app.analytics2.AppConfig;
import app.config.ConfigFactory;
import app.core.AppStateResolver;
import app.documents.GetGeneralDocumentsUseCase;
import app.documents.GetPersonalDocumentsUseCase;
import app.documents.SendDocumentsViaEmailUseCase;
import app.documents.SendStatisticalDocumentsViaEmailUseCase;
import app.domain.usecase.GetInstallerUseCase;
import app.environment.EnvironmentSwitchUseCase;
import app.help.GetSocialMediaLinksUseCase;
import app.helper.ConfigHelper;
import app.init.SelectControllerUseCase;
import app.measurements.GetMeasurements;
import app.preferences.AppPreferences;
import app.remoteconfig.GetPopupInformationUseCase;
import app.repository.SystemRepository;
import app.result2.MeasurementRepository;
import app.settings.ChartVisibilityResolver;
import app.settings.EnergyUnitWriter;
import app.settings.LegendSelectionWriter;
import app.settings.ScreenshotsEnabledWriter;
import app.state.StateFormatter;
import app.support2.SendSupportRequestUseCase;
import app.tariff.ElectricityTariffRepository;
import app.tariff.ElectricityTariffUpdateNotifier;
import app.tariff.usecase.GetNewElectricityPriceSettingsUseCase;
import app.tariff.usecase.SetElectricityDynamicTariffUseCase;
import app.tariff.usecase.SetElectricityFixedPriceUseCase;
import app.tariff.usecase.SetFeedInTariffUseCase;
import app.tariff.usecase.SetTempElectricityProviderUseCase;
import app.tariff.usecase.SetTempTariffTypeUseCase;
import app.usecase.dashboard.GetMcuStateUseCase;
import app.usecase.openapi.GetOpenApiTokensUseCase;
import app.usecase.settings.SettingsUseCase;
import app.usecase.britenia.GetBriteNiaSettingsUseCase;
import app.user.UserRepository;
import com.bradefen.presentation.features.documents.statistical.viewmodel.StatisticalDocumentsViewModel;
import com.bradefen.presentation.features.help.faq.viewmodel.FaqViewModel;
import com.bradefen.ui.account.AccountViewModel;
import com.bradefen.ui.account.editPhoneNumberOrEmail.EditPhoneNumberOrEmailViewModel;
import com.bradefen.ui.account.resetPassword.ResetPasswordViewModel;
import com.bradefen.ui.backup.BackupViewModel;
import com.bradefen.ui.cloud.CloudViewModel;
import com.bradefen.ui.commonDialogs.bottomSheet.BottomSheetDialogViewModel;
import com.bradefen.ui.dashboard.DashboardViewModel;
import com.bradefen.ui.dataprivacy.DataPrivacyViewModel;
import com.bradefen.ui.dataprivacy.dialog.DataPrivacyDialogViewModel;
import com.bradefen.ui.debug.DebugViewModel;
import com.bradefen.ui.debug.environment.EnvironmentRepository;
import com.bradefen.ui.debug.environment.EnvironmentSwitchViewModel;
import com.bradefen.ui.debug.styleGuide.StyleGuideViewModel;
import com.bradefen.ui.documents.DocumentsTypesViewModel;
import com.bradefen.ui.documents.details.type.openDocument.OpenDocumentViewModel;
import com.bradefen.ui.documents.details.type.standard.general.GeneralDocumentsViewModel;
import com.bradefen.ui.documents.details.type.standard.personal.PersonalDocumentsViewModel;
import com.bradefen.ui.dynamictariff.DynamicTariffsViewModel;
import com.bradefen.ui.dynamictariff.settings.DynamicTariffsSettingsViewModel;
import com.bradefen.ui.electricityTariffSettings.ElectricityTariffSettingsViewModel;
import com.bradefen.ui.electricityTariffSettings.providerSelection.ElectricityProviderSelectionViewModel;
import com.bradefen.ui.electricityTariffSettings.setElectricityPrice.SetElectricityPriceViewModel;
import com.bradefen.ui.electricityTariffSettings.setFeedInTariff.SetFeedInTariffViewModel;
import com.bradefen.ui.electricityTariffSettings.tariffTypeSelection.TariffTypeSelectionViewModel;
import com.bradefen.ui.forceUpdate.ForceUpdateDialogViewModel;
import com.bradefen.ui.help.HelpViewModel;
import com.bradefen.ui.help.contactservice.ContactServiceViewModel;
import com.bradefen.ui.help.contactservice.SubjectBottomSheetDialogViewModel;
import com.bradefen.ui.imprint.ImprintViewModel;
import com.bradefen.ui.belnolin.BelnoLinViewModel;
import com.bradefen.ui.login.LoginActivityViewModel;
import com.bradefen.ui.login.LoginViewModel;
import com.bradefen.ui.login.passwordReset.NewPasswordViewModel;
import com.bradefen.ui.login.passwordReset.PasswordResetSuccessViewModel;
import com.bradefen.ui.login.passwordReset.PasswordResetViewModel;
import com.bradefen.ui.main.MainViewModel;
import com.bradefen.ui.messagecenter.MessageCenterViewModel;
import com.bradefen.ui.missingProduct.MissingProductViewModel;
import com.bradefen.ui.missingProduct.dialog.InstallerDialogViewModel;
import com.bradefen.ui.monitor.MonitorViewModel;
import com.bradefen.ui.monitor.calendar.MonitorCalendarViewModel;
import com.bradefen.ui.monitor.cards.energySources.dialog.EnergySourcesDialogViewModel;
import com.bradefen.ui.monitor.cards.draveRio.dialog.SavingsFormulaDialogViewModel;
import com.bradefen.ui.monitor.threeHours.MonitorThreeHoursViewModel;
import com.bradefen.ui.monitor.tutorials.MonitorTutorialsDialogViewModel;
import com.bradefen.ui.monitor.week.MonitorWeekViewModel;
import com.bradefen.ui.monitor.year.MonitorYearViewModel;
import com.bradefen.ui.navigation.drawer.DrawerMenuViewModel;
import com.bradefen.ui.newFeatureTutorial.tutorialStart.NewFeatureTutorialStartViewModel;
import com.bradefen.ui.newFeatureTutorial.tutorialSteps.NewFeatureTutorialStepsViewModel;
import com.bradefen.ui.nosystem.InitErrorViewModel;
import com.bradefen.ui.nosystem.NoSystemAvailableViewModel;
import com.bradefen.ui.openapi.OpenApiViewModel;
import com.bradefen.ui.dorveRel.DorveRelViewModel;
import com.bradefen.ui.review.ReviewViewModel;
import com.bradefen.ui.seneccare.viewmodel.VelvenorCareDetailsViewModel;
import com.bradefen.ui.settings.SettingsViewModel;
import com.bradefen.ui.settings.items.monitor.dayResolution.DayResolutionSettingsViewModel;
import com.bradefen.ui.settings.items.monitor.savingsFormulas.SavingsFormulaSettingsViewModel;
import com.bradefen.ui.briteNia.BriteNiaViewModel;
import com.bradefen.ui.system.details.SystemDetailsViewModel;
import com.bradefen.ui.system.details.items.systemSelector.SystemSelectorDialogViewModel;
import com.bradefen.ui.timezoneIndicator.TimezoneIndicatorViewModel;
import com.bradefen.ui.tracking.TrackingCookieWallViewModel;
import com.bradefen.ui.tracking.TrackingSettingsViewModel;
import com.bradefen.ui.voiceAssistant.VoiceAssistantSelectionViewModel;
import com.bradefen.ui.voiceAssistant.alexa.AlexaConnectedViewModel;
import com.bradefen.ui.voiceAssistant.alexa.AlexaConnectionFlowViewModel;
import com.bradefen.ui.voiceAssistant.google.GoogleConnectedViewModel;
import com.bradefen.ui.voiceAssistant.google.GoogleConnectionFlowViewModel;
import com.bradefen.ui.privorio.ChargingModeInfoDialogViewModel;
import com.bradefen.ui.privorio.PrivorioDetailsViewModel;
import dagger.hilt.android.ActivityRetainedLifecycle;
import dagger.hilt.android.ViewModelLifecycle;
import dagger.hilt.android.internal.managers.ActivityRetainedComponentManager_LifecycleModule_ProvideActivityRetainedLifecycleFactory;
import dagger.hilt.android.internal.managers.SavedStateHandleHolder;
import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import documents.statistical.usecase.GetExchangedSystemIdUseCase;
import documents.statistical.usecase.GetStatisticalDocsAvailabilityUseCase;
import documents.statistical.usecase.SendStatisticalDocsForExchangedSystemViaEmailUseCase;
import faq.usecase.GetFaqsUseCase;
import monitor.usecase.MonitorVisibilityUseCase;
import dorverel.GetDorveRelConfigUseCase;
import tariffs.forecast.PricePresentationSaver;

/*
 * Dependency graph of the app: component builders, the activity-retained component
 * and the factory methods of the view model component.
 */
public final class AppComponent {

    /**
     * Component for the scope that outlives activity recreation. It owns the retained lifecycle
     * provider and passes itself as the parent to every activity builder it creates.
     */
    private static final class ActivityRetainedComponentImpl extends ActivityRetainedComponentBase {
        /**
         * Assigned once in initialize. It wraps a SwitchingProvider with id 0 inside DoubleCheck,
         * so the lifecycle is created on the first get and that same instance is returned
         * afterwards.
         */
        private Provider<ActivityRetainedLifecycle> retainedProvider;
        /**
         * Reference to this instance under a separate name. The field initializer assigns it
         * before the constructor body runs, so initialize can already pass it to the
         * SwitchingProvider.
         */
        private final ActivityRetainedComponentImpl self = this;
        /**
         * Parent application component. It must be set before initialize runs, because initialize
         * reads this field when it constructs the SwitchingProvider.
         */
        private final AppComponentImpl appComponent;

        private void initialize(SavedStateHandleHolder savedStateHandleHolder) {
            // DoubleCheck.provider makes the first get create the value under a lock and cache it.
            // Later calls from any thread then receive the same lifecycle without calling the
            // inner provider again.
            retainedProvider = DoubleCheck.provider(new SwitchingProvider<>(appComponent, self, 0));
        }

        @Override
        public ActivityRetainedLifecycle getActivityRetainedLifecycle() {
            // The first call goes through DoubleCheck to SwitchingProvider.get with id 0. Every
            // later call returns the cached value, so all callers of this component share one
            // ActivityRetainedLifecycle.
            return retainedProvider.get();
        }

        @Override
        public app.di.ActivityComponentBuilder activityComponentBuilder() {
            // Each call returns a new builder holding this component and the application
            // component. The caller must still supply the activity through activity(...) before
            // build, or build fails.
            return new AppComponent.ActivityComponentBuilder(appComponent, self);
        }

        /**
         * Private, so instances come from ActivityRetainedComponentBuilder.build, which has
         * already checked that the holder is non-null.
         */
        private ActivityRetainedComponentImpl(AppComponentImpl appComponent, SavedStateHandleHolder savedStateHandleHolder) {
            this.appComponent = appComponent;
            // Runs after appComponent is assigned. If the two lines were swapped, the
            // SwitchingProvider would be constructed with a null application component.
            initialize(savedStateHandleHolder);
        }

        // Only id 0, the retained lifecycle, is provided here.
        private static final class SwitchingProvider<T> implements Provider<T> {
            /**
             * Parent references are stored alongside the id, but get for id 0 reads neither of
             * them.
             */
            private final AppComponentImpl applicationComponent;
            private final ActivityRetainedComponentImpl componentImpl;
            /**
             * Selects which binding get returns. Only 0 is accepted, and get enforces this.
             */
            private final int providerId;

            /**
             * Called from initialize with id 0. Nothing in this constructor checks the id, so an
             * invalid id only shows up when get is first called.
             */
            SwitchingProvider(AppComponentImpl applicationComponent, ActivityRetainedComponentImpl componentImpl, int providerId) {
                this.applicationComponent = applicationComponent;
                this.componentImpl = componentImpl;
                this.providerId = providerId;
            }

            @Override
            public T get() {
                // Any other id fails fast with an AssertionError carrying the id. For example, an
                // instance made with id 1 throws AssertionError(1) on its first get instead of
                // returning an object of the wrong type.
                if (providerId != 0) {
                    throw new AssertionError(providerId);
                }
                // The unchecked cast to T holds only because initialize pairs id 0 with a
                // Provider<ActivityRetainedLifecycle>. Caching is done by the DoubleCheck wrapper
                // around this provider, not here.
                return (T) ActivityRetainedComponentManager_LifecycleModule_ProvideActivityRetainedLifecycleFactory.provideActivityRetainedLifecycle();
            }
        }
    }

    /**
     * Collects the two inputs a view model component needs. Both setters must be called before
     * build, in any order, and a repeated call overwrites the earlier value.
     */
    private static final class ViewModelComponentBuilder implements app.di.ViewModelComponentBuilder {
        /**
         * Stays null until savedStateHandle(...) is called; build refuses to proceed while it is
         * still null.
         */
        private SavedStateHandle savedStateHandle;
        /**
         * Same rule as the handle: null until the viewModelLifecycle setter is called, and build
         * requires it to be set.
         */
        private ViewModelLifecycle viewModelLifecycle;
        private final AppComponentImpl appComponent;
        private final ActivityRetainedComponentImpl activityRetainedCImpl;

        @Override
        public ViewModelComponentBase build() {
            // checkBuilderRequirement throws an IllegalStateException naming the missing type. A
            // forgotten setter therefore fails here, not later as a null inside a view model.
            Preconditions.checkBuilderRequirement(savedStateHandle, SavedStateHandle.class);
            Preconditions.checkBuilderRequirement(viewModelLifecycle, ViewModelLifecycle.class);
            // Each build call creates a new component. Calling build twice on one builder gives
            // two components that share the same handle and lifecycle objects.
            return new ViewModelComponentImpl(appComponent, activityRetainedCImpl, savedStateHandle, viewModelLifecycle);
        }

        @Override
        public ViewModelComponentBuilder savedStateHandle(SavedStateHandle handle) {
            // Rejects null at the setter with a NullPointerException. As a result, the check in
            // build can fail only when the setter was never called.
            savedStateHandle = Preconditions.checkNotNull(handle);
            return this;
        }

        @Override
        public ViewModelComponentBuilder viewModelLifecycle(ViewModelLifecycle lifecycle) {
            // Same null rule as savedStateHandle. It returns this, so both setters can be chained
            // before build.
            viewModelLifecycle = Preconditions.checkNotNull(lifecycle);
            return this;
        }

        /**
         * Holds the application and activity-retained components, so a view model component built
         * from this builder resolves dependencies through the same parents.
         */
        private ViewModelComponentBuilder(AppComponentImpl appComponent, ActivityRetainedComponentImpl activityRetainedCImpl) {
            this.appComponent = appComponent;
            this.activityRetainedCImpl = activityRetainedCImpl;
        }
    }

    /**
     * Builder for the per-view scope. Its only input is the View; the parent components come from
     * the constructor.
     */
    private static final class ViewComponentBuilder implements app.di.ViewComponentBuilder {
        private View view;
        private final AppComponentImpl appComponent;
        private final ActivityRetainedComponentImpl activityRetainedCImpl;
        private final ActivityComponentImpl activityComponent;

        @Override
        public ViewComponentBase build() {
            // Throws IllegalStateException if view(...) was never called on this builder.
            Preconditions.checkBuilderRequirement(view, View.class);
            // The component returned for a view is a ChartViewMembersInjector. It receives all
            // three parent references plus the view.
            return new ChartViewMembersInjector(appComponent, activityRetainedCImpl, activityComponent, view);
        }

        @Override
        public ViewComponentBuilder view(View view) {
            // Null is rejected here, so the view field is either unset or non-null.
            this.view = Preconditions.checkNotNull(view);
            return this;
        }

        private ViewComponentBuilder(AppComponentImpl appComponent, ActivityRetainedComponentImpl activityRetainedCImpl, ActivityComponentImpl activityComponent) {
            this.appComponent = appComponent;
            this.activityRetainedCImpl = activityRetainedCImpl;
            this.activityComponent = activityComponent;
        }
    }

    /**
     * Builder for the fragment scope. It carries the activity component passed into its
     * constructor, so each fragment component it builds gets that activity component as a parent.
     */
    private static final class FragmentComponentBuilder implements app.di.FragmentComponentBuilder {
        private Fragment fragment;
        private final AppComponentImpl appComponent;
        private final ActivityRetainedComponentImpl componentImpl;
        private final ActivityComponentImpl activityComponent;

        @Override
        public FragmentComponentBase build() {
            // Throws IllegalStateException when fragment(...) has not been called.
            Preconditions.checkBuilderRequirement(fragment, Fragment.class);
            // A new FragmentComponentImpl is created on each build, receiving the three parents
            // and the fragment.
            return new FragmentComponentImpl(appComponent, componentImpl, activityComponent, fragment);
        }

        @Override
        public FragmentComponentBuilder fragment(Fragment fragment) {
            // A null fragment throws NullPointerException here, before build is ever reached.
            this.fragment = Preconditions.checkNotNull(fragment);
            return this;
        }

        private FragmentComponentBuilder(AppComponentImpl appComponent, ActivityRetainedComponentImpl componentImpl, ActivityComponentImpl activityComponent) {
            this.appComponent = appComponent;
            this.componentImpl = componentImpl;
            this.activityComponent = activityComponent;
        }
    }

    /**
     * Builder for the activity scope, handed out by
     * ActivityRetainedComponentImpl.activityComponentBuilder. The activity is its only input and
     * must be set before build.
     */
    private static final class ActivityComponentBuilder implements app.di.ActivityComponentBuilder {
        private Activity activity;
        private final AppComponentImpl appComponent;
        private final ActivityRetainedComponentImpl componentImpl;

        @Override
        public ActivityComponentBuilder activity(Activity activity) {
            // Throws NullPointerException on null, so activity is either unset or non-null.
            this.activity = Preconditions.checkNotNull(activity);
            return this;
        }

        @Override
        public ActivityComponentBase build() {
            // Throws IllegalStateException when activity(...) was not called before build.
            Preconditions.checkBuilderRequirement(activity, Activity.class);
            // Each build gives a new ActivityComponentImpl holding this builder's application and
            // retained components.
            return new ActivityComponentImpl(appComponent, componentImpl, activity);
        }

        private ActivityComponentBuilder(AppComponentImpl appComponent, ActivityRetainedComponentImpl componentImpl) {
            this.appComponent = appComponent;
            this.componentImpl = componentImpl;
        }
    }

    /**
     * Entry builder for the retained scope. It starts with only the application component, and the
     * saved-state holder must be supplied before build.
     */
    private static final class ActivityRetainedComponentBuilder implements app.di.ActivityRetainedComponentBuilder {
        private SavedStateHandleHolder savedStateHandleHolder;
        private final AppComponentImpl appComponent;

        @Override
        public ActivityRetainedComponentBase build() {
            // Throws IllegalStateException if the holder was never set.
            Preconditions.checkBuilderRequirement(savedStateHandleHolder, SavedStateHandleHolder.class);
            // The new component sets up its lifecycle provider in its constructor. The lifecycle
            // value itself is not created until it is first requested.
            return new ActivityRetainedComponentImpl(appComponent, savedStateHandleHolder);
        }

        @Override
        public ActivityRetainedComponentBuilder savedStateHandleHolder(SavedStateHandleHolder holder) {
            // A null holder throws NullPointerException here.
            this.savedStateHandleHolder = Preconditions.checkNotNull(holder);
            return this;
        }

        private ActivityRetainedComponentBuilder(AppComponentImpl appComponent) {
            this.appComponent = appComponent;
        }
    }

    /**
     * View model scope that keeps the application component for resolving dependencies, plus the
     * retained component and saved-state handle it was built with. Each static getX(component)
     * method forwards to a private createX, and each createX calls new, so this class caches
     * nothing. Two calls return two objects, and any sharing between them comes from what the
     * application component's providers return.
     */
    private static final class ViewModelComponentImpl extends ViewModelComponentBase {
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
        private Provider<MonitorThreeHoursViewModel> monitorThreeHoursViewModelProvider;
        private Provider<MonitorTutorialsDialogViewModel> monitorTutorialsDialogViewModelProvider;
        private Provider<MonitorViewModel> monitorViewModelProvider;
        private Provider<MonitorWeekViewModel> monitorWeekViewModelProvider;
        private Provider<MonitorYearViewModel> monitorYearViewModelProvider;
        private Provider<NewFeatureTutorialStartViewModel> newFeatureTutorialStartViewModelProvider;
        private Provider<NewFeatureTutorialStepsViewModel> newFeatureTutorialStepsViewModelProvider;
        private Provider<NewPasswordViewModel> newPasswordViewModelProvider;
        private Provider<AccountViewModel> accountViewModelProvider;
        private Provider<NoSystemAvailableViewModel> noSystemAvailableViewModelProvider;
        private Provider<AlexaConnectedViewModel> alexaConnectedViewModelProvider;
        private Provider<OpenApiViewModel> openApiViewModelProvider;
        private Provider<AlexaConnectionFlowViewModel> alexaConnectionFlowViewModelProvider;
        private Provider<OpenDocumentViewModel> openDocumentViewModelProvider;
        private Provider<BackupViewModel> backupViewModelProvider;
        private Provider<PasswordResetSuccessViewModel> passwordResetSuccessViewModelProvider;
        private Provider<BottomSheetDialogViewModel> bottomSheetDialogViewModelProvider;
        private Provider<PasswordResetViewModel> passwordResetViewModelProvider;
        private Provider<ChargingModeInfoDialogViewModel> chargingModeInfoDialogViewModelProvider;
        private Provider<DorveRelViewModel> dorveRelViewModelProvider;
        private Provider<CloudViewModel> cloudViewModelProvider;
        private Provider<PersonalDocumentsViewModel> personalDocumentsViewModelProvider;
        private Provider<ContactServiceViewModel> contactServiceViewModelProvider;
        private Provider<ResetPasswordViewModel> resetPasswordViewModelProvider;
        private Provider<DashboardViewModel> dashboardViewModelProvider;
        private Provider<ReviewViewModel> reviewViewModelProvider;
        private Provider<DataPrivacyDialogViewModel> dataPrivacyDialogViewModelProvider;
        private Provider<SavingsFormulaDialogViewModel> savingsFormulaDialogViewModelProvider;
        private Provider<DataPrivacyViewModel> dataPrivacyViewModelProvider;
        private Provider<SavingsFormulaSettingsViewModel> savingsFormulaSettingsViewModelProvider;
        private Provider<DayResolutionSettingsViewModel> dayResolutionSettingsViewModelProvider;
        private Provider<VelvenorCareDetailsViewModel> velvenorCareDetailsViewModelProvider;
        private Provider<DebugViewModel> debugViewModelProvider;
        private Provider<SetElectricityPriceViewModel> setElectricityPriceViewModelProvider;
        private Provider<DocumentsTypesViewModel> documentsTypesViewModelProvider;
        private Provider<SetFeedInTariffViewModel> setFeedInTariffViewModelProvider;
        private Provider<DrawerMenuViewModel> drawerMenuViewModelProvider;
        private Provider<SettingsViewModel> settingsViewModelProvider;
        private Provider<DynamicTariffsSettingsViewModel> dynamicTariffsSettingsViewModelProvider;
        private Provider<BriteNiaViewModel> briteNiaViewModelProvider;
        private Provider<DynamicTariffsViewModel> dynamicTariffsViewModelProvider;
        private Provider<StatisticalDocumentsViewModel> statisticalDocumentsViewModelProvider;
        private Provider<EditPhoneNumberOrEmailViewModel> editPhoneNumberOrEmailViewModelProvider;
        private Provider<StyleGuideViewModel> styleGuideViewModelProvider;
        private Provider<ElectricityProviderSelectionViewModel> electricityProviderSelectionViewModelProvider;
        private Provider<SubjectBottomSheetDialogViewModel> subjectBottomSheetDialogViewModelProvider;
        private Provider<ElectricityTariffSettingsViewModel> electricityTariffSettingsViewModelProvider;
        private Provider<SystemDetailsViewModel> systemDetailsViewModelProvider;
        private Provider<EnergySourcesDialogViewModel> energySourcesDialogViewModelProvider;
        private Provider<SystemSelectorDialogViewModel> systemSelectorDialogViewModelProvider;
        private Provider<EnvironmentSwitchViewModel> environmentSwitchViewModelProvider;
        private Provider<TariffTypeSelectionViewModel> tariffTypeSelectionViewModelProvider;
        private final ViewModelComponentImpl componentImpl = this;
        /**
         * Source of every repository, preference store and context that the factory methods below
         * read.
         */
        private final AppComponentImpl appComponent;
        private final ActivityRetainedComponentImpl activityRetainedComponent;
        private final SavedStateHandle savedStateHandle;

        /**
         * Reached from ViewModelComponentBuilder.build, which checks both inputs for null before
         * calling this constructor.
         */
        private ViewModelComponentImpl(AppComponentImpl appComponent, ActivityRetainedComponentImpl activityRetainedComponent, SavedStateHandle savedStateHandle, ViewModelLifecycle viewModelLifecycle) {
            this.appComponent = appComponent;
            this.activityRetainedComponent = activityRetainedComponent;
            this.savedStateHandle = savedStateHandle;
        }

        /**
         * Static entry point that takes the component as an argument and forwards to the private
         * factory. It returns a new GetExchangedSystemIdUseCase on every call.
         */
        static GetExchangedSystemIdUseCase getExchangedSystemIdUseCase(ViewModelComponentImpl component) {
            return component.createExchangedSystemIdUseCase();
        }

        static SendStatisticalDocsForExchangedSystemViaEmailUseCase getSendStatisticalDocsForExchangedSystemViaEmailUseCase(ViewModelComponentImpl component) {
            return component.createSendStatisticalDocsForExchangedSystemViaEmailUseCase();
        }

        /**
         * Reads the environment repository from the application provider on each call. If the
         * provider supplied another type, the cast would throw ClassCastException here, when the
         * use case is created.
         */
        private EnvironmentSwitchUseCase createEnvironmentSwitchUseCase() {
            return new EnvironmentSwitchUseCase((EnvironmentRepository) AppComponentImpl.getEnvironmentRepositoryProvider(appComponent).get());
        }

        /**
         * Combines the system repository from a provider with the documents repository, which
         * comes from a plain getter rather than a provider.
         */
        private SendDocumentsViaEmailUseCase createSendDocumentsViaEmailUseCase() {
            return new SendDocumentsViaEmailUseCase((SystemRepository) AppComponentImpl.getSystemRepositoryProvider(appComponent).get(), AppComponentImpl.getDocumentsRepository(appComponent));
        }

        static GetFaqsUseCase getFaqsUseCase(ViewModelComponentImpl component) {
            return component.createFaqsUseCase();
        }

        static SendStatisticalDocumentsViaEmailUseCase getSendStatisticalDocumentsViaEmailUseCase(ViewModelComponentImpl component) {
            return component.createSendStatisticalDocumentsViaEmailUseCase();
        }

        /**
         * Needs only the system repository, fetched fresh from the provider on each call.
         */
        private GetExchangedSystemIdUseCase createExchangedSystemIdUseCase() {
            return new GetExchangedSystemIdUseCase((SystemRepository) AppComponentImpl.getSystemRepositoryProvider(appComponent).get());
        }

        /**
         * The password reset request is built on the user repository alone.
         */
        private RequestPasswordResetUseCase createRequestPasswordResetUseCase() {
            return new RequestPasswordResetUseCase((UserRepository) AppComponentImpl.getUserRepositoryProvider(appComponent).get());
        }

        static AppStateResolver getAppStateResolver(ViewModelComponentImpl component) {
            return component.createAppStateResolver();
        }

        static SendSupportRequestUseCase getSendSupportRequestUseCase(ViewModelComponentImpl component) {
            return component.createSendSupportRequestUseCase();
        }

        /**
         * The FAQ use case gets the FAQ repository from a getter and the state formatter from a
         * provider. The argument order must match the GetFaqsUseCase constructor.
         */
        private GetFaqsUseCase createFaqsUseCase() {
            return new GetFaqsUseCase(AppComponentImpl.getFaqRepository(appComponent), (StateFormatter) AppComponentImpl.getStateFormatterProvider(appComponent).get());
        }

        /**
         * Takes only the documents repository, the same single input as
         * createSendStatisticalDocumentsViaEmailUseCase below.
         */
        private SendStatisticalDocsForExchangedSystemViaEmailUseCase createSendStatisticalDocsForExchangedSystemViaEmailUseCase() {
            return new SendStatisticalDocsForExchangedSystemViaEmailUseCase(AppComponentImpl.getDocumentsRepository(appComponent));
        }

        static GetGeneralDocumentsUseCase getGeneralDocumentsUseCase(ViewModelComponentImpl component) {
            return component.createGeneralDocumentsUseCase();
        }

        static SetElectricityDynamicTariffUseCase getSetElectricityDynamicTariffUseCase(ViewModelComponentImpl component) {
            return component.createSetElectricityDynamicTariffUseCase();
        }

        /**
         * Assembles the resolver from four application providers plus a config made by
         * ConfigFactory.create from the application context. Nothing here keeps that config, so
         * each call creates a new one.
         */
        private AppStateResolver createAppStateResolver() {
            return new AppStateResolver((AppConfig) AppComponentImpl.getAppConfigProvider(appComponent).get(), (AppPreferences) AppComponentImpl.getAppPreferencesProvider(appComponent).get(), (SystemRepository) AppComponentImpl.getSystemRepositoryProvider(appComponent).get(), (UserRepository) AppComponentImpl.getUserRepositoryProvider(appComponent).get(), ConfigFactory.create(AppComponentImpl.getContext(appComponent)));
        }

        private SendStatisticalDocumentsViaEmailUseCase createSendStatisticalDocumentsViaEmailUseCase() {
            return new SendStatisticalDocumentsViaEmailUseCase(AppComponentImpl.getDocumentsRepository(appComponent));
        }

        static GetInstallerUseCase getInstallerUseCase(ViewModelComponentImpl component) {
            return component.createInstallerUseCase();
        }

        static SetElectricityFixedPriceUseCase getSetElectricityFixedPriceUseCase(ViewModelComponentImpl component) {
            return component.createSetElectricityFixedPriceUseCase();
        }

        /**
         * General documents need only the documents repository. Personal documents, further down,
         * also take the system repository.
         */
        private GetGeneralDocumentsUseCase createGeneralDocumentsUseCase() {
            return new GetGeneralDocumentsUseCase(AppComponentImpl.getDocumentsRepository(appComponent));
        }

        /**
         * Support requests combine the system repository from a provider with the support
         * repository from a getter.
         */
        private SendSupportRequestUseCase createSendSupportRequestUseCase() {
            return new SendSupportRequestUseCase((SystemRepository) AppComponentImpl.getSystemRepositoryProvider(appComponent).get(), AppComponentImpl.getSupportRepository(appComponent));
        }

        static GetMcuStateUseCase getMcuStateUseCase(ViewModelComponentImpl component) {
            return component.createMcuStateUseCase();
        }

        static SetFeedInTariffUseCase getSetFeedInTariffUseCase(ViewModelComponentImpl component) {
            return component.createSetFeedInTariffUseCase();
        }

        /**
         * Installer lookup is built on the system repository only.
         */
        private GetInstallerUseCase createInstallerUseCase() {
            return new GetInstallerUseCase((SystemRepository) AppComponentImpl.getSystemRepositoryProvider(appComponent).get());
        }

        /**
         * The dynamic, fixed-price and feed-in tariff setters all take the same three inputs:
         * system repository, tariff repository and update notifier. Changing the notifier binding
         * affects all three.
         */
        private SetElectricityDynamicTariffUseCase createSetElectricityDynamicTariffUseCase() {
            return new SetElectricityDynamicTariffUseCase((SystemRepository) AppComponentImpl.getSystemRepositoryProvider(appComponent).get(), (ElectricityTariffRepository) AppComponentImpl.getElectricityTariffRepositoryProvider(appComponent).get(), (ElectricityTariffUpdateNotifier) AppComponentImpl.getElectricityTariffUpdateNotifierProvider(appComponent).get());
        }

        static GetMeasurements getMeasurements(ViewModelComponentImpl component) {
            return component.createMeasurements();
        }

        static LegendSelectionWriter getLegendSelectionWriter(ViewModelComponentImpl component) {
            return component.createLegendSelectionWriter();
        }

        /**
         * The MCU state use case pairs the system repository with the online system state
         * repository from a getter.
         */
        private GetMcuStateUseCase createMcuStateUseCase() {
            return new GetMcuStateUseCase((SystemRepository) AppComponentImpl.getSystemRepositoryProvider(appComponent).get(), AppComponentImpl.getOnlineSystemStateRepository(appComponent));
        }

        private SetElectricityFixedPriceUseCase createSetElectricityFixedPriceUseCase() {
            return new SetElectricityFixedPriceUseCase((SystemRepository) AppComponentImpl.getSystemRepositoryProvider(appComponent).get(), (ElectricityTariffRepository) AppComponentImpl.getElectricityTariffRepositoryProvider(appComponent).get(), (ElectricityTariffUpdateNotifier) AppComponentImpl.getElectricityTariffUpdateNotifierProvider(appComponent).get());
        }

        static GetNewElectricityPriceSettingsUseCase getNewElectricityPriceSettingsUseCase(ViewModelComponentImpl component) {
            return component.createNewElectricityPriceSettingsUseCase();
        }

        static ScreenshotsEnabledWriter getScreenshotsEnabledWriter(ViewModelComponentImpl component) {
            return component.createScreenshotsEnabledWriter();
        }

        /**
         * Measurements take the system repository and the measurement repository, both fetched
         * through providers on each call.
         */
        private GetMeasurements createMeasurements() {
            return new GetMeasurements((SystemRepository) AppComponentImpl.getSystemRepositoryProvider(appComponent).get(), (MeasurementRepository) AppComponentImpl.getMeasurementRepositoryProvider(appComponent).get());
        }

        private SetFeedInTariffUseCase createSetFeedInTariffUseCase() {
            return new SetFeedInTariffUseCase((SystemRepository) AppComponentImpl.getSystemRepositoryProvider(appComponent).get(), (ElectricityTariffRepository) AppComponentImpl.getElectricityTariffRepositoryProvider(appComponent).get(), (ElectricityTariffUpdateNotifier) AppComponentImpl.getElectricityTariffUpdateNotifierProvider(appComponent).get());
        }

        static GetOpenApiTokensUseCase getOpenApiTokensUseCase(ViewModelComponentImpl component) {
            return component.createOpenApiTokensUseCase();
        }

        static SettingsUseCase getSettingsUseCase(ViewModelComponentImpl component) {
            return component.createSettingsUseCase();
        }

        /**
         * New price settings read the system and tariff repositories, without the update notifier
         * that the setter use cases receive.
         */
        private GetNewElectricityPriceSettingsUseCase createNewElectricityPriceSettingsUseCase() {
            return new GetNewElectricityPriceSettingsUseCase((SystemRepository) AppComponentImpl.getSystemRepositoryProvider(appComponent).get(), (ElectricityTariffRepository) AppComponentImpl.getElectricityTariffRepositoryProvider(appComponent).get());
        }

        /**
         * The legend, screenshots and energy unit writers and SettingsUseCase each take only
         * AppPreferences from the same provider, so all four write through whatever preferences
         * object it returns.
         */
        private LegendSelectionWriter createLegendSelectionWriter() {
            return new LegendSelectionWriter((AppPreferences) AppComponentImpl.getAppPreferencesProvider(appComponent).get());
        }

        static GetDorveRelConfigUseCase getDorveRelConfigUseCase(ViewModelComponentImpl component) {
            return component.createDorveRelConfigUseCase();
        }

        static PricePresentationSaver getPricePresentationSaver(ViewModelComponentImpl component) {
            return component.createPricePresentationSaver();
        }

        /**
         * OpenAPI tokens combine the system repository with the OpenAPI repository from a getter.
         */
        private GetOpenApiTokensUseCase createOpenApiTokensUseCase() {
            return new GetOpenApiTokensUseCase((SystemRepository) AppComponentImpl.getSystemRepositoryProvider(appComponent).get(), AppComponentImpl.getOpenApiRepository(appComponent));
        }

        private ScreenshotsEnabledWriter createScreenshotsEnabledWriter() {
            return new ScreenshotsEnabledWriter((AppPreferences) AppComponentImpl.getAppPreferencesProvider(appComponent).get());
        }

        static GetPersonalDocumentsUseCase getPersonalDocumentsUseCase(ViewModelComponentImpl component) {
            return component.createPersonalDocumentsUseCase();
        }

        static SelectControllerUseCase getSelectControllerUseCase(ViewModelComponentImpl component) {
            return component.createSelectControllerUseCase();
        }

        /**
         * The DorveRel config is built from its repository getter alone; no system repository is
         * passed.
         */
        private GetDorveRelConfigUseCase createDorveRelConfigUseCase() {
            return new GetDorveRelConfigUseCase(AppComponentImpl.getDorveRelRepository(appComponent));
        }

        private SettingsUseCase createSettingsUseCase() {
            return new SettingsUseCase((AppPreferences) AppComponentImpl.getAppPreferencesProvider(appComponent).get());
        }

        static GetPopupInformationUseCase getPopupInformationUseCase(ViewModelComponentImpl component) {
            return component.createPopupInformationUseCase();
        }

        static SetTempElectricityProviderUseCase getSetTempElectricityProviderUseCase(ViewModelComponentImpl component) {
            return component.createSetTempElectricityProviderUseCase();
        }

        /**
         * Personal documents need both the system repository and the documents repository, unlike
         * general documents.
         */
        private GetPersonalDocumentsUseCase createPersonalDocumentsUseCase() {
            return new GetPersonalDocumentsUseCase((SystemRepository) AppComponentImpl.getSystemRepositoryProvider(appComponent).get(), AppComponentImpl.getDocumentsRepository(appComponent));
        }

        /**
         * The price presentation saver is constructed from the user repository only.
         */
        private PricePresentationSaver createPricePresentationSaver() {
            return new PricePresentationSaver((UserRepository) AppComponentImpl.getUserRepositoryProvider(appComponent).get());
        }

        static ConfigHelper getConfigHelper(ViewModelComponentImpl component) {
            return component.createConfigHelper();
        }

        static SetTempTariffTypeUseCase getSetTempTariffTypeUseCase(ViewModelComponentImpl component) {
            return component.createSetTempTariffTypeUseCase();
        }

        /**
         * Popup information takes the system repository, AppConfig, the user repository and the
         * state formatter, in the order the GetPopupInformationUseCase constructor expects.
         */
        private GetPopupInformationUseCase createPopupInformationUseCase() {
            return new GetPopupInformationUseCase((SystemRepository) AppComponentImpl.getSystemRepositoryProvider(appComponent).get(), (AppConfig) AppComponentImpl.getAppConfigProvider(appComponent).get(), (UserRepository) AppComponentImpl.getUserRepositoryProvider(appComponent).get(), (StateFormatter) AppComponentImpl.getStateFormatterProvider(appComponent).get());
        }

        /**
         * Controller selection depends only on the system repository.
         */
        private SelectControllerUseCase createSelectControllerUseCase() {
            return new SelectControllerUseCase((SystemRepository) AppComponentImpl.getSystemRepositoryProvider(appComponent).get());
        }

        static GetBriteNiaSettingsUseCase getBriteNiaSettingsUseCase(ViewModelComponentImpl component) {
            return component.createBriteNiaSettingsUseCase();
        }

        static EnergyUnitWriter getEnergyUnitWriter(ViewModelComponentImpl component) {
            return component.createEnergyUnitWriter();
        }

        /**
         * Like createAppStateResolver, this calls ConfigFactory.create with the application
         * context on every call instead of reusing a config object.
         */
        private ConfigHelper createConfigHelper() {
            return new ConfigHelper(ConfigFactory.create(AppComponentImpl.getContext(appComponent)));
        }

        /**
         * The temporary provider setter and tariff-type setter take the system and tariff
         * repositories. Unlike the three persistent setters above, they receive no update
         * notifier.
         */
        private SetTempElectricityProviderUseCase createSetTempElectricityProviderUseCase() {
            return new SetTempElectricityProviderUseCase((SystemRepository) AppComponentImpl.getSystemRepositoryProvider(appComponent).get(), (ElectricityTariffRepository) AppComponentImpl.getElectricityTariffRepositoryProvider(appComponent).get());
        }

        static GetSocialMediaLinksUseCase getSocialMediaLinksUseCase(ViewModelComponentImpl component) {
            return component.createSocialMediaLinksUseCase();
        }

        static ChartVisibilityResolver getChartVisibilityResolver(ViewModelComponentImpl component) {
            return component.createChartVisibilityResolver();
        }

        /**
         * BriteNia settings combine the system repository with the BriteNia repository from a
         * getter.
         */
        private GetBriteNiaSettingsUseCase createBriteNiaSettingsUseCase() {
            return new GetBriteNiaSettingsUseCase((SystemRepository) AppComponentImpl.getSystemRepositoryProvider(appComponent).get(), AppComponentImpl.getBriteNiaRepository(appComponent));
        }

        private SetTempTariffTypeUseCase createSetTempTariffTypeUseCase() {
            return new SetTempTariffTypeUseCase((SystemRepository) AppComponentImpl.getSystemRepositoryProvider(appComponent).get(), (ElectricityTariffRepository) AppComponentImpl.getElectricityTariffRepositoryProvider(appComponent).get());
        }

        static GetStatisticalDocsAvailabilityUseCase getStatisticalDocsAvailabilityUseCase(ViewModelComponentImpl component) {
            return component.createStatisticalDocsAvailabilityUseCase();
        }

        /**
         * Its factory is not part of the methods listed here; the call resolves to a
         * createMonitorVisibilityUseCase member of this class.
         */
        static MonitorVisibilityUseCase getMonitorVisibilityUseCase(ViewModelComponentImpl component) {
            return component.createMonitorVisibilityUseCase();
        }

        /**
         * Social media links are built on the system repository alone, fetched on each call.
         */
        private GetSocialMediaLinksUseCase createSocialMediaLinksUseCase() {
            return new GetSocialMediaLinksUseCase((SystemRepository) AppComponentImpl.getSystemRepositoryProvider(appComponent).get());
        }

        /**
         * A new EnergyUnitWriter over AppPreferences on every call, matching the other preference
         * writers above.
         */
        private EnergyUnitWriter createEnergyUnitWriter() {
            return new EnergyUnitWriter((AppPreferences) AppComponentImpl.getAppPreferencesProvider(appComponent).get());
        }
    }
}
