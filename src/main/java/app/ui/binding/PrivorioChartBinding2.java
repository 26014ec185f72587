/*
 * Drives a chart card from a PrivorioChartItemViewModel with the same dirty-bit scheme as
 * ArcItemBinding. Observable slots 0 to 12 each map to bit 1<<n, and bit 13 marks a full
 * invalidate. Bits 14 to 17 are set only on the local copy inside executeBindings, to record which
 * branch of a condition was taken. executeBindings reads and re-registers the affected
 * observables, derives combined values such as the loading overlay and the no-data item, and then
 * writes to the views. Arrow clicks come back through onClick.
 */
package app.ui.binding;

import android.text.SpannableString;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;
import androidx.databinding.ObservableInt;
import androidx.databinding.ViewDataBinding;

import app.binding.adapters.ChartExtensionsKt;
import app.binding.adapters.ViewBindingsKt;
import app.privorio.items.PrivorioChartItemViewModel;
import androidx.databinding.adapters.ViewBindingAdapter;
import androidx.databinding.adapters.TextViewBindingAdapter;
import callback.ClickHandler;
import com.google.android.material.tabs.TabLayout;
import com.bradefen.BR;
import com.bradefen.R;
import com.bradefen.ui.commonViews.BaseItemViewContainer;
import com.bradefen.ui.privorio.chart.PrivorioChartData;
import com.bradefen.ui.privorio.chart.PrivorioChartView;
import com.bradefen.utils.Timeperiod;

/**
 * Binds a PrivorioChartItemViewModel to the chart card: tabs, left/right arrows, progress bar,
 * overlay, value and caption texts, and two item containers. It also receives the arrow clicks
 * through ClickHandler.Listener.
 */
