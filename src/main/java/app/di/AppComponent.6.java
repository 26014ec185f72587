/*
 * Builds the dependency-injection graph for the Android screens. Each builder collects one
 * required input: a saved-state holder, an activity, a fragment or a view. Its build() checks that
 * input and returns a new component tied to the app component and the components passed into it.
 * The activity-retained component holds one cached lifecycle object, which it gets through an
 * id-switched provider. The view-model component makes use cases on demand from repositories and
 * services held by the app component. It publishes its view-model providers in a map keyed by
 * class, which is resolved lazily and rebuilt on every request.
 */
package app.di;

import app.domain.abilities.GetAbilitiesUseCase;
import account.GetAccountUseCase;
import android.app.Activity;
import android.view.View;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.SavedStateHandle;
import androidx.lifecycle.ViewModel;
import app.prinenix.GetBackupSettingsUseCase;
import caching.WriteSystemCacheUseCase;
import charging.GetChargingTariffUseCase;
import cloud.CloudRepository;
import app.nortato.GetCloudDataUseCase;
import com.google.common.collect.ImmutableMap;
import com.bradefen.presentation.features.documents.statistical.viewmodel.StatisticalDocumentsViewModel;
import com.bradefen.presentation.features.help.faq.viewmodel.FaqViewModel;
import com.bradefen.ui.account.editPhoneNumberOrEmail.EditPhoneNumberOrEmailViewModel;
import com.bradefen.ui.dataprivacy.DataPrivacyViewModel;
import com.bradefen.ui.dataprivacy.dialog.DataPrivacyDialogViewModel;
import com.bradefen.ui.debug.DebugViewModel;
import com.bradefen.ui.debug.environment.EnvironmentSwitchViewModel;
import com.bradefen.ui.debug.styleGuide.StyleGuideViewModel;
import com.bradefen.ui.documents.DocumentsTypesViewModel;
import com.bradefen.ui.documents.details.type.standard.general.GeneralDocumentsViewModel;
import com.bradefen.ui.dynamictariff.DynamicTariffsViewModel;
import com.bradefen.ui.dynamictariff.settings.DynamicTariffsSettingsViewModel;
import com.bradefen.ui.electricityTariffSettings.ElectricityTariffSettingsViewModel;
import com.bradefen.ui.electricityTariffSettings.providerSelection.ElectricityProviderSelectionViewModel;
import com.bradefen.ui.electricityTariffSettings.setElectricityPrice.SetElectricityPriceViewModel;
import com.bradefen.ui.electricityTariffSettings.setFeedInTariff.SetFeedInTariffViewModel;
import com.bradefen.ui.electricityTariffSettings.tariffTypeSelection.TariffTypeSelectionViewModel;
import com.bradefen.ui.forceUpdate.ForceUpdateDialogViewModel;
import com.bradefen.ui.help.HelpViewModel;
import com.bradefen.ui.help.contactservice.SubjectBottomSheetDialogViewModel;
import com.bradefen.ui.monitor.cards.energySources.dialog.EnergySourcesDialogViewModel;
import com.bradefen.ui.monitor.cards.draveRio.dialog.SavingsFormulaDialogViewModel;
import com.bradefen.ui.navigation.drawer.DrawerMenuViewModel;
import com.bradefen.ui.seneccare.viewmodel.VelvenorCareDetailsViewModel;
import com.bradefen.ui.settings.SettingsViewModel;
import com.bradefen.ui.settings.items.monitor.dayResolution.DayResolutionSettingsViewModel;
import com.bradefen.ui.settings.items.monitor.savingsFormulas.SavingsFormulaSettingsViewModel;
import com.bradefen.ui.briteNia.BriteNiaViewModel;
import com.bradefen.ui.system.details.SystemDetailsViewModel;
import com.bradefen.ui.system.details.items.systemSelector.SystemSelectorDialogViewModel;
import com.bradefen.ui.timezoneIndicator.TimezoneIndicatorViewModel;
import com.bradefen.ui.tracking.TrackingCookieWallViewModel;
import dagger.hilt.android.ActivityRetainedLifecycle;
import dagger.hilt.android.ViewModelLifecycle;
import app.di.ActivityComponentBuilder;
import app.di.ActivityRetainedComponentBuilder;
import app.di.FragmentComponentBuilder;
import app.di.ViewComponentBuilder;
import dagger.hilt.android.internal.managers.ActivityRetainedComponentManager_LifecycleModule_ProvideActivityRetainedLifecycleFactory;
import dagger.hilt.android.internal.managers.SavedStateHandleHolder;
import dagger.internal.DoubleCheck;
import dagger.internal.LazyClassKeyMap;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import app.usecase.dashboard.GetDashboardUseCase;
import app.usecase.dashboard.ObserveDashboardUseCase;
import documents.DocumentRepository;
import documentusecases.GetDocumentsUseCase;
import app.documents.SendDocumentsViaEmailUseCase;
import energyflow.GetEnergyFlowUseCase;
import energyflow.ObserveEnergyFlowUseCase;
import belnolin.ObserveBelnoLinUseCase;
import app.result2.MeasurementRepository;
import measurementusecases.FetchMeasurementsUseCase;
import monitoring.GetMonitorDataUseCase;
import monitor.usecase.MonitorVisibilityUseCase;
import monitoring.ObserveMonitorDataUseCase;
import openapi.GetOpenApiTokenUseCase;
import app.usecase.openapi.RevokeOpenApiTokenUseCase;
import app.preferences.AppPreferences;
import britenia.ObserveBriteNiaSettingsUseCase;
import startup.InitializeSystemsUseCase;
import app.repository.SystemRepository;
import app.tariff.ElectricityTariffRepository;
import app.tariff.usecase.GetElectricityProvidersUseCase;
import app.tariff.usecase.GetElectricityTariffSettingsUseCase;
import app.tariff.usecase.GetElectricityTariffTypeUseCase;
import user.UserRepository;
import privorio.PrivorioRepository;
import wallboxes.GetAllWallboxesUseCase;
import app.privorio.usecase.ObserveWallboxesUseCase;

