/*
 * Stores the views of a layout with a title, a radio group holding two options, and an included
 * layout bound through its own SettingsDividerBinding.
 */
package app.ui.binding;

import android.view.View;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import app.units.UnitViewModel;

/**
 * Holds this layout's views for a concrete subclass, which supplies them through the constructor.
 * The protected viewModel field is typed as UnitViewModel.
 */
public abstract class TariffRadioBinding extends ViewDataBinding {
    protected UnitViewModel viewModel;
    @NonNull
    public final RadioButton optionOne;
    @NonNull
    public final RadioButton optionTwo;
    @NonNull
    public final TextView optionsTitle;
    @NonNull
    public final RadioGroup optionsGroup;
    /**
     * providerInfo is the binding of an included layout, not a view, so that layout's views are
     * reached through its own fields.
     */
    @NonNull
    public final SettingsDividerBinding providerInfo;

    protected TariffRadioBinding(Object _bindingComponent, View _root, int _localFieldCount
        , @NonNull RadioButton optionOne
        , @NonNull RadioButton optionTwo
        , @NonNull TextView optionsTitle
        , @NonNull RadioGroup optionsGroup
        , @NonNull SettingsDividerBinding providerInfo
    ) {
        // The superclass is built first, and the fields are stored only after that call.
        super(_bindingComponent, _root, _localFieldCount);
        this.optionOne = optionOne;
        this.optionTwo = optionTwo;
        this.optionsTitle = optionsTitle;
        this.optionsGroup = optionsGroup;
        this.providerInfo = providerInfo;
    }
}
