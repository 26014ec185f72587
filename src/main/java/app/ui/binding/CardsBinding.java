/*
 * Base binding that holds three MaterialCardView cards, their ConstraintLayout and a protected
 * cards.CardsViewModel field, which nothing shown here reads.
 */
package app.ui.binding;

import android.view.View;

import androidx.annotation.NonNull;

public abstract class CardsBinding extends androidx.databinding.ViewDataBinding {

    // views
    @NonNull
    public final com.google.android.material.card.MaterialCardView firstCard;
    @NonNull
    public final com.google.android.material.card.MaterialCardView secondCard;
    @NonNull
    public final com.google.android.material.card.MaterialCardView thirdCard;
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout cardsLayout;
    // variables
    protected cards.CardsViewModel mCardsViewModel;

    /**
     * Sets up ViewDataBinding with the component, root and observed-field count first, then stores
     * each view by argument position; the fields are final, so the views cannot be swapped
     * afterwards.
     */
    protected CardsBinding(Object _bindingComponent, View _root, int _localFieldCount
        , com.google.android.material.card.MaterialCardView firstCard
        , com.google.android.material.card.MaterialCardView secondCard
        , com.google.android.material.card.MaterialCardView thirdCard
        , androidx.constraintlayout.widget.ConstraintLayout cardsLayout
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.firstCard = firstCard;
        this.secondCard = secondCard;
        this.thirdCard = thirdCard;
        this.cardsLayout = cardsLayout;
    }

}
