package app.di;

import android.app.Activity;
import android.view.View;
import com.bradefen.presentation.features.documents.statistical.fragment.StatisticalDocumentsFragment;
import com.bradefen.presentation.features.help.faq.ui.FaqFragment;
import com.bradefen.ui.account.AccountFragment;
import com.bradefen.ui.account.editPhoneNumberOrEmail.EditPhoneNumberOrEmailDialogFragment;
import com.bradefen.ui.account.resetPassword.ResetPasswordDialogFragment;
import com.bradefen.ui.backup.BackupFragment;
import com.bradefen.ui.cloud.CloudFragment;
import com.bradefen.ui.commonDialogs.bottomSheet.BottomSheetDialogFragment;
import com.bradefen.ui.dashboard.DashboardFragment;
import com.bradefen.ui.dataprivacy.DataPrivacyFragment;
import com.bradefen.ui.dataprivacy.dialog.DataPrivacyDialogFragment;
import com.bradefen.ui.debug.DebugFragment;
import com.bradefen.ui.debug.environment.EnvironmentSwitchFragment;
import com.bradefen.ui.debug.styleGuide.StyleGuideFragment;
import com.bradefen.ui.documents.DocumentsTypesFragment;
import com.bradefen.ui.documents.details.type.openDocument.OpenDocumentFragment;
import com.bradefen.ui.documents.details.type.standard.general.GeneralDocumentsFragment;
import com.bradefen.ui.documents.details.type.standard.personal.PersonalDocumentsFragment;
import com.bradefen.ui.dynamictariff.DynamicTariffsFragment;
import com.bradefen.ui.dynamictariff.settings.DynamicTariffsSettingsDialogFragment;
import com.bradefen.ui.electricityTariffSettings.ElectricityTariffSettingsFragment;
import com.bradefen.ui.electricityTariffSettings.providerSelection.ElectricityProviderSelectionBottomSheetDialogFragment;
import com.bradefen.ui.electricityTariffSettings.setElectricityPrice.SetElectricityPriceDialogFragment;
import com.bradefen.ui.electricityTariffSettings.setFeedInTariff.SetFeedInTariffDialogFragment;
import com.bradefen.ui.electricityTariffSettings.tariffTypeSelection.TariffTypeSelectionBottomSheetDialogFragment;
import com.bradefen.ui.forceUpdate.ForceUpdateDialogFragment;
import com.bradefen.ui.help.HelpFragment;
import com.bradefen.ui.help.contactservice.ContactServiceFragment;
import com.bradefen.ui.help.contactservice.SubjectBottomSheetDialogFragment;
import com.bradefen.ui.imprint.ImprintFragment;
import com.bradefen.ui.belnolin.BelnoLinDialogFragment;
import com.bradefen.ui.login.LoginFragment;
import com.bradefen.ui.login.passwordReset.NewPasswordFragment;
import com.bradefen.ui.login.passwordReset.PasswordResetFragment;
import com.bradefen.ui.login.passwordReset.PasswordResetSuccessFragment;
import com.bradefen.ui.messagecenter.MessageCenterFragment;
import com.bradefen.ui.missingProduct.MissingProductFragment;
import com.bradefen.ui.missingProduct.MissingPrivorioFragment;
import com.bradefen.ui.missingProduct.dialog.InstallerDialogFragment;
import com.bradefen.ui.monitor.MonitorFragment;
import com.bradefen.ui.monitor.calendar.MonitorCalendarFragment;
import com.bradefen.ui.monitor.cards.energySources.dialog.EnergySourcesDialogFragment;
import com.bradefen.ui.monitor.cards.draveRio.dialog.SavingsFormulaDialogFragment;
import com.bradefen.ui.monitor.day.MonitorDayFragment;
import com.bradefen.ui.monitor.dayAtFifteenMinutes.MonitorDayAtFifteenMinutesFragment;
import com.bradefen.ui.monitor.dayAtFiveMinutes.MonitorDayAtFiveMinutesFragment;
import com.bradefen.ui.monitor.hour.MonitorHourFragment;
import com.bradefen.ui.monitor.month.MonitorMonthFragment;
import com.bradefen.ui.monitor.moreOptions.MonitorMoreOptionsDialogFragment;
import com.bradefen.ui.monitor.moreOptions.dayResolution.DayResolutionDialogFragment;
import com.bradefen.ui.monitor.threeHours.MonitorThreeHoursFragment;
import com.bradefen.ui.monitor.tutorials.MonitorTutorialsDialogFragment;
import com.bradefen.ui.monitor.week.MonitorWeekFragment;
import com.bradefen.ui.monitor.year.MonitorYearFragment;
import com.bradefen.ui.navigation.drawer.DrawerMenuFragment;
import com.bradefen.ui.newFeatureTutorial.tutorialStart.NewFeatureTutorialStartFragment;
import com.bradefen.ui.newFeatureTutorial.tutorialSteps.NewFeatureTutorialStepsFragment;
import com.bradefen.ui.nosystem.InitErrorFragment;
import com.bradefen.ui.nosystem.NoSystemAvailableFragment;
import com.bradefen.ui.openapi.OpenApiFragment;
import com.bradefen.ui.openapi.confirmation.OpenApiConfirmationDialogFragment;
import com.bradefen.ui.dorveRel.DorveRelFragment;
import com.bradefen.ui.seneccare.VelvenorCareFragment;
import com.bradefen.ui.settings.SettingsFragment;
import com.bradefen.ui.settings.items.monitor.dayResolution.DayResolutionFragment;
import com.bradefen.ui.settings.items.monitor.savingsFormulas.SavingsFormulasSettingsFragment;
import com.bradefen.ui.briteNia.BriteNiaFragment;
import com.bradefen.ui.system.details.SystemDetailsFragment;
import com.bradefen.ui.system.details.items.systemSelector.SystemSelectorDialogFragment;
import com.bradefen.ui.timezoneIndicator.TimezoneIndicatorFragment;
import com.bradefen.ui.tracking.TrackingCookieWallFragment;
import com.bradefen.ui.tracking.TrackingSettingsFragment;
import com.bradefen.ui.voiceAssistant.VoiceAssistantSelectionFragment;
import com.bradefen.ui.voiceAssistant.alexa.AlexaConnectedFragment;
import com.bradefen.ui.voiceAssistant.alexa.AlexaConnectionFlowFragment;
import com.bradefen.ui.voiceAssistant.google.GoogleConnectedFragment;
import com.bradefen.ui.voiceAssistant.google.GoogleConnectionFlowFragment;
import com.bradefen.ui.privorio.ChargingModeInfoDialogFragment;
import com.bradefen.ui.privorio.PrivorioDetailsFragment;
import com.bradefen.ui.privorio.items.selection.PrivorioSelectorDialogFragment;
import db.DoubleCheck;
import db.Preconditions;
import db.Provider;

