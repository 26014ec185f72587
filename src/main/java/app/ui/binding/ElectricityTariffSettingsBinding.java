/*
 * Abstract base for a tariff settings layout binding: it holds final references to a container,
 * two buttons and a status text, plus a protected view model field for subclasses to fill and read
 * while binding.
 */
package app.ui.binding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;
import com.bradefen.ui.electricityTariffSettings.SetElectricityTariffButtonItem;

public abstract class ElectricityTariffSettingsBinding extends ViewDataBinding {
    @NonNull
    public final ConstraintLayout container;
    @NonNull
    public final MaterialButton primaryButton;
    @NonNull
    public final MaterialButton secondaryButton;
    @NonNull
    public final TextView statusText;
    protected SetElectricityTariffButtonItem viewModel;

    /**
     * The local field count passes unchanged to ViewDataBinding; the four views are supplied by
     * the subclass.
     */
    protected ElectricityTariffSettingsBinding(Object _bindingComponent, View _root, int _localFieldCount, ConstraintLayout container, MaterialButton primaryButton, MaterialButton secondaryButton, TextView statusText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.container = container;
        this.primaryButton = primaryButton;
        this.secondaryButton = secondaryButton;
        this.statusText = statusText;
    }
}