import java.util.Map;

/**
 * La classe [AppComponent] permet d'injecter des dépendances.
 */
public final class AppComponent {
    /**
     * Component for the activity-retained scope, made only by
     * ActivityRetainedComponentBuilderImpl.build(). It owns the cached lifecycle provider and
     * passes itself and the app component to every activity builder it creates, so all activities
     * under it share this one instance.
     */
    private static final class ActivityRetainedComponentImpl extends ActivityRetainedComponentBase {
        /**
         * Not final because it is assigned in initialize rather than at declaration. The
         * constructor always calls initialize, so code outside the class never sees it null.
         */
        private Provider<ActivityRetainedLifecycle> retainedProvider;

        /**
         * Shared app-level component. It is handed down unchanged to every builder and switching
         * provider made here, so every child reaches the same app-wide bindings.
         */
        private final AppComponentImpl appComponent;
        /**
         * Self-reference kept as a named field so that child builders and the switching provider
         * receive this component in the same way they receive the app component.
         */
        private final ActivityRetainedComponentImpl activityRetainedComponent = this;

        private ActivityRetainedComponentImpl(AppComponentImpl appComponent, SavedStateHandleHolder
                savedStateHandleHolder) {
            this.appComponent = appComponent;
            // Must run inside the constructor. retainedProvider is assigned only in initialize, so
            // getActivityRetainedLifecycle would throw a NullPointerException if it ran first.
            initialize(savedStateHandleHolder);
        }


        private void initialize(final SavedStateHandleHolder savedStateHandleHolder) {
            // DoubleCheck keeps the first value the switching provider returns. The factory
            // therefore runs at most once per retained component, and every later call gets that
            // same lifecycle object. Id 0 is the only case the switching provider handles.
            this.retainedProvider = DoubleCheck.provider(new SwitchingProvider<ActivityRetainedLifecycle>(appComponent,
                    activityRetainedComponent, 0));
        }

        @Override
        public ActivityRetainedLifecycle getActivityRetainedLifecycle() {
            // The first call runs the factory through case 0 of SwitchingProvider, and the second
            // call returns the cached object without running it again. Two different retained
            // components each keep their own lifecycle object.
            return retainedProvider.get();
        }

        @Override
        public ActivityComponentBuilder activityComponentBuilder() {
            // Returns a fresh builder on each call, so each activity configures its own builder.
            // All of those builders point back to this same retained component.
            return new ActivityComponentBuilderImpl(appComponent, activityRetainedComponent);
        }

        /**
         * One provider class stands in for several bindings and picks one with providerId on each
         * get. Only id 0 exists in this component, and that id produces the retained lifecycle.
         */
        private static final class SwitchingProvider<T> implements Provider<T> {
            @SuppressWarnings("unchecked")
            @Override
            public T get() {
                // The switch runs on every get. Caching is done by the DoubleCheck wrapper in
                // initialize, not here, so an unwrapped instance would call the factory on every
                // get.
                switch (providerId) {
                    case 0:
                        // The unchecked cast holds only because initialize creates id 0 with T set
                        // to ActivityRetainedLifecycle. Pairing id 0 with any other T would move
                        // the failure to a ClassCastException at the caller.
                        return (T) ActivityRetainedComponentManager_LifecycleModule_ProvideActivityRetainedLifecycleFactory.provideActivityRetainedLifecycle();
                    default:
                        // Any id without a case, for example 1, fails fast with an AssertionError
                        // that carries the id. A new binding needs both a new case here and a
                        // matching id where the provider is created.
                        throw new AssertionError(providerId);
                }
            }

            /**
             * Stores the component references so that future cases can reach bindings in either
             * component. The id is fixed for the life of the instance.
             */
            SwitchingProvider(AppComponentImpl appComponent, ActivityRetainedComponentImpl
                    activityRetainedComponent, int providerId) {
                this.appComponent = appComponent;
                this.activityRetainedComponent = activityRetainedComponent;
                this.providerId = providerId;
            }

            private final AppComponentImpl appComponent;
            private final ActivityRetainedComponentImpl activityRetainedComponent;
            /**
             * Final and set once, so a given instance always yields the same binding.
             */
            private final int providerId;
        }
    }

    /**
     * Collects the View for a view-scoped component, then creates ViewComponentImpl. That
     * component is wired to the app, retained and activity components captured when this builder
     * was made.
     */
    private static final class ViewComponentBuilderImpl implements ViewComponentBuilder {
        /**
         * Stays null until view() is called. build() checks it, so the order of calls must be
         * view() first and build() second.
         */
        private View view;

        private final AppComponentImpl appComponent;
        private final ActivityRetainedComponentImpl activityRetainedCImpl;
        private final ActivityComponentImpl activityCImpl;

        private ViewComponentBuilderImpl(AppComponentImpl appComponent, ActivityRetainedComponentImpl
                activityRetainedCImpl, ActivityComponentImpl activityCImpl) {
            this.appComponent = appComponent;
            this.activityRetainedCImpl = activityRetainedCImpl;
            this.activityCImpl = activityCImpl;
        }