/**
 * Holder for the nested component and builder classes. The scopes nest as app, activity-retained,
 * activity, fragment, then view, and each inner class keeps references to all of its enclosing
 * levels.
 */
public final class AppComponent {

    /**
     * Component for the activity-retained scope. It owns the retained lifecycle provider and
     * creates the activity-level builders. It keeps a reference to the application-level component
     * so that children can reach it.
     */
    private static final class ActivityRetainedComponentImpl extends ActivityRetainedComponentBase {
        private Provider<hilt.ActivityRetainedLifecycle> retainedProvider;

        /**
         * Alias of this, passed to the providers and builders created here. Each child therefore
         * points back at this exact instance, and bindings resolved through it stay tied to one
         * retained component.
         */
        private final ActivityRetainedComponentImpl self = this;
        private final AppComponentImpl appComponent;

        private void initialize(managers.SavedStateHandleHolder savedStateHandleHolder) {
            // Only one provider exists at this level, id 0. It is built once here, so every later
            // getActivityRetainedLifecycle call goes through this same DoubleCheck wrapper rather
            // than a new one.
            retainedProvider = DoubleCheck.provider(new SwitchingProvider<>(appComponent, self, 0));
        }

        @Override
        public hilt.ActivityRetainedLifecycle getActivityRetainedLifecycle() {
            return retainedProvider.get();
        }

        @Override
        public app.di.ActivityComponentBuilder activityComponentBuilder() {
            // A new builder on every call, so two activities building at the same time never share
            // the builder's mutable activity field.
            return new AppComponent.ActivityComponentBuilder(appComponent, self);
        }

