/*
 * Keeps final references to a tariff details card: five nested item containers, a label, an icon,
 * two divider views and the card itself, all set once by the constructor. A protected item model
 * slot is never assigned here; the class is abstract, so the binding logic and the model come from
 * a subclass.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.card.MaterialCardView;
import com.bradefen.ui.commonViews.BaseItemViewContainer;

public abstract class TariffDetailsBinding extends ViewDataBinding {
    // views
    @NonNull
    public final View divider;
    @NonNull
    public final View separatorView;
    @NonNull
    public final BaseItemViewContainer footerContainer;
    @NonNull
    public final BaseItemViewContainer leftContainer;
    @NonNull
    public final BaseItemViewContainer rightContainer;
    @NonNull
    public final TextView labelText;
    @NonNull
    public final BaseItemViewContainer primaryContainer;
    @NonNull
    public final ImageView iconView;
    @NonNull
    public final BaseItemViewContainer secondaryContainer;
    protected app.ui.details.CareItem mViewModel;
    @NonNull
    public final MaterialCardView cardView;
    /**
     * The parameter order differs from the field order. Five parameters share the type
     * BaseItemViewContainer and two share View, so swapped arguments would compile but attach the
     * wrong view.
     */
    protected TariffDetailsBinding(Object _bindingComponent, View _root, int _localFieldCount
        , BaseItemViewContainer primaryContainer
        , View divider
        , BaseItemViewContainer secondaryContainer
        , MaterialCardView cardView
        , ImageView iconView
        , View separatorView
        , BaseItemViewContainer leftContainer
        , BaseItemViewContainer rightContainer
        , TextView labelText
        , BaseItemViewContainer footerContainer
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.primaryContainer = primaryContainer;
        this.divider = divider;
        this.secondaryContainer = secondaryContainer;
        this.cardView = cardView;
        this.iconView = iconView;
        this.separatorView = separatorView;
        this.leftContainer = leftContainer;
        this.rightContainer = rightContainer;
        this.labelText = labelText;
        this.footerContainer = footerContainer;
    }
}