        @Override
        public ViewComponentBuilderImpl view(View view) {
            // checkNotNull rejects a null view at once with a NullPointerException, so the error
            // shows where the null was passed in instead of later in build().
            this.view = Preconditions.checkNotNull(view);
            // Returns this so that calls can chain, as in builder.view(v).build().
            return this;
        }

        @Override
        public ViewComponentBase build() {
            // If view() was never called, checkBuilderRequirement throws an IllegalStateException
            // that names View, and no component is created.
            Preconditions.checkBuilderRequirement(view, View.class);
            // Every build() makes a new component. Calling build twice on one builder gives two
            // separate components that share the same view.
            return new ViewComponentImpl(appComponent, activityRetainedCImpl, activityCImpl, view);
        }
    }

    /**
     * Same pattern as the view builder, but for a Fragment. The fragment must be set before build,
     * and the result is a new FragmentComponentImpl under the captured activity component.
     */
    private static final class FragmentComponentBuilderImpl implements FragmentComponentBuilder {
        /**
         * Null until fragment() is called. build() enforces that it has been set.
         */
        private Fragment fragment;

        private final AppComponentImpl appComponent;
        private final ActivityRetainedComponentImpl activityRetainedComponent;
        private final ActivityComponentImpl activityComponent;

        private FragmentComponentBuilderImpl(AppComponentImpl appComponent, ActivityRetainedComponentImpl
                activityRetainedComponent, ActivityComponentImpl activityComponent) {
            this.appComponent = appComponent;
            this.activityRetainedComponent = activityRetainedComponent;
            this.activityComponent = activityComponent;
        }

        @Override
        public FragmentComponentBuilderImpl fragment(Fragment instance) {
            // A null fragment throws a NullPointerException here rather than in build().
            this.fragment = Preconditions.checkNotNull(instance);
            return this;
        }

        @Override
        public FragmentComponentBase build() {
            // Throws an IllegalStateException naming Fragment when fragment() was skipped.
            Preconditions.checkBuilderRequirement(fragment, Fragment.class);
            // A new fragment component is made on each build. It shares the app, retained and
            // activity components with every other fragment built from the same activity.
            return new FragmentComponentImpl(appComponent, activityRetainedComponent, activityComponent, fragment);
        }
    }

    /**
     * Made by ActivityRetainedComponentImpl.activityComponentBuilder(). The activity it collects
     * becomes the root of a new activity component under that retained component.
     */
    private static final class ActivityComponentBuilderImpl implements ActivityComponentBuilder {
        /**
         * Null until activity() is called. build() checks it before creating the component.
         */
        private Activity activity;

        private final AppComponentImpl appComponent;
        private final ActivityRetainedComponentImpl activityRetainedComponent;

        private ActivityComponentBuilderImpl(AppComponentImpl appComponent, ActivityRetainedComponentImpl activityRetainedComponent) {
            this.appComponent = appComponent;
            this.activityRetainedComponent = activityRetainedComponent;
        }


        @Override
        public ActivityComponentBuilderImpl activity(final Activity activity) {
            // checkNotNull turns a null activity into an immediate NullPointerException. The
            // parameter shadows the field, hence the explicit this.
            this.activity = Preconditions.checkNotNull(activity);
            return this;
        }

        @Override
        public ActivityComponentBase build() {
            // Throws an IllegalStateException naming Activity if build() is called before
            // activity().
            Preconditions.checkBuilderRequirement(activity, Activity.class);
            // Each build gives a new ActivityComponentImpl. The retained component is shared, so
            // data held there outlives any single activity component.
            return new ActivityComponentImpl(appComponent, activityRetainedComponent, activity);
        }
    }

    /**
     * Entry point for the retained scope. It holds only the app component until a
     * SavedStateHandleHolder is supplied, then hands both to the new retained component.
     */
    private static final class ActivityRetainedComponentBuilderImpl implements ActivityRetainedComponentBuilder {
        /**
         * Null until savedStateHandleHolder() is called. build() refuses to run without it.
         */
        private SavedStateHandleHolder savedStateHandleHolder;

        private final AppComponentImpl appComponent;

        private ActivityRetainedComponentBuilderImpl(AppComponentImpl appComponent) {
            this.appComponent = appComponent;
        }

        @Override
        public ActivityRetainedComponentBuilderImpl savedStateHandleHolder(SavedStateHandleHolder savedStateHandleHolder) {
            // Rejects a null holder at once with a NullPointerException.
            this.savedStateHandleHolder = Preconditions.checkNotNull(savedStateHandleHolder);
            return this;
        }

        @Override
        public ActivityRetainedComponentBase build() {
            // Throws an IllegalStateException naming SavedStateHandleHolder when the holder was
            // never set.
            Preconditions.checkBuilderRequirement(savedStateHandleHolder, SavedStateHandleHolder.class);
            // Creates a new retained component on each call. That component's constructor runs
            // initialize, so its lifecycle provider is ready as soon as build returns.
            return new ActivityRetainedComponentImpl(appComponent, savedStateHandleHolder);
        }
    }

    /**
     * Component for one view-model scope. Its factory methods build a new use case on every call
     * from bindings read off the app component. getHiltViewModelMap exposes the view-model
     * provider fields by class key.
     */
    private static final class ViewModelComponentImpl extends ViewModelComponentBase {
        /**
         * These provider fields are not final. getHiltViewModelMap reads them each time it runs,
         * so every map entry carries whatever provider the field holds at the time of that call.
         */
        private Provider<FaqViewModel> faqViewModelProvider;
        private Provider<TimezoneIndicatorViewModel> timezoneIndicatorViewModelProvider;
        private Provider<ForceUpdateDialogViewModel> forceUpdateDialogViewModelProvider;
        private Provider<TrackingCookieWallViewModel> trackingCookieWallViewModelProvider;
        private Provider<GeneralDocumentsViewModel> generalDocumentsViewModelProvider;
        private Provider<HelpViewModel> helpViewModelProvider;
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
        /**
         * Source of every repository provider and service that the factory methods below use.
         */
        private final AppComponentImpl appComponent;

