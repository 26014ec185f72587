/*
 * Binds one dynamic electricity tariff form to its view model through the dirty-flag cycle.
 * setViewModel, and changes to the five observables, set bits. executeBindings re-reads each
 * observable whose own bit, the view model bit 0x20 or the full bit 0x40 is set, re-registers it
 * in the same slot, and updates only the views tied to those bits. Text typed in the price field
 * goes back to the view model through priceTextWatcher, and four click listeners route by id
 * through onClick.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;
import androidx.databinding.ObservableInt;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import app.binding.adapters.ViewBindingsKt;
import callback.ClickHandler;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.bradefen.BR;
import com.bradefen.ui.electricityTariffSettings.setElectricityPrice.SetDynamicElectricityPriceItemViewModel;

/**
 * Binds a SetDynamicElectricityPriceItemViewModel to the dynamic tariff form
 * (set_dynamic_electricity_price_item): automatic or self-calculated price, the price input (two-way),
 * the save button and the info toggle with its four labels. Dirty bits: 0x1 isAutomaticCalculation,
 * 0x2 priceText, 0x4 isSaveButtonEnabled, 0x8 checked, 0x10 icon, 0x20 view model, 0x40 full rebind.
 */
public class SetDynamicElectricityPriceItemBinding extends SetElectricityPriceBinding implements ClickHandler.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;
    // views
    @NonNull
    private final LinearLayout rootLayout;
    @NonNull
    private final TextInputEditText priceEditText;
    // listeners
    private final View.OnClickListener automaticClickListener;
    private final View.OnClickListener selfCalculatedClickListener;
    private final View.OnClickListener saveClickListener;
    private final View.OnClickListener toggleClickListener;
    // writes the edited text back into the view model's price field
    private final InverseBindingListener priceTextWatcher = new InverseBindingListener() {
        @Override
        public void onChange() {
            String text = TextViewBindingAdapter.getTextString(priceEditText);
            // The view model is read each time the text changes, so a rebind needs no new watcher;
            // with no view model the edit stays only in the view.
            SetDynamicElectricityPriceItemViewModel viewModel = SetDynamicElectricityPriceItemBinding.this.viewModel;
            if (viewModel != null) {
                // This fires slot 1 and bit 0x2, and the next pass sets the same text back;
                // TextViewBindingAdapter.setText leaves equal text alone, so the loop ends there.
                viewModel.getPriceText().set(text);
            }
        }
    };
    private long mDirtyFlags = -1L;

    public SetDynamicElectricityPriceItemBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 15 slots: the root and the tagged views binding_1 to binding_14.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds));
    }

    private SetDynamicElectricityPriceItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Five local fields; the thirteen views in slots 1 to 3 and 5 to 14 go to the parent in
        // this order, and this class keeps slots 0 and 4.
        super(bindingComponent, root, 5
            , (TextView) bindings[1]
            , (TextView) bindings[2]
            , (TextInputLayout) bindings[3]
            , (TextView) bindings[5]
            , (RadioButton) bindings[6]
            , (TextView) bindings[7]
            , (TextView) bindings[8]
            , (TextView) bindings[9]
            , (TextView) bindings[10]
            , (RadioButton) bindings[11]
            , (RadioGroup) bindings[12]
            , (MaterialButton) bindings[13]
            , (ImageButton) bindings[14]
            );
        this.rootLayout = (LinearLayout) bindings[0];
        this.priceEditText = (TextInputEditText) bindings[4];
        // The loop clears every mapped view's tag, the root's included, so it has to run before
        // setRootTag, or it would erase the binding's tag on the root.
        for (Object view : bindings) {
            if (view != null) {
                ((View) view).setTag(null);
            }
        }
        setRootTag(root);
        // listeners
        automaticClickListener = new ClickHandler(this, 1);
        selfCalculatedClickListener = new ClickHandler(this, 2);
        saveClickListener = new ClickHandler(this, 3);
        toggleClickListener = new ClickHandler(this, 4);
        // Leaves only bit 0x40, which is in every mask in executeBindings, so the first pass sets
        // every view, listener and watcher.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x40L;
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
            setViewModel((SetDynamicElectricityPriceItemViewModel) variable);
            return true;
        }
        return false;
    }

    public void setViewModel(@Nullable SetDynamicElectricityPriceItemViewModel viewModel) {
        this.viewModel = viewModel;
        synchronized (this) {
            // Bit 0x20 is in each read mask from 0x61 to 0x70, so a new view model re-reads and
            // re-registers all five observables.
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local fields 0 to 4 are the five observables read below; each marks bit 1 << id.
        if (fieldId != 0 || localFieldId < 0 || localFieldId > 4) {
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
        SetDynamicElectricityPriceItemViewModel viewModel = this.viewModel;
        boolean automatic = false;
        String priceText = null;
        boolean saveEnabled = false;
        boolean infoShown = false;
        int icon = 0;
        // Each mask is one field bit plus 0x20 and 0x40, for example 0x61 = 0x1 | 0x20 | 0x40.
        // Typing sets 0x2, and only 0x62 matches, so only priceText is re-read and put back into
        // the field.
        if ((dirtyFlags & 0x61L) != 0L) {
            ObservableBoolean field = viewModel != null ? viewModel.isAutomaticCalculation() : null;
            // Registering null when there is no view model removes the listener on the previous
            // model's observable.
            updateRegistration(0, field);
            automatic = field != null && field.get();
        }
        if ((dirtyFlags & 0x62L) != 0L) {
            ObservableField<String> field = viewModel != null ? viewModel.getPriceText() : null;
            updateRegistration(1, field);
            priceText = field != null ? field.get() : null;
        }
        if ((dirtyFlags & 0x64L) != 0L) {
            ObservableBoolean field = viewModel != null ? viewModel.isSaveButtonEnabled() : null;
            updateRegistration(2, field);
            saveEnabled = field != null && field.get();
        }
        if ((dirtyFlags & 0x68L) != 0L) {
            ObservableBoolean field = viewModel != null ? viewModel.getChecked() : null;
            updateRegistration(3, field);
            infoShown = field != null && field.get();
        }
        if ((dirtyFlags & 0x70L) != 0L) {
            ObservableInt field = viewModel != null ? viewModel.getIcon() : null;
            updateRegistration(4, field);
            icon = field != null ? field.get() : 0;
        }
        if ((dirtyFlags & 0x40L) != 0L) {
            // Listeners and the text watcher are attached only on a full rebind; each reads the
            // view model when it fires.
            this.option1Radio.setOnClickListener(automaticClickListener);
            this.option2Radio.setOnClickListener(selfCalculatedClickListener);
            this.saveButton.setOnClickListener(saveClickListener);
            this.closeButton.setOnClickListener(toggleClickListener);
            TextViewBindingAdapter.setTextWatcher(this.priceEditText, null, null, null, priceTextWatcher);
        }
        // getMaxDecimalDigits is a plain value, so the filter follows a new view model or a full
        // rebind but not later changes; with no view model the earlier filter stays.
        if ((dirtyFlags & 0x60L) != 0L && viewModel != null) {
            ViewBindingsKt.setDecimalFilter(this.priceEditText, viewModel.getMaxDecimalDigits());
        }
        if ((dirtyFlags & 0x61L) != 0L) {
            // The price is entered only for a self-calculated tariff.
            this.option1Radio.setChecked(automatic);
            // For example, automatic true checks option1, unchecks option2 and hides both the
            // input and the unit; false does the opposite.
            this.option2Radio.setChecked(!automatic);
            ViewBindingsKt.setVisibleOrGone(this.priceInputLayout, !automatic);
            ViewBindingsKt.setVisibleOrGone(this.unitText, !automatic);
        }
        if ((dirtyFlags & 0x62L) != 0L) {
            TextViewBindingAdapter.setText(this.priceEditText, priceText);
            ViewBindingsKt.setLocalizedDecimalWatcher(this.priceEditText, priceText);
        }
        if ((dirtyFlags & 0x64L) != 0L) {
            this.saveButton.setEnabled(saveEnabled);
        }
        // One flag shows or hides all four labels together; a null view model hides them.
        if ((dirtyFlags & 0x68L) != 0L) {
            ViewBindingsKt.setVisibleOrGone(this.label1, infoShown);
            ViewBindingsKt.setVisibleOrGone(this.label2, infoShown);
            ViewBindingsKt.setVisibleOrGone(this.label3, infoShown);
            ViewBindingsKt.setVisibleOrGone(this.label4, infoShown);
        }
        // An icon of 0 skips the call, so the close button keeps the image it already has.
        if ((dirtyFlags & 0x70L) != 0L && icon != 0) {
            this.closeButton.setImageResource(icon);
        }
    }

    @Override
    public final void onClick(int sourceId, View callbackArg_0) {
        SetDynamicElectricityPriceItemViewModel viewModel = this.viewModel;
        // A click with no view model bound is dropped.
        if (viewModel == null) {
            return;
        }
        // The ids come from the constructor: 1 automatic, 2 self-calculated, 3 save, and 4 the
        // close button, which calls releaseBindings.
        switch (sourceId) {
            case 1:
                // The radios are not set here; their checked state comes only from
                // isAutomaticCalculation in a later pass.
                viewModel.setAutomaticCalculationSelected(true);
                break;
            case 2:
                viewModel.setAutomaticCalculationSelected(false);
                break;
            case 3:
                viewModel.saveDynamicTariffSettings();
                break;
            case 4:
                viewModel.releaseBindings();
                break;
        }
    }
}
