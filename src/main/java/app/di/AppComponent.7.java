package app.di;

import app.base.DefaultEventProvider;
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
import com.bradefen.ui.monitor.day.MonitorDayViewModel;
import com.bradefen.ui.monitor.dayAtFifteenMinutes.MonitorDayAtFifteenMinutesViewModel;
import com.bradefen.ui.monitor.dayAtFiveMinutes.MonitorDayAtFiveMinutesViewModel;
import com.bradefen.ui.monitor.hour.MonitorHourViewModel;
import com.bradefen.ui.monitor.month.MonitorMonthViewModel;
import com.bradefen.ui.monitor.moreOptions.MonitorMoreOptionsDialogViewModel;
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
import modules.ApplicationModuleFactory;

public final class AppComponent {

  /**
   * Holds one provider field for each of the 79 view model classes that SwitchingProvider.get()
   * can build. Adding a view model means a new field and a new case id together.
   */
  private static final class ViewModelComponentImpl extends ViewModelComponentBase {
    /**
     * Self reference, always the same object as this.
     */
    private final ViewModelComponentImpl componentImpl = this;

    /**
     * Final, so it is assigned once during construction and stays fixed for the life of this
     * component.
     */
    private final ActivityRetainedComponentImpl activityRetainedComponent;

    /**
     * Final, so it is assigned once during construction and is the same object for every view
     * model built through this component.
     */
    private final androidx.lifecycle.u_2 lifecycleOwner;

    /**
     * The provider fields are not final and start out as null. A get() through a field that was
     * never assigned throws NullPointerException.
     */
    private db.d_2<AccountViewModel> accountViewModelProvider;

    private db.d_2<AlexaConnectedViewModel> alexaConnectedViewModelProvider;

    private db.d_2<AlexaConnectionFlowViewModel> alexaConnectionFlowViewModelProvider;

    private db.d_2<BackupViewModel> backupViewModelProvider;

    private db.d_2<BottomSheetDialogViewModel> bottomSheetDialogViewModelProvider;

    private db.d_2<ChargingModeInfoDialogViewModel> chargingModeInfoDialogViewModelProvider;

    private db.d_2<CloudViewModel> cloudViewModelProvider;

    private db.d_2<ContactServiceViewModel> contactServiceViewModelProvider;

    private db.d_2<DashboardViewModel> dashboardViewModelProvider;

    private db.d_2<DataPrivacyDialogViewModel> dataPrivacyDialogViewModelProvider;

    private db.d_2<DataPrivacyViewModel> dataPrivacyViewModelProvider;

    private db.d_2<DayResolutionSettingsViewModel> dayResolutionSettingsViewModelProvider;

    private db.d_2<DebugViewModel> debugViewModelProvider;

    private db.d_2<DocumentsTypesViewModel> documentsTypesViewModelProvider;

    private db.d_2<DrawerMenuViewModel> drawerMenuViewModelProvider;

    private db.d_2<DynamicTariffsSettingsViewModel> dynamicTariffsSettingsViewModelProvider;

    private db.d_2<DynamicTariffsViewModel> dynamicTariffsViewModelProvider;

    private db.d_2<EditPhoneNumberOrEmailViewModel> editPhoneNumberOrEmailViewModelProvider;

    private db.d_2<ElectricityProviderSelectionViewModel> electricityProviderSelectionViewModelProvider;

    private db.d_2<ElectricityTariffSettingsViewModel> electricityTariffSettingsViewModelProvider;

    private db.d_2<EnergySourcesDialogViewModel> energySourcesDialogViewModelProvider;

    private db.d_2<EnvironmentSwitchViewModel> environmentSwitchViewModelProvider;

    private db.d_2<FaqViewModel> faqViewModelProvider;

    private db.d_2<ForceUpdateDialogViewModel> forceUpdateDialogViewModelProvider;

    private db.d_2<GeneralDocumentsViewModel> generalDocumentsViewModelProvider;

    private db.d_2<GoogleConnectedViewModel> googleConnectedViewModelProvider;

    private db.d_2<GoogleConnectionFlowViewModel> googleConnectionFlowViewModelProvider;

    private db.d_2<HelpViewModel> helpViewModelProvider;

    private db.d_2<ImprintViewModel> imprintViewModelProvider;

    private db.d_2<InitErrorViewModel> initErrorViewModelProvider;

    private db.d_2<InstallerDialogViewModel> installerDialogViewModelProvider;

    private db.d_2<BelnoLinViewModel> belnoLinViewModelProvider;

    private db.d_2<LoginActivityViewModel> loginActivityViewModelProvider;

    private db.d_2<LoginViewModel> loginViewModelProvider;

    private db.d_2<MainViewModel> mainViewModelProvider;

    private db.d_2<MessageCenterViewModel> messageCenterViewModelProvider;

    private db.d_2<MissingProductViewModel> missingProductViewModelProvider;

    private db.d_2<MonitorCalendarViewModel> monitorCalendarViewModelProvider;

    private db.d_2<MonitorDayViewModel> monitorDayViewModelProvider;

    private db.d_2<MonitorDayAtFifteenMinutesViewModel> monitorDayAtFifteenMinutesViewModelProvider;

    private db.d_2<MonitorDayAtFiveMinutesViewModel> monitorDayAtFiveMinutesViewModelProvider;

    private db.d_2<MonitorHourViewModel> monitorHourViewModelProvider;

    private db.d_2<MonitorMonthViewModel> monitorMonthViewModelProvider;

    private db.d_2<MonitorMoreOptionsDialogViewModel> monitorMoreOptionsDialogViewModelProvider;

    private db.d_2<MonitorThreeHoursViewModel> monitorThreeHoursViewModelProvider;

    private db.d_2<MonitorTutorialsDialogViewModel> monitorTutorialsDialogViewModelProvider;

    private db.d_2<MonitorViewModel> monitorViewModelProvider;

    private db.d_2<MonitorWeekViewModel> monitorWeekViewModelProvider;

    private db.d_2<MonitorYearViewModel> monitorYearViewModelProvider;

    private db.d_2<NewFeatureTutorialStartViewModel> newFeatureTutorialStartViewModelProvider;

    private db.d_2<NewFeatureTutorialStepsViewModel> newFeatureTutorialStepsViewModelProvider;

    private db.d_2<NoSystemAvailableViewModel> noSystemAvailableViewModelProvider;

    private db.d_2<NewPasswordViewModel> newPasswordViewModelProvider;

    private db.d_2<OpenApiViewModel> openApiViewModelProvider;

    private db.d_2<OpenDocumentViewModel> openDocumentViewModelProvider;

    private db.d_2<PasswordResetSuccessViewModel> passwordResetSuccessViewModelProvider;

    private db.d_2<PasswordResetViewModel> passwordResetViewModelProvider;