        // Static accessors hand out the use cases built by the private factory methods below.
        static GetDocumentsUseCase accessGetDocumentsUseCase(ViewModelComponentImpl component) {
            return component.getDocumentsUseCase();
        }

        /**
         * The static accessors take the component as an argument so that code outside this class
         * can reach its private factories. Each call returns a newly built use case, not a shared
         * one.
         */
        static GetChargingTariffUseCase accessGetChargingTariffUseCase(ViewModelComponentImpl component) {
            return component.getChargingTariffUseCase();
        }

        /**
         * Builds a new use case per call. The system repository comes from the app component's
         * provider, and the energy-flow service comes from a static accessor on AppComponentImpl.
         */
        private GetEnergyFlowUseCase getEnergyFlowUseCase() {
            return new GetEnergyFlowUseCase((SystemRepository) AppComponentImpl.systemRepositoryProvider(appComponent).get(),
                    AppComponentImpl.energyFlowService(appComponent));
        }

        /**
         * Takes the same two inputs as getMonitorDataUseCase further down, yet each factory builds
         * its own object, so the two use cases never share an instance.
         */
        private ObserveMonitorDataUseCase observeMonitorDataUseCase() {
            return new ObserveMonitorDataUseCase((SystemRepository) AppComponentImpl.systemRepositoryProvider(appComponent).get(),
                    AppComponentImpl.monitorService(appComponent));
        }

        /**
         * Delegates to the private factory, which pulls three bindings on every call.
         */
        static GetAccountUseCase accessGetAccountUseCase(ViewModelComponentImpl component) {
            return component.getAccountUseCase();
        }

        static ObserveBelnoLinUseCase accessObserveBelnoLinUseCase(ViewModelComponentImpl component) {
            return component.observeBelnoLinUseCase();
        }

        /**
         * Takes the same system and document repositories as sendDocumentsViaEmailUseCase. Each
         * call fetches them again through the providers.
         */
        private GetDocumentsUseCase getDocumentsUseCase() {
            return new GetDocumentsUseCase((SystemRepository) AppComponentImpl.systemRepositoryProvider(appComponent).get(),
                    (DocumentRepository) AppComponentImpl.documentRepositoryProvider(appComponent).get());
        }

        /**
         * The only monitor factory here that needs no repository. It takes just the monitor
         * service.
         */
        private MonitorVisibilityUseCase monitorVisibilityUseCase() {
            return new MonitorVisibilityUseCase(AppComponentImpl.monitorService(appComponent));
        }

        static GetOpenApiTokenUseCase accessGetOpenApiTokenUseCase(ViewModelComponentImpl component) {
            return component.getOpenApiTokenUseCase();
        }

        static SendDocumentsViaEmailUseCase accessSendDocumentsViaEmailUseCase(ViewModelComponentImpl component) {
            return component.sendDocumentsViaEmailUseCase();
        }

        /**
         * The argument order is system repository, account service, user repository, and it must
         * match the constructor. The two repositories come from providers and the service from a
         * static accessor.
         */
        private GetAccountUseCase getAccountUseCase() {
            return new GetAccountUseCase((SystemRepository) AppComponentImpl.systemRepositoryProvider(appComponent).get(),
                    AppComponentImpl.accountService(appComponent),
                    (UserRepository) AppComponentImpl.userRepositoryProvider(appComponent).get());
        }

        /**
         * Works from privorio and tariff repositories only, without the system repository.
         */
        private GetChargingTariffUseCase getChargingTariffUseCase() {
            // Each provider get() runs once per call, so a new charging-tariff use case is built
            // every time.
            return new GetChargingTariffUseCase((PrivorioRepository) AppComponentImpl.privorioRepositoryProvider(appComponent).get(),
                    (ElectricityTariffRepository) AppComponentImpl.electricityTariffRepositoryProvider(appComponent).get());
        }

        static GetDashboardUseCase accessGetDashboardUseCase(ViewModelComponentImpl component) {
            return component.getDashboardUseCase();
        }

        static InitializeSystemsUseCase accessInitializeSystemsUseCase(ViewModelComponentImpl component) {
            return component.initializeSystemsUseCase();
        }

        /**
         * getOpenApiTokenUseCase and revokeOpenApiTokenUseCase both depend only on the system
         * repository, so they read the same repository binding.
         */
        private GetOpenApiTokenUseCase getOpenApiTokenUseCase() {
            return new GetOpenApiTokenUseCase((SystemRepository) AppComponentImpl.systemRepositoryProvider(appComponent).get());
        }

        private ObserveBelnoLinUseCase observeBelnoLinUseCase() {
            return new ObserveBelnoLinUseCase((SystemRepository) AppComponentImpl.systemRepositoryProvider(appComponent).get());
        }

        static GetBackupSettingsUseCase accessGetBackupSettingsUseCase(ViewModelComponentImpl component) {
            return component.getBackupSettingsUseCase();
        }

        static ObserveBriteNiaSettingsUseCase accessObserveBriteNiaSettingsUseCase(ViewModelComponentImpl component) {
            return component.observeBriteNiaSettingsUseCase();
        }

