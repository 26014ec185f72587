/*
 * Holds the views of a card layout: an icon, a label, an action button and four item containers
 * set out in two rows. A subclass hands each view to the constructor once, and it is kept in a
 * public final field so callers can use it directly without lookups. The view model field is left
 * for the subclass to assign and read while binding.
 */
package app.ui.binding;

import android.annotation.SuppressLint;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.card.MaterialCardView;
import com.bradefen.ui.commonViews.BaseItemViewContainer;

import app.technical.BatteryModuleViewModel;

@SuppressLint("RestrictedApi")
public abstract class CardItemsBindingBase extends ViewDataBinding {

    @NonNull
    public final MaterialCardView card;


    @NonNull
    public final ConstraintLayout container;
    @NonNull
    public final ImageView icon;
    @NonNull
    public final BaseItemViewContainer firstItem;
    @NonNull
    public final BaseItemViewContainer secondItem;
    @NonNull
    public final TextView label;
    @NonNull
    public final BaseItemViewContainer thirdItem;
    @NonNull
    public final LinearLayout firstRow;
    @NonNull
    public final LinearLayout secondRow;
    @NonNull
    public final ImageButton actionButton;
    @NonNull
    public final BaseItemViewContainer fourthItem;

    /**
     * Nothing in this class assigns it, so it stays null until a subclass stores a model.
     */
    protected BatteryModuleViewModel viewModel;


    /**
     * _localFieldCount goes unchanged to ViewDataBinding and sets how many observable slots a
     * subclass may register.
     */
    protected CardItemsBindingBase(Object _bindingComponent, View _root, int _localFieldCount, MaterialCardView card, ConstraintLayout container, ImageView icon, BaseItemViewContainer firstItem, BaseItemViewContainer secondItem, TextView label, BaseItemViewContainer thirdItem, LinearLayout firstRow, LinearLayout secondRow, ImageButton actionButton, BaseItemViewContainer fourthItem) {
        super(_bindingComponent, _root, _localFieldCount);
        this.card = card;


        this.container = container;
        this.icon = icon;
        this.firstItem = firstItem;
        this.secondItem = secondItem;
        this.label = label;
        this.thirdItem = thirdItem;
        this.firstRow = firstRow;
        this.secondRow = secondRow;
        this.actionButton = actionButton;
        this.fourthItem = fourthItem;
    }

}
