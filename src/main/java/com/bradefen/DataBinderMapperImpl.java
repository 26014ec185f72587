/*
 * Answers the data binding library's lookups for this module's layouts in both directions. It maps
 * a layout resource id plus an inflated root view to a binding object, and it maps a root tag
 * string back to the resource id. Both directions read one SparseIntArray, which the static
 * initializer fills during class initialization and nothing writes afterwards. getDataBinder turns
 * the id into an index, rejects an untagged root, and hands the index and tag to a group method,
 * which builds the binding on an exact tag match and throws otherwise. collectDependencies and
 * convertBrIdToString answer the remaining callbacks: which sibling mappers exist, and the names
 * of variable ids.
 */
package com.bradefen;

import app.ui.binding.SubjectSelectionBinding;
import app.ui.binding.FragmentFieldExchangePopupBinding;
import app.ui.binding.FragmentFieldExchangeSelectionBinding;
import app.ui.binding.FragmentFieldExchangeDetailsBinding;
import app.ui.binding.ActivityFieldExchangeRegistrationBinding;
import app.ui.binding.FragmentFieldExchangeRegistationStep1Binding;
import app.ui.binding.FragmentFieldExchangeRegistationStep2Binding;
import app.ui.binding.FragmentFieldExchangeRegistationStep3Binding;
import app.ui.binding.FragmentFieldExchangeRegistationStep4Binding;
import app.ui.binding.FragmentFieldExchangeRegisterBinding;
import app.ui.binding.FragmentPhotoPreviewBinding;
import app.ui.binding.FragmentMekMigrationDialogfragmentBinding;
import app.ui.binding.ZenloopSurveyBinding;
import app.ui.binding.FragmentPhotoSelectionBinding;
import app.ui.binding.ItemFieldExchangeBinding;
import app.ui.binding.ItemFieldExchangeStatusBinding;
import app.ui.binding.ItemFieldExchangeInfoBinding;
import app.ui.binding.FragmentMeterReadingsBinding;
import app.ui.binding.ItemMeterReadingGroupBinding;
import app.ui.binding.ActivityMekBinding;
import app.ui.binding.PrivorioDetailsBinding4;
import app.ui.binding.EnvironmentSwitchBinding2;
import app.ui.binding.SummaryItemBinding;
import app.ui.binding.SingleImageBinding;
import app.ui.binding.ElectricityTariffItemBinding;
import app.ui.binding.ActionCardBinding;
import app.ui.binding.AccountSettingsBinding;
import app.ui.binding.ResetPasswordBinding2;
import app.ui.binding.ResetPasswordBinding3;
import app.ui.binding.AlexaConnectedBinding;
import app.ui.binding.BackupBinding;
import app.ui.binding.RefreshListBinding;
import app.ui.binding.BottomSheetDialogBinding2;
import app.ui.binding.CloudBinding;
import app.ui.binding.VoiceAssistantBinding;
import app.ui.binding.ContactServiceBinding2;
import app.ui.binding.CookieWallBinding;
import app.ui.binding.DashboardFragmentBinding;
import app.ui.binding.DataPrivacyDialogBinding2;
import app.ui.binding.DayResolutionSettingsItemBinding;
import app.ui.binding.DayResolutionSettingsBinding3;
import app.ui.binding.DebugBinding2;
import app.ui.binding.DocumentsTypesFragmentBinding;
import app.ui.binding.DrawerMenuBinding2;
import app.ui.binding.EditPhoneNumberOrEmailBinding2;
import app.ui.binding.DynamicTariffsFragmentBinding;
import app.ui.binding.DynamicTariffsSettingsBinding2;
import app.ui.binding.ElectricityProviderSelectionBinding2;
import app.ui.binding.ElectricityTariffSettingsBinding3;
import app.ui.binding.EnergySourcesDialogBinding2;
import app.ui.binding.ForceUpdateDialogBinding2;
import app.ui.binding.GoogleConnectedBinding2;
import app.ui.binding.HelpBinding;
import app.ui.binding.InitErrorViewBinding;
import app.ui.binding.InstallerDialogBinding;
import app.ui.binding.FragmentBelnoLinBinding;
import app.ui.binding.LoginBinding;
import app.ui.binding.MessageCenterBinding2;
import app.ui.binding.MissingProductBinding2;
import app.ui.binding.MonitorTabsBinding;
import app.ui.binding.MonitorCalendarBinding;
import app.ui.binding.MonitorMoreOptionsDialogBinding2;
import app.ui.binding.DashboardBindingImpl;
import app.ui.binding.MonitorFragmentBinding2;
import app.ui.binding.MonitorTutorialsDialogBindingImpl;
import app.ui.binding.TutorialStepsBinding;
import app.ui.binding.NewFeatureTutorialStartBinding;
import app.ui.binding.NewPasswordBinding3;
import app.ui.binding.NewPasswordBinding2;
import app.ui.binding.NoSystemAvailableBinding;
import app.ui.binding.OpenApiBinding2;
import app.ui.binding.ConfirmationButtonsBinding;
import app.ui.binding.PdfReaderBinding2;
import app.ui.binding.PasswordResetBinding3;
import app.ui.binding.PasswordResetBinding2;
import app.ui.binding.PasswordResetSuccessBinding3;
import app.ui.binding.PasswordResetSuccessBinding2;
import app.ui.binding.DorveRelBinding3;
import app.ui.binding.ReviewBindingImpl;
import app.ui.binding.SavingsFormulaDialogBinding2;
import app.ui.binding.SavingsFormulaSettingsBinding2;
import app.ui.binding.SetElectricityPriceBinding2;
import app.ui.binding.SetFeedInTariffBinding;
import app.ui.binding.SettingsFragmentBinding;
import app.ui.binding.BriteNiaBinding2;
import app.ui.binding.StatisticalDocumentsBinding2;
import app.ui.binding.FragmentStyleGuideBinding;
import app.ui.binding.SystemDetailsBinding;
import app.ui.binding.SystemSelectorDialogBinding2;
import app.ui.binding.FragmentTariffTypeSelectionBinding;
import app.ui.binding.TimezoneIndicatorBindingImpl;
import app.ui.binding.TimezoneIndicatorBinding2;
import app.ui.binding.TimezoneIndicatorBinding;
import app.ui.binding.TrackingSettingsBinding2;
import app.ui.binding.VoiceAssistantSelectionItemBinding;
import app.ui.binding.ChargingModeInfoDialogBinding2;
import app.ui.binding.PrivorioDetailsBinding2;
import app.ui.binding.WebViewBinding;
import app.ui.binding.ClickableItemBinding;
import app.ui.binding.InfoCardBinding;
import app.ui.binding.ProgressCardBinding;
import app.ui.binding.CardActionBinding;
import app.ui.binding.UnitSelectionBinding;
import app.ui.binding.SettingsCardBinding2;
import app.ui.binding.DynamicTariffsBinding3;
import app.ui.binding.ItemContainerBindingImpl;
import app.ui.binding.HelpItemsBinding;
import app.ui.binding.IconTextItemBinding2;
import app.ui.binding.CardRecyclerBinding;
import app.ui.binding.TextItemBinding4;
import app.ui.binding.DrawerItemBinding;
import app.ui.binding.DrawerItemBinding2;
import app.ui.binding.DocumentItemBinding;
import app.ui.binding.MessageCenterItemBinding2;
import app.ui.binding.MessageItemBinding;
import app.ui.binding.RadioItemBinding;
import app.ui.binding.ItemSystemSelectorBinding;
import app.ui.binding.ItemSystemStateBinding;
import app.ui.binding.SettingItemBindingImpl;
import app.ui.binding.TrackingSettingsBinding3;
import app.ui.binding.SettingsItemBinding;
import app.ui.binding.ActionButtonsBinding;
import app.ui.binding.ItemTitleBinding;
import app.ui.binding.TextInputBinding2;
import app.ui.binding.ActionItemBinding;
import app.ui.binding.FrameLayoutBinding;
import app.ui.binding.TariffItemsBinding;
import app.ui.binding.ItemListBinding2;
import app.ui.binding.ContainersBinding;
import app.ui.binding.SettingsItemBinding2;
import app.ui.binding.ChartItemBinding;
import app.ui.binding.CloudProgressBinding;
import app.ui.binding.ProgressBindingImpl;
import app.ui.binding.CloudChartBinding;
import app.ui.binding.ChartListBinding;
import app.ui.binding.ChartItemBinding2;
import app.ui.binding.CardItemBinding6;
import app.ui.binding.ExpandableListBinding;
import app.ui.binding.DayResolutionSettingsBinding;
import app.ui.binding.DocumentItemBinding2;
import app.ui.binding.DocumentItemBinding3;
import app.ui.binding.ConstraintTextBinding;
import app.ui.binding.CardItemBinding2;
import app.ui.binding.LayoutDocumentsSwipeActionsBinding;
import app.ui.binding.DocumentItemBindingImpl;
import app.ui.binding.TextPairBinding2;
import app.ui.binding.TextInputBinding;
import app.ui.binding.BelnoLinBinding2;
import app.ui.binding.ItemInfoBinding;
import app.ui.binding.SectionItemBinding;
import app.ui.binding.BelnoLinBinding4;
import app.ui.binding.TextWithIconBinding;
import app.ui.binding.MonitorChartBinding4;
import app.ui.binding.ProgressItemBinding;
import app.ui.binding.CardListBinding;
import app.ui.binding.TariffListBinding;
import app.ui.binding.ListCardBinding;
import app.ui.binding.RecyclerCardBinding;
import app.ui.binding.CardBindingImpl;
import app.ui.binding.ArcItemBinding;
import app.ui.binding.PercentageArcBinding2;
import app.ui.binding.CardRecyclerItemBinding;
import app.ui.binding.RecyclerCardBinding2;
import app.ui.binding.StatusItemBinding2;
import app.ui.binding.CardInfoBinding;
import app.ui.binding.MaterialCardBinding;
import app.ui.binding.RecyclerListBinding2;
import app.ui.binding.StatusItemBinding;
import app.ui.binding.ColoredIconItemBinding;
import app.ui.binding.CommentListBinding;
import app.ui.binding.RecyclerBinding;
import app.ui.binding.MonitorCombinedChartBinding;
import app.ui.binding.MonitorChartBinding2;
import app.ui.binding.TutorialStepBinding;
import app.ui.binding.TutorialStepBindingImpl;
import app.ui.binding.TextItemBinding3;
import app.ui.binding.DocumentCardBinding;
import app.ui.binding.CardImageBinding2;
import app.ui.binding.DorveRelSwitchBinding;
import app.ui.binding.DorveRelBinding;
import app.ui.binding.RecyclerListBinding3;
import app.ui.binding.DynamicTariffBinding;
import app.ui.binding.CardItemBinding3;
import app.ui.binding.ProgressItemBinding2;
import app.ui.binding.SettingsCardBinding;
import app.ui.binding.TariffSwitchBinding;
import app.ui.binding.SystemSelectorItemBinding2;
import app.ui.binding.SwitchSettingsBinding;
import app.ui.binding.PrivorioChartBinding2;
import app.ui.binding.SwitchSettingsBinding2;
import app.ui.binding.PrivorioSelectionItemBinding;
import app.ui.binding.NotificationSettingsBinding;
import app.ui.binding.WebViewPairBinding;
import app.ui.binding.ButtonRowBinding;
import app.ui.binding.CloudItemBinding;
import app.ui.binding.TariffSettingsBinding;
import app.ui.binding.IconTextBinding;
import app.ui.binding.SetDynamicElectricityPriceItemBinding;
import app.ui.binding.ElectricityPriceBinding;
import app.ui.binding.DividerTextBinding;
import app.ui.binding.ScreenOptionsBinding;
import app.ui.binding.ItemCardBinding;
import app.ui.binding.SelectableItemBinding;
import app.ui.binding.PrivorioContentBinding;
import app.ui.binding.DorveRelCardBinding;
import app.ui.binding.ItemContainerBinding;
import app.ui.binding.TariffItemBinding;
import app.ui.binding.ItemBinding;
import app.ui.binding.ButtonRowBinding2;
import app.ui.binding.ValueLabelsBinding;
import app.ui.binding.SeneccareCardBinding;
import app.ui.binding.TariffInputBinding;
import app.ui.binding.ToggleItemBindingImpl;
import app.ui.binding.LoginActivityBinding;
import app.ui.binding.MainActivityBinding;
import app.ui.binding.FragmentAdditionalPackagesBinding;
import app.ui.binding.ItemAdditionalPackageBinding;
import app.ui.binding.FragmentGoodwillPaymentDocumentsBinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import java.util.ArrayList;
import java.util.List;

