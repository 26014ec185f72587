/*
 * Holds the tariff card, its icon, four item containers and a button label, all handed in by the
 * subclass constructor, plus a nullable tariff item that the subclass binds into them. The base
 * only stores these references, and the observed field count goes straight to ViewDataBinding.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.card.MaterialCardView;
import com.bradefen.ui.commonViews.BaseItemViewContainer;
import com.bradefen.ui.electricityTariffSettings.ElectricityTariffSettingsItem;

/**
 * Base of the tariff card binding (electricity_price_settings_item): the views the subclass takes
 * from its bindings array and the item it binds into them.
 */
public abstract class BaseElectricityTariffBinding extends ViewDataBinding {
    @NonNull
    public final MaterialCardView cardView;
    @NonNull
    public final ImageView iconView;
    @NonNull
    public final BaseItemViewContainer firstContainer;
    @NonNull
    public final BaseItemViewContainer secondContainer;
    @NonNull
    public final BaseItemViewContainer thirdContainer;
    @NonNull
    public final TextView buttonLabel;
    /**
     * The fourth container also comes after the button label in the constructor's parameters, so
     * callers must pass it last.
     */
    @NonNull
    public final BaseItemViewContainer fourthContainer;
    /**
     * Null until a subclass sets it, so binding code must cope with a missing item.
     */
    @Nullable
    protected ElectricityTariffSettingsItem mViewModel;

    protected BaseElectricityTariffBinding(Object bindingComponent, View root, int localFieldCount,
            MaterialCardView cardView, ImageView iconView, BaseItemViewContainer firstContainer,
            BaseItemViewContainer secondContainer, BaseItemViewContainer thirdContainer, TextView buttonLabel,
            BaseItemViewContainer fourthContainer) {
        // localFieldCount fixes how many observable slots a subclass may register with
        // updateRegistration.
        super(bindingComponent, root, localFieldCount);
        this.cardView = cardView;
        this.iconView = iconView;
        this.firstContainer = firstContainer;
        this.secondContainer = secondContainer;
        this.thirdContainer = thirdContainer;
        this.buttonLabel = buttonLabel;
        this.fourthContainer = fourthContainer;
    }
}