public class PrivorioChartBinding2 extends PrivorioChartBinding implements ClickHandler.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Ids chartFrame and classButtonLayout take slots 12 and 13, the top of the 14-slot array.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.chartFrame, 12);
        sViewsWithIds.put(R.id.classButtonLayout, 13);
    }
    // views
    @NonNull
    private final ConstraintLayout rootLayout;
    /**
     * Shown only while the chart is not loading and has no data.
     */
    @NonNull
    private final BaseItemViewContainer leftItemContainer;
    /**
     * Visibility follows the view model's getError() value.
     */
    @NonNull
    private final BaseItemViewContainer rightItemContainer;
    /**
     * Visible exactly while loading; gone otherwise.
     */
    @NonNull
    private final ProgressBar progressBar;
    /**
     * Shown only while loading with the auto-period flag on.
     */
    @NonNull
    private final RelativeLayout contentLayout;
    // listeners
    @Nullable
    private final View.OnClickListener mCallback6;
    @Nullable
    private final View.OnClickListener mCallback7;

    public PrivorioChartBinding2(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 14 is the array size, slots 0 to 13.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
    }
    private PrivorioChartBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 13 is the number of observable slots, 0 to 12, handled in onFieldChange.
        super(bindingComponent, root, 13
            , (ConstraintLayout) bindings[13]
            , (ImageView) bindings[4]
            , (ImageView) bindings[6]
            , (TextView) bindings[5]
            , (TextView) bindings[12]
            , (PrivorioChartView) bindings[7]
            , (TabLayout) bindings[1]
            , (TextView) bindings[3]
            , (TextView) bindings[2]
            );
        // The root, the two item containers, the progress bar and the content layout are kept here
        // because the superclass constructor receives only the nine views above.
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.leftItemContainer = (BaseItemViewContainer) bindings[10];
        this.leftItemContainer.setTag(null);
        this.rightItemContainer = (BaseItemViewContainer) bindings[11];
        this.rightItemContainer.setTag(null);
        this.progressBar = (ProgressBar) bindings[8];
        this.progressBar.setTag(null);
        this.contentLayout = (RelativeLayout) bindings[9];
        this.contentLayout.setTag(null);
        this.leftImage.setTag(null);
        this.rightImage.setTag(null);
        this.titleView.setTag(null);
        this.chartView.setTag(null);
        this.tabLayout.setTag(null);
        this.valueView.setTag(null);
        this.captionView.setTag(null);
        // Stores this binding on the root view so it can be looked up from the view later.
        setRootTag(root);
        // listeners
        mCallback6 = new ClickHandler(this, 1);
        // mCallback6 carries source id 1 and mCallback7 carries id 2. onClick maps 1 to
        // the left arrow and 2 to the right arrow.
        mCallback7 = new ClickHandler(this, 2);
        // The callbacks are assigned before this call, so they already exist when the first pass
        // attaches them to the arrows.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2000 is bit 13, which every mask contains. It is also the sole bit tested for
                // setBoldFirstTab, so that call runs only after invalidateAll.
                mDirtyFlags = 0x2000L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True until executeBindings clears the flags.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // viewModel is the only accepted variable; other ids return false.
        if (BR.viewModel == variableId) {
            setViewModel((PrivorioChartItemViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable PrivorioChartItemViewModel viewModel) {
        // Slot 11 listens to the new view model in place of the old one.
        updateRegistration(11, viewModel);
        this.mViewModel = viewModel;
        synchronized(this) {
            // 0x800 is in every mask except the bold-tab one, so a new view model re-reads and
            // re-registers all observables, but the first tab is not re-bolded.
            mDirtyFlags |= 0x800L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The handler for slot n sets bit 1<<n, so case 12 sets 0x1000. The slots are those used
        // in executeBindings: slot 0 is getTotalValueText and slot 12 is getError, whatever the
        // handler names say.
        switch (localFieldId) {
            case 0 :
                return onChangeTitle((ObservableField<SpannableString>) object, fieldId);
            case 1 :
                return onChangeIsVisible((ObservableBoolean) object, fieldId);
            case 2 :
                return onChangeIsExpanded((ObservableBoolean) object, fieldId);
            case 3 :
                return onChangeTabIndex((ObservableInt) object, fieldId);
            case 4 :
                return onChangeShowLegend((ObservableBoolean) object, fieldId);
            case 5 :
                return onChangeHasData((ObservableBoolean) object, fieldId);
            case 6 :
                return onChangeSubtitle((ObservableField<java.lang.String>) object, fieldId);
            case 7 :
                return onChangeShowSecond((ObservableBoolean) object, fieldId);
            case 8 :
                return onChangeChartData((ObservableField<PrivorioChartData>) object, fieldId);
            case 9 :
                return onChangeIsHighlighted((ObservableBoolean) object, fieldId);
            case 10 :
                return onChangeShowProgress((ObservableBoolean) object, fieldId);
            case 11 :
                return onChangeViewModel((PrivorioChartItemViewModel) object, fieldId);
            case 12 :
                return onChangeIsEnabled((ObservableBoolean) object, fieldId);
        }
        // Unknown slots return false, so no rebind is requested.
        return false;
    }
    private boolean onChangeTitle(ObservableField<SpannableString> Title, int fieldId) {
        // ObservableField and ObservableBoolean/Int notify with BR._all on set, so only BR._all marks
        // the flag.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeIsVisible(ObservableBoolean IsVisible, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeIsExpanded(ObservableBoolean IsExpanded, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeTabIndex(ObservableInt TabIndex, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeShowLegend(ObservableBoolean ShowLegend, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeHasData(ObservableBoolean HasData, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeSubtitle(ObservableField<java.lang.String> Subtitle, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeShowSecond(ObservableBoolean ShowSecond, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeChartData(ObservableField<PrivorioChartData> ChartData, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x100L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeIsHighlighted(ObservableBoolean IsHighlighted, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x200L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeShowProgress(ObservableBoolean ShowProgress, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x400L;
            }
            return true;
        }
        return false;
    }
    /**
     * Property-specific notifications from the view model are ignored; only BR._all marks it
     * dirty.
     */
    private boolean onChangeViewModel(PrivorioChartItemViewModel ViewModel, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x800L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeIsEnabled(ObservableBoolean IsEnabled, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1000L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Snapshot and clear under one lock; changes that arrive mid-pass set new bits for a
            // later pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Read once so the pass and its null checks use one instance.
        PrivorioChartItemViewModel viewModel = mViewModel;
        // Declared at method scope because the branch re-reads after the main block reuse these
        // two variables.
        ObservableBoolean viewModelIsLoading = null;
        ObservableBoolean viewModelHasNoData = null;
        TabLayout.OnTabSelectedListener viewModelTabSelectedListener = null;
        SpannableString captionText = null;
        boolean isLoading = false;
        boolean isNotLoading = false;
        boolean isLeftArrowEnabled = false;
        int selectedTab = 0;
        Timeperiod timeperiod = null;
        PrivorioChartData chartData = null;
        boolean isLoadingOverlayEnabled = false;
        boolean isLeftArrowVisible = false;
        java.lang.String titleText = null;
        boolean isRightArrowVisible = false;
        boolean hasNoData = false;
        boolean isValueVisible = false;
        boolean isRightArrowEnabled = false;
        boolean isRightItemActive = false;

        // 0x3fff covers bits 0 to 13. Branch bits 14 to 17 never reach mDirtyFlags, because they
        // are ORed into the local copy only.
        if ((dirtyFlags & 0x3fffL) != 0) {

            // 0x2801 is full invalidate, view model, and the total-value text in slot 0.
            if ((dirtyFlags & 0x2801L) != 0) {
                ObservableField<SpannableString> viewModelCaptionText = null;
                if (viewModel != null) {
                    viewModelCaptionText = viewModel.getTotalValueText();
                }
                updateRegistration(0, viewModelCaptionText);
                if (viewModelCaptionText != null) {
                    captionText = viewModelCaptionText.get();
                }
            }

            // 0x2a02 also contains the no-data bit 0x200, because showNoDataItem needs
            // isNotLoading whenever no-data changes; flags of 0x200 alone still re-read loading
            // here.
            if ((dirtyFlags & 0x2a02L) != 0) {
                if (viewModel != null) {
                    viewModelIsLoading = viewModel.getLoading();
                }
                updateRegistration(1, viewModelIsLoading);
                if (viewModelIsLoading != null) {
                    isLoading = viewModelIsLoading.get();
                }
                isNotLoading = !isLoading;
                // Not loading sets 0x20000, which re-reads hasNoData below even when its own block
                // was skipped. Example: flags 0x2 and loading becomes false; the 0x2a00 block is
                // skipped, 0x20000 triggers the read, and showNoDataItem becomes hasNoData.
                if (isNotLoading) {
                    dirtyFlags |= 0x20000L;
                }
                else {
                    dirtyFlags |= 0x10000L;
                }
            }

            // The tab listener is a plain getter with no registration, so it is refreshed only on
            // a new view model or a full invalidate.
            if ((dirtyFlags & 0x2800L) != 0 && viewModel != null) {
                viewModelTabSelectedListener = viewModel.getTabListener();
            }

            if ((dirtyFlags & 0x2804L) != 0) {
                ObservableBoolean viewModelIsLeftArrowEnabled = null;
                if (viewModel != null) {
                    viewModelIsLeftArrowEnabled = viewModel.getLeftArrowIsEnabled();
                }
                updateRegistration(2, viewModelIsLeftArrowEnabled);
                if (viewModelIsLeftArrowEnabled != null) {
                    isLeftArrowEnabled = viewModelIsLeftArrowEnabled.get();
                }
            }

            if ((dirtyFlags & 0x2808L) != 0) {
                ObservableInt viewModelSelectedTab = null;
                if (viewModel != null) {
                    viewModelSelectedTab = viewModel.getSelectedTabIndex();
                }
                // selectedTab stays 0 when there is no view model or field.
                updateRegistration(3, viewModelSelectedTab);
                if (viewModelSelectedTab != null) {
                    selectedTab = viewModelSelectedTab.get();
                }
            }

            // 0x2900 is full invalidate, view model, and chart data.
            if ((dirtyFlags & 0x2900L) != 0) {
                ObservableField<PrivorioChartData> viewModelChartData = null;
                if (viewModel != null) {
                    // The period is read without a registration, so a change to it alone doesn't
                    // mark this binding dirty; it is picked up when chart data or the view model
                    // changes.
                    timeperiod = viewModel.getSelectedPeriod().get();
                    viewModelChartData = viewModel.getChartData();
                }
                updateRegistration(8, viewModelChartData);
                if (viewModelChartData != null) {
                    chartData = viewModelChartData.get();
                }
            }

            // 0x2812 includes the loading bit 0x2 because showLoadingOverlay depends on isLoading
            // as well as on getAutoPeriod.
            if ((dirtyFlags & 0x2812L) != 0) {
                ObservableBoolean viewModelIsLoadingOverlayEnabled = null;
                if (viewModel != null) {
                    viewModelIsLoadingOverlayEnabled = viewModel.getAutoPeriod();
                }
                updateRegistration(4, viewModelIsLoadingOverlayEnabled);
                if (viewModelIsLoadingOverlayEnabled != null) {
                    isLoadingOverlayEnabled = viewModelIsLoadingOverlayEnabled.get();
                }
                // True sets 0x8000 so isLoading is re-read below even if the loading block was
                // skipped. Example: flags 0x10 with auto period true gives overlay = isLoading;
                // with auto period false the overlay stays false and loading isn't read.
                if (isLoadingOverlayEnabled) {
                    dirtyFlags |= 0x8000L;
                }
                else {
                    dirtyFlags |= 0x4000L;
                }
            }

            if ((dirtyFlags & 0x2820L) != 0) {
                ObservableBoolean viewModelIsLeftArrowVisible = null;
                if (viewModel != null) {
                    viewModelIsLeftArrowVisible = viewModel.getLeftArrowIsVisible();
                }
                updateRegistration(5, viewModelIsLeftArrowVisible);
                if (viewModelIsLeftArrowVisible != null) {
                    isLeftArrowVisible = viewModelIsLeftArrowVisible.get();
                }
            }

            if ((dirtyFlags & 0x2840L) != 0) {
                ObservableField<java.lang.String> viewModelTitleText = null;
                if (viewModel != null) {
                    viewModelTitleText = viewModel.getChartTitle();
                }
                updateRegistration(6, viewModelTitleText);
                if (viewModelTitleText != null) {
                    titleText = viewModelTitleText.get();
                }
            }

            if ((dirtyFlags & 0x2880L) != 0) {
                ObservableBoolean viewModelIsRightArrowVisible = null;
                if (viewModel != null) {
                    viewModelIsRightArrowVisible = viewModel.getRightArrowIsVisible();
                }
                updateRegistration(7, viewModelIsRightArrowVisible);
                if (viewModelIsRightArrowVisible != null) {
                    isRightArrowVisible = viewModelIsRightArrowVisible.get();
                }
            }

            if ((dirtyFlags & 0x2a00L) != 0) {
                if (viewModel != null) {
                    viewModelHasNoData = viewModel.getNoDataVisible();
                }
                updateRegistration(9, viewModelHasNoData);
                if (viewModelHasNoData != null) {
                    hasNoData = viewModelHasNoData.get();
                }
                // The value and caption texts are visible only when there is data.
                isValueVisible = !hasNoData;
            }

            if ((dirtyFlags & 0x2c00L) != 0) {
                ObservableBoolean viewModelIsRightArrowEnabled = null;
                if (viewModel != null) {
                    viewModelIsRightArrowEnabled = viewModel.getRightArrowIsEnabled();
                }
                updateRegistration(10, viewModelIsRightArrowEnabled);
                if (viewModelIsRightArrowEnabled != null) {
                    isRightArrowEnabled = viewModelIsRightArrowEnabled.get();
                }
            }

            // 0x3800 is full invalidate, view model, and getError in slot 12; the value drives the
            // right container's visibility.
            if ((dirtyFlags & 0x3800L) != 0) {
                ObservableBoolean viewModelIsRightItemActive = null;
                if (viewModel != null) {
                    viewModelIsRightItemActive = viewModel.getError();
                }
                updateRegistration(12, viewModelIsRightItemActive);
                if (viewModelIsRightItemActive != null) {
                    isRightItemActive = viewModelIsRightItemActive.get();
                }
            }
        }

        // values needed by the combined expressions below are read again when their branch flag is set
        if ((dirtyFlags & 0x8000L) != 0) {
            if (viewModel != null) {
                viewModelIsLoading = viewModel.getLoading();
            }
            updateRegistration(1, viewModelIsLoading);
            if (viewModelIsLoading != null) {
                isLoading = viewModelIsLoading.get();
            }
        }
        if ((dirtyFlags & 0x20000L) != 0) {
            if (viewModel != null) {
                viewModelHasNoData = viewModel.getNoDataVisible();
            }
            updateRegistration(9, viewModelHasNoData);
            if (viewModelHasNoData != null) {
                hasNoData = viewModelHasNoData.get();
            }
        }

        // The derived values are computed only when their masks hit; otherwise they stay false and
        // their views are not written.
        long loadingOverlayFlags = dirtyFlags & 0x2812L;
        // Parsed as (flags hit and auto period) ? isLoading : false, so the overlay needs both
        // auto period and loading.
        boolean showLoadingOverlay = loadingOverlayFlags != 0 && isLoadingOverlayEnabled ? isLoading : false;
        long noDataFlags = dirtyFlags & 0x2a02L;
        // Example: not loading and no data gives true; loading gives false whatever hasNoData is.
        boolean showNoDataItem = noDataFlags != 0 ? (isNotLoading ? hasNoData : false) : false;

        if (noDataFlags != 0) {
            ViewBindingsKt.setVisibleOrGone(this.leftItemContainer, showNoDataItem);
        }
        if ((dirtyFlags & 0x2800L) != 0) {
            // Both containers and the tab listener change only with the view model or a full
            // invalidate.
            this.leftItemContainer.setViewModel(viewModel);
            this.rightItemContainer.setViewModel(viewModel);
            this.tabLayout.setOnTabSelectedListener(viewModelTabSelectedListener);
        }
        if ((dirtyFlags & 0x3800L) != 0) {
            ViewBindingsKt.setVisibleOrGone(this.rightItemContainer, isRightItemActive);
        }
        if ((dirtyFlags & 0x2802L) != 0) {
            // The progress bar is gone when not loading, while the chart is made invisible, not
            // gone, when loading, so it keeps its space in the layout.
            ViewBindingsKt.setVisibleOrGone(this.progressBar, isLoading);
            ViewBindingsKt.setVisibleOrInvisible(this.chartView, isNotLoading);
        }
        if (loadingOverlayFlags != 0) {
            ViewBindingsKt.setVisibleOrGone(this.contentLayout, showLoadingOverlay);
        }
        if ((dirtyFlags & 0x2804L) != 0) {
            ViewBindingsKt.setViewAlphaByEnabled(this.leftImage, isLeftArrowEnabled);
            // Attaches the left callback and sets clickable to the enabled value, so a disabled
            // arrow does not react to taps; the line above sets its alpha from the same value.
            ViewBindingAdapter.setOnClick(this.leftImage, mCallback6, isLeftArrowEnabled);
        }
        if ((dirtyFlags & 0x2820L) != 0) {
            ViewBindingsKt.setVisibleOrGone(this.leftImage, isLeftArrowVisible);
        }
        if ((dirtyFlags & 0x2c00L) != 0) {
            ViewBindingsKt.setViewAlphaByEnabled(this.rightImage, isRightArrowEnabled);
            // Same pairing for the right arrow with mCallback7.
            ViewBindingAdapter.setOnClick(this.rightImage, mCallback7, isRightArrowEnabled);
        }
        if ((dirtyFlags & 0x2880L) != 0) {
            ViewBindingsKt.setVisibleOrGone(this.rightImage, isRightArrowVisible);
        }
        if ((dirtyFlags & 0x2840L) != 0) {
            TextViewBindingAdapter.setText(this.titleView, titleText);
        }
        if ((dirtyFlags & 0x2900L) != 0) {
            // Chart data and period go to the view together; the period may be null when there is
            // no view model.
            ChartExtensionsKt.setPrivorioChartData(this.chartView, chartData, timeperiod);
        }
        if ((dirtyFlags & 0x2000L) != 0) {
            ViewBindingsKt.setBoldFirstTab(this.tabLayout, true);
        }
        if ((dirtyFlags & 0x2808L) != 0) {
            // Selects tab 0 when no index was read.
            ViewBindingsKt.selectTab(this.tabLayout, selectedTab);
        }
        if ((dirtyFlags & 0x2a00L) != 0) {
            // Invisible rather than gone, so the texts keep their space while no data is shown.
            ViewBindingsKt.setVisibleOrInvisible(this.valueView, isValueVisible);
            ViewBindingsKt.setVisibleOrInvisible(this.captionView, isValueVisible);
        }
        if ((dirtyFlags & 0x2801L) != 0) {
            // Only the caption view gets text; valueView's text is not set here.
            TextViewBindingAdapter.setText(this.captionView, captionText);
        }
    }
    // Listener Stub Implementations
    @Override
    public final void onClick(int sourceId , View callbackArg_0) {
        // mViewModel is read once so the null check and the call use the same instance.
        PrivorioChartItemViewModel viewModel = mViewModel;
        boolean viewModelJavaLangObjectNull = false;

        // Source ids come from the ClickHandler constructors; any other id does nothing.
        switch(sourceId) {
            case 1: {
                // With no view model bound, a click is ignored.
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {
                    viewModel.previousPeriod();
                }
                break;
            }
            case 2: {
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {
                    viewModel.shiftCurrentStartDate();
                }
                break;
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffff_ffff_ffff_ffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.getCaptionText()
        flag 1 (0x2L): viewModel.isLoading()
        flag 2 (0x4L): viewModel.isLeftArrowEnabled()
        flag 3 (0x8L): viewModel.getSelectedTab()
        flag 4 (0x10L): viewModel.isLoadingOverlayEnabled()
        flag 5 (0x20L): viewModel.isLeftArrowVisible()
        flag 6 (0x40L): viewModel.getTitleText()
        flag 7 (0x80L): viewModel.isRightArrowVisible()
        flag 8 (0x100L): viewModel.getChartData()
        flag 9 (0x200L): viewModel.hasNoData()
        flag 10 (0x400L): viewModel.isRightArrowEnabled()
        flag 11 (0x800L): viewModel
        flag 12 (0x1000L): viewModel.isRightItemActive()
        flag 13 (0x2000L): null
        flag 14 (0x4000L): isLoadingOverlayEnabled == false
        flag 15 (0x8000L): isLoadingOverlayEnabled == true
        flag 16 (0x10000L): isLoading == true
        flag 17 (0x20000L): isLoading == false
    flag mapping end*/
}
