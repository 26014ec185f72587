/*
 * Concrete binding for a chart navigation row: a ConstraintLayout with left and right arrow icons,
 * a period text, a tappable icon and a text found by id that this class never writes, all driven
 * by a CloudChartNavigationItemViewModel. setViewModel observes the model in slot 5, and
 * executeBindings reads six of its observable fields into slots 0–4 and 6, each with its own dirty
 * bit. A field change arrives through onFieldChange, sets that bit and requests a rebind, so only
 * the views tied to it are touched. Three ClickHandler callbacks route taps through onClick to
 * next, previous and edit calls on the current model.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;

import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.databinding.adapters.ViewBindingAdapter;
import app.binding.adapters.ViewBindingsKt;
import callback.ClickHandler;
import com.bradefen.BR;
import com.bradefen.R;
import com.bradefen.ui.cloud.items.chart.CloudChartNavigationItemViewModel;

public class ChartItemBinding extends CloudChartItemBinding implements ClickHandler.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;

    /**
     * Lists views that have an id but no binding expression, with their index in the mapped array;
     * here only the text at index 5.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    /**
     * Each callback wraps this binding with a source id that onClick switches on: 1 for the right
     * icon, 2 for the left icon, 3 for the icon image.
     */
    @NonNull
    private final View.OnClickListener mCallback1;
    @NonNull
    private final View.OnClickListener mCallback2;
    @NonNull
    private final View.OnClickListener mCallback3;
    /**
     * One bit per dependency: 0x1 canGoForward, 0x2 overallSelected, 0x4 periodText, 0x8
     * previousArrowVisible, 0x10 nextArrowVisible, 0x20 the model itself, 0x40 canGoBack, 0x80
     * full invalidation. The constructor's invalidateAll replaces the -1 start with 0x80.
     */
    private long mDirtyFlags = -1;
    @NonNull
    private final TextView valueText2;
    @NonNull
    private final android.widget.ImageView iconImage;

    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.chart_navigation_value_text, 5);
    }

    public ChartItemBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the root and fills a six-entry array (indices 0–5) from the layout's
        // binding tags and from sViewsWithIds; sIncludes is null because no included layouts are
        // bound.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private ChartItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 7 is the number of observable slots, 0 through 6, that updateRegistration uses below;
        // the array indices passed here fix which view each inherited field receives.
        super(bindingComponent, root, 7
                , (android.widget.ImageView) bindings[3]
                , (android.widget.ImageView) bindings[1]
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
                , (android.widget.TextView) bindings[5]
        );
        // Clearing the tags removes the markers mapBindings matched, leaving each view's tag free;
        // the text at index 5 is found by id, so it has no marker to clear.
        this.leftIcon.setTag(null);
        this.rightIcon.setTag(null);
        this.valueText2 = (android.widget.TextView) bindings[2];
        this.valueText2.setTag(null);
        this.iconImage = (android.widget.ImageView) bindings[4];
        this.iconImage.setTag(null);
        this.chartLayout.setTag(null);
        // Stores this binding on the root view so the data binding library can find it from the
        // view later.
        setRootTag(root);
        // listeners
        mCallback3 = new ClickHandler(this, 3);
        mCallback1 = new ClickHandler(this, 1);
        mCallback2 = new ClickHandler(this, 2);
        // invalidate target binding objects
        invalidateAll();
    }
    /**
     * Slot 2 is valueText. Only BR._all sets a bit; any other id returns false and causes no
     * rebind.
     */
    private boolean onChangeViewModelStringField(ObservableField<String> ModelField, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                    mDirtyFlags |= 0x4L;
                }
                return true;
            }
        }
        return false;
    }
    /**
     * Slot 1 (overallSelected) maps to bit 0x2, which re-runs only the iconImage visibility step.
     */
    private boolean onChangeViewModelValueField(ObservableBoolean ModelField, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                    mDirtyFlags |= 0x2L;
                }
                return true;
            }
        }
        return false;
    }
    /**
     * Slot 6 (canGoBack) maps to bit 0x40; only the left icon's alpha and clickability depend on
     * it.
     */
    private boolean onChangeViewModelEnabledField(ObservableBoolean ModelField, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                    mDirtyFlags |= 0x40L;
                }
                return true;
            }
        }
        return false;
    }
    /**
     * Slot 3 (previousArrowVisible) maps to bit 0x8, which drives only the left icon's visibility.
     */
    private boolean onChangeViewModelVisibleField(ObservableBoolean ModelField, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                    mDirtyFlags |= 0x8L;
                }
                return true;
            }
        }
        return false;
    }
    /**
     * Slot 0 (canGoForward) maps to bit 0x1, which drives the right icon's alpha and clickability.
     */
    private boolean onChangeViewModelLoadingField(ObservableBoolean ModelField, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                    mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }
    /**
     * Slot 4 (nextArrowVisible) maps to bit 0x10, which drives only the right icon's visibility.
     */
    private boolean onChangeViewModelCountField(ObservableBoolean ModelField, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                    mDirtyFlags |= 0x10L;
                }
                return true;
            }
        }
        return false;
    }
    /**
     * Slot 5 is the view model itself; a BR._all change sets 0x20, which every mask in
     * executeBindings contains, so all six fields are read and registered again.
     */
    private boolean onChangeViewModelChartField(CloudChartNavigationItemViewModel ModelField, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                    mDirtyFlags |= 0x20L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Only BR.viewModel is accepted. Any other id returns false and leaves the state
        // untouched.
        if (BR.viewModel == variableId) {
            // The cast throws ClassCastException if another type is passed under BR.viewModel;
            // null is accepted and resets every bound view on the next pass.
            setViewModel((CloudChartNavigationItemViewModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setViewModel(@Nullable CloudChartNavigationItemViewModel ViewModel) {
        // Registers the new model in slot 5 and drops the listener on any previous one, so only
        // the current model's changes reach onChangeViewModelChartField.
        updateRegistration(5, ViewModel);
        this.viewModel = ViewModel;
        synchronized(this) {
            // 0x20 alone refreshes every field-driven view, because each mask in executeBindings
            // includes it.
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(BR.viewModel);
        // Schedules executeBindings for later rather than running it now, so several changes in a
        // row collapse into one pass.
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long DirtyFlags = 0;
        boolean viewModelValueGet = false;
        boolean viewModelVisibleGet = false;
        boolean viewModelCountGet = false;
        boolean viewModelChartShowBackGet = false;
        java.lang.String viewModelChartValueGet = null;
        boolean viewModelEnabledViewModelLoadingViewBindingFalse = false;
        // Flags are copied and cleared under the lock, so a field change arriving while views are
        // updated sets a fresh bit and schedules another pass instead of being lost.
        synchronized(this) {
            DirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // The model is read once so every step sees the same instance; a null model yields false
        // for each boolean and null for the text.
        CloudChartNavigationItemViewModel viewModel = this.viewModel;
        // Each inner mask combines one field's bit with 0x20 and 0x80. Example: periodText
        // changes, bit 0x4 is set, and only 0xa4 (0x80|0x20|0x4) matches, so only the period text
        // is read and written.
        if ((DirtyFlags & 0xffL) != 0) {
            if ((DirtyFlags & 0xa1L) != 0) {
                ObservableBoolean ViewModelLoading = viewModel != null ? viewModel.getCanGoForward() : null;
                // updateRegistration moves the slot 0 listener to the field the model now returns,
                // or removes it when the field or model is null; the other slots follow the same
                // pattern.
                updateRegistration(0, ViewModelLoading);
                viewModelEnabledViewModelLoadingViewBindingFalse = ViewModelLoading != null ? ViewModelLoading.get() : false;
            }
            if ((DirtyFlags & 0xa2L) != 0) {
                ObservableBoolean ViewModelValue = viewModel != null ? viewModel.getOverallSelected() : null;
                updateRegistration(1, ViewModelValue);
                viewModelValueGet = ViewModelValue != null ? ViewModelValue.get() : false;
            }
            if ((DirtyFlags & 0xa4L) != 0) {
                ObservableField<String> ViewModelChartValue = viewModel != null ? viewModel.getPeriodText() : null;
                updateRegistration(2, ViewModelChartValue);
                viewModelChartValueGet = ViewModelChartValue != null ? ViewModelChartValue.get() : null;
            }
            if ((DirtyFlags & 0xa8L) != 0) {
                ObservableBoolean ViewModelVisible = viewModel != null ? viewModel.getPreviousArrowVisible() : null;
                updateRegistration(3, ViewModelVisible);
                viewModelVisibleGet = ViewModelVisible != null ? ViewModelVisible.get() : false;
            }
            if ((DirtyFlags & 0xb0L) != 0) {
                ObservableBoolean  ViewModelCount = viewModel != null ? viewModel.getNextArrowVisible() : null;
                updateRegistration(4, ViewModelCount);
                viewModelCountGet = ViewModelCount != null ? ViewModelCount.get() : false;
            }
            if ((DirtyFlags & 0xe0L) != 0) {
                ObservableBoolean ViewModelChartShowBack = viewModel != null ? viewModel.getCanGoBack() : null;
                updateRegistration(6, ViewModelChartShowBack);
                viewModelChartShowBackGet = ViewModelChartShowBack != null ? ViewModelChartShowBack.get() : false;
            }
        }
        // The view steps reuse the read masks, so each view is written only when its own field,
        // the model or a full invalidation is dirty.
        if ((DirtyFlags & 0xe0L) != 0) {
            ViewBindingsKt.setViewAlphaByEnabled(this.leftIcon, viewModelChartShowBackGet);
            // setOnClick attaches mCallback2 and makes the left icon clickable only while
            // canGoBack is true, so taps are ignored otherwise.
            ViewBindingAdapter.setOnClick(this.leftIcon
                    , this.mCallback2, viewModelChartShowBackGet);
        }
        if ((DirtyFlags & 0xa8L) != 0) {
            ViewBindingsKt.setVisibleOrInvisible(this.leftIcon
                    , viewModelVisibleGet);
        }
        if ((DirtyFlags & 0xa1L) != 0) {
            // Same pattern for the right icon, driven by canGoForward and mCallback1.
            ViewBindingsKt.setViewAlphaByEnabled(this.rightIcon, viewModelEnabledViewModelLoadingViewBindingFalse);
            ViewBindingAdapter.setOnClick(this.rightIcon
                    , this.mCallback1, viewModelEnabledViewModelLoadingViewBindingFalse);
        }
        if ((DirtyFlags & 0xb0L) != 0) {
            ViewBindingsKt.setVisibleOrInvisible(this.rightIcon
                    , viewModelCountGet);
        }
        if ((DirtyFlags & 0xa4L) != 0) {
            TextViewBindingAdapter.setText(this.valueText2
                    , viewModelChartValueGet);
        }
        // Bit 0x80 comes only from invalidateAll, so the edit listener is attached on the first
        // pass and kept across model changes.
        if ((DirtyFlags & 0x80L) != 0) {
            this.iconImage.setOnClickListener(this.mCallback3);
        }
        if ((DirtyFlags & 0xa2L) != 0) {
            // overallSelected, or false when the model is null, goes to setVisibleOrGone.
            ViewBindingsKt.setVisibleOrGone(this.iconImage
                    , viewModelValueGet);
        }
    }
    @Override
    public boolean hasPendingBindings() {
        // True while any bit remains, including right after construction, since invalidateAll
        // leaves 0x80.
        synchronized(this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns rather than ORs: 0x80 already matches every view step, so any other pending
            // bits add nothing.
            mDirtyFlags = 0x80L;
        }
        requestRebind();
    }
    @Override
    protected boolean onFieldChange(int localFieldId, Object  Field, int fieldId) {
        // localFieldId is the slot given to updateRegistration; each cast relies on that slot
        // holding the type registered in executeBindings or setViewModel, and unknown slots return
        // false.
        switch (localFieldId) {
            case 0: return onChangeViewModelLoadingField((ObservableBoolean) Field, fieldId);
            case 1: return onChangeViewModelValueField((ObservableBoolean) Field, fieldId);
            case 2: return onChangeViewModelStringField((ObservableField<String>) Field, fieldId);
            case 3: return onChangeViewModelVisibleField((ObservableBoolean) Field, fieldId);
            case 4: return onChangeViewModelCountField((ObservableBoolean) Field, fieldId);
            case 5: return onChangeViewModelChartField((CloudChartNavigationItemViewModel) Field, fieldId);
            case 6: return onChangeViewModelEnabledField((ObservableBoolean) Field, fieldId);
        }
        return false;
    }

    @Override
    public final void onClick(int sourceId, View callbackArg) {
        // Each case reads the model at tap time, so a model set after the listeners were attached
        // is used; with no model the tap does nothing.
        CloudChartNavigationItemViewModel viewModel;
        switch(sourceId) {
            case 1:
                viewModel = this.viewModel;
                if (viewModel != null) {
                    viewModel.onNextClicked();
                }
                break;
            case 2:
                viewModel = this.viewModel;
                if (viewModel != null) {
                    viewModel.onPreviousClicked();
                }
                break;
            case 3:
                viewModel = this.viewModel;
                if (viewModel != null) {
                    viewModel.onEditClick();
                }
                break;
        }
    }
}
