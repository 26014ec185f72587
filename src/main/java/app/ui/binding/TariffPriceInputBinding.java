/*
 * Abstract data binding base for a fixed electricity price input layout: it keeps final references
 * to the label, hint, error text, text input layout and submit button, plus a view model field for
 * a subclass to set and bind.
 */
package app.ui.binding;

import android.view.View;
import android.widget.TextView;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputLayout;

import androidx.databinding.ViewDataBinding;

import com.bradefen.ui.electricityTariffSettings.setElectricityPrice.SetFixedElectricityPriceItemViewModel;

public abstract class TariffPriceInputBinding extends ViewDataBinding {

    public final TextView errorView;
    public final TextView hintView;
    public final TextView labelView;
    public final TextInputLayout inputLayout;
    public final MaterialButton submitButton;
    protected SetFixedElectricityPriceItemViewModel viewModel;

    /**
     * The arguments are stored as given, and the view model field stays null until a subclass
     * assigns it.
     */
    protected TariffPriceInputBinding(Object bindingComponent, View root, int localFieldCount, TextView labelView, TextView hintView, TextInputLayout inputLayout, TextView errorView, MaterialButton submitButton) {
        super(bindingComponent, root, localFieldCount);
        this.labelView = labelView;
        this.hintView = hintView;
        this.inputLayout = inputLayout;
        this.errorView = errorView;
        this.submitButton = submitButton;
    }
}
