/*
 * Keeps the two tariff radio buttons in step with the view model's fixed and variable flags, and
 * routes four clicks to the view model. setViewModel marks bit 0x4, and a change to either
 * ObservableBoolean marks its own bit through onFieldChange. executeBindings takes and clears the
 * bits under the lock, re-registers each flag whose mask matched and sets that radio's checked
 * state. Clicks arrive through ClickHandler with source ids 1 to 4 and are dispatched in onClick.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ViewDataBinding;

import callback.ClickHandler;
import com.google.android.material.button.MaterialButton;
import com.bradefen.BR;
import com.bradefen.ui.electricityTariffSettings.tariffTypeSelection.TariffTypeSelectionViewModel;

/**
 * Binds a TariffTypeSelectionViewModel to the tariff type sheet (fragment_tariff_type_selection):
 * the fixed and variable options, the next button and the close icon. Dirty bits: 0x1
 * fixedSelected, 0x2 variableSelected, 0x4 view model, 0x8 full rebind.
 */
public class FragmentTariffTypeSelectionBinding extends TariffTypeSelectionBinding implements ClickHandler.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;
    // views
    @NonNull
    private final LinearLayout rootLayout;
    @NonNull
    private final MaterialButton nextButton;
    @NonNull
    private final ImageView closeIcon;
    // listeners
    private final View.OnClickListener fixedClickListener;
    private final View.OnClickListener variableClickListener;
    private final View.OnClickListener nextClickListener;
    private final View.OnClickListener closeClickListener;
    /**
     * This starts with all bits set, but invalidateAll in the constructor sets it to 0x8 before
     * the first pass.
     */
    private long mDirtyFlags = -1L;

    public FragmentTariffTypeSelectionBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 9 slots: the root and the eight tagged views binding_1 to binding_8.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }

    private FragmentTariffTypeSelectionBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 2 matches the two observable slots, 0 and 1, that executeBindings registers.
        super(bindingComponent, root, 2
            , (RadioButton) bindings[1]
            , (ImageView) bindings[2]
            , (RadioButton) bindings[3]
            , (ImageView) bindings[4]
            , (RadioGroup) bindings[5]
            , (TextView) bindings[6]
            );
        // Index 0 is the root LinearLayout, indexes 1 to 6 go to the base class in the order its
        // constructor takes them, and indexes 7 and 8 are kept here. These casts throw if the
        // layout's views change type.
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.firstRadio.setTag(null);
        this.firstIcon.setTag(null);
        this.secondRadio.setTag(null);
        this.secondIcon.setTag(null);
        this.radioGroup.setTag(null);
        this.descriptionText.setTag(null);
        this.nextButton = (MaterialButton) bindings[7];
        this.nextButton.setTag(null);
        this.closeIcon = (ImageView) bindings[8];
        this.closeIcon.setTag(null);
        setRootTag(root);
        // listeners
        fixedClickListener = new ClickHandler(this, 1);
        variableClickListener = new ClickHandler(this, 2);
        nextClickListener = new ClickHandler(this, 3);
        closeClickListener = new ClickHandler(this, 4);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x8 is the full-rebind bit. It is part of both masks in executeBindings, so a full
            // pass re-reads both flags as well as attaching the listeners.
            mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        if (BR.viewModel == variableId) {
            setViewModel((TariffTypeSelectionViewModel) variable);
            return true;
        }
        return false;
    }

    public void setViewModel(@Nullable TariffTypeSelectionViewModel viewModel) {
        this.viewModel = viewModel;
        synchronized (this) {
            // 0x4 is in both masks 0xd and 0xe, so a new view model re-reads and re-registers both
            // flags, dropping the old view model's observables.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field 0 is fixedSelected and 1 is variableSelected; each marks its own bit.
        if (fieldId != 0 || localFieldId < 0 || localFieldId > 1) {
            return false;
        }
        synchronized (this) {
            mDirtyFlags |= 1L << localFieldId;
        }
        return true;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0L;
        }
        TariffTypeSelectionViewModel viewModel = this.viewModel;
        boolean fixedSelected = false;
        boolean variableSelected = false;
        // 0xd is 0x1 | 0x4 | 0x8, meaning fixedSelected changed, a new view model arrived, or a
        // full rebind is due. With only 0x2 set, this block is skipped and only the variable radio
        // is updated.
        if ((dirtyFlags & 0xdL) != 0L) {
            // With no view model, null is registered, which unregisters slot 0; fixedSelected then
            // stays false and the first radio ends up unchecked.
            ObservableBoolean fixed = viewModel != null ? viewModel.getFixedSelected() : null;
            updateRegistration(0, fixed);
            fixedSelected = fixed != null && fixed.get();
        }
        if ((dirtyFlags & 0xeL) != 0L) {
            ObservableBoolean variable = viewModel != null ? viewModel.getVariableSelected() : null;
            updateRegistration(1, variable);
            variableSelected = variable != null && variable.get();
        }
        // Listeners are attached only on a full rebind. They read this.viewModel at click time, so
        // a later view model needs no new listeners.
        if ((dirtyFlags & 0x8L) != 0L) {
            this.firstRadio.setOnClickListener(fixedClickListener);
            this.secondRadio.setOnClickListener(variableClickListener);
            this.nextButton.setOnClickListener(nextClickListener);
            this.closeIcon.setOnClickListener(closeClickListener);
        }
        // Views are written after all reads and under the same masks, so a pass that skipped a
        // flag leaves that radio as it was instead of clearing it to the false default.
        if ((dirtyFlags & 0xdL) != 0L) {
            this.firstRadio.setChecked(fixedSelected);
        }
        if ((dirtyFlags & 0xeL) != 0L) {
            this.secondRadio.setChecked(variableSelected);
        }
    }

    @Override
    public final void onClick(int sourceId, View callbackArg_0) {
        TariffTypeSelectionViewModel viewModel = this.viewModel;
        // A click with no view model bound is dropped.
        if (viewModel == null) {
            return;
        }
        // Any other source id matches no case and has no effect.
        switch (sourceId) {
            case 1:
                viewModel.selectFixedTariff();
                break;
            case 2:
                viewModel.selectVariableTariff();
                break;
            case 3:
                viewModel.onNextButtonClicked();
                break;
            case 4:
                viewModel.close();
                break;
        }
    }
}
