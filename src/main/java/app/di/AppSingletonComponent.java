/*
 * Abstract component classes that follow Hilt's hierarchy. The singleton component is the root;
 * the activity-retained component sits below it and the activity component below that, with the
 * fragment component under the activity. The view component hangs off the activity, the
 * view-with-fragment component off the fragment, and the ViewModel component off the
 * activity-retained component. Each parent lists the builder entry point of its child, which
 * Hilt's component managers get by casting the parent to it. Widget provider injectors sit on the
 * singleton component, the one Hilt injects broadcast receivers from, since a widget has no
 * activity.
 */
package app.di;

import app.analytics.ScreenAnalyticsTracker;
import com.bradefen.BradeFen;
import com.bradefen.ui.login.LoginActivityInjector;
import com.bradefen.ui.login.LoginFragmentInjector;
import com.bradefen.ui.main.MainActivityInjector;
import com.bradefen.ui.navigation.drawer.DrawerMenuInjector;
import com.bradefen.ui.nosystem.InitErrorNavigator;
import com.bradefen.ui.nosystem.NoSystemAvailableNavigator;

import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.android.components.ActivityRetainedComponent;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.android.components.ViewComponent;
import dagger.hilt.android.components.ViewModelComponent;
import dagger.hilt.android.components.ViewWithFragmentComponent;
import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.lifecycle.HiltViewModelFactory;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.android.internal.managers.HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedComponentBuilderEntryPoint;
import dagger.hilt.android.internal.managers.HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedLifecycleEntryPoint;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.internal.managers.ViewComponentManager;
import dagger.hilt.components.SingletonComponent;
import dagger.hilt.internal.GeneratedComponent;
import injection.ForceUpdateHost;
import privacy.DataPrivacyDialogFragmentInjector;

/**
 * The component types that Hilt's processor would write for {@link BradeFen} (its {@code _HiltComponents}): each
 * names the Hilt component it stands for and the entry points through which Hilt's runtime reaches it.
 * {@link AppComponent} extends them; the screens' injector interfaces are added to the component of their kind.
 */
public abstract class AppSingletonComponent implements SingletonComponent, GeneratedComponent,
    HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedComponentBuilderEntryPoint,
    FragmentGetContextFix.FragmentGetContextFixEntryPoint,
    ScreenAnalyticsTracker.AnalyticsProvider,
    com.bradefen.ui.privorio.widget.WallboxChargingModeWidgetProviderInjector,
    app.widget.WidgetProviderComponent,
    app.widget.BatteryWidgetComponent,
    app.widget.GenerationWidgetComponent,
    app.widget.OverviewWidgetComponent,
    app.widget.SimpleWidgetComponent {

  /** Sets the application's injected fields (the application's generated injector). */
  public abstract void injectApp(BradeFen app);
}

/**
 * Stands for ActivityRetainedComponent, which outlives an activity's configuration changes. Its
 * entry points give ActivityComponentManager a builder for each new activity instance's component.
 * They also expose the ActivityRetainedLifecycle, whose cleared callbacks run when the retained
 * scope ends.
 */
abstract class AppActivityRetainedComponent implements ActivityRetainedComponent, GeneratedComponent,
    ActivityComponentManager.ActivityComponentBuilderEntryPoint,
    HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedLifecycleEntryPoint {
}

/**
 * Stands for ActivityComponent, one per activity instance. ActivityEntryPoint supplies the
 * ViewModel factory that Hilt puts in front of the activity's default one. The fragment and view
 * builder entry points let the activity's fragments and views create their child components. The
 * remaining interfaces are the activities' injectors, so an activity gets activity-scoped bindings
 * from here.
 */
abstract class AppActivityComponent implements ActivityComponent, GeneratedComponent,
    DefaultViewModelFactories.ActivityEntryPoint,
    FragmentComponentManager.FragmentComponentBuilderEntryPoint,
    ViewComponentManager.ViewComponentBuilderEntryPoint,
    MainActivityInjector,
    LoginActivityInjector,
    com.bradefen.ui.privorio.shortcut.ShortcutActivityInjector,
    com.bradefen.ui.fieldExchange.registration.FieldExchangeRegistrationActivityInjector,
    com.bradefen.ui.mek.MekActivity_GeneratedInjector {
}

/**
 * Stands for FragmentComponent, one per fragment instance. As a child of the activity's component,
 * it sees every binding the activity sees. FragmentEntryPoint supplies the fragment's ViewModel
 * factory, and the builder entry point creates view-with-fragment components for the fragment's
 * views. The injector, navigator and host interfaces that follow are all implemented by this
 * component.
 */
