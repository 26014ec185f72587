/*
 * Abstract binding base for a switch row. It stores the seven views a subclass passes in, among
 * them a card, a content layout, a switch and title and subtitle texts, and exposes them as public
 * final fields. It also declares an InstallerUpdateViewModel field that only subclasses can set;
 * the constructor does not touch it.
 */
package app.ui.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class SwitchItemBinding extends ViewDataBinding {

    @NonNull
    public final android.view.View rootItem;
    @NonNull
    public final com.bradefen.ui.commonViews.BaseItemViewContainer itemContainer;
    @NonNull
    public final com.google.android.material.switchmaterial.SwitchMaterial switchView;
    @NonNull
    public final android.widget.TextView titleText;
    @NonNull
    public final android.widget.TextView subtitleText;
    @NonNull
    public final com.google.android.material.card.MaterialCardView cardView;
    protected app.ui.details.InstallerUpdateViewModel mViewModel;
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout contentLayout;

    protected SwitchItemBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.view.View rootItem
        , com.bradefen.ui.commonViews.BaseItemViewContainer itemContainer
        , com.google.android.material.switchmaterial.SwitchMaterial switchView
        , android.widget.TextView titleText
        , android.widget.TextView subtitleText
        , com.google.android.material.card.MaterialCardView cardView
        , androidx.constraintlayout.widget.ConstraintLayout contentLayout
        ) {
        // The base call with the local field count must come first; the view fields are then
        // assigned once and never change.
        super(_bindingComponent, _root, _localFieldCount);
        this.rootItem = rootItem;
        this.itemContainer = itemContainer;
        this.switchView = switchView;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.cardView = cardView;
        this.contentLayout = contentLayout;
    }
}
