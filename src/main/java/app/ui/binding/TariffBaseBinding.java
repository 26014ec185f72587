/*
 * Holds the views of a tariff card layout for data binding: a card, an icon, a title text and four
 * BaseItemViewContainer slots. The root and the observable count go up to ViewDataBinding, so a
 * concrete binding can push the mViewModel item into these views.
 */
package app.ui.binding;

import android.view.View;

public abstract class TariffBaseBinding extends androidx.databinding.ViewDataBinding {

    protected com.bradefen.ui.electricityTariffSettings.ElectricityTariffSettingsItem mViewModel;
    public final com.google.android.material.card.MaterialCardView cardView;
    public final android.widget.ImageView iconView;
    public final com.bradefen.ui.commonViews.BaseItemViewContainer firstContainer;
    public final com.bradefen.ui.commonViews.BaseItemViewContainer secondContainer;
    public final com.bradefen.ui.commonViews.BaseItemViewContainer thirdContainer;
    public final android.widget.TextView titleView;
    public final com.bradefen.ui.commonViews.BaseItemViewContainer fourthContainer;

    /**
     * Each parameter maps one view in the layout to its public final field. The containers arrive
     * in first, second, third order, with the title between the third and the fourth, and each
     * field keeps the exact instance passed in.
     */
    protected TariffBaseBinding(Object _bindingComponent, View _root, int _localFieldCount
        , com.google.android.material.card.MaterialCardView cardView
        , android.widget.ImageView iconView
        , com.bradefen.ui.commonViews.BaseItemViewContainer firstContainer
        , com.bradefen.ui.commonViews.BaseItemViewContainer secondContainer
        , com.bradefen.ui.commonViews.BaseItemViewContainer thirdContainer
        , android.widget.TextView titleView
        , com.bradefen.ui.commonViews.BaseItemViewContainer fourthContainer
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.cardView = cardView;
        this.iconView = iconView;
        this.firstContainer = firstContainer;
        this.secondContainer = secondContainer;
        this.thirdContainer = thirdContainer;
        this.titleView = titleView;
        this.fourthContainer = fourthContainer;
    }
}