        /**
         * Passes the repository first and then the dashboard service. observeDashboardUseCase
         * passes them the other way round to suit its own constructor, and because the types
         * differ, a swapped order would fail to compile.
         */
        private GetDashboardUseCase getDashboardUseCase() {
            return new GetDashboardUseCase((SystemRepository) AppComponentImpl.systemRepositoryProvider(appComponent).get(),
                    AppComponentImpl.dashboardService(appComponent));
        }

        private SendDocumentsViaEmailUseCase sendDocumentsViaEmailUseCase() {
            return new SendDocumentsViaEmailUseCase((SystemRepository) AppComponentImpl.systemRepositoryProvider(appComponent).get(),
                    (DocumentRepository) AppComponentImpl.documentRepositoryProvider(appComponent).get());
        }

        static GetCloudDataUseCase accessGetCloudDataUseCase(ViewModelComponentImpl component) {
            return component.getCloudDataUseCase();
        }

        static RevokeOpenApiTokenUseCase accessRevokeOpenApiTokenUseCase(ViewModelComponentImpl component) {
            return component.revokeOpenApiTokenUseCase();
        }

        /**
         * Pairs the system repository with the backup service from the app component. A new
         * instance is made per call.
         */
        private GetBackupSettingsUseCase getBackupSettingsUseCase() {
            return new GetBackupSettingsUseCase((SystemRepository) AppComponentImpl.systemRepositoryProvider(appComponent).get(),
                    AppComponentImpl.backupService(appComponent));
        }

        /**
         * Needs four bindings, the most of any factory in this component. Each provider is read
         * once per call, in the order the constructor expects.
         */
        private InitializeSystemsUseCase initializeSystemsUseCase() {
            return new InitializeSystemsUseCase((SystemRepository) AppComponentImpl.systemRepositoryProvider(appComponent).get(),
                    (UserRepository) AppComponentImpl.userRepositoryProvider(appComponent).get(),
                    (PrivorioRepository) AppComponentImpl.privorioRepositoryProvider(appComponent).get(),
                    (AppPreferences) AppComponentImpl.appPreferencesProvider(appComponent).get());
        }

        static GetMonitorDataUseCase accessGetMonitorDataUseCase(ViewModelComponentImpl component) {
            return component.getMonitorDataUseCase();
        }

        static ObserveDashboardUseCase accessObserveDashboardUseCase(ViewModelComponentImpl component) {
            return component.observeDashboardUseCase();
        }

        /**
         * The cloud repository goes first and the system repository second, the reverse of most
         * factories here, to match this constructor.
         */
        private GetCloudDataUseCase getCloudDataUseCase() {
            return new GetCloudDataUseCase((CloudRepository) AppComponentImpl.cloudRepositoryProvider(appComponent).get(),
                    (SystemRepository) AppComponentImpl.systemRepositoryProvider(appComponent).get());
        }

        /**
         * Pairs the system repository with the BriteNia service from the app component. A new
         * instance is made per call.
         */
        private ObserveBriteNiaSettingsUseCase observeBriteNiaSettingsUseCase() {
            return new ObserveBriteNiaSettingsUseCase((SystemRepository) AppComponentImpl.systemRepositoryProvider(appComponent).get(),
                    AppComponentImpl.briteNiaService(appComponent));
        }

        static FetchMeasurementsUseCase accessFetchMeasurementsUseCase(ViewModelComponentImpl component) {
            return component.fetchMeasurementsUseCase();
        }

        static GetAbilitiesUseCase accessGetAbilitiesUseCase(ViewModelComponentImpl component) {
            return component.getAbilitiesUseCase();
        }

        /**
         * Takes the same inputs as observeMonitorDataUseCase. Both read the system repository
         * provider and the monitor service separately on each call.
         */
        private GetMonitorDataUseCase getMonitorDataUseCase() {
            return new GetMonitorDataUseCase((SystemRepository) AppComponentImpl.systemRepositoryProvider(appComponent).get(),
                    AppComponentImpl.monitorService(appComponent));
        }

        private RevokeOpenApiTokenUseCase revokeOpenApiTokenUseCase() {
            return new RevokeOpenApiTokenUseCase((SystemRepository) AppComponentImpl.systemRepositoryProvider(appComponent).get());
        }

        static WriteSystemCacheUseCase accessWriteSystemCacheUseCase(ViewModelComponentImpl component) {
            return component.writeSystemCacheUseCase();
        }

        static GetAllWallboxesUseCase accessGetAllWallboxesUseCase(ViewModelComponentImpl component) {
            return component.getAllWallboxesUseCase();
        }

        /**
         * The only factory built on the measurement repository, and it uses no system repository.
         */
        private FetchMeasurementsUseCase fetchMeasurementsUseCase() {
            return new FetchMeasurementsUseCase((MeasurementRepository) AppComponentImpl.measurementRepositoryProvider(appComponent).get());
        }

        /**
         * The service is passed first here, unlike getDashboardUseCase, to follow this
         * constructor's parameter order.
         */
        private ObserveDashboardUseCase observeDashboardUseCase() {
            return new ObserveDashboardUseCase(AppComponentImpl.dashboardService(appComponent),
                    (SystemRepository) AppComponentImpl.systemRepositoryProvider(appComponent).get());
        }

        static GetElectricityProvidersUseCase accessGetElectricityProvidersUseCase(ViewModelComponentImpl component) {
            return component.getElectricityProvidersUseCase();
        }

        static ObserveWallboxesUseCase accessObserveWallboxesUseCase(ViewModelComponentImpl component) {
            return component.observeWallboxesUseCase();
        }