        /**
         * appComponent must be assigned before initialize runs, because initialize hands
         * appComponent to the SwitchingProvider; swapping these two lines would capture null. The
         * self field needs no such care, since field initializers run before the constructor body.
         */
        private ActivityRetainedComponentImpl(AppComponentImpl appComponent,
                managers.SavedStateHandleHolder savedStateHandleHolder) {
            this.appComponent = appComponent;
            initialize(savedStateHandleHolder);
        }

        /**
         * Shared provider that dispatches on providerId instead of one class per binding. It keeps
         * both enclosing components so later cases can reach bindings from either scope.
         */
        private static final class SwitchingProvider<T> implements Provider<T> {
            private final AppComponentImpl applicationComponent;
            private final ActivityRetainedComponentImpl componentImpl;
            private final int providerId;

            SwitchingProvider(AppComponentImpl applicationComponent, ActivityRetainedComponentImpl componentImpl, int providerId) {
                this.applicationComponent = applicationComponent;
                this.componentImpl = componentImpl;
                this.providerId = providerId;
            }

            @SuppressWarnings("unchecked")
            @Override
            public T get() {
                // The id picks the binding. Each new id handed out in initialize needs its own
                // case here, or get() falls through to the default.
                switch (providerId) {
                    case 0:
                        return (T) managers.ActivityRetainedComponentManager_LifecycleModule_ProvideActivityRetainedLifecycleFactory.provideActivityRetainedLifecycle();
                    default:
                        // Reaching this means an id was created without a matching case. The error
                        // carries the id so the missing case can be found.
                        throw new AssertionError(providerId);
                }
            }
        }
    }

    // Fragments without injected members get empty injectors.
    private static final class FragmentComponentImpl extends FragmentComponent {
        /**
         * Passed into each ViewBuilder so that views created under this fragment are linked to
         * this fragment component.
         */
        private final FragmentComponentImpl self = this;
        private final AppComponentImpl appComponent;
        private final ActivityRetainedComponentImpl retainedComponent;
        private final ActivityComponentImpl activityComponent;

        @Override
        public void injectTrackingCookieWallFragment(TrackingCookieWallFragment fragment) {
        }

        @Override
        public void injectSavingsFormulasSettingsFragment(SavingsFormulasSettingsFragment fragment) {
        }

        @Override
        public void injectCloudFragment(CloudFragment fragment) {
        }

        @Override
        public void injectMissingPrivorioFragment(MissingPrivorioFragment fragment) {
        }

        @Override
        public void injectChargingModeInfoDialogFragment(ChargingModeInfoDialogFragment fragment) {
        }

        @Override
        public void injectMonitorHourFragment(MonitorHourFragment fragment) {
            // A non-empty inject method hands off to its Members helper. Turning an empty injector
            // into a real one means adding that helper call; leaving the body empty means none of
            // the fragment's members are set.
            injectMonitorHourFragmentMembers(fragment);
        }

        @Override
        public void injectMonitorMoreOptionsDialogFragment(MonitorMoreOptionsDialogFragment fragment) {
        }

        @Override
        public void injectForceUpdateDialogFragment(ForceUpdateDialogFragment fragment) {
        }

        @Override
        public void injectPasswordResetSuccessFragment(PasswordResetSuccessFragment fragment) {
        }

        @Override
        public void injectVoiceAssistantSelectionFragment(VoiceAssistantSelectionFragment fragment) {
        }

        @Override
        public void injectPrivorioSelectorDialogFragment(PrivorioSelectorDialogFragment fragment) {
        }

        @Override
        public void injectMonitorDayAtFiveMinutesFragment(MonitorDayAtFiveMinutesFragment fragment) {
            injectMonitorDayAtFiveMinutesFragmentMembers(fragment);
        }

        @Override
        public void injectMonitorWeekFragment(MonitorWeekFragment fragment) {
            injectMonitorWeekFragmentMembers(fragment);
        }

        @Override
        public void injectElectricityTariffSettingsFragment(ElectricityTariffSettingsFragment fragment) {
        }

        @Override
        public void injectAccountFragment(AccountFragment fragment) {
        }

        @Override
        public void injectDrawerMenuFragment(DrawerMenuFragment fragment) {
        }

        @Override
        public void injectGeneralDocumentsFragment(GeneralDocumentsFragment fragment) {
            injectGeneralDocumentsFragmentMembers(fragment);
        }

        @Override
        public void injectMonitorCalendarFragment(MonitorCalendarFragment fragment) {
            injectMonitorCalendarFragmentMembers(fragment);
        }

