/*
 * Abstract binding base for a dialog that sets an electricity price. It holds a title, subtitle,
 * price input with unit text, a radio group with two options and four labels, a save button and a
 * close button. The constructor hands the first three arguments to ViewDataBinding and stores each
 * view in a public final field. The view model field is left for a subclass to set.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageButton;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputLayout;
import com.bradefen.ui.electricityTariffSettings.setElectricityPrice.SetDynamicElectricityPriceItemViewModel;

public abstract class SetElectricityPriceBinding extends ViewDataBinding {
    protected SetDynamicElectricityPriceItemViewModel viewModel;

    public final ImageButton closeButton;

    public final TextView label1;

    public final TextView label2;

    public final TextView label3;

    public final TextView label4;

    public final MaterialButton saveButton;

    public final TextInputLayout priceInputLayout;

    public final TextView subtitleText;

    public final TextView titleText;

    public final TextView unitText;

    public final RadioGroup optionGroup;

    public final RadioButton option1Radio;

    public final RadioButton option2Radio;

    /**
     * Parameters arrive in an order different from the field declarations and each is assigned by
     * name. Callers must pass the views in exactly this sequence.
     */
    protected SetElectricityPriceBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView titleText, TextView subtitleText, TextInputLayout priceInputLayout, TextView unitText, RadioButton option1Radio, TextView label1, TextView label2, TextView label3, TextView label4, RadioButton option2Radio, RadioGroup optionGroup, MaterialButton saveButton, ImageButton closeButton) {
        super(_bindingComponent, _root, _localFieldCount);
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.priceInputLayout = priceInputLayout;
        this.unitText = unitText;
        this.option1Radio = option1Radio;
        this.label1 = label1;
        this.label2 = label2;
        this.label3 = label3;
        this.label4 = label4;
        this.option2Radio = option2Radio;
        this.optionGroup = optionGroup;
        this.saveButton = saveButton;
        this.closeButton = closeButton;
    }

}