        private WriteSystemCacheUseCase writeSystemCacheUseCase() {
            // Combines this component's own systemCache() with the app-level cache database, so
            // the write use case draws on both scopes.
            return new WriteSystemCacheUseCase(systemCache(), AppComponentImpl.cacheDatabase(appComponent));
        }

        /**
         * Needs only the system repository. A fresh instance is made on each access call.
         */
        private GetAbilitiesUseCase getAbilitiesUseCase() {
            return new GetAbilitiesUseCase((SystemRepository) AppComponentImpl.systemRepositoryProvider(appComponent).get());
        }

        static GetElectricityTariffSettingsUseCase accessGetElectricityTariffSettingsUseCase(ViewModelComponentImpl component) {
            return component.getElectricityTariffSettingsUseCase();
        }

        static ObserveEnergyFlowUseCase accessObserveEnergyFlowUseCase(ViewModelComponentImpl component) {
            return component.observeEnergyFlowUseCase();
        }

        /**
         * The three electricity tariff factories (providers, settings, type) all pair the system
         * repository with the electricity tariff repository, in that order.
         */
        private GetElectricityProvidersUseCase getElectricityProvidersUseCase() {
            return new GetElectricityProvidersUseCase((SystemRepository) AppComponentImpl.systemRepositoryProvider(appComponent).get(),
                    (ElectricityTariffRepository) AppComponentImpl.electricityTariffRepositoryProvider(appComponent).get());
        }

        /**
         * getAllWallboxesUseCase and observeWallboxesUseCase both take only the Privorio
         * repository, read anew from its provider on each call.
         */
        private GetAllWallboxesUseCase getAllWallboxesUseCase() {
            return new GetAllWallboxesUseCase((PrivorioRepository) AppComponentImpl.privorioRepositoryProvider(appComponent).get());
        }

        static GetElectricityTariffTypeUseCase accessGetElectricityTariffTypeUseCase(ViewModelComponentImpl component) {
            return component.getElectricityTariffTypeUseCase();
        }

        /**
         * Referred to by its fully qualified name because only the write-cache use case from the
         * caching package is imported.
         */
        static caching.ReadSystemCacheUseCase accessReadSystemCacheUseCase(ViewModelComponentImpl component) {
            return component.readSystemCacheUseCase();
        }

        private GetElectricityTariffSettingsUseCase getElectricityTariffSettingsUseCase() {
            return new GetElectricityTariffSettingsUseCase((SystemRepository) AppComponentImpl.systemRepositoryProvider(appComponent).get(),
                    (ElectricityTariffRepository) AppComponentImpl.electricityTariffRepositoryProvider(appComponent).get());
        }

        private ObserveWallboxesUseCase observeWallboxesUseCase() {
            return new ObserveWallboxesUseCase((PrivorioRepository) AppComponentImpl.privorioRepositoryProvider(appComponent).get());
        }

        /**
         * Also fully qualified, since neither GetFaqsUseCase nor UpdatePrivorioUseCase is
         * imported.
         */
        static faq.usecase.GetFaqsUseCase accessGetFaqsUseCase(ViewModelComponentImpl component) {
            return component.getFaqsUseCase();
        }

        static wallboxes.UpdatePrivorioUseCase accessUpdatePrivorioUseCase(ViewModelComponentImpl component) {
            return component.updatePrivorioUseCase();
        }

        private GetElectricityTariffTypeUseCase getElectricityTariffTypeUseCase() {
            return new GetElectricityTariffTypeUseCase((SystemRepository) AppComponentImpl.systemRepositoryProvider(appComponent).get(),
                    (ElectricityTariffRepository) AppComponentImpl.electricityTariffRepositoryProvider(appComponent).get());
        }

        /**
         * Takes the same inputs as getEnergyFlowUseCase but builds its own instance, so the get
         * and observe use cases never share state through this component.
         */
        private ObserveEnergyFlowUseCase observeEnergyFlowUseCase() {
            return new ObserveEnergyFlowUseCase((SystemRepository) AppComponentImpl.systemRepositoryProvider(appComponent).get(),
                    AppComponentImpl.energyFlowService(appComponent));
        }

