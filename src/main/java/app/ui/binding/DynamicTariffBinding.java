/*
 * Binds an ElectricityTariffOverviewItemViewModel to a tariff card: texts, the visibility of
 * several views, a chart with its data and highlighted point, and three click targets. Each
 * observable it reads from the view model sits in a numbered slot, and a change in slot n sets bit
 * 1 << n in mDirtyFlags, while 0x8000 requests a full rebind. executeBindings takes and clears
 * those bits, re-reads and re-registers only the observables whose masks match, and pushes the
 * values into the views. Chart selections flow back the other way through chartChangeCallback, and
 * clicks reach the view model through onClick.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;

import androidx.databinding.adapters.TextViewBindingAdapter;
import app.binding.adapters.ChartExtensionsKt;
import app.binding.adapters.ViewBindingsKt;
import callback.ClickHandler;
import com.github.mikephil.charting.data.Entry;
import app.tariffs.DynamicTariffsChartData;
import com.google.android.material.card.MaterialCardView;
import com.bradefen.BR;
import com.bradefen.R;
import com.bradefen.ui.commonViews.BaseItemViewContainer;
import com.bradefen.ui.dynamictariff.items.DynamicTariffsChart;
import com.bradefen.ui.electricityTariffSettings.SetElectricityTariffButtonItem;
import calveLin.ElectricityTariffOverviewItemViewModel;

/**
 * Acts as the ClickHandler.Listener for its own three click listeners, so a click on the card, the
 * start icon or the arrow icon ends in onClick below.
 */
public class DynamicTariffBinding extends DynamicTariffsItemBinding implements ClickHandler.Listener {
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  /**
   * These views have ids but no binding expressions; mapBindings places them at indices 12 and 13,
   * and the private constructor passes them on as the header icon and the title text.
   */
  private static final SparseIntArray sViewsWithIds = new SparseIntArray();

  static {
    sViewsWithIds.put(R.id.power_pilot_electricity_tariff_overview_header_icon, 12);
    sViewsWithIds.put(R.id.power_pilot_electricity_tariff_overview_title_text, 13);
  }

  // views
  private final BaseItemViewContainer tariffContainer;

  private final ProgressBar progressBar;

  /**
   * Each listener wraps this binding with an id (1 card, 2 start icon, 3 arrow icon), and onClick
   * switches on that same number.
   */
  private final View.OnClickListener thirdClickListener;

  private final View.OnClickListener firstClickListener;

  private final View.OnClickListener secondClickListener;

  // writes the chart's highlighted entry back into the view model
  private InverseBindingListener chartChangeCallback = new InverseBindingListener() {
    @Override
    public void onChange() {
      // Runs on a chart selection, once executeBindings has attached it through
      // setOnValueSelectedCallback. ObservableField.set notifies only when the value differs from
      // the stored one; that notification sets 0x2000 through slot 13, so the next executeBindings
      // passes the same entry back to highlightEntry.
      Entry highlightedEntry = ChartExtensionsKt.getHighlightedEntry(tariffChart);
      {
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;
        // viewModel
        ElectricityTariffOverviewItemViewModel viewModel = mViewModel;
        // viewModel.highlightedMeasurement != null
        boolean viewModelHighlightedMeasurementJavaLangObjectNull = false;
        ObservableField<Entry> viewModelHighlightedMeasurement = null;

        viewModelJavaLangObjectNull = (viewModel) != (null);
        // With no view model, or with no selection field, the chart's selection is dropped and
        // nothing is stored.
        if (viewModelJavaLangObjectNull) {
          viewModelHighlightedMeasurement = viewModel.getChartSelection();

          viewModelHighlightedMeasurementJavaLangObjectNull = (viewModelHighlightedMeasurement) != (null);
          if (viewModelHighlightedMeasurementJavaLangObjectNull) {
            viewModelHighlightedMeasurement.set(highlightedEntry);
          }
        }
      }
    }
  };