        @Override
        public void injectMonitorThreeHoursFragment(MonitorThreeHoursFragment fragment) {
            injectMonitorThreeHoursFragmentMembers(fragment);
        }

        @Override
        public void injectVelvenorCareFragment(VelvenorCareFragment fragment) {
        }

        @Override
        public void injectSavingsFormulaDialogFragment(SavingsFormulaDialogFragment fragment) {
        }

        @Override
        public void injectOpenApiConfirmationDialogFragment(OpenApiConfirmationDialogFragment fragment) {
        }

        @Override
        public void injectImprintFragment(ImprintFragment fragment) {
        }

        @Override
        public void injectEditPhoneNumberOrEmailDialogFragment(EditPhoneNumberOrEmailDialogFragment fragment) {
        }

        @Override
        public void injectMessageCenterFragment(MessageCenterFragment fragment) {
        }

        @Override
        public void injectPersonalDocumentsFragment(PersonalDocumentsFragment fragment) {
            injectPersonalDocumentsFragmentMembers(fragment);
        }

        @Override
        public void injectSystemSelectorDialogFragment(SystemSelectorDialogFragment fragment) {
        }

        @Override
        public void injectMonitorFragment(MonitorFragment fragment) {
            injectMonitorFragmentMembers(fragment);
        }

        @Override
        public void injectMonitorTutorialsDialogFragment(MonitorTutorialsDialogFragment fragment) {
            injectMonitorTutorialsDialogFragmentMembers(fragment);
        }

        @Override
        public void injectSubjectBottomSheetDialogFragment(SubjectBottomSheetDialogFragment fragment) {
        }

        /**
         * Fragments have no factory of their own. They return the activity component's factory, so
         * a fragment and its host activity use the same view model factory.
         */
        @Override
        public lifecycle.DefaultViewModelFactories.InternalFactoryFactory getHiltInternalFactoryFactory() {
            return activityComponent.getHiltInternalFactoryFactory();
        }

        @Override
        public void injectMonitorDayFragment(MonitorDayFragment fragment) {
            injectMonitorDayFragmentMembers(fragment);
        }

        @Override
        public void injectEnvironmentSwitchFragment(EnvironmentSwitchFragment fragment) {
            injectEnvironmentSwitchFragmentMembers(fragment);
        }

        @Override
        public void injectDynamicTariffsSettingsDialogFragment(DynamicTariffsSettingsDialogFragment fragment) {
        }

        @Override
        public void injectMissingProductFragment(MissingProductFragment fragment) {
        }

        @Override
        public void injectResetPasswordDialogFragment(ResetPasswordDialogFragment fragment) {
        }

        @Override
        public void injectNewFeatureTutorialStartFragment(NewFeatureTutorialStartFragment fragment) {
        }

        @Override
        public builders.ViewWithFragmentComponentBuilder viewWithFragmentComponentBuilder() {
            // The builder captures all four levels (app, retained, activity, and this fragment) so
            // the view component it builds can reach bindings from any of them.
            return new ViewBuilder(appComponent, retainedComponent, activityComponent, self);
        }

        @Override
        public void injectNewPasswordFragment(NewPasswordFragment fragment) {
        }

        @Override
        public void injectDataPrivacyFragment(DataPrivacyFragment fragment) {
        }

        @Override
        public void injectDayResolutionFragment(DayResolutionFragment fragment) {
        }

        @Override
        public void injectDataPrivacyDialogFragment(DataPrivacyDialogFragment fragment) {
        }

        @Override
        public void injectInitErrorFragment(InitErrorFragment fragment) {
        }

        @Override
        public void injectContactServiceFragment(ContactServiceFragment fragment) {
        }

        @Override
        public void injectSetElectricityPriceDialogFragment(SetElectricityPriceDialogFragment fragment) {
        }

        @Override
        public void injectNoSystemAvailableFragment(NoSystemAvailableFragment fragment) {
        }

        @Override
        public void injectSystemDetailsFragment(SystemDetailsFragment fragment) {
        }

        @Override
        public void injectDorveRelFragment(DorveRelFragment fragment) {
        }

        @Override
        public void injectDayResolutionDialogFragment(DayResolutionDialogFragment fragment) {
        }