abstract class AppFragmentComponent implements FragmentComponent, GeneratedComponent,
    DefaultViewModelFactories.FragmentEntryPoint,
    ViewComponentManager.ViewWithFragmentComponentBuilderEntryPoint,
    LoginFragmentInjector,
    DrawerMenuInjector,
    InitErrorNavigator,
    NoSystemAvailableNavigator,
    DataPrivacyDialogFragmentInjector,
    ForceUpdateHost,
    com.bradefen.ui.dashboard.DashboardFragmentInjector,
    monitorweek.MonitorWeekComponent,
    month.MonitorMonthFragmentInjector,
    monitoryear.MonitorYearComponent,
    com.bradefen.ui.monitor.day.MonitorDayFragmentInjector,
    fifteenminutes.MonitorDayAtFifteenMinutesFragmentInjector,
    fiveminutes.MonitorDayAtFiveMinutesFragmentInjector,
    hour.MonitorHourFragmentInjector,
    threehoursinjector.ThreeHoursInjector,
    com.bradefen.ui.privorio.PrivorioDetailsFragmentInjector,
    com.bradefen.ui.privorio.ChargingModeInfoDialogFragmentInjector,
    com.bradefen.ui.privorio.items.selection.PrivorioSelectorDialogFragmentInjector,
    com.bradefen.ui.missingProduct.MissingProductFragmentInjector,
    com.bradefen.ui.missingProduct.MissingPrivorioFragmentInjector,
    com.bradefen.ui.missingProduct.dialog.InstallerDialogFragmentInjector,
    com.bradefen.ui.briteNia.BriteNiaFragmentInjector,
    com.bradefen.ui.dorveRel.DorveRelNavigator,
    com.bradefen.ui.seneccare.VelvenorCareFragmentInjector,
    com.bradefen.ui.electricityTariffSettings.ElectricityTariffSettingsInjector,
    com.bradefen.ui.electricityTariffSettings.providerSelection.ElectricityProviderSelectionInjector,
    com.bradefen.ui.electricityTariffSettings.tariffTypeSelection.TariffTypeSelectionInjector,
    com.bradefen.ui.electricityTariffSettings.setElectricityPrice.SetElectricityPriceInjector,
    com.bradefen.ui.electricityTariffSettings.setFeedInTariff.SetFeedInTariffInjector,
    com.bradefen.ui.dynamictariff.DynamicTariffsInjector,
    com.bradefen.ui.dynamictariff.settings.DynamicTariffsSettingsInjector,
    com.bradefen.ui.settings.items.monitor.savingsFormulas.SavingsFormulasSettingsFragmentInjector,
    com.bradefen.ui.help.contactservice.SubjectSheetInjector,
    com.bradefen.ui.help.HelpFragmentInjector,
    com.bradefen.ui.help.contactservice.ContactServiceInjector,
    com.bradefen.ui.messagecenter.MessageCenterFragmentInjector,
    com.bradefen.ui.voiceAssistant.alexa.AlexaConnectedFragmentInjector,
    com.bradefen.ui.voiceAssistant.google.GoogleConnectedFragmentInjector,
    com.bradefen.ui.debug.DebugFragmentInjector,
    com.bradefen.ui.voiceAssistant.VoiceAssistantSelectionFragmentInjector,
    com.bradefen.ui.voiceAssistant.alexa.AlexaConnectionFlowFragmentInjector,
    com.bradefen.ui.voiceAssistant.google.GoogleConnectionFlowFragmentInjector,
    com.bradefen.presentation.features.help.faq.ui.FaqFragmentInjector,
    com.bradefen.ui.settings.SettingsFragmentInjector,
    com.bradefen.ui.settings.items.monitor.dayResolution.DayResolutionFragmentInjector,
    com.bradefen.ui.tracking.TrackingSettingsInjector,
    com.bradefen.ui.dataprivacy.DataPrivacyFragmentInjector,
    com.bradefen.ui.imprint.ImprintFragmentInjector,
    com.bradefen.ui.debug.environment.EnvironmentSwitchInjector,
    com.bradefen.ui.debug.styleGuide.StyleGuideInjector,
    com.bradefen.ui.timezoneIndicator.TimezoneIndicatorInjector,
    com.bradefen.ui.belnolin.BelnoLinDialogInjector,
    com.bradefen.ui.commonDialogs.bottomSheet.BottomSheetFragmentInjector,
    com.bradefen.ui.tracking.TrackingCookieWallInjector,
    com.bradefen.ui.newFeatureTutorial.tutorialStart.NewFeatureTutorialStartInjector,
    com.bradefen.ui.newFeatureTutorial.tutorialSteps.NewFeatureTutorialStepsInjector,
    com.bradefen.ui.account.AccountFragmentInjector,
    com.bradefen.ui.account.editPhoneNumberOrEmail.EditPhoneNumberOrEmailInjector,
    com.bradefen.ui.account.resetPassword.ResetPasswordFragmentInjector,
    com.bradefen.ui.login.passwordReset.NewPasswordFragmentInjector,
    com.bradefen.ui.login.passwordReset.PasswordResetFragmentInjector,
    com.bradefen.ui.login.passwordReset.PasswordResetSuccessFragmentInjector,
    com.bradefen.ui.backup.BackupFragmentInjector,
    com.bradefen.ui.openapi.OpenApiNavigator,
    injection.OpenApiConfirmationNavigator,
    com.bradefen.ui.additionalPackages.AdditionalPackagesFragmentInjector,
    com.bradefen.ui.mek.infoItems.MekMigrationDialogFragment_GeneratedInjector,
    com.bradefen.ui.surveys.zenloop.ZenloopSurveyFragment_GeneratedInjector,
    com.bradefen.ui.documents.DocumentsTypesInjector,
    com.bradefen.ui.documents.details.type.standard.general.GeneralDocumentsInjector,
    com.bradefen.ui.documents.details.type.standard.personal.PersonalDocumentsInjector,
    com.bradefen.ui.documents.details.type.goodwillPayment.GoodwillPaymentDocumentsFragmentInjector,
    com.bradefen.ui.documents.details.type.openDocument.OpenDocumentInjector,
    com.bradefen.ui.monitor.MonitorFragmentInjector,
    di.MonitorCalendarInjector,
    com.bradefen.ui.monitor.moreOptions.MoreOptionsInjector,
    com.bradefen.ui.monitor.cards.energySources.dialog.EnergySourcesDialogInjector,
    com.bradefen.ui.monitor.tutorials.TutorialsInjector,
    dayresolutioninjector.DayResolutionInjector,
    com.bradefen.ui.monitor.cards.draveRio.dialog.SavingsFormulaDialogInjector,
    com.bradefen.ui.cloud.CloudFragmentInjector,
    com.bradefen.ui.system.details.SystemDetailsInjector,
    com.bradefen.ui.system.details.items.systemSelector.SystemSelectorInjector,
    com.bradefen.presentation.features.documents.statistical.fragment.StatisticalDocumentsInjector,
    com.bradefen.ui.commons.pdfReader.fromUrl.OpenPdfFromUrlFragmentInjector,
    com.bradefen.ui.fieldExchange.popup.FieldExchangeDialogFragmentInjector,
    com.bradefen.ui.fieldExchange.selection.FieldExchangeSelectionFragmentInjector,
    com.bradefen.ui.fieldExchange.details.FieldExchangeDetailsFragmentInjector,
    com.bradefen.ui.fieldExchange.registration.steps.step1.FieldExchangeRegistrationStep1FragmentInjector,
    com.bradefen.ui.fieldExchange.registration.steps.step2.FieldExchangeRegistrationStep2FragmentInjector,
    com.bradefen.ui.fieldExchange.registration.steps.step3.FieldExchangeRegistrationStep3FragmentInjector,
    com.bradefen.ui.fieldExchange.registration.steps.step4.FieldExchangeRegistrationStep4FragmentInjector,
    com.bradefen.ui.fieldExchange.registration.steps.register.FieldExchangeRegisterFragmentInjector,
    com.bradefen.ui.photopicker.PhotoPreviewDialogFragment_GeneratedInjector,
    com.bradefen.ui.photopicker.PhotoSelectionDialogFragment_GeneratedInjector,
    com.bradefen.ui.meterReadings.MeterReadingsFragment_GeneratedInjector {
}

