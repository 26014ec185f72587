/*
 * Holds typed references to a tariff-type selection layout: two radio buttons, each paired with an
 * icon, their RadioGroup and a description text, plus a bindable TariffTypeSelectionViewModel
 * slot. The constructor passes root and localFieldCount to ViewDataBinding and stores the views as
 * given; no binding logic runs here.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.bradefen.ui.electricityTariffSettings.tariffTypeSelection.TariffTypeSelectionViewModel;

public abstract class TariffTypeSelectionBinding extends  ViewDataBinding {

    @NonNull
    public final RadioButton firstRadio;
    @NonNull
    public final ImageView firstIcon;
    @NonNull
    public final RadioButton secondRadio;
    @NonNull
    public final ImageView secondIcon;
    @NonNull
    public final RadioGroup radioGroup;
    @NonNull
    public final TextView descriptionText;
    @Bindable
    protected TariffTypeSelectionViewModel viewModel;

    /**
     * The view references are final, so they are fixed once this constructor has stored them.
     */
    protected TariffTypeSelectionBinding(Object bindingComponent, View root, int localFieldCount
        , RadioButton firstRadio
        , ImageView firstIcon
        , RadioButton secondRadio
        , ImageView secondIcon
        , RadioGroup radioGroup
        , TextView descriptionText
    ) {
        super(bindingComponent, root, localFieldCount);
        this.firstRadio = firstRadio;
        this.firstIcon = firstIcon;
        this.secondRadio = secondRadio;
        this.secondIcon = secondIcon;
        this.radioGroup = radioGroup;
        this.descriptionText = descriptionText;
    }


}