        // Keys are class names, resolved lazily to the matching view model classes.
        @Override
        public Map<Class<?>, javax.inject.Provider<ViewModel>> getHiltViewModelMap() {
            // The size hint of 79 matches the 79 entries below (for example account, then
            // alexaConnected, through privorioDetails). Adding or removing an entry should update
            // it. A wrong hint still builds a correct map and only affects presizing. build()
            // throws IllegalArgumentException if two entries share a key. A new map is created on
            // every call.
            return LazyClassKeyMap.<javax.inject.Provider<ViewModel>>of(
                    ImmutableMap.<String, javax.inject.Provider<ViewModel>>builderWithExpectedSize(79)
                            .put(LazyClassKeyProvider.accountViewModel, (Provider) accountViewModelProvider)
                            .put(LazyClassKeyProvider.alexaConnectedViewModel, (Provider) alexaConnectedViewModelProvider)
                            .put(LazyClassKeyProvider.alexaConnectionFlowViewModel, (Provider) alexaConnectionFlowViewModelProvider)
                            .put(LazyClassKeyProvider.backupViewModel, (Provider) backupViewModelProvider)
                            .put(LazyClassKeyProvider.bottomSheetDialogViewModel, (Provider) bottomSheetDialogViewModelProvider)
                            .put(LazyClassKeyProvider.chargingModeInfoDialogViewModel, (Provider) chargingModeInfoDialogViewModelProvider)
                            .put(LazyClassKeyProvider.cloudViewModel, (Provider) cloudViewModelProvider)
                            .put(LazyClassKeyProvider.contactServiceViewModel, (Provider) contactServiceViewModelProvider)
                            .put(LazyClassKeyProvider.dashboardViewModel, (Provider) dashboardViewModelProvider)
                            .put(LazyClassKeyProvider.dataPrivacyDialogViewModel, (Provider) dataPrivacyDialogViewModelProvider)
                            .put(LazyClassKeyProvider.dataPrivacyViewModel, (Provider) dataPrivacyViewModelProvider)
                            .put(LazyClassKeyProvider.dayResolutionSettingsViewModel, (Provider) dayResolutionSettingsViewModelProvider)
                            .put(LazyClassKeyProvider.debugViewModel, (Provider) debugViewModelProvider)
                            .put(LazyClassKeyProvider.documentsTypesViewModel, (Provider) documentsTypesViewModelProvider)
                            .put(LazyClassKeyProvider.drawerMenuViewModel, (Provider) drawerMenuViewModelProvider)
                            .put(LazyClassKeyProvider.dynamicTariffsSettingsViewModel, (Provider) dynamicTariffsSettingsViewModelProvider)
                            .put(LazyClassKeyProvider.dynamicTariffsViewModel, (Provider) dynamicTariffsViewModelProvider)
                            .put(LazyClassKeyProvider.editPhoneNumberOrEmailViewModel, (Provider) editPhoneNumberOrEmailViewModelProvider)
                            .put(LazyClassKeyProvider.electricityProviderSelectionViewModel, (Provider) electricityProviderSelectionViewModelProvider)
                            .put(LazyClassKeyProvider.electricityTariffSettingsViewModel, (Provider) electricityTariffSettingsViewModelProvider)
                            .put(LazyClassKeyProvider.energySourcesDialogViewModel, (Provider) energySourcesDialogViewModelProvider)
                            .put(LazyClassKeyProvider.environmentSwitchViewModel, (Provider) environmentSwitchViewModelProvider)
                            .put(LazyClassKeyProvider.faqViewModel, (Provider) faqViewModelProvider)
                            .put(LazyClassKeyProvider.forceUpdateDialogViewModel, (Provider) forceUpdateDialogViewModelProvider)
                            .put(LazyClassKeyProvider.generalDocumentsViewModel, (Provider) generalDocumentsViewModelProvider)
                            .put(LazyClassKeyProvider.googleConnectedViewModel, (Provider) googleConnectedViewModelProvider)
                            .put(LazyClassKeyProvider.googleConnectionFlowViewModel, (Provider) googleConnectionFlowViewModelProvider)
                            .put(LazyClassKeyProvider.helpViewModel, (Provider) helpViewModelProvider)
                            .put(LazyClassKeyProvider.imprintViewModel, (Provider) imprintViewModelProvider)
                            .put(LazyClassKeyProvider.initErrorViewModel, (Provider) initErrorViewModelProvider)
                            .put(LazyClassKeyProvider.installerDialogViewModel, (Provider) installerDialogViewModelProvider)
                            .put(LazyClassKeyProvider.belnoLinViewModel, (Provider) belnoLinViewModelProvider)
                            .put(LazyClassKeyProvider.loginActivityViewModel, (Provider) loginActivityViewModelProvider)
                            .put(LazyClassKeyProvider.loginViewModel, (Provider) loginViewModelProvider)
                            .put(LazyClassKeyProvider.mainViewModel, (Provider) mainViewModelProvider)
                            .put(LazyClassKeyProvider.messageCenterViewModel, (Provider) messageCenterViewModelProvider)
                            .put(LazyClassKeyProvider.missingProductViewModel, (Provider) missingProductViewModelProvider)
                            .put(LazyClassKeyProvider.monitorCalendarViewModel, (Provider) monitorCalendarViewModelProvider)
                            .put(LazyClassKeyProvider.monitorDayAtFifteenMinutesViewModel, (Provider) monitorDayAtFifteenMinutesViewModelProvider)
                            .put(LazyClassKeyProvider.monitorDayAtFiveMinutesViewModel, (Provider) monitorDayAtFiveMinutesViewModelProvider)
                            .put(LazyClassKeyProvider.monitorDayViewModel, (Provider) monitorDayViewModelProvider)
                            .put(LazyClassKeyProvider.monitorHourViewModel, (Provider) monitorHourViewModelProvider)
                            .put(LazyClassKeyProvider.monitorMonthViewModel, (Provider) monitorMonthViewModelProvider)
                            .put(LazyClassKeyProvider.monitorMoreOptionsDialogViewModel, (Provider) monitorMoreOptionsDialogViewModelProvider)
                            .put(LazyClassKeyProvider.monitorThreeHoursViewModel, (Provider) monitorThreeHoursViewModelProvider)
                            .put(LazyClassKeyProvider.monitorTutorialsDialogViewModel, (Provider) monitorTutorialsDialogViewModelProvider)
                            .put(LazyClassKeyProvider.monitorViewModel, (Provider) monitorViewModelProvider)
                            .put(LazyClassKeyProvider.monitorWeekViewModel, (Provider) monitorWeekViewModelProvider)
                            .put(LazyClassKeyProvider.monitorYearViewModel, (Provider) monitorYearViewModelProvider)
                            .put(LazyClassKeyProvider.newFeatureTutorialStartViewModel, (Provider) newFeatureTutorialStartViewModelProvider)
                            .put(LazyClassKeyProvider.newFeatureTutorialStepsViewModel, (Provider) newFeatureTutorialStepsViewModelProvider)
                            .put(LazyClassKeyProvider.newPasswordViewModel, (Provider) newPasswordViewModelProvider)
                            .put(LazyClassKeyProvider.noSystemAvailableViewModel, (Provider) noSystemAvailableViewModelProvider)
                            .put(LazyClassKeyProvider.openApiViewModel, (Provider) openApiViewModelProvider)
                            .put(LazyClassKeyProvider.openDocumentViewModel, (Provider) openDocumentViewModelProvider)
                            .put(LazyClassKeyProvider.passwordResetSuccessViewModel, (Provider) passwordResetSuccessViewModelProvider)
                            .put(LazyClassKeyProvider.passwordResetViewModel, (Provider) passwordResetViewModelProvider)
                            .put(LazyClassKeyProvider.dorveRelViewModel, (Provider) dorveRelViewModelProvider)
                            .put(LazyClassKeyProvider.personalDocumentsViewModel, (Provider) personalDocumentsViewModelProvider)
                            .put(LazyClassKeyProvider.resetPasswordViewModel, (Provider) resetPasswordViewModelProvider)
                            .put(LazyClassKeyProvider.reviewViewModel, (Provider) reviewViewModelProvider)
                            .put(LazyClassKeyProvider.savingsFormulaDialogViewModel, (Provider) savingsFormulaDialogViewModelProvider)
                            .put(LazyClassKeyProvider.savingsFormulaSettingsViewModel, (Provider) savingsFormulaSettingsViewModelProvider)
                            .put(LazyClassKeyProvider.velvenorCareDetailsViewModel, (Provider) velvenorCareDetailsViewModelProvider)
                            .put(LazyClassKeyProvider.setElectricityPriceViewModel, (Provider) setElectricityPriceViewModelProvider)
                            .put(LazyClassKeyProvider.setFeedInTariffViewModel, (Provider) setFeedInTariffViewModelProvider)
                            .put(LazyClassKeyProvider.settingsViewModel, (Provider) settingsViewModelProvider)
                            .put(LazyClassKeyProvider.briteNiaViewModel, (Provider) briteNiaViewModelProvider)
                            .put(LazyClassKeyProvider.statisticalDocumentsViewModel, (Provider) statisticalDocumentsViewModelProvider)
                            .put(LazyClassKeyProvider.styleGuideViewModel, (Provider) styleGuideViewModelProvider)
                            .put(LazyClassKeyProvider.subjectBottomSheetDialogViewModel, (Provider) subjectBottomSheetDialogViewModelProvider)
                            .put(LazyClassKeyProvider.systemDetailsViewModel, (Provider) systemDetailsViewModelProvider)
                            .put(LazyClassKeyProvider.systemSelectorDialogViewModel, (Provider) systemSelectorDialogViewModelProvider)
                            .put(LazyClassKeyProvider.tariffTypeSelectionViewModel, (Provider) tariffTypeSelectionViewModelProvider)
                            .put(LazyClassKeyProvider.timezoneIndicatorViewModel, (Provider) timezoneIndicatorViewModelProvider)
                            .put(LazyClassKeyProvider.trackingCookieWallViewModel, (Provider) trackingCookieWallViewModelProvider)
                            .put(LazyClassKeyProvider.trackingSettingsViewModel, (Provider) trackingSettingsViewModelProvider)
                            .put(LazyClassKeyProvider.voiceAssistantSelectionViewModel, (Provider) voiceAssistantSelectionViewModelProvider)
                            .put(LazyClassKeyProvider.privorioDetailsViewModel, (Provider) privorioDetailsViewModelProvider)
                            .build());
        }