/**
 * Maps the module's Android layout resource ids to their generated ViewDataBinding classes.
 * Resource ids are large and sparse, so each known layout is first turned into a dense index from
 * 1 to 206 through layoutIdToIndex. Those indices drive plain switch statements split over five
 * group methods. Within a case, the root view's tag string picks the concrete class. This is how
 * copies of one layout in different resource folders (sw600dp, w360dp, sw600dp-land) get different
 * bindings, because all copies share a single R.layout id. To add a layout: give it the next free
 * index, register it in the static block, and add its case to the group numbered (index - 1) / 50.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Index 1 is the lowest on purpose. SparseIntArray.get returns 0 for an unregistered id, and
   * both getDataBinder and getLayoutId read 0 as "not this mapper's layout", so a layout given
   * index 0 could never be reached. Here (1 - 1) / 50 = 0 sends it to getBindingGroup0.
   */
  private static final int LAYOUT_ACTIVITYLOGIN = 1;

  /**
   * Index 2 sits in group 0 with index 1. Indices only need to be unique and positive. The order
   * of the puts in the static block doesn't affect lookups, because SparseIntArray keeps its keys
   * sorted whatever order they arrive in.
   */
  private static final int LAYOUT_ACTIVITYMAIN = 2;

  /**
   * Every LAYOUT_ value must stay a compile-time constant, because the group methods use them as
   * switch case labels. If two constants share a value and both appear as cases in one switch,
   * compilation fails. The static block alone would accept such a duplicate without complaint.
   */
  private static final int LAYOUT_BOTTOMSHEETCONTACTSERVICESUBJECT = 3;

  /**
   * Index 4 is bound to the layout bottom_sheet_privorio_selection by its put in the static block,
   * and to PrivorioDetailsBinding4 by its case in getBindingGroup0. Those two places, not the
   * words in the constant's name, decide which layout the index serves.
   */
  private static final int LAYOUT_BOTTOMSHEETWALLBOXSELECTION = 4;

  private static final int LAYOUT_BOTTOMSHEETENVSWITCH = 5;

  /**
   * Index 6 belongs to dashboard_flower_circle, and its case builds SummaryItemBinding. Binding
   * class names in this mapper don't follow the layout names, so the case body is the only place
   * that tells which class a layout gets.
   */
  private static final int LAYOUT_DASHBOARDFLOWERCIRCLE = 6;

  private static final int LAYOUT_DASHBOARDFLOWERLINECONNECTION = 7;

  private static final int LAYOUT_ELECTRICITYPRICESETTINGSITEM = 8;

  private static final int LAYOUT_ERRORNOCONNECTION = 9;

  /**
   * Index 10 belongs to fragment_account. Like every layout with a single listed tag, it throws
   * IllegalArgumentException for any tag other than "layout/fragment_account_0". That includes a
   * tag carrying a folder qualifier, since its case lists no qualified variant.
   */
  private static final int LAYOUT_FRAGMENTACCOUNT = 10;

  private static final int LAYOUT_FRAGMENTACCOUNTPASSWORDINPUTLISTITEM = 11;

  private static final int LAYOUT_FRAGMENTACCOUNTRESETPASSWORD = 12;

  private static final int LAYOUT_FRAGMENTALEXACONNECTED = 13;

  private static final int LAYOUT_FRAGMENTBACKUP = 14;

  private static final int LAYOUT_FRAGMENTBASEDOCUMENTS = 15;

  private static final int LAYOUT_FRAGMENTBOTTOMSHEETDIALOG = 16;

  private static final int LAYOUT_FRAGMENTCLOUD = 17;

  private static final int LAYOUT_FRAGMENTCONNECTIONFLOW = 18;

  private static final int LAYOUT_FRAGMENTCONTACTSERVICE = 19;

  private static final int LAYOUT_FRAGMENTCOOKIEWALL = 20;

  private static final int LAYOUT_FRAGMENTDASHBOARD = 21;

  private static final int LAYOUT_FRAGMENTDATAPRIVACYDIALOG = 22;

  private static final int LAYOUT_FRAGMENTDAYRESOLUTIONSETTINGS = 23;

  private static final int LAYOUT_FRAGMENTDAYRESOLUTIONSETTINGSDIALOG = 24;

  private static final int LAYOUT_FRAGMENTDEBUG = 25;

  private static final int LAYOUT_FRAGMENTDOCUMENTSTYPES = 26;

  private static final int LAYOUT_FRAGMENTDRAWERMENU = 27;

  private static final int LAYOUT_FRAGMENTEDITPHONENUMBEROREMAILDIALOG = 28;

  private static final int LAYOUT_FRAGMENTELECTRICITYPRICEHISTORY = 29;

  private static final int LAYOUT_FRAGMENTELECTRICITYPRICESETTINGS = 30;

  private static final int LAYOUT_FRAGMENTELECTRICITYPROVIDERSELECTION = 31;

  private static final int LAYOUT_FRAGMENTELECTRICITYTARIFFSETTINGS = 32;

  private static final int LAYOUT_FRAGMENTENERGYSOURCESDIALOG = 33;

  private static final int LAYOUT_FRAGMENTFORCEUPDATEDIALOG = 34;

  private static final int LAYOUT_FRAGMENTGOOGLECONNECTED = 35;

  private static final int LAYOUT_FRAGMENTHELP = 36;

  private static final int LAYOUT_FRAGMENTINITERROR = 37;

  private static final int LAYOUT_FRAGMENTINSTALLERDIALOG = 38;

  /**
   * Index 39 is registered for fragment_island_mode, and its case builds FragmentBelnoLinBinding.
   * Index 129, layout_island_mode, is a separate resource with its own index and class.
   */
  private static final int LAYOUT_FRAGMENTISLANDMODE = 39;

  private static final int LAYOUT_FRAGMENTLOGIN = 40;

  private static final int LAYOUT_FRAGMENTMESSAGECENTER = 41;

  private static final int LAYOUT_FRAGMENTMISSINGPRODUCT = 42;

  private static final int LAYOUT_FRAGMENTMONITOR = 43;

  private static final int LAYOUT_FRAGMENTMONITORCALENDAR = 44;

  private static final int LAYOUT_FRAGMENTMONITORMOREOPTIONSDIALOG = 45;

  private static final int LAYOUT_FRAGMENTMONITORSCROLLABLECOMBINEDCHART = 46;

  private static final int LAYOUT_FRAGMENTMONITORSWIPEABLECOMBINEDCHART = 47;

  private static final int LAYOUT_FRAGMENTMONITORTUTORIALSDIALOG = 48;

  private static final int LAYOUT_FRAGMENTNEWFEATURETUTORIAL = 49;

  /**
   * Index 50 closes group 0: (50 - 1) / 50 = 0, while 51 gives (51 - 1) / 50 = 1. Changing an
   * existing index can move a layout across a boundary, and then its case has to move to the other
   * group method with it.
   */
  private static final int LAYOUT_FRAGMENTNEWFEATURETUTORIALSTART = 50;

  /**
   * Index 51 opens getBindingGroup1. Its layout, fragment_new_password, exists as a plain copy and
   * an sw600dp copy. Both copies share one resource id and therefore this one index, and the case
   * tells them apart only by tag.
   */
  private static final int LAYOUT_FRAGMENTNEWPASSWORD = 51;

  private static final int LAYOUT_FRAGMENTNOSYSTEM = 52;

  private static final int LAYOUT_FRAGMENTOPENAPI = 53;

  private static final int LAYOUT_FRAGMENTOPENAPICONFIRMATION = 54;

  private static final int LAYOUT_FRAGMENTOPENPDF = 55;

  /**
   * Index 56 also covers a plain and an sw600dp copy of fragment_password_reset. One index serves
   * both, and getBindingGroup1 picks PasswordResetBinding3 or PasswordResetBinding2 by tag.
   */
  private static final int LAYOUT_FRAGMENTPASSWORDRESET = 56;

  private static final int LAYOUT_FRAGMENTPASSWORDRESETSUCCESS = 57;

  private static final int LAYOUT_FRAGMENTPEAKSHAVING = 58;

  private static final int LAYOUT_FRAGMENTREVIEW = 59;

  private static final int LAYOUT_FRAGMENTSAVINGSFORMULADIALOG = 60;

  private static final int LAYOUT_FRAGMENTSAVINGSFORMULASETTINGS = 61;

  private static final int LAYOUT_FRAGMENTSETELECTRICITYPRICEDIALOG = 62;

  private static final int LAYOUT_FRAGMENTSETFEEDINTARIFFDIALOG = 63;

  private static final int LAYOUT_FRAGMENTSETTINGS = 64;

  /**
   * Index 65 is registered for the layout fragment_sg_ready, and its case builds BriteNiaBinding2.
   * getLayoutId finds it only through the file name fragment_sg_ready.
   */
  private static final int LAYOUT_FRAGMENTSGREADY = 65;

  private static final int LAYOUT_FRAGMENTSTATISTICALDOCUMENTS = 66;

  private static final int LAYOUT_FRAGMENTSTYLEGUIDE = 67;

  private static final int LAYOUT_FRAGMENTSYSTEMDETAILS = 68;

  private static final int LAYOUT_FRAGMENTSYSTEMSELECTORDIALOG = 69;

  private static final int LAYOUT_FRAGMENTTARIFFTYPESELECTION = 70;

  /**
   * Index 71 is the only layout in this mapper with three accepted tags: the plain folder, w360dp
   * and sw600dp. Each tag yields a different binding class.
   */
  private static final int LAYOUT_FRAGMENTTIMEZONEINDICATORDIALOG = 71;

  private static final int LAYOUT_FRAGMENTTRACKINGSETTINGS = 72;

  private static final int LAYOUT_FRAGMENTVOICEASSISTANTSELECTION = 73;

  /**
   * Indices 74 and 75 carry WALLBOX in their constant names, but the static block registers them
   * for fragment_privorio_charging_mode_info and fragment_privorio_details. Tags and getLayoutId
   * go by those file names.
   */
  private static final int LAYOUT_FRAGMENTWALLBOXCHARGINGMODEINFO = 74;

  private static final int LAYOUT_FRAGMENTWALLBOXDETAILS = 75;

  private static final int LAYOUT_FRAGMENTWEBVIEW = 76;

  private static final int LAYOUT_GRANTEDOPENAPITOKENITEM = 77;

  private static final int LAYOUT_ITEMAUTARKYCARD = 78;

  private static final int LAYOUT_ITEMBATTERYLEVELCARD = 79;

  private static final int LAYOUT_ITEMCARDCONTACTANDHELP = 80;

  private static final int LAYOUT_ITEMDEFAULTUNITSETTING = 81;

  private static final int LAYOUT_ITEMDELETEDATA = 82;

  private static final int LAYOUT_ITEMELECTRICITYPRICECARD = 83;

  private static final int LAYOUT_ITEMHELPINSTALLER = 84;

  private static final int LAYOUT_ITEMHELPSOCIALMEDIA = 85;

  private static final int LAYOUT_ITEMHELPSOCIALMEDIALINK = 86;

  private static final int LAYOUT_ITEMHELPWEB = 87;

  private static final int LAYOUT_ITEMHELPWEBLINK = 88;

  private static final int LAYOUT_ITEMMENUADDITIONAL = 89;

  private static final int LAYOUT_ITEMMENUBIG = 90;

  private static final int LAYOUT_ITEMMENUSMALL = 91;

  private static final int LAYOUT_ITEMMESSAGECENTERMESSAGE = 92;

  private static final int LAYOUT_ITEMMESSAGECENTERMESSAGESGROUP = 93;

  private static final int LAYOUT_ITEMRADIOBUTTON = 94;

  private static final int LAYOUT_ITEMSYSTEMSELECTOR = 95;

  private static final int LAYOUT_ITEMSYSTEMSTATE = 96;

  private static final int LAYOUT_ITEMTITLEDESCRIPTIONCLICKABLE = 97;

  private static final int LAYOUT_ITEMTRACKINGOPTIONS = 98;

  private static final int LAYOUT_ITEMUNITSETTINGSCONTAINER = 99;

  /**
   * Index 100 is the last in group 1, since (100 - 1) / 50 = 1, so its case ends getBindingGroup1.
   * Index 101 gives (101 - 1) / 50 = 2 and opens getBindingGroup2.
   */
  private static final int LAYOUT_LAYOUTALEXACONNECTIONSTEP1 = 100;

  private static final int LAYOUT_LAYOUTALEXACONNECTIONSTEP2 = 101;

  private static final int LAYOUT_LAYOUTALEXACONNECTIONSTEP3 = 102;

  private static final int LAYOUT_LAYOUTAUTOCOMPLETETEXTVIEWDROPDOWNITEM = 103;

  private static final int LAYOUT_LAYOUTBATTERYINFOE4P4 = 104;

  private static final int LAYOUT_LAYOUTBATTERYINFOV123 = 105;

  private static final int LAYOUT_LAYOUTBATTERYINFOV4 = 106;

  private static final int LAYOUT_LAYOUTCHARGINGMODES = 107;

  private static final int LAYOUT_LAYOUTCHARTNAVIGATION = 108;

  private static final int LAYOUT_LAYOUTCLOUDBALANCE = 109;

  private static final int LAYOUT_LAYOUTCLOUDBALANCEITEM = 110;

  private static final int LAYOUT_LAYOUTCLOUDCHART = 111;

  private static final int LAYOUT_LAYOUTCLOUDLEGEND = 112;

  private static final int LAYOUT_LAYOUTCLOUDLEGENDENTRY = 113;

  private static final int LAYOUT_LAYOUTCLOUDOVERVIEW = 114;

  private static final int LAYOUT_LAYOUTDAYPICKER = 115;

  private static final int LAYOUT_LAYOUTDAYPICKERELEMENT = 116;

  private static final int LAYOUT_LAYOUTDAYRESOLUTIONSETTINGS = 117;

  private static final int LAYOUT_LAYOUTDOCUMENTITEM = 118;

  private static final int LAYOUT_LAYOUTDOCUMENTWITHCHECKBOXITEM = 119;

  private static final int LAYOUT_LAYOUTDOCUMENTSHEADERITEM = 120;

  private static final int LAYOUT_LAYOUTDOCUMENTSSELECTIONBAR = 121;

  private static final int LAYOUT_LAYOUTDOCUMENTSSWIPEACTIONS = 122;

  private static final int LAYOUT_LAYOUTDOCUMENTSTYPEITEM = 123;

  private static final int LAYOUT_LAYOUTGOOGLECONNECTIONSTEP1 = 124;

  private static final int LAYOUT_LAYOUTGOOGLECONNECTIONSTEP2 = 125;

  private static final int LAYOUT_LAYOUTINDICATOR = 126;

  private static final int LAYOUT_LAYOUTINFOITEMGREYLABEL = 127;

  private static final int LAYOUT_LAYOUTINSTALLER = 128;

  private static final int LAYOUT_LAYOUTISLANDMODE = 129;

  private static final int LAYOUT_LAYOUTLOADINGINDICATOR = 130;

  private static final int LAYOUT_LAYOUTMONITORCALENDARCOMBINEDCHART = 131;

  private static final int LAYOUT_LAYOUTMONITORCARDENERGYSOURCESITEM = 132;

  /**
   * Index 133 accepts a plain tag and an sw600dp tag. Its case checks the plain one first, which
   * is harmless, because each test is an exact equality and a tag can match at most one literal.
   */
  private static final int LAYOUT_LAYOUTMONITORCARDENERGYSUPPLY = 133;

  private static final int LAYOUT_LAYOUTMONITORCARDOVERVIEW = 134;

  private static final int LAYOUT_LAYOUTMONITORCARDOVERVIEWITEM = 135;

  private static final int LAYOUT_LAYOUTMONITORCARDPOWERSOURCES = 136;

  private static final int LAYOUT_LAYOUTMONITORCARDSAVINGS = 137;

  private static final int LAYOUT_LAYOUTMONITORCARDSAVINGSITEM = 138;

  /**
   * Index 139 is registered for layout_monitor_card_privorio, not for a file named after the
   * constant. That file has plain and sw600dp copies, and its case builds CardInfoBinding or
   * MaterialCardBinding accordingly.
   */
  private static final int LAYOUT_LAYOUTMONITORCARDWALLBOX = 139;

  private static final int LAYOUT_LAYOUTMONITORCARDS = 140;

  /**
   * Index 141 pairs its plain tag with an sw600dp-land tag, not an sw600dp one. A root carrying
   * "layout-sw600dp/layout_monitor_chart_legend_item_0" would match neither literal and throw.
   */
  private static final int LAYOUT_LAYOUTMONITORCHARTLEGENDITEM = 141;

  private static final int LAYOUT_LAYOUTMONITORCHARTLEGENDS = 142;

  private static final int LAYOUT_LAYOUTMONITORSCROLLABLECOMBINEDCHART = 143;

  private static final int LAYOUT_LAYOUTMONITORSWIPEABLECOMBINEDCHART = 144;

  private static final int LAYOUT_LAYOUTNEWFEATURETUTORIALEND = 145;

  private static final int LAYOUT_LAYOUTNEWFEATURETUTORIALITEM = 146;

  private static final int LAYOUT_LAYOUTNODATA = 147;

  private static final int LAYOUT_LAYOUTNODOCUMENTS = 148;

  private static final int LAYOUT_LAYOUTPDFPAGE = 149;

  /**
   * Index 150 closes group 2, since (150 - 1) / 50 = 2. Index 151 gives (151 - 1) / 50 = 3 and
   * starts getBindingGroup3.
   */
  private static final int LAYOUT_LAYOUTPEAKSHAVINGITEM = 150;

  private static final int LAYOUT_LAYOUTPEAKSHAVINGMANUALSETTINGS = 151;

  private static final int LAYOUT_LAYOUTPOWERPILOT = 152;

  private static final int LAYOUT_LAYOUTPOWERPILOTELECTRICITYTARIFFOVERVIEW = 153;

  /**
   * Index 154 is registered for layout_power_pilot_britenia_overview. The tag its case expects and
   * the field getLayoutId reads both use that file name, not the constant's name.
   */
  private static final int LAYOUT_LAYOUTPOWERPILOTSGREADYOVERVIEW = 154;

  /**
   * Index 155 is registered for layout_power_pilot_privorio_overview, and its case builds
   * ProgressItemBinding2.
   */
  private static final int LAYOUT_LAYOUTPOWERPILOTWALLBOXOVERVIEW = 155;

  private static final int LAYOUT_LAYOUTSETTINGSMONITOR = 156;

  private static final int LAYOUT_LAYOUTSETTINGSSCREENSHOTS = 157;

  private static final int LAYOUT_LAYOUTSYSTEMSELECTIONOPTION = 158;

  /**
   * Indices 159 to 163 all carry WALLBOX in their names. The static block registers them for five
   * layout_privorio_* files, which are the names their tags must carry.
   */
  private static final int LAYOUT_LAYOUTWALLBOXCHARGINGSTATE = 159;

  private static final int LAYOUT_LAYOUTWALLBOXCHART = 160;

  private static final int LAYOUT_LAYOUTWALLBOXFASTCHARGINGEXPERTSETTINGS = 161;

  private static final int LAYOUT_LAYOUTWALLBOXSELECTIONITEM = 162;

  private static final int LAYOUT_LAYOUTWALLBOXSOLARANDCOMFORTCHARGINGEXPERTSETTINGS = 163;

  private static final int LAYOUT_LAYOUTWEBVIEW = 164;

  private static final int LAYOUT_PENDINGOPENAPITOKENITEM = 165;

  private static final int LAYOUT_POWERPILOTCARDERRORITEM = 166;

  private static final int LAYOUT_PRICESETTINGSEMPTYSTATEITEM = 167;

  private static final int LAYOUT_RESPONSELAYOUT = 168;

  private static final int LAYOUT_SETDYNAMICELECTRICITYPRICEITEM = 169;

  private static final int LAYOUT_SETFIXEDELECTRICITYPRICEITEM = 170;

  private static final int LAYOUT_SETTINGSITEMDIVIDER = 171;

  private static final int LAYOUT_SYSTEMBATTERYANDMODULESOVERVIEW = 172;

  private static final int LAYOUT_SYSTEMBATTERYMODULEITEM = 173;

  private static final int LAYOUT_SYSTEMINFOITEM = 174;

  private static final int LAYOUT_SYSTEMINVERTERCARDITEM = 175;

  private static final int LAYOUT_SYSTEMMAINTANCECARDITEM = 176;

  private static final int LAYOUT_SYSTEMOVERVIEWCARDERROR = 177;

  private static final int LAYOUT_SYSTEMOVERVIEWCARDITEM = 178;

  private static final int LAYOUT_SYSTEMPOWERBASEITEM = 179;

  /**
   * Index 180 is registered for system_velvenor_care_item and builds ButtonRowBinding2. Its tag
   * has to be "layout/system_velvenor_care_item_0".
   */
  private static final int LAYOUT_SYSTEMSENECCAREITEM = 180;

  private static final int LAYOUT_SYSTEMSTATUSITEM = 181;

  private static final int LAYOUT_SYSTEMWARRANTYITEM = 182;

  private static final int LAYOUT_TEXTINPUTWITHINFODIALOGLAYOUT = 183;

  private static final int LAYOUT_TRACKINGINFOITEM = 184;

  /**
   * Index 185 starts a run through 200 whose cases sit at the end of getBindingGroup3, after the
   * system items. Arithmetic alone places them there: (185 - 1) / 50 = 3 and (200 - 1) / 50 = 3.
   */
  private static final int LAYOUT_FRAGMENTFIELDEXCHANGEPOPUP = 185;

  private static final int LAYOUT_FRAGMENTFIELDEXCHANGESELECTION = 186;

  private static final int LAYOUT_FRAGMENTFIELDEXCHANGEDETAILS = 187;

  /**
   * Index 188 is an activity layout among fragments and list items. The mapper makes no
   * distinction between them and keys every layout only by resource id and root tag.
   */
  private static final int LAYOUT_ACTIVITYFIELDEXCHANGEREGISTRATION = 188;

  /**
   * The name fragment_field_exchange_registation_step_1 has to appear letter for letter in the
   * tag, in the R.layout field and in this mapping. getLayoutId looks the field up by its exact
   * name and does no approximate matching.
   */
  private static final int LAYOUT_FRAGMENTFIELDEXCHANGEREGISTATIONSTEP1 = 189;

  private static final int LAYOUT_FRAGMENTFIELDEXCHANGEREGISTATIONSTEP2 = 190;

  private static final int LAYOUT_FRAGMENTFIELDEXCHANGEREGISTATIONSTEP3 = 191;

  private static final int LAYOUT_FRAGMENTFIELDEXCHANGEREGISTATIONSTEP4 = 192;

  private static final int LAYOUT_FRAGMENTFIELDEXCHANGEREGISTER = 193;

  private static final int LAYOUT_FRAGMENTPHOTOPREVIEW = 194;

  private static final int LAYOUT_FRAGMENTPHOTOSELECTION = 195;

  private static final int LAYOUT_ITEMFIELDEXCHANGE = 196;

  private static final int LAYOUT_ITEMFIELDEXCHANGESTATUS = 197;

  private static final int LAYOUT_ITEMFIELDEXCHANGEINFO = 198;

  private static final int LAYOUT_FRAGMENTMETERREADINGS = 199;

  /**
   * Index 200 has the last case of getBindingGroup3, since (200 - 1) / 50 = 3.
   */
  private static final int LAYOUT_ITEMMETERREADINGGROUP = 200;

  /**
   * Index 201 opens group 4, since (201 - 1) / 50 = 4. Group 4 spans 201 to 250, so 44 more
   * layouts fit before index 251 needs a sixth group method and a new dispatch case.
   */
  private static final int LAYOUT_ACTIVITYMEK = 201;

  private static final int LAYOUT_FRAGMENTADDITIONALPACKAGES = 202;

  private static final int LAYOUT_ITEMADDITIONALPACKAGE = 203;

  private static final int LAYOUT_FRAGMENTMEKMIGRATIONDIALOGFRAGMENT = 204;

  private static final int LAYOUT_ZENLOOPSURVEY = 205;

  /**
   * 206 is the highest index. It equals the number of layouts and the initial capacity of
   * layoutIdToIndex, and it falls in group 4 because 205 / 50 = 4.
   */
  private static final int LAYOUT_FRAGMENTGOODWILLPAYMENTDOCUMENTS = 206;

  /**
   * The initial capacity 206 equals the number of LAYOUT_ constants, so the static block fills the
   * array without growing it. SparseIntArray grows when more keys are put, so the figure is a
   * sizing choice, not a limit.
   */
  private static final SparseIntArray layoutIdToIndex = new SparseIntArray(206);

  static {
    // Each put keys by the R.layout resource id and stores the dense index. SparseIntArray.put
    // replaces the value of an existing key, so registering one layout twice keeps only the later
    // index. Two layouts given the same index would both route to that index's single case and its
    // tag checks.
    layoutIdToIndex.put(com.bradefen.R.layout.activity_login, LAYOUT_ACTIVITYLOGIN);
    // The keys come from R.layout fields, whose numeric values this class never spells out. Only
    // the index side of each pair is fixed here.
    layoutIdToIndex.put(com.bradefen.R.layout.activity_main, LAYOUT_ACTIVITYMAIN);
    layoutIdToIndex.put(com.bradefen.R.layout.bottom_sheet_contact_service_subject, LAYOUT_BOTTOMSHEETCONTACTSERVICESUBJECT);
    // The key is the layout file bottom_sheet_privorio_selection, even though the constant's name
    // says something else. A root tagged "layout/bottom_sheet_privorio_selection_0" is what
    // getLayoutId resolves to this entry.
    layoutIdToIndex.put(com.bradefen.R.layout.bottom_sheet_privorio_selection, LAYOUT_BOTTOMSHEETWALLBOXSELECTION);
    // The file name bottomsheet_env_switch has no underscore inside bottomsheet, unlike the two
    // entries above. Its root tag must read "layout/bottomsheet_env_switch_0" exactly.
    layoutIdToIndex.put(com.bradefen.R.layout.bottomsheet_env_switch, LAYOUT_BOTTOMSHEETENVSWITCH);
    layoutIdToIndex.put(com.bradefen.R.layout.dashboard_flower_circle, LAYOUT_DASHBOARDFLOWERCIRCLE);
    layoutIdToIndex.put(com.bradefen.R.layout.dashboard_flower_line_connection, LAYOUT_DASHBOARDFLOWERLINECONNECTION);
    layoutIdToIndex.put(com.bradefen.R.layout.electricity_price_settings_item, LAYOUT_ELECTRICITYPRICESETTINGSITEM);
    layoutIdToIndex.put(com.bradefen.R.layout.error_no_connection, LAYOUT_ERRORNOCONNECTION);
    layoutIdToIndex.put(com.bradefen.R.layout.fragment_account, LAYOUT_FRAGMENTACCOUNT);
    layoutIdToIndex.put(com.bradefen.R.layout.fragment_account_password_input_list_item, LAYOUT_FRAGMENTACCOUNTPASSWORDINPUTLISTITEM);
    layoutIdToIndex.put(com.bradefen.R.layout.fragment_account_reset_password, LAYOUT_FRAGMENTACCOUNTRESETPASSWORD);
    layoutIdToIndex.put(com.bradefen.R.layout.fragment_alexa_connected, LAYOUT_FRAGMENTALEXACONNECTED);
    layoutIdToIndex.put(com.bradefen.R.layout.fragment_backup, LAYOUT_FRAGMENTBACKUP);
    layoutIdToIndex.put(com.bradefen.R.layout.fragment_base_documents, LAYOUT_FRAGMENTBASEDOCUMENTS);
    layoutIdToIndex.put(com.bradefen.R.layout.fragment_bottom_sheet_dialog, LAYOUT_FRAGMENTBOTTOMSHEETDIALOG);
    layoutIdToIndex.put(com.bradefen.R.layout.fragment_cloud, LAYOUT_FRAGMENTCLOUD);
    layoutIdToIndex.put(com.bradefen.R.layout.fragment_connection_flow, LAYOUT_FRAGMENTCONNECTIONFLOW);
    layoutIdToIndex.put(com.bradefen.R.layout.fragment_contact_service, LAYOUT_FRAGMENTCONTACTSERVICE);
    layoutIdToIndex.put(com.bradefen.R.layout.fragment_cookie_wall, LAYOUT_FRAGMENTCOOKIEWALL);
    layoutIdToIndex.put(com.bradefen.R.layout.fragment_dashboard, LAYOUT_FRAGMENTDASHBOARD);
    layoutIdToIndex.put(com.bradefen.R.layout.fragment_data_privacy_dialog, LAYOUT_FRAGMENTDATAPRIVACYDIALOG);
    layoutIdToIndex.put(com.bradefen.R.layout.fragment_day_resolution_settings, LAYOUT_FRAGMENTDAYRESOLUTIONSETTINGS);
    layoutIdToIndex.put(com.bradefen.R.layout.fragment_day_resolution_settings_dialog, LAYOUT_FRAGMENTDAYRESOLUTIONSETTINGSDIALOG);
    layoutIdToIndex.put(com.bradefen.R.layout.fragment_debug, LAYOUT_FRAGMENTDEBUG);
    layoutIdToIndex.put(com.bradefen.R.layout.fragment_documents_types, LAYOUT_FRAGMENTDOCUMENTSTYPES);
    layoutIdToIndex.put(com.bradefen.R.layout.fragment_drawer_menu, LAYOUT_FRAGMENTDRAWERMENU);
    layoutIdToIndex.put(com.bradefen.R.layout.fragment_edit_phone_number_or_email_dialog, LAYOUT_FRAGMENTEDITPHONENUMBEROREMAILDIALOG);
    layoutIdToIndex.put(com.bradefen.R.layout.fragment_electricity_price_history, LAYOUT_FRAGMENTELECTRICITYPRICEHISTORY);
    layoutIdToIndex.put(com.bradefen.R.layout.fragment_electricity_price_settings, LAYOUT_FRAGMENTELECTRICITYPRICESETTINGS);
    layoutIdToIndex.put(com.bradefen.R.layout.fragment_electricity_provider_selection, LAYOUT_FRAGMENTELECTRICITYPROVIDERSELECTION);
    layoutIdToIndex.put(com.bradefen.R.layout.fragment_electricity_tariff_settings, LAYOUT_FRAGMENTELECTRICITYTARIFFSETTINGS);
    layoutIdToIndex.put(com.bradefen.R.layout.fragment_energy_sources_dialog, LAYOUT_FRAGMENTENERGYSOURCESDIALOG);
    layoutIdToIndex.put(com.bradefen.R.layout.fragment_force_update_dialog, LAYOUT_FRAGMENTFORCEUPDATEDIALOG);
    layoutIdToIndex.put(com.bradefen.R.layout.fragment_google_connected, LAYOUT_FRAGMENTGOOGLECONNECTED);
    layoutIdToIndex.put(com.bradefen.R.layout.fragment_help, LAYOUT_FRAGMENTHELP);
    layoutIdToIndex.put(com.bradefen.R.layout.fragment_init_error, LAYOUT_FRAGMENTINITERROR);
    layoutIdToIndex.put(com.bradefen.R.layout.fragment_installer_dialog, LAYOUT_FRAGMENTINSTALLERDIALOG);
    // Example: getLayoutId("layout/fragment_island_mode_0") reads this key through reflection,
    // sees the positive index 39 here, and returns the resource id. A layout left out of this
    // block would give 0 instead.
    layoutIdToIndex.put(com.bradefen.R.layout.fragment_island_mode, LAYOUT_FRAGMENTISLANDMODE);
    layoutIdToIndex.put(com.bradefen.R.layout.fragment_login, LAYOUT_FRAGMENTLOGIN);
    layoutIdToIndex.put(com.bradefen.R.layout.fragment_message_center, LAYOUT_FRAGMENTMESSAGECENTER);
    layoutIdToIndex.put(com.bradefen.R.layout.fragment_missing_product, LAYOUT_FRAGMENTMISSINGPRODUCT);
    layoutIdToIndex.put(com.bradefen.R.layout.fragment_monitor, LAYOUT_FRAGMENTMONITOR);
    layoutIdToIndex.put(com.bradefen.R.layout.fragment_monitor_calendar, LAYOUT_FRAGMENTMONITORCALENDAR);
    layoutIdToIndex.put(com.bradefen.R.layout.fragment_monitor_more_options_dialog, LAYOUT_FRAGMENTMONITORMOREOPTIONSDIALOG);
    layoutIdToIndex.put(com.bradefen.R.layout.fragment_monitor_scrollable_combined_chart, LAYOUT_FRAGMENTMONITORSCROLLABLECOMBINEDCHART);
    layoutIdToIndex.put(com.bradefen.R.layout.fragment_monitor_swipeable_combined_chart, LAYOUT_FRAGMENTMONITORSWIPEABLECOMBINEDCHART);
    layoutIdToIndex.put(com.bradefen.R.layout.fragment_monitor_tutorials_dialog, LAYOUT_FRAGMENTMONITORTUTORIALSDIALOG);
    layoutIdToIndex.put(com.bradefen.R.layout.fragment_new_feature_tutorial, LAYOUT_FRAGMENTNEWFEATURETUTORIAL);
    // This is the 50th put, for the last index of group 0. Its case is the last in
    // getBindingGroup0.
    layoutIdToIndex.put(com.bradefen.R.layout.fragment_new_feature_tutorial_start, LAYOUT_FRAGMENTNEWFEATURETUTORIALSTART);
    // One put covers both copies of fragment_new_password. The sw600dp copy has no resource id of
    // its own to register.
    layoutIdToIndex.put(com.bradefen.R.layout.fragment_new_password, LAYOUT_FRAGMENTNEWPASSWORD);
    layoutIdToIndex.put(com.bradefen.R.layout.fragment_no_system, LAYOUT_FRAGMENTNOSYSTEM);
    layoutIdToIndex.put(com.bradefen.R.layout.fragment_open_api, LAYOUT_FRAGMENTOPENAPI);
    layoutIdToIndex.put(com.bradefen.R.layout.fragment_open_api_confirmation, LAYOUT_FRAGMENTOPENAPICONFIRMATION);
    layoutIdToIndex.put(com.bradefen.R.layout.fragment_open_pdf, LAYOUT_FRAGMENTOPENPDF);
    layoutIdToIndex.put(com.bradefen.R.layout.fragment_password_reset, LAYOUT_FRAGMENTPASSWORDRESET);
    layoutIdToIndex.put(com.bradefen.R.layout.fragment_password_reset_success, LAYOUT_FRAGMENTPASSWORDRESETSUCCESS);
    layoutIdToIndex.put(com.bradefen.R.layout.fragment_peak_shaving, LAYOUT_FRAGMENTPEAKSHAVING);
    layoutIdToIndex.put(com.bradefen.R.layout.fragment_review, LAYOUT_FRAGMENTREVIEW);
    layoutIdToIndex.put(com.bradefen.R.layout.fragment_savings_formula_dialog, LAYOUT_FRAGMENTSAVINGSFORMULADIALOG);
    layoutIdToIndex.put(com.bradefen.R.layout.fragment_savings_formula_settings, LAYOUT_FRAGMENTSAVINGSFORMULASETTINGS);
    layoutIdToIndex.put(com.bradefen.R.layout.fragment_set_electricity_price_dialog, LAYOUT_FRAGMENTSETELECTRICITYPRICEDIALOG);
    layoutIdToIndex.put(com.bradefen.R.layout.fragment_set_feed_in_tariff_dialog, LAYOUT_FRAGMENTSETFEEDINTARIFFDIALOG);
    layoutIdToIndex.put(com.bradefen.R.layout.fragment_settings, LAYOUT_FRAGMENTSETTINGS);
    layoutIdToIndex.put(com.bradefen.R.layout.fragment_sg_ready, LAYOUT_FRAGMENTSGREADY);
    layoutIdToIndex.put(com.bradefen.R.layout.fragment_statistical_documents, LAYOUT_FRAGMENTSTATISTICALDOCUMENTS);
    layoutIdToIndex.put(com.bradefen.R.layout.fragment_style_guide, LAYOUT_FRAGMENTSTYLEGUIDE);
    layoutIdToIndex.put(com.bradefen.R.layout.fragment_system_details, LAYOUT_FRAGMENTSYSTEMDETAILS);
    layoutIdToIndex.put(com.bradefen.R.layout.fragment_system_selector_dialog, LAYOUT_FRAGMENTSYSTEMSELECTORDIALOG);
    layoutIdToIndex.put(com.bradefen.R.layout.fragment_tariff_type_selection, LAYOUT_FRAGMENTTARIFFTYPESELECTION);
    // A single key serves all three folder copies of fragment_timezone_indicator_dialog. Telling
    // them apart is left entirely to the tags in getBindingGroup1.
    layoutIdToIndex.put(com.bradefen.R.layout.fragment_timezone_indicator_dialog, LAYOUT_FRAGMENTTIMEZONEINDICATORDIALOG);
    layoutIdToIndex.put(com.bradefen.R.layout.fragment_tracking_settings, LAYOUT_FRAGMENTTRACKINGSETTINGS);
    layoutIdToIndex.put(com.bradefen.R.layout.fragment_voice_assistant_selection, LAYOUT_FRAGMENTVOICEASSISTANTSELECTION);
    // The charging mode info file is registered under index 74, whatever the constant's name says.
    layoutIdToIndex.put(com.bradefen.R.layout.fragment_privorio_charging_mode_info, LAYOUT_FRAGMENTWALLBOXCHARGINGMODEINFO);
    layoutIdToIndex.put(com.bradefen.R.layout.fragment_privorio_details, LAYOUT_FRAGMENTWALLBOXDETAILS);
    layoutIdToIndex.put(com.bradefen.R.layout.fragment_web_view, LAYOUT_FRAGMENTWEBVIEW);
    layoutIdToIndex.put(com.bradefen.R.layout.granted_openapi_token_item, LAYOUT_GRANTEDOPENAPITOKENITEM);
    layoutIdToIndex.put(com.bradefen.R.layout.item_autarky_card, LAYOUT_ITEMAUTARKYCARD);
    layoutIdToIndex.put(com.bradefen.R.layout.item_battery_level_card, LAYOUT_ITEMBATTERYLEVELCARD);
    layoutIdToIndex.put(com.bradefen.R.layout.item_card_contact_and_help, LAYOUT_ITEMCARDCONTACTANDHELP);
    layoutIdToIndex.put(com.bradefen.R.layout.item_default_unit_setting, LAYOUT_ITEMDEFAULTUNITSETTING);
    layoutIdToIndex.put(com.bradefen.R.layout.item_delete_data, LAYOUT_ITEMDELETEDATA);
    layoutIdToIndex.put(com.bradefen.R.layout.item_electricity_price_card, LAYOUT_ITEMELECTRICITYPRICECARD);
    layoutIdToIndex.put(com.bradefen.R.layout.item_help_installer, LAYOUT_ITEMHELPINSTALLER);
    layoutIdToIndex.put(com.bradefen.R.layout.item_help_social_media, LAYOUT_ITEMHELPSOCIALMEDIA);
    layoutIdToIndex.put(com.bradefen.R.layout.item_help_social_media_link, LAYOUT_ITEMHELPSOCIALMEDIALINK);
    layoutIdToIndex.put(com.bradefen.R.layout.item_help_web, LAYOUT_ITEMHELPWEB);
    layoutIdToIndex.put(com.bradefen.R.layout.item_help_web_link, LAYOUT_ITEMHELPWEBLINK);
    layoutIdToIndex.put(com.bradefen.R.layout.item_menu_additional, LAYOUT_ITEMMENUADDITIONAL);
    layoutIdToIndex.put(com.bradefen.R.layout.item_menu_big, LAYOUT_ITEMMENUBIG);
    layoutIdToIndex.put(com.bradefen.R.layout.item_menu_small, LAYOUT_ITEMMENUSMALL);
    layoutIdToIndex.put(com.bradefen.R.layout.item_message_center_message, LAYOUT_ITEMMESSAGECENTERMESSAGE);
    layoutIdToIndex.put(com.bradefen.R.layout.item_message_center_messages_group, LAYOUT_ITEMMESSAGECENTERMESSAGESGROUP);
    layoutIdToIndex.put(com.bradefen.R.layout.item_radio_button, LAYOUT_ITEMRADIOBUTTON);
    layoutIdToIndex.put(com.bradefen.R.layout.item_system_selector, LAYOUT_ITEMSYSTEMSELECTOR);
    layoutIdToIndex.put(com.bradefen.R.layout.item_system_state, LAYOUT_ITEMSYSTEMSTATE);
    layoutIdToIndex.put(com.bradefen.R.layout.item_title_description_clickable, LAYOUT_ITEMTITLEDESCRIPTIONCLICKABLE);
    layoutIdToIndex.put(com.bradefen.R.layout.item_tracking_options, LAYOUT_ITEMTRACKINGOPTIONS);
    layoutIdToIndex.put(com.bradefen.R.layout.item_unit_settings_container, LAYOUT_ITEMUNITSETTINGSCONTAINER);
    layoutIdToIndex.put(com.bradefen.R.layout.layout_alexa_connection_step_1, LAYOUT_LAYOUTALEXACONNECTIONSTEP1);
    layoutIdToIndex.put(com.bradefen.R.layout.layout_alexa_connection_step_2, LAYOUT_LAYOUTALEXACONNECTIONSTEP2);
    layoutIdToIndex.put(com.bradefen.R.layout.layout_alexa_connection_step_3, LAYOUT_LAYOUTALEXACONNECTIONSTEP3);
    layoutIdToIndex.put(com.bradefen.R.layout.layout_auto_complete_text_view_dropdown_item, LAYOUT_LAYOUTAUTOCOMPLETETEXTVIEWDROPDOWNITEM);
    layoutIdToIndex.put(com.bradefen.R.layout.layout_battery_info_e4_p4, LAYOUT_LAYOUTBATTERYINFOE4P4);
    layoutIdToIndex.put(com.bradefen.R.layout.layout_battery_info_v123, LAYOUT_LAYOUTBATTERYINFOV123);
    layoutIdToIndex.put(com.bradefen.R.layout.layout_battery_info_v4, LAYOUT_LAYOUTBATTERYINFOV4);
    layoutIdToIndex.put(com.bradefen.R.layout.layout_charging_modes, LAYOUT_LAYOUTCHARGINGMODES);
    layoutIdToIndex.put(com.bradefen.R.layout.layout_chart_navigation, LAYOUT_LAYOUTCHARTNAVIGATION);
    layoutIdToIndex.put(com.bradefen.R.layout.layout_cloud_balance, LAYOUT_LAYOUTCLOUDBALANCE);
    layoutIdToIndex.put(com.bradefen.R.layout.layout_cloud_balance_item, LAYOUT_LAYOUTCLOUDBALANCEITEM);
    layoutIdToIndex.put(com.bradefen.R.layout.layout_cloud_chart, LAYOUT_LAYOUTCLOUDCHART);
    layoutIdToIndex.put(com.bradefen.R.layout.layout_cloud_legend, LAYOUT_LAYOUTCLOUDLEGEND);
    layoutIdToIndex.put(com.bradefen.R.layout.layout_cloud_legend_entry, LAYOUT_LAYOUTCLOUDLEGENDENTRY);
    layoutIdToIndex.put(com.bradefen.R.layout.layout_cloud_overview, LAYOUT_LAYOUTCLOUDOVERVIEW);
    layoutIdToIndex.put(com.bradefen.R.layout.layout_day_picker, LAYOUT_LAYOUTDAYPICKER);
    layoutIdToIndex.put(com.bradefen.R.layout.layout_day_picker_element, LAYOUT_LAYOUTDAYPICKERELEMENT);
    layoutIdToIndex.put(com.bradefen.R.layout.layout_day_resolution_settings, LAYOUT_LAYOUTDAYRESOLUTIONSETTINGS);
    layoutIdToIndex.put(com.bradefen.R.layout.layout_document_item, LAYOUT_LAYOUTDOCUMENTITEM);
    layoutIdToIndex.put(com.bradefen.R.layout.layout_document_with_checkbox_item, LAYOUT_LAYOUTDOCUMENTWITHCHECKBOXITEM);
    layoutIdToIndex.put(com.bradefen.R.layout.layout_documents_header_item, LAYOUT_LAYOUTDOCUMENTSHEADERITEM);
    layoutIdToIndex.put(com.bradefen.R.layout.layout_documents_selection_bar, LAYOUT_LAYOUTDOCUMENTSSELECTIONBAR);
    layoutIdToIndex.put(com.bradefen.R.layout.layout_documents_swipe_actions, LAYOUT_LAYOUTDOCUMENTSSWIPEACTIONS);
    layoutIdToIndex.put(com.bradefen.R.layout.layout_documents_type_item, LAYOUT_LAYOUTDOCUMENTSTYPEITEM);
    layoutIdToIndex.put(com.bradefen.R.layout.layout_google_connection_step_1, LAYOUT_LAYOUTGOOGLECONNECTIONSTEP1);
    layoutIdToIndex.put(com.bradefen.R.layout.layout_google_connection_step_2, LAYOUT_LAYOUTGOOGLECONNECTIONSTEP2);
    layoutIdToIndex.put(com.bradefen.R.layout.layout_indicator, LAYOUT_LAYOUTINDICATOR);
    layoutIdToIndex.put(com.bradefen.R.layout.layout_info_item_grey_label, LAYOUT_LAYOUTINFOITEMGREYLABEL);
    layoutIdToIndex.put(com.bradefen.R.layout.layout_installer, LAYOUT_LAYOUTINSTALLER);
    layoutIdToIndex.put(com.bradefen.R.layout.layout_island_mode, LAYOUT_LAYOUTISLANDMODE);
    layoutIdToIndex.put(com.bradefen.R.layout.layout_loading_indicator, LAYOUT_LAYOUTLOADINGINDICATOR);
    layoutIdToIndex.put(com.bradefen.R.layout.layout_monitor_calendar_combined_chart, LAYOUT_LAYOUTMONITORCALENDARCOMBINEDCHART);
    layoutIdToIndex.put(com.bradefen.R.layout.layout_monitor_card_energy_sources_item, LAYOUT_LAYOUTMONITORCARDENERGYSOURCESITEM);
    // layout_monitor_card_energy_supply has one key here for its two folder copies.
    // getBindingGroup2 tells them apart by tag.
    layoutIdToIndex.put(com.bradefen.R.layout.layout_monitor_card_energy_supply, LAYOUT_LAYOUTMONITORCARDENERGYSUPPLY);
    layoutIdToIndex.put(com.bradefen.R.layout.layout_monitor_card_overview, LAYOUT_LAYOUTMONITORCARDOVERVIEW);
    layoutIdToIndex.put(com.bradefen.R.layout.layout_monitor_card_overview_item, LAYOUT_LAYOUTMONITORCARDOVERVIEWITEM);
    layoutIdToIndex.put(com.bradefen.R.layout.layout_monitor_card_power_sources, LAYOUT_LAYOUTMONITORCARDPOWERSOURCES);
    layoutIdToIndex.put(com.bradefen.R.layout.layout_monitor_card_savings, LAYOUT_LAYOUTMONITORCARDSAVINGS);
    layoutIdToIndex.put(com.bradefen.R.layout.layout_monitor_card_savings_item, LAYOUT_LAYOUTMONITORCARDSAVINGSITEM);
    // The file layout_monitor_card_privorio is the key for index 139.
    layoutIdToIndex.put(com.bradefen.R.layout.layout_monitor_card_privorio, LAYOUT_LAYOUTMONITORCARDWALLBOX);
    layoutIdToIndex.put(com.bradefen.R.layout.layout_monitor_cards, LAYOUT_LAYOUTMONITORCARDS);
    // The sw600dp-land copy of this legend item shares this single key as well.
    layoutIdToIndex.put(com.bradefen.R.layout.layout_monitor_chart_legend_item, LAYOUT_LAYOUTMONITORCHARTLEGENDITEM);
    layoutIdToIndex.put(com.bradefen.R.layout.layout_monitor_chart_legends, LAYOUT_LAYOUTMONITORCHARTLEGENDS);
    layoutIdToIndex.put(com.bradefen.R.layout.layout_monitor_scrollable_combined_chart, LAYOUT_LAYOUTMONITORSCROLLABLECOMBINEDCHART);
    layoutIdToIndex.put(com.bradefen.R.layout.layout_monitor_swipeable_combined_chart, LAYOUT_LAYOUTMONITORSWIPEABLECOMBINEDCHART);
    layoutIdToIndex.put(com.bradefen.R.layout.layout_new_feature_tutorial_end, LAYOUT_LAYOUTNEWFEATURETUTORIALEND);
    layoutIdToIndex.put(com.bradefen.R.layout.layout_new_feature_tutorial_item, LAYOUT_LAYOUTNEWFEATURETUTORIALITEM);
    layoutIdToIndex.put(com.bradefen.R.layout.layout_no_data, LAYOUT_LAYOUTNODATA);
    layoutIdToIndex.put(com.bradefen.R.layout.layout_no_documents, LAYOUT_LAYOUTNODOCUMENTS);
    layoutIdToIndex.put(com.bradefen.R.layout.layout_pdf_page, LAYOUT_LAYOUTPDFPAGE);
    layoutIdToIndex.put(com.bradefen.R.layout.layout_peak_shaving_item, LAYOUT_LAYOUTPEAKSHAVINGITEM);
    layoutIdToIndex.put(com.bradefen.R.layout.layout_peak_shaving_manual_settings, LAYOUT_LAYOUTPEAKSHAVINGMANUALSETTINGS);
    layoutIdToIndex.put(com.bradefen.R.layout.layout_power_pilot, LAYOUT_LAYOUTPOWERPILOT);
    layoutIdToIndex.put(com.bradefen.R.layout.layout_power_pilot_electricity_tariff_overview, LAYOUT_LAYOUTPOWERPILOTELECTRICITYTARIFFOVERVIEW);
    // The file layout_power_pilot_britenia_overview is the key for index 154.
    layoutIdToIndex.put(com.bradefen.R.layout.layout_power_pilot_britenia_overview, LAYOUT_LAYOUTPOWERPILOTSGREADYOVERVIEW);
    layoutIdToIndex.put(com.bradefen.R.layout.layout_power_pilot_privorio_overview, LAYOUT_LAYOUTPOWERPILOTWALLBOXOVERVIEW);
    layoutIdToIndex.put(com.bradefen.R.layout.layout_settings_monitor, LAYOUT_LAYOUTSETTINGSMONITOR);
    layoutIdToIndex.put(com.bradefen.R.layout.layout_settings_screenshots, LAYOUT_LAYOUTSETTINGSSCREENSHOTS);
    layoutIdToIndex.put(com.bradefen.R.layout.layout_system_selection_option, LAYOUT_LAYOUTSYSTEMSELECTIONOPTION);
    // This put and the next four register five layout_privorio_* files under the WALLBOX constants
    // 159, 160, 161, 162 and 163, in that order.
    layoutIdToIndex.put(com.bradefen.R.layout.layout_privorio_charging_state, LAYOUT_LAYOUTWALLBOXCHARGINGSTATE);
    layoutIdToIndex.put(com.bradefen.R.layout.layout_privorio_chart, LAYOUT_LAYOUTWALLBOXCHART);
    layoutIdToIndex.put(com.bradefen.R.layout.layout_privorio_fast_charging_expert_settings, LAYOUT_LAYOUTWALLBOXFASTCHARGINGEXPERTSETTINGS);
    layoutIdToIndex.put(com.bradefen.R.layout.layout_privorio_selection_item, LAYOUT_LAYOUTWALLBOXSELECTIONITEM);
    layoutIdToIndex.put(com.bradefen.R.layout.layout_privorio_solar_and_comfort_charging_expert_settings, LAYOUT_LAYOUTWALLBOXSOLARANDCOMFORTCHARGINGEXPERTSETTINGS);
    layoutIdToIndex.put(com.bradefen.R.layout.layout_webview, LAYOUT_LAYOUTWEBVIEW);
    layoutIdToIndex.put(com.bradefen.R.layout.pending_openapi_token_item, LAYOUT_PENDINGOPENAPITOKENITEM);
    layoutIdToIndex.put(com.bradefen.R.layout.power_pilot_card_error_item, LAYOUT_POWERPILOTCARDERRORITEM);
    layoutIdToIndex.put(com.bradefen.R.layout.price_settings_empty_state_item, LAYOUT_PRICESETTINGSEMPTYSTATEITEM);
    layoutIdToIndex.put(com.bradefen.R.layout.response_layout, LAYOUT_RESPONSELAYOUT);
    layoutIdToIndex.put(com.bradefen.R.layout.set_dynamic_electricity_price_item, LAYOUT_SETDYNAMICELECTRICITYPRICEITEM);
    layoutIdToIndex.put(com.bradefen.R.layout.set_fixed_electricity_price_item, LAYOUT_SETFIXEDELECTRICITYPRICEITEM);
    layoutIdToIndex.put(com.bradefen.R.layout.settings_item_divider, LAYOUT_SETTINGSITEMDIVIDER);
    layoutIdToIndex.put(com.bradefen.R.layout.system_battery_and_modules_overview, LAYOUT_SYSTEMBATTERYANDMODULESOVERVIEW);
    layoutIdToIndex.put(com.bradefen.R.layout.system_battery_module_item, LAYOUT_SYSTEMBATTERYMODULEITEM);
    layoutIdToIndex.put(com.bradefen.R.layout.system_info_item, LAYOUT_SYSTEMINFOITEM);
    layoutIdToIndex.put(com.bradefen.R.layout.system_inverter_card_item, LAYOUT_SYSTEMINVERTERCARDITEM);
    layoutIdToIndex.put(com.bradefen.R.layout.system_maintance_card_item, LAYOUT_SYSTEMMAINTANCECARDITEM);
    layoutIdToIndex.put(com.bradefen.R.layout.system_overview_card_error, LAYOUT_SYSTEMOVERVIEWCARDERROR);
    layoutIdToIndex.put(com.bradefen.R.layout.system_overview_card_item, LAYOUT_SYSTEMOVERVIEWCARDITEM);
    layoutIdToIndex.put(com.bradefen.R.layout.system_power_base_item, LAYOUT_SYSTEMPOWERBASEITEM);
    // The file system_velvenor_care_item is the key for index 180.
    layoutIdToIndex.put(com.bradefen.R.layout.system_velvenor_care_item, LAYOUT_SYSTEMSENECCAREITEM);
    layoutIdToIndex.put(com.bradefen.R.layout.system_status_item, LAYOUT_SYSTEMSTATUSITEM);
    layoutIdToIndex.put(com.bradefen.R.layout.system_warranty_item, LAYOUT_SYSTEMWARRANTYITEM);
    layoutIdToIndex.put(com.bradefen.R.layout.text_input_with_info_dialog_layout, LAYOUT_TEXTINPUTWITHINFODIALOGLAYOUT);
    layoutIdToIndex.put(com.bradefen.R.layout.tracking_info_item, LAYOUT_TRACKINGINFOITEM);
    // The position of a put in this block has no effect on lookups. Only the key and value it
    // stores matter, so the later entries can sit in any order.
    layoutIdToIndex.put(com.bradefen.R.layout.fragment_field_exchange_popup, LAYOUT_FRAGMENTFIELDEXCHANGEPOPUP);
    layoutIdToIndex.put(com.bradefen.R.layout.fragment_field_exchange_selection, LAYOUT_FRAGMENTFIELDEXCHANGESELECTION);
    layoutIdToIndex.put(com.bradefen.R.layout.fragment_field_exchange_details, LAYOUT_FRAGMENTFIELDEXCHANGEDETAILS);
    layoutIdToIndex.put(com.bradefen.R.layout.activity_field_exchange_registration, LAYOUT_ACTIVITYFIELDEXCHANGEREGISTRATION);
    layoutIdToIndex.put(com.bradefen.R.layout.fragment_field_exchange_registation_step_1, LAYOUT_FRAGMENTFIELDEXCHANGEREGISTATIONSTEP1);
    layoutIdToIndex.put(com.bradefen.R.layout.fragment_field_exchange_registation_step_2, LAYOUT_FRAGMENTFIELDEXCHANGEREGISTATIONSTEP2);
    layoutIdToIndex.put(com.bradefen.R.layout.fragment_field_exchange_registation_step_3, LAYOUT_FRAGMENTFIELDEXCHANGEREGISTATIONSTEP3);
    layoutIdToIndex.put(com.bradefen.R.layout.fragment_field_exchange_registation_step_4, LAYOUT_FRAGMENTFIELDEXCHANGEREGISTATIONSTEP4);
    layoutIdToIndex.put(com.bradefen.R.layout.fragment_field_exchange_register, LAYOUT_FRAGMENTFIELDEXCHANGEREGISTER);
    layoutIdToIndex.put(com.bradefen.R.layout.fragment_photo_preview, LAYOUT_FRAGMENTPHOTOPREVIEW);
    layoutIdToIndex.put(com.bradefen.R.layout.fragment_photo_selection, LAYOUT_FRAGMENTPHOTOSELECTION);
    layoutIdToIndex.put(com.bradefen.R.layout.item_field_exchange, LAYOUT_ITEMFIELDEXCHANGE);
    layoutIdToIndex.put(com.bradefen.R.layout.item_field_exchange_status, LAYOUT_ITEMFIELDEXCHANGESTATUS);
    layoutIdToIndex.put(com.bradefen.R.layout.item_field_exchange_info, LAYOUT_ITEMFIELDEXCHANGEINFO);
    layoutIdToIndex.put(com.bradefen.R.layout.fragment_meter_readings, LAYOUT_FRAGMENTMETERREADINGS);
    layoutIdToIndex.put(com.bradefen.R.layout.item_meter_reading_group, LAYOUT_ITEMMETERREADINGGROUP);
    // activity_mek gets index 201, the first in group 4.
    layoutIdToIndex.put(com.bradefen.R.layout.activity_mek, LAYOUT_ACTIVITYMEK);
    layoutIdToIndex.put(com.bradefen.R.layout.fragment_additional_packages, LAYOUT_FRAGMENTADDITIONALPACKAGES);
    layoutIdToIndex.put(com.bradefen.R.layout.item_additional_package, LAYOUT_ITEMADDITIONALPACKAGE);
    layoutIdToIndex.put(com.bradefen.R.layout.fragment_mek_migration_dialogfragment, LAYOUT_FRAGMENTMEKMIGRATIONDIALOGFRAGMENT);
    layoutIdToIndex.put(com.bradefen.R.layout.zenloop_survey, LAYOUT_ZENLOOPSURVEY);
    // This last put runs before any lookup can happen. The static block completes during class
    // initialization, and the JVM finishes that before any instance exists whose methods could be
    // called.
    layoutIdToIndex.put(com.bradefen.R.layout.fragment_goodwill_payment_documents, LAYOUT_FRAGMENTGOODWILLPAYMENTDOCUMENTS);
  }

  /**
   * Returns mappers for two other modules, so a caller can consult them for layouts this class
   * doesn't register. A new list holding new mapper instances is built on every call, and nothing
   * is cached.
   */
  @Override
  public List<DataBinderMapper> collectDependencies() {
    // Capacity 2 matches the two adds below, so the list never grows.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(2);
    // This mapper comes from the data binding library's baseAdapters package.
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    // This is the mapper class of the de.ka.jamit.arch module.
    result.add(new de.ka.jamit.arch.DataBinderMapperImpl());
    return result;
  }

  /**
   * Turns a variable id from BR back into its name. Only _all, title and viewModel are known here,
   * and any other id gives null.
   */
  @Override
  public String convertBrIdToString(int localId) {
    // The ternaries are tested left to right. For BR.viewModel, the first two comparisons fail and
    // the third returns "viewModel". An id matching none of the three falls through to null.
    return localId == BR._all ? "_all" : localId == BR.title ? "title" : localId == BR.viewModel ? "viewModel" : null;
  }

  /** The layout of a root tag "layout[-qualifiers]/name_0" when it is one of this mapper's, else 0. */
  @Override
  public int getLayoutId(String tag) {
    // A null tag gives slash = -1, so the test below returns 0 before any method is called on tag.
    // For "layout/fragment_help_0", slash is 6.
    int slash = tag == null ? -1 : tag.indexOf('/');
    // Three rules must hold: there is a slash, the tag starts with "layout", and it ends with
    // "_0". "drawable/x_0" fails the prefix test and "layout/fragment_help" fails the suffix test.
    // Since the last two characters are "_0", the slash sits at length - 3 or earlier, so the
    // substring below never gets a start past its end.
    if (slash < 0 || !tag.startsWith("layout") || !tag.endsWith("_0")) {
      // 0 means the tag isn't one of this mapper's layouts. No exception is thrown for malformed
      // tags.
      return 0;
    }
    // The field name is read at run time by reflection, so this method needs no table of names
    // beside layoutIdToIndex.
    try {
      // Example: for "layout-sw600dp/fragment_password_reset_0", slash is 14 and substring(15,
      // length - 2) gives "fragment_password_reset". getField finds only public fields, and
      // getInt(null) reads the static field without an instance.
      int layoutId = com.bradefen.R.layout.class.getField(tag.substring(slash + 1, tag.length() - 2)).getInt(null);
      // An R.layout field that exists but was never registered gives get() = 0 and so 0 here. A
      // registered layout returns its resource id, not its dense index, which is the form
      // getDataBinder takes.
      return layoutIdToIndex.get(layoutId) > 0 ? layoutId : 0;
    } catch (ReflectiveOperationException e) {
      // ReflectiveOperationException covers NoSuchFieldException, as for "layout/unknown_0" where
      // R.layout has no field unknown, and IllegalAccessException. Both become 0.
      return 0;
    }
  }

  /**
   * Builds the binding for a root view inflated from layoutId. An unregistered id returns null, a
   * registered layout whose root has no tag throws RuntimeException, and a tag matching none of
   * the case's literals throws IllegalArgumentException from the group method.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // get returns 0 for an id absent from the map, for instance a layout that belongs to one of
    // the modules named in collectDependencies.
    int localizedLayoutId = layoutIdToIndex.get(layoutId);
    // Testing > 0 relies on indices starting at 1, so 0 can only mean an unregistered id.
    if(localizedLayoutId > 0) {
      // The tag is read once and handed to the group method, so every literal in a case is
      // compared against the same object.
      final Object tag = view.getTag();
      // Checking here keeps a missing tag from reaching the group methods. There, "x".equals(null)
      // would be false and the case would throw IllegalArgumentException ending in "Received:
      // null", a different type and message.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // each group method handles 50 consecutive layout indices
      switch((localizedLayoutId-1) / 50) {
        // Worked routing examples: index 1 gives 0 / 50 = 0; index 50 gives 49 / 50 = 0; index 51
        // gives 50 / 50 = 1; index 150 gives 149 / 50 = 2; index 200 gives 199 / 50 = 3; the
        // highest index, 206, gives 4. Index 251 gives 5, which has no
        // case here, so it would fall through and return null without any error.
        case  0: {
          // Indices 1 to 50.
          return getBindingGroup0(component, view, localizedLayoutId, tag);
        }
        case  1: {
          // Indices 51 to 100.
          return getBindingGroup1(component, view, localizedLayoutId, tag);
        }
        case  2: {
          // Indices 101 to 150.
          return getBindingGroup2(component, view, localizedLayoutId, tag);
        }
        case  3: {
          // Indices 151 to 200.
          return getBindingGroup3(component, view, localizedLayoutId, tag);
        }
        case  4: {
          // Indices 201 to 206, within the group's span of 201 to 250.
          return getBindingGroup4(component, view, localizedLayoutId, tag);
        }
      }
    }
    // Reached for an unregistered id, and for an index whose group number has no case in the
    // switch above.
    return null;
  }

  /**
   * Each case compares tag by calling equals on the string literal, never on tag itself. A
   * non-String tag, such as an Integer placed there by other code, therefore doesn't fail with a
   * cast or a call on the tag; it simply matches nothing and reaches the throw.
   */
  private  ViewDataBinding getBindingGroup0(DataBindingComponent component, View view,
      int localizedLayoutId, Object tag) {
    // The labels here are indices 1 through 50, one case for each.
    switch(localizedLayoutId) {
      // Index 1. The only accepted tag is "layout/activity_login_0". A root carrying any other
      // string, such as one from a different layout or folder, throws instead of returning null,
      // so a mismatch between tag and layout id shows at once.
      case  LAYOUT_ACTIVITYLOGIN: {
        if ("layout/activity_login_0".equals(tag)) {
          return new LoginActivityBinding(component, view);
        }
        // Throwing rather than returning null separates a recognized id with the wrong root from
        // an unknown id, which getDataBinder answers with null. The message shows the received
        // tag's string form, for example "Received: layout/fragment_login_0".
        throw new IllegalArgumentException("The tag for activity_login is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYMAIN: {
        // Index 2, the main activity layout, builds MainActivityBinding.
        if ("layout/activity_main_0".equals(tag)) {
          return new MainActivityBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_main is invalid. Received: " + tag);
      }
      case  LAYOUT_BOTTOMSHEETCONTACTSERVICESUBJECT: {
        // Index 3 builds SubjectSelectionBinding for bottom_sheet_contact_service_subject.
        if ("layout/bottom_sheet_contact_service_subject_0".equals(tag)) {
          return new SubjectSelectionBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for bottom_sheet_contact_service_subject is invalid. Received: " + tag);
      }
      case  LAYOUT_BOTTOMSHEETWALLBOXSELECTION: {
        // Index 4 is matched by the tag of bottom_sheet_privorio_selection and builds
        // PrivorioDetailsBinding4. Index 75 builds PrivorioDetailsBinding2, which is a different
        // class.
        if ("layout/bottom_sheet_privorio_selection_0".equals(tag)) {
          return new PrivorioDetailsBinding4(component, view);
        }
        throw new IllegalArgumentException("The tag for bottom_sheet_privorio_selection is invalid. Received: " + tag);
      }
      case  LAYOUT_BOTTOMSHEETENVSWITCH: {
        // Index 5. The tag omits the underscore inside bottomsheet, matching the file name the
        // static block registers.
        if ("layout/bottomsheet_env_switch_0".equals(tag)) {
          return new EnvironmentSwitchBinding2(component, view);
        }
        throw new IllegalArgumentException("The tag for bottomsheet_env_switch is invalid. Received: " + tag);
      }
      case  LAYOUT_DASHBOARDFLOWERCIRCLE: {
        if ("layout/dashboard_flower_circle_0".equals(tag)) {
          return new SummaryItemBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for dashboard_flower_circle is invalid. Received: " + tag);
      }
      case  LAYOUT_DASHBOARDFLOWERLINECONNECTION: {
        if ("layout/dashboard_flower_line_connection_0".equals(tag)) {
          return new SingleImageBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for dashboard_flower_line_connection is invalid. Received: " + tag);
      }
      case  LAYOUT_ELECTRICITYPRICESETTINGSITEM: {
        // Index 8, electricity_price_settings_item, builds ElectricityTariffItemBinding.
        if ("layout/electricity_price_settings_item_0".equals(tag)) {
          return new ElectricityTariffItemBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for electricity_price_settings_item is invalid. Received: " + tag);
      }
      case  LAYOUT_ERRORNOCONNECTION: {
        if ("layout/error_no_connection_0".equals(tag)) {
          return new ActionCardBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for error_no_connection is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTACCOUNT: {
        if ("layout/fragment_account_0".equals(tag)) {
          return new AccountSettingsBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_account is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTACCOUNTPASSWORDINPUTLISTITEM: {
        // Indices 11 and 12 build ResetPasswordBinding2 and ResetPasswordBinding3. Each is a
        // single-tag layout, so the trailing digits belong to separate classes, not to folder
        // variants.
        if ("layout/fragment_account_password_input_list_item_0".equals(tag)) {
          return new ResetPasswordBinding2(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_account_password_input_list_item is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTACCOUNTRESETPASSWORD: {
        if ("layout/fragment_account_reset_password_0".equals(tag)) {
          return new ResetPasswordBinding3(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_account_reset_password is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTALEXACONNECTED: {
        if ("layout/fragment_alexa_connected_0".equals(tag)) {
          return new AlexaConnectedBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_alexa_connected is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTBACKUP: {
        if ("layout/fragment_backup_0".equals(tag)) {
          return new BackupBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_backup is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTBASEDOCUMENTS: {
        if ("layout/fragment_base_documents_0".equals(tag)) {
          return new RefreshListBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_base_documents is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTBOTTOMSHEETDIALOG: {
        if ("layout/fragment_bottom_sheet_dialog_0".equals(tag)) {
          return new BottomSheetDialogBinding2(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_bottom_sheet_dialog is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTCLOUD: {
        if ("layout/fragment_cloud_0".equals(tag)) {
          return new CloudBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_cloud is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTCONNECTIONFLOW: {
        // Index 18, fragment_connection_flow, builds VoiceAssistantBinding.
        if ("layout/fragment_connection_flow_0".equals(tag)) {
          return new VoiceAssistantBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_connection_flow is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTCONTACTSERVICE: {
        if ("layout/fragment_contact_service_0".equals(tag)) {
          return new ContactServiceBinding2(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_contact_service is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTCOOKIEWALL: {
        if ("layout/fragment_cookie_wall_0".equals(tag)) {
          return new CookieWallBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_cookie_wall is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTDASHBOARD: {
        // Index 21 gives (21 - 1) / 50 = 0, so this case is found in group 0.
        if ("layout/fragment_dashboard_0".equals(tag)) {
          return new DashboardFragmentBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_dashboard is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTDATAPRIVACYDIALOG: {
        if ("layout/fragment_data_privacy_dialog_0".equals(tag)) {
          return new DataPrivacyDialogBinding2(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_data_privacy_dialog is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTDAYRESOLUTIONSETTINGS: {
        // Indices 23 and 24 are two layouts, fragment_day_resolution_settings and its _dialog
        // form, each with its own class. Index 117 registers a third one,
        // layout_day_resolution_settings.
        if ("layout/fragment_day_resolution_settings_0".equals(tag)) {
          return new DayResolutionSettingsItemBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_day_resolution_settings is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTDAYRESOLUTIONSETTINGSDIALOG: {
        if ("layout/fragment_day_resolution_settings_dialog_0".equals(tag)) {
          return new DayResolutionSettingsBinding3(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_day_resolution_settings_dialog is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTDEBUG: {
        if ("layout/fragment_debug_0".equals(tag)) {
          return new DebugBinding2(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_debug is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTDOCUMENTSTYPES: {
        if ("layout/fragment_documents_types_0".equals(tag)) {
          return new DocumentsTypesFragmentBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_documents_types is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTDRAWERMENU: {
        if ("layout/fragment_drawer_menu_0".equals(tag)) {
          return new DrawerMenuBinding2(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_drawer_menu is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTEDITPHONENUMBEROREMAILDIALOG: {
        if ("layout/fragment_edit_phone_number_or_email_dialog_0".equals(tag)) {
          return new EditPhoneNumberOrEmailBinding2(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_edit_phone_number_or_email_dialog is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTELECTRICITYPRICEHISTORY: {
        // Index 29, fragment_electricity_price_history, builds DynamicTariffsFragmentBinding.
        // Index 30, the price settings layout, builds DynamicTariffsSettingsBinding2.
        if ("layout/fragment_electricity_price_history_0".equals(tag)) {
          return new DynamicTariffsFragmentBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_electricity_price_history is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTELECTRICITYPRICESETTINGS: {
        if ("layout/fragment_electricity_price_settings_0".equals(tag)) {
          return new DynamicTariffsSettingsBinding2(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_electricity_price_settings is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTELECTRICITYPROVIDERSELECTION: {
        if ("layout/fragment_electricity_provider_selection_0".equals(tag)) {
          return new ElectricityProviderSelectionBinding2(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_electricity_provider_selection is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTELECTRICITYTARIFFSETTINGS: {
        if ("layout/fragment_electricity_tariff_settings_0".equals(tag)) {
          return new ElectricityTariffSettingsBinding3(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_electricity_tariff_settings is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTENERGYSOURCESDIALOG: {
        if ("layout/fragment_energy_sources_dialog_0".equals(tag)) {
          return new EnergySourcesDialogBinding2(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_energy_sources_dialog is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTFORCEUPDATEDIALOG: {
        if ("layout/fragment_force_update_dialog_0".equals(tag)) {
          return new ForceUpdateDialogBinding2(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_force_update_dialog is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTGOOGLECONNECTED: {
        if ("layout/fragment_google_connected_0".equals(tag)) {
          return new GoogleConnectedBinding2(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_google_connected is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTHELP: {
        if ("layout/fragment_help_0".equals(tag)) {
          return new HelpBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_help is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTINITERROR: {
        if ("layout/fragment_init_error_0".equals(tag)) {
          return new InitErrorViewBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_init_error is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTINSTALLERDIALOG: {
        if ("layout/fragment_installer_dialog_0".equals(tag)) {
          return new InstallerDialogBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_installer_dialog is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTISLANDMODE: {
        // Index 39 builds FragmentBelnoLinBinding. The indicator layout at 126 and
        // layout_island_mode at 129 build BelnoLinBinding2 and BelnoLinBinding4.
        if ("layout/fragment_island_mode_0".equals(tag)) {
          return new FragmentBelnoLinBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_island_mode is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTLOGIN: {
        if ("layout/fragment_login_0".equals(tag)) {
          return new LoginBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_login is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTMESSAGECENTER: {
        if ("layout/fragment_message_center_0".equals(tag)) {
          return new MessageCenterBinding2(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_message_center is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTMISSINGPRODUCT: {
        if ("layout/fragment_missing_product_0".equals(tag)) {
          return new MissingProductBinding2(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_missing_product is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTMONITOR: {
        // Index 43, fragment_monitor, builds MonitorTabsBinding.
        if ("layout/fragment_monitor_0".equals(tag)) {
          return new MonitorTabsBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_monitor is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTMONITORCALENDAR: {
        if ("layout/fragment_monitor_calendar_0".equals(tag)) {
          return new MonitorCalendarBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_monitor_calendar is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTMONITORMOREOPTIONSDIALOG: {
        if ("layout/fragment_monitor_more_options_dialog_0".equals(tag)) {
          return new MonitorMoreOptionsDialogBinding2(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_monitor_more_options_dialog is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTMONITORSCROLLABLECOMBINEDCHART: {
        // Index 46, fragment_monitor_scrollable_combined_chart, builds DashboardBindingImpl.
        // layout_monitor_scrollable_combined_chart at index 143 is a separate resource with its
        // own class.
        if ("layout/fragment_monitor_scrollable_combined_chart_0".equals(tag)) {
          return new DashboardBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_monitor_scrollable_combined_chart is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTMONITORSWIPEABLECOMBINEDCHART: {
        // Index 47 builds MonitorFragmentBinding2. The similarly named
        // layout_monitor_swipeable_combined_chart at 144 builds MonitorChartBinding2.
        if ("layout/fragment_monitor_swipeable_combined_chart_0".equals(tag)) {
          return new MonitorFragmentBinding2(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_monitor_swipeable_combined_chart is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTMONITORTUTORIALSDIALOG: {
        // Index 48 builds MonitorTutorialsDialogBindingImpl.
        if ("layout/fragment_monitor_tutorials_dialog_0".equals(tag)) {
          return new MonitorTutorialsDialogBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_monitor_tutorials_dialog is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTNEWFEATURETUTORIAL: {
        if ("layout/fragment_new_feature_tutorial_0".equals(tag)) {
          return new TutorialStepsBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_new_feature_tutorial is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTNEWFEATURETUTORIALSTART: {
        // Index 50, the last label of this switch.
        if ("layout/fragment_new_feature_tutorial_start_0".equals(tag)) {
          return new NewFeatureTutorialStartBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_new_feature_tutorial_start is invalid. Received: " + tag);
      }
    }
    // Every index from 1 to 50 has a case above, so this return is reached only for an index
    // outside that range, which getDataBinder's division never sends here.
    return null;
  }

  /**
   * Handles indices 51 to 100. Four of its cases accept folder-qualified tags, for indices 51, 56,
   * 57 and 71. Outside this method, only getBindingGroup2 has such cases.
   */
  private  ViewDataBinding getBindingGroup1(DataBindingComponent component, View view,
      int localizedLayoutId, Object tag) {
    switch(localizedLayoutId) {
      case  LAYOUT_FRAGMENTNEWPASSWORD: {
        // A root from layout-sw600dp carries "layout-sw600dp/fragment_new_password_0" and gets
        // NewPasswordBinding3. The plain folder's "layout/fragment_new_password_0" gets
        // NewPasswordBinding2. Each test is an exact equality, so swapping the two ifs wouldn't
        // change either result.
        if ("layout-sw600dp/fragment_new_password_0".equals(tag)) {
          return new NewPasswordBinding3(component, view);
        }
        if ("layout/fragment_new_password_0".equals(tag)) {
          return new NewPasswordBinding2(component, view);
        }
        // A tag from any other folder, such as "layout-land/fragment_new_password_0", matches
        // neither literal and throws.
        throw new IllegalArgumentException("The tag for fragment_new_password is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTNOSYSTEM: {
        if ("layout/fragment_no_system_0".equals(tag)) {
          return new NoSystemAvailableBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_no_system is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTOPENAPI: {
        if ("layout/fragment_open_api_0".equals(tag)) {
          return new OpenApiBinding2(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_open_api is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTOPENAPICONFIRMATION: {
        if ("layout/fragment_open_api_confirmation_0".equals(tag)) {
          return new ConfirmationButtonsBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_open_api_confirmation is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTOPENPDF: {
        if ("layout/fragment_open_pdf_0".equals(tag)) {
          return new PdfReaderBinding2(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_open_pdf is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTPASSWORDRESET: {
        // Index 56 uses the same two-folder scheme: an sw600dp tag gives PasswordResetBinding3 and
        // a plain tag gives PasswordResetBinding2.
        if ("layout-sw600dp/fragment_password_reset_0".equals(tag)) {
          return new PasswordResetBinding3(component, view);
        }
        if ("layout/fragment_password_reset_0".equals(tag)) {
          return new PasswordResetBinding2(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_password_reset is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTPASSWORDRESETSUCCESS: {
        // Index 57 again checks sw600dp first, giving PasswordResetSuccessBinding3, and then the
        // plain folder, giving PasswordResetSuccessBinding2.
        if ("layout-sw600dp/fragment_password_reset_success_0".equals(tag)) {
          return new PasswordResetSuccessBinding3(component, view);
        }
        if ("layout/fragment_password_reset_success_0".equals(tag)) {
          return new PasswordResetSuccessBinding2(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_password_reset_success is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTPEAKSHAVING: {
        if ("layout/fragment_peak_shaving_0".equals(tag)) {
          // Index 58, fragment_peak_shaving, builds DorveRelBinding3. Indices 150 and 151, the
          // peak shaving item and manual settings layouts, build DorveRelSwitchBinding and
          // DorveRelBinding.
          return new DorveRelBinding3(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_peak_shaving is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTREVIEW: {
        if ("layout/fragment_review_0".equals(tag)) {
          // Index 59 builds ReviewBindingImpl.
          return new ReviewBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_review is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTSAVINGSFORMULADIALOG: {
        if ("layout/fragment_savings_formula_dialog_0".equals(tag)) {
          return new SavingsFormulaDialogBinding2(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_savings_formula_dialog is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTSAVINGSFORMULASETTINGS: {
        if ("layout/fragment_savings_formula_settings_0".equals(tag)) {
          return new SavingsFormulaSettingsBinding2(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_savings_formula_settings is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTSETELECTRICITYPRICEDIALOG: {
        if ("layout/fragment_set_electricity_price_dialog_0".equals(tag)) {
          return new SetElectricityPriceBinding2(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_set_electricity_price_dialog is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTSETFEEDINTARIFFDIALOG: {
        if ("layout/fragment_set_feed_in_tariff_dialog_0".equals(tag)) {
          return new SetFeedInTariffBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_set_feed_in_tariff_dialog is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTSETTINGS: {
        if ("layout/fragment_settings_0".equals(tag)) {
          // Index 64, fragment_settings, builds SettingsFragmentBinding.
          return new SettingsFragmentBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_settings is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTSGREADY: {
        if ("layout/fragment_sg_ready_0".equals(tag)) {
          // Index 65 accepts only "layout/fragment_sg_ready_0" and builds BriteNiaBinding2.
          return new BriteNiaBinding2(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_sg_ready is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTSTATISTICALDOCUMENTS: {
        if ("layout/fragment_statistical_documents_0".equals(tag)) {
          return new StatisticalDocumentsBinding2(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_statistical_documents is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTSTYLEGUIDE: {
        if ("layout/fragment_style_guide_0".equals(tag)) {
          // Index 67 builds FragmentStyleGuideBinding.
          return new FragmentStyleGuideBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_style_guide is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTSYSTEMDETAILS: {
        if ("layout/fragment_system_details_0".equals(tag)) {
          return new SystemDetailsBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_system_details is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTSYSTEMSELECTORDIALOG: {
        if ("layout/fragment_system_selector_dialog_0".equals(tag)) {
          return new SystemSelectorDialogBinding2(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_system_selector_dialog is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTTARIFFTYPESELECTION: {
        if ("layout/fragment_tariff_type_selection_0".equals(tag)) {
          return new FragmentTariffTypeSelectionBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_tariff_type_selection is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTTIMEZONEINDICATORDIALOG: {
        // A root from layout-w360dp gives TimezoneIndicatorBindingImpl, one from layout-sw600dp
        // gives TimezoneIndicatorBinding2, and one from the plain folder gives
        // TimezoneIndicatorBinding. The tests are exact, so a tag naming a combined folder such as
        // "layout-sw600dp-w360dp/..." would match none of them and throw.
        if ("layout-w360dp/fragment_timezone_indicator_dialog_0".equals(tag)) {
          return new TimezoneIndicatorBindingImpl(component, view);
        }
        if ("layout-sw600dp/fragment_timezone_indicator_dialog_0".equals(tag)) {
          return new TimezoneIndicatorBinding2(component, view);
        }
        if ("layout/fragment_timezone_indicator_dialog_0".equals(tag)) {
          return new TimezoneIndicatorBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_timezone_indicator_dialog is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTTRACKINGSETTINGS: {
        if ("layout/fragment_tracking_settings_0".equals(tag)) {
          // Index 72, fragment_tracking_settings, builds TrackingSettingsBinding2. Index 98,
          // item_tracking_options, builds TrackingSettingsBinding3.
          return new TrackingSettingsBinding2(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_tracking_settings is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTVOICEASSISTANTSELECTION: {
        if ("layout/fragment_voice_assistant_selection_0".equals(tag)) {
          // Index 73 builds VoiceAssistantSelectionItemBinding.
          return new VoiceAssistantSelectionItemBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_voice_assistant_selection is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTWALLBOXCHARGINGMODEINFO: {
        if ("layout/fragment_privorio_charging_mode_info_0".equals(tag)) {
          // Index 74 is matched by the tag of fragment_privorio_charging_mode_info.
          return new ChargingModeInfoDialogBinding2(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_privorio_charging_mode_info is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTWALLBOXDETAILS: {
        if ("layout/fragment_privorio_details_0".equals(tag)) {
          // Index 75 is matched by the tag of fragment_privorio_details and builds
          // PrivorioDetailsBinding2.
          return new PrivorioDetailsBinding2(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_privorio_details is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTWEBVIEW: {
        if ("layout/fragment_web_view_0".equals(tag)) {
          return new WebViewBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_web_view is invalid. Received: " + tag);
      }
      case  LAYOUT_GRANTEDOPENAPITOKENITEM: {
        if ("layout/granted_openapi_token_item_0".equals(tag)) {
          // Index 77, granted_openapi_token_item, builds ClickableItemBinding.
          // pending_openapi_token_item at 165 builds ButtonRowBinding.
          return new ClickableItemBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for granted_openapi_token_item is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMAUTARKYCARD: {
        if ("layout/item_autarky_card_0".equals(tag)) {
          // Index 78, item_autarky_card, builds InfoCardBinding.
          return new InfoCardBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for item_autarky_card is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMBATTERYLEVELCARD: {
        if ("layout/item_battery_level_card_0".equals(tag)) {
          // Index 79, item_battery_level_card, builds ProgressCardBinding.
          return new ProgressCardBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for item_battery_level_card is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMCARDCONTACTANDHELP: {
        if ("layout/item_card_contact_and_help_0".equals(tag)) {
          return new CardActionBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for item_card_contact_and_help is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMDEFAULTUNITSETTING: {
        if ("layout/item_default_unit_setting_0".equals(tag)) {
          return new UnitSelectionBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for item_default_unit_setting is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMDELETEDATA: {
        if ("layout/item_delete_data_0".equals(tag)) {
          return new SettingsCardBinding2(component, view);
        }
        throw new IllegalArgumentException("The tag for item_delete_data is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMELECTRICITYPRICECARD: {
        if ("layout/item_electricity_price_card_0".equals(tag)) {
          return new DynamicTariffsBinding3(component, view);
        }
        throw new IllegalArgumentException("The tag for item_electricity_price_card is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMHELPINSTALLER: {
        if ("layout/item_help_installer_0".equals(tag)) {
          // Index 84 builds ItemContainerBindingImpl. Index 177, system_overview_card_error,
          // builds ItemContainerBinding, a different class.
          return new ItemContainerBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_help_installer is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMHELPSOCIALMEDIA: {
        if ("layout/item_help_social_media_0".equals(tag)) {
          return new HelpItemsBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for item_help_social_media is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMHELPSOCIALMEDIALINK: {
        if ("layout/item_help_social_media_link_0".equals(tag)) {
          return new IconTextItemBinding2(component, view);
        }
        throw new IllegalArgumentException("The tag for item_help_social_media_link is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMHELPWEB: {
        if ("layout/item_help_web_0".equals(tag)) {
          return new CardRecyclerBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for item_help_web is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMHELPWEBLINK: {
        if ("layout/item_help_web_link_0".equals(tag)) {
          return new TextItemBinding4(component, view);
        }
        throw new IllegalArgumentException("The tag for item_help_web_link is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMMENUADDITIONAL: {
        if ("layout/item_menu_additional_0".equals(tag)) {
          // Indices 89 and 90 build DrawerItemBinding and DrawerItemBinding2 for two separate menu
          // item layouts.
          return new DrawerItemBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for item_menu_additional is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMMENUBIG: {
        if ("layout/item_menu_big_0".equals(tag)) {
          return new DrawerItemBinding2(component, view);
        }
        throw new IllegalArgumentException("The tag for item_menu_big is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMMENUSMALL: {
        if ("layout/item_menu_small_0".equals(tag)) {
          // Index 91, item_menu_small, builds DocumentItemBinding. layout_document_item at 118
          // builds DocumentItemBinding2.
          return new DocumentItemBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for item_menu_small is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMMESSAGECENTERMESSAGE: {
        if ("layout/item_message_center_message_0".equals(tag)) {
          return new MessageCenterItemBinding2(component, view);
        }
        throw new IllegalArgumentException("The tag for item_message_center_message is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMMESSAGECENTERMESSAGESGROUP: {
        if ("layout/item_message_center_messages_group_0".equals(tag)) {
          return new MessageItemBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for item_message_center_messages_group is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMRADIOBUTTON: {
        if ("layout/item_radio_button_0".equals(tag)) {
          return new RadioItemBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for item_radio_button is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMSYSTEMSELECTOR: {
        if ("layout/item_system_selector_0".equals(tag)) {
          return new ItemSystemSelectorBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for item_system_selector is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMSYSTEMSTATE: {
        if ("layout/item_system_state_0".equals(tag)) {
          return new ItemSystemStateBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for item_system_state is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMTITLEDESCRIPTIONCLICKABLE: {
        if ("layout/item_title_description_clickable_0".equals(tag)) {
          // Index 97 builds SettingItemBindingImpl.
          return new SettingItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_title_description_clickable is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMTRACKINGOPTIONS: {
        if ("layout/item_tracking_options_0".equals(tag)) {
          return new TrackingSettingsBinding3(component, view);
        }
        throw new IllegalArgumentException("The tag for item_tracking_options is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMUNITSETTINGSCONTAINER: {
        if ("layout/item_unit_settings_container_0".equals(tag)) {
          // Index 99 builds SettingsItemBinding. Index 107, layout_charging_modes, builds
          // SettingsItemBinding2.
          return new SettingsItemBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for item_unit_settings_container is invalid. Received: " + tag);
      }
      case  LAYOUT_LAYOUTALEXACONNECTIONSTEP1: {
        // Index 100, the last label of this switch.
        if ("layout/layout_alexa_connection_step_1_0".equals(tag)) {
          return new ActionButtonsBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_alexa_connection_step_1 is invalid. Received: " + tag);
      }
    }
    // Indices 51 to 100 all have cases above, so dispatch from getDataBinder never reaches this
    // return.
    return null;
  }

  /**
   * Handles indices 101 to 150. Seven layouts here have two folder variants each: five with an
   * sw600dp copy and two with an sw600dp-land copy.
   */
  private  ViewDataBinding getBindingGroup2(DataBindingComponent component, View view,
      int localizedLayoutId, Object tag) {
    switch(localizedLayoutId) {
      case  LAYOUT_LAYOUTALEXACONNECTIONSTEP2: {
        if ("layout/layout_alexa_connection_step_2_0".equals(tag)) {
          // Index 101, the first label here, since (101 - 1) / 50 = 2.
          return new ItemTitleBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_alexa_connection_step_2 is invalid. Received: " + tag);
      }
      case  LAYOUT_LAYOUTALEXACONNECTIONSTEP3: {
        if ("layout/layout_alexa_connection_step_3_0".equals(tag)) {
          return new TextInputBinding2(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_alexa_connection_step_3 is invalid. Received: " + tag);
      }
      case  LAYOUT_LAYOUTAUTOCOMPLETETEXTVIEWDROPDOWNITEM: {
        if ("layout/layout_auto_complete_text_view_dropdown_item_0".equals(tag)) {
          // Index 103, layout_auto_complete_text_view_dropdown_item, builds FrameLayoutBinding.
          return new FrameLayoutBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_auto_complete_text_view_dropdown_item is invalid. Received: " + tag);
      }
      case  LAYOUT_LAYOUTBATTERYINFOE4P4: {
        if ("layout/layout_battery_info_e4_p4_0".equals(tag)) {
          // Indices 104, 105 and 106 are three distinct battery info layouts. They build
          // TariffItemsBinding, ItemListBinding2 and ContainersBinding, and each has a single tag.
          return new TariffItemsBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_battery_info_e4_p4 is invalid. Received: " + tag);
      }
      case  LAYOUT_LAYOUTBATTERYINFOV123: {
        if ("layout/layout_battery_info_v123_0".equals(tag)) {
          return new ItemListBinding2(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_battery_info_v123 is invalid. Received: " + tag);
      }
      case  LAYOUT_LAYOUTBATTERYINFOV4: {
        if ("layout/layout_battery_info_v4_0".equals(tag)) {
          return new ContainersBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_battery_info_v4 is invalid. Received: " + tag);
      }
      case  LAYOUT_LAYOUTCHARGINGMODES: {
        if ("layout/layout_charging_modes_0".equals(tag)) {
          return new SettingsItemBinding2(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_charging_modes is invalid. Received: " + tag);
      }
      case  LAYOUT_LAYOUTCHARTNAVIGATION: {
        if ("layout/layout_chart_navigation_0".equals(tag)) {
          return new ChartItemBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_chart_navigation is invalid. Received: " + tag);
      }
      case  LAYOUT_LAYOUTCLOUDBALANCE: {
        if ("layout/layout_cloud_balance_0".equals(tag)) {
          // Index 109 builds CloudProgressBinding and index 110, its item layout, builds
          // ProgressBindingImpl.
          return new CloudProgressBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_cloud_balance is invalid. Received: " + tag);
      }
      case  LAYOUT_LAYOUTCLOUDBALANCEITEM: {
        if ("layout/layout_cloud_balance_item_0".equals(tag)) {
          return new ProgressBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_cloud_balance_item is invalid. Received: " + tag);
      }
      case  LAYOUT_LAYOUTCLOUDCHART: {
        if ("layout/layout_cloud_chart_0".equals(tag)) {
          return new CloudChartBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_cloud_chart is invalid. Received: " + tag);
      }
      case  LAYOUT_LAYOUTCLOUDLEGEND: {
        if ("layout/layout_cloud_legend_0".equals(tag)) {
          return new ChartListBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_cloud_legend is invalid. Received: " + tag);
      }
      case  LAYOUT_LAYOUTCLOUDLEGENDENTRY: {
        if ("layout/layout_cloud_legend_entry_0".equals(tag)) {
          // Index 113 builds ChartItemBinding2. Index 108, layout_chart_navigation, builds
          // ChartItemBinding.
          return new ChartItemBinding2(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_cloud_legend_entry is invalid. Received: " + tag);
      }
      case  LAYOUT_LAYOUTCLOUDOVERVIEW: {
        if ("layout/layout_cloud_overview_0".equals(tag)) {
          return new CardItemBinding6(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_cloud_overview is invalid. Received: " + tag);
      }
      case  LAYOUT_LAYOUTDAYPICKER: {
        if ("layout/layout_day_picker_0".equals(tag)) {
          return new ExpandableListBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_day_picker is invalid. Received: " + tag);
      }
      case  LAYOUT_LAYOUTDAYPICKERELEMENT: {
        if ("layout/layout_day_picker_element_0".equals(tag)) {
          return new ActionItemBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_day_picker_element is invalid. Received: " + tag);
      }
      case  LAYOUT_LAYOUTDAYRESOLUTIONSETTINGS: {
        if ("layout/layout_day_resolution_settings_0".equals(tag)) {
          // Index 117 builds DayResolutionSettingsBinding, a class separate from those of indices
          // 23 and 24.
          return new DayResolutionSettingsBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_day_resolution_settings is invalid. Received: " + tag);
      }
      case  LAYOUT_LAYOUTDOCUMENTITEM: {
        if ("layout/layout_document_item_0".equals(tag)) {
          return new DocumentItemBinding2(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_document_item is invalid. Received: " + tag);
      }
      case  LAYOUT_LAYOUTDOCUMENTWITHCHECKBOXITEM: {
        if ("layout/layout_document_with_checkbox_item_0".equals(tag)) {
          // Index 119 builds DocumentItemBinding3. Index 123, layout_documents_type_item, builds
          // DocumentItemBindingImpl.
          return new DocumentItemBinding3(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_document_with_checkbox_item is invalid. Received: " + tag);
      }
      case  LAYOUT_LAYOUTDOCUMENTSHEADERITEM: {
        if ("layout/layout_documents_header_item_0".equals(tag)) {
          return new ConstraintTextBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_documents_header_item is invalid. Received: " + tag);
      }
      case  LAYOUT_LAYOUTDOCUMENTSSELECTIONBAR: {
        if ("layout/layout_documents_selection_bar_0".equals(tag)) {
          return new CardItemBinding2(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_documents_selection_bar is invalid. Received: " + tag);
      }
      case  LAYOUT_LAYOUTDOCUMENTSSWIPEACTIONS: {
        if ("layout/layout_documents_swipe_actions_0".equals(tag)) {
          // Index 122 builds LayoutDocumentsSwipeActionsBinding.
          return new LayoutDocumentsSwipeActionsBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_documents_swipe_actions is invalid. Received: " + tag);
      }
      case  LAYOUT_LAYOUTDOCUMENTSTYPEITEM: {
        if ("layout/layout_documents_type_item_0".equals(tag)) {
          return new DocumentItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_documents_type_item is invalid. Received: " + tag);
      }
      case  LAYOUT_LAYOUTGOOGLECONNECTIONSTEP1: {
        if ("layout/layout_google_connection_step_1_0".equals(tag)) {
          return new TextPairBinding2(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_google_connection_step_1 is invalid. Received: " + tag);
      }
      case  LAYOUT_LAYOUTGOOGLECONNECTIONSTEP2: {
        if ("layout/layout_google_connection_step_2_0".equals(tag)) {
          return new TextInputBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_google_connection_step_2 is invalid. Received: " + tag);
      }
      case  LAYOUT_LAYOUTINDICATOR: {
        if ("layout/layout_indicator_0".equals(tag)) {
          // Index 126, layout_indicator, builds BelnoLinBinding2.
          return new BelnoLinBinding2(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_indicator is invalid. Received: " + tag);
      }
      case  LAYOUT_LAYOUTINFOITEMGREYLABEL: {
        if ("layout/layout_info_item_grey_label_0".equals(tag)) {
          return new ItemInfoBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_info_item_grey_label is invalid. Received: " + tag);
      }
      case  LAYOUT_LAYOUTINSTALLER: {
        if ("layout/layout_installer_0".equals(tag)) {
          return new SectionItemBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_installer is invalid. Received: " + tag);
      }
      case  LAYOUT_LAYOUTISLANDMODE: {
        if ("layout/layout_island_mode_0".equals(tag)) {
          // Index 129, layout_island_mode, builds BelnoLinBinding4.
          return new BelnoLinBinding4(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_island_mode is invalid. Received: " + tag);
      }
      case  LAYOUT_LAYOUTLOADINGINDICATOR: {
        if ("layout/layout_loading_indicator_0".equals(tag)) {
          return new TextWithIconBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_loading_indicator is invalid. Received: " + tag);
      }
      case  LAYOUT_LAYOUTMONITORCALENDARCOMBINEDCHART: {
        if ("layout/layout_monitor_calendar_combined_chart_0".equals(tag)) {
          // Index 131 builds MonitorChartBinding4.
          return new MonitorChartBinding4(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_monitor_calendar_combined_chart is invalid. Received: " + tag);
      }
      case  LAYOUT_LAYOUTMONITORCARDENERGYSOURCESITEM: {
        if ("layout/layout_monitor_card_energy_sources_item_0".equals(tag)) {
          return new ProgressItemBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_monitor_card_energy_sources_item is invalid. Received: " + tag);
      }
      case  LAYOUT_LAYOUTMONITORCARDENERGYSUPPLY: {
        if ("layout/layout_monitor_card_energy_supply_0".equals(tag)) {
          // Here the plain tag is tested before the sw600dp one.
          // "layout/layout_monitor_card_energy_supply_0" gives CardListBinding, and
          // "layout-sw600dp/layout_monitor_card_energy_supply_0" gives TariffListBinding.
          return new CardListBinding(component, view);
        }
        if ("layout-sw600dp/layout_monitor_card_energy_supply_0".equals(tag)) {
          return new TariffListBinding(component, view);
        }
        // A root from any third folder copy would land here, since only these two tags are listed.
        throw new IllegalArgumentException("The tag for layout_monitor_card_energy_supply is invalid. Received: " + tag);
      }
      case  LAYOUT_LAYOUTMONITORCARDOVERVIEW: {
        // Index 134: an sw600dp tag gives ListCardBinding and a plain tag gives
        // RecyclerCardBinding.
        if ("layout-sw600dp/layout_monitor_card_overview_0".equals(tag)) {
          return new ListCardBinding(component, view);
        }
        if ("layout/layout_monitor_card_overview_0".equals(tag)) {
          return new RecyclerCardBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_monitor_card_overview is invalid. Received: " + tag);
      }
      case  LAYOUT_LAYOUTMONITORCARDOVERVIEWITEM: {
        if ("layout/layout_monitor_card_overview_item_0".equals(tag)) {
          // Index 135 builds CardBindingImpl.
          return new CardBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_monitor_card_overview_item is invalid. Received: " + tag);
      }
      case  LAYOUT_LAYOUTMONITORCARDPOWERSOURCES: {
        if ("layout-sw600dp/layout_monitor_card_power_sources_0".equals(tag)) {
          // Index 136: an sw600dp tag gives ArcItemBinding and a plain tag gives
          // PercentageArcBinding2.
          return new ArcItemBinding(component, view);
        }
        if ("layout/layout_monitor_card_power_sources_0".equals(tag)) {
          return new PercentageArcBinding2(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_monitor_card_power_sources is invalid. Received: " + tag);
      }
      case  LAYOUT_LAYOUTMONITORCARDSAVINGS: {
        if ("layout-sw600dp/layout_monitor_card_savings_0".equals(tag)) {
          // Index 137: an sw600dp tag gives CardRecyclerItemBinding and a plain tag gives
          // RecyclerCardBinding2, which differs from index 134's RecyclerCardBinding.
          return new CardRecyclerItemBinding(component, view);
        }
        if ("layout/layout_monitor_card_savings_0".equals(tag)) {
          return new RecyclerCardBinding2(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_monitor_card_savings is invalid. Received: " + tag);
      }
      case  LAYOUT_LAYOUTMONITORCARDSAVINGSITEM: {
        if ("layout/layout_monitor_card_savings_item_0".equals(tag)) {
          // Index 138 builds StatusItemBinding2. Index 141's sw600dp-land copy builds
          // StatusItemBinding.
          return new StatusItemBinding2(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_monitor_card_savings_item is invalid. Received: " + tag);
      }
      case  LAYOUT_LAYOUTMONITORCARDWALLBOX: {
        if ("layout/layout_monitor_card_privorio_0".equals(tag)) {
          // Index 139 is matched by tags of layout_monitor_card_privorio. A plain tag gives
          // CardInfoBinding and an sw600dp tag gives MaterialCardBinding.
          return new CardInfoBinding(component, view);
        }
        if ("layout-sw600dp/layout_monitor_card_privorio_0".equals(tag)) {
          return new MaterialCardBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_monitor_card_privorio is invalid. Received: " + tag);
      }
      case  LAYOUT_LAYOUTMONITORCARDS: {
        if ("layout/layout_monitor_cards_0".equals(tag)) {
          // Index 140 builds RecyclerListBinding2.
          return new RecyclerListBinding2(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_monitor_cards is invalid. Received: " + tag);
      }
      case  LAYOUT_LAYOUTMONITORCHARTLEGENDITEM: {
        if ("layout-sw600dp-land/layout_monitor_chart_legend_item_0".equals(tag)) {
          // Only this layout and the next use the sw600dp-land qualifier. Here that tag gives
          // StatusItemBinding and the plain tag gives ColoredIconItemBinding.
          return new StatusItemBinding(component, view);
        }
        if ("layout/layout_monitor_chart_legend_item_0".equals(tag)) {
          return new ColoredIconItemBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_monitor_chart_legend_item is invalid. Received: " + tag);
      }
      case  LAYOUT_LAYOUTMONITORCHARTLEGENDS: {
        if ("layout/layout_monitor_chart_legends_0".equals(tag)) {
          // Index 142: a plain tag gives CommentListBinding and an sw600dp-land tag gives
          // RecyclerBinding.
          return new CommentListBinding(component, view);
        }
        if ("layout-sw600dp-land/layout_monitor_chart_legends_0".equals(tag)) {
          return new RecyclerBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_monitor_chart_legends is invalid. Received: " + tag);
      }
      case  LAYOUT_LAYOUTMONITORSCROLLABLECOMBINEDCHART: {
        if ("layout/layout_monitor_scrollable_combined_chart_0".equals(tag)) {
          // Index 143 builds MonitorCombinedChartBinding.
          return new MonitorCombinedChartBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_monitor_scrollable_combined_chart is invalid. Received: " + tag);
      }
      case  LAYOUT_LAYOUTMONITORSWIPEABLECOMBINEDCHART: {
        if ("layout/layout_monitor_swipeable_combined_chart_0".equals(tag)) {
          return new MonitorChartBinding2(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_monitor_swipeable_combined_chart is invalid. Received: " + tag);
      }
      case  LAYOUT_LAYOUTNEWFEATURETUTORIALEND: {
        if ("layout/layout_new_feature_tutorial_end_0".equals(tag)) {
          // Indices 145 and 146 build TutorialStepBinding and TutorialStepBindingImpl, two classes
          // for two layouts.
          return new TutorialStepBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_new_feature_tutorial_end is invalid. Received: " + tag);
      }
      case  LAYOUT_LAYOUTNEWFEATURETUTORIALITEM: {
        if ("layout/layout_new_feature_tutorial_item_0".equals(tag)) {
          return new TutorialStepBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_new_feature_tutorial_item is invalid. Received: " + tag);
      }
      case  LAYOUT_LAYOUTNODATA: {
        if ("layout/layout_no_data_0".equals(tag)) {
          // Index 147, layout_no_data, builds TextItemBinding3.
          return new TextItemBinding3(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_no_data is invalid. Received: " + tag);
      }
      case  LAYOUT_LAYOUTNODOCUMENTS: {
        if ("layout/layout_no_documents_0".equals(tag)) {
          // Index 148 builds DocumentCardBinding.
          return new DocumentCardBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_no_documents is invalid. Received: " + tag);
      }
      case  LAYOUT_LAYOUTPDFPAGE: {
        if ("layout/layout_pdf_page_0".equals(tag)) {
          // Index 149, layout_pdf_page, builds CardImageBinding2.
          return new CardImageBinding2(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_pdf_page is invalid. Received: " + tag);
      }
      case  LAYOUT_LAYOUTPEAKSHAVINGITEM: {
        if ("layout/layout_peak_shaving_item_0".equals(tag)) {
          // Index 150, the last label of this switch.
          return new DorveRelSwitchBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_peak_shaving_item is invalid. Received: " + tag);
      }
    }
    // Indices 101 to 150 all have cases above, so dispatch never reaches this return.
    return null;
  }

  /**
   * Handles indices 151 to 200. Every case here accepts a single plain-folder tag.
   */
  private  ViewDataBinding getBindingGroup3(DataBindingComponent component, View view,
      int localizedLayoutId, Object tag) {
    switch(localizedLayoutId) {
      case  LAYOUT_LAYOUTPEAKSHAVINGMANUALSETTINGS: {
        if ("layout/layout_peak_shaving_manual_settings_0".equals(tag)) {
          // Index 151, the first label here, since (151 - 1) / 50 = 3.
          return new DorveRelBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_peak_shaving_manual_settings is invalid. Received: " + tag);
      }
      case  LAYOUT_LAYOUTPOWERPILOT: {
        if ("layout/layout_power_pilot_0".equals(tag)) {
          // Index 152, layout_power_pilot, builds RecyclerListBinding3.
          return new RecyclerListBinding3(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_power_pilot is invalid. Received: " + tag);
      }
      case  LAYOUT_LAYOUTPOWERPILOTELECTRICITYTARIFFOVERVIEW: {
        if ("layout/layout_power_pilot_electricity_tariff_overview_0".equals(tag)) {
          // Index 153 builds DynamicTariffBinding, a class separate from the DynamicTariffs*
          // classes of indices 29, 30 and 83.
          return new DynamicTariffBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_power_pilot_electricity_tariff_overview is invalid. Received: " + tag);
      }
      case  LAYOUT_LAYOUTPOWERPILOTSGREADYOVERVIEW: {
        if ("layout/layout_power_pilot_britenia_overview_0".equals(tag)) {
          // Index 154 is matched only by "layout/layout_power_pilot_britenia_overview_0" and
          // builds CardItemBinding3.
          return new CardItemBinding3(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_power_pilot_britenia_overview is invalid. Received: " + tag);
      }
      case  LAYOUT_LAYOUTPOWERPILOTWALLBOXOVERVIEW: {
        if ("layout/layout_power_pilot_privorio_overview_0".equals(tag)) {
          // Index 155 is matched by the tag of layout_power_pilot_privorio_overview.
          return new ProgressItemBinding2(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_power_pilot_privorio_overview is invalid. Received: " + tag);
      }
      case  LAYOUT_LAYOUTSETTINGSMONITOR: {
        if ("layout/layout_settings_monitor_0".equals(tag)) {
          // Index 156 builds SettingsCardBinding. item_delete_data at 82 builds
          // SettingsCardBinding2.
          return new SettingsCardBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_settings_monitor is invalid. Received: " + tag);
      }
      case  LAYOUT_LAYOUTSETTINGSSCREENSHOTS: {
        if ("layout/layout_settings_screenshots_0".equals(tag)) {
          // Index 157, layout_settings_screenshots, builds TariffSwitchBinding.
          return new TariffSwitchBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_settings_screenshots is invalid. Received: " + tag);
      }
      case  LAYOUT_LAYOUTSYSTEMSELECTIONOPTION: {
        if ("layout/layout_system_selection_option_0".equals(tag)) {
          return new SystemSelectorItemBinding2(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_system_selection_option is invalid. Received: " + tag);
      }
      case  LAYOUT_LAYOUTWALLBOXCHARGINGSTATE: {
        if ("layout/layout_privorio_charging_state_0".equals(tag)) {
          // Index 159 is matched by the tag of layout_privorio_charging_state and builds
          // SwitchSettingsBinding. Index 161 builds SwitchSettingsBinding2.
          return new SwitchSettingsBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_privorio_charging_state is invalid. Received: " + tag);
      }
      case  LAYOUT_LAYOUTWALLBOXCHART: {
        if ("layout/layout_privorio_chart_0".equals(tag)) {
          // Index 160 builds PrivorioChartBinding2.
          return new PrivorioChartBinding2(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_privorio_chart is invalid. Received: " + tag);
      }
      case  LAYOUT_LAYOUTWALLBOXFASTCHARGINGEXPERTSETTINGS: {
        if ("layout/layout_privorio_fast_charging_expert_settings_0".equals(tag)) {
          return new SwitchSettingsBinding2(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_privorio_fast_charging_expert_settings is invalid. Received: " + tag);
      }
      case  LAYOUT_LAYOUTWALLBOXSELECTIONITEM: {
        if ("layout/layout_privorio_selection_item_0".equals(tag)) {
          // Index 162 builds PrivorioSelectionItemBinding.
          return new PrivorioSelectionItemBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_privorio_selection_item is invalid. Received: " + tag);
      }
      case  LAYOUT_LAYOUTWALLBOXSOLARANDCOMFORTCHARGINGEXPERTSETTINGS: {
        if ("layout/layout_privorio_solar_and_comfort_charging_expert_settings_0".equals(tag)) {
          // Index 163, layout_privorio_solar_and_comfort_charging_expert_settings, builds
          // NotificationSettingsBinding.
          return new NotificationSettingsBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_privorio_solar_and_comfort_charging_expert_settings is invalid. Received: " + tag);
      }
      case  LAYOUT_LAYOUTWEBVIEW: {
        if ("layout/layout_webview_0".equals(tag)) {
          // Index 164, layout_webview, builds WebViewPairBinding. fragment_web_view at 76 builds
          // WebViewBinding.
          return new WebViewPairBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_webview is invalid. Received: " + tag);
      }
      case  LAYOUT_PENDINGOPENAPITOKENITEM: {
        if ("layout/pending_openapi_token_item_0".equals(tag)) {
          // Index 165 builds ButtonRowBinding. Index 180 builds ButtonRowBinding2.
          return new ButtonRowBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for pending_openapi_token_item is invalid. Received: " + tag);
      }
      case  LAYOUT_POWERPILOTCARDERRORITEM: {
        if ("layout/power_pilot_card_error_item_0".equals(tag)) {
          // Index 166, power_pilot_card_error_item, builds CloudItemBinding.
          return new CloudItemBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for power_pilot_card_error_item is invalid. Received: " + tag);
      }
      case  LAYOUT_PRICESETTINGSEMPTYSTATEITEM: {
        if ("layout/price_settings_empty_state_item_0".equals(tag)) {
          // Index 167 builds TariffSettingsBinding.
          return new TariffSettingsBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for price_settings_empty_state_item is invalid. Received: " + tag);
      }
      case  LAYOUT_RESPONSELAYOUT: {
        if ("layout/response_layout_0".equals(tag)) {
          return new IconTextBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for response_layout is invalid. Received: " + tag);
      }
      case  LAYOUT_SETDYNAMICELECTRICITYPRICEITEM: {
        if ("layout/set_dynamic_electricity_price_item_0".equals(tag)) {
          // Index 169 builds SetDynamicElectricityPriceItemBinding. Its fixed-price counterpart at
          // 170 builds ElectricityPriceBinding.
          return new SetDynamicElectricityPriceItemBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for set_dynamic_electricity_price_item is invalid. Received: " + tag);
      }
      case  LAYOUT_SETFIXEDELECTRICITYPRICEITEM: {
        if ("layout/set_fixed_electricity_price_item_0".equals(tag)) {
          return new ElectricityPriceBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for set_fixed_electricity_price_item is invalid. Received: " + tag);
      }
      case  LAYOUT_SETTINGSITEMDIVIDER: {
        if ("layout/settings_item_divider_0".equals(tag)) {
          // Index 171 builds DividerTextBinding.
          return new DividerTextBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for settings_item_divider is invalid. Received: " + tag);
      }
      case  LAYOUT_SYSTEMBATTERYANDMODULESOVERVIEW: {
        if ("layout/system_battery_and_modules_overview_0".equals(tag)) {
          // Index 172 builds ScreenOptionsBinding.
          return new ScreenOptionsBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for system_battery_and_modules_overview is invalid. Received: " + tag);
      }
      case  LAYOUT_SYSTEMBATTERYMODULEITEM: {
        if ("layout/system_battery_module_item_0".equals(tag)) {
          return new ItemCardBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for system_battery_module_item is invalid. Received: " + tag);
      }
      case  LAYOUT_SYSTEMINFOITEM: {
        if ("layout/system_info_item_0".equals(tag)) {
          return new SelectableItemBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for system_info_item is invalid. Received: " + tag);
      }
      case  LAYOUT_SYSTEMINVERTERCARDITEM: {
        if ("layout/system_inverter_card_item_0".equals(tag)) {
          // Index 175, system_inverter_card_item, builds PrivorioContentBinding.
          return new PrivorioContentBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for system_inverter_card_item is invalid. Received: " + tag);
      }
      case  LAYOUT_SYSTEMMAINTANCECARDITEM: {
        if ("layout/system_maintance_card_item_0".equals(tag)) {
          // Index 176 accepts only "layout/system_maintance_card_item_0", spelled exactly as the
          // registered file name.
          return new DorveRelCardBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for system_maintance_card_item is invalid. Received: " + tag);
      }
      case  LAYOUT_SYSTEMOVERVIEWCARDERROR: {
        if ("layout/system_overview_card_error_0".equals(tag)) {
          // Index 177 builds ItemContainerBinding.
          return new ItemContainerBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for system_overview_card_error is invalid. Received: " + tag);
      }
      case  LAYOUT_SYSTEMOVERVIEWCARDITEM: {
        if ("layout/system_overview_card_item_0".equals(tag)) {
          return new TariffItemBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for system_overview_card_item is invalid. Received: " + tag);
      }
      case  LAYOUT_SYSTEMPOWERBASEITEM: {
        if ("layout/system_power_base_item_0".equals(tag)) {
          return new ItemBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for system_power_base_item is invalid. Received: " + tag);
      }
      case  LAYOUT_SYSTEMSENECCAREITEM: {
        if ("layout/system_velvenor_care_item_0".equals(tag)) {
          // Index 180 is matched by the tag of system_velvenor_care_item.
          return new ButtonRowBinding2(component, view);
        }
        throw new IllegalArgumentException("The tag for system_velvenor_care_item is invalid. Received: " + tag);
      }
      case  LAYOUT_SYSTEMSTATUSITEM: {
        if ("layout/system_status_item_0".equals(tag)) {
          return new ValueLabelsBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for system_status_item is invalid. Received: " + tag);
      }
      case  LAYOUT_SYSTEMWARRANTYITEM: {
        if ("layout/system_warranty_item_0".equals(tag)) {
          // Index 182, system_warranty_item, builds SeneccareCardBinding.
          return new SeneccareCardBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for system_warranty_item is invalid. Received: " + tag);
      }
      case  LAYOUT_TEXTINPUTWITHINFODIALOGLAYOUT: {
        if ("layout/text_input_with_info_dialog_layout_0".equals(tag)) {
          // Index 183 builds TariffInputBinding.
          return new TariffInputBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for text_input_with_info_dialog_layout is invalid. Received: " + tag);
      }
      case  LAYOUT_TRACKINGINFOITEM: {
        if ("layout/tracking_info_item_0".equals(tag)) {
          // Index 184 builds ToggleItemBindingImpl.
          return new ToggleItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for tracking_info_item is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTFIELDEXCHANGEPOPUP: {
        if ("layout/fragment_field_exchange_popup_0".equals(tag)) {
          // Index 185 builds FragmentFieldExchangePopupBinding. From here on, class names follow
          // their layout names.
          return new FragmentFieldExchangePopupBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_field_exchange_popup is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTFIELDEXCHANGESELECTION: {
        if ("layout/fragment_field_exchange_selection_0".equals(tag)) {
          return new FragmentFieldExchangeSelectionBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_field_exchange_selection is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTFIELDEXCHANGEDETAILS: {
        if ("layout/fragment_field_exchange_details_0".equals(tag)) {
          return new FragmentFieldExchangeDetailsBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_field_exchange_details is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYFIELDEXCHANGEREGISTRATION: {
        if ("layout/activity_field_exchange_registration_0".equals(tag)) {
          // Index 188 builds ActivityFieldExchangeRegistrationBinding.
          return new ActivityFieldExchangeRegistrationBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_field_exchange_registration is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTFIELDEXCHANGEREGISTATIONSTEP1: {
        if ("layout/fragment_field_exchange_registation_step_1_0".equals(tag)) {
          // Indices 189 to 192 accept tags carrying the registation spelling, matching their
          // registered files.
          return new FragmentFieldExchangeRegistationStep1Binding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_field_exchange_registation_step_1 is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTFIELDEXCHANGEREGISTATIONSTEP2: {
        if ("layout/fragment_field_exchange_registation_step_2_0".equals(tag)) {
          return new FragmentFieldExchangeRegistationStep2Binding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_field_exchange_registation_step_2 is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTFIELDEXCHANGEREGISTATIONSTEP3: {
        if ("layout/fragment_field_exchange_registation_step_3_0".equals(tag)) {
          return new FragmentFieldExchangeRegistationStep3Binding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_field_exchange_registation_step_3 is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTFIELDEXCHANGEREGISTATIONSTEP4: {
        if ("layout/fragment_field_exchange_registation_step_4_0".equals(tag)) {
          return new FragmentFieldExchangeRegistationStep4Binding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_field_exchange_registation_step_4 is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTFIELDEXCHANGEREGISTER: {
        if ("layout/fragment_field_exchange_register_0".equals(tag)) {
          // Index 193 builds FragmentFieldExchangeRegisterBinding.
          return new FragmentFieldExchangeRegisterBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_field_exchange_register is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTPHOTOPREVIEW: {
        if ("layout/fragment_photo_preview_0".equals(tag)) {
          return new FragmentPhotoPreviewBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_photo_preview is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTPHOTOSELECTION: {
        if ("layout/fragment_photo_selection_0".equals(tag)) {
          return new FragmentPhotoSelectionBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_photo_selection is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMFIELDEXCHANGE: {
        if ("layout/item_field_exchange_0".equals(tag)) {
          // Indices 196 to 198 are three item layouts, each with its own class.
          return new ItemFieldExchangeBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for item_field_exchange is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMFIELDEXCHANGESTATUS: {
        if ("layout/item_field_exchange_status_0".equals(tag)) {
          return new ItemFieldExchangeStatusBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for item_field_exchange_status is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMFIELDEXCHANGEINFO: {
        if ("layout/item_field_exchange_info_0".equals(tag)) {
          return new ItemFieldExchangeInfoBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for item_field_exchange_info is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTMETERREADINGS: {
        if ("layout/fragment_meter_readings_0".equals(tag)) {
          // Index 199 builds FragmentMeterReadingsBinding.
          return new FragmentMeterReadingsBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_meter_readings is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMMETERREADINGGROUP: {
        if ("layout/item_meter_reading_group_0".equals(tag)) {
          // Index 200 builds ItemMeterReadingGroupBinding.
          return new ItemMeterReadingGroupBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for item_meter_reading_group is invalid. Received: " + tag);
      }
    }
    // Every index from 151 to 200 has a case above.
    return null;
  }

  /**
   * Handles indices 201 to 206.
   */
  private  ViewDataBinding getBindingGroup4(DataBindingComponent component, View view,
      int localizedLayoutId, Object tag) {
    // Plain if tests take the place of a switch here. Each matching branch either returns or
    // throws, so at most one branch acts and their order doesn't matter.
    if (localizedLayoutId == LAYOUT_ACTIVITYMEK) {
      // Index 201 accepts only "layout/activity_mek_0".
      if ("layout/activity_mek_0".equals(tag)) {
        return new ActivityMekBinding(component, view);
      }
      throw new IllegalArgumentException("The tag for activity_mek is invalid. Received: " + tag);
    }
    // Index 202 builds FragmentAdditionalPackagesBinding.
    if (localizedLayoutId == LAYOUT_FRAGMENTADDITIONALPACKAGES) {
      if ("layout/fragment_additional_packages_0".equals(tag)) {
        return new FragmentAdditionalPackagesBinding(component, view);
      }
      throw new IllegalArgumentException("The tag for fragment_additional_packages is invalid. Received: " + tag);
    }
    // Index 203 builds ItemAdditionalPackageBinding.
    if (localizedLayoutId == LAYOUT_ITEMADDITIONALPACKAGE) {
      if ("layout/item_additional_package_0".equals(tag)) {
        return new ItemAdditionalPackageBinding(component, view);
      }
      throw new IllegalArgumentException("The tag for item_additional_package is invalid. Received: " + tag);
    }
    // Index 204 builds FragmentMekMigrationDialogfragmentBinding.
    if (localizedLayoutId == LAYOUT_FRAGMENTMEKMIGRATIONDIALOGFRAGMENT) {
      if ("layout/fragment_mek_migration_dialogfragment_0".equals(tag)) {
        return new FragmentMekMigrationDialogfragmentBinding(component, view);
      }
      throw new IllegalArgumentException("The tag for fragment_mek_migration_dialogfragment is invalid. Received: " + tag);
    }
    // Index 205.
    if (localizedLayoutId == LAYOUT_ZENLOOPSURVEY) {
      if ("layout/zenloop_survey_0".equals(tag)) {
        return new ZenloopSurveyBinding(component, view);
      }
      throw new IllegalArgumentException("The tag for zenloop_survey is invalid. Received: " + tag);
    }
    // Index 206, the highest index in use.
    if (localizedLayoutId == LAYOUT_FRAGMENTGOODWILLPAYMENTDOCUMENTS) {
      if ("layout/fragment_goodwill_payment_documents_0".equals(tag)) {
        return new FragmentGoodwillPaymentDocumentsBinding(component, view);
      }
      throw new IllegalArgumentException("The tag for fragment_goodwill_payment_documents is invalid. Received: " + tag);
    }
    // getDataBinder sends only 201 to 250 here. Of those, only 201 to 206 are registered, so an
    // index of 207 or more reaching this method would end here.
    return null;
  }

  /**
   * Variant taking several root views. It returns null for a null or empty array, and for a
   * registered layout it reads the tag of views[0] only.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // This test runs before views[0] is read, so an empty array never causes an index error.
    if(views == null || views.length == 0) {
      return null;
    }
    // The same lookup as the single-view variant: 0 for an unregistered id.
    int localizedLayoutId = layoutIdToIndex.get(layoutId);
    if(localizedLayoutId > 0) {
      // Only the first view's tag is read, and the other elements of the array aren't examined.
      final Object tag = views[0].getTag();
      // A registered layout whose first view has no tag throws, matching the single-view variant's
      // message.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    return null;
  }
}