        @Override
        public void injectSetFeedInTariffDialogFragment(SetFeedInTariffDialogFragment fragment) {
        }

        @Override
        public void injectGoogleConnectedFragment(GoogleConnectedFragment fragment) {
        }

        @Override
        public void injectNewFeatureTutorialStepsFragment(NewFeatureTutorialStepsFragment fragment) {
        }

        @Override
        public void injectTimezoneIndicatorFragment(TimezoneIndicatorFragment fragment) {
        }

        @Override
        public void injectDynamicTariffsFragment(DynamicTariffsFragment fragment) {
        }

        @Override
        public void injectTrackingSettingsFragment(TrackingSettingsFragment fragment) {
        }

        @Override
        public void injectHelpFragment(HelpFragment fragment) {
        }

        @Override
        public void injectGoogleConnectionFlowFragment(GoogleConnectionFlowFragment fragment) {
        }

        @Override
        public void injectOpenDocumentFragment(OpenDocumentFragment fragment) {
        }

        @Override
        public void injectSettingsFragment(SettingsFragment fragment) {
            injectSettingsFragmentMembers(fragment);
        }

        @Override
        public void injectBelnoLinDialogFragment(BelnoLinDialogFragment fragment) {
        }

        @Override
        public void injectTariffTypeSelectionBottomSheetDialogFragment(TariffTypeSelectionBottomSheetDialogFragment fragment) {
        }

        @Override
        public void injectDebugFragment(DebugFragment fragment) {
            injectDebugFragmentMembers(fragment);
        }

        @Override
        public void injectInstallerDialogFragment(InstallerDialogFragment fragment) {
        }

        @Override
        public void injectElectricityProviderSelectionBottomSheetDialogFragment(ElectricityProviderSelectionBottomSheetDialogFragment fragment) {
        }

        @Override
        public void injectMonitorDayAtFifteenMinutesFragment(MonitorDayAtFifteenMinutesFragment fragment) {
            injectMonitorDayAtFifteenMinutesFragmentMembers(fragment);
        }

        @Override
        public void injectOpenApiFragment(OpenApiFragment fragment) {
        }

        @Override
        public void injectMonitorMonthFragment(MonitorMonthFragment fragment) {
            injectMonitorMonthFragmentMembers(fragment);
        }

        @Override
        public void injectLoginFragment(LoginFragment fragment) {
        }

        @Override
        public void injectPasswordResetFragment(PasswordResetFragment fragment) {
        }

        @Override
        public void injectAlexaConnectionFlowFragment(AlexaConnectionFlowFragment fragment) {
        }

        @Override
        public void injectDashboardFragment(DashboardFragment fragment) {
            injectDashboardFragmentMembers(fragment);
        }

        @Override
        public void injectBriteNiaFragment(BriteNiaFragment fragment) {
        }

        @Override
        public void injectDocumentsTypesFragment(DocumentsTypesFragment fragment) {
        }

        @Override
        public void injectStyleGuideFragment(StyleGuideFragment fragment) {
        }

        @Override
        public void injectEnergySourcesDialogFragment(EnergySourcesDialogFragment fragment) {
        }

        @Override
        public void injectFaqFragment(FaqFragment fragment) {
        }

        @Override
        public void injectPrivorioDetailsFragment(PrivorioDetailsFragment fragment) {
        }

        @Override
        public void injectBottomSheetDialogFragment(BottomSheetDialogFragment fragment) {
        }

        @Override
        public void injectMonitorYearFragment(MonitorYearFragment fragment) {
            injectMonitorYearFragmentMembers(fragment);
        }

        @Override
        public void injectStatisticalDocumentsFragment(StatisticalDocumentsFragment fragment) {
            injectStatisticalDocumentsFragmentMembers(fragment);
        }

        @Override
        public void injectAlexaConnectedFragment(AlexaConnectedFragment fragment) {
        }

        @Override
        public void injectBackupFragment(BackupFragment fragment) {
        }

        /**
         * Only the three parent components are stored. The fragment passed in is needed by the
         * builder's requirement check, and nothing in this class reads it afterwards.
         */
        private FragmentComponentImpl(AppComponentImpl appComponent, ActivityRetainedComponentImpl retainedComponent,
                ActivityComponentImpl activityComponent, androidx.fragment.app.Fragment fragment) {
            this.appComponent = appComponent;
            this.retainedComponent = retainedComponent;
            this.activityComponent = activityComponent;
        }
    }