        @Override
        public Map<Class<?>, Object> getHiltViewModelAssistedMap() {
            // Returns an empty immutable map, so no view model in this component is registered for
            // assisted creation. Lookups return null, and any attempt to change the map throws
            // UnsupportedOperationException.
            return ImmutableMap.<Class<?>, Object>of();
        }

        /**
         * Stores the parent components and the saved-state handle before initialize runs, so
         * anything set up in initialize can already read them.
         */
        private ViewModelComponentImpl(AppComponentImpl appComponent, ActivityRetainedComponentImpl activityRetainedComponent, SavedStateHandle savedStateHandleParam, ViewModelLifecycle viewModelLifecycleParam) {
            this.appComponent = appComponent;
            this.activityRetainedComponent = activityRetainedComponent;
            this.savedStateHandle = savedStateHandleParam;
            // Runs last, after every field it might depend on has been assigned.
            initialize(savedStateHandleParam, viewModelLifecycleParam);
        }

        /**
         * Has the same shape as SwitchingProvider above: references to all three components plus
         * an id fixed at construction. Instances of this one class can therefore stand for
         * different view-model bindings and be told apart by id.
         */
        private static final class ViewModelSwitchingProvider<T> implements Provider<T> {
            ViewModelSwitchingProvider(AppComponentImpl appComponent, ActivityRetainedComponentImpl
                    activityRetainedComponent, ViewModelComponentImpl viewModelComponent,
                                       int providerId) {
                this.appComponent = appComponent;
                this.activityRetainedComponent = activityRetainedComponent;
                this.viewModelComponent = viewModelComponent;
                this.providerId = providerId;
            }

            private final AppComponentImpl appComponent;
            private final ActivityRetainedComponentImpl activityRetainedComponent;
            private final ViewModelComponentImpl viewModelComponent;
            /**
             * Set once in the constructor, so each instance is bound to one id for its whole life.
             */
            private final int providerId;
        }
    }
}