    private db.d_2<DorveRelViewModel> dorveRelViewModelProvider;

    private db.d_2<PersonalDocumentsViewModel> personalDocumentsViewModelProvider;

    private db.d_2<ResetPasswordViewModel> resetPasswordViewModelProvider;

    private db.d_2<ReviewViewModel> reviewViewModelProvider;

    private db.d_2<SavingsFormulaDialogViewModel> savingsFormulaDialogViewModelProvider;

    private db.d_2<SavingsFormulaSettingsViewModel> savingsFormulaSettingsViewModelProvider;

    private db.d_2<VelvenorCareDetailsViewModel> velvenorCareDetailsViewModelProvider;

    private db.d_2<SetElectricityPriceViewModel> setElectricityPriceViewModelProvider;

    private db.d_2<SetFeedInTariffViewModel> setFeedInTariffViewModelProvider;

    private db.d_2<SettingsViewModel> settingsViewModelProvider;

    private db.d_2<BriteNiaViewModel> briteNiaViewModelProvider;

    private db.d_2<StatisticalDocumentsViewModel> statisticalDocumentsViewModelProvider;

    private db.d_2<StyleGuideViewModel> styleGuideViewModelProvider;

    private db.d_2<SubjectBottomSheetDialogViewModel> subjectBottomSheetDialogViewModelProvider;

    private db.d_2<SystemDetailsViewModel> systemDetailsViewModelProvider;

    private db.d_2<SystemSelectorDialogViewModel> systemSelectorDialogViewModelProvider;

    private db.d_2<TariffTypeSelectionViewModel> tariffTypeSelectionViewModelProvider;

    private db.d_2<TimezoneIndicatorViewModel> timezoneIndicatorViewModelProvider;

    private db.d_2<TrackingCookieWallViewModel> trackingCookieWallViewModelProvider;

    private db.d_2<TrackingSettingsViewModel> trackingSettingsViewModelProvider;

    private db.d_2<VoiceAssistantSelectionViewModel> voiceAssistantSelectionViewModelProvider;

    private db.d_2<PrivorioDetailsViewModel> privorioDetailsViewModelProvider;

    /**
     * One provider class serves every view model type, and the id picks which constructor get()
     * runs. Nothing is cached here. Each get() call builds a fresh view model and a fresh
     * DefaultEventProvider, so any reuse of one instance has to happen in the caller.
     */
    private static final class SwitchingProvider<T> implements db.d_2<T> {
      /**
       * Source of the app-wide dependencies. get() reaches them through AppComponentImpl's static
       * accessors, passing this instance in.
       */
      private final AppComponentImpl appComponentImpl;

      /**
       * Selects the case in get(). Valid values run from 0 to 78, one for each of the 79 view
       * model classes held in the provider fields above. The id must name the same class as this
       * provider's T. The cast in get() is unchecked, so a mismatch is not caught there. It fails
       * later as a ClassCastException, where the caller first uses the result as its concrete
       * type.
       */
      private final int id;

