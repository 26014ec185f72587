/*
 * Binds a ChartLegendItemViewModel to a legend row: an icon tinted with the model's color, a text
 * view set from the model's title, and a unit text view showing the model's observable value text
 * in a color that follows an observable flag. Tapping the row calls toggleLegend. Each source has
 * its own bit in mDirtyFlags: 0x1 and 0x2 for the two registrations of the isSelected result, 0x4
 * for the model, 0x8 for the value text, 0x10 for model property id 5 and 0x20 for a full rebind.
 * executeBindings reads and applies again only what the set bits reach.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;

import app.binding.adapters.ViewBindingsKt;
import callback.ClickHandler;
import android.content.res.ColorStateList;

import com.bradefen.BR;
import com.bradefen.R;
import com.bradefen.ui.cloud.items.chart.ChartLegendItemViewModel;

public class ChartItemBinding2 extends AbstractChartBinding implements ClickHandler.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Null because no view is found by id alone; mapBindings fills slots 0 to 3 from the layout's
     * binding tags.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;
    // views
    @NonNull
    private final ConstraintLayout container;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener mCallback1;

    /**
     * Starts with every bit set; invalidateAll in the constructor replaces this with 0x20.
     */
    private long mDirtyFlags = -1L;

    public ChartItemBinding2(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private ChartItemBinding2(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Four observed local fields: 0 and 1 both hold the result of isSelected, 2 is the model
        // and 3 is the value text field.
        super(bindingComponent, root, 4
                , (android.widget.ImageView) bindings[1]
                , (android.widget.TextView) bindings[2]
                , (android.widget.TextView) bindings[3]
                );
        this.iconView.setTag(null);
        this.valueText.setTag(null);
        this.unitText.setTag(null);
        this.container = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.container.setTag(null);
        setRootTag(root);
        // listeners
        mCallback1 = new ClickHandler(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x20 falls inside every mask in executeBindings, so a full rebind reads and
                // applies every view again.
                mDirtyFlags = 0x20L;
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

    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only variable id 9 is accepted; it is the same id that setChartModel announces.
        if (9 == variableId) {
            setChartModel((ChartLegendItemViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setChartModel(@Nullable ChartLegendItemViewModel ChartModel) {
        // Registers the model as local field 2 and drops the observer on any earlier model.
        updateRegistration(2, ChartModel);
        this.chartViewModel = ChartModel;
        synchronized(this) {
            // 0x4 falls inside every read mask except the click one, so a new model refreshes the
            // title, color, selection and value text.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(9);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeEnabled((androidx.databinding.ObservableBoolean) object, fieldId);
            case 1 :
                return onChangeSelected((androidx.databinding.ObservableBoolean) object, fieldId);
            case 2 :
                return onChangeChartModel((ChartLegendItemViewModel) object, fieldId);
            case 3 :
                return onChangeTextField((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeEnabled(ObservableBoolean ChartModelEnabled, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    /**
     * Sets 0x12, which is 0x2 for this field plus 0x10. A change here therefore also reads the
     * model color again and retints the icon.
     */
    private boolean onChangeSelected(ObservableBoolean ChartModelSelected, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x12L;
            }
            return true;
        }
        return false;
    }
    /**
     * 0x8 reaches only the mask 0x2c, so just the unit text is read and set again.
     */
    private boolean onChangeTextField(ObservableField<String> ChartModelValueText, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    /**
     * BR._all gives a full model refresh through 0x4. Property id 5 sets only 0x10, which reaches
     * the color read and the icon tint (mask 0x34) and nothing else.
     */
    private boolean onChangeChartModel(ChartLegendItemViewModel ChartModel, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        else if (fieldId == 5) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Copies and clears the flags under the lock, so changes made during the update set
            // fresh bits and are not lost.
            mDirtyFlags = 0;
        }
        // The defaults 0, false and null are what the views get when the model or an observable is
        // null.
        int modelInt0D64CIntR64CInt0 = 0;
        ChartLegendItemViewModel model = this.chartViewModel;
        boolean modelGetSelectedGet = false;
        androidx.databinding.ObservableBoolean modelSelected = null;
        androidx.databinding.ObservableField<java.lang.String> modelValueText = null;
        androidx.databinding.ObservableBoolean modelGetEnabled = null;
        java.lang.String modelValueTextGet = null;
        int androidxDatabindingViewDataBindingGetColorFromResourceUnitTextIntR_colorRed = 0;
        int modelInt064C64 = 0;

        // 0x3f is the union of all six source bits; when none is set, nothing is read.
        if ((dirtyFlags & 0x3fL) != 0) {


                // The title is read only for a new model (0x4) or a full rebind (0x20).
                if ((dirtyFlags & 0x24L) != 0) {
                    if (model != null) {
                        // read model.getTitle()
                        modelInt0D64CIntR64CInt0 = model.getTitle();
                    }
                }
                // 0x34 adds 0x10, which is set by property id 5 or by a change on field 1.
                if ((dirtyFlags & 0x34L) != 0) {
                    if (model != null) {
                        // read model.getColor()
                        modelInt064C64 = model.getColor();
                    }
                }
            // Picks the unit text color: true gives default_icon_color, and false, or a null
            // observable, gives chart_legend_selected_text. For example, if both fields hold the
            // same ObservableBoolean and it flips, the flags become 0x1 | 0x12 = 0x13. Then 0x13 &
            // 0x25 updates this color, 0x13 & 0x34 retints the icon, and the title and value text
            // are left alone.
            if ((dirtyFlags & 0x25L) != 0) {
                if (model != null) {
                    // read model.isSelected()
                    modelGetEnabled = model.isSelected();
                }
                // Registered even when null, which drops the observer on the previous object; it
                // comes after the read so that it tracks the object just obtained.
                updateRegistration(0, modelGetEnabled);
                if (modelGetEnabled != null) {
                    // read model.selected.get()
                    modelGetSelectedGet = modelGetEnabled.get();
                }
                if((dirtyFlags & 0x25L) != 0) {
                    if(modelGetSelectedGet) {
                            dirtyFlags |= 0x80L;
                    }
                    else {
                            dirtyFlags |= 0x40L;
                    }
                }
                // read the unit text color for the selected or unselected state
                androidxDatabindingViewDataBindingGetColorFromResourceUnitTextIntR_colorRed = ViewDataBinding.getColorFromResource(unitText, modelGetSelectedGet ? R.color.default_icon_color : R.color.chart_legend_selected_text);
            }
            // Registered as field 1 so that a change on it goes through onChangeSelected and sets
            // 0x12.
            if ((dirtyFlags & 0x26L) != 0) {
                if (model != null) {
                    // read model.isSelected()
                    modelSelected = model.isSelected();
                }
                updateRegistration(1, modelSelected);
            }
            // Mask 0x2c is the model, value text and full-rebind bits.
            if ((dirtyFlags & 0x2cL) != 0) {
                if (model != null) {
                    // read model.getValueText()
                    modelValueText = model.getValueText();
                }
                // As with field 0, registering null removes the observer from the old field.
                updateRegistration(3, modelValueText);
                if (modelValueText != null) {
                    // read model.valueText.get()
                    modelValueTextGet = modelValueText.get();
                }
            }
        }
        if ((dirtyFlags & 0x34L) != 0) {

            // setBackgroundTintList exists only from API 21; on older builds no tint is applied.
            if (getBuildSdkInt() >= 21) {
                this.iconView.setBackgroundTintList(ColorStateList.valueOf(modelInt064C64));
            }
        }
        if ((dirtyFlags & 0x24L) != 0) {

            // TextView.setText(int) treats the int as a string resource id.
            this.valueText.setText(modelInt0D64CIntR64CInt0);
        }
        if ((dirtyFlags & 0x2cL) != 0) {

            // Receives the raw string, which is null when the model or the field is null.
            ViewBindingsKt.setTextOrDefault(this.unitText, modelValueTextGet);
        }
        if ((dirtyFlags & 0x25L) != 0) {

            this.unitText.setTextColor(androidxDatabindingViewDataBindingGetColorFromResourceUnitTextIntR_colorRed);
        }
        // The listener is attached only on a full rebind; the handler object never changes.
        if ((dirtyFlags & 0x20L) != 0) {

            this.container.setOnClickListener(mCallback1);
        }
    }
    // Listener Stub Implementations
    @Override
    public final void onClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        ChartLegendItemViewModel chartViewModel = this.chartViewModel;
        // chartViewModel != null
        boolean chartViewModelJavaLangObjectNull = false;

        // With no model set, a tap does nothing.
        chartViewModelJavaLangObjectNull = (chartViewModel) != (null);
        if (chartViewModelJavaLangObjectNull) {
            // chartViewModel.toggleLegend()
            chartViewModel.toggleLegend();
        }
    }

}