/**
 * Stands for ViewComponent, built per view from the activity's component. The chart view injectors
 * listed here therefore get activity-level bindings, but nothing from a fragment.
 */
abstract class AppViewComponent implements ViewComponent, GeneratedComponent,
    com.bradefen.ui.privorio.chart.PrivorioChartViewInjector,
    com.bradefen.ui.commonViews.chart.ChartComponent,
    com.bradefen.ui.monitor.chart.combinedChart.ScrollableCombinedChartInjector,
    com.bradefen.ui.monitor.chart.combinedChart.SwipeableCombinedChartInjector,
    com.bradefen.ui.cloud.items.chart.CloudChartInjector {
}

/**
 * Stands for ViewWithFragmentComponent, which Hilt builds for a view inside a fragment from the
 * fragment component's builder. It lists no injector, so no view here takes fragment-scoped
 * bindings.
 */
abstract class AppViewWithFragmentComponent implements ViewWithFragmentComponent, GeneratedComponent {
}

/**
 * Stands for ViewModelComponent, created per ViewModel under the activity-retained component.
 * ViewModelFactoriesEntryPoint hands HiltViewModelFactory the providers of the Hilt ViewModels,
 * keyed by class name.
 */
abstract class AppViewModelComponent implements ViewModelComponent, GeneratedComponent,
    HiltViewModelFactory.ViewModelFactoriesEntryPoint {
}
