/*
 * Binds a chart legend row to a ChartEntryViewModel. The entry's legend title resource goes to
 * titleView, the value text to subtitleView, the int tint colour to subtitleView's text colour,
 * and the ColorStateList text colour to the icon's background tint. The view model itself is
 * registered in slot 3, beside its three observable fields in slots 0 to 2. Each notification sets
 * one dirty bit, which executeBindings maps to the views it affects. A click anywhere on the root
 * layout toggles the entry.
 */
package app.ui.binding;

import android.content.res.ColorStateList;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ObservableField;
import androidx.databinding.ObservableInt;

import app.monitor.chart.ChartEntryViewModel;
import app.monitor.chart.ChartSeries;
import androidx.databinding.adapters.TextViewBindingAdapter;
import com.bradefen.BR;

/**
 * Dirty bits are 0x1 value text, 0x2 tint colour, 0x4 text colour, 0x8 view model replaced or
 * notified with BR._all, and 0x10 full invalidation. Each mask in executeBindings is one field bit
 * plus 0x18, so a new view model refreshes every view.
 */
public class ColoredIconItemBinding extends IconTextItemBinding implements callback.ClickHandler.Listener {

    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    private static final android.util.SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        // With no id table, every bound view is found through its binding tag.
        sViewsWithIds = null;
    }

    private long dirtyFlags = -1L;
    private final ConstraintLayout rootLayout;
    private final View.OnClickListener mCallback5;

    public ColoredIconItemBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // Four slots: index 0 is the root layout, and 1 to 3 are the icon, title and subtitle
        // views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }

    private ColoredIconItemBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 4 is the number of observable slots: three view model fields and the view model
        // itself.
        super(bindingComponent, root, 4
                , (android.widget.ImageView) bindings[1]
                , (android.widget.TextView) bindings[2]
                , (android.widget.TextView) bindings[3]
        );
        this.iconView.setTag(null);
        this.titleView.setTag(null);
        this.subtitleView.setTag(null);
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        // listeners
        mCallback5 = new callback.ClickHandler(this, 1);
        // The single click handler uses source id 1. Starting from 0x10 makes the first pass
        // attach it and read every field, all at their defaults until a view model is set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x10 is contained in every mask of executeBindings, so this one bit refreshes all
            // views and the listener.
            dirtyFlags = 0x10L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Only BR.viewModel is accepted; other ids return false and a wrong type fails the cast.
        if (BR.viewModel == variableId) {
            setViewModel((ChartEntryViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setViewModel(ChartEntryViewModel ViewModel) {
        // The view model itself is observed in slot 3. So besides being replaced, a notification
        // from it with BR._all also sets 0x8 and rebinds everything that depends on it.
        updateRegistration(3, ViewModel);
        this.mViewModel = ViewModel;
        synchronized (this) {
            dirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slots match the updateRegistration calls: 0 is the value text, 1 the tint colour, 2 the
        // text colour, and 3 the view model registered in setViewModel.
        switch (localFieldId) {
            case 0:
                return onChangeViewModelValueText((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 1:
                return onChangeViewModelTintColor((androidx.databinding.ObservableInt) object, fieldId);
            case 2:
                return onChangeViewModelTextColor((androidx.databinding.ObservableField<android.content.res.ColorStateList>) object, fieldId);
            case 3:
                return onChangeViewModel((ChartEntryViewModel) object, fieldId);
        }
        return false;
    }

    /**
     * Like the other two field handlers, this reacts only to fieldId 0, the whole-value change
     * that ObservableField and ObservableInt send on set.
     */
    private boolean onChangeViewModelValueText(androidx.databinding.ObservableField<java.lang.String> ViewModelValueText, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized (this) {
                    dirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }

    private boolean onChangeViewModelTintColor(androidx.databinding.ObservableInt ViewModelTintColor, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized (this) {
                    dirtyFlags |= 0x2L;
                }
                return true;
            }
        }
        return false;
    }

    private boolean onChangeViewModelTextColor(androidx.databinding.ObservableField<android.content.res.ColorStateList> ViewModelTextColor, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized (this) {
                    dirtyFlags |= 0x4L;
                }
                return true;
            }
        }
        return false;
    }

    /**
     * Only BR._all is handled. A notification naming a single property returns false and causes
     * no rebind.
     */
    private boolean onChangeViewModel(ChartEntryViewModel ViewModel, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized (this) {
                    dirtyFlags |= 0x8L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // Snapshot and clear under the lock, so notifications arriving during this pass schedule
        // another one.
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        // Defaults used when the view model or a field is null: title resource 0, colour 0, a null
        // colour list and null text.
        int viewModelEntryLegendTitle = 0;
        int viewModelTintColorGet = 0;
        ColorStateList viewModelTextColorGet = null;
        String viewModelValueTextGet = null;

        ChartEntryViewModel viewModel = mViewModel;

        // 0x1f means any bit is set. Each inner block reads and re-registers only when its own
        // bit, the view model bit or the full bit is set. For example, a value text change (0x1)
        // reads slot 0 and leaves the other registrations untouched.
        if ((dirtyFlags & 0x1fL) != 0) {

            // The entry is not observed, so the legend title refreshes only when the view model is
            // replaced, sends BR._all, or everything is invalidated.
            if ((dirtyFlags & 0x18L) != 0) {
                ChartSeries viewModelEntry = null;
                if (viewModel != null) {
                    // read viewModel.entry
                    viewModelEntry = viewModel.getChartEntry();
                }

                if (viewModelEntry != null) {
                    // read viewModel.entry.legendTitle
                    viewModelEntryLegendTitle = viewModelEntry.getLegendTitle();
                }
            }

            if ((dirtyFlags & 0x19L) != 0) {
                ObservableField<String> viewModelValueText = null;
                if (viewModel != null) {
                    // read viewModel.valueText
                    viewModelValueText = viewModel.getValueText();
                }
                // Re-registering keeps slot 0 on the value text of the current view model, or on
                // nothing when there is none.
                updateRegistration(0, viewModelValueText);

                if (viewModelValueText != null) {
                    // read viewModel.valueText.get()
                    viewModelValueTextGet = viewModelValueText.get();
                }
            }

            if ((dirtyFlags & 0x1aL) != 0) {
                ObservableInt viewModelTintColor = null;
                if (viewModel != null) {
                    // read viewModel.tintColor
                    viewModelTintColor = viewModel.getTintColor();
                }
                updateRegistration(1, viewModelTintColor);

                if (viewModelTintColor != null) {
                    // read viewModel.tintColor.get()
                    viewModelTintColorGet = viewModelTintColor.get();
                }
            }

            if ((dirtyFlags & 0x1cL) != 0) {
                ObservableField<ColorStateList> viewModelTextColor = null;
                if (viewModel != null) {
                    // read viewModel.textColor
                    viewModelTextColor = viewModel.getTextColor();
                }
                updateRegistration(2, viewModelTextColor);

                if (viewModelTextColor != null) {
                    // read viewModel.textColor.get()
                    viewModelTextColorGet = viewModelTextColor.get();
                }
            }
        }
        if ((dirtyFlags & 0x1cL) != 0) {

            // setBackgroundTintList exists only from API level 21, so older devices skip this
            // update.
            if (getBuildSdkInt() >= 21) {
                this.iconView.setBackgroundTintList(viewModelTextColorGet);
            }
        }
        if ((dirtyFlags & 0x18L) != 0) {
            // This int overload takes a string resource id, here the entry's legend title.
            this.titleView.setText(viewModelEntryLegendTitle);
        }
        if ((dirtyFlags & 0x19L) != 0) {
            TextViewBindingAdapter.setText(this.subtitleView, viewModelValueTextGet);
        }
        if ((dirtyFlags & 0x1aL) != 0) {
            // The ObservableInt becomes subtitleView's text colour int, while the ColorStateList
            // above tints the icon background.
            this.subtitleView.setTextColor(viewModelTintColorGet);
        }
        // Attached only on full invalidation; the handler reads mViewModel at click time.
        if ((dirtyFlags & 0x10L) != 0) {
            this.rootLayout.setOnClickListener(mCallback5);
        }
    }

    @Override
    public final void onClick(int sourceId , android.view.View callbackArg_0) {
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;
        ChartEntryViewModel viewModel = mViewModel;

        // The source id is not examined, and without a view model the click is ignored.
        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {
            viewModel.toggleEntry();
        }
    }

}
