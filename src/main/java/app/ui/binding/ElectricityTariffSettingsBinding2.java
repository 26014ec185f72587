/*
 * Abstract data-binding base for an electricity tariff settings item. It keeps final references to
 * an icon, a MaterialCardView, a label and a BaseItemViewContainer, and adds a protected bindable
 * view-model slot for subclasses. Views arrive through the constructor and never change
 * afterwards.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.card.MaterialCardView;
import com.bradefen.ui.commonViews.BaseItemViewContainer;
import com.bradefen.ui.electricityTariffSettings.ElectricityTariffSettingsViewModel;

public abstract class ElectricityTariffSettingsBinding2 extends ViewDataBinding {

    @NonNull
    public final ImageView icon;

    @NonNull
    public final MaterialCardView card;

    @NonNull
    public final TextView label;

    @NonNull
    public final BaseItemViewContainer container;

    /**
     * Nothing in this class writes this field, so it stays null until a subclass assigns it.
     */
    @Bindable
    protected ElectricityTariffSettingsViewModel viewModel;

    protected ElectricityTariffSettingsBinding2(@NonNull Object object, @NonNull View root, int localBinding
            , @NonNull ImageView icon
            , @NonNull MaterialCardView card
            , @NonNull TextView label
            , @NonNull BaseItemViewContainer container
    ) {
        super(object, root, localBinding);

        this.icon = icon;
        this.card = card;
        this.label = label;
        this.container = container;
    }
}