  /**
   * Starts with every bit set, so hasPendingBindings reports true until the constructor's
   * invalidateAll narrows the value to 0x8000.
   */
  private long mDirtyFlags = -1L;

  public DynamicTariffBinding(DataBindingComponent bindingComponent, View root) {
    // mapBindings collects 14 views under root, found either by binding tag or by the ids in
    // sViewsWithIds, into an array indexed by fixed position.
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
  }
  private DynamicTariffBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // 15 is the number of observable slots, 0 to 14, that onFieldChange dispatches on; every array
    // index below must match the position mapBindings filled.
    super(bindingComponent, root, 15
        , (TextView) bindings[13]
        , (ImageView) bindings[12]
        , (BaseItemViewContainer) bindings[5]
        , (ConstraintLayout) bindings[6]
        , (ImageView) bindings[1]
        , (ImageView) bindings[2]
        , (TextView) bindings[9]
        , (TextView) bindings[8]
        , (TextView) bindings[7]
        , (ImageView) bindings[3]
        , (DynamicTariffsChart) bindings[10]
        , (MaterialCardView) bindings[0]
        );
    // The tags are cleared only on views found by binding tag; the two views found by id at 12 and
    // 13 are left as they are.
    this.itemContainer.setTag(null);
    this.contentLayout.setTag(null);
    this.startIcon.setTag(null);
    this.tariffContainer = (BaseItemViewContainer) bindings[11];
    this.tariffContainer.setTag(null);
    this.progressBar = (ProgressBar) bindings[4];
    this.progressBar.setTag(null);
    this.endIcon.setTag(null);
    this.titleText.setTag(null);
    this.subtitleText.setTag(null);
    this.valueText.setTag(null);
    this.arrowIcon.setTag(null);
    this.tariffChart.setTag(null);
    this.cardView.setTag(null);
    // Links the root view to this binding so it can be looked up from the view later.
    setRootTag(root);
    // listeners
    this.thirdClickListener = new ClickHandler(this, 3);
    this.firstClickListener = new ClickHandler(this, 1);
    this.secondClickListener = new ClickHandler(this, 2);
    // Queues the first full pass; the click listeners and the chart callback are attached only on
    // a pass that carries 0x8000.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      // Replaces the pending bits instead of OR-ing into them: 0x8000 is part of every mask in
      // executeBindings, so every value is re-read anyway.
      mDirtyFlags = 0x8000L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, Object variable)  {
    boolean variableSet = true;
    // Only BR.viewModel is accepted. Any other id returns false and changes nothing.
    if (BR.viewModel == variableId) {
      setViewModel((ElectricityTariffOverviewItemViewModel) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  public void setViewModel(ElectricityTariffOverviewItemViewModel ViewModel) {
    // Moves slot 12 to the new view model, so its own property changes set 0x1000; passing null
    // only drops the old registration.
    updateRegistration(12, ViewModel);
    this.mViewModel = ViewModel;
    synchronized(this) {
      // 0x1000 is part of every mask except the listener one, so a new view model makes
      // executeBindings re-read and re-register every observable.
      mDirtyFlags |= 0x1000L;
    }
    notifyPropertyChanged(BR.viewModel);
    // Schedules executeBindings instead of running it, so several setter calls before the next
    // pass cost only one pass.
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // localFieldId is the slot given to updateRegistration, so each cast must match what
    // executeBindings registers there (slot 5, for example, holds chartData); an unknown slot
    // returns false.
    switch (localFieldId) {
      case 0 :
        return onNameChanged((ObservableField<String>) object, fieldId);
      case 1 :
        return onSettingsChanged((SetElectricityTariffButtonItem) object, fieldId);
      case 2 :
        return onEnabledChanged((ObservableBoolean) object, fieldId);
      case 3 :
        return onTitleChanged((ObservableField<String>) object, fieldId);
      case 4 :
        return onStatusChanged((ObservableBoolean) object, fieldId);
      case 5 :
        return onChartDataChanged((ObservableField<DynamicTariffsChartData>) object, fieldId);
      case 6 :
        return onLabelChanged((ObservableBoolean) object, fieldId);
      case 7 :
        return onIconChanged((ObservableBoolean) object, fieldId);
      case 8 :
        return onSubtitleChanged((ObservableField<String>) object, fieldId);
      case 9 :
        return onChartVisibleChanged((ObservableBoolean) object, fieldId);
      case 10 :
        return onUnitChanged((ObservableBoolean) object, fieldId);
      case 11 :
        return onAmountChanged((ObservableBoolean) object, fieldId);
      case 12 :
        return onViewModelChanged((ElectricityTariffOverviewItemViewModel) object, fieldId);
      case 13 :
        return onMeasurementChanged((ObservableField<Entry>) object, fieldId);
      case 14 :
        return onHighlightChanged((ObservableBoolean) object, fieldId);
    }
    return false;
  }
  /**
   * Each handler below sets its bit only for BR._all and returns false for any other id. The
   * slot number decides what is refreshed: for example, slot 0 is registered to subtitle and sets
   * 0x1.
   */
  private boolean onNameChanged(ObservableField<String> ViewModelSubtitle, int fieldId) {
    if (fieldId == BR._all) {
      synchronized(this) {
        mDirtyFlags |= 0x1L;
      }
      return true;
    }
    return false;
  }
  private boolean onSettingsChanged(SetElectricityTariffButtonItem ViewModelSettings, int fieldId) {
    if (fieldId == BR._all) {
      synchronized(this) {
        mDirtyFlags |= 0x2L;
      }
      return true;
    }
    return false;
  }
  private boolean onEnabledChanged(ObservableBoolean ViewModelContentVisible, int fieldId) {
    if (fieldId == BR._all) {
      synchronized(this) {
        mDirtyFlags |= 0x4L;
      }
      return true;
    }
    return false;
  }
  /**
   * Slot 3 holds the priceText field, which is shown in valueText.
   */
  private boolean onTitleChanged(ObservableField<String> ViewModelValue, int fieldId) {
    if (fieldId == BR._all) {
      synchronized(this) {
        mDirtyFlags |= 0x8L;
      }
      return true;
    }
    return false;
  }
  private boolean onStatusChanged(ObservableBoolean ViewModelEndIconVisible, int fieldId) {
    if (fieldId == BR._all) {
      synchronized(this) {
        mDirtyFlags |= 0x10L;
      }
      return true;
    }
    return false;
  }
  private boolean onChartDataChanged(ObservableField<DynamicTariffsChartData> ViewModelChartData, int fieldId) {
    if (fieldId == BR._all) {
      synchronized(this) {
        mDirtyFlags |= 0x20L;
      }
      return true;
    }
    return false;
  }
  private boolean onLabelChanged(ObservableBoolean ViewModelChartVisible, int fieldId) {
    if (fieldId == BR._all) {
      synchronized(this) {
        mDirtyFlags |= 0x40L;
      }
      return true;
    }
    return false;
  }
  private boolean onIconChanged(ObservableBoolean ViewModelSettingsVisible, int fieldId) {
    if (fieldId == BR._all) {
      synchronized(this) {
        mDirtyFlags |= 0x80L;
      }
      return true;
    }
    return false;
  }
  /**
   * Slot 8 holds the summaryText field, which is shown in titleText.
   */
  private boolean onSubtitleChanged(ObservableField<String> ViewModelTitle, int fieldId) {
    if (fieldId == BR._all) {
      synchronized(this) {
        mDirtyFlags |= 0x100L;
      }
      return true;
    }
    return false;
  }
  /**
   * Slot 9 holds priceVisible, which is registered only on passes where primaryVisible is false.
   */
  private boolean onChartVisibleChanged(ObservableBoolean ViewModelSecondaryTariffVisible, int fieldId) {
    if (fieldId == BR._all) {
      synchronized(this) {
        mDirtyFlags |= 0x200L;
      }
      return true;
    }
    return false;
  }
  /**
   * The handlers are not in slot order: slot 14 (arrowVisible) sets 0x4000, and slots 11 and 10
   * below set 0x800 and 0x400.
   */
  private boolean onHighlightChanged(ObservableBoolean ViewModelArrowVisible, int fieldId) {
    if (fieldId == BR._all) {
      synchronized(this) {
        mDirtyFlags |= 0x4000L;
      }
      return true;
    }
    return false;
  }
  private boolean onAmountChanged(ObservableBoolean ViewModelPrimaryTariffVisible, int fieldId) {
    if (fieldId == BR._all) {
      synchronized(this) {
        mDirtyFlags |= 0x800L;
      }
      return true;
    }
    return false;
  }
  private boolean onUnitChanged(ObservableBoolean ViewModelProgressVisible, int fieldId) {
    if (fieldId == BR._all) {
      synchronized(this) {
        mDirtyFlags |= 0x400L;
      }
      return true;
    }
    return false;
  }
  /**
   * Slot 12 watches the view model object itself, and 0x1000 makes every field of it be read
   * again.
   */
  private boolean onViewModelChanged(ElectricityTariffOverviewItemViewModel ViewModel, int fieldId) {
    if (fieldId == BR._all) {
      synchronized(this) {
        mDirtyFlags |= 0x1000L;
      }
      return true;
    }
    return false;
  }
  /**
   * Slot 13 holds chartSelection; a write from chartChangeCallback reaches highlightEntry through
   * this bit.
   */
  private boolean onMeasurementChanged(ObservableField<Entry> ViewModelHighlightedMeasurement, int fieldId) {
    if (fieldId == BR._all) {
      synchronized(this) {
        mDirtyFlags |= 0x2000L;
      }
      return true;
    }
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    // Taking and clearing the bits under the lock keeps a change that arrives while the views are
    // updated as fresh bits for the next pass, so it is not lost.
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    // Read once for the whole pass; with a null view model every value below stays null or false,
    // so the texts are cleared and the views set through setVisibleOrGone get false.
    ElectricityTariffOverviewItemViewModel viewModel = mViewModel;
    String viewModelSubtitle = null;
    SetElectricityTariffButtonItem viewModelSettings = null;
    boolean viewModelContentVisible = false;
    String viewModelValue = null;
    boolean viewModelEndIconVisible = false;
    DynamicTariffsChartData viewModelChartData = null;
    boolean viewModelChartVisible = false;
    boolean viewModelSettingsVisible = false;
    String viewModelTitle = null;
    boolean viewModelProgressVisible = false;
    boolean viewModelPrimaryTariffVisible = false;
    Entry viewModelHighlightedMeasurementGet = null;
    boolean viewModelArrowVisible = false;
    boolean viewModelSecondaryTariffVisible = false;

    // 0xffff covers every slot bit plus the full-rebind bit. Each inner mask is the field's own
    // bit plus 0x1000 and 0x8000, for example 0x9008 = 0x8000 | 0x1000 | 0x8 for priceText.
    if ((dirtyFlags & 0xffffL) != 0) {
      if ((dirtyFlags & 0x9001L) != 0) {
        ObservableField<String> viewModelSubtitle1 = null;
        if (viewModel != null) {
          // read viewModel.subtitle
          viewModelSubtitle1 = viewModel.getSubtitle();
        }
        // Registering before the read moves slot 0 to whatever field the view model returns now,
        // so later changes to a previous field no longer mark this binding.
        updateRegistration(0, viewModelSubtitle1);
        if (viewModelSubtitle1 != null) {
          // read viewModel.subtitle.get()
          viewModelSubtitle = viewModelSubtitle1.get();
        }
      }
      if ((dirtyFlags & 0x9002L) != 0) {
        if (viewModel != null) {
          // read viewModel.settingsButtonItem
          viewModelSettings = viewModel.getTariffSettingsAction();
        }
        // The settings item is only registered here, not unwrapped; the object itself is handed to
        // itemContainer further down.
        updateRegistration(1, viewModelSettings);
      }
      if ((dirtyFlags & 0x9004L) != 0) {
        ObservableBoolean viewModelContentVisible1 = null;
        if (viewModel != null) {
          // read viewModel.contentVisible
          viewModelContentVisible1 = viewModel.getContentVisible();
        }
        updateRegistration(2, viewModelContentVisible1);
        if (viewModelContentVisible1 != null) {
          // read viewModel.contentVisible.get()
          viewModelContentVisible = viewModelContentVisible1.get();
        }
      }
      if ((dirtyFlags & 0x9008L) != 0) {
        ObservableField<String> viewModelValue1 = null;
        if (viewModel != null) {
          // read viewModel.value
          viewModelValue1 = viewModel.getPriceText();
        }
        updateRegistration(3, viewModelValue1);
        if (viewModelValue1 != null) {
          // read viewModel.value.get()
          viewModelValue = viewModelValue1.get();
        }
      }
      if ((dirtyFlags & 0x9010L) != 0) {
        ObservableBoolean viewModelEndIconVisible1 = null;
        if (viewModel != null) {
          // read viewModel.endIconVisible
          viewModelEndIconVisible1 = viewModel.getChevronVisible();
        }
        updateRegistration(4, viewModelEndIconVisible1);
        if (viewModelEndIconVisible1 != null) {
          // read viewModel.endIconVisible.get()
          viewModelEndIconVisible = viewModelEndIconVisible1.get();
        }
      }
      if ((dirtyFlags & 0x9020L) != 0) {
        ObservableField<DynamicTariffsChartData> viewModelChartData1 = null;
        if (viewModel != null) {
          // read viewModel.chartData
          viewModelChartData1 = viewModel.getChartData();
        }
        updateRegistration(5, viewModelChartData1);
        if (viewModelChartData1 != null) {
          // read viewModel.chartData.get()
          viewModelChartData = viewModelChartData1.get();
        }
      }
      if ((dirtyFlags & 0x9040L) != 0) {
        ObservableBoolean viewModelChartVisible1 = null;
        if (viewModel != null) {
          // read viewModel.chartVisible
          viewModelChartVisible1 = viewModel.getDynamicPriceSelected();
        }
        updateRegistration(6, viewModelChartVisible1);
        if (viewModelChartVisible1 != null) {
          // read viewModel.chartVisible.get()
          viewModelChartVisible = viewModelChartVisible1.get();
        }
      }
      if ((dirtyFlags & 0x9080L) != 0) {
        ObservableBoolean viewModelSettingsVisible1 = null;
        if (viewModel != null) {
          // read viewModel.settingsVisible
          viewModelSettingsVisible1 = viewModel.getPlaceholderVisible();
        }
        updateRegistration(7, viewModelSettingsVisible1);
        if (viewModelSettingsVisible1 != null) {
          // read viewModel.settingsVisible.get()
          viewModelSettingsVisible = viewModelSettingsVisible1.get();
        }
      }
      if ((dirtyFlags & 0x9100L) != 0) {
        ObservableField<String> viewModelTitle1 = null;
        if (viewModel != null) {
          // read viewModel.title
          viewModelTitle1 = viewModel.getSummaryText();
        }
        updateRegistration(8, viewModelTitle1);
        if (viewModelTitle1 != null) {
          // read viewModel.title.get()
          viewModelTitle = viewModelTitle1.get();
        }
      }
      if ((dirtyFlags & 0x9400L) != 0) {
        ObservableBoolean viewModelProgressVisible1 = null;
        if (viewModel != null) {
          // read viewModel.progressVisible
          viewModelProgressVisible1 = viewModel.getLoadingVisible();
        }
        updateRegistration(10, viewModelProgressVisible1);
        if (viewModelProgressVisible1 != null) {
          // read viewModel.progressVisible.get()
          viewModelProgressVisible = viewModelProgressVisible1.get();
        }
      }
      // 0x9a00 also holds slot 9's bit 0x200, so a change in priceVisible re-runs this block and
      // the visibility decision even though only primaryVisible is read here.
      if ((dirtyFlags & 0x9a00L) != 0) {
        ObservableBoolean viewModelPrimaryTariffVisible1 = null;
        if (viewModel != null) {
          // read viewModel.primaryTariffVisible
          viewModelPrimaryTariffVisible1 = viewModel.getPrimaryVisible();
        }
        updateRegistration(11, viewModelPrimaryTariffVisible1);
        if (viewModelPrimaryTariffVisible1 != null) {
          // read viewModel.primaryTariffVisible.get()
          viewModelPrimaryTariffVisible = viewModelPrimaryTariffVisible1.get();
        }
        // the secondary flag is only read when the primary one is off
        if (viewModelPrimaryTariffVisible) {
          dirtyFlags |= 0x20000L;
        }
        else {
          // Apart from the initial -1L, which invalidateAll overwrites in the constructor, no code
          // sets 0x10000 in mDirtyFlags, so the secondary read below is reached only through this
          // branch.
          dirtyFlags |= 0x10000L;
        }
      }
      // chartSelection is re-read when it changes itself (0x2000), when the view model is
      // replaced, or on a full rebind.
      if ((dirtyFlags & 0xb000L) != 0) {
        ObservableField<Entry> viewModelHighlightedMeasurement = null;
        if (viewModel != null) {
          // read viewModel.highlightedMeasurement
          viewModelHighlightedMeasurement = viewModel.getChartSelection();
        }
        updateRegistration(13, viewModelHighlightedMeasurement);
        if (viewModelHighlightedMeasurement != null) {
          // read viewModel.highlightedMeasurement.get()
          viewModelHighlightedMeasurementGet = viewModelHighlightedMeasurement.get();
        }
      }
      if ((dirtyFlags & 0xd000L) != 0) {
        ObservableBoolean viewModelArrowVisible1 = null;
        if (viewModel != null) {
          // read viewModel.arrowVisible
          viewModelArrowVisible1 = viewModel.getArrowVisible();
        }
        updateRegistration(14, viewModelArrowVisible1);
        if (viewModelArrowVisible1 != null) {
          // read viewModel.arrowVisible.get()
          viewModelArrowVisible = viewModelArrowVisible1.get();
        }
      }
    }
    // This block sits outside the 0xffff block because it depends on the bit just added. With
    // primaryVisible false and priceVisible true, 0x10000 is set, the read gives true, and
    // tariffContainerVisible is false || true = true. With primaryVisible true the read is skipped
    // and the container is shown through the primary flag alone.
    if ((dirtyFlags & 0x10000L) != 0) {
      ObservableBoolean viewModelSecondaryTariffVisible1 = null;
      if (viewModel != null) {
        // read viewModel.secondaryTariffVisible
        viewModelSecondaryTariffVisible1 = viewModel.getPriceVisible();
      }
      updateRegistration(9, viewModelSecondaryTariffVisible1);
      if (viewModelSecondaryTariffVisible1 != null) {
        // read viewModel.secondaryTariffVisible.get()
        viewModelSecondaryTariffVisible = viewModelSecondaryTariffVisible1.get();
      }
    }
    // The mask test keeps the value false on passes where neither flag was read, and it is applied
    // only under that same mask below.
    boolean tariffContainerVisible = (dirtyFlags & 0x9a00L) != 0
        && (viewModelPrimaryTariffVisible || viewModelSecondaryTariffVisible);

    // Both views follow placeholderVisible, so they show and hide together.
    if ((dirtyFlags & 0x9080L) != 0) {
      ViewBindingsKt.setVisibleOrGone(this.itemContainer, viewModelSettingsVisible);
      ViewBindingsKt.setVisibleOrGone(this.startIcon, viewModelSettingsVisible);
    }
    if ((dirtyFlags & 0x9002L) != 0) {
      this.itemContainer.setViewModel(viewModelSettings);
    }
    if ((dirtyFlags & 0x9004L) != 0) {
      ViewBindingsKt.setVisibleOrGone(this.contentLayout, viewModelContentVisible);
    }
    // These are attached only on a full rebind, not when the view model is replaced; the callback
    // and onClick read mViewModel at the time of the event, so they still reach the current model.
    if ((dirtyFlags & 0x8000L) != 0) {
      this.startIcon.setOnClickListener(this.secondClickListener);
      this.arrowIcon.setOnClickListener(this.thirdClickListener);
      ChartExtensionsKt.setOnValueSelectedCallback(this.tariffChart, chartChangeCallback);
      this.cardView.setOnClickListener(this.firstClickListener);
    }
    if ((dirtyFlags & 0x9a00L) != 0) {
      ViewBindingsKt.setVisibleOrGone(this.tariffContainer, tariffContainerVisible);
    }
    if ((dirtyFlags & 0x9000L) != 0) {
      // tariffContainer gets the whole view model and is refreshed only when the model is replaced
      // or on a full rebind, not when one of the model's fields changes.
      this.tariffContainer.setViewModel(viewModel);
    }
    if ((dirtyFlags & 0x9400L) != 0) {
      ViewBindingsKt.setVisibleOrGone(this.progressBar, viewModelProgressVisible);
    }
    if ((dirtyFlags & 0x9010L) != 0) {
      ViewBindingsKt.setVisibleOrGone(this.endIcon, viewModelEndIconVisible);
    }
    if ((dirtyFlags & 0x9100L) != 0) {
      TextViewBindingAdapter.setText(this.titleText, viewModelTitle);
    }
    if ((dirtyFlags & 0x9001L) != 0) {
      TextViewBindingAdapter.setText(this.subtitleText, viewModelSubtitle);
    }
    if ((dirtyFlags & 0x9008L) != 0) {
      TextViewBindingAdapter.setText(this.valueText, viewModelValue);
    }
    if ((dirtyFlags & 0xd000L) != 0) {
      ViewBindingsKt.setVisibleOrInvisible(this.arrowIcon, viewModelArrowVisible);
    }
    if ((dirtyFlags & 0x9020L) != 0) {
      // The chart data is set before the chart's visibility and the highlight, so on a full pass
      // highlightEntry works on the data from this same pass.
      this.tariffChart.setChartData(viewModelChartData);
    }
    if ((dirtyFlags & 0x9040L) != 0) {
      ViewBindingsKt.setVisibleOrGone(this.tariffChart, viewModelChartVisible);
    }
    if ((dirtyFlags & 0xb000L) != 0) {
      // On a pass where only 0x2000 is set, the chart data is not sent again, so the entry is
      // highlighted on the data the chart already shows.
      ChartExtensionsKt.highlightEntry(this.tariffChart, viewModelHighlightedMeasurementGet);
    }
  }

  @Override
  public final void onClick(int sourceId, View callbackArg_0) {
    // viewModel != null
    boolean viewModelJavaLangObjectNull = false;
    // viewModel
    ElectricityTariffOverviewItemViewModel viewModel = mViewModel;

    // Id 1 (card) calls onTariffClick, id 2 (start icon) calls showTariffInfoDialog and id 3
    // (arrow icon) calls startTariffLoad. Without a view model the click is ignored, and any other
    // id does nothing.
    switch(sourceId) {
      case 2: {
        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {
          viewModel.showTariffInfoDialog();
        }
        break;
      }
      case 3: {
        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {
          viewModel.startTariffLoad();
        }
        break;
      }
      case 1: {
        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {
          viewModel.onTariffClick();
        }
        break;
      }
    }
  }
}