      // Builds the view model that belongs to this provider's id.
      @SuppressWarnings("unchecked")
      @Override
      public T get() {
        // Case numbers follow the view model class names in alphabetical order, so
        // NewPasswordViewModel is 51 and NoSystemAvailableViewModel is 52. That is not quite the
        // order of the provider fields, where the two are swapped. Inserting a class in the middle
        // shifts every later id. Any place that builds a SwitchingProvider with a fixed number has
        // to shift with it.
        switch (id) {
          // Each case passes its arguments in the exact order of that class's constructor.
          // AppComponentImpl members whose names end in Provider are read through get() each time
          // a view model is built. The other accessors are passed as they return. Every view model
          // gets its own new DefaultEventProvider, never one shared with another view model or
          // another get() call.
          case 0: return (T) new AccountViewModel(new DefaultEventProvider(), AppComponentImpl.resourceProviderProvider(appComponentImpl).get(), ViewModelComponentImpl.accountUseCase(viewModelComponentImpl));

          // Takes the same three kinds of argument as GoogleConnectedViewModel: event provider,
          // resource provider and voice assistant repository.
          case 1: return (T) new AlexaConnectedViewModel(new DefaultEventProvider(), AppComponentImpl.resourceProviderProvider(appComponentImpl).get(), AppComponentImpl.voiceAssistantRepository(appComponentImpl));

          // Built like GoogleConnectionFlowViewModel, with one connection use case and one link
          // use case after the event and resource providers.
          case 2: return (T) new AlexaConnectionFlowViewModel(new DefaultEventProvider(), AppComponentImpl.resourceProviderProvider(appComponentImpl).get(), ViewModelComponentImpl.alexaConnectionUseCase(viewModelComponentImpl), ViewModelComponentImpl.alexaLinkUseCase(viewModelComponentImpl));

          case 3: return (T) new BackupViewModel(new DefaultEventProvider(), AppComponentImpl.resourceProviderProvider(appComponentImpl).get(), ViewModelComponentImpl.backupUseCase(viewModelComponentImpl), ViewModelComponentImpl.backupStatusUseCase(viewModelComponentImpl));

          // Only the event and resource providers, as in several dialog and static-page cases
          // below.
          case 4: return (T) new BottomSheetDialogViewModel(new DefaultEventProvider(), AppComponentImpl.resourceProviderProvider(appComponentImpl).get());

          // Needs nothing but its event provider, as do EnergySourcesDialogViewModel,
          // InitErrorViewModel, MonitorTutorialsDialogViewModel and PasswordResetSuccessViewModel.
          case 5: return (T) new ChargingModeInfoDialogViewModel(new DefaultEventProvider());

          case 6: return (T) new CloudViewModel(new DefaultEventProvider(), AppComponentImpl.resourceProviderProvider(appComponentImpl).get(), AppComponentImpl.errorHandlerProvider(appComponentImpl).get(), AppComponentImpl.liveDataRepositoryProvider(appComponentImpl).get(), AppComponentImpl.measurementsRepository(appComponentImpl), ViewModelComponentImpl.nortaTo(viewModelComponentImpl), ViewModelComponentImpl.cloudContractUseCase(viewModelComponentImpl), ViewModelComponentImpl.cloudBalanceUseCase(viewModelComponentImpl));

          case 7: return (T) new ContactServiceViewModel(new DefaultEventProvider(), AppComponentImpl.resourceProviderProvider(appComponentImpl).get(), ViewModelComponentImpl.contactServiceUseCase(viewModelComponentImpl), ViewModelComponentImpl.accountUseCase(viewModelComponentImpl), AppComponentImpl.productRepository(appComponentImpl));

          // DashboardViewModel takes 26 arguments, mixing app-wide values and use cases from this
          // component. Adding or moving one means matching its constructor position exactly.
          // ApplicationModuleFactory.provide is called again on every get(), not once per
          // component, and the same holds in the DynamicTariffsViewModel case.
          case 8: return (T) new DashboardViewModel(new DefaultEventProvider(), AppComponentImpl.appConfigProvider(appComponentImpl).get(), ApplicationModuleFactory.provide(AppComponentImpl.applicationModule(appComponentImpl)), AppComponentImpl.resourceProviderProvider(appComponentImpl).get(), AppComponentImpl.analyticsTrackerProvider(appComponentImpl).get(), AppComponentImpl.liveDataRepositoryProvider(appComponentImpl).get(), AppComponentImpl.errorHandlerProvider(appComponentImpl).get(), AppComponentImpl.productRepository(appComponentImpl), AppComponentImpl.systemsRepository(appComponentImpl), AppComponentImpl.measurementsRepository(appComponentImpl), ViewModelComponentImpl.dashboardCardsUseCase(viewModelComponentImpl), ViewModelComponentImpl.dashboardEnergyUseCase(viewModelComponentImpl), ViewModelComponentImpl.dashboardStatusUseCase(viewModelComponentImpl), ViewModelComponentImpl.dashboardSystemUseCase(viewModelComponentImpl), AppComponentImpl.onlineSystemStateManagerProvider(appComponentImpl).get(), ViewModelComponentImpl.dashboardLayoutUseCase(viewModelComponentImpl), ViewModelComponentImpl.privorioStatusUseCase(viewModelComponentImpl), ViewModelComponentImpl.privorioListUseCase(viewModelComponentImpl), ViewModelComponentImpl.electricityTariffUseCase(viewModelComponentImpl), AppComponentImpl.tariffUpdateNotifierProvider(appComponentImpl).get(), ViewModelComponentImpl.dashboardSavingsUseCase(viewModelComponentImpl), ViewModelComponentImpl.dashboardNotificationsUseCase(viewModelComponentImpl), ViewModelComponentImpl.dynamicTariffUseCase(viewModelComponentImpl), ViewModelComponentImpl.dynamicTariffPricesUseCase(viewModelComponentImpl), AppComponentImpl.dashboardSettings(appComponentImpl), AppComponentImpl.chargingStateProvider(appComponentImpl).get());

          case 9: return (T) new DataPrivacyDialogViewModel(new DefaultEventProvider(), AppComponentImpl.resourceProviderProvider(appComponentImpl).get(), AppComponentImpl.preferencesProvider(appComponentImpl).get());

          case 10: return (T) new DataPrivacyViewModel(new DefaultEventProvider(), AppComponentImpl.resourceProviderProvider(appComponentImpl).get());

          case 11: return (T) new DayResolutionSettingsViewModel(new DefaultEventProvider(), ViewModelComponentImpl.dayResolutionUseCase(viewModelComponentImpl), ViewModelComponentImpl.monitorSettingsUseCase(viewModelComponentImpl));

          case 12: return (T) new DebugViewModel(new DefaultEventProvider(), AppComponentImpl.debugSettingsProvider(appComponentImpl).get(), AppComponentImpl.featureFlagsProvider(appComponentImpl).get());

          case 13: return (T) new DocumentsTypesViewModel(new DefaultEventProvider(), AppComponentImpl.resourceProviderProvider(appComponentImpl).get(), ViewModelComponentImpl.documentTypesUseCase(viewModelComponentImpl));

          // DrawerMenuViewModel receives userInformation directly rather than through a provider
          // get().
          case 14: return (T) new DrawerMenuViewModel(new DefaultEventProvider(), AppComponentImpl.appConfigProvider(appComponentImpl).get(), AppComponentImpl.userInformation(appComponentImpl), AppComponentImpl.resourceProviderProvider(appComponentImpl).get(), ViewModelComponentImpl.accountUseCase(viewModelComponentImpl), AppComponentImpl.productRepository(appComponentImpl), AppComponentImpl.systemsRepository(appComponentImpl), AppComponentImpl.savingsSettingsRepository(appComponentImpl), ViewModelComponentImpl.messagesUseCase(viewModelComponentImpl), ViewModelComponentImpl.drawerItemsUseCase(viewModelComponentImpl), ViewModelComponentImpl.briteNiaUseCase(viewModelComponentImpl), ViewModelComponentImpl.systemsUseCase(viewModelComponentImpl), ViewModelComponentImpl.systemDetailsUseCase(viewModelComponentImpl), ViewModelComponentImpl.selectedSystemUseCase(viewModelComponentImpl));

          case 15: return (T) new DynamicTariffsSettingsViewModel(new DefaultEventProvider(), ViewModelComponentImpl.dynamicTariffUseCase(viewModelComponentImpl), ViewModelComponentImpl.dynamicTariffSettingsUseCase(viewModelComponentImpl));

          case 16: return (T) new DynamicTariffsViewModel(new DefaultEventProvider(), AppComponentImpl.resourceProviderProvider(appComponentImpl).get(), AppComponentImpl.errorHandlerProvider(appComponentImpl).get(), ApplicationModuleFactory.provide(AppComponentImpl.applicationModule(appComponentImpl)), ViewModelComponentImpl.dynamicTariffUseCase(viewModelComponentImpl), ViewModelComponentImpl.dynamicTariffPricesUseCase(viewModelComponentImpl));

          case 17: return (T) new EditPhoneNumberOrEmailViewModel(new DefaultEventProvider(), AppComponentImpl.resourceProviderProvider(appComponentImpl).get(), ViewModelComponentImpl.accountUseCase(viewModelComponentImpl), ViewModelComponentImpl.updatePhoneNumberUseCase(viewModelComponentImpl), ViewModelComponentImpl.updateEmailUseCase(viewModelComponentImpl), ViewModelComponentImpl.externalLinkUseCase(viewModelComponentImpl));

          case 18: return (T) new ElectricityProviderSelectionViewModel(new DefaultEventProvider(), AppComponentImpl.resourceProviderProvider(appComponentImpl).get(), ViewModelComponentImpl.tariffTypeUseCase(viewModelComponentImpl), ViewModelComponentImpl.accountUseCase(viewModelComponentImpl), ViewModelComponentImpl.electricityPriceUseCase(viewModelComponentImpl), ViewModelComponentImpl.electricityProvidersUseCase(viewModelComponentImpl), ViewModelComponentImpl.saveTariffUseCase(viewModelComponentImpl), ViewModelComponentImpl.providerSearchUseCase(viewModelComponentImpl));

          case 19: return (T) new ElectricityTariffSettingsViewModel(new DefaultEventProvider(), AppComponentImpl.resourceProviderProvider(appComponentImpl).get(), ViewModelComponentImpl.electricityTariffUseCase(viewModelComponentImpl), ViewModelComponentImpl.electricityPriceUseCase(viewModelComponentImpl), AppComponentImpl.tariffUpdateNotifierProvider(appComponentImpl).get());

          case 20: return (T) new EnergySourcesDialogViewModel(new DefaultEventProvider());

          case 21: return (T) new EnvironmentSwitchViewModel(new DefaultEventProvider(), AppComponentImpl.appConfigProvider(appComponentImpl).get(), AppComponentImpl.environmentRepositoryProvider(appComponentImpl).get());

          // FaqViewModel takes only its use case and gets no DefaultEventProvider.
          case 22: return (T) new FaqViewModel(ViewModelComponentImpl.faqUseCase(viewModelComponentImpl));

          case 23: return (T) new ForceUpdateDialogViewModel(new DefaultEventProvider(), AppComponentImpl.resourceProviderProvider(appComponentImpl).get());

          case 24: return (T) new GeneralDocumentsViewModel(new DefaultEventProvider(), AppComponentImpl.resourceProviderProvider(appComponentImpl).get(), ViewModelComponentImpl.documentsUseCase(viewModelComponentImpl), ViewModelComponentImpl.downloadDocumentUseCase(viewModelComponentImpl), ViewModelComponentImpl.documentFilesUseCase(viewModelComponentImpl), ViewModelComponentImpl.generalDocumentsUseCase(viewModelComponentImpl), AppComponentImpl.errorHandlerProvider(appComponentImpl).get());

          case 25: return (T) new GoogleConnectedViewModel(new DefaultEventProvider(), AppComponentImpl.resourceProviderProvider(appComponentImpl).get(), AppComponentImpl.voiceAssistantRepository(appComponentImpl));

          case 26: return (T) new GoogleConnectionFlowViewModel(new DefaultEventProvider(), AppComponentImpl.resourceProviderProvider(appComponentImpl).get(), ViewModelComponentImpl.googleConnectionUseCase(viewModelComponentImpl), ViewModelComponentImpl.googleLinkUseCase(viewModelComponentImpl));

          case 27: return (T) new HelpViewModel(new DefaultEventProvider(), AppComponentImpl.resourceProviderProvider(appComponentImpl).get(), ViewModelComponentImpl.installerUseCase(viewModelComponentImpl), ViewModelComponentImpl.helpTopicsUseCase(viewModelComponentImpl));

          case 28: return (T) new ImprintViewModel(new DefaultEventProvider(), AppComponentImpl.resourceProviderProvider(appComponentImpl).get());

          case 29: return (T) new InitErrorViewModel(new DefaultEventProvider());

          case 30: return (T) new InstallerDialogViewModel(new DefaultEventProvider(), AppComponentImpl.resourceProviderProvider(appComponentImpl).get(), ViewModelComponentImpl.installerUseCase(viewModelComponentImpl));

          // BelnoLinViewModel takes the resource provider before the event provider, unlike most
          // cases here.
          case 31: return (T) new BelnoLinViewModel(AppComponentImpl.resourceProviderProvider(appComponentImpl).get(), new DefaultEventProvider());

          // LoginActivityViewModel takes the app config first and the event provider second.
          case 32: return (T) new LoginActivityViewModel(AppComponentImpl.appConfigProvider(appComponentImpl).get(), new DefaultEventProvider(), ViewModelComponentImpl.loginStateUseCase(viewModelComponentImpl), AppComponentImpl.analyticsTrackerProvider(appComponentImpl).get());

          case 33: return (T) new LoginViewModel(new DefaultEventProvider(), ViewModelComponentImpl.sessionUseCase(viewModelComponentImpl), ViewModelComponentImpl.systemAvailabilityUseCase(viewModelComponentImpl), ViewModelComponentImpl.loginUseCase(viewModelComponentImpl), ViewModelComponentImpl.loginStateUseCase(viewModelComponentImpl));

          // MainViewModel takes the app config first and the event provider second. It receives
          // both messagesUseCase and unreadMessagesUseCase, as MessageCenterViewModel does, each
          // built through its own accessor call.
          case 34: return (T) new MainViewModel(AppComponentImpl.appConfigProvider(appComponentImpl).get(), new DefaultEventProvider(), AppComponentImpl.resourceProviderProvider(appComponentImpl).get(), AppComponentImpl.forceUpdateCheckerProvider(appComponentImpl).get(), AppComponentImpl.analyticsTrackerProvider(appComponentImpl).get(), AppComponentImpl.onlineSystemStateManagerProvider(appComponentImpl).get(), AppComponentImpl.reviewStateProvider(appComponentImpl).get(), AppComponentImpl.pushNotificationManagerProvider(appComponentImpl).get(), AppComponentImpl.systemsRepository(appComponentImpl), ViewModelComponentImpl.selectedSystemUseCase(viewModelComponentImpl), ViewModelComponentImpl.sessionUseCase(viewModelComponentImpl), ViewModelComponentImpl.mainStartupUseCase(viewModelComponentImpl), ViewModelComponentImpl.notificationsUseCase(viewModelComponentImpl), ViewModelComponentImpl.appVersionUseCase(viewModelComponentImpl), ViewModelComponentImpl.accountUseCase(viewModelComponentImpl), ViewModelComponentImpl.consentUseCase(viewModelComponentImpl), ViewModelComponentImpl.deepLinkUseCase(viewModelComponentImpl), ViewModelComponentImpl.unreadMessagesUseCase(viewModelComponentImpl), ViewModelComponentImpl.messagesUseCase(viewModelComponentImpl), ViewModelComponentImpl.initialiseAppUseCase(viewModelComponentImpl), AppComponentImpl.remoteConfigProvider(appComponentImpl).get(), ViewModelComponentImpl.featureTutorialUseCase(viewModelComponentImpl));

          case 35: return (T) new MessageCenterViewModel(new DefaultEventProvider(), AppComponentImpl.resourceProviderProvider(appComponentImpl).get(), ViewModelComponentImpl.messagesUseCase(viewModelComponentImpl), ViewModelComponentImpl.unreadMessagesUseCase(viewModelComponentImpl), AppComponentImpl.errorHandlerProvider(appComponentImpl).get());

          case 36: return (T) new MissingProductViewModel(new DefaultEventProvider(), AppComponentImpl.resourceProviderProvider(appComponentImpl).get(), AppComponentImpl.productRepository(appComponentImpl));

          // MonitorCalendarViewModel shares most monitor dependencies but adds
          // calendarRangeUseCase and takes no dayResolutionSettingUseCase. Its order also differs:
          // errorHandler comes right after measurementsUseCase, and selectedSystemUseCase comes
          // after monitorIntervalUseCase.
          case 37: return (T) new MonitorCalendarViewModel(new DefaultEventProvider(), AppComponentImpl.resourceProviderProvider(appComponentImpl).get(), AppComponentImpl.monitorSettingsProvider(appComponentImpl).get(), AppComponentImpl.systemsRepository(appComponentImpl), AppComponentImpl.measurementsRepository(appComponentImpl), ViewModelComponentImpl.measurementsUseCase(viewModelComponentImpl), AppComponentImpl.errorHandlerProvider(appComponentImpl).get(), ViewModelComponentImpl.calendarRangeUseCase(viewModelComponentImpl), ViewModelComponentImpl.monitorDataUseCase(viewModelComponentImpl), ViewModelComponentImpl.monitorIntervalUseCase(viewModelComponentImpl), ViewModelComponentImpl.selectedSystemUseCase(viewModelComponentImpl), AppComponentImpl.monitorChartDataBuilderProvider(appComponentImpl).get(), ViewModelComponentImpl.monitorChartUseCase(viewModelComponentImpl), ViewModelComponentImpl.electricityTariffUseCase(viewModelComponentImpl), ViewModelComponentImpl.electricityPriceUseCase(viewModelComponentImpl), AppComponentImpl.tariffUpdateNotifierProvider(appComponentImpl).get(), AppComponentImpl.remoteConfigProvider(appComponentImpl).get());

          case 38: return (T) new MonitorDayAtFifteenMinutesViewModel(new DefaultEventProvider(), AppComponentImpl.resourceProviderProvider(appComponentImpl).get(), AppComponentImpl.systemsRepository(appComponentImpl), ViewModelComponentImpl.selectedSystemUseCase(viewModelComponentImpl), AppComponentImpl.monitorSettingsProvider(appComponentImpl).get(), ViewModelComponentImpl.measurementsUseCase(viewModelComponentImpl), AppComponentImpl.errorHandlerProvider(appComponentImpl).get(), AppComponentImpl.measurementsRepository(appComponentImpl), ViewModelComponentImpl.monitorDataUseCase(viewModelComponentImpl), ViewModelComponentImpl.monitorIntervalUseCase(viewModelComponentImpl), AppComponentImpl.monitorChartDataBuilderProvider(appComponentImpl).get(), ViewModelComponentImpl.monitorChartUseCase(viewModelComponentImpl), ViewModelComponentImpl.dayResolutionSettingUseCase(viewModelComponentImpl), ViewModelComponentImpl.electricityTariffUseCase(viewModelComponentImpl), ViewModelComponentImpl.electricityPriceUseCase(viewModelComponentImpl), AppComponentImpl.tariffUpdateNotifierProvider(appComponentImpl).get(), AppComponentImpl.remoteConfigProvider(appComponentImpl).get());

          case 39: return (T) new MonitorDayAtFiveMinutesViewModel(new DefaultEventProvider(), AppComponentImpl.resourceProviderProvider(appComponentImpl).get(), AppComponentImpl.systemsRepository(appComponentImpl), ViewModelComponentImpl.selectedSystemUseCase(viewModelComponentImpl), AppComponentImpl.monitorSettingsProvider(appComponentImpl).get(), ViewModelComponentImpl.measurementsUseCase(viewModelComponentImpl), AppComponentImpl.errorHandlerProvider(appComponentImpl).get(), AppComponentImpl.measurementsRepository(appComponentImpl), ViewModelComponentImpl.monitorDataUseCase(viewModelComponentImpl), ViewModelComponentImpl.monitorIntervalUseCase(viewModelComponentImpl), AppComponentImpl.monitorChartDataBuilderProvider(appComponentImpl).get(), ViewModelComponentImpl.monitorChartUseCase(viewModelComponentImpl), ViewModelComponentImpl.dayResolutionSettingUseCase(viewModelComponentImpl), ViewModelComponentImpl.electricityTariffUseCase(viewModelComponentImpl), ViewModelComponentImpl.electricityPriceUseCase(viewModelComponentImpl), AppComponentImpl.tariffUpdateNotifierProvider(appComponentImpl).get(), AppComponentImpl.remoteConfigProvider(appComponentImpl).get());

          // MonitorDayViewModel passes dayResolutionSettingUseCase before monitorChartUseCase.
          // That is the reverse of the hour, five-minute and fifteen-minute cases. Each case
          // follows its own constructor, so copying an argument list from a neighbouring case is
          // not safe.
          case 40: return (T) new MonitorDayViewModel(new DefaultEventProvider(), AppComponentImpl.resourceProviderProvider(appComponentImpl).get(), AppComponentImpl.systemsRepository(appComponentImpl), ViewModelComponentImpl.selectedSystemUseCase(viewModelComponentImpl), AppComponentImpl.monitorSettingsProvider(appComponentImpl).get(), ViewModelComponentImpl.measurementsUseCase(viewModelComponentImpl), AppComponentImpl.errorHandlerProvider(appComponentImpl).get(), AppComponentImpl.measurementsRepository(appComponentImpl), ViewModelComponentImpl.monitorDataUseCase(viewModelComponentImpl), ViewModelComponentImpl.monitorIntervalUseCase(viewModelComponentImpl), AppComponentImpl.monitorChartDataBuilderProvider(appComponentImpl).get(), ViewModelComponentImpl.dayResolutionSettingUseCase(viewModelComponentImpl), ViewModelComponentImpl.monitorChartUseCase(viewModelComponentImpl), ViewModelComponentImpl.electricityTariffUseCase(viewModelComponentImpl), ViewModelComponentImpl.electricityPriceUseCase(viewModelComponentImpl), AppComponentImpl.tariffUpdateNotifierProvider(appComponentImpl).get(), AppComponentImpl.remoteConfigProvider(appComponentImpl).get());

          case 41: return (T) new MonitorHourViewModel(new DefaultEventProvider(), AppComponentImpl.resourceProviderProvider(appComponentImpl).get(), AppComponentImpl.systemsRepository(appComponentImpl), ViewModelComponentImpl.selectedSystemUseCase(viewModelComponentImpl), AppComponentImpl.monitorSettingsProvider(appComponentImpl).get(), ViewModelComponentImpl.measurementsUseCase(viewModelComponentImpl), AppComponentImpl.errorHandlerProvider(appComponentImpl).get(), AppComponentImpl.measurementsRepository(appComponentImpl), ViewModelComponentImpl.monitorDataUseCase(viewModelComponentImpl), ViewModelComponentImpl.monitorIntervalUseCase(viewModelComponentImpl), AppComponentImpl.monitorChartDataBuilderProvider(appComponentImpl).get(), ViewModelComponentImpl.monitorChartUseCase(viewModelComponentImpl), ViewModelComponentImpl.dayResolutionSettingUseCase(viewModelComponentImpl), ViewModelComponentImpl.electricityTariffUseCase(viewModelComponentImpl), ViewModelComponentImpl.electricityPriceUseCase(viewModelComponentImpl), AppComponentImpl.tariffUpdateNotifierProvider(appComponentImpl).get(), AppComponentImpl.remoteConfigProvider(appComponentImpl).get());

          // Month, week and year take no dayResolutionSettingUseCase. That gives them 16
          // arguments, against 17 in the day, hour, three-hour, five-minute and fifteen-minute
          // cases.
          case 42: return (T) new MonitorMonthViewModel(new DefaultEventProvider(), AppComponentImpl.resourceProviderProvider(appComponentImpl).get(), AppComponentImpl.systemsRepository(appComponentImpl), ViewModelComponentImpl.selectedSystemUseCase(viewModelComponentImpl), AppComponentImpl.monitorSettingsProvider(appComponentImpl).get(), ViewModelComponentImpl.measurementsUseCase(viewModelComponentImpl), AppComponentImpl.errorHandlerProvider(appComponentImpl).get(), AppComponentImpl.measurementsRepository(appComponentImpl), ViewModelComponentImpl.monitorDataUseCase(viewModelComponentImpl), ViewModelComponentImpl.monitorIntervalUseCase(viewModelComponentImpl), AppComponentImpl.monitorChartDataBuilderProvider(appComponentImpl).get(), ViewModelComponentImpl.monitorChartUseCase(viewModelComponentImpl), ViewModelComponentImpl.electricityTariffUseCase(viewModelComponentImpl), ViewModelComponentImpl.electricityPriceUseCase(viewModelComponentImpl), AppComponentImpl.tariffUpdateNotifierProvider(appComponentImpl).get(), AppComponentImpl.remoteConfigProvider(appComponentImpl).get());

          case 43: return (T) new MonitorMoreOptionsDialogViewModel(new DefaultEventProvider(), AppComponentImpl.resourceProviderProvider(appComponentImpl).get(), ViewModelComponentImpl.monitorSettingsUseCase(viewModelComponentImpl));

          // MonitorThreeHoursViewModel takes dayResolutionSettingUseCase later still, after
          // electricityPriceUseCase and before tariffUpdateNotifier.
          case 44: return (T) new MonitorThreeHoursViewModel(new DefaultEventProvider(), AppComponentImpl.resourceProviderProvider(appComponentImpl).get(), AppComponentImpl.systemsRepository(appComponentImpl), ViewModelComponentImpl.selectedSystemUseCase(viewModelComponentImpl), AppComponentImpl.monitorSettingsProvider(appComponentImpl).get(), ViewModelComponentImpl.measurementsUseCase(viewModelComponentImpl), AppComponentImpl.errorHandlerProvider(appComponentImpl).get(), AppComponentImpl.measurementsRepository(appComponentImpl), ViewModelComponentImpl.monitorDataUseCase(viewModelComponentImpl), ViewModelComponentImpl.monitorIntervalUseCase(viewModelComponentImpl), AppComponentImpl.monitorChartDataBuilderProvider(appComponentImpl).get(), ViewModelComponentImpl.monitorChartUseCase(viewModelComponentImpl), ViewModelComponentImpl.electricityTariffUseCase(viewModelComponentImpl), ViewModelComponentImpl.electricityPriceUseCase(viewModelComponentImpl), ViewModelComponentImpl.dayResolutionSettingUseCase(viewModelComponentImpl), AppComponentImpl.tariffUpdateNotifierProvider(appComponentImpl).get(), AppComponentImpl.remoteConfigProvider(appComponentImpl).get());

          case 45: return (T) new MonitorTutorialsDialogViewModel(new DefaultEventProvider());

          case 46: return (T) new MonitorViewModel(new DefaultEventProvider(), ViewModelComponentImpl.monitorTabsUseCase(viewModelComponentImpl));

          case 47: return (T) new MonitorWeekViewModel(new DefaultEventProvider(), AppComponentImpl.resourceProviderProvider(appComponentImpl).get(), AppComponentImpl.systemsRepository(appComponentImpl), ViewModelComponentImpl.selectedSystemUseCase(viewModelComponentImpl), AppComponentImpl.monitorSettingsProvider(appComponentImpl).get(), ViewModelComponentImpl.measurementsUseCase(viewModelComponentImpl), AppComponentImpl.errorHandlerProvider(appComponentImpl).get(), AppComponentImpl.measurementsRepository(appComponentImpl), ViewModelComponentImpl.monitorDataUseCase(viewModelComponentImpl), ViewModelComponentImpl.monitorIntervalUseCase(viewModelComponentImpl), AppComponentImpl.monitorChartDataBuilderProvider(appComponentImpl).get(), ViewModelComponentImpl.monitorChartUseCase(viewModelComponentImpl), ViewModelComponentImpl.electricityTariffUseCase(viewModelComponentImpl), ViewModelComponentImpl.electricityPriceUseCase(viewModelComponentImpl), AppComponentImpl.tariffUpdateNotifierProvider(appComponentImpl).get(), AppComponentImpl.remoteConfigProvider(appComponentImpl).get());

          case 48: return (T) new MonitorYearViewModel(new DefaultEventProvider(), AppComponentImpl.resourceProviderProvider(appComponentImpl).get(), AppComponentImpl.systemsRepository(appComponentImpl), ViewModelComponentImpl.selectedSystemUseCase(viewModelComponentImpl), AppComponentImpl.monitorSettingsProvider(appComponentImpl).get(), ViewModelComponentImpl.measurementsUseCase(viewModelComponentImpl), AppComponentImpl.errorHandlerProvider(appComponentImpl).get(), AppComponentImpl.measurementsRepository(appComponentImpl), ViewModelComponentImpl.monitorDataUseCase(viewModelComponentImpl), ViewModelComponentImpl.monitorIntervalUseCase(viewModelComponentImpl), AppComponentImpl.monitorChartDataBuilderProvider(appComponentImpl).get(), ViewModelComponentImpl.monitorChartUseCase(viewModelComponentImpl), ViewModelComponentImpl.electricityTariffUseCase(viewModelComponentImpl), ViewModelComponentImpl.electricityPriceUseCase(viewModelComponentImpl), AppComponentImpl.tariffUpdateNotifierProvider(appComponentImpl).get(), AppComponentImpl.remoteConfigProvider(appComponentImpl).get());

          // Start and steps tutorial view models take identical argument lists: event provider,
          // resource provider, preferences and review state.
          case 49: return (T) new NewFeatureTutorialStartViewModel(new DefaultEventProvider(), AppComponentImpl.resourceProviderProvider(appComponentImpl).get(), AppComponentImpl.preferencesProvider(appComponentImpl).get(), AppComponentImpl.reviewStateProvider(appComponentImpl).get());

          case 50: return (T) new NewFeatureTutorialStepsViewModel(new DefaultEventProvider(), AppComponentImpl.resourceProviderProvider(appComponentImpl).get(), AppComponentImpl.preferencesProvider(appComponentImpl).get(), AppComponentImpl.reviewStateProvider(appComponentImpl).get());

          case 51: return (T) new NewPasswordViewModel(new DefaultEventProvider(), AppComponentImpl.resourceProviderProvider(appComponentImpl).get(), ViewModelComponentImpl.setNewPasswordUseCase(viewModelComponentImpl));

          case 52: return (T) new NoSystemAvailableViewModel(new DefaultEventProvider(), ViewModelComponentImpl.systemAvailabilityUseCase(viewModelComponentImpl));

          case 53: return (T) new OpenApiViewModel(new DefaultEventProvider(), ViewModelComponentImpl.openApiUseCase(viewModelComponentImpl), ViewModelComponentImpl.apiKeysUseCase(viewModelComponentImpl), ViewModelComponentImpl.createApiKeyUseCase(viewModelComponentImpl), ViewModelComponentImpl.deleteApiKeyUseCase(viewModelComponentImpl), AppComponentImpl.resourceProviderProvider(appComponentImpl).get(), AppComponentImpl.errorHandlerProvider(appComponentImpl).get());

          case 54: return (T) new OpenDocumentViewModel(new DefaultEventProvider(), AppComponentImpl.resourceProviderProvider(appComponentImpl).get(), ViewModelComponentImpl.openDocumentUseCase(viewModelComponentImpl), ViewModelComponentImpl.externalLinkUseCase(viewModelComponentImpl));

          case 55: return (T) new PasswordResetSuccessViewModel(new DefaultEventProvider());

          case 56: return (T) new PasswordResetViewModel(new DefaultEventProvider(), AppComponentImpl.resourceProviderProvider(appComponentImpl).get(), ViewModelComponentImpl.requestPasswordResetUseCase(viewModelComponentImpl));

          case 57: return (T) new DorveRelViewModel(new DefaultEventProvider(), AppComponentImpl.resourceProviderProvider(appComponentImpl).get(), ViewModelComponentImpl.dorveRelUseCase(viewModelComponentImpl), ViewModelComponentImpl.saveDorveRelUseCase(viewModelComponentImpl), ViewModelComponentImpl.selectedSystemUseCase(viewModelComponentImpl), AppComponentImpl.errorHandlerProvider(appComponentImpl).get());

          case 58: return (T) new PersonalDocumentsViewModel(new DefaultEventProvider(), AppComponentImpl.resourceProviderProvider(appComponentImpl).get(), ViewModelComponentImpl.documentsUseCase(viewModelComponentImpl), ViewModelComponentImpl.personalDocumentsUseCase(viewModelComponentImpl), ViewModelComponentImpl.downloadDocumentUseCase(viewModelComponentImpl), ViewModelComponentImpl.documentFilesUseCase(viewModelComponentImpl), AppComponentImpl.errorHandlerProvider(appComponentImpl).get());

          case 59: return (T) new ResetPasswordViewModel(new DefaultEventProvider(), AppComponentImpl.resourceProviderProvider(appComponentImpl).get(), ViewModelComponentImpl.resetPasswordUseCase(viewModelComponentImpl));

          case 60: return (T) new ReviewViewModel(new DefaultEventProvider(), AppComponentImpl.reviewStateProvider(appComponentImpl).get());

          case 61: return (T) new SavingsFormulaDialogViewModel(new DefaultEventProvider(), AppComponentImpl.appConfigProvider(appComponentImpl).get(), AppComponentImpl.resourceProviderProvider(appComponentImpl).get(), ViewModelComponentImpl.electricityTariffUseCase(viewModelComponentImpl), ViewModelComponentImpl.electricityPriceUseCase(viewModelComponentImpl), AppComponentImpl.monitorSettingsProvider(appComponentImpl).get());

          case 62: return (T) new SavingsFormulaSettingsViewModel(new DefaultEventProvider(), AppComponentImpl.resourceProviderProvider(appComponentImpl).get(), ViewModelComponentImpl.feedInTariffUseCase(viewModelComponentImpl), ViewModelComponentImpl.savingsFormulaUseCase(viewModelComponentImpl), ViewModelComponentImpl.electricityTariffUseCase(viewModelComponentImpl), AppComponentImpl.savingsSettingsRepository(appComponentImpl));

          // VelvenorCareDetailsViewModel gets no DefaultEventProvider. Its resource provider comes
          // last.
          case 63: return (T) new VelvenorCareDetailsViewModel(ViewModelComponentImpl.systemsUseCase(viewModelComponentImpl), AppComponentImpl.systemsRepository(appComponentImpl), AppComponentImpl.errorHandlerProvider(appComponentImpl).get(), AppComponentImpl.resourceProviderProvider(appComponentImpl).get());

          case 64: return (T) new SetElectricityPriceViewModel(new DefaultEventProvider(), AppComponentImpl.resourceProviderProvider(appComponentImpl).get(), ViewModelComponentImpl.electricityPriceInputUseCase(viewModelComponentImpl), ViewModelComponentImpl.electricityTariffUseCase(viewModelComponentImpl), ViewModelComponentImpl.savingsFormulaUseCase(viewModelComponentImpl), ViewModelComponentImpl.priceValidationUseCase(viewModelComponentImpl), ViewModelComponentImpl.saveTariffUseCase(viewModelComponentImpl), ViewModelComponentImpl.electricityPriceUseCase(viewModelComponentImpl), ViewModelComponentImpl.tariffSettingsUseCase(viewModelComponentImpl));

          case 65: return (T) new SetFeedInTariffViewModel(new DefaultEventProvider(), ViewModelComponentImpl.electricityTariffUseCase(viewModelComponentImpl), AppComponentImpl.resourceProviderProvider(appComponentImpl).get(), ViewModelComponentImpl.feedInTariffUseCase(viewModelComponentImpl));

          case 66: return (T) new SettingsViewModel(new DefaultEventProvider(), AppComponentImpl.resourceProviderProvider(appComponentImpl).get(), AppComponentImpl.preferencesProvider(appComponentImpl).get(), ViewModelComponentImpl.monitorSettingsUseCase(viewModelComponentImpl), ViewModelComponentImpl.settingsItemsUseCase(viewModelComponentImpl), ViewModelComponentImpl.appSettingsUseCase(viewModelComponentImpl), AppComponentImpl.pushNotificationManagerProvider(appComponentImpl).get(), ViewModelComponentImpl.accountSettingsUseCase(viewModelComponentImpl), AppComponentImpl.userRepository(appComponentImpl), ViewModelComponentImpl.settingsVisibilityUseCase(viewModelComponentImpl));

          case 67: return (T) new BriteNiaViewModel(new DefaultEventProvider(), AppComponentImpl.resourceProviderProvider(appComponentImpl).get(), ViewModelComponentImpl.briteNiaUseCase(viewModelComponentImpl), ViewModelComponentImpl.saveBriteNiaUseCase(viewModelComponentImpl));

          // StatisticalDocumentsViewModel takes six separate statistics and document use cases.
          // Their order must match the constructor because several are adjacent and similarly
          // named.
          case 68: return (T) new StatisticalDocumentsViewModel(new DefaultEventProvider(), AppComponentImpl.resourceProviderProvider(appComponentImpl).get(), ViewModelComponentImpl.documentsUseCase(viewModelComponentImpl), ViewModelComponentImpl.statisticsUseCase(viewModelComponentImpl), ViewModelComponentImpl.statisticalYearsUseCase(viewModelComponentImpl), ViewModelComponentImpl.statisticalReportUseCase(viewModelComponentImpl), ViewModelComponentImpl.statisticalDownloadUseCase(viewModelComponentImpl), ViewModelComponentImpl.statisticalExportUseCase(viewModelComponentImpl), AppComponentImpl.systemsRepository(appComponentImpl), AppComponentImpl.errorHandlerProvider(appComponentImpl).get());

          case 69: return (T) new StyleGuideViewModel(new DefaultEventProvider(), AppComponentImpl.resourceProviderProvider(appComponentImpl).get());

          case 70: return (T) new SubjectBottomSheetDialogViewModel(new DefaultEventProvider(), AppComponentImpl.resourceProviderProvider(appComponentImpl).get());

          case 71: return (T) new SystemDetailsViewModel(new DefaultEventProvider(), AppComponentImpl.resourceProviderProvider(appComponentImpl).get(), AppComponentImpl.errorHandlerProvider(appComponentImpl).get(), AppComponentImpl.pushNotificationManagerProvider(appComponentImpl).get(), ViewModelComponentImpl.selectedSystemUseCase(viewModelComponentImpl), ViewModelComponentImpl.systemSelectionUseCase(viewModelComponentImpl), ViewModelComponentImpl.selectSystemUseCase(viewModelComponentImpl), ViewModelComponentImpl.systemsUseCase(viewModelComponentImpl), ViewModelComponentImpl.systemInfoUseCase(viewModelComponentImpl), ViewModelComponentImpl.systemDetailsUseCase(viewModelComponentImpl));

          case 72: return (T) new SystemSelectorDialogViewModel(new DefaultEventProvider(), AppComponentImpl.resourceProviderProvider(appComponentImpl).get(), ViewModelComponentImpl.systemSelectionUseCase(viewModelComponentImpl), ViewModelComponentImpl.systemsUseCase(viewModelComponentImpl), ViewModelComponentImpl.selectSystemUseCase(viewModelComponentImpl));

          case 73: return (T) new TariffTypeSelectionViewModel(new DefaultEventProvider(), ViewModelComponentImpl.tariffTypeUseCase(viewModelComponentImpl), ViewModelComponentImpl.tariffSettingsUseCase(viewModelComponentImpl), ViewModelComponentImpl.saveTariffUseCase(viewModelComponentImpl));

          case 74: return (T) new TimezoneIndicatorViewModel(new DefaultEventProvider(), ViewModelComponentImpl.timezoneIndicatorUseCase(viewModelComponentImpl));

          // The app config comes first here, with the event provider second, as in
          // TrackingSettingsViewModel.
          case 75: return (T) new TrackingCookieWallViewModel(AppComponentImpl.appConfigProvider(appComponentImpl).get(), new DefaultEventProvider(), AppComponentImpl.resourceProviderProvider(appComponentImpl).get(), AppComponentImpl.trackingConsentProvider(appComponentImpl).get(), AppComponentImpl.reviewStateProvider(appComponentImpl).get());

          case 76: return (T) new TrackingSettingsViewModel(AppComponentImpl.appConfigProvider(appComponentImpl).get(), new DefaultEventProvider(), AppComponentImpl.resourceProviderProvider(appComponentImpl).get(), AppComponentImpl.trackingConsentProvider(appComponentImpl).get());

          case 77: return (T) new VoiceAssistantSelectionViewModel(new DefaultEventProvider(), AppComponentImpl.voiceAssistantRepository(appComponentImpl));

          // PrivorioDetailsViewModel also takes 26 arguments. Repositories and use cases with
          // similar names sit side by side, for example privorioSettingsUseCase followed by
          // privorioSettingsRepository. Keep each one at the position its constructor expects.
          case 78: return (T) new PrivorioDetailsViewModel(new DefaultEventProvider(), AppComponentImpl.appConfigProvider(appComponentImpl).get(), AppComponentImpl.resourceProviderProvider(appComponentImpl).get(), AppComponentImpl.liveDataRepositoryProvider(appComponentImpl).get(), AppComponentImpl.errorHandlerProvider(appComponentImpl).get(), AppComponentImpl.measurementsRepository(appComponentImpl), ViewModelComponentImpl.measurementsUseCase(viewModelComponentImpl), ViewModelComponentImpl.privorioStatusUseCase(viewModelComponentImpl), ViewModelComponentImpl.privorioListUseCase(viewModelComponentImpl), ViewModelComponentImpl.notificationsUseCase(viewModelComponentImpl), ViewModelComponentImpl.privorioChargingUseCase(viewModelComponentImpl), ViewModelComponentImpl.privorioModeUseCase(viewModelComponentImpl), AppComponentImpl.privorioRepository(appComponentImpl), ViewModelComponentImpl.privorioSettingsUseCase(viewModelComponentImpl), AppComponentImpl.privorioSettingsRepository(appComponentImpl), ViewModelComponentImpl.privorioNameUseCase(viewModelComponentImpl), ViewModelComponentImpl.privorioSolarUseCase(viewModelComponentImpl), AppComponentImpl.chargingStateProvider(appComponentImpl).get(), ViewModelComponentImpl.privorioScheduleUseCase(viewModelComponentImpl), ViewModelComponentImpl.privorioLimitsUseCase(viewModelComponentImpl), AppComponentImpl.userRepository(appComponentImpl), AppComponentImpl.systemsRepository(appComponentImpl), AppComponentImpl.trackingConsentProvider(appComponentImpl).get(), ViewModelComponentImpl.privorioHistoryUseCase(viewModelComponentImpl), ViewModelComponentImpl.privorioStatisticsUseCase(viewModelComponentImpl), ViewModelComponentImpl.electricityPriceUseCase(viewModelComponentImpl));

          // An id outside 0 to 78 has no view model, so get() throws here. The id itself is the
          // assertion message, so the bad value shows in the stack trace. The error appears only
          // when get() runs, not when the provider is made.
          default: throw new AssertionError(id);
        }
      }
    }
  }
}
