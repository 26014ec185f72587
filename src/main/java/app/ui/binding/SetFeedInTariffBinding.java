/*
 * Binds a feed-in tariff entry screen to SetFeedInTariffViewModel in both directions: the input
 * field shows feedInTariffInput and writes each edit back through an InverseBindingListener. The
 * input layout's error, the decimal filter and the submit button's enabled state follow other view
 * model values. Four observables are watched in slots 0 to 3, each change setting one bit of
 * mDirtyFlags, and executeBindings rewrites only views whose bits are set. Clicks on the info icon
 * and the submit button come back through onClick, which calls close or saveFeedInTariff on the
 * view model current at click time.
 */
package app.ui.binding;

import android.view.View;

import androidx.databinding.InverseBindingListener;

import com.bradefen.BR;
import com.bradefen.R;
import com.bradefen.ui.electricityTariffSettings.setFeedInTariff.SetFeedInTariffViewModel;

public class SetFeedInTariffBinding extends FeedInTariffBinding implements callback.ClickHandler.Listener {

    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final android.util.SparseIntArray sViewsWithIds;

    static {
        // Five views with no binding expression, found by id into slots 5 to 9 after the five
        // bound views in slots 0 to 4.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.divider6, 5);
        sViewsWithIds.put(R.id.priceTextView, 6);
        sViewsWithIds.put(R.id.priceInfoTextView, 7);
        sViewsWithIds.put(R.id.accuracyTextView, 8);
        sViewsWithIds.put(R.id.hintTextView, 9);
    }

    // views
    private final androidx.core.widget.NestedScrollView mboundView0;
    private final com.google.android.material.textfield.TextInputEditText inputField;
    // click listeners
    private final android.view.View.OnClickListener mCallback0;
    /**
     * mCallback1 carries source id 1 and goes on the info icon; mCallback0 carries id 2 and goes
     * on the submit button.
     */
    private final android.view.View.OnClickListener mCallback1;

