/*
 * Binds one chart legend row to a ChartEntryViewModel. The value text, its color, the icon's
 * background tint and the legend title resource are pushed to an icon and two text views, and
 * tapping the row calls toggleEntry. The dirty bits are 0x1 for the value text observable (slot
 * 0), 0x2 for the tint color int (slot 1), 0x4 for the text color list (slot 2), 0x8 for the view
 * model (slot 3) and 0x10 for full invalidation. executeBindings snapshots the bits, reads each
 * source whose mask is hit, re-registers the observables, and then updates only the affected
 * views.
 */
package app.ui.binding;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import com.bradefen.BR;

public class StatusItemBinding extends StatusItemBaseBinding implements callback.ClickHandler.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = null;
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout root;
    @NonNull
    private final android.view.View.OnClickListener clickCallback;
    private long dirtyFlags = -1;

    public StatusItemBinding(@NonNull androidx.databinding.DataBindingComponent bindingComponent, @NonNull android.view.View root) {
        // Finds four tagged views; slots 1 to 3 go to the superclass as the icon and the two text
        // views.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }

    private StatusItemBinding(androidx.databinding.DataBindingComponent bindingComponent, android.view.View root, Object[] bindings) {
        // 4 observed local fields: three observables and the view model.
        super(bindingComponent, root, 4
                , (android.widget.ImageView) bindings[1]
                , (android.widget.TextView) bindings[2]
                , (android.widget.TextView) bindings[3]
        );
        this.legendIcon.setTag(null);
        this.legendTitleText.setTag(null);
        this.valueTextView.setTag(null);
        this.root = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.root.setTag(null);
        setRootTag(root);
        // listeners
        clickCallback = new callback.ClickHandler(this, 1);
        invalidateAll();
    }
    @Override
    public void invalidateAll() {
        synchronized (this) {
                    // 0x10 alone matches every mask in executeBindings, so all values are read and
                    // the click listener is attached.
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
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (BR.viewModel == variableId) {
            setViewModel((app.monitor.chart.ChartEntryViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable app.monitor.chart.ChartEntryViewModel viewModel) {
        // Slot 3 observes the model itself. 0x8 is in every read mask, so a new model, or a
        // whole-object change from it, re-reads all four values.
        updateRegistration(3, viewModel);
        this.viewModel = viewModel;
        synchronized(this) {
            dirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot 0 holds the observable from getValueText, slot 1 the one from getTintColor, slot 2
        // the one from getTextColor, and slot 3 the model.
        switch (localFieldId) {
            case 0 :
                return onChangeTitle((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeColorObservable((androidx.databinding.ObservableInt) object, fieldId);
            case 2 :
                return onChangeTintObservable((androidx.databinding.ObservableField<android.content.res.ColorStateList>) object, fieldId);
            case 3 :
                return onChangeViewModel((app.monitor.chart.ChartEntryViewModel) object, fieldId);
        }
        return false;
    }
    private boolean onChangeTitle(androidx.databinding.ObservableField<java.lang.String> Title, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeColorObservable(androidx.databinding.ObservableInt ColorObservable, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    dirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeTintObservable(androidx.databinding.ObservableField<android.content.res.ColorStateList> TintObservable, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    dirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModel(app.monitor.chart.ChartEntryViewModel viewModel, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    dirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // Snapshot and clear under the lock; bits set during this pass wait for the next one.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        int viewModelEntryLegendTitle = 0;
        android.content.res.ColorStateList viewModelTextColorGet = null;
        int viewModelTintColorGet = 0;
        androidx.databinding.ObservableInt viewModelTintColor = null;
        app.monitor.chart.ChartEntryViewModel viewModel = this.viewModel;
        app.monitor.chart.ChartSeries viewModelEntry = null;
        androidx.databinding.ObservableField<android.content.res.ColorStateList> viewModelTextColor = null;
        java.lang.String viewModelValueTextGet = null;
        androidx.databinding.ObservableField<java.lang.String> viewModelValueText = null;

        if ((dirtyFlags & 0x1fL) != 0) {


                // 0x19: the value text is re-read on its own change, on a new model or on full
                // invalidation; a null model or observable leaves it null.
                if ((dirtyFlags & 0x19L) != 0) {

                        if (viewModel != null) {
                            // read viewModel.valueText
                            viewModelValueText = viewModel.getValueText();
                        }
                        updateRegistration(0, viewModelValueText);


                        if (viewModelValueText != null) {
                            // read viewModel.valueText.get()
                            viewModelValueTextGet = viewModelValueText.get();
                        }
                }
                // 0x1a: the tint color int, read as 0 when the model or the observable is null.
                if ((dirtyFlags & 0x1aL) != 0) {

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
                // Mask 0x18 has no observable bit: the chart entry is not registered, so the
                // legend title updates only when the model is replaced or reports a whole-object
                // change. A null entry leaves the id at 0.
                if ((dirtyFlags & 0x18L) != 0) {

                        if (viewModel != null) {
                            // read viewModel.entry
                            viewModelEntry = viewModel.getChartEntry();
                        }


                        if (viewModelEntry != null) {
                            // read viewModel.entry.legendTitle
                            viewModelEntryLegendTitle = viewModelEntry.getLegendTitle();
                        }
                }
                // 0x1c: the color state list for the icon, null when the model or observable is
                // missing.
                if ((dirtyFlags & 0x1cL) != 0) {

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
        // setBackgroundTintList exists only from API 21, so older devices skip this call and keep
        // the layout's tint.
        if ((dirtyFlags & 0x1cL) != 0) {
            // api target 21
            if (getBuildSdkInt() >= 21) {

                this.legendIcon.setBackgroundTintList(viewModelTextColorGet);
            }
        }
        if ((dirtyFlags & 0x18L) != 0) {

            // TextView.setText with an int treats it as a string resource id, so legendTitle is
            // looked up as a resource rather than shown as a number.
            this.legendTitleText.setText(viewModelEntryLegendTitle);
        }
        if ((dirtyFlags & 0x19L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.valueTextView, viewModelValueTextGet);
        }
        if ((dirtyFlags & 0x1aL) != 0) {

            // The value text's color comes from the getTintColor int, while the icon tint uses the
            // list from getTextColor.
            this.valueTextView.setTextColor(viewModelTintColorGet);
        }
        if ((dirtyFlags & 0x10L) != 0) {

            // The click listener is attached only on full invalidation.
            this.root.setOnClickListener(clickCallback);
        }
    }
    // callback impls
    @Override
    public final void onClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;
        // viewModel
        app.monitor.chart.ChartEntryViewModel viewModel = this.viewModel;


        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {




            // With no model set, the tap does nothing; sourceId is not read.
            viewModel.toggleEntry();
        }
    }
}
