/*
 * Binds a savings-formula settings screen to SavingsFormulaSettingsViewModel. Feed-in and
 * electricity price texts are two-way bound to inputText and amountEditText, the currency text
 * becomes the suffix of both input layouts, and hasChanges enables the save button and view
 * container. While the loading flag is true the card and value view are gone and the view
 * container is shown; otherwise the container shows only when loadingProgress is non-zero. Six
 * observables are local fields 0 to 5 with dirty bits 0x1 to 0x20; setViewModel sets 0x40,
 * invalidateAll sets 0x80, and executeBindings adds local bits 0x100 and 0x200 to pick the
 * loadingProgress branch.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.bradefen.BR;
import com.bradefen.R;
import com.bradefen.ui.commonViews.BaseViewContainer;
import com.bradefen.ui.settings.items.monitor.savingsFormulas.SavingsFormulaSettingsViewModel;

import androidx.databinding.InverseBindingListener;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;
import androidx.databinding.ObservableInt;

import androidx.databinding.adapters.TextViewBindingAdapter;
import app.binding.adapters.ViewBindingsKt;
import callback.ClickHandler;

public class SavingsFormulaSettingsBinding2 extends SavingsFormulaSettingsBinding implements ClickHandler.Listener {

    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // label_text and value_text are found by view id into slots 9 and 10; the other nine slots
        // come from binding tags.
        sViewsWithIds.put(R.id.label_text, 9);
        sViewsWithIds.put(R.id.value_text, 10);
    }
    private final ConstraintLayout rootLayout;
    private final MaterialCardView cardView;
    private final TextInputEditText amountEditText;
    private final BaseViewContainer viewContainer;
    private final View.OnClickListener clickListener;
    /**
     * Pushes each edit of inputText into the feed-in price field; skipped when the model or the
     * field is null.
     */
    private InverseBindingListener inputTextListener = new InverseBindingListener() {
        @Override
        public void onChange() {
            String textString = TextViewBindingAdapter.getTextString(inputText);
            SavingsFormulaSettingsViewModel vm = mViewModel;
            if (vm != null) {
                ObservableField<String> mtxtS = vm.getFeedInPriceText();
                if (mtxtS != null) mtxtS.set(textString);
            }
        }
    };
    /**
     * Same path for amountEditText, writing into the electricity price field.
     */
    private InverseBindingListener secondInputTextListener = new InverseBindingListener() {
        @Override
        public void onChange() {
            String textString = TextViewBindingAdapter.getTextString(amountEditText);
            SavingsFormulaSettingsViewModel vm = mViewModel;
            if (vm != null) {
                ObservableField<String> mtxtS = vm.getElectricityPriceText();
                if (mtxtS != null) mtxtS.set(textString);
            }
        }
    };
    /**
     * Starts with all bits set; the constructor's invalidateAll then replaces it with 0x80.
     */
    private long mDirtyFlags = -1L;

    public SavingsFormulaSettingsBinding2(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }

    private SavingsFormulaSettingsBinding2(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] objects) {
        // Local field count 6 covers observed ids 0 to 5; the view model itself is not registered,
        // so only setViewModel raises its bit 0x40.
        super(bindingComponent, root, 6
                , (MaterialButton) objects[7]
                , (TextInputEditText) objects[6]
                , (TextView) objects[9]
                , (TextView) objects[10]
                , (TextView) objects[1]
                , (TextInputLayout) objects[3]
                , (TextInputLayout) objects[5]
        );
        this.saveButton.setTag(null);
        this.inputText.setTag(null);
        this.rootLayout = (ConstraintLayout) objects[0];
        this.rootLayout.setTag(null);
        this.cardView = (MaterialCardView) objects[2];
        this.cardView.setTag(null);
        this.amountEditText = (TextInputEditText) objects[4];
        this.amountEditText.setTag(null);
        this.viewContainer = (BaseViewContainer) objects[8];
        this.viewContainer.setTag(null);
        this.valueView.setTag(null);
        this.firstInputLayout.setTag(null);
        this.secondInputLayout.setTag(null);
        setRootTag(root);
        // listeners
        clickListener = new ClickHandler(this, 1);
        invalidateAll();
    }
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String textInputname = null;
        java.lang.String amountTextamou = null;
        int valueInputTyp = 0;
        boolean elementReset = false;
        boolean savingsCardse = false;
        boolean savingsCardse1 = false;
        boolean savingsCardse2 = false;
        int valueMaxDigi = 0;
        ObservableField<String> owners = null;
        ObservableField<String> owners1 = null;
        ObservableField<String> owners2 = null;
        ObservableBoolean inputEnabled = null;
        ObservableBoolean hasElement = null;
        ObservableInt formulaCount = null;
        SavingsFormulaSettingsViewModel viewModel = this.mViewModel;
        java.lang.String textInputhint = null;

        // 0xff covers the eight stored bits; 0x100 and 0x200 are only added to the local copy
        // further down.
        if ((dirtyFlags & 0xffL) != 0) {

            // Mask 0xc1 is the currency field (0x1), a model swap (0x40) and a full invalidation
            // (0x80); the other observable blocks follow this pattern with their own bit.
            if ((dirtyFlags & 0xc1L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.suffixText
                        owners1 = viewModel.getCurrencyText();
                    }
                    // Registering even null drops the previous object from slot 0, so a replaced
                    // field stops triggering rebinds.
                    updateRegistration(0, owners1);


                if (owners1 != null) {
                    // read viewModel.suffixText.get()
                    textInputhint = owners1.get();
                }
            }
            if ((dirtyFlags & 0xc2L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.inputText
                        owners = viewModel.getFeedInPriceText();
                    }
                    updateRegistration(1, owners);


                if (owners != null) {
                    // read viewModel.inputText.get()
                    textInputname = owners.get();
                }
            }
            if ((dirtyFlags & 0xc4L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.amountText
                        owners2 = viewModel.getElectricityPriceText();
                    }
                    updateRegistration(2, owners2);


                if (owners2 != null) {
                    // read viewModel.amountText.get()
                    amountTextamou = owners2.get();
                }
            }
            // Input type and decimal places come from plain getters, so they refresh only on a
            // model swap or a full invalidation (0xc0).
            if ((dirtyFlags & 0xc0L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.inputType
                        valueInputTyp = viewModel.getInputType();
                        // read viewModel.maxDigits
                        valueMaxDigi = viewModel.getDecimalPlaces();
                    }
            }
            if ((dirtyFlags & 0xd0L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.inputEnabled
                        inputEnabled = viewModel.getHasChanges();
                    }
                    updateRegistration(4, inputEnabled);


                if (inputEnabled != null) {
                    // read viewModel.inputEnabled.get()
                    elementReset = inputEnabled.get();
                }
            }
            // Mask 0xe8 includes the progress bit 0x8 as well as the loading bit 0x20, because the
            // container's visibility depends on both values.
            if ((dirtyFlags & 0xe8L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.hasElement
                        hasElement = viewModel.getLoading();
                    }
                    updateRegistration(5, hasElement);


                if (hasElement != null) {
                    // read viewModel.hasElement.get()
                    savingsCardse = hasElement.get();
                }
                // Picks the branch for the later ternary: 0x200 when loading, 0x100 otherwise.
                // Only 0x100 is consumed, and neither bit reaches mDirtyFlags.
                if((dirtyFlags & 0xe8L) != 0) {
                    if(savingsCardse) {
                            dirtyFlags |= 0x200L;
                    }
                    else {
                            dirtyFlags |= 0x100L;
                    }
                }
                        // read !(viewModel.hasElement.get())
                        savingsCardse1 = !(savingsCardse);
            }
        }

        // loadingProgress is read and registered only when loading is false; while loading it is
        // skipped and the slot-3 registration is left as it was.
        if ((dirtyFlags & 0x100L) != 0) {

                if (viewModel != null) {
                    // read viewModel.formulaCount
                    formulaCount = viewModel.getLoadingProgress();

                }
                updateRegistration(3, formulaCount);


            if (formulaCount != null) {
                // read viewModel.formulaCount.get()
                savingsCardse2 = (formulaCount.get() != 0);
            }
        }

        // Example: loading true gives true without the progress value; loading false with progress
        // 0 gives false, so the container is gone, and with progress 35 gives true.
        if((dirtyFlags & 0xe8L) != 0) {
                // read viewModel.hasElement.get() ? true : viewModel.formulaCount.get() != 0
                savingsCardse2 = (savingsCardse ? true : savingsCardse2);
        }

        if ((dirtyFlags & 0xd0L) != 0) {

            // Both views share one boolean; a null model or field leaves it false, disabling both.
            this.saveButton.setEnabled(elementReset);
            this.viewContainer.setEnabled(elementReset);
        }
        // 0x80 comes only from invalidateAll or the initial all-ones value, so the click listener
        // and both text watchers are attached once per full rebind.
        if ((dirtyFlags & 0x80L) != 0) {

            this.saveButton.setOnClickListener(clickListener);
            TextViewBindingAdapter.setTextWatcher(this.inputText, null, null, null, inputTextListener);
            TextViewBindingAdapter.setTextWatcher(this.amountEditText, null, null, null, secondInputTextListener);
        }
        if ((dirtyFlags & 0xc0L) != 0) {

            if(androidx.databinding.ViewDataBinding.getBuildSdkInt() >= 3) {
                this.inputText.setInputType(valueInputTyp);
                this.amountEditText.setInputType(valueInputTyp);
            }
            // Both price fields share one decimal-places value from the model, which is 0 when the
            // model is null.
            ViewBindingsKt.setDecimalFilter(this.inputText, valueMaxDigi);
            ViewBindingsKt.setDecimalFilter(this.amountEditText, valueMaxDigi);
            // Passes the model, possibly null, to the container on a swap or full rebind.
            this.viewContainer.setViewModel(viewModel);
        }
        if ((dirtyFlags & 0xc2L) != 0) {

            TextViewBindingAdapter.setText(this.inputText, textInputname);
            // secondInputLayout's end icon follows the feed-in text and is re-evaluated whenever
            // that text changes.
            ViewBindingsKt.setEndIconVisibleForText(this.secondInputLayout, textInputname);
        }
        // Mask 0xe0: the card and value view are visible only while loading is false, refreshed on
        // loading changes, a model swap or a full rebind.
        if ((dirtyFlags & 0xe0L) != 0) {

            ViewBindingsKt.setVisibleOrGone(this.cardView, savingsCardse1);
            ViewBindingsKt.setVisibleOrGone(this.valueView, savingsCardse1);
        }
        if ((dirtyFlags & 0xc4L) != 0) {

            TextViewBindingAdapter.setText(this.amountEditText, amountTextamou);
            ViewBindingsKt.setEndIconVisibleForText(this.firstInputLayout, amountTextamou);
        }
        if ((dirtyFlags & 0xe8L) != 0) {

            ViewBindingsKt.setVisibleOrGone(this.viewContainer, savingsCardse2);
        }
        if ((dirtyFlags & 0xc1L) != 0) {

            // Both layouts get the same currency suffix.
            this.firstInputLayout.setSuffixText(textInputhint);
            this.secondInputLayout.setSuffixText(textInputhint);
        }
    }
    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces all pending bits with 0x80, which is in every stored-bit mask, forcing
                // a complete rebind.
                mDirtyFlags = 0x80L;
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
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field ids: 0 currency, 1 feed-in price, 2 electricity price, 3 loading progress, 4
        // hasChanges, 5 loading.
        switch (localFieldId) {
            case 0 :
                return onChangeSuffixText((ObservableField<String>) object, fieldId);
            case 1 :
                return onChangeInputText((ObservableField<String>) object, fieldId);
            case 2 :
                return onChangeAmountText((ObservableField<String>) object, fieldId);
            case 3 :
                return onChangeFormulaCount((ObservableInt) object, fieldId);
            case 4 :
                return onChangeInputEnabled((ObservableBoolean) object, fieldId);
            case 5 :
                return onChangeHasElement((ObservableBoolean) object, fieldId);
        }
        return false;
    }
    private boolean onChangeSuffixText(ObservableField<String> ObjectTextObj, int fieldId) {
        // Only a whole-object change (BR._all) counts; the other handlers below follow the same
        // rule with their own bit.
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeInputText(ObservableField<String> ObjectTextObj, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeAmountText(ObservableField<String> ObjectTextObj, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeFormulaCount(ObservableInt ObservableIntHasF, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeInputEnabled(ObservableBoolean ObjectBooleanIso, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeHasElement(ObservableBoolean ObjectBooleanHas, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    @Override
    public final void onClick(int sourceId
            , View callbackArg_0) {
        SavingsFormulaSettingsViewModel viewModel = mViewModel;

        // Hands the clicked view to saveSavingsFormulasCustomValues; with no model the click does
        // nothing.
        if (viewModel != null) {
            viewModel.saveSavingsFormulasCustomValues(callbackArg_0);
        }
    }
    @Override
    public boolean setVariable(int variableId, Object variable) {
        switch(variableId) {
            // Variable id 9 is the only one accepted; any other id returns false.
            case 9 : {
                setViewModel((SavingsFormulaSettingsViewModel) variable);
                return true;
            }
        }
        return false;
    }

    public void setViewModel(@Nullable SavingsFormulaSettingsViewModel ViewModel) {
        // The model is stored without updateRegistration; 0x40 appears in every model-dependent
        // mask, so each field is re-read and re-registered on the next pass.
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }
    /* flag mapping
        flag 0 (0x1L): viewModel.suffixText
        flag 1 (0x2L): viewModel.inputText
        flag 2 (0x4L): viewModel.amountText
        flag 3 (0x8L): viewModel.formulaCount
        flag 4 (0x10L): viewModel.inputEnabled
        flag 5 (0x20L): viewModel.hasElement
        flag 6 (0x40L): viewModel
        flag 7 (0x80L): null
        flag 8 (0x100L): !viewModel.hasElement.get()
        flag 9 (0x200L): viewModel.hasElement.get()
    flag mapping end*/
}
