/*
 * Binds an arc.ArcViewModel to an arc card: the arc view gets the view model's values, and four
 * text views get its footer, subtitle label, title and value label. setViewModel, or a change
 * notification from one of the view model's observable fields, sets a bit in mDirtyFlags and
 * requests a rebind. executeBindings later snapshots and clears those bits, then re-reads and
 * re-registers only the sources whose bits are set and pushes them into the views. invalidateAll
 * sets a bit that every mask contains, which forces a full pass. The dirty bits are only touched
 * while synchronized on the binding.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;

import app.binding.adapters.ViewBindingsKt;
import androidx.databinding.adapters.TextViewBindingAdapter;
import com.google.android.material.card.MaterialCardView;
import com.bradefen.BR;
import com.bradefen.R;
import com.bradefen.ui.commonViews.PercentageArcViewV2;

/**
 * mViewModel, arcView and the other view fields written here are inherited from
 * PercentageArcBinding; this class adds the observation, the dirty tracking and the view updates.
 */
public class ArcItemBinding extends app.ui.binding.PercentageArcBinding  {

    /**
     * No other binding layouts are included, so mapBindings receives null for includes.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Maps layout ids to slots 6 to 12 of the array that mapBindings fills; slots 0 to 5 hold
        // the root and the views this binding writes to.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.arcLabel, 6);
        sViewsWithIds.put(R.id.arcUnit, 7);
        sViewsWithIds.put(R.id.arcSubUnit, 8);
        sViewsWithIds.put(R.id.barLayout, 9);
        sViewsWithIds.put(R.id.descriptionImageView, 10);
        sViewsWithIds.put(R.id.arcSeperator, 11);
        sViewsWithIds.put(R.id.arcFilledBackground, 12);
    }
    // views
    @NonNull
    private final ConstraintLayout rootLayout;

    public ArcItemBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 13 is the array size, slots 0 through 12, which matches the highest slot in
        // sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }
    private ArcItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 6 is the number of observable slots (0 to 5) this binding registers, the same ids
        // handled in onFieldChange.
        super(bindingComponent, root, 6
            , (PercentageArcViewV2) bindings[1]
            , (TextView) bindings[2]
            , (TextView) bindings[8]
            , (TextView) bindings[7]
            , (ConstraintLayout) bindings[11]
            , (ImageView) bindings[12]
            , (TextView) bindings[5]
            , (MaterialCardView) bindings[6]
            , (ConstraintLayout) bindings[9]
            , (ImageView) bindings[10]
            , (TextView) bindings[4]
            , (TextView) bindings[3]
            );
        // mapBindings has already collected these views, so their tags are cleared here.
        this.arcView.setTag(null);
        this.valueView.setTag(null);
        this.progressText.setTag(null);
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.detailTitle.setTag(null);
        this.detailValue.setTag(null);
        // Stores this binding on the root view so it can be looked up from the view later.
        setRootTag(root);
        // Runs last so the first pass binds every view; it also replaces the all-ones start value
        // of mDirtyFlags with the single full-invalidate bit.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x40 is flag 6, which every mask in executeBindings contains (0x61, 0x62, 0x64,
                // 0x68, 0x70, 0x7f), so the next pass re-reads and re-applies everything. Pending
                // bits can be overwritten because this one covers them all.
                mDirtyFlags = 0x40L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True from the moment any bit is set until executeBindings clears the flags.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // viewModel is the only variable this layout knows; any other id returns false and changes
        // nothing.
        if (BR.viewModel == variableId) {
            // A variable of another type makes this cast throw ClassCastException.
            setViewModel((arc.ArcViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable arc.ArcViewModel viewModel) {
        // Slot 5 now listens to the new view model in place of the previous one; passing null
        // leaves the slot with no listener.
        updateRegistration(5, viewModel);
        this.mViewModel = viewModel;
        synchronized(this) {
            // 0x20 is part of all five per-field masks, so the next pass re-reads every field from
            // the new view model.
            mDirtyFlags |= 0x20L;
        }
        // Tells observers of this binding that its viewModel property changed.
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot number passed to updateRegistration: 0 to 4 are the fields
        // registered in executeBindings, 5 is the view model itself.
        switch (localFieldId) {
            case 0 :
                return onChangeArcValues((ObservableField<PercentageArcViewV2.Values>) object, fieldId);
            case 1 :
                return onChangeValueText((ObservableField<java.lang.String>) object, fieldId);
            case 2 :
                return onChangeSubtitleText((ObservableField<java.lang.String>) object, fieldId);
            case 3 :
                return onChangeLabelText((ObservableField<java.lang.String>) object, fieldId);
            case 4 :
                return onChangeUnitText((ObservableField<java.lang.String>) object, fieldId);
            case 5 :
                return onChangeViewModel((arc.ArcViewModel) object, fieldId);
        }
        // An unknown slot returns false, so no rebind is requested.
        return false;
    }
    private boolean onChangeArcValues(ObservableField<PercentageArcViewV2.Values> ArcValues, int fieldId) {
        // ObservableField.set notifies with BR._all, so any other id leaves the binding
        // untouched.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    /**
     * Same pattern as onChangeArcValues; bit 0x2 is read back through mask 0x62.
     */
    private boolean onChangeValueText(ObservableField<java.lang.String> ValueText, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeSubtitleText(ObservableField<java.lang.String> SubtitleText, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeLabelText(ObservableField<java.lang.String> LabelText, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeUnitText(ObservableField<java.lang.String> UnitText, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModel(arc.ArcViewModel ViewModel, int fieldId) {
        // Only a whole-object notification (BR._all) marks the view model dirty. Notifications for a
        // single property of the view model are ignored here.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Snapshot and clear happen under one lock, so a change that arrives during this pass sets
        // a fresh bit and leads to another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // mViewModel is read once so the whole pass uses one instance even if setViewModel runs in
        // between.
        arc.ArcViewModel viewModel = mViewModel;
        java.lang.String subtitleText = null;
        PercentageArcViewV2.Values valuesArcValues = null;
        java.lang.String valueText = null;
        java.lang.String unitText = null;
        java.lang.String labelText = null;

        // 0x7f covers all seven flags; with none set, no source is read.
        if ((dirtyFlags & 0x7fL) != 0) {

            // 0x61 is arcValues (0x1), viewModel (0x20) and full invalidate (0x40). After
            // setViewModel the flags are 0x20, and 0x20 & 0x61 is not zero, so the arc values are
            // re-read.
            if ((dirtyFlags & 0x61L) != 0) {
                ObservableField<PercentageArcViewV2.Values> viewModelArcValues = null;
                if (viewModel != null) {
                    viewModelArcValues = viewModel.getValues();
                }
                // Re-registers slot 0 on whatever field the view model holds now; with no view
                // model this passes null, drops the old listener, and valuesArcValues stays null.
                updateRegistration(0, viewModelArcValues);
                if (viewModelArcValues != null) {
                    valuesArcValues = viewModelArcValues.get();
                }
            }

            // A footer change sets only 0x2, which hits 0x62 here but not 0x61, so for flags 0x2
            // the arc block above is skipped.
            if ((dirtyFlags & 0x62L) != 0) {
                ObservableField<java.lang.String> viewModelValueText = null;
                if (viewModel != null) {
                    viewModelValueText = viewModel.getFooter();
                }
                updateRegistration(1, viewModelValueText);
                if (viewModelValueText != null) {
                    valueText = viewModelValueText.get();
                }
            }

            if ((dirtyFlags & 0x64L) != 0) {
                ObservableField<java.lang.String> viewModelSubtitleText = null;
                if (viewModel != null) {
                    viewModelSubtitleText = viewModel.getSubtitleLabel();
                }
                updateRegistration(2, viewModelSubtitleText);
                if (viewModelSubtitleText != null) {
                    subtitleText = viewModelSubtitleText.get();
                }
            }

            if ((dirtyFlags & 0x68L) != 0) {
                ObservableField<java.lang.String> viewModelLabelText = null;
                if (viewModel != null) {
                    viewModelLabelText = viewModel.getTitle();
                }
                updateRegistration(3, viewModelLabelText);
                if (viewModelLabelText != null) {
                    labelText = viewModelLabelText.get();
                }
            }

            if ((dirtyFlags & 0x70L) != 0) {
                ObservableField<java.lang.String> viewModelUnitText = null;
                if (viewModel != null) {
                    viewModelUnitText = viewModel.getValueLabel();
                }
                updateRegistration(4, viewModelUnitText);
                if (viewModelUnitText != null) {
                    unitText = viewModelUnitText.get();
                }
            }
        }

        // The apply steps use the same masks as the read blocks, so a view is written only when
        // its value was just read; otherwise the local would still be null.
        if ((dirtyFlags & 0x61L) != 0) {
            this.arcView.setValues(valuesArcValues);
        }
        if ((dirtyFlags & 0x64L) != 0) {
            // valueView shows the subtitle label text.
            TextViewBindingAdapter.setText(this.valueView, subtitleText);
        }
        if ((dirtyFlags & 0x62L) != 0) {
            // progressText shows the footer text through setTextOrDefault.
            ViewBindingsKt.setTextOrDefault(this.progressText, valueText);
        }
        if ((dirtyFlags & 0x70L) != 0) {
            // detailTitle shows the value label text.
            ViewBindingsKt.setTextOrDefault(this.detailTitle, unitText);
        }
        if ((dirtyFlags & 0x68L) != 0) {
            // detailValue shows the title text.
            TextViewBindingAdapter.setText(this.detailValue, labelText);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffff_ffff_ffff_ffffL;
    /* flag mapping
        flag 0 (0x1L): arcValues
        flag 1 (0x2L): valueText
        flag 2 (0x4L): subtitleText
        flag 3 (0x8L): labelText
        flag 4 (0x10L): unitText
        flag 5 (0x20L): viewModel
        flag 6 (0x40L): null
    flag mapping end*/
}