    // writes the edited text of the input field back to the view model
    private InverseBindingListener inputFieldandroidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Runs on each text change once the full rebind has installed the watcher, reading the
            // field's current text as a String.
            java.lang.String inputFieldText = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(inputField);
            SetFeedInTariffViewModel viewModel = SetFeedInTariffBinding.this.viewModel;
            // A null view model or a null feedInTariffInput drops the edit.
            if (viewModel != null) {
                androidx.databinding.ObservableField<java.lang.String> viewModelFeedInTariffInput = viewModel.getFeedInTariffInput();
                if (viewModelFeedInTariffInput != null) {
                    // Setting the field fires its change listener, so bit 1 is set and a later
                    // executeBindings sets this same text back on the field.
                    viewModelFeedInTariffInput.set(inputFieldText);
                }
            }
        }
    };
    // bits 0-3: observed fields, bit 4 (0x10): view model, bit 5 (0x20): full rebind
    private long mDirtyFlags = 0xffffffffffffffffL;

    public SetFeedInTariffBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // Ten views: the five bound ones plus the five id-mapped ones above.
        this(bindingComponent, root, androidx.databinding.ViewDataBinding.mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }

    private SetFeedInTariffBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 4 watched observables, one per case in onFieldChange; the view model itself takes no
        // slot.
        super(bindingComponent, root, 4
                , (android.widget.ImageView) bindings[5], (android.widget.ImageView) bindings[1]
                , (com.bradefen.ui.popupcontent.CustomSnackbar) bindings[9], (android.widget.TextView) bindings[8]
                , (android.widget.TextView) bindings[7], (com.google.android.material.textfield.TextInputLayout) bindings[2]
                , (com.google.android.material.button.MaterialButton) bindings[4], (android.widget.TextView) bindings[6]
        );
        // Clears the tags mapBindings used to find each bound view.
        this.infoIcon.setTag(null);
        this.inputLayout.setTag(null);
        this.mboundView0 = (androidx.core.widget.NestedScrollView) bindings[0];
        this.mboundView0.setTag(null);
        this.inputField = (com.google.android.material.textfield.TextInputEditText) bindings[3];
        this.inputField.setTag(null);
        this.submitButton.setTag(null);
        setRootTag(root);
        mCallback1 = new callback.ClickHandler(this, 1);
        mCallback0 = new callback.ClickHandler(this, 2);
        // trigger initial binding
        invalidateAll();
    }

    /**
     * True while any dirty bit is set, including before the first bind.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;

    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigning 0x20 alone makes every branch of executeBindings run, since each mask
            // tested there includes it.
            mDirtyFlags = 0x20L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slots: 0 saveEnabled, 1 feedInTariffInput, 2 tariffHint, 3 inputInvalid, as registered
        // in executeBindings.
        switch (localFieldId) {
            case 0:
                return onBooleanField0Changed((androidx.databinding.ObservableBoolean) object, fieldId);
            case 1:
                return onStringField1Changed((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 2:
                return onStringField2Changed((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 3:
                return onBooleanField3Changed((androidx.databinding.ObservableBoolean) object, fieldId);
        }
        return false;
    }

    private boolean onBooleanField0Changed(androidx.databinding.ObservableBoolean mobj, int fieldId) {
        // Only a whole-value change counts; returning true makes the framework schedule a rebind.
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    private boolean onStringField1Changed(androidx.databinding.ObservableField<java.lang.String> mobj, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    private boolean onStringField2Changed(androidx.databinding.ObservableField<java.lang.String> mobj, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    private boolean onBooleanField3Changed(androidx.databinding.ObservableBoolean mobj, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    public void setViewModel(SetFeedInTariffViewModel viewModel) {
        // No updateRegistration here: bit 0x10 is set only by this setter, and the observables
        // read from the model are registered during the next bind.
        this.viewModel = viewModel;
        synchronized (this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // Copy and clear under the lock, so changes arriving mid-bind are kept for the next
            // pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        boolean viewModelSaveEnabled = false;
        com.bradefen.ui.electricityTariffSettings.setFeedInTariff.SetFeedInTariffViewModel viewModel = this.viewModel;
        androidx.databinding.ObservableField<java.lang.String> viewModelFeedInTariffInput = null;
        java.lang.String viewModelTariffHintGet0 = null;
        androidx.databinding.ObservableField<java.lang.String> viewModelTariffHint = null;
        int viewModelDecimalPlaces = 0;
        androidx.databinding.ObservableBoolean viewModelInputInvalid = null;
        boolean viewModelInputInvalidGet0 = false;
        androidx.databinding.ObservableBoolean viewModelSaveEnabledGet0 = null;
        java.lang.String viewModelFeedInTariffInputGet0 = null;

        if ((dirtyFlags & 0x3fL) != 0) {


            // 0x31 means full rebind, a new view model or a saveEnabled change.
            if ((dirtyFlags & 0x31L) != 0) {

                if (viewModel != null) {
                    // read viewModel.saveEnabled
                    viewModelSaveEnabledGet0 = viewModel.getSaveEnabled();
                }
                updateRegistration(0, viewModelSaveEnabledGet0);

                if (viewModelSaveEnabledGet0 != null) {
                    // read viewModel.saveEnabled.get()
                    viewModelSaveEnabled = viewModelSaveEnabledGet0.get();
                }
            }
            if ((dirtyFlags & 0x32L) != 0) {


                if (viewModel != null) {
                    // read viewModel.feedInTariffInput
                    viewModelFeedInTariffInput = viewModel.getFeedInTariffInput();
                }
                updateRegistration(1, viewModelFeedInTariffInput);

                if (viewModelFeedInTariffInput != null) {
                    // read viewModel.feedInTariffInput.get()
                    viewModelFeedInTariffInputGet0 = viewModelFeedInTariffInput.get();
                }
            }
            // tariffHint and inputInvalid are read together because setErrorIfShown takes both; a
            // change of either (0x4 or 0x8) re-reads and re-registers both slots.
            if ((dirtyFlags & 0x3cL) != 0) {


                if (viewModel != null) {
                    // read viewModel.tariffHint
                    viewModelTariffHint = viewModel.getTariffHint();
                    // read viewModel.inputInvalid
                    viewModelInputInvalid = viewModel.getInputInvalid();
                }
                updateRegistration(2, viewModelTariffHint);
                updateRegistration(3, viewModelInputInvalid);

                if (viewModelTariffHint != null) {
                    // read viewModel.tariffHint.get()
                    viewModelTariffHintGet0 = viewModelTariffHint.get();
                }
                if (viewModelInputInvalid != null) {
                    // read viewModel.inputInvalid.get()
                    viewModelInputInvalidGet0 = viewModelInputInvalid.get();
                }
            }
            // decimalPlaces has no registration, so it is refreshed only with a new view model or
            // a full rebind, and stays 0 when the model is null.
            if ((dirtyFlags & 0x30L) != 0) {


                if (viewModel != null) {
                    // read viewModel.decimalPlaces
                    viewModelDecimalPlaces = viewModel.getDecimalPlaces();
                }
            }
        }
        // Listeners and the text watcher are installed once per full rebind; passing null for the
        // before, on and after watchers leaves only the inverse listener to report edits.
        if ((dirtyFlags & 0x20L) != 0) {
            this.infoIcon.setOnClickListener(mCallback1);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.inputField, null, null, null,
                    inputFieldandroidTextAttrChanged
                    );
            this.submitButton.setOnClickListener(mCallback0);
        }
        if ((dirtyFlags & 0x3cL) != 0) {
            app.binding.adapters.ViewBindingsKt.setErrorIfShown(this.inputLayout, viewModelTariffHintGet0, viewModelInputInvalidGet0);
        }
        // Example: typing sets feedInTariffInput, which sets 0x2, so this branch pushes that text
        // back to the field and re-applies setLocalizedDecimalWatcher with it.
        if ((dirtyFlags & 0x32L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.inputField, viewModelFeedInTariffInputGet0);
            app.binding.adapters.ViewBindingsKt.setLocalizedDecimalWatcher(this.inputField, viewModelFeedInTariffInputGet0);
        }
        if ((dirtyFlags & 0x30L) != 0) {
            app.binding.adapters.ViewBindingsKt.setDecimalFilter(this.inputField, viewModelDecimalPlaces);
        }
        if ((dirtyFlags & 0x31L) != 0) {
            // With no view model, saveEnabled stays false and the button is disabled.
            this.submitButton.setEnabled(viewModelSaveEnabled);
        }
    }

    @Override
    public final void onClick(int sourceId, View callbackArg_0) {
        // Source 2 is the submit button and saves; source 1 is the info icon and closes. A null
        // view model ignores the click.
        switch (sourceId) {
            case 2:
                {
                    // localize variables for thread safety
                    com.bradefen.ui.electricityTariffSettings.setFeedInTariff.SetFeedInTariffViewModel viewModel = this.viewModel;
                    if (viewModel != null) {
                        viewModel.saveFeedInTariff();
                    }
                    break;
                }
            case 1:
                {
                    // localize variables for thread safety
                    com.bradefen.ui.electricityTariffSettings.setFeedInTariff.SetFeedInTariffViewModel viewModel = this.viewModel;
                    if (viewModel != null) {
                        viewModel.close();
                    }
                    break;
                }
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Only BR.viewModel is accepted; other ids return false.
        if (BR.viewModel == variableId) {
            setViewModel((com.bradefen.ui.electricityTariffSettings.setFeedInTariff.SetFeedInTariffViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }
}