    /**
     * View component built under a fragment. It holds every enclosing component so that it can
     * resolve bindings at any outer level.
     */
    private static final class ViewComponentImpl extends ViewComponentBase {
        private final ViewComponentImpl viewCImpl = this;
        private final AppComponentImpl appComponent;
        private final ActivityRetainedComponentImpl activityRetainedCImpl;
        private final ActivityComponentImpl activityCImpl;
        private final FragmentComponentImpl fragmentCImpl;

        private ViewComponentImpl(AppComponentImpl appComponent, ActivityRetainedComponentImpl activityRetainedCImpl,
                ActivityComponentImpl activityCImpl, FragmentComponentImpl fragmentCImpl, View view) {
            this.appComponent = appComponent;
            this.activityRetainedCImpl = activityRetainedCImpl;
            this.activityCImpl = activityCImpl;
            this.fragmentCImpl = fragmentCImpl;
        }
    }

    /**
     * Builder for views attached straight to an activity, with no fragment. It takes no fragment
     * component and builds an ActivityViewComponentImpl instead of a ViewComponentImpl.
     */
    private static final class ViewComponentBuilder implements app.di.ViewComponentBuilder {
        private android.view.View view;
        private final AppComponentImpl appComponent;
        private final ActivityRetainedComponentImpl activityRetainedCImpl;
        private final ActivityComponentImpl activityComponent;

        @Override
        public ActivityViewComponent build() {
            // build checks that view(...) was called first. Calling build with no view is stopped
            // here rather than producing a component without a view.
            Preconditions.checkBuilderRequirement(view, View.class);
            return new ActivityViewComponentImpl(appComponent, activityRetainedCImpl, activityComponent, view);
        }

        @Override
        public ViewComponentBuilder view(View view) {
            // The argument is checked when set, so a bad value shows up at the setter call and not
            // later inside build. The setter returns this so calls can be chained.
            this.view = Preconditions.checkNotNull(view);
            return this;
        }

        private ViewComponentBuilder(AppComponentImpl appComponent,
                ActivityRetainedComponentImpl activityRetainedCImpl, ActivityComponentImpl activityComponent) {
            this.appComponent = appComponent;
            this.activityRetainedCImpl = activityRetainedCImpl;
            this.activityComponent = activityComponent;
        }
    }

    /**
     * Counterpart of ViewComponentBuilder for views inside a fragment. It differs only in also
     * carrying the fragment component into what it builds.
     */
    private static final class ViewBuilder implements builders.ViewWithFragmentComponentBuilder {
        private android.view.View view;
        private final AppComponentImpl appComponent;
        private final ActivityRetainedComponentImpl componentImpl;
        private final ActivityComponentImpl activityComponent;
        private final FragmentComponentImpl fragmentComponent;

        @Override
        public ViewComponentBase build() {
            // As with the activity-level builder, view(...) has to be called before build.
            Preconditions.checkBuilderRequirement(view, View.class);
            return new ViewComponentImpl(appComponent, componentImpl, activityComponent, fragmentComponent, view);
        }

        @Override
        public ViewBuilder view(View view) {
            this.view = Preconditions.checkNotNull(view);
            return this;
        }

        private ViewBuilder(AppComponentImpl appComponent, ActivityRetainedComponentImpl componentImpl,
                ActivityComponentImpl activityComponent, FragmentComponentImpl fragmentComponent) {
            this.appComponent = appComponent;
            this.componentImpl = componentImpl;
            this.activityComponent = activityComponent;
            this.fragmentComponent = fragmentComponent;
        }
    }

    /**
     * One builder per fragment component. It needs fragment(...) before build, and each build
     * makes a new FragmentComponentImpl around the same parent components.
     */
    private static final class FragmentComponentBuilder implements app.di.FragmentComponentBuilder {
        private androidx.fragment.app.Fragment fragment;
        private final AppComponentImpl appComponent;
        private final ActivityRetainedComponentImpl componentImpl;
        private final ActivityComponentImpl activityComponent;

        @Override
        public FragmentComponent build() {
            // Guards against build being called before fragment(...). The fragment is the only
            // value the caller has to supply.
            Preconditions.checkBuilderRequirement(this.fragment, androidx.fragment.app.Fragment.class);
            return new FragmentComponentImpl(appComponent, componentImpl, activityComponent, fragment);
        }

