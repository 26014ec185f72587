/*
 * Binds a fixed electricity price form to a SetFixedElectricityPriceItemViewModel: a price edit
 * field, an input layout that can show an error, a label shown or hidden by a flag, and a save
 * button. setViewModel and the observable callbacks only set bits in dirtyFlags and request a
 * rebind. executeBindings later snapshots those bits and updates just the views whose masks match,
 * re-registering each observable it reads. Text typed into the price field flows back through
 * priceTextWatcher into the view model's price text, and a click on the save button reaches
 * onClick, which calls saveFixedPriceSettings.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.bradefen.BR;
import com.bradefen.R;
import com.bradefen.ui.electricityTariffSettings.setElectricityPrice.SetFixedElectricityPriceItemViewModel;

import androidx.databinding.adapters.TextViewBindingAdapter;
import app.binding.adapters.ViewBindingsKt;
import callback.ClickHandler;

public class ElectricityPriceBinding extends TariffPriceInputBinding implements ClickHandler.Listener {

    /**
     * There are no included layouts; viewIdMap lets mapBindings find the two views that carry only
     * an id, putting unitTextView at slot 5 and label2 at slot 6 of the seven-slot bindings array.
     */
    private static final ViewDataBinding.IncludedLayouts includedLayouts;
    private static final SparseIntArray viewIdMap;
    static {
        includedLayouts = null;
        viewIdMap = new SparseIntArray();
        viewIdMap.put(R.id.unitTextView, 5);
        viewIdMap.put(R.id.label2, 6);
    }
    // writes the edited text back into the view model's price field
    private InverseBindingListener priceTextWatcher = new InverseBindingListener() {
        @Override
        public void onChange() {
            String priceTextBuf = TextViewBindingAdapter.getTextString(priceEditText);
            SetFixedElectricityPriceItemViewModel viewModel = ElectricityPriceBinding.this.viewModel;
            // Both null checks make an edit made before a view model is set, or while it has no
            // price field, get dropped instead of throwing.
            if (viewModel != null) {
                ObservableField<String> price = viewModel.getPriceText();
                if (price != null) {
                    price.set(priceTextBuf);
                }
            }
        }
    };
    /**
     * One bit per dirty source: bits 0x1 to 0x10 are local fields 0 to 4, 0x20 is the view model
     * variable and 0x40 is a full invalidation; 0x7f covers them all.
     */
    private long dirtyFlags;
    private final ConstraintLayout rootLayout;
    private final TextInputEditText priceEditText;
    private final View.OnClickListener clickListener;

    public ElectricityPriceBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root,
                ViewDataBinding.mapBindings(bindingComponent, root, 7, includedLayouts, viewIdMap));
    }

    private ElectricityPriceBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Local field count 6 covers the observables 0 to 5 used below. The slots are handed to
        // the superclass by position: slot 3 and slots 5 and 6 as TextViews, slot 1 as the
        // TextInputLayout and slot 4 as the MaterialButton.
        super(bindingComponent, root, 6
                , (TextView) bindings[3]
                , (TextView) bindings[5]
                , (TextInputLayout) bindings[1]
                , (TextView) bindings[6]
                , (MaterialButton) bindings[4]);
        // -1 marks everything dirty only until invalidateAll below replaces it with 0x40.
        dirtyFlags = -1L;
        // Clearing the tags removes the layout tag strings that mapBindings read to locate these
        // views.
        this.labelView.setTag(null);
        this.inputLayout.setTag(null);
        rootLayout = (ConstraintLayout) bindings[0];
        rootLayout.setTag(null);
        priceEditText = (TextInputEditText) bindings[2];
        priceEditText.setTag(null);
        submitButton.setTag(null);
        setRootTag(root);
        // listeners
        clickListener = new ClickHandler(this, 1);
        invalidateAll();
    }
    /**
     * The view model is registered as local field 5. Notifying it with BR._all marks 0x20,
     * which is in every mask and rebinds every view. Other field ids are ignored.
     */
    private boolean onChangeViewModel(SetFixedElectricityPriceItemViewModel ViewModel, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized (this) {
                    dirtyFlags |= 0x20L;
                }
                return true;
            }
        }
        return false;
    }
    /**
     * Called for local field 2, which executeBindings registers to getPriceHint; marking 0x4
     * reruns only the 0x74 block, which refreshes the input layout error.
     */
    private boolean onChangePriceText(ObservableField<String> viewModel_PriceText, int fieldId) {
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
     * Called for local field 3, the getPriceText observable; 0x8 falls only in the 0x68 mask, so a
     * price text change rewrites the edit field and its decimal watcher and nothing else.
     */
    private boolean onChangeUnitText(ObservableField<String> viewModel_UnitText, int fieldId) {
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
    /**
     * Called for local field 0, the isVelvenorProvider observable; 0x1 is only in the 0x61 mask,
     * so only the label visibility is redone.
     */
    private boolean onChangeSaveEnabled(ObservableBoolean viewModel_SaveEnabled, int fieldId) {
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
    /**
     * Called for local field 4, the isPriceInvalid observable; 0x10 is in the 0x74 mask, so the
     * input layout error is recomputed together with the hint.
     */
    private boolean onChangeLoading(ObservableBoolean viewModel_Loading, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized (this) {
                    dirtyFlags |= 0x10L;
                }
                return true;
            }
        }
        return false;
    }
    /**
     * Called for local field 1, the isSaveButtonEnabled observable; 0x2 matches only the 0x62
     * mask, so only the save button's enabled state is reapplied.
     */
    private boolean onChangeEditable(ObservableBoolean viewModel_Editable, int fieldId) {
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

    public void setViewModel(SetFixedElectricityPriceItemViewModel ViewModel) {
        // Registering the view model itself as local field 5 makes its own property notifications
        // reach onChangeViewModel; passing null drops that registration.
        updateRegistration(5, ViewModel);
        this.viewModel = ViewModel;
        synchronized(this) {
            dirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    /**
     * push variables from viewModel to the views
     */
    @Override
    protected void executeBindings() {
        long localDirtyFlags;
        synchronized(this) {
            // Copy and clear under the lock, so that a change arriving during binding sets fresh
            // bits for the next pass instead of being erased at the end.
            localDirtyFlags = dirtyFlags;
            dirtyFlags = 0L;
        }
        SetFixedElectricityPriceItemViewModel viewModel = this.viewModel;
        int priceFlags;
        String viewModelPriceText2;
        boolean viewModelSaveEnabled;
        boolean labelVisible;
        String viewModelUnitText2;
        boolean viewModelEditable;

        // Each block below re-registers its observable even when the view model is null, which
        // unregisters the previous one, and falls back to false or null.
        if ((localDirtyFlags & 0x7fL) != 0L) {
            if ((localDirtyFlags & 0x61L) != 0L) {
                ObservableBoolean viewModelLabelVisible;
                if (viewModel != null) {
                    viewModelLabelVisible = viewModel.isVelvenorProvider();
                } else {
                    viewModelLabelVisible = null;
                }
                updateRegistration(0, viewModelLabelVisible);
                if (viewModelLabelVisible != null) {
                    labelVisible = viewModelLabelVisible.get();
                } else {
                    labelVisible = false;
                }
            } else {
                labelVisible = false;
            }
            // Only the view model bit or a full invalidation rereads the digit limit; with no view
            // model the limit is 0.
            priceFlags = (localDirtyFlags & 0x60L) != 0L && viewModel != null ? viewModel.getMaxDecimalDigits() : 0;
            if ((localDirtyFlags & 0x62L) != 0L) {
                ObservableBoolean viewModelLoading;
                if (viewModel != null) {
                    viewModelLoading = viewModel.isSaveButtonEnabled();
                } else {
                    viewModelLoading = null;
                }
                updateRegistration(1, viewModelLoading);
                if (viewModelLoading != null) {
                    viewModelSaveEnabled = viewModelLoading.get();
                } else {
                    viewModelSaveEnabled = false;
                }
            } else {
                viewModelSaveEnabled = false;
            }
            // The hint and the invalid flag are read together because the error adapter needs
            // both; for example, if only bit 0x10 is set, 0x74 still matches and both are fetched
            // again.
            if ((localDirtyFlags & 0x74L) != 0L) {
                ObservableField<String> viewModelUnitText1;
                ObservableBoolean viewModelEditable1;
                if (viewModel != null) {
                    viewModelUnitText1 = viewModel.getPriceHint();
                    viewModelEditable1 = viewModel.isPriceInvalid();
                } else {
                    viewModelUnitText1 = null;
                    viewModelEditable1 = null;
                }
                updateRegistration(2, viewModelUnitText1);
                updateRegistration(4, viewModelEditable1);
                if (viewModelUnitText1 != null) {
                    viewModelUnitText2 = viewModelUnitText1.get();
                } else {
                    viewModelUnitText2 = null;
                }
                if (viewModelEditable1 != null) {
                    viewModelEditable = viewModelEditable1.get();
                } else {
                    viewModelEditable = false;
                }
            } else {
                viewModelUnitText2 = null;
                viewModelEditable = false;
            }
            if ((localDirtyFlags & 0x68L) != 0L) {
                ObservableField<String> viewModelPriceText1;
                if (viewModel != null) {
                    viewModelPriceText1 = viewModel.getPriceText();
                } else {
                    viewModelPriceText1 = null;
                }
                updateRegistration(3, viewModelPriceText1);
                if (viewModelPriceText1 != null) {
                    viewModelPriceText2 = viewModelPriceText1.get();
                } else {
                    viewModelPriceText2 = null;
                }
            } else {
                viewModelPriceText2 = null;
            }
        } else {
            viewModelPriceText2 = null;
            viewModelEditable = false;
            priceFlags = 0;
            labelVisible = false;
            viewModelSaveEnabled = false;
            viewModelUnitText2 = null;
        }

        if ((localDirtyFlags & 0x61L) != 0L) {
            ViewBindingsKt.setVisibleOrGone(labelView, labelVisible);
        }
        if ((localDirtyFlags & 0x74L) != 0L) {
            ViewBindingsKt.setErrorIfShown(inputLayout, viewModelUnitText2, viewModelEditable);
        }
        if ((localDirtyFlags & 0x68L) != 0L) {
            TextViewBindingAdapter.setText(this.priceEditText, viewModelPriceText2);
            ViewBindingsKt.setLocalizedDecimalWatcher(this.priceEditText, viewModelPriceText2);
        }
        if ((localDirtyFlags & 0x60L) != 0L) {
            // priceFlags holds the maximum decimal digit count from getMaxDecimalDigits, or 0 when
            // there is no view model.
            ViewBindingsKt.setDecimalFilter(this.priceEditText, priceFlags);
        }
        // listeners are attached only on the initial full binding
        if ((localDirtyFlags & 0x40L) != 0L) {
            // The inverse watcher is what carries edits back to the view model; 0x40 is set only
            // by invalidateAll, so the watcher and the click listener are installed once per full
            // invalidation rather than on every change.
            TextViewBindingAdapter.setTextWatcher(this.priceEditText, null, null, null, priceTextWatcher);
            this.submitButton.setOnClickListener(clickListener);
        }
        if ((localDirtyFlags & 0x62L) != 0L) {
            this.submitButton.setEnabled(viewModelSaveEnabled);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit, including 0x40 alone right after construction, counts as pending.
            if (dirtyFlags == 0L) {
                return false;
            }
        }
        return true;
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // 0x40 lies in every mask that executeBindings tests, so this one bit redraws all
            // views and reattaches the listeners.
            dirtyFlags = 0x40L;
        }
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Routes each local field to a handler that sets bit 1 << localFieldId; for example, field
        // 3 sets 0x8. An unknown id returns false and schedules no rebind.
        switch (localFieldId) {
            case 0 :
                return onChangeSaveEnabled((ObservableBoolean) object, fieldId);
            case 1 :
                return onChangeEditable((ObservableBoolean) object, fieldId);
            case 2 :
                return onChangePriceText((ObservableField) object, fieldId);
            case 3 :
                return onChangeUnitText((ObservableField) object, fieldId);
            case 4 :
                return onChangeLoading((ObservableBoolean) object, fieldId);
            case 5 :
                return onChangeViewModel((SetFixedElectricityPriceItemViewModel) object, fieldId);
        }
        return false;
    }

    @Override
    public final void onClick(int sourceId, View callbackArg_0) {
        // sourceId is not checked because only one ClickHandler, with id 1, is created; a click
        // with no view model does nothing.
        SetFixedElectricityPriceItemViewModel viewModel = this.viewModel;
        if (viewModel != null) {
            viewModel.saveFixedPriceSettings();
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Returns false for any id other than BR.viewModel, so the caller knows the variable was
        // not taken.
        boolean variableSet = true;
        if (BR.viewModel == variableId) {
            setViewModel((SetFixedElectricityPriceItemViewModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

}
