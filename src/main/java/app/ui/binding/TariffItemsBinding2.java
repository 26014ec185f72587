/*
 * Holds the views of an item layout for a concrete binding subclass that passes them all in. There
 * are three items, each with a container, card, icon, title, subtitle, radio button and button.
 * The layout also has a fourth container and title, three row layouts and three dividers. The
 * protected viewModel field is left for a subclass to assign.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.radiobutton.MaterialRadioButton;
import com.bradefen.ui.commonViews.BaseItemViewContainer;

import app.viewmodels.PrivorioChargingModesViewModel;

/**
 * Every view field is final and set once in the constructor, so subclasses and callers read the
 * views directly.
 */
public abstract class TariffItemsBinding2 extends ViewDataBinding {
    /**
     * No code here assigns this field, so it starts null.
     */
    protected PrivorioChargingModesViewModel viewModel;
    @NonNull
    public final BaseItemViewContainer firstContainer;
    @NonNull
    public final MaterialButton firstButton;
    @NonNull
    public final BaseItemViewContainer secondContainer;
    @NonNull
    public final MaterialRadioButton secondRadio;
    @NonNull
    public final BaseItemViewContainer thirdContainer;
    /**
     * The dividers are typed as plain View, so they expose only methods common to all views.
     */
    @NonNull
    public final View divider1;
    @NonNull
    public final TextView firstTitle;
    @NonNull
    public final View divider3;
    @NonNull
    public final MaterialRadioButton thirdRadio;
    @NonNull
    public final ImageView firstIcon;
    @NonNull
    public final TextView secondTitle;
    @NonNull
    public final MaterialRadioButton firstRadio;
    @NonNull
    public final ImageView secondIcon;
    @NonNull
    public final TextView thirdTitle;
    @NonNull
    public final TextView secondSubtitle;
    @NonNull
    public final MaterialButton thirdButton;
    @NonNull
    public final MaterialCardView thirdCard;
    @NonNull
    public final TextView firstSubtitle;
    @NonNull
    public final View divider2;
    @NonNull
    public final MaterialCardView firstCard;
    @NonNull
    public final ImageView thirdIcon;
    @NonNull
    public final TextView fourthTitle;
    @NonNull
    public final TextView thirdSubtitle;
    /**
     * fourthContainer and fourthTitle have no matching card, icon, radio button or button fields.
     */
    @NonNull
    public final BaseItemViewContainer fourthContainer;
    @NonNull
    public final LinearLayout rowOne;
    @NonNull
    public final MaterialButton secondButton;
    @NonNull
    public final LinearLayout rowTwo;
    @NonNull
    public final MaterialCardView secondCard;
    @NonNull
    public final LinearLayout rowThree;

    /**
     * The parameter order differs from the order in which the fields are declared. Several
     * parameters share a type, such as the three MaterialRadioButtons, so a subclass must pass
     * arguments in exactly the order listed here; a swap between same-typed views still compiles
     * but assigns the wrong view.
     */
    protected TariffItemsBinding2(Object _bindingComponent, View _root, int _localFieldCount
        , @NonNull MaterialButton firstButton
        , @NonNull TextView firstTitle
        , @NonNull BaseItemViewContainer firstContainer
        , @NonNull ImageView firstIcon
        , @NonNull MaterialRadioButton firstRadio
        , @NonNull MaterialCardView firstCard
        , @NonNull TextView firstSubtitle
        , @NonNull BaseItemViewContainer secondContainer
        , @NonNull MaterialButton secondButton
        , @NonNull TextView secondTitle
        , @NonNull BaseItemViewContainer thirdContainer
        , @NonNull ImageView secondIcon
        , @NonNull MaterialRadioButton secondRadio
        , @NonNull MaterialCardView secondCard
        , @NonNull TextView secondSubtitle
        , @NonNull LinearLayout rowOne
        , @NonNull LinearLayout rowTwo
        , @NonNull LinearLayout rowThree
        , @NonNull TextView thirdTitle
        , @NonNull MaterialButton thirdButton
        , @NonNull TextView fourthTitle
        , @NonNull BaseItemViewContainer fourthContainer
        , @NonNull ImageView thirdIcon
        , @NonNull MaterialRadioButton thirdRadio
        , @NonNull MaterialCardView thirdCard
        , @NonNull TextView thirdSubtitle
        , @NonNull View divider1
        , @NonNull View divider2
        , @NonNull View divider3
    ) {
        // The superclass takes the component, root and local field count first, and the
        // assignments after it only store the given views.
        super(_bindingComponent, _root, _localFieldCount);
        this.firstButton = firstButton;
        this.firstTitle = firstTitle;
        this.firstContainer = firstContainer;
        this.firstIcon = firstIcon;
        this.firstRadio = firstRadio;
        this.firstCard = firstCard;
        this.firstSubtitle = firstSubtitle;
        this.secondContainer = secondContainer;
        this.secondButton = secondButton;
        this.secondTitle = secondTitle;
        this.thirdContainer = thirdContainer;
        this.secondIcon = secondIcon;
        this.secondRadio = secondRadio;
        this.secondCard = secondCard;
        this.secondSubtitle = secondSubtitle;
        this.rowOne = rowOne;
        this.rowTwo = rowTwo;
        this.rowThree = rowThree;
        this.thirdTitle = thirdTitle;
        this.thirdButton = thirdButton;
        this.fourthTitle = fourthTitle;
        this.fourthContainer = fourthContainer;
        this.thirdIcon = thirdIcon;
        this.thirdRadio = thirdRadio;
        this.thirdCard = thirdCard;
        this.thirdSubtitle = thirdSubtitle;
        this.divider1 = divider1;
        this.divider2 = divider2;
        this.divider3 = divider3;
    }
}
