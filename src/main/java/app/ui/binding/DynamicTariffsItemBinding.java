/*
 * Holds references to the views of a tariff overview card: text fields, icons, a chart, a nested
 * item container and the card itself, plus a protected slot for its item model. Every view
 * reference is final and set once by the constructor. The class is abstract and never assigns
 * mViewModel, so binding the model to these views comes from a subclass.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.card.MaterialCardView;
import com.bradefen.ui.commonViews.BaseItemViewContainer;
import com.bradefen.ui.dynamictariff.items.DynamicTariffsChart;
import calveLin.ElectricityTariffOverviewItemViewModel;

public abstract class DynamicTariffsItemBinding extends ViewDataBinding {
    // views
    @NonNull
    public final ConstraintLayout contentLayout;
    @NonNull
    public final ImageView arrowIcon;
    @NonNull
    public final TextView subtitleText;
    @NonNull
    public final TextView headerText;
    @NonNull
    public final TextView valueText;
    @NonNull
    public final BaseItemViewContainer itemContainer;
    @NonNull
    public final ImageView endIcon;
    @NonNull
    public final ImageView headerIcon;
    /**
     * Stays null until assigned elsewhere, since neither the constructor nor any code here writes
     * it.
     */
    protected ElectricityTariffOverviewItemViewModel mViewModel;
    @NonNull
    public final DynamicTariffsChart tariffChart;
    @NonNull
    public final ImageView startIcon;
    @NonNull
    public final MaterialCardView cardView;
    @NonNull
    public final TextView titleText;
    /**
     * The parameters arrive in a different order from the field declarations. A caller must follow
     * this parameter order, because each view is stored by name, and swapping two of the same
     * type, such as the ImageViews, would compile but wire up the wrong view.
     */
    protected DynamicTariffsItemBinding(Object _bindingComponent, View _root, int _localFieldCount
        , TextView titleText
        , ImageView headerIcon
        , BaseItemViewContainer itemContainer
        , ConstraintLayout contentLayout
        , ImageView arrowIcon
        , ImageView endIcon
        , TextView subtitleText
        , TextView headerText
        , TextView valueText
        , ImageView startIcon
        , DynamicTariffsChart tariffChart
        , MaterialCardView cardView
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.titleText = titleText;
        this.headerIcon = headerIcon;
        this.itemContainer = itemContainer;
        this.contentLayout = contentLayout;
        this.arrowIcon = arrowIcon;
        this.endIcon = endIcon;
        this.subtitleText = subtitleText;
        this.headerText = headerText;
        this.valueText = valueText;
        this.startIcon = startIcon;
        this.tariffChart = tariffChart;
        this.cardView = cardView;
    }
}
