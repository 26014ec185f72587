/*
 * Abstract holder for the views of a savings formula settings form: a save button, two text input
 * layouts, an edit text, three text views and a protected view model slot.
 */
package app.ui.binding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.bradefen.ui.settings.items.monitor.savingsFormulas.SavingsFormulaSettingsViewModel;

public abstract class SavingsFormulaSettingsBinding extends ViewDataBinding {
    public final MaterialButton saveButton;
    public final TextInputLayout firstInputLayout;
    public final TextInputEditText inputText;
    public final TextView labelView;
    public final TextInputLayout secondInputLayout;
    public final TextView titleView;
    protected SavingsFormulaSettingsViewModel mViewModel;
    public final TextView valueView;

    protected SavingsFormulaSettingsBinding(Object _bindingComponent, View _root, int _localFieldCount
            , MaterialButton saveButton, TextInputEditText inputText, TextView labelView
            , TextView titleView, TextView valueView, TextInputLayout firstInputLayout
            , TextInputLayout secondInputLayout) {
        // The parameters run in a different order from the fields, with inputText before the two
        // input layouts, so a subclass must pass views in this order; mViewModel stays null.
        super(_bindingComponent, _root, _localFieldCount);
        this.saveButton = saveButton;
        this.inputText = inputText;
        this.labelView = labelView;
        this.titleView = titleView;
        this.valueView = valueView;
        this.firstInputLayout = firstInputLayout;
        this.secondInputLayout = secondInputLayout;
    }
}
