/*
 * Holds the views of a provider selection layout as public final fields: three provider icons, a
 * radio group and three text views. It also declares a protected
 * ElectricityProviderSelectionViewModel field for subclasses to assign.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.bradefen.ui.electricityTariffSettings.providerSelection.ElectricityProviderSelectionViewModel;

public abstract class ElectricityProviderSelectionBinding extends ViewDataBinding {

    public final ImageView firstProviderIcon;
    public final ImageView secondProviderIcon;
    public final TextView titleView;
    public final ImageView thirdProviderIcon;
    public final RadioGroup providerRadioGroup;
    public final TextView footerView;
    public final TextView descriptionView;

    /**
     * Nothing in this class assigns it, so it stays null until a subclass or code in the same
     * package sets it.
     */
    protected ElectricityProviderSelectionViewModel electricityProviderViewModel;

    protected ElectricityProviderSelectionBinding(Object _bindingComponent, View _root,
            int _localFieldCount, ImageView firstProviderIcon, ImageView secondProviderIcon,
            TextView titleView, ImageView thirdProviderIcon, RadioGroup providerRadioGroup,
            TextView footerView, TextView descriptionView) {
        // _localFieldCount sets how many observable slots the base class reserves for later
        // updateRegistration calls.
        super(_bindingComponent, _root, _localFieldCount);

        this.firstProviderIcon = firstProviderIcon;
        this.secondProviderIcon = secondProviderIcon;
        this.titleView = titleView;
        this.thirdProviderIcon = thirdProviderIcon;
        this.providerRadioGroup = providerRadioGroup;
        this.footerView = footerView;
        this.descriptionView = descriptionView;
    }
}
