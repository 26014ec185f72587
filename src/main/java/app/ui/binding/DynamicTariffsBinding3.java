/*
 * Binds a dynamic-tariff card to a DynamicTariffsChartItemViewModel in both directions. Ten
 * observables from the view model, plus the view model itself, each have a registration slot and a
 * dirty bit. A change sets its bit, and executeBindings clears the flags and pushes only the
 * matching values into the chart, tab strip, text views and a layout whose visibility follows a
 * flag. Two inverse listeners carry user input back, the chart's highlighted entry into
 * selectedEntry and the tab strip's position into selectedTab, and those writes return through
 * onFieldChange like any other change. Bit 0x800 marks a full refresh, the only time the listeners
 * and the icon click handler are installed.
 */
package app.ui.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.InverseBindingListener;

import androidx.databinding.adapters.TextViewBindingAdapter;
import app.binding.adapters.ViewBindingsKt;
import com.bradefen.BR;
import com.bradefen.R;

public class DynamicTariffsBinding3 extends DynamicTariffsBinding2 implements callback.ClickHandler.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Id-only views go to array indexes 11 to 13 and are passed to the parent constructor.
        sViewsWithIds.put(R.id.labels, 11);
        sViewsWithIds.put(R.id.content, 12);
        sViewsWithIds.put(R.id.dataContainerTitle, 13);
    }
    // views
    @NonNull
    private final com.google.android.material.card.MaterialCardView cardView;
    @NonNull
    private final android.widget.TextView priceText;
    @NonNull
    private final android.widget.TextView titleText2;
    @NonNull
    private final android.widget.TextView dateText;
    @NonNull
    private final android.widget.LinearLayout tariffsLayout;
    @NonNull
    private final android.widget.TextView totalText;
    // variables
    @Nullable
    private final android.view.View.OnClickListener tabClickListener;
    // listeners
    private InverseBindingListener tariffsChartCallback = new InverseBindingListener() {
        // Runs when the chart reports a selection through the callback set on a full refresh; it
        // reads mViewModel at call time, so a later setViewModel needs no reinstall, and with no
        // view model or no selectedEntry field the chart's choice is dropped.
        @Override
        public void onChange() {
            // Inverse of chartView.chartEntries: writes the chart's highlighted entry back into the view model
            com.github.mikephil.charting.data.Entry chartViewGetHighlightedEntry = app.binding.adapters.ChartExtensionsKt.getHighlightedEntry(chartView);
            // viewModel
            app.tariffs.DynamicTariffsChartItemViewModel viewModel = mViewModel;

            if ((viewModel) != (null)) {
                // viewModel.getSelectedEntry()
                androidx.databinding.ObservableField<com.github.mikephil.charting.data.Entry> viewModelChartEntries = viewModel.getSelectedEntry();

                if ((viewModelChartEntries) != (null)) {
                    // When this set notifies, slot 10 sets bit 0x400 and the next pass calls
                    // highlightEntry with the same entry just read from the chart.
                    viewModelChartEntries.set(chartViewGetHighlightedEntry);
                }
            }
        }
    };
    /**
     * Tab-strip counterpart of the chart callback, installed with TabLayoutKt.setBindingListener
     * on a full refresh.
     */
    private InverseBindingListener selectedIndexCallback = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of tabLayout.selectedPosition
            int tabLayoutGetSelectedTabPosition = app.binding.adapters.TabLayoutKt.getSelectedTabPosition(tabLayout);
            // viewModel
            app.tariffs.DynamicTariffsChartItemViewModel viewModel = mViewModel;

            if ((viewModel) != (null)) {
                // viewModel.getSelectedTab()
                androidx.databinding.ObservableInt viewModelSelectedTab = viewModel.getSelectedTab();

                if ((viewModelSelectedTab) != (null)) {
                    // Writing selectedTab notifies slot 4 (bit 0x10), so the next pass calls
                    // setTabs again with the tab list and this position.
                    viewModelSelectedTab.set((int) (tabLayoutGetSelectedTabPosition));
                }
            }
        }
    };
    /**
     * Bits 0x1 to 0x400 follow slots 0 to 10, with the view model in slot 9 as 0x200, and 0x800 is
     * the full-refresh bit; the constructor's invalidateAll replaces the all-ones start value.
     */
    private long mDirtyFlags = -1L;

    public DynamicTariffsBinding3(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills 14 entries: the root card at 0, bound views at 1 to 10 and id-only
        // views at 11 to 13.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
    }
    private DynamicTariffsBinding3(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 11 is the slot count, matching cases 0 to 10 of onFieldChange; the parent receives the
        // chart, content layout, container title, icon, tab strip, value text, unit text and
        // labels layout.
        super(bindingComponent, root, 11
            , (com.bradefen.ui.dynamictariff.items.DynamicTariffsChart) bindings[7]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[12]
            , (android.widget.TextView) bindings[13]
            , (android.widget.ImageView) bindings[2]
            , (com.google.android.material.tabs.TabLayout) bindings[3]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[1]
            , (android.widget.LinearLayout) bindings[11]
            );
        this.chartView.setTag(null);
        this.iconImage.setTag(null);
        this.tabLayout.setTag(null);
        this.valueText.setTag(null);
        this.unitText.setTag(null);
        // The root card and five more bound views that the parent does not hold are kept in this
        // class's fields.
        this.cardView = (com.google.android.material.card.MaterialCardView) bindings[0];
        this.cardView.setTag(null);
        this.priceText = (android.widget.TextView) bindings[10];
        this.priceText.setTag(null);
        this.titleText2 = (android.widget.TextView) bindings[5];
        this.titleText2.setTag(null);
        this.dateText = (android.widget.TextView) bindings[4];
        this.dateText.setTag(null);
        this.tariffsLayout = (android.widget.LinearLayout) bindings[8];
        this.tariffsLayout.setTag(null);
        this.totalText = (android.widget.TextView) bindings[9];
        this.totalText.setTag(null);
        setRootTag(root);
        // listeners
        tabClickListener = new callback.ClickHandler(this, 1);
        // Called after every view is assigned, so the first pass installs listeners and fills
        // every view.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs because 0x800 is part of every mask in executeBindings.
                mDirtyFlags = 0x800L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit counts as pending, even one raised by a user write through an inverse
            // listener.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Only BR.viewModel is accepted; any other id returns false, and an object of the wrong
        // type throws ClassCastException at the cast.
        boolean variableSet = true;
        if (BR.viewModel == variableId) {
            setViewModel((app.tariffs.DynamicTariffsChartItemViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable app.tariffs.DynamicTariffsChartItemViewModel ViewModel) {
        // Bit 0x200 is in every data mask but not in the 0x800-only listener block, so a new model
        // re-reads all values without reinstalling listeners; with null, texts become null, ints
        // 0, the visibility flag false and chart data null.
        updateRegistration(9, ViewModel);
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x200L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // executeBindings registers secondLabel in slot 0, firstLabel in 1, getPriceText in 2,
        // contentVisible in 3, selectedTab in 4, tabSubtitle in 5, tabDescription in 6, chartData
        // in 7, priceLabel in 8, the view model in 9 and selectedEntry in 10; each case sets that
        // slot's bit.
        switch (localFieldId) {
            case 0 :
                return onChangeDateField((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeTitleField((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 2 :
                return onChangePriceField((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 3 :
                return onChangeFlagField((androidx.databinding.ObservableBoolean) object, fieldId);
            case 4 :
                return onChangeCountField((androidx.databinding.ObservableInt) object, fieldId);
            case 5 :
                return onChangeSelectedField((androidx.databinding.ObservableInt) object, fieldId);
            case 6 :
                return onChangeTotalField((androidx.databinding.ObservableInt) object, fieldId);
            case 7 :
                return onChangeChartField((androidx.databinding.ObservableField<app.tariffs.DynamicTariffsChartData>) object, fieldId);
            case 8 :
                return onChangeLabelField((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 9 :
                return onChangeViewModel((app.tariffs.DynamicTariffsChartItemViewModel) object, fieldId);
            case 10 :
                return onChangeDetailField((androidx.databinding.ObservableField<com.github.mikephil.charting.data.Entry>) object, fieldId);
        }
        return false;
    }
    /**
     * BR._all means the whole observable changed; any other property id is ignored. The other
     * onChange methods follow the same rule.
     */
    private boolean onChangeDateField(androidx.databinding.ObservableField<java.lang.String> Date, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeTitleField(androidx.databinding.ObservableField<java.lang.String> Title, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangePriceField(androidx.databinding.ObservableField<java.lang.String> Price, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeFlagField(androidx.databinding.ObservableBoolean Flag, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeCountField(androidx.databinding.ObservableInt Count, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeSelectedField(androidx.databinding.ObservableInt Selected, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeTotalField(androidx.databinding.ObservableInt Total, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeChartField(androidx.databinding.ObservableField<app.tariffs.DynamicTariffsChartData> Chart, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeLabelField(androidx.databinding.ObservableField<java.lang.String> Label, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x100L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModel(app.tariffs.DynamicTariffsChartItemViewModel ViewModel, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x200L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeDetailField(androidx.databinding.ObservableField<com.github.mikephil.charting.data.Entry> Detail, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x400L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // Copying and zeroing the flags under the lock keeps changes that arrive during the pass,
        // including writes from the inverse listeners, for a later pass.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // field names
        java.lang.String titleTextJavaLangStringViewModelSecondLabelGet = null;
        java.lang.String unitTextJavaLangStringViewModelPriceLabelGet = null;
        java.lang.String valueTextJavaLangStringViewModelFirstLabelGet = null;
        com.github.mikephil.charting.data.Entry chartViewViewModelChartEntriesGet = null;
        app.tariffs.DynamicTariffsChartData chartViewViewModelChartDataGet = null;
        java.lang.String dateTextJavaLangStringViewModelDateGet = null;
        androidx.databinding.ObservableField<java.lang.String> viewModelSecondLabel = null;
        int totalTextViewModelTabSubtitleGet = 0;
        boolean tariffsLayoutViewModelContentVisibleGet = false;
        app.tariffs.DynamicTariffsChartItemViewModel viewModel = mViewModel;
        androidx.databinding.ObservableField<com.github.mikephil.charting.data.Entry> viewModelChartEntries = null;
        int priceTextViewModelTabDescriptionGet = 0;
        androidx.databinding.ObservableInt viewModelTabDescription = null;
        androidx.databinding.ObservableField<java.lang.String> viewModelFirstLabel = null;
        androidx.databinding.ObservableField<java.lang.String> viewModelDate = null;
        androidx.databinding.ObservableBoolean viewModelContentVisible = null;
        androidx.databinding.ObservableInt viewModelSelectedTab = null;
        androidx.databinding.ObservableField<app.tariffs.DynamicTariffsChartData> viewModelChartData = null;
        java.util.List<viewmodels.TabViewModel> viewModelTabTabs = null;
        androidx.databinding.ObservableField<java.lang.String> viewModelPriceLabel = null;
        int tabLayoutViewModelTabTabsViewModelSelectedTabGet1 = 0;
        androidx.databinding.ObservableInt viewModelTabSubtitle = null;

        // 0xfff covers all twelve bits; e.g. a chart data change sets 0x80 only, so only the 0xa80
        // block reads and only setChartData runs below.
        if ((dirtyFlags & 0xfffL) != 0) {


            // 0xa01 is the full-refresh bit, the view model bit and slot 0.
            if ((dirtyFlags & 0xa01L) != 0) {
                    if (viewModel != null) {
                        // read viewModel.secondLabel
                        viewModelSecondLabel = viewModel.getSecondLabel();
                    }
                    updateRegistration(0, viewModelSecondLabel);


                    if (viewModelSecondLabel != null) {
                        // read viewModel.secondLabel.get()
                        titleTextJavaLangStringViewModelSecondLabelGet = viewModelSecondLabel.get();
                    }
            }
            if ((dirtyFlags & 0xa02L) != 0) {
                    if (viewModel != null) {
                        // read viewModel.firstLabel
                        viewModelFirstLabel = viewModel.getFirstLabel();
                    }
                    updateRegistration(1, viewModelFirstLabel);


                    if (viewModelFirstLabel != null) {
                        // read viewModel.firstLabel.get()
                        valueTextJavaLangStringViewModelFirstLabelGet = viewModelFirstLabel.get();
                    }
            }
            if ((dirtyFlags & 0xa04L) != 0) {
                    if (viewModel != null) {
                        // read viewModel.date
                        viewModelDate = viewModel.getPriceText();
                    }
                    // The getPriceText value watched in slot 2 is shown in dateText.
                    updateRegistration(2, viewModelDate);


                    if (viewModelDate != null) {
                        // read viewModel.date.get()
                        dateTextJavaLangStringViewModelDateGet = viewModelDate.get();
                    }
            }
            if ((dirtyFlags & 0xa08L) != 0) {
                    if (viewModel != null) {
                        // read viewModel.contentVisible
                        viewModelContentVisible = viewModel.isContentVisible();
                    }
                    // The flag stays false when there is no view model or no observable, and that
                    // false is passed to setVisibleOrGone.
                    updateRegistration(3, viewModelContentVisible);


                    if (viewModelContentVisible != null) {
                        // read viewModel.contentVisible.get()
                        tariffsLayoutViewModelContentVisibleGet = viewModelContentVisible.get();
                    }
            }
            // The tab list is not registered; a new list reaches the strip only with a selectedTab
            // change, a new view model or a full refresh.
            if ((dirtyFlags & 0xa10L) != 0) {
                    if (viewModel != null) {
                        // read viewModel.tabs
                        viewModelTabTabs = viewModel.getTabs();
                        // read viewModel.selectedTab
                        viewModelSelectedTab = viewModel.getSelectedTab();
                    }
                    // Registering selectedTab in slot 4 is what lets the tab listener's write come
                    // back as bit 0x10.
                    updateRegistration(4, viewModelSelectedTab);


                    if (viewModelSelectedTab != null) {
                        // read viewModel.selectedTab.get()
                        tabLayoutViewModelTabTabsViewModelSelectedTabGet1 = viewModelSelectedTab.get();
                    }
            }
            if ((dirtyFlags & 0xa20L) != 0) {
                    if (viewModel != null) {
                        // read viewModel.tabSubtitle
                        viewModelTabSubtitle = viewModel.getTabSubtitle();
                    }
                    // tabSubtitle is an int observable and ends up in totalText.
                    updateRegistration(5, viewModelTabSubtitle);


                    if (viewModelTabSubtitle != null) {
                        // read viewModel.tabSubtitle.get()
                        totalTextViewModelTabSubtitleGet = viewModelTabSubtitle.get();
                    }
            }
            if ((dirtyFlags & 0xa40L) != 0) {
                    if (viewModel != null) {
                        // read viewModel.tabDescription
                        viewModelTabDescription = viewModel.getTabDescription();
                    }
                    // tabDescription is an int observable and ends up in priceText.
                    updateRegistration(6, viewModelTabDescription);


                    if (viewModelTabDescription != null) {
                        // read viewModel.tabDescription.get()
                        priceTextViewModelTabDescriptionGet = viewModelTabDescription.get();
                    }
            }
            if ((dirtyFlags & 0xa80L) != 0) {
                    if (viewModel != null) {
                        // read viewModel.chartData
                        viewModelChartData = viewModel.getChartData();
                    }
                    updateRegistration(7, viewModelChartData);


                    if (viewModelChartData != null) {
                        // read viewModel.chartData.get()
                        chartViewViewModelChartDataGet = viewModelChartData.get();
                    }
            }
            // 0xb00 is the full-refresh bit, the view model bit and slot 8.
            if ((dirtyFlags & 0xb00L) != 0) {
                    if (viewModel != null) {
                        // read viewModel.priceLabel
                        viewModelPriceLabel = viewModel.getPriceLabel();
                    }
                    updateRegistration(8, viewModelPriceLabel);


                    if (viewModelPriceLabel != null) {
                        // read viewModel.priceLabel.get()
                        unitTextJavaLangStringViewModelPriceLabelGet = viewModelPriceLabel.get();
                    }
            }
            // 0xe00 is the full-refresh bit, slot 10 and the view model bit.
            if ((dirtyFlags & 0xe00L) != 0) {
                    if (viewModel != null) {
                        // read viewModel.chartEntries
                        viewModelChartEntries = viewModel.getSelectedEntry();
                    }
                    updateRegistration(10, viewModelChartEntries);


                    if (viewModelChartEntries != null) {
                        // read viewModel.chartEntries.get()
                        chartViewViewModelChartEntriesGet = viewModelChartEntries.get();
                    }
            }
        }
        // setChartData runs before highlightEntry in the same pass, so a highlight read together
        // with new data is applied after that data is set.
        if ((dirtyFlags & 0xa80L) != 0) {

            this.chartView.setChartData(chartViewViewModelChartDataGet);
        }
        if ((dirtyFlags & 0xe00L) != 0) {

            app.binding.adapters.ChartExtensionsKt.highlightEntry(this.chartView, chartViewViewModelChartEntriesGet);
        }
        // Installed only on a full refresh; each listener reads mViewModel when it fires, so the
        // bindings follow later view model changes.
        if ((dirtyFlags & 0x800L) != 0) {

            app.binding.adapters.ChartExtensionsKt.setOnValueSelectedCallback(this.chartView, (tariffsChartCallback));
            this.iconImage.setOnClickListener(tabClickListener);
            app.binding.adapters.TabLayoutKt.setBindingListener(this.tabLayout, selectedIndexCallback);
        }
        if ((dirtyFlags & 0xa10L) != 0) {

            // Both the list and the selected index go in one call, so either change re-sends both.
            app.binding.adapters.TabLayoutKt.setTabs(this.tabLayout, viewModelTabTabs, tabLayoutViewModelTabTabsViewModelSelectedTabGet1);
        }
        if ((dirtyFlags & 0xa02L) != 0) {

            TextViewBindingAdapter.setText(this.valueText, valueTextJavaLangStringViewModelFirstLabelGet);
        }
        if ((dirtyFlags & 0xb00L) != 0) {

            TextViewBindingAdapter.setText(this.unitText, unitTextJavaLangStringViewModelPriceLabelGet);
        }
        if ((dirtyFlags & 0xa40L) != 0) {

            // The int overload of TextView.setText takes a string resource id.
            this.priceText.setText(priceTextViewModelTabDescriptionGet);
        }
        if ((dirtyFlags & 0xa04L) != 0) {

            TextViewBindingAdapter.setText(this.dateText, dateTextJavaLangStringViewModelDateGet);
        }
        if ((dirtyFlags & 0xa01L) != 0) {

            TextViewBindingAdapter.setText(this.titleText2, titleTextJavaLangStringViewModelSecondLabelGet);
        }
        if ((dirtyFlags & 0xa08L) != 0) {

            ViewBindingsKt.setVisibleOrGone(this.tariffsLayout, tariffsLayoutViewModelContentVisibleGet);
        }
        if ((dirtyFlags & 0xa20L) != 0) {

            // Also the int overload, so tabSubtitle is used as a string resource id.
            this.totalText.setText(totalTextViewModelTabSubtitleGet);
        }
    }
    // Listener Stub Implementations
    @Override
    public final void onClick(int sourceId, android.view.View callbackArg_0) {
        // localize variables for thread safety
        kotlin.jvm.functions.Function0<kotlin.Unit> viewModelOnClickSettings;
        app.tariffs.DynamicTariffsChartItemViewModel viewModel = mViewModel;

        // sourceId is not checked; with no view model or no settings callback the click does
        // nothing.
        if ((viewModel) != (null)) {


            viewModelOnClickSettings = viewModel.getOnClickSettings();

            if ((viewModelOnClickSettings) != (null)) {


                // The value returned by invoke() is discarded; the call is made only for its effect.
                viewModelOnClickSettings.invoke();
            }
        }
    }
}
