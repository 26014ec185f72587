/*
 * Abstract base binding that keeps two radio buttons, handed in by a subclass, as public final
 * fields, plus a protected DynamicTariffsSettingsViewModel reference; the first three constructor
 * arguments go straight to ViewDataBinding.
 */
package app.ui.binding;

import android.view.View;
import android.widget.RadioButton;

import androidx.databinding.ViewDataBinding;

import com.bradefen.ui.dynamictariff.settings.DynamicTariffsSettingsViewModel;

public abstract class DynamicTariffsSettingsBinding extends ViewDataBinding {

    public final RadioButton firstRadio;
    public final RadioButton secondRadio;

    protected DynamicTariffsSettingsViewModel mViewModel;

    protected DynamicTariffsSettingsBinding(Object bindingComponent, View view, int localFieldCount, RadioButton radioButton, RadioButton radioButton2) {
        super(bindingComponent, view, localFieldCount);
        this.firstRadio = radioButton;
        this.secondRadio = radioButton2;
    }
}