        @Override
        public FragmentComponentBuilder fragment(androidx.fragment.app.Fragment value) {
            this.fragment = Preconditions.checkNotNull(value);
            return this;
        }

        private FragmentComponentBuilder(AppComponentImpl appComponent,
                ActivityRetainedComponentImpl componentImpl, ActivityComponentImpl activityComponent) {
            this.appComponent = appComponent;
            this.componentImpl = componentImpl;
            this.activityComponent = activityComponent;
        }
    }

    /**
     * Collects the two per-view-model inputs. Both are required, and they can be set in either
     * order before build.
     */
    private static final class ViewModelFactoryBuilder implements app.di.ViewModelComponentBuilder {
        private androidx.lifecycle.SavedStateHandle savedStateHandle;
        private hilt.ViewModelLifecycle viewModelLifecycle;
        private final AppComponentImpl appComponent;
        private final ActivityRetainedComponentImpl activityRetainedCImpl;

        @Override
        public ViewModelComponentBase build() {
            // The two checks run in this order, so if neither value was set, SavedStateHandle is
            // the one reported.
            Preconditions.checkBuilderRequirement(this.savedStateHandle, androidx.lifecycle.SavedStateHandle.class);
            Preconditions.checkBuilderRequirement(this.viewModelLifecycle, hilt.ViewModelLifecycle.class);
            return new ViewModelComponentImpl(appComponent, activityRetainedCImpl, savedStateHandle, viewModelLifecycle);
        }

        @Override
        public ViewModelFactoryBuilder savedStateHandle(androidx.lifecycle.SavedStateHandle value) {
            this.savedStateHandle = Preconditions.checkNotNull(value);
            return this;
        }

        @Override
        public ViewModelFactoryBuilder viewModelLifecycle(hilt.ViewModelLifecycle value) {
            this.viewModelLifecycle = Preconditions.checkNotNull(value);
            return this;
        }

        private ViewModelFactoryBuilder(AppComponentImpl appComponent,
                ActivityRetainedComponentImpl activityRetainedCImpl) {
            this.appComponent = appComponent;
            this.activityRetainedCImpl = activityRetainedCImpl;
        }
    }

    /**
     * Entry point for the retained scope. The caller supplies only the SavedStateHandleHolder; the
     * application component comes from the constructor.
     */
    private static final class ActivityRetainedComponentBuilder implements app.di.ActivityRetainedComponentBuilder {
        private managers.SavedStateHandleHolder savedStateHandleHolder;
        private final AppComponentImpl appComponent;

        @Override
        public ActivityRetainedComponentBase build() {
            // A holder must be set before build. Every build call makes a new retained component,
            // each with its own lifecycle provider.
            Preconditions.checkBuilderRequirement(this.savedStateHandleHolder, managers.SavedStateHandleHolder.class);
            return new ActivityRetainedComponentImpl(appComponent, savedStateHandleHolder);
        }

        @Override
        public ActivityRetainedComponentBuilder savedStateHandleHolder(managers.SavedStateHandleHolder value) {
            this.savedStateHandleHolder = Preconditions.checkNotNull(value);
            return this;
        }

        private ActivityRetainedComponentBuilder(AppComponentImpl appComponent) {
            this.appComponent = appComponent;
        }
    }

    /**
     * Builds activity components under one retained component. All activities built through the
     * same builder share that retained parent.
     */
    private static final class ActivityComponentBuilder implements app.di.ActivityComponentBuilder {
        private android.app.Activity activity;
        private final AppComponentImpl appComponent;
        private final ActivityRetainedComponentImpl componentImpl;

        @Override
        public ActivityComponentBuilder activity(android.app.Activity value) {
            this.activity = Preconditions.checkNotNull(value);
            return this;
        }

        @Override
        public ActivityComponent build() {
            // The activity is required. Because the field stays set, calling build again without a
            // new activity(...) call makes another component for the same activity.
            Preconditions.checkBuilderRequirement(this.activity, Activity.class);
            return new ActivityComponentImpl(appComponent, componentImpl, activity);
        }

        private ActivityComponentBuilder(AppComponentImpl appComponent,
                ActivityRetainedComponentImpl componentImpl) {
            this.appComponent = appComponent;
            this.componentImpl = componentImpl;
        }
    }
}
