/*
 * Binds a savings formula dialog: a subtitle and a label show price texts, a description shows a
 * tariff description, a formula view is shown only when the dynamic tariff flag is false, and an
 * icon and a button forward clicks to the view model. Four observables from the view model own
 * slots 0 to 3 and dirty bits 0x1 to 0x8; bit 0x10 marks a new view model and 0x20 a full
 * invalidation. Callbacks and the setter only set bits, and executeBindings takes and clears them,
 * re-reads the matching observables and updates the matching views.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;
import androidx.databinding.ObservableInt;
import androidx.databinding.ViewDataBinding;

import app.binding.adapters.ViewBindingsKt;
import callback.ClickHandler;

import com.google.android.material.button.MaterialButton;
import com.bradefen.BR;
import com.bradefen.R;
import com.bradefen.ui.monitor.cards.draveRio.dialog.SavingsFormulaDialogViewModel;

public class SavingsFormulaDialogBinding2 extends SavingsFormulaDialogBinding implements ClickHandler.Listener {

    private static final IncludedLayouts includes = null;

    private static final SparseIntArray viewIdsMap = new SparseIntArray();

    private final ScrollView scrollView;

    private final View.OnClickListener secondClickListener;

    private final View.OnClickListener firstClickListener;

    /**
     * Starts with every bit set; invalidateAll in the constructor narrows it to 0x20.
     */
    private long dirtyFlags = -1L;

    static {
        // Views located by id rather than by binding tag get indexes 7 to 10 in the array from
        // mapBindings.
        viewIdsMap.put(R.id.message_text, 7);
        viewIdsMap.put(R.id.savings_formula_dialog_footer_view, 8);
        viewIdsMap.put(R.id.savings_formula_dialog_title_view, 9);
        viewIdsMap.put(R.id.savings_formula_dialog_value_view, 10);
    }

    public SavingsFormulaDialogBinding2(DataBindingComponent bindingComponent,
                                        View root) {
        this(bindingComponent, root,
                ViewDataBinding.mapBindings(bindingComponent, root, 11, includes, viewIdsMap));
    }

    private SavingsFormulaDialogBinding2(DataBindingComponent bindingComponent,
                                         View root, Object[] bindings) {
        // The 4 is the number of observable slots, matching cases 0 to 3 in onFieldChange; the
        // remaining arguments are views taken from the 11-entry array.
        super(bindingComponent, root, 4, (ImageView) bindings[1], (TextView) bindings[9],
                (TextView) bindings[4], (TextView) bindings[10], (TextView) bindings[5],
                (TextView) bindings[3], (TextView) bindings[2], (MaterialButton) bindings[6],
                (TextView) bindings[7], (TextView) bindings[8]);

        this.icon.setTag(null);
        this.subtitleView.setTag(null);
        this.labelView.setTag(null);
        this.descriptionView.setTag(null);
        this.formulaView.setTag(null);

        this.scrollView = (ScrollView) bindings[0];
        this.scrollView.setTag(null);

        this.closeButton.setTag(null);

        setRootTag(root);
        // listeners
        this.firstClickListener = new ClickHandler(this, 1);
        this.secondClickListener = new ClickHandler(this, 2);

        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x20 is included in every mask tested in executeBindings, so it alone refreshes all
            // views and attaches the click listeners.
            this.dirtyFlags = 0x20L;
        }

        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0L) {
                return true;
            }
        }

        return false;
    }

    /**
     * Routes a change from a slot index to the handler for its bit: 0 dynamic tariff flag, 1 fixed
     * price text, 2 tariff description, 3 price text; any other index returns false.
     */
    @Override
    protected boolean onFieldChange(int index, Object object, int fieldId) {
        switch (index) {
            case 0: {
                return onVisibilityChanged((ObservableBoolean) object, fieldId);
            }

            case 1: {
                return onFirstTextChanged((ObservableField<String>) object, fieldId);
            }

            case 2: {
                return onCountChanged((ObservableInt) object, fieldId);
            }

            case 3: {
                return onSecondTextChanged((ObservableField<String>) object, fieldId);
            }
        }

        return false;
    }

    private boolean onVisibilityChanged(ObservableBoolean object, int fieldId) {
        // Only BR._all, the whole-value change, marks the bit; any other id is ignored.
        if (fieldId == BR._all) {
            synchronized (this) {
                this.dirtyFlags |= 0x1L;
            }

            return true;
        }

        return false;
    }

    private boolean onFirstTextChanged(ObservableField<String> object, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                this.dirtyFlags |= 0x2L;
            }

            return true;
        }

        return false;
    }

    /**
     * Slot 2 holds the tariff description as an int; a whole-value change sets 0x4.
     */
    private boolean onCountChanged(ObservableInt object, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                this.dirtyFlags |= 0x4L;
            }

            return true;
        }

        return false;
    }

    /**
     * Slot 3 holds the price text shown in the subtitle; a whole-value change sets 0x8.
     */
    private boolean onSecondTextChanged(ObservableField<String> object, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                this.dirtyFlags |= 0x8L;
            }

            return true;
        }

        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }

        // No slot is registered for the view model itself, so only setFormulaViewModel sets 0x10
        // for it; changes inside it reach this binding only through its four observables.
        SavingsFormulaDialogViewModel viewModel = this.viewModel;

        String viewModelFixedPriceTextGet = null;
        int viewModelGetDescription = 0;
        boolean viewModelDynamicTariffGet = false;
        String viewModelGetPrice = null;

        // 0x3f covers all six bits. Example: the fixed price text changes, 0x2 is set, only the
        // 0x32 block matches, so only that observable is re-read and only the label text is set.
        if ((dirtyFlags & 0x3fL) != 0L) {

            if ((dirtyFlags & 0x31L) != 0L) {
                ObservableBoolean viewModelDynamicTariff = viewModel != null
                        ? viewModel.isDynamicTariff() : null;
                updateRegistration(0, viewModelDynamicTariff);

                if (viewModelDynamicTariff != null) {
                    viewModelDynamicTariffGet = viewModelDynamicTariff.get();
                }

                // The flag is negated here, so the formula view is shown when the tariff is not
                // dynamic; with a null view model or null observable the false default becomes
                // true.
                viewModelDynamicTariffGet = !viewModelDynamicTariffGet;
            }

            if ((dirtyFlags & 0x32L) != 0L) {
                ObservableField<String> viewModelFixedPriceText = viewModel != null
                        ? viewModel.getFixedPriceText() : null;
                updateRegistration(1, viewModelFixedPriceText);

                if (viewModelFixedPriceText != null) {
                    viewModelFixedPriceTextGet = viewModelFixedPriceText.get();
                }
            }

            if ((dirtyFlags & 0x34L) != 0L) {
                ObservableInt viewModelTariffDescription = viewModel != null
                        ? viewModel.getTariffDescription() : null;
                updateRegistration(2, viewModelTariffDescription);

                if (viewModelTariffDescription != null) {
                    viewModelGetDescription = viewModelTariffDescription.get();
                }
            }

            if ((dirtyFlags & 0x38L) != 0L) {
                ObservableField<String> viewModelPriceText = viewModel != null
                        ? viewModel.getPriceText()
                        : null;
                updateRegistration(3, viewModelPriceText);

                if (viewModelPriceText != null) {
                    viewModelGetPrice = viewModelPriceText.get();
                }
            }
        }

        // Listeners are attached only on a full invalidation, because onClick reads the current
        // view model at click time and needs no rebinding when it changes.
        if ((dirtyFlags & 0x20L) != 0L) {
            this.icon.setOnClickListener(this.firstClickListener);
            this.closeButton.setOnClickListener(this.secondClickListener);
        }

        if ((dirtyFlags & 0x38L) != 0L) {
            ViewBindingsKt.setTextOrDefault(this.subtitleView, viewModelGetPrice);
        }

        if ((dirtyFlags & 0x32L) != 0L) {
            ViewBindingsKt.setTextOrDefault(this.labelView, viewModelFixedPriceTextGet);
        }

        if ((dirtyFlags & 0x34L) != 0L) {
            // The int goes to TextView.setText(int), which treats it as a string resource id.
            this.descriptionView.setText(viewModelGetDescription);
        }

        if ((dirtyFlags & 0x31L) != 0L) {
            ViewBindingsKt.setVisibleOrGone(this.formulaView, viewModelDynamicTariffGet);
        }
    }

    @Override
    public final void onClick(int sourceId, View callbackArg_0) {
        switch (sourceId) {
            case 1: {
                SavingsFormulaDialogViewModel viewModel = this.viewModel;

                if (viewModel != null) {
                    viewModel.close();
                }

                break;
            }

            case 2: {
                SavingsFormulaDialogViewModel viewModel2 = this.viewModel;

                if (viewModel2 != null) {
                    viewModel2.openSavingsFormulaSettings();
                }

                break;
            }
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;

        // Only variable id 9 is handled; other ids return false to tell the caller the variable
        // was not set here.
        if (9 == variableId) {
            setFormulaViewModel((SavingsFormulaDialogViewModel) variable);
        } else {
            variableSet = false;
        }

        return variableSet;
    }

    public void setFormulaViewModel(SavingsFormulaDialogViewModel formulaViewModel) {
        // The field is stored before the bit is set, so the pass scheduled by requestRebind reads
        // the new view model.
        this.viewModel = formulaViewModel;

        synchronized (this) {
            this.dirtyFlags |= 0x10L;
        }

        notifyPropertyChanged(9);
        super.requestRebind();
    }
}
